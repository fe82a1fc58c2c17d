/*
 * Builds the side menu by hand, with one child view per MenuItem carrying that item's resource id.
 * It then checks that clicks reach the listener as their items, that the offline entry works as a
 * checkbox, and that selecting one item deactivates the one selected before.
 */
package com.here.app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.here.app.menu.SideMenuMainContentView.MenuItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SideMenuMainContentViewTest {

    @Test
    public void clicksReachTheListenerAsTheirMenuItemsAndOneItemIsActive() {
        Context context = RuntimeEnvironment.getApplication();
        SideMenuMainContentView menu = new SideMenuMainContentView(context, null);
        for (MenuItem item : MenuItem.values()) {
            // OFFLINE gets a CheckBox because the menu exposes it as offlineCheckBox, which
            // setOfflineChecked drives. The other items only need an id.
            View view = item == MenuItem.OFFLINE ? new CheckBox(context) : new View(context);
            view.setId(item.resourceId);
            menu.addView(view);
        }
        // Called by hand because no inflation takes place; the click checks below follow it.
        menu.onFinishInflate();
        // no listener yet: ignored
        menu.findViewById(MenuItem.MAPS.resourceId).performClick();

        List<MenuItem> selected = new ArrayList<>();
        // The method reference appends each reported MenuItem in order. The earlier MAPS click,
        // made before any listener was set, does not appear.
        menu.setMenuListener(selected::add);
        menu.findViewById(MenuItem.SETTINGS.resourceId).performClick();
        menu.findViewById(MenuItem.OFFLINE.resourceId).performClick();
        assertEquals(List.of(MenuItem.SETTINGS, MenuItem.OFFLINE), selected);

        menu.setOfflineChecked(true);
        assertTrue(menu.offlineCheckBox.isChecked());

        // Selecting COLLECTIONS after MAPS must clear the activated state of MAPS, leaving only
        // one item active.
        menu.selectItem(MenuItem.MAPS);
        menu.selectItem(MenuItem.COLLECTIONS);
        assertFalse(menu.findViewById(MenuItem.MAPS.resourceId).isActivated());
        assertTrue(menu.findViewById(MenuItem.COLLECTIONS.resourceId).isActivated());
    }
}
