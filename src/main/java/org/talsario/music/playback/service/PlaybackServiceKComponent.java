/*
 * Dagger subcomponent under PlaybackServiceScope that injects a PlaybackServiceK using
 * PlaybackServiceModule bindings.
 */
package org.talsario.music.playback.service;

import dagger.Subcomponent;

@PlaybackServiceScope
@Subcomponent(
  modules = PlaybackServiceModule.class
)
public interface PlaybackServiceKComponent {      
  void inject(PlaybackServiceK service);
}
