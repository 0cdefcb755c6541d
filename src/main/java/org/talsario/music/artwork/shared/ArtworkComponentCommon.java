/*
 * Adds the named artwork authority string and the ArtworkPreferences object to the
 * application-context component contract.
 */
package org.talsario.music.artwork.shared;

import javax.inject.Named;

import org.talsario.common.core.dagger2.AppContextComponent;

public interface ArtworkComponentCommon extends AppContextComponent {

    @Named("artworkauthority")
    String artworkAuthority();

    ArtworkPreferences artworkPreferences();

}
