/*
 * Shows a full-width dialog anchored to the bottom of the screen that lists the user's
 * collections, with checkboxes marking those that already contain the given place link. Toggling a
 * checkbox waits for pending CollectionManager operations, then adds or removes the place, while a
 * child progress dialog and disabled controls block further input. If collection data is not
 * loaded, or no sync has succeeded yet, onCreateView shows progress and builds the list from
 * m_waitCallback; otherwise it builds the list at once. m_modified records any change, enables
 * Done, survives state saving and makes onDestroy request a sync. Creating a collection adds the
 * place and schedules a delayed list rebuild that selects the new collection.
 */
package com.here.collections.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.here.collections.dialogs.CreateCollectionDialogHelper;
import com.here.collections.dialogs.RenameFavoritePlaceDialog;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.collections.CollectionManager;
import com.here.components.collections.CollectionPersistentValueGroup;
import com.here.components.collections.R;
import com.here.components.concurrent.NamedExecutors;
import com.here.components.core.BaseActivity;
import com.here.components.data.LocationPlaceLink;
import com.here.components.scbe.ScbeConnectionManager;
import com.here.components.utils.BusyCounter;
import com.here.components.utils.Strings;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.scbedroid.datamodel.collection;
import com.here.scbedroid.datamodel.favoritePlace;
import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * DialogFragment for picking a collection for a place link
 */
public class PickCollectionDialogFragment extends DialogFragment {
    /**
     * Also serves as the fragment tag that show uses to find and dismiss an earlier instance.
     */
    public static final String LOG_TAG = PickCollectionDialogFragment.class.getSimpleName();
    public static final String PICK_COLLECTION_DIALOG_ID = LOG_TAG;
    /**
     * Static, so shared by all instances; incremented in onCreateView and decremented on the
     * immediate path, in m_waitCallback, or in onDestroy while that callback is still pending.
     */
    public static final BusyCounter BUSY_COUNTER =
            new BusyCounter(PickCollectionDialogFragment.class.getSimpleName());

    /**
     * The fully qualified class name keeps these saved-state keys apart from other entries in the
     * same bundle.
     */
    public static final String KEY_PREFIX = PickCollectionDialogFragment.class.getName();
    public static final String KEY_CREATE_COLLECTION_IF_NO_COLLECTIONS =
            KEY_PREFIX + ".CREATE_COLLECTION";
    public static final String KEY_MODIFIED = KEY_PREFIX + ".MODIFIED";
    /**
     * Argument key for the LocationPlaceLink; newInstance writes it into the bundle passed as
     * savedInstanceState when there is one, so that bundle's other entries also become arguments.
     */
    public static final String KEY_PARCELABLE_LINK = "link";

    /**
     * Boolean argument that switches the title and name strings to the duplicate variants and
     * allows the one-time move message; newInstance never sets it, so it arrives only in the
     * supplied bundle.
     */
    public static final String UNSORTED_PLACE = "UnsortedPlace";

    /**
     * Delay before scheduleRefresh rebuilds the list after a new collection is added.
     */
    public static final long REFRESH_DELAY_MS = 100;
    public static final Comparator<? super collection> UPDATE_TIME_COMPARATOR =
            new CollectionUpdateTimeComparator();

    /**
     * Runs only the delayed refreshes; onDestroy shuts it down, after which scheduleRefresh
     * returns without scheduling.
     */
    @NonNull
    public final ScheduledExecutorService m_scheduledExecutorService =
            NamedExecutors.newSingleThreadScheduledExecutor(LOG_TAG);

