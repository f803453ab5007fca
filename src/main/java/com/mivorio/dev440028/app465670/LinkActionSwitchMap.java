package com.mivorio.dev440028.app465670;

/**
 * Maps each LinkAction ordinal to a switch case number from 1 to 3. A constant missing at run time
 * raises NoSuchFieldError, which is skipped, and its slot stays 0.
 */
final class LinkActionSwitchMap
{
  static final int[] $SwitchMap$com$mivorio$dev440028$app465670$LinkAction = new int[LinkAction.values().length];
  
  static
  {
    try
    {
      $SwitchMap$com$mivorio$dev440028$app465670$LinkAction[LinkAction.SHOW_RSS_CONTENT.ordinal()] = 1;
    }
    catch (NoSuchFieldError localNoSuchFieldError1) {}
    try
    {
      $SwitchMap$com$mivorio$dev440028$app465670$LinkAction[LinkAction.OPEN_LINK_IN_APP.ordinal()] = 2;
    }
    catch (NoSuchFieldError localNoSuchFieldError2) {}
    try
    {
      $SwitchMap$com$mivorio$dev440028$app465670$LinkAction[LinkAction.OPEN_LINK_IN_BROWSER.ordinal()] = 3;
    }
    catch (NoSuchFieldError localNoSuchFieldError3) {}
  }
}
