/*
 * Builds an action button group model with one right-hand button. Its label is a drawable icon
 * tinted with the inverse foreground color, padded on the right and centered vertically, followed
 * by the capitalized text of the given string resource. The supplied Action is bound to that
 * button.
 */
package com.here.placedetails;

import android.content.Context;
import android.text.Spannable;

import com.here.components.placedetails.R;
import com.here.components.utils.HereTextUtils;
import com.here.components.utils.SpannableBuilder;
import com.here.components.widget.Action;
import com.here.components.widget.ActionButtonGroupModel;
import com.here.components.widget.DrawableSpan;

public final class ActionButtonGroupModelFactory {

    public static ActionButtonGroupModel create(Context context,
                                                Action callbackFunction,
                                                int textRessourceId,
                                                int drawableRessourceId) {

        // The icon span is appended before the text, so it appears to the left of the label.
        Spannable actionButtonText = SpannableBuilder.create(context)
                .append(DrawableSpan.Builder.create(context)
                        .withDrawable(drawableRessourceId, R.attr.colorForegroundInverse)
                        .withPaddingRight(R.attr.contentPaddingMediumHorizontal)
                        .withVerticalAlignment(DrawableSpan.VerticalAlignment.ALIGN_CENTER)
                        .build())
                .append(HereTextUtils.getCapitalizedString(context, textRessourceId))
                .build();

        return ActionButtonGroupModel.getBuilder()
                .withRightButton(actionButtonText, callbackFunction)
                .build();
    }
}
