/*
 * Shared integer request codes; every value is distinct, and related codes sit under the same
 * thousand.
 */
package org.talsario.music.ui3.common;

public interface ActivityRequestCodes {
    int LIBRARY_PICKER = 1001;
    int LIBRARY_SETTINGS = 1002;
    int APP_SETTINGS = 2001;
    int PLAYLIST_ADD = 3000;
    int PLAYLIST_MANAGE = 3001;
    int PROFILE = 3002;
    int RENDERER_PICKER = 4000;
}
