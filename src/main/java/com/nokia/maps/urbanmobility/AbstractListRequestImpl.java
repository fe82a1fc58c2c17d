/*
 * Adds paging to the shared request base: both constructors pass straight through to
 * AbstractRequestImpl, and subclasses must implement requestPage to fetch a given page number.
 */
package com.nokia.maps.urbanmobility;

import com.here.a.a.a.i;
import com.here.android.mpa.urbanmobility.RequestManager;

public abstract class AbstractListRequestImpl<SDKType, UMType, UMReqType extends i> extends AbstractRequestImpl<SDKType, UMType, UMReqType> {

    public AbstractListRequestImpl(int featureId, UMReqType request, RequestManager.ResponseListener<SDKType> listener) {
        super(featureId, request, listener);
    }

    public AbstractListRequestImpl(int[] expectedIds, UMReqType request, RequestManager.ResponseListener<SDKType> listener) {
        super(expectedIds, request, listener);
    }

    public abstract void requestPage(int number);

}
