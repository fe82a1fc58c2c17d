// Stand-in for the map SDK's com.here.sdk.ev.EVSEPaymentSupport (outside code that can't be had): a way to pay at a charging point.
package com.here.sdk.ev;

public final class EVSEPaymentSupport {
}
