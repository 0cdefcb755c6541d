package org.talsario.music.artwork.provider;

import dagger.internal.Factory;

import rx.Scheduler;

public final class ArtworkModule_ProvideArtworkSchedulerFactory implements Factory<Scheduler> {
  private final ArtworkModule module;

  public ArtworkModule_ProvideArtworkSchedulerFactory(ArtworkModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Scheduler get() {  
    Scheduler provided = module.provideArtworkScheduler();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Scheduler> create(ArtworkModule module) {  
    return new ArtworkModule_ProvideArtworkSchedulerFactory(module);
  }
}
