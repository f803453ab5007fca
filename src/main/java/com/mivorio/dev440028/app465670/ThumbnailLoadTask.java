/*
 * Decodes a thumbnail off the main thread by opening the given content URI through the adapter's
 * context. On the main thread it caches the result in RssEntryAdapter's shared soft-reference map
 * and shows it. The ImageView is held weakly and updated only while its tag is still this task, so
 * a recycled row never gets a stale image.
 */
package com.mivorio.dev440028.app465670;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

final class ThumbnailLoadTask extends AsyncTask<Uri, Void, Bitmap>
{
  private Uri uri;
  private final WeakReference<ImageView> imageViewRef;
  final RssEntryAdapter adapter;
  
  public ThumbnailLoadTask(RssEntryAdapter adapter, ImageView thumbView)
  {
    this.adapter = adapter;
    imageViewRef = new WeakReference<ImageView>(thumbView);
  }
  
  protected final Bitmap doInBackground(Uri[] params)
  {
    return loadBitmap(params);
  }
  
  protected final void onPostExecute(Bitmap bitmap)
  {
    if (bitmap != null) {
      RssEntryAdapter.bitmapCache.put(uri.toString(), new SoftReference<Bitmap>(bitmap));
    }
    if (imageViewRef != null)
    {
      ImageView imageView = imageViewRef.get();
      if ((imageView != null) && 
        (this == imageView.getTag()))
      {
        if (bitmap != null) {
          imageView.setImageBitmap(bitmap);
        } else {
          imageView.setImageResource(R.drawable.rss_feed_default);
        }
        // Clearing the tag marks the view as having no pending load.
        imageView.setTag(null);
      }
    }
  }
  
  private Bitmap loadBitmap(Uri[] params)
  {
    // Only the first URI is used; it is kept as the cache key for onPostExecute.
    uri = params[0];
    Bitmap image = null;
    try
    {
      ContentResolver resolver = adapter.context.getContentResolver();
      try (InputStream is = resolver.openInputStream(uri);
        BufferedInputStream is2 = new BufferedInputStream(is, 4096))
      {
        // A failure to open or decode yields null, which onPostExecute shows as the default feed
        // image.
        image = BitmapFactory.decodeStream(is2);
      }
    }
    catch (Exception e) {}
    return image;
  }
}
