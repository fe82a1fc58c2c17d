/*
 * Drawer content that hosts a PlaceDetailsView. It finds that view after inflation, forwards the
 * progress indicator flag to it, and exposes its scroll view. When the drawer binds scrolling, it
 * wraps that scroll view in a ScrollViewScrollAdapter, so the drawer follows the details'
 * scrolling.
 */
package com.here.placedetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.here.components.placedetails.R;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerContentView;
import com.here.components.widget.ObservableScrollView;
import com.here.components.widget.ScrollViewScrollAdapter;
import com.here.utils.Preconditions;

/**
 * {@link HereDrawerContentView} responsible for displaying place details card.
 */
public class PlaceDetailsDrawerContentView extends HereDrawerContentView {

    /**
     * Null until onFinishInflate, so the progress, scroll and binding methods need inflation to
     * have finished.
     */
    public PlaceDetailsView detailsView;

    public PlaceDetailsDrawerContentView(Context context) {
        this(context, null);
    }

    public PlaceDetailsDrawerContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaceDetailsDrawerContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void attachDrawer(@NonNull HereDrawer drawer) {
        super.attachDrawer(drawer);
    }

    public View findChildViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // The cast requires the placeDetailsView id in the layout to be a PlaceDetailsView.
        detailsView = (PlaceDetailsView) findChildViewById(R.id.placeDetailsView);
    }

    public void setProgressIndicatorViewVisible(boolean inProgress) {
        detailsView.setProgressIndicatorViewVisible(inProgress);
    }

    @Override
    public void bindScrollView(@NonNull HereDrawer drawer) {
        super.bindScrollView(drawer);
        ObservableScrollView scrollView = detailsView.getScrollView();
        // The default binding from super runs first; a non-null scroll view is then checked before
        // the adapter is replaced with one for that view.
        Preconditions.checkNotNull(scrollView);
        setScrollAdapter(new ScrollViewScrollAdapter(scrollView));
    }

    public ObservableScrollView getScrollView() {
        return detailsView.getScrollView();
    }
}
