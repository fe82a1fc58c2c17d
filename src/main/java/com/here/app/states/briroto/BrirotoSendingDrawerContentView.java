package com.here.app.states.briroto;

import android.content.Context;
import android.util.AttributeSet;

import com.here.app.maps.R;
import com.here.components.utils.Utils;
import com.here.components.widget.DrawerItemListener;
import com.here.components.widget.HereDrawerContentView;
import com.here.components.widget.ObservableScrollView;
import com.here.components.widget.ScrollViewAdapter;

/**
 * A {@link com.here.components.widget.HereDrawerContentView} for the Briroto sending state
 */
public class BrirotoSendingDrawerContentView extends HereDrawerContentView {
    public BrirotoSendingDrawerContentView(Context context) {
        super(context);
    }

    public BrirotoSendingDrawerContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrirotoSendingDrawerContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The scroll adapter is created on every attach, after the base attach has run. The layout
     * must contain an ObservableScrollView with id briroto_scrollview.
     */
    @Override
    public final void attach(DrawerItemListener itemListener) {
        super.attach(itemListener);

        setScrollAdapter(new ScrollViewAdapter(Utils.checkNotNull(
                (ObservableScrollView) findViewById(R.id.briroto_scrollview))));
    }
}
