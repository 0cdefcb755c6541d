/*
 * Builds a BioScreenPresenter for Dagger in two steps. get calls the constructor with an
 * application Context and a BioSummary taken from their providers, then hands the new object to
 * the members injector to fill any injected fields or methods. Each get yields a new presenter.
 */
package org.talsario.music.ui3.profile;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.music.index.model.BioSummary;

public final class BioScreenPresenter_Factory implements Factory<BioScreenPresenter> {
  private final MembersInjector<BioScreenPresenter> membersInjector;
  private final Provider<Context> appContextProvider;
  private final Provider<BioSummary> bioSummaryProvider;

  public BioScreenPresenter_Factory(MembersInjector<BioScreenPresenter> membersInjector, Provider<Context> appContextProvider, Provider<BioSummary> bioSummaryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
    assert bioSummaryProvider != null;
    this.bioSummaryProvider = bioSummaryProvider;
  }

  @Override
  public BioScreenPresenter get() {
    BioScreenPresenter instance = new BioScreenPresenter(appContextProvider.get(), bioSummaryProvider.get());
    // Member injection runs after construction, so code in the constructor cannot yet see the
    // injected members.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BioScreenPresenter> create(MembersInjector<BioScreenPresenter> membersInjector, Provider<Context> appContextProvider, Provider<BioSummary> bioSummaryProvider) {
    return new BioScreenPresenter_Factory(membersInjector, appContextProvider, bioSummaryProvider);
  }
}
