/*
 * Builds and holds the object graph for the settings screen. Some objects come from a parent
 * AppComponent through small factories that ask the parent again on every request and reject a
 * null answer. The other objects are owners and presenters created once and cached for the life of
 * this component. Builder collects the parent and the modules, then build() checks them and calls
 * the private constructor, which runs initialize() to create every provider. The accessor methods
 * return values from those providers. The three inject methods fill the fields of the settings
 * activity and its two fragments through member injectors built from the same providers.
 */
package org.talsario.music.settings;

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
import org.talsario.music.ui3.MusicActivity;
import org.talsario.music.ui3.MusicActivityModule;
import org.talsario.music.ui3.MusicActivity_MembersInjector;

public final class DaggerSettingsActivityComponent implements SettingsActivityComponent {
  /**
   * Each provider field is assigned exactly once, in initialize(). Calling build() twice gives two
   * components that share one parent but hold separate cached instances.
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
   * These injectors form a chain: the MortarFragmentActivity injector feeds the MusicActivity
   * injector, which the SettingsActivity injector delegates to.
   */
  private MembersInjector<MortarFragmentActivity> mortarFragmentActivityMembersInjector;
  private MembersInjector<MusicActivity> musicActivityMembersInjector;
  private MembersInjector<SettingsActivity> settingsActivityMembersInjector;
  private MembersInjector<SettingsInterfaceFragment> settingsInterfaceFragmentMembersInjector;
  private MembersInjector<SettingsAudioFragment> settingsAudioFragmentMembersInjector;

