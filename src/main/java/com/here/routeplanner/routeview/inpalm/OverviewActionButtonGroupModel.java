/*
 * Holds the label and action for the left and right buttons that OverviewActionButtonGroup.bind
 * reads. It is filled only through the Builder returned by getBuilder, and any field left unset
 * stays null.
 */
package com.here.routeplanner.routeview.inpalm;

import android.text.Spannable;
import android.text.TextUtils;

import com.here.components.widget.Action;

/**
 * A hierarchy representing the structure of overview action view for various route types.
 */
public final class OverviewActionButtonGroupModel {
    private Spannable m_leftContent;
    private Spannable m_rightContent;
    private Action m_leftAction;
    private Action m_rightAction;

    /**
     * Creates a builder for this class.
     */
    public static Builder getBuilder() {
        // The builder writes straight into this one instance, and build returns that same object,
        // so builder calls made after build still change it.
        return new Builder(new OverviewActionButtonGroupModel());
    }

    private OverviewActionButtonGroupModel() {

    }

    public final Spannable getLeftContent() {
        return m_leftContent;
    }

    public final Spannable getRightContent() {
        return m_rightContent;
    }

    public final Action getLeftAction() {
        return m_leftAction;
    }

    public final Action getRightAction() {
        return m_rightAction;
    }

    /**
     * Only the labels count: a model with actions but two empty labels is empty, and the group
     * view then hides itself.
     */
    public final boolean isEmpty() {
        return TextUtils.isEmpty(m_leftContent) && TextUtils.isEmpty(m_rightContent);
    }

    /**
     * Provides implementation of the Builder pattern for immutable hierarchy.
     */
    static final class Builder {

        private final OverviewActionButtonGroupModel m_model;

        private Builder(final OverviewActionButtonGroupModel model) {
            m_model = model;
        }

        /**
         * Calling this twice replaces the earlier left label and action; passing null for either
         * clears it.
         */
        public final Builder withLeftButton(final Spannable content, final Action action) {
            m_model.m_leftContent = content;
            m_model.m_leftAction = action;
            return this;
        }

        public final Builder withRightButton(final Spannable content, final Action action) {
            m_model.m_rightContent = content;
            m_model.m_rightAction = action;
            return this;
        }

        public final OverviewActionButtonGroupModel build() {
            return m_model;
        }
    }
}
