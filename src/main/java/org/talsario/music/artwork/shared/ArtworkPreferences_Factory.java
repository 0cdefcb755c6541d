/*
 * Produces an ArtworkPreferences by constructor injection with the app context, then applies
 * member injection to the finished object before returning it.
 */
package org.talsario.music.artwork.shared;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArtworkPreferences_Factory implements Factory<ArtworkPreferences> {
  private final MembersInjector<ArtworkPreferences> membersInjector;

  private final Provider<Context> appcontextProvider;

  public ArtworkPreferences_Factory(
      MembersInjector<ArtworkPreferences> membersInjector,
      Provider<Context> appcontextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert appcontextProvider != null;
    this.appcontextProvider = appcontextProvider;
  }

  @Override
  public ArtworkPreferences get() {
    // A fresh instance is made on every call; any sharing depends on the caller, such as a
    // ScopedProvider wrapping this factory.
    ArtworkPreferences instance = new ArtworkPreferences(appcontextProvider.get());
    // Member injection runs after construction, so fields it sets are not available inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ArtworkPreferences> create(
      MembersInjector<ArtworkPreferences> membersInjector,
      Provider<Context> appcontextProvider) {
    return new ArtworkPreferences_Factory(membersInjector, appcontextProvider);
  }
}
