package com.here.app.states.notifications;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.here.app.maps.R;
import com.here.components.live.ListScrollAdapter;
import com.here.components.widget.DrawerHost;
import com.here.components.widget.HereDrawerContentView;
import com.here.components.widget.LiveDrawerHeader;

/**
 * Drawer content for notifications. The live header is attached to the drawer host in onShow and
 * detached again in onHide.
 */
public class NotificationsContentView extends HereDrawerContentView {

    private LiveDrawerHeader liveHeader;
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
    public final void onShow(DrawerHost drawerState) {
        super.onShow(drawerState);
        liveHeader.attach(drawerState);

        // The scroll adapter is only set while the content is shown
        visible = true;
        if (visible && hasScrollAdapterData()) {
            // A new ListScrollAdapter is built on every show, and only when the list view and both
            // listeners are set.
            setScrollAdapter(new ListScrollAdapter(listView, touchListener, scrollListener));
        }
    }

    @Override
    public final void onHide(DrawerHost drawerState) {
        super.onHide(drawerState);
        liveHeader.detach();

        visible = false;
    }

    private boolean hasScrollAdapterData() {
        // A ListScrollAdapter needs all three. If any is null, no adapter is set.
        return listView != null && touchListener != null && scrollListener != null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Found after inflation. onShow uses it without a null check, so the layout must contain
        // this view.
        liveHeader = (LiveDrawerHeader) findViewById(R.id.live_drawer_header);
    }
}
