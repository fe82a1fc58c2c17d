package com.nokia.scbe.droid.datamodel;

import com.google.gson.annotations.SerializedName;

/// <summary>
/// Traffic mode
/// 
/// 'enabled' will take the traffic information into account during the route calculation to adjust
/// the travel time for segments with limited mobility (ie.jammed roads).
/// 
/// 'disabled' will ignore the traffic information during the route calculation.
/// 
/// 'default' will respect the default regional and user settings.
/// </summary>
public enum TrafficMode
{
	@SerializedName("enabled")
	ENABLED,

	@SerializedName("disabled")
	DISABLED,

	/**
	 * default is a Java keyword, so the constant is DEFAULT and the wire value comes only from the
	 * annotation.
	 */
	@SerializedName("default")
	DEFAULT,
}
