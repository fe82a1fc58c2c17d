/*
 * Maps a transit-client coverage type to the public CoverageType enum, turning any value without a
 * match into UNKNOWN.
 */
package com.nokia.maps.urbanmobility;

import com.here.transit.client.api.model.CoverageTypeData;
import com.here.android.mpa.urbanmobility.CoverageType;

public class CoverageTypeImpl {

	public static CoverageType toCoverageType(CoverageTypeData ct) {
		CoverageType result;
		// A switch on a null ct throws NullPointerException, so callers must pass a non-null
		// value.
		switch (ct) {
			case TIME_TABLE:
				result = CoverageType.TIME_TABLE;
				break;
			case REAL_TIME:
				result = CoverageType.REAL_TIME;
				break;
			case SIMPLE_ROUTING:
				result = CoverageType.SIMPLE_ROUTING;
				break;
			default:
				// Any constant not listed above, including ones added to CoverageTypeData later,
				// becomes UNKNOWN rather than failing.
				result = CoverageType.UNKNOWN;
		}
		return result;
	}

}
