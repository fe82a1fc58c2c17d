/*
 * A suggestion row that shows a category's text and icon and highlights the typed text in the
 * title. Views and theme colours are looked up once in onFinishInflate, so setCategory and
 * setHighlightText work only after inflation. The icon URI is built from category.a(); only when
 * that yields no URI is one built from a() of category.e().
 */
package com.here.search.suggestions;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.here.android.mpa.search.Category;
import com.here.components.search.R;
import com.here.components.utils.ColorUtils;
import com.here.components.utils.HighlightUtils;
import com.here.components.utils.ImageLoader;
import com.here.components.utils.UriUtils;
import com.here.search.SuggestionListener;

public class CategorySuggestionListItem extends LinearLayout implements SuggestionItem {

    private TextView titleText;
    private ImageView iconView;
    private int highlightColor;
    private Bitmap categoryBitmap;

    public CategorySuggestionListItem(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        titleText = (TextView) findViewById(R.id.category_suggestion_item_text);
        iconView = (ImageView) findViewById(R.id.category_suggestion_item_icon);
        // Tints every loaded icon with the theme's inverse subtitle colour.
        iconView.setColorFilter(ColorUtils.getThemeColor(getContext(), R.attr.colorTextSubtitleInverse));
        // The colour used by setHighlightText for the matched part of the title.
        highlightColor = ColorUtils.getThemeColor(getContext(), R.attr.colorTextInverse);
    }

    public void setCategory(Category category) {
        // A null category leaves the row unchanged, including the text and icon from an earlier
        // call.
        if (category != null) {
            titleText.setText(category.b());
            // The bitmap is loaded for the given category on every call, so a reused row does not
            // keep the bitmap of an earlier category.
            categoryBitmap = null;
            // Clearing the drawable first means a failed load shows no icon rather than the
            // previous one.
            iconView.setImageDrawable(null);
            ImageLoader loader = new ImageLoader(getContext());
            Uri uri = UriUtils.toUri(category.a());
            if (uri != null) {
                categoryBitmap = loader.load(uri.toString(), ImageLoader.Size.LIST, false);
            } else if (category.e() != null) {
                uri = UriUtils.toUri(category.e().a());
                if (uri != null) {
                    categoryBitmap = loader.load(uri.toString(), ImageLoader.Size.LIST, false);
                }
            }

            if (categoryBitmap != null) {
                iconView.setImageBitmap(categoryBitmap);
            }
        }
    }

    @Override
    public void setHighlightAll(boolean highlightAll) {
        // NYI
    }

    @Override
    public void setHighlightText(CharSequence highlightText) {
        HighlightUtils.highlight(titleText, highlightText, highlightColor);
    }

    @Override
    public void setListener(SuggestionListener listener) {
        // NO OP atm
    }
}
