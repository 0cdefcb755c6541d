/*
 * Creates a new TrackResCache on each get, then runs the given members injector on it. The
 * component wraps this factory in a scoped provider, so only one cache is made per component.
 */
package org.talsario.music.renderer.googlecast;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class TrackResCache_Factory implements Factory<TrackResCache> {
  private final MembersInjector<TrackResCache> membersInjector;

  public TrackResCache_Factory(MembersInjector<TrackResCache> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public TrackResCache get() {
    TrackResCache instance = new TrackResCache();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TrackResCache> create(MembersInjector<TrackResCache> membersInjector) {
    return new TrackResCache_Factory(membersInjector);
  }
}
