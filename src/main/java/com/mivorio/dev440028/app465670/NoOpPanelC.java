/*
 * Slide-in panel that never appears: canShow, onViewInflated and show all return false, and the
 * layout id is 0.
 */
package com.mivorio.dev440028.app465670;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpPanelC extends SlideInPanel {
   @Override
   protected final boolean canShow() {
      return false;
   }

   @Override
   protected final int getLayoutId() {
      return 0;
   }

   @Override
   protected final boolean onViewInflated(Activity activity, View view) {
      return false;
   }

   @Override
   public final boolean show(Activity activity, ViewGroup group, PullEvent event) {
      // Returns without touching the activity or group.
      return false;
   }
}
