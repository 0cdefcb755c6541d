/*
 * Assembles the playlists screen's object graph from a PlaylistsScreenModule and the activity's
 * MusicActivityComponent. A caller sets both on the Builder, and build() rejects a missing one
 * before the constructor runs initialize. initialize wires every provider once, in dependency
 * order. The two inject methods then fill a BundleableRecyclerList or a
 * BundleableRecyclerCoordinator from those providers, and the accessor methods hand out the
 * presenter, the playback controller and the preferences. All views and callers of one instance
 * share its scoped presenter, click listener, menu handler and config.
 */
package org.talsario.music.ui3.playlist;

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
 * Object graph for the playlists screen. Activity-level objects are fetched from
 * MusicActivityComponent on each request. Screen-level objects come from PlaylistsScreenModule, and
 * the scoped ones live as long as this component instance.
 */
public final class DaggerPlaylistsScreenComponent implements PlaylistsScreenComponent {
  /**
   * Each provider field is set once in initialize and never reassigned; later providers, the
   * inject methods and the accessors read them.
   */
  private Provider<ArtworkRequestManager> artworkRequestorProvider;
  private Provider<AppPreferences> appPreferencesProvider;
  private Provider<Context> appContextProvider;
  private Provider<BundleableLoader> bundleableLoaderProvider;
  private Provider<FragmentManagerOwner> fragmentnManagerOwnerProvider;
  private Provider<ActivityResultsController> activityResultsControllerProvider;
  private Provider<ItemClickListener> provideItemClickListenerProvider;
  private Provider<Uri> provideLoaderUriProvider;
  private Provider<MenuHandler> provideMenuHandlerProvider;
  private Provider<BundleablePresenterConfig> providePresenterConfigProvider;
  private Provider<ActionModePresenter> actionModePresenterProvider;
  private Provider<PlaybackController> playbackControllerProvider;
  private Provider<IndexClient> indexClientProvider;
  private Provider<DialogPresenter> dialogPresenterProvider;
  private Provider<BundleablePresenter> bundleablePresenterProvider;
  private Provider<BundleableRecyclerAdapter> bundleableRecyclerAdapterProvider;
  private MembersInjector<BundleableRecyclerList> bundleableRecyclerListMembersInjector;
  private Provider<ToolbarOwner> toolbarOwnerProvider;
  private MembersInjector<BundleableRecyclerCoordinator> bundleableRecyclerCoordinatorMembersInjector;

