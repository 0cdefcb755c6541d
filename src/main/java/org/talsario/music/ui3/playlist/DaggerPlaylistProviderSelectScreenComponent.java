/*
 * Injects the playlist provider select fragment with the index and folders provider authorities
 * and the activity results controller, each taken from the MusicActivityComponent through a
 * forwarding provider that rejects null. No presenter is involved: the members injector passes the
 * three providers' values straight to the fragment when inject runs. Builder.build() needs both
 * its module and the activity component before the graph is created.
 */
package org.talsario.music.ui3.playlist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.ActivityResultsController;
import org.talsario.music.ui3.MusicActivityComponent;

public final class DaggerPlaylistProviderSelectScreenComponent
    implements PlaylistProviderSelectScreenComponent {
  /**
   * Both authority fields are Provider<String>, so the argument order in the injector call below
   * is the only thing that keeps them apart; swapping them would still compile.
   */
  private Provider<String> indexProviderAuthorityProvider;

  private Provider<String> foldersProviderAuthorityProvider;

  private Provider<ActivityResultsController> activityResultsControllerProvider;

  private MembersInjector<PlaylistProviderSelectScreenFragment>
      playlistProviderSelectScreenFragmentMembersInjector;

  private DaggerPlaylistProviderSelectScreenComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Forwards to the activity component on each get() with no caching; a null return throws
    // NullPointerException rather than reaching the fragment.
    this.indexProviderAuthorityProvider = new Factory<String>() {
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;
      @Override
      public String get() {
        String provided = musicActivityComponent.indexProviderAuthority();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.foldersProviderAuthorityProvider = new Factory<String>() {
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;
      @Override
      public String get() {
        String provided = musicActivityComponent.foldersProviderAuthority();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Same forwarding pattern as the two authorities, for the activity results controller.
    this.activityResultsControllerProvider = new Factory<ActivityResultsController>() {
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;
      @Override
      public ActivityResultsController get() {
        ActivityResultsController provided = musicActivityComponent.activityResultsController();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Built last because it takes the three providers assigned above; building it earlier would
    // pass it null fields.
    this.playlistProviderSelectScreenFragmentMembersInjector =
        PlaylistProviderSelectScreenFragment_MembersInjector.create(
            MembersInjectors.<PlaylistProviderSelectScreenFragment>noOp(),
            indexProviderAuthorityProvider,
            foldersProviderAuthorityProvider,
            activityResultsControllerProvider);
  }

  /**
   * Fills the fragment's injected fields by calling get() on each provider, so every call asks the
   * activity component again.
   */
  @Override
  public void inject(PlaylistProviderSelectScreenFragment fragment) {
    playlistProviderSelectScreenFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private PlaylistProviderSelectScreenModule playlistProviderSelectScreenModule;

    private MusicActivityComponent musicActivityComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if either input was never set; the setters already reject null.
     */
    public PlaylistProviderSelectScreenComponent build() {
      if (playlistProviderSelectScreenModule == null) {
        throw new IllegalStateException("playlistProviderSelectScreenModule must be set");
      }
      if (musicActivityComponent == null) {
        throw new IllegalStateException("musicActivityComponent must be set");
      }
      return new DaggerPlaylistProviderSelectScreenComponent(this);
    }

    public Builder playlistProviderSelectScreenModule(
        PlaylistProviderSelectScreenModule playlistProviderSelectScreenModule) {
      if (playlistProviderSelectScreenModule == null) {
        throw new NullPointerException("playlistProviderSelectScreenModule");
      }
      this.playlistProviderSelectScreenModule = playlistProviderSelectScreenModule;
      return this;
    }

    public Builder musicActivityComponent(MusicActivityComponent musicActivityComponent) {
      if (musicActivityComponent == null) {
        throw new NullPointerException("musicActivityComponent");
      }
      this.musicActivityComponent = musicActivityComponent;
      return this;
    }
  }
}
