package com.here.components.widget;

import android.animation.ObjectAnimator;
import com.here.components.widget.HereTypefaceCreator.HereTypeface;
import com.here.components.utils.ThemeUtils;
import com.here.components.utils.ViewUtils;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.components.animation.AnimationUtils;

import com.here.utils.Preconditions;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Top bar with menu, back and close actions, right side actions and a central custom view.
 */
public class TopBarView extends RelativeLayout {


    /**
     * Slots for actions and the views that belong to them.
     */
    public enum ActionSlot {
        /**
         * Custom view in the center of the bar.
         */
        CUSTOM_CENTRAL_VIEW(-1),

        /**
         * Menu action.
         */
        MENU_ACTION(R.id.menuAction),

        /**
         * Back action.
         */
        BACK_ACTION(R.id.backAction),

        /**
         * Close action.
         */
        CLOSE_ACTION(R.id.closeAction),

        /**
         * Primary right action.
         */
        RIGHT_ACTION_1(R.id.customActionRight1),

        /**
         * Secondary right action.
         */
        RIGHT_ACTION_2(R.id.customActionRight2),

        /**
         * A small circle indicator.
         */
        CIRCLE_INDICATOR(R.id.circleIndicator);

        // View id of the slot, -1 for the central custom view.
        public int slotId;

        ActionSlot(int slotId) {
            this.slotId = slotId;
        }
    }


    /**
     * Returns true so a long click handed to it counts as consumed and goes no further.
     */
    public static boolean acceptAll(final View view) {
        return true;
    }

    public final long animationDuration;
    /**
     * Shared by the left and right side containers in the constructor.
     */
    public final View.OnLongClickListener longClickBlocker = TopBarView::acceptAll;

    /**
     * Index 0 holds RIGHT_ACTION_1 and index 1 holds RIGHT_ACTION_2; getCustomAction1 and
     * getCustomAction2 read the same indices.
     */
    public final ImageView[] rightActionViews = new ImageView[2];
    @NonNull
    public final MenuAction menuAction = new MenuAction();
    /**
     * Keyed by action title. A listener here takes precedence over the action's own onClick in
     * actionClickListener.
     */
    public final Map<String, View.OnClickListener> actionListeners = new HashMap<>();

    // Remembers the actions that are currently attached to views.
    public final Map<View, TopBarAction> viewActions = new HashMap<>();
    /**
     * Keyed by action title, so actions sharing a title reuse one inflated view. Every TitleAction
     * is titled "TITLE" and so shares the same view.
     */
    public final Map<String, View> inflatedViews = new HashMap<>();

    public final ImageView menuView;
    public final ImageView backView;
    public final ImageView closeView;
    public final View circleIndicatorView;

    public View.OnClickListener actionClickListener;
    public int titleTextColor;
    public int hintTextColor;
    public String titleText;
    public int iconColor;
    public int backgroundColor;
    public int bottomDividerColor;
    public boolean transparent;

    public ValueAnimator translationAnimator;
    /**
     * Changes as soon as show or hide is called, before the translation animation ends.
     */
    public boolean visible = true;

    // Only one custom view can be contained in the bar.
    public View centralCustomView;
    public ViewGroup centerContainer;

    /**
     * Whether it's allowed for the circle indicator to be visible. The circle indicator can't be
     * shown unless this is true, but it can be hidden regardless even if this is true.
     */
    public boolean circleIndicatorAllowed;

    /**
     * Whether the circle indicator should currently be shown. If this is true but the circle
     * indicator isn't allowed to be shown, the indicator will not currently be visible.
     */
    public boolean circleIndicatorShown;
    public int typeFace;
    public float textSize;

    /**
     * Constructor for the top bar.
     *
     * @param context application context
     * @param attrs attribute set
     * @param defStyleAttr style reference
     */
    public TopBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Fall back to the default top bar style attribute.
        if (defStyleAttr == 0) {
            // Must happen before obtainStyledAttributes below, the only reader of defStyleAttr.
            defStyleAttr = R.attr.topBarStyle;
        }
        animationDuration = AnimationUtils.getSlideAnimationDuration(context);

        // The contents are inflated first; every findViewById below depends on it.
        LayoutInflater.from(context).inflate(R.layout.top_bar_view_contents, this);

