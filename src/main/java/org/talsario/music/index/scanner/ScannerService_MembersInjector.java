/*
 * Fills a ScannerService's injected fields. The supertype injector runs first for
 * MortarIntentService fields. Then the database, the notification helper and the metadata
 * extractor are each fetched from their providers and assigned directly to the service's fields.
 */
package org.talsario.music.index.scanner;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.talsario.common.core.mortar.MortarIntentService;
import org.talsario.music.index.database.IndexDatabase;

public final class ScannerService_MembersInjector implements MembersInjector<ScannerService> {
  private final MembersInjector<MortarIntentService> supertypeInjector;

  private final Provider<IndexDatabase> mIndexDatabaseProvider;

  private final Provider<NotificationHelper> mNotifHelperProvider;

  private final Provider<MetaExtractor> mMetaExtractorProvider;

  public ScannerService_MembersInjector(
      MembersInjector<MortarIntentService> supertypeInjector,
      Provider<IndexDatabase> mIndexDatabaseProvider,
      Provider<NotificationHelper> mNotifHelperProvider,
      Provider<MetaExtractor> mMetaExtractorProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mIndexDatabaseProvider != null;
    this.mIndexDatabaseProvider = mIndexDatabaseProvider;
    assert mNotifHelperProvider != null;
    this.mNotifHelperProvider = mNotifHelperProvider;
    assert mMetaExtractorProvider != null;
    this.mMetaExtractorProvider = mMetaExtractorProvider;
  }

  @Override
  public void injectMembers(ScannerService instance) {
    // A null target is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so inherited fields are set before this class's own. With
    // DaggerScannerComponent this step does nothing.
    supertypeInjector.injectMembers(instance);
    // Each field takes a fresh get(). With the component's providers, the database is requested
    // from IndexComponent every time, while the helper and the extractor are the shared scoped
    // instances.
    instance.mIndexDatabase = mIndexDatabaseProvider.get();
    instance.mNotifHelper = mNotifHelperProvider.get();
    instance.mMetaExtractor = mMetaExtractorProvider.get();
  }

  public static MembersInjector<ScannerService> create(
      MembersInjector<MortarIntentService> supertypeInjector,
      Provider<IndexDatabase> mIndexDatabaseProvider,
      Provider<NotificationHelper> mNotifHelperProvider,
      Provider<MetaExtractor> mMetaExtractorProvider) {
    return new ScannerService_MembersInjector(
        supertypeInjector, mIndexDatabaseProvider, mNotifHelperProvider, mMetaExtractorProvider);
  }
}
