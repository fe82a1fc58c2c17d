/*
 * Builds one Router per origin/destination place pair, each ending at a common start, starts them
 * all and reports once every one has finished. Setters mark the instance dirty. calculate rebuilds
 * and starts the routers, and routerCallback counts completions, then sorts the routers and fires
 * the listener with the selected one. A static pendingRouters registry holds live instances: the
 * constructor registers an instance, and completion, an early calculate exit or cancelAll removes
 * it. After removal, isCancelled is true and late callbacks are dropped. An optional base router
 * supplies leading places and the values the setters compare against.
 */
package com.nokia.maps.nlp;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mapping.MapRoute;
import com.here.android.mpa.nlp.Intention;
import com.here.android.mpa.routing.Route;
import com.here.android.mpa.routing.RouteOptions;
import com.nokia.maps.EventHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MultiRouter
{
	private final EventHandler listeners = new EventHandler();

	/**
	 * Shared by all instances and guarded by its own lock; membership in it is what isCancelled
	 * tests.
	 */
	private static volatile ArrayList<MultiRouter> pendingRouters = new ArrayList<MultiRouter>();

	private final List<Router> routers = new ArrayList<Router>();

	private Finder origin = null;

	private Finder destination = null;

	private Place start = null;
	
	/**
	 * Completions since the last reset, compared with routers.size() to spot the last one.
	 */
	private int finishedCount = 0;

	private boolean dirty = false;

	private Router baseRouter = null;
	
	private volatile boolean updating = false;

	private boolean simpleMode = false;

	private RouteOptions.TransportMode transportMode = RouteOptions.TransportMode.CAR;

	private RouteOptions.Type routeType = RouteOptions.Type.SHORTEST;

	private int routerId = 0;
	
	/**
	 * -1 means no choice has been made, and reads then use index 0.
	 */
	private int selectedIndex = -1;

	/**
	 * Each router calls this when it finishes; the router is detached so that it reports only
	 * once.
	 */
	private final EventHandler.Callback routerCallback = new EventHandler.Callback() {

		@Override
		public boolean callback(Object sender, Object data) 
		{
			if(isCancelled())
				return false;
			
			synchronized (MultiRouter.this) 
			{
				finishedCount ++;				
				boolean updating = MultiRouter.this.updating;								
				
				if (sender != null)
				{
					Router senderRouter = (Router)sender;
					senderRouter.removeListener(routerCallback);
					
					new StringBuilder()
						.append("MultiRouter id:")
						.append(senderRouter.getInstanceId())
						.append(" finished ")
						.append(finishedCount)
						.append(" out of ")
						.append(routers.size());
					
					senderRouter.hasRoute();
				}
				
				// Only the last completion sorts and notifies. Because resetRoutes cleared the
				// selection, index 0 of the sorted list, the best router, is the one reported.
				if(finishedCount == routers.size())
				{
					removePending();
					
					if(routers != null)
					{
						synchronized (routers) 
						{
							Collections.sort(routers, routerOrder);
						}				
					}		
					
					getSelectedRouter().printRoute();

					listeners.onEvent(MultiRouter.this, getSelectedRouter());
				}
			}
			
			return false;
		}
	};

	/**
	 * Routers with a route sort before those without. Two routers with routes are ordered by
	 * whole-route distance, shorter first, so 500 comes before 800. Equal distances, or a distance
	 * of -1, compare as equal.
	 */
	private final Comparator<Router> routerOrder = new Comparator<Router>()
	{
		@Override
		public int compare(Router lhs, Router rhs) 
		{
			if (lhs.hasRoute() || rhs.hasRoute()) 
			{
				if (lhs.hasRoute())
				{
					if (rhs.hasRoute())
					{						
						if (lhs.getDistanceToPlace(Route.WHOLE_ROUTE) != rhs.getDistanceToPlace(Route.WHOLE_ROUTE)
								&& lhs.getDistanceToPlace(Route.WHOLE_ROUTE) != -1
								&& rhs.getDistanceToPlace(Route.WHOLE_ROUTE) != -1)
						{						
							return (lhs.getDistanceToPlace(Route.WHOLE_ROUTE) < rhs.getDistanceToPlace(Route.WHOLE_ROUTE)) ? -1 : 1;    			 		
						}
						
						return 0;
					}
					else
					{
						return -1;
					}
				}
				
				return 1;
			}

			return 0; 
		}
	};
	
	MultiRouter() 
	{
		initRouterId();
	}

	MultiRouter(Router _router) 
	{
		initRouterId();

		if (_router != null) 
		{
			// baseRouter is still null at this point, so setStart always takes the base's
			// destination and marks the instance dirty.
			setStart(_router.getDestination());

			origin = Finder.forPlace(_router.getLastPlace());
			
			baseRouter = _router;
		}
	}
	
	private void initRouterId()
	{
		routerId = System.counter.incrementAndGet();
		new StringBuilder().append("Create MRouter. Id").append(routerId);
		addPending();		
	}

	public final MultiRouter setStart(Place place) 
	{	
		// With a base router, start must already be set; it is replaced only when the new place
		// differs.
		if (baseRouter == null || start.isSamePlace(place) == false)
		{
			start = place;
			dirty = true;
		}
		return this;
	}

	public final MultiRouter setDestination(Finder dest) 
	{
		if (dest != null)
		{
			// A destination already among the base's places reuses that place. A finder with a
			// selection is narrowed to it. Otherwise all of the finder's places are kept, one
			// router each.
			if (baseRouter != null && baseRouter.containsAnyOf(dest))
			{
				destination = Finder.forPlace(baseRouter.getPlace(baseRouter.indexOfFirstMatch(dest)));
				dirty = true;
			}
			else if (dest.hasSelection()) 
			{
				destination = Finder.forPlace(dest.getSelectedPlace());
				dirty = true;
			}
			else 
			{
				destination = dest;
				dirty = true;
			}
		}
		return this;
	}

	final synchronized MultiRouter setOrigin(Finder from)
	{
		if (from != null) 
		{
			if (baseRouter != null && baseRouter.containsAnyOf(from))
			{
				origin = Finder.forPlace(baseRouter.getPlace(baseRouter.indexOfFirstMatch(from)));
				dirty = true;
			}
			else if (from.hasSelection()) 
			{
				origin = Finder.forPlace(from.getSelectedPlace());
				dirty = true;
			}
			else
			{
				origin = from;
				dirty = true;
			}
		}
		else 
		{
			// A null origin falls back to the base's last place without marking the instance
			// dirty.
			if (baseRouter != null )
				origin = Finder.forPlace(baseRouter.getLastPlace());
		}

		return this;
	}

	public final MultiRouter setTransportMode(RouteOptions.TransportMode mode) {
		// The mode is compared with the base router's mode, not with the current field, so
		// repeating a value still marks the instance dirty.
		if (baseRouter == null || baseRouter.getTransportMode() != mode) 
		{
			transportMode = mode;
			dirty = true;
		}
		return this;
	}

	public final MultiRouter setRouteType(RouteOptions.Type type) {
		if (baseRouter == null || baseRouter.getRouteType() != type) 
		{
			routeType = type;
			dirty = true;
		}
		return this;
	}

	public final MultiRouter setSimpleMode(boolean mode) 
	{
		if (baseRouter == null || baseRouter.isCalculating() != mode)
		{
			simpleMode = mode;
			dirty = true;
		}
		return this;
	}

	public final synchronized List<MapRoute> getRoutes() {
		List<MapRoute> result = new ArrayList<MapRoute>();
		for (Router router : routers) {
			result.add(router.getMapRoute());
		}
		return result;
	}
	
	public final synchronized Router getSelectedRouter()
	{
		return hasRouters() ? routers.get(getSelectedIndex()) : null;
		
	}
	
	private synchronized int getSelectedIndex()
	{
		int result = 0;
		
		if (selectedIndex != -1)
			result = selectedIndex;
		
		return result;
		
	}
	
	public final synchronized Router selectRouter(Intention.Function direction)
	{
		Router result = null;
		
		if (hasRouters())
		{
			int index = getSelectedIndex();
			
			// With 3 routers and index 2, USE_NEXT wraps to 0, and USE_PREV from 0 goes to 2. Any
			// other function returns null and keeps the current selection.
			switch (direction)
			{
				case USE_FIRST:
					index = 0;
					break;
				case USE_NEXT:
					index++;
					index = index % routers.size();
					break;
				case USE_PREV:
					index --;
					index = index < 0 ? routers.size() - 1 : index;
					break;
				case USE_LAST:
					index = routers.size() - 1;
					break;
				default:
					return result;			
			}
			
			if (index >= 0 && index < routers.size())
			{
				selectedIndex = index;
				result = routers.get(selectedIndex);
			}
		}
		
		return result;		
	}

	public final MultiRouter setListener(EventHandler.Callback listener)
	{
		listeners.setListener(listener);
		return this;
	}

	public final synchronized boolean calculate()
	{			
		boolean result = false;
		
		// Runs only after a setter has changed something. This exit and the completion path both
		// unregister the instance, after which isCancelled is true and every later calculate
		// returns false.
		if (dirty == false || isCancelled() || Utils.isValidPlace(start) == false || Utils.isValidFinder(origin) == false || origin.hasPlaces() == false) 
		{			
			removePending();
			
			return result;
		}	
				
		resetRoutes();	
		
		// One router per origin/destination pair, so 2 origin places and 3 destination places give
		// 6 routers. Without a valid destination, each origin place gets one router.
		for (Place from : origin.getPlaces()) 
		{
			if (Utils.isValidFinder(destination)) 
			{
				for (Place to : destination.getPlaces())
				{
					addRouter(from, to);
				}
			}
			else 
			{
				addRouter(from, null);
			}
		}
		
		// Every router exists before any of them starts, so routers.size() is final by the time
		// completions are counted.
		for (Router router : routers) 
		{
			router.printRoute();
			router.calculateRoute(transportMode, routeType);
		}
		
		result = true;
		
		return result;
	}

	private void addRouter(Place from, Place to) 
	{
		Router router = new Router();
		
		routers.add(router);
		
		// The listener is attached before calculation starts, and start becomes the end of the
		// route.
		router.addListener(routerCallback).
			setDestination(start);
		
		// Base places come first, then from; to is then inserted just before the destination.
		if (baseRouter != null)
		{
			ArrayList<Place> places = baseRouter.getPlaces();
			
			for (int idx = 0; idx < baseRouter.getPlaceCount(); idx++) 
			{
				router.addPlace(places.get(idx));
			}
		}
			
		router.addPlace(from);
		
		if (to != null) 
		{
			router.insertBeforeDestination(to);
		}
		
		if (simpleMode) 
		{
			router.sortPlaces();
		}
		else
		{
			router.movePlace(to, from);
		}
	}

	/**
	 * Cancels and drops the current routers and resets the selection, finish count and dirty flag.
	 */
	private synchronized void resetRoutes() 
	{
		Collection.removeRouter(this);
		
		updating = true;

		for (Router router : routers) 
		{
			// Detached before cancelling so that a cancelled router does not add to finishedCount.
			router.removeListener(routerCallback);
			router.cancelCalculation();
		}
		routers.clear();
		selectedIndex = -1;

		updating = false;
		finishedCount = 0;
		// Cleared so that calculate does nothing until a setter marks the instance dirty again.
		dirty = false;
	}

	public final boolean hasRouters() {
		return !routers.isEmpty();
	}

	public final List<Router> getRouters()
	{
		// Returns the live list, which is sorted in place here.
		return routers;
	}
	
	public final int getRouterCount()
	{
		int routerCount = 0;
		
		synchronized(routers)
		{
			routerCount = routers.size();
		}
		
		return routerCount;
	}
	
	/**
	 * Routers with a route come first, ordered by how close their last place is to coord; a null
	 * or invalid coord leaves the order unchanged. This method locks the list itself, not this
	 * instance.
	 */
	public final void sortByDistance(final GeoCoordinate coord)
	{
		if(routers != null && coord != null && coord.isValid())
		{
			synchronized(routers)
			{
				Collections.sort(routers, new Comparator<Router>()
				{
					@Override
					public int compare(Router lhs, Router rhs)
					{
						boolean lhsHasRoute = lhs.hasRoute();
						boolean rhsHasRoute = rhs.hasRoute();
	
						if (lhsHasRoute && rhsHasRoute)
						{	
							return Double.compare(coord.distanceTo(lhs.getLastPlace().getCoordinate()), coord.distanceTo(rhs.getLastPlace().getCoordinate()));
						}
	
						return lhsHasRoute ? -1 : rhsHasRoute ? 1 : 0;
					}
	
				});
			}
			
			refreshRoutes();
		}
	}
	
	private synchronized void refreshRoutes()
	{
		for (Router router : routers) 
		{
			router.printRoute();
		}
	}
	
	public final synchronized boolean hasNoRouters() 
	{
		return routers.isEmpty();
	}

	private boolean addPending()
	{
		synchronized (pendingRouters) 
		{
			boolean result = pendingRouters.add(this);
			new StringBuilder().append("+++ Adding MROUTER to pending. Total:").append(pendingRouters.size());
			return result;
		}
	}

	public final boolean removePending() 
	{
		synchronized (pendingRouters) 
		{
			boolean result = pendingRouters.remove(this);
			new StringBuilder().append("+++ Removing MROUTER from pending. Total:").append(pendingRouters.size());
			return result;
		}
	}
	
	public final boolean isCancelled()
	{
		synchronized (pendingRouters) 
		{
			return !pendingRouters.contains(this);
		}
	}

	/**
	 * The registry is emptied so outstanding router callbacks are ignored, then each instance that
	 * was pending is reset.
	 */
	public static void cancelAll()
	{
		ArrayList<MultiRouter> cancelled;
		synchronized (pendingRouters) 
		{
			// A snapshot is taken so that each resetRoutes call runs outside the registry lock.
			cancelled = new ArrayList<MultiRouter>(pendingRouters);
			pendingRouters.clear();
		}
		for (MultiRouter router : cancelled) 
		{
			router.resetRoutes();
		}
	}
}
