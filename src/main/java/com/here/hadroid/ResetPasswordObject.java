/*
 * Immutable pair of an id and a user id, each set once by the constructor.
 */
package com.here.hadroid;

import com.here.hadroid.dataobject.HAObject;

public class ResetPasswordObject extends HAObject {

	public final String userId;
	public final String id;
	
	public ResetPasswordObject(String id, String userId) {
		this.id = id;
		this.userId = userId;
	}
}
