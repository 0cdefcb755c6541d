/*
 * Wires the dependencies for an album details screen with Dagger and injects them into its views.
 * Builder collects an AlbumDetailsScreenModule and a parent MusicActivityComponent, and the
 * private constructor runs initialize once to build every provider and members injector. Shared
 * services come from the parent on each get, and screen-specific values come from module
 * factories. Providers wrapped in ScopedProvider keep one instance per component, so all views
 * injected here share the same presenters. footerPageScreenComponent creates child components that
 * reuse these same provider fields.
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

public final class DaggerAlbumDetailsScreenComponent implements AlbumDetailsScreenComponent {
  /**
   * Each Provider field is assigned once in initialize and then only read. Fields filled by an
   * anonymous Factory hold nothing themselves; each get asks the parent component again.
   */
  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<ArtworkRequestManager> artworkRequestorProvider;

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

  /**
   * Wrapped in ScopedProvider, so presenter(), the recycler list, the coordinator, both profile
   * views and every adapter built here get one shared presenter per component.
   */
  private Provider<BundleablePresenter> bundleablePresenterProvider;

  /**
   * Not wrapped in ScopedProvider, so this field caches nothing and every get goes back to the
   * adapter factory.
   */
  private Provider<BundleableRecyclerAdapter> bundleableRecyclerAdapterProvider;

  /**
   * Built over the shared presenter and adapter providers; inject(BundleableRecyclerList) uses it.
   */
  private MembersInjector<BundleableRecyclerList> bundleableRecyclerListMembersInjector;

  private Provider<ToolbarOwner> toolbarOwnerProvider;

  private MembersInjector<BundleableRecyclerCoordinator>
      bundleableRecyclerCoordinatorMembersInjector;

  private Provider<FooterScreenPresenter> footerScreenPresenterProvider;

  private MembersInjector<FooterScreenView> footerScreenViewMembersInjector;

  /**
   * Unscoped, so each get calls back into the module for the hero art list.
   */
  private Provider<List<ArtInfo>> provideHeroArtinfosProvider;

  private Provider<ProfileHeroViewPresenter> profileHeroViewPresenterProvider;

  private MembersInjector<ProfileHeroView> profileHeroViewMembersInjector;

  /**
   * The multi-hero flag, title and subtitle are unscoped module values read by both the portrait
   * and the landscape profile views.
   */
  private Provider<Boolean> provideWantMultiHerosProvider;

  private Provider<String> provideProfileTitleProvider;

  private Provider<String> provideProfileSubTitleProvider;

  /**
   * The portrait and landscape injectors take identical providers, so either orientation gets the
   * same scoped presenter and toolbar owner.
   */
  private MembersInjector<ProfileView2Portrait> profileView2PortraitMembersInjector;

  private MembersInjector<ProfileView2Land> profileView2LandMembersInjector;

  /**
   * Read only by FooterPageScreenComponentImpl, to build its footer page presenter.
   */
  private Provider<DrawerOwner> drawerOwnerProvider;

  /**
   * Reached only through Builder.build, which has already rejected a missing module or parent. The
   * assert only runs when assertions are enabled.
   */
  private DaggerAlbumDetailsScreenComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a fresh, empty Builder; both inputs must be set before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call receives the current value of the provider fields passed
   * to it. A field used before its assignment would be handed over as null, so dependencies are
   * always assigned above their consumers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Captures the parent at construction and forwards every get to it. A null result throws
    // NullPointerException right there, so a missing binding fails when it is requested rather
    // than later inside a consumer. Any caching is left to the parent. Later anonymous factories
    // follow the same pattern.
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

    // The no-op members injector means the loader gets no field injection, only its constructor
    // argument, the app context. This field caches nothing.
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

    // The click listener is built from the module and the activity results controller. After the
    // first get, ScopedProvider returns the same listener.
    this.provideItemClickListenerProvider =
        ScopedProvider.create(
            AlbumDetailsScreenModule_ProvideItemClickListenerFactory.create(
                builder.albumDetailsScreenModule, activityResultsControllerProvider));

    // Unscoped: each get reads the loader Uri from the module again. It is used by both the menu
    // handler and the presenter.
    this.provideLoaderUriProvider =
        AlbumDetailsScreenModule_ProvideLoaderUriFactory.create(
            builder.albumDetailsScreenModule);

    // Scoped like the click listener. It needs the loader Uri and the activity results controller,
    // so both are assigned above.
    this.provideMenuHandlerProvider =
        ScopedProvider.create(
            AlbumDetailsScreenModule_ProvideMenuHandlerFactory.create(
                builder.albumDetailsScreenModule,
                provideLoaderUriProvider,
                activityResultsControllerProvider));

    // Combines the scoped click listener and menu handler. Because all three are scoped, the
    // config and the presenter refer to the same listener and handler instances.
    this.providePresenterConfigProvider =
        ScopedProvider.create(
            AlbumDetailsScreenModule_ProvidePresenterConfigFactory.create(
                builder.albumDetailsScreenModule,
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

    // Arguments follow the factory's create order, and each must already be assigned.
    // ScopedProvider creates the presenter on the first get, for example from presenter() or a
    // view injection, and reuses it for every later request.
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

    // Each adapter gets the shared scoped presenter. The adapter itself comes from an unscoped
    // factory.
    this.bundleableRecyclerAdapterProvider =
        BundleableRecyclerAdapter_Factory.create(
            MembersInjectors.<BundleableRecyclerAdapter>noOp(), bundleablePresenterProvider);

    // The no-op injector for RecyclerListFrame means this injector fills no superclass fields. It
    // fills only the list's presenter and adapter.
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

    // Like the list injector, but it also supplies the toolbar owner. The no-op injector covers
    // the RecyclerListCoordinator superclass.
    this.bundleableRecyclerCoordinatorMembersInjector =
        BundleableRecyclerCoordinator_MembersInjector.create(
            MembersInjectors.<org.talsario.common.ui.recycler.RecyclerListCoordinator>noOp(),
            bundleablePresenterProvider,
            bundleableRecyclerAdapterProvider,
            toolbarOwnerProvider);

    // One footer presenter per component, built from the app context, the playback controller and
    // the preferences.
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

    this.provideHeroArtinfosProvider =
        AlbumDetailsScreenModule_ProvideHeroArtinfosFactory.create(
            builder.albumDetailsScreenModule);

    // One hero presenter per component. It pairs the artwork requestor with the module's hero art
    // list, which it reads from the unscoped provider.
    this.profileHeroViewPresenterProvider =
        ScopedProvider.create(
            ProfileHeroViewPresenter_Factory.create(
                MembersInjectors.<ProfileHeroViewPresenter>noOp(),
                artworkRequestorProvider,
                provideHeroArtinfosProvider));

    this.profileHeroViewMembersInjector =
        ProfileHeroView_MembersInjector.create(
            MembersInjectors.<ProfileHeroView>noOp(), profileHeroViewPresenterProvider);

    this.provideWantMultiHerosProvider =
        AlbumDetailsScreenModule_ProvideWantMultiHerosFactory.create(
            builder.albumDetailsScreenModule);

    this.provideProfileTitleProvider =
        AlbumDetailsScreenModule_ProvideProfileTitleFactory.create(
            builder.albumDetailsScreenModule);

    this.provideProfileSubTitleProvider =
        AlbumDetailsScreenModule_ProvideProfileSubTitleFactory.create(
            builder.albumDetailsScreenModule);

    // The CoordinatorLayout superclass gets no injection. The view receives the module's flag and
    // titles plus the shared presenter, adapter and toolbar owner.
    this.profileView2PortraitMembersInjector =
        ProfileView2Portrait_MembersInjector.create(
            MembersInjectors.<android.support.design.widget.CoordinatorLayout>noOp(),
            provideWantMultiHerosProvider,
            provideProfileTitleProvider,
            provideProfileSubTitleProvider,
            bundleablePresenterProvider,
            bundleableRecyclerAdapterProvider,
            toolbarOwnerProvider);

    // Takes the same arguments as the portrait injector, so rotating between layouts keeps the
    // same scoped presenter.
    this.profileView2LandMembersInjector =
        ProfileView2Land_MembersInjector.create(
            MembersInjectors.<android.support.design.widget.CoordinatorLayout>noOp(),
            provideWantMultiHerosProvider,
            provideProfileTitleProvider,
            provideProfileSubTitleProvider,
            bundleablePresenterProvider,
            bundleableRecyclerAdapterProvider,
            toolbarOwnerProvider);

    // Assigned last because nothing in initialize reads it. Child components read it only after
    // construction has finished.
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
   * Delegates to the injector built in initialize. Passing an unbound view simply fills its fields
   * with the shared presenter and a new adapter.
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
   * Each call goes through the anonymous factory, so it returns whatever the parent returns now,
   * or throws if that is null.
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
   * The first call creates the presenter through ScopedProvider, and every later call returns that
   * same instance.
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
   * Each call builds a new child with its own scoped footer page presenter. The child keeps
   * sharing this component's scoped objects. A null module throws NullPointerException from the
   * child constructor.
   */
  @Override
  public FooterPageScreenComponent footerPageScreenComponent(
      FooterPageScreenModule footerPageScreenModule) {
    return new FooterPageScreenComponentImpl(footerPageScreenModule);
  }

  /**
   * Setters reject null at once with NullPointerException. build rejects a setter that was never
   * called with IllegalStateException. Calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private AlbumDetailsScreenModule albumDetailsScreenModule;

    private MusicActivityComponent musicActivityComponent;

    private Builder() {}

    /**
     * Every call returns a new component, so scoped presenters are not shared between two built
     * components.
     */
    public AlbumDetailsScreenComponent build() {
      if (albumDetailsScreenModule == null) {
        throw new IllegalStateException("albumDetailsScreenModule must be set");
      }
      if (musicActivityComponent == null) {
        throw new IllegalStateException("musicActivityComponent must be set");
      }
      return new DaggerAlbumDetailsScreenComponent(this);
    }

    public Builder albumDetailsScreenModule(AlbumDetailsScreenModule albumDetailsScreenModule) {
      if (albumDetailsScreenModule == null) {
        throw new NullPointerException("albumDetailsScreenModule");
      }
      this.albumDetailsScreenModule = albumDetailsScreenModule;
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
   * A non-static inner class, so initialize reads the outer component's provider fields directly
   * and shares its scoped instances.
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
     * The module is stored before initialize runs because the queue item factory captures it
     * there.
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

      // Unscoped: each get asks the footer page module for its queue item again.
      this.provideQueueItemProvider =
          FooterPageScreenModule_ProvideQueueItemFactory.create(footerPageScreenModule);

      // Scoped per child, so each footerPageScreenComponent call yields a distinct presenter. It
      // mixes the outer artwork, preference, playback and drawer providers with this child's queue
      // item.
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

      // Built over the outer component's providers, so views injected through these give the same
      // scoped presenter and adapter source as the outer injectors.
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

      this.profileHeroViewMembersInjector =
          ProfileHeroView_MembersInjector.create(
              MembersInjectors.<ProfileHeroView>noOp(), profileHeroViewPresenterProvider);

      this.profileView2PortraitMembersInjector =
          ProfileView2Portrait_MembersInjector.create(
              MembersInjectors.<android.support.design.widget.CoordinatorLayout>noOp(),
              provideWantMultiHerosProvider,
              provideProfileTitleProvider,
              provideProfileSubTitleProvider,
              bundleablePresenterProvider,
              bundleableRecyclerAdapterProvider,
              toolbarOwnerProvider);

      this.profileView2LandMembersInjector =
          ProfileView2Land_MembersInjector.create(
              MembersInjectors.<android.support.design.widget.CoordinatorLayout>noOp(),
              provideWantMultiHerosProvider,
              provideProfileTitleProvider,
              provideProfileSubTitleProvider,
              bundleablePresenterProvider,
              bundleableRecyclerAdapterProvider,
              toolbarOwnerProvider);
    }

    /**
     * The only injection this child exposes. It fills the view with this child's footer page
     * presenter.
     */
    @Override
    public void inject(FooterPageScreenView view) {
      footerPageScreenViewMembersInjector.injectMembers(view);
    }
  }
}
