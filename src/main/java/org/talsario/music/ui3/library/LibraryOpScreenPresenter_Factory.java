/*
 * Creates a new LibraryOpScreenPresenter on every get, with no caching at this level. It resolves
 * the screen, the IndexClient, a Context and the FragmentManagerOwner from their providers, passes
 * them to the presenter's constructor, and then runs the members injector on the finished
 * instance. A caller that wants a single presenter must wrap this factory, for example in a
 * ScopedProvider.
 */
package org.talsario.music.ui3.library;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.common.ui.mortarfragment.FragmentManagerOwner;
import org.talsario.music.index.client.IndexClient;

public final class LibraryOpScreenPresenter_Factory implements Factory<LibraryOpScreenPresenter> {
  private final MembersInjector<LibraryOpScreenPresenter> membersInjector;

  private final Provider<LibraryOpScreen> screenProvider;

  private final Provider<IndexClient> indexClientProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FragmentManagerOwner> fmProvider;

  public LibraryOpScreenPresenter_Factory(
      MembersInjector<LibraryOpScreenPresenter> membersInjector,
      Provider<LibraryOpScreen> screenProvider,
      Provider<IndexClient> indexClientProvider,
      Provider<Context> contextProvider,
      Provider<FragmentManagerOwner> fmProvider) {  
    // These null checks happen only when assertions are enabled. Otherwise a null provider
    // surfaces as a NullPointerException inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert screenProvider != null;
    this.screenProvider = screenProvider;
    assert indexClientProvider != null;
    this.indexClientProvider = indexClientProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert fmProvider != null;
    this.fmProvider = fmProvider;
  }

  @Override
  public LibraryOpScreenPresenter get() {  
    // The argument order must match the presenter constructor: screen, index client, context,
    // fragment manager owner.
    LibraryOpScreenPresenter instance = new LibraryOpScreenPresenter(screenProvider.get(), indexClientProvider.get(), contextProvider.get(), fmProvider.get());
    // Field injection happens after the constructor returns, so injected members are not yet set
    // while the constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LibraryOpScreenPresenter> create(
      MembersInjector<LibraryOpScreenPresenter> membersInjector,
      Provider<LibraryOpScreen> screenProvider,
      Provider<IndexClient> indexClientProvider,
      Provider<Context> contextProvider,
      Provider<FragmentManagerOwner> fmProvider) {    
    return new LibraryOpScreenPresenter_Factory(membersInjector, screenProvider, indexClientProvider, contextProvider, fmProvider);
  }
}