    /**
     * Run before dismiss when Done is clicked; it is kept only in this field, not in the
     * arguments.
     */
    @Nullable
    public View.OnClickListener m_doneClickListener;
    /**
     * True after onCreate and onResume, false after onSaveInstanceState; while it is false,
     * showProgress and hideProgress skip child fragment transactions.
     */
    public boolean m_allowFragmentTransactions;
    /**
     * Set by every successful add or remove, by a rename that returns a place, and by
     * new-collection creation; saved in state, enables Done, and makes onDestroy request a sync.
     */
    public boolean m_modified;
    /**
     * On resume with an empty list, the create dialog opens automatically; the flag is then
     * cleared and saved so this happens only once.
     */
    public boolean m_createCollectionIfNoCollections = true;
    /**
     * Set when a new collection is created; the next prepareListView selects it and clears the
     * field.
     */
    public collection m_collectionToScrollTo;
    public CollectionManager m_collectionManager;
    public LocationPlaceLink m_link;
    /**
     * Non-null only while the initial load is still pending, which tells onDestroy that the busy
     * counter needs balancing.
     */
    public CollectionManager.OnCompleteHandler m_waitCallback;
    public ProgressDialogFragment m_progressFragment;
    public PickCollectionDialogView m_view;
    public PickCollectionDialogAdapter m_adapter;
    public boolean m_unsortedPlace;

    @NonNull
    public final View.OnClickListener m_createButtonClickListener = view -> createNewCollection();

    @NonNull
    public final PickCollectionDialogAdapter.ItemCheckedChangedListener m_checkedChangedListener =
            new PickCollectionDialogAdapter.ItemCheckedChangedListener() {

        // The checkbox is disabled and progress is shown before anything is queued, so the user
        // cannot toggle again until the add or remove reports back.
        @Override
        public void onItemCheckedChanged(@NonNull final CheckBox checkBox,
                                         @NonNull final collection targetCollection) {
            showProgress(R.string.col_saving_changes);
            checkBox.setEnabled(false);
            final favoritePlace place = m_link.favorite;
            String message = "onCheckedChanged: " + checkBox.isChecked()
                    + ((place != null) ? (" for place " + place.localId) : "")
                    + " in collection " + targetCollection.localId;

            // Queues the change behind earlier collection operations so that operations on the
            // same place run in order.
            m_collectionManager.waitForPendingOperationsCompletion(status -> {
                final CollectionManager.OnCompleteHandler onCompleteHandler =
                        new CollectionManager.OnCompleteHandler() {
                            @Override
                            public void onComplete(CollectionManager.ResponseStatus status) {
                                // The completion may arrive after the fragment has detached, when
                                // getActivity is null; in that case the progress and checkbox
                                // reset is skipped.
                                final FragmentActivity activity = getActivity();
                                if (activity == null) {
                                    return;
                                }
                                // Completion can come off the UI thread, so the view updates are
                                // posted to it.
                                activity.runOnUiThread(() -> {
                                    hideProgress();
                                    checkBox.setEnabled(true);
                                });
                            }
                        };

                // The checked state is read only after pending operations finish, and it decides
                // between add and remove.
                if (checkBox.isChecked()) {
                    addToCollection(targetCollection, onCompleteHandler);
                } else {
                    removeFromCollection(targetCollection, onCompleteHandler);
                }
            });
        }
    };

    /**
     * Can be called from collection callbacks on any thread, so the Done button update is posted
     * to the UI thread; m_view must already be inflated.
     */
    private void onChangesMade() {
        Preconditions.checkNotNull(m_view);
        TextView done = Preconditions.checkNotNull((TextView) m_view.findViewById(R.id.btnDone));
        m_modified = true;
        getActivity().runOnUiThread(() -> {
            done.setEnabled(true);
        });
    }

    /**
     * The alert appears at most once: only for an unsorted place that was modified, and the
     * persistent flag is set true before it is shown so later dialogs skip it.
     */
    private void maybeShowUnsortedMoveMessage() {
        // if user managed to do a move on duplicate
        if (m_unsortedPlace && m_modified
                && !CollectionPersistentValueGroup.getInstance().
                                                  UnsortedPlacesFirstPlaceMoved.get()) {
            // consume the first time occurrence
            CollectionPersistentValueGroup.getInstance().
                                          UnsortedPlacesFirstPlaceMoved.setAsync(true);
            // Only a positive button is set and the dialog is not cancelable, so the user must
            // confirm the message.
            new HereAlertDialogBuilder(getActivity())
                    .setTitle(R.string.col_move_complete_message_title)
                    .setMessage(R.string.col_move_complete_message_text_duplicate)
                    .setCancelable(false)
                    .setNegativeButton(null, null)
                    .setPositiveButton(R.string.col_move_complete_message_button, null)
                    .show();
        }
    }

