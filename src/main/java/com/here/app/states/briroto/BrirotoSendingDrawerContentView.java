package com.here.app.states.briroto;

import android.content.Context;
import android.util.AttributeSet;

import com.here.app.maps.R;
import com.here.utils.Preconditions;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerContentView;
import com.here.components.widget.ObservableScrollView;
import com.here.components.widget.ScrollViewScrollAdapter;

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
     * The scroll adapter is created on every drawer bind, after the base bind has run. The layout
     * must contain an ObservableScrollView with id briroto_scrollview.
     */
    @Override
    public final void bindScrollView(HereDrawer drawer) {
        super.bindScrollView(drawer);

        setScrollAdapter(new ScrollViewScrollAdapter(Preconditions.checkNotNull(
                (ObservableScrollView) findViewById(R.id.briroto_scrollview))));
    }
}
