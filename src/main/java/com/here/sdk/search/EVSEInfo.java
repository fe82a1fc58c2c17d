package com.here.sdk.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.ev.EVSECapability;
import com.here.sdk.ev.EVSEPaymentSupport;
import com.here.sdk.ev.EVSEState;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Provides extended information about an EVSE.
 */
public final class EVSEInfo {

    /**
     * Local unique identifier.
     */
    @NonNull
    public String uid;

    /**
     * Optional local identifier.
     */
    @Nullable
    public String id;

    /**
     * Globally unique identifier of the EVSE.
     */
    @Nullable
    public String evseID;

    /**
     * The status of the EVSE.
     */
    @NonNull
    public EVSEState status;

    /**
     * The date and time when the EVSE status was last updated.
     */
    @NonNull
    public Date lastUpdated;

    /**
     * Connectors of this specific charging place.
     */
    @NonNull
    public List<EVChargingConnector> connectors;

    /**
     * The capabilities of the EVSE.
     */
    @NonNull
    public List<EVSECapability> capabilities;

    /**
     * Floor level in which the specific EVSE is placed.
     */
    @Nullable
    public String floorLevel;

    /**
     * Related to {@link #floorLevel}, information about the physical location of the EVSE.
     */
    @Nullable
    public String physicalReference;

    /**
     * The coordinates of the EVSE.
     */
    @Nullable
    public GeoCoordinates coordinates;

    /**
     * List of payment methods supported by the EVSE.
     */
    @NonNull
    public List<EVSEPaymentSupport> paymentSupports;

    /**
     * Reliability data related to consistency and statistics of the charging on this particular
     * EVSE.
     */
    @Nullable
    public EVReliability reliability;

    /**
     * Default constructor for <code>EVSEInfo</code>
     */
    public EVSEInfo() {
        this.uid = "";
        this.id = null;
        this.evseID = null;
        // Non-null fields get placeholders, so a new instance holds no null in a @NonNull field.
        // Status starts as UNKNOWN, and lastUpdated starts at epoch millisecond 0
        // (1970-01-01T00:00:00Z).
        this.status = EVSEState.UNKNOWN;
        this.lastUpdated = new Date(0);
        // Each instance gets its own lists, so adding to one EVSE's connectors, capabilities or
        // paymentSupports never affects another.
        this.connectors = new ArrayList<EVChargingConnector>();
        this.capabilities = new ArrayList<EVSECapability>();
        this.floorLevel = null;
        this.physicalReference = null;
        this.coordinates = null;
        this.paymentSupports = new ArrayList<EVSEPaymentSupport>();
        this.reliability = null;
    }

    /**
     * All twelve fields take part. Lists must match element by element in order, and lastUpdated
     * must match to the millisecond.
     */
    @Override
    public boolean equals(@Nullable Object advancedComparableObject) {
        if (advancedComparableObject == this) {
            return true;
        }

        if (!(advancedComparableObject instanceof EVSEInfo)) {
            return false;
        }

        EVSEInfo other = (EVSEInfo) advancedComparableObject;

        return
                (Objects.equals(uid, other.uid)) &&
                        (Objects.equals(id, other.id)) &&
                        (Objects.equals(evseID, other.evseID)) &&
                        (Objects.equals(status, other.status)) &&
                        (Objects.equals(lastUpdated, other.lastUpdated)) &&
                        (Objects.equals(connectors, other.connectors)) &&
                        (Objects.equals(capabilities, other.capabilities)) &&
                        (Objects.equals(floorLevel, other.floorLevel)) &&
                        (Objects.equals(physicalReference, other.physicalReference)) &&
                        (Objects.equals(coordinates, other.coordinates)) &&
                        (Objects.equals(paymentSupports, other.paymentSupports)) &&
                        (Objects.equals(reliability, other.reliability));
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // 217 is added to the uid hash rather than multiplied. Each later field scales the running
        // total by 31, and int overflow wraps silently.
        int result = 217;
        result += (uid != null ? uid.hashCode() : 0);
        result = prime * result + (id != null ? id.hashCode() : 0);
        result = prime * result + (evseID != null ? evseID.hashCode() : 0);
        result = prime * result + (status != null ? status.hashCode() : 0);
        result = prime * result + (lastUpdated != null ? lastUpdated.hashCode() : 0);
        result = prime * result + (connectors != null ? connectors.hashCode() : 0);
        result = prime * result + (capabilities != null ? capabilities.hashCode() : 0);
        result = prime * result + (floorLevel != null ? floorLevel.hashCode() : 0);
        result = prime * result + (physicalReference != null ? physicalReference.hashCode() : 0);
        result = prime * result + (coordinates != null ? coordinates.hashCode() : 0);
        result = prime * result + (paymentSupports != null ? paymentSupports.hashCode() : 0);
        result = prime * result + (reliability != null ? reliability.hashCode() : 0);
        return result;
    }
}
