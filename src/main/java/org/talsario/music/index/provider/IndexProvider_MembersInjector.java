/*
 * Fills the injectable fields of an IndexProvider instance from five providers. The
 * LibraryProvider supertype injector runs first, then the four IndexProvider fields are set in
 * turn. Each field value is pulled from its provider only when injectMembers runs, not when the
 * injector is built. The static create method builds an injector that keeps these providers and
 * reuses them for every instance it injects.
 */
package org.talsario.music.index.provider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.talsario.music.index.database.IndexDatabase;
import org.talsario.music.library.client.LibraryProviderInfoLoader;
import org.talsario.music.library.provider.LibraryProvider;

@SuppressWarnings("unchecked")
public final class IndexProvider_MembersInjector implements MembersInjector<IndexProvider> {
  /**
   * Handles the fields declared on LibraryProvider, so this class only sets the four IndexProvider
   * fields.
   */
  private final MembersInjector<LibraryProvider> supertypeInjector;
  private final Provider<String> mAuthorityProvider;
  private final Provider<IndexDatabase> mDataBaseProvider;
  private final Provider<LastFMHelper> mLastFmHProvider;
  private final Provider<LibraryProviderInfoLoader> mLibraryLoaderProvider;

  public IndexProvider_MembersInjector(
      MembersInjector<LibraryProvider> supertypeInjector,
      Provider<String> mAuthorityProvider,
      Provider<IndexDatabase> mDataBaseProvider,
      Provider<LastFMHelper> mLastFmHProvider,
      Provider<LibraryProviderInfoLoader> mLibraryLoaderProvider) {
    // These asserts only run when JVM assertions are enabled. Otherwise a null provider is stored
    // and fails with a NullPointerException at the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mAuthorityProvider != null;
    this.mAuthorityProvider = mAuthorityProvider;
    assert mDataBaseProvider != null;
    this.mDataBaseProvider = mDataBaseProvider;
    assert mLastFmHProvider != null;
    this.mLastFmHProvider = mLastFmHProvider;
    assert mLibraryLoaderProvider != null;
    this.mLibraryLoaderProvider = mLibraryLoaderProvider;
  }

  @Override
  public void injectMembers(IndexProvider instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are filled before any IndexProvider field is assigned.
    supertypeInjector.injectMembers(instance);
    // Each get() fetches a value per injection. Whether injected instances share it depends on the
    // provider's binding, not on this class.
    instance.mAuthority = mAuthorityProvider.get();
    instance.mDataBase = mDataBaseProvider.get();
    instance.mLastFmH = mLastFmHProvider.get();
    instance.mLibraryLoader = mLibraryLoaderProvider.get();
  }

  public static MembersInjector<IndexProvider> create(
      MembersInjector<LibraryProvider> supertypeInjector,
      Provider<String> mAuthorityProvider,
      Provider<IndexDatabase> mDataBaseProvider,
      Provider<LastFMHelper> mLastFmHProvider,
      Provider<LibraryProviderInfoLoader> mLibraryLoaderProvider) {
    return new IndexProvider_MembersInjector(supertypeInjector, mAuthorityProvider, mDataBaseProvider, mLastFmHProvider, mLibraryLoaderProvider);
  }
}
