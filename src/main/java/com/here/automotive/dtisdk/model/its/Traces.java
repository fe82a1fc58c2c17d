package com.here.automotive.dtisdk.model.its;

import com.here.automotive.dtisdk.model.its.internal.DENMFactory;

/**
 * 
 * from ETSI TS 102 894-2 V1.3.1: Traces ::= SEQUENCE SIZE(1..7) OF PathHistory
 * 
 * 
 */
public abstract class Traces {

    /**
     * Creates and initializes a Traces.
     * 
     * @return Traces.
     */
    public static Traces createTraces() {
        // The ASN.1 above allows 1 to 7 path histories. They are appended one at a time and
        // indexed from 0 to getSize() - 1.
        return DENMFactory.createTraces();
    }

    /**
     * 
     * @return number of path histories in the traceContainer.
     */
    public abstract int getSize();

    /**
     * 
     * @param historyIndex
     * @return PathHistory.
     */
    public abstract PathHistory getPathHistory(int historyIndex);

    /**
     * 
     * Add one PathHistory.
     * 
     * @param pathHistory
     */
    public abstract void addPathHistory(PathHistory pathHistory);

}
