package com.mivorio.dev440028.app465670;

/**
 * Lists three ways a tapped entry link can be handled.
 */
public enum LinkAction {
  SHOW_RSS_CONTENT,
  OPEN_LINK_IN_APP,
  OPEN_LINK_IN_BROWSER
}
