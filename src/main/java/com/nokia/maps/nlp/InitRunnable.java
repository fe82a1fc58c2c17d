/*
 * Runs the background half of NLP startup. On its own thread it deploys resources under
 * NlpImpl.lock, and on failure it reports the error at once; otherwise it posts the rest of the
 * setup to the UI thread. The posted step builds the native object and the NlpEngine, hands the
 * engine the gesture, and creates the SpeechHandler. It then subscribes each NlpImpl callback to
 * its matching event, so engine events reach the listeners registered by kind. The caller's
 * listener is queued in pendingInitListeners rather than called here. It hears of success later,
 * through initListener, when initCompleteEvent fires.
 */
package com.nokia.maps.nlp;

import android.content.Context;

import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapGesture;
import com.here.android.mpa.nlp.CollectionProvider;
import com.here.android.mpa.nlp.Error;
import com.here.android.mpa.nlp.Nlp.OnInitializationListener;
import com.here.android.mpa.nlp.SpeechToTextProvider;
import com.nokia.maps.UIDispatcher;

/**
 * Carries the arguments of NlpImpl.initialize from the caller's thread to the worker thread, and
 * from there into the UI-thread runnable. Every field is final and set once by the constructor.
 */
class InitRunnable implements Runnable {

	InitRunnable(NlpImpl impl, Context context, OnInitializationListener listener, Map map, MapGesture gesture, CollectionProvider provider, SpeechToTextProvider provider1 ) {
		this.impl = impl;
		this.context = context;
		this.listener = listener;
		this.map = map;
		this.gesture = gesture;
		this.provider = provider;
		this.provider1 = provider1;
	}

	/**
	 * Runs on the thread started by NlpImpl.initialize while state is EInitializing. A failed
	 * deployment sets state to EError, clears the shared instance, and reports the database error
	 * to this listener and to any queued listeners.
	 */
	public void run() {
		// Check if the resources are deployed and set up the runnable
		// which does the actual creation of the native instance and local
		// instances.
		synchronized (NlpImpl.lock) {
			// Starts as NONE and is replaced only when deployment fails, so the identity test
			// below chooses between the UI-thread setup and the immediate failure report.
			Error error = Error.NONE;
			if (!NlpResourceManager.deployResources(context)) {
				error = Error.create(Error.FAILED, Strings.s_initErrorDatabase);
				NlpImpl.state = NlpImpl.InitState.EError;
				NlpImpl.instance = null;
			}

			if (error == Error.NONE) {
				// The lock held by this worker is released as soon as the post returns. The posted
				// code therefore takes NlpImpl.lock again when it later runs on the UI thread.
				UIDispatcher.post(new Runnable() {
						@Override
						public void run() {
							// With a null listener the posted step returns at once, so no native
							// object, engine or event subscriptions are created for this run.
							if (listener == null)
								return;
							synchronized (NlpImpl.lock) {
								// The native side is created from the deployed resource path
								// before the engine is built. The engine then receives
								// NlpImpl.instance, which initialize set to this same impl.
								impl.createNative( NlpUtils.getResourcePath(context) );

								impl.engine = new NlpEngine(context, NlpImpl.instance, map, provider, provider1);

								if (impl.engine != null) {

									NlpImpl i = impl;
									// initListener goes into the init-complete list. When
									// initCompleteEvent fires, it marks state EInitialized and
									// flushes the queued init listeners.
									i.addListener(i.initListener);

									// The caller is queued rather than notified.
									// notifyInitialized(Error.NONE, null), run from initListener,
									// later calls every queued listener and then empties the
									// queue.
									NlpImpl.pendingInitListeners.add(listener);
									impl.engine.setGesture(gesture);

									// The SpeechHandler's intention events go to uiCallback.
									// uiCallback speaks any error text, offers the intent to the
									// intent listeners, and passes it back to the engine on
									// PROCEED.
									impl.routeHelper = new SpeechHandler( NlpImpl.instance );
									impl.routeHelper.intentionEvent.addListener(impl.uiCallback);

									// Each pair below subscribes one NlpImpl callback to its own
									// event. The callback then forwards the event arguments to the
									// listener list of the matching kind.
									i = impl;
									i.searchStartTextEvent.addListener(i.searchStartTextCallback);

									i = impl;
									i.searchStartEvent.addListener(i.searchStartCallback);

									i = impl;
									i.searchStartCoordEvent.addListener(i.searchStartCoordCallback);

									i = impl;
									i.searchCompleteEvent.addListener(i.searchCompleteCallback);

									i = impl;
									i.routeStartEvent.addListener(i.routeStartCallback);

									i = impl;
									i.routeCompleteEvent.addListener(i.routeCompleteCallback);

									i = impl;
									i.routeResultsAddedEvent.addListener(i.routeResultsAddedCallback);

									i = impl;
									i.navigationStartEvent.addListener(i.navigationStartCallback);

									i = impl;
									i.currentAddressEvent.addListener(i.currentAddressCallback);

									i = impl;
									i.mapSchemeEvent.addListener(i.mapSchemeCallback);

									i = impl;
									i.trafficModeEvent.addListener(i.trafficModeCallback);

									i = impl;
									i.speedWarningEvent.addListener(i.speedWarningCallback);

									i = impl;
									i.speedEvent.addListener(i.speedCallback);

									i = impl;
									i.travelDistanceEvent.addListener(i.travelDistanceCallback);

									i = impl;
									i.travelTimeEvent.addListener(i.travelTimeCallback);

									i = impl;
									i.batteryLevelEvent.addListener(i.batteryLevelCallback);

									i = impl;
									i.currentTimeEvent.addListener(i.currentTimeCallback);

									i = impl;
									i.sendLocationEvent.addListener(i.sendLocationCallback);

									i = impl;
									i.sendSMSEvent.addListener(i.sendSMSCallback);

									i = impl;
									i.placeFocusEvent.addListener(i.placeFocusCallback);

									i = impl;
									i.clearEvent.addListener(i.clearCallback);

									// initCompleteCallback drives initListener, which is the only
									// place in NlpImpl that sets state to EInitialized.
									i = impl;
									i.initCompleteEvent.addListener(i.initCompleteCallback);

									i = impl;
									i.navigationStopEvent.addListener(i.navigationStopCallback);

									i = impl;
									i.removeFromRouteEvent.addListener(i.removeFromRouteCallback);

									i = impl;
									i.parameterEvent.addListener(i.parameterCallback);

									i = impl;
									i.resetEvent.addListener(i.resetCallback);

									i = impl;
									i.auxEvent.addListener(i.auxCallback);

								} else {
									Error e = Error.create(Error.FAILED, Strings.s_initErrorFailed);
									NlpImpl.state = NlpImpl.InitState.EError;
									NlpImpl.instance = null;
									NlpImpl.notifyInitialized(e, listener);
								}
							}
						}
				});
			} else {
		  		// Deployment failed. state and instance were already reset above, and
		  		// notifyInitialized moves the error report onto the UI thread when this worker
		  		// thread is not the main thread.
		  		NlpImpl.state = NlpImpl.InitState.EError;
		  		NlpImpl.instance = null;
		  		NlpImpl.notifyInitialized(error, listener);
			}
		}
	}

	/**
	 * These are read first on the worker thread and then inside the posted runnable. provider and
	 * provider1 go unchanged into the NlpEngine constructor.
	 */
	final NlpImpl impl;
	final Context context;
	final OnInitializationListener listener;
	final Map map;
	final MapGesture gesture;
	final CollectionProvider provider;
	final SpeechToTextProvider provider1;


};
