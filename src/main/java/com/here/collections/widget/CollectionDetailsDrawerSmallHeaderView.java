/*
 * Drawer header that inflates a two-line layout into itself, keeps the title and subtitle labels
 * from it, and paints its background with the theme's inverse foreground colour. The title can be
 * filled from a collection's draft name, while the subtitle is only set through its own setter.
 */
package com.here.collections.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.here.collections.models.CollectionModel;
import com.here.components.collections.R;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.HereDrawerHeaderView;

public class CollectionDetailsDrawerSmallHeaderView extends HereDrawerHeaderView {

    private TextView titleLabel;
    private TextView subtitleLabel;

    public CollectionDetailsDrawerSmallHeaderView(final Context context) {
        this(context, null);
    }

    public CollectionDetailsDrawerSmallHeaderView(final Context context,
                                                  final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollectionDetailsDrawerSmallHeaderView(final Context context,
                                                  final AttributeSet attrs,
                                                  final int defStyle) {
        super(context, attrs, defStyle);

        // Inflating with this view as parent has to come first, because the findViewById calls
        // below search the children this adds.
        LayoutInflater.from(context).inflate(
                R.layout.collection_details_drawer_small_header, this);

        titleLabel = (TextView) findViewById(R.id.header_title_label);
        subtitleLabel = (TextView) findViewById(R.id.header_subtitle_label);

        setBackgroundColor(ThemeUtils.getColor(getContext(),
                R.attr.colorForegroundInverse));
    }

    /**
     * A null collection leaves the current title unchanged. Only the draft's name is shown here;
     * the subtitle is not touched.
     */
    public final void setCollection(final CollectionModel collection) {
        if (collection != null) {
            setTitleText(collection.draft.name);
        }
    }

    public String getSubtitleText() {
        return subtitleLabel.getText().toString();
    }

    public String getTitleText() {
        return titleLabel.getText().toString();
    }

    /**
     * Setting text is skipped when the label was not found in the inflated layout.
     */
    public void setSubtitleText(final String text) {
        if (subtitleLabel != null) {
            subtitleLabel.setText(text);
        }
    }

    public void setTitleText(final String text) {
        if (titleLabel != null) {
            titleLabel.setText(text);
        }
    }
}
