/*
 * Abstract holder for a position confidence ellipse: two confidence values and an orientation,
 * each a long, obtained through create() and attached to a position through ReferencePosition's
 * confidence ellipse setter.
 */
package com.here.automotive.dtisdk.model.its;

import com.here.automotive.dtisdk.model.its.internal.DENMFactory;

public abstract class PosConfidenceEllipse {
    /**
     * Creates and initializes a PosConfidenceEllipse container.
     * 
     * @return PosConfidenceEllipse
     */
    public static PosConfidenceEllipse create() {
        // The class is abstract, so the concrete instance comes from the shared factory.
        return DENMFactory.createPosConfidenceEllipse();
    }

    public abstract void setSemiMajorConfidence(final long confidence);

    public abstract long getSemiMajorConfidence();

    public abstract void setSemiMinorConfidence(final long confidence);

    public abstract long getSemiMinorConfidence();

    public abstract void setSemiMajorOrientation(final long confidence);

    public abstract long getSemiMajorOrientation();
}
