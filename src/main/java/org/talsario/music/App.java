package org.talsario.music;

import android.app.Application;

import mortar.MortarScope;

import org.talsario.common.core.mortar.DaggerService;

import timber.log.Timber;

/**
 * The application. It builds the app-wide component and keeps it in Mortar's root scope, which
 * answers getSystemService for DaggerService (and for Mortar itself), so every content provider,
 * service and activity finds the component through its context. The scope is made on first
 * request: Android creates the content providers before Application.onCreate.
 */
public class App extends Application {

    MortarScope mRootScope;

    @Override
    public void onCreate() {
        super.onCreate();
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        EmulatorComponent component = DaggerService.getDaggerComponent(this);
        component.inject(this);
    }

    synchronized MortarScope getRootScope() {
        if (mRootScope == null) {
            EmulatorComponent component = DaggerEmulatorComponent.builder()
                    .appModule(new AppModule(this))
                    .build();
            mRootScope = MortarScope.buildRootScope()
                    .withService(DaggerService.SERVICE_NAME, component)
                    .build("Root");
        }
        return mRootScope;
    }

    @Override
    public Object getSystemService(String name) {
        MortarScope rootScope = getRootScope();
        if (rootScope.hasService(name)) {
            return rootScope.getService(name);
        }
        return super.getSystemService(name);
    }
}
