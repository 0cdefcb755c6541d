/*
 * Builds the object graph for the playlist-choosing screen. The Builder collects a
 * PlaylistChooseScreenModule and the parent MusicActivityComponent, and build() checks that both
 * are set. The constructor then runs initialize once, which creates every provider and members
 * injector in dependency order. Activity-level objects are reached through small Factory adapters
 * that call the parent component and reject null. Screen objects come from the module's factories,
 * and some are wrapped in ScopedProvider so a single instance is shared for the component's
 * lifetime. The inject methods fill fields of the list, coordinator, footer and playlist views,
 * and footerPageScreenComponent creates child components that reuse these providers.
 */
package org.talsario.music.ui3.playlist;

import android.content.Context;
import android.net.Uri;
import android.support.v4.media.session.MediaSessionCompat;

import com.jakewharton.rxbinding.view.ViewClickEvent;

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
import org.talsario.music.library.client.BundleableLoader;
import org.talsario.music.library.client.BundleableLoader_Factory;
import org.talsario.music.playback.control.PlaybackController;
import org.talsario.music.ui3.MusicActivityComponent;
import org.talsario.music.ui3.common.BundleablePresenter;
import org.talsario.music.ui3.common.BundleablePresenterConfig;
import org.talsario.music.ui3.common.BundleablePresenter_Factory;
import org.talsario.music.ui3.common.BundleableRecyclerAdapter;
import org.talsario.music.ui3.common.BundleableRecyclerAdapter_Factory;
import org.talsario.music.ui3.common.BundleableRecyclerCoordinator;
import org.talsario.music.ui3.common.BundleableRecyclerCoordinator_MembersInjector;
import org.talsario.music.ui3.common.BundleableRecyclerList;
import org.talsario.music.ui3.common.BundleableRecyclerList_MembersInjector;
import org.talsario.music.ui3.common.ItemClickListener;
import org.talsario.music.ui3.common.MenuHandler;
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

import rx.functions.Action1;

/**
 * All providers are created once in initialize and never reassigned, so each scoped object lives
 * exactly as long as this component instance.
 */
public final class DaggerPlaylistChooseScreenComponent implements PlaylistChooseScreenComponent {
  private Provider<ActionModePresenter> actionModePresenterProvider;

  private Provider<ActivityResultsController> activityResultsControllerProvider;

  private Provider<Context> appContextProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<ArtworkRequestManager> artworkRequestorProvider;

  private Provider<BundleableLoader> bundleableLoaderProvider;

  private Provider<BundleablePresenter> bundleablePresenterProvider;

  private Provider<BundleableRecyclerAdapter> bundleableRecyclerAdapterProvider;

  private MembersInjector<BundleableRecyclerCoordinator> bundleableRecyclerCoordinatorMembersInjector;

  private MembersInjector<BundleableRecyclerList> bundleableRecyclerListMembersInjector;

  private Provider<DialogPresenter> dialogPresenterProvider;

  private Provider<DrawerOwner> drawerOwnerProvider;

  private Provider<FooterScreenPresenter> footerScreenPresenterProvider;

  private MembersInjector<FooterScreenView> footerScreenViewMembersInjector;

  private Provider<FragmentManagerOwner> fragmentnManagerOwnerProvider;

  private Provider<IndexClient> indexClientProvider;

  private Provider<PlaybackController> playbackControllerProvider;

  private MembersInjector<PlaylistChooseScreenView> playlistChooseScreenViewMembersInjector;

  /**
   * Not scoped: every get() asks the module for a new FAB click action.
   */
  private Provider<Action1<ViewClickEvent>> provideFabClickActionProvider;

  private Provider<ItemClickListener> provideItemClickListenerProvider;

  /**
   * Not scoped: every get() calls the module again, and both the menu handler and the presenter
   * draw from it.
   */
  private Provider<Uri> provideLoaderUriProvider;

  private Provider<MenuHandler> provideMenuHandlerProvider;

  private Provider<BundleablePresenterConfig> providePresenterConfigProvider;

  private Provider<ToolbarOwner> toolbarOwnerProvider;

