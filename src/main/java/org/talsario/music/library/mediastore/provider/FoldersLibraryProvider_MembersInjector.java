/*
 * Injects a FoldersLibraryProvider's fields. The supertype's injector runs first, then the
 * authority string and the storage lookup are pulled from their providers and assigned directly.
 */
package org.talsario.music.library.mediastore.provider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.talsario.music.library.provider.LibraryProvider;

public final class FoldersLibraryProvider_MembersInjector
    implements MembersInjector<FoldersLibraryProvider> {
  private final MembersInjector<LibraryProvider> supertypeInjector;
  private final Provider<String> mAuthorityProvider;
  private final Provider<StorageLookup> mStorageLookupProvider;

  public FoldersLibraryProvider_MembersInjector(
      MembersInjector<LibraryProvider> supertypeInjector,
      Provider<String> mAuthorityProvider,
      Provider<StorageLookup> mStorageLookupProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null provider shows
    // up later as a NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mAuthorityProvider != null;
    this.mAuthorityProvider = mAuthorityProvider;
    assert mStorageLookupProvider != null;
    this.mStorageLookupProvider = mStorageLookupProvider;
  }

  @Override
  public void injectMembers(FoldersLibraryProvider instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are injected before the subclass's own, and each call asks both providers
    // again, so an unscoped provider yields a new value per injection.
    supertypeInjector.injectMembers(instance);
    instance.mAuthority = mAuthorityProvider.get();
    instance.mStorageLookup = mStorageLookupProvider.get();
  }

  public static MembersInjector<FoldersLibraryProvider> create(
      MembersInjector<LibraryProvider> supertypeInjector,
      Provider<String> mAuthorityProvider,
      Provider<StorageLookup> mStorageLookupProvider) {
    return new FoldersLibraryProvider_MembersInjector(
        supertypeInjector, mAuthorityProvider, mStorageLookupProvider);
  }
}
