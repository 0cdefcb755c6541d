/*
 * Builds IndexDatabaseHelper objects for Dagger. Each get() call takes a Context from the
 * provider, constructs the helper, then runs the members injector on it so field or method
 * injection happens after construction.
 */
package org.talsario.music.index.database;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "RedundantArrayCreation",
    "RedundantCast",
    "rawtypes",
    "deprecation"
})
public final class IndexDatabaseHelper_Factory implements Factory<IndexDatabaseHelper> {
  private final MembersInjector<IndexDatabaseHelper> membersInjector;

  private final Provider<Context> contextProvider;

  public IndexDatabaseHelper_Factory(
      MembersInjector<IndexDatabaseHelper> membersInjector,
      Provider<Context> contextProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null is stored and
    // fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public IndexDatabaseHelper get() {
    IndexDatabaseHelper instance = new IndexDatabaseHelper(contextProvider.get());
    // Injection has to follow construction because members can only be set on an object that
    // already exists.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<IndexDatabaseHelper> create(
      MembersInjector<IndexDatabaseHelper> membersInjector,
      Provider<Context> contextProvider) {
    return new IndexDatabaseHelper_Factory(membersInjector, contextProvider);
  }
}
