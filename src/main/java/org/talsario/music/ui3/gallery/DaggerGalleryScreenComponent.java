/*
 * Builds the object graph for the gallery screen with Dagger. A Builder collects a gallery module
 * and the parent music activity component, and the constructor then creates every provider once.
 * Most providers forward to the parent component, while the footer and gallery presenters are
 * wrapped in ScopedProvider so that each component instance keeps one of each. The inject methods
 * fill a view's fields through members injectors built from those providers. A nested footer-page
 * subcomponent reuses the outer providers and adds a queue item taken from its own module.
 */
package org.talsario.music.ui3.gallery;

import android.content.Context;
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
import org.talsario.music.playback.control.PlaybackController;
import org.talsario.music.ui3.MusicActivityComponent;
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
 * All provider and injector fields are assigned in initialize during construction and are not
 * reassigned afterwards, so every accessor and inject method can rely on them being non-null once
 * build() has returned.
 */
public final class DaggerGalleryScreenComponent implements GalleryScreenComponent {
  private Provider<ToolbarOwner> toolbarOwnerProvider;

  /**
   * Scoped to this component instance, so the footer views injected here and by the footer-page
   * subcomponent all receive the same presenter.
   */
  private Provider<FooterScreenPresenter> footerScreenPresenterProvider;

  private MembersInjector<FooterScreenView> footerScreenViewMembersInjector;

  /**
   * Comes from the gallery module passed to the builder and feeds only the gallery presenter
   * below.
   */
  private Provider<GalleryScreen> provideScreenProvider;

  private Provider<GalleryScreenPresenter> galleryScreenPresenterProvider;

  private MembersInjector<GalleryScreenView> galleryScreenViewMembersInjector;

  private Provider<FragmentManagerOwner> fragmentnManagerOwnerProvider;

  private Provider<Context> appContextProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<ActivityResultsController> activityResultsControllerProvider;

  private Provider<ArtworkRequestManager> artworkRequestorProvider;

  private Provider<PlaybackController> playbackControllerProvider;

  /**
   * The three String providers here differ only in which parent method they call, so swapping one
   * for another would still compile.
   */
  private Provider<String> indexProviderAuthorityProvider;

  private Provider<IndexClient> indexClientProvider;

  private Provider<DrawerOwner> drawerOwnerProvider;

  private Provider<ActionModePresenter> actionModePresenterProvider;

  private Provider<String> artworkAuthorityProvider;

  private Provider<DialogPresenter> dialogPresenterProvider;

  private Provider<String> foldersProviderAuthorityProvider;

