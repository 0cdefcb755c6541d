/*
 * Creates GalleryScreenPresenter instances for Dagger in two stages. First comes constructor
 * injection with the preferences, the GalleryScreen and an ActionModePresenter, then field or
 * method injection through the MembersInjector. Each get() returns a new presenter, so keeping one
 * instance per screen has to come from how this factory is wrapped.
 */
package org.talsario.music.ui3.gallery;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.ActionModePresenter;
import org.talsario.music.AppPreferences;

public final class GalleryScreenPresenter_Factory implements Factory<GalleryScreenPresenter> {
  private final MembersInjector<GalleryScreenPresenter> membersInjector;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<GalleryScreen> screenProvider;

  private final Provider<ActionModePresenter> actionModePresenterProvider;

  public GalleryScreenPresenter_Factory(
      MembersInjector<GalleryScreenPresenter> membersInjector, 
      Provider<AppPreferences> preferencesProvider, 
      Provider<GalleryScreen> screenProvider, 
      Provider<ActionModePresenter> actionModePresenterProvider) {  
    // These checks run only with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert screenProvider != null;
    this.screenProvider = screenProvider;
    assert actionModePresenterProvider != null;
    this.actionModePresenterProvider = actionModePresenterProvider;
  }

  @Override
  public GalleryScreenPresenter get() {  
    // Constructor arguments are resolved in this order on each call, so a provider that throws
    // stops creation before any member injection.
    GalleryScreenPresenter instance = new GalleryScreenPresenter(preferencesProvider.get(), screenProvider.get(), actionModePresenterProvider.get());
    // Members are injected only after construction, so injected fields are still unset while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GalleryScreenPresenter> create(
      MembersInjector<GalleryScreenPresenter> membersInjector, 
      Provider<AppPreferences> preferencesProvider, 
      Provider<GalleryScreen> screenProvider, 
      Provider<ActionModePresenter> actionModePresenterProvider) {  
    return new GalleryScreenPresenter_Factory(membersInjector, preferencesProvider, screenProvider, actionModePresenterProvider);
  }
}
