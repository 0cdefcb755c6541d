package org.talsario.common.core.mortar;

import android.app.Service;

import mortar.MortarScope;

/**
 * A Service with a Mortar scope of its own, a child of the application's scope (or a root scope
 * where the application has none). Subclasses put their services (their Dagger component under
 * {@link DaggerService#SERVICE_NAME}) in the scope in {@link #onBuildScope}; the service's
 * {@link #getSystemService(String)} answers with them. The scope ends with the service.
 */
public abstract class MortarService extends Service {

    private MortarScope mScope;

    @Override
    public void onCreate() {
        super.onCreate();
        MortarScope parent = MortarScope.getScope(getApplicationContext());
        MortarScope.Builder builder = parent != null ? parent.buildChild() : MortarScope.buildRootScope();
        onBuildScope(builder);
        mScope = builder.build(getClass().getName() + "@" + System.identityHashCode(this));
    }

    /**
     * Adds this service's own services to its scope.
     */
    protected abstract void onBuildScope(MortarScope.Builder builder);

    @Override
    public Object getSystemService(String name) {
        if (mScope != null && mScope.hasService(name)) {
            return mScope.getService(name);
        }
        return super.getSystemService(name);
    }

    @Override
    public void onDestroy() {
        if (mScope != null) {
            mScope.destroy();
            mScope = null;
        }
        super.onDestroy();
    }

}
