/*
 * Dagger subcomponent under PlaybackServiceScope that injects a PlaybackServiceL using
 * PlaybackServiceModule bindings.
 */
package org.talsario.music.playback.service;

import dagger.Subcomponent;

@PlaybackServiceScope
@Subcomponent(
  modules = PlaybackServiceModule.class
)
public interface PlaybackServiceLComponent {      
  void inject(PlaybackServiceL service);
}
