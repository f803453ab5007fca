/*
 * Marker type whose package-private constructor lets only this package create instances, such as
 * Sentinels.sentinel.
 */
package com.mivorio.dev440028.app465670;

public final class SentinelType {
    SentinelType() {
    }
}
