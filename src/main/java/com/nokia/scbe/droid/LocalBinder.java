package com.nokia.scbe.droid;

import android.os.Binder;

import java.lang.ref.WeakReference;

/**
 * LocalBinder class
 * 
 * It is used to bind other components/applications to the ScbeService class. It captures 
 * a WeakReference to an instance of the User's service.
 * 
 */
public class LocalBinder<S> extends Binder 
{
	/**
	 * Held weakly so the binder does not keep the service alive after Android has destroyed it.
	 */
	private WeakReference<S> mService;
	
	/**
	 * Constructor
	 * 
	 * @param service Service that will be captured and used in future operations 
	 */
	public LocalBinder(S service) 
	{
		mService = new WeakReference<S>(service);
	} // end method
 
	/**
	 * Returns the captured service/system.
	 * 
	 * @return Instance of the captured service/system.
	 */
	public S getService() 
	{
		// Returns null once the service has been garbage collected, so callers must check the
		// result.
		return mService.get();
	} // end method
} // end class
