/*
 * Exposes the app's shared OkHttpClient to whatever component depends on it.
 */
package org.talsario.music.okhttp;

import com.squareup.okhttp.OkHttpClient;

public interface OkHttpComponent {
    OkHttpClient okHttpClient();
}
