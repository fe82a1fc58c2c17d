/*
 * Factory interface whose create method returns a RouteManagerDelegate.
 */
package com.here.components.core;

import com.here.components.routing.RouteManagerDelegate;

public interface RouteManagerFactory {
    RouteManagerDelegate create();
}
