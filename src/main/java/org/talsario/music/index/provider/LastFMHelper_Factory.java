/*
 * Builds a LastFMHelper by passing its constructor a LastFM taken from the supplied provider.
 */
package org.talsario.music.index.provider;

import dagger.internal.Factory;

import de.umass.lastfm.LastFM;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class LastFMHelper_Factory implements Factory<LastFMHelper> {
  private final Provider<LastFM> mLastFMProvider;

  public LastFMHelper_Factory(
      Provider<LastFM> mLastFMProvider) {
    assert mLastFMProvider != null;
    this.mLastFMProvider = mLastFMProvider;
  }

  @Override
  public LastFMHelper get() {
    // Nothing is cached here, so each get() returns a distinct helper.
    return new LastFMHelper(mLastFMProvider.get());
  }

  public static Factory<LastFMHelper> create(
      Provider<LastFM> mLastFMProvider) {
    return new LastFMHelper_Factory(mLastFMProvider);
  }
}
