/*
 * Defines one callback, onRefresh, taking no arguments and returning nothing.
 */
package com.mivorio.dev440028.app465670;

public interface OnRefreshListener
{
  void onRefresh();
}
