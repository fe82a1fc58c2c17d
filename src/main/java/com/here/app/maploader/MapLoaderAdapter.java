/*
 * Feeds a ListView with map catalog entries and delegates each row's construction to
 * DownloadListEntryViewFactory, always with the light color scheme. The entry list is replaced as
 * a whole by setItems, and the connectivity status is read by the factory on each getView.
 * Suggested entries start a slide-in animation every time their row is bound.
 */
package com.here.app.maploader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.app.maps.R;
import com.here.components.packageloader.CatalogEntry;
import com.here.components.packageloader.MapCatalogEntry;
import com.here.components.packageloader.PackageLoader;
import com.here.components.widget.WidgetColorScheme;
import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.Collection;

/**
 * List view adapter for map loader.
 */
public class MapLoaderAdapter extends BaseAdapter {

    /**
     * Animation length in milliseconds, overriding the duration loaded from the animation
     * resource.
     */
    public static final int SUGGESTED_VIEW_ANIMATION_DURATION = 1250;

    @NonNull
    public final Context m_context;
    /**
     * Backing list for the adapter; positions index straight into it and getItemId returns the
     * position itself.
     */
    public final ArrayList<MapCatalogEntry> m_entries = new ArrayList<>();
    public final DownloadListEntryViewFactory m_viewFactory = new DownloadListEntryViewFactory();

    @Nullable
    public PackageLoader.ConnectivityStatus m_connectivityStatus;


    public MapLoaderAdapter(@NonNull Context context) {
        m_context = context;
    }

    @Override
    public int getCount() {
        return m_entries.size();
    }

    @Override
    public MapCatalogEntry getItem(int position) {
        return m_entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CatalogEntry entry = Preconditions.checkNotNull(m_entries.get(position));

        // The same factory instance serves every row, so its layout fields reflect whichever row
        // was bound last.
        View view = m_viewFactory.getView
                (entry, convertView, parent, m_context,
                        WidgetColorScheme.LIGHT,
                        m_connectivityStatus);
        checkAndStartAnimation(entry, view, m_context);

        return view;
    }

    /**
     * Copies the given entries into the adapter's own list and then notifies the ListView so every
     * row is rebound.
     */
    public void setItems(@NonNull Collection<MapCatalogEntry> mapCatalogEntryList) {
        m_entries.clear();
        m_entries.addAll(mapCatalogEntryList);

        notifyDataSetChanged();
    }

    /**
     * Does not call notifyDataSetChanged, so the new status shows only when rows are next bound.
     */
    public void setConnectivityStatus(PackageLoader.ConnectivityStatus status) {
        m_connectivityStatus = status;
    }

    private void checkAndStartAnimation(@NonNull CatalogEntry entry, @NonNull View view,
                                        @NonNull Context context) {
        if (entry.isSuggested()) {
            Animation animation = createSlidingAnimation(context);
            view.startAnimation(animation);
        }
    }

    @NonNull
    private Animation createSlidingAnimation(@NonNull Context context) {
        // The loaded resource is set to SUGGESTED_VIEW_ANIMATION_DURATION and a decelerating
        // interpolator before it is returned.
        Animation mlSlideInAnim = AnimationUtils.loadAnimation(context,
                R.anim.layout_slide_in_from_top);
        mlSlideInAnim.setDuration(SUGGESTED_VIEW_ANIMATION_DURATION);
        mlSlideInAnim.setInterpolator(context, android.R.anim.decelerate_interpolator);
        return mlSlideInAnim;
    }
}
