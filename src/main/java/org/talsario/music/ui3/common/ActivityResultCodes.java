/*
 * Custom result codes counted up from RESULT_FIRST_USER, so they never clash with the platform's
 * OK or cancel results.
 */
package org.talsario.music.ui3.common;

import static android.app.Activity.RESULT_FIRST_USER;

public interface ActivityResultCodes {
    int RESULT_RESTART_APP = RESULT_FIRST_USER;
    int RESULT_RESTART_FULL = RESULT_FIRST_USER+1;
}
