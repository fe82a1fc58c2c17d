package com.here.mapcanvas.location;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.here.components.positioning.PositioningManagerAdapter;

/**
 * A location accessor for the default Android location dialog.
 */
public class DefaultLocationSettingsRequester implements LocationSettingsRequester {

    /**
     * Argument key read by DefaultLocationSettingsFragment.onCreate. It is true only for
     * RequestType.FTU.
     */
    public static final String KEY_IS_FTU = "IS_FTU";

    /**
     * Appended to the activity's simple class name, e.g.
     * "MainActivity.DefaultLocationSettingsRequester.offlineFragment".
     */
    public static final String OFFLINE_FRAGMENT_TAG_POSTFIX =
            "." + DefaultLocationSettingsRequester.class.getSimpleName() + ".offlineFragment";

    /**
     * Shows a default Android dialog that the user can enter the location settings.
     * <p>
     * The fragment is registered under a tag derived from the activity's class name so there
     * can be only one dialog for the given activity.
     */
    @Override
    public void requestAccess(
            @NonNull final FragmentActivity activity,
            @NonNull final LocationSettingsRequestDataStore.RequestType requestType,
            @Nullable final LocationSettingsResultListener locationSettingsResultListener) {

        // Either provider being enabled counts as success. No fragment or dialog is created then.
        if (PositioningManagerAdapter.isGpsAvailable(activity)
                || PositioningManagerAdapter.isNetworkAvailable(activity)) {
            if (locationSettingsResultListener != null) {
                locationSettingsResultListener.onLocationSettingsAccessResult(
                        LocationSettingsAccessResult.SUCCESS);
            }
            return;
        }
        final String tag = activity.getClass().getSimpleName() + OFFLINE_FRAGMENT_TAG_POSTFIX;

        final FragmentManager manager = activity.getSupportFragmentManager();
        if (null != manager.findFragmentByTag(tag)) {
            // dialog is already shown, no need to create it again
            return;
        }
        // The result listener is not handed to the fragment, so this requester reports only the
        // SUCCESS case itself.
        final Bundle arguments = new Bundle();
        arguments.putBoolean(KEY_IS_FTU,
                requestType == LocationSettingsRequestDataStore.RequestType.FTU);
        final Fragment fragment = new DefaultLocationSettingsFragment();
        fragment.setArguments(arguments);
        final FragmentTransaction transaction = manager.beginTransaction();
        // Added without a container, since the fragment only shows its dialog from onCreate.
        transaction.add(fragment, tag);
        transaction.commit();
    }
}
