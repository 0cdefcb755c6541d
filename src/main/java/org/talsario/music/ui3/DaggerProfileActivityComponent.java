/*
 * Builds the object graph for the profile screen. initialize creates one provider per exposed
 * type. Activity-level owners and presenters get a memoizing ScopedProvider, while values owned by
 * the parent come from a pass-through Factory that asks the supplied AppComponent on each call.
 * Each accessor returns its provider's get(). inject fills a ProfileActivity through a chain of
 * member injectors: the MortarFragmentActivity step runs first, then the MusicActivity step.
 * Builder.build must have an AppComponent set; it fills in default module instances and then calls
 * the constructor, which runs initialize once.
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

public final class DaggerProfileActivityComponent implements ProfileActivityComponent {
  /**
   * The scoped providers here (fragment manager, activity results owner and controller, toolbar,
   * drawer, action mode, dialog) hand out one shared instance per component. So the object an
   * accessor returns is the same one injected into the activity.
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
   * These injectors are chained, each wrapping the one for its supertype, so they must be assigned
   * in initialize from base to subclass.
   */
  private MembersInjector<MortarFragmentActivity> mortarFragmentActivityMembersInjector;
  private MembersInjector<MusicActivity> musicActivityMembersInjector;
  private MembersInjector<ProfileActivity> profileActivityMembersInjector;

  /**
   * Only reachable through Builder.build, which has already rejected a missing appComponent. The
   * assert only checks that builder is non-null when assertions are enabled.
   */
  private DaggerProfileActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Created with a no-op member injector and memoized, so fragmentnManagerOwner() and the
    // MortarFragmentActivity injection share one instance.
    this.fragmentManagerOwnerProvider =
        ScopedProvider.create(
            FragmentManagerOwner_Factory.create(
                MembersInjectors.<FragmentManagerOwner>noOp()));
    // Pass-through provider with no caching: each get() calls appComponent.appContext() again, so
    // any sharing is decided by AppComponent.
    this.appContextProvider =
        new Factory<Context>() {
          // The AppComponent reference is copied from the builder when the provider is created, so
          // later get() calls do not read the builder.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            Context provided = appComponent.appContext();
            // A null from the parent component becomes an immediate NullPointerException instead
            // of being stored in an injected field. The same check guards every
            // AppComponent-backed provider below.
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
    // Must come after activityResultsOwnerProvider is assigned, because the controller factory
    // receives that provider; reading the field earlier would pass null. The module instance comes
    // from the builder, which supplies a default when none was set.
    this.provideActivityResultsControllerProvider =
        ScopedProvider.create(
            ActivityResultsOwnerModule_ProvideActivityResultsControllerFactory.create(
                builder.activityResultsOwnerModule, activityResultsOwnerProvider));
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
            ToolbarOwner_Factory.create(
                MembersInjectors.<ToolbarOwner>noOp()));
    // The three String providers are told apart only by the AppComponent method they call
    // (indexProviderAuthority, artworkAuthority, foldersProviderAuthority). Swapping them would
    // still compile.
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
            DialogPresenter_Factory.create(
                MembersInjectors.<DialogPresenter>noOp()));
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
    // Base of the chain: nothing above MortarFragmentActivity is injected (noOp), and this step
    // sets the fragment manager owner from the scoped provider. The raw cast only adapts noOp's
    // generic type.
    this.mortarFragmentActivityMembersInjector =
        MortarFragmentActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), fragmentManagerOwnerProvider);
    // Runs the MortarFragmentActivity step first, then fills the MusicActivity fields. The
    // providers are matched by position, so their order must follow the create signature.
    this.musicActivityMembersInjector =
        MusicActivity_MembersInjector.create(
            mortarFragmentActivityMembersInjector,
            activityResultsOwnerProvider,
            playbackControllerProvider,
            toolbarOwnerProvider,
            drawerOwnerProvider,
            actionModePresenterProvider,
            dialogPresenterProvider);
    // ProfileActivity has no injector of its own. delegatingTo forwards to the MusicActivity
    // injector, so only the fields set by the MortarFragmentActivity and MusicActivity steps are
    // filled. The raw cast bypasses the generic mismatch between the two activity types.
    this.profileActivityMembersInjector =
        (MembersInjector)
            MembersInjectors.delegatingTo(musicActivityMembersInjector);
  }

  /**
   * Returns the memoized instance that injection also places in the activity.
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

  /**
   * Memoized: repeated calls return the controller made on first use from the scoped
   * ActivityResultsOwner provider.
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
   * Fills the activity's fields through the delegating injector; a null activity ends in a
   * NullPointerException from the injector chain.
   */
  @Override
  public void inject(ProfileActivity activty) {
    profileActivityMembersInjector.injectMembers(activty);
  }

  /**
   * Collects the two modules and the required AppComponent. The setters reject null outright
   * rather than falling back to defaults.
   */
  public static final class Builder {
    private MusicActivityModule musicActivityModule;
    private ActivityResultsOwnerModule activityResultsOwnerModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Missing modules are replaced by fresh default instances, but a missing appComponent is an
     * error because every pass-through provider reads from it.
     */
    public ProfileActivityComponent build() {
      if (musicActivityModule == null) {
        this.musicActivityModule = new MusicActivityModule();
      }
      if (activityResultsOwnerModule == null) {
        this.activityResultsOwnerModule = new ActivityResultsOwnerModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerProfileActivityComponent(this);
    }

    /**
     * Each setter returns this for chaining; calling one twice keeps the last value.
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
