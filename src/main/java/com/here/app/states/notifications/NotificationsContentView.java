package com.here.app.states.notifications;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.here.app.maps.R;
import com.here.components.widget.AbsListViewScrollAdapter;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerContentView;
import com.here.components.widget.HereDrawerHeaderView;

/**
 * Drawer content for notifications. The live header is attached to the drawer in attachDrawer and
 * detached again in detachDrawer.
 */
public class NotificationsContentView extends HereDrawerContentView {

    private HereDrawerHeaderView liveHeader;
    private ListView listView;
    private View.OnTouchListener touchListener;
    private AbsListView.OnScrollListener scrollListener;

    private boolean visible;

    public NotificationsContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotificationsContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void attachDrawer(@NonNull HereDrawer drawerState) {
        super.attachDrawer(drawerState);
        liveHeader.onAttachedToDrawer(drawerState);

        // The scroll adapter is only set while the content is shown
        visible = true;
        if (visible && hasScrollAdapterData()) {
            // A new list scroll adapter is built on every show, and only when the list view and both
            // listeners are set.
            setScrollAdapter(new AbsListViewScrollAdapter(listView));
        }
    }

    @Override
    public final void detachDrawer(@NonNull HereDrawer drawerState) {
        super.detachDrawer(drawerState);
        liveHeader.onDetachedFromDrawer(drawerState);

        visible = false;
    }

    private boolean hasScrollAdapterData() {
        // All three must be set. If any is null, no adapter is set.
        return listView != null && touchListener != null && scrollListener != null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Found after inflation. attachDrawer uses it without a null check, so the layout must contain
        // this view.
        liveHeader = (HereDrawerHeaderView) findViewById(R.id.live_drawer_header);
    }
}
