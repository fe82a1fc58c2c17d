/*
 * Time kinds, each mapped by Gson's @SerializedName to a lowercase JSON string, so DEPARTURE reads
 * and writes as "departure".
 */
package com.nokia.scbe.droid.datamodel;

import com.google.gson.annotations.SerializedName;

/// <summary>
/// Time type.
/// </summary>
public enum TimeType
{
	@SerializedName("departure")
	DEPARTURE,

	@SerializedName("arrival")
	ARRIVAL,

	@SerializedName("relative")
	RELATIVE,

	@SerializedName("pause")
	PAUSE,
}
