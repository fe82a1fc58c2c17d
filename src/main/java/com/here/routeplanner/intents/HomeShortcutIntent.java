package com.here.routeplanner.intents;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.here.components.routeplanner.R;
import com.here.routeplanner.utils.HomeShortcutUtils;

/**
 * Broadcast to the launcher that installs or removes the home address shortcut (the launcher's
 * INSTALL_SHORTCUT and UNINSTALL_SHORTCUT actions). The shortcut opens the activity registered
 * for "com.here.intent.action.HOME_SHORTCUT" ({@link HomeShortcutUtils#createShortcutIntent}).
 */
public class HomeShortcutIntent extends Intent {

    public HomeShortcutIntent(@NonNull Context context, @NonNull String action) {
        super(action);
        putExtra(Intent.EXTRA_SHORTCUT_INTENT, HomeShortcutUtils.createShortcutIntent(context));
        putExtra(Intent.EXTRA_SHORTCUT_NAME,
                context.getString(R.string.experience_home_homescreen_launcher));
        putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(context, R.mipmap.home_launcher_icon));
    }

    @NonNull
    public static HomeShortcutIntent newInstallationIntent(@NonNull Context context) {
        return new HomeShortcutIntent(context, "com.android.launcher.action.INSTALL_SHORTCUT");
    }

    @NonNull
    public static HomeShortcutIntent newUninstallationIntent(@NonNull Context context) {
        return new HomeShortcutIntent(context, "com.android.launcher.action.UNINSTALL_SHORTCUT");
    }
}
