package com.here.experience.widget;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/**
 * Immutable content of a prompt. Both buttons are required, and the image is optional.
 */
public class PromptMessage {
    @StringRes
    public final int title;
    @StringRes
    public final int message;
    @NonNull
    public final PromptButton firstButton;
    @NonNull
    public final PromptButton secondButton;
    /**
     * Boxed so that null can mean no illustration image.
     */
    @Nullable
    public final Integer imageResource;
    /**
     * A packed color value, not a resource ID, unlike title and message.
     */
    @ColorInt
    public final int imageColor;

    /**
     *
     * @param title String to idenfity title of the message
     * @param message String to display apt message
     * @param firstButton info about primary button on the widget
     * @param secondButton info about secondary button on the widget
     * @param imageResource message illustration image
     * @param imageColor color of the message illustration image
     */
    public PromptMessage(@StringRes int title, @StringRes int message, @NonNull PromptButton firstButton,
                  @NonNull PromptButton secondButton, @Nullable Integer imageResource,
                  @ColorInt int imageColor) {
        this.title = title;
        this.message = message;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.imageResource = imageResource;
        this.imageColor = imageColor;
    }
}
