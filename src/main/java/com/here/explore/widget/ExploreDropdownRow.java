/*
 * One dropdown row that shows the title and optional icon of an ExploreModel item. Its views are
 * found after inflation; bind stores the item so that its tag id can be read back later through
 * getESTagId.
 */
package com.here.explore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.here.components.resources.R;
import com.here.components.widget.HereTextView;
import com.here.explore.ExploreModel;

/**
 * This class represents a row within a drop-down list.
 */
public class ExploreDropdownRow extends FrameLayout {
    private HereTextView titleView;
    private ImageView iconView;
    /**
     * Null until bind is called, so getESTagId needs a prior bind.
     */
    private ExploreModel.ExploreItem item;

    /**
     * (Constructor documented in super)
     */
    public ExploreDropdownRow(Context appContext, AttributeSet attrs) {
        super(appContext, attrs);
    }

    public final void bind(ExploreModel.ExploreItem item) {
        this.item = item;
        titleView.setText(item.title);
        // A null icon leaves whatever drawable the image view already shows.
        if (this.item.icon != null) {
            iconView.setImageDrawable(item.icon);
        }
    }

    public String getESTagId() {
        return item.tagId;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These lookups must finish before bind, which writes to both views.
        titleView = (HereTextView) findViewById(R.id.text1);
        iconView = (ImageView) findViewById(R.id.icon1);
    }

}
