/*
 * Stand-in for the map SDK's base of the things that can be selected on a map (outside code that
 * can't be had).
 */
package com.here.android.mpa.common;

public abstract class ViewObject {
}
