/*
 * Declares the read-only accessors shared by the ride offers request message and its builder, so
 * callers can read the request's fields from either one.
 */
package com.here.mobility.demand.v2.s2s;

import com.here.mobility.demand.v2.common.BookingConstraints;
import com.here.mobility.demand.v2.common.PaymentFlowFilter;
import com.here.mobility.demand.v2.common.PriceRange;
import com.here.mobility.demand.v2.common.RideOffer;
import com.here.mobility.demand.v2.common.Route;
import com.here.mobility.demand.v2.common.TransitOptions;
import com.here.mobility.demand.v2.common.TransportTypePreference;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.UInt32Value;

public interface RideOffersRequestOrBuilder extends
		MessageLiteOrBuilder {
	BookingConstraints getConstraints();

	String getLocale();

	/**
	 * Returns the same text as getLocale as UTF-8 bytes, following the protobuf convention for
	 * string fields.
	 */
	ByteString getLocaleBytes();

	UInt32Value getMaxNumberOfOffers();

	String getPassengerNote();

	ByteString getPassengerNoteBytes();

	PaymentFlowFilter getPaymentConstraints();

	/**
	 * Gives the raw enum number, which stays readable even when it matches no PaymentFlowFilter
	 * constant.
	 */
	int getPaymentConstraintsValue();

	long getPrebookPickupTimeMs();

	PriceRange getPriceRange();

	Route getRoute();

	RideOffer.SortType getSortType();

	int getSortTypeValue();

	TransitOptions getTransitOptions();

	TransportTypePreference getTransportTypePreference();

	String getUserId();

	ByteString getUserIdBytes();

	/**
	 * Only message-typed fields have presence checks, so an unset scalar or string field reads the
	 * same as its default.
	 */
	boolean hasConstraints();

	boolean hasMaxNumberOfOffers();

	boolean hasPriceRange();

	boolean hasRoute();

	boolean hasTransitOptions();

	boolean hasTransportTypePreference();
}
