/*
 * Builds the object graph for the playlist details screen. A Builder collects the screen module
 * and the parent music activity component. initialize then creates one provider or members
 * injector per dependency, each from providers made earlier in the same method. Objects owned by
 * the parent are fetched through small factories that forward to it and reject null, while
 * ScopedProvider wrappers keep one shared instance per component, so every view injected here sees
 * the same presenter. footerPageScreenComponent adds a child component that reuses these providers
 * and adds a queue item.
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
 * Only the private constructor creates this class, and only Builder.build calls it, after both
 * required inputs are set. Each inject method copies values from the matching members injector
 * into a view's fields; the accessor methods read straight from the providers.
 */
public final class DaggerPlaylistDetailsScreenComponent implements PlaylistDetailsScreenComponent {
  /**
   * These fields are assigned exactly once, inside initialize, rather than in declarations,
   * because many of them are built from others. The inner child component also reads them
   * directly.
   */
  private Provider<PlaybackController> playbackControllerProvider;
  private Provider<ArtworkRequestManager> artworkRequestorProvider;
  private Provider<AppPreferences> appPreferencesProvider;
  private Provider<Context> appContextProvider;
  private Provider<Uri> provideLoaderUriProvider;
  private Provider<BundleableLoader> bundleableLoaderProvider;
  private Provider<ItemClickListener> provideItemClickListenerProvider;
  private Provider<ActivityResultsController> activityResultsControllerProvider;
  private Provider<MenuHandler> provideMenuHandlerProvider;
  private Provider<BundleablePresenterConfig> providePresenterConfigProvider;
  private Provider<ActionModePresenter> actionModePresenterProvider;
  private Provider<IndexClient> indexClientProvider;
  private Provider<DialogPresenter> dialogPresenterProvider;
  private Provider<FragmentManagerOwner> fragmentnManagerOwnerProvider;
  private Provider<BundleablePresenter> bundleablePresenterProvider;
  private Provider<BundleableRecyclerAdapter> bundleableRecyclerAdapterProvider;
  private MembersInjector<BundleableRecyclerList> bundleableRecyclerListMembersInjector;
  private MembersInjector<BundleableRecyclerCoordinator> bundleableRecyclerCoordinatorMembersInjector;
  private Provider<ToolbarOwner> toolbarOwnerProvider;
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
  private MembersInjector<ProfileView2DragSwipePortrait> profileView2DragSwipePortraitMembersInjector;
  private Provider<DrawerOwner> drawerOwnerProvider;

