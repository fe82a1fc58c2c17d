/*
 * Drives a radial menu through two open-and-release cycles, reading the package-visible fields
 * state, items and outerBound to aim touches and check results. The view is measured and laid out
 * at 1000 by 1000, so opening at (500, 500) puts the menu in the middle. The main looper is idled
 * for a second after each open and release, so the state read afterwards is the settled one. The
 * listener writes selections into the same list the item actions write to, so the last assertion
 * checks both what was reported and in what order.
 */
package com.here.components.contextmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContextMenuViewTest {
    @Test
    public void releasingOverAnItemRunsItsActionAndReleasingOverTheCenterSelectsTheCenter() {
        // The attribute set supplies the six size attributes in dp that the view is constructed
        // with.
        ContextMenuView menu = new ContextMenuView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet()
                        .addAttribute(R.attr.menuRadius, "80dp")
                        .addAttribute(R.attr.iconRadiusMin, "20dp")
                        .addAttribute(R.attr.iconRadiusMax, "24dp")
                        .addAttribute(R.attr.iconPadding, "4dp")
                        .addAttribute(R.attr.iconMargin, "4dp")
                        .addAttribute(R.attr.fluxDistance, "8dp")
                        .build());
        menu.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1000, 1000);
        List<String> events = new ArrayList<>();
        ContextMenuItemData share = ContextMenuItemData.create(() -> events.add("share run"))
                .withIcon(R.drawable.dynamic_contextual_menu_share).build();
        ContextMenuItemData drive = ContextMenuItemData.create(() -> events.add("drive run"))
                .withIcon(R.drawable.dynamic_contextual_menu_drive).build();
        // The buttons are given as share, then drive; the test aims at items.get(1) and expects
        // drive to be focused there.
        menu.setButtons(share, drive);
        menu.setSelectionChangedListener(new ContextMenuView.OnSelectionChangedListener() {
            public void onContextButtonSelected() { events.add("center"); }
            public void onItemSelected(ContextMenuItemData button) {
                events.add(button == drive ? "drive selected" : "other selected");
            }
            public void onNoItemSelected() { events.add("none"); }
            public void onIdleSelectionCandidateChanged(ContextMenuItemData button) { }
        });
        Canvas canvas = new Canvas(Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888));

        menu.open(new PointF(500, 500));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(ContextMenuView.State.OPEN, menu.state);
        // The view is drawn before the item angles and outerBound are read for aiming.
        menu.draw(canvas);
        // Angle 0 points up; the finger goes to the middle of the second item on the outer ring.
        ContextMenuView.MenuItem item = menu.items.get(1);
        // The item's mid angle in degrees becomes radians; with 0 pointing up, x grows with the
        // sine and y shrinks with the cosine because screen y points down. For example, a mid
        // angle of 90 degrees gives (500 + outerBound, 500), straight right of the centre.
        double angle = Math.toRadians((item.startAngle + item.endAngle) / 2);
        float x = (float) (500 + menu.outerBound * Math.sin(angle));
        float y = (float) (500 - menu.outerBound * Math.cos(angle));
        // Only a MOVE event is sent, with no DOWN before it, and the view is drawn again before
        // focus is checked.
        menu.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
        menu.draw(canvas);
        assertSame(drive, menu.getFocusedItem());
        // Releasing over the focused item is expected to report "drive selected", then run its
        // action "drive run", and to close the menu.
        menu.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(ContextMenuView.State.CLOSED, menu.state);

        menu.open(new PointF(500, 500));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // A release exactly at the centre is expected to call onContextButtonSelected only; no
        // item action runs, so the only event it adds is "center".
        menu.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 500, 500, 0));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(ContextMenuView.State.CLOSED, menu.state);
        // The expected list shows that the item is reported before its action runs, and that
        // onNoItemSelected is not called in either cycle.
        assertEquals(List.of("drive selected", "drive run", "center"), events);
    }
}
