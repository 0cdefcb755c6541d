/*
 * Constructs a FooterPageScreenPresenter from five providers: artwork requestor, the page's queue
 * item, app preferences, playback controller and drawer owner. get reads each provider once, in
 * constructor order, builds the presenter, and only then runs the members injector on it. Nothing
 * is cached here; the footer page child graph wraps this factory in a scoped provider so one
 * presenter exists per page graph.
 */
package org.talsario.music.ui3.main;

import android.support.v4.media.session.MediaSessionCompat;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.DrawerOwner;
import org.talsario.music.AppPreferences;
import org.talsario.music.artwork.requestor.ArtworkRequestManager;
import org.talsario.music.playback.control.PlaybackController;

public final class FooterPageScreenPresenter_Factory implements Factory<FooterPageScreenPresenter> {
  private final MembersInjector<FooterPageScreenPresenter> membersInjector;
  private final Provider<ArtworkRequestManager> artworkReqestorProvider;
  private final Provider<MediaSessionCompat.QueueItem> queueItemProvider;
  private final Provider<AppPreferences> settingsProvider;
  private final Provider<PlaybackController> playbackControllerProvider;
  private final Provider<DrawerOwner> drawerControllerProvider;

  public FooterPageScreenPresenter_Factory(
      MembersInjector<FooterPageScreenPresenter> membersInjector, Provider<ArtworkRequestManager> artworkReqestorProvider, Provider<MediaSessionCompat.QueueItem> queueItemProvider, Provider<AppPreferences> settingsProvider, Provider<PlaybackController> playbackControllerProvider, Provider<DrawerOwner> drawerControllerProvider) {  
    // The asserts only run with assertions enabled; otherwise a null provider passes silently and
    // throws at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert artworkReqestorProvider != null;
    this.artworkReqestorProvider = artworkReqestorProvider;
    assert queueItemProvider != null;
    this.queueItemProvider = queueItemProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert playbackControllerProvider != null;
    this.playbackControllerProvider = playbackControllerProvider;
    assert drawerControllerProvider != null;
    this.drawerControllerProvider = drawerControllerProvider;
  }

  @Override
  public FooterPageScreenPresenter get() {  
    // Arguments are evaluated left to right, so if the queue item provider throws for a missing
    // item, the artwork requestor has already been fetched but no presenter is created.
    FooterPageScreenPresenter instance = new FooterPageScreenPresenter(artworkReqestorProvider.get(), queueItemProvider.get(), settingsProvider.get(), playbackControllerProvider.get(), drawerControllerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shorthand for the constructor, used by the page child graph.
   */
  public static Factory<FooterPageScreenPresenter> create(MembersInjector<FooterPageScreenPresenter> membersInjector, Provider<ArtworkRequestManager> artworkReqestorProvider, Provider<MediaSessionCompat.QueueItem> queueItemProvider, Provider<AppPreferences> settingsProvider, Provider<PlaybackController> playbackControllerProvider, Provider<DrawerOwner> drawerControllerProvider) {  
    return new FooterPageScreenPresenter_Factory(membersInjector, artworkReqestorProvider, queueItemProvider, settingsProvider, playbackControllerProvider, drawerControllerProvider);
  }
}