        // Accessing predefined action views for future reference.
        rightActionViews[0] = (ImageView) findViewById(ActionSlot.RIGHT_ACTION_1.slotId);
        rightActionViews[1] = (ImageView) findViewById(ActionSlot.RIGHT_ACTION_2.slotId);
        menuView = (ImageView) findViewById(ActionSlot.MENU_ACTION.slotId);
        backView = (ImageView) findViewById(ActionSlot.BACK_ACTION.slotId);
        closeView = (ImageView) findViewById(ActionSlot.CLOSE_ACTION.slotId);
        circleIndicatorView = findViewById(ActionSlot.CIRCLE_INDICATOR.slotId);

        // Shared by the predefined icon views and, at first, by the central view. A view with no
        // entry in viewActions ignores the click, which is the state hideView leaves behind.
        actionClickListener = clickedView -> {

            TopBarAction action = viewActions.get(clickedView);
            if (action == null) {
                return;
            }

            String title = action.title;
            View.OnClickListener listener = actionListeners.get(title);
            if (listener != null) {
                listener.onClick(clickedView);
            } else {
                action.onClick();
            }
        };

        menuView.setOnClickListener(actionClickListener);
        backView.setOnClickListener(actionClickListener);
        closeView.setOnClickListener(actionClickListener);

        for (ImageView rightAction : rightActionViews) {
            rightAction.setOnClickListener(actionClickListener);
        }

        // Style values come from attrs when given, and otherwise from the default top bar style.
        {
            TypedArray array = context.obtainStyledAttributes(attrs,
                    R.styleable.TopBarView, defStyleAttr, 0);

            transparent =
                    array.getBoolean(R.styleable.TopBarView_isTransparent, false);
            backgroundColor = array.getColor(R.styleable.TopBarView_backgroundColor,
                    android.graphics.Color.WHITE);
            iconColor = array.getColor(R.styleable.TopBarView_iconColor,
                    android.graphics.Color.BLACK);
            titleTextColor = array.getColor(R.styleable.TopBarView_hereTitleTextColor,
                    android.graphics.Color.BLACK);
            hintTextColor = array.getColor(R.styleable.TopBarView_hintTextColor,
                    android.graphics.Color.BLACK);
            typeFace = array.getInteger(R.styleable.TopBarView_typeFace,
                    HereTypeface.REGULAR.ordinal());
            // Read as whole pixels, which is why TitleAction applies it with COMPLEX_UNIT_PX.
            textSize = array.getDimensionPixelSize(R.styleable.TopBarView_textSize,
                    ThemeUtils.getDimensionPixelSize(context, R.attr.textSizeLarge));
            bottomDividerColor = array.getColor(R.styleable.TopBarView_bottomDividerLineColor,
                    android.graphics.Color.WHITE);
            // Transparency overrides any background color read above.
            backgroundColor = transparent
                    ? android.graphics.Color.TRANSPARENT
                    : backgroundColor;
            titleText = array.getString(R.styleable.TopBarView_titleText);

            // Recycled only after the last read.
            array.recycle();
        }

        final View leftContentView = findViewById(R.id.leftContent);
        final View rightContentView = findViewById(R.id.rightContent);
        centerContainer = (ViewGroup) findViewById(R.id.centerContent);
        final View bottomDividerView = findViewById(R.id.bottomDivider);

        // Consume long clicks on the side content.
        if (leftContentView != null) {
            leftContentView.setOnLongClickListener(longClickBlocker);
            leftContentView.setBackgroundColor(backgroundColor);
        }
        if (rightContentView != null) {
            rightContentView.setOnLongClickListener(longClickBlocker);
            rightContentView.setBackgroundColor(backgroundColor);
        }

        centerContainer.setBackgroundColor(backgroundColor);
        // A transparent bar keeps the divider's space but draws nothing there, because INVISIBLE
        // still takes part in layout.
        if (transparent) {
            bottomDividerView.setVisibility(View.INVISIBLE);
        } else {
            bottomDividerView.setBackgroundColor(bottomDividerColor);
        }

        // Needs the views and click listeners above, and leaves only the menu slot visible. The
        // title is set afterwards because the reset would otherwise hide and detach it.
        resetToDefault();

        // A title only comes from the styled attributes read above.
        if (!TextUtils.isEmpty(titleText)) {
            setTitleText(titleText);
        }

