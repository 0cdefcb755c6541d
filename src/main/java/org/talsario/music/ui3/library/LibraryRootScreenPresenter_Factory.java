/*
 * Creates a new LibraryRootScreenPresenter on each get by resolving the provider info, parent
 * library presenter, BundleableLoader and app context, then running the members injector on the
 * result. This factory does no caching itself. DaggerLibraryScreenComponent wraps it in
 * ScopedProvider and supplies the outer scoped library presenter as the parent, so within one root
 * component the presenter and its parent are each built once.
 */
package org.talsario.music.ui3.library;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.music.library.LibraryProviderInfo;
import org.talsario.music.library.client.BundleableLoader;

public final class LibraryRootScreenPresenter_Factory implements Factory<LibraryRootScreenPresenter> {
  private final MembersInjector<LibraryRootScreenPresenter> membersInjector;

  private final Provider<LibraryProviderInfo> providerInfoProvider;

  private final Provider<LibraryScreenPresenter> parentPresenterProvider;

  private final Provider<BundleableLoader> loaderProvider;

  private final Provider<Context> appContextProvider;

  public LibraryRootScreenPresenter_Factory(
      MembersInjector<LibraryRootScreenPresenter> membersInjector,
      Provider<LibraryProviderInfo> providerInfoProvider,
      Provider<LibraryScreenPresenter> parentPresenterProvider,
      Provider<BundleableLoader> loaderProvider,
      Provider<Context> appContextProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert providerInfoProvider != null;
    this.providerInfoProvider = providerInfoProvider;
    assert parentPresenterProvider != null;
    this.parentPresenterProvider = parentPresenterProvider;
    assert loaderProvider != null;
    this.loaderProvider = loaderProvider;
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public LibraryRootScreenPresenter get() {  
    // The argument order must match the constructor: provider info, parent presenter, loader, app
    // context. Each provider is resolved here, so unscoped ones build fresh objects on this call.
    LibraryRootScreenPresenter instance = new LibraryRootScreenPresenter(providerInfoProvider.get(), parentPresenterProvider.get(), loaderProvider.get(), appContextProvider.get());
    // Members are injected only after construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LibraryRootScreenPresenter> create(
      MembersInjector<LibraryRootScreenPresenter> membersInjector,
      Provider<LibraryProviderInfo> providerInfoProvider,
      Provider<LibraryScreenPresenter> parentPresenterProvider,
      Provider<BundleableLoader> loaderProvider,
      Provider<Context> appContextProvider) {    
    return new LibraryRootScreenPresenter_Factory(membersInjector, providerInfoProvider, parentPresenterProvider, loaderProvider, appContextProvider);
  }
}
