/*
 * Builds the object graph for the track list profile screen. A Builder collects a
 * TrackListScreenModule and the enclosing MusicActivityComponent, and initialize then wires one
 * provider or members injector for each dependency. Objects owned by the parent component are
 * fetched through small adapters on every request. Module values and presenters come from
 * factories, and some of these are wrapped in ScopedProvider so that one instance is shared for
 * this component's lifetime. The inject methods fill the fields of the list, coordinator, footer,
 * hero and portrait or landscape profile views, and footerPageScreenComponent opens a child graph
 * that reuses these providers and adds a queue item.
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
 * Instances come only from Builder.build, which makes sure both inputs are set before initialize
 * runs; each field below is assigned once in initialize and never reassigned.
 */
public final class DaggerTrackListScreenComponent implements TrackListScreenComponent {
  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<ArtworkRequestManager> artworkRequestorProvider;

  /**
   * The application context feeds the loader, the footer presenter and the profile subtitle, so it
   * is assigned before all three of them.
   */
  private Provider<Context> appContextProvider;

  private Provider<BundleableLoader> bundleableLoaderProvider;

  private Provider<FragmentManagerOwner> fragmentnManagerOwnerProvider;

  private Provider<ItemClickListener> provideItemClickListenerProvider;

  private Provider<Uri> provideLoaderUriProvider;

  private Provider<ActivityResultsController> activityResultsControllerProvider;

  private Provider<MenuHandler> provideMenuHandlerProvider;

  private Provider<BundleablePresenterConfig> providePresenterConfigProvider;

  private Provider<ActionModePresenter> actionModePresenterProvider;

  private Provider<PlaybackController> playbackControllerProvider;

  private Provider<IndexClient> indexClientProvider;

  private Provider<DialogPresenter> dialogPresenterProvider;

  /**
   * Scoped, so this is the one BundleablePresenter shared by the list, the coordinator, both
   * profile layouts, every adapter, the presenter() accessor and any footer page child component.
   */
  private Provider<BundleablePresenter> bundleablePresenterProvider;

  /**
   * Unscoped: each get builds a new adapter, so every injected view receives its own adapter
   * wrapped around the shared presenter.
   */
  private Provider<BundleableRecyclerAdapter> bundleableRecyclerAdapterProvider;

  private MembersInjector<BundleableRecyclerList> bundleableRecyclerListMembersInjector;

  private Provider<ToolbarOwner> toolbarOwnerProvider;

  private MembersInjector<BundleableRecyclerCoordinator>
      bundleableRecyclerCoordinatorMembersInjector;

  private Provider<FooterScreenPresenter> footerScreenPresenterProvider;

  private MembersInjector<FooterScreenView> footerScreenViewMembersInjector;

  /**
   * Unscoped: every get asks the module for the hero art list again.
   */
  private Provider<List<ArtInfo>> provideHeroArtinfosProvider;

  private Provider<ProfileHeroViewPresenter> profileHeroViewPresenterProvider;

  private MembersInjector<ProfileHeroView> profileHeroViewMembersInjector;

  private Provider<Boolean> provideWantMultiHerosProvider;

  private Provider<String> provideProfileTitleProvider;

  private Provider<String> provideProfileSubTitleProvider;

  private MembersInjector<ProfileView2Portrait> profileView2PortraitMembersInjector;

  private MembersInjector<ProfileView2Land> profileView2LandMembersInjector;

  /**
   * None of this component's own injectors use the drawer owner; the footer page child component
   * passes it to its presenter.
   */
  private Provider<DrawerOwner> drawerOwnerProvider;

