/*
 * Single-method callback that receives one int result, named heapBytesAllocated.
 */
package com.here.sdk.mapview;

public interface SetVideoMemoryLimitCallback {
    void onSetVideoMemoryLimitResult(int heapBytesAllocated);
}
