/*
 * Hosts a MapDownloadFragment in the layout's container and handles the fragment's two outcomes.
 * Closing finishes this activity, while choosing to download starts MapLoaderActivity in a new
 * task and then finishes this one. On recreation it reuses the fragment the fragment manager
 * restored under its tag rather than building a new one.
 */
package com.here.app.ftu.activities;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.here.app.maploader.MapLoaderActivity;
import com.here.app.maps.R;
import com.here.components.core.BaseActivity;

public class FtuMapDownloadActivity extends BaseActivity {

    private static final String TAG = FtuMapDownloadActivity.class.getSimpleName();
    private static final String FRAGMENT_TAG = MapDownloadFragment.class.getSimpleName();
    private MapDownloadFragment fragment;

    private MapDownloadFragment.MapDownloadListener fragmentListener
            = new MapDownloadFragment.MapDownloadListener() {
        @Override
        public void onClose() {
            FtuMapDownloadActivity.this.finish();
        }

        @Override
        public void onDownloadMaps() {
            Intent intent = new Intent(FtuMapDownloadActivity.this, MapLoaderActivity.class);
            // The flag launches the map loader as a new task, so it does not depend on this
            // activity, which finishes right after.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            FtuMapDownloadActivity.this.startActivity(intent);
            FtuMapDownloadActivity.this.finish();
        }
    };

    private void addFragment() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        // Skipped when a fragment with this tag is already attached, such as one restored after
        // recreation, so a second copy is never added.
        if (fragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.relativeLayoutContainer, fragment, FRAGMENT_TAG);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void doOnCreate(Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);
        setContentView(R.layout.ftu_map_download_activity);

        final Fragment existingFragment =
                getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (existingFragment != null){
            fragment = (MapDownloadFragment) existingFragment;
        }
        else {
            fragment = new MapDownloadFragment();
        }
        // Done for both new and restored fragments, so either one reports back to this activity
        // instance's listener.
        fragment.setListener(fragmentListener);
        addFragment();
    }
}
