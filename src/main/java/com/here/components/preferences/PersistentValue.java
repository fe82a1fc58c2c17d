package com.here.components.preferences;

import android.util.Log;

import androidx.annotation.NonNull;

import com.here.components.concurrent.BackgroundRunnableExecutor;
import com.here.components.core.AppInitManager;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * A helper base class to implement type-safe preference values.
 * Derived classes hold a single preference value that can be read and written
 * programmatically at runtime. The backend for reading and writing is {@link ValueStore}.
 *
 * Note: {@link PersistentValue} uses weak references to keep track of listeners. Therefore,
 * listeners must be kept alive to keep them active.
 *
 * @param <E> Value type.
 */
public abstract class PersistentValue<E> {
    /**
     * Writes and listener changes are synchronized on this object. Loads and plain reads of
     * m_value are not.
     */
    public static final String LOG_TAG = "PersistentValue";
    public final String m_key;
    public final String m_fileName;
    public final ValueStore m_store;
    public final E m_defaultValue;
    public volatile E m_value;
    public boolean m_concreteValueLoaded;
    public final List<WeakReference<PersistentValueChangeListener<E>>> m_listeners =
            new LinkedList<>();
    public boolean m_isListenerRunning = false;
    /**
     * -1 means "not computed yet". A key and file name that really hash to -1 are simply rehashed
     * on every call.
     */
    public int m_hashCode = -1;

    /**
     * RESET_LOCAL_VALUE changes only the in-memory value. It neither writes to the store nor
     * notifies listeners.
     */
    enum ResetMode { SAVE_TO_VALUE_STORE, RESET_LOCAL_VALUE }
    /**
     * This is the implementation volume of this class and needs to implement reading
     * saved data from this preferences object
     *
     * @param prefs The persistent value store to load from. Its contents have a reference of
     *              {@link PersistentValue#m_key}.
     * @return true if the attempt to load the concrete value should be marked
     * successful so that future reads of this object won't attempt again.
     * Returns false if future read attempts should retry loading the value;
     * i.e. returns false if the data is not yet available for example.
     */
    public abstract boolean loadConcreteValue(ValueReader prefs);

    /**
     * This is the implementation volume of this class and needs to implement saving
     * data to this preferences object
     *
     * @param prefs The persistent value store to write into.
     *              Its contents will have a reference of {@link PersistentValue#m_key}.
     */
    public abstract void saveConcreteValue(ValueWriter prefs);

    public PersistentValue(final String key, final String fileName,
                           final E defaultValue, ValueStore store) {
        m_key = key;
        m_fileName = fileName;
        m_defaultValue = defaultValue;
        m_store = store;
        // This runs loadConcreteValue before the subclass constructor body. Subclass fields are
        // therefore still unset there.
        load();
    }

    /**
     * Tell whether the value store contains this persistent value
     *
     * @return true if the store contains this value. Otherwise false
     */
    public boolean isContained() {
        return m_store.getReader().contains(m_key);
    }

    /**
     * Loads the persistent value.
     */
    public final void load() {
        if (!m_concreteValueLoaded) {
            // A false result leaves the flag clear, so the next get retries the read.
            m_concreteValueLoaded = loadConcreteValue(m_store.getReader());
        }
    }

    /**
     *
     * @param listener PersistentValueChangeListener, which shall be invoked when the
     *                 preference value is changed
     */
    public synchronized void addListener(PersistentValueChangeListener<E> listener) {
        // Remove garbage collected refs...
        Iterator<WeakReference<PersistentValueChangeListener<E>>> iter = m_listeners.iterator();
        // Cleared references are pruned during the scan. The listener is compared by identity, so
        // adding it twice registers it once.
        while (iter.hasNext()) {
            PersistentValueChangeListener<E> l = iter.next().get();
            if (l == null) {
                iter.remove();
            } else if (l == listener) {
                return; // already registered
            }
        }

        m_listeners.add(new WeakReference<>(listener));
    }


    /**
     *
     * @param listener PersistentValueChangeListener, which shall no longer be invoked when the
     *                 preference value is changed.
     */
    public synchronized void removeListener(PersistentValueChangeListener<E> listener) {
        // Remove garbage collected refs...
        Iterator<WeakReference<PersistentValueChangeListener<E>>> iter = m_listeners.iterator();
        while (iter.hasNext()) {
            PersistentValueChangeListener<E> l = iter.next().get();
            // Dead references are removed here too, not only the given listener.
            if (l == null || l == listener) {
                iter.remove();
            }
        }
    }

    public synchronized void removeListeners() {
        m_listeners.clear();
    }

    private void notifyPreferenceChange() {
        // Marks the value loaded so that a pending retry load cannot overwrite the value just set.
        m_concreteValueLoaded = true;
        // Reentry is only logged. The nested save still notifies every listener.
        if (m_isListenerRunning) {
            Log.w(LOG_TAG, "Preference listener recursion (last value was " + m_value + ")!");
        }
        // Listeners run on the saving thread while this object's lock is held.
        for (WeakReference<PersistentValueChangeListener<E>> listenerRef
                : new LinkedList<>(m_listeners)) {
            PersistentValueChangeListener<E> listener = listenerRef.get();
            if (listener != null) {
                m_isListenerRunning = true;
                listener.onPreferenceValueChanged(m_value);
                m_isListenerRunning = false;
            }
        }
    }

    public synchronized void save() {
        // The store is written before listeners run, so a listener reading the store sees the new
        // value.
        writeToStore();
        notifyPreferenceChange();
    }

    public synchronized void saveAsync() {
        BackgroundRunnableExecutor.executeInBackground(
                new BackgroundRunnableExecutor.NamedRunnable(LOG_TAG) {
            @Override
            public void doWork() {
                // m_value is read when this runs, not when it is queued. If set is called twice
                // quickly, the later value may be written by both tasks.
                writeToStore();
            }
        });
        // Listeners may be told before the commit has happened.
        notifyPreferenceChange();
    }

    public E getValue() {
        load();
        return m_value;
    }

    private synchronized void writeToStore() {
        ValueWriter prefs = m_store.createWriter();
        prefs.edit();
        saveConcreteValue(prefs);
        prefs.commit();
    }

    public boolean isApplicationInitialized() {
        return AppInitManager.getInstance().isInitialized();
    }

    /**
     * Reset the underlying value to the provided default value
     */
    public void resetToDefault() {
        resetToDefault(ResetMode.SAVE_TO_VALUE_STORE);
    }

    /**
     * Reset the underlying value to the provided default value. The reset mode defines
     * whether the resulting value shall be saved to the value store.
     */
    public void resetToDefault(@NonNull ResetMode resetMode) {
        // Without a save the loaded flag is left as is. If no read has succeeded yet, a later load
        // replaces this with the stored value.
        m_value = m_defaultValue;
        if (resetMode == ResetMode.SAVE_TO_VALUE_STORE) {
            saveAsync();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof PersistentValue == false) {
            return false;
        }

        PersistentValue otherPreferenceValue = (PersistentValue) other;
        // Identity is key plus file name. The value and the store are ignored.
        return otherPreferenceValue.m_key.equals(m_key)
                && otherPreferenceValue.m_fileName.equals(m_fileName);
    }

    @Override
    public int hashCode() {
        if (m_hashCode == -1) {
            // Concatenation can make "a"+"bc" and "ab"+"c" hash alike. equals still tells them
            // apart.
            m_hashCode = (m_key + m_fileName).hashCode();
        }
        return m_hashCode;
    }
}
