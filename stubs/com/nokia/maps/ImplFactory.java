/*
 * Stand-in for the map SDK's internal factory of API objects around implementations (outside code
 * that can't be had).
 */
package com.nokia.maps;

public interface ImplFactory<P, I> {
    P create(I impl);
}
