/*
 * Wires dependencies for a biography screen: the Builder collects a BioScreenModule and a parent
 * MusicActivityComponent, then initialize builds a provider graph once, and the two inject methods
 * use it to fill fields of ProfileHeroView and BioScreenView. The artwork requestor, app context
 * and toolbar owner are fetched from the parent component on each get, while the ArtInfo list and
 * BioSummary come from module factories. Both presenters sit behind ScopedProvider, so views
 * injected by one component instance share one presenter each.
 */
package org.talsario.music.ui3.profile;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import java.util.List;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.ToolbarOwner;
import org.talsario.music.artwork.requestor.ArtworkRequestManager;
import org.talsario.music.index.model.BioSummary;
import org.talsario.music.model.ArtInfo;
import org.talsario.music.ui3.MusicActivityComponent;

public final class DaggerBioScreenComponent implements BioScreenComponent {
  private Provider<ArtworkRequestManager> artworkRequestorProvider;

  private Provider<List<ArtInfo>> provideArtinfosProvider;

  private Provider<ProfileHeroViewPresenter> profileHeroViewPresenterProvider;

  private MembersInjector<ProfileHeroView> profileHeroViewMembersInjector;

  private Provider<Context> appContextProvider;

  private Provider<BioSummary> provideSummaryProvider;

  private Provider<BioScreenPresenter> bioScreenPresenterProvider;

  private Provider<ToolbarOwner> toolbarOwnerProvider;

  private MembersInjector<BioScreenView> bioScreenViewMembersInjector;

  /**
   * Private so instances come only from Builder.build, which has already checked that both inputs
   * are non-null.
   */
  private DaggerBioScreenComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create call receives a provider field's current value: a provider
   * must be assigned before it is passed on. For example, artworkRequestorProvider feeds both the
   * hero presenter factory and the BioScreenView injector, so it is set first.
   */
  private void initialize(final Builder builder) {

    this.artworkRequestorProvider =
        new Factory<ArtworkRequestManager>() {
          // The parent component is copied out of the builder when the factory is created, so the
          // factory does not depend on the builder afterwards.
          private final MusicActivityComponent musicActivityComponent =
              builder.musicActivityComponent;

          @Override
          public ArtworkRequestManager get() {
            ArtworkRequestManager provided = musicActivityComponent.artworkRequestor();
            // A null from the parent component fails here with a NullPointerException instead of
            // reaching the injected view.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.provideArtinfosProvider =
        BioScreenModule_ProvideArtinfosFactory.create(builder.bioScreenModule);

    // ScopedProvider caches the first presenter it creates, so repeated hero view injections get
    // the same instance. The noOp injector means the presenter receives only its constructor
    // arguments.
    this.profileHeroViewPresenterProvider =
        ScopedProvider.create(
            ProfileHeroViewPresenter_Factory.create(
                MembersInjectors.<ProfileHeroViewPresenter>noOp(),
                artworkRequestorProvider,
                provideArtinfosProvider));

    this.profileHeroViewMembersInjector =
        ProfileHeroView_MembersInjector.create(
            MembersInjectors.<ProfileHeroView>noOp(), profileHeroViewPresenterProvider);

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

    this.provideSummaryProvider =
        BioScreenModule_ProvideSummaryFactory.create(builder.bioScreenModule);

    this.bioScreenPresenterProvider =
        ScopedProvider.create(
            BioScreenPresenter_Factory.create(
                MembersInjectors.<BioScreenPresenter>noOp(),
                appContextProvider,
                provideSummaryProvider));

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

    // The noOp injector for the CoordinatorLayout supertype injects nothing at that level. The
    // view gets the scoped bio presenter, the toolbar owner and the same artwork requestor
    // provider that the hero presenter uses.
    this.bioScreenViewMembersInjector =
        BioScreenView_MembersInjector.create(
            MembersInjectors.<android.support.design.widget.CoordinatorLayout>noOp(),
            bioScreenPresenterProvider,
            toolbarOwnerProvider,
            artworkRequestorProvider);
  }

  @Override
  public void inject(ProfileHeroView heroView) {
    profileHeroViewMembersInjector.injectMembers(heroView);
  }

  @Override
  public void inject(BioScreenView view) {
    bioScreenViewMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private BioScreenModule bioScreenModule;

    private MusicActivityComponent musicActivityComponent;

    private Builder() {}

    /**
     * A missing input fails here with IllegalStateException rather than later at the first
     * injection.
     */
    public BioScreenComponent build() {
      if (bioScreenModule == null) {
        throw new IllegalStateException("bioScreenModule must be set");
      }
      if (musicActivityComponent == null) {
        throw new IllegalStateException("musicActivityComponent must be set");
      }
      return new DaggerBioScreenComponent(this);
    }

    /**
     * Null is rejected at once. Calling this setter again replaces the earlier module, and only
     * the last one set is used.
     */
    public Builder bioScreenModule(BioScreenModule bioScreenModule) {
      if (bioScreenModule == null) {
        throw new NullPointerException("bioScreenModule");
      }
      this.bioScreenModule = bioScreenModule;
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
}
