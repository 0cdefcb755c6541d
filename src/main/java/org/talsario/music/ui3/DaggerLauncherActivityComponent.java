/*
 * Assembles the objects a launcher screen needs: a Builder gathers an application-level
 * AppComponent and two modules, and the private constructor wires every provider once in
 * initialize. Seven objects are held one per component instance through ScopedProvider, while the
 * remaining values are fetched from the AppComponent on every get and checked for null. Each
 * accessor only calls get on its provider, and inject runs a chain of members injectors (launcher,
 * then music activity, then mortar fragment activity) that hand out those same scoped instances. A
 * component exists only after build has confirmed that appComponent was set.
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

public final class DaggerLauncherActivityComponent implements LauncherActivityComponent {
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

  private MembersInjector<MortarFragmentActivity> mortarFragmentActivityMembersInjector;

  private MembersInjector<MusicActivity> musicActivityMembersInjector;

  private MembersInjector<LauncherActivity> launcherActivityMembersInjector;

  /**
   * Only Builder.build calls this, after filling in the default modules and rejecting a missing
   * appComponent. The assert only runs when the JVM has assertions enabled.
   */
  private DaggerLauncherActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of the assignments matters. Each create call receives the provider field as it
   * stands at that moment. The results controller needs activityResultsOwnerProvider, and the
   * injectors at the end need almost every provider above them. If an assignment moved below its
   * first use, a null provider would be captured.
   */
  private void initialize(final Builder builder) {

    // ScopedProvider makes the first get build the owner and every later get on this component
    // return that same object. The noOp members injector means nothing is injected into it after
    // construction.
    this.fragmentManagerOwnerProvider =
        ScopedProvider.create(FragmentManagerOwner_Factory.create(MembersInjectors.<FragmentManagerOwner>noOp()));

    // The anonymous Factory copies builder.appComponent into a final field, so calling the
    // builder's setter again after build has no effect here. It never caches: every get asks the
    // AppComponent again. A null result becomes a NullPointerException here rather than reaching a
    // dependent.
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

    // This single scoped owner is shared by the controller provider below and by the music
    // activity injector. The controller and the injected activity therefore see the same results
    // owner.
    this.activityResultsOwnerProvider =
        ScopedProvider.create(
            ActivityResultsOwner_Factory.create(MembersInjectors.<ActivityResultsOwner>noOp()));

    // The module is never null here, because build creates a default one when none was supplied.
    // Being scoped, the controller is built once per component, on first get, from the owner
    // instance above.
    this.provideActivityResultsControllerProvider =
        ScopedProvider.create(
            ActivityResultsOwnerModule_ProvideActivityResultsControllerFactory.create(
                builder.activityResultsOwnerModule, activityResultsOwnerProvider));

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

    this.toolbarOwnerProvider =
        ScopedProvider.create(ToolbarOwner_Factory.create(MembersInjectors.<ToolbarOwner>noOp()));

    // Same pattern as the context factory: each get reads the authority string from the
    // AppComponent and rejects null. Only the launcher injector uses it.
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

    this.drawerOwnerProvider =
        ScopedProvider.create(DrawerOwner_Factory.create(MembersInjectors.<DrawerOwner>noOp()));

    this.actionModePresenterProvider =
        ScopedProvider.create(ActionModePresenter_Factory.create(MembersInjectors.<ActionModePresenter>noOp()));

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

    this.dialogPresenterProvider =
        ScopedProvider.create(DialogPresenter_Factory.create(MembersInjectors.<DialogPresenter>noOp()));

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

    // This is the innermost injector in the chain. It fills MortarFragmentActivity's members from
    // fragmentManagerOwnerProvider. Its own parent step is a noOp.
    this.mortarFragmentActivityMembersInjector =
        MortarFragmentActivity_MembersInjector.create(
            MembersInjectors.<MortarFragmentActivity>noOp(), fragmentManagerOwnerProvider);

    // The mortar injector is passed in as the parent step, so one injection of a MusicActivity
    // also fills the mortar fields. Every provider listed here except playbackControllerProvider
    // is scoped, so repeated injections on this component receive identical instances for those
    // six.
    this.musicActivityMembersInjector =
        MusicActivity_MembersInjector.create(
            mortarFragmentActivityMembersInjector,
            activityResultsOwnerProvider,
            playbackControllerProvider,
            toolbarOwnerProvider,
            drawerOwnerProvider,
            actionModePresenterProvider,
            dialogPresenterProvider);

    // fragmentManagerOwnerProvider is passed here and also, through the chain, to the mortar
    // injector. Because it is scoped, both steps receive one and the same FragmentManagerOwner.
    this.launcherActivityMembersInjector =
        LauncherActivity_MembersInjector.create(
            musicActivityMembersInjector,
            appPreferencesProvider,
            fragmentManagerOwnerProvider,
            indexProviderAuthorityProvider,
            foldersProviderAuthorityProvider);
  }

  /**
   * This returns the same scoped instance that inject places into the activity.
   */
  @Override
  public FragmentManagerOwner fragmentnManagerOwner() {
    return fragmentManagerOwnerProvider.get();
  }

  /**
   * Every call goes through the AppComponent and throws NullPointerException if that component
   * returns null.
   */
  @Override
  public Context appContext() {
    return appContextProvider.get();
  }

  @Override
  public AppPreferences appPreferences() {
    return appPreferencesProvider.get();
  }

  /**
   * The first call builds the controller and, if it does not exist yet, the shared results owner
   * it depends on. Later calls return the cached controller.
   */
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

  /**
   * This returns this component's single ToolbarOwner, created lazily on first call.
   */
  @Override
  public ToolbarOwner toolbarOwner() {
    return toolbarOwnerProvider.get();
  }

  /**
   * This is not cached and is re-read from the AppComponent on every call.
   */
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
   * The whole chain runs against the providers captured in initialize. Scoped objects not yet
   * requested are created during this call.
   */
  @Override
  public void inject(LauncherActivity launcherActivity) {
    launcherActivityMembersInjector.injectMembers(launcherActivity);
  }

  /**
   * Both modules are optional and get defaults in build, while appComponent is required. Values
   * set here are read once, when build calls the constructor.
   */
  public static final class Builder {
    private MusicActivityModule musicActivityModule;

    private ActivityResultsOwnerModule activityResultsOwnerModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * For example, builder().appComponent(app).build() fills in both default modules and succeeds,
     * while builder().build() throws IllegalStateException. Calling build twice returns two
     * components, each with its own set of scoped instances, because every constructor call runs
     * initialize with fresh ScopedProviders.
     */
    public LauncherActivityComponent build() {
      if (musicActivityModule == null) {
        this.musicActivityModule = new MusicActivityModule();
      }
      if (activityResultsOwnerModule == null) {
        this.activityResultsOwnerModule = new ActivityResultsOwnerModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerLauncherActivityComponent(this);
    }

    /**
     * Passing null throws NullPointerException naming the parameter, so a module once set cannot
     * be cleared back to the default. It returns this for chaining.
     */
    public Builder musicActivityModule(MusicActivityModule musicActivityModule) {
      if (musicActivityModule == null) {
        throw new NullPointerException("musicActivityModule");
      }
      this.musicActivityModule = musicActivityModule;
      return this;
    }

    /**
     * Same null rule as the other setters. A module set here replaces the default that build would
     * otherwise create.
     */
    public Builder activityResultsOwnerModule(
        ActivityResultsOwnerModule activityResultsOwnerModule) {
      if (activityResultsOwnerModule == null) {
        throw new NullPointerException("activityResultsOwnerModule");
      }
      this.activityResultsOwnerModule = activityResultsOwnerModule;
      return this;
    }

    /**
     * A non-null value here is what lets build pass its required check. The last value set before
     * build is the one the factories copy.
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
