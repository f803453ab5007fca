/*
 * Contract for supplying an array of class names for a given Context.
 */
package com.mivorio.dev440028.app465670;

import android.content.Context;

public interface ClassNamesProvider {
    String[] getClassNamesArray(Context context);
}
