package com.here.mobility.demand.v2.s2s;

import com.here.mobility.demand.v2.common.Point;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implemented by both the message and its Builder, so readers can accept either.
 */
public interface GetVerticalsCoverageRequestOrBuilder extends
		MessageLiteOrBuilder {
	/**
	 * <pre>
	   * If set to true verticals are filtered by restrictions.
	   * Default is false.
	   * </pre>
	 *
	 * <code>bool filterByRestrictions = 2;</code>
	 *
	 * @return boolean
	 */
	boolean getFilterByRestrictions();

	/**
	 * <pre>
	   * Value of the point to be requested.
	   * </pre>
	 *
	 * <code>Point point = 1;</code>
	 *
	 * @return Point
	 */
	Point getPoint();

	/**
	 * <pre>
	   * Value of the point to be requested.
	   * </pre>
	 *
	 * <code>Point point = 1;</code>
	 *
	 * @return boolean
	 */
	boolean hasPoint();
}
