/*
 * Declares no fields or methods, so only its type carries meaning.
 */
package com.mivorio.dev440028.app465670;

public final class EmptyHolder {
}
