/*
 * Single-method callback reporting whether sharing is currently available.
 */
package com.mivorio.dev440028.app465670;

public interface ShareAvailabilityCheck {
   boolean isAvailable();
}
