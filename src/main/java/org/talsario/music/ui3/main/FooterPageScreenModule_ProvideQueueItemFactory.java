/*
 * Adapts FooterPageScreenModule.provideQueueItem into a Factory: each get calls the module again,
 * and a null queue item is rejected with a NullPointerException.
 */
package org.talsario.music.ui3.main;

import android.support.v4.media.session.MediaSessionCompat;

import dagger.internal.Factory;

public final class FooterPageScreenModule_ProvideQueueItemFactory implements Factory<MediaSessionCompat.QueueItem> {
  private final FooterPageScreenModule module;

  public FooterPageScreenModule_ProvideQueueItemFactory(FooterPageScreenModule module) {  
    // Only an assert guards the module, so with assertions off a null module surfaces as a
    // NullPointerException at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public MediaSessionCompat.QueueItem get() {  
    MediaSessionCompat.QueueItem result = module.provideQueueItem();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<MediaSessionCompat.QueueItem> create(FooterPageScreenModule module) {  
    return new FooterPageScreenModule_ProvideQueueItemFactory(module);
  }
}