  /**
   * Only Builder.build reaches this private constructor, after both inputs have been checked. The
   * assert runs only when JVM assertions are enabled.
   */
  private DaggerPlaylistChooseScreenComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is passed by reference into the factories created after it, so a field must be
   * assigned before any later factory names it. Reordering the steps would hand a null field to a
   * dependent and fail on its first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each bridge Factory copies builder.musicActivityComponent into its own field when created,
    // so setting a new parent on the builder afterwards does not affect a built component. get()
    // asks the parent on every call and keeps nothing, so the parent decides the object's
    // lifetime. A null answer becomes a NullPointerException.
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

    this.appContextProvider =
        new Factory<Context>() {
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

    // Not scoped, and the noOp injector means no fields are filled after construction. It relies
    // on appContextProvider, which is assigned just above.
    this.bundleableLoaderProvider =
        BundleableLoader_Factory.create(MembersInjectors.<BundleableLoader>noOp(), appContextProvider);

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

    // ScopedProvider creates the listener on the first get() and returns that same object
    // afterwards, so the presenter config always holds the same listener.
    this.provideItemClickListenerProvider =
        ScopedProvider.create(
            PlaylistChooseScreenModule_ProvideItemClickListenerFactory.create(
                builder.playlistChooseScreenModule));

    this.provideLoaderUriProvider =
        PlaylistChooseScreenModule_ProvideLoaderUriFactory.create(builder.playlistChooseScreenModule);

    this.activityResultsControllerProvider =
        new Factory<ActivityResultsController>() {
          private final MusicActivityComponent musicActivityComponent =
              builder.musicActivityComponent;

          @Override
          public ActivityResultsController get() {
            ActivityResultsController provided = musicActivityComponent.activityResultsController();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Depends on provideLoaderUriProvider and activityResultsControllerProvider, both assigned
    // earlier. Scoped, so exactly one menu handler exists per component.
    this.provideMenuHandlerProvider =
        ScopedProvider.create(
            PlaylistChooseScreenModule_ProvideMenuHandlerFactory.create(
                builder.playlistChooseScreenModule,
                provideLoaderUriProvider,
                activityResultsControllerProvider));

    // Combines the scoped click listener, the scoped menu handler and the app context into one
    // scoped configuration for the presenter below.
    this.providePresenterConfigProvider =
        ScopedProvider.create(
            PlaylistChooseScreenModule_ProvidePresenterConfigFactory.create(
                builder.playlistChooseScreenModule,
                provideItemClickListenerProvider,
                provideMenuHandlerProvider,
                appContextProvider));

    this.actionModePresenterProvider =
        new Factory<ActionModePresenter>() {
          private final MusicActivityComponent musicActivityComponent =
              builder.musicActivityComponent;

          @Override
          public ActionModePresenter get() {
            ActionModePresenter provided = musicActivityComponent.actionModePresenter();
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

    this.indexClientProvider =
        new Factory<IndexClient>() {
          private final MusicActivityComponent musicActivityComponent =
              builder.musicActivityComponent;

          @Override
          public IndexClient get() {
            IndexClient provided = musicActivityComponent.indexClient();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.dialogPresenterProvider =
        new Factory<DialogPresenter>() {
          private final MusicActivityComponent musicActivityComponent =
              builder.musicActivityComponent;

          @Override
          public DialogPresenter get() {
            DialogPresenter provided = musicActivityComponent.dialogPresenter();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // This is the central screen object, and every argument to it must already be assigned.
    // Because it is scoped, presenter(), the list, the coordinator and every adapter all see the
    // same BundleablePresenter instance.
    this.bundleablePresenterProvider =
        ScopedProvider.create(
            BundleablePresenter_Factory.create(
                MembersInjectors.<BundleablePresenter>noOp(),
                appPreferencesProvider,
                artworkRequestorProvider,
                bundleableLoaderProvider,
                fragmentnManagerOwnerProvider,
                providePresenterConfigProvider,
                provideLoaderUriProvider,
                actionModePresenterProvider,
                playbackControllerProvider,
                indexClientProvider,
                dialogPresenterProvider));

    // Not scoped: each list or coordinator injection gets a fresh adapter, but all adapters are
    // bound to the one shared presenter.
    this.bundleableRecyclerAdapterProvider =
        BundleableRecyclerAdapter_Factory.create(
            MembersInjectors.<BundleableRecyclerAdapter>noOp(), bundleablePresenterProvider);

    // The noOp injector for the RecyclerListFrame supertype means no inherited fields are filled.
    // Only the presenter and a new adapter are set.
    this.bundleableRecyclerListMembersInjector =
        BundleableRecyclerList_MembersInjector.create(
            MembersInjectors.<org.talsario.common.ui.recycler.RecyclerListFrame>noOp(),
            bundleablePresenterProvider,
            bundleableRecyclerAdapterProvider);

    this.toolbarOwnerProvider =
        new Factory<ToolbarOwner>() {
          private final MusicActivityComponent musicActivityComponent =
              builder.musicActivityComponent;

          @Override
          public ToolbarOwner get() {
            ToolbarOwner provided = musicActivityComponent.toolbarOwner();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Like the list injector, but it also sets the toolbar owner, so it must come after
    // toolbarOwnerProvider is assigned.
    this.bundleableRecyclerCoordinatorMembersInjector =
        BundleableRecyclerCoordinator_MembersInjector.create(
            MembersInjectors.<org.talsario.common.ui.recycler.RecyclerListCoordinator>noOp(),
            bundleablePresenterProvider,
            bundleableRecyclerAdapterProvider,
            toolbarOwnerProvider);

    // Scoped, so every FooterScreenView injected by this component shares one footer presenter.
    this.footerScreenPresenterProvider =
        ScopedProvider.create(
            FooterScreenPresenter_Factory.create(
                MembersInjectors.<FooterScreenPresenter>noOp(),
                appContextProvider,
                playbackControllerProvider,
                appPreferencesProvider));

    this.footerScreenViewMembersInjector =
        FooterScreenView_MembersInjector.create(
            MembersInjectors.<FooterScreenView>noOp(), footerScreenPresenterProvider);

    // Not scoped: every view injection builds a new click action from the module, using the
    // fragment manager owner.
    this.provideFabClickActionProvider =
        PlaylistChooseScreenModule_ProvideFabClickActionFactory.create(
            builder.playlistChooseScreenModule, fragmentnManagerOwnerProvider);

    // The coordinator injector is passed as the supertype injector, so inherited coordinator
    // fields are filled first and the FAB action after. This step therefore needs the assignments
    // at 327 and 346 to have happened already.
    this.playlistChooseScreenViewMembersInjector =
        PlaylistChooseScreenView_MembersInjector.create(
            bundleableRecyclerCoordinatorMembersInjector, provideFabClickActionProvider);

    // Assigned last because none of the outer providers use it. It is read only by
    // FooterPageScreenComponentImpl.initialize, which runs after this constructor has finished.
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
  public void inject(BundleableRecyclerList view) {
    bundleableRecyclerListMembersInjector.injectMembers(view);
  }

  @Override
  public void inject(BundleableRecyclerCoordinator view) {
    bundleableRecyclerCoordinatorMembersInjector.injectMembers(view);
  }

  /**
   * Goes through the bridge Factory, so each call asks the parent component again.
   */
  @Override
  public PlaybackController playbackController() {
    return playbackControllerProvider.get();
  }

  @Override
  public AppPreferences appPreferences() {
    return appPreferencesProvider.get();
  }

  /**
   * Scoped, so repeated calls return the same instance that the list and coordinator received.
   */
  @Override
  public BundleablePresenter presenter() {
    return bundleablePresenterProvider.get();
  }

  @Override
  public void inject(FooterScreenView view) {
    footerScreenViewMembersInjector.injectMembers(view);
  }

  @Override
  public void inject(PlaylistChooseScreenView view) {
    playlistChooseScreenViewMembersInjector.injectMembers(view);
  }

  /**
   * Each call builds a new child with its own scoped FooterPageScreenPresenter. For example, two
   * calls give two children holding two different footer-page presenters, while both share this
   * component's BundleablePresenter.
   */
  @Override
  public FooterPageScreenComponent footerPageScreenComponent(FooterPageScreenModule module) {
    return new FooterPageScreenComponentImpl(module);
  }

  /**
   * As an inner (non-static) class, it reads the outer provider fields directly instead of copying
   * them.
   */
  private final class FooterPageScreenComponentImpl implements FooterPageScreenComponent {
    private final FooterPageScreenModule footerPageScreenModule;

    /**
     * Not scoped: each get() asks the child's module for the queue item again.
     */
    private Provider<MediaSessionCompat.QueueItem> provideQueueItemProvider;

    private Provider<FooterPageScreenPresenter> footerPageScreenPresenterProvider;

    private MembersInjector<FooterPageScreenView> footerPageScreenViewMembersInjector;

    private MembersInjector<BundleableRecyclerList> bundleableRecyclerListMembersInjector;

    private MembersInjector<BundleableRecyclerCoordinator> bundleableRecyclerCoordinatorMembersInjector;

    private MembersInjector<FooterScreenView> footerScreenViewMembersInjector;

    private MembersInjector<PlaylistChooseScreenView> playlistChooseScreenViewMembersInjector;

    /**
     * A null module throws here, with no message, before any provider is built.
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

      this.provideQueueItemProvider =
          FooterPageScreenModule_ProvideQueueItemFactory.create(footerPageScreenModule);

      // Scoped to this child only. It mixes the child's queue item with the outer artwork,
      // preferences, playback and drawer providers.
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
              MembersInjectors.<FooterPageScreenView>noOp(), footerPageScreenPresenterProvider);

      // These injectors wrap the same outer providers, so any object they inject receives the
      // outer component's single scoped presenter.
      this.bundleableRecyclerListMembersInjector =
          BundleableRecyclerList_MembersInjector.create(
              MembersInjectors.<org.talsario.common.ui.recycler.RecyclerListFrame>noOp(),
              bundleablePresenterProvider,
              bundleableRecyclerAdapterProvider);

      this.bundleableRecyclerCoordinatorMembersInjector =
          BundleableRecyclerCoordinator_MembersInjector.create(
              MembersInjectors.<org.talsario.common.ui.recycler.RecyclerListCoordinator>noOp(),
              bundleablePresenterProvider,
              bundleableRecyclerAdapterProvider,
              toolbarOwnerProvider);

      this.footerScreenViewMembersInjector =
          FooterScreenView_MembersInjector.create(
              MembersInjectors.<FooterScreenView>noOp(), footerScreenPresenterProvider);

      this.playlistChooseScreenViewMembersInjector =
          PlaylistChooseScreenView_MembersInjector.create(
              bundleableRecyclerCoordinatorMembersInjector, provideFabClickActionProvider);
    }

    @Override
    public void inject(FooterPageScreenView view) {
      footerPageScreenViewMembersInjector.injectMembers(view);
    }
  }

  /**
   * Both fields start null and are checked only in build(). The setters may be called in any order
   * and any number of times, and the last value wins.
   */
  public static final class Builder {
    private PlaylistChooseScreenModule playlistChooseScreenModule;

    private MusicActivityComponent musicActivityComponent;

    private Builder() {}

    /**
     * The module is checked first. For example, a builder with only the parent component set fails
     * with "playlistChooseScreenModule must be set".
     */
    public PlaylistChooseScreenComponent build() {
      if (playlistChooseScreenModule == null) {
        throw new IllegalStateException("playlistChooseScreenModule must be set");
      }
      if (musicActivityComponent == null) {
        throw new IllegalStateException("musicActivityComponent must be set");
      }
      return new DaggerPlaylistChooseScreenComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException named after the parameter, and returns this
     * so calls can be chained.
     */
    public Builder playlistChooseScreenModule(
        PlaylistChooseScreenModule playlistChooseScreenModule) {
      if (playlistChooseScreenModule == null) {
        throw new NullPointerException("playlistChooseScreenModule");
      }
      this.playlistChooseScreenModule = playlistChooseScreenModule;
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
