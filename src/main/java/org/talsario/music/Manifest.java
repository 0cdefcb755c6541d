/*
 * Holds the app's custom permission name as a compile-time constant.
 */
package org.talsario.music;

public final class Manifest {
    public static final class permission {
        public static final String LIBRARY_FULL_ACCESS = "org.talsario.music.permission.LIBRARY_FULL_ACCESS";
    }
}
