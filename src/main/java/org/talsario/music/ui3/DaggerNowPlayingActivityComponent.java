/*
 * Builds the dependency graph for the now-playing screen. The fragment manager, toolbar, drawer,
 * action mode, dialog and activity-results objects are cached, so each component keeps one of
 * each. Context, preferences, playback, artwork, index and authority values are fetched from the
 * AppComponent on every request. Callers get an instance only through builder(), must supply an
 * AppComponent, and then call build(), which runs initialize once. initialize creates the
 * providers in dependency order and then chains three members injectors, from
 * MortarFragmentActivity through MusicActivity to NowPlayingActivity, so inject(activity) fills
 * the fields declared at each level.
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
 * The unchecked warnings come from the raw MembersInjector casts in initialize.
 */
@SuppressWarnings("unchecked")
public final class DaggerNowPlayingActivityComponent implements NowPlayingActivityComponent {
  /**
   * Every provider field is assigned exactly once, in initialize, and is never reassigned
   * afterwards. Those wrapped in ScopedProvider hold one instance per component; the anonymous
   * Factory ones hold nothing and delegate on each call.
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
   * Each injector wraps the one for the class above it, so an activity's inherited fields are
   * covered as well as its own.
   */
  private MembersInjector<MortarFragmentActivity> mortarFragmentActivityMembersInjector;
  private MembersInjector<MusicActivity> musicActivityMembersInjector;
  private MembersInjector<NowPlayingActivity> nowPlayingActivityMembersInjector;

  /**
   * The constructor is private so instances come only from Builder.build, which has already
   * rejected a missing appComponent. The assert fires only when assertions are enabled.
   */
  private DaggerNowPlayingActivityComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider must be assigned before any later provider or injector that
   * takes it as an argument. Otherwise that argument would be captured as null.
   */
  private void initialize(final Builder builder) {
    // ScopedProvider caches the first instance the factory makes, so every get() on this component
    // returns the same FragmentManagerOwner. The no-op injector means the owner itself gets no
    // field injection.
    this.fragmentManagerOwnerProvider = ScopedProvider.create(FragmentManagerOwner_Factory.create(MembersInjectors.<FragmentManagerOwner>noOp()));
    // The field copies builder.appComponent when the factory is created, so later changes to the
    // builder do not reach it. Each get() calls AppComponent again and turns a null result into a
    // NullPointerException instead of passing null on.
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
    // Preferences are not cached here. Every request goes back to AppComponent, and any caching is
    // up to it.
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
    // This provider must be assigned before the next line, which wraps it into the controller
    // provider.
    this.activityResultsOwnerProvider = ScopedProvider.create(ActivityResultsOwner_Factory.create(MembersInjectors.<ActivityResultsOwner>noOp()));
    // The controller is derived from this component's own scoped results owner, so both stay tied
    // to one activity graph. builder.activityResultsOwnerModule is non-null because build()
    // supplies a default.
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
    // The toolbar, drawer, action mode and dialog objects are each scoped the same way: one per
    // component instance.
    this.toolbarOwnerProvider = ScopedProvider.create(ToolbarOwner_Factory.create(MembersInjectors.<ToolbarOwner>noOp()));
    // String bindings such as this authority come straight from AppComponent and get the same null
    // check as the object bindings.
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
    // The raw cast lets the generic no-op injector stand in as the supertype injector at the top
    // of the chain, above MortarFragmentActivity.
    this.mortarFragmentActivityMembersInjector = MortarFragmentActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), fragmentManagerOwnerProvider);
    // MusicActivity's injector receives the Mortar level plus the scoped owners and presenters and
    // the unscoped playback controller. This is why those providers had to exist before this line.
    this.musicActivityMembersInjector = MusicActivity_MembersInjector.create(mortarFragmentActivityMembersInjector, activityResultsOwnerProvider, playbackControllerProvider, toolbarOwnerProvider, drawerOwnerProvider, actionModePresenterProvider, dialogPresenterProvider);
    // NowPlayingActivity adds only AppPreferences on top of everything MusicActivity's injector
    // provides.
    this.nowPlayingActivityMembersInjector = NowPlayingActivity_MembersInjector.create(musicActivityMembersInjector, appPreferencesProvider);
  }

  /**
   * Scoped accessors like this one return the same instance on every call for this component.
   */
  @Override
  public FragmentManagerOwner fragmentnManagerOwner() {
    return fragmentManagerOwnerProvider.get();
  }

  /**
   * This accessor is unscoped, so each call asks AppComponent again and throws
   * NullPointerException if it returns null.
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
   * The interface calls this artworkRequestor, but the value comes from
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
   * Fills the activity's fields through the three-level injector chain built in initialize.
   */
  @Override
  public void inject(NowPlayingActivity activity) {
    nowPlayingActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects two modules and the required AppComponent. Each setter replaces any earlier value,
   * and unset modules fall back to fresh default instances in build().
   */
  public static final class Builder {
    private ActivityResultsOwnerModule activityResultsOwnerModule;
    private MusicActivityModule musicActivityModule;
    private AppComponent appComponent;
    
    private Builder() {  
    }
    
    /**
     * The defaults are filled before the appComponent check, so only appComponent must be
     * supplied. Leaving it unset fails with IllegalStateException here rather than later inside a
     * provider.
     */
    public NowPlayingActivityComponent build() {
      if (musicActivityModule == null) {
        this.musicActivityModule = new MusicActivityModule();
      }
      if (activityResultsOwnerModule == null) {
        this.activityResultsOwnerModule = new ActivityResultsOwnerModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerNowPlayingActivityComponent(this);
    }
    
    /**
     * Null is rejected at the setter, so a bad argument fails at the call site instead of
     * surfacing later during build or injection.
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
     * This is the one mandatory input. Every Factory in initialize reads it, and build() refuses
     * to proceed without it.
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
