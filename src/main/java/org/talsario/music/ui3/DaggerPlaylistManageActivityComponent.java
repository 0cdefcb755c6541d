/*
 * Assembles the dependencies for the playlist management screen using the same bindings as the
 * other activity components in this package. Activity-level owners and presenters are scoped to
 * one component instance, while context, preferences, playback, artwork, index and authority
 * strings are looked up through AppComponent each time they are requested. An instance is obtained
 * only through builder(), appComponent(...) and build(), and construction runs initialize once.
 * The final injector delegates straight to the MusicActivity injector, so inject(activity) fills
 * only fields declared in MusicActivity and MortarFragmentActivity.
 */
package org.talsario.music.ui3;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.ActionModePresenter;
import org.talsario.common.ui.mortar.ActionModePresenter_Factory;
import org.talsario.common.ui.mortar.ActivityResultsController;
import org.talsario.common.ui.mortar.ActivityResultsOwner;
import org.talsario.common.ui.mortar.ActivityResultsOwnerModule;
import org.talsario.common.ui.mortar.ActivityResultsOwnerModule_ProvideActivityResultsControllerFactory;
import org.talsario.common.ui.mortar.ActivityResultsOwner_Factory;
import org.talsario.common.ui.mortar.DialogPresenter;
import org.talsario.common.ui.mortar.DialogPresenter_Factory;
import org.talsario.common.ui.mortar.DrawerOwner;
import org.talsario.common.ui.mortar.DrawerOwner_Factory;
import org.talsario.common.ui.mortar.ToolbarOwner;
import org.talsario.common.ui.mortar.ToolbarOwner_Factory;
import org.talsario.common.ui.mortarfragment.FragmentManagerOwner;
import org.talsario.common.ui.mortarfragment.FragmentManagerOwner_Factory;
import org.talsario.common.ui.mortarfragment.MortarFragmentActivity;
import org.talsario.common.ui.mortarfragment.MortarFragmentActivity_MembersInjector;
import org.talsario.music.AppComponent;
import org.talsario.music.AppPreferences;
import org.talsario.music.artwork.requestor.ArtworkRequestManager;
import org.talsario.music.index.client.IndexClient;
import org.talsario.music.playback.control.PlaybackController;

/**
 * The suppression covers the raw MembersInjector casts used when chaining injectors.
 */
@SuppressWarnings("unchecked")
public final class DaggerPlaylistManageActivityComponent implements PlaylistManageActivityComponent {
  /**
   * Every provider is set once in initialize. The scoped ones keep a single instance for this
   * component's lifetime; the Factory ones keep nothing and call AppComponent per request.
   */
  private Provider<FragmentManagerOwner> fragmentManagerOwnerProvider;
  private Provider<Context> appContextProvider;
  private Provider<AppPreferences> appPreferencesProvider;
  private Provider<ActivityResultsOwner> activityResultsOwnerProvider;
  private Provider<ActivityResultsController> provideActivityResultsControllerProvider;
  private Provider<ArtworkRequestManager> artworkRequestManagerProvider;
  private Provider<PlaybackController> playbackControllerProvider;
  private Provider<ToolbarOwner> toolbarOwnerProvider;
  private Provider<String> indexProviderAuthorityProvider;
  private Provider<IndexClient> indexClientProvider;
  private Provider<DrawerOwner> drawerOwnerProvider;
  private Provider<ActionModePresenter> actionModePresenterProvider;
  private Provider<String> artworkAuthorityProvider;
  private Provider<DialogPresenter> dialogPresenterProvider;
  private Provider<String> foldersProviderAuthorityProvider;
  /**
   * The injectors form a chain in which each class's injector receives the one for its superclass.
   */
  private MembersInjector<MortarFragmentActivity> mortarFragmentActivityMembersInjector;
  private MembersInjector<MusicActivity> musicActivityMembersInjector;
  private MembersInjector<PlaylistManageActivity> playlistManageActivityMembersInjector;

