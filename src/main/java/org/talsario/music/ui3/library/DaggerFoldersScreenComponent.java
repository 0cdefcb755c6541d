/*
 * Wires the folders screen's object graph: the builder takes a FoldersScreenModule and a
 * MusicActivityComponent, and initialize turns them into providers that the later inject() and
 * accessor calls draw from. Objects owned by the activity component are fetched through small
 * adapters that ask the parent on every get() and reject null. Module-made objects and presenters
 * that need to be shared are wrapped in ScopedProvider, so one instance is kept per component.
 * Providers are built in dependency order, and each factory receives the provider fields assigned
 * before it. A nested footer-page component reuses these provider fields and adds its own
 * queue-item and presenter providers.
 */
package org.talsario.music.ui3.library;

import android.content.Context;
import android.net.Uri;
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

import rx.functions.Action2;

/**
 * Holds one provider or members injector per dependency; every field is set once in initialize
 * during construction and only read afterwards, so nothing here is usable before the constructor
 * returns.
 */
public final class DaggerFoldersScreenComponent implements FoldersScreenComponent {
  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<ArtworkRequestManager> artworkRequestorProvider;

  private Provider<Context> appContextProvider;

  private Provider<BundleableLoader> bundleableLoaderProvider;

  private Provider<FragmentManagerOwner> fragmentnManagerOwnerProvider;

  private Provider<ItemClickListener> provideItemClickListenerProvider;

  private Provider<Uri> provideLoaderUriProvider;

  private Provider<ActivityResultsController> activityResultsControllerProvider;

  private Provider<MenuHandler> provideMenuHandlerProvider;

  private Provider<Action2<Context, BundleablePresenter>> provideFabActionProvider;

  private Provider<BundleablePresenterConfig> providePresenterConfigProvider;

  private Provider<ActionModePresenter> actionModePresenterProvider;

  private Provider<PlaybackController> playbackControllerProvider;

  private Provider<IndexClient> indexClientProvider;

  private Provider<DialogPresenter> dialogPresenterProvider;

  private Provider<BundleablePresenter> bundleablePresenterProvider;

  private Provider<BundleableRecyclerAdapter> bundleableRecyclerAdapterProvider;

  private MembersInjector<BundleableRecyclerList> bundleableRecyclerListMembersInjector;

  private MembersInjector<BundleableRecyclerCoordinator> bundleableRecyclerCoordinatorMembersInjector;

  private Provider<ToolbarOwner> toolbarOwnerProvider;

  private Provider<FooterScreenPresenter> footerScreenPresenterProvider;

  private MembersInjector<FooterScreenView> footerScreenViewMembersInjector;

  private Provider<DrawerOwner> drawerOwnerProvider;

