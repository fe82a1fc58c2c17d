/*
 * Tests how DataBinderMapperImpl picks a binding. For its own layouts, it reads the root view's
 * tag, which names the layout variant, and maps that tag to a binding class. getLayoutId turns
 * such a tag back into a layout id, or 0 when it does not recognise the tag. Views with no tag, or
 * with a tag for another layout, are refused. A layout outside its set gets null, leaving it to
 * other mappers.
 */
package com.here.ftu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.here.ftu.databinding.FtuPageFourBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private final DataBinderMapperImpl mMapper = new DataBinderMapperImpl();
    private final View mView = new View(RuntimeEnvironment.getApplication());

    @Test
    public void bindingIsChosenByTheTagOfTheInflatedVariant() {
        // Inflating the real layout gives the root the tag the mapper expects.
        View page = View.inflate(RuntimeEnvironment.getApplication(), R.layout.ftu_page_four, null);
        assertTrue(mMapper.getDataBinder(null, page, R.layout.ftu_page_four) instanceof FtuPageFourBindingImpl);
        // The landscape variant's tag maps to the same layout id as the plain layout.
        assertEquals(R.layout.ftu_page_three, mMapper.getLayoutId("layout-land/ftu_page_three_0"));
        // A tag for ftu_main is not recognised here and gives 0.
        assertEquals(0, mMapper.getLayoutId("layout/ftu_main_0"));
    }

    @Test
    public void untaggedOrWronglyTaggedViewsAreRefusedAndOtherLayoutsLeftToOtherMappers() {
        // A view with no tag cannot be bound and must throw.
        assertThrows(RuntimeException.class,
                () -> mMapper.getDataBinder(null, mView, R.layout.ftu_page_two));
        mView.setTag("layout/ftu_page_three_0");
        // A tag naming page three, given for the page four layout, is refused with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> mMapper.getDataBinder(null, mView, R.layout.ftu_page_four));
        // For ftu_main, even a tagged view gets null, since that layout is outside this mapper's
        // set.
        assertNull(mMapper.getDataBinder(null, mView, R.layout.ftu_main));
    }
}
