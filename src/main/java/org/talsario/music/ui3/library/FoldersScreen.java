package org.talsario.music.ui3.library;

import android.content.res.Resources;
import android.net.Uri;

import mortar.MortarScope;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.common.ui.mortar.ComponentFactory;
import org.talsario.common.ui.mortar.Layout;
import org.talsario.common.ui.mortar.Screen;
import org.talsario.common.ui.mortar.WithComponentFactory;
import org.talsario.music.R;
import org.talsario.music.ui3.MusicActivityComponent;

/**
 * A folder of a library provider (not of the index): its sub folders and tracks, whose menus add
 * a folder to the index, remove it or scan it again; the floating button adds this folder.
 */
@Layout(R.layout.library_folders_screen)
@WithComponentFactory(FoldersScreen.Factory.class)
public class FoldersScreen extends Screen {

    final Uri loaderUri;
    final String title;

    public FoldersScreen(Uri loaderUri, String title) {
        this.loaderUri = loaderUri;
        this.title = title;
    }

    @Override
    public String getName() {
        return super.getName() + '-' + loaderUri;
    }

    public static class Factory extends ComponentFactory<FoldersScreen> {
        @Override
        protected Object createDaggerComponent(Resources resources, MortarScope parentScope, FoldersScreen screen) {
            MusicActivityComponent activityComponent = DaggerService.getDaggerComponent(parentScope);
            return FoldersScreenComponent.FACTORY.call(activityComponent, screen);
        }
    }
}
