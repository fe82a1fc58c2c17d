package com.here.app.maploader.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.here.app.maps.R;


/** Implements a list item view appropriate for the map loader. */
public class CatalogListItem extends LinearLayout {
    /**
     * Create a CatalogListItem.
     * @param context the context to run in.
     */
    public CatalogListItem(Context context) {
        super(context);
        // In the layout editor the child views are never inflated, so every view field stays null.
        if (isInEditMode()) {
            return;
        }
        initViews();
    }

    /**
     * Creates a CatalogItem. Called when the object is inflated from xml.
     * @param context the context to which this widget belongs
     * @param attrs the attributes from xml
     */
    public CatalogListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            return;
        }
        // Get dark mode value.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CatalogListItem);
        // isDark has to be read before initViews(), because initViews() picks the light or dark
        // layout from it.
        isDark = a.getBoolean(0, false);
        a.recycle();
        initViews();

        // A second TypedArray is needed because the first was recycled, and a recycled array must
        // not be read again.
        a = getContext().obtainStyledAttributes(
            attrs,
            R.styleable.CatalogListItem, 0, 0);
        // Arguments are the styleable indices of the text, text size and text color.
        applyTextStyle(topText2, a, 7, 10, 9);
        applyTextStyle(topText, a, 11, 13, 12);
        applyTextStyle(subText, a, 7, 10, 9);
        applyTextStyle(rightText, a, 4, 6, 5);
        applyTextStyle(subText2, a, 8, 10, 9);
        applyTextStyle(subTextRight, a, 3, 10, 9);

        // With no icon attribute this reads 0, which hides the icon.
        setIconRight(a.getResourceId(2, 0));

        a.recycle();

    }

    public static void applyTextStyle(TextView textView, TypedArray textAttributes,
                                      int textAttribute, int textSizeDefAttribute, int colorAttribute) {
        String text = textAttributes.getString(textAttribute);
        // The fallback is 24 px and applies only when the size attribute is absent.
        float defTextSize = 24;
        float size = textAttributes.getDimension(textSizeDefAttribute, defTextSize);
        ColorStateList color = textAttributes.getColorStateList(colorAttribute);
        // With no color attribute the color from the inflated layout stays.
        if (color != null) {
            textView.setTextColor(color);
        }

        // A size of 0 keeps the size from the layout. This only happens when the attribute is
        // explicitly 0, since the fallback is 24.
        if (size != 0) {
            // getDimension() already returns pixels, so the size is applied as PX. For example,
            // 12sp at a scaled density of 2.0 arrives as 24.0 and must not be scaled again.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        // The text is applied last so that visibility follows whether any text was given.
        setTextOrHide(text, textView);
    }

    public static void setTextOrHide(String text, TextView textView) {
        // Null is treated as empty, so the view is hidden rather than showing nothing.
        if (text == null) {
            text = "";
        }
        textView.setText(text);
        // GONE also frees the view's space in the row.
        textView.setVisibility(text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    /** Sets the source resource for the top right icon. */
    public void setIconRight(int iconResource) {
        // Resource 0 clears the image. INVISIBLE, unlike GONE, keeps the icon's space in the
        // layout.
        iconRight.setImageResource(iconResource);

        // Hide icon if not used.
        iconRight.setVisibility(iconResource == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    /** Clears the right text. */
    public void clearRightText() {
        // Empty text hides the right text view.
        setTextOrHide("", rightText);
    }

    /** Initialize the views according to a flag on whether the view is used
     * on the dark background of the map or not.
     */
    public final void initViews() {
        // final keeps subclasses from overriding a method the constructors call. Each call
        // inflates and attaches another copy of the layout to this view.
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // isDark is always false through the one-argument constructor, so that path uses the light
        // layout.
        if (!isDark) {
            layoutInflater.inflate(R.layout.catalog_list_item, this, true);
        }
        else
        {
            layoutInflater.inflate(R.layout.catalog_list_item_dark, this, true);
        }
        // These lookups must match ids present in both the light and dark layouts.
        topText2 = findViewById(R.id.top_text2);
        topText = findViewById(R.id.top_text);
        subText = findViewById(R.id.sub_text);
        rightText = findViewById(R.id.right_text);
        iconRight = findViewById(R.id.icon_right);
        subTextRight = findViewById(R.id.subtext_right);
        subText2 = findViewById(R.id.sub_text2);
    }

    /** Gets the detail text. Safe to call even if none was set. */
    public String getSubText() {
        // These getters return "" when the views were never inflated, as in edit mode. The setters
        // have no such guard.
        if (subText == null || subText.getText() == null)
            return "";
        return subText.getText().toString();
    }

    /** Gets the second detail text.  Safe to call even if none was set.*/
    public String getSubText2() {
        if (subText2 == null || subText2.getText() == null)
            return "";
        return subText2.getText().toString();
    }

    /** Gets the top text. Safe to call even if none was set. */
    public String getTopText() {
        if (topText == null || topText.getText() == null)
            return "";
        return topText.getText().toString();
    }

    /** Sets the color of the right icon. */
    public void setIconRightColor(@ColorInt int color) {
        iconRight.setColorFilter(color);
    }

    /** Sets the right bottom text. */
    public void setRightBottomText(@NonNull String text) {
        setTextOrHide(text, subTextRight);
    }

    /** Sets the detail text. */
    public void setSubText(@NonNull String text) {
        setTextOrHide(text, subText);
    }

    /** Sets the second detail text. */
    public void setSubText2(@NonNull String text) {
        setTextOrHide(text, subText2);
    }

    /** Sets the color of the second detail text. */
    public void setSubText2Color(@ColorInt int color) {
        subText2.setTextColor(color);
    }

    /** Sets the color of the detail text. */
    public void setSubTextColor(@ColorInt int color) {
        subText.setTextColor(color);
    }

    /** Sets the top text. */
    public void setTopText(@NonNull String text) {
        setTextOrHide(text, topText);
    }

    /** Sets the second top text. */
    public void setTopText2(@NonNull String text) {
        setTextOrHide(text, topText2);
    }

    /** Sets the color of the second top text. */
    public void setTopText2Color(@ColorInt int color) {
        topText2.setTextColor(color);
    }

    /** Sets the color of the top text. */
    public void setTopTextColor(@ColorInt int color) {
        topText.setTextColor(color);
    }

    /** Sets the style of the top text. */
    public void setTopTextStyle(@Typeface.Style int style) {
        // A null typeface means the default family in the given style, not the current family
        // restyled.
        topText.setTypeface(null, style);
    }

    public TextView topText2;
    public TextView topText;
    public TextView subText;
    public TextView rightText;
    public TextView subTextRight;
    public TextView subText2;
    public boolean isDark;
    public ImageView iconRight;
}
