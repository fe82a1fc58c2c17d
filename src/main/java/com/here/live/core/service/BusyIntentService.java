package com.here.live.core.service;

import android.app.IntentService;
import android.content.Intent;

/**
 * {@link IntentService} extended with a static {@link BusyReporter}.
 */
public abstract class BusyIntentService extends IntentService {

	/**
	 * Shared by every subclass instance. Access goes through the synchronized accessors.
	 */
	private static BusyReporter sBusyReporter;
	
	public static synchronized void setBusyReporter(BusyReporter reporter) {
		sBusyReporter = reporter;
	}
	
	public static synchronized BusyReporter getBusyReporter() {
		return sBusyReporter;
	}
	
	public BusyIntentService(final String name) {
		super(name);
	}
	
	/**
	 * Final so that subclasses cannot skip the begin/end reporting. They override handleIntent()
	 * instead.
	 */
	@Override
	protected final void onHandleIntent(final Intent intent) {
		// Read once, so the same reporter gets both calls even if it is replaced meanwhile.
		final BusyReporter busyReporter = getBusyReporter();
		try {
			if (busyReporter != null) {
				busyReporter.onBeginProcessing();
			}
			handleIntent(intent);
		} finally {
			if (busyReporter != null) {
				busyReporter.onEndProcessing();
			}
		}
	}
	
	protected abstract void handleIntent(final Intent intent);

	/**
	 * Reporter that can be plugged into {@link BusyIntentService}.
	 * A {@link BusyIntentService} will call {@link #onBeginProcessing()} 
	 * and {@link #onEndProcessing()} for each intent it processes.
	 */
	public interface BusyReporter {
		
		void onBeginProcessing();
		void onEndProcessing();
	}
}
