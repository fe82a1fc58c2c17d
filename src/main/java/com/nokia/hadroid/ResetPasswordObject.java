/*
 * Immutable pair of a reset id and the user id it belongs to.
 */
package com.nokia.hadroid;

import com.nokia.hadroid.dataobject.HAObject;

public class ResetPasswordObject extends HAObject {
	public final String id;
	public final String userId;

	public ResetPasswordObject(final String id, final String userId) {
		this.id = id;
		this.userId = userId;
	}

}
