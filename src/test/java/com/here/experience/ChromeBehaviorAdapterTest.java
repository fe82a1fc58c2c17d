/*
 * Opens the main screen, builds a chrome visibility behaviour and its adapter by hand, and
 * attaches the adapter to a measured card drawer inside a plain container. Opening the map options
 * hides the chrome, which here slides the drawer's container down. Detaching and reattaching while
 * the chrome is hidden must bring both the container and the drawer back to zero translation.
 * Teardown closes the screen that the test opened.
 */
package com.here.experience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.here.app.MainActivity;
import com.here.app.MainScreen;
import com.here.components.widget.CardDrawer;
import com.nokia.maps.ShadowGrantedFeatureCheck;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Behind the SDK's feature check: the card drawer's chrome hidden and restored on a reload. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowGrantedFeatureCheck.class, qualifiers = "w480dp-h800dp")
public class ChromeBehaviorAdapterTest {
    @After
    public void tearDown() {
        MainScreen.close();
    }

    @Test
    public void aReloadWhileTheChromeIsHiddenSlidesTheDrawersParentBack() throws Exception {
        MainActivity activity = MainScreen.open();
        ChromeVisibilityBehavior behavior =
                new ChromeVisibilityBehavior(activity, new HereMapActivityState<>(activity));
        ChromeBehaviorAdapter adapter = new ChromeBehaviorAdapter(behavior);
        // With parent animation on, hiding the chrome moves the container and not only the drawer.
        adapter.setAnimateDrawerParent(true);
        FrameLayout container = new FrameLayout(activity);
        CardDrawer drawer = new CardDrawer(activity, null);
        drawer.setContentView(new FrameLayout(activity));
        container.addView(drawer);
        // Measuring at 480x800 gives the drawer a height to slide by, since it is never laid out
        // in a window.
        drawer.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        adapter.onAttach(drawer);

        // the map options open, and the chrome slides away with the drawer's container
        behavior.m_mapOptionsListener.onMapOptionsVisibilityChanged(true);
        // A second of looper time lets the slide animation run to its end; a positive translation
        // means the container has moved down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(container.getTranslationY() > 0);

        // the state is reloaded while the chrome is hidden
        adapter.onDetach(drawer);
        // The second attach must see the hidden chrome and reset both offsets; each view is
        // checked because either one could keep its translation.
        adapter.onAttach(drawer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, container.getTranslationY(), 0f);
        assertEquals(0f, drawer.getTranslationY(), 0f);
    }
}
