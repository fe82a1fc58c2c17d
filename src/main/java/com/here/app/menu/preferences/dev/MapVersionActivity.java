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
import com.here.components.widget.TopBarView;

import client.maps.app.menu.preferences.versions.MapVersionAdapter;
import client.maps.app.menu.preferences.versions.MapVersionViewModel;
import client.maps.app.menu.preferences.versions.MapVersionViewModelFactory;
import client.maps.app.menu.preferences.versions.MapVersionsConsumer;
import client.maps.app.menu.preferences.versions.MapVersionsMapper;
import client.maps.app.menu.preferences.versions.MapVersionsRequest;
import client.maps.app.menu.preferences.versions.MapVersionsTransformer;
import client.maps.app.menu.preferences.versions.UpdateCheckResultFilter;
import client.maps.app.resources.ViewIds;
import client.maps.components.mapdata.MapUpdateCheckListener;

import h.b.o.a;
import h.b.t.b;

import unnamed.ButtonListener;

import java.util.HashMap;

/**
 * Developer activity listing the available map versions.
 */
public final class MapVersionActivity extends AppCompatActivity {

    public MapVersionViewModel viewModel;
    public a disposables = new a();
    /**
     * Created on first lookup in findCachedView.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_versions_view);

        // Until this runs, getViewModel returns null.
        viewModel = MapVersionViewModelFactory.INSTANCE.create(this);

        e.a.b.b.g.h_2.a(
                (TopBarView) findCachedView(ViewIds.topBar),
                this);

        ((RecyclerView) findCachedView(ViewIds.list)).setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        );
        ((RecyclerView) findCachedView(ViewIds.list)).setAdapter(new MapVersionAdapter(this));

        ((Button) findCachedView(ViewIds.okButton))
                .setOnClickListener(new ButtonListener(0, this));
        ((Button) findCachedView(ViewIds.cancelButton))
                .setOnClickListener(new ButtonListener(1, this));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the spinner and disables both buttons until results arrive.
        setLoading(true);

        a disposables = this.disposables;
        h.b.u.a subject = new h.b.u.a<>();
        MapLoader loader = MapLoader.getInstance();
        // The listener is attached before the check starts, so its result cannot be missed.
        loader.addListener(new MapUpdateCheckListener(subject));
        loader.checkForMapDataUpdate();
        // The subscription is kept in disposables, which onPause disposes.
        disposables.c(
                subject.b(UpdateCheckResultFilter.INSTANCE)
                        .a(new MapVersionsRequest(this))
                        .a(MapVersionsMapper.INSTANCE)
                        .b(MapVersionsTransformer.INSTANCE)
                        .b(b.a())
                        .a(h.b.n.a.a.a())
                        .b(new MapVersionsConsumer(this)));
    }

    /**
     * Static accessor so collaborators holding only the activity can read its view model.
     */
    public static final MapVersionViewModel getViewModel(MapVersionActivity activity) {
        return activity.viewModel;
    }

    public static final void setLoading(MapVersionActivity activity, boolean isLoading) {
        activity.setLoading(isLoading);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Results are stopped before the loading state is cleared.
        disposables.dispose();
        setLoading(false);
    }

    /**
     * true means progress is visible, the list is hidden, and OK and Cancel are disabled. false
     * reverses all three.
     */
    public final void setLoading(boolean isLoading) {
        RecyclerView list = (RecyclerView) this.findCachedView(ViewIds.list);
        list.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        ProgressBar progressBar = (ProgressBar) this.findCachedView(ViewIds.progress);
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        Button okButton = (Button) this.findCachedView(ViewIds.okButton);
        okButton.setEnabled(!isLoading);
        Button cancelButton = (Button) this.findCachedView(ViewIds.cancelButton);
        cancelButton.setEnabled(!isLoading);
    }

    /**
     * The first lookup per id goes through findViewById and later ones come from the map. A null
     * result is stored, but it is looked up again on every call.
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
