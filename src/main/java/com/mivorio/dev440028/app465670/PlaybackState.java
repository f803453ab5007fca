/*
 * Four playback states; Stopped is declared first, so its ordinal is 0.
 */
package com.mivorio.dev440028.app465670;

enum PlaybackState {
    Stopped,
    Preparing,
    Playing,
    Paused
}
