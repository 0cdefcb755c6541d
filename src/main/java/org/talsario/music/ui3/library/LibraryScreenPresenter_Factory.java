/*
 * Builds LibraryScreenPresenter objects on demand from five dependency providers. Each get call
 * pulls a fresh value from every provider and passes them to the presenter's constructor in a
 * fixed order. It then runs the members injector on the finished object, so field injection always
 * follows construction. The static create method is only a shorter way to call the constructor.
 */
package org.talsario.music.ui3.library;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.ActivityResultsController;
import org.talsario.common.ui.mortarfragment.FragmentManagerOwner;
import org.talsario.music.AppPreferences;
import org.talsario.music.library.client.LibraryProviderInfoLoader;

public final class LibraryScreenPresenter_Factory implements Factory<LibraryScreenPresenter> {
  private final MembersInjector<LibraryScreenPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<LibraryProviderInfoLoader> loaderProvider;
  private final Provider<AppPreferences> settingsProvider;
  private final Provider<FragmentManagerOwner> fmProvider;
  private final Provider<ActivityResultsController> activityResultsControllerProvider;

  public LibraryScreenPresenter_Factory(
      MembersInjector<LibraryScreenPresenter> membersInjector, Provider<Context> contextProvider, Provider<LibraryProviderInfoLoader> loaderProvider, Provider<AppPreferences> settingsProvider, Provider<FragmentManagerOwner> fmProvider, Provider<ActivityResultsController> activityResultsControllerProvider) {  
    // The null checks are assert statements, so they run only when the JVM has assertions enabled;
    // otherwise a null provider is stored and fails later at get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert loaderProvider != null;
    this.loaderProvider = loaderProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert fmProvider != null;
    this.fmProvider = fmProvider;
    assert activityResultsControllerProvider != null;
    this.activityResultsControllerProvider = activityResultsControllerProvider;
  }

  @Override
  public LibraryScreenPresenter get() {  
    // Argument order must match the presenter constructor: context, loader, settings, fragment
    // manager owner, activity results controller. Nothing here caches, so two get calls yield two
    // presenters unless the caller wraps this factory in a scoped provider.
    LibraryScreenPresenter instance = new LibraryScreenPresenter(contextProvider.get(), loaderProvider.get(), settingsProvider.get(), fmProvider.get(), activityResultsControllerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LibraryScreenPresenter> create(MembersInjector<LibraryScreenPresenter> membersInjector, Provider<Context> contextProvider, Provider<LibraryProviderInfoLoader> loaderProvider, Provider<AppPreferences> settingsProvider, Provider<FragmentManagerOwner> fmProvider, Provider<ActivityResultsController> activityResultsControllerProvider) {  
    return new LibraryScreenPresenter_Factory(membersInjector, contextProvider, loaderProvider, settingsProvider, fmProvider, activityResultsControllerProvider);
  }
}
