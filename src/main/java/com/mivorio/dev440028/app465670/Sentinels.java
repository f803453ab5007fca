/*
 * Holds a shared SentinelType instance, created when the class is initialized.
 */
package com.mivorio.dev440028.app465670;

final class Sentinels {
    public static final SentinelType sentinel = new SentinelType();
}
