package org.talsario.music.ui3.library;

import android.content.res.Resources;

import mortar.MortarScope;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.common.ui.mortar.ComponentFactory;
import org.talsario.common.ui.mortar.Screen;
import org.talsario.common.ui.mortar.WithComponentFactory;
import org.talsario.music.model.Folder;
import org.talsario.music.ui3.MusicActivityComponent;

/**
 * An operation on a library folder in the index, done while a LibraryOpScreenFragment shows its
 * progress: add the folder (and scan it), remove it, or scan it again (adding it if it wasn't).
 */
@WithComponentFactory(LibraryOpScreen.Factory.class)
public class LibraryOpScreen extends Screen {

    public static final int OP_ADD = 1;
    public static final int OP_REMOVE = 2;
    public static final int OP_RESCAN = 3;

    final int op;
    final Folder folder;

    public LibraryOpScreen(int op, Folder folder) {
        this.op = op;
        this.folder = folder;
    }

    @Override
    public String getName() {
        return super.getName() + '-' + op + '-' + folder.getUri();
    }

    public static class Factory extends ComponentFactory<LibraryOpScreen> {
        @Override
        protected Object createDaggerComponent(Resources resources, MortarScope parentScope, LibraryOpScreen screen) {
            MusicActivityComponent activityComponent = DaggerService.getDaggerComponent(parentScope);
            return LibraryOpScreenComponent.FACTORY.call(activityComponent, screen);
        }
    }
}
