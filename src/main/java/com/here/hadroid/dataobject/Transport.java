/*
 * Base for request objects: each subclass names its path through endPointTip, and constructors
 * record the first missing required parameter in emptyOrNullParm. An optional auth header and a
 * login type travel with the request; none of these fields carry @Expose.
 */
package com.here.hadroid.dataobject;

import com.here.hadroid.HAService;

public abstract class Transport extends HAObject {

    public String emptyOrNullParm = null;
    public String authHeader = null;
    public HAService.LoginType loginType;

    public abstract String endPointTip();

    /**
     * Returns true when a parameter name has been recorded, meaning a required value was missing;
     * null or empty means nothing was recorded.
     */
    public boolean isEmptyOrNullParm() {
        return (emptyOrNullParm != null && !emptyOrNullParm.isEmpty());
    }

    public String getEmptyOrNullParm() {
        return emptyOrNullParm;
    }

    public void setEmptyOrNullParm(String emptyOrNullParm) {
        this.emptyOrNullParm = emptyOrNullParm;
    }

    public String getAuthHeader() {
        return authHeader;
    }

    public void setAuthHeader(String authHeader) {
        this.authHeader = authHeader;
    }
}
