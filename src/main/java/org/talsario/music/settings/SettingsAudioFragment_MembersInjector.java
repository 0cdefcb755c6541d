/*
 * Fills the injectable fields of a SettingsAudioFragment. injectMembers first runs the injector
 * for the SettingsFragment superclass, then assigns the playback controller, activity-results
 * controller and index client, pulling one value from each provider per call. The providers are
 * fixed at construction, so one injector can serve any number of fragments.
 */
package org.talsario.music.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.ActivityResultsController;
import org.talsario.music.index.client.IndexClient;
import org.talsario.music.playback.control.PlaybackController;

public final class SettingsAudioFragment_MembersInjector implements MembersInjector<SettingsAudioFragment> {
  private final MembersInjector<SettingsFragment> supertypeInjector;
  private final Provider<PlaybackController> mMusicServiceProvider;
  private final Provider<ActivityResultsController> mActivytResultsControllerProvider;
  private final Provider<IndexClient> mIndexClientProvider;

  /**
   * The asserts only run when assertions are enabled; otherwise a null provider surfaces as a
   * NullPointerException during injectMembers.
   */
  public SettingsAudioFragment_MembersInjector(MembersInjector<SettingsFragment> supertypeInjector, Provider<PlaybackController> mMusicServiceProvider, Provider<ActivityResultsController> mActivytResultsControllerProvider, Provider<IndexClient> mIndexClientProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mMusicServiceProvider != null;
    this.mMusicServiceProvider = mMusicServiceProvider;
    assert mActivytResultsControllerProvider != null;
    this.mActivytResultsControllerProvider = mActivytResultsControllerProvider;
    assert mIndexClientProvider != null;
    this.mIndexClientProvider = mIndexClientProvider;
  }

  @Override
  public void injectMembers(SettingsAudioFragment instance) {  
    // A null instance fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are filled first, so the subclass assignments below always happen
    // after them.
    supertypeInjector.injectMembers(instance);
    // With DaggerSettingsActivityComponent, the playback controller and index client are fetched
    // from the parent component on every injection. The activity-results controller is that
    // component's single cached instance.
    instance.mMusicService = mMusicServiceProvider.get();
    instance.mActivytResultsController = mActivytResultsControllerProvider.get();
    instance.mIndexClient = mIndexClientProvider.get();
  }

  /**
   * A static factory matching the constructor, used by
   * DaggerSettingsActivityComponent.initialize().
   */
  public static MembersInjector<SettingsAudioFragment> create(MembersInjector<SettingsFragment> supertypeInjector, Provider<PlaybackController> mMusicServiceProvider, Provider<ActivityResultsController> mActivytResultsControllerProvider, Provider<IndexClient> mIndexClientProvider) {  
      return new SettingsAudioFragment_MembersInjector(supertypeInjector, mMusicServiceProvider, mActivytResultsControllerProvider, mIndexClientProvider);
  }
}
