/*
 * Describes a warning by an integer id and type, a start offset in meters, an optional end offset
 * and an optional metadata payload. All five fields are public and mutable, and the hash reads all
 * of them, so changing any field alters the hash.
 */
package com.here.sdk.warner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.sdk.core.Metadata;

import java.util.Objects;

/**
 * It defines a custom warning.
 */
public final class CustomWarning {

    /**
     * It specifies warning identifier.
     */
    public int id;

    /**
     * It specifies warning type.
     */
    public int customWarningType;

    /**
     * Specifies the start offset in meters.
     */
    public double startOffsetInMeters;

    /**
     * Specifies the end offset in meters.
     */
    @Nullable
    public Double endOffsetInMeters;

    /**
     * Metadata payload with warning related data.
     */
    @Nullable
    public Metadata payload;

    /**
     * Creates custom warning object.
     */
    public CustomWarning() {
        this.id = 0;
        this.customWarningType = 0;
        // The start offset defaults to zero. A null end offset leaves the end unset.
        this.startOffsetInMeters = 0.00;
        this.endOffsetInMeters = null;
        this.payload = null;
    }

    @Override
    public boolean equals(@Nullable Object advancedComparableObject) {
        if (advancedComparableObject == this) {
            return true;
        }

        if (!(advancedComparableObject instanceof CustomWarning)) {
            return false;
        }

        CustomWarning other = (CustomWarning) advancedComparableObject;

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the bit-based hash below.
        return
                (id == other.id) &&
                        (customWarningType == other.customWarningType) &&
                        (Double.compare(startOffsetInMeters, other.startOffsetInMeters) == 0) &&
                        (Objects.equals(endOffsetInMeters, other.endOffsetInMeters)) &&
                        (payload == other.payload);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // With all default values, the hash runs 217, 6727, 208537, 6464647, 200404057, which
        // stays within int range.
        int result = 217;
        result += id;
        result = prime * result + customWarningType;
        // XORs the high and low 32 bits of the double's bit pattern, as Double.hashCode does. For
        // 0.0 both halves are zero.
        result = prime * result + (int) (Double.doubleToLongBits(startOffsetInMeters) ^ (Double.doubleToLongBits(startOffsetInMeters) >>> 32));
        result = prime * result + (endOffsetInMeters != null ? endOffsetInMeters.hashCode() : 0);
        result = prime * result + (payload != null ? payload.hashCode() : 0);
        return result;
    }
}
