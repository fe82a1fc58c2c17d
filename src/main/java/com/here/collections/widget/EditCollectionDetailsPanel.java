/*
 * Panel for editing a collection, using one of two header setups chosen at inflation. Either a
 * drawer header view is found by id, or, if it is absent, a big and a small header row are created
 * and added to the top of the list. Most setters route to whichever setup exists. The view mode
 * drives the header decorations and the delete footer row: the footer is added in EDIT mode and
 * removed in any other mode. setCollection fills the headers and, when the list is hidden, posts
 * showListRunnable to fade it in.
 */
package com.here.collections.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.here.app.maps.R;
import com.here.collections.models.CollectedPlaceModel;
import com.here.collections.models.CollectionModel;
import com.here.collections.utils.ViewMode;
import com.here.utils.Preconditions;

/**
 * Panel for editing the details of a collection.
 */
public class EditCollectionDetailsPanel extends RelativeLayout {
    /**
     * Null when the layout has no header with this id; that puts the panel in list-header mode.
     */
    public CollectionDetailsDrawerHeaderView headerView;

    public ListView listView;
    public Button saveButton;

    // Transition effects
    public final Animation fadeInAnimation;

    // View mode
    public ViewMode viewMode = ViewMode.EDIT;

    // Header rows in the list
    public CollectedPlacesListHeaderView bigHeaderView;
    /**
     * Created in onFinishInflate only when headerView is null, so it is null in drawer-header
     * mode.
     */
    public CollectedPlacesListSubHeaderView smallHeaderView;

    /**
     * Created in the constructor and so never null; it sits in the list as a footer only in EDIT
     * mode.
     */
    public EditCollectedPlacesListFooterView deleteButton;

    public EditCollectionDetailsPanel(Context context) {
        this(context, null, 0);
    }

    public EditCollectionDetailsPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditCollectionDetailsPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.deleteButton = new EditCollectedPlacesListFooterView(getContext());

