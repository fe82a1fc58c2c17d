package com.nokia.hadroid.response;

import com.nokia.hadroid.dataobject.HAObject;

// Wrapper for account responses that include data.
//
public class HAResponseT<T extends HAObject> extends HAResponse {

    public T Data;
    
    public HAResponseT() {
		super();
	}

	public HAResponseT(HAResponse other) {
		super(other);
	}

}
