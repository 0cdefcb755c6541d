/*
 * Supplies the progress screen by asking the module for it on each get.
 */
package org.talsario.music.ui3.playlist;

import dagger.internal.Factory;

public final class PlaylistProgressScreenModule_ProvideScreenFactory implements Factory<PlaylistProgressScreen> {
  private final PlaylistProgressScreenModule module;

  public PlaylistProgressScreenModule_ProvideScreenFactory(PlaylistProgressScreenModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public PlaylistProgressScreen get() {  
    PlaylistProgressScreen provided = module.provideScreen();
    // The provider method is not marked nullable, so a null screen, such as one from arguments
    // that lack it, throws here instead of reaching the presenter.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PlaylistProgressScreen> create(PlaylistProgressScreenModule module) {  
    return new PlaylistProgressScreenModule_ProvideScreenFactory(module);
  }
}
