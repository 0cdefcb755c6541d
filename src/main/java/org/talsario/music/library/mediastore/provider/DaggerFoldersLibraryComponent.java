/*
 * Builds the object graph for the folders library. A Builder collects an AppContextComponent and
 * an optional authority module, and initialize wires providers from them in dependency order. The
 * application context is fetched from the outer component on each request, the authority string
 * comes from the module, and one StorageLookup is cached per component instance. inject fills a
 * FoldersLibraryProvider's authority and storage lookup fields, while newLoaderComponent creates a
 * child graph whose loaders reuse these same parent providers.
 */
package org.talsario.music.library.mediastore.provider;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import org.talsario.common.core.dagger2.AppContextComponent;
import org.talsario.music.library.mediastore.MediaStoreLibraryAuthorityModule;
import org.talsario.music.library.mediastore.MediaStoreLibraryAuthorityModule_ProvideFoldersLibraryAuthorityFactory;
import org.talsario.music.library.mediastore.loader.AlbumsLoader;
import org.talsario.music.library.mediastore.loader.AlbumsLoader_Factory;
import org.talsario.music.library.mediastore.loader.ArtistsLoader;
import org.talsario.music.library.mediastore.loader.ArtistsLoader_Factory;
import org.talsario.music.library.mediastore.loader.GenresLoader;
import org.talsario.music.library.mediastore.loader.GenresLoader_Factory;
import org.talsario.music.library.mediastore.loader.LoaderComponent;
import org.talsario.music.library.mediastore.loader.PlaylistsLoader;
import org.talsario.music.library.mediastore.loader.PlaylistsLoader_Factory;
import org.talsario.music.library.mediastore.loader.TracksLoader;
import org.talsario.music.library.mediastore.loader.TracksLoader_Factory;

public final class DaggerFoldersLibraryComponent implements FoldersLibraryComponent {
  /**
   * Not cached: every get asks the outer AppContextComponent again.
   */
  private Provider<Context> appContextProvider;

  private Provider<String> provideFoldersLibraryAuthorityProvider;

  /**
   * Wrapped in ScopedProvider, so one StorageLookup is created on first use and returned for the
   * lifetime of this component.
   */
  private Provider<StorageLookup> storageLookupProvider;

  private MembersInjector<FoldersLibraryProvider> foldersLibraryProviderMembersInjector;

  private DaggerFoldersLibraryComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each later create call captures the current value of appContextProvider
   * and of the authority provider, so those fields must be assigned before the providers that
   * depend on them.
   */
  private void initialize(final Builder builder) {

    this.appContextProvider = new Factory<Context>() {
      // The component is copied from the builder when this factory is built, so changing the
      // builder afterwards does not affect this graph.
      private final AppContextComponent appContextComponent = builder.appContextComponent;
      @Override
      public Context get() {
        Context provided = appContextComponent.appContext();
        // A null context is rejected when it is first requested, instead of being passed on to
        // StorageLookup or the loaders.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Not wrapped in ScopedProvider, so each get runs the module's authority factory again with
    // the context.
    this.provideFoldersLibraryAuthorityProvider =
        MediaStoreLibraryAuthorityModule_ProvideFoldersLibraryAuthorityFactory.create(
            builder.mediaStoreLibraryAuthorityModule, appContextProvider);

    this.storageLookupProvider =
        ScopedProvider.create(StorageLookup_Factory.create(appContextProvider));

    // The LibraryProvider supertype gets a no-op injector, so only the two fields declared for
    // FoldersLibraryProvider are set.
    this.foldersLibraryProviderMembersInjector =
        FoldersLibraryProvider_MembersInjector.create(
            MembersInjectors.noOp(),
            provideFoldersLibraryAuthorityProvider,
            storageLookupProvider);
  }

  @Override
  public Context appContext() {
    return appContextProvider.get();
  }

  @Override
  public void inject(FoldersLibraryProvider provider) {
    foldersLibraryProviderMembersInjector.injectMembers(provider);
  }

  @Override
  public LoaderComponent newLoaderComponent() {
    return new LoaderComponentImpl();
  }

  /**
   * The child graph is nested in this component and reads the outer class's providers directly, so
   * the StorageLookup given to TracksLoader is the one cached by the parent.
   */
  private final class LoaderComponentImpl implements LoaderComponent {
    private Provider<AlbumsLoader> albumsLoaderProvider;

    private Provider<ArtistsLoader> artistsLoaderProvider;

    private Provider<GenresLoader> genresLoaderProvider;

    private Provider<TracksLoader> tracksLoaderProvider;

    private Provider<PlaylistsLoader> playlistsLoaderProvider;

    private MembersInjector<FoldersLibraryProvider> foldersLibraryProviderMembersInjector;

    private LoaderComponentImpl() {

      initialize();
    }

    /**
     * Every loader provider is wrapped in ScopedProvider: the first call to a loader accessor
     * constructs it, and later calls return that same instance.
     */
    private void initialize() {

      this.albumsLoaderProvider =
          ScopedProvider.create(
              AlbumsLoader_Factory.create(
                  MembersInjectors.noOp(),
                  appContextProvider,
                  provideFoldersLibraryAuthorityProvider));

      this.artistsLoaderProvider =
          ScopedProvider.create(
              ArtistsLoader_Factory.create(
                  MembersInjectors.noOp(),
                  appContextProvider,
                  provideFoldersLibraryAuthorityProvider));

      this.genresLoaderProvider =
          ScopedProvider.create(
              GenresLoader_Factory.create(
                  MembersInjectors.noOp(),
                  appContextProvider,
                  provideFoldersLibraryAuthorityProvider));

      // Only the tracks loader also takes the storage lookup; the others need just the context and
      // the authority.
      this.tracksLoaderProvider =
          ScopedProvider.create(
              TracksLoader_Factory.create(
                  MembersInjectors.noOp(),
                  appContextProvider,
                  provideFoldersLibraryAuthorityProvider,
                  storageLookupProvider));

      this.playlistsLoaderProvider =
          ScopedProvider.create(
              PlaylistsLoader_Factory.create(
                  MembersInjectors.noOp(),
                  appContextProvider,
                  provideFoldersLibraryAuthorityProvider));

      this.foldersLibraryProviderMembersInjector =
          FoldersLibraryProvider_MembersInjector.create(
              MembersInjectors.noOp(),
              provideFoldersLibraryAuthorityProvider,
              storageLookupProvider);
    }

    @Override
    public AlbumsLoader albumsLoader() {
      return albumsLoaderProvider.get();
    }

    @Override
    public ArtistsLoader artistsLoader() {
      return artistsLoaderProvider.get();
    }

    @Override
    public GenresLoader genresLoader() {
      return genresLoaderProvider.get();
    }

    @Override
    public TracksLoader tracksLoader() {
      return tracksLoaderProvider.get();
    }

    @Override
    public PlaylistsLoader playlistsLoader() {
      return playlistsLoaderProvider.get();
    }
  }

  public static final class Builder {
    private MediaStoreLibraryAuthorityModule mediaStoreLibraryAuthorityModule;

    private AppContextComponent appContextComponent;

    private Builder() {
    }

    /**
     * Example: builder().appContextComponent(c).build() succeeds with a default
     * MediaStoreLibraryAuthorityModule, while build() without appContextComponent throws
     * IllegalStateException.
     */
    public FoldersLibraryComponent build() {
      if (mediaStoreLibraryAuthorityModule == null) {
        this.mediaStoreLibraryAuthorityModule = new MediaStoreLibraryAuthorityModule();
      }
      if (appContextComponent == null) {
        throw new IllegalStateException("appContextComponent must be set");
      }
      return new DaggerFoldersLibraryComponent(this);
    }

    public Builder mediaStoreLibraryAuthorityModule(
        MediaStoreLibraryAuthorityModule mediaStoreLibraryAuthorityModule) {
      if (mediaStoreLibraryAuthorityModule == null) {
        throw new NullPointerException("mediaStoreLibraryAuthorityModule");
      }
      this.mediaStoreLibraryAuthorityModule = mediaStoreLibraryAuthorityModule;
      return this;
    }

    /**
     * Null is rejected at once with a NullPointerException naming the argument, and the builder is
     * returned for chaining, as in the module setter above.
     */
    public Builder appContextComponent(AppContextComponent appContextComponent) {
      if (appContextComponent == null) {
        throw new NullPointerException("appContextComponent");
      }
      this.appContextComponent = appContextComponent;
      return this;
    }
  }
}
