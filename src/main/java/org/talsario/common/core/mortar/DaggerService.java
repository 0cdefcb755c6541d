package org.talsario.common.core.mortar;

import android.content.Context;

import mortar.MortarScope;

/**
 * The Mortar service under which each scope keeps its Dagger component.
 */
public class DaggerService {

    public static final String SERVICE_NAME = DaggerService.class.getName();

    private DaggerService() {
    }

    /**
     * The component of the scope nearest to the context (the application's root scope answers
     * through {@link Context#getSystemService(String)}).
     */
    @SuppressWarnings("unchecked")
    public static <T> T getDaggerComponent(Context context) {
        return (T) context.getSystemService(SERVICE_NAME);
    }

    public static <T> T getDaggerComponent(MortarScope scope) {
        return scope.getService(SERVICE_NAME);
    }

}
