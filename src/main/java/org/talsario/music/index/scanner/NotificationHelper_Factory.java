/*
 * Creates a new NotificationHelper around the provider's ScannerService on each get().
 * DaggerScannerComponent wraps it in a ScopedProvider, so one helper is built per component and
 * then reused.
 */
package org.talsario.music.index.scanner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationHelper_Factory implements Factory<NotificationHelper> {
  private final Provider<ScannerService> serviceProvider;

  public NotificationHelper_Factory(Provider<ScannerService> serviceProvider) {
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public NotificationHelper get() {
    return new NotificationHelper(serviceProvider.get());
  }

  public static Factory<NotificationHelper> create(Provider<ScannerService> serviceProvider) {
    return new NotificationHelper_Factory(serviceProvider);
  }
}
