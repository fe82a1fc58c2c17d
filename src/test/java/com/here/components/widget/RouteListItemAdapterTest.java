/*
 * Builds a route list adapter whose converter turns each string into a row model, then checks what
 * getView puts on screen for two entries. The converter gives every name a section bar with one
 * coloured section, except "Walk", which gets no sections, so the two rows differ only in title
 * and sections. The second getView call passes the first row back as the recycled view, which
 * checks both that the adapter reuses it and that it clears what the new model lacks.
 */
package com.here.components.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.here.components.models.RouteListItemModel;
import com.here.components.models.SectionBarModel;
import com.here.components.models.SectionModel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Route rows show what their converter makes of each route, reusing recycled rows. */
@RunWith(RobolectricTestRunner.class)
public class RouteListItemAdapterTest {

    @Test
    public void eachRowShowsItsConvertedRouteAndHidesWhatItLacks() {
        Context context = RuntimeEnvironment.getApplication();
        // The converter is the only source of row content: the title comes from the name, and
        // sections are added unless the name is "Walk".
        RouteListItemAdapter<String> adapter = new RouteListItemAdapter<>(LayoutInflater.from(context),
                name -> RouteListItemModel.getBuilder()
                        .withPrimaryTitle(new SpannableString(name))
                        .withSections("Walk".equals(name) ? null : new SectionBarModel()
                                .add(SectionModel.createBuilder().withDrawable(new ColorDrawable(0xff0000ff)).build()))
                        .build());
        // The list order fixes the positions: 0 is "Drive" and 1 is "Walk".
        adapter.setData(Arrays.asList("Drive", "Walk"));
        FrameLayout parent = new FrameLayout(context);

        // With no recycled view, the adapter creates a new row for the parent.
        RouteListItem row = (RouteListItem) adapter.getView(0, null, parent);
        assertEquals("Drive", row.primaryTitle.getText().toString());
        assertEquals(View.VISIBLE, row.sections.getVisibility());
        // No model sets a subtitle, so the subtitle view is expected to be gone.
        assertEquals(View.GONE, row.primarySubtitle.getVisibility());

        // Passing the first row as the recycled view must return that same instance, now bound to
        // "Walk"; its sections turning GONE shows that rebinding undoes what the previous model
        // had set.
        assertSame(row, adapter.getView(1, row, parent));
        assertEquals("Walk", row.primaryTitle.getText().toString());
        assertEquals(View.GONE, row.sections.getVisibility());
    }
}
