/*
 * Shows the number of places in a collection, a publish button and a hint for empty collections,
 * and hides itself until a model is set. setViewMode and updateAll each store their input and then
 * rerun decorateView. decorateView derives every visibility from the stored model and mode, so the
 * two calls can come in any order.
 */
package com.here.collections.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.here.collections.models.CollectionModel;
import com.here.collections.utils.ViewMode;
import com.here.components.collections.R;
import com.here.components.widget.HereTextView;

/**
 * Displays the number of collection items, publish button and share button on top of the
 * collected places list.
 */
public class CollectedPlacesListSubHeaderView extends RelativeLayout {

    public final HereTextView m_numItemsLabel;
    public final TextView m_publishButton;
    public final TextView m_shareButton;
    public final TextView m_emptyViewHintLabel;
    public ViewMode m_viewMode = ViewMode.NORMAL;
    public CollectionModel m_collectionModel;

    public CollectedPlacesListSubHeaderView(final Context context) {
        this(context, null /* attrs */);
    }

    public CollectedPlacesListSubHeaderView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0 /* defStyleAttr */);
    }

    public CollectedPlacesListSubHeaderView(
            final Context context,
            final AttributeSet attrs,
            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.collected_places_list_sub_header, this);

        m_numItemsLabel = findViewById(R.id.num_items_label);
        m_publishButton = findViewById(R.id.publish_collection_button);
        m_shareButton = findViewById(R.id.share_collection_button);
        m_emptyViewHintLabel = findViewById(R.id.empty_view_hint_label);

        // The model is still null here, so this leaves the whole view GONE.
        setViewMode(ViewMode.NORMAL);
    }

    private void decorateView() {
        // With no model the entire sub-header stays hidden.
        if (m_collectionModel == null) {
            setVisibility(GONE);
            return;
        }

        m_publishButton.setVisibility(VISIBLE);

        final int numCollectedPlaces = m_collectionModel.getPlaceCount();
        final boolean collectionIsEmpty = numCollectedPlaces == 0;
        final boolean editModeActive = isEditModeActive();
        // For example, 0 places in normal mode hides the count and shows the hint; 0 places in
        // edit mode hides both; 5 places shows "5" and hides the hint.
        final boolean showNotEditModeHint = collectionIsEmpty && !editModeActive;

        m_numItemsLabel.setText(String.valueOf(numCollectedPlaces));
        m_numItemsLabel.setVisibility(collectionIsEmpty ? GONE : VISIBLE);
        m_emptyViewHintLabel.setVisibility(showNotEditModeHint ? VISIBLE : GONE);

        setVisibility(VISIBLE);
    }

    private boolean isEditModeActive() {
        return m_viewMode == ViewMode.EDIT;
    }

    /**
     * The effect lasts only until the next setViewMode or updateAll, because decorateView resets
     * this label's visibility.
     */
    public void hideNumItemsLabel() {
        m_numItemsLabel.setVisibility(GONE);
    }

    /**
     * See {@link TextView#setOnClickListener(View.OnClickListener)}.
     */
    public void setPublishButtonOnClickListener(OnClickListener listener) {
        // Guarded because the fields come straight from findViewById with no null check.
        if (m_publishButton != null) {
            m_publishButton.setOnClickListener(listener);
        }
    }

    /**
     * See {@link TextView#setOnClickListener(View.OnClickListener)}.
     */
    public void setShareButtonOnClickListener(OnClickListener listener) {
        if (m_shareButton != null) {
            m_shareButton.setOnClickListener(listener);
        }
    }

    public void setViewMode(ViewMode viewMode) {
        m_viewMode = viewMode;
        decorateView();
    }

    public void updateAll(@NonNull final CollectionModel collectionModel) {
        m_collectionModel = collectionModel;
        decorateView();
    }

}
