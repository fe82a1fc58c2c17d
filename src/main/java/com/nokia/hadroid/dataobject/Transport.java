/*
 * Base of the request objects. It carries optional language and country fields, the login type,
 * and the name of the first missing required parameter, which subclasses set in their
 * constructors. endPointTip returns each subclass's endpoint path.
 */
package com.nokia.hadroid.dataobject;

import com.google.gson.annotations.Expose;
import com.nokia.hadroid.HAService;

public abstract class Transport extends HAObject{
	public HAService.LoginType loginType;
    @Expose
    public String language;
    @Expose
    public String countryCode;
	public Transport() {
		
	}
	
	private String emptyOrNullParm = null;
	
	public String getEmptyOrNullParm() {
		return emptyOrNullParm;
	}
	public boolean isEmptyOrNullParm() {
		// True only when a non-empty name has been recorded.
		return emptyOrNullParm == null ? false : !emptyOrNullParm.isEmpty();
	}
	public void setEmptyOrNullParm(String emptyOrNullParm) {
		this.emptyOrNullParm = emptyOrNullParm;
	}

	public abstract String endPointTip();
}
