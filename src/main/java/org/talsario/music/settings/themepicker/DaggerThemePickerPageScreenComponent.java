/*
 * Wires the objects for the theme picker page's footer views from a MusicActivityComponent. The
 * Builder requires that parent, and initialize() wraps the parent's accessors in forwarding
 * factories, then builds a scoped FooterScreenPresenter provider from three of them.
 * inject(FooterScreenView) injects the view using that provider. footerPageScreenComponent(module)
 * creates a child component on each call. The child reuses the parent's providers and adds a queue
 * item from the module and its own scoped FooterPageScreenPresenter.
 */
package org.talsario.music.settings.themepicker;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.DrawerOwner;
import org.talsario.music.AppPreferences;
import org.talsario.music.artwork.requestor.ArtworkRequestManager;
import org.talsario.music.playback.control.PlaybackController;
import org.talsario.music.ui3.MusicActivityComponent;
import org.talsario.music.ui3.main.FooterPageScreenComponent;
import org.talsario.music.ui3.main.FooterPageScreenModule;
import org.talsario.music.ui3.main.FooterPageScreenModule_ProvideQueueItemFactory;
import org.talsario.music.ui3.main.FooterPageScreenPresenter;
import org.talsario.music.ui3.main.FooterPageScreenPresenter_Factory;
import org.talsario.music.ui3.main.FooterPageScreenView;
import org.talsario.music.ui3.main.FooterPageScreenView_MembersInjector;
import org.talsario.music.ui3.main.FooterScreenPresenter;
import org.talsario.music.ui3.main.FooterScreenPresenter_Factory;
import org.talsario.music.ui3.main.FooterScreenView;
import org.talsario.music.ui3.main.FooterScreenView_MembersInjector;

public final class DaggerThemePickerPageScreenComponent implements ThemePickerPageScreenComponent {
  private Provider<Context> appContextProvider;

  private Provider<PlaybackController> playbackControllerProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  /**
   * Scoped once per component. Views injected through this component's inject() and through a
   * child's FooterScreenView injector both draw from this one provider.
   */
  private Provider<FooterScreenPresenter> footerScreenPresenterProvider;

  private MembersInjector<FooterScreenView> footerScreenViewMembersInjector;

  /**
   * Read only by the child component's page presenter factory, not by anything built in this
   * component's own initialize().
   */
  private Provider<ArtworkRequestManager> artworkRequestorProvider;

  private Provider<DrawerOwner> drawerOwnerProvider;

  private DaggerThemePickerPageScreenComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appContextProvider =
        new Factory<Context>() {
          // Captured from the builder when the factory is created. Each get() then asks the
          // MusicActivityComponent again and throws on a null result.
          private final MusicActivityComponent musicActivityComponent =
              builder.musicActivityComponent;

          @Override
          public Context get() {
            Context provided = musicActivityComponent.appContext();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.playbackControllerProvider =
        new Factory<PlaybackController>() {
          private final MusicActivityComponent musicActivityComponent =
              builder.musicActivityComponent;

          @Override
          public PlaybackController get() {
            PlaybackController provided = musicActivityComponent.playbackController();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.appPreferencesProvider =
        new Factory<AppPreferences>() {
          private final MusicActivityComponent musicActivityComponent =
              builder.musicActivityComponent;

          @Override
          public AppPreferences get() {
            AppPreferences provided = musicActivityComponent.appPreferences();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Needs the three forwarding providers above to be assigned first, because create() receives
    // their current values. ScopedProvider builds the presenter on the first get() and returns
    // that same object afterwards.
    this.footerScreenPresenterProvider =
        ScopedProvider.create(
            FooterScreenPresenter_Factory.create(
                MembersInjectors.<FooterScreenPresenter>noOp(),
                appContextProvider,
                playbackControllerProvider,
                appPreferencesProvider));

    this.footerScreenViewMembersInjector =
        FooterScreenView_MembersInjector.create(
            MembersInjectors.noOp(), footerScreenPresenterProvider);

    // Assigned here although only the child component uses it. A child runs its own initialize()
    // later, when footerPageScreenComponent() is called, so these fields are set by then.
    this.artworkRequestorProvider =
        new Factory<ArtworkRequestManager>() {
          private final MusicActivityComponent musicActivityComponent =
              builder.musicActivityComponent;

          @Override
          public ArtworkRequestManager get() {
            ArtworkRequestManager provided = musicActivityComponent.artworkRequestor();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.drawerOwnerProvider =
        new Factory<DrawerOwner>() {
          private final MusicActivityComponent musicActivityComponent =
              builder.musicActivityComponent;

          @Override
          public DrawerOwner get() {
            DrawerOwner provided = musicActivityComponent.drawerOwner();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
  }

  @Override
  public void inject(FooterScreenView view) {
    footerScreenViewMembersInjector.injectMembers(view);
  }

  /**
   * Each call returns a new child with its own scoped page presenter, even for the same module.
   * Page presenters are not shared between children.
   */
  @Override
  public FooterPageScreenComponent footerPageScreenComponent(FooterPageScreenModule module) {
    return new FooterPageScreenComponentImpl(module);
  }

  public static final class Builder {
    private MusicActivityComponent musicActivityComponent;

    private Builder() {}

    public ThemePickerPageScreenComponent build() {
      // The parent component is the only requirement, since no modules need defaults.
      if (musicActivityComponent == null) {
        throw new IllegalStateException("musicActivityComponent must be set");
      }
      return new DaggerThemePickerPageScreenComponent(this);
    }

    public Builder musicActivityComponent(MusicActivityComponent musicActivityComponent) {
      if (musicActivityComponent == null) {
        throw new NullPointerException("musicActivityComponent");
      }
      this.musicActivityComponent = musicActivityComponent;
      return this;
    }
  }

  /**
   * Non-static so it can read the enclosing component's provider fields directly instead of
   * copying them.
   */
  private final class FooterPageScreenComponentImpl implements FooterPageScreenComponent {
    private final FooterPageScreenModule footerPageScreenModule;

    private Provider<MediaSessionCompat.QueueItem> provideQueueItemProvider;

    private Provider<FooterPageScreenPresenter> footerPageScreenPresenterProvider;

    private MembersInjector<FooterPageScreenView> footerPageScreenViewMembersInjector;

    private MembersInjector<FooterScreenView> footerScreenViewMembersInjector;

    private FooterPageScreenComponentImpl(FooterPageScreenModule footerPageScreenModule) {
      // A null module fails here with a message-less NullPointerException, before any provider is
      // built.
      if (footerPageScreenModule == null) {
        throw new NullPointerException();
      }
      this.footerPageScreenModule = footerPageScreenModule;
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // Not wrapped in ScopedProvider, so each get() goes back to the module's factory for the
      // queue item.
      this.provideQueueItemProvider =
          FooterPageScreenModule_ProvideQueueItemFactory.create(footerPageScreenModule);

      // One page presenter per child instance. It is built from the parent's artwork, preferences,
      // playback and drawer providers plus this child's queue item provider.
      this.footerPageScreenPresenterProvider =
          ScopedProvider.create(
              FooterPageScreenPresenter_Factory.create(
                  MembersInjectors.<FooterPageScreenPresenter>noOp(),
                  artworkRequestorProvider,
                  provideQueueItemProvider,
                  appPreferencesProvider,
                  playbackControllerProvider,
                  drawerOwnerProvider));

      this.footerPageScreenViewMembersInjector =
          FooterPageScreenView_MembersInjector.create(
              MembersInjectors.noOp(), footerPageScreenPresenterProvider);

      // Points at the parent's scoped FooterScreenPresenter provider. A view injected through it
      // gets the same presenter as one injected by the parent's inject().
      this.footerScreenViewMembersInjector =
          FooterScreenView_MembersInjector.create(
              MembersInjectors.noOp(),
              DaggerThemePickerPageScreenComponent.this.footerScreenPresenterProvider);
    }

    @Override
    public void inject(FooterPageScreenView view) {
      footerPageScreenViewMembersInjector.injectMembers(view);
    }
  }
}