    /**
     * Uses savedInstanceState as the argument bundle when it is given, adding the link to it;
     * otherwise starts an empty bundle.
     */
    public static PickCollectionDialogFragment newInstance(@NonNull LocationPlaceLink link,
                                               @Nullable final Bundle savedInstanceState,
                                               @Nullable final View.OnClickListener doneClickListener) {
        PickCollectionDialogFragment fragment = new PickCollectionDialogFragment();
        fragment.m_doneClickListener = doneClickListener;
        Bundle bundle = savedInstanceState != null ? savedInstanceState : new Bundle();
        bundle.putParcelable(KEY_PARCELABLE_LINK, link);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Dismisses any existing instance and shows a new dialog fragment
     */
    public static void show(@NonNull final FragmentManager fragmentManager,
                            @NonNull LocationPlaceLink link,
                            @Nullable final Bundle savedInstanceState) {
        show(fragmentManager, link, savedInstanceState, null);
    }

    /**
     * Dismisses any existing instance and shows a new dialog fragment with a custom "done" click listener
     */
    public static void show(@NonNull final FragmentManager fragmentManager,
                            @NonNull LocationPlaceLink link,
                            @Nullable final Bundle savedInstanceState,
                            @Nullable final View.OnClickListener doneClickListener) {
        // Dismissing with state loss allowed lets the old dialog close even after state was saved,
        // before the new one is shown under the same tag.
        Fragment existingFragment = fragmentManager.findFragmentByTag(PICK_COLLECTION_DIALOG_ID);
        if (existingFragment instanceof DialogFragment) {
            ((DialogFragment) existingFragment).dismissAllowingStateLoss();
        }

        PickCollectionDialogFragment fragment =
                newInstance(link, savedInstanceState, doneClickListener);
        fragment.show(fragmentManager, PICK_COLLECTION_DIALOG_ID);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_allowFragmentTransactions = true;
        // Theme 0 keeps the default dialog theme and removes only the title.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        // Restores both flags; on first creation the defaults stay: auto-create true and modified
        // false.
        if (savedInstanceState != null) {
            m_createCollectionIfNoCollections = savedInstanceState
                    .getBoolean(KEY_CREATE_COLLECTION_IF_NO_COLLECTIONS);
            m_modified = savedInstanceState.getBoolean(KEY_MODIFIED);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        BUSY_COUNTER.increment();

        // Makes the window fill the screen before the view is inflated; the gravity and attributes
        // below then anchor it to the bottom edge.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        m_view = (PickCollectionDialogView) inflater.inflate(R.layout.pick_collection_fragment_dialog,
                container, false);
        m_view.setCreateButtonClickListener(m_createButtonClickListener);

        final PickCollectionDialogView view = m_view;

        final Bundle bundle = getArguments();

        // The link argument is required; checkNotNull fails at once when it is missing.
        m_link = Preconditions.checkNotNull(bundle.getParcelable(KEY_PARCELABLE_LINK));

        m_unsortedPlace = bundle.getBoolean(UNSORTED_PLACE);
        getDialog().getWindow().setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM);

        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // This removes any default margin on either side of the window
        layoutParams.horizontalMargin = 0;
        // Asks for the soft keyboard to stay visible while the dialog is shown.
        layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        getDialog().getWindow().setAttributes(layoutParams);

        m_collectionManager = CollectionManager.instance();

        final Resources resources = getResources();

        // The place name can be edited only for links without a places id.
        final boolean actionNeeded = !m_link.hasPlacesId;

        view.setPlaceNameText(m_link.getName());

        // The chosen format string takes the link name as its only argument.
        String headerText = String.format(resources.getString(m_unsortedPlace
                        ? R.string.col_pick_title_unsorted_place_duplicate
                        : R.string.col_pick_title),
                m_link.getName());
        view.setTitleText(headerText);

        String editableNameText = resources.getString(m_unsortedPlace
                ? R.string.col_pick_collection_title_editable_name_unsorted
                : R.string.col_pick_collection_title_editable_name);
        view.setEditableNameText(editableNameText);

        view.setIsNameEditable(actionNeeded);
        if (actionNeeded) {
            view.setNameClickListener(v -> {
                // The rename callback is posted to the UI thread, stores the new custom name,
                // refreshes the label, and marks the dialog modified only when a place comes back.
                new RenameFavoritePlaceDialog(m_link.favorite, (BaseActivity) getActivity()).show((place, newName) -> {
                    getActivity().runOnUiThread(() -> {
                        m_link.setCustomName(newName);
                        m_view.setPlaceNameText(m_link.getName());
                        if (place != null) {
                            onChangesMade();
                        }
                    });
                }, m_link.getName());
            });
        }

        // Builds the list only while the fragment is neither detached, removing nor hidden, always
        // decrements the busy counter, and clears itself so that onDestroy does not decrement
        // again.
        m_waitCallback = (CollectionManager.ResponseStatus status) -> {
            getActivity().runOnUiThread(() -> {
                if (!isDetached() && !isRemoving() && !isHidden()) {
                    hideProgress();
                    prepareListView(m_view);
                }
                BUSY_COUNTER.decrement();
            });
            m_waitCallback = null;
        };

        // A zero last-sync time means no sync has succeeded yet, so the dialog waits just as it
        // does while data is still loading.
        if (!m_collectionManager.isDataLoaded() ||
                (m_collectionManager.lastSuccessfulSyncTime().getTime() == 0)) {
            showProgress(R.string.col_pick_loading);
            m_collectionManager.waitForPendingOperationsCompletion(m_waitCallback);
        } else {
            prepareListView(view);
            BUSY_COUNTER.decrement();
            m_waitCallback = null;
        }

        // Done starts enabled only if a restored state was already modified.
        view.setDoneButtonEnabled(m_modified);
        // Runs the caller's listener, then dismisses; the actual sync happens later, in onDestroy.
        view.setDoneClickListener(v -> {
            if (m_doneClickListener != null) {
                m_doneClickListener.onClick(v);
            }
            dismiss();
        });

        return view;
    }

