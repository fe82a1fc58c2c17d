/*
 * Wraps the shared NavigationManager for the NLP layer, and every start goes through a voice load.
 * The constructor and setRouter start a background voice load. Each finished load (skinCallback)
 * applies the skin and calls startNavigation if a router is held and navigation is idle.
 * startNavigation registers listeners and posts the real or simulated start to the UI thread.
 * Success takes the screen wake lock and starts camera following; failure reports false to the
 * navigation callback and tears down through stopNavigation. Shared state is guarded by the
 * Navigator monitor, which the posted start and onEnded also take.
 */
package com.nokia.maps.nlp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.PowerManager;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.guidance.LaneInfo;
import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.guidance.VoiceSkin;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.routing.Maneuver;
import com.here.android.mpa.routing.Route;
import com.here.android.mpa.routing.RouteOptions;
import com.here.android.mpa.routing.RouteTta;
import com.nokia.maps.EventHandler;
import com.nokia.maps.NavigationManagerImpl;
import com.nokia.maps.UIDispatcher;

import java.lang.ref.WeakReference;
import java.util.EnumSet;
import java.util.List;

/**
 * Navigation manager class for NLP SDK.
 */
public class Navigator {
	/**
	 * Gets false when a start fails and true when the manager reports the route ended.
	 */
	private final EventHandler navigationEvents = new EventHandler();
	/**
	 * Gets true when voice audio starts and false when it ends.
	 */
	private final EventHandler audioEvents = new EventHandler();
	/**
	 * Package-visible together with nlpMap, map and the camera fields so CameraUpdater can read
	 * them.
	 */
	NavigationManager navigationManager = null;
	Nlp2Map nlpMap = null;
	Map map = null;
	/**
	 * Held from setRouter until stopNavigation. Being non-null is what lets a finished voice load
	 * start navigation.
	 */
	private Router router = null;
	private volatile boolean simulation = false;
	/**
	 * Zero means pick a speed from the route's transport mode at start. The chosen speed is
	 * written back here, so later starts reuse it until setSimulation changes it.
	 */
	private int navigationMode = 0;
	/**
	 * True only after the manager returned Error.NONE for a start, apart from the brief reset a
	 * failed start makes before tearing down.
	 */
	boolean navigating = false;
	/**
	 * Camera view saved by setCameraFollow(false). The initial zero zoom tells CameraUpdater there
	 * is no view to restore.
	 */
	double zoomLevel = 0;
	float orientation = 0, tilt = 0;
	/**
	 * Volatile because loadVoice replaces it on a background thread.
	 */
	private volatile VoiceConfig voiceConfig = null;
	private PowerManager.WakeLock wakeLock = null;
	/**
	 * A single instance, so removeCallbacks can cancel a pending post before a new one is made.
	 */
	private Runnable cameraUpdater = new CameraUpdater(this);

