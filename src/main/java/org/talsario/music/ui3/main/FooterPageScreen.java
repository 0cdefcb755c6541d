/*
 * Describes one footer page for a queue item: its layout, a Mortar scope name that differs per
 * queue id, and a factory that builds the page's Dagger component as a subcomponent of the
 * footer's, with a FooterPageScreenModule made from this screen.
 */
package org.talsario.music.ui3.main;

import android.content.res.Resources;
import android.support.v4.media.session.MediaSessionCompat;

import mortar.MortarScope;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.common.ui.mortar.ComponentFactory;
import org.talsario.common.ui.mortar.Layout;
import org.talsario.common.ui.mortar.Screen;
import org.talsario.common.ui.mortar.WithComponentFactory;
import org.talsario.music.R;

/**
 * A page of the footer: one queue item. Its component is a child of the footer's screen's
 * (a FooterScreenComponent).
 */
@Layout(R.layout.footer_page)
@WithComponentFactory(FooterPageScreen.Factory.class)
public class FooterPageScreen extends Screen {

    final MediaSessionCompat.QueueItem queueItem;

    public FooterPageScreen(MediaSessionCompat.QueueItem queueItem) {
        this.queueItem = queueItem;
    }

    @Override
    public String getName() {
        // Appending the queue id gives each item's page its own scope name; for id 7 the base name
        // is followed by -7.
        return super.getName() + '-' + queueItem.getQueueId();
    }

    public static class Factory extends ComponentFactory<FooterPageScreen> {
        @Override
        protected Object createDaggerComponent(Resources resources, MortarScope parentScope, FooterPageScreen screen) {
            // The parent scope's component is used as a FooterScreenComponent, so a page can only
            // be created under a footer's scope.
            FooterScreenComponent footer = DaggerService.getDaggerComponent(parentScope);
            return footer.footerPageScreenComponent(new FooterPageScreenModule(screen));
        }
    }
}
