/*
 * Immutable wrapper around a single id string.
 */
package com.here.hadroid;

import com.here.hadroid.dataobject.HAObject;

public class UserObject extends HAObject {
	
	public final String id;
	
	public UserObject(String id) {
		this.id = id;
	}

}