  /**
   * Only Builder.build calls this, after checking appComponent. The assert has effect only with
   * assertions enabled.
   */
  private DaggerPlaylistManageActivityComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statements run in dependency order: a provider passed into a later factory or injector must
   * already be assigned, or a null would be captured.
   */
  private void initialize(final Builder builder) {
    // The ScopedProvider wrapper keeps the first FragmentManagerOwner created, so repeated
    // requests on this component share it. The no-op injector gives the owner no field injection
    // of its own.
    this.fragmentManagerOwnerProvider = ScopedProvider.create(FragmentManagerOwner_Factory.create(MembersInjectors.<FragmentManagerOwner>noOp()));
    // The copy of builder.appComponent is taken once, when this factory is created. Each get()
    // re-queries it and throws NullPointerException on a null result rather than returning null.
    this.appContextProvider = new Factory<Context>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Context get() {    
        Context provided = appComponent.appContext();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.appPreferencesProvider = new Factory<AppPreferences>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AppPreferences get() {    
        AppPreferences provided = appComponent.appPreferences();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // The results owner is scoped and created before the controller provider that depends on it.
    this.activityResultsOwnerProvider = ScopedProvider.create(ActivityResultsOwner_Factory.create(MembersInjectors.<ActivityResultsOwner>noOp()));
    // Because the controller is built from the scoped owner, both belong to the same component.
    // The module is never null here because build() fills in a default.
    this.provideActivityResultsControllerProvider = ScopedProvider.create(ActivityResultsOwnerModule_ProvideActivityResultsControllerFactory.create(builder.activityResultsOwnerModule, activityResultsOwnerProvider));
    this.artworkRequestManagerProvider = new Factory<ArtworkRequestManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ArtworkRequestManager get() {    
        ArtworkRequestManager provided = appComponent.artworkRequestManager();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.playbackControllerProvider = new Factory<PlaybackController>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PlaybackController get() {    
        PlaybackController provided = appComponent.playbackController();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // The toolbar, drawer, action mode and dialog presenters share the same per-component scoping.
    this.toolbarOwnerProvider = ScopedProvider.create(ToolbarOwner_Factory.create(MembersInjectors.<ToolbarOwner>noOp()));
    // Authority strings are passed through from AppComponent with the usual null check.
    this.indexProviderAuthorityProvider = new Factory<String>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public String get() {    
        String provided = appComponent.indexProviderAuthority();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.indexClientProvider = new Factory<IndexClient>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public IndexClient get() {    
        IndexClient provided = appComponent.indexClient();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.drawerOwnerProvider = ScopedProvider.create(DrawerOwner_Factory.create(MembersInjectors.<DrawerOwner>noOp()));
    this.actionModePresenterProvider = ScopedProvider.create(ActionModePresenter_Factory.create(MembersInjectors.<ActionModePresenter>noOp()));
    this.artworkAuthorityProvider = new Factory<String>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public String get() {    
        String provided = appComponent.artworkAuthority();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.dialogPresenterProvider = ScopedProvider.create(DialogPresenter_Factory.create(MembersInjectors.<DialogPresenter>noOp()));
    this.foldersProviderAuthorityProvider = new Factory<String>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public String get() {    
        String provided = appComponent.foldersProviderAuthority();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // The no-op injector, raw-cast to fit, serves as the superclass injector at the top of the
    // chain.
    this.mortarFragmentActivityMembersInjector = MortarFragmentActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), fragmentManagerOwnerProvider);
    // The MusicActivity injector takes the Mortar injector plus the scoped presenters and the
    // playback controller. These providers must already be set, which is why this comes last.
    this.musicActivityMembersInjector = MusicActivity_MembersInjector.create(mortarFragmentActivityMembersInjector, activityResultsOwnerProvider, playbackControllerProvider, toolbarOwnerProvider, drawerOwnerProvider, actionModePresenterProvider, dialogPresenterProvider);
    // delegatingTo hands back the MusicActivity injector itself, so PlaylistManageActivity gets no
    // field injection beyond what MusicActivity and its superclass declare.
    this.playlistManageActivityMembersInjector = (MembersInjector) MembersInjectors.delegatingTo(musicActivityMembersInjector);
  }

  /**
   * The scoped accessor returns the same FragmentManagerOwner on every call to this component.
   */
  @Override
  public FragmentManagerOwner fragmentnManagerOwner() {
    return fragmentManagerOwnerProvider.get();
  }

  /**
   * The unscoped accessor asks AppComponent on each call and fails with NullPointerException if it
   * gets null.
   */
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
    return provideActivityResultsControllerProvider.get();
  }

  /**
   * The interface name is artworkRequestor, but the value comes from
   * AppComponent.artworkRequestManager().
   */
  @Override
  public ArtworkRequestManager artworkRequestor() {
    return artworkRequestManagerProvider.get();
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
   * Injection runs through the delegating injector, so only the fields of MusicActivity and
   * MortarFragmentActivity are filled.
   */
  @Override
  public void inject(PlaylistManageActivity activity) {
    playlistManageActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Holds the modules and the AppComponent until build(). Repeated setter calls overwrite the
   * earlier value.
   */
  public static final class Builder {
    private ActivityResultsOwnerModule activityResultsOwnerModule;
    private MusicActivityModule musicActivityModule;
    private AppComponent appComponent;
    
    private Builder() {  
    }
    
    /**
     * Missing modules are replaced with new default instances first. Then a missing appComponent
     * raises IllegalStateException, which is the only required input.
     */
    public PlaylistManageActivityComponent build() {
      if (musicActivityModule == null) {
        this.musicActivityModule = new MusicActivityModule();
      }
      if (activityResultsOwnerModule == null) {
        this.activityResultsOwnerModule = new ActivityResultsOwnerModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerPlaylistManageActivityComponent(this);
    }
    
    /**
     * Null arguments are refused immediately, keeping the failure at the caller instead of
     * deferring it to build or injection.
     */
    public Builder musicActivityModule(MusicActivityModule musicActivityModule) {
      if (musicActivityModule == null) {
        throw new NullPointerException("musicActivityModule");
      }
      this.musicActivityModule = musicActivityModule;
      return this;
    }
    
    public Builder activityResultsOwnerModule(ActivityResultsOwnerModule activityResultsOwnerModule) {
      if (activityResultsOwnerModule == null) {
        throw new NullPointerException("activityResultsOwnerModule");
      }
      this.activityResultsOwnerModule = activityResultsOwnerModule;
      return this;
    }
    
    /**
     * Every Factory in initialize depends on this value, which is why build() refuses to proceed
     * without it.
     */
    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
