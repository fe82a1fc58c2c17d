package com.here.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.here.app.maps.R;
import com.here.app.states.guidance.HereTrackingState;
import com.here.components.core.AppInitManager;
import com.here.components.navigation.NavigationLicenseResolver;
import com.here.components.navigation.ShadowGlobalNavigationLicense;
import com.here.guidance.drive.guidance.GuidanceState;
import com.nokia.maps.ShadowGrantedFeatureCheck;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Behind the SDK's feature check: a drive link from another app calculates the drive route,
 * whose start asks the navigation licence. The app's licences refuse; a global licence (test
 * scope) lets guidance start, follow the device to the destination and end in drive assistance.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGrantedFeatureCheck.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DriveGuidanceTest {
    private static final String LINK =
            "here.drive://route?title=Brandenburg%20Gate&vicinity=Pariser%20Platz&lat=52.5163&lon=13.3777";

    private Application m_app;

    @Before
    public void setUp() throws Exception {
        // As Android does, a bound service of the app (the sync back end's) is created.
        System.setProperty("robolectric.bindRealServices", "true");
        m_app = RuntimeEnvironment.getApplication();
        shadowOf(m_app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        NavigationLicenseResolver.reset();
        AppInitManager.getInstance().initApplication(m_app);
        waitFor(() -> AppInitManager.getInstance().isInitialized());
        moveTo(52.5251, 13.3694);
    }

    @After
    public void tearDown() {
        System.clearProperty("robolectric.bindRealServices");
        AppInitManager.setInstance(null);
    }

    @Test
    public void theAppsLicencesRefuseDriveGuidance() throws Exception {
        HereRouteCalculationActivity planner = startDriveFromRouteCalculation();

        assertTrue(waitFor(() -> planner.getSupportFragmentManager()
                .findFragmentByTag("REGION_NOT_SUPPORTED_DIALOG_TAG") != null));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(planner).getNextStartedActivity());
    }

    @Test
    @Config(shadows = ShadowGlobalNavigationLicense.class)
    public void driveGuidanceFollowsTheDeviceToTheDestinationThenDriveAssistance() throws Exception {
        Activity planner = startDriveFromRouteCalculation();
        Intent guidanceIntent = next(planner);
        HereGuidanceActivity guidance = Robolectric.buildActivity(HereGuidanceActivity.class, guidanceIntent)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView distance = guidance.findViewById(R.id.gd_next_maneuver_distance);

        assertTrue(guidance.getCurrentState() instanceof GuidanceState);
        assertEquals("0.7 mi", distance.getText().toString());
        moveTo(52.5207, 13.3736);
        assertEquals("0.3 mi", distance.getText().toString());
        moveTo(52.5163, 13.3777);
        Intent after = next(guidance);
        assertEquals(MainActivity.class.getName(), after.getComponent().getClassName());
        assertEquals(HereTrackingState.class.getName(),
                after.getStringExtra("com.here.intent.extra.TARGET_STATE"));
    }

    /** The drive link opens the route calculation; once the route is there, its start is clicked. */
    private HereRouteCalculationActivity startDriveFromRouteCalculation() throws Exception {
        Activity external = Robolectric.buildActivity(ExternalIntentActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(LINK))).create().get();
        HereRouteCalculationActivity planner = Robolectric.buildActivity(HereRouteCalculationActivity.class, next(external))
                .setup().get();
        assertTrue(waitFor(() -> planner.findViewById(R.id.routeActionButton) != null
                && planner.findViewById(R.id.routeActionButton).isShown()));
        planner.findViewById(R.id.routeActionButton).performClick();
        return planner;
    }

    /** The activity that the app starts next, as Android resolves its intent. */
    private Intent next(Activity activity) throws Exception {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent.getComponent() == null) {
            intent.setClassName(m_app, m_app.getPackageManager()
                    .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
        }
        return intent;
    }

    private void moveTo(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) m_app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's background threads and the main looper run until the condition holds. */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 80 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        return condition.getAsBoolean();
    }
}
