package org.talsario.music.playback.renderer;

import dagger.internal.Factory;

/**
 * The factory takes nothing, so one enum constant serves all callers. Each get still builds a new
 * DefaultMediaPlayer.Factory.
 */
public enum DefaultMediaPlayer$Factory_Factory implements Factory<DefaultMediaPlayer.Factory> {
INSTANCE;

  @Override
  public DefaultMediaPlayer.Factory get() {  
    return new DefaultMediaPlayer.Factory();
  }

  public static Factory<DefaultMediaPlayer.Factory> create() {  
    return INSTANCE;
  }
}