    @Override
    public void onDestroy() {
        // Must run before m_modified is reset below, because it checks that flag.
        maybeShowUnsortedMoveMessage();

        // Requests one sync on teardown; the reset stops the sync from being requested a second
        // time.
        if (m_modified) {
            m_collectionManager.synchronize(null);
            m_modified = false;
        }

        if (m_collectionManager != null) {
            // A callback still pending means the initial load never finished here, so the
            // increment from onCreateView is balanced now.
            if (m_waitCallback != null) {
                BUSY_COUNTER.decrement();
            }
            m_collectionManager.stopWaitingForPendingOperationsCompletion(m_waitCallback);
            m_waitCallback = null;
        }

        // shutdownNow drops queued refreshes so that none of them touches the view after destroy.
        m_scheduledExecutorService.shutdownNow();

        super.onDestroy();
    }

    /**
     * Here we ensure transactions/commits are allowed.
     */
    @Override
    public void onResume() {
        super.onResume();
        m_allowFragmentTransactions = true;

        // m_adapter is null until prepareListView runs, so while loading is pending the automatic
        // create waits for a later onResume.
        if (m_adapter != null && m_adapter.isEmpty() && m_createCollectionIfNoCollections) {
            m_createCollectionIfNoCollections = false;
            createNewCollection();
        }
    }

