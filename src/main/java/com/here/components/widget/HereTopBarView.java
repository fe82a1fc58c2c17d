package com.here.components.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.here.components.utils.ThemeUtils;
/**
 * Styled top bar for main activities.
 */
public class HereTopBarView extends AttachableTopBarView {

    /**
     * Build a top bar view.
     */
    public HereTopBarView(final Context context) {
        this(context, null);
    }

    /**
     * Build a top bar view.
     */
    public HereTopBarView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Build a top bar view.
     */
    public HereTopBarView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        // All constructors end here. A defStyleAttr of 0 means no default style attribute is
        // applied.
        super(context, attrs, defStyleAttr);
    }

    /**
     * Action that creates a new collection.
     */
    public static class CreateCollectionAction extends TopBarView.IconCustomAction {
        public CreateCollectionAction() {
            super("CreateCollection", R.drawable.topbar_collection_new);
        }
    }

    /**
     * Static subclass for action that removes text from the search field.
     */
    public static class ClearTextAction extends TopBarView.IconCustomAction {
        public ClearTextAction() {
            super("ClearText", R.drawable.topbar_clear_search);
        }
    }

    /**
     * Action to share.
     */
    public static class ShareAction extends TopBarView.IconCustomAction {
        public ShareAction(@NonNull final Context context) {
            // This is the only action here that picks a slot explicitly, RIGHT_ACTION_2. The
            // others use the base class's default placement.
            super("Share", R.drawable.action_bar_share, ThemeUtils.getColor(context, R.attr.colorAccent),
                    TopBarView.ActionSlot.RIGHT_ACTION_2);
        }
    }

    /**
     * Action to collect a place.
     */
    public static class CollectAction extends TopBarView.IconCustomAction {
        public CollectAction(@NonNull final Context context, final boolean isCollected) {
            // The icon and tint are both chosen from isCollected when the action is built. This
            // class offers no way to change them afterwards.
            super("Collect", isCollected
                            ? R.drawable.actionbar_collected
                            : R.drawable.action_bar_collect,
                    ThemeUtils.getColor(context, isCollected
                            ? R.attr.colorSecondaryAccent2
                            : R.attr.colorAccent));
        }
    }
}