  /**
   * Private so that the Builder's null checks cannot be bypassed; the assert only fires when
   * assertions are enabled.
   */
  private DaggerTrackListScreenComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory receives the provider objects that exist when it is created.
   * A provider must therefore be assigned before any later factory that depends on it. For
   * example, moving appContextProvider below bundleableLoaderProvider would hand
   * BundleableLoader_Factory a null.
   */
  private void initialize(final Builder builder) {

    // Each adapter over the parent copies builder.musicActivityComponent into its own field when
    // it is constructed, then delegates on every get, so nothing is cached here.
    this.appPreferencesProvider =
        new Factory<AppPreferences>() {
          private final MusicActivityComponent musicActivityComponent =
              builder.musicActivityComponent;

          @Override
          public AppPreferences get() {
            AppPreferences provided = musicActivityComponent.appPreferences();
            // A null from the parent is turned into a NullPointerException at once, so it never
            // reaches an injected field and the message names the component method as the cause.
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

    // The noOp members injector means nothing is injected beyond the constructor, and a new loader
    // is made from the application context on each request.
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

    // ScopedProvider keeps the first listener built by the module and returns it on later calls,
    // so every consumer in this component shares one listener.
    this.provideItemClickListenerProvider =
        ScopedProvider.create(
            TrackListScreenModule_ProvideItemClickListenerFactory.create(
                builder.trackListScreenModule));

    // Unscoped: the module is asked for the URI each time a consumer requests it, such as the menu
    // handler and the presenter.
    this.provideLoaderUriProvider =
        TrackListScreenModule_ProvideLoaderUriFactory.create(builder.trackListScreenModule);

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

    // The menu handler needs the loader URI and the activity results controller, and the presenter
    // config below needs this handler and the click listener, which fixes the order of these three
    // assignments.
    this.provideMenuHandlerProvider =
        ScopedProvider.create(
            TrackListScreenModule_ProvideMenuHandlerFactory.create(
                builder.trackListScreenModule,
                provideLoaderUriProvider,
                activityResultsControllerProvider));

    this.providePresenterConfigProvider =
        ScopedProvider.create(
            TrackListScreenModule_ProvidePresenterConfigFactory.create(
                builder.trackListScreenModule,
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

    // Scoped, so the presenter is built once from these ten providers when the first view or
    // presenter() call asks for it; later requests reuse that same presenter.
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

    // The noOp injector for RecyclerListFrame means no fields declared in that superclass are
    // filled; the list gets the shared presenter and a new adapter.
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

    // The coordinator receives the same presenter and a fresh adapter like the list, plus the
    // parent's toolbar owner; again no superclass fields are injected.
    this.bundleableRecyclerCoordinatorMembersInjector =
        BundleableRecyclerCoordinator_MembersInjector.create(
            MembersInjectors.<org.talsario.common.ui.recycler.RecyclerListCoordinator>noOp(),
            bundleablePresenterProvider,
            bundleableRecyclerAdapterProvider,
            toolbarOwnerProvider);

    // Scoped: one footer presenter is shared by every FooterScreenView injected through this
    // component.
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
        TrackListScreenModule_ProvideHeroArtinfosFactory.create(builder.trackListScreenModule);

    // Scoped per component, so all ProfileHeroView instances share one hero presenter and the art
    // list it was built with.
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
        TrackListScreenModule_ProvideWantMultiHerosFactory.create(builder.trackListScreenModule);

    this.provideProfileTitleProvider =
        TrackListScreenModule_ProvideProfileTitleFactory.create(builder.trackListScreenModule);

    // Unlike the title, the subtitle needs the application context, which is passed to the module
    // on each request.
    this.provideProfileSubTitleProvider =
        TrackListScreenModule_ProvideProfileSubTitleFactory.create(
            builder.trackListScreenModule, appContextProvider);

    // The portrait and landscape layouts get identical dependencies. The multi-hero flag, title
    // and subtitle are unscoped and are read from the module again at each injection, while the
    // presenter is the shared scoped one.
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
   * Each call fills the given view's fields. Injecting two lists gives them two separate adapters
   * but one BundleablePresenter.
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
   * Delegates to the parent on every call; because of the adapter's check, the result is never
   * null.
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
  public BundleablePresenter presenter() {
    // Returns the scoped presenter, building it on the first call if no view has done so yet.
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
   * Every call builds a new child with its own scoped footer page presenter, while objects scoped
   * in this component stay shared. For example, two calls give two FooterPageScreenPresenters but
   * still one BundleablePresenter.
   */
  @Override
  public FooterPageScreenComponent footerPageScreenComponent(
      FooterPageScreenModule footerPageScreenModule) {
    return new FooterPageScreenComponentImpl(footerPageScreenModule);
  }

  /**
   * Both setters reject null immediately, and build rejects a value that was never set, so a
   * component always has a module and a parent.
   */
  public static final class Builder {
    private TrackListScreenModule trackListScreenModule;

    private MusicActivityComponent musicActivityComponent;

    private Builder() {}

    public TrackListScreenComponent build() {
      // Checked here because the setters may be called in any order or skipped altogether.
      if (trackListScreenModule == null) {
        throw new IllegalStateException("trackListScreenModule must be set");
      }
      if (musicActivityComponent == null) {
        throw new IllegalStateException("musicActivityComponent must be set");
      }
      return new DaggerTrackListScreenComponent(this);
    }

    /**
     * Calling this setter again replaces the earlier module; the value set last before build is
     * the one used.
     */
    public Builder trackListScreenModule(TrackListScreenModule trackListScreenModule) {
      if (trackListScreenModule == null) {
        throw new NullPointerException("trackListScreenModule");
      }
      this.trackListScreenModule = trackListScreenModule;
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
   * Child graph for one footer page. It holds a FooterPageScreenModule and reads every other
   * provider from the enclosing component's fields, which are already assigned because a child can
   * only be made from a built component.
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
     * Unlike the Builder, this check throws a NullPointerException with no message.
     */
    private FooterPageScreenComponentImpl(FooterPageScreenModule footerPageScreenModule) {
      if (footerPageScreenModule == null) {
        throw new NullPointerException();
      }
      this.footerPageScreenModule = footerPageScreenModule;
      initialize();
    }

    private void initialize() {

      // Unscoped: each time the footer page presenter is created, the module is asked for the
      // queue item.
      this.provideQueueItemProvider =
          FooterPageScreenModule_ProvideQueueItemFactory.create(footerPageScreenModule);

      // Scoped to this child instance: the presenter combines the module's queue item with the
      // parent's artwork requestor, preferences, playback controller and drawer owner.
      this.footerPageScreenPresenterProvider =
          ScopedProvider.create(
              FooterPageScreenPresenter_Factory.create(
                  MembersInjectors.<FooterPageScreenPresenter>noOp(),
                  DaggerTrackListScreenComponent.this.artworkRequestorProvider,
                  provideQueueItemProvider,
                  DaggerTrackListScreenComponent.this.appPreferencesProvider,
                  DaggerTrackListScreenComponent.this.playbackControllerProvider,
                  DaggerTrackListScreenComponent.this.drawerOwnerProvider));

      this.footerPageScreenViewMembersInjector =
          FooterPageScreenView_MembersInjector.create(
              MembersInjectors.<FooterPageScreenView>noOp(), footerPageScreenPresenterProvider);

      this.bundleableRecyclerListMembersInjector =
          BundleableRecyclerList_MembersInjector.create(
              MembersInjectors.<org.talsario.common.ui.recycler.RecyclerListFrame>noOp(),
              DaggerTrackListScreenComponent.this.bundleablePresenterProvider,
              DaggerTrackListScreenComponent.this.bundleableRecyclerAdapterProvider);

      this.bundleableRecyclerCoordinatorMembersInjector =
          BundleableRecyclerCoordinator_MembersInjector.create(
              MembersInjectors.<org.talsario.common.ui.recycler.RecyclerListCoordinator>noOp(),
              DaggerTrackListScreenComponent.this.bundleablePresenterProvider,
              DaggerTrackListScreenComponent.this.bundleableRecyclerAdapterProvider,
              DaggerTrackListScreenComponent.this.toolbarOwnerProvider);

      this.footerScreenViewMembersInjector =
          FooterScreenView_MembersInjector.create(
              MembersInjectors.<FooterScreenView>noOp(),
              DaggerTrackListScreenComponent.this.footerScreenPresenterProvider);

      this.profileHeroViewMembersInjector =
          ProfileHeroView_MembersInjector.create(
              MembersInjectors.<ProfileHeroView>noOp(),
              DaggerTrackListScreenComponent.this.profileHeroViewPresenterProvider);

      this.profileView2PortraitMembersInjector =
          ProfileView2Portrait_MembersInjector.create(
              MembersInjectors.<android.support.design.widget.CoordinatorLayout>noOp(),
              DaggerTrackListScreenComponent.this.provideWantMultiHerosProvider,
              DaggerTrackListScreenComponent.this.provideProfileTitleProvider,
              DaggerTrackListScreenComponent.this.provideProfileSubTitleProvider,
              DaggerTrackListScreenComponent.this.bundleablePresenterProvider,
              DaggerTrackListScreenComponent.this.bundleableRecyclerAdapterProvider,
              DaggerTrackListScreenComponent.this.toolbarOwnerProvider);

      this.profileView2LandMembersInjector =
          ProfileView2Land_MembersInjector.create(
              MembersInjectors.<android.support.design.widget.CoordinatorLayout>noOp(),
              DaggerTrackListScreenComponent.this.provideWantMultiHerosProvider,
              DaggerTrackListScreenComponent.this.provideProfileTitleProvider,
              DaggerTrackListScreenComponent.this.provideProfileSubTitleProvider,
              DaggerTrackListScreenComponent.this.bundleablePresenterProvider,
              DaggerTrackListScreenComponent.this.bundleableRecyclerAdapterProvider,
              DaggerTrackListScreenComponent.this.toolbarOwnerProvider);
    }

    /**
     * The one injection this child exposes; the view receives this child's footer page presenter.
     */
    @Override
    public void inject(FooterPageScreenView view) {
      footerPageScreenViewMembersInjector.injectMembers(view);
    }
  }
}
