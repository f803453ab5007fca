/*
 * Works out the width and height a bitmap would take once rotated by the stored angle. setBitmap
 * records the bitmap's size and recomputes the rotated bounds each time a non-null bitmap is
 * given. A null bitmap leaves the last size and bounds unchanged.
 */
package com.mivorio.dev440028.app465670;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class BitmapRotator {
   Bitmap bitmap;
   int height;
   int rotatedHeight;
   int rotatedWidth;
   int rotation = 0;
   int width;

   public BitmapRotator() {
      this.setBitmap(null);
   }

   /**
    * Rotates the bitmap rectangle about its centre, then takes the axis-aligned box around the
    * result. For example, 100x50 at 90 degrees gives 50x100. With the default rotation of 0, the
    * rotated size equals the original size.
    */
   final void computeRotatedBounds() {
      Matrix matrix = new Matrix();
      int halfWidth = this.width / 2;
      int halfHeight = this.height / 2;
      matrix.preTranslate(-halfWidth, -halfHeight);
      matrix.postRotate(this.rotation);
      matrix.postTranslate(halfWidth, halfWidth);
      RectF bounds = new RectF(0.0F, 0.0F, this.width, this.height);
      matrix.mapRect(bounds);
      this.rotatedWidth = (int)bounds.width();
      this.rotatedHeight = (int)bounds.height();
   }

   public final void setBitmap(Bitmap newBitmap) {
      this.bitmap = newBitmap;
      if(this.bitmap != null) {
         this.width = newBitmap.getWidth();
         this.height = newBitmap.getHeight();
         this.computeRotatedBounds();
      }

   }
}
