/*
 * Runs one low-priority background thread that updates map overlays and asks for a map redraw.
 * Callers wake it by releasing a semaphore permit. Each pass updates every overlay that reports it
 * is updating, and redraws the first overlay's map once if any overlay changed or one was just
 * added. Unless paused, the thread then sleeps for the delay and wakes itself again. Once no
 * overlay is updating it stops re-arming until addOverlay or resume releases a permit.
 */
package com.nokia.maps;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;

public class MapOverlayManager extends Thread {

	/**
	 * Minimum delay between updates
	 */
	private int minDelay = 150;

	private volatile boolean paused = false;
	private volatile boolean stopped = false;
	private volatile boolean redrawNeeded = false;

	private long delay = minDelay;
	private final Semaphore wakeSignal = new Semaphore(0, true);
	private CopyOnWriteArrayList<MapOverlay> overlays = new CopyOnWriteArrayList<MapOverlay>();

	private static MapOverlayManager instance = null;

	/**
	 * Creating the instance also starts its thread.
	 */
	public synchronized static MapOverlayManager getInstance() {
			if (instance == null)
				instance = new MapOverlayManager();
		return instance;
	}

	public static boolean isCreated() {
		return instance != null;
	}
	
	private MapOverlayManager() {
		super();
        setName("MapOverlayManagerThread");
        setPriority(MIN_PRIORITY);
		start();
	}

	/**
	 * Ignored while no overlay is registered; otherwise clamped below at minDelay, so 100 becomes
	 * 150 and 400 stays 400.
	 */
	public final void setDelay(long delay) {
		if(overlays.size() > 0) {
			this.delay = Math.max(minDelay, delay);
			synchronized (this) {
				for(MapOverlay overlay : overlays) {
					overlay.onDelayChanged();
				}
			}
		}
	}

	public final boolean addOverlay(final MapOverlay overlay) {
		boolean added = overlays.add(overlay);
		redrawNeeded = true;
		wakeSignal.release();
		return added;
	}

	/**
	 * Does not wake the thread; the next pass simply no longer sees the removed overlay.
	 */
	public final boolean removeOverlay(final MapOverlay overlay) {
		boolean removed = false;
		removed = overlays.remove(overlay);
		return removed;
	}

	public final void pause() {
		paused = true;
	}

	public final void resume() {
		paused = false;
		if(overlays.size() > 0) {
			wakeSignal.release();
		}
	}

	@Override
	public void run() {
		while (true) { // infinite loop
			try {
				// Waiting for signal
				wakeSignal.acquire();
				// Several releases since the last pass collapse into a single pass.
				wakeSignal.drainPermits();

				if (stopped)
					return;
			
				boolean shouldWait = false;
				boolean redraw = false;
				synchronized (this) {
					for(MapOverlay overlay : overlays) {
						if(overlay.isUpdating()) {
							overlay.update();
							// redraw is set when an updated overlay changed and is still updating,
							// and shouldWait is set for any updating overlay either way.
							if(redraw == false && overlay.hasChanged() && overlay.isUpdating()) {
								redraw = true;
								shouldWait = true;
							} else
								shouldWait = true;
						}
					}
					// Only the first overlay's map is redrawn, once per pass.
					if(redraw || redrawNeeded) {
						// redraw just once for all dirty overlays
						redrawNeeded = false;
						for(MapOverlay first : overlays) {
							first.getMap().redraw();
							break;
						}
					}
				}
				
				// While paused nothing re-arms the loop; resume releases a permit if overlays
				// exist.
				if(!paused && shouldWait) {
					// If an overlay was updated, wait for a moment
					sleep(delay);
					// Release the token to run again
					wakeSignal.release();
				}
			} catch (Exception ex) {
				// The exception is printed and the loop goes back to waiting for a permit.
				ex.printStackTrace();
			}
		}
	}
}
