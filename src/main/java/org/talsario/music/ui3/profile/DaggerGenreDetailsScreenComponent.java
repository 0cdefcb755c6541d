/*
 * Wires the genre details screen's object graph from a GenreDetailsScreenModule and a parent
 * MusicActivityComponent, both supplied through Builder. The constructor runs initialize once,
 * which builds a provider or members injector for each dependency the screen's views and
 * presenters need. Objects the parent owns come through small factories that call the matching
 * parent method and reject null. Screen-specific values come from the module's factories, and
 * several providers, including each presenter's, are wrapped in ScopedProvider so one component
 * instance hands out a single instance of each. The public inject methods and getters only
 * delegate to those fields, and a nested footer page component reuses them and adds its own queue
 * item and presenter.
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

/**
 * Every field below is assigned exactly once, inside initialize, before any public method can be
 * called, and is only read afterward.
 */
public final class DaggerGenreDetailsScreenComponent implements GenreDetailsScreenComponent {
  /**
   * Not cached: each get calls the parent component again, so the parent decides whether the same
   * AppPreferences comes back.
   */
  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<ArtworkRequestManager> artworkRequestorProvider;

  private Provider<Context> appContextProvider;

  /**
   * Unscoped, so each get builds a fresh BundleableLoader around the Context from
   * appContextProvider.
   */
  private Provider<BundleableLoader> bundleableLoaderProvider;

  /**
   * Mirrors the parent's fragmentnManagerOwner method, spelling included.
   */
  private Provider<FragmentManagerOwner> fragmentnManagerOwnerProvider;

  private Provider<ActivityResultsController> activityResultsControllerProvider;

  private Provider<ItemClickListener> provideItemClickListenerProvider;

  /**
   * Unscoped, so the module is asked for the Uri on every get.
   */
  private Provider<Uri> provideLoaderUriProvider;

  private Provider<MenuHandler> provideMenuHandlerProvider;

  private Provider<BundleablePresenterConfig> providePresenterConfigProvider;

  private Provider<ActionModePresenter> actionModePresenterProvider;

  private Provider<PlaybackController> playbackControllerProvider;

  private Provider<IndexClient> indexClientProvider;

  private Provider<DialogPresenter> dialogPresenterProvider;

  /**
   * Scoped: the one BundleablePresenter shared by presenter(), the adapter, the list, the
   * coordinator and both profile views of this component.
   */
  private Provider<BundleablePresenter> bundleablePresenterProvider;

  /**
   * Unscoped, so each get builds a new adapter, yet every adapter is built from the same scoped
   * presenter.
   */
  private Provider<BundleableRecyclerAdapter> bundleableRecyclerAdapterProvider;

  private MembersInjector<BundleableRecyclerList> bundleableRecyclerListMembersInjector;

  private Provider<ToolbarOwner> toolbarOwnerProvider;

  private MembersInjector<BundleableRecyclerCoordinator>
      bundleableRecyclerCoordinatorMembersInjector;

  private Provider<FooterScreenPresenter> footerScreenPresenterProvider;

  private MembersInjector<FooterScreenView> footerScreenViewMembersInjector;

  private MembersInjector<ProfileHeroView> profileHeroViewMembersInjector;

  /**
   * Scoped, so the hero presenter and the art infos it is built with are fixed after the first
   * get.
   */
  private Provider<ProfileHeroViewPresenter> profileHeroViewPresenterProvider;

  private Provider<List<ArtInfo>> provideHeroArtinfosProvider;

  private Provider<Boolean> provideWantMultiHerosProvider;

  private Provider<String> provideProfileTitleProvider;

  private Provider<String> provideProfileSubTitleProvider;

  /**
   * Takes the same six providers as profileView2LandMembersInjector, so portrait and landscape
   * views receive identical dependencies.
   */
  private MembersInjector<ProfileView2Portrait> profileView2PortraitMembersInjector;

  private MembersInjector<ProfileView2Land> profileView2LandMembersInjector;

