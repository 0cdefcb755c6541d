/*
 * Builds and holds the object graph for the library screen. The Builder takes a library screen
 * module and a parent MusicActivityComponent. initialize then wraps the parent's accessors as
 * providers and chains them into factories for the footer and library presenters. Those presenters
 * sit behind ScopedProvider, so one component instance hands out a single presenter of each kind,
 * and the inject methods pass them to views through members injectors. The two inner components,
 * for footer pages and library roots, read this component's providers through the outer instance,
 * so they share its presenters and add objects backed by their own modules.
 */
package org.talsario.music.ui3.library;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.ActivityResultsController;
import org.talsario.common.ui.mortar.DrawerOwner;
import org.talsario.common.ui.mortar.ToolbarOwner;
import org.talsario.common.ui.mortarfragment.FragmentManagerOwner;
import org.talsario.music.AppPreferences;
import org.talsario.music.artwork.requestor.ArtworkRequestManager;
import org.talsario.music.library.LibraryProviderInfo;
import org.talsario.music.library.client.BundleableLoader;
import org.talsario.music.library.client.BundleableLoader_Factory;
import org.talsario.music.library.client.LibraryProviderInfoLoader;
import org.talsario.music.library.client.LibraryProviderInfoLoader_Factory;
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

public final class DaggerLibraryScreenComponent implements LibraryScreenComponent {
  /**
   * Every provider and injector field is assigned once in initialize and then only read. Fields
   * holding a plain Factory call the parent component on every get, while fields wrapped in
   * ScopedProvider cache their first result.
   */
  private Provider<Context> appContextProvider;
  private Provider<PlaybackController> playbackControllerProvider;
  private Provider<AppPreferences> appPreferencesProvider;
  private Provider<FooterScreenPresenter> footerScreenPresenterProvider;
  private MembersInjector<FooterScreenView> footerScreenViewMembersInjector;
  private Provider<LibraryProviderInfoLoader> libraryProviderInfoLoaderProvider;
  private Provider<FragmentManagerOwner> fragmentnManagerOwnerProvider;
  private Provider<ActivityResultsController> activityResultsControllerProvider;
  /**
   * This scoped library presenter is shared beyond this class: both inner components use it for
   * LibraryScreenView injection, and the root component also passes it to its presenter as the
   * parent.
   */
  private Provider<LibraryScreenPresenter> libraryScreenPresenterProvider;
  private Provider<ToolbarOwner> toolbarOwnerProvider;
  private MembersInjector<LibraryScreenView> libraryScreenViewMembersInjector;
  /**
   * These two providers are read only by FooterPageScreenComponentImpl, not by any injector this
   * class uses itself.
   */
  private Provider<ArtworkRequestManager> artworkRequestorProvider;
  private Provider<DrawerOwner> drawerOwnerProvider;

