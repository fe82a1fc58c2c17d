/*
 * Walks the first-time-use activity through its four pager pages under Robolectric and checks what
 * the flow leaves behind when it ends. The first test moves off the first page through the view
 * model. It then clicks buttons inside each later page's fragment with the click helper, and
 * checks the persisted consents, the cleared first-run flag and the activity's result. The second
 * test rebuilds the activity and presses back on the first page, expecting it to finish with
 * RESULT_FIRST_USER. The consent values are read from the shared persistent value group singletons
 * after the flow ends.
 */
package com.here.ftu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.here.app.AppPersistentValueGroup;
import com.here.components.core.GeneralPersistentValueGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FtuActivityTest {
    /**
     * Finds the fragment shown on the pager's current page by the tag a ViewPager fragment adapter
     * gives it ("android:switcher:" + pager id + ":" + position), so it only works while the
     * adapter tags pages that way. It clicks the view with the given id inside that fragment's
     * view.
     */
    private static void click(FtuActivity activity, int id) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + pager.getCurrentItem())
                .requireView().findViewById(id).performClick();
        // Runs the main looper for a second so that a page change posted by the click has happened
        // before the caller reads the current item.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void consentsGivenOnThePagesReachTheModuleWhenTheFlowEnds() {
        FtuActivity activity = Robolectric.buildActivity(FtuActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());

        // The first page is left through the view model rather than a button, and the looper is
        // idled so the pager has moved before it is checked.
        activity.getViewModel().onClickToNext();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, pager.getCurrentItem());
        TextView agreement = activity.findViewById(R.id.ftu_agreement_text);
        assertTrue(agreement.getText().toString().contains("Service Terms"));

        // Each click must move the pager one page on: next on page 1 leads to page 2, and yes on
        // page 2 leads to page 3. The no on page 3 ends the flow.
        click(activity, R.id.next_button);
        assertEquals(2, pager.getCurrentItem());
        click(activity, R.id.yes_button);
        assertEquals(3, pager.getCurrentItem());
        click(activity, R.id.no_button);

        // The app's FTU module (installed by HereApplication) stores the consents and the end.
        assertTrue(AppPersistentValueGroup.getInstance().TosAccepted.get());
        assertFalse(GeneralPersistentValueGroup.getInstance().HereImprovementProgram.get());
        assertTrue(GeneralPersistentValueGroup.getInstance().TrafficEnabled.get());
        assertFalse(AppPersistentValueGroup.getInstance().FirstRun.get());
        // RESULT_OK together with isFinishing shows that the flow ended normally rather than being
        // aborted.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnTheFirstPageAbortsAfterRecreation() {
        ActivityController<FtuActivity> controller =
                Robolectric.buildActivity(FtuActivity.class).setup();
        // Recreating first checks that the back handling still works on an activity rebuilt from
        // saved state, not just on the first instance.
        controller.recreate();
        controller.get().onBackPressed();

        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(controller.get()).getResultCode());
        assertTrue(controller.get().isFinishing());
    }
}
