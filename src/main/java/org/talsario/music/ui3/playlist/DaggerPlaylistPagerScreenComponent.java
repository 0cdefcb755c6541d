/*
 * Builds the object graph for the playlist pager screen on top of a MusicActivityComponent.
 * Builder.build() needs both a PlaylistPagerScreenModule and the activity component. initialize
 * then wraps each activity-level accessor in a provider that forwards to the activity component
 * and rejects null. It stacks the footer and pager presenters on top of those providers. The
 * public accessors re-expose the forwarded objects, the two inject methods fill a view's fields,
 * and footerPageScreenComponent creates a child graph per footer page that reads this component's
 * provider fields directly.
 */
package org.talsario.music.ui3.playlist;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.ActionModePresenter;
import org.talsario.common.ui.mortar.ActivityResultsController;
import org.talsario.common.ui.mortar.DialogPresenter;
import org.talsario.common.ui.mortar.DrawerOwner;
import org.talsario.common.ui.mortar.ToolbarOwner;
import org.talsario.common.ui.mortarfragment.FragmentManagerOwner;
import org.talsario.music.AppPreferences;
import org.talsario.music.artwork.requestor.ArtworkRequestManager;
import org.talsario.music.index.client.IndexClient;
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

public final class DaggerPlaylistPagerScreenComponent implements PlaylistPagerScreenComponent {
  /**
   * Every provider and injector field is assigned once in initialize, which runs only from the
   * constructor, so all of them are set before any accessor, inject method or child graph can use
   * them.
   */
  private Provider<FragmentManagerOwner> fragmentnManagerOwnerProvider;

  private Provider<Context> appContextProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<ActivityResultsController> activityResultsControllerProvider;

  private Provider<ArtworkRequestManager> artworkRequestorProvider;

  private Provider<PlaybackController> playbackControllerProvider;

  private Provider<ToolbarOwner> toolbarOwnerProvider;

  private Provider<String> indexProviderAuthorityProvider;

  private Provider<IndexClient> indexClientProvider;

  private Provider<DrawerOwner> drawerOwnerProvider;

  private Provider<ActionModePresenter> actionModePresenterProvider;

  private Provider<String> artworkAuthorityProvider;

  private Provider<DialogPresenter> dialogPresenterProvider;

  private Provider<String> foldersProviderAuthorityProvider;

  /**
   * Wrapped in ScopedProvider, so there is one FooterScreenPresenter per component instance,
   * shared by every FooterScreenView injected through this component.
   */
  private Provider<FooterScreenPresenter> footerScreenPresenterProvider;

  private MembersInjector<FooterScreenView> footerScreenViewMembersInjector;

  /**
   * Also scoped: each PlaylistPagerScreenView injected through the same component instance
   * receives the same pager presenter.
   */
  private Provider<PlaylistPagerScreenPresenter> playlistPagerScreenPresenterProvider;