        // Null right-side views are left out of the tint list.
        List<ImageView> iconActions = new ArrayList<>();
        iconActions.add(menuView);
        iconActions.add(backView);
        iconActions.add(closeView);
        for (ImageView imageView : rightActionViews) {
            if (imageView != null) {
                iconActions.add(imageView);
            }
        }

        // Set all icon colors
        for (ImageView iconAction : iconActions) {
            iconAction.setColorFilter(iconColor);
        }

        // Animates this view's translationY; show and hide only change its target value and
        // duration.
        translationAnimator = ObjectAnimator.ofFloat(this, "translationY", 0f);
        translationAnimator.addListener(new TopBarAnimatorListener(this));
    }

    /**
     * Convenience constructor for the top bar.
     *
     * @param context application context
     * @param attrs attribute set
     */
    public TopBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0 /* defStyleAttr */);
    }

    /**
     * Convenience constructor for the top bar.
     *
     * @param context application context
     */
    public TopBarView(Context context) {
        this(context, null /* attrs */);
    }

    /**
     * Registers an action to update. Clicks on the action's view will trigger a call to
     * {@link TopBarAction#onClick()} unless a listener is set for the action's title.
     * The action is inserted in the slot specified by the action.
     *
     * @param action The action to render in the view.
     */
    public void setAction(@NonNull TopBarAction action) {
        // The action is bound and rendered before its slot becomes visible. Showing the slot may
        // also hide slots that conflict with it (see showSlot).
        setAndUpdateCustomAction(action);
        showSlot(action.slot);
    }

    /**
     * Returns the view of the given slot. Fails for the central slot if no custom view is shown.
     *
     * @param slot where to look for a locatable view
     * @return the requested view
     */
    @NonNull
    public final View getActionView(@NonNull ActionSlot slot) {
        View view;
        switch (slot) {
            case MENU_ACTION:
                view = menuView;
                Preconditions.checkNotNull(view);
                break;
            case BACK_ACTION:
                view = backView;
                Preconditions.checkNotNull(view);
                break;
            case CLOSE_ACTION:
                view = closeView;
                Preconditions.checkNotNull(view);
                break;
            case CIRCLE_INDICATOR:
                view = circleIndicatorView;
                Preconditions.checkNotNull(view);
                break;
            case RIGHT_ACTION_1:
                view = rightActionViews[0];
                Preconditions.checkNotNull(view);
                break;
            case RIGHT_ACTION_2:
                view = rightActionViews[1];
                Preconditions.checkNotNull(view);
                break;
            // The central slot is the only one expected to be empty at times, hence the explicit
            // message.
            case CUSTOM_CENTRAL_VIEW:
                view = centralCustomView;
                Preconditions.checkNotNull(view,
                        "Tried to access a custom central view which is not yet shown.");
                break;
            default:
                throw new IllegalArgumentException("Action " + slot + " has no view assigned.");
        }

        return view;
    }

    /**
     * Sets an action listener that overrides the generic {@link TopBarAction#onClick} action's
     * click.
     */
    public void setActionListener(@NonNull String actionTitle, @Nullable OnClickListener listener) {
        // Support convenience argument.
        if (listener == null) {
            // A null listener removes the title's entry, so the action's own onClick handles
            // clicks again.
            removeActionListener(actionTitle);
        } else {
            actionListeners.put(actionTitle, listener);
        }
    }

    public void setMenuAction() {
        setAction(menuAction);
    }

    /**
     * Removes an action by hiding the slot it is bound to.
     */
    public void removeAction(@NonNull TopBarAction action) {
        // Hides whatever view belongs to the slot; hideView then detaches the action bound to that
        // view, which need not be the given one.
        hideSlot(action.slot);
    }

    /**
     * Shows a defined slot.
     */
    public void showSlot(@NonNull ActionSlot slot) {
        View view;
        switch (slot) {
            // Menu and back share one position, so showing either hides the other. Menu also
            // requests the circle indicator, which still depends on circleIndicatorAllowed.
            case MENU_ACTION:
                view = getMenuView();
                hideSlot(ActionSlot.BACK_ACTION);
                setCircleIndicatorShown(true);
                break;
            case BACK_ACTION:
                view = getBackView();
                hideSlot(ActionSlot.MENU_ACTION);
                setCircleIndicatorShown(false);
                break;
            // Close replaces both menu and back and withdraws the indicator request.
            case CLOSE_ACTION:
                view = getCloseView();
                hideSlot(ActionSlot.MENU_ACTION);
                hideSlot(ActionSlot.BACK_ACTION);
                setCircleIndicatorShown(false);
                break;
            case RIGHT_ACTION_1:
                view = getCustomAction1();
                break;
            case RIGHT_ACTION_2:
                view = getCustomAction2();
                break;
            case CIRCLE_INDICATOR:
                // There is no view to toggle here. The indicator's visibility always goes through
                // setCircleIndicatorShown so that the allowed flag is respected.
                setCircleIndicatorShown(true);
                return;
            case CUSTOM_CENTRAL_VIEW:
                view = getCentralCustomView();
                break;
            default:
                throw new IllegalArgumentException("Unrecognized case:" + slot);
        }
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Hides every slot.
     */
    public void hideAllSlots() {
        // Hiding a slot detaches the action bound to its view, so this also clears viewActions for
        // every view that gets hidden.
        for (ActionSlot slot : ActionSlot.values()) {
            if (slot != null) {
                hideSlot(slot);
            }
        }
    }

    /**
     * Resets top bar to default state.
     */
    public void resetToDefault() {
        hideAllSlots();
        // Showing the menu slot also hides the back slot and requests the indicator.
        showSlot(ActionSlot.MENU_ACTION);
        hideSlot(ActionSlot.RIGHT_ACTION_1);
        hideSlot(ActionSlot.RIGHT_ACTION_2);
        // The indicator call below must stay after showSlot(MENU_ACTION), because that call sets
        // the indicator to shown.
        hideSlot(ActionSlot.CLOSE_ACTION);
        // Indicator is hidden by default.
        setCircleIndicatorShown(false);
    }

    /**
     * Hides the action.
     */
    public void hideSlot(@NonNull ActionSlot slot) {
        View toHide;
        switch (slot) {
            case BACK_ACTION:
                toHide = getBackView();
                break;
            case CLOSE_ACTION:
                toHide = getCloseView();
                break;
            case RIGHT_ACTION_1:
                toHide = getCustomAction1();
                break;
            case RIGHT_ACTION_2:
                toHide = getCustomAction2();
                break;
            case MENU_ACTION:
                // Goes through getActionView, which checks that the menu view is non-null.
                toHide = getActionView(slot);
                break;
            case CUSTOM_CENTRAL_VIEW:
                // Hiding an empty central slot does nothing, so resetToDefault can run before any
                // custom view exists.
                if (getCentralCustomView() != null) {
                    toHide = getCentralCustomView();
                } else{
                    return;
                }
                break;
            case CIRCLE_INDICATOR:
                // Clears only the shown request; circleIndicatorAllowed stays as it was.
                setCircleIndicatorShown(false);
                return;
            default:
                throw new IllegalArgumentException("Unrecognized case:" + slot);
        }
        hideView(toHide);
    }

    /**
     * Removes the listener registered for the given action title.
     */
    public void removeActionListener(@NonNull String actionTitle) {
        actionListeners.remove(actionTitle);
    }

    /**
     * Show top bar in specified mode.
     *
     * @param stateHost A mode for the topbarview to animate with.
     */
    public void show(@NonNull TransitionStyle stateHost) {
        visible = true;

        // A target of 0 returns the bar to its laid-out position.
        translationAnimator.setFloatValues(0);
        if (stateHost == TransitionStyle.ANIMATED) {
            translationAnimator.setDuration(animationDuration);
        } else {
            // A duration of 0 applies the change at once while still going through the animator
            // and its listeners.
            translationAnimator.setDuration(0);
        }

        // Made visible before the animator starts so the bar can be seen while it slides in.
        this.setVisibility(View.VISIBLE);
        translationAnimator.start();
    }

    /**
     * Shows topbar animated.
     */
    public void showAnimated() {
        show(TransitionStyle.ANIMATED);
    }

    /**
     * Hides top bar in specified mode.
     *
     * @param stateHost A mode for the topbarview to animate with.
     */
    public void hide(@NonNull TransitionStyle stateHost) {
        visible = false;

        // Moves the bar up by its full measured height; for example, a 168 px bar ends at
        // translationY -168. Before the first measure the height is 0, so the bar does not move.
        translationAnimator.setFloatValues(-(getMeasuredHeight()));

        if (stateHost == TransitionStyle.ANIMATED) {
            translationAnimator.setDuration(animationDuration);
        } else {
            translationAnimator.setDuration(0);
        }
        translationAnimator.start();
    }

    /**
     * Returns visibility state of the TopBarView.
     */
    public boolean isVisible(){
        return visible;
    }

    /**
     * Hides topbar animated.
     */
    public void hideAnimated() {
        hide(TransitionStyle.ANIMATED);
    }

    /**
     * Adds an Animation listener to the TopBarView.
     *
     * @param listener animation listener to add.
     */
    public void addAnimatorListener(@NonNull Animator.AnimatorListener listener) {
        translationAnimator.addListener(listener);
    }

    /**
     * Hides the view and detaches the action bound to it, if any.
     */
    public final void hideView(View toHide) {
        // GONE also releases the view's layout space.
        toHide.setVisibility(GONE);

        // Dropping the map entry turns later clicks on this view into no-ops in
        // actionClickListener.
        TopBarAction action = viewActions.get(toHide);
        if (action != null) {
            action.detach();
            viewActions.remove(toHide);
        }
    }

    /**
     * Binds the action to its slot's view and renders it. For inflatable actions the central view
     * is swapped first, so getActionView below resolves to the new view.
     */
    private void setAndUpdateCustomAction(
            @NonNull TopBarAction action) {
        // First attach the action.
        if (action instanceof InflatableCustomAction) {
            ViewGroup container = centerContainer;

            // The previous central view is unbound and removed from the container, but its
            // instance stays in inflatedViews for reuse.
            if (centralCustomView != null) {
                centralCustomView.setOnClickListener(null);
                container.removeView(centralCustomView);
                TopBarAction oldAction = viewActions.remove(centralCustomView);
                if (oldAction != null) {
                    oldAction.detach();
                }
            }

            InflatableCustomAction customAction = (InflatableCustomAction) action;
            // If we have inflated this before, just use the same view again.
            View inflatedView = inflatedViews.get(action.title);
            if (inflatedView == null) {
                inflatedView = LayoutInflater.from(getContext()).inflate(customAction.layoutResId,
                        container, false);
                Preconditions.checkNotNull(inflatedView,
                        "Must return a  non-null view with InflatableCustomAction.inflate"
                                + "()");
                inflatedViews.put(action.title, inflatedView);
                centralCustomView = inflatedView;
            } else {
                centralCustomView = inflatedView;
            }

            // Avoids adding a view that still has a parent, which ViewGroup.addView rejects.
            if (centralCustomView.getParent() == null) {
                container.addView(centralCustomView);
            }

            // Set before attachToView. For clickable inflatable actions, attachToView replaces
            // this listener; for the others it turns clickability off again, since
            // setOnClickListener makes the view clickable.
            centralCustomView.setOnClickListener(actionClickListener);
        }

        View actionView = getActionView(action.slot);
        // For the central slot the entry was removed above, so oldAction is null there and the new
        // action is always attached.
        TopBarAction oldAction = viewActions.get(actionView);
        // Setting the same action again keeps it bound, without a detach and re-attach.
        if (oldAction != null && oldAction != action) {
            oldAction.detach();
        }

        if (action instanceof StyledCustomAction) {
            // The style must be copied before attachToView, because TitleAction.onViewBound reads
            // these fields.
            setStyleToCustomAction((StyledCustomAction) action);
        }

        // If the action is already attached to this view, don't attach again
        if (action != oldAction) {
            action.attachToView(getActionView(action.slot));
        }

        // Recorded after attaching so that actionClickListener and hideView find this action for
        // the view.
        viewActions.put(actionView, action);

        // Render the action.
        if (action instanceof IconCustomAction) {
            IconCustomAction icAction = (IconCustomAction) action;
            if (actionView instanceof ImageView) {
                ImageView imageView = (ImageView) actionView;
                imageView.setImageResource(icAction.iconRes);
                // TopBarAction.TRANSPARENT means the action has no color of its own, so the bar's
                // iconColor is used instead.
                final int adjustedIconColor = (icAction.iconColor != TopBarAction.TRANSPARENT)
                        ? icAction.iconColor
                        : iconColor;
                imageView.setColorFilter(adjustedIconColor);
            }
        }

        // Call this for both predefined and inflated cases.
        actionView.setContentDescription(action.title);
    }

    public View getCentralCustomView() {
        return centralCustomView;
    }

    public View getCustomAction2() {
        return rightActionViews[1];
    }

    public View getCustomAction1() {
        return rightActionViews[0];
    }

    public View getMenuView() {
        return menuView;
    }

    @VisibleForTesting
    public View getBackView() {
        return backView;
    }

    @VisibleForTesting
    public View getCloseView() {
        return closeView;
    }

    /**
     * The bar's style values are copied into the action when it is set.
     */
    private void setStyleToCustomAction(@NonNull StyledCustomAction customAction) {
        customAction.textColor = titleTextColor;
        // typeFace holds a TypefaceStyle ordinal, which is REGULAR by default.
        customAction.typeface = HereTypefaceCreator.createTypeface(typeFace);
        customAction.textSize = textSize;
        customAction.hintColor = hintTextColor;
        customAction.iconTint = iconColor;
    }

    /**
     * Shows the given text as the title in the center of the bar.
     *
     * @param text the title to set
     */
    public void setTitleText(@NonNull CharSequence text) {
        // Every call creates a new TitleAction titled "TITLE". It reuses the cached title view and
        // detaches the previous title action.
        setAction(new TitleAction(text.toString()));
    }

    /**
     * Removes the menu action.
     */
    public void removeMenuAction() {
        removeAction(menuAction);
    }

    /**
     * Sets whether the circle indicator is allowed to be displayed.
     *
     * @param shouldBeDisplayed Whether the circle indicator may be displayed.
     */
    public void setShouldCircleIndicatorBeDisplayed(boolean shouldBeDisplayed) {
        circleIndicatorAllowed = shouldBeDisplayed;
        // The indicator is visible only while both the allowed flag and the shown request are
        // true; either setter reapplies this at once.
        ViewUtils.updateViewVisibility(circleIndicatorView, circleIndicatorShown && circleIndicatorAllowed);
    }

    /**
     * Sets the Circle Indicator Visibility in the Top Bar view.
     * Note that the indicator may not be visible even if it is set to shown, if the indicator was
     * set to not be displayed beforehand.
     *
     * @param isShown Whether the indicator should be shown.
     */
    public void setCircleIndicatorShown(boolean isShown) {
        circleIndicatorShown = isShown;
        ViewUtils.updateViewVisibility(circleIndicatorView, circleIndicatorShown && circleIndicatorAllowed);
    }


    /**
     * Action for Top bar handling.
     */
    public static class TopBarAction {
        /**
         * Marks an icon action that has no icon color of its own.
         */
        static final int TRANSPARENT = android.graphics.Color.TRANSPARENT;

        @NonNull
        public final String title;

        @NonNull
        public final ActionSlot slot;

        public View boundView;

        /**
         * The title is required because it keys actionListeners and inflatedViews and becomes the
         * content description.
         */
        public TopBarAction(String title, @NonNull ActionSlot slot) {
            if (title == null) {
                throw new NullPointerException();
            }
            this.title = title;
            this.slot = slot;
        }

        /**
         * The view is stored before the hook runs, so getView already returns it inside
         * onViewBound.
         */
        public void attachToView(@NonNull View view) {
            boundView = view;
            onViewBound(view);
        }

        /**
         * Does nothing when unbound. The hook runs before boundView is cleared.
         */
        public void detach() {
            if (boundView != null) {
                onViewDetached(boundView);
                boundView = null;
            }
        }

        @Nullable
        public View getView() {
            return boundView;
        }

        /**
         * Called when the action is attached to a view.
         *
         * @param view where the action is to be attached.
         */
        public void onViewBound(@NonNull View view) {
        }

        public void onViewDetached(@NonNull View view) {
        }

        /**
         * In the code shown, only InflatableCustomAction consults this.
         */
        public boolean isClickable() {
            return true;
        }

        public void onClick() {
        }
    }

    /**
     * Action whose view is inflated from a layout into the center of the bar.
     */
    public static class InflatableCustomAction extends TopBarAction {

        public final int layoutResId;

        public InflatableCustomAction(String title, int layoutResId) {
            super(title, ActionSlot.CUSTOM_CENTRAL_VIEW);
            this.layoutResId = layoutResId;
        }

        @Override
        public void attachToView(@NonNull View view) {
            // Delegate the clicks to the action.
            OnClickListener listener = clicked -> onClick();

            // Clicks on a clickable action call onClick directly and replace the bar's
            // actionClickListener, so listeners registered by title are not consulted for this
            // view.
            if (isClickable()) {

                view.setOnClickListener(listener);
            } else {
                view.setClickable(false);
            }

            super.attachToView(view);
        }

        @Override
        public void detach() {
            // Read before super.detach, which clears the bound view.
            View boundView = getView();
            if (boundView != null) {
                boundView.setOnClickListener(null);
            }
            super.detach();
        }
    }

    /**
     * Title Action.
     */
    public static class TitleAction extends StyledCustomAction {
        public final String text;

        public TitleAction(String text) {
            // Every title action shares the "TITLE" title and therefore one cached view.
            super("TITLE", R.layout.top_bar_title);
            this.text = text;
        }

        @Override
        public boolean isClickable() {
            return false;
        }

        @Override
        public void onViewBound(@NonNull View view) {
            // The style fields are the ones copied in by setStyleToCustomAction before binding.
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setText(text);
                textView.setTextColor(textColor);
                textView.setTypeface(typeface);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
        }
    }

    /**
     * Menu Action.
     */
    public static class MenuAction extends TopBarAction {
        public MenuAction() {
            super("MENU_ACTION", ActionSlot.MENU_ACTION);
        }
    }

    /**
     * Cancel Action.
     */
    public static class CancelAction extends IconCustomAction {
        public CancelAction() {
            // Uses the two-argument constructor, so it lands in RIGHT_ACTION_1 with the bar's icon
            // color.
            super("Cancel", R.drawable.topbar_x);
        }
    }

    /**
     * Icon Custom Action.
     */
    public static class IconCustomAction extends TopBarAction {

        /**
         * Constructors without a slot place the action in RIGHT_ACTION_1. Those without a color
         * use TRANSPARENT, so the bar's iconColor applies.
         */
        public final int iconRes;
        public final int iconColor;

        public IconCustomAction(@NonNull String title, int iconRes, @NonNull ActionSlot slot) {
            super(title, slot);
            this.iconRes = iconRes;
            iconColor = TRANSPARENT;
        }

        public IconCustomAction(@NonNull String title, int iconRes) {
            super(title, ActionSlot.RIGHT_ACTION_1);
            this.iconRes = iconRes;
            iconColor = TRANSPARENT;
        }

        public IconCustomAction(@NonNull String title, int iconRes, int iconColor) {
            super(title, ActionSlot.RIGHT_ACTION_1);
            this.iconRes = iconRes;
            this.iconColor = iconColor;
        }

        public IconCustomAction(@NonNull String title, int iconRes, int iconColor, @NonNull ActionSlot slot) {
            super(title, slot);
            this.iconRes = iconRes;
            this.iconColor = iconColor;
        }
    }

    /**
     * Secondary Right Action.
     */
    public static class SecondaryRightAction extends IconCustomAction {
        public SecondaryRightAction(@NonNull String title, int iconRes) {
            super(title, iconRes, ActionSlot.RIGHT_ACTION_2);
        }
    }

    /**
     * Custom Action.
     */
    public static abstract class StyledCustomAction extends InflatableCustomAction {
        public int textColor;
        public Typeface typeface;
        public float textSize;
        public int hintColor;
        public int iconTint;

        public StyledCustomAction(String title, int layoutResId) {
            super(title, layoutResId);
        }
    }

    /**
     * A custom action, that allows the attaching of callback directly to the bar action.
     */
    public static abstract class CallbackAction extends StyledCustomAction {
        @NonNull
        public final Callback callback;

        public interface Callback {
            void onAction();
        }

        public CallbackAction(@NonNull Callback callback, String title, int layoutResId) {
            super(title, layoutResId);
            this.callback = callback;
        }
    }

    /**
     * Back Action.
     */
    public static class BackAction extends TopBarAction {

        public BackAction() {
            super("BACK_ACTION", ActionSlot.BACK_ACTION);
        }
    }

    /**
     * Close Action.
     */
    public static class CloseCustomAction extends TopBarAction {

        public CloseCustomAction() {
            super("CLOSE_ACTION", ActionSlot.CLOSE_ACTION);
        }
    }
}
