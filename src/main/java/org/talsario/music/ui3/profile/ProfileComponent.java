/*
 * Combines the bundleable, footer and hero component contracts and adds injection into
 * ProfileView2Land and ProfileView2Portrait.
 */
package org.talsario.music.ui3.profile;

import org.talsario.music.ui3.common.BundleableComponent;
import org.talsario.music.ui3.main.FooterScreenComponent;

public interface ProfileComponent
        extends BundleableComponent
                , FooterScreenComponent
                , ProfileHeroComponent
{
    void inject(ProfileView2Land view2Land);
    void inject(ProfileView2Portrait view2Portrait);
}
