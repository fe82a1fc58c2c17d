/*
 * Stand-in for the map SDK's internal maker of API objects from implementations (outside code that
 * can't be had).
 */
package com.nokia.maps;

public interface Creator<I, P> {
    P create(I impl);
}
