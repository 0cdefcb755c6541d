package org.talsario.common.ui.mortarfragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.util.UUID;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.bundler.BundleServiceRunner;

import org.talsario.common.core.mortar.DaggerService;

/**
 * An activity with a Mortar scope of its own, under the application's root scope, holding the
 * activity's Dagger component; the scope outlives configuration changes. Its {@link MortarFragment}s
 * make their screens' scopes under it. The content goes in {@link #getContainerViewId()}.
 */
public abstract class MortarFragmentActivity extends AppCompatActivity {

    private static final String SCOPE_NAME_KEY =
            MortarFragmentActivity.class.getName() + ".scope";

    @Inject protected FragmentManagerOwner mFragmentManagerOwner;

    private MortarScope mMortarScope;

    /**
     * A new Dagger component for the activity's scope, usually built from the parent scope's.
     */
    protected abstract Object createDaggerComponent(MortarScope parentScope);

    /**
     * Injects this activity from its component: called in each onCreate, before the fragments
     * are made.
     */
    protected abstract void injectSelf(Object daggerComponent);

    /**
     * The view that holds the main content's fragment (FragmentManagerOwner.replaceMainContent).
     */
    public int getContainerViewId() {
        return android.R.id.content;
    }

    public MortarScope getMortarScope() {
        return mMortarScope;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String scopeName = savedInstanceState != null ? savedInstanceState.getString(SCOPE_NAME_KEY) : null;
        if (scopeName == null) {
            scopeName = getClass().getName() + "-" + UUID.randomUUID();
        }
        MortarScope parentScope = MortarScope.getScope(getApplicationContext());
        mMortarScope = parentScope.findChild(scopeName);
        if (mMortarScope == null) {
            mMortarScope = parentScope.buildChild()
                    .withService(BundleServiceRunner.SERVICE_NAME, new BundleServiceRunner())
                    .withService(DaggerService.SERVICE_NAME, createDaggerComponent(parentScope))
                    .build(scopeName);
        }
        injectSelf(DaggerService.getDaggerComponent(mMortarScope));
        BundleServiceRunner.getBundleServiceRunner(mMortarScope).onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        mFragmentManagerOwner.takeView(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(SCOPE_NAME_KEY, mMortarScope.getName());
        BundleServiceRunner.getBundleServiceRunner(mMortarScope).onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        mFragmentManagerOwner.dropView(this);
        super.onDestroy();
        if (!isChangingConfigurations()) {
            mMortarScope.destroy();
        }
    }

    @Override
    public Object getSystemService(String name) {
        if (mMortarScope != null && mMortarScope.hasService(name)) {
            return mMortarScope.getService(name);
        }
        return super.getSystemService(name);
    }
}
