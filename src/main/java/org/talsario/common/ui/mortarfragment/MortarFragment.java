package org.talsario.common.ui.mortarfragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import mortar.MortarScope;

import org.talsario.common.ui.mortar.Screen;

/**
 * A fragment that shows a {@link Screen}: it makes (or finds again) the screen's scope under its
 * activity's, with the screen's Dagger component, and inflates the screen's layout into a context
 * of that scope. The scope goes with the fragment, except over a configuration change.
 */
public abstract class MortarFragment extends Fragment {

    private Screen mScreen;
    private MortarScope mScope;

    /**
     * A new fragment of the named MortarFragment class with the arguments.
     */
    public static MortarFragment factory(Context context, String name, Bundle args) {
        return (MortarFragment) Fragment.instantiate(context, name, args);
    }

    /**
     * The screen this fragment shows; called once in onCreate.
     */
    protected abstract Screen newScreen();

    public MortarScope getScope() {
        return mScope;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mScreen = newScreen();
        MortarScope parentScope = MortarScope.getScope(getActivity());
        mScope = mScreen.getOrCreateScope(getResources(), parentScope);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mScope.isDestroyed()) {
            // Another fragment of this screen (its scope of the same name) went and took the scope
            mScope = mScreen.getOrCreateScope(getResources(), MortarScope.getScope(getActivity()));
        }
        return mScreen.inflateView(mScope, getActivity(), container);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!getActivity().isChangingConfigurations()) {
            mScope.destroy();
        }
    }
}
