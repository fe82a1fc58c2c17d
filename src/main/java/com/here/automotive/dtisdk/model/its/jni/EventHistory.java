/*
 * Array of event points written to native code. A null list writes nothing, not even a count.
 * Otherwise the element count goes first, then each point goes into its indexed native slot, and a
 * null element throws.
 */
package com.here.automotive.dtisdk.model.its.jni;

public class EventHistory  {

    EventPoint[] list;

    void writeData(long pointer) {
        if(list != null) {
            writeData(pointer, list.length);

            for(int i = 0; i < list.length; i++) {
                list[i].writeData(getListIndexNativeReference(pointer, i));
            }
        }
    }

    private native void writeData(long pointer, int numberOfElements);

    private native long getListIndexNativeReference(long pointer, int listIndex);
}
