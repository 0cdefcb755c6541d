/*
 * Checks whether the running device's API level is at least Lollipop, API 21.
 */
package org.talsario.common.core.util;

import android.os.Build;

public class VersionUtils {

    private VersionUtils() {
    }

    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

}