  /**
   * The assert only runs when assertions are enabled. build has already rejected a missing module
   * or parent component, so initialize can read both without checking again.
   */
  private DaggerPlaylistDetailsScreenComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call receives the current value of a provider field, so a
   * provider must be assigned above any line that passes it on. For example, moving
   * bundleablePresenterProvider below bundleableRecyclerAdapterProvider would hand the adapter
   * factory a null provider.
   */
  private void initialize(final Builder builder) {

    this.appPreferencesProvider =
        new Factory<AppPreferences>() {
          // The parent component is copied from the builder when this factory is created. If the
          // builder is later given another parent, this factory keeps using the first one.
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

    // The loader needs only the application context. It is not wrapped in ScopedProvider here, so
    // whether a single instance is reused depends entirely on the factory.
    this.bundleableLoaderProvider =
        BundleableLoader_Factory.create(
            MembersInjectors.noOp(), appContextProvider);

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

    // Wrapped in ScopedProvider, so every get during this component's life returns the one
    // listener the module produced first.
    this.provideItemClickListenerProvider =
        ScopedProvider.create(
            PlaylistDetailsScreenModule_ProvideItemClickListenerFactory.create(builder.playlistDetailsScreenModule));

    // Not scoped: each consumer that calls get asks the module for the Uri again. Both the menu
    // handler and the presenter read the loader Uri through this provider.
    this.provideLoaderUriProvider =
        PlaylistDetailsScreenModule_ProvideLoaderUriFactory.create(builder.playlistDetailsScreenModule);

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

    // The menu handler depends on the loader Uri and the activity results controller. Both
    // providers are assigned above, which this create call relies on.
    this.provideMenuHandlerProvider =
        ScopedProvider.create(
            PlaylistDetailsScreenModule_ProvideMenuHandlerFactory.create(
                builder.playlistDetailsScreenModule, provideLoaderUriProvider, activityResultsControllerProvider));

    // The presenter config bundles the scoped click listener and the scoped menu handler. Its own
    // scope keeps one config for the component.
    this.providePresenterConfigProvider =
        ScopedProvider.create(
            PlaylistDetailsScreenModule_ProvidePresenterConfigFactory.create(
                builder.playlistDetailsScreenModule, provideItemClickListenerProvider, provideMenuHandlerProvider));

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

    // This is the central shared object. Because it is scoped, the recycler list, the coordinator,
    // the portrait and landscape views, the adapter and the presenter accessor all reach the same
    // presenter instance. The argument order must match BundleablePresenter_Factory.create
    // exactly, since several arguments are plain providers that the compiler can tell apart only
    // by type.
    this.bundleablePresenterProvider =
        ScopedProvider.create(
            BundleablePresenter_Factory.create(
                MembersInjectors.noOp(),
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

    // The adapter is not scoped here, but it is built from the scoped presenter. Every adapter it
    // yields is therefore tied to the same presenter.
    this.bundleableRecyclerAdapterProvider =
        BundleableRecyclerAdapter_Factory.create(
            MembersInjectors.noOp(), bundleablePresenterProvider);

    // MembersInjectors.noOp() is passed as the supertype injector, so nothing is injected for a
    // superclass before the presenter and adapter fields are set.
    this.bundleableRecyclerListMembersInjector =
        BundleableRecyclerList_MembersInjector.create(
            MembersInjectors.noOp(), bundleablePresenterProvider, bundleableRecyclerAdapterProvider);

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

    // The coordinator gets the same presenter and adapter providers as the list, plus the toolbar
    // owner taken from the parent component.
    this.bundleableRecyclerCoordinatorMembersInjector =
        BundleableRecyclerCoordinator_MembersInjector.create(
            MembersInjectors.noOp(),
            bundleablePresenterProvider,
            bundleableRecyclerAdapterProvider,
            toolbarOwnerProvider);

    // Scoped, so one footer presenter, built from the context, playback controller and
    // preferences, serves every FooterScreenView injected by this component.
    this.footerScreenPresenterProvider =
        ScopedProvider.create(
            FooterScreenPresenter_Factory.create(
                MembersInjectors.noOp(), appContextProvider, playbackControllerProvider, appPreferencesProvider));

    this.footerScreenViewMembersInjector =
        FooterScreenView_MembersInjector.create(MembersInjectors.noOp(), footerScreenPresenterProvider);

    // The hero artwork list comes from the screen module and is not scoped. The hero presenter
    // below calls this provider and does not hold the list itself.
    this.provideHeroArtinfosProvider =
        PlaylistDetailsScreenModule_ProvideHeroArtinfosFactory.create(builder.playlistDetailsScreenModule);

    // One hero presenter per component, combining the artwork requester from the parent with the
    // hero artwork list from the module.
    this.profileHeroViewPresenterProvider =
        ScopedProvider.create(
            ProfileHeroViewPresenter_Factory.create(
                MembersInjectors.noOp(), artworkRequestorProvider, provideHeroArtinfosProvider));

    this.profileHeroViewMembersInjector =
        ProfileHeroView_MembersInjector.create(
            MembersInjectors.noOp(), profileHeroViewPresenterProvider);

    this.provideWantMultiHerosProvider =
        PlaylistDetailsScreenModule_ProvideWantMultiHerosFactory.create(builder.playlistDetailsScreenModule);

    this.provideProfileTitleProvider =
        PlaylistDetailsScreenModule_ProvideProfileTitleFactory.create(builder.playlistDetailsScreenModule);

    // Of the three profile header values, only the subtitle also takes the application context.
    // The title and the multi-hero flag come from the module alone.
    this.provideProfileSubTitleProvider =
        PlaylistDetailsScreenModule_ProvideProfileSubTitleFactory.create(
            builder.playlistDetailsScreenModule, appContextProvider);

    // The portrait view receives the flag, title, subtitle, shared presenter, adapter and toolbar
    // owner. The landscape injector below takes the same six providers in the same order.
    this.profileView2PortraitMembersInjector =
        ProfileView2Portrait_MembersInjector.create(
            MembersInjectors.noOp(),
            provideWantMultiHerosProvider,
            provideProfileTitleProvider,
            provideProfileSubTitleProvider,
            bundleablePresenterProvider,
            bundleableRecyclerAdapterProvider,
            toolbarOwnerProvider);

    this.profileView2LandMembersInjector =
        ProfileView2Land_MembersInjector.create(
            MembersInjectors.noOp(),
            provideWantMultiHerosProvider,
            provideProfileTitleProvider,
            provideProfileSubTitleProvider,
            bundleablePresenterProvider,
            bundleableRecyclerAdapterProvider,
            toolbarOwnerProvider);

    // The drag-swipe view is injected through the portrait injector. delegatingTo accepts an
    // injector of a supertype, so this relies on the drag-swipe view staying a subtype of the
    // portrait view, and it gets exactly the portrait's fields.
    this.profileView2DragSwipePortraitMembersInjector =
        MembersInjectors.delegatingTo(profileView2PortraitMembersInjector);

    // Assigned last because nothing in this method consumes it. In this file only the footer page
    // presenter of the child component reads it, and the child can only be created after this
    // constructor finishes.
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
   * Each inject method forwards the view to its members injector, which fills the view's fields
   * from the providers set in initialize. That is why calling inject before construction completes
   * is impossible: the component cannot be reached until build returns.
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
   * Goes through the unscoped forwarding factory, so each call asks the parent component again and
   * throws if it returns null.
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
   * Returns the scoped presenter, the same instance that the injected views hold.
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

  @Override
  public void inject(ProfileView2DragSwipePortrait view) {
    profileView2DragSwipePortraitMembersInjector.injectMembers(view);
  }

  /**
   * Each call creates a new child component. Its scoped footer page presenter therefore belongs to
   * that child alone, while every other dependency comes from this component's providers.
   */
  @Override
  public FooterPageScreenComponent footerPageScreenComponent(FooterPageScreenModule footerPageScreenModule) {
    return new FooterPageScreenComponentImpl(footerPageScreenModule);
  }

  /**
   * Both setters must be called before build. The setters reject null at once with
   * NullPointerException, and build rejects an input that was never set with
   * IllegalStateException.
   */
  public static final class Builder {
    private PlaylistDetailsScreenModule playlistDetailsScreenModule;

    private MusicActivityComponent musicActivityComponent;

    private Builder() {}

    /**
     * The checks run in declaration order. If both inputs are missing, the message names the
     * screen module.
     */
    public PlaylistDetailsScreenComponent build() {
      if (playlistDetailsScreenModule == null) {
        throw new IllegalStateException("playlistDetailsScreenModule must be set");
      }
      if (musicActivityComponent == null) {
        throw new IllegalStateException("musicActivityComponent must be set");
      }
      return new DaggerPlaylistDetailsScreenComponent(this);
    }

    /**
     * Returns the builder for chaining. A second call replaces the earlier module; only the module
     * present when build runs is used.
     */
    public Builder playlistDetailsScreenModule(PlaylistDetailsScreenModule playlistDetailsScreenModule) {
      if (playlistDetailsScreenModule == null) {
        throw new NullPointerException("playlistDetailsScreenModule");
      }
      this.playlistDetailsScreenModule = playlistDetailsScreenModule;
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
   * A non-static inner class, so it reads the enclosing component's provider fields directly and
   * shares that component's scoped instances. Its own fields with the same names as parent fields
   * hide them inside this class.
   */
  private final class FooterPageScreenComponentImpl implements FooterPageScreenComponent {
    private Provider<MediaSessionCompat.QueueItem> provideQueueItemProvider;
    private Provider<FooterPageScreenPresenter> footerPageScreenPresenterProvider;
    private MembersInjector<FooterPageScreenView> footerPageScreenViewMembersInjector;
    private MembersInjector<BundleableRecyclerList> bundleableRecyclerListMembersInjector;
    private MembersInjector<BundleableRecyclerCoordinator> bundleableRecyclerCoordinatorMembersInjector;
    private MembersInjector<FooterScreenView> footerScreenViewMembersInjector;
    private MembersInjector<ProfileHeroView> profileHeroViewMembersInjector;
    private MembersInjector<ProfileView2Portrait> profileView2PortraitMembersInjector;
    private MembersInjector<ProfileView2Land> profileView2LandMembersInjector;
    private MembersInjector<ProfileView2DragSwipePortrait> profileView2DragSwipePortraitMembersInjector;
    /**
     * Kept only so initialize can create the queue item provider from it.
     */
    private final FooterPageScreenModule footerPageScreenModule;

    /**
     * Null is rejected before initialize runs, because initialize passes the module straight to
     * the queue item factory.
     */
    private FooterPageScreenComponentImpl(FooterPageScreenModule footerPageScreenModule) {
      if (footerPageScreenModule == null) {
        throw new NullPointerException();
      }
      this.footerPageScreenModule = footerPageScreenModule;
      initialize();
    }

    private void initialize() {

      // The queue item comes from the child's own module and is not scoped, so the presenter calls
      // the module each time it asks for the item.
      this.provideQueueItemProvider =
          FooterPageScreenModule_ProvideQueueItemFactory.create(footerPageScreenModule);

      // Scoped per child component. The explicit DaggerPlaylistDetailsScreenComponent.this
      // qualifier and the bare names both resolve to parent fields, since this class declares no
      // field named appPreferencesProvider, artworkRequestorProvider, playbackControllerProvider
      // or drawerOwnerProvider.
      this.footerPageScreenPresenterProvider =
          ScopedProvider.create(
              FooterPageScreenPresenter_Factory.create(
                  MembersInjectors.noOp(),
                  artworkRequestorProvider,
                  provideQueueItemProvider,
                  DaggerPlaylistDetailsScreenComponent.this.appPreferencesProvider,
                  playbackControllerProvider,
                  drawerOwnerProvider));

      this.footerPageScreenViewMembersInjector =
          FooterPageScreenView_MembersInjector.create(
              MembersInjectors.noOp(), footerPageScreenPresenterProvider);

      // The assignment goes to this child's own field, which hides the parent's field of the same
      // name. The presenter and adapter providers it is built from are still the parent's.
      this.bundleableRecyclerListMembersInjector =
          BundleableRecyclerList_MembersInjector.create(
              MembersInjectors.noOp(),
              bundleablePresenterProvider,
              DaggerPlaylistDetailsScreenComponent.this.bundleableRecyclerAdapterProvider);

      this.bundleableRecyclerCoordinatorMembersInjector =
          BundleableRecyclerCoordinator_MembersInjector.create(
              MembersInjectors.noOp(),
              bundleablePresenterProvider,
              bundleableRecyclerAdapterProvider,
              toolbarOwnerProvider);

      // Built on the parent's scoped footer presenter, so footer screen views see the same
      // presenter whether they are injected by the parent or by this child.
      this.footerScreenViewMembersInjector =
          FooterScreenView_MembersInjector.create(
              MembersInjectors.noOp(), footerScreenPresenterProvider);

      this.profileHeroViewMembersInjector =
          ProfileHeroView_MembersInjector.create(
              MembersInjectors.noOp(), profileHeroViewPresenterProvider);

      // Uses the same six parent providers, in the same order, as the parent's portrait injector.
      // Views injected this way therefore share the parent's presenter.
      this.profileView2PortraitMembersInjector =
          ProfileView2Portrait_MembersInjector.create(
              MembersInjectors.noOp(),
              provideWantMultiHerosProvider,
              provideProfileTitleProvider,
              provideProfileSubTitleProvider,
              bundleablePresenterProvider,
              bundleableRecyclerAdapterProvider,
              toolbarOwnerProvider);

      this.profileView2LandMembersInjector =
          ProfileView2Land_MembersInjector.create(
              MembersInjectors.noOp(),
              provideWantMultiHerosProvider,
              provideProfileTitleProvider,
              provideProfileSubTitleProvider,
              bundleablePresenterProvider,
              bundleableRecyclerAdapterProvider,
              toolbarOwnerProvider);

      // As in the parent, the drag-swipe injector simply reuses this child's portrait injector.
      this.profileView2DragSwipePortraitMembersInjector =
          MembersInjectors.delegatingTo(profileView2PortraitMembersInjector);
    }

    /**
     * The one member the child adds: it fills a footer page view from this child's scoped
     * presenter, which combines the child's queue item with the parent's services.
     */
    @Override
    public void inject(FooterPageScreenView view) {
      footerPageScreenViewMembersInjector.injectMembers(view);
    }
  }
}
