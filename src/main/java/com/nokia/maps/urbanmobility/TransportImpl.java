package com.nokia.maps.urbanmobility;

import com.here.transit.client.api.model.CoreTransport;
import com.here.android.mpa.urbanmobility.FeatureAvailability;
import com.here.android.mpa.urbanmobility.Operator;
import com.here.android.mpa.urbanmobility.Transport;
import com.here.android.mpa.urbanmobility.TransportType;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsUtils;

/**
 * Internal implementation of the {@link com.here.android.mpa.urbanmobility.Transport} class.
 */
public class TransportImpl {

    /**
     * The creator to instantiate the public interface object
     * {@link com.here.android.mpa.urbanmobility.Transport}.
     */
    private static Creator<Transport, TransportImpl> creator;

    /**
     * Each field is set once in the constructor and there are no setters. Absent values get
     * defaults rather than staying null, except operator.
     */
    private String code;
    private TransportType type;
    private String label;
    private String description;
    private int primaryColor;
    private int secondaryColor;
    private int priority;
    private Operator operator;
    private FeatureAvailability secondaryAvailability;
    private FeatureAvailability primaryAvailability;
    private String shortName;
    private String longName;
    private Transport.EngineType engineType;
    private float weight;
    private float speedFactor;
    private float costFactor;
    private int sortOrder;
    private float distanceFactor;

    static {
        // This runs when the class loads. wrap calls creator without a null check, so setCreator
        // must have been called before the first non-null wrap.
        MapsUtils.ensureClassLoaded(Transport.class);
    }

    /**
     * Creates a transport from the core library's transport data.
     *
     * @param impl Core transport object containing the data.
     */
    public TransportImpl(CoreTransport impl) {
        // Absent strings become empty rather than null. That lets equals and hashCode call methods
        // on them directly, and these getters never return null.
        code = impl.code.orElse("");
        label = impl.label.orElse("");
        // The operator is the only field that may stay null when absent, so equals and hashCode
        // guard it separately.
        if (impl.operator.isPresent()) {
            operator = OperatorImpl.wrap(new OperatorImpl(impl.operator.get()));
        }
        primaryAvailability = FeatureAvailabilityImpl.fromOptionalBoolean(impl.primaryAvailability);
        secondaryAvailability = FeatureAvailabilityImpl.fromOptionalBoolean(impl.secondaryAvailability);
        // Both colours fall back to 0xFF000000 when the core value is absent.
        primaryColor = impl.primaryColor.orElse(0xFF000000);
        secondaryColor = impl.secondaryColor.orElse(0xFF000000);
        priority = impl.priority.orElse(0);
        description = impl.description.orElse("");
        // An absent type maps to UNKNOWN, so type is never null; hashCode calls type.hashCode()
        // and relies on that.
        type = impl.type.isPresent() ? TransportTypeImpl.toTransportType(impl.type.get()) : TransportType.UNKNOWN;

        shortName = impl.shortName.orElse("");
        longName = impl.longName.orElse("");

        // Core engine types without a public counterpart land in the default branch, so engineType
        // is always set.
        if(impl.engineType.isPresent()) {
            switch (impl.engineType.get()) {
                case ELECTRIC:
                    engineType = Transport.EngineType.ELECTRIC;
                    break;
                case COMBUSTION:
                    engineType = Transport.EngineType.COMBUSTION;
                    break;
                default:
                    engineType = Transport.EngineType.UNKNOWN;
            }
        } else {
            engineType = Transport.EngineType.UNKNOWN;
        }

        // Absent factors become -1.0 through toScaledFloat, and present ones are divided by 100.
        weight = toScaledFloat(impl.weight.orElse(null));
        speedFactor = toScaledFloat(impl.speedFactor.orElse(null));
        costFactor = toScaledFloat(impl.costFactor.orElse(null));
        // -1 marks a missing sort order.
        sortOrder = impl.sortOrder.orElse(Integer.valueOf(-1));
        distanceFactor = toScaledFloat(impl.distanceFactor.orElse(null));
    }

    /**
     * Returns code of the transport.
     *
     * @return Transport code
     */
    public final String getCode() {
        return code;
    }

    /**
     * Returns type of the transport.
     *
     * @return Transport type
     */
    public final TransportType getType() {
        return type;
    }

    /**
     * Returns label for the transport.
     *
     * @return Transport label
     */
    public final String getLabel() {
        return label;
    }

    /**
     * Returns full text describing the transport.
     *
     * @return Transport full description
     */
    public final String getDescription() {
        return description;
    }

    /**
     * Returns primary color for the transport.
     *
     * @return Primary color for the transport
     */
    public final int getPrimaryColor() {
        return primaryColor;
    }

    /**
     * Returns secondary color for the transport.
     *
     * @return Secondary color for the transport
     */
    public final int getSecondaryColor() {
        return secondaryColor;
    }

    /**
     * Returns UX priority for display the transport.
     *
     * @return UX priority of the transport
     */
    public final int getPriority() {
        return priority;
    }

    /**
     * Returns the operator of the transport.
     *
     * @return Operator of the transport, null if unspecified
     */
    public final Operator getOperator() {
        return operator;
    }

    /**
     * Secondary information about various transport facilities availability.
     * @return FeatureAvailability
     */
    public final FeatureAvailability getSecondaryAvailability(){
        return secondaryAvailability;
    }
    /**
     * Primary information about various transport facilities availability.
     * @return FeatureAvailability
     */
    public final FeatureAvailability getPrimaryAvailability() {
        return primaryAvailability;
    }

