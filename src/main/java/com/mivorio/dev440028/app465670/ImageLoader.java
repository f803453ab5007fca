/*
 * Loads icons by index from the R.array.activity_000_icons typed array on a background thread and
 * delivers them to DrawableTarget callbacks. loadIcon queues an ImageRequest and starts a thread
 * running the shared ImageLoaderWorker. The worker drains the queue, checks and fills imageCache,
 * and posts results through handler. The typed array is held weakly and obtained again by the
 * worker after it is collected.
 */
package com.mivorio.dev440028.app465670;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ImageLoader {
    /**
     * Handler() binds to the Looper of the thread that builds the loader, so the loader must be
     * built on a thread that has one, and deliveries run there.
     */
    final Handler handler = new Handler();
    final ImageCache imageCache;
    private int iconArrayResId = 0;
    final ArrayList<ImageRequest> queue;
    WeakReference<TypedArray> typedArrayRef = null;
    Thread workerThread;
    final ImageLoaderWorker worker = new ImageLoaderWorker(this);
    WeakReference<Context> contextRef = null;

    ImageLoader(ImageCache cache, Context context) {
        this.imageCache = cache;
        this.queue = new ArrayList<ImageRequest>();
        this.iconArrayResId = R.array.activity_000_icons;
        this.contextRef = new WeakReference<Context>(context);
        Resources r = context.getResources();
        if (r != null) {
            this.typedArrayRef = new WeakReference<TypedArray>(r.obtainTypedArray(this.iconArrayResId));
        }
        this.workerThread = new Thread(this.worker);
    }

    /**
     * Queues the icon at position for target and sets a worker going; runs of the worker take
     * turns on its monitor, so a run that finds the queue empty simply ends.
     */
    public final void loadIcon(int position, DrawableTarget target) {
        ImageRequest request = new ImageRequest(this);
        request.position = position;
        request.target = target;
        synchronized (this.worker) {
            this.queue.add(request);
        }
        // A Thread can be started only once, so a fresh one is created after the previous thread
        // has started; otherwise start would throw IllegalThreadStateException.
        if (this.workerThread.getState() != Thread.State.NEW) {
            this.workerThread = new Thread(this.worker);
        }
        this.workerThread.start();
    }

    /**
     * Recycles the array but leaves typedArrayRef pointing at it until reloadIcons replaces it.
     */
    public final void recycleIcons() {
        if (this.typedArrayRef != null) {
            TypedArray typedArray = this.typedArrayRef.get();
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }

    public final void reloadIcons(Resources res) {
        recycleIcons();
        if (res != null) {
            this.typedArrayRef = new WeakReference<TypedArray>(res.obtainTypedArray(this.iconArrayResId));
        }
    }
}
