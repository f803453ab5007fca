/*
 * Animation listener that sets its view to GONE when the animation ends. It does not keep the view
 * from being collected.
 */
package com.mivorio.dev440028.app465670;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class WeakVisibilityListener implements Animation.AnimationListener {
   final int hiddenVisibility;
   /**
    * A weak reference, so an animation that outlives its view does not keep the view alive.
    */
   final WeakReference<View> view;

   public WeakVisibilityListener(View target) {
      this.view = new WeakReference<View>(target);
      this.hiddenVisibility = View.GONE;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      View target = this.view.get();
      // If the view has already been collected, the end event does nothing.
      if(target != null) {
         target.setVisibility(this.hiddenVisibility);
      }

   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationStart(Animation animation) {
   }
}
