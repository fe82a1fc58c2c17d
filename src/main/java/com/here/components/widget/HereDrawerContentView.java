package com.here.components.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.utils.Preconditions;
import app.core.components.widget.Drawer;
import app.core.components.widget.DrawerScrollAdapter;
import app.core.components.widget.ScrollViewAdapter;
/**
 * Wrapper of the actual UI content which needs to be displayed in {@link Drawer}. Its an extension
 * of {@link FrameLayout} which specifies the scroll subview on which to listen scrolling events.
 */
public class HereDrawerContentView extends FrameLayout {

    public Drawer drawer;

    /**
     * -1 means no scroll view is configured, and binding is then skipped.
     */
    public int scrollViewId = -1;

    @Nullable
    public DrawerScrollAdapter scrollAdapter;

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
    public void attachDrawer(@NonNull Drawer drawer) {
        this.drawer = drawer;
        bindScrollView(drawer);
    }

    /**
     * Unbinds first, because setScrollAdapter(null) still dereferences the drawer.
     */
    public void detachDrawer(@NonNull Drawer drawer) {
        unbindScrollView(drawer);
        this.drawer = null;
    }

    /**
     * The configured id must resolve to a descendant. The cast throws if that view is not an
     * ObservableScrollView.
     */
    public void bindScrollView(@NonNull Drawer drawer) {
        if (scrollViewId != -1) {
            View view = findViewById(scrollViewId);
            Preconditions.checkNotNull(view);
            ObservableScrollView observableScrollView = (ObservableScrollView) view;
            setScrollAdapter(new ScrollViewAdapter(observableScrollView));
        }
    }

    /**
     * Without a configured id nothing was bound, so nothing is cleared.
     */
    public void unbindScrollView(@NonNull Drawer drawer) {
        if (scrollViewId != -1) {
            setScrollAdapter(null);
        }
    }

    /**
     * Get current instance of {@link Drawer} bound to the view.
     */
    @Nullable
    public Drawer getDrawer() {
        return drawer;
    }

    /**
     * Get the current {@link DrawerScrollAdapter} used by the bound{@link Drawer}.
     */
    @Nullable
    public DrawerScrollAdapter getScrollAdapter() {
        return scrollAdapter;
    }

    /**
     * Provide the {@link DrawerScrollAdapter} which should be used by {@link Drawer}.
     */
    public void setScrollAdapter(@Nullable DrawerScrollAdapter adapter) {
        // Requires an attached drawer. The field is null before attachDrawer and after
        // detachDrawer.
        scrollAdapter = adapter;
        drawer.setScrollAdapter(this, scrollAdapter);
    }
}
