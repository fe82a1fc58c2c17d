package com.nokia.maps;

import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WeakReferenceListenerList<T> {
    /**
     * Keyed by the listener's hashCode, so adding the same listener again replaces its entry
     * instead of duplicating it.
     */
    private SparseArray<WeakReference<T>> listeners = new SparseArray<>();

    /**
     * Add a weak referenced listener to the list.
     * */

    public final void addListener(WeakReference<T> listener)
    {
        // Both the reference and its referent must be non-null at the time they are added.
        Preconditions.checkNotNull(listener, "Cannot add null WeakReference");
        T listenerObject = listener.get();
        Preconditions.checkNotNull(listenerObject, "Cannot add WeakReference with null listener");

        synchronized (listeners)
        {
            listeners.put(listenerObject.hashCode(), listener);
        }
    }

    /**
     * Remove a listener from the list.
     * */
    public final void removeListener (T listener)
    {
        if (listener != null)
        {
            synchronized (listeners)
            {
                // Removal is by hashCode; removing a listener that is not in the list changes
                // nothing.
                listeners.remove(listener.hashCode());
            }
        }
    }

    public  interface MethodRunner<T>
    {
        void invoke(T listener);
    }

    /**
     * Loops through the list of listeners and call their implementation.
     * Please note, at least one reference to these listeners has to be held,
     * or they will be invalidated.
     *
     * @param methodRunner the method which has to be executed for each listener
     * */
    public final void forEachListener(MethodRunner<T> methodRunner)
    {
        // Snapshot taken under the lock, with callbacks run outside it, so listeners may add or
        // remove listeners from inside a callback. Listeners added meanwhile are not called in
        // this pass.
        ArrayList<WeakReference<T>> args = new ArrayList<WeakReference<T>>();
        ArrayList<Integer> removeKeys = new ArrayList<>();

        synchronized (listeners)
        {
            //clean up listener list and create a temporary list
            // for methodRunner to not block adding/removing of listeners
            //to this instance
            for (int i = 0; i < listeners.size(); i++)
            {
                WeakReference<T> listener = listeners.valueAt(i);
                T listenerInstance = listener != null ? listener.get() : null;

                if (listenerInstance != null)
                    args.add(listener);
                else
                    removeKeys.add(listeners.keyAt(i));

            }

            // Cleared entries are removed after the scan so indices do not shift during the loop.
            for (Integer key : removeKeys)
                listeners.remove(key);
        }

        for (WeakReference<T> listenerRef : args)
        {
            // Checked again because the referent may be collected between the snapshot and the
            // call.
            T listener = listenerRef.get();
            if (listener != null)
                methodRunner.invoke(listener);
        }
    }

    public final void forEachListenerAsync(final MethodRunner<T> runner,
                                           final Runnable onDone) {

        // onDone runs in the same posted task, after every listener has been invoked.
        UIDispatcher.post(new Runnable() {
            @Override
            public void run() {
                forEachListener(runner);
                if(onDone != null)
                    onDone.run();
            }
        });
    }

    /**
     * Also counts cleared references, which are pruned only in forEachListener.
     */
    final int size() {
        return listeners.size();
    }

    final boolean isEmpty() {
        return listeners.size() == 0;
    }
}