  /**
   * Only Builder.build() calls this constructor, and build() has already rejected a missing module
   * or parent component; the assert takes effect only when assertions are enabled.
   */
  private DaggerGalleryScreenComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters: the forwarding factories must be assigned before the scoped presenters and
   * injectors. Those later create calls receive the current field values, and a provider assigned
   * after them would be passed as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // None of the forwarding factories caches anything. Each get() asks the parent component
    // again, so the result is whatever the parent returns on that call.
    this.fragmentnManagerOwnerProvider = new Factory<FragmentManagerOwner>() {
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;

      @Override
      public FragmentManagerOwner get() {
        FragmentManagerOwner provided = musicActivityComponent.fragmentnManagerOwner();
        // A null from the parent surfaces here as a NullPointerException when the value is
        // requested, not when the component is built.
        if (provided == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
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
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.appPreferencesProvider = new Factory<AppPreferences>() {
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;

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
    this.activityResultsControllerProvider = new Factory<ActivityResultsController>() {
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;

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
    this.artworkRequestorProvider = new Factory<ArtworkRequestManager>() {
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;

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
    this.playbackControllerProvider = new Factory<PlaybackController>() {
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;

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
    this.toolbarOwnerProvider = new Factory<ToolbarOwner>() {
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;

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
    // The index-provider authority string is forwarded the same way, with the same null rejection.
    this.indexProviderAuthorityProvider = new Factory<String>() {
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;

      @Override
      public String get() {
        String provided = musicActivityComponent.indexProviderAuthority();
        if (provided == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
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
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.drawerOwnerProvider = new Factory<DrawerOwner>() {
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;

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
    this.actionModePresenterProvider = new Factory<ActionModePresenter>() {
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;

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
    // The artwork authority is another forwarded String and is distinct from the index and folders
    // authorities only by the parent method it calls.
    this.artworkAuthorityProvider = new Factory<String>() {
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;

      @Override
      public String get() {
        String provided = musicActivityComponent.artworkAuthority();
        if (provided == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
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
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.foldersProviderAuthorityProvider = new Factory<String>() {
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;

      @Override
      public String get() {
        String provided = musicActivityComponent.foldersProviderAuthority();
        if (provided == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // ScopedProvider creates the presenter on the first get() and returns that same instance
    // afterwards. For example, two FooterScreenView injections through this component share one
    // presenter. The noOp injector means the presenter receives no field injection, only the
    // context, playback controller and preferences passed to its factory.
    this.footerScreenPresenterProvider = ScopedProvider.create(FooterScreenPresenter_Factory
        .create(
            MembersInjectors.<FooterScreenPresenter>noOp(),
            appContextProvider,
            playbackControllerProvider,
            appPreferencesProvider));
    // This injector sets a FooterScreenView's injected members from the scoped footer presenter.
    // The noOp injector stands for a superclass with nothing to inject.
    this.footerScreenViewMembersInjector =
        FooterScreenView_MembersInjector.create(
            MembersInjectors.<FooterScreenView>noOp(), footerScreenPresenterProvider);
    // This provider is not wrapped in ScopedProvider here, so any reuse of the GalleryScreen
    // depends on the module's own method.
    this.provideScreenProvider =
        GalleryScreenModule_ProvideScreenFactory.create(builder.galleryScreenModule);
    // The gallery presenter is scoped like the footer one and is built from the preferences, the
    // module's screen and the parent's action mode presenter.
    this.galleryScreenPresenterProvider = ScopedProvider.create(GalleryScreenPresenter_Factory
        .create(
            MembersInjectors.<GalleryScreenPresenter>noOp(),
            appPreferencesProvider,
            provideScreenProvider,
            actionModePresenterProvider));
    // The CoordinatorLayout noOp covers the view's superclass. The gallery view itself gets the
    // scoped gallery presenter and the forwarded toolbar owner.
    this.galleryScreenViewMembersInjector =
        GalleryScreenView_MembersInjector.create(
            MembersInjectors.<android.support.design.widget.CoordinatorLayout>noOp(),
            galleryScreenPresenterProvider,
            toolbarOwnerProvider);
  }

  /**
   * Each accessor delegates to its provider's get(), so the forwarded objects come straight from
   * the parent component and carry the same null check.
   */
  @Override
  public FragmentManagerOwner fragmentnManagerOwner() {
    return fragmentnManagerOwnerProvider.get();
  }

  @Override
  public Context appContext() {
    return appContextProvider.get();
  }

  @Override
  public AppPreferences appPreferences() {
    return appPreferencesProvider.get();
  }

  @Override
  public ActivityResultsController activityResultsController() {
    return activityResultsControllerProvider.get();
  }

  @Override
  public ArtworkRequestManager artworkRequestor() {
    return artworkRequestorProvider.get();
  }

  @Override
  public PlaybackController playbackController() {
    return playbackControllerProvider.get();
  }

  @Override
  public ToolbarOwner toolbarOwner() {
    return toolbarOwnerProvider.get();
  }

  @Override
  public String indexProviderAuthority() {
    return indexProviderAuthorityProvider.get();
  }

  @Override
  public IndexClient indexClient() {
    return indexClientProvider.get();
  }

  @Override
  public DrawerOwner drawerOwner() {
    return drawerOwnerProvider.get();
  }

  @Override
  public ActionModePresenter actionModePresenter() {
    return actionModePresenterProvider.get();
  }

  @Override
  public String artworkAuthority() {
    return artworkAuthorityProvider.get();
  }

  @Override
  public DialogPresenter dialogPresenter() {
    return dialogPresenterProvider.get();
  }

  @Override
  public String foldersProviderAuthority() {
    return foldersProviderAuthorityProvider.get();
  }

  /**
   * Each call re-runs the injector, so injecting a view a second time overwrites its fields with
   * the same scoped presenter.
   */
  @Override
  public void inject(FooterScreenView footerScreenView) {
    footerScreenViewMembersInjector.injectMembers(footerScreenView);
  }

  /**
   * Every GalleryScreenView injected through this component shares one gallery presenter.
   */
  @Override
  public void inject(GalleryScreenView galleryScreenView) {
    galleryScreenViewMembersInjector.injectMembers(galleryScreenView);
  }

  /**
   * Each call creates a new subcomponent with its own scoped footer-page presenter. Two pages
   * built with different modules therefore get separate presenters, while they still share the
   * outer component's scoped presenters.
   */
  @Override
  public FooterPageScreenComponent footerPageScreenComponent(
      FooterPageScreenModule footerPageScreenModule) {
    return new FooterPageScreenComponentImpl(footerPageScreenModule);
  }

  /**
   * The class is non-static on purpose: it reads the outer component's provider fields directly,
   * so it cannot exist without a built DaggerGalleryScreenComponent.
   */
  private final class FooterPageScreenComponentImpl implements FooterPageScreenComponent {
    private final FooterPageScreenModule footerPageScreenModule;

    /**
     * The queue item is the only binding that comes from this subcomponent's module; everything
     * else is borrowed from the outer component.
     */
    private Provider<MediaSessionCompat.QueueItem> provideQueueItemProvider;

    private Provider<FooterPageScreenPresenter> footerPageScreenPresenterProvider;

    private MembersInjector<FooterPageScreenView> footerPageScreenViewMembersInjector;

    private MembersInjector<FooterScreenView> footerScreenViewMembersInjector;

    private MembersInjector<GalleryScreenView> galleryScreenViewMembersInjector;

    /**
     * A null module is rejected with a bare NullPointerException before any field is stored.
     */
    private FooterPageScreenComponentImpl(FooterPageScreenModule footerPageScreenModule) {
      if (footerPageScreenModule == null) {
        throw new NullPointerException();
      }
      this.footerPageScreenModule = footerPageScreenModule;
      initialize(footerPageScreenModule);
    }

    /**
     * The outer initialize has already run by the time this one runs, so the outer providers it
     * captures are non-null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final FooterPageScreenModule footerPageScreenModule) {
      // Each get() asks the module's factory for the queue item, and the presenter below receives
      // it through this provider.
      this.provideQueueItemProvider =
          FooterPageScreenModule_ProvideQueueItemFactory.create(footerPageScreenModule);
      // The presenter is scoped to this subcomponent instance. It combines the page's queue item
      // with the outer artwork requestor, preferences, playback controller and drawer owner.
      this.footerPageScreenPresenterProvider = ScopedProvider.create(FooterPageScreenPresenter_Factory
          .create(
              MembersInjectors.<FooterPageScreenPresenter>noOp(),
              artworkRequestorProvider,
              provideQueueItemProvider,
              appPreferencesProvider,
              playbackControllerProvider,
              drawerOwnerProvider));
      // Footer-page views injected through this subcomponent all receive the one presenter held by
      // the ScopedProvider above.
      this.footerPageScreenViewMembersInjector =
          FooterPageScreenView_MembersInjector.create(
              MembersInjectors.<FooterPageScreenView>noOp(), footerPageScreenPresenterProvider);
      this.footerScreenViewMembersInjector =
          FooterScreenView_MembersInjector.create(
              MembersInjectors.<FooterScreenView>noOp(), footerScreenPresenterProvider);
      this.galleryScreenViewMembersInjector =
          GalleryScreenView_MembersInjector.create(
              MembersInjectors.<android.support.design.widget.CoordinatorLayout>noOp(),
              galleryScreenPresenterProvider,
              toolbarOwnerProvider);
    }

    /**
     * This is the only inject entry point of the subcomponent, and it fills the view's fields from
     * the page-scoped presenter.
     */
    @Override
    public void inject(FooterPageScreenView footerPageScreenView) {
      footerPageScreenViewMembersInjector.injectMembers(footerPageScreenView);
    }
  }

  /**
   * Both setters must be called before build(), in either order. Each setter rejects null at once,
   * and a later call replaces the earlier value.
   */
  public static final class Builder {
    private GalleryScreenModule galleryScreenModule;

    private MusicActivityComponent musicActivityComponent;

    private Builder() {
    }

    /**
     * The check happens at build time. For example, builder().galleryScreenModule(m).build()
     * without a parent component throws IllegalStateException "musicActivityComponent must be
     * set". Values are read from the builder during construction, so changing the builder
     * afterwards and calling build() again yields a separate component and leaves the first one
     * unchanged.
     */
    public GalleryScreenComponent build() {
      if (galleryScreenModule == null) {
        throw new IllegalStateException("galleryScreenModule must be set");
      }
      if (musicActivityComponent == null) {
        throw new IllegalStateException("musicActivityComponent must be set");
      }
      return new DaggerGalleryScreenComponent(this);
    }

    /**
     * Returns the same builder so calls can be chained, and a null throws before any state
     * changes.
     */
    public Builder galleryScreenModule(GalleryScreenModule galleryScreenModule) {
      if (galleryScreenModule == null) {
        throw new NullPointerException("galleryScreenModule");
      }
      this.galleryScreenModule = galleryScreenModule;
      return this;
    }

    /**
     * The parent component set here is the source of every forwarding factory, and each factory
     * keeps it in its own field when the component is constructed.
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
