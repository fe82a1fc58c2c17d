/*
 * A suggestion row that shows one category's name and icon, and highlights the part of the name
 * that matches the query. onFinishInflate caches the views, tints the icon and reads the highlight
 * color, so setCategory and setHighlightText must come after inflation. Calls to set highlight-all
 * and to set a listener are ignored, so this row has no shortcut action.
 */
package com.here.app.search;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.here.android.mpa.search.Category;
import com.here.app.maps.R;
import com.here.components.utils.CategoryMapper;
import com.here.components.utils.PlaceIconStorage;
import com.here.components.utils.HighlightUtils;
import com.here.components.utils.ThemeUtils;

public class CategorySuggestionListItem extends LinearLayout implements
        SuggestionListItem {

    private TextView titleView;
    private ImageView iconView;
    private Bitmap icon;
    /**
     * Theme color from colorTextInverse, used only for the matched part of the title.
     */
    private int textHighlightColor;

    public CategorySuggestionListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView =
                (TextView) findViewById(R.id.category_suggestion_item_text);
        iconView = (ImageView) findViewById(R.id.category_suggestion_item_icon);
        // The tint stays on the ImageView, so every bitmap set later in setCategory is drawn in
        // the subtitle color.
        iconView.setColorFilter(ThemeUtils.getColor(getContext(),
                R.attr.colorTextSubtitleInverse));
        textHighlightColor =
                ThemeUtils.getColor(getContext(), R.attr.colorTextInverse);
    }

    public void setCategory(Category category) {
        // A null category leaves the row untouched, including any title and icon from an earlier
        // call.
        if (category != null) {
            titleView.setText(category.getName());
            // Loads the icon for the given category on every call, so a reused row does not keep
            // the bitmap of an earlier category.
            icon = null;
            iconView.setImageDrawable(null);
            // A new PlaceIconStorage is created on each setCategory call.
            PlaceIconStorage loader = new PlaceIconStorage(getContext());
            Uri uri = CategoryMapper.getOfflineIconUrl(category.getId());
            if (uri != null) {
                icon = loader.getBitmap(uri.toString(),
                        PlaceIconStorage.Usage.LIST, false);
            } else {
                // If specific category does not exist,
                //try a generic icon based on parents category
                if (category.getParent() != null) {
                    // Only the direct parent is tried. If the parent also has no icon URI, no
                    // further ancestors are checked.
                    uri = CategoryMapper.getOfflineIconUrl(
                            category.getParent().getId());
                    if (uri != null) {
                        icon = loader.getBitmap(
                                uri.toString(), PlaceIconStorage.Usage.LIST, false);
                    }
                }

            }
            // If neither the category nor its parent has an icon URI, the row shows no icon.
            if (icon != null) {
                iconView.setImageBitmap(icon);
            }
        }
    }

    @Override
    public void setHighlightAll(boolean highlight) {
        // NOOP
    }

    @Override
    public void setHighlightText(CharSequence text) {
        // Works on the text the title view holds at call time, so call it after setCategory.
        // Otherwise the setText in setCategory replaces the highlighted text.
        HighlightUtils.highlightString(titleView, text, textHighlightColor);
    }

    @Override
    public void setListener(SuggestionItemListener listener) {
        // NOOP
    }
}
