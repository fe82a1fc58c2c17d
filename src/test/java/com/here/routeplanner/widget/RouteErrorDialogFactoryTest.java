/*
 * Turns online connections off, then asks the in-car error dialog factory for a dialog in three
 * cases and checks the type of fragment returned. A true flag with RoutingError.NONE gives the
 * options-violated dialog. A missing end point while offline gives the offline routing dialog. A
 * network communication error gives the timeout dialog.
 */
package com.here.routeplanner.widget;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.here.android.mpa.routing.RoutingError;
import com.here.components.core.AppInitManager;
import com.here.components.core.GeneralPersistentValueGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The in-car routing error dialog: violated options first, offline hints, then the fallbacks. */
@RunWith(RobolectricTestRunner.class)
public class RouteErrorDialogFactoryTest {
    @After
    public void tearDown() {
        AppInitManager.setInstance(null);
        // the app goes offline here: later tests in the JVM read the group afresh
        GeneralPersistentValueGroup.resetInstance();
    }

    @Test
    public void inCarDialogFollowsViolationThenOfflineThenFallback() {
        AppInitManager initialized = new AppInitManager();
        initialized.m_initState = AppInitManager.InitState.INITIALIZED;
        AppInitManager.setInstance(initialized);
        // The offline setting has to be in place before the factory is called, since the second
        // case expects the offline dialog.
        GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.set(false);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // The third argument is true only in this case; together with RoutingError.NONE it yields
        // the violation dialog.
        assertTrue(RouteErrorDialogFactory.showInCarRoutingErrorDialog(activity,
                RoutingError.NONE, true) instanceof OptionsViolatedDialogFragment);
        assertTrue(RouteErrorDialogFactory.showInCarRoutingErrorDialog(activity,
                RoutingError.NO_END_POINT, false) instanceof OfflineRoutingDialogFragment);
        assertTrue(RouteErrorDialogFactory.showInCarRoutingErrorDialog(activity,
                RoutingError.NETWORK_COMMUNICATION, false) instanceof RoutingTimeoutDialogFragment);
    }
}
