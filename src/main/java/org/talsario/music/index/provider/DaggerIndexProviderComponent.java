/*
 * Builds the injector that fills an IndexProvider's fields from an IndexComponent. Builder takes
 * the IndexComponent, and build refuses to go on without it. The constructor then wires one
 * provider per needed value. Four of them read straight from the IndexComponent, and the library
 * loader is built on top of the app-context provider. inject hands the provider to the members
 * injector, which sets the authority, database, Last.fm helper and loader. The LibraryProvider
 * superclass gets a no-op injector, so none of its members are set here.
 */
package org.talsario.music.index.provider;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.talsario.music.index.IndexComponent;
import org.talsario.music.index.database.IndexDatabase;
import org.talsario.music.library.client.LibraryProviderInfoLoader;
import org.talsario.music.library.client.LibraryProviderInfoLoader_Factory;
import org.talsario.music.library.provider.LibraryProvider;

public final class DaggerIndexProviderComponent implements IndexProviderComponent {
  private Provider<String> indexProviderAuthorityProvider;
  private Provider<IndexDatabase> indexDatabaseProvider;
  private Provider<LastFMHelper> lastFMHelperProvider;
  private Provider<Context> appContextProvider;
  private Provider<LibraryProviderInfoLoader> libraryProviderInfoLoaderProvider;
  private MembersInjector<IndexProvider> indexProviderMembersInjector;

  private DaggerIndexProviderComponent(Builder builder) {  
    // Checked only when assertions are enabled. A Builder is reachable only through builder(), and
    // build passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Each of these factories asks the IndexComponent again on every get. A null answer becomes a
    // NullPointerException instead of an injected null.
    this.indexProviderAuthorityProvider = new Factory<String>() {
      private final IndexComponent indexComponent = builder.indexComponent;
      @Override public String get() {
        String provided = indexComponent.indexProviderAuthority();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.indexDatabaseProvider = new Factory<IndexDatabase>() {
      private final IndexComponent indexComponent = builder.indexComponent;
      @Override public IndexDatabase get() {
        IndexDatabase provided = indexComponent.indexDatabase();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.lastFMHelperProvider = new Factory<LastFMHelper>() {
      private final IndexComponent indexComponent = builder.indexComponent;
      @Override public LastFMHelper get() {
        LastFMHelper provided = indexComponent.lastFMHelper();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.appContextProvider = new Factory<Context>() {
      private final IndexComponent indexComponent = builder.indexComponent;
      @Override public Context get() {
        Context provided = indexComponent.appContext();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Reads appContextProvider, so it must come after that field is assigned; placed earlier, it
    // would receive a null provider.
    this.libraryProviderInfoLoaderProvider = LibraryProviderInfoLoader_Factory.create(appContextProvider);
    // The first argument is a no-op for the LibraryProvider superclass, so only IndexProvider's
    // four fields get values.
    this.indexProviderMembersInjector = IndexProvider_MembersInjector.create(MembersInjectors.<LibraryProvider>noOp(), indexProviderAuthorityProvider, indexDatabaseProvider, lastFMHelperProvider, libraryProviderInfoLoaderProvider);
  }

  @Override
  public void inject(IndexProvider provider) {  
    // Each call goes through the factories above, so the values come from the IndexComponent at
    // injection time.
    indexProviderMembersInjector.injectMembers(provider);
  }

  public static final class Builder {
    private IndexComponent indexComponent;
  
    private Builder() {  
    }
  
    public IndexProviderComponent build() {  
      // Fails fast here, because every factory built in initialize reads from indexComponent.
      if (indexComponent == null) {
        throw new IllegalStateException("indexComponent must be set");
      }
      return new DaggerIndexProviderComponent(this);
    }
  
    public Builder indexComponent(IndexComponent indexComponent) {  
      // Null is refused at the setter, so a missing component at build can only mean this setter
      // was never called.
      if (indexComponent == null) {
        throw new NullPointerException("indexComponent");
      }
      this.indexComponent = indexComponent;
      return this;
    }
  }
}
