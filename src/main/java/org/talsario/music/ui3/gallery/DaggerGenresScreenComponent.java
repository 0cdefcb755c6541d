/*
 * Builds the object graph for the genres gallery page on top of a MusicActivityComponent and
 * injects it into a BundleableRecyclerList view and a BundleableRecyclerCoordinator. Builder
 * collects the GenresScreenModule and the parent component, and build() checks both. The
 * constructor then runs initialize(), which creates every provider once, in dependency order.
 * Playback, preferences, dialogs, the toolbar and the other shared services are forwarded from the
 * parent component on each request. The genre-specific click listener, menu handler, presenter
 * config and the BundleablePresenter are cached per component instance by ScopedProvider. The
 * inject methods and the accessors read the same provider fields, so they share one presenter.
 */
package org.talsario.music.ui3.gallery;

import android.content.Context;
import android.net.Uri;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.ActionModePresenter;
import org.talsario.common.ui.mortar.ActivityResultsController;
import org.talsario.common.ui.mortar.DialogPresenter;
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

/**
 * Every field below is assigned once in initialize() and never reassigned, so a component instance
 * keeps one fixed graph for its lifetime.
 */
public final class DaggerGenresScreenComponent implements GenresScreenComponent {
  /**
   * Fills a coordinator's presenter, adapter and toolbar owner; it is built last because it needs
   * toolbarOwnerProvider as well as the presenter and adapter providers.
   */
  private MembersInjector<BundleableRecyclerCoordinator>
      bundleableRecyclerCoordinatorMembersInjector;

  private MembersInjector<BundleableRecyclerList> bundleableRecyclerListMembersInjector;

  /**
   * No ScopedProvider wraps this, so the component keeps no Uri; each get() goes back to the
   * module factory. Both the menu handler and the presenter are given this provider.
   */
  private Provider<Uri> provideLoaderUriProvider;

  private Provider<ActivityResultsController> activityResultsControllerProvider;

  private Provider<ItemClickListener> provideItemClickListenerProvider;

  private Provider<MenuHandler> provideMenuHandlerProvider;

  private Provider<BundleablePresenterConfig> providePresenterConfigProvider;

  private Provider<FragmentManagerOwner> fragmentnManagerOwnerProvider;

  private Provider<ArtworkRequestManager> artworkRequestorProvider;

  private Provider<Context> appContextProvider;

  private Provider<BundleableLoader> bundleableLoaderProvider;

  private Provider<ActionModePresenter> actionModePresenterProvider;

  private Provider<PlaybackController> playbackControllerProvider;

  private Provider<IndexClient> indexClientProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<DialogPresenter> dialogPresenterProvider;

  /**
   * Scoped: the first get() builds the presenter and later calls return that same instance, so
   * injected views and callers of presenter() share it.
   */
  private Provider<BundleablePresenter> bundleablePresenterProvider;

  /**
   * Unscoped, so this component does not hold an adapter itself; each request goes to
   * BundleableRecyclerAdapter_Factory.
   */
  private Provider<BundleableRecyclerAdapter> bundleableRecyclerAdapterProvider;

  private Provider<ToolbarOwner> toolbarOwnerProvider;

