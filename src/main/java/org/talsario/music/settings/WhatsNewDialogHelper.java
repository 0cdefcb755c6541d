/*
 * Returns an AlertDialog.Builder whose body is a WebView showing the bundled whatsnew.html asset;
 * it sets no title or buttons, and the caller shows the dialog.
 */
package org.talsario.music.settings;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;

public class WhatsNewDialogHelper {

    public static AlertDialog.Builder builder(Context context) {
        WebView wv = new WebView(context);
        wv.loadUrl("file:///android_asset/whatsnew.html");
        return new AlertDialog.Builder(context)
                .setView(wv);
    }


}
