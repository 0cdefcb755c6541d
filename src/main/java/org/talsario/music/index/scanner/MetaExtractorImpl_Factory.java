/*
 * Builds a new MetaExtractorImpl from the current app context on every get().
 * DaggerScannerComponent wraps it in a ScopedProvider, so it runs once per component.
 */
package org.talsario.music.index.scanner;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetaExtractorImpl_Factory implements Factory<MetaExtractorImpl> {
  private final Provider<Context> appContextProvider;

  public MetaExtractorImpl_Factory(Provider<Context> appContextProvider) {
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public MetaExtractorImpl get() {
    return new MetaExtractorImpl(appContextProvider.get());
  }

  public static Factory<MetaExtractorImpl> create(Provider<Context> appContextProvider) {
    return new MetaExtractorImpl_Factory(appContextProvider);
  }
}
