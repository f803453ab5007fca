/*
 * Declares an interface with no methods of its own.
 */
package com.mivorio.dev440028.app465670;

public interface PullMarker
{
  
}
