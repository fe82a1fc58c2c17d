/*
 * List row for one venue space that shows its name, category, category icon and floor. Every
 * case-insensitive occurrence of the search text in the name and category is colored with the
 * theme's accent color. bind fills the row and relies on onFinishInflate having already looked up
 * the views and read the color. highlightMatches returns null when either string is null or empty
 * or the pattern fails, and bind then sets the plain text instead.
 */
package com.here.mapcanvas.venues3d;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.here.android.mpa.venues3d.Space;
import com.here.components.images.ImageLoader;
import com.here.components.resources.R;
import com.here.components.utils.CategoryIconUtils;
import com.here.components.utils.ColorUtils;
import com.here.components.widget.HereTextView;
import com.here.mapcanvas.mapobjects.VenuePlaceLink;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class VenueSpaceView extends RelativeLayout {

    private HereTextView titleView;
    private HereTextView categoryView;
    private HereTextView floorNameView;
    private ImageView categoryIcon;

    private int highlightColor;

    public VenueSpaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VenueSpaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Example: text "Coffee Shop" and query " shop " trim to "shop", which matches literally and
     * ignoring case at characters 7 to 11, and only that range is colored.
     */
    private Spannable highlightMatches(final String text, final String queryText) {
        Spannable highlightedSpannableResult = null;

        // Returning null if there is no highlight needed
        if (null != text && !text.isEmpty() &&
            null != queryText && !queryText.isEmpty()) {
            try {
                // LITERAL makes regex characters in the query plain text, so "a.b" matches only a
                // real dot.
                Pattern pattern = Pattern.compile(queryText.trim(),
                                                  Pattern.LITERAL |
                                                  Pattern.CASE_INSENSITIVE);
                Matcher matcher = pattern.matcher(text);
                // Highlighting the matches
                highlightedSpannableResult = Spannable.Factory.getInstance().newSpannable(text);

                while (matcher.find()) {
                    final int matchBegin = matcher.start();
                    final int matchEnd = matcher.end();
                    // The bounds check keeps every span inside the text.
                    if (matchBegin >= 0 && matchEnd <= text.length()) {
                        // Each match needs its own span object
                        Object backgroundSpan = new ForegroundColorSpan(highlightColor);
                        highlightedSpannableResult.setSpan(backgroundSpan,
                                                           matchBegin,
                                                           matchEnd,
                                                           Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            } catch (PatternSyntaxException e) {
                // Nothing to highlight
                // Invalid query/pattern
                // Returning null
                highlightedSpannableResult = null;
            }
        }
        return highlightedSpannableResult;
    }

    private void setFloorName(final Space m_space) {
        // The floor label comes from the map_venue_floor_name string filled with the space's floor
        // synonym.
        String selectedLevel = getResources()
                .getString(R.string.map_venue_floor_name, m_space.getFloorSynonym());
        String address = selectedLevel;
        floorNameView.setText(address);
    }

    public final void bind(final Space space, final ImageLoader imageLoader,
            final String highlightText) {

        Spannable spannableTitle = highlightMatches(space.getContent().getName(), highlightText);
        if (null != spannableTitle) {
            titleView.setText(spannableTitle, TextView.BufferType.SPANNABLE);
        } else {
            titleView.setText(space.getContent().getName());
        }

        // With a null category, the category view keeps whatever text it had before this bind.
        String categoryName = VenuePlaceLink.a(getContext(), space.getContent());

        if (null != categoryName) {
            Spannable spannableCat = highlightMatches(categoryName, highlightText);
            if (null != spannableCat) {
                categoryView.setText(spannableCat, TextView.BufferType.SPANNABLE);
            } else {
                categoryView.setText(categoryName);
            }
        }

        // With no icon URI, the previous bitmap also stays. Otherwise the bitmap is requested from
        // the image loader at LIST size.
        Uri uri = CategoryIconUtils.getIconUri(getContext(), space.getContent().getPlaceCategoryId());
        if (null != uri) {
            Bitmap bitmap = imageLoader.getBitmap(uri.toString(), ImageLoader.ImageSize.LIST, false);
            categoryIcon.setImageBitmap(bitmap);
        }

        setFloorName(space);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor nothing is looked up, and highlightColor stays 0.
        if (isInEditMode()) {
            return;
        }
        // Read once here, and every highlight span uses this color.
        highlightColor = ColorUtils.getColor(getContext(), R.attr.colorPrimaryAccent1);
        titleView = (HereTextView) findViewById(R.id.venueSpaceTitle);
        categoryView = (HereTextView) findViewById(R.id.venueSpaceCategory);
        categoryIcon = (ImageView) findViewById(R.id.venueSpaceCategoryIcon);

        floorNameView = (HereTextView) findViewById(R.id.venueSpaceFloorName);
    }

}
