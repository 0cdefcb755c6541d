/*
 * Assembles the object graph for the folders gallery screen by combining a screen module with a
 * parent activity component, then injects that graph into the recycler list view and its
 * coordinator. A caller gets a Builder, sets both dependencies, and calls build(), which runs
 * initialize() once to wire every provider. Parent-owned objects are fetched lazily through small
 * adapter providers, while screen-level objects are built by module factories. One
 * BundleablePresenter is cached per component instance and shared by the list view, the
 * coordinator, every adapter, and presenter(). Providers never change after initialize(), so the
 * inject and accessor methods only read fields.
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
 * Implements FoldersScreenComponent. Instances come only from Builder.build(), because the
 * constructor is private and expects a validated builder.
 */
public final class DaggerFoldersScreenComponent implements FoldersScreenComponent {
  /**
   * Fills the fields of a BundleableRecyclerList. The RecyclerListFrame supertype is given a no-op
   * injector, so it gets nothing here.
   */
  private MembersInjector<BundleableRecyclerList> bundleableRecyclerListMembersInjector;
  private MembersInjector<BundleableRecyclerCoordinator>
      bundleableRecyclerCoordinatorMembersInjector;
  private Provider<PlaybackController> playbackControllerProvider;
  private Provider<AppPreferences> appPreferencesProvider;
  /**
   * Wrapped in ScopedProvider, which caches the first result. Each get() on this component
   * therefore returns the same presenter.
   */
  private Provider<BundleablePresenter> bundleablePresenterProvider;
  private Provider<ArtworkRequestManager> artworkRequestorProvider;
  private Provider<Context> appContextProvider;
  private Provider<BundleableLoader> bundleableLoaderProvider;
  private Provider<FragmentManagerOwner> fragmentnManagerOwnerProvider;
  private Provider<ItemClickListener> provideItemClickListenerProvider;
  private Provider<Uri> provideLoaderUriProvider;
  private Provider<ActivityResultsController> activityResultsControllerProvider;
  private Provider<MenuHandler> provideMenuHandlerProvider;
  private Provider<BundleablePresenterConfig> providePresenterConfigProvider;
  private Provider<ActionModePresenter> actionModePresenterProvider;
  private Provider<IndexClient> indexClientProvider;
  private Provider<DialogPresenter> dialogPresenterProvider;
  private Provider<BundleableRecyclerAdapter> bundleableRecyclerAdapterProvider;
  private Provider<ToolbarOwner> toolbarOwnerProvider;

