/*
 * Inflates a fixed layout into this FrameLayout and keeps two of its children, the context menu
 * view and its top bar, so callers reach them through the getters without looking them up. Both
 * children are found once in the constructor, and the constructor stops there if the layout lacks
 * either id.
 */
package com.here.experience.contextmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.here.components.contextmenu.ContextMenuView;
import com.here.utils.Preconditions;
import com.here.components.widget.ContextMenuTopBarView;
import com.here.experience.R;

/**
 * Glue view for the context menu popout.
 */
public class HereContextMenuOverlay extends FrameLayout {

    @NonNull
    public ContextMenuView mContextMenuView;

    @NonNull
    public ContextMenuTopBarView mTopBarView;

    public HereContextMenuOverlay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HereContextMenuOverlay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Inflation must come before the lookups below, because the children exist only after the
        // layout is added to this view.
        inflate(context, R.layout.here_contextmenu_overlay_contents, this);

        View contextMenuView = findViewById(R.id.contextMenuView);
        // The check comes before the cast, so a missing child is caught in the constructor rather
        // than stored as a null field.
        Preconditions.checkNotNull(contextMenuView);
        mContextMenuView = (ContextMenuView) contextMenuView;
        View topBarView = findViewById(R.id.contextmenuTopBarView);
        Preconditions.checkNotNull(topBarView);
        mTopBarView = (ContextMenuTopBarView) topBarView;
    }

    /**
     * Get the context menu view.
     */
    @NonNull
    public ContextMenuView getContextMenuView() {
        return mContextMenuView;
    }

    @NonNull
    public ContextMenuTopBarView getTopBar() {
        return mTopBarView;
    }

}
