package com.here.components.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;

/**
 * Map object for a DTI message: its id, where the event is, what it reports and who reported it.
 * Identity comes only from the id (see equals and hashCode). The name is the reported object's
 * name; the street name is filled in once the address lookup returns. setName, the listener and
 * bounding-box methods do nothing, and getBoundingBox returns null.
 *
 * @param <ID> The id type of the message.
 */
public class DtiMapLink<ID extends Parcelable> implements MapObjectData, Parcelable {

    public enum ReportSource {
        UNKNOWN,
        USER
    }

    @SuppressWarnings("rawtypes")
    public static final Creator<DtiMapLink> CREATOR = new Creator<DtiMapLink>() {
        @Override
        public DtiMapLink createFromParcel(final Parcel source) {
            return new DtiMapLink<>(source);
        }

        @Override
        public DtiMapLink[] newArray(final int size) {
            return new DtiMapLink[size];
        }
    };

    @NonNull private final ID m_id;
    private double m_latitude;
    private double m_longitude;
    @NonNull private final DtiMapObject m_object;
    @NonNull private final ReportSource m_reportSource;
    @Nullable private String m_streetName;

    public DtiMapLink(@NonNull final ID id, final double latitude, final double longitude,
            @NonNull final DtiMapObject object, @NonNull final ReportSource reportSource) {
        m_id = id;
        m_latitude = latitude;
        m_longitude = longitude;
        m_object = object;
        m_reportSource = reportSource;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected DtiMapLink(final Parcel in) {
        m_id = in.readParcelable(getClass().getClassLoader());
        m_latitude = in.readDouble();
        m_longitude = in.readDouble();
        m_object = in.readParcelable(DtiMapObject.class.getClassLoader());
        m_reportSource = ReportSource.values()[in.readInt()];
        m_streetName = in.readString();
    }

    @NonNull
    public ID getId() {
        return m_id;
    }

    @NonNull
    public DtiMapObject getObject() {
        return m_object;
    }

    @NonNull
    public ReportSource getReportSource() {
        return m_reportSource;
    }

    /**
     * Null until the address lookup has found one.
     */
    @Nullable
    public String getStreetName() {
        return m_streetName;
    }

    public void setStreetName(@Nullable final String streetName) {
        m_streetName = streetName;
    }

    @Override
    public GeoCoordinate getPosition() {
        return new GeoCoordinate(m_latitude, m_longitude);
    }

    @Override
    public void setPosition(final GeoCoordinate coordinate) {
        m_latitude = coordinate.getLatitude();
        m_longitude = coordinate.getLongitude();
    }

    @Override
    public String getName() {
        return m_object.getName();
    }

    @Override
    public void setName(final String name) {
    }

    @Override
    public GeoBoundingBox getBoundingBox() {
        return null;
    }

    @Override
    public void setBoundingBox(final GeoBoundingBox boundingBox) {
    }

    @Override
    public void addListener(final DataChangedListener listener) {
    }

    @Override
    public void removeListener(final DataChangedListener listener) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeParcelable(m_id, flags);
        dest.writeDouble(m_latitude);
        dest.writeDouble(m_longitude);
        dest.writeParcelable(m_object, flags);
        dest.writeInt(m_reportSource.ordinal());
        dest.writeString(m_streetName);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof DtiMapLink && m_id.equals(((DtiMapLink<?>) o).m_id);
    }

    @Override
    public int hashCode() {
        return m_id.hashCode();
    }
}
