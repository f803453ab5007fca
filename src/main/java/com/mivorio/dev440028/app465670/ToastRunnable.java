/*
 * Runnable that shows the stored message as a short toast, using the service as its context.
 */
package com.mivorio.dev440028.app465670;

import android.widget.Toast;

final class ToastRunnable implements Runnable {
   String message;
   final RssService service;

   public ToastRunnable(RssService rssService, String text) {
      this.service = rssService;
      this.message = text;
   }

   @Override
   public final void run() {
      // The service serves as the context.
      Toast.makeText(this.service, this.message, Toast.LENGTH_SHORT).show();
   }
}
