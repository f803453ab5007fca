/*
 * One queued icon load: the typed-array index to read and the target to notify.
 */
package com.mivorio.dev440028.app465670;

final class ImageRequest {
    public int position;
    public DrawableTarget target;
    final ImageLoader loader;

    ImageRequest(ImageLoader loader) {
        this.loader = loader;
    }
}
