/*
 * Builds the object graph for the artist details screen from an ArtistDetailsScreenModule and a
 * parent MusicActivityComponent, then hands out objects and fills the injected fields of views.
 * The Builder must receive both before build(), and the constructor runs initialize() once.
 * initialize() creates every provider and members injector in dependency order, so each provider
 * exists before a later one captures it. Objects owned by the parent are reached through small
 * Factory wrappers that call the parent on each get() and reject null. Screen-level objects such
 * as the presenter are wrapped in ScopedProvider, so one instance is shared by every view injected
 * from this component.
 */
package org.talsario.music.ui3.profile;

import android.content.Context;
import android.net.Uri;
import android.support.v4.media.session.MediaSessionCompat;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import java.util.List;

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
import org.talsario.music.model.ArtInfo;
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

public final class DaggerArtistDetailsScreenComponent implements ArtistDetailsScreenComponent {
  /**
   * Each provider and injector field is assigned once in initialize() and never reassigned, so any
   * instance a scoped provider caches lives as long as this component does.
   */
  private Provider<ItemClickListener> provideItemClickListenerProvider;
  private Provider<Uri> provideLoaderUriProvider;
  private Provider<MenuHandler> provideMenuHandlerProvider;
  private Provider<BundleablePresenterConfig> providePresenterConfigProvider;
  private Provider<AppPreferences> appPreferencesProvider;
  private Provider<ArtworkRequestManager> artworkRequestorProvider;
  private Provider<Context> appContextProvider;
  private Provider<BundleableLoader> bundleableLoaderProvider;
  private Provider<FragmentManagerOwner> fragmentnManagerOwnerProvider;
  private Provider<ActivityResultsController> activityResultsControllerProvider;
  private Provider<ActionModePresenter> actionModePresenterProvider;
  private Provider<PlaybackController> playbackControllerProvider;
  private Provider<IndexClient> indexClientProvider;
  private Provider<DialogPresenter> dialogPresenterProvider;
  private Provider<BundleablePresenter> bundleablePresenterProvider;
  private Provider<BundleableRecyclerAdapter> bundleableRecyclerAdapterProvider;
  private MembersInjector<BundleableRecyclerList> bundleableRecyclerListMembersInjector;
  private Provider<ToolbarOwner> toolbarOwnerProvider;
  private MembersInjector<BundleableRecyclerCoordinator> bundleableRecyclerCoordinatorMembersInjector;
  private Provider<FooterScreenPresenter> footerScreenPresenterProvider;
  private MembersInjector<FooterScreenView> footerScreenViewMembersInjector;
  private Provider<List<ArtInfo>> provideHeroArtinfosProvider;
  private Provider<ProfileHeroViewPresenter> profileHeroViewPresenterProvider;
  private MembersInjector<ProfileHeroView> profileHeroViewMembersInjector;
  private Provider<Boolean> provideWantMultiHerosProvider;
  private Provider<String> provideProfileTitleProvider;
  private Provider<String> provideProfileSubTitleProvider;
  private MembersInjector<ProfileView2Portrait> profileView2PortraitMembersInjector;
  private MembersInjector<ProfileView2Land> profileView2LandMembersInjector;
  private Provider<DrawerOwner> drawerOwnerProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked both inputs;
   * the assert has effect only when Java assertions are enabled.
   */
  private DaggerArtistDetailsScreenComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call captures the provider objects passed to it at that moment. A
   * provider must therefore be assigned before any later line that passes it along; for example,
   * moving the appContextProvider assignment below bundleableLoaderProvider would hand a null
   * field to the loader factory.
   */
  private void initialize(final Builder builder) {
    // Plain Factory wrapper with no caching: every get() asks the parent component again, so
    // whatever lifetime the parent gives its AppPreferences is kept. The parent reference is
    // copied into a final field when the wrapper is created, so later changes to the Builder do
    // not reach it.
    this.appPreferencesProvider = new Factory<AppPreferences>(){
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;
      @Override public AppPreferences get() {
        AppPreferences provided = musicActivityComponent.appPreferences();
        // A null from the parent becomes an immediate NullPointerException here, instead of
        // flowing into a constructor or field where it would fail later and further from its
        // cause.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.artworkRequestorProvider = new Factory<ArtworkRequestManager>(){
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;
      @Override public ArtworkRequestManager get() {
        ArtworkRequestManager provided = musicActivityComponent.artworkRequestor();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.appContextProvider = new Factory<Context>(){
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;
      @Override public Context get() {
        Context provided = musicActivityComponent.appContext();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Unscoped, so every get() builds a new BundleableLoader from the application context; noOp()
    // supplies an injector with no supertype members to fill.
    this.bundleableLoaderProvider = BundleableLoader_Factory.create(MembersInjectors.noOp(), appContextProvider);
    this.fragmentnManagerOwnerProvider = new Factory<FragmentManagerOwner>(){
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;
      @Override public FragmentManagerOwner get() {
        FragmentManagerOwner provided = musicActivityComponent.fragmentnManagerOwner();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.activityResultsControllerProvider = new Factory<ActivityResultsController>(){
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;
      @Override public ActivityResultsController get() {
        ActivityResultsController provided = musicActivityComponent.activityResultsController();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // ScopedProvider keeps the first value the module factory returns. As a result, the click
    // listener, the menu handler and the presenter config below are each made once per component
    // and then shared.
    this.provideItemClickListenerProvider = ScopedProvider.create(ArtistDetailsScreenModule_ProvideItemClickListenerFactory.create(builder.artistDetailsScreenModule, activityResultsControllerProvider));
    // Not scoped, so the module method runs again on each get(); the menu handler and the
    // presenter both read the URI through this same provider.
    this.provideLoaderUriProvider = ArtistDetailsScreenModule_ProvideLoaderUriFactory.create(builder.artistDetailsScreenModule);
    this.provideMenuHandlerProvider = ScopedProvider.create(ArtistDetailsScreenModule_ProvideMenuHandlerFactory.create(builder.artistDetailsScreenModule, provideLoaderUriProvider, activityResultsControllerProvider));
    // The config is built from the two scoped providers above, so it holds the very listener and
    // menu handler instances that every other consumer of this component sees.
    this.providePresenterConfigProvider = ScopedProvider.create(ArtistDetailsScreenModule_ProvidePresenterConfigFactory.create(builder.artistDetailsScreenModule, provideItemClickListenerProvider, provideMenuHandlerProvider));
    this.actionModePresenterProvider = new Factory<ActionModePresenter>(){
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;
      @Override public ActionModePresenter get() {
        ActionModePresenter provided = musicActivityComponent.actionModePresenter();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.playbackControllerProvider = new Factory<PlaybackController>(){
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;
      @Override public PlaybackController get() {
        PlaybackController provided = musicActivityComponent.playbackController();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.indexClientProvider = new Factory<IndexClient>(){
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;
      @Override public IndexClient get() {
        IndexClient provided = musicActivityComponent.indexClient();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.dialogPresenterProvider = new Factory<DialogPresenter>(){
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;
      @Override public DialogPresenter get() {
        DialogPresenter provided = musicActivityComponent.dialogPresenter();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // The central shared object. It is scoped, so presenter(), the list and coordinator injectors,
    // the adapter factory and both profile view injectors all receive the same
    // BundleablePresenter. Its first get() pulls all ten dependencies, including a new
    // BundleableLoader and the parent's objects through the wrappers above.
    this.bundleablePresenterProvider = ScopedProvider.create(BundleablePresenter_Factory.create(MembersInjectors.noOp(), appPreferencesProvider, artworkRequestorProvider, bundleableLoaderProvider, fragmentnManagerOwnerProvider, providePresenterConfigProvider, provideLoaderUriProvider, actionModePresenterProvider, playbackControllerProvider, indexClientProvider, dialogPresenterProvider));
    // Unscoped: each get() makes a new adapter bound to the one shared presenter, so every
    // injection that asks for an adapter receives its own adapter over the same data source.
    this.bundleableRecyclerAdapterProvider = BundleableRecyclerAdapter_Factory.create(MembersInjectors.noOp(), bundleablePresenterProvider);
    // Fills a BundleableRecyclerList with the shared presenter and a fresh adapter from the
    // unscoped adapter provider.
    this.bundleableRecyclerListMembersInjector = BundleableRecyclerList_MembersInjector.create(MembersInjectors.noOp(), bundleablePresenterProvider, bundleableRecyclerAdapterProvider);
    this.toolbarOwnerProvider = new Factory<ToolbarOwner>(){
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;
      @Override public ToolbarOwner get() {
        ToolbarOwner provided = musicActivityComponent.toolbarOwner();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Differs from the list injector only by also supplying the parent's ToolbarOwner.
    this.bundleableRecyclerCoordinatorMembersInjector = BundleableRecyclerCoordinator_MembersInjector.create(MembersInjectors.noOp(), bundleablePresenterProvider, bundleableRecyclerAdapterProvider, toolbarOwnerProvider);
    // Scoped, so every FooterScreenView injected from this component shares one
    // FooterScreenPresenter built from the app context, playback controller and preferences.
    this.footerScreenPresenterProvider = ScopedProvider.create(FooterScreenPresenter_Factory.create(MembersInjectors.noOp(), appContextProvider, playbackControllerProvider, appPreferencesProvider));
    this.footerScreenViewMembersInjector = FooterScreenView_MembersInjector.create(MembersInjectors.noOp(), footerScreenPresenterProvider);
    // Unscoped: each get() calls the module again for the hero artwork list.
    this.provideHeroArtinfosProvider = ArtistDetailsScreenModule_ProvideHeroArtinfosFactory.create(builder.artistDetailsScreenModule);
    // The hero presenter is scoped, so all ProfileHeroView instances injected here share it along
    // with its artwork requestor.
    this.profileHeroViewPresenterProvider = ScopedProvider.create(ProfileHeroViewPresenter_Factory.create(MembersInjectors.noOp(), artworkRequestorProvider, provideHeroArtinfosProvider));
    this.profileHeroViewMembersInjector = ProfileHeroView_MembersInjector.create(MembersInjectors.noOp(), profileHeroViewPresenterProvider);
    this.provideWantMultiHerosProvider = ArtistDetailsScreenModule_ProvideWantMultiHerosFactory.create(builder.artistDetailsScreenModule);
    this.provideProfileTitleProvider = ArtistDetailsScreenModule_ProvideProfileTitleFactory.create(builder.artistDetailsScreenModule);
    // Only the subtitle needs the application context; the title and the multi-hero flag come from
    // the module alone, and none of the three is cached.
    this.provideProfileSubTitleProvider = ArtistDetailsScreenModule_ProvideProfileSubTitleFactory.create(builder.artistDetailsScreenModule, appContextProvider);
    // The portrait and landscape injectors receive identical dependency lists. Whichever layout is
    // injected therefore gets the same shared presenter, the same title inputs and a fresh adapter
    // of its own.
    this.profileView2PortraitMembersInjector = ProfileView2Portrait_MembersInjector.create(MembersInjectors.noOp(), provideWantMultiHerosProvider, provideProfileTitleProvider, provideProfileSubTitleProvider, bundleablePresenterProvider, bundleableRecyclerAdapterProvider, toolbarOwnerProvider);
    this.profileView2LandMembersInjector = ProfileView2Land_MembersInjector.create(MembersInjectors.noOp(), provideWantMultiHerosProvider, provideProfileTitleProvider, provideProfileSubTitleProvider, bundleablePresenterProvider, bundleableRecyclerAdapterProvider, toolbarOwnerProvider);
    // In this file, drawerOwnerProvider is read only by the nested footer page component, whose
    // presenter takes the drawer owner from the parent.
    this.drawerOwnerProvider = new Factory<DrawerOwner>(){
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;
      @Override public DrawerOwner get() {
        DrawerOwner provided = musicActivityComponent.drawerOwner();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
  }

  /**
   * Sets the list's injected members to the shared presenter and a new adapter.
   */
  @Override
  public void inject(BundleableRecyclerList bundlebleRecyclerList) {
    bundleableRecyclerListMembersInjector.injectMembers(bundlebleRecyclerList);
  }

  @Override
  public void inject(BundleableRecyclerCoordinator bundleableRecyclerCoordinator) {
    bundleableRecyclerCoordinatorMembersInjector.injectMembers(bundleableRecyclerCoordinator);
  }

  /**
   * Passes straight through to the parent component; nothing is cached here, and a null result is
   * rejected by the wrapper.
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
   * Returns the scoped presenter: the first call in this component creates it, and later calls,
   * including injections into views, get the same instance.
   */
  @Override
  public BundleablePresenter presenter() {
    return bundleablePresenterProvider.get();
  }

  /**
   * Injects the shared FooterScreenPresenter into the footer view.
   */
  @Override
  public void inject(FooterScreenView footerScreenView) {
    footerScreenViewMembersInjector.injectMembers(footerScreenView);
  }

  /**
   * Injects the shared hero presenter into the hero view.
   */
  @Override
  public void inject(ProfileHeroView profileHeroView) {
    profileHeroViewMembersInjector.injectMembers(profileHeroView);
  }

  /**
   * Supplies the portrait profile layout with its title inputs, the shared presenter, a new
   * adapter and the toolbar owner.
   */
  @Override
  public void inject(ProfileView2Portrait profileView2Portrait) {
    profileView2PortraitMembersInjector.injectMembers(profileView2Portrait);
  }

  /**
   * Same dependency set as the portrait layout, so the two layouts can be swapped without changing
   * the state they share.
   */
  @Override
  public void inject(ProfileView2Land profileView2Land) {
    profileView2LandMembersInjector.injectMembers(profileView2Land);
  }

  /**
   * Each call builds a separate child component with its own scoped footer page presenter. The
   * child reads this component's provider fields, so the BundleablePresenter and the footer
   * presenter stay single per outer component.
   */
  @Override
  public FooterPageScreenComponent footerPageScreenComponent(FooterPageScreenModule footerPageScreenModule) {
    return new FooterPageScreenComponentImpl(footerPageScreenModule);
  }

  /**
   * Both setters must be called before build(); each setter rejects null at once, and a setter
   * called twice keeps the last value.
   */
  public static final class Builder {
    private ArtistDetailsScreenModule artistDetailsScreenModule;
    private MusicActivityComponent musicActivityComponent;
    
    private Builder() {  }
    
    /**
     * Reports the first input still unset, checking the module before the parent component, rather
     * than building a graph whose wrappers would fail on first use.
     */
    public ArtistDetailsScreenComponent build() {
      if (artistDetailsScreenModule == null) {
        throw new IllegalStateException("artistDetailsScreenModule must be set");
      }
      if (musicActivityComponent == null) {
        throw new IllegalStateException("musicActivityComponent must be set");
      }
      return new DaggerArtistDetailsScreenComponent(this);
    }
    
    public Builder artistDetailsScreenModule(ArtistDetailsScreenModule artistDetailsScreenModule) {
      if (artistDetailsScreenModule == null) {
        throw new NullPointerException("artistDetailsScreenModule");
      }
      this.artistDetailsScreenModule = artistDetailsScreenModule;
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
   * A non-static inner class, so its providers capture the outer component's fields and share the
   * outer scoped instances.
   */
  private final class FooterPageScreenComponentImpl implements FooterPageScreenComponent {
    private final FooterPageScreenModule footerPageScreenModule;
    private Provider<FooterPageScreenPresenter> footerPageScreenPresenterProvider;
    private MembersInjector<FooterPageScreenView> footerPageScreenViewMembersInjector;
    private MembersInjector<BundleableRecyclerList> bundleableRecyclerListMembersInjector;
    private MembersInjector<BundleableRecyclerCoordinator> bundleableRecyclerCoordinatorMembersInjector;
    private MembersInjector<FooterScreenView> footerScreenViewMembersInjector;
    private MembersInjector<ProfileHeroView> profileHeroViewMembersInjector;
    private MembersInjector<ProfileView2Portrait> profileView2PortraitMembersInjector;
    private MembersInjector<ProfileView2Land> profileView2LandMembersInjector;
    private Provider<MediaSessionCompat.QueueItem> provideQueueItemProvider;

    /**
     * Rejects a null module before initialize() reads it; the exception carries no message.
     */
    private FooterPageScreenComponentImpl(FooterPageScreenModule footerPageScreenModule) {
      if (footerPageScreenModule == null) {
        throw new NullPointerException();
      }this.footerPageScreenModule = footerPageScreenModule;
      initialize();
    }

    /**
     * The queue item provider is assigned first because the presenter factory on the next line
     * captures it.
     */
    private void initialize() {
      // Unscoped: each get() asks the footer page module for its MediaSessionCompat.QueueItem.
      this.provideQueueItemProvider = FooterPageScreenModule_ProvideQueueItemFactory.create(footerPageScreenModule);
      // Scoped within this child, so each child, and thus each footer page module passed to
      // footerPageScreenComponent(), gets one FooterPageScreenPresenter. Artwork, preferences,
      // playback and drawer come from the outer component's parent wrappers.
      this.footerPageScreenPresenterProvider = ScopedProvider.create(FooterPageScreenPresenter_Factory.create(MembersInjectors.noOp(), artworkRequestorProvider, provideQueueItemProvider, appPreferencesProvider, playbackControllerProvider, drawerOwnerProvider));
      this.footerPageScreenViewMembersInjector = FooterPageScreenView_MembersInjector.create(MembersInjectors.noOp(), footerPageScreenPresenterProvider);
      // These injectors are built over the same outer providers as the outer component's own
      // injectors, so any injection through them yields the same shared presenters.
      this.bundleableRecyclerListMembersInjector = BundleableRecyclerList_MembersInjector.create(MembersInjectors.noOp(), bundleablePresenterProvider, bundleableRecyclerAdapterProvider);
      this.bundleableRecyclerCoordinatorMembersInjector = BundleableRecyclerCoordinator_MembersInjector.create(MembersInjectors.noOp(), bundleablePresenterProvider, bundleableRecyclerAdapterProvider, toolbarOwnerProvider);
      this.footerScreenViewMembersInjector = FooterScreenView_MembersInjector.create(MembersInjectors.noOp(), footerScreenPresenterProvider);
      this.profileHeroViewMembersInjector = ProfileHeroView_MembersInjector.create(MembersInjectors.noOp(), profileHeroViewPresenterProvider);
      this.profileView2PortraitMembersInjector = ProfileView2Portrait_MembersInjector.create(MembersInjectors.noOp(), provideWantMultiHerosProvider, provideProfileTitleProvider, provideProfileSubTitleProvider, bundleablePresenterProvider, bundleableRecyclerAdapterProvider, toolbarOwnerProvider);
      this.profileView2LandMembersInjector = ProfileView2Land_MembersInjector.create(MembersInjectors.noOp(), provideWantMultiHerosProvider, provideProfileTitleProvider, provideProfileSubTitleProvider, bundleablePresenterProvider, bundleableRecyclerAdapterProvider, toolbarOwnerProvider);
    }

    /**
     * Injects this child's footer page presenter into the view; views injected through different
     * children get different presenters.
     */
    @Override
    public void inject(FooterPageScreenView footerPageScreenView) {
      footerPageScreenViewMembersInjector.injectMembers(footerPageScreenView);
    }
  }
}