  /**
   * The constructor is private, so an instance comes only from Builder.build, which has already
   * checked both inputs; the assert runs only when assertions are enabled.
   */
  private DaggerPlaylistsScreenComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: a provider passed to a factory is read from its field at that moment. Creating
   * the presenter before, for example, dialogPresenterProvider would hand the factory null, and
   * get() would fail later instead of here.
   */
  private void initialize(final Builder builder) {  
    // Each anonymous factory copies the activity component from the builder into its own field, so
    // later builder calls do not affect it.
    this.appPreferencesProvider = new Factory<AppPreferences>() {
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;

      @Override
      public AppPreferences get() {  
        // Nothing is cached: every get() asks the activity component again, and a null answer
        // becomes a NullPointerException instead of a null dependency.
        AppPreferences provided = musicActivityComponent.appPreferences();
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
    // The loader is not wrapped in ScopedProvider here. It is only asked for while building the
    // scoped presenter, so that is one request per component.
    this.bundleableLoaderProvider = BundleableLoader_Factory.create(MembersInjectors.<BundleableLoader>noOp(), appContextProvider);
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
    // ScopedProvider keeps the first object get() returns and gives it back on every later call.
    // The click listener is built once per component from the activity's results controller.
    this.provideItemClickListenerProvider = ScopedProvider.create(PlaylistsScreenModule_ProvideItemClickListenerFactory.create(builder.playlistsScreenModule, activityResultsControllerProvider));
    // This provider is not scoped, so each get() goes back to the module.
    this.provideLoaderUriProvider = PlaylistsScreenModule_ProvideLoaderUriFactory.create(builder.playlistsScreenModule);
    // The menu handler factory receives both the loader Uri provider and the results controller;
    // the result is kept for the component's life.
    this.provideMenuHandlerProvider = ScopedProvider.create(PlaylistsScreenModule_ProvideMenuHandlerFactory.create(builder.playlistsScreenModule, provideLoaderUriProvider, activityResultsControllerProvider));
    // The config is built from the scoped listener and menu handler providers, so it holds the
    // same two objects the component keeps.
    this.providePresenterConfigProvider = ScopedProvider.create(PlaylistsScreenModule_ProvidePresenterConfigFactory.create(builder.playlistsScreenModule, provideItemClickListenerProvider, provideMenuHandlerProvider));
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
    // There is one presenter per component. The list, the coordinator, every adapter and
    // presenter() all get this instance; for example, inject(list) followed by inject(coordinator)
    // gives both the same presenter. It needs ten providers, so all of them must already be set
    // above.
    this.bundleablePresenterProvider = ScopedProvider.create(BundleablePresenter_Factory.create(MembersInjectors.<BundleablePresenter>noOp(), appPreferencesProvider, artworkRequestorProvider, bundleableLoaderProvider, fragmentnManagerOwnerProvider, providePresenterConfigProvider, provideLoaderUriProvider, actionModePresenterProvider, playbackControllerProvider, indexClientProvider, dialogPresenterProvider));
    // The adapter is not scoped in this component, so each injection asks the factory again; every
    // adapter is built on the one shared presenter.
    this.bundleableRecyclerAdapterProvider = BundleableRecyclerAdapter_Factory.create(MembersInjectors.<BundleableRecyclerAdapter>noOp(), bundleablePresenterProvider);
    // The supertype RecyclerListFrame gets a no-op injector, so only the list's own presenter and
    // adapter fields are filled.
    this.bundleableRecyclerListMembersInjector = BundleableRecyclerList_MembersInjector.create(MembersInjectors.<org.talsario.common.ui.recycler.RecyclerListFrame>noOp(), bundleablePresenterProvider, bundleableRecyclerAdapterProvider);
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
    // The coordinator also gets the activity's toolbar owner, besides the same presenter and an
    // adapter from the unscoped provider.
    this.bundleableRecyclerCoordinatorMembersInjector = BundleableRecyclerCoordinator_MembersInjector.create(MembersInjectors.<org.talsario.common.ui.recycler.RecyclerListCoordinator>noOp(), bundleablePresenterProvider, bundleableRecyclerAdapterProvider, toolbarOwnerProvider);
  }

  /**
   * The view must be attached to a scope that holds this component. Fields already set on the view
   * are overwritten.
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
   * Each call is forwarded to the activity component through the unscoped provider, so it returns
   * whatever that component gives at the time.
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
   * Returns the same scoped presenter that the inject methods place into views.
   */
  @Override
  public BundleablePresenter presenter() {  
    return bundleablePresenterProvider.get();
  }

  public static final class Builder {
    private PlaylistsScreenModule playlistsScreenModule;
    private MusicActivityComponent musicActivityComponent;
  
    private Builder() {  
    }
  
    /**
     * Both inputs are required: a missing one throws IllegalStateException naming it, and no
     * component is made.
     */
    public PlaylistsScreenComponent build() {  
      if (playlistsScreenModule == null) {
        throw new IllegalStateException("playlistsScreenModule must be set");
      }
      if (musicActivityComponent == null) {
        throw new IllegalStateException("musicActivityComponent must be set");
      }
      return new DaggerPlaylistsScreenComponent(this);
    }
  
    /**
     * A null module is rejected at once with a NullPointerException. Calling this twice keeps the
     * last module.
     */
    public Builder playlistsScreenModule(PlaylistsScreenModule playlistsScreenModule) {  
      if (playlistsScreenModule == null) {
        throw new NullPointerException("playlistsScreenModule");
      }
      this.playlistsScreenModule = playlistsScreenModule;
      return this;
    }
  
    /**
     * A null activity component is rejected here, so the null checks in build() only catch a
     * setter that was never called.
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
