/*
 * Builds ActionButtonGroupModel instances whose buttons show an icon followed by capitalized text.
 * Each create overload turns every button label into a Spannable through createSpannable and hands
 * it, with its Action, to the model builder.
 */
package com.here.experience;

import android.content.Context;
import android.text.Spannable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.here.components.utils.HereTextUtils;
import com.here.components.utils.SpannableBuilder;
import com.here.components.widget.Action;
import com.here.components.widget.ActionButtonGroupModel;
import com.here.components.widget.DrawableSpan;

/**
 * Contains helper methods creating different variations of {@link ActionButtonGroupModel}
 */
public final class ActionButtonGroupModelFactory {

    /**
     * Two-button variant; note that each right-side argument comes before its left-side
     * counterpart.
     */
    @NonNull
    public static ActionButtonGroupModel create(@NonNull final Context context,
                                                @NonNull final Action rightAction,
                                                @NonNull final Action leftAction,
                                                @StringRes final int rightButtonTextResId,
                                                @StringRes final int leftButtonTextResId,
                                                @DrawableRes final int rightButtonIconResId,
                                                @DrawableRes final int leftButtonIconResId) {
        return ActionButtonGroupModel.getBuilder()
                .withRightButton(createSpannable(context, rightButtonTextResId,
                        rightButtonIconResId), rightAction)
                .withLeftButton(createSpannable(context, leftButtonTextResId,
                        leftButtonIconResId), leftAction)
                .build();
    }

    /**
     * Single-button variant; only the right button is set on the builder.
     */
    @NonNull
    public static ActionButtonGroupModel create(@NonNull final Context context,
                                                @NonNull final Action rightAction,
                                                @StringRes final int rightButtonTextResId,
                                                @DrawableRes final int rightButtonIconResId) {
        return ActionButtonGroupModel.getBuilder().withRightButton(
                createSpannable(context,rightButtonTextResId, rightButtonIconResId), rightAction)
                .build();
    }

    @NonNull
    public static Spannable createSpannable(@NonNull final Context context,
                                            @StringRes final int textResId,
                                            @DrawableRes final int iconResId) {
        // The icon is tinted with the theme's colorForegroundInverse, padded on its right by
        // contentPaddingMediumHorizontal, and centered vertically against the text.
        DrawableSpan.Builder builder = DrawableSpan.Builder.create(context)
                .withDrawable(iconResId, R.attr.colorForegroundInverse)
                .withPaddingRight(R.attr.contentPaddingMediumHorizontal)
                .withVerticalAlignment(DrawableSpan.VerticalAlignment.ALIGN_CENTER);
        // The icon span is appended before the text, so the icon sits to the left of the label
        // with the padding between them.
        return SpannableBuilder.create(context)
                .append(builder.build())
                .append(HereTextUtils.getCapitalizedString(context, textResId))
                .build();
    }
}
