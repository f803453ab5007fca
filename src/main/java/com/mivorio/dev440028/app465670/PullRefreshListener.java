/*
 * Adds no members; it only carries ClassNamesProvider's methods under another type.
 */
package com.mivorio.dev440028.app465670;

public interface PullRefreshListener
  extends ClassNamesProvider
{}
