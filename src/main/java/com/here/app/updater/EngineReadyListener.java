package com.here.app.updater;

import android.util.Log;

import androidx.annotation.NonNull;

import core.lib.components.platform.EngineInitializer;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the receiver's tasks that waited for the engine once its start has ended, and stops
 * listening. After a failed start the tasks are dropped: nothing can be downloaded without the
 * engine.
 */
final class EngineReadyListener implements EngineInitializer.Listener {

    @NonNull
    private final PlacesIconUpdateReceiver m_receiver;

    EngineReadyListener(@NonNull PlacesIconUpdateReceiver receiver) {
        m_receiver = receiver;
    }

    @Override
    public void onInitializationComplete(EngineInitializer.Status status) {
        final List<Runnable> tasks;
        synchronized (m_receiver) {
            m_receiver.engine.removeListener(this);
            tasks = new ArrayList<>(m_receiver.pendingTasks);
            m_receiver.pendingTasks.clear();
        }
        if (status != EngineInitializer.Status.INITIALIZED) {
            Log.w(PlacesIconUpdateReceiver.TAG, "engine start " + status + ": dropping " + tasks.size() + " tasks");
            return;
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
