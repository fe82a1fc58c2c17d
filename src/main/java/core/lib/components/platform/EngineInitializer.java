package core.lib.components.platform;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.OnEngineInitListener;
import com.here.components.core.AppInitManager;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Starts the map engine and the app's components through the {@link AppInitManager} and tells
 * its listeners how the start ended. Its statuses follow {@link AppInitManager.InitState}.
 */
public class EngineInitializer implements AppInitManager.ApplicationInitListener {

    public enum Status {
        NOT_INITIALIZED, INITIALIZING, INITIALIZED,
        FAILED, FAILED_SHARED_STORAGE, FAILED_BAD_REMOVE_STORAGE
    }

    public interface Listener {
        void onInitializationComplete(Status status);
    }

    /**
     * True while an engine started by this class runs.
     */
    public static boolean engineRunning;

    private static EngineInitializer s_instance;

    /**
     * The map engine's error of the last start, or null before it ends.
     */
    @Nullable
    public OnEngineInitListener.Error error;

    private final Set<Listener> m_listeners = new CopyOnWriteArraySet<>();

    @NonNull
    public static synchronized EngineInitializer getInstance() {
        if (s_instance == null) {
            s_instance = new EngineInitializer();
        }
        return s_instance;
    }

    /**
     * Marks the engine as stopped after a failed start. The manager keeps the app's init graph
     * and its FAILED state, from which the next {@link #initialize} starts anew.
     */
    public static void onInitializationFailed(@NonNull Context context) {
        engineRunning = false;
    }

    @NonNull
    public Status getStatus() {
        return Status.values()[AppInitManager.getInstance().getInitState().ordinal()];
    }

    public boolean isInitialized() {
        return AppInitManager.getInstance().isInitialized();
    }

    public void addListener(@NonNull Listener listener) {
        m_listeners.add(listener);
    }

    public void removeListener(@NonNull Listener listener) {
        m_listeners.remove(listener);
    }

    /**
     * Starts the engine; the listeners hear of the end on the main thread.
     */
    public void initialize(@NonNull Context context) {
        AppInitManager manager = AppInitManager.getInstance();
        manager.addInitListener(this);
        manager.initApplication(context);
    }

    @Override
    public void onApplicationInitializationComplete(AppInitManager.InitState initState) {
        error = AppInitManager.getInstance().getMapFactoryInitError();
        engineRunning = initState == AppInitManager.InitState.INITIALIZED;
        Status status = Status.values()[initState.ordinal()];
        for (Listener listener : m_listeners) {
            listener.onInitializationComplete(status);
        }
    }
}
