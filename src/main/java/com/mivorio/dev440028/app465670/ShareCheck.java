/*
 * A single no-argument yes-or-no query; implementations hold whatever state they consult.
 */
package com.mivorio.dev440028.app465670;

/**
 * Decides whether the share submenu offers any target.
 */
interface ShareCheck {
    boolean check();
}
