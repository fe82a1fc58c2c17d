/*
 * Inflates the header contents (title, subtitle with an icon, and the edit toggle button) and
 * requires all three ids, so construction fails without them. On each new layout it measures
 * whether the title wraps at the single-line size and switches to the multi-line size if it does.
 * Once attached to a drawer, a tap on the header moves the drawer into or out of fullscreen and
 * logs an analytics event. The view mode and the model's editable flag together decide the edit
 * button's icon and the title outline. Both setModel and setViewMode refresh that outline.
 */
package com.here.collections.widget;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.collections.models.CollectionModel;
import com.here.collections.utils.ViewMode;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.collections.R;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerHeaderView;
import com.here.components.widget.HereDrawerStateTransition;
import com.here.components.widget.TintedTextView;
import com.here.components.utils.ThemeUtils;
import com.here.utils.Preconditions;

public class CollectionDetailsDrawerHeaderView extends HereDrawerHeaderView {
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final TintedTextView subtitleLabel;
    @NonNull
    public final ImageView editModeButton;
    /**
     * Pixel sizes are read once at construction from the theme and resources; they are not re-read
     * on theme changes.
     */
    public final int singleLineTextSize;
    public final int multiLineTextSize;
    public final int iconPadding;

    /**
     * Null until the first setViewMode, so isEditMode is false and that first call never takes the
     * early return.
     */
    public ViewMode viewMode = null;
    /**
     * Becomes false only for a local-only model. A null model sets it back to true.
     */
    public boolean editable = true;

    public static final String TAG = CollectionDetailsDrawerHeaderView.class.getSimpleName();

    public CollectionDetailsDrawerHeaderView(Context context) {
        this(context, null);
    }

    public CollectionDetailsDrawerHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollectionDetailsDrawerHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.singleLineTextSize =
                ThemeUtils.getDimensionPixelSize(context, R.attr.textSizeExtraLarge);
        this.multiLineTextSize =
                ThemeUtils.getDimensionPixelSize(context, R.attr.textSizeLarge);
        this.iconPadding = getResources().getDimensionPixelOffset(
                R.dimen.collection_details_drawer_header_icon_padding);

        inflate(context, R.layout.collection_details_drawer_header_contents, this);

        View view = findViewById(R.id.header_title_label);
        Preconditions.checkNotNull(view);
        this.titleLabel = (TextView) view;

        view = findViewById(R.id.header_subtitle_label);
        Preconditions.checkNotNull(view);
        this.subtitleLabel = (TintedTextView) view;

