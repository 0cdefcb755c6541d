/*
 * Builds an AppPreferences from the context its provider supplies, then runs the members injector
 * on it. Each get() makes a new instance, so sharing one depends on how the component wraps this
 * factory.
 */
package org.talsario.music;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppPreferences_Factory implements Factory<AppPreferences> {
  private final MembersInjector<AppPreferences> membersInjector;
  private final Provider<Context> contextProvider;

  public AppPreferences_Factory(
      MembersInjector<AppPreferences> membersInjector, Provider<Context> contextProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferences get() {  
    // The context is fetched on every call, and the constructor opens the default shared
    // preferences with it before member injection runs.
    AppPreferences instance = new AppPreferences(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AppPreferences> create(
      MembersInjector<AppPreferences> membersInjector, Provider<Context> contextProvider) {  
    return new AppPreferences_Factory(membersInjector, contextProvider);
  }
}
