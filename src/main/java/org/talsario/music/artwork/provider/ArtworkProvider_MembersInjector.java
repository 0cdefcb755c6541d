/*
 * Fills the injected fields of an ArtworkProvider that something else constructed. The supertype's
 * injector runs first. Then the authority string, the rx Scheduler and the BitmapDiskCache are
 * each taken from their own Provider and written straight into the instance's fields.
 */
package org.talsario.music.artwork.provider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.talsario.music.artwork.cache.BitmapDiskCache;

import rx.Scheduler;

public final class ArtworkProvider_MembersInjector implements MembersInjector<ArtworkProvider> {
  private final MembersInjector<ArtworkProvider> supertypeInjector;
  private final Provider<String> mAuthorityProvider;
  private final Provider<Scheduler> mSchedulerProvider;
  private final Provider<BitmapDiskCache> mL2CacheProvider;

  public ArtworkProvider_MembersInjector(MembersInjector<ArtworkProvider> supertypeInjector,
      Provider<String> mAuthorityProvider, Provider<Scheduler> mSchedulerProvider,
      Provider<BitmapDiskCache> mL2CacheProvider) {  
    // Java asserts run only when assertions are enabled, so a null provider can otherwise get past
    // here and fail later at get() inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mAuthorityProvider != null;
    this.mAuthorityProvider = mAuthorityProvider;
    assert mSchedulerProvider != null;
    this.mSchedulerProvider = mSchedulerProvider;
    assert mL2CacheProvider != null;
    this.mL2CacheProvider = mL2CacheProvider;
  }

  @Override
  public void injectMembers(ArtworkProvider instance) {  
    // A null instance is rejected outright rather than ignored.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass's members are injected before these three fields.
    supertypeInjector.injectMembers(instance);
    // Each injection calls every get() once; whether that yields a new object or a shared one is
    // up to the Provider.
    instance.mAuthority = mAuthorityProvider.get();
    instance.mScheduler = mSchedulerProvider.get();
    instance.mL2Cache = mL2CacheProvider.get();
  }

  public static MembersInjector<ArtworkProvider> create(MembersInjector<ArtworkProvider> supertypeInjector,
      Provider<String> mAuthorityProvider, Provider<Scheduler> mSchedulerProvider,
      Provider<BitmapDiskCache> mL2CacheProvider) {  
    return new ArtworkProvider_MembersInjector(supertypeInjector, mAuthorityProvider, mSchedulerProvider, mL2CacheProvider);
  }
}
