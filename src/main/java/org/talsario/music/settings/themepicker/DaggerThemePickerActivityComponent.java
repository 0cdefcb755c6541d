/*
 * Wires the theme picker activity's objects with Dagger. The Builder collects an AppComponent and
 * an optional ActivityResultsOwnerModule, and build() hands them to the constructor. The
 * constructor's initialize() then assigns every provider before any accessor or inject() can be
 * called. The fragment manager owner, activity results owner and controller, toolbar, drawer,
 * action mode and dialog presenter sit behind ScopedProvider, so one component hands out one
 * instance of each. Everything else is forwarded to the AppComponent on each request, with a null
 * check. inject() fills a ThemePickerActivity through a chain of member injectors, from
 * ThemePickerActivity down to MortarFragmentActivity.
 */
package org.talsario.music.settings.themepicker;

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
import org.talsario.music.ui3.MusicActivity_MembersInjector;

/**
 * Each accessor returns its provider's get(). The provider fields stay null until initialize() has
 * run from the constructor.
 */
public final class DaggerThemePickerActivityComponent implements ThemePickerActivityComponent {
  private Provider<DialogPresenter> dialogPresenterProvider;

  private Provider<FragmentManagerOwner> fragmentManagerOwnerProvider;

  /**
   * Providers backed by the AppComponent hold no instance of their own. Each get() asks the
   * AppComponent again, so any caching of those objects depends on the AppComponent.
   */
  private Provider<Context> appContextProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  /**
   * Shared by provideActivityResultsControllerProvider and the MusicActivity injector, so the
   * controller and the injected activity see the same scoped ActivityResultsOwner.
   */
  private Provider<ActivityResultsOwner> activityResultsOwnerProvider;

  private Provider<ActivityResultsController> provideActivityResultsControllerProvider;

  private Provider<String> artworkAuthorityProvider;

  private Provider<ArtworkRequestManager> artworkRequestManagerProvider;

  private Provider<PlaybackController> playbackControllerProvider;

  private Provider<ToolbarOwner> toolbarOwnerProvider;

  private Provider<String> indexProviderAuthorityProvider;

  private Provider<IndexClient> indexClientProvider;

  private Provider<DrawerOwner> drawerOwnerProvider;

  private Provider<ActionModePresenter> actionModePresenterProvider;

  private Provider<String> foldersProviderAuthorityProvider;

  /**
   * Each injector is handed the injector of its superclass. ThemePickerActivity_MembersInjector
   * runs the MusicActivity one before setting its own field.
   */
  private MembersInjector<MortarFragmentActivity> mortarFragmentActivityMembersInjector;

  private MembersInjector<MusicActivity> musicActivityMembersInjector;

  private MembersInjector<ThemePickerActivity> themePickerActivityMembersInjector;

