/*
 * Builds a new ProfileHeroViewPresenter on every get, passing the artwork request manager and the
 * ArtInfo list to its constructor, then runs the members injector over the new instance.
 * Constructor arguments come first and field injection second, so injected fields are still unset
 * while the constructor runs.
 */
package org.talsario.music.ui3.profile;

import dagger.MembersInjector;
import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import org.talsario.music.artwork.requestor.ArtworkRequestManager;
import org.talsario.music.model.ArtInfo;

public final class ProfileHeroViewPresenter_Factory implements Factory<ProfileHeroViewPresenter> {
  private final MembersInjector<ProfileHeroViewPresenter> membersInjector;
  private final Provider<ArtworkRequestManager> requestorProvider;
  private final Provider<List<ArtInfo>> artInfosProvider;

  public ProfileHeroViewPresenter_Factory(
      MembersInjector<ProfileHeroViewPresenter> membersInjector,
      Provider<ArtworkRequestManager> requestorProvider,
      Provider<List<ArtInfo>> artInfosProvider) {
    // These are checked only with assertions enabled; otherwise a null shows up as a
    // NullPointerException in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert requestorProvider != null;
    this.requestorProvider = requestorProvider;
    assert artInfosProvider != null;
    this.artInfosProvider = artInfosProvider;
  }

  @Override public ProfileHeroViewPresenter get() {
    ProfileHeroViewPresenter instance = new ProfileHeroViewPresenter(requestorProvider.get(), artInfosProvider.get());
    // This must follow construction; skipping it leaves the injected fields unset.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ProfileHeroViewPresenter> create(
      MembersInjector<ProfileHeroViewPresenter> membersInjector,
      Provider<ArtworkRequestManager> requestorProvider,
      Provider<List<ArtInfo>> artInfosProvider) {
    return new ProfileHeroViewPresenter_Factory(membersInjector, requestorProvider, artInfosProvider);
  }
}
