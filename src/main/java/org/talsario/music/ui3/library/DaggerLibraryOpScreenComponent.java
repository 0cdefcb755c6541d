/*
 * Wires the library-op screen: a builder takes a LibraryOpScreenModule and a
 * MusicActivityComponent, initialize builds providers in dependency order, and
 * inject(LibraryOpScreenFragment) fills a fragment from them. The screen comes from the module,
 * while the index client, app context and fragment manager owner are fetched from the parent on
 * each get() with a null check. The presenter that combines them is scoped, so each component
 * keeps one presenter.
 */
package org.talsario.music.ui3.library;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import org.talsario.common.ui.mortarfragment.FragmentManagerOwner;
import org.talsario.music.index.client.IndexClient;
import org.talsario.music.ui3.MusicActivityComponent;

public final class DaggerLibraryOpScreenComponent implements LibraryOpScreenComponent {
  private Provider<LibraryOpScreen> provideScreenProvider;

  private Provider<IndexClient> indexClientProvider;

  private Provider<Context> appContextProvider;

  private Provider<FragmentManagerOwner> fragmentnManagerOwnerProvider;

  private Provider<LibraryOpScreenPresenter> libraryOpScreenPresenterProvider;

  private MembersInjector<LibraryOpScreenFragment> libraryOpScreenFragmentMembersInjector;

  /**
   * Called only from build(), after both inputs have been checked, so the assert only matters with
   * assertions enabled.
   */
  private DaggerLibraryOpScreenComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter factory captures the four provider fields passed to it, so they must be assigned
   * before it, and the fragment injector in turn needs the presenter provider.
   */
  private void initialize(final Builder builder) {

    this.provideScreenProvider =
        LibraryOpScreenModule_ProvideScreenFactory.create(builder.libraryOpScreenModule);

    this.indexClientProvider =
        new Factory<IndexClient>() {
          private final MusicActivityComponent musicActivityComponent =
              builder.musicActivityComponent;

          @Override
          public IndexClient get() {
            // Asked again on every get(); a null return turns into a NullPointerException at this
            // point, not later inside the presenter.
            IndexClient provided = musicActivityComponent.indexClient();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.appContextProvider =
        new Factory<Context>() {
          private final MusicActivityComponent musicActivityComponent =
              builder.musicActivityComponent;

          @Override
          public Context get() {
            Context provided = musicActivityComponent.appContext();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.fragmentnManagerOwnerProvider =
        new Factory<FragmentManagerOwner>() {
          private final MusicActivityComponent musicActivityComponent =
              builder.musicActivityComponent;

          @Override
          public FragmentManagerOwner get() {
            FragmentManagerOwner provided = musicActivityComponent.fragmentnManagerOwner();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // ScopedProvider keeps the first presenter it makes, so every fragment injected through this
    // component shares it; a new component yields a new presenter.
    this.libraryOpScreenPresenterProvider =
        ScopedProvider.create(
            LibraryOpScreenPresenter_Factory.create(
                MembersInjectors.<LibraryOpScreenPresenter>noOp(),
                provideScreenProvider,
                indexClientProvider,
                appContextProvider,
                fragmentnManagerOwnerProvider));

    this.libraryOpScreenFragmentMembersInjector =
        LibraryOpScreenFragment_MembersInjector.create(
            MembersInjectors.<LibraryOpScreenFragment>noOp(), libraryOpScreenPresenterProvider);
  }

  @Override
  public void inject(LibraryOpScreenFragment fragment) {
    libraryOpScreenFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Each setter rejects null at once, and build() throws IllegalStateException if either input was
   * never set.
   */
  public static final class Builder {
    private LibraryOpScreenModule libraryOpScreenModule;

    private MusicActivityComponent musicActivityComponent;

    private Builder() {}

    public LibraryOpScreenComponent build() {
      if (libraryOpScreenModule == null) {
        throw new IllegalStateException("libraryOpScreenModule must be set");
      }
      if (musicActivityComponent == null) {
        throw new IllegalStateException("musicActivityComponent must be set");
      }
      return new DaggerLibraryOpScreenComponent(this);
    }

    public Builder libraryOpScreenModule(LibraryOpScreenModule libraryOpScreenModule) {
      if (libraryOpScreenModule == null) {
        throw new NullPointerException("libraryOpScreenModule");
      }
      this.libraryOpScreenModule = libraryOpScreenModule;
      return this;
    }

    public Builder musicActivityComponent(MusicActivityComponent musicActivityComponent) {
      if (musicActivityComponent == null) {
        throw new NullPointerException("musicActivityComponent");
      }
      this.musicActivityComponent = musicActivityComponent;
      return this;
    }
  }
}