	/**
	 * Internal use only. Creates a navigator object.
	 * 
	 * @param context <code>Context</code> used by the internal wake lock
	 * @param map Nlp2Map object to use for controlling the map view
	 * @param navigationMap Map object for navigation
	 */
	Navigator(Context context, Nlp2Map map, Map navigationMap) {
		nlpMap=map;
		navigationManager =NavigationManager.getInstance();
		// The map is attached before voice loading starts. navigating is still false here, so
		// setMap does not pause the manager.
		setMap(navigationMap);
		voiceConfig = new VoiceConfig(AppConstants.DEFAULT_VOICE_LANGUAGE,AppConstants.DEFAULT_VOICE_NAME,AppConstants.DEFAULT_VOICE_TYPE);//default voice
		// The router is still null, so this load only sets the skin and does not start navigation.
		loadVoiceConfig(voiceConfig);	
		// A screen-bright lock, acquired only after a successful start and released in
		// stopNavigation.
		wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "HereNlpNavigator");
	}

	private synchronized Navigator setMap(Map map) {
		this.map = map;		
		// The manager is paused around the map swap only while a session is running.
		final boolean needRestart = isNavigating();
		if (needRestart)
			navigationManager.pause();
		navigationManager.setMap(map);
		if (needRestart)
			navigationManager.resume();
		return this;
	}

	/**
	 * Sets the <code>EventHandler.Callback</code> to receive navigation event triggered by NavigationManager.NavigationManagerEventListener.
	 * 
	 * @param cb the callback to be set
	 * @return this the object itself
	 */
	public final synchronized Navigator setNavigationListener(EventHandler.Callback cb) {
		navigationEvents.setListener(cb);
		return this;
	}

	/**
	 * Sets the <code>EventHandler.Callback</code> to receive natigation audio event triggered by NavigationManager.AudioFeedbackListener.
	 * 
	 * @param cb the callback to be set
	 * @return this the object itself
	 */	
	public final synchronized Navigator setAudioListener(EventHandler.Callback cb) {
		audioEvents.setListener(cb);
		return this;
	}

	/**
	 * Sets the value to enable/disable simulation with a specific simulation speed.
	 * 
	 * @param enabled true to enable simulation, false to disable it
	 * @param navigationMode simulation speed, 0 to choose one from the route's transport mode
	 * 
	 * @return this the object itself
	 */	
	public final synchronized Navigator setSimulation(boolean enabled, int navigationMode) {
		// Both values are read only when a start runs, so changes apply to the next start and not
		// to a running session.
		this.simulation = enabled;
		this.navigationMode = navigationMode;
		return this;
	}

	/**
	 * @return True if navigation is running in simulation mode, false otherwise.
	 */	
	public final synchronized boolean isSimulation() {
		return simulation;
	}
	
	/**
	 * Enables or disables speed warning for navigation
	 * 
	 * @param enabled true to enable, false otherwise
	 */
	public final synchronized void setSpeedWarning(boolean enabled) {
		navigationManager.setSpeedWarningEnabled(enabled);
	}

	/**
	 * Sets the <code>Router</code> use for navigation
	 * 
	 * @param router a <code>Router</code> object
	 */		
	public final synchronized void setRouter(Router router) {
		// A null router is ignored. A non-null one reloads the current voice, and that load's
		// callback is what starts navigation.
		if (router != null) {
			this.router = router;
			loadVoiceConfig(voiceConfig);
		}
	}

	final synchronized void pauseNavigation() {
		if (isNavigating())
			navigationManager.pause();
	}
	final synchronized void resumeNavigation() {
		if (isNavigating())
			navigationManager.resume();
	}

	/**
	 * Always returns true because the load only runs later; the outcome arrives through
	 * skinCallback.
	 */
	private synchronized boolean loadVoiceConfig(final VoiceConfig config) {
		BackgroundTask.startThread(new Runnable() {
			@Override
			public void run() {
				VoiceLoader loader = new VoiceLoader().setToastHelper(nlpMap.getToastHelper());
				loader.start(config, skinCallback);
			}
		});
		return true;
	}

	final synchronized boolean loadVoice(final String voice) {
		BackgroundTask.startThread(new Runnable() {
			@Override
			public void run() {
				VoiceLoader loader = new VoiceLoader().setToastHelper(nlpMap.getToastHelper());
				// The found config replaces voiceConfig, so a later setRouter reloads this voice
				// rather than the default.
				voiceConfig = loader.findVoice(voice);
				loader.start(voiceConfig, skinCallback);
			}
		});
		return true;
	}

	/**
	 * This runs for every finished voice load. A null skin falls back to the default skin inside
	 * setVoiceSkin. Navigation starts only while a router is held and navigation is not already
	 * running, and stopNavigation clears the router so a late load cannot restart it.
	 */
	private final EventHandler.Callback skinCallback = new EventHandler.Callback() {
		@Override
		public boolean callback(Object source, Object data) {
			if (data != null)
				setVoiceSkin((VoiceSkin)data);
			else 
				setVoiceSkin((VoiceSkin)null);
			// The router and navigating check runs under the Navigator lock, so it is ordered
			// against stopNavigation, which clears the router under the same lock.
			synchronized (Navigator.this) {
				if (router != null && !navigating)
					startNavigation(router);
			}
			return false;
		}
	};

	final synchronized void startNavigation(final Router router) {
		map.setTilt(AppConstants.NAVIGATION_TILT);
		navigationManager.setNaturalGuidanceMode(EnumSet.of(NavigationManager.NaturalGuidanceMode.JUNCTION,
				NavigationManager.NaturalGuidanceMode.TRAFFIC_LIGHT, NavigationManager.NaturalGuidanceMode.STOP_SIGN));
		navigationManager.setTrafficAvoidanceMode(AppConstants.TRAFFIC_AVOIDANCE_MODE);
		navigationManager.getAudioPlayer().setVolume(-1f);
		// The listeners are fields of this object, so the weak references stay reachable while the
		// Navigator lives. stopNavigation removes each one again.
		navigationManager.addNavigationManagerEventListener(new WeakReference<NavigationManager.NavigationManagerEventListener>(navigationListener));
		navigationManager.addPositionListener(new WeakReference<NavigationManager.PositionListener>(positionListener));
		navigationManager.addLaneInfoListener(new WeakReference<NavigationManager.LaneInfoListener>(laneInfoListener));
		navigationManager.addManeuverEventListener(new WeakReference<NavigationManager.ManeuverEventListener>(maneuverListener));
		navigationManager.addNewInstructionEventListener(new WeakReference<NavigationManager.NewInstructionEventListener>(newInstructionListener));
		navigationManager.addGpsSignalListener(new WeakReference<NavigationManager.GpsSignalListener>(gpsSignalListener));
		navigationManager.addRerouteListener(new WeakReference<NavigationManager.RerouteListener>(rerouteListener));
		navigationManager.addAudioFeedbackListener(new WeakReference<NavigationManager.AudioFeedbackListener>(audioFeedbackListener));
		// The start runs later on the UI thread, using the router passed in rather than the field,
		// which stopNavigation may have cleared by then.
		UIDispatcher.post(new Runnable() {
			@Override
			public void run() {
				synchronized (Navigator.this) {
					if (simulation) {                               
						// Example: with navigationMode 0 and a route whose transport mode is not
						// CAR, SIMULATION_SPEED_NON_CAR is stored and used.
						if(navigationMode == 0){												
							if (router.getMapRoute().getRoute().getRoutePlan().getRouteOptions().getTransportMode()!=RouteOptions.TransportMode.CAR){
								navigationMode = AppConstants.SIMULATION_SPEED_NON_CAR;
							}else {
								navigationMode = AppConstants.SIMULATION_SPEED_CAR;
							}
						}
						NavigationManager.Error error=navigationManager.simulate(router.getMapRoute().getRoute(), navigationMode);
						new StringBuilder("Start SIMULATION mode error:").append(error.toString());
						navigating = error == NavigationManager.Error.NONE;
					}
					else {
						NavigationManager.Error error=navigationManager.startNavigation(router.getMapRoute().getRoute());
						new StringBuilder("Start REAL NAVIGATION mode error:").append(error.toString());
						navigating = error == NavigationManager.Error.NONE;
					}
					if (!navigating) {
						// Failure is reported as false before the teardown removes the listeners.
						navigationEvents.onEvent(Navigator.this, false);//as fail
						// Set again so that stopNavigation removes the listeners added above.
						navigating = true;
						stopNavigation();
					} else {//ok
						setWakeLock(true);
						// Delay 0 posts CameraUpdater right away, so the map recenters on the
						// current location.
						setCameraFollow(true, 0);
					}

				}
			}
		});
	}
	
	final synchronized void setCameraFollow(boolean enabled, int delay) {
		// Has no effect unless a session is running.
		if (navigating) {
			UIDispatcher.removeCallbacks(cameraUpdater);	
			if (enabled) {
				UIDispatcher.postDelayed(cameraUpdater, delay);
			} else {
				// Saves the current view for CameraUpdater to restore later, and stops the manager
				// from moving the map.
				zoomLevel = map.getZoomLevel();
				orientation = map.getOrientation();
				tilt = map.getTilt();
				navigationManager.setMapUpdateMode(NavigationManager.MapUpdateMode.NONE);
			}
		}
	}

	@SuppressLint("Wakelock") final synchronized void setWakeLock(boolean enabled) {
		if (enabled) {
			wakeLock.acquire();
		}
		else {
			wakeLock.release();
		}
	}

	/**
	 * Does nothing when no session is running, so repeated calls, such as onEnded after a manual
	 * stop, are harmless.
	 */
	final synchronized void stopNavigation() {
		if (navigating) {
			navigating = false;
			// Avoidance is reset to DYNAMIC here rather than to the AppConstants value set at
			// start.
			navigationManager.setTrafficAvoidanceMode(NavigationManager.TrafficAvoidanceMode.DYNAMIC);
			navigationManager.removeNavigationManagerEventListener(navigationListener);
			navigationManager.removePositionListener(positionListener);
			navigationManager.removeLaneInfoListener(laneInfoListener);
			navigationManager.removeManeuverEventListener(maneuverListener);
			navigationManager.removeNewInstructionEventListener(newInstructionListener);
			navigationManager.removeGpsSignalListener(gpsSignalListener);
			navigationManager.removeRerouteListener(rerouteListener);
			navigationManager.removeAudioFeedbackListener(audioFeedbackListener);
			navigationManager.stop();
			router = null;
			// A failed start took no wake lock.
			if (wakeLock.isHeld())
				setWakeLock(false); 
		}
	}

	private NavigationManager.NavigationManagerEventListener navigationListener = new NavigationManager.NavigationManagerEventListener() {
		@Override
		public void onEnded(NavigationManager.NavigationMode navigationMode) {
			synchronized (Navigator.this) {
				// Reports a normal end with true, then tears down. Java monitors are reentrant, so
				// stopNavigation's lock is taken again without blocking.
				navigationEvents.onEvent(Navigator.this, true);
				stopNavigation();
			}
		}
	};

	private NavigationManager.PositionListener positionListener = new NavigationManager.PositionListener() {
		@Override
		public void onPositionUpdated(GeoPosition geoPosition) {
			geoPosition.getSpeed();
		}
	};

	private NavigationManager.LaneInfoListener laneInfoListener = new NavigationManager.LaneInfoListener() {
		@Override
		public void onHideLaneInfo(List<LaneInfo> arg0) {
		}
		@Override
		public void onShowLaneInfo(List<LaneInfo> arg0, GeoCoordinate arg1) {
		}	
	};

	private NavigationManager.ManeuverEventListener maneuverListener = new NavigationManager.ManeuverEventListener() {
		@Override
		public void onManeuverEvent() {
			Maneuver maneuver = navigationManager.getNextManeuver();
			if (maneuver != null) {
				Maneuver.Action action = maneuver.getAction();
				Maneuver.Turn turn = maneuver.getTurn();
				new StringBuilder("Turn:").append(turn.name()).append(" Action:").append(action.name());
			}
		}
	};

	private NavigationManager.GpsSignalListener gpsSignalListener = new NavigationManager.GpsSignalListener() {	
		@Override
		public void onGpsRestored() {
		}
		@Override
		public void onGpsLost() {
		}		
	};

	private NavigationManager.NewInstructionEventListener newInstructionListener = new NavigationManager.NewInstructionEventListener() {		

		@Override
		public void onNewInstructionEvent() {
		}	
	};

	private NavigationManager.RerouteListener rerouteListener = new NavigationManager.RerouteListener() {
		@Override
		public void onRerouteBegin() {	
		}
		@Override
		public void onRerouteEnd(Route route) {
			// Keeps the router's route current after a reroute, so getRemainingTime's fallback
			// uses the new route.
			if (router != null) 
				router.getMapRoute().setRoute(route);
		}
		@Override
		public void onRerouteFailed() {
		}
	};

	private NavigationManager.AudioFeedbackListener audioFeedbackListener =  new NavigationManager.AudioFeedbackListener() {
		@Override
		public void onAudioStart() {
			audioEvents.onEvent(Navigator.this, true);
		}
		@Override
		public void onAudioEnd() {
			audioEvents.onEvent(Navigator.this, false);
		}
	};

	final synchronized Router getRouter() {
		return router;
	}
		
	final synchronized int getRemainingTime() {
		// Prefers the manager's live travel time. If there is none, it falls back to the whole
		// held route, and it returns 0 when neither exists, for example after stopNavigation has
		// cleared the router.
		RouteTta tta = navigationManager.getTta(AppConstants.TRAFFIC_PENALTY_MODE,true);
		if (tta == null) {
			if(router == null)
				return 0;
			tta = router.getMapRoute().getRoute().getTta(AppConstants.TRAFFIC_PENALTY_MODE, Route.WHOLE_ROUTE);
		}
		return tta == null ? 0 : tta.getDuration();
	}
	
	final synchronized String getRemainingTimeText() {
		return Utils.formatDuration(getRemainingTime());
	}

	final synchronized int getRemainingDistance() {
		// The cast truncates the distance, for example 152.9 becomes 152.
		return (int)navigationManager.getDestinationDistance();
	}
	
	final synchronized double getAverageSpeed() {
		return navigationManager.getAverageSpeed();
	}
	
	final synchronized double getSpeedLimit() {
		return -1;
	}	

	final synchronized void zoomIn(float level) {
		// With a road view present, zooming steps through it and ignores level. Otherwise the map
		// animates linearly to level.
		NavigationManager.RoadView roadview = navigationManager.getRoadView();
		if(roadview != null)
			roadview.zoomIn();
		else
			map.setZoomLevel(level, Map.Animation.LINEAR);
	}

	final synchronized void zoomOut(float level) {
		NavigationManager.RoadView roadview = navigationManager.getRoadView();
		if(roadview != null)
			roadview.zoomOut();
		else
			map.setZoomLevel(level, Map.Animation.LINEAR);
	}

	final synchronized void repeatVoiceCommand() {
		if (navigating)
			navigationManager.repeatVoiceCommand();
	}

	final synchronized Place getNextManeuverPlace() {
		// Returns null when idle or when there is no next maneuver. Otherwise it wraps the
		// maneuver with its distance.
		return (navigating && navigationManager.getNextManeuver() != null  ? new Place(navigationManager.getNextManeuver(), navigationManager.getNextManeuverDistance()) : null);
	}

	final synchronized boolean isNavigating() {
		return navigating;
	}

	public final synchronized void setVoiceSkin(VoiceSkin voiceSkin) {
		// Pauses around the skin change only while navigating. A null skin or one the manager
		// rejects falls back to the default skin.
		pauseNavigation();
		if (voiceSkin != null && navigationManager.setVoiceSkin(voiceSkin) == NavigationManager.Error.NONE) {
			new StringBuilder("Set voice skin to navigator:").append(voiceSkin.getLanguage());
		} else {
			NavigationManagerImpl.getInstance().setDefaultVoiceSkin();
		}
		resumeNavigation();
	}
}
