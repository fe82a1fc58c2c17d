/*
 * Gives a flow layout an adapter whose three items are all 40 by 10 views and measures it with at
 * most 100 pixels of width. Two items fit in a row, at 80 wide, and the third wraps. So the layout
 * reports 80 wide and 20 high, with the second child at x 40 and the third back at x 0 on the
 * second row at y 10.
 */
package com.here.routeplanner.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The segment types grid shows the adapter's items in rows that wrap at the layout's width. */
@RunWith(RobolectricTestRunner.class)
public class AdapterFlowLayoutTest {
    @Test
    public void itemsWrapIntoRows() {
        AdapterFlowLayout grid = new AdapterFlowLayout(RuntimeEnvironment.getApplication());
        // getView is overridden, so the layout gets fixed 40 by 10 views and the 0 resource id is
        // not inflated for them.
        grid.setAdapter(new ArrayAdapter<String>(RuntimeEnvironment.getApplication(), 0,
                Arrays.asList("bus", "tram", "ferry")) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new ViewGroup.LayoutParams(40, 10));
                return item;
            }
        });

        // The AT_MOST 100 width caps each row: 40 plus 40 fits, but a third 40 would make 120, so
        // it wraps; the UNSPECIFIED height lets both rows count.
        grid.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, grid.getMeasuredWidth(), grid.getMeasuredHeight());

        assertEquals(3, grid.getChildCount());
        assertEquals(80, grid.getMeasuredWidth());
        assertEquals(20, grid.getMeasuredHeight());
        assertEquals(40, grid.getChildAt(1).getLeft());
        assertEquals(0, grid.getChildAt(2).getLeft());
        assertEquals(10, grid.getChildAt(2).getTop());
    }
}