    /**
     * Returns a short name of the transport
     *
     * @return short name of the transport, empty if it is missing
     */
    public final String getShortName() {
        return shortName;
    }

    /**
     * Returns a long name of the transport
     *
     * @return long name of the transport, empty if it is missing
     */
    public final String getLongName() {
        return longName;
    }

    /**
     * Returns type of engine of the transport.
     *
     * @return EngineType type of engine
     */
    public final Transport.EngineType getEngineType() {
        return engineType;
    }

    /**
     * Returns the weight of the transport, scaled down by 100.
     * Negative weight means the weight is missing.
     *
     * @return A scaled value of the weight
     */
    public final float getWeight() {
        return weight;
    }

    /**
     * Returns the speed factor of the transport, scaled down by 100.
     * Negative speed factor means the speed factor is missing.
     *
     * @return A scaled value of the speed factor
     */
    public final float getSpeedFactor() {
        return speedFactor;
    }

    /**
     * Returns the cost factor of the transport, scaled down by 100.
     * Negative cost factor means the cost factor is missing.
     *
     * @return A scaled value of the cost factor.
     */
    public final float getCostFactor() {
        return costFactor;
    }

    /**
     * Returns sort order of the transport.
     *
     * @return sort order of the transport, -1 if it is missing
     */
    public final int getSortOrder() {
        return sortOrder;
    }

    /**
     * Returns the distance factor of the transport, scaled down by 100.
     * Negative value means the factor is missing.
     *
     * @return A scaled distance factor
     */
    public final float getDistanceFactor() {
        return distanceFactor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        TransportImpl other = (TransportImpl) o;

        // Floats are compared with Float.compare, which tells -0.0 from +0.0 and counts NaN as
        // equal to itself. Any field added here must also be added to hashCode.
        return code.equals(other.code) &&
            label.equals(other.label) &&
            primaryAvailability.equals(other.primaryAvailability) &&
            secondaryAvailability.equals(other.secondaryAvailability) &&
            (operator != null ? operator.equals(other.operator) : other.operator == null) &&
            primaryColor == other.primaryColor &&
            secondaryColor == other.secondaryColor &&
            priority == other.priority &&
            description.equals(other.description) &&
            type == other.type &&
            shortName.equals(other.shortName) &&
            longName.equals(other.longName) &&
            engineType == other.engineType &&
            Float.compare(other.weight, this.weight) == 0 &&
            Float.compare(other.speedFactor, this.speedFactor) == 0 &&
            Float.compare(other.costFactor, this.costFactor) == 0 &&
            sortOrder == other.sortOrder &&
            Float.compare(other.distanceFactor, this.distanceFactor) == 0;
    }

    @Override
    public int hashCode() {
        int result = code.hashCode();
        result = 31 * result + label.hashCode();
        result = 31 * result + (operator != null ? operator.hashCode() : 0);
        result = 31 * result + primaryAvailability.hashCode();
        result = 31 * result + secondaryAvailability.hashCode();
        result = 31 * result + primaryColor;
        result = 31 * result + secondaryColor;
        result = 31 * result + priority;
        result = 31 * result + description.hashCode();
        result = 31 * result + type.hashCode();
        result = 31 * result + shortName.hashCode();
        result = 31 * result + longName.hashCode();
        result = 31 * result + engineType.hashCode();
        // Both +0.0 and -0.0 compare equal to +0.0f here, so both hash to 0. Equal objects
        // therefore still hash alike even though equals separates the two zeros.
        result = 31 * result + (weight != +0.0f ? Float.floatToIntBits(weight) : 0);
        result = 31 * result + (speedFactor != +0.0f ? Float.floatToIntBits(speedFactor) : 0);
        result = 31 * result + (costFactor != +0.0f ? Float.floatToIntBits(costFactor) : 0);
        result = 31 * result + sortOrder;
        result = 31 * result + (distanceFactor != +0.0f ? Float.floatToIntBits(distanceFactor) : 0);
        return result;
    }

    /**
     * Converts an integer in hundredths to a float: 250 gives 2.5, -50 gives -0.5, and null gives
     * -1.0.
     */
    private float toScaledFloat(Integer value) {
        return value != null ? value / 100.0f : -1.f;
    }

    /**
     * For internal use only.
     * The method sets a creator to instantiate a public API
     * {@link com.here.android.mpa.urbanmobility.Transport} object.
     *
     * @param creator The creator for the {@link com.here.android.mpa.urbanmobility.Transport} object.
     */
    public static void setCreator(Creator<Transport, TransportImpl> creator) {
        TransportImpl.creator = creator;
    }

    /**
     * For internal use only. The method provides an instance of a {@link com.here.android.mpa.urbanmobility.Transport}
     * object for a corresponding {@link com.nokia.maps.urbanmobility.TransportImpl} object.
     *
     * @param transport The {@link com.nokia.maps.urbanmobility.TransportImpl} to wrap, may be null.
     * @return  {@link com.here.android.mpa.urbanmobility.Transport} - The transport object, or null.
     */
    static Transport wrap(TransportImpl transport) {
        // A null input yields null without touching creator.
        return (transport != null) ? creator.create(transport) : null;
    }
}
