/*
 * Holds a duplicate-free listener list and fans each event out by callback type. There are four
 * event methods: two- or three-argument events, returning either a boolean or an object. Results
 * come only from listeners run inline, because the results of posted UI listeners are discarded.
 * Each inline call holds the monitor of the first data argument when it is non-null. Every public
 * method is synchronized on the handler, so events through one handler are processed one at a
 * time.
 */
package com.nokia.maps;

import com.nokia.maps.annotation.Internal;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Dispatches events to registered listeners. Listeners of a UI interface are posted through
 * UIDispatcher; all others run inline on the calling thread.
 */
@Internal
public class EventHandler
{
    @Internal
    public static interface Callback extends Listener
    {
        /**
         * Returning true marks the event as handled; onEvent reports true if any inline listener
         * did.
         */
        boolean callback(Object sender, Object data);
    }

    @Internal
    public static interface UICallback extends Callback
    {}

    /**
     * Entry point for the runnables that onEvent posts; it goes through invokeCallback, so a
     * posted call also locks the data argument.
     */
    public static boolean dispatchCallback(final EventHandler eventHandler, final Callback listener, final Object object, final Object object1)
    {
        return eventHandler.invokeCallback(listener, object, object1);
    }
    @Internal
    static public interface Callback2 extends Listener {
        public boolean callback(Object sender, Object data1, Object data2);
    }

    @Internal
    static public interface UICallback2 extends Callback2 {};

    public static boolean dispatchCallback2(final EventHandler eventHandler, final Callback2 listener, final Object object, final Object object1, final Object object2)
    {
        return eventHandler.invokeCallback2(listener, object, object1, object2);
    }

    // Object-variants of the callbacks:
    @Internal
    public static interface CallbackO2 extends Listener {
        public Object callback(Object sender, Object data1, Object data2);
    }

    @Internal
    static public interface UICallbackO2 extends CallbackO2 {}

    public static Object dispatchCallbackO2(final EventHandler eventHandler,
                                     final CallbackO2 listener,
                                     final Object object,
                                     final Object object1,
                                     final Object object2)
    {
        return eventHandler.invokeCallbackO2(listener, object, object1, object2);
    }

    @Internal
    public static interface CallbackO extends Listener {
        public Object callback(Object sender, Object data);
    }

    @Internal
    static public interface UICallbackO extends CallbackO {}

    public static Object dispatchCallbackO(final EventHandler eventHandler, final CallbackO listener, final Object object, final Object object1)
    {
        return eventHandler.invokeCallbackO(listener, object, object1);
    }

    /**
     * Locks data1 while the listener runs, so other code synchronizing on the same object cannot
     * interleave with it. A null argument has no monitor, so the call then runs unlocked.
     */
    private Object invokeCallbackO2(CallbackO2 listener, Object sender, Object data1, Object data2)
    {
        if (data1 != null)
            synchronized (data1) {
                return listener.callback(sender, data1, data2);
            }
        else
            return listener.callback(sender, data1, data2);
    }  

    private Object invokeCallbackO(CallbackO listener, Object sender, Object data) 
    {
        if(data!=null)
            synchronized (data) {
                return listener.callback(sender, data);
            }
        else
            return listener.callback(sender, data);
    }

    /**
     * Same locking rule as the object variants, applied to the single data argument.
     */
    private boolean invokeCallback(Callback listener, Object sender, Object data) {
        boolean handled = false;
        if(data!=null)
            synchronized (data) {
                handled = listener.callback(sender, data);
            }
        else
            handled = listener.callback(sender, data );
        return handled;
    }

    private boolean invokeCallback2(Callback2 listener, Object sender, Object data1, Object data2) {
        boolean handled = false;
        if (data1 != null)
            synchronized (data1) {
                handled = listener.callback(sender, data1, data2);
            }
        else
            handled = listener.callback(sender, data1, data2 );
        return handled;
    }

    /**
     * Marker type. Each onEvent variant skips listeners that do not implement its callback type;
     * for example, a Callback2 listener is never called by the two-argument onEvent.
     */
    static public interface Listener {}
    
    /**
     * Iteration works on a snapshot. A listener that adds or removes listeners during dispatch
     * (allowed, since the handler's lock is reentrant) does not disturb the loop, and its change
     * applies from the next event on.
     */
    public CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<Listener>();

