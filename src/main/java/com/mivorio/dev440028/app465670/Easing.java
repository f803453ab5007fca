/*
 * Cubic ease-out scaled to b: t=0 gives 0, t=d/2 gives 0.875·b, and t=d gives b.
 */
package com.mivorio.dev440028.app465670;

public final class Easing {
    public static float easeOutCubic(float t, float b, float d) {
        float t2 = (t / d) - 1.0f;
        return ((t2 * (t2 * t2)) + 1.0f) * b + 0.0f;
    }
}
