/*
 * Holds the text and the action for an optional left button and an optional right button. It is
 * built through getBuilder, whose with-calls set each side's content and action together.
 */
package com.here.components.widget;

import android.text.Spannable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActionButtonGroupModel {

    @Nullable
    public Spannable m_leftContent;

    @Nullable
    public Spannable m_rightContent;

    @Nullable
    public Action m_leftAction;

    @Nullable
    public Action m_rightAction;

    @NonNull
    public static Builder getBuilder() {
        // The builder wraps one model and mutates it in place. build returns that same instance,
        // so later with-calls still change it.
        return new Builder(new ActionButtonGroupModel());
    }

    @Nullable
    public Spannable getLeftContent() {
        return m_leftContent;
    }

    @Nullable
    public Spannable getRightContent() {
        return m_rightContent;
    }

    @Nullable
    public Action getLeftAction() {
        return m_leftAction;
    }

    @Nullable
    public Action getRightAction() {
        return m_rightAction;
    }

    public boolean isEmpty() {
        // Empty when both contents are null or zero-length. Actions are not considered, so a model
        // with actions but no text still counts as empty.
        return TextUtils.isEmpty(m_leftContent) && TextUtils.isEmpty(m_rightContent);
    }

    public static final class Builder {

        @NonNull
        public final ActionButtonGroupModel m_model;

        private Builder(@NonNull final ActionButtonGroupModel model) {
            m_model = model;
        }

        @NonNull
        public ActionButtonGroupModel build() {
            return m_model;
        }

        @NonNull
        public Builder withLeftButton(
                @NonNull final Spannable content,
                @NonNull final Action action) {
            // Content and action are set as a pair; calling this again for the same side replaces
            // both.
            m_model.m_leftContent = content;
            m_model.m_leftAction = action;
            return this;
        }

        @NonNull
        public Builder withRightButton(
                @NonNull final Spannable content,
                @NonNull final Action action) {
            m_model.m_rightContent = content;
            m_model.m_rightAction = action;
            return this;
        }
    }
}
