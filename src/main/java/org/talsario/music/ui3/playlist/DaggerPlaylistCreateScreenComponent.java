/*
 * Sets up injection for the playlist-creation fragment. The Builder takes a
 * PlaylistCreateScreenModule and the parent MusicActivityComponent, and build() refuses to
 * continue unless both are set. initialize then creates one bridge provider for
 * FragmentManagerOwner, plus the injector that inject uses to fill the fragment's fields.
 */
package org.talsario.music.ui3.playlist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.talsario.common.ui.mortarfragment.FragmentManagerOwner;
import org.talsario.music.ui3.MusicActivityComponent;

public final class DaggerPlaylistCreateScreenComponent implements PlaylistCreateScreenComponent {
  private Provider<FragmentManagerOwner> fragmentnManagerOwnerProvider;

  private MembersInjector<PlaylistCreateScreenFragment> playlistCreateScreenFragmentMembersInjector;

  private DaggerPlaylistCreateScreenComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The bridge copies the parent reference when created and asks the parent on every get(). A
    // null answer becomes a NullPointerException.
    this.fragmentnManagerOwnerProvider =
        new Factory<FragmentManagerOwner>() {
          private final MusicActivityComponent musicActivityComponent =
              builder.musicActivityComponent;

          @Override
          public FragmentManagerOwner get() {
            FragmentManagerOwner provided = musicActivityComponent.fragmentnManagerOwner();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The noOp supertype injector means only the fragment's own field is filled. This step must
    // follow the bridge assignment above.
    this.playlistCreateScreenFragmentMembersInjector =
        PlaylistCreateScreenFragment_MembersInjector.create(
            MembersInjectors.<PlaylistCreateScreenFragment>noOp(), fragmentnManagerOwnerProvider);
  }

  @Override
  public void inject(PlaylistCreateScreenFragment fragment) {
    playlistCreateScreenFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private PlaylistCreateScreenModule playlistCreateScreenModule;

    private MusicActivityComponent musicActivityComponent;

    private Builder() {}

    /**
     * Checks run in this order, so a builder with neither value set reports the missing module
     * first.
     */
    public PlaylistCreateScreenComponent build() {
      if (playlistCreateScreenModule == null) {
        throw new IllegalStateException("playlistCreateScreenModule must be set");
      }
      if (musicActivityComponent == null) {
        throw new IllegalStateException("musicActivityComponent must be set");
      }
      return new DaggerPlaylistCreateScreenComponent(this);
    }

    public Builder playlistCreateScreenModule(
        PlaylistCreateScreenModule playlistCreateScreenModule) {
      if (playlistCreateScreenModule == null) {
        throw new NullPointerException("playlistCreateScreenModule");
      }
      this.playlistCreateScreenModule = playlistCreateScreenModule;
      return this;
    }

    /**
     * Rejects null immediately and returns this for chaining. A later call replaces the earlier
     * parent.
     */
    public Builder musicActivityComponent(MusicActivityComponent musicActivityComponent) {
      if (musicActivityComponent == null) {
        throw new NullPointerException("musicActivityComponent");
      }
      this.musicActivityComponent = musicActivityComponent;
      return this;
    }
  }
}
