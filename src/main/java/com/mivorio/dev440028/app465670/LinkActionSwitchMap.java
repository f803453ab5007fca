/*
 * Maps each LinkAction ordinal to a switch case number from 1 to 3; entries never set stay 0.
 */
package com.mivorio.dev440028.app465670;

final class LinkActionSwitchMap
{
  static final int[] CASE_BY_ORDINAL = new int[LinkAction.values().length];
  
  static
  {
    try
    {
      CASE_BY_ORDINAL[LinkAction.SHOW_RSS_CONTENT.ordinal()] = 1;
    }
    catch (NoSuchFieldError ignored) {}
    try
    {
      CASE_BY_ORDINAL[LinkAction.OPEN_LINK_IN_APP.ordinal()] = 2;
    }
    catch (NoSuchFieldError ignored) {}
    try
    {
      CASE_BY_ORDINAL[LinkAction.OPEN_LINK_IN_BROWSER.ordinal()] = 3;
    }
    catch (NoSuchFieldError ignored) {}
  }
}
