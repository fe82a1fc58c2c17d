package com.here.experience.topbar;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.components.utils.ThemeUtils;
import com.here.components.utils.ViewUtils;
import com.here.components.widget.HereSearchView;
import com.here.components.widget.HereTextView;
import com.here.components.widget.TopBarView;
import com.here.experience.R;
import com.here.utils.Preconditions;
import com.here.utils.annotations.SuppressFBWarnings;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Top bar component responsible for WaypointChooser widget handling.
 *
 * <p>
 * This class is responsible for handling interaction with HereSearchView widgets, optional clear
 * button when each of HereSearchView has focus and when users taps on one of small widgets
 * representing result of user query.
 * <p>
 * This class calls passed in QueryStateObserver callbacks to save and restore the query state
 * when switching between small and large WaypointChooser.
 *
 * @see TopBarWaypointChooserController
 */
public class TopBarWaypointChooser extends TopBarView.CallbackAction {
    /** Unique ID which identifies instances of WaypointChooser */
    @NonNull public static final String WAYPOINT_CHOOSER = "WAYPOINT_CHOOSER";

    /** Marks that the height has not been measured yet */
    public static final int HEIGHT_NOT_MEASURED = -1;

    /** ID of layout which implements WaypointChooser widget  */
    public static final int LAYOUT_ID = R.layout.top_bar_waypoint_chooser_contents;

    /** Receives notifications on full size and small size WaypointChooser events */
    @NonNull
    public final ActionListener m_actionListener;
    /** Listener which is notified on query events */
    @NonNull
    public final QueryListener m_queryListener;
    /** Interface used to save and restore draft/old query */
    @NonNull
    public final QueryStateObserver m_queryStateObserver;
    /** Listener which reacts to callbacks from {@link #m_locationPickerButton} */
    @NonNull
    public final LocationPickerListener m_locationPickerListener;
    /** Listener which reacts to callbacks from {@link #m_clearButton} */
    @NonNull
    public final ClearButtonListener m_clearButtonListener;

    /**
     * List of components which are displayed when small chooser mode is active
     */
    @NonNull
    public final List<View> m_smallChooserComponents;
    /**
     * List of search view components used by large chooser
     */
    @NonNull
    public final List<HereSearchView> m_waypointSearchViews;
    /**
     * List of text view components used by large small chooser
     */
    @NonNull
    public final List<HereTextView> m_waypointTextViews;
    /**
     * The root view passed in on initialization
     */
    public View m_rootView;
    /**
     * The current query, or no query, if one isn't active {@code null}.
     */
    @Nullable
    public TopBarWaypointChooserController.QueryAccessor m_accessor;
    /**
     * Button for clearing active query, never {@code null} after it's initialized.
     */
    public View m_clearButton;
    /**
     * Button for choosing location instead of query, never {@code null} after it's initialized.
     */
    public View m_locationPickerButton;
    /**
     * Button for swapping active query, never {@code null} after it's initialized.
     */
    public View m_swapButton;
    /**
     * Container for fullscreen WaypointChooser, never {@code null} after it's initialized.
     */
    public View m_largeChooser;
    /**
     * Container for truncated WaypointChooser, never {@code null} after it's initialized.
     */
    public View m_smallChooser;
    /**
     * Indicates whether location picker button is being displayed or not
     */
    public boolean m_isLocationPickerEnabled;

    /**
     * Indicates whether WaypointChooser should restore the query state after it is initialized
     */
    public boolean m_restoreQueryStateAfterInit;

