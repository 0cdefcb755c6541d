/*
 * Defines the folders gallery page, shown with the bundleable recycler list layout. It hands the
 * folders title and a loader Uri to GalleryPageScreen, and its Factory builds the page's component
 * from the activity component of the parent scope.
 */
package org.talsario.music.ui3.gallery;

import android.content.res.Resources;
import android.net.Uri;

import mortar.MortarScope;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.common.ui.mortar.ComponentFactory;
import org.talsario.common.ui.mortar.Layout;
import org.talsario.common.ui.mortar.WithComponentFactory;
import org.talsario.music.R;
import org.talsario.music.ui3.MusicActivityComponent;

@Layout(R.layout.bundleable_recycler_list)
@WithComponentFactory(FoldersScreen.Factory.class)
public class FoldersScreen extends GalleryPageScreen {

    public FoldersScreen(Uri loaderUri) {
        super(R.string.title_folders, loaderUri);
    }

    public static class Factory extends ComponentFactory<FoldersScreen> {
        @Override
        protected Object createDaggerComponent(Resources resources, MortarScope parentScope, FoldersScreen screen) {
            // Reads the MusicActivityComponent held by the enclosing Mortar scope;
            // FoldersScreenComponent.FACTORY then combines it with this screen.
            MusicActivityComponent activityComponent = DaggerService.getDaggerComponent(parentScope);
            return FoldersScreenComponent.FACTORY.call(activityComponent, screen);
        }
    }
}
