/*
 * Abstract pairing of a cause code type with a sub-cause code type; instances come from
 * DENMFactory, and subclasses supply the storage behind the getters and setters.
 */
package com.here.automotive.dtisdk.model.its;

import com.here.automotive.dtisdk.model.its.internal.DENMFactory;

public abstract class CauseCode {

    /** Creates a new instance of {@link CauseCode}. */
    public static CauseCode create() {
        return DENMFactory.createCauseCode();
    }

    public abstract CauseCodeType getCauseCode();

    public abstract SubCauseCodeType getSubCauseCode();

    public abstract void setCauseCode(CauseCodeType causeCodeType);

    public abstract void setSubCauseCode(SubCauseCodeType subCauseCodeType);

}
