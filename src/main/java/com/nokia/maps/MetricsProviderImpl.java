package com.nokia.maps;

import com.here.android.mpa.common.ConnectionInfo;
import com.here.android.mpa.metrics.MetricsProvider;
import com.nokia.maps.annotation.Internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** 
 * MetricsProviderImpl class collects metrics recorded in Java and C++
 * Used when exchanging metrics between JNI and Java
 */
@Internal
public class MetricsProviderImpl extends BaseNativeObject{
    
    public ConnectionInfo connectionInfo;
    public long lastBytesDownloaded;
    
    public static Object instanceLock = new Object();
    /**
     * volatile lets the unlocked first check in getInstance see a fully built instance.
     */
    public static volatile MetricsProviderImpl instance;
    
    /**
     * Aggregates per event name; every access locks on this map. A null name is a valid HashMap
     * key, so unnamed events share one entry.
     */
    public HashMap<String, MetricsInfoImpl> metricsByName;
	
	/**
	 * MetricsProviderImpl constructor 
	 */
	public MetricsProviderImpl()
	{
		this.metricsByName = new HashMap<String, MetricsInfoImpl>();
		this.connectionInfo = new ConnectionInfo();
	}
	
	/**
	 * Return an instance of MetricsProviderImpl
	 * @return 
	 *            MetricsProviderImpl
	 */
	public static MetricsProviderImpl getInstance()
	{
		if (instance == null)
		{
			synchronized (instanceLock)
			{
				// The second check stops two threads that both saw null from each creating an
				// instance.
				if (instance == null)
					instance = new MetricsProviderImpl();
			}
		}
		return instance;
	}
    
    /**
     * Determine whether the MetricsProvider feature is disabled
     * @return 
     *            true - disabled
     *            false - enabled
     */
    public static boolean isDisabled() {
        return !Version.isMetricsEnabled();
    }
    
	/**
	 * Accepts an ImplLookup; the lookup is not kept
	 * @param lookup
	 *            ImplLookup
	 */
	public static void set(ImplLookup<MetricsProvider, MetricsProviderImpl> lookup)
	{
	}

	/**
	 * Return a list of MetricsInfo stored in C++
     * @return 
     *            a list of MetricsInfo stored in C++
	 */	
	private native MetricsInfoImpl[] getMosMetrics();
	
	/**
	 * Return a list of MetricsInfo and clear the MetricsInfo collection in C++ 
     * @return 
     *            a list of MetricsInfo stored in C++
	 */	
	private native MetricsInfoImpl[] getAndClearMosMetrics();
	
	/**
	 * Return a list of MetricsInfo stored in Java and C++
     * @return
     *          the list of MetricsInfo
	 */
	public List<MetricsInfoImpl> get()
	{
		synchronized (metricsByName)
		{
			MetricsInfoImpl[] mosMetrics = getMosMetrics();
			// Arrays.asList alone is fixed-size, and addAll would throw on it; the copy makes the
			// list growable. Entries aren't merged, so one name can appear once from C++ and once
			// from Java.
			ArrayList<MetricsInfoImpl> metrics = new ArrayList<MetricsInfoImpl>(Arrays.asList(mosMetrics));
			metrics.addAll(metricsByName.values());
			return metrics;
		}
	}
    
	/**
	 * Return a list of MetricsInfo stored in Java and C++, and clears the MetricsInfo stored in Java and C++ 
     * @return 
     *            the list of MetricsInfo
	 */
	public List<MetricsInfoImpl> getAndClear()
	{
		synchronized (metricsByName)
		{
			long bytesDownloaded = this.connectionInfo.getBytesDownloaded();
			// Bytes downloaded since the last call, recorded with zero duration; for example,
			// counts of 5000 then 7000 record 2000. Only positive deltas are recorded, but the
			// baseline always moves.
			long deltaBytesDownloaded = bytesDownloaded - this.lastBytesDownloaded;
			if (deltaBytesDownloaded > 0)
			{
				// Recorded before the map is read, so it is part of this result.
				record("mos-http-transfer", 0, deltaBytesDownloaded, true);
			}
			this.lastBytesDownloaded = bytesDownloaded;

			MetricsInfoImpl[] mosMetrics = getAndClearMosMetrics();
			ArrayList<MetricsInfoImpl> metrics = new ArrayList<MetricsInfoImpl>(Arrays.asList(mosMetrics));
			metrics.addAll(metricsByName.values());
			// The list already holds these objects, so clearing only detaches them from future
			// records.
			this.metricsByName.clear();
	        return metrics;
		}
	}
	
	/**
	 * Record API usage
	 * @param name
	 *            the name of event
	 * @param difference
	 *            the difference between two timestamp
	 * @param value
	 *            the value recorded for the event
	 * @param success
	 *            the status of the event
	 */
	public void record(String name, double difference, double value, boolean success)
	{
		synchronized (metricsByName)
		{	
			MetricsInfoImpl existingMetricsInfo = metricsByName.get(name);
			if (existingMetricsInfo == null)
			{
				existingMetricsInfo = new MetricsInfoImpl(name, difference, value, success);
				metricsByName.put(name, existingMetricsInfo);
			}
			else
			{
				existingMetricsInfo.update(difference, value, success);
			}
		}
	}
}