    @Internal
    public synchronized void addListener(Listener listener)
    {
        // A null listener is ignored, and addIfAbsent keeps a listener that is registered twice
        // from being called twice.
        if(listener != null)
            listeners.addIfAbsent(listener);
    }

    @Internal
    public synchronized void clear()
    {
        listeners.clear();
    }

    @Internal
    public synchronized boolean isEmpty()
    {
        return listeners.isEmpty();
    }

    // Object-variants of the callbacks:
    @Internal
    public synchronized Object onEventO(final Object object, final Object object1)
    {
        Object retval = null;
        Iterator iterator;
        try {
            for (iterator = listeners.iterator(); iterator.hasNext();) {
                final Listener listener = (Listener)iterator.next();
                // The UI check must come first: UICallbackO extends CallbackO, so testing
                // CallbackO first would run UI listeners inline.
                if ((listener instanceof UICallbackO)) {
                    UIDispatcher.post(new Runnable() {
                        // Runs later on the UI side, after onEventO has returned, so its result
                        // never reaches retval.
                        public void run() {
                            EventHandler.dispatchCallbackO(EventHandler.this, (CallbackO)listener, object, object1);
                        }
                    });
                } else if((listener instanceof CallbackO)){
                    // The last non-null result wins: if listeners return "a", null and "b", the
                    // method returns "b".
                    Object tmp = invokeCallbackO((CallbackO) listener, object, object1);
                    if(tmp != null) {
                        retval = tmp;
                    }
                }
            }
        } catch(Exception e) {
            // The catch surrounds the whole loop, so an exception from one listener skips the
            // remaining listeners and returns what was collected so far.
            e.printStackTrace();
        }
        return retval;
    }

    @Internal
    public synchronized Object onEventO(final Object object, final Object object1, final Object object2)
    {
        Object retval = null;
        Iterator iterator;
        try {
            for (iterator = listeners.iterator(); iterator.hasNext();) {
                final Listener listener = (Listener)iterator.next();
                if ((listener instanceof UICallbackO2)) {
                    UIDispatcher.post(new Runnable() {
                        public void run() {
                            EventHandler.dispatchCallbackO2(EventHandler.this, (CallbackO2)listener, object, object1, object2);
                        }
                    });
                } else if ((listener instanceof CallbackO2)) {
                    Object tmp = invokeCallbackO2((CallbackO2) listener, object, object1, object2);
                    if(tmp != null) {
                        retval = tmp;
                    }
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return retval;
    }

    @Internal
    public synchronized boolean onEvent(final Object object, final Object object1)
    {
        boolean handled = false;
        Iterator iterator;
        try {
            for (iterator = listeners.iterator(); iterator.hasNext();) {
                final Listener listener = (Listener)iterator.next();

                // Same ordering reason as above: UICallback extends Callback.
                if ((listener instanceof UICallback)) {
                    UIDispatcher.post(new Runnable() {
                        public void run() {
                            EventHandler.dispatchCallback(EventHandler.this, (Callback)listener, object, object1);
                        }
                    });
                } else if ((listener instanceof Callback)) {
                    // There is no short-circuit; every inline listener is still called after one
                    // returns true.
                    if(invokeCallback((Callback)listener, object, object1)) {
                        handled = true;
                    }
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return handled;
    }

    @Internal
    public synchronized boolean onEvent(final Object sender, final Object data1, final Object data2) {
        boolean handled = false;
        Iterator iterator;
        try {
            for (iterator = listeners.iterator(); iterator.hasNext();) {
                final Listener listener = (Listener) iterator.next();

                if ((listener instanceof UICallback2)) {
                    UIDispatcher.post(new Runnable() {
                        public void run() {
                            EventHandler.dispatchCallback2( EventHandler.this, (Callback2) listener, sender, data1, data2);
                        }
                    });
                } else if ((listener instanceof Callback2)) {
                    if(invokeCallback2((Callback2)listener, sender, data1, data2)){
                        handled = true;
                    }
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return handled;
    }

    @Internal
    public synchronized void removeListener(Listener listener) {
        if(listener != null) {
            // Removal uses equals, and removing a listener that is not registered changes nothing.
            listeners.remove(listener);
        }
    }
};