  /**
   * The assert only runs when assertions are enabled. build() has already rejected a builder that
   * lacks either dependency, so initialize() can read both fields.
   */
  private DaggerFoldersScreenComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each factory keeps the provider references it receives when it is created. A
   * provider must be assigned before any later factory uses it; otherwise that factory would keep
   * a null. For example, bundleableLoaderProvider is created after appContextProvider for this
   * reason.
   */
  private void initialize(final Builder builder) {  
    // Each anonymous Factory copies the parent component when it is created, then calls the parent
    // on every get() without caching. A null result from the parent becomes a NullPointerException
    // instead of spreading into the graph.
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
    // Not scoped, so no loader is cached here. It needs only the application Context, which comes
    // from the parent component.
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
    // The click listener is scoped, so it is built once from the module and the parent's
    // FragmentManagerOwner, then reused.
    this.provideItemClickListenerProvider =
        ScopedProvider.create(
            FoldersScreenModule_ProvideItemClickListenerFactory.create(
                builder.foldersScreenModule, fragmentnManagerOwnerProvider));
    // Left unscoped: each get() asks the module again for the loader Uri. Both the menu handler
    // and the presenter read it.
    this.provideLoaderUriProvider =
        FoldersScreenModule_ProvideLoaderUriFactory.create(builder.foldersScreenModule);
    this.activityResultsControllerProvider =
        new Factory<ActivityResultsController>() {
          private final MusicActivityComponent musicActivityComponent =
              builder.musicActivityComponent;

          @Override
          public ActivityResultsController get() {
            ActivityResultsController provided =
                musicActivityComponent.activityResultsController();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    // Needs the loader Uri and the parent's ActivityResultsController; the single instance is
    // cached.
    this.provideMenuHandlerProvider =
        ScopedProvider.create(
            FoldersScreenModule_ProvideMenuHandlerFactory.create(
                builder.foldersScreenModule,
                provideLoaderUriProvider,
                activityResultsControllerProvider));
    // Combines the cached click listener and menu handler into one cached config, which the
    // presenter then uses.
    this.providePresenterConfigProvider =
        ScopedProvider.create(
            FoldersScreenModule_ProvidePresenterConfigFactory.create(
                builder.foldersScreenModule,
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
    // Draws its inputs from three sources. The parent supplies preferences, artwork, fragment
    // manager, action mode, playback, index and dialogs; the module supplies the config and Uri;
    // this component supplies the loader. The no-op members injector means nothing is injected
    // after construction.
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
    // Not wrapped in ScopedProvider, so this component does no caching for adapters. Every adapter
    // still receives the same scoped presenter.
    this.bundleableRecyclerAdapterProvider =
        BundleableRecyclerAdapter_Factory.create(
            MembersInjectors.<BundleableRecyclerAdapter>noOp(), bundleablePresenterProvider);
    // Gives each list view the shared presenter and an adapter from
    // bundleableRecyclerAdapterProvider.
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
    // Like the list injector, but it also supplies the parent's ToolbarOwner. Its
    // RecyclerListCoordinator supertype gets a no-op injector.
    this.bundleableRecyclerCoordinatorMembersInjector =
        BundleableRecyclerCoordinator_MembersInjector.create(
            MembersInjectors.<org.talsario.common.ui.recycler.RecyclerListCoordinator>noOp(),
            bundleablePresenterProvider,
            bundleableRecyclerAdapterProvider,
            toolbarOwnerProvider);
  }

  @Override
  public void inject(BundleableRecyclerList view) {  
    // Sets the injectable fields of the given view from the providers wired in initialize().
    bundleableRecyclerListMembersInjector.injectMembers(view);
  }

  @Override
  public void inject(BundleableRecyclerCoordinator fragment) {  
    bundleableRecyclerCoordinatorMembersInjector.injectMembers(fragment);
  }

  @Override
  public PlaybackController playbackController() {  
    // Passes the call through to the parent component on every call, failing with
    // NullPointerException if the parent returns null.
    return playbackControllerProvider.get();
  }

  @Override
  public AppPreferences appPreferences() {  
    return appPreferencesProvider.get();
  }

  @Override
  public BundleablePresenter presenter() {  
    // Returns the cached presenter, so repeated calls give the same instance the views were
    // injected with.
    return bundleablePresenterProvider.get();
  }

  /**
   * Collects the two required inputs. The setters may be called in any order, and calling a setter
   * again replaces the earlier value.
   */
  public static final class Builder {
    private MusicActivityComponent musicActivityComponent;
    private FoldersScreenModule foldersScreenModule;
    
    private Builder() {  
    }
    
    /**
     * Checks the module first, then the parent component; a builder missing both reports the
     * module. Each call creates a new component with its own cached presenter.
     */
    public FoldersScreenComponent build() {  
      if (foldersScreenModule == null) {
        throw new IllegalStateException("foldersScreenModule must be set");
      }
      if (musicActivityComponent == null) {
        throw new IllegalStateException("musicActivityComponent must be set");
      }
      return new DaggerFoldersScreenComponent(this);
    }
    
    /**
     * Rejects null at once, so a failure shows up at the setter instead of later in build().
     */
    public Builder foldersScreenModule(FoldersScreenModule foldersScreenModule) {  
      if (foldersScreenModule == null) {
        throw new NullPointerException("foldersScreenModule");
      }
      this.foldersScreenModule = foldersScreenModule;
      return this;
    }
    
    /**
     * The value is read when initialize() runs. Later changes to this builder do not affect a
     * component that is already built.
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