        this.fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        AnimationUtils.loadAnimation(context, R.anim.slide_down);
    }

    public void refreshTitleBackground() {
        if (this.headerView != null) {
            headerView.updateTitleBackground();
        } else if (this.bigHeaderView != null) {
            this.bigHeaderView.applyViewModeDecorations();
        }
    }

    public void setCount(int count) {
        String subtitle = count > 0 ? String.valueOf(count) : "";
        // Requires headerView; for example a count of 5 gives "5", and 0 gives an empty subtitle.
        this.headerView.setSubtitleText(subtitle);
    }

    /**
     * Render collection header.
     *
     * @param collectionModel model for the collection.
     */
    public void setCollection(@NonNull final CollectionModel collectionModel) {
        if (this.headerView != null) {
            this.headerView.setModel(collectionModel);
            setCount(collectionModel.getPlaceCount());
        } else {
            if (bigHeaderView != null) {
                bigHeaderView.updateAll(collectionModel);
            }
            if (smallHeaderView != null) {
                smallHeaderView.updateAll(collectionModel);
            }
        }

        // listView is set in onFinishInflate and checked there, so this assumes inflation has
        // happened.
        if (this.listView.getVisibility() != View.VISIBLE) {
            removeCallbacks(this.showListRunnable);
            post(this.showListRunnable);
        }
    }

    public void refreshSmallHeader() {
        // Re-renders the small header from the model it already holds; does nothing until
        // updateAll has given it one.
        if (smallHeaderView != null && smallHeaderView.m_collectionModel != null) {
            smallHeaderView.updateAll(smallHeaderView.m_collectionModel);
        }
    }

    public CollectedPlacesListHeaderView getBigHeaderView() {
        return bigHeaderView;
    }

    public ViewMode getViewMode() {
        return viewMode;
    }

    /**
     * Shows the list with a fade-in animation.
     */
    public final Runnable showListRunnable = new Runnable() {
        @Override
        public void run() {
            if (EditCollectionDetailsPanel.this.listView != null) {
                EditCollectionDetailsPanel.this.listView.startAnimation(fadeInAnimation);
                EditCollectionDetailsPanel.this.listView.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.headerView = findViewById(R.id.collection_details_drawer_header);
        View view = findViewById(R.id.edit_collected_places_list);
        Preconditions.checkNotNull(view);
        this.listView = (ListView) view;
        this.saveButton = findViewById(R.id.save_collection_button);
        this.listView.setCacheColorHint(0);
        this.listView.setScrollingCacheEnabled(false);
        // A transparent selector, so tapping a row shows no highlight.
        this.listView.setSelector(android.R.color.transparent);

        // For big header view.
        if (this.headerView == null) {
            this.bigHeaderView = new CollectedPlacesListHeaderView(getContext());
            this.smallHeaderView = new CollectedPlacesListSubHeaderView(getContext());
            // Add for a ListView.
            if (bigHeaderView != null && this.listView.getHeaderViewsCount() == 0) {
                this.listView.addHeaderView(
                        this.bigHeaderView, "HEADER", true);
                this.listView.addHeaderView(
                        this.smallHeaderView, "SUB_HEADER", true);
            }
        }

        // Applies the starting mode, EDIT by default, so the delete footer is attached right after
        // inflation.
        setViewMode(this.viewMode);
    }

    /**
     * For small/default header.
     *
     * @param listener cancel button's click listener.
     */
    public void setCancelButtonOnClickListener(View.OnClickListener listener) {
        if (this.headerView != null) {
            this.headerView.setCancelButtonOnClickListener(listener);
        }
    }

    public void setDeleteButtonOnClickListener(View.OnClickListener listener) {
        if (this.deleteButton != null) {
            this.deleteButton.setButtonOnClickListener(listener);
        }
    }

    /**
     * For big header.
     *
     * @param description text to set for a description.
     */
    public void setDescription(String description) {
        if (this.bigHeaderView != null) {
            this.bigHeaderView.updateCollectionDescription(description);
        }
    }

    /**
     * For big header.
     *
     * @param listener listener to set for the description.
     */
    public void setDescriptionOnClickListener(View.OnClickListener listener) {
        if (this.bigHeaderView != null) {
            this.bigHeaderView.setDescriptionOnClickListener(listener);
        }
    }

    public void setListAdapter(ArrayAdapter<CollectedPlaceModel> adapter) {
        if (this.listView != null) {
            this.listView.setAdapter(adapter);
        }
    }

    public void setSaveButtonOnClickListener(View.OnClickListener listener) {
        if (this.saveButton != null) {
            this.saveButton.setOnClickListener(listener);
        } else if (this.bigHeaderView != null) {
            // With no save button, the big header's edit toggle button takes the save listener.
            this.bigHeaderView.setToggleEditModeOnClickListener(listener);
        }
    }

    public void setShowHeaderDrawerHandle(boolean visible) {
        if (this.headerView != null) {
            this.headerView.setDrawHandle(visible);
        }
    }

    public void setTitle(String title) {
        if (this.headerView != null) {
            // Only the drawer header path turns null into ""; the big header receives the title as
            // given.
            if (title == null) {
                title = "";
            }
            this.headerView.setTitleText(title);
        } else if (this.bigHeaderView != null) {
            this.bigHeaderView.updateCollectionNameLabel(title);
        }
    }

    /**
     * For the small/default header, or the big header if there is none.
     *
     * @param listener listener to set for the title.
     */
    public void setTitleOnClickListener(View.OnClickListener listener) {
        if (this.headerView != null) {
            this.headerView.setTitleOnClickListener(listener);
        } else if (this.bigHeaderView != null) {
            this.bigHeaderView.setTitleOnClickListener(listener);
        }
    }

    public void setViewMode(ViewMode mode) {
        this.viewMode = mode;
        if (this.headerView != null) {
            this.headerView.setViewMode(mode);
        } else {
            if (this.bigHeaderView != null) {
                this.bigHeaderView.setViewMode(mode);
            }

            if (this.smallHeaderView != null) {
                this.smallHeaderView.setViewMode(mode);
            }
        }

        if (this.deleteButton != null) {
            // Any footer counts as the delete button being present.
            boolean exists = listView.getFooterViewsCount() > 0;

            if (mode == ViewMode.EDIT) {
                if (!exists) {
                    // Calling setViewMode(EDIT) twice adds the footer once, and switching out of
                    // EDIT removes it.
                    listView.addFooterView(this.deleteButton, "FOOTER", true);
                }
            } else {
                if (exists) {
                    listView.removeFooterView(this.deleteButton);
                }
            }
        }
    }
}
