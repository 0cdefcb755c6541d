package org.talsario.common.ui.mortar;

import android.content.Intent;

import mortar.MortarScope;

/**
 * What screens do with the activity's results: start activities for results, get them back, and
 * set the activity's own result.
 */
public interface ActivityResultsController {

    /**
     * Registers the listener for as long as the scope lives.
     */
    void register(MortarScope scope, ActivityResultsListener listener);

    void startActivityForResult(Intent intent, int requestCode);

    void setResult(int resultCode, Intent data);

    void setResultAndFinish(int resultCode, Intent data);
}
