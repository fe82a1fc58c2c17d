/*
 * Holds one map item's identity, display values (icon and color resource ids, title, street),
 * position, confidence level and an optional parcelable payload, and carries it between Android
 * components as a Parcelable. Instances are made through Builder, either fresh or copied from an
 * existing link with newBuilder(source). After that, only the name, position and street can
 * change. Equality and hashing use just the origin and sequence ids, so two links with different
 * titles or positions but the same id pair count as equal in sets and maps. resolveAddress fills
 * in the street asynchronously from the position when none was supplied.
 */
package com.here.components.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.Location;
import com.here.android.mpa.search.ResultListener;
import com.here.components.location.AddressResolver;
import com.here.maps.components.R;

public class DtiLink implements MapObjectData, Parcelable {

    /**
     * Each level carries a string resource id for its display label; the constant order matters
     * because parcels store the ordinal, so inserting or reordering constants changes how existing
     * parcels read back.
     */
    public enum ConfidenceLevel {
        LOW(R.string.dti_event_confidence_low),
        MODERATE(R.string.dti_event_confidence_moderate),
        HIGH(R.string.dti_event_confidence_high);

        private final int m_labelId;

        ConfidenceLevel(int labelId) {
            this.m_labelId = labelId;
        }

        public final int getLabelId() {
            return this.m_labelId;
        }
    }

    /**
     * Marker type for the payload; it must be Parcelable because writeToParcel stores it with
     * writeParcelable.
     */
    public interface DtiObject extends Parcelable {}

    /**
     * Rebuilds links through the Parcel constructor, so anything written by writeToParcel must be
     * read there in the same order.
     */
    public static final Creator<DtiLink> CREATOR = new Creator<DtiLink>() {
        @Override
        public final DtiLink createFromParcel(final Parcel source) {
            return new DtiLink(source);
        }

        @Override
        public final DtiLink[] newArray(final int size) {
            return new DtiLink[size];
        }
    };

    private final long m_originId;
    private final long m_sequenceId;
    private int m_iconId;
    private int m_colorId;
    private String m_title;
    private String m_streetName;
    private double m_latitude;
    private double m_longitude;
    private final ConfidenceLevel m_confidenceLevel;
    private final DtiObject m_dtiObject;
    /**
     * Set only once a lookup has started; it is neither parceled nor copied by newBuilder, so an
     * unparceled or rebuilt link starts without one and may resolve again.
     */
    private AddressResolver m_addressResolver;

    /**
     * Reads fields in exactly the order writeToParcel writes them: two longs, two ints, two
     * strings, two doubles, the confidence ordinal, then the payload; any mismatch shifts every
     * later read.
     */
    protected DtiLink(final Parcel in) {
        m_originId = in.readLong();
        m_sequenceId = in.readLong();
        m_iconId = in.readInt();
        m_colorId = in.readInt();
        m_title = in.readString();
        m_streetName = in.readString();
        m_latitude = in.readDouble();
        m_longitude = in.readDouble();
        // An ordinal written as 2 maps back to HIGH through values(); a value outside 0 to 2
        // throws ArrayIndexOutOfBoundsException.
        m_confidenceLevel = ConfidenceLevel.values()[in.readInt()];
        // The class loader of DtiObject is used to find the concrete payload class; a null payload
        // written by writeParcelable reads back as null.
        m_dtiObject = in.readParcelable(DtiObject.class.getClassLoader());
    }

