/*
 * A dark variant of the subtitle list row that defaults to the inverse medium style and, through
 * the inflateContents hook called from the parent constructor, inflates the dark contents layout
 * instead of the standard one.
 */
package com.here.components.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

public class HereSubtitleListItemDark extends HereSubtitleListItem {

    public HereSubtitleListItemDark(Context context) {
        this(context, null);
    }

    public HereSubtitleListItemDark(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.listItemStyleMediumInverse);
    }

    public HereSubtitleListItemDark(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void inflateContents() {
        LayoutInflater.from(getContext()).inflate(R.layout.subtitle_list_item_contents_dark, this);
    }
}
