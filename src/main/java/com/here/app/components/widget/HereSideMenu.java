package com.here.app.components.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.here.app.maps.R;
import com.here.app.menu.SideMenuMainContentView;
import com.here.utils.Preconditions;
import com.here.components.widget.DragHandle;
import com.here.components.widget.SideMenu;

/**
 * A {@link SideMenu} with a menu handle.
 */
public class HereSideMenu extends SideMenu {

    /**
     * Indicates how to style the handle.
     */
    public static enum MenuHandleStyle {

        /**
         * Makes the handle appear in black.
         */
        BLACK,

        /**
         * Makes the handle appear in white.
         */
        WHITE;

    }

    /**
     * Pixel size read in onFinishInflate; it is 0 before that, and onMeasure then uses the full
     * screen width.
     */
    private int menuButtonSize;
    private ImageView menuHandleView;

    public HereSideMenu(Context context, int position) {
        super(context, position);
    }

    public HereSideMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HereSideMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public SideMenuMainContentView getContentView() {
        return (SideMenuMainContentView) super.getContentView();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        Resources res = getResources();
        menuButtonSize = res.getDimensionPixelSize(R.dimen.menu_button_size);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the smallest screen width minus the menu button size
        Configuration conf = getResources().getConfiguration();
        // Example: smallestScreenWidthDp 360 at density 2 gives 720px; with a 112px button the
        // menu is exactly 608px wide, whatever width the parent offers.
        int minSideMenuSizePlusButton = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, conf.smallestScreenWidthDp,
                        getResources().getDisplayMetrics());
        int desiredWidth = minSideMenuSizePlusButton - menuButtonSize;
        int newWidthMeas = View.MeasureSpec.makeMeasureSpec(desiredWidth, View.MeasureSpec.EXACTLY);
        super.onMeasure(newWidthMeas, heightMeasureSpec);
    }

    public void setDraggingEnabled(boolean enable) {
        super.setShowMenu(enable);
        // Dragging also decides whether the static handle consumes every touch event.
        getStaticDragHandle().setEatAllEvents(enable);
    }

    /**
     * Configures this side menu with the supplied {@link ImageView} as the menu handle.
     */
    public void setMenuHandle(ImageView menuHandleView) {
        Preconditions.checkNotNull(menuHandleView);
        this.menuHandleView = menuHandleView;

        // Setup a touch delegate so that the menu handle will receive touches within the boundaries
        // of the static drag handle.
        DragHandle handle = getStaticDragHandle();
        // Layout param sizes are used as pixels, so the drag handle needs explicit sizes;
        // MATCH_PARENT and WRAP_CONTENT are negative and give an empty rectangle.
        Rect delegate = new Rect(0, 0, handle.getLayoutParams().width,
                handle.getLayoutParams().height);
        ((ViewGroup) this.menuHandleView.getParent()).setTouchDelegate(
                new TouchDelegate(delegate, this.menuHandleView));
    }

    /**
     * Adjusts the appearance of the menu handle according to the indicated {@link MenuHandleStyle}.
     */
    public void setMenuHandleStyle(MenuHandleStyle style) {
        // An empty state array gives the default black drawable; WHITE adds the satellite state.
        // With merge false the given states replace the previous ones.
        int[] menuHandleState;
        if (style == MenuHandleStyle.WHITE) {
            menuHandleState = new int[] { R.attr.satellite };
        } else {
            menuHandleState = new int[] {};
        }
        // setMenuHandle must have been called first.
        menuHandleView.setImageState(menuHandleState, false);
    }

    /**
     * Configures whether the menu handle is displayed. If {@code addHandle} is {@code true}, the
     * menu handle will be displayed, and vice-a-versa.
     */
    public void setShowMenuHandle(boolean addHandle) {
        // GONE rather than INVISIBLE, so a hidden handle takes no layout space.
        menuHandleView.setVisibility(addHandle ? View.VISIBLE : View.GONE);
        getStaticDragHandle().setEatAllEvents(addHandle);
    }

}
