/*
 * Empty base type that tab configuration classes, such as the taxi tab's, extend.
 */
package com.here.routeplanner.routeresults;

public class TabCongfiguration {
}
