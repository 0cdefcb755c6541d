/*
 * Builds the footer screen's dependency graph from a MusicActivityComponent and creates per-page
 * child graphs on request. initialize turns five parent methods into providers. The footer
 * presenter is scoped, so each footer component keeps one, and the view injector assigns it.
 * footerPageScreenComponent builds an inner child graph for one page module that reuses the parent
 * providers and adds that page's queue item. The Builder must be given the parent component before
 * build.
 */
package org.talsario.music.ui3.main;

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

public final class DaggerFooterScreenComponent implements FooterScreenComponent {
  private Provider<Context> appContextProvider;
  private Provider<PlaybackController> playbackControllerProvider;
  private Provider<AppPreferences> appPreferencesProvider;
  private Provider<FooterScreenPresenter> footerScreenPresenterProvider;
  private MembersInjector<FooterScreenView> footerScreenViewMembersInjector;
  private Provider<ArtworkRequestManager> artworkRequestorProvider;
  private Provider<DrawerOwner> drawerOwnerProvider;

  private DaggerFooterScreenComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Every adapter below captures the parent component once, when initialize runs, and calls it
    // afresh on each get; a null answer becomes a NullPointerException instead of reaching a
    // constructor.
    this.appContextProvider = new Factory<Context>() {
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;

      @Override
      public Context get() {  
        Context result = musicActivityComponent.appContext();
        if (result == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return result;
      }
    };
    this.playbackControllerProvider = new Factory<PlaybackController>() {
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;

      @Override
      public PlaybackController get() {  
        PlaybackController result = musicActivityComponent.playbackController();
        if (result == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return result;
      }
    };
    this.appPreferencesProvider = new Factory<AppPreferences>() {
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;

      @Override
      public AppPreferences get() {  
        AppPreferences result = musicActivityComponent.appPreferences();
        if (result == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return result;
      }
    };
    // The context, playback and preferences providers must already be set, because create copies
    // the current field values. ScopedProvider then builds the footer presenter once and returns
    // that same instance to every later view injection on this component.
    this.footerScreenPresenterProvider = ScopedProvider.create(FooterScreenPresenter_Factory.create(MembersInjectors.<FooterScreenPresenter>noOp(), appContextProvider, playbackControllerProvider, appPreferencesProvider));
    this.footerScreenViewMembersInjector = FooterScreenView_MembersInjector.create(MembersInjectors.<FooterScreenView>noOp(), footerScreenPresenterProvider);
    // The footer presenter does not need the artwork and drawer providers; only the page child
    // graph below reads them. The constructor runs initialize, so both exist before
    // footerPageScreenComponent can first be called.
    this.artworkRequestorProvider = new Factory<ArtworkRequestManager>() {
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;

      @Override
      public ArtworkRequestManager get() {  
        ArtworkRequestManager result = musicActivityComponent.artworkRequestor();
        if (result == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return result;
      }
    };
    this.drawerOwnerProvider = new Factory<DrawerOwner>() {
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;

      @Override
      public DrawerOwner get() {  
        DrawerOwner result = musicActivityComponent.drawerOwner();
        if (result == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return result;
      }
    };
  }

  @Override
  public void inject(FooterScreenView view) {  
    footerScreenViewMembersInjector.injectMembers(view);
  }

  @Override
  public FooterPageScreenComponent footerPageScreenComponent(FooterPageScreenModule footerPageScreenModule) {  
    // Each call makes a new child graph, so two pages with different modules get separate page
    // presenters while reading the same parent providers.
    return new FooterPageScreenComponentImpl(footerPageScreenModule);
  }

  /**
   * Non-static, so it reads the outer component's provider fields directly instead of copying
   * them.
   */
  private final class FooterPageScreenComponentImpl implements FooterPageScreenComponent {
    private final FooterPageScreenModule footerPageScreenModule;
    private Provider<MediaSessionCompat.QueueItem> provideQueueItemProvider;
    private Provider<FooterPageScreenPresenter> footerPageScreenPresenterProvider;
    private MembersInjector<FooterPageScreenView> footerPageScreenViewMembersInjector;
    private MembersInjector<FooterScreenView> footerScreenViewMembersInjector;

    private FooterPageScreenComponentImpl(FooterPageScreenModule footerPageScreenModule) {  
      // A null module is rejected here, before any provider is built from it.
      if (footerPageScreenModule == null) {
        throw new NullPointerException();
      }
      this.footerPageScreenModule = footerPageScreenModule;
      initialize();
    }

    private void initialize() {  
      this.provideQueueItemProvider = FooterPageScreenModule_ProvideQueueItemFactory.create(footerPageScreenModule);
      // Argument order must match the page presenter constructor: artwork requestor, queue item,
      // preferences, playback controller, drawer owner. The scoped wrapper means the queue item is
      // read from the module only once, on the first presenter request in this child graph.
      this.footerPageScreenPresenterProvider = ScopedProvider.create(FooterPageScreenPresenter_Factory.create(MembersInjectors.<FooterPageScreenPresenter>noOp(), artworkRequestorProvider, provideQueueItemProvider, appPreferencesProvider, playbackControllerProvider, drawerOwnerProvider));
      this.footerPageScreenViewMembersInjector = FooterPageScreenView_MembersInjector.create(MembersInjectors.<FooterPageScreenView>noOp(), footerPageScreenPresenterProvider);
      this.footerScreenViewMembersInjector = FooterScreenView_MembersInjector.create(MembersInjectors.<FooterScreenView>noOp(), footerScreenPresenterProvider);
    }

    @Override
    public void inject(FooterPageScreenView view) {  
      // Every page view injected through this child graph receives the same page presenter.
      footerPageScreenViewMembersInjector.injectMembers(view);
    }
  }

  public static final class Builder {
    private MusicActivityComponent musicActivityComponent;

    private Builder() {  
    }

    public FooterScreenComponent build() {  
      // Building without the parent component would leave every adapter with nothing to call, so
      // it fails here with IllegalStateException.
      if (musicActivityComponent == null) {
        throw new IllegalStateException("musicActivityComponent must be set");
      }
      return new DaggerFooterScreenComponent(this);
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