    /**
     * Click listener for handling clicks on
     * {@link #m_swapButton}
     * {@link #m_smallChooser}
     */
    @NonNull
    public final View.OnClickListener m_clickListener = new View.OnClickListener() {
        // Shared by the swap button and the small chooser; any other view is ignored.
        @Override
        public void onClick(View view) {
            if (m_smallChooser == view) {
                m_actionListener.onSmallChooserClicked();
            } else if (m_swapButton == view) {
                // Save index of focused waypoint, so we can focus it back after the swap
                int focusedIndex = m_waypointSearchViews.indexOf(m_largeChooser.findFocus());
                // This stays 0 when no search view has focus, and it is only read when
                // focusedIndex is not -1.
                int selectionStart = 0;
                if (focusedIndex != -1) {
                    HereSearchView focusedQueryText = m_waypointSearchViews.get(focusedIndex);
                    selectionStart = focusedQueryText.getSelectionStart();
                }
                // After the swap, focus returns to the same row index rather than to the same
                // text.
                m_actionListener.onSwapButtonClicked();
                if (focusedIndex != -1) {
                    // The old cursor position is clamped to the new text length, because
                    // setSelection past the end throws. For example, cursor 8 with a 5-character
                    // text after the swap becomes 5.
                    EditText focusQueryTextAfterSwap =
                            Lists.newArrayList(m_waypointSearchViews).get(focusedIndex);
                    focusQueryTextAfterSwap.requestFocus();
                    focusQueryTextAfterSwap.setSelection(Math.min(focusQueryTextAfterSwap.length(),
                            selectionStart));
                }
            }
        }
    };

    /**
     * Focus listener This listener is assigned to waypoint HereSearchView components.
     */
    @NonNull
    public final View.OnFocusChangeListener m_focusListener = new View.OnFocusChangeListener() {
        /**
         * Hides the soft keyboard when the back key is released.
         *
         * @see HereSearchView.OnKeyPreImeHandler
         */
        private boolean hideKeyboardOnBack(@NonNull TopBarWaypointChooserController.QueryAccessor accessor,
                                           int keyCode, @NonNull KeyEvent event) {
            // Only the back key's ACTION_UP hides the keyboard. The handler always returns false,
            // so the key is never reported as handled here.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    accessor.hideSoftKeyboard();
                }
            }
            return false;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Views that are not waypoint search views are ignored.
            int index = m_waypointSearchViews.indexOf(view);
            if (index == -1) {
                return;
            }

