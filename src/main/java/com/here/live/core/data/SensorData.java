/*
 * Immutable, serializable snapshot of twelve values: two positions, a bounding box, speed,
 * bearing, distance, a driver string, two long times, two flags and a server context. The public
 * constructor stores its arguments as given, without checks. The private one fixes the defaults
 * that getDefaultBuilder hands to SensorDataBuilder. equals and hashCode cover the same twelve
 * fields, so equal instances hash alike.
 */
package com.here.live.core.data;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class SensorData
	implements Serializable
{

	private static final long serialVersionUID = 7991594577327966303L;

	/**
	 * Builds the default instance and copies it into a new builder, so fields left unset start
	 * from the private constructor's values.
	 */
	public static SensorDataBuilder getDefaultBuilder()
	{
		return (new SensorDataBuilder()).copy( new SensorData() );
	}

	public final Geolocation position;
	public final Geolocation userPosition;
	public final BoundingBox boundingBox;
	public final double speed;
	public final double bearing;
	public final double distance;
	public final String driver;
	public final long timeSince;
	public final long time;
	public final boolean shareAction;
	public final boolean address;
	public final ServerContext server;

	/**
	 * No argument is validated; position, userPosition, boundingBox, driver and server may all be
	 * null.
	 */
	public SensorData(
		Geolocation position, Geolocation userPosition, BoundingBox boundingBox,
		double speed, double bearing, double distance, String driver,
		long timeSince, long time,
		boolean shareAction, boolean address , ServerContext server )
	{
		this.position = position;
		this.userPosition = userPosition;
		this.boundingBox = boundingBox;
		this.speed = speed;
		this.bearing = bearing;
		this.distance = distance;
		this.driver = driver;
		this.timeSince = timeSince;
		this.time = time;
		this.shareAction = shareAction;
		this.address = address;
		this.server = server;
	}

	/**
	 * Default constructor to create an empty sensor data.
	 */
	private SensorData()
	{
		// References start null, so code reading a default instance must handle a null position,
		// userPosition, boundingBox and server.
		this.position = null;
		this.userPosition = null;
		this.boundingBox = null;

		this.speed = 0.0;
		// Bearing starts at -1.0 and both times at Long.MAX_VALUE rather than zero; equals treats
		// these as ordinary values.
		this.bearing = -1.0;
		this.distance = 0.0;
		this.driver = "";

		this.timeSince = Long.MAX_VALUE;
		this.time = Long.MAX_VALUE;

		this.shareAction = false;
		this.address = false;
		this.server = null;
	}

	@Override
	public boolean equals( Object obj )
	{
		if( this == obj )
		{
			return true;
		}

		if( (obj == null) || (getClass() != obj.getClass()) )
		{
			return false;
		}

		SensorData other = (SensorData) obj;
		// EqualsBuilder compares doubles through Double.doubleToLongBits, so NaN equals NaN while
		// 0.0 and -0.0 differ. References are compared with equals, and null equals only null.
		boolean isEqual = (new EqualsBuilder())
			.append( this.position, other.position )
			.append( this.userPosition, other.userPosition )
			.append( this.boundingBox, other.boundingBox )
			.append( this.speed, other.speed )
			.append( this.bearing, other.bearing )
			.append( this.distance, other.distance )
			.append( this.driver, other.driver )
			.append( this.timeSince, other.timeSince )
			.append( this.time, other.time )
			.append( this.shareAction, other.shareAction )
			.append( this.address, other.address )
			.append( this.server, other.server )
			.isEquals();

		return isEqual;
	}

	@Override
	public int hashCode()
	{
		// Every field compared in equals is hashed here; a field added to one must be added to the
		// other to keep the contract.
		int hashCode = (new HashCodeBuilder( 17, 37 ))
			.append( this.position )
			.append( this.userPosition )
			.append( this.boundingBox )
			.append( this.speed )
			.append( this.bearing )
			.append( this.distance )
			.append( this.driver )
			.append( this.timeSince )
			.append( this.time )
			.append( this.shareAction )
			.append( this.address )
			.append( this.server )
			.toHashCode();

		return hashCode;
	}

}