  /**
   * Private: instances come only from Builder.build(), which has already rejected missing inputs.
   * The assert only runs when assertions are enabled.
   */
  private DaggerGenresScreenComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory captures the Provider objects passed to it when it is
   * created, so a provider must be assigned before any factory that takes it; otherwise that
   * factory would be handed null. For example, appContextProvider is set before
   * bundleableLoaderProvider, and activityResultsControllerProvider before the click listener and
   * menu handler.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each bridge factory copies builder.musicActivityComponent into its own final field when
    // created, so later changes to the Builder do not reach this component.
    this.appPreferencesProvider =
        new Factory<AppPreferences>() {
          private final MusicActivityComponent musicActivityComponent =
              builder.musicActivityComponent;

          @Override
          public AppPreferences get() {
            // Nothing is cached: every get() calls the parent component again. A null result
            // becomes a NullPointerException at the point of request instead of being injected.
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

    // The no-op injector means no members of the loader are injected; the factory is given
    // appContextProvider, which must already be assigned above.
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

    // Created ahead of the click listener and menu handler because both genre factories below take
    // it.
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

    // On this screen the click listener factory receives activityResultsControllerProvider.
    // ScopedProvider keeps a single listener per component.
    this.provideItemClickListenerProvider =
        ScopedProvider.create(
            GenresScreenModule_ProvideItemClickListenerFactory.create(
                builder.genresScreenModule, activityResultsControllerProvider));

    this.provideLoaderUriProvider =
        GenresScreenModule_ProvideLoaderUriFactory.create(builder.genresScreenModule);

    this.provideMenuHandlerProvider =
        ScopedProvider.create(
            GenresScreenModule_ProvideMenuHandlerFactory.create(
                builder.genresScreenModule, provideLoaderUriProvider, activityResultsControllerProvider));

    // The config is built from the scoped listener and menu handler and is itself scoped, so the
    // presenter is handed one config made from those single instances.
    this.providePresenterConfigProvider =
        ScopedProvider.create(
            GenresScreenModule_ProvidePresenterConfigFactory.create(
                builder.genresScreenModule,
                provideItemClickListenerProvider,
                provideMenuHandlerProvider));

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

    // All ten dependency providers must exist by this point. Scoping the result makes this the one
    // presenter of the component.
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

    this.bundleableRecyclerAdapterProvider =
        BundleableRecyclerAdapter_Factory.create(
            MembersInjectors.<BundleableRecyclerAdapter>noOp(), bundleablePresenterProvider);

    // The no-op injector stands for the RecyclerListFrame supertype, so nothing extra is injected
    // for it. The list receives the presenter and adapter providers.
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

    // Receives the same presenter and adapter providers as the list plus the toolbar owner; the
    // RecyclerListCoordinator supertype again gets a no-op injector.
    this.bundleableRecyclerCoordinatorMembersInjector =
        BundleableRecyclerCoordinator_MembersInjector.create(
            MembersInjectors.<org.talsario.common.ui.recycler.RecyclerListCoordinator>noOp(),
            bundleablePresenterProvider,
            bundleableRecyclerAdapterProvider,
            toolbarOwnerProvider);
  }

  /**
   * Fills an existing view rather than creating one. The list and the coordinator injected by one
   * component both draw their presenter from the same scoped provider that presenter() reads.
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
   * Passes through to the parent component on every call, with the null check in the bridge
   * factory; no instance is kept here.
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
   * Returns the cached presenter; whichever comes first, this call or an injection that requests
   * it, triggers its construction.
   */
  @Override
  public BundleablePresenter presenter() {
    return bundleablePresenterProvider.get();
  }

  /**
   * Both inputs are mandatory. For example, builder().musicActivityComponent(c).build() throws
   * IllegalStateException "genresScreenModule must be set". Passing null to either setter fails at
   * once with NullPointerException.
   */
  public static final class Builder {
    private GenresScreenModule genresScreenModule;

    private MusicActivityComponent musicActivityComponent;

    private Builder() {}

    /**
     * Each call creates a new component with its own scoped instances, so building twice from one
     * Builder yields two separate presenters.
     */
    public GenresScreenComponent build() {
      if (genresScreenModule == null) {
        throw new IllegalStateException("genresScreenModule must be set");
      }
      if (musicActivityComponent == null) {
        throw new IllegalStateException("musicActivityComponent must be set");
      }
      return new DaggerGenresScreenComponent(this);
    }

    /**
     * Returns this for chaining; a second call replaces the earlier module.
     */
    public Builder genresScreenModule(GenresScreenModule genresScreenModule) {
      if (genresScreenModule == null) {
        throw new NullPointerException("genresScreenModule");
      }
      this.genresScreenModule = genresScreenModule;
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
