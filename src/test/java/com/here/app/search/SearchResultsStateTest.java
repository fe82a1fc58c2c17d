package com.here.app.search;

import static org.junit.Assert.assertEquals;

import com.here.android.mpa.search.ErrorCode;
import com.here.components.data.DisplayableError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An empty search result tells the user why: the device, the app's online setting or the search. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultsStateTest {
    @Test
    public void emptyResultNamesItsCause() {
        assertEquals(DisplayableError.DEVICE_ONLINE_AND_APP_ONLINE,
                SearchResultsState.getErrorType(ErrorCode.NONE, false, true, true));
        assertEquals(DisplayableError.OTHER,
                SearchResultsState.getErrorType(ErrorCode.NONE, true, true, true));
        assertEquals(DisplayableError.DEVICE_ONLINE_AND_APP_OFFLINE,
                SearchResultsState.getErrorType(ErrorCode.NONE, false, true, false));
        assertEquals(DisplayableError.DEVICE_OFFLINE,
                SearchResultsState.getErrorType(ErrorCode.NONE, false, false, true));
        assertEquals(DisplayableError.DEVICE_OFFLINE,
                SearchResultsState.getErrorType(ErrorCode.NETWORK_COMMUNICATION, false, true, true));
        assertEquals(DisplayableError.DEVICE_ONLINE_AND_APP_OFFLINE,
                SearchResultsState.getErrorType(ErrorCode.NETWORK_REQUIRED, false, true, false));
        assertEquals(DisplayableError.OTHER,
                SearchResultsState.getErrorType(ErrorCode.BAD_REQUEST, false, true, true));
    }
}