            HereSearchView waypointSearchView = m_waypointSearchViews.get(index);
            // Each gain of focus builds a new accessor bound to this row's index, and rebinds the
            // shared buttons and listeners to it.
            if (hasFocus) { // Object gaining focus
                final InputMethodManager inputMethodManager = (InputMethodManager)
                        waypointSearchView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                // Wrap QueryAccessor to provide access to focused SearchView and hide soft
                // keyboard on back button push
                final TopBarWaypointChooserController.QueryAccessor accessor =
                        new TopBarWaypointChooserController.QueryAccessor() {
                    // Starts as true when focus is gained, then holds the result of the last
                    // showSoftInput call or false after a hide.
                    private boolean m_isSoftKeyboardShown = true;

                    @Override
                    @NonNull
                    public String getQuery() {
                        return waypointSearchView.getQuery();
                    }

                    @Override
                    public void setQuery(@NonNull String query) {
                        // Updates both the search view and the small chooser text view for this
                        // row.
                        setQueryText(query, index);
                    }

                    @Override
                    public void requestFocusNextQuery() {
                        // Wraps around: with the two rows, index 1 moves focus to index 0.
                        int nextIndex = index + 1;
                        if (nextIndex >= m_waypointSearchViews.size()) {
                            nextIndex = 0;
                        }
                        m_waypointSearchViews.get(nextIndex).requestFocus();
                    }

                    @Override
                    public void submitQuery(@NonNull String query) {
                        // The text is set first, then the listener is called directly. It fails on
                        // the precondition once the listener is cleared, which happens on focus
                        // loss.
                        setQuery(query);
                        Preconditions.checkNotNull(
                                waypointSearchView.getOnQueryEventListener(),
                                "onQueryEventListener not set").onQuerySubmitted(query);
                    }

                    @Override
                    public int getIndex() {
                        return index;
                    }

                    @Override
                    public void showSoftKeyboard() {
                        m_isSoftKeyboardShown =
                                inputMethodManager.showSoftInput(waypointSearchView, 0);
                    }

                    @Override
                    public void hideSoftKeyboard() {
                        inputMethodManager.hideSoftInputFromWindow(
                                waypointSearchView.getWindowToken(), 0);
                        m_isSoftKeyboardShown = false;
                    }

                    @Override
                    public boolean isSoftKeyboardShown() {
                        return m_isSoftKeyboardShown;
                    }
                };

                waypointSearchView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        accessor.showSoftKeyboard();
                    }
                });
                waypointSearchView.setOnKeyPreImeHandler(
                        (keyCode, event) -> hideKeyboardOnBack(accessor, keyCode, event));
                waypointSearchView.setOnQueryEventListener(
                        new HereSearchView.OnQueryEventListener() {
                            @Override
                            public boolean onQueryChanged(@NonNull String newText) {
                                // The clear button is visible only for non-empty text, and the
                                // location picker only for empty text when enabled. So at most one
                                // of them is shown.
                                ViewUtils.updateViewVisibility(m_clearButton,
                                        getClearButtonVisibility(waypointSearchView));

                                m_queryListener.onQueryChanged(accessor);
                                ViewUtils.updateViewVisibility(m_locationPickerButton,
                                        getLocationPickerButtonVisibility(waypointSearchView));
                                return false;
                            }

                            @Override
                            public boolean onQuerySubmitted(@NonNull String query) {
                                // An empty submission is dropped and the query listener is not
                                // told.
                                if (!TextUtils.isEmpty(query)) {
                                    m_queryListener.onQuerySubmitted(accessor);
                                }
                                return false;
                            }
                        });
                // The clear and location picker buttons are shared by both rows. Their click
                // listeners are replaced on every focus gain and removed on focus loss, so they
                // always act on the focused row.
                m_clearButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setQueryText("", index);
                        m_clearButtonListener.onClicked(accessor);
                    }
                });

                m_locationPickerButton.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                m_locationPickerListener.onClicked(accessor);
                            }
                        }
                );
                // Move the UI controls to the row of the focused search view.
                // This assumes all WaypointChooser search views have the same height.
                m_clearButton.setTranslationY(waypointSearchView.getMeasuredHeight() * index);
                ViewUtils.updateViewVisibility(
                        m_clearButton,
                        getClearButtonVisibility(waypointSearchView));
                // Same per-row offset as the clear button. For example, a row height of 48 px at
                // index 1 shifts it by 48 px.
                m_locationPickerButton.setTranslationY(
                        waypointSearchView.getMeasuredHeight() * index);

                ViewUtils.updateViewVisibility(
                        m_locationPickerButton,
                        getLocationPickerButtonVisibility(waypointSearchView));

                // Set before onStartEditWaypoint, so getQueryState() already reports this row
                // inside that callback.
                m_accessor = accessor;

                m_queryListener.onStartEditWaypoint(accessor);
            } else { // Object losing focus
                // Removes every per-row binding so that stale accessors cannot act on this row.
                ViewUtils.updateViewVisibility(m_clearButton, View.INVISIBLE);
                m_clearButton.setOnClickListener(null);
                ViewUtils.updateViewVisibility(m_locationPickerButton, View.INVISIBLE);
                m_locationPickerButton.setOnClickListener(null);
                waypointSearchView.setOnKeyPreImeHandler(null);
                waypointSearchView.setOnQueryEventListener(null);
                waypointSearchView.setOnClickListener(null);
                if (m_accessor != null) {
                    // The keyboard is hidden only when the view can no longer take focus, as after
                    // showSmallChooser. On other focus losses it is left alone.
                    if (!waypointSearchView.isFocusable()) {
                        m_accessor.hideSoftKeyboard();
                    }
                    // m_accessor is cleared before onCancelEditWaypoint, so inside that callback
                    // getQueryState() reports the fallback of index 0 with the keyboard shown.
                    TopBarWaypointChooserController.QueryAccessor accessor = m_accessor;
                    m_accessor = null;
                    m_queryListener.onCancelEditWaypoint(accessor);
                }
            }
        }

    };
    /** Used for determining top bar height. */
    public int m_measuredHeight = HEIGHT_NOT_MEASURED;

    public TopBarWaypointChooser(@NonNull TopBarView.CallbackAction.Callback observer,
                          @NonNull ActionListener actionListener,
                          @NonNull QueryListener queryListener,
                          @NonNull QueryStateObserver queryStateObserver,
                          @NonNull LocationPickerListener locationPickerListener,
                          @NonNull ClearButtonListener clearButtonListener) {
        super(observer, WAYPOINT_CHOOSER, LAYOUT_ID);
        m_actionListener = actionListener;
        m_queryListener = queryListener;
        m_queryStateObserver = queryStateObserver;
        m_locationPickerListener = locationPickerListener;
        m_clearButtonListener = clearButtonListener;
        m_waypointSearchViews = new ArrayList<>();
        m_waypointTextViews = new ArrayList<>();
        m_smallChooserComponents = new ArrayList<>();
        // No query is active yet, so the saved state is the fallback: index 0, keyboard shown.
        m_queryStateObserver.onSaveQueryState(getQueryState());
    }

    final int getClearButtonVisibility(@NonNull HereSearchView query) {
        return TextUtils.isEmpty(query.getText()) ? View.INVISIBLE : View.VISIBLE;
    }

    private int getLocationPickerButtonVisibility(@NonNull HereSearchView query) {
        return (TextUtils.isEmpty(query.getText()) && m_isLocationPickerEnabled) ?
            View.VISIBLE : View.INVISIBLE;
    }

    private int getLocationPickerButtonVisibility(@NonNull TopBarWaypointChooserController.QueryAccessor accessor) {
        // The accessor index is a position in m_waypointSearchViews.
        return getLocationPickerButtonVisibility(m_waypointSearchViews.get(accessor.getIndex()));
    }

    /**
     * Retrieves instance of waypoint HereSearchView at specified position.
     *
     * @param wpIndex Position of waypoint
     * @return Non-null instance of HereSearchView widget
     */
    @NonNull
    private HereSearchView getWaypointSearchView(int wpIndex) {
        Preconditions.checkElementIndex(wpIndex, m_waypointSearchViews.size(),
                "waypointSearchViews");
        return m_waypointSearchViews.get(wpIndex);
    }

    /**
     * Retrieves instance of waypoint HereTextView at specified position.
     *
     * @param wpIndex Position of waypoint
     * @return Non-null instance of HereTextView widget
     */
    @NonNull
    private HereTextView getWaypointTextView(int wpIndex) {
        Preconditions.checkElementIndex(wpIndex, m_waypointTextViews.size(), "waypointTextViews");
        return m_waypointTextViews.get(wpIndex);
    }

    /**
     * Initializes instances of references of UI controls and views from provided instance of
     * component root.
     */
    private void initViews(@NonNull View rootView) {
        // Runs only once. A later init with another root view keeps the first root's views, and
        // the lists are not filled twice.
        if (m_rootView != null) {
            return;
        }

        m_rootView = rootView;
        m_clearButton = Preconditions.checkNotNull(
                m_rootView.findViewById(R.id.clearButton), "clearButton not found");
        m_swapButton = Preconditions.checkNotNull(
                m_rootView.findViewById(R.id.swapButton), "swapButton not found");
        m_locationPickerButton = Preconditions.checkNotNull(m_rootView.findViewById(
                R.id.locationPickerButton), "locationPickerButton not found");

        m_largeChooser = Preconditions.checkNotNull(m_rootView.findViewById(
                R.id.LargeWaypointChooser), "largeChooser not found");

        m_smallChooser = Preconditions.checkNotNull(m_rootView.findViewById(
                R.id.SmallWaypointChooser), "smallChooser not found");
        // fromText is looked up in the small chooser again below, so that view is in both this
        // list and m_waypointTextViews. Hiding the components also hides it.
        Collections.addAll(m_smallChooserComponents,
                    Preconditions.checkNotNull(m_smallChooser.findViewById(R.id.fromText),
                            "smallChooser fromText not found"),
                    Preconditions.checkNotNull(m_smallChooser.findViewById(R.id.editIcon),
                            "smallChooser editIcon not found"));

        HereSearchView fromSearchView = Preconditions.checkNotNull(m_largeChooser.findViewById(R.id
                .fromText), "fromSearchView not found");
        HereSearchView toSearchView = Preconditions.checkNotNull(
                m_largeChooser.findViewById(R.id.toText), "toSearchView not found");
        // Order defines the row index used everywhere: 0 is from and 1 is to. QueryState,
        // translation and setQueryText all rely on it.
        Collections.addAll(m_waypointSearchViews,
                fromSearchView,
                toSearchView
        );

        HereTextView fromTextView = Preconditions.checkNotNull(m_smallChooser.findViewById(R.id
                .fromText), "fromTextView not found");
        HereTextView toTextView = Preconditions.checkNotNull(m_smallChooser.findViewById(R.id.toText),
                "toTextView not found");
        Collections.addAll(m_waypointTextViews,
                fromTextView,
                toTextView
        );
    }

    /**
     * Helper to check if large chooser is actually shown
     * @return TRUE if large chooser is shown, FALSE otherwise
     */
    private boolean isLargeChooserShown() {
        return m_largeChooser.getVisibility() == View.VISIBLE;
    }

    /**
     * Helper to check if small chooser is shown
     * @return TRUE if the small chooser and all of its components are shown, FALSE otherwise
     */
    private boolean isSmallChooserShown() {
        // Counts as shown only when every component is visible. After
        // showSmallChooserDestinationWaypoint hides them, showSmallChooser runs its full setup
        // again.
        for (View component : m_smallChooserComponents) {
            if (component.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return m_smallChooser.getVisibility() == View.VISIBLE;
    }

    private void notifyLayoutChanged() {
        // Drops the cached height so that the next getMeasuredHeight() measures again.
        m_measuredHeight = HEIGHT_NOT_MEASURED;
        callback.onAction();
    }

    private void updateLocationPickerVisibility() {
        if (m_accessor != null) {
            ViewUtils.updateViewVisibility(
                    m_locationPickerButton, getLocationPickerButtonVisibility(m_accessor));
        }
    }

    public void apply(@NonNull QueryState queryState) {
        int index = queryState.getIndex();
        // An out-of-range saved index fails here with its own message.
        Preconditions.checkState(index >= 0 && index < m_waypointSearchViews.size(),
                "QueryState index is invalid");
        // If this changes focus, the focus listener installs a new m_accessor before the next line
        // reads it.
        getWaypointSearchView(index).requestFocus();

        final TopBarWaypointChooserController.QueryAccessor accessor = m_accessor;
        final boolean softKeyboardShown = queryState.isSoftKeyboardShown();

        // The keyboard change is deferred to a later pass of the message queue. It is applied only
        // if the same accessor is still active, so a focus change in between cancels it.
        m_rootView.post(new Runnable() {
            @Override
            public void run() {
                if (accessor == m_accessor && accessor != null) {
                    if (softKeyboardShown) {
                        accessor.showSoftKeyboard();
                    } else {
                        accessor.hideSoftKeyboard();
                    }
                }
            }
        });
    }

    @Override
    public void onViewDetached(@NonNull View rootView) {
        // Assumes onViewBound() has run; the button fields are null before that.
        m_smallChooser.setOnClickListener(null);
        m_swapButton.setOnClickListener(null);
        m_clearButton.setOnClickListener(null);
        m_locationPickerButton.setOnClickListener(null);
        for (HereSearchView waypointSearchView : m_waypointSearchViews) {
            waypointSearchView.setOnFocusChangeListener(null);
            waypointSearchView.setOnKeyPreImeHandler(null);
            waypointSearchView.setOnQueryEventListener(null);
            waypointSearchView.setOnClickListener(null);
        }
    }

    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH")
    public void clearQueryFocus() {
        if (m_accessor != null) {
            // The state is saved before hiding the keyboard, so it records the keyboard as it was
            // while editing.
            m_queryStateObserver.onSaveQueryState(getQueryState());
            m_accessor.hideSoftKeyboard();
        }
        // Moving focus to the large container takes it from the search views, which runs the focus
        // loss path.
        m_largeChooser.requestFocus();
    }

    public int getMeasuredHeight() {
        if (m_measuredHeight == HEIGHT_NOT_MEASURED) {
            // Measures at natural size with no constraint in either direction. The result is
            // cached until notifyLayoutChanged() resets it.
            m_rootView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            m_measuredHeight = m_rootView.getMeasuredHeight();
        }
        return m_measuredHeight;
    }

    @NonNull
    public QueryState getQueryState() {
        // With no active query, the state is the fallback from QueryState.from: index 0, keyboard
        // shown.
        return QueryState.from(m_accessor == null
                ? Optional.<TopBarWaypointChooserController.QueryAccessor>absent()
                : Optional.of(m_accessor));
    }

    @VisibleForTesting
    public View getRootView() {
        return m_rootView;
    }

    @Override
    public void onViewBound(@NonNull View rootView) {
        initViews(rootView);

        m_swapButton.setOnClickListener(m_clickListener);

        // Assign the focus listener to each waypoint
        for (HereSearchView waypointSearchView : m_waypointSearchViews) {
            waypointSearchView.setOnFocusChangeListener(m_focusListener);
        }

        // Initial state for small chooser bar
        if (isSmallChooserShown()) {
            m_smallChooser.setOnClickListener(m_clickListener);
        }

        // The next showLargeChooser or showSmallChooser call then handles the saved query state
        // once, even if that chooser is already visible.
        m_restoreQueryStateAfterInit = true;
    }

    public void setLocationPickerEnabled(boolean enabled) {
        m_isLocationPickerEnabled = enabled;
        updateLocationPickerVisibility();
    }

    public void setQueryText(@NonNull String text, int queryIndex) {
        EditText queryTextView = getWaypointSearchView(queryIndex);
        HereTextView.setTextIfChanged(queryTextView, text);
        // Puts the cursor at the end; for example, "Main St" leaves the cursor at 7.
        queryTextView.setSelection(text.length());
        HereTextView.setTextIfChanged(getWaypointTextView(queryIndex), text);
    }

    public void setQueryTextColor(int colorResId, int queryIndex) {
        int color = ThemeUtils.getColor(m_rootView.getContext(), colorResId);
        getWaypointSearchView(queryIndex).setTextColor(color);
        getWaypointTextView(queryIndex).setTextColor(color);
    }

    public void showLargeChooser() {
        // The state is restored when the large chooser has just become visible, or on the first
        // show after init.
        boolean resolveQueryState = m_restoreQueryStateAfterInit;
        if (!isLargeChooserShown()) {
            m_smallChooser.setOnClickListener(null);
            ViewUtils.updateViewVisibility(m_largeChooser, true);
            ViewUtils.updateViewVisibility(m_smallChooser, false);

            for (HereSearchView waypointSearchView : m_waypointSearchViews) {
                // showSmallChooser made the search views unfocusable. Enabling focus in touch mode
                // makes them focusable again.
                waypointSearchView.setFocusableInTouchMode(true);
            }
            resolveQueryState = true;
        }

        if (resolveQueryState) {
            m_restoreQueryStateAfterInit = false;
            m_queryStateObserver.onRestoreQueryState();
        }

        notifyLayoutChanged();
    }

    public void showSmallChooser() {
        if (!isSmallChooserShown()) {
            QueryState queryState = null;
            // On the first call after init, a state held by the observer takes precedence over the
            // current one.
            if (m_restoreQueryStateAfterInit) {
                m_restoreQueryStateAfterInit = false;
                queryState = m_queryStateObserver.onTakeQueryState();
            }
            // Saved before the views lose focus below, so the active row is still recorded.
            m_queryStateObserver.onSaveQueryState(queryState != null ? queryState : getQueryState());

            for (HereSearchView waypointSearchView : m_waypointSearchViews) {
                // Making the focused view unfocusable drops its focus. Its focus listener then
                // sees isFocusable() false and hides the keyboard.
                waypointSearchView.setFocusable(false);
            }

            ViewUtils.updateViewVisibility(m_largeChooser, false);
            for (View component : m_smallChooserComponents) {
                ViewUtils.updateViewVisibility(component, true);
            }
            ViewUtils.updateViewVisibility(m_smallChooser, true);
            m_smallChooser.setOnClickListener(m_clickListener);
        }

        notifyLayoutChanged();
    }

    public void showSmallChooserDestinationWaypoint() {
        // The small chooser is shown, then its components and click handling are removed.
        // isSmallChooserShown() is then false, so a later showSmallChooser sets it up again.
        showSmallChooser();
        for (View component : m_smallChooserComponents) {
            ViewUtils.updateViewVisibility(component, false);
        }
        m_smallChooser.setOnClickListener(null);
    }

    /**
     * Interface listener which is notified on some common actions for top bar and Waypoint menu.
     */
    public interface ActionListener {
        /**
         * Method called when user swaps values of origin and destination values in single step.
         */
        void onSwapButtonClicked();

        /**
         * Method called when user clicks on small chooser mode of WaypointChooser widget.
         */
        void onSmallChooserClicked();
    }

    public interface QueryListener {
        /**
         * This method is called when user has updated query string.
         *
         * @param accessor Non-null instance of QueryAccessor to manipulate query string values
         */
        void onQueryChanged(@NonNull TopBarWaypointChooserController.QueryAccessor accessor);

        /**
         * This method is called when user submitted query
         */
        void onQuerySubmitted(@NonNull TopBarWaypointChooserController.QueryAccessor accessor);

        /**
         * This method is called when user starts using WaypointChooser interface to edit query
         *
         * @param accessor Non-null instance of QueryAccessor to query information about what field
         *                 is
         *                 currently being edited
         */
        void onStartEditWaypoint(@NonNull TopBarWaypointChooserController.QueryAccessor accessor);

        /**
         * This method is called when user stops using WaypointChooser interface
         *
         * @param accessor Non-null instance of QueryAccessor to query information about what field
         *                 is
         *                 currently being edited
         */
        void onCancelEditWaypoint(@NonNull TopBarWaypointChooserController.QueryAccessor accessor);
    }

    /**
     * Interface used for storing and restoring a given query
     */
    public interface QueryStateObserver {
        @Nullable
        QueryState onTakeQueryState();

        void onSaveQueryState(@NonNull QueryState queryState);

        void onRestoreQueryState();
    }

    /**
     * Class which holds information about current query index and soft keyboard state
     */
    public static class QueryState {
        /**
         * Mutable: the index can be changed after creation through setIndex.
         */
        public int m_index;
        public boolean m_isSoftKeyboardShown;

        public QueryState(int index, boolean isSoftKeyboardShown) {
            m_index = index;
            m_isSoftKeyboardShown = isSoftKeyboardShown;
        }

        /**
         * Helper method to wrap QueryAccessor in new QueryState instance
         *
         * @param optionalAccessor optional QueryAccessor instance
         * @return non-null QueryState instance
         */
        @NonNull
        public static QueryState from(@NonNull Optional<TopBarWaypointChooserController.QueryAccessor> optionalAccessor) {
            // When no accessor is held, the state defaults to row 0 with the keyboard shown.
            return optionalAccessor.isPresent()
                    ? new QueryState(optionalAccessor.get().getIndex(),
                    optionalAccessor.get().isSoftKeyboardShown())
                    : new QueryState(0, true);
        }

        /**
         * Returns index of query field which was recorded by this instance
         *
         * @return integer zero-based index of query field
         */
        public int getIndex() {
            return m_index;
        }

        /**
         * Returns boolean which indicates whether SoftKeyboard was visible
         *
         * @return true if SoftKeyboard is shown, false if it's hidden
         */
        public boolean isSoftKeyboardShown() {
            return m_isSoftKeyboardShown;
        }

        /**
         * Changes internal query index
         *
         * @param index new query index
         */
        public void setIndex(int index) {
            m_index = index;
        }
    }

    /**
     * Interface which controls actions of Location Picker button
     */
    public interface LocationPickerListener {
        void onClicked(@NonNull TopBarWaypointChooserController.QueryAccessor accessor);
    }

    /**
     * Interface which controls actions of Clear Button
     */
    public interface ClearButtonListener {
        void onClicked(@NonNull TopBarWaypointChooserController.QueryAccessor accessor);
    }
}
