/*
 * Animation listener that hides its sliding panel when the animation ends. Start and repeat events
 * are ignored.
 */
package com.mivorio.dev440028.app465670;

import android.view.View;
import android.view.animation.Animation;

final class PanelHideListener implements Animation.AnimationListener {
   /**
    * The panel is held strongly, so it stays reachable for as long as the animation keeps this
    * listener.
    */
   final SlidingPanel panel;

   PanelHideListener(SlidingPanel slidingPanel) {
      this.panel = slidingPanel;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      // The panel stops taking layout space once the hide animation ends.
      this.panel.setVisibility(View.GONE);
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationStart(Animation animation) {
   }
}
