package org.talsario.common.ui.mortar;

import android.content.Intent;

/**
 * Receives the results of activities started through {@link ActivityResultsController}.
 */
public interface ActivityResultsListener {
    /**
     * @return true if the result was this listener's (no other listener is asked then)
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