  /**
   * Only reachable through Builder.build, which has already rejected a missing module or parent;
   * the assert only runs when assertions are enabled.
   */
  private DaggerGenreDetailsScreenComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call receives the current value of the provider fields it needs, so
   * a field must be assigned before any later line hands it to a factory. For example
   * bundleablePresenterProvider is built only after all ten of its inputs exist; moving it higher
   * would hand null providers to the factory.
   */
  private void initialize(final Builder builder) {

    // Each anonymous Factory copies builder.musicActivityComponent in its instance initializer, so
    // it keeps the parent even though this class never stores the builder; get then calls the
    // matching parent method each time.
    this.appPreferencesProvider = new Factory<AppPreferences>() {

      private final MusicActivityComponent musicActivityComponent;

      {
        this.musicActivityComponent = builder.musicActivityComponent;
      }

      @Override
      public AppPreferences get() {
        AppPreferences provided = musicActivityComponent.appPreferences();
        // A null from the parent fails here, at get time, with a clear message, rather than later
        // inside whatever object consumed it.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.artworkRequestorProvider = new Factory<ArtworkRequestManager>() {

      private final MusicActivityComponent musicActivityComponent;

      {
        this.musicActivityComponent = builder.musicActivityComponent;
      }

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

      private final MusicActivityComponent musicActivityComponent;

      {
        this.musicActivityComponent = builder.musicActivityComponent;
      }

      @Override
      public Context get() {
        Context provided = musicActivityComponent.appContext();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // The noOp members injector means the loader gets no field injection after its constructor
    // runs.
    this.bundleableLoaderProvider =
        BundleableLoader_Factory.create(MembersInjectors.<BundleableLoader>noOp(), appContextProvider);

    this.fragmentnManagerOwnerProvider = new Factory<FragmentManagerOwner>() {

      private final MusicActivityComponent musicActivityComponent;

      {
        this.musicActivityComponent = builder.musicActivityComponent;
      }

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

      private final MusicActivityComponent musicActivityComponent;

      {
        this.musicActivityComponent = builder.musicActivityComponent;
      }

      @Override
      public ActivityResultsController get() {
        ActivityResultsController provided = musicActivityComponent.activityResultsController();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // ScopedProvider asks the module for the listener on the first get only; later gets return
    // that same listener.
    this.provideItemClickListenerProvider = ScopedProvider.create(GenreDetailsScreenModule_ProvideItemClickListenerFactory.create(
            builder.genreDetailsScreenModule, activityResultsControllerProvider));

    this.provideLoaderUriProvider =
        GenreDetailsScreenModule_ProvideLoaderUriFactory.create(builder.genreDetailsScreenModule);

    // Because it is scoped, the loader Uri and activity results controller are read once, when the
    // menu handler is first built, and kept for this component's life.
    this.provideMenuHandlerProvider =
        ScopedProvider.create(
            GenreDetailsScreenModule_ProvideMenuHandlerFactory.create(
                builder.genreDetailsScreenModule,
                provideLoaderUriProvider,
                activityResultsControllerProvider));

    // Built once from the two scoped providers above, so the config always holds the same listener
    // and menu handler.
    this.providePresenterConfigProvider =
        ScopedProvider.create(
            GenreDetailsScreenModule_ProvidePresenterConfigFactory.create(
                builder.genreDetailsScreenModule,
                provideItemClickListenerProvider,
                provideMenuHandlerProvider));

    this.actionModePresenterProvider = new Factory<ActionModePresenter>() {

      private final MusicActivityComponent musicActivityComponent;

      {
        this.musicActivityComponent = builder.musicActivityComponent;
      }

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

      private final MusicActivityComponent musicActivityComponent;

      {
        this.musicActivityComponent = builder.musicActivityComponent;
      }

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

      private final MusicActivityComponent musicActivityComponent;

      {
        this.musicActivityComponent = builder.musicActivityComponent;
      }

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

      private final MusicActivityComponent musicActivityComponent;

      {
        this.musicActivityComponent = builder.musicActivityComponent;
      }

      @Override
      public DialogPresenter get() {
        DialogPresenter provided = musicActivityComponent.dialogPresenter();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Example: calling presenter() twice returns the same object, because only the first get
    // reaches BundleablePresenter_Factory; later calls hit the cache.
    this.bundleablePresenterProvider =
        ScopedProvider.create(BundleablePresenter_Factory.create(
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

    // Each adapter built here takes its presenter from the scoped provider, so two adapters
    // injected into a list and a coordinator still talk to one presenter.
    this.bundleableRecyclerAdapterProvider =
        BundleableRecyclerAdapter_Factory.create(
            MembersInjectors.<BundleableRecyclerAdapter>noOp(), bundleablePresenterProvider);

    // The RecyclerListFrame supertype gets a noOp injector, so only BundleableRecyclerList's own
    // fields are set, from the shared presenter and a new adapter.
    this.bundleableRecyclerListMembersInjector =
        BundleableRecyclerList_MembersInjector.create(MembersInjectors.<org.talsario.common.ui.recycler.RecyclerListFrame>noOp(),
            bundleablePresenterProvider, bundleableRecyclerAdapterProvider);

    this.toolbarOwnerProvider = new Factory<ToolbarOwner>() {

      private final MusicActivityComponent musicActivityComponent;

      {
        this.musicActivityComponent = builder.musicActivityComponent;
      }

      @Override
      public ToolbarOwner get() {
        ToolbarOwner provided = musicActivityComponent.toolbarOwner();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Same as the list injector plus the toolbar owner, which the coordinator also receives.
    this.bundleableRecyclerCoordinatorMembersInjector =
        BundleableRecyclerCoordinator_MembersInjector.create(MembersInjectors.<org.talsario.common.ui.recycler.RecyclerListCoordinator>noOp(),
            bundleablePresenterProvider, bundleableRecyclerAdapterProvider, toolbarOwnerProvider);

    // Scoped, so every FooterScreenView injected by this component, including through the footer
    // page child, shares one FooterScreenPresenter.
    this.footerScreenPresenterProvider =
        ScopedProvider.create(FooterScreenPresenter_Factory.create(
                MembersInjectors.<FooterScreenPresenter>noOp(),
                appContextProvider,
                playbackControllerProvider,
                appPreferencesProvider));

    this.footerScreenViewMembersInjector =
        FooterScreenView_MembersInjector.create(MembersInjectors.<FooterScreenView>noOp(),
            footerScreenPresenterProvider);

    // Unscoped, but it is only read through the scoped hero presenter below, so in practice it is
    // consulted once.
    this.provideHeroArtinfosProvider =
        GenreDetailsScreenModule_ProvideHeroArtinfosFactory.create(builder.genreDetailsScreenModule);

    // Combines the parent's artwork requestor with the module's hero art infos.
    this.profileHeroViewPresenterProvider =
        ScopedProvider.create(ProfileHeroViewPresenter_Factory.create(
                MembersInjectors.<ProfileHeroViewPresenter>noOp(),
                artworkRequestorProvider,
                provideHeroArtinfosProvider));

    this.profileHeroViewMembersInjector =
        ProfileHeroView_MembersInjector.create(MembersInjectors.<ProfileHeroView>noOp(),
            profileHeroViewPresenterProvider);

    // This and the two title providers below are unscoped, so each profile view injection asks the
    // module again.
    this.provideWantMultiHerosProvider =
        GenreDetailsScreenModule_ProvideWantMultiHerosFactory.create(builder.genreDetailsScreenModule);

    this.provideProfileTitleProvider =
        GenreDetailsScreenModule_ProvideProfileTitleFactory.create(builder.genreDetailsScreenModule);

    // Unlike the title, the subtitle also needs the application Context.
    this.provideProfileSubTitleProvider =
        GenreDetailsScreenModule_ProvideProfileSubTitleFactory.create(
            builder.genreDetailsScreenModule, appContextProvider);

    // Supertype CoordinatorLayout gets a noOp injector; only the profile view's own fields are
    // filled.
    this.profileView2PortraitMembersInjector =
        ProfileView2Portrait_MembersInjector.create(MembersInjectors.<android.support.design.widget.CoordinatorLayout>noOp(),
            provideWantMultiHerosProvider,
            provideProfileTitleProvider,
            provideProfileSubTitleProvider,
            bundleablePresenterProvider,
            bundleableRecyclerAdapterProvider,
            toolbarOwnerProvider);

    this.profileView2LandMembersInjector =
        ProfileView2Land_MembersInjector.create(MembersInjectors.<android.support.design.widget.CoordinatorLayout>noOp(),
            provideWantMultiHerosProvider,
            provideProfileTitleProvider,
            provideProfileSubTitleProvider,
            bundleablePresenterProvider,
            bundleableRecyclerAdapterProvider,
            toolbarOwnerProvider);

    // Assigned last although declared at the bottom of the class: no outer member reads it, and
    // FooterPageScreenComponentImpl can only be created after the constructor returns, so it is
    // set by the time the child reads it.
    this.drawerOwnerProvider = new Factory<DrawerOwner>() {

      private final MusicActivityComponent musicActivityComponent;

      {
        this.musicActivityComponent = builder.musicActivityComponent;
      }

      @Override
      public DrawerOwner get() {
        DrawerOwner provided = musicActivityComponent.drawerOwner();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
  }

  /**
   * Each inject method just forwards to its prebuilt injector, so the object's fields are filled
   * from this component's scoped instances.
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
   * Goes straight to the parent each call; nothing is cached at this level.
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
   * Returns the scoped presenter, the same one every view in this component receives.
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
  public void inject(ProfileHeroView view) {
    profileHeroViewMembersInjector.injectMembers(view);
  }

  @Override
  public void inject(ProfileView2Portrait view) {
    profileView2PortraitMembersInjector.injectMembers(view);
  }

  @Override
  public void inject(ProfileView2Land view) {
    profileView2LandMembersInjector.injectMembers(view);
  }

  /**
   * Each call builds a new child, so each child gets its own scoped FooterPageScreenPresenter
   * while sharing this component's providers; a null module throws NullPointerException from the
   * child constructor.
   */
  @Override
  public FooterPageScreenComponent footerPageScreenComponent(
      FooterPageScreenModule footerPageScreenModule) {
    return new FooterPageScreenComponentImpl(footerPageScreenModule);
  }

  /**
   * Both values must be supplied before build; setters may be called in any order and a second
   * call replaces the earlier value.
   */
  public static final class Builder {
    private GenreDetailsScreenModule genreDetailsScreenModule;

    private MusicActivityComponent musicActivityComponent;

    private Builder() {}

    /**
     * Checks happen here rather than in the constructor, so a half-filled builder fails with
     * IllegalStateException naming the missing part.
     */
    public GenreDetailsScreenComponent build() {
      if (genreDetailsScreenModule == null) {
        throw new IllegalStateException("genreDetailsScreenModule must be set");
      }
      if (musicActivityComponent == null) {
        throw new IllegalStateException("musicActivityComponent must be set");
      }
      return new DaggerGenreDetailsScreenComponent(this);
    }

    /**
     * Rejects null immediately, so build's null check only catches a setter that was never called.
     */
    public Builder genreDetailsScreenModule(GenreDetailsScreenModule genreDetailsScreenModule) {
      if (genreDetailsScreenModule == null) {
        throw new NullPointerException("genreDetailsScreenModule");
      }
      this.genreDetailsScreenModule = genreDetailsScreenModule;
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
   * A non-static inner class, so it reads the outer component's provider fields directly and
   * shares their scoped instances.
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

    private MembersInjector<ProfileHeroView> profileHeroViewMembersInjector;

    private MembersInjector<ProfileView2Portrait> profileView2PortraitMembersInjector;

    private MembersInjector<ProfileView2Land> profileView2LandMembersInjector;

    /**
     * The module is required; it is stored before initialize runs because the queue item factory
     * reads it.
     */
    private FooterPageScreenComponentImpl(FooterPageScreenModule footerPageScreenModule) {
      if (footerPageScreenModule == null) {
        throw new NullPointerException();
      }
      this.footerPageScreenModule = footerPageScreenModule;
      initialize();
    }

    /**
     * Same ordering rule as the outer initialize: the queue item provider must exist before the
     * presenter factory takes it.
     */
    private void initialize() {

      // Unscoped: the module is asked for the queue item on every get, though the scoped presenter
      // below reads it only once.
      this.provideQueueItemProvider =
          FooterPageScreenModule_ProvideQueueItemFactory.create(footerPageScreenModule);

      // Scoped per child, so two footer page components built from this parent get two different
      // presenters; drawerOwnerProvider comes from the outer component.
      this.footerPageScreenPresenterProvider =
          ScopedProvider.create(FooterPageScreenPresenter_Factory.create(
                  MembersInjectors.<FooterPageScreenPresenter>noOp(),
                  artworkRequestorProvider,
                  provideQueueItemProvider,
                  appPreferencesProvider,
                  playbackControllerProvider,
                  drawerOwnerProvider));

      // Fills a FooterPageScreenView with this child's scoped presenter.
      this.footerPageScreenViewMembersInjector =
          FooterPageScreenView_MembersInjector.create(MembersInjectors.<FooterPageScreenView>noOp(),
              footerPageScreenPresenterProvider);

      // Built from the outer component's providers, so any list injected this way shares the outer
      // scoped BundleablePresenter.
      bundleableRecyclerListMembersInjector = BundleableRecyclerList_MembersInjector.create(MembersInjectors.<org.talsario.common.ui.recycler.RecyclerListFrame>noOp(),
          bundleablePresenterProvider, bundleableRecyclerAdapterProvider);

      this.bundleableRecyclerCoordinatorMembersInjector =
          BundleableRecyclerCoordinator_MembersInjector.create(MembersInjectors.<org.talsario.common.ui.recycler.RecyclerListCoordinator>noOp(),
              bundleablePresenterProvider, bundleableRecyclerAdapterProvider, toolbarOwnerProvider);

      this.footerScreenViewMembersInjector =
          FooterScreenView_MembersInjector.create(MembersInjectors.<FooterScreenView>noOp(),
              footerScreenPresenterProvider);

      this.profileHeroViewMembersInjector =
          ProfileHeroView_MembersInjector.create(MembersInjectors.<ProfileHeroView>noOp(),
              profileHeroViewPresenterProvider);

      this.profileView2PortraitMembersInjector =
          ProfileView2Portrait_MembersInjector.create(MembersInjectors.<android.support.design.widget.CoordinatorLayout>noOp(),
              provideWantMultiHerosProvider,
              provideProfileTitleProvider,
              provideProfileSubTitleProvider,
              bundleablePresenterProvider,
              bundleableRecyclerAdapterProvider,
              toolbarOwnerProvider);

      this.profileView2LandMembersInjector =
          ProfileView2Land_MembersInjector.create(MembersInjectors.<android.support.design.widget.CoordinatorLayout>noOp(),
              provideWantMultiHerosProvider,
              provideProfileTitleProvider,
              provideProfileSubTitleProvider,
              bundleablePresenterProvider,
              bundleableRecyclerAdapterProvider,
              toolbarOwnerProvider);
    }

    /**
     * Only FooterPageScreenView is injected through this child; its presenter comes from
     * footerPageScreenPresenterProvider.
     */
    @Override
    public void inject(FooterPageScreenView view) {
      footerPageScreenViewMembersInjector.injectMembers(view);
    }
  }

  /**
   * Assigned at the end of the outer initialize and read only by FooterPageScreenComponentImpl's
   * initialize.
   */
  private Provider<DrawerOwner> drawerOwnerProvider;
}
