/*
 * Stores a login with HereAccountManager before MainScreen.open, then drives the main activity
 * through MainScreen helpers. The test taps into search, types and enters a query, opens a result,
 * saves it into a collection created through the dialogs, and opens collections from the side
 * menu. Dialog views are found by walking ShadowDialog's shown dialogs from the newest back to the
 * first one still showing.
 */
package com.here.app.states.collections;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.here.app.MainActivity;
import com.here.app.MainScreen;
import com.here.app.maps.R;
import com.here.components.account.AccountStorePersistentValueGroup;
import com.here.components.account.HereAccountManager;
import com.nokia.maps.ShadowGrantedFeatureCheck;

import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Behind the SDK's feature check, signed in (as a sign-in stores the account): a place found is
 * saved into a new collection from its details, and the side menu's collections browse lists
 * the collection, whose details show the place.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowGrantedFeatureCheck.class, qualifiers = "w480dp-h800dp")
public class CollectionsJobsTest {
    private MainActivity m_activity;

    @Before
    public void setUp() throws Exception {
        // This is set before MainScreen.open, so the activity is already signed in when it starts.
        HereAccountManager.setLoginCache("test-user", "test-token");
        m_activity = MainScreen.open();
    }

    @After
    public void tearDown() {
        MainScreen.close();
        // signed out, as the process's account values were before
        AccountStorePersistentValueGroup.resetInstance();
    }

    @Test
    public void aPlaceSavedIntoANewCollectionIsBrowsedFromTheSideMenu() throws Exception {
        // The first child of centerContent is tapped to bring up the search field that is looked
        // up next.
        MainScreen.tap(m_activity, ((ViewGroup) MainScreen.shownById(m_activity, R.id.centerContent)).getChildAt(0));
        TextView search = (TextView) MainScreen.shownById(m_activity, R.id.searchView);
        MainScreen.type(search, "cafe");
        MainScreen.enter(m_activity, search);
        MainScreen.tap(m_activity, MainScreen.shown(m_activity, "Cafe de la Seine"));

        // From the place's details, the right-hand custom action opens the dialog that the next
        // line searches for New collection.
        MainScreen.tap(m_activity, MainScreen.shownById(m_activity, R.id.customActionRight1));
        MainScreen.tap(m_activity, inDialog(text("New collection")));
        MainScreen.type(inDialog(view -> view.getId() == R.id.textEditorEditText), "Coffee");
        MainScreen.tap(m_activity, inDialog(view -> view.getId() == R.id.textEditorDialogOk));
        MainScreen.tap(m_activity, inDialog(text("OK")));
        m_activity.findViewById(R.id.menuCollectionsButton).performClick();
        // Settles the activity after the direct performClick, before the state is checked.
        MainScreen.settle(m_activity);

        assertTrue(m_activity.getCurrentState() instanceof HereSimpleCollectionsBrowseState);
        MainScreen.tap(m_activity, MainScreen.shown(m_activity, "Coffee"));
        assertTrue(m_activity.getCurrentState() instanceof HereCollectionDetailsState);
        assertNotNull(MainScreen.shown(m_activity, "Cafe de la Seine"));
    }

    private static Predicate<View> text(String text) {
        // Matches only TextViews whose whole text equals the given string, so a partial match is
        // not enough.
        return view -> view instanceof TextView && ((TextView) view).getText().toString().equals(text);
    }

    /** The view that matches in the dialog on top. */
    private static View inDialog(Predicate<View> which) {
        // Walks from the end of the list toward the start and skips dismissed dialogs, so a dialog
        // opened over another is searched first. It returns null when none is showing.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                // The search runs over the dialog window's decor view, because the dialog's views
                // are not in the activity's hierarchy.
                return MainScreen.shown(dialogs.get(i).getWindow().getDecorView(), which);
            }
        }
        return null;
    }
}
