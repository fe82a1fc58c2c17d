/*
 * Immutable wrapper around a single user id.
 */
package com.nokia.hadroid;

import com.nokia.hadroid.dataobject.HAObject;

public class UserObject extends HAObject {

	public UserObject( final String id) {
		this.id = id;
	}

	public final String id;

}
