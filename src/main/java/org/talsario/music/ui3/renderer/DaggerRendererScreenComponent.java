/*
 * Wires the renderer screen's object graph and injects it into a RendererScreenView. The builder
 * takes a RendererScreenModule and a parent MusicActivityComponent. At construction, initialize()
 * chains providers: four come from the parent component, the screen comes from the module, a
 * plugin loader is built over the app context, and these feed a single scoped presenter. inject()
 * then fills the view's presenter and adapter fields, and the adapter is built over that same
 * presenter.
 */
package org.talsario.music.ui3.renderer;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.ActivityResultsController;
import org.talsario.common.ui.mortarfragment.FragmentManagerOwner;
import org.talsario.music.playback.control.PlaybackController;
import org.talsario.music.playback.renderer.client.RendererPluginLoader;
import org.talsario.music.playback.renderer.client.RendererPluginLoader_Factory;
import org.talsario.music.ui3.MusicActivityComponent;

/**
 * Instances are built only through Builder.build(), which ensures both dependencies are set first.
 */
public final class DaggerRendererScreenComponent implements RendererScreenComponent {
  private Provider<RendererPluginLoader> rendererPluginLoaderProvider;
  private Provider<Context> appContextProvider;
  private Provider<PlaybackController> playbackControllerProvider;
  private Provider<ActivityResultsController> activityResultsControllerProvider;
  private Provider<FragmentManagerOwner> fragmentnManagerOwnerProvider;
  /**
   * Yields the RendererScreen held by the module that was passed to the builder.
   */
  private Provider<RendererScreen> providerScreenProvider;
  /**
   * Wrapped in ScopedProvider, so it holds the single presenter this component hands out.
   */
  private Provider<RendererScreenPresenter> rendererScreenPresenterProvider;
  private Provider<RendererScreenViewAdapter> rendererScreenViewAdapterProvider;
  private MembersInjector<RendererScreenView> rendererScreenViewMembersInjector;

  /**
   * All providers are created here once and reused by every later inject() call.
   */
  private DaggerRendererScreenComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each create call keeps the provider reference it is given, so any field passed
   * as an argument must already be assigned above it; moving a line earlier would hand a factory a
   * null.
   */
  private void initialize(final Builder builder) {  
    // Each anonymous factory captures the parent component once and asks it again on every get(),
    // so caching, if any, is up to the parent. A null from the parent is turned into a
    // NullPointerException here rather than injected.
    this.appContextProvider = new Factory<Context>(){
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;
      @Override
      public Context get() {        
        Context result = musicActivityComponent.appContext();
        if (result == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return result;
      }
    };
    // The plugin loader factory depends only on the application context fetched just above.
    this.rendererPluginLoaderProvider = RendererPluginLoader_Factory.create(appContextProvider);
    this.playbackControllerProvider = new Factory<PlaybackController>(){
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
    this.activityResultsControllerProvider = new Factory<ActivityResultsController>(){
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;
      @Override
      public ActivityResultsController get() {        
        ActivityResultsController result = musicActivityComponent.activityResultsController();
        if (result == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return result;
      }
    };
    this.fragmentnManagerOwnerProvider = new Factory<FragmentManagerOwner>(){
      private final MusicActivityComponent musicActivityComponent = builder.musicActivityComponent;
      @Override
      public FragmentManagerOwner get() {        
        FragmentManagerOwner result = musicActivityComponent.fragmentnManagerOwner();
        if (result == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return result;
      }
    };
    this.providerScreenProvider =
        RendererScreenModule_ProviderScreenFactory.create(builder.rendererScreenModule);
    // ScopedProvider builds the presenter on the first get() and returns that same instance
    // afterwards. Without it, the view and the adapter would each get their own presenter.
    this.rendererScreenPresenterProvider =
        ScopedProvider.create(
            RendererScreenPresenter_Factory.create(
                MembersInjectors.<RendererScreenPresenter>noOp(),
                rendererPluginLoaderProvider,
                playbackControllerProvider,
                activityResultsControllerProvider,
                fragmentnManagerOwnerProvider,
                providerScreenProvider));
    // The adapter itself is not scoped, so each get() builds a new adapter, but every one of them
    // wraps the shared presenter.
    this.rendererScreenViewAdapterProvider =
        RendererScreenViewAdapter_Factory.create(
            MembersInjectors.<RendererScreenViewAdapter>noOp(), rendererScreenPresenterProvider);
    // The supertype injector for LinearLayout is a no-op, so only the view's own presenter and
    // adapter fields get filled.
    this.rendererScreenViewMembersInjector =
        RendererScreenView_MembersInjector.create(
            MembersInjectors.<android.widget.LinearLayout>noOp(),
            rendererScreenPresenterProvider,
            rendererScreenViewAdapterProvider);
  }

  @Override
  public void inject(RendererScreenView view) {    
    // Calling this twice on one view yields the same presenter but a new adapter.
    rendererScreenViewMembersInjector.injectMembers(view);
  }

  /**
   * Both setters reject null at once, and build() refuses to run until each has been called.
   */
  public static final class Builder {
    private RendererScreenModule rendererScreenModule;
    private MusicActivityComponent musicActivityComponent;
  
    private Builder() {  }
  
    /**
     * Missing dependencies are reported as IllegalStateException, naming the first unset field,
     * checked module before component.
     */
    public RendererScreenComponent build() {  
      if (rendererScreenModule == null) {
        throw new IllegalStateException("rendererScreenModule must be set");
      }
      if (musicActivityComponent == null) {
        throw new IllegalStateException("musicActivityComponent must be set");
      }
      return new DaggerRendererScreenComponent(this);
    }
  
    public Builder rendererScreenModule(RendererScreenModule rendererScreenModule) {  
      if (rendererScreenModule == null) {
        throw new NullPointerException("rendererScreenModule");
      }
      this.rendererScreenModule = rendererScreenModule;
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
