/*
 * A developer screen that lists the installed map version and, when an update is offered, the
 * newer one. Each onResume shows a spinner, disables the buttons, attaches a listener to the
 * shared MapLoader and starts an update check. On success the listener fills the adapter and ends
 * loading, and onPause detaches it. OK writes the view model's version into the persistent
 * DevMapVersion value. Views are fetched through a lazily filled id-to-view cache.
 */
package com.here.app.menu.preferences.dev;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.here.android.mpa.odml.MapLoader;
import com.here.app.maps.R;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.packageloader.SimpleMapLoaderListener;
import com.here.components.widget.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Developer activity listing the available map versions.
 */
public final class MapVersionActivity extends AppCompatActivity {

    public MapVersionActivityViewModel viewModel;
    /**
     * Created in onCreate, before onResume registers the listener that fills it.
     */
    private MapVersionsAdapter adapter;
    /**
     * Added in onResume and removed in onPause, so no result reaches a paused screen.
     */
    private final MapLoader.Listener updateCheckListener = new SimpleMapLoaderListener() {
        @Override
        public void onCheckForUpdateComplete(boolean updateAvailable, String currentMapVersion,
                String newMapVersion, MapLoader.ResultCode resultCode) {
            // A failed check lists nothing and keeps the spinner.
            if (resultCode != MapLoader.ResultCode.OPERATION_SUCCESSFUL) {
                return;
            }
            // The installed version first, then the one the update would bring.
            List<String> versions = new ArrayList<>();
            versions.add(currentMapVersion);
            // For example, current "A" with new "A" gives one row even if updateAvailable is true,
            // while current "A" with new "B" gives rows "A" and "B".
            if (updateAvailable && !currentMapVersion.equals(newMapVersion)) {
                versions.add(newMapVersion);
            }
            adapter.updateList(versions);
            // Shows the list and enables both buttons again.
            setLoading(false);
        }
    };
    /**
     * Maps boxed view ids to views; it is created on the first lookup.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_versions_view);

        // Taken from the provider, so the version OK persists comes from this view model.
        viewModel = MapVersionActivityViewModelProvider.Companion.from(this);

        ((TopBarView) findCachedView(R.id.topBar)).setAction(new TopBarView.BackAction() {
            @Override
            public void onClick() {
                finish();
            }
        });

        ((RecyclerView) findCachedView(R.id.list)).setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        );
        adapter = new MapVersionsAdapter(this);
        ((RecyclerView) findCachedView(R.id.list)).setAdapter(adapter);

        // OK keeps the picked version; both buttons close the screen.
        ((Button) findCachedView(R.id.okButton)).setOnClickListener(view -> {
            GeneralPersistentValueGroup.getInstance().DevMapVersion.set(viewModel.getVersion());
            finish();
        });
        ((Button) findCachedView(R.id.cancelButton)).setOnClickListener(view -> finish());

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading starts on every resume because every resume starts a new check.
        setLoading(true);

        MapLoader loader = MapLoader.getInstance();
        loader.addListener(updateCheckListener);
        // The result arrives through updateCheckListener, which was attached on the previous line.
        loader.checkForMapDataUpdate();
    }

    /**
     * Static forwarders that give outside code the activity's view model and its loading switch.
     */
    public static final MapVersionActivityViewModel getViewModel(MapVersionActivity activity) {
        return activity.viewModel;
    }

    public static final void setLoading(MapVersionActivity activity, boolean isLoading) {
        activity.setLoading(isLoading);
    }

    @Override
    public void onPause() {
        super.onPause();
        MapLoader.getInstance().removeListener(updateCheckListener);
        // Clears the spinner because the detached listener can no longer end it; the next onResume
        // turns it back on.
        setLoading(false);
    }

    /**
     * Loading hides the list and shows the progress bar, and disables both buttons; false reverses
     * all four.
     */
    public final void setLoading(boolean isLoading) {
        RecyclerView list = (RecyclerView) this.findCachedView(R.id.list);
        list.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        ProgressBar progressBar = (ProgressBar) this.findCachedView(R.id.progress);
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        Button okButton = (Button) this.findCachedView(R.id.okButton);
        okButton.setEnabled(!isLoading);
        Button cancelButton = (Button) this.findCachedView(R.id.cancelButton);
        cancelButton.setEnabled(!isLoading);
    }

    /**
     * The first call for an id runs findViewById and stores the result, and later calls return the
     * stored view. A null result is stored too, but it reads back as missing, so that id is looked
     * up again each time.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

}
