/*
 * Transport with no body fields whose endpoint tip is always "user/me".
 */
package com.here.hadroid.dataobject;

public class DeleteTransport extends Transport {

	@Override
	public String endPointTip() {
		return "user/me";
	}

}
