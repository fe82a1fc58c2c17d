/*
 * Stand-in for the map SDK's base of objects backed by its native engine (outside code that can't
 * be had): the handle of the native object. There is no native engine in the stand-in.
 */
package com.nokia.maps;

public abstract class BaseNativeObject {
    protected long nativeptr;
}
