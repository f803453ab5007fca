/*
 * Only the constant names carry meaning; the enum holds no fields or behaviour.
 */
package com.mivorio.dev440028.app465670;

/**
 * How SlideInPanel.show adds its panel: sliding up, sliding down, or with no animation (NONE).
 */
public enum PullEvent {
    UP,
    DOWN,
    NONE
}
