package com.here.live.core.data;

import java.io.Serializable;

import org.apache.a.a.a.a_2;
import org.apache.a.a.a.b_2;

public class SensorData
	implements Serializable
{

	private static final long serialVersionUID = 7991594577327966303L;

	/**
	 * The builder is prefilled with the defaults below, not with Java's zero values.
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
	 * No argument is checked. Object fields may be null, and the parcel wrapper writes a null
	 * marker for each of them.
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
		this.position = null;
		this.userPosition = null;
		this.boundingBox = null;

		this.speed = 0.0;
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
		// Every field takes part in equals and hashCode, in the same order. A new field belongs in
		// both, and in the parcel wrapper's read and write.
		boolean isEqual = (new a_2())
			.a( this.position, other.position )
			.a( this.userPosition, other.userPosition )
			.a( this.boundingBox, other.boundingBox )
			.a( this.speed, other.speed )
			.a( this.bearing, other.bearing )
			.a( this.distance, other.distance )
			.a( this.driver, other.driver )
			.a( this.timeSince, other.timeSince )
			.a( this.time, other.time )
			.a( this.shareAction, other.shareAction )
			.a( this.address, other.address )
			.a( this.server, other.server )
			.a;

		return isEqual;
	}

	@Override
	public int hashCode()
	{
		int hashCode = (new b_2( 17, 37 ))
			.a( this.position )
			.a( this.userPosition )
			.a( this.boundingBox )
			.a( this.speed )
			.a( this.bearing )
			.a( this.distance )
			.a( this.driver )
			.a( this.timeSince )
			.a( this.time )
			.a( this.shareAction )
			.a( this.address )
			.a( this.server )
			.a;

		return hashCode;
	}

}
