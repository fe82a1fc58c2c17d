package com.nokia.maps;

import com.nokia.maps.annotation.Internal;

/**
 * 
 * MetricsEvent class 
 * Measures the duration of an event and records it in MetricsProviderImpl
 * 
 */
@Internal
public class MetricsEvent {
	public String name;
	public double startTime;
	
	/**
	 * Creates an instance
	 */
	public MetricsEvent()
	{
		this(null);
	}

	/**
	 * Creates an instance with name for the event to be measured
	 * @param name the name of the event
	 */
	public MetricsEvent(String name)
	{
		this.name = name;
		// Stored in seconds with a millisecond fraction; for example, 1500 ms reads as 1.5.
		this.startTime = System.currentTimeMillis()/1000.0;
	}
	
	/**
	 * Measures the time duration between the creation and the record of MetricsEvent
	 * @param value the value recorded with the event
	 * @param success whether the event is successful or not
	 */
	public void record(double value, boolean success)
	{
		// Measured from construction, so repeated record calls report ever-growing durations.
		double duration = System.currentTimeMillis()/1000.0 - startTime;
		MetricsProviderImpl.getInstance().record(name, duration, value, success);
	}
	
	/**
	 * Measures the time duration between the creation and the record of MetricsEvent
	 * @param name the name of the event
	 * @param value the value recorded with the event
	 * @param success whether the event is successful or not
	 */
	public void record(String name, double value, boolean success)
	{
		// The new name stays and applies to later records.
		this.name = name;
		this.record(value, success);
	}
}
