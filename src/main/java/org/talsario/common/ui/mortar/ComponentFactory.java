package org.talsario.common.ui.mortar;

import android.content.res.Resources;

import mortar.MortarScope;

/**
 * Builds the Dagger component of a screen, usually from the component of the parent scope
 * (found with DaggerService.getDaggerComponent(parentScope)).
 */
public abstract class ComponentFactory<T> {

    protected abstract Object createDaggerComponent(Resources resources, MortarScope parentScope, T screen);

}
