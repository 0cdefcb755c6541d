/*
 * Assembles the dependencies of the artists screen. Its builder requires an ArtistsScreenModule
 * and the parent MusicActivityComponent; build() checks both and runs initialize once to connect
 * every provider. Playback, preferences, artwork, dialogs, the index client and the toolbar owner
 * are read through from the parent whenever asked. The module provides the loader Uri, click
 * listener, menu handler and presenter config. These feed a single cached BundleablePresenter,
 * shared by the recycler adapter, the list and coordinator injectors and presenter().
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

public final class DaggerArtistsScreenComponent implements ArtistsScreenComponent {
  /**
   * Each field is set only in initialize, which runs once from the constructor.
   */
  private Provider<ArtworkRequestManager> artworkRequestorProvider;
  private Provider<AppPreferences> appPreferencesProvider;
  private Provider<Context> appContextProvider;
  private Provider<BundleableLoader> bundleableLoaderProvider;
  private Provider<FragmentManagerOwner> fragmentnManagerOwnerProvider;
  private Provider<ActivityResultsController> activityResultsControllerProvider;
  private Provider<ItemClickListener> provideItemClickListenerProvider;
  /**
   * Left unscoped, so the module's Uri method runs on each get instead of being remembered.
   */
  private Provider<Uri> provideLoaderUriProvider;
  private Provider<MenuHandler> provideMenuHandlerProvider;
  private Provider<BundleablePresenterConfig> providePresenterConfigProvider;
  private Provider<ActionModePresenter> actionModePresenterProvider;
  private Provider<PlaybackController> playbackControllerProvider;
  private Provider<IndexClient> indexClientProvider;
  private Provider<DialogPresenter> dialogPresenterProvider;
  /**
   * Held in a ScopedProvider, so every consumer within one component gets the same presenter
   * instance.
   */
  private Provider<BundleablePresenter> bundleablePresenterProvider;
  /**
   * Not wrapped in a cache here, so repeated gets are not reduced to one adapter; each one still
   * holds the shared presenter.
   */
  private Provider<BundleableRecyclerAdapter> bundleableRecyclerAdapterProvider;
  private MembersInjector<BundleableRecyclerList> bundleableRecyclerListMembersInjector;
  private Provider<ToolbarOwner> toolbarOwnerProvider;
  private MembersInjector<BundleableRecyclerCoordinator> bundleableRecyclerCoordinatorMembersInjector;

  /**
   * Only Builder.build calls this, after checking both inputs; the assert takes effect only when
   * assertions are enabled.
   */
  private DaggerArtistsScreenComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Both setters on the returned builder must be called before build(), or it throws
   * IllegalStateException.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Each factory keeps the provider references passed to it, so inputs are assigned before their
   * consumers. For instance, activityResultsControllerProvider precedes the click listener and
   * menu handler, and all ten presenter inputs come before bundleablePresenterProvider. Reordering
   * would pass a still-null field to a factory.
   */
  private void initialize(final Builder builder) {  
    // Asks the parent again on every get and throws NullPointerException if it returns null, so a
    // missing parent service fails where it is requested.
    this.appPreferencesProvider = new Factory<AppPreferences>() {
      // Captured when the factory is built, so changing the builder's parent after build() has no
      // effect on this component.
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
    // Built from the application Context alone, and the noOp injector adds no field injection
    // afterwards.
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
    // ScopedProvider returns the first listener it creates on every later get.
    this.provideItemClickListenerProvider = ScopedProvider.create(ArtistsScreenModule_ProvideItemClickListenerFactory.create(builder.artistsScreenModule, activityResultsControllerProvider));
    this.provideLoaderUriProvider = ArtistsScreenModule_ProvideLoaderUriFactory.create(builder.artistsScreenModule);
    this.provideMenuHandlerProvider = ScopedProvider.create(ArtistsScreenModule_ProvideMenuHandlerFactory.create(builder.artistsScreenModule, provideLoaderUriProvider, activityResultsControllerProvider));
    // Takes the cached listener and menu handler, so one of each per component reaches the
    // presenter.
    this.providePresenterConfigProvider = ScopedProvider.create(ArtistsScreenModule_ProvidePresenterConfigFactory.create(builder.artistsScreenModule, provideItemClickListenerProvider, provideMenuHandlerProvider));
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
    // Depends on ten providers; the first get from any path builds it, and all later gets return
    // the same object.
    this.bundleablePresenterProvider = ScopedProvider.create(BundleablePresenter_Factory.create(MembersInjectors.<BundleablePresenter>noOp(), appPreferencesProvider, artworkRequestorProvider, bundleableLoaderProvider, fragmentnManagerOwnerProvider, providePresenterConfigProvider, provideLoaderUriProvider, actionModePresenterProvider, playbackControllerProvider, indexClientProvider, dialogPresenterProvider));
    this.bundleableRecyclerAdapterProvider = BundleableRecyclerAdapter_Factory.create(MembersInjectors.<BundleableRecyclerAdapter>noOp(), bundleablePresenterProvider);
    // The RecyclerListFrame supertype step does nothing, so only the presenter and adapter fields
    // of this injector are set.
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
    // Adds the toolbar owner to what the list injector supplies; the RecyclerListCoordinator
    // supertype step is a no-op.
    this.bundleableRecyclerCoordinatorMembersInjector = BundleableRecyclerCoordinator_MembersInjector.create(MembersInjectors.<org.talsario.common.ui.recycler.RecyclerListCoordinator>noOp(), bundleablePresenterProvider, bundleableRecyclerAdapterProvider, toolbarOwnerProvider);
  }

  @Override
  public void inject(BundleableRecyclerList view) {  
    bundleableRecyclerListMembersInjector.injectMembers(view);
  }

  @Override
  public void inject(BundleableRecyclerCoordinator view) {  
    bundleableRecyclerCoordinatorMembersInjector.injectMembers(view);
  }

  @Override
  public PlaybackController playbackController() {  
    return playbackControllerProvider.get();
  }

  @Override
  public AppPreferences appPreferences() {  
    return appPreferencesProvider.get();
  }

  @Override
  public BundleablePresenter presenter() {  
    return bundleablePresenterProvider.get();
  }

  /**
   * Setters throw NullPointerException on a null argument; build() throws IllegalStateException
   * when an input was never set.
   */
  public static final class Builder {
    private ArtistsScreenModule artistsScreenModule;
    private MusicActivityComponent musicActivityComponent;
  
    private Builder() {  
    }
  
    /**
     * The module check comes first, so when both inputs are missing the message names
     * artistsScreenModule. Every call yields a separate component with its own presenter.
     */
    public ArtistsScreenComponent build() {  
      if (artistsScreenModule == null) {
        throw new IllegalStateException("artistsScreenModule must be set");
      }
      if (musicActivityComponent == null) {
        throw new IllegalStateException("musicActivityComponent must be set");
      }
      return new DaggerArtistsScreenComponent(this);
    }
  
    /**
     * Calling this again overwrites the earlier module; build() uses whatever is stored at that
     * moment.
     */
    public Builder artistsScreenModule(ArtistsScreenModule artistsScreenModule) {  
      if (artistsScreenModule == null) {
        throw new NullPointerException("artistsScreenModule");
      }
      this.artistsScreenModule = artistsScreenModule;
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
