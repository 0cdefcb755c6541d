/*
 * Builds a RendererScreenPresenter by constructor injection. Each get() fetches the plugin loader,
 * playback controller, activity results controller, fragment manager owner and screen from their
 * providers, calls the presenter constructor, and then runs the members injector on the new
 * object. The factory caches nothing, so any reuse of the presenter has to come from a wrapper
 * such as the ScopedProvider that the component applies.
 */
package org.talsario.music.ui3.renderer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.ActivityResultsController;
import org.talsario.common.ui.mortarfragment.FragmentManagerOwner;
import org.talsario.music.playback.control.PlaybackController;
import org.talsario.music.playback.renderer.client.RendererPluginLoader;

public final class RendererScreenPresenter_Factory implements Factory<RendererScreenPresenter> {
  private final MembersInjector<RendererScreenPresenter> membersInjector;
  private final Provider<RendererPluginLoader> loaderProvider;
  private final Provider<PlaybackController> controllerProvider;
  private final Provider<ActivityResultsController> activityResultsControllerProvider;
  private final Provider<FragmentManagerOwner> fragmentManagerOwnerProvider;
  private final Provider<RendererScreen> screenProvider;

  public RendererScreenPresenter_Factory(
      MembersInjector<RendererScreenPresenter> membersInjector,
      Provider<RendererPluginLoader> loaderProvider,
      Provider<PlaybackController> controllerProvider,
      Provider<ActivityResultsController> activityResultsControllerProvider,
      Provider<FragmentManagerOwner> fragmentManagerOwnerProvider,
      Provider<RendererScreen> screenProvider) {  
    // Null checks happen only when assertions are enabled; a null provider otherwise fails with a
    // NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert loaderProvider != null;
    this.loaderProvider = loaderProvider;
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
    assert activityResultsControllerProvider != null;
    this.activityResultsControllerProvider = activityResultsControllerProvider;
    assert fragmentManagerOwnerProvider != null;
    this.fragmentManagerOwnerProvider = fragmentManagerOwnerProvider;
    assert screenProvider != null;
    this.screenProvider = screenProvider;
  }

  @Override
  public RendererScreenPresenter get() {    
    // The arguments are fetched left to right, in the order the presenter constructor declares
    // them.
    RendererScreenPresenter instance =
        new RendererScreenPresenter(
            loaderProvider.get(),
            controllerProvider.get(),
            activityResultsControllerProvider.get(),
            fragmentManagerOwnerProvider.get(),
            screenProvider.get());
    // Member injection runs only after the constructor returns, so the constructor cannot rely on
    // injected fields. In DaggerRendererScreenComponent this injector is a no-op.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point with the same argument order as the constructor, used by
   * DaggerRendererScreenComponent.
   */
  public static Factory<RendererScreenPresenter> create(
      MembersInjector<RendererScreenPresenter> membersInjector,
      Provider<RendererPluginLoader> loaderProvider,
      Provider<PlaybackController> controllerProvider,
      Provider<ActivityResultsController> activityResultsControllerProvider,
      Provider<FragmentManagerOwner> fragmentManagerOwnerProvider,
      Provider<RendererScreen> screenProvider) {
    return new RendererScreenPresenter_Factory(
        membersInjector,
        loaderProvider,
        controllerProvider,
        activityResultsControllerProvider,
        fragmentManagerOwnerProvider,
        screenProvider);
  }
}