    /**
     * Here we prevent transactions/commits between onSaveInstanceState and
     * onResume.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in onCreate.
        outState.putBoolean(KEY_CREATE_COLLECTION_IF_NO_COLLECTIONS, m_createCollectionIfNoCollections);
        outState.putBoolean(KEY_MODIFIED, m_modified);

        // After this method is called, commit other methods are not allowed until onResume.
        m_allowFragmentTransactions = false;
    }

    /**
     * Creates the progress dialog in the child fragment manager or updates its message; when
     * transactions are blocked the dialog is left alone, but the create button is still disabled.
     */
    private void showProgress(@StringRes final int messageId) {
        if (m_allowFragmentTransactions) {
            if (m_progressFragment == null) {
                m_progressFragment =
                        ProgressDialogFragment.show(getChildFragmentManager(), messageId);
            } else {
                m_progressFragment.update(getChildFragmentManager(), messageId);
            }
        }

        m_view.setCreateButtonEnabled(false);
    }

    private void hideProgress() {
        if (m_progressFragment != null && m_allowFragmentTransactions) {
            // Dismisses when either the dismissed flag or the visibility check shows the dialog is
            // still up.
            if (!m_progressFragment.isDismissed() || m_progressFragment.isVisible()) {
                m_progressFragment.dismissAllowingStateLoss();
            }
        }
        // The create button is re-enabled even when the dialog could not be dismissed.
        m_view.setCreateButtonEnabled(true);
    }

    /**
     * On OK the dialog is marked modified and the adapter drops this collection from the place's
     * memberships; onCompleteHandler receives the callback status, or FAILED when
     * removeFromCollection returns false.
     */
    private void removeFromCollection(@NonNull final collection targetCollection,
                                      @NonNull final CollectionManager.OnCompleteHandler onCompleteHandler) {
        Analytics.log(new AnalyticsEvent.PlaceUncollect(
                AnalyticsEvent.PlaceUncollect.EntryPoint.OTHERS,
                AnalyticsEvent.PlaceClass.GENERIC, m_link.getCategoryId(), m_link.getId()));

        final favoritePlace place = m_link.favorite;
        boolean isSuccess = m_collectionManager.removeFromCollection(targetCollection, place, new CollectionManager.OnCompleteHandler() {
            @Override
            public void onComplete(CollectionManager.ResponseStatus status) {
                if (status == CollectionManager.ResponseStatus.OK) {
                    onChangesMade();
                    m_adapter.removeCollectionFromMembersOfList(targetCollection);
                } else {
                    String message = "Failed to remove from collection: " + status;
                }
                onCompleteHandler.onComplete(status);
            }
        });

        if (!isSuccess) {
            onCompleteHandler.onComplete(CollectionManager.ResponseStatus.FAILED);
        }
    }

    private void addToCollection(@NonNull collection collectionToAddTo,
                                 @NonNull final CollectionManager.OnCompleteHandler onCompleteHandler) {
        Analytics.log(new AnalyticsEvent.PlaceCollect(
                AnalyticsEvent.PlaceCollect.CollectionType.EXISTING,
                AnalyticsEvent.PlaceCollect.EntryPoint.OTHERS,
                AnalyticsEvent.PlaceClass.GENERIC, m_link.getCategoryId(), m_link.getId()));

        // Example: a link with no favorite gets a new favoritePlace from toFavoritePlace; after an
        // OK add it is stored with setFavorite, so later toggles reuse the same place.
        final favoritePlace oldPlace = m_link.favorite;
        favoritePlace newPlace = null;
        if (oldPlace == null) {
            newPlace = m_link.toFavoritePlace();
        }

        final favoritePlace place = oldPlace != null ? oldPlace : newPlace;
        final collection someCollection = collectionToAddTo;

        // onCompleteHandler receives the callback status, or FAILED when addToCollection returns
        // false; the adapter marks membership only on OK.
        boolean isSuccess = m_collectionManager.addToCollection(someCollection, place, (CollectionManager.ResponseStatus status) -> {
            if (status == CollectionManager.ResponseStatus.OK) {
                onChangesMade();
                m_adapter.addCollectionToMembersOfList(someCollection);
                if (oldPlace == null) {
                    String message = "new SCBE place added to place link: " + place.localId;
                    m_link.setFavorite(place);
                }
            }
            onCompleteHandler.onComplete(status);
        });

        if (!isSuccess) {
            onCompleteHandler.onComplete(CollectionManager.ResponseStatus.FAILED);
        }
    }

