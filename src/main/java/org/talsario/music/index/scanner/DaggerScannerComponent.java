/*
 * Wires a ScannerService's dependencies. The Builder collects a ScannerModule and an
 * IndexComponent, and build() checks that both are set. initialize() then chains the providers:
 * the database and the app context come from the IndexComponent, while the service, the
 * notification helper and the metadata extractor come from the module and its factories. inject()
 * hands a service to the members injector, which reads every provider on each call.
 * NotificationHelper and MetaExtractorImpl are wrapped in ScopedProvider, so each component builds
 * at most one of each and reuses it.
 */
package org.talsario.music.index.scanner;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import org.talsario.music.index.IndexComponent;
import org.talsario.music.index.database.IndexDatabase;

public final class DaggerScannerComponent implements ScannerComponent {
  private Provider<IndexDatabase> indexDatabaseProvider;

  private Provider<ScannerService> provideServiceProvider;

  private Provider<NotificationHelper> notificationHelperProvider;

  private Provider<Context> appContextProvider;

  private Provider<MetaExtractorImpl> metaExtractorImplProvider;

  private Provider<MetaExtractor> provideMetaExtractorProvider;

  private MembersInjector<ScannerService> scannerServiceMembersInjector;

  private DaggerScannerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // This provider is unscoped, so every get() asks the IndexComponent again. A null result
    // throws NullPointerException instead of leaving a null field in the service.
    this.indexDatabaseProvider =
        new Factory<IndexDatabase>() {
          private final IndexComponent indexComponent = builder.indexComponent;

          @Override
          public IndexDatabase get() {
            IndexDatabase provided = indexComponent.indexDatabase();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // provideService returns the service the module was built with, so every call yields that same
    // instance.
    this.provideServiceProvider = ScannerModule_ProvideServiceFactory.create(builder.scannerModule);

    // The first get() builds the helper around the module's service, and later calls return that
    // same helper.
    this.notificationHelperProvider =
        ScopedProvider.create(NotificationHelper_Factory.create(provideServiceProvider));

    this.appContextProvider =
        new Factory<Context>() {
          private final IndexComponent indexComponent = builder.indexComponent;

          @Override
          public Context get() {
            Context provided = indexComponent.appContext();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Scoped like the helper, so the extractor is built once from the app context.
    this.metaExtractorImplProvider =
        ScopedProvider.create(MetaExtractorImpl_Factory.create(appContextProvider));

    // This provider is unscoped but delegates to the scoped impl provider, so every MetaExtractor
    // handed out is the same MetaExtractorImpl.
    this.provideMetaExtractorProvider =
        ScannerModule_ProvideMetaExtractorFactory.create(
            builder.scannerModule, metaExtractorImplProvider);

    // The noOp supertype injector means MortarIntentService fields get nothing from this
    // component.
    this.scannerServiceMembersInjector =
        ScannerService_MembersInjector.create(
            MembersInjectors.noOp(),
            indexDatabaseProvider,
            notificationHelperProvider,
            provideMetaExtractorProvider);
  }

  @Override
  public void inject(ScannerService service) {
    scannerServiceMembersInjector.injectMembers(service);
  }

  public static final class Builder {
    private ScannerModule scannerModule;

    private IndexComponent indexComponent;

    private Builder() {}

    /**
     * Both inputs are required. A missing one throws IllegalStateException instead of wiring
     * providers to null.
     */
    public ScannerComponent build() {
      if (scannerModule == null) {
        throw new IllegalStateException("scannerModule must be set");
      }
      if (indexComponent == null) {
        throw new IllegalStateException("indexComponent must be set");
      }
      return new DaggerScannerComponent(this);
    }

    /**
     * Null is rejected here, so build() only has to check for calls that never happened. Calling
     * this again replaces the earlier module.
     */
    public Builder scannerModule(ScannerModule scannerModule) {
      if (scannerModule == null) {
        throw new NullPointerException("scannerModule");
      }
      this.scannerModule = scannerModule;
      return this;
    }

    public Builder indexComponent(IndexComponent indexComponent) {
      if (indexComponent == null) {
        throw new NullPointerException("indexComponent");
      }
      this.indexComponent = indexComponent;
      return this;
    }
  }
}
