/*
 * Checks that the page footer builds its dot row from XML attributes, then rebuilds it from an int
 * array of dot count and active index. The attributes are built in code rather than inflated, so
 * onFinishInflate is called by hand to create the dots.
 */
package com.here.app.ftu.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.here.app.maps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PageFooterViewTest {

    @Test
    public void footerShowsOneDotPerPageWithTheCurrentOneActive() {
        // Four dots with index 2 active: the loop below expects only the third child to be
        // activated.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ftuFooterDotCount, "4")
                .addAttribute(R.attr.ftuFooterDotCurrent, "2")
                .build();
        PageFooterView footer = new PageFooterView(RuntimeEnvironment.getApplication(), attrs);
        footer.onFinishInflate();
        LinearLayout dots = footer.findViewById(R.id.ftu_page_indicator);
        assertEquals(4, dots.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(i == 2, dots.getChildAt(i).isActivated());
        }

        // a state without the active index leaves the indicator as it was
        footer.applyPageIndicator(new int[] {2});
        assertEquals(4, dots.getChildCount());
        // With {2, 0} the row shrinks to two dots and index 0 becomes active. The one-element
        // array just before it changed nothing.
        footer.applyPageIndicator(new int[] {2, 0});
        assertEquals(2, dots.getChildCount());
        assertTrue(dots.getChildAt(0).isActivated());
        assertFalse(dots.getChildAt(1).isActivated());
    }
}
