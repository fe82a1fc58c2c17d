package com.here.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.here.app.maps.R;
import com.here.app.states.MappingState;
import com.here.components.core.AppInitManager;
import com.here.components.widget.DrawerState;
import com.here.components.widget.TransitionStyle;
import com.here.experience.HereMapOverlayView;
import com.nokia.maps.ShadowGrantedFeatureCheck;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Behind the SDK's feature check: after the app's init graph, the main activity shows the map
 * state, its map with the overlay's controls, and the side menu with its entries, which open
 * their pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGrantedFeatureCheck.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityMapTest {

    @After
    public void tearDown() {
        MainScreen.close();
        System.clearProperty("robolectric.bindRealServices");
        AppInitManager.setInstance(null);
    }

    @Test
    public void initThenMainActivityShowsTheMapStateAndOpensTheSideMenu() throws Exception {
        // As Android does, a bound service of the app (the sync back end's) is created.
        System.setProperty("robolectric.bindRealServices", "true");
        Application app = RuntimeEnvironment.getApplication();
        // as InitActivity starts it; the graph runs on background threads
        AppInitManager.getInstance().initApplication(app);
        for (int i = 0; i < 80 && !AppInitManager.getInstance().isInitialized(); i++) {
            Thread.sleep(250);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertEquals(AppInitManager.InitState.INITIALIZED, AppInitManager.getInstance().getInitState());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getCurrentState() instanceof MappingState);
        assertTrue(activity.mapCanvasView.getMapOverlayView() instanceof HereMapOverlayView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.position_button).getVisibility());
        activity.sideMenuContainer.getMenu().setState(DrawerState.FULLSCREEN, TransitionStyle.INSTANT);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.menuSettingsButton).isShown());
    }

    @Test
    public void theSideMenusTrySdkOpensTheSdkPageAsAboutDoes() throws Exception {
        MainActivity activity = MainScreen.open();
        activity.sideMenuContainer.getMenu().setState(DrawerState.FULLSCREEN, TransitionStyle.INSTANT);
        MainScreen.settle(activity);
        MainScreen.tap(activity, MainScreen.shown(activity, "Try the SDK"));

        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://developer.example/products/sdk", page.getDataString());
    }
}
