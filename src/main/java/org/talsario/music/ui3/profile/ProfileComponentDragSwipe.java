/*
 * Adds one more injection target, ProfileView2DragSwipePortrait, to ProfileComponent.
 */
package org.talsario.music.ui3.profile;

public interface ProfileComponentDragSwipe extends ProfileComponent {
    void inject(ProfileView2DragSwipePortrait view2DragSwipePortrait);
}
