/*
 * Wires the controls screen's dependencies on top of a MusicActivityComponent, which the Builder
 * must receive before build. initialize turns the parent's playbackController and drawerOwner
 * methods into providers, feeds them to a scoped presenter factory, and hands that presenter
 * provider to the view injector. inject fills a ControlsScreenView's fields, and every view
 * injected through one component gets the same presenter.
 */
package org.talsario.music.ui3.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.DrawerOwner;
import org.talsario.music.playback.control.PlaybackController;
import org.talsario.music.ui3.MusicActivityComponent;

public final class DaggerControlsScreenComponent implements ControlsScreenComponent {
  private Provider<PlaybackController> playbackControllerProvider;
  private Provider<DrawerOwner> drawerOwnerProvider;
  private Provider<ControlsScreenPresenter> controlsScreenPresenterProvider;
  private MembersInjector<ControlsScreenView> controlsScreenViewMembersInjector;

  private DaggerControlsScreenComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Each parent lookup calls the captured MusicActivityComponent on every get, with no caching,
    // and a null result from the parent becomes a NullPointerException.
    this.playbackControllerProvider = new Factory<PlaybackController>() {
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;

      @Override
      public PlaybackController get() {  
        PlaybackController result = musicActivityComponent.playbackController();
        if (result == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return result;
      }
    };
    this.drawerOwnerProvider = new Factory<DrawerOwner>() {
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;

      @Override
      public DrawerOwner get() {  
        DrawerOwner result = musicActivityComponent.drawerOwner();
        if (result == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return result;
      }
    };
    // The two parent providers must be assigned above this line, because create receives the field
    // values as they are now. ScopedProvider keeps the first presenter it builds, so one presenter
    // serves the whole component, and noOp means no extra field injection after construction.
    this.controlsScreenPresenterProvider = ScopedProvider.create(ControlsScreenPresenter_Factory.create(MembersInjectors.<ControlsScreenPresenter>noOp(), playbackControllerProvider, drawerOwnerProvider));
    this.controlsScreenViewMembersInjector = ControlsScreenView_MembersInjector.create(MembersInjectors.<ControlsScreenView>noOp(), controlsScreenPresenterProvider);
  }

  @Override
  public void inject(ControlsScreenView view) {  
    controlsScreenViewMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private MusicActivityComponent musicActivityComponent;

    private Builder() {  
    }

    public ControlsScreenComponent build() {  
      // build refuses to run without the parent component, since every provider built in
      // initialize reads from it.
      if (musicActivityComponent == null) {
        throw new IllegalStateException("musicActivityComponent must be set");
      }
      return new DaggerControlsScreenComponent(this);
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