    private DtiLink(final Builder builder) {
        m_originId = builder.m_originId;
        m_sequenceId = builder.m_sequenceId;
        m_iconId = builder.m_iconId;
        m_colorId = builder.m_colorId;
        m_title = builder.m_title;
        m_streetName = builder.m_streetName;
        m_latitude = builder.m_latitude;
        m_longitude = builder.m_longitude;
        m_confidenceLevel = builder.m_confidenceLevel;
        m_dtiObject = builder.m_dtiObject;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Copies every stored field except the address resolver, so a caller can change one value and
     * build a new link; the payload reference is shared with the source rather than duplicated.
     */
    public static Builder newBuilder(final DtiLink source) {
        final Builder builder = new Builder();

        builder.m_originId = source.m_originId;
        builder.m_sequenceId = source.m_sequenceId;
        builder.m_iconId = source.m_iconId;
        builder.m_colorId = source.m_colorId;
        builder.m_title = source.m_title;
        builder.m_streetName = source.m_streetName;
        builder.m_latitude = source.m_latitude;
        builder.m_longitude = source.m_longitude;
        builder.m_confidenceLevel = source.m_confidenceLevel;
        builder.m_dtiObject = source.m_dtiObject;

        return builder;
    }

    public long getOriginId() {
        return m_originId;
    }

    public long getSequenceId() {
        return m_sequenceId;
    }

    public int getIconId() {
        return m_iconId;
    }

    public int getColorId() {
        return m_colorId;
    }

    public ConfidenceLevel getConfidenceLevel() {
        return m_confidenceLevel;
    }

    public DtiObject getDtiObject() {
        return m_dtiObject;
    }

    @Override
    public void addListener(final DataChangedListener listener) {

    }

    @Override
    public void removeListener(final DataChangedListener listener) {

    }

    @Override
    public String getName() {
        return m_title;
    }

    @Override
    public void setName(final String name) {
        m_title = name;
    }

    /**
     * Returns null, and setBoundingBox ignores its argument, so callers must take the location
     * from getPosition.
     */
    @Override
    public GeoBoundingBox getBoundingBox() {
        return null;
    }

    @Override
    public void setBoundingBox(final GeoBoundingBox boundingBox) {

    }

    /**
     * Builds a new coordinate from the stored latitude and longitude on every call, so changing
     * the returned object does not move the link.
     */
    @Override
    public GeoCoordinate getPosition() {
        return new GeoCoordinate(m_latitude, m_longitude);
    }

    /**
     * Only latitude and longitude are kept; any other value of the coordinate is dropped. A null
     * coordinate throws NullPointerException.
     */
    @Override
    public void setPosition(final GeoCoordinate position) {
        m_latitude = position.getLatitude();
        m_longitude = position.getLongitude();
    }

    public void setPosition(double latitude, double longitude) {
        m_latitude = latitude;
        m_longitude = longitude;
    }

    public String getAddress() {
        return m_streetName;
    }

    /**
     * Starts a reverse lookup only when no street is known and no resolver exists yet, so repeated
     * calls while a lookup runs do nothing.
     */
    public void resolveAddress(final Extras.RequestCreator.ConnectivityMode connectivityMode) {
        if (TextUtils.isEmpty(m_streetName) && m_addressResolver == null) {
            m_addressResolver = new AddressResolver(connectivityMode);

            // The lookup uses the current position, and the listener writes its result back into
            // this object.
            m_addressResolver.execute(getPosition(), new ResultListener<Location>() {
                @Override
                public void onCompleted(
                        final Location data, final ErrorCode error) {
                    // On success the street is taken from the found address and the resolver stays
                    // set, so later calls do not look up again even if that street is empty. On an
                    // error or missing data the resolver is cleared so that the next call can
                    // retry.
                    if (error == ErrorCode.NONE && data != null && data.getAddress() != null) {
                        m_streetName = data.getAddress().getStreet();
                    } else {
                        m_addressResolver = null;
                    }
                }
            });
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(m_originId);
        dest.writeLong(m_sequenceId);
        dest.writeInt(m_iconId);
        dest.writeInt(m_colorId);
        dest.writeString(m_title);
        dest.writeString(m_streetName);
        dest.writeDouble(m_latitude);
        dest.writeDouble(m_longitude);
        // Stores the enum ordinal; a null level would make ordinal() throw NullPointerException,
        // and Builder starts from MODERATE.
        dest.writeInt(m_confidenceLevel.ordinal());
        dest.writeParcelable(m_dtiObject, flags);
    }

    /**
     * Compares only the origin and sequence ids, matching hashCode; title, position, street and
     * payload play no part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DtiLink)) {
            return false;
        }

        final DtiLink dtiLink = (DtiLink) o;

        if (m_originId != dtiLink.m_originId) {
            return false;
        }
        return m_sequenceId == dtiLink.m_sequenceId;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits of each long into the low ones, as Long.hashCode does, then
        // combines the two with multiplier 31; for origin 1 and sequence 2 the result is 31 * 1 +
        // 2 = 33.
        int result = (int) (m_originId ^ (m_originId >>> 32));
        result = 31 * result + (int) (m_sequenceId ^ (m_sequenceId >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // The payload object is left out of the text.
        return "DtiLink{" +
                "m_originId=" + m_originId +
                ", m_sequenceId=" + m_sequenceId +
                ", m_iconId=" + m_iconId +
                ", m_colorId=" + m_colorId +
                ", m_confidenceLevel=" + m_confidenceLevel +
                ", m_title='" + m_title + '\'' +
                ", m_streetName='" + m_streetName + '\'' +
                ", m_latitude=" + m_latitude +
                ", m_longitude=" + m_longitude +
                '}';
    }

    /**
     * Collects values before building; unset numbers default to zero, unset strings and payload to
     * null, and confidence to MODERATE.
     */
    public static final class Builder {
        private long m_originId;
        private long m_sequenceId;
        private int m_iconId;
        private int m_colorId;
        private String m_title;
        private String m_streetName;
        private double m_latitude;
        private double m_longitude;
        private ConfidenceLevel m_confidenceLevel = ConfidenceLevel.MODERATE;
        private DtiObject m_dtiObject;

        private Builder() {
        }

        public final Builder withOriginId(long originId) {
            this.m_originId = originId;
            return this;
        }

        public final Builder withSequenceId(long sequenceId) {
            this.m_sequenceId = sequenceId;
            return this;
        }

        public final Builder withIconId(int iconId) {
            this.m_iconId = iconId;
            return this;
        }

        public final Builder withColorId(int colorId) {
            this.m_colorId = colorId;
            return this;
        }

        public final Builder withTitle(String title) {
            this.m_title = title;
            return this;
        }

        public final Builder withStreetName(String streetName) {
            this.m_streetName = streetName;
            return this;
        }

        /**
         * Reads the coordinate immediately, so later changes to it do not affect the builder; a
         * null coordinate throws NullPointerException.
         */
        public final Builder withPosition(GeoCoordinate position) {
            this.m_latitude = position.getLatitude();
            this.m_longitude = position.getLongitude();
            return this;
        }

        public final Builder withPosition(double latitude, double longitude) {
            this.m_latitude = latitude;
            this.m_longitude = longitude;
            return this;
        }

        public final Builder withConfidenceLevel(ConfidenceLevel confidenceLevel) {
            this.m_confidenceLevel = confidenceLevel;
            return this;
        }

        public final Builder withDtiObject(DtiObject dtiObject) {
            this.m_dtiObject = dtiObject;
            return this;
        }

        public final DtiLink build() {
            return new DtiLink(this);
        }
    }
}
