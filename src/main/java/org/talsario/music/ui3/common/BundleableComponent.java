/*
 * Contract with getters for preferences, presenter and playback controller, plus two overloaded
 * inject methods that fill a recycler coordinator's or recycler list's members.
 */
package org.talsario.music.ui3.common;

import org.talsario.music.AppPreferences;
import org.talsario.music.playback.control.PlaybackController;

public interface BundleableComponent {
    AppPreferences appPreferences();
    BundleablePresenter presenter();
    PlaybackController playbackController();

    void inject(BundleableRecyclerCoordinator recyclerCoordinator);
    void inject(BundleableRecyclerList bundleableRecyclerList);
}
