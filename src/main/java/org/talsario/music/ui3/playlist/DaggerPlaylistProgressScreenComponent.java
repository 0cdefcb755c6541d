/*
 * Wires the playlist progress screen fragment to a presenter built from the activity component's
 * context, results controller and fragment manager owner, plus the screen object supplied by a
 * PlaylistProgressScreenModule. Builder.build() requires both the module and the activity
 * component. initialize creates the forwarding providers, then the presenter factory, then the
 * fragment's members injector, in that order because each step takes the fields set before it.
 * inject(fragment) is the only entry point into the graph.
 */
package org.talsario.music.ui3.playlist;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.ActivityResultsController;
import org.talsario.common.ui.mortarfragment.FragmentManagerOwner;
import org.talsario.music.ui3.MusicActivityComponent;

public final class DaggerPlaylistProgressScreenComponent implements PlaylistProgressScreenComponent {
  private Provider<Context> appContextProvider;

  /**
   * Backed by the module held in the builder; build() has already rejected a missing module, so
   * this factory always gets one.
   */
  private Provider<PlaylistProgressScreen> provideScreenProvider;

  private Provider<ActivityResultsController> activityResultsControllerProvider;

  private Provider<FragmentManagerOwner> fragmentnManagerOwnerProvider;

  private Provider<PlaylistProgressScreenPresenter> playlistProgressScreenPresenterProvider;

  private MembersInjector<PlaylistProgressScreenFragment>
      playlistProgressScreenFragmentMembersInjector;

  private DaggerPlaylistProgressScreenComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Forwards to the activity component on every get() and throws NullPointerException if it
    // returns null, so a missing context fails at injection time.
    this.appContextProvider = new Factory<Context>() {
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;
      @Override
      public Context get() {
        Context provided = musicActivityComponent.appContext();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.provideScreenProvider =
        PlaylistProgressScreenModule_ProvideScreenFactory.create(
            builder.playlistProgressScreenModule);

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

    this.fragmentnManagerOwnerProvider = new Factory<FragmentManagerOwner>() {
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;
      @Override
      public FragmentManagerOwner get() {
        FragmentManagerOwner provided = musicActivityComponent.fragmentnManagerOwner();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Not wrapped in ScopedProvider, so each get() asks the factory again instead of returning a
    // cached presenter; the presenter receives the context, the module's screen, the results
    // controller and the fragment manager owner.
    this.playlistProgressScreenPresenterProvider =
        PlaylistProgressScreenPresenter_Factory.create(
            MembersInjectors.<PlaylistProgressScreenPresenter>noOp(),
            appContextProvider,
            provideScreenProvider,
            activityResultsControllerProvider,
            fragmentnManagerOwnerProvider);

    // The noOp supertype injector means only the fragment's own injected fields are filled, here
    // from the presenter provider.
    this.playlistProgressScreenFragmentMembersInjector =
        PlaylistProgressScreenFragment_MembersInjector.create(
            MembersInjectors.<PlaylistProgressScreenFragment>noOp(),
            playlistProgressScreenPresenterProvider);
  }

  /**
   * Each call requests a presenter from the unscoped factory before assigning it to the fragment.
   */
  @Override
  public void inject(PlaylistProgressScreenFragment fragment) {
    playlistProgressScreenFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private PlaylistProgressScreenModule playlistProgressScreenModule;

    private MusicActivityComponent musicActivityComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if either input is missing; both are read once, when the
     * constructor runs initialize.
     */
    public PlaylistProgressScreenComponent build() {
      if (playlistProgressScreenModule == null) {
        throw new IllegalStateException("playlistProgressScreenModule must be set");
      }
      if (musicActivityComponent == null) {
        throw new IllegalStateException("musicActivityComponent must be set");
      }
      return new DaggerPlaylistProgressScreenComponent(this);
    }

    public Builder playlistProgressScreenModule(
        PlaylistProgressScreenModule playlistProgressScreenModule) {
      if (playlistProgressScreenModule == null) {
        throw new NullPointerException("playlistProgressScreenModule");
      }
      this.playlistProgressScreenModule = playlistProgressScreenModule;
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
