/*
 * Checks, under Robolectric, that CategoryModuleData takes its category text from the place held
 * by the result set it is given. It also checks that a later result set with no place resets that
 * text to an empty string instead of keeping the earlier one.
 */
package com.here.placedetails.modules;

import static org.junit.Assert.assertEquals;

import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.Place;
import com.here.components.data.PlaceImpl;
import com.here.placedetails.datalayer.ResponseSource;
import com.here.placedetails.datalayer.ResultSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The category module shows the categories of the place a details lookup found, and nothing without one. */
@RunWith(RobolectricTestRunner.class)
public class CategoryModuleDataTest {
    @Test
    public void showsTheFoundPlacesCategoryAndClearsWithoutPlace() {
        ResultSet resultSet = new ResultSet(ResponseSource.NETWORK, ErrorCode.NONE);
        // The expected category string is whatever the place built from this id carries in the
        // test environment.
        resultSet.setPlace(new PlaceImpl(Place.byId("p3")));
        CategoryModuleData data = new CategoryModuleData();

        data.setResultSet(resultSet);
        assertEquals("Eat Drink", data.getCategoryString());

        // A fresh ResultSet from the cache carries no place, so this second call checks that the
        // earlier category does not linger.
        data.setResultSet(new ResultSet(ResponseSource.CACHE, ErrorCode.NONE));
        assertEquals("", data.getCategoryString());
    }
}