  /**
   * Only Builder.build() reaches this constructor, and it has already rejected a missing
   * appComponent; the assert runs only when assertions are enabled.
   */
  private DaggerSettingsActivityComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here because each create call receives the provider objects as they stand at
   * that moment. For example, if the activityResultsOwnerProvider assignment moved below the
   * controller provider, the controller factory would be handed null.
   */
  private void initialize(final Builder builder) {
    // ScopedProvider makes the first get() build the FragmentManagerOwner and every later get()
    // return that same object. The no-op members injector means nothing is injected into it after
    // construction.
    this.fragmentManagerOwnerProvider = 
        ScopedProvider.create(FragmentManagerOwner_Factory.create(MembersInjectors.<FragmentManagerOwner>noOp()));
    // Nothing is cached here, so each get() calls appComponent.appContext() again. A null from the
    // parent fails at the moment of the request, not when build() runs. The appComponent field
    // copies builder.appComponent once, so later calls on the Builder do not change this
    // component.
    this.appContextProvider = new Factory<Context>(){
      private final AppComponent appComponent = builder.appComponent;      
      @Override public Context get() {    
        Context provided = appComponent.appContext();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.appPreferencesProvider = new Factory<AppPreferences>(){
      private final AppComponent appComponent = builder.appComponent;      
      @Override public AppPreferences get() {    
        AppPreferences provided = appComponent.appPreferences();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.activityResultsOwnerProvider = 
        ScopedProvider.create(ActivityResultsOwner_Factory.create(MembersInjectors.<ActivityResultsOwner>noOp()));
    // The activity-results controller is derived from the module and the cached
    // ActivityResultsOwner, and is itself cached. The two settings fragments therefore receive one
    // shared controller per component.
    this.provideActivityResultsControllerProvider = 
        ScopedProvider.create(ActivityResultsOwnerModule_ProvideActivityResultsControllerFactory.create(builder.activityResultsOwnerModule, activityResultsOwnerProvider));
    this.artworkRequestManagerProvider = new Factory<ArtworkRequestManager>(){
      private final AppComponent appComponent = builder.appComponent;      
      @Override public ArtworkRequestManager get() {    
        ArtworkRequestManager provided = appComponent.artworkRequestManager();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.playbackControllerProvider = new Factory<PlaybackController>(){
      private final AppComponent appComponent = builder.appComponent;      
      @Override public PlaybackController get() {    
        PlaybackController provided = appComponent.playbackController();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.toolbarOwnerProvider = 
        ScopedProvider.create(ToolbarOwner_Factory.create(MembersInjectors.<ToolbarOwner>noOp()));
    // Three String providers exist, for index, artwork and folders authorities. They are told
    // apart only by which field and accessor uses them, so each must stay wired to its own parent
    // method.
    this.indexProviderAuthorityProvider = new Factory<String>(){
      private final AppComponent appComponent = builder.appComponent;      
      @Override public String get() {    
        String provided = appComponent.indexProviderAuthority();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.indexClientProvider = new Factory<IndexClient>(){
      private final AppComponent appComponent = builder.appComponent;      
      @Override public IndexClient get() {    
        IndexClient provided = appComponent.indexClient();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.drawerOwnerProvider = 
        ScopedProvider.create(DrawerOwner_Factory.create(MembersInjectors.<DrawerOwner>noOp()));
    this.actionModePresenterProvider = 
        ScopedProvider.create(ActionModePresenter_Factory.create(MembersInjectors.<ActionModePresenter>noOp()));
    this.artworkAuthorityProvider = new Factory<String>(){
      private final AppComponent appComponent = builder.appComponent;      
      @Override public String get() {    
        String provided = appComponent.artworkAuthority();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.dialogPresenterProvider = 
        ScopedProvider.create(DialogPresenter_Factory.create(MembersInjectors.<DialogPresenter>noOp()));
    this.foldersProviderAuthorityProvider = new Factory<String>(){
      private final AppComponent appComponent = builder.appComponent;      
      @Override public String get() {    
        String provided = appComponent.foldersProviderAuthority();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // The no-op supertype injector means no injection happens above MortarFragmentActivity; only
    // the cached FragmentManagerOwner is supplied at this level.
    this.mortarFragmentActivityMembersInjector = MortarFragmentActivity_MembersInjector.create(MembersInjectors.noOp(), fragmentManagerOwnerProvider);
    // The MortarFragmentActivity injector is passed in as the supertype injector, so the same
    // wiring serves both levels of the activity hierarchy.
    this.musicActivityMembersInjector = MusicActivity_MembersInjector.create(mortarFragmentActivityMembersInjector, activityResultsOwnerProvider, playbackControllerProvider, toolbarOwnerProvider, drawerOwnerProvider, actionModePresenterProvider, dialogPresenterProvider);
    // SettingsActivity adds no injected fields of its own, so it receives exactly the injection a
    // MusicActivity receives.
    this.settingsActivityMembersInjector = MembersInjectors.delegatingTo(musicActivityMembersInjector);
    // Both fragment injectors use a no-op SettingsFragment injector, so nothing is injected at the
    // SettingsFragment level.
    this.settingsInterfaceFragmentMembersInjector = SettingsInterfaceFragment_MembersInjector.create(MembersInjectors.<SettingsFragment>noOp(), appPreferencesProvider, provideActivityResultsControllerProvider);
    this.settingsAudioFragmentMembersInjector = SettingsAudioFragment_MembersInjector.create(MembersInjectors.<SettingsFragment>noOp(), playbackControllerProvider, provideActivityResultsControllerProvider, indexClientProvider);
  }

  @Override
  public FragmentManagerOwner fragmentnManagerOwner() {
    // Returns the same cached FragmentManagerOwner on every call for this component.
    return fragmentManagerOwnerProvider.get();
  }

  @Override
  public Context appContext() {
    // Goes to the parent on every call and throws NullPointerException if the parent returns null.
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

  @Override
  public void inject(SettingsActivity settingsActivity) {
    // Delegates to the MusicActivity injector chain built in initialize().
    settingsActivityMembersInjector.injectMembers(settingsActivity);
  }

  @Override
  public void inject(SettingsInterfaceFragment settingsInterfaceFragment) {
    settingsInterfaceFragmentMembersInjector.injectMembers(settingsInterfaceFragment);
  }

  @Override
  public void inject(SettingsAudioFragment settingsAudioFragment) {
    settingsAudioFragmentMembersInjector.injectMembers(settingsAudioFragment);
  }

  /**
   * A Builder is single-use in spirit only: build() does not reset it, so later setter calls
   * affect only components built afterward.
   */
  public static final class Builder {
    private MusicActivityModule musicActivityModule;
    private ActivityResultsOwnerModule activityResultsOwnerModule;
    private AppComponent appComponent;
  
    private Builder() {  
    }
    
    /**
     * Module defaults are filled in before the appComponent check. A failed build() therefore
     * still leaves the Builder holding default modules, and a retry after appComponent(...)
     * succeeds.
     */
    public SettingsActivityComponent build() {  
      if (musicActivityModule == null) {
        this.musicActivityModule = new MusicActivityModule();
      }
      if (activityResultsOwnerModule == null) {
        this.activityResultsOwnerModule = new ActivityResultsOwnerModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerSettingsActivityComponent(this);
    }
    
    /**
     * Setters reject null at once with a NullPointerException naming the argument, and return this
     * so calls can be chained.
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
    
    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
