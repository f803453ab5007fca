/*
 * Holds two static counters that start at zero, and a check that always reports not disabled.
 */
package com.mivorio.dev440028.app465670;

public final class ConfigFlags {
   public static int limit = 0;
   public static int retryCount = 0;

   public static boolean isDisabled() {
      return false;
   }
}
