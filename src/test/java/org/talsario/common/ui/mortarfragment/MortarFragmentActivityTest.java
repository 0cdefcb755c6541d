/*
 * Robolectric test of the Mortar fragment plumbing. TestApp serves a root scope whose Dagger
 * component is a string, TestActivity builds an ActivityComponent on it, and TestScreen's factory
 * builds a ScreenComponent on the activity's. The test shows TestFragment as the main content and
 * checks the chain of components and scopes. It then checks that recreating the activity keeps the
 * same screen component and FragmentManagerOwner, and that finishing destroys both the screen's
 * scope and the activity's scope.
 */
package org.talsario.common.ui.mortarfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import mortar.MortarScope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.talsario.common.core.mortar.DaggerService;
import org.talsario.common.ui.mortar.ComponentFactory;
import org.talsario.common.ui.mortar.Layout;
import org.talsario.common.ui.mortar.Screen;
import org.talsario.common.ui.mortar.WithComponentFactory;
import org.talsario.music.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = MortarFragmentActivityTest.TestApp.class)
public class MortarFragmentActivityTest {

    /** The application's root scope, as the app keeps it. */
    public static class TestApp extends Application {
        /**
         * Built on first lookup and then reused, so every lookup sees the same root scope.
         */
        MortarScope mRootScope;

        @Override
        public Object getSystemService(String name) {
            if (mRootScope == null) {
                mRootScope = MortarScope.buildRootScope()
                        .withService(DaggerService.SERVICE_NAME, "app component").build("Root");
            }
            // Names the root scope has are served from it, so DaggerService.SERVICE_NAME yields
            // the string "app component"; all other names fall through to the platform's services.
            return mRootScope.hasService(name) ? mRootScope.getService(name) : super.getSystemService(name);
        }
    }

    static class ActivityComponent {
        /**
         * The activity's FragmentManagerOwner comes through a ScopedProvider, so one component
         * hands out one instance; the recreate check relies on that.
         */
        final MembersInjector<MortarFragmentActivity> mInjector = MortarFragmentActivity_MembersInjector.create(
                MembersInjectors.noOp(),
                ScopedProvider.create(FragmentManagerOwner_Factory.create(MembersInjectors.<FragmentManagerOwner>noOp())));
        /**
         * Holds what the parent scope offered as its component, here TestApp's string, which the
         * test asserts.
         */
        final Object mParent;

        ActivityComponent(Object parent) {
            mParent = parent;
        }
    }

    static class ScreenComponent {
        final ActivityComponent mParent;

        ScreenComponent(ActivityComponent parent) {
            mParent = parent;
        }
    }

    /**
     * The layout only has to inflate; the test checks scopes and components, not content.
     */
    @Layout(R.layout.support_simple_spinner_dropdown_item)
    @WithComponentFactory(TestScreen.Factory.class)
    static class TestScreen extends Screen {
        public static class Factory extends ComponentFactory<TestScreen> {
            @Override
            protected Object createDaggerComponent(Resources resources, MortarScope parentScope, TestScreen screen) {
                // Takes the activity's component from the parent scope, so a ScreenComponent's
                // mParent shows which scope it was built in.
                return new ScreenComponent(DaggerService.<ActivityComponent>getDaggerComponent(parentScope));
            }
        }
    }

    public static class TestFragment extends MortarFragment {
        @Override
        protected Screen newScreen() {
            return new TestScreen();
        }
    }

    public static class TestActivity extends MortarFragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // An AppCompat theme must be in place before super.onCreate sets up the window.
            setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        protected Object createDaggerComponent(MortarScope parentScope) {
            return new ActivityComponent(DaggerService.getDaggerComponent(parentScope));
        }

        /**
         * Fills the activity's injected fields, among them the mFragmentManagerOwner that the test
         * uses.
         */
        @Override
        protected void injectSelf(Object daggerComponent) {
            ((ActivityComponent) daggerComponent).mInjector.injectMembers(this);
        }
    }

    static TestFragment fragmentOf(TestActivity activity) {
        // The fragment is looked up by the activity's container id, where replaceMainContent
        // places it.
        return (TestFragment) activity.getSupportFragmentManager().findFragmentById(activity.getContainerViewId());
    }

    @Test
    public void showsTheScreenInItsScopeWithItsComponent() {
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class).setup();
        TestActivity activity = controller.get();
        ActivityComponent activityComponent = DaggerService.getDaggerComponent(activity);
        assertEquals("app component", activityComponent.mParent);

        activity.mFragmentManagerOwner.replaceMainContent(
                MortarFragment.factory(activity, TestFragment.class.getName(), null), false);
        // Runs the queued transaction now, so the fragment's view exists for the checks below.
        activity.getSupportFragmentManager().executePendingTransactions();

        TestFragment fragment = fragmentOf(activity);
        View view = fragment.getView();
        assertNotNull(view);
        ScreenComponent component = DaggerService.getDaggerComponent(view.getContext());
        assertSame(activityComponent, component.mParent);
        // The view's Context carries the fragment's scope, and that scope is named after the
        // screen's class.
        assertSame(fragment.getScope(), MortarScope.getScope(view.getContext()));
        assertEquals(TestScreen.class.getName(), fragment.getScope().getName());

        // A configuration change keeps the scopes and their components
        controller.recreate();
        TestActivity recreated = controller.get();
        TestFragment again = fragmentOf(recreated);
        // Getting the same component instance after recreate shows that the screen scope outlived
        // the configuration change.
        assertSame(component, DaggerService.getDaggerComponent(again.getView().getContext()));
        // The recreated activity holds the same owner because its activity scope and component
        // were kept.
        assertSame(recreated.mFragmentManagerOwner, activity.mFragmentManagerOwner);

        // Finishing ends them
        MortarScope scope = again.getScope();
        recreated.finish();
        // finish() before destroy marks a real exit rather than a configuration change, and the
        // asserts below expect that to destroy both scopes.
        controller.pause().stop().destroy();
        assertTrue(scope.isDestroyed());
        assertTrue(recreated.getMortarScope().isDestroyed());
    }
}
