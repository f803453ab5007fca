/*
 * Five choices for when an action runs relative to showing or closing.
 */
package com.mivorio.dev440028.app465670;

public enum ShowTiming {
   RUN_BEFORE_SHOWING,
   RUN_AFTER_SHOWING,
   RUN_ON_CLOSED,
   RUN_ON_CLOSED_OR_FAILED,
   HANDLED_BY_SUBCLASS
}
