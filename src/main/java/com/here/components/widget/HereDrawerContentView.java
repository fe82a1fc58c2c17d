package com.here.components.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.utils.Preconditions;
/**
 * Wrapper of the actual UI content which needs to be displayed in {@link HereDrawer}. Its an extension
 * of {@link FrameLayout} which specifies the scroll subview on which to listen scrolling events.
 */
public class HereDrawerContentView extends FrameLayout {

    public HereDrawer drawer;

    /**
     * -1 means no scroll view is configured, and binding is then skipped.
     */
    public int scrollViewId = -1;

    @Nullable
    public HereDrawerScrollAdapter scrollAdapter;

    /**
     * Default constructor.
     */
    public HereDrawerContentView(Context context) {
        super(context);
    }

    public HereDrawerContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HereDrawerContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HereDrawerContentView, defStyleAttr, 0);
        scrollViewId = typedArray.getResourceId(R.styleable.HereDrawerContentView_scrollView, -1);
        typedArray.recycle();
    }

    /**
     * The drawer must be stored before binding, because setScrollAdapter forwards to it.
     */
    public void attachDrawer(@NonNull HereDrawer drawer) {
        this.drawer = drawer;
        bindScrollView(drawer);
    }

    /**
     * Unbinds first, because setScrollAdapter(null) still dereferences the drawer.
     */
    public void detachDrawer(@NonNull HereDrawer drawer) {
        unbindScrollView(drawer);
        this.drawer = null;
    }

    /**
     * The configured id must resolve to a descendant. The cast throws if that view is not an
     * ObservableScrollView.
     */
    public void bindScrollView(@NonNull HereDrawer drawer) {
        if (scrollViewId != -1) {
            View view = findViewById(scrollViewId);
            Preconditions.checkNotNull(view);
            ObservableScrollView observableScrollView = (ObservableScrollView) view;
            setScrollAdapter(new ScrollViewScrollAdapter(observableScrollView));
        }
    }

    /**
     * Without a configured id nothing was bound, so nothing is cleared.
     */
    public void unbindScrollView(@NonNull HereDrawer drawer) {
        if (scrollViewId != -1) {
            setScrollAdapter(null);
        }
    }

    /**
     * Get current instance of {@link HereDrawer} bound to the view.
     */
    @Nullable
    public HereDrawer getDrawer() {
        return drawer;
    }

    /**
     * Get the current {@link HereDrawerScrollAdapter} used by the bound{@link HereDrawer}.
     */
    @Nullable
    public HereDrawerScrollAdapter getScrollAdapter() {
        return scrollAdapter;
    }

    /**
     * Provide the {@link HereDrawerScrollAdapter} which should be used by {@link HereDrawer}.
     */
    public void setScrollAdapter(@Nullable HereDrawerScrollAdapter adapter) {
        // Requires an attached drawer. The field is null before attachDrawer and after
        // detachDrawer.
        scrollAdapter = adapter;
        drawer.onScrollAdapterChanged(this, scrollAdapter);
    }
}