    /**
     * Rebuilds the adapter from scratch on every call, using all collections sorted by
     * UPDATE_TIME_COMPARATOR and the collections holding the place, and replaces m_adapter.
     */
    private void prepareListView(PickCollectionDialogView view) {
        final List<collection> collections = m_collectionManager.listCollections();
        Collections.sort(collections, UPDATE_TIME_COMPARATOR);
        String sortedCollections = "Sorted collections:  " + printCollections(collections);

        final favoritePlace place = m_link.favorite;
        List<collection> placeCollections = m_collectionManager.listCollectionsForPlace(place);
        // A null membership result is replaced by an empty list, so every box starts unchecked.
        if (placeCollections == null) {
            placeCollections = new ArrayList<>();
        }

        if (place != null) {
            String membership = "Place " + place.localId + " is a member of " +
                    placeCollections.size() + " collections: " +
                    printCollections(placeCollections);
        }

        m_adapter = new PickCollectionDialogAdapter(
                getActivity(), collections, placeCollections);
        m_adapter.setOnCheckedChangedListener(m_checkedChangedListener);
        view.setAdapter(m_adapter);

        // The scroll target is used once and then cleared.
        if (m_collectionToScrollTo != null) {
            m_view.selectCollection(m_collectionToScrollTo);
            m_collectionToScrollTo = null;
        }
    }

    @NonNull
    private String printCollections(@NonNull List<collection> collections) {
        StringBuilder allCollections = new StringBuilder();
        for (collection c : collections) {
            if (allCollections.length() > 0) {
                allCollections.append(",");
            }
            allCollections.append(c.localId);
        }

        return Strings.nullToEmpty(allCollections.toString());
    }

    /**
     * When the helper creates a collection, it hands that collection and its own completion
     * handler to addToNewCollection.
     */
    private void createNewCollection() {
        new CreateCollectionDialogHelper(m_collectionManager,
                (BaseActivity)getActivity()).show(
                (createdCollection, onCompleteHandler) ->
                        addToNewCollection(createdCollection, onCompleteHandler)
        );
    }

    /**
     * Marks the dialog modified before the add completes, stores the scroll target, and schedules
     * a refresh whatever the status, then passes the status to the helper's handler.
     */
    private void addToNewCollection(@NonNull collection someCollection,
                            @NonNull final ScbeConnectionManager.OnCompleteHandler onCompleteHandler) {
        Analytics.log(new AnalyticsEvent.PlaceCollect(
                AnalyticsEvent.PlaceCollect.CollectionType.NEW,
                AnalyticsEvent.PlaceCollect.EntryPoint.OTHERS,
                AnalyticsEvent.PlaceClass.GENERIC, m_link.getCategoryId(), m_link.getId()));
        onChangesMade();

        favoritePlace oldPlace = m_link.favorite;
        if (oldPlace == null) {
            oldPlace = m_link.toFavoritePlace();
        }
        final favoritePlace place = oldPlace;

        m_collectionToScrollTo = someCollection;

        m_collectionManager.addToCollection(someCollection, place,
                (CollectionManager.ResponseStatus status) -> {
                    if (status == CollectionManager.ResponseStatus.OK) {
                        m_link.setFavorite(place);
                    }
                    scheduleRefresh();
                    onCompleteHandler.onComplete(status);
                });
    }

    /**
     * Does nothing if the view was never created or the executor is shut down; otherwise the list
     * is rebuilt on the UI thread after REFRESH_DELAY_MS.
     */
    private void scheduleRefresh() {
        if (m_view == null || m_scheduledExecutorService.isShutdown()) {
            return;
        }

        m_scheduledExecutorService.schedule(() -> {
            getActivity().runOnUiThread(() ->
                    prepareListView(m_view)
            );
        }
        , REFRESH_DELAY_MS, TimeUnit.MILLISECONDS);
    }
}
