/*
 * Immutable timetable row that holds a title, a text, a color string and optional start and end
 * times. equals and hashCode cover all five fields. Gson maps the JSON keys starttime and endtime
 * to the two time fields. getColor turns the stored color string into an int through
 * GraphicsUtils, and getDefaultBuilder seeds a TimetableRowBuilder from the empty instance.
 */
package com.here.live.core.data.details;

import com.google.gson.annotations.SerializedName;
import com.here.live.core.utils.GraphicsUtils;
import com.here.live.core.utils.Preconditions;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Represents a single timetable row.
 */
public class TimetableRow implements Serializable {

	private static final long serialVersionUID = -8965647119525264073L;

    public final String title;

	public final String text;

	public final String color;

	@SerializedName("starttime")
	public final Long startTime;

	@SerializedName("endtime")
	public final Long endTime;

    public static TimetableRowBuilder getDefaultBuilder() {
        return new TimetableRowBuilder().copy(new TimetableRow());
    }

	/**
	 * Package-private. The three strings go through Preconditions.checkNotNull, while the two
	 * times are stored as given and may be null.
	 */
	TimetableRow(String title, String text, String color, Long startTime, Long endTime) {
        this.title = Preconditions.checkNotNull(title);
        this.text = Preconditions.checkNotNull(text);
        this.color = Preconditions.checkNotNull(color);
		this.startTime = startTime;
		this.endTime = endTime;
	}

	TimetableRow() {
        this.title = "";
        this.text = "";
		this.color = "";
		// The empty instance uses -1L for both times rather than null, so builders seeded from it
		// start with non-null times.
		this.startTime = -1L;
		this.endTime = -1L;
	}

	public int getColor(int defaultValue) {
		// defaultValue is handed through as the fallback for the stored color string.
		return GraphicsUtils.getColorFromString(color, defaultValue);
	}

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        TimetableRow rhs = (TimetableRow) other;
        return new EqualsBuilder()
                .append(this.title, rhs.title)
                .append(this.text, rhs.text)
                .append(this.color, rhs.color)
                .append(this.startTime, rhs.startTime)
                .append(this.endTime, rhs.endTime)
                .isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .append(title)
                .append(text)
                .append(color)
                .append(startTime)
                .append(endTime)
                .toHashCode();
    }

}