  private DaggerThemePickerActivityComponent(Builder builder) {
    // The assert only fires when assertions are enabled. build() is the sole caller and always
    // passes its own builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // ScopedProvider creates the owner on the first get() and returns that same object afterwards.
    // So fragmentnManagerOwner() and the MortarFragmentActivity injector share one
    // FragmentManagerOwner per component. The noOp injector means no field injection is done on
    // the created owner.
    this.fragmentManagerOwnerProvider =
        ScopedProvider.create(
            FragmentManagerOwner_Factory.create(MembersInjectors.<FragmentManagerOwner>noOp()));

    this.appContextProvider =
        new Factory<Context>() {
          // Read from the builder when this factory object is created in initialize(), so later
          // changes to the builder do not reach this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            // A null from the AppComponent becomes a NullPointerException here, at the point of
            // request, instead of being handed on to an injected field.
            Context provided = appComponent.appContext();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.appPreferencesProvider =
        new Factory<AppPreferences>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppPreferences get() {
            AppPreferences provided = appComponent.appPreferences();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.activityResultsOwnerProvider =
        ScopedProvider.create(
            ActivityResultsOwner_Factory.create(
                MembersInjectors.<ActivityResultsOwner>noOp()));

    // Built from builder.activityResultsOwnerModule and activityResultsOwnerProvider. That field
    // must already be assigned, since create() receives its current value and a null would be
    // captured. The result is cached too, giving one controller per component, built around the
    // one scoped owner.
    this.provideActivityResultsControllerProvider =
        ScopedProvider.create(
            ActivityResultsOwnerModule_ProvideActivityResultsControllerFactory
                .create(builder.activityResultsOwnerModule, activityResultsOwnerProvider));

    this.artworkRequestManagerProvider =
        new Factory<ArtworkRequestManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ArtworkRequestManager get() {
            ArtworkRequestManager provided = appComponent.artworkRequestManager();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.playbackControllerProvider =
        new Factory<PlaybackController>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PlaybackController get() {
            PlaybackController provided = appComponent.playbackController();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.toolbarOwnerProvider =
        ScopedProvider.create(
            ToolbarOwner_Factory.create(MembersInjectors.<ToolbarOwner>noOp()));

    this.indexProviderAuthorityProvider =
        new Factory<String>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public String get() {
            String provided = appComponent.indexProviderAuthority();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.indexClientProvider =
        new Factory<IndexClient>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IndexClient get() {
            IndexClient provided = appComponent.indexClient();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.drawerOwnerProvider =
        ScopedProvider.create(
            DrawerOwner_Factory.create(MembersInjectors.<DrawerOwner>noOp()));

    this.actionModePresenterProvider =
        ScopedProvider.create(
            ActionModePresenter_Factory.create(
                MembersInjectors.<ActionModePresenter>noOp()));

    this.artworkAuthorityProvider =
        new Factory<String>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public String get() {
            String provided = appComponent.artworkAuthority();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.dialogPresenterProvider =
        ScopedProvider.create(
            DialogPresenter_Factory.create(MembersInjectors.<DialogPresenter>noOp()));

    this.foldersProviderAuthorityProvider =
        new Factory<String>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public String get() {
            String provided = appComponent.foldersProviderAuthority();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The supertype injector here is noOp, so nothing above MortarFragmentActivity is injected by
    // this chain.
    this.mortarFragmentActivityMembersInjector =
        MortarFragmentActivity_MembersInjector.create(
            MembersInjectors.noOp(), fragmentManagerOwnerProvider);

    // Receives the activity-scoped providers assigned above. An activity injected by this
    // component therefore gets the same owner and presenter objects that the matching accessors
    // return.
    this.musicActivityMembersInjector =
        MusicActivity_MembersInjector.create(
            mortarFragmentActivityMembersInjector,
            activityResultsOwnerProvider,
            playbackControllerProvider,
            toolbarOwnerProvider,
            drawerOwnerProvider,
            actionModePresenterProvider,
            dialogPresenterProvider);

    // Last link of the chain. It needs musicActivityMembersInjector and appPreferencesProvider
    // already non-null, which is why it is assigned after both.
    this.themePickerActivityMembersInjector =
        ThemePickerActivity_MembersInjector.create(
            musicActivityMembersInjector, appPreferencesProvider);
  }

  /**
   * Accessors for scoped types return the cached instance. Accessors backed by the AppComponent
   * query it again on every call.
   */
  @Override
  public FragmentManagerOwner fragmentnManagerOwner() {
    return fragmentManagerOwnerProvider.get();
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

  /**
   * Fills the activity's fields from the providers wired in initialize(). A null activity raises
   * NullPointerException inside ThemePickerActivity_MembersInjector.
   */
  @Override
  public void inject(ThemePickerActivity activity) {
    themePickerActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both setters reject null at once. build() requires appComponent but creates a default
   * ActivityResultsOwnerModule when none was given.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private ActivityResultsOwnerModule activityResultsOwnerModule;

    private Builder() {}

    public ThemePickerActivityComponent build() {
      // The default module is stored in the builder. Several build() calls on one builder share
      // that module object, but each resulting component gets fresh scoped providers and so its
      // own activity-scoped instances.
      if (activityResultsOwnerModule == null) {
        this.activityResultsOwnerModule = new ActivityResultsOwnerModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerThemePickerActivityComponent(this);
    }

    public Builder activityResultsOwnerModule(
        ActivityResultsOwnerModule activityResultsOwnerModule) {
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
