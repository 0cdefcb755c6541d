/*
 * Fills the injected fields of an existing BioScreenView: it first runs the CoordinatorLayout
 * supertype injector, then sets presenter, toolbarOwner and requestor from their providers. The
 * view is passed in already built, so this class only assigns fields and never constructs it.
 */
package org.talsario.music.ui3.profile;

import android.support.design.widget.CoordinatorLayout;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.ToolbarOwner;
import org.talsario.music.artwork.requestor.ArtworkRequestManager;

public final class BioScreenView_MembersInjector implements MembersInjector<BioScreenView> {
  private final MembersInjector<CoordinatorLayout> supertypeInjector;
  private final Provider<BioScreenPresenter> presenterProvider;
  private final Provider<ToolbarOwner> toolbarOwnerProvider;
  private final Provider<ArtworkRequestManager> requestorProvider;

  public BioScreenView_MembersInjector(MembersInjector<CoordinatorLayout> supertypeInjector, Provider<BioScreenPresenter> presenterProvider, Provider<ToolbarOwner> toolbarOwnerProvider, Provider<ArtworkRequestManager> requestorProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert toolbarOwnerProvider != null;
    this.toolbarOwnerProvider = toolbarOwnerProvider;
    assert requestorProvider != null;
    this.requestorProvider = requestorProvider;
  }

  @Override
  public void injectMembers(BioScreenView instance) {
    // A null view is refused with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members go first so the CoordinatorLayout part is injected before this class's own
    // fields.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.toolbarOwner = toolbarOwnerProvider.get();
    instance.requestor = requestorProvider.get();
  }

  public static MembersInjector<BioScreenView> create(MembersInjector<CoordinatorLayout> supertypeInjector, Provider<BioScreenPresenter> presenterProvider, Provider<ToolbarOwner> toolbarOwnerProvider, Provider<ArtworkRequestManager> requestorProvider) {
    return new BioScreenView_MembersInjector(supertypeInjector, presenterProvider, toolbarOwnerProvider, requestorProvider);
  }
}
