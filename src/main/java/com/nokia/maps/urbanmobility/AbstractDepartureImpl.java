/*
 * Holds the shared state of a transit departure: line, destination, operator, time, real-time info
 * and three status flags. It gives read access, value equality and a formatted time. The fields
 * are protected and have no setters here, so they are filled from subclasses or from the same
 * package. equals and hashCode use the same eight fields, so equal departures hash equally; both
 * dereference destination without a null check, so it must be non-null before a departure is
 * compared or hashed.
 */
package com.nokia.maps.urbanmobility;

import com.here.transit.sdk.core.TimeFormatter;
import com.here.android.mpa.urbanmobility.Line;
import com.here.android.mpa.urbanmobility.Operator;
import com.here.android.mpa.urbanmobility.RealTimeInfo;

import java.util.Date;

public abstract class AbstractDepartureImpl {
    protected Line line;
    protected String destination;
    protected Operator operator;
    protected Date time;
    protected RealTimeInfo realTimeInfo;
    protected boolean cancelled;
    protected boolean delayed;
    protected boolean platformChanged;

    public final Line getLine() {
        return this.line;
    }

    public final String getDestination() {
        return this.destination;
    }

    public final Operator getOperator() {
        return this.operator;
    }

    public final Date getTime() {
        Date date;
        if (this.time != null) {
            // Returns a fresh Date, so a caller that changes it does not alter this departure's
            // time.
            date = new Date(this.time.getTime());
        } else {
            date = null;
        }
        return date;
    }

    public final boolean isCancelled() {
        return this.cancelled;
    }

    public final RealTimeInfo getRealTimeInfo() {
        return this.realTimeInfo;
    }

    public final boolean isDelayed() {
        return this.delayed;
    }

    public final boolean isPlatformChanged() {
        return this.platformChanged;
    }

    /**
     * The exact runtime class must match, so instances of two different subclasses are never
     * equal, even with the same fields. The boolean flags are compared first, then line,
     * destination, operator, time and realTimeInfo, all null-safely except destination.
     */
    @Override
    public boolean equals(Object object) {
        boolean flag2;

        if (this == object) {
            flag2 = true;
        } else {
            boolean flag = object != null;
            flag2 = false;
            if (flag) {
                if (getClass() == object.getClass()) {
                    AbstractDepartureImpl abstractDepartureImpl = (AbstractDepartureImpl)object;
                    boolean flag3 = this.cancelled == abstractDepartureImpl.cancelled;
                    flag2 = false;
                    if (flag3) {
                        boolean flag4 = this.delayed == abstractDepartureImpl.delayed;
                        flag2 = false;
                        if (flag4) {
                            boolean flag5 = this.platformChanged == abstractDepartureImpl.platformChanged;
                            flag2 = false;
                            if (flag5) {
                                // Stays false unless every object field matches; each failing
                                // branch leaves it false.
                                boolean restEqual = false;
                                if (this.line != null ? this.line.equals(abstractDepartureImpl.line) : abstractDepartureImpl.line == null) {
                                    boolean flag6 = this.destination.equals(abstractDepartureImpl.destination);
                                    restEqual = false;
                                    if (flag6) {
                                        boolean flag7;
                                        if (this.operator != null) {
                                            flag7 = this.operator.equals(abstractDepartureImpl.operator);
                                        } else {
                                            flag7 = abstractDepartureImpl.operator == null;
                                        }
                                        restEqual = false;
                                        if (flag7) {
                                            boolean flag8;
                                            // Date.equals compares the millisecond values.
                                            if (this.time != null) {
                                                flag8 = this.time.equals(abstractDepartureImpl.time);
                                            } else {
                                                flag8 = abstractDepartureImpl.time == null;
                                            }
                                            restEqual = false;
                                            if (flag8) {
                                                boolean flag10;
                                                if (this.realTimeInfo != null) {
                                                    flag10 = this.realTimeInfo.equals(abstractDepartureImpl.realTimeInfo);
                                                } else {
                                                    flag10 = abstractDepartureImpl.realTimeInfo == null;
                                                }
                                                restEqual = flag10;
                                            }
                                        }
                                    }
                                }
                                flag2 = restEqual;
                            }
                        }
                    }
                } else {
                    flag2 = false;
                }
            }
        }
        return flag2;
    }

    /**
     * A 31-based hash over the equals fields, with null as 0 and each flag as 1 or 0:
     * ((((((31*line + destination)*31 + operator)*31 + time)*31 + realTimeInfo)*31 + cancelled)*31
     * + delayed)*31 + platformChanged, wrapping on int overflow. With only destination set (hash
     * D) and all flags false, the result is D*31^6.
     */
    @Override
    public int hashCode() {
        int i;

        int i2;
        // Seeds the hash as (31*line + destination)*31; each later step adds a field and
        // multiplies by 31 again.
        int i4 = 31 * ((31 * (this.line != null ? this.line.hashCode() : 0)) + this.destination.hashCode());
        int i5 = 0;

        if (this.operator != null) {
            i = this.operator.hashCode();
        } else {
            i = 0;
        }
        int i6 = 31 * (i4 + i);

        if (this.time != null) {
            i2 = this.time.hashCode();
        } else {
            i2 = 0;
        }
        int i7 = 31 * (i6 + i2);

        int i3 = 0;

        if (this.realTimeInfo != null) {
            i3 = this.realTimeInfo.hashCode();
        }
        int i8 = 31 * (i7 + i3);

        int i9;
        if (this.cancelled) {
            i9 = 1;
        } else {
            i9 = 0;
        }
        int i10 = 31 * (i8 + i9);

        int i11;
        if (this.delayed) {
            i11 = 1;
        } else {
            i11 = 0;
        }
        int i12 = 31 * (i10 + i11);

        if (this.platformChanged) {
            i5 = 1;
        }

        // The last flag is added without a further multiplication.
        return i12 + i5;
    }

    /**
     * Returns an empty string rather than null when no time is set.
     */
    public final String getFormattedTime() {
        String str;
        if (this.time != null) {
            str = TimeFormatter.format(this.time);
        } else {
            str = "";
        }
        return str;
    }
}
