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
      // Duration 0 is Toast.LENGTH_SHORT, and the service serves as the context.
      Toast.makeText(this.service, this.message, 0).show();
   }
}
