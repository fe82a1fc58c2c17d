package core.lib.components.checks;

import android.util.Log;

import androidx.annotation.NonNull;

/**
 * Reports faults that the app survives: they are logged as errors, and the caller goes on.
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static void reportError(@NonNull String tag, @NonNull String message) {
        Log.e(tag, message);
    }
}