  private MembersInjector<PlaylistPagerScreenView> playlistPagerScreenViewMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already checked both inputs;
   * the assert only fires when assertions are enabled.
   */
  private DaggerPlaylistPagerScreenComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order of assignment matters: each presenter provider and members injector below is created
   * from fields assigned above it, so moving one of those lines earlier would pass a still-null
   * field into the factory.
   */
  private void initialize(final Builder builder) {

    // Each forwarding provider copies the activity component reference when initialize runs and
    // calls it again on every get(), so nothing is cached at this level; callers receive whatever
    // the activity component returns at that moment.
    this.fragmentnManagerOwnerProvider = new Factory<FragmentManagerOwner>() {
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;
      @Override
      public FragmentManagerOwner get() {
        FragmentManagerOwner provided = musicActivityComponent.fragmentnManagerOwner();
        if (provided == null) {
          // A null from the activity component fails here at the first get() rather than ending up
          // injected into a view or presenter field.
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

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

    this.appPreferencesProvider = new Factory<AppPreferences>() {
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;
      @Override
      public AppPreferences get() {
        AppPreferences provided = musicActivityComponent.appPreferences();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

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

    this.artworkRequestorProvider = new Factory<ArtworkRequestManager>() {
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;
      @Override
      public ArtworkRequestManager get() {
        ArtworkRequestManager provided = musicActivityComponent.artworkRequestor();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.playbackControllerProvider = new Factory<PlaybackController>() {
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;
      @Override
      public PlaybackController get() {
        PlaybackController provided = musicActivityComponent.playbackController();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.toolbarOwnerProvider = new Factory<ToolbarOwner>() {
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;
      @Override
      public ToolbarOwner get() {
        ToolbarOwner provided = musicActivityComponent.toolbarOwner();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // The index, artwork and folders authority providers are all Provider<String>, so only the
    // field name tells them apart; swapping two of them in a factory argument list below would
    // still compile.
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

    this.indexClientProvider = new Factory<IndexClient>() {
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;
      @Override
      public IndexClient get() {
        IndexClient provided = musicActivityComponent.indexClient();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.drawerOwnerProvider = new Factory<DrawerOwner>() {
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;
      @Override
      public DrawerOwner get() {
        DrawerOwner provided = musicActivityComponent.drawerOwner();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.actionModePresenterProvider = new Factory<ActionModePresenter>() {
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;
      @Override
      public ActionModePresenter get() {
        ActionModePresenter provided = musicActivityComponent.actionModePresenter();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.artworkAuthorityProvider = new Factory<String>() {
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;
      @Override
      public String get() {
        String provided = musicActivityComponent.artworkAuthority();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.dialogPresenterProvider = new Factory<DialogPresenter>() {
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;
      @Override
      public DialogPresenter get() {
        DialogPresenter provided = musicActivityComponent.dialogPresenter();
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

    // The first get() builds the footer presenter from the app context, playback controller and
    // preferences; later calls return that same instance for the life of this component.
    this.footerScreenPresenterProvider = ScopedProvider.create(FooterScreenPresenter_Factory.create(
        MembersInjectors.<FooterScreenPresenter>noOp(),
        appContextProvider,
        playbackControllerProvider,
        appPreferencesProvider));

    // The noOp supertype injector means no inherited fields are filled; only FooterScreenView's
    // own injected fields are set, from the scoped presenter provider.
    this.footerScreenViewMembersInjector =
        FooterScreenView_MembersInjector.create(
            MembersInjectors.<FooterScreenView>noOp(), footerScreenPresenterProvider);

    // The pager presenter is built once per component from the action mode presenter, the index
    // and folders authorities, and the preferences.
    this.playlistPagerScreenPresenterProvider =
        ScopedProvider.create(
            PlaylistPagerScreenPresenter_Factory.create(
                MembersInjectors.<PlaylistPagerScreenPresenter>noOp(),
                actionModePresenterProvider,
                indexProviderAuthorityProvider,
                foldersProviderAuthorityProvider,
                appPreferencesProvider));

    // Pager views get both the shared pager presenter and the toolbar owner forwarded from the
    // activity component.
    this.playlistPagerScreenViewMembersInjector =
        PlaylistPagerScreenView_MembersInjector.create(
            MembersInjectors.<PlaylistPagerScreenView>noOp(),
            playlistPagerScreenPresenterProvider,
            toolbarOwnerProvider);
  }

  /**
   * Each accessor goes through the same null-rejecting forwarder, so code holding this component
   * reaches the activity-level object without holding the MusicActivityComponent itself.
   */
  @Override
  public FragmentManagerOwner fragmentnManagerOwner() {
    return fragmentnManagerOwnerProvider.get();
  }

  @Override
  public Context appContext() {
    return appContextProvider.get();
  }

  @Override
  public AppPreferences appPreferences() {
    return appPreferencesProvider.get();
  }

  @Override
  public ActivityResultsController activityResultsController() {
    return activityResultsControllerProvider.get();
  }

  @Override
  public ArtworkRequestManager artworkRequestor() {
    return artworkRequestorProvider.get();
  }

  @Override
  public PlaybackController playbackController() {
    return playbackControllerProvider.get();
  }

  @Override
  public ToolbarOwner toolbarOwner() {
    return toolbarOwnerProvider.get();
  }

  @Override
  public String indexProviderAuthority() {
    return indexProviderAuthorityProvider.get();
  }

  @Override
  public IndexClient indexClient() {
    return indexClientProvider.get();
  }

  @Override
  public DrawerOwner drawerOwner() {
    return drawerOwnerProvider.get();
  }

  @Override
  public ActionModePresenter actionModePresenter() {
    return actionModePresenterProvider.get();
  }

  @Override
  public String artworkAuthority() {
    return artworkAuthorityProvider.get();
  }

  @Override
  public DialogPresenter dialogPresenter() {
    return dialogPresenterProvider.get();
  }

  @Override
  public String foldersProviderAuthority() {
    return foldersProviderAuthorityProvider.get();
  }

  /**
   * Fills the view's injected fields; because the presenter provider is scoped, two footer views
   * injected through one component share a presenter.
   */
  @Override
  public void inject(FooterScreenView view) {
    footerScreenViewMembersInjector.injectMembers(view);
  }

  @Override
  public void inject(PlaylistPagerScreenView view) {
    playlistPagerScreenViewMembersInjector.injectMembers(view);
  }

  /**
   * Each call builds a fresh child graph from the given module, so every footer page gets its own
   * queue item and its own scoped FooterPageScreenPresenter, while the activity-level providers
   * and the footer and pager presenters stay shared. A null module throws NullPointerException.
   */
  @Override
  public FooterPageScreenComponent footerPageScreenComponent(
      FooterPageScreenModule footerPageScreenModule) {
    return new FooterPageScreenComponentImpl(footerPageScreenModule);
  }

  /**
   * Both setters reject null at once; build() then throws IllegalStateException if either was
   * never set. Calling build() twice yields two independent components, each with its own scoped
   * presenters.
   */
  public static final class Builder {
    private PlaylistPagerScreenModule playlistPagerScreenModule;

    /**
     * Read once during initialize, where every forwarding provider copies this reference, so
     * setting it again after build() does not affect a built component.
     */
    private MusicActivityComponent musicActivityComponent;

    private Builder() {}

    public PlaylistPagerScreenComponent build() {
      if (playlistPagerScreenModule == null) {
        throw new IllegalStateException("playlistPagerScreenModule must be set");
      }
      if (musicActivityComponent == null) {
        throw new IllegalStateException("musicActivityComponent must be set");
      }
      return new DaggerPlaylistPagerScreenComponent(this);
    }

    public Builder playlistPagerScreenModule(PlaylistPagerScreenModule playlistPagerScreenModule) {
      if (playlistPagerScreenModule == null) {
        throw new NullPointerException("playlistPagerScreenModule");
      }
      this.playlistPagerScreenModule = playlistPagerScreenModule;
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

  /**
   * A non-static inner class, so it uses the enclosing component's provider fields directly; those
   * were all assigned before any instance could be created.
   */
  private final class FooterPageScreenComponentImpl implements FooterPageScreenComponent {
    private final FooterPageScreenModule footerPageScreenModule;

    private Provider<MediaSessionCompat.QueueItem> provideQueueItemProvider;

    private Provider<FooterPageScreenPresenter> footerPageScreenPresenterProvider;

    private MembersInjector<FooterPageScreenView> footerPageScreenViewMembersInjector;

    private MembersInjector<FooterScreenView> footerScreenViewMembersInjector;

    private MembersInjector<PlaylistPagerScreenView> playlistPagerScreenViewMembersInjector;

    /**
     * The module is checked before initialize, which needs it for the queue item provider.
     */
    private FooterPageScreenComponentImpl(FooterPageScreenModule footerPageScreenModule) {
      if (footerPageScreenModule == null) {
        throw new NullPointerException();
      }
      this.footerPageScreenModule = footerPageScreenModule;
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // The queue item comes from this page's own module, so it can differ per footer page; it is
      // not wrapped in ScopedProvider here, so each get() asks the module-backed factory again.
      this.provideQueueItemProvider =
          FooterPageScreenModule_ProvideQueueItemFactory.create(footerPageScreenModule);

      // Scoped to this child instance: one presenter per footer page, built from the parent's
      // artwork, preferences, playback and drawer providers plus this page's queue item.
      this.footerPageScreenPresenterProvider =
          ScopedProvider.create(
              FooterPageScreenPresenter_Factory.create(
                  MembersInjectors.<FooterPageScreenPresenter>noOp(),
                  artworkRequestorProvider,
                  provideQueueItemProvider,
                  appPreferencesProvider,
                  playbackControllerProvider,
                  drawerOwnerProvider));

      // The injector here hands a FooterPageScreenView this child's presenter, so views injected
      // through the same child share it, and views injected through different children do not.
      this.footerPageScreenViewMembersInjector =
          FooterPageScreenView_MembersInjector.create(
              MembersInjectors.<FooterPageScreenView>noOp(), footerPageScreenPresenterProvider);

      this.footerScreenViewMembersInjector =
          FooterScreenView_MembersInjector.create(
              MembersInjectors.<FooterScreenView>noOp(), footerScreenPresenterProvider);

      this.playlistPagerScreenViewMembersInjector =
          PlaylistPagerScreenView_MembersInjector.create(
              MembersInjectors.<PlaylistPagerScreenView>noOp(),
              playlistPagerScreenPresenterProvider,
              toolbarOwnerProvider);
    }

    /**
     * The only injection target of the child graph.
     */
    @Override
    public void inject(FooterPageScreenView view) {
      footerPageScreenViewMembersInjector.injectMembers(view);
    }
  }
}
