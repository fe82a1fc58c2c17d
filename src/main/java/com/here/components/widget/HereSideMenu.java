/*
 * Shows a side menu pane whose width is fixed in onMeasure to the smaller of the device's smallest
 * screen width and the hereMaxWidth attribute, minus the menu button size. A separate menu handle
 * image receives touches that land in a rectangle sized like the static drag handle, through a
 * TouchDelegate on the handle's parent. Toggling dragging or the handle's visibility also sets
 * whether the static drag handle eats all events.
 */
package com.here.components.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * A {@link SideMenuPane} with a maximum width and a menu handle.
 */
public class HereSideMenu extends SideMenuPane {
    public final int menuButtonSize;
    public int maxWidth;
    public ImageView menuHandle;

    public HereSideMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HereSideMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        menuButtonSize = getResources().getDimensionPixelSize(R.dimen.menu_button_size);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.HereSideMenu, defStyle, 0);
        // The Integer.MAX_VALUE default leaves the width limited only by the screen.
        maxWidth = arr.getDimensionPixelSize(R.styleable.HereSideMenu_hereMaxWidth,
                                             Integer.MAX_VALUE);
        arr.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Configuration configuration = getResources().getConfiguration();

        // constrain width if it's larger than hereMax
        float smallestScreenDpWidth = configuration.smallestScreenWidthDp;
        // E.g. smallestScreenWidthDp 360 at density 3 gives 1080 px; with hereMaxWidth 900 and a
        // 150 px menu button the width is exactly 750. The smallest width keeps it the same in
        // both orientations, and the incoming width spec is ignored.
        float displayMetricsWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                smallestScreenDpWidth, getResources().getDisplayMetrics());
        int w = Math.min((int) displayMetricsWidth, this.maxWidth) - menuButtonSize;
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    public void setDraggingEnabled(final boolean isEnabled) {
        super.setShowMenu(isEnabled);
        getStaticDragHandle().setEatAllEvents(isEnabled);
    }

    public void setMenuHandle(ImageView menuHandle) {
        if (menuHandle == null) {
            throw new NullPointerException();
        }

        this.menuHandle = menuHandle;
        final ImageView anchor = this.menuHandle;
        View staticDragHandle = this.getStaticDragHandle();

        // The rectangle sits at the parent's origin and takes the drag handle's layout sizes, so
        // those must be concrete pixel sizes for the touch area to be non-empty.
        Rect bounds = new Rect(0, 0,
                staticDragHandle.getLayoutParams().width,
                staticDragHandle.getLayoutParams().height);

        // The handle must already be attached to a ViewGroup parent, and any touch delegate the
        // parent had is replaced.
        ViewGroup parent = (ViewGroup)(this.menuHandle.getParent());
        parent.setTouchDelegate(new TouchDelegate(bounds, anchor));
    }

    /**
     * Set whether the drag handle is visible or not.
     * @param showDragHandle True to show drag handle, false to hide it.
     */
    public void setShowMenuHandle(boolean showDragHandle) {
        // Requires setMenuHandle to have been called first, since menuHandle is only set there.
        menuHandle.setVisibility(showDragHandle ? VISIBLE : GONE);
        // Eat all events while the drag handle is shown.
        getStaticDragHandle().setEatAllEvents(showDragHandle);
    }

}
