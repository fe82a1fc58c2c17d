/*
 * Hosts the drawer's views: the header, the place list, the empty placeholder and its button, all
 * looked up by id in onFinishInflate. Every method that uses them expects inflation to have run
 * first. setCollection shows the place count in the header subtitle, swaps between the list and
 * the empty state, and posts showListRunnable to fade the list in when it is hidden. setEmptyState
 * only stores the empty texts and the button flag, and showEmptyView applies that flag.
 * bindScrollView and unbindScrollView attach the header to the drawer and install or remove a
 * scroll adapter around the list.
 */
package com.here.collections.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.collections.models.CollectedPlaceModel;
import com.here.collections.models.CollectionModel;
import com.here.components.collections.R;
import com.here.components.core.BaseActivity;
import com.here.components.widget.AbsListViewScrollAdapter;
import com.here.components.widget.HereButton;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerContentView;
import com.here.components.widget.HerePlaceholderView;

/**
 * Contains views for {@link CollectionDetailsDrawer}.
 */
public class CollectionDetailsDrawerContentView extends HereDrawerContentView {
    /**
     * Decides whether showEmptyView shows the empty-view button; only setEmptyState changes it.
     */
    public boolean buttonVisible = false;
    public HereButton emptyViewButton;
    public HerePlaceholderView emptyView;
    public ListView listView;
    /**
     * Loaded once per instance and reused for every fade-in of the list.
     */
    public final Animation fadeInAnimation;
    public CollectionDetailsDrawerHeaderView headerView;
    /**
     * Non-null only between bindScrollView and unbindScrollView, and only when the layout has a
     * list.
     */
    @Nullable
    public AbsListViewScrollAdapter listScrollAdapter;

    public CollectionDetailsDrawerContentView(Context context) {
        this(context, null);
    }

    public CollectionDetailsDrawerContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollectionDetailsDrawerContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
    }

    public void setEmptyState(int emptyStateTitleId, int emptyStateTextId, int icon, boolean visible) {
        if (this.emptyView != null) {
            this.emptyView.setTitleText(emptyStateTitleId);
            this.emptyView.setSubtitleText(emptyStateTextId);
            this.emptyView.setIcon(icon);
            // Stored here without touching the button; it takes effect on the next showEmptyView.
            // When emptyView is absent, the flag is left unchanged.
            this.buttonVisible = visible;
        }

    }

    public void showEmptyView() {
        if (this.emptyView != null) {
            this.emptyView.setVisibility(View.VISIBLE);
        }
        if (this.emptyViewButton != null) {
            // GONE rather than INVISIBLE, so a hidden button takes no space in the layout.
            this.emptyViewButton.setVisibility(this.buttonVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void bindScrollView(@NonNull HereDrawer drawer) {
        super.bindScrollView(drawer);
        // headerView must exist here. Attaching it installs the header tap that toggles the drawer
        // in and out of fullscreen.
        this.headerView.onAttachedToDrawer(drawer);
        if (this.listView != null) {
            // A new adapter is made for each bind, and unbindScrollView drops it again.
            this.listScrollAdapter = new AbsListViewScrollAdapter(this.listView);
            setScrollAdapter(this.listScrollAdapter);
        }
    }

    public ListView getListView() {
        return this.listView;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.headerView = (CollectionDetailsDrawerHeaderView) findViewById(R.id.collection_details_drawer_header);
        this.listView = (ListView) findViewById(R.id.collected_places_list);
        this.emptyView = (HerePlaceholderView) findViewById(R.id.collected_places_list_empty_view);
        this.emptyViewButton = (HereButton) findViewById(R.id.collected_places_list_empty_view_button);
        if (this.listView != null) {
            // A cache colour hint of 0 is transparent. Together with the scrolling cache turned
            // off, this means the list does not paint opaque cached rows during scrolling.
            this.listView.setCacheColorHint(0);
            this.listView.setScrollingCacheEnabled(false);
            this.listView.setSelector(R.drawable.selector_collected_places_list);
            this.listView.setDrawSelectorOnTop(true);
            // Registers the context menu only at runtime with a BaseActivity host; layout editor
            // previews and other contexts skip it.
            if (!isInEditMode() && getContext() instanceof BaseActivity) {
                ((BaseActivity) getContext()).registerForContextMenu(this.listView);
            }
        }
    }

    @Override
    public void unbindScrollView(@NonNull HereDrawer drawer) {
        // When the base class holds a scroll view id other than -1, the scroll adapter is cleared
        // before the header detaches.
        if (this.scrollViewId != -1) {
            setScrollAdapter(null);
        }
        // headerView must be non-null, as in bindScrollView.
        this.headerView.onDetachedFromDrawer(drawer);
        if (this.listScrollAdapter != null) {
            setScrollAdapter(null);
            this.listScrollAdapter = null;
        }
    }

    public void setEditButtonOnClickListener(View.OnClickListener listener) {
        this.headerView.setToggleEditModeOnClickListener(listener);
    }

    public void setEmptyViewButtonOnClickListener(View.OnClickListener listener) {
        if (this.emptyViewButton != null) {
            this.emptyViewButton.setOnClickListener(listener);
        }
    }

    public void setHeaderSubtitle(String subtitle) {
        this.headerView.setSubtitleText(subtitle);
    }

    public void setListAdapter(ArrayAdapter<CollectedPlaceModel> adapter) {
        if (this.listView != null) {
            this.listView.setAdapter(adapter);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        if (this.listView != null) {
            this.listView.setOnItemClickListener(listener);
        }
    }

    public void setTitle(String title) {
        if (title == null) {
            // The header's setTitleText takes a non-null string, so a null title is shown as
            // empty.
            title = "";
        }
        this.headerView.setTitleText(title);
    }

    public void setCollection(CollectionModel collectionModel) {
        if (this.headerView != null) {
            this.headerView.setModel(collectionModel);
            int count = collectionModel.getPlaceCount();
            // The count becomes the subtitle text, for example 3 gives "3". A count of 0 gives "",
            // which also removes the subtitle icon in the header view.
            String subtitle = count > 0 ? String.valueOf(count) : "";
            this.headerView.setSubtitleText(subtitle);
        }
        // collectionModel must be non-null; it is read here even when there is no header.
        if (collectionModel.getPlaceCount() > 0) {
            if (this.emptyView != null) {
                this.emptyView.setVisibility(View.GONE);
            }
            if (this.emptyViewButton != null) {
                this.emptyViewButton.setVisibility(View.GONE);
            }
        } else {
            // With no places, the placeholder shows, and the button follows buttonVisible.
            showEmptyView();
        }

        if (this.listView != null && this.listView.getVisibility() != View.VISIBLE) {
            // Removing before posting means several setCollection calls before the next frame
            // queue only one fade-in.
            removeCallbacks(this.showListRunnable);
            post(this.showListRunnable);
        }
    }

    /**
     * Shows the list with a fade-in animation.
     */
    public final Runnable showListRunnable = new Runnable() {
        @Override
        public void run() {
            // Checked again because the runnable runs later, on the view's message queue.
            if (CollectionDetailsDrawerContentView.this.listView != null) {
                // The animation starts before the view becomes visible, so the list's first drawn
                // frame is already part of the fade-in.
                CollectionDetailsDrawerContentView.this.listView.startAnimation(fadeInAnimation);
                CollectionDetailsDrawerContentView.this.listView.setVisibility(View.VISIBLE);
            }
        }
    };
}
