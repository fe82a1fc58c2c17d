package com.here.automotive.dtisdk.model.its;

import com.here.automotive.dtisdk.model.its.internal.DENMFactory;

/**
 * The Altitude DE contains data concerning altitude {@link Altitude#getAltitudeValue}
 * and altitude confidence {@link Altitude#getAltitudeConfidence}.
 * <br>
 * <i>See ETSI EN 302 637-2, Annex B, B.2</i>
 */
public abstract class Altitude {

    /** Creates a new instance of {@link Altitude}. */
    public static Altitude create() {
        // Instances come from DENMFactory; value and confidence are set separately.
        return DENMFactory.createAltitude();
    }

    /**
     * Returns the altitude value
     * <br>
     * The altitude value indicates, in the selected confidence level, the currently used altitude
     * above the mean sea level.
     * <br>
     * <i>See ETSI EN 302 637-3, Annex B, B.2</i>
     * @return The altitude value with the selected confidence level in centimetres. Interval: [-100 000, 800 001] cm
     */
    public abstract long getAltitudeValue();

    /**
     * Returns the altitude confidence
     * <br>
     * This field describes the estimated absolute accuracy of altitude for which the confidence
     * level is guaranteed. The confidence value is according to a 95 % confidence level.
     * <br>
     * <i>See ETSI EN 302 637-3, Annex B, B.2</i>
     * @return The currently estimated altitude confidence level (see {@link AltitudeConfidence} for available values)
     */
    public abstract AltitudeConfidence getAltitudeConfidence();

    /**
     * Centimetres above mean sea level. Example: 12345 means 123.45 m. The documented interval
     * -100000 to 800001 spans -1000.00 m to 8000.01 m.
     */
    public abstract void setAltitudeValue(long altitudeValue);

    /**
     * Pass a constant; its value() is the code from 0 to 15.
     */
    public abstract void setAltitudeConfidence(AltitudeConfidence altitudeConfidence);

}
