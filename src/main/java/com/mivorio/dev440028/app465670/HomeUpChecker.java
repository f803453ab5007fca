/*
 * Decides once whether the home button acts as up. The first call's answer is cached, and later
 * calls return it whatever arguments they pass.
 */
package com.mivorio.dev440028.app465670;

import android.app.Activity;

public final class HomeUpChecker {
   private boolean homeUpEnabled;
   private boolean initialized;

   public final boolean shouldUseHomeAsUp(Activity activity, String mode) {
      boolean useHomeAsUp = false;
      if(!this.initialized) {
         // The answer is true unless the mode is "none" and no parent activity is found. A null
         // mode also gives true.
         if(!"none".equals(mode) || ParentActivityLookup.find(activity) != null) {
            useHomeAsUp = true;
         }

         this.homeUpEnabled = useHomeAsUp;
         this.initialized = true;
      }

      return this.homeUpEnabled;
   }
}
