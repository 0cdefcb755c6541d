package org.talsario.common.ui.mortar;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import mortar.MortarScope;

import org.talsario.common.core.mortar.DaggerService;

/**
 * A screen: a Mortar scope of its own, named {@link #getName()}, holding the Dagger component
 * that its {@link WithComponentFactory} builds, and a view inflated from its {@link Layout} into a
 * context of that scope.
 */
public abstract class Screen {

    /**
     * The name of the screen's scope. Screens of one class share it unless a subclass adds to it.
     */
    public String getName() {
        return getClass().getName();
    }

    /**
     * The layout of this screen's {@link Layout}.
     */
    public int getLayout() {
        Layout layout = getClass().getAnnotation(Layout.class);
        if (layout == null) {
            throw new IllegalStateException(getClass().getName() + " has no @Layout");
        }
        return layout.value();
    }

    /**
     * A new component from this screen's {@link WithComponentFactory}, or null if it has none (its
     * views then use the parent scope's component).
     */
    @SuppressWarnings("unchecked")
    public Object createDaggerComponent(Resources resources, MortarScope parentScope) {
        WithComponentFactory withFactory = getClass().getAnnotation(WithComponentFactory.class);
        if (withFactory == null) {
            return null;
        }
        ComponentFactory<Screen> factory;
        try {
            factory = withFactory.value().getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot make " + withFactory.value().getName(), e);
        }
        return factory.createDaggerComponent(resources, parentScope, this);
    }

    /**
     * This screen's scope under the parent: the one already there with its name, or a new one
     * with the component that {@link #createDaggerComponent} builds.
     */
    public MortarScope getOrCreateScope(Resources resources, MortarScope parentScope) {
        MortarScope scope = parentScope.findChild(getName());
        if (scope == null) {
            MortarScope.Builder builder = parentScope.buildChild();
            Object component = createDaggerComponent(resources, parentScope);
            if (component != null) {
                builder.withService(DaggerService.SERVICE_NAME, component);
            }
            scope = builder.build(getName());
        }
        return scope;
    }

    /**
     * Inflates the screen's layout into a context of the scope (the scope's component is then found
     * by DaggerService.getDaggerComponent(view.getContext())).
     */
    public View inflateView(MortarScope scope, Context context, ViewGroup parent) {
        Context scopedContext = scope.createContext(context);
        return LayoutInflater.from(scopedContext).inflate(getLayout(), parent, false);
    }

}
