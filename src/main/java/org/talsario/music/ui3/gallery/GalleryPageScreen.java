package org.talsario.music.ui3.gallery;

import android.net.Uri;

import org.talsario.common.ui.mortar.Screen;

/**
 * Containers for the different pages in the gallery, init with the desired loader
 * {@link Uri} and the title shown for the page.
 * Subclasses provide the component factories for their pages; the gallery can
 * reference {@link GalleryPageScreen#titleResource} for the titles.
 */

public class GalleryPageScreen extends Screen {

    final int titleResource;
    final Uri loaderUri;

    public GalleryPageScreen(int titleResource, Uri loaderUri) {
        this.titleResource = titleResource;
        this.loaderUri = loaderUri;
    }

    @Override
    public String getName() {
        // With a null loaderUri the suffix becomes "-null", so all such pages of one class would
        // share a single name.
        return super.getName() + '-' + loaderUri; //make sure new galleries get new mortar scopes
    }
}