  /**
   * Only build() calls this, after it has checked both inputs, so the assert is a debug-time
   * check; with assertions off, a null builder would fail in initialize when the first adapter
   * reads builder.musicActivityComponent.
   */
  private DaggerFoldersScreenComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependency order: each create call captures the current value of the
   * provider fields it is given, so moving an assignment below one of its consumers would hand
   * that consumer null.
   */
  private void initialize(final Builder builder) {

    this.appPreferencesProvider =
        new Factory<AppPreferences>() {
          // Copied from the builder when the adapter is created, so later changes to the builder
          // do not reach this component.
          private final MusicActivityComponent musicActivityComponent =
              builder.musicActivityComponent;

          @Override
          public AppPreferences get() {
            // Each get() delegates to the parent with no caching; a null from the parent becomes a
            // NullPointerException here, not a failure later inside a consumer.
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

    // Not wrapped in ScopedProvider, so this component keeps no single loader instance; the loader
    // factory gets a no-op members injector and the app context adapter assigned just above.
    this.bundleableLoaderProvider =
        BundleableLoader_Factory.create(
            MembersInjectors.<BundleableLoader>noOp(), appContextProvider);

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

    // ScopedProvider keeps the first instance the module factory returns and hands it out on every
    // later get(), so there is one click listener per component.
    this.provideItemClickListenerProvider =
        ScopedProvider.create(
            FoldersScreenModule_ProvideItemClickListenerFactory.create(
                builder.foldersScreenModule));

    // Not scoped: each get() goes back to the module, so the menu handler and the presenter each
    // receive a Uri obtained when they themselves are created.
    this.provideLoaderUriProvider =
        FoldersScreenModule_ProvideLoaderUriFactory.create(builder.foldersScreenModule);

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

    // Depends on the Uri provider and the activity-results adapter, both assigned above; the
    // scoped wrapper means one menu handler per component.
    this.provideMenuHandlerProvider =
        ScopedProvider.create(
            FoldersScreenModule_ProvideMenuHandlerFactory.create(
                builder.foldersScreenModule,
                provideLoaderUriProvider,
                activityResultsControllerProvider));

    this.provideFabActionProvider =
        FoldersScreenModule_ProvideFabActionFactory.create(builder.foldersScreenModule);

    // Scoped, and built from the scoped click listener and menu handler plus the unscoped FAB
    // action, so the config is created once, on first use, and reused after that.
    this.providePresenterConfigProvider =
        ScopedProvider.create(
            FoldersScreenModule_ProvidePresenterConfigFactory.create(
                builder.foldersScreenModule,
                provideItemClickListenerProvider,
                provideMenuHandlerProvider,
                provideFabActionProvider));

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

    // Central shared object: because it is scoped, presenter(), both injected recycler views, the
    // adapter provider and the nested footer-page component all get the same BundleablePresenter
    // from this component. It draws on ten providers, all assigned above, and is created lazily on
    // the first get().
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

    // The adapter provider is unscoped, but every adapter it yields is handed the one scoped
    // presenter.
    this.bundleableRecyclerAdapterProvider =
        BundleableRecyclerAdapter_Factory.create(
            MembersInjectors.<BundleableRecyclerAdapter>noOp(), bundleablePresenterProvider);

    // The supertype injector is a no-op, so only the presenter and adapter providers given here
    // feed the list's injected members.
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

    // Same inputs as the list injector plus toolbarOwnerProvider, which is why that adapter has to
    // be assigned just before this.
    this.bundleableRecyclerCoordinatorMembersInjector =
        BundleableRecyclerCoordinator_MembersInjector.create(
            MembersInjectors.<org.talsario.common.ui.recycler.RecyclerListCoordinator>noOp(),
            bundleablePresenterProvider,
            bundleableRecyclerAdapterProvider,
            toolbarOwnerProvider);

    // Scoped footer presenter built from the app context, playback controller and preferences;
    // this component's FooterScreenView injection and the nested component's injector both read
    // this same provider.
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

    // Only the nested footer-page component reads this. That component is created after
    // construction, by which time the field is already set.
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

  /**
   * Fills the members of a view that already exists; several views can pass through here, and each
   * receives the same scoped presenter.
   */
  @Override
  public void inject(BundleableRecyclerList view) {
    bundleableRecyclerListMembersInjector.injectMembers(view);
  }

  @Override
  public void inject(BundleableRecyclerCoordinator view) {
    bundleableRecyclerCoordinatorMembersInjector.injectMembers(view);
  }

  /**
   * playbackController() and appPreferences() ask the parent component on each call, while
   * presenter() returns the single scoped instance.
   */
  @Override
  public PlaybackController playbackController() {
    return playbackControllerProvider.get();
  }

  @Override
  public AppPreferences appPreferences() {
    return appPreferencesProvider.get();
  }

  @Override
  public org.talsario.music.ui3.common.BundleablePresenter presenter() {
    return bundleablePresenterProvider.get();
  }

  @Override
  public void inject(FooterScreenView view) {
    footerScreenViewMembersInjector.injectMembers(view);
  }

  /**
   * Each call builds a new nested component, so each one gets its own scoped footer-page presenter
   * while sharing this component's providers.
   */
  @Override
  public FooterPageScreenComponent footerPageScreenComponent(
      FooterPageScreenModule footerPageScreenModule) {
    return new FooterPageScreenComponentImpl(footerPageScreenModule);
  }

  /**
   * Both setters reject null at once and build() rejects a missing module or parent, so a built
   * component always has both inputs; a setter called twice before build() keeps the last value.
   */
  public static final class Builder {
    private FoldersScreenModule foldersScreenModule;

    private MusicActivityComponent musicActivityComponent;

    private Builder() {}

    public FoldersScreenComponent build() {
      if (foldersScreenModule == null) {
        throw new IllegalStateException("foldersScreenModule must be set");
      }
      if (musicActivityComponent == null) {
        throw new IllegalStateException("musicActivityComponent must be set");
      }
      return new DaggerFoldersScreenComponent(this);
    }

    public Builder foldersScreenModule(FoldersScreenModule foldersScreenModule) {
      if (foldersScreenModule == null) {
        throw new NullPointerException("foldersScreenModule");
      }
      this.foldersScreenModule = foldersScreenModule;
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
   * A non-static inner class: it reads the enclosing component's provider fields through
   * DaggerFoldersScreenComponent.this, so its shared objects are the outer component's scoped
   * instances.
   */
  private final class FooterPageScreenComponentImpl implements FooterPageScreenComponent {
    private final FooterPageScreenModule footerPageScreenModule;

    private Provider<MediaSessionCompat.QueueItem> provideQueueItemProvider;

    private Provider<FooterPageScreenPresenter> footerPageScreenPresenterProvider;

    private MembersInjector<FooterPageScreenView> footerPageScreenViewMembersInjector;

    private MembersInjector<BundleableRecyclerList> bundleableRecyclerListMembersInjector;

    private MembersInjector<BundleableRecyclerCoordinator>
        bundleableRecyclerCoordinatorMembersInjector;

    private MembersInjector<FooterScreenView> footerScreenViewMembersInjector;

    /**
     * A null module is rejected with a NullPointerException that has no message, before initialize
     * reads the field.
     */
    private FooterPageScreenComponentImpl(FooterPageScreenModule footerPageScreenModule) {
      if (footerPageScreenModule == null) {
        throw new NullPointerException();
      }
      this.footerPageScreenModule = footerPageScreenModule;
      initialize();
    }

    private void initialize() {

      // Unscoped: each get() asks this nested component's own FooterPageScreenModule for the queue
      // item.
      this.provideQueueItemProvider =
          FooterPageScreenModule_ProvideQueueItemFactory.create(footerPageScreenModule);

      // Scoped per nested component instance, and mixes the outer artwork, preferences, playback
      // and drawer providers with the local queue-item provider.
      this.footerPageScreenPresenterProvider =
          ScopedProvider.create(
              FooterPageScreenPresenter_Factory.create(
                  MembersInjectors.<FooterPageScreenPresenter>noOp(),
                  DaggerFoldersScreenComponent.this.artworkRequestorProvider,
                  provideQueueItemProvider,
                  DaggerFoldersScreenComponent.this.appPreferencesProvider,
                  DaggerFoldersScreenComponent.this.playbackControllerProvider,
                  DaggerFoldersScreenComponent.this.drawerOwnerProvider));

      this.footerPageScreenViewMembersInjector =
          FooterPageScreenView_MembersInjector.create(
              MembersInjectors.<FooterPageScreenView>noOp(), footerPageScreenPresenterProvider);

      this.bundleableRecyclerListMembersInjector =
          BundleableRecyclerList_MembersInjector.create(
              MembersInjectors.<org.talsario.common.ui.recycler.RecyclerListFrame>noOp(),
              DaggerFoldersScreenComponent.this.bundleablePresenterProvider,
              DaggerFoldersScreenComponent.this.bundleableRecyclerAdapterProvider);

      this.bundleableRecyclerCoordinatorMembersInjector =
          BundleableRecyclerCoordinator_MembersInjector.create(
              MembersInjectors.<org.talsario.common.ui.recycler.RecyclerListCoordinator>noOp(),
              DaggerFoldersScreenComponent.this.bundleablePresenterProvider,
              DaggerFoldersScreenComponent.this.bundleableRecyclerAdapterProvider,
              DaggerFoldersScreenComponent.this.toolbarOwnerProvider);

      // footerScreenPresenterProvider here is the outer field, so this injector yields the same
      // footer presenter as the outer inject(FooterScreenView).
      this.footerScreenViewMembersInjector =
          FooterScreenView_MembersInjector.create(
              MembersInjectors.<FooterScreenView>noOp(), footerScreenPresenterProvider);
    }

    /**
     * The footer-page view gets the presenter scoped to this nested instance, not one shared
     * across nested components.
     */
    @Override
    public void inject(FooterPageScreenView view) {
      footerPageScreenViewMembersInjector.injectMembers(view);
    }
  }
}
