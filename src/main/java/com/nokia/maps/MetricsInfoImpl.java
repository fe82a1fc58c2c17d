package com.nokia.maps;

import com.nokia.maps.annotation.InternalNative;

/** 
 * MetricsInfoImpl class holds the aggregated metrics of one event name
 * Used when exchanging metrics between JNI and Java
 */
public final class MetricsInfoImpl {
    
    /** The name of metrics */
    @InternalNative
    public String name;

    /** The total response time of metrics */
    @InternalNative
    public double sumRT;
    
    /** The minimum running time of metrics */
    @InternalNative
    public double minRT;
    
    /** The maximum running time of metrics */
    @InternalNative
    public double maxRT;
    
    /** The average running time of metrics */
    @InternalNative
    public double avgRT;
    
    /** The execution number of metrics */
    @InternalNative
    public long count;
    
    /** The number of failed events of metrics */
    @InternalNative
    public long failures;
    
    /** The sum of metrics values */
    @InternalNative
    public double sumValue;
    
    /** The minimum of metrics values */
    @InternalNative
    public double minValue;
    
    /** The maximum of metrics values */
    @InternalNative
    public double maxValue;
    
    /** The average of metrics values */
    @InternalNative
    public double avgValue;
    
    /**
     * Leaves every field zero or null for callers that fill the fields directly.
     */
    @InternalNative
    public MetricsInfoImpl() {}
    
    /**
     * Creates an instance of metrics information
     * @param name - the name of metrics
     * @param difference - the difference between two timestamp
     * @param value - the value recorded for the event
     * @param success - the status of the event
     */
    public MetricsInfoImpl(String name, double difference, double value, boolean success)
    {
    	// The first sample seeds sums, bounds and averages alike, so update compares against real
    	// bounds rather than zero.
    	this.name = name;
    	this.sumRT = difference;
    	this.minRT = difference;
    	this.maxRT = difference;
    	this.avgRT = difference;
    	this.count = 1;
    	// count minus failures gives the successful samples.
    	this.failures = success ? 0 : 1;
    	this.sumValue = value;
    	this.minValue = value;
    	this.maxValue = value;
    	this.avgValue = value;
    }
    
    /**
     * Updates an instance of metrics information during the execution
     * @param difference - the difference between two timestamp
     * @param value - the value recorded for the event
     * @param success - the status of the event
     */
    public void update(double difference, double value, boolean success)
    {
    	// Locks the instance so concurrent updates can't lose increments to count or the sums.
    	synchronized (this)
    	{
	    	if (!success)
	    		this.failures++;
	    	
	    	this.count++;
	    	this.sumRT += difference;
	    	this.sumValue += value;
	    			
	    	if (difference < minRT)
	    		minRT = difference;
	    	if (difference > maxRT)
	    		maxRT = difference;
	    	
	    	if (value < this.minValue)
	    		this.minValue = value;
	    	if (value > this.maxValue)
	    		this.maxValue = value;
	    		    	
	    	// Averages come from the running sums; for example, sumRT 3.0 over count 2 gives 1.5.
	    	// count is at least 2 here.
	    	this.avgRT = sumRT / count;
	    	this.avgValue = sumValue / count;
    	}
    }
}
