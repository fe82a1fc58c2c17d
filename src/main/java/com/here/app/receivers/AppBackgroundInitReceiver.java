package com.here.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.here.app.ftu.activities.FtuStateController;
import com.here.components.core.AppInitManager;
import com.here.components.core.HereIntent;
import com.here.components.permissions.PermissionsHelper;

/**
 * A {@link BroadcastReceiver} that launches a silent initialization of the application without
 * starting any activities
 * <p>
 * If it's not possible to initialize the application silently, an initialization activity is
 * started instead.
 */
public class AppBackgroundInitReceiver extends BroadcastReceiver {
    /**
     * The receiver only reacts to broadcasts matching this filter, so register it with this
     * filter.
     */
    public static IntentFilter getIntentFilter() {
        return new IntentFilter("com.here.intent.action.INIT_BACKGROUND");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Repeated broadcasts after initialization are no-ops.
        if (AppInitManager.getInstance().isInitialized()) {
            return;
        }

        if (FtuStateController.isFtuNeeded() ||
                !PermissionsHelper.areMandatoryPermissionsGranted(context)) {
            // start initialization activity if we can't perform initialization now
            Intent initIntent = AppInitManager.createInitIntent(null, null);
            // Resolve an explicit component only when the init intent does not already name one.
            if (initIntent.getComponent() == null) {
                initIntent.setComponent(HereIntent.getComponentName(
                        initIntent.getAction(), context));
            }
            // NEW_TASK is required to start an activity from a receiver context; SINGLE_TOP keeps
            // a second copy off the top of the stack.
            initIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(initIntent);
        } else {
            // otherwise (FTU not needed, required permissions granted) perform non-interactive
            // initialization
            AppInitManager.getInstance().initApplication(context);
        }
    }
}
