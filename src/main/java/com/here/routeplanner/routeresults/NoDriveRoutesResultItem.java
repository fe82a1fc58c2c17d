/*
 * The row shown when there are no drive routes. After inflation it finds its change-settings link
 * and widens the link's touch area to at least a theme dimension. Callers can then attach a click
 * listener to the link.
 */
package com.here.routeplanner.routeresults;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.here.components.routeplanner.R;
import com.here.components.utils.ThemeUtils;
import com.here.components.utils.ViewUtils;

public class NoDriveRoutesResultItem extends LinearLayout {

    public static final int LAYOUT_ID = R.layout.no_drive_routes_result_item;
    protected View m_changeSettingsLink;

    public NoDriveRoutesResultItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoDriveRoutesResultItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A protected hook for the lookup used in onFinishInflate.
     */
    protected View getViewById(int id) {
        return findViewById(id);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        m_changeSettingsLink = getViewById(R.id.changeSettingsLink);
        expandTapArea();
    }

    /**
     * Works only after onFinishInflate has set the link view.
     */
    public void setOnOptionsClickListener(View.OnClickListener listener) {
        m_changeSettingsLink.setOnClickListener(listener);
   }

    /**
     * The minimum tap size comes from the contentPaddingLargeVertical theme attribute.
     */
    protected void expandTapArea() {
        float minSize = ThemeUtils.getDimension(getContext(),
                R.attr.contentPaddingLargeVertical);

        ViewUtils.expandTapArea(m_changeSettingsLink, minSize);
    }
}