  /**
   * Reached only through Builder.build, which has already checked both fields. The assert runs
   * only when assertions are enabled.
   */
  private DaggerLibraryScreenComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory captures the provider fields assigned above it. For
   * example, the footer presenter factory reads the context, playback and preferences providers,
   * so creating it before them would hand it null fields.
   */
  private void initialize(final Builder builder) {  
    // Each adapter copies the parent component into a final field when it is created and calls the
    // parent's accessor on every get, without caching. A null from the parent therefore surfaces
    // as a NullPointerException when a dependent object is first built, not when build() runs.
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

    this.appPreferencesProvider = new Factory<AppPreferences>() {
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

    // The first get constructs the FooterScreenPresenter from the three providers, and every later
    // get returns that same instance for the life of this component. The no-op injector means the
    // presenter receives no field injection after construction.
    this.footerScreenPresenterProvider = ScopedProvider.create(FooterScreenPresenter_Factory.create(MembersInjectors.<FooterScreenPresenter>noOp(), appContextProvider, playbackControllerProvider, appPreferencesProvider));
    // Because this injector reads the scoped provider, every FooterScreenView injected here sees
    // the same presenter instance.
    this.footerScreenViewMembersInjector = FooterScreenView_MembersInjector.create(MembersInjectors.<FooterScreenView>noOp(), footerScreenPresenterProvider);
    // Unscoped, so each get builds a new loader from the app context. Only the first get on the
    // scoped library presenter below triggers one.
    this.libraryProviderInfoLoaderProvider = LibraryProviderInfoLoader_Factory.create(appContextProvider);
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

    // The five dependencies are resolved only on the first get, and the result is cached for this
    // component.
    this.libraryScreenPresenterProvider = ScopedProvider.create(LibraryScreenPresenter_Factory.create(MembersInjectors.<LibraryScreenPresenter>noOp(), appContextProvider, libraryProviderInfoLoaderProvider, appPreferencesProvider, fragmentnManagerOwnerProvider, activityResultsControllerProvider));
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

    // Supplies the view with the scoped library presenter and the toolbar owner. The
    // CoordinatorLayout-typed injector passed first does nothing.
    this.libraryScreenViewMembersInjector = LibraryScreenView_MembersInjector.create(MembersInjectors.<android.support.design.widget.CoordinatorLayout>noOp(), libraryScreenPresenterProvider, toolbarOwnerProvider);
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

    this.drawerOwnerProvider = new Factory<DrawerOwner>() {
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;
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

  @Override
  public void inject(FooterScreenView target) {
    // The first inject call is what constructs the scoped footer presenter. Later calls reuse it.
    footerScreenViewMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(LibraryScreenView target) {
    libraryScreenViewMembersInjector.injectMembers(target);
  }

  /**
   * Each call returns a new inner component bound to the given module. Its presenter is cached per
   * inner instance, so two calls yield two footer page presenters, while the outer presenters stay
   * shared.
   */
  @Override
  public FooterPageScreenComponent footerPageScreenComponent(FooterPageScreenModule pageScreenModule) {    
    return new FooterPageScreenComponentImpl(pageScreenModule);
  }

  /**
   * Each call returns a new root component for the given module. Every root built from this
   * instance gets the same parent library presenter.
   */
  @Override
  public LibraryRootScreenComponent rootScreenComponent(LibraryRootScreenModule rootScreenModule) {    
    return new LibraryRootScreenComponentImpl(rootScreenModule);
  }

  /**
   * Both setters reject null at once with NullPointerException. build rejects a setter that was
   * never called with IllegalStateException, so no component is created half-configured.
   */
  public static final class Builder {
    private LibraryScreenModule libraryScreenModule;
    private MusicActivityComponent musicActivityComponent;
  
    private Builder() {}
  
    /**
     * For example, builder().musicActivityComponent(c).build() throws
     * IllegalStateException("libraryScreenModule must be set") and never reaches the constructor.
     */
    public LibraryScreenComponent build() {
      if (libraryScreenModule == null) {
        throw new IllegalStateException("libraryScreenModule must be set");
      }
      if (musicActivityComponent == null) {
        throw new IllegalStateException("musicActivityComponent must be set");
      }
      return new DaggerLibraryScreenComponent(this);
    }
  
    public Builder libraryScreenModule(LibraryScreenModule libraryScreenModule) {
      if (libraryScreenModule == null) {
        throw new NullPointerException("libraryScreenModule");
      }
      this.libraryScreenModule = libraryScreenModule;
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
   * The inner class is non-static so that it can read the outer providers through
   * DaggerLibraryScreenComponent.this. Only the footer page presenter and the queue item are new
   * here.
   */
  private final class FooterPageScreenComponentImpl implements FooterPageScreenComponent {
    private MembersInjector<LibraryScreenView> libraryScreenViewMembersInjector;
    private MembersInjector<FooterScreenView> footerScreenViewMembersInjector;
    private MembersInjector<FooterPageScreenView> footerPageScreenViewMembersInjector;
    private Provider<MediaSessionCompat.QueueItem> provideQueueItemProvider;
    private Provider<FooterPageScreenPresenter> footerPageScreenPresenterProvider;
    private final FooterPageScreenModule footerPageScreenModule;

    /**
     * A null module fails with NullPointerException before initialize, which would otherwise
     * capture it in the queue item factory.
     */
    private FooterPageScreenComponentImpl(FooterPageScreenModule footerPageScreenModule) {  
      if (footerPageScreenModule == null) {
        throw new NullPointerException();
      }
      this.footerPageScreenModule = footerPageScreenModule;
      initialize();
    }

    private void initialize() {  
      this.libraryScreenViewMembersInjector = LibraryScreenView_MembersInjector.create(MembersInjectors.<android.support.design.widget.CoordinatorLayout>noOp(), DaggerLibraryScreenComponent.this.libraryScreenPresenterProvider, DaggerLibraryScreenComponent.this.toolbarOwnerProvider);
      this.footerScreenViewMembersInjector = FooterScreenView_MembersInjector.create(MembersInjectors.<FooterScreenView>noOp(), DaggerLibraryScreenComponent.this.footerScreenPresenterProvider);
      // The queue item is fetched from the module each time this factory's get runs.
      this.provideQueueItemProvider = FooterPageScreenModule_ProvideQueueItemFactory.create(footerPageScreenModule);
      // The presenter is built from the outer artwork, preferences, playback and drawer providers
      // plus this module's queue item, then cached for this inner instance only.
      this.footerPageScreenPresenterProvider = ScopedProvider.create(FooterPageScreenPresenter_Factory.create(MembersInjectors.<FooterPageScreenPresenter>noOp(), DaggerLibraryScreenComponent.this.artworkRequestorProvider, provideQueueItemProvider, DaggerLibraryScreenComponent.this.appPreferencesProvider, DaggerLibraryScreenComponent.this.playbackControllerProvider, DaggerLibraryScreenComponent.this.drawerOwnerProvider));
      this.footerPageScreenViewMembersInjector = FooterPageScreenView_MembersInjector.create(MembersInjectors.<FooterPageScreenView>noOp(), footerPageScreenPresenterProvider);
    }

    @Override
    public void inject(FooterPageScreenView target) {
      // The first call constructs the scoped footer page presenter for this inner component.
      footerPageScreenViewMembersInjector.injectMembers(target);
    }
  }

  /**
   * Another inner component: it takes a LibraryProviderInfo from its module, builds a root
   * presenter cached per instance, and injects LibraryRootScreenView with it.
   */
  private final class LibraryRootScreenComponentImpl implements LibraryRootScreenComponent {
    private Provider<LibraryProviderInfo> providerInfoProvider;
    private MembersInjector<LibraryScreenView> libraryScreenViewMembersInjector;
    private MembersInjector<FooterScreenView> footerScreenViewMembersInjector;
    private Provider<BundleableLoader> bundleableLoaderProvider;
    private Provider<LibraryRootScreenPresenter> libraryRootScreenPresenterProvider;
    private MembersInjector<LibraryRootScreenView> libraryRootScreenViewMembersInjector;
    private final LibraryRootScreenModule libraryRootScreenModule;

    private LibraryRootScreenComponentImpl(LibraryRootScreenModule libraryRootScreenModule) {  
      if (libraryRootScreenModule == null) {
        throw new NullPointerException();
      }
      this.libraryRootScreenModule = libraryRootScreenModule;
      initialize();
    }

    private void initialize() {  
      // Reads the provider info that LibraryRootScreenModule takes from its screen.
      this.providerInfoProvider = LibraryRootScreenModule_ProviderInfoFactory.create(libraryRootScreenModule);
      this.libraryScreenViewMembersInjector = LibraryScreenView_MembersInjector.create(MembersInjectors.<android.support.design.widget.CoordinatorLayout>noOp(), DaggerLibraryScreenComponent.this.libraryScreenPresenterProvider, DaggerLibraryScreenComponent.this.toolbarOwnerProvider);
      this.footerScreenViewMembersInjector = FooterScreenView_MembersInjector.create(MembersInjectors.<FooterScreenView>noOp(), DaggerLibraryScreenComponent.this.footerScreenPresenterProvider);
      // Unscoped loader factory. Because the root presenter that uses it is scoped, only one
      // loader is created per inner component in practice.
      this.bundleableLoaderProvider = BundleableLoader_Factory.create(MembersInjectors.<BundleableLoader>noOp(), appContextProvider);
      // The root presenter gets the outer scoped library presenter as its parent, along with its
      // own provider info, loader and the app context.
      this.libraryRootScreenPresenterProvider = ScopedProvider.create(LibraryRootScreenPresenter_Factory.create(MembersInjectors.<LibraryRootScreenPresenter>noOp(), providerInfoProvider, DaggerLibraryScreenComponent.this.libraryScreenPresenterProvider, bundleableLoaderProvider, appContextProvider));
      this.libraryRootScreenViewMembersInjector = LibraryRootScreenView_MembersInjector.create(MembersInjectors.<LibraryRootScreenView>noOp(), libraryRootScreenPresenterProvider);
    }

    @Override
    public void inject(LibraryRootScreenView target) {
      // The first call here constructs the cached root presenter.
      libraryRootScreenViewMembersInjector.injectMembers(target);
    }
  }
}
