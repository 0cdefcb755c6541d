/*
 * Lets a component fill the injected members of a ProfileHeroView.
 */
package org.talsario.music.ui3.profile;

public interface ProfileHeroComponent {
    void inject(ProfileHeroView profileHeroView);
}
