package com.here.routeplanner.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.here.components.core.HereIntent;
import com.here.components.routeplanner.R;
import com.here.components.utils.OSVersionUtil;
import com.here.utils.Preconditions;

import java.util.Collections;
import java.util.List;

/**
 * Helper class to create and delete home address shortcut
 */
public class HomeShortcutUtils {

    /**
     * Must hold the same id as HOME_ADDRESS_SHORTCUT_ID, so that enable, disable and remove act on
     * the shortcut built in createShortcutInfo.
     */
    public static final List<String> SHORTCUT_ID_LIST = Collections.singletonList("home_address");

    public static final String HOME_ADDRESS_SHORTCUT_ID = "home_address";

    /**
     * Launches the ShortcutManager to create the pinned shortcut on home screen.
     * Dialog is shown in case shortcut is not supported.
     *
     * @param activity parent activity
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void addHomeAddressShortcutToHomeScreen(Activity activity) {
        // requestPinShortcut needs Android O, so this fails fast instead of calling it on older
        // versions.
        if (!isShortcutManagerAvailable()) {
            throw new IllegalStateException("Available from API level 26 (Android O)");
        }

        ShortcutManager mgr = activity.getSystemService(ShortcutManager.class);

        if (!mgr.isRequestPinShortcutSupported()) {
            showPinShortcutNotSupportedDialog(activity);
        } else {
            // requestPinShortcut throws IllegalArgumentException when a shortcut with this id
            // exists but is disabled, for example after removeHomeAddressShortcutFromHomeScreen.
            // The fallback only re-enables the id and does not repeat the pin request.
            try {
                // request to pin shortcut
                mgr.requestPinShortcut(createShortcutInfo(activity), null);
            } catch (IllegalArgumentException e) {
                mgr.enableShortcuts(SHORTCUT_ID_LIST);
            }
        }
    }

    /**
     * Creates home address shortcut item
     *
     * @param activity parent activity
     * @return dynamic shortcut info
     */
    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    public static ShortcutInfo createShortcutInfo(Activity activity) {
        String shortcutLabel =
                activity.getString(R.string.experience_home_homescreen_launcher);

        return new ShortcutInfo.Builder(activity, HOME_ADDRESS_SHORTCUT_ID)
                .setShortLabel(shortcutLabel)
                .setLongLabel(shortcutLabel)
                .setIcon(Icon.createWithResource(activity, R.mipmap.home_launcher_icon))
                .setIntent(createShortcutIntent(activity))
                .build();
    }

    /**
     * The intent that the home address shortcut opens.
     */
    public static Intent createShortcutIntent(Context context) {
        // The action must match the one registered with HereIntent. checkNotNull throws if no
        // activity is registered for it.
        return new Intent()
                .setAction("com.here.intent.action.HOME_SHORTCUT")
                .addCategory(Intent.CATEGORY_DEFAULT)
                .setComponent(new ComponentName(context,
                        Preconditions.checkNotNull(HereIntent.getActivityClassForAction(
                                "com.here.intent.action.HOME_SHORTCUT"))));
    }

    /**
     * Deletes home address shortcut from the home screen
     *
     * @param activity parent activity
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void removeHomeAddressShortcutFromHomeScreen(Activity activity) {
        // Uses the same Android O check as adding, whatever the message says.
        if (!isShortcutManagerAvailable()) {
            throw new IllegalStateException("Available from API level 25 (Android N)");
        }

        ShortcutManager mgr = activity.getSystemService(ShortcutManager.class);

        // Disabling makes already pinned copies unusable. Removing only drops the dynamic entry
        // that the dialog may have added.
        mgr.disableShortcuts(SHORTCUT_ID_LIST);
        mgr.removeDynamicShortcuts(SHORTCUT_ID_LIST);
    }

    /**
     * Is shortcutManager available on this OS version
     *
     * @return True if shortcutManager should be available on this OS version
     */
    public static boolean isShortcutManagerAvailable() {
        // The threshold is O even though createShortcutInfo only needs N_MR1.
        return OSVersionUtil.isAtLeastAndroidO();
    }

    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    public static void showPinShortcutNotSupportedDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rp_home_shortcut_unavailable_dialog_title)
                .setMessage(R.string.rp_home_shortcut_unavailable_dialog_message)
                .setNegativeButton(R.string.comp_cancel, null)
                .setPositiveButton(R.string.comp_YES, (dialog, which) -> {
                    ShortcutManager mgr = activity.getSystemService(ShortcutManager.class);
                    // Fallback when pinning is unsupported: the shortcut is added as a dynamic
                    // shortcut instead of being pinned.
                    mgr.addDynamicShortcuts(Collections.singletonList(createShortcutInfo(activity)));
                })
                .create()
                .show();
    }
}
