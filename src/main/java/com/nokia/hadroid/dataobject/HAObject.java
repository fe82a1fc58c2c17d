/*
 * Empty abstract base shared by the transport and terms model classes.
 */
package com.nokia.hadroid.dataobject;

public abstract class HAObject {

	public HAObject() {

	}

}
