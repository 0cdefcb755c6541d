package org.talsario.music.library;

public interface LibraryConstants {

    /**
     * The version is split into major and minor parts; here it reads 0.3.
     */
    int API_VERSION_MAJOR = 0;
    int API_VERSION_MINOR = 3;

    String EXTRA_WANT_LIGHT_THEME = "org.talsario.music.library.extra.WANT_LIGHT_THEME";

}