        view = findViewById(R.id.toggle_edit_mode_button);
        Preconditions.checkNotNull(view);
        this.editModeButton = (ImageView) view;
    }

    private void setEditButtonVisible(boolean visible) {
        this.editModeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLayout(boolean isNewLayout, int left, int top, int right, int bottom) {
        super.onLayout(isNewLayout, left, top, right, bottom);
        if (isNewLayout) {
            // Text width is the measured width minus the compound paddings, which include any
            // drawables beside the text.
            final int width = this.titleLabel.getMeasuredWidth()
                    - this.titleLabel.getCompoundPaddingLeft()
                    - this.titleLabel.getCompoundPaddingRight();
            // Before measurement the width can be 0 or less. The size is left unchanged and tried
            // again on the next new layout.
            if (width <= 0) {
                Log.w(TAG, "adjustTitleTextSize(): Width (" + width + ") <= 0");
                return;
            }

            // Measured at singleLineTextSize, the size the title would have on one line.
            final StaticLayout layout = buildTitleLayout(
                    this.titleLabel.getText(),
                    this.titleLabel.getPaint(),
                    width,
                    this.titleLabel.getLineSpacingMultiplier(),
                    this.titleLabel.getLineSpacingExtra(),
                    this.singleLineTextSize);

            // If the title needs 2 or more lines at the single-line size, the multi-line size is
            // used; 1 line keeps the single-line size. Both values are pixels, hence
            // COMPLEX_UNIT_PX.
            int newSize = layout.getLineCount() > 1 ? this.multiLineTextSize : this.singleLineTextSize;
            this.titleLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize);
        }
    }

    @NonNull
    public StaticLayout buildTitleLayout(
            @NonNull final CharSequence text,
            @NonNull final TextPaint paint,
            final int width,
            final float lineSpacingMultiplier,
            final float lineSpacingExtra,
            final float textSize) {
        // Copies the paint so that changing its size leaves the label's own paint untouched.
        final TextPaint textPaint = new TextPaint(paint);
        textPaint.setTextSize(textSize);
        // Font padding is excluded (false), so the line count reflects only the wrapped text.
        return new StaticLayout(
                text,
                textPaint,
                width,
                Layout.Alignment.ALIGN_NORMAL,
                lineSpacingMultiplier,
                lineSpacingExtra,
                false);
    }

    @Override
    public void onAttachedToDrawer(@NonNull final HereDrawer drawer) {
        super.onAttachedToDrawer(drawer);
        // Each attach replaces the header's click listener, and the new listener holds the given
        // drawer.
        setOnClickListener(
                view -> {
                    if (drawer.getState() == DrawerState.FULLSCREEN) {
                        Analytics.log(new AnalyticsEvent.DrawerFullscreenExit());
                        // back to the state the drawer went fullscreen from
                        HereDrawerStateTransition last = drawer.getLastStateTransition();
                        // Returns to the from-state of the last transition, for example COLLAPSED
                        // if the drawer went from COLLAPSED to FULLSCREEN. With no recorded
                        // transition, or one that started in FULLSCREEN, it returns to EXPANDED.
                        drawer.setState(last != null && last.getFromState() != DrawerState.FULLSCREEN
                                ? last.getFromState() : DrawerState.EXPANDED);
                    }  else {
                        Analytics.log(new AnalyticsEvent.DrawerFullscreenEnter());
                        drawer.setState(DrawerState.FULLSCREEN);
                    }
                });
    }

    public boolean isEditMode() {
        return this.viewMode == ViewMode.EDIT;
    }

    @Nullable
    public ImageView getEditModeButton() {
        return this.editModeButton;
    }

    @NonNull
    public String getSubtitleText() {
        return this.subtitleLabel.getText().toString();
    }

    @NonNull
    public String getTitleText() {
        return this.titleLabel.getText().toString();
    }

    public void setCancelButtonOnClickListener(final View.OnClickListener listener) {
        // Sets the same button listener as setToggleEditModeOnClickListener, so whichever is
        // called last wins.
        this.editModeButton.setOnClickListener(listener);
    }

    public void setSubtitleText(@NonNull final String text) {
        this.subtitleLabel.setText(text);
        boolean isEmptySubtitle = text.isEmpty();
        // An empty subtitle drops both the padding and the icon. Text such as "3" gets the
        // manage-item icon at the start with iconPadding, and applyTints tints that new drawable.
        this.subtitleLabel.setCompoundDrawablePadding(isEmptySubtitle ? 0 : this.iconPadding);

        if (isEmptySubtitle) {
            this.subtitleLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            this.subtitleLabel.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_collections_manage_item_small, 0, 0, 0);
            this.subtitleLabel.applyTints();
        }
    }

    public void setToggleEditModeOnClickListener(View.OnClickListener listener) {
        this.editModeButton.setOnClickListener(listener);
    }

    public void setTitleOnClickListener(View.OnClickListener listener) {
        this.titleLabel.setOnClickListener(listener);
    }

    public void setTitleText(@NonNull final String text) {
        this.titleLabel.setText(text);
        // Requests a layout so that onLayout can pick the title size again for the new text.
        requestLayout();
    }

    public void setModel(@Nullable final CollectionModel collectionModel) {
        // A null model changes only this flag, back to true; title and button stay as they were.
        this.editable = (collectionModel == null || !collectionModel.isLocalOnly());
        if (collectionModel != null) {
            setTitleText(collectionModel.draft.name);
            // The edit button becomes visible once a model is set; no code here hides it again.
            setEditButtonVisible(true);
            updateTitleBackground();
        }
    }

    public void setViewMode(@NonNull ViewMode mode) {
        // Setting the same mode again returns early and skips the icon and outline refresh.
        if (this.viewMode == mode) {
            return;
        }

        this.viewMode = mode;
        this.editModeButton.setImageResource(isEditMode() ?
                R.drawable.ic_cancel :
                R.drawable.ic_edit);
        updateTitleBackground();
    }

    public void updateTitleBackground() {
        // The outline shows only while editing a model that is not local-only.
        if (isEditMode() && this.editable) {
            this.titleLabel.setBackgroundResource(R.drawable.blue_outline_bg);
        } else {
            this.titleLabel.setBackground(null);
        }
    }
}
