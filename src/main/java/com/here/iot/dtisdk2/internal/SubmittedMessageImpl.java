/*
 * Immutable value type for a submitted message; AutoValue generates the concrete subclass,
 * including equals, hashCode and toString.
 */
package com.here.iot.dtisdk2.internal;

import com.google.auto.value.AutoValue;
import com.google.errorprone.annotations.Immutable;
import com.here.iot.dtisdk2.DtiCause;
import com.here.iot.dtisdk2.DtiLocation;
import com.here.iot.dtisdk2.SubmittedMessage;

/**
 * Implementation of {@link SubmittedMessage} interface.
 */
@Immutable
@AutoValue
abstract class SubmittedMessageImpl implements SubmittedMessage {

    /**
     * Sole factory; it passes the cause, location and id straight to the generated constructor.
     */
    static SubmittedMessageImpl create(DtiCause cause, DtiLocation location, long id) {
        return new AutoValue_SubmittedMessageImpl(cause, location, id);
    }
}
