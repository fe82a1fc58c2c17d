/*
 * A checked exception with no state beyond the usual message, thrown with or without a
 * description.
 */
package com.nokia.scbe.droid.util;

public class ScbeResultNotFoundException extends Exception {

	private static final long serialVersionUID = 4901252491718701683L;

	public ScbeResultNotFoundException() {
		super();
	}
	
	public ScbeResultNotFoundException(String description) {
		super(description);
	}
}
