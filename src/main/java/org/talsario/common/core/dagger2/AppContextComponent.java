package org.talsario.common.core.dagger2;

import android.content.Context;

/**
 * Lets a component hand out the ForApplication application Context to components that depend on
 * it.
 */
public interface AppContextComponent {
    @ForApplication Context appContext();
}
