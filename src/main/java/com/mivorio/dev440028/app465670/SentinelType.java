package com.mivorio.dev440028.app465670;

public final class SentinelType {
    private SentinelType() {
    }

    /**
     * The byte argument is ignored; it only gives the class a non-private constructor.
     */
    SentinelType(byte b) {
        this();
    }
}
