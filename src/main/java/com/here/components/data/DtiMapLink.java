package com.here.components.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;

/**
 * Map object for a traffic message: where it is, what kind it is and who reported it. The street
 * name arrives later from a reverse geocode. The name is the kind's name; the listener and
 * bounding-box methods do nothing, and getBoundingBox returns null.
 *
 * @param <ID> the message id
 */
public class DtiMapLink<ID extends Parcelable> implements MapObjectData, Parcelable {

    public enum ReportSource {
        UNKNOWN,
        USER
    }

    public static final Creator<DtiMapLink<?>> CREATOR = new Creator<DtiMapLink<?>>() {
        @Override
        public DtiMapLink<?> createFromParcel(final Parcel source) {
            return new DtiMapLink<>(source);
        }

        @Override
        public DtiMapLink<?>[] newArray(final int size) {
            return new DtiMapLink<?>[size];
        }
    };

    private final ID m_id;
    private double m_latitude;
    private double m_longitude;
    private DtiMapObject m_object;
    private final ReportSource m_reportSource;
    private String m_streetName;

    public DtiMapLink(final ID id, final double latitude, final double longitude,
            final DtiMapObject object, final ReportSource reportSource) {
        m_id = id;
        m_latitude = latitude;
        m_longitude = longitude;
        m_object = object;
        m_reportSource = reportSource;
    }

    private DtiMapLink(final Parcel in) {
        // Same order as writeToParcel.
        m_id = in.readParcelable(getClass().getClassLoader());
        m_latitude = in.readDouble();
        m_longitude = in.readDouble();
        m_object = in.readParcelable(DtiMapObject.class.getClassLoader());
        m_reportSource = ReportSource.values()[in.readInt()];
        m_streetName = in.readString();
    }

    public ID getId() {
        return m_id;
    }

    public DtiMapObject getObject() {
        return m_object;
    }

    public ReportSource getReportSource() {
        return m_reportSource;
    }

    public String getStreetName() {
        return m_streetName;
    }

    public void setStreetName(final String streetName) {
        m_streetName = streetName;
    }

    @Override
    public String getName() {
        return m_object.getName();
    }

    @Override
    public void setName(final String name) {
        m_object = new DtiMapObject(name, m_object.getDescriptionId(), m_object.getIconId(),
                m_object.getColor());
    }

    @Override
    public GeoCoordinate getPosition() {
        return new GeoCoordinate(m_latitude, m_longitude);
    }

    @Override
    public void setPosition(final GeoCoordinate position) {
        m_latitude = position.getLatitude();
        m_longitude = position.getLongitude();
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
}
