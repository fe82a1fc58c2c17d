/*
 * Shows the user's saved collections as a list inside a card drawer over the map, and asks
 * signed-out users to sign in. On start the state decides whether the collection manager still
 * needs its first load, and on show it prompts for sign-in, shows a progress dialog and reloads if
 * data is ready. reloadCollections runs a FetchCollectionsTask with this state as its adapter; the
 * result fills the list adapter and picks which first-use tip to show. Manager events and account
 * changes come in through listeners added in onResume and removed in onPause, which also cancels
 * any running task. Subclasses decide what happens when a collection is tapped.
 */
package com.here.collections.states;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.app.maps.R;
import com.here.collections.adapters.SimpleCollectionsBrowseAdapter;
import com.here.collections.models.CollectionModel;
import com.here.collections.utils.FetchCollectionsTask;
import com.here.collections.utils.Helpers;
import com.here.collections.widget.SimpleCollectionsBrowsePanel;
import com.here.components.account.HereAccountManager;
import com.here.components.account.HereAccountObservable;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.collections.CollectionManager;
import com.here.components.collections.CollectionPersistentValueGroup;
import com.here.components.concurrent.AsyncTaskResult;
import com.here.components.states.ActivityState;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntentMatcher;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.SimpleHereDrawerListener;
import com.here.components.widget.TransitionStyle;
import com.here.experience.HereMapActivityState;
import com.here.experience.HereMapOverlayView;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.scbedroid.datamodel.collection;
import com.here.scbedroid.datamodel.favoritePlace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Observer;

/**
 * Abstract because only startCollectionDetails is left to subclasses; the single instance acts as
 * click listener, list item listener, collection manager listener and data source for the fetch
 * task.
 */
public abstract class SimpleCollectionsBrowseState extends HereMapActivityState<HereMapOverlayView> implements View.OnClickListener, AdapterView.OnItemClickListener, CollectionManager.EventListener, FetchCollectionsTask.FetchCollectionsTaskAdapter {
    public static final String TAG = SimpleCollectionsBrowseState.class.getSimpleName();
    /**
     * Handed to the adapter at construction and emptied in onDestroy; the initial capacity of 3
     * only sizes the backing array.
     */
    public final List<CollectionModel> models;
    public final SimpleCollectionsBrowseAdapter m_adapter;
    public CardDrawer cardDrawer;
    public SimpleCollectionsBrowsePanel m_view;
    public final CollectionManager collectionService;

    /**
     * Created on first need by showSignInDialog and reused after that, until onHide drops it.
     */
    public Dialog signInDialog;
    /**
     * True from the moment the prompt is shown until one of its callbacks or onHide clears it;
     * while true, no second prompt is opened.
     */
    public boolean signInPending;
    /**
     * Guards the manager's load call so it is made once per initial load; onStart sets it back to
     * false.
     */
    public boolean listenerRegistered = false;
    /**
     * Non-null while a scroll analytics event is queued on the panel, which limits the event to
     * one per second of scrolling.
     */
    public Runnable pendingPanelRunnable;
    public FetchCollectionsTask collectionsLoadTask;
    /**
     * Set in onStart; while true and data is not loaded, reloadCollections starts the load instead
     * of fetching.
     */
    public boolean needsInitialLoad = false;
    public enum ListFilter {
        ALL,
        BY_PLACE;
    }
    /**
     * ALL keeps the list open when empty and allows tips; BY_PLACE leaves the state on an empty
     * result and never shows tips.
     */
    public ListFilter filter = ListFilter.ALL;
    /**
     * Registers the intent action and categories that route an intent to this state.
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(SimpleCollectionsBrowseState.class) {
        @Override
        public void initialize() {
            addActions("com.here.intent.action.SIMPLE_COLLECTIONS_BROWSE");
            addCategories("com.here.intent.category.MAPS", "com.here.intent.category.COLLECTIONS");
        }
    };

    @NonNull
    public final Observer loginObserver = (o, arg) -> {
        if (!HereAccountManager.isSignedIn() && !signInPending) {
            showSignInDialog();
        } else if (signInPending && !HereAccountManager.isSignedIn()) {
            m_activity.popState();
        }
    };

    /**
     * A positive scroll offset with nothing queued schedules one event 1000 ms later; the runnable
     * clears its own field, so scrolling after it has run can schedule the next one.
     */
    public final SimpleHereDrawerListener cardDrawerListener = new SimpleHereDrawerListener() {
        @Override
        public void onDrawerScrolled(@NonNull HereDrawer direction, float motionEvent) {
            if (pendingPanelRunnable == null && motionEvent > 0.0f) {
                pendingPanelRunnable = () -> {
                    Analytics.log(new AnalyticsEvent.CollectionListScroll());
                    pendingPanelRunnable = null;
                };
                m_view.postDelayed(pendingPanelRunnable, 1000L);
            }
        }
    };

    /**
     * The manager is kept for the state's life; the adapter is built over the models list.
     */
    public SimpleCollectionsBrowseState(@NonNull MapStateActivity activity, @NonNull CollectionManager collectionService) {
        super(activity);
        this.collectionService = collectionService;
        models = new ArrayList<>(3);
        m_adapter = new SimpleCollectionsBrowseAdapter(activity, models);
    }

    /**
     * The flag is set before showing so the login observer and onShow skip a second prompt; one
     * dialog callback only clears the flag, the other clears it and pops this state.
     */
    public final void showSignInDialog() {
        signInPending = true;
        if (signInDialog == null) {
            signInDialog = Helpers.createSignInPrompt(m_activity, R.string.app_sign_in_landing_message_collections, di -> signInPending = false, di -> {
                signInPending = false;
                m_activity.popState();
            });
        }
        signInDialog.show();
    }

    @Override
    public boolean onBackPressed() {
        // Keeps the drawer's scroll position when it collapses on the way back; returning false
        // leaves the back press to default handling.
        cardDrawer.setResetScrollPositionOnCollapse(false);
        return false;
    }

    /**
     * Outside the initial-load wait, any earlier task is cancelled so only the latest fetch can
     * update the list.
     */
    @SuppressLint("StaticFieldLeak")
    public final void reloadCollections() {
        // While the initial load is pending, start it once and wait: onDataLoaded calls back here
        // once the data is loaded, and that pass takes the else branch and runs the load task.
        if (needsInitialLoad && !collectionService.isDataLoaded()) {
            if (!listenerRegistered) {
                listenerRegistered = true;
                collectionService.load(null);
            }
        } else {
            if (collectionsLoadTask != null) {
                collectionsLoadTask.cancel(true);
                collectionsLoadTask = null;
            }
            collectionsLoadTask = new FetchCollectionsTask() {
                @Override
                public void doPostExecute(@NonNull AsyncTaskResult<List<CollectionModel>> result) {
                    List<CollectionModel> places = result.result;
                    // Cleared first so a later reload or onPause does not cancel a task that has
                    // already finished.
                    collectionsLoadTask = null;
                    // A cancelled task's result is dropped, leaving the list as the newer task or
                    // the pause left it.
                    if (!isCancelled()) {
                        Runnable pendingCallback = new Runnable() {
                            @Override
                            public void run() {
                                // Closes the progress dialog that onShow opens during the initial
                                // load.
                                m_activity.getDialogManager().dismissDialogs();
                                m_adapter.clear();
                                // With no places, ALL shows the empty view, while BY_PLACE has
                                // nothing to show and leaves the state.
                                if (places.isEmpty()) {
                                    if (filter == ListFilter.ALL) {
                                        m_view.hideFtu();
                                        m_view.showEmptyView();
                                    } else {
                                        m_activity.popState();
                                    }
                                } else {
                                    m_view.hideEmptyView();
                                    boolean showFTU;
                                    if (filter == ListFilter.ALL) {
                                        // The default collections' tip, until it has been shown.
                                        CollectionPersistentValueGroup preferences = CollectionPersistentValueGroup.getInstance();
                                        showFTU = preferences.DefaultCollectionsCreatedOnThisDevice.get()
                                                && !preferences.DefaultCollectionsHintDismissed.get();
                                    } else {
                                        showFTU = false;
                                    }
                                    // True only for the ALL filter, with at least one unsorted
                                    // place and the unsorted hint not yet dismissed.
                                    boolean sortedFtuVisible = filter == ListFilter.ALL
                                            && collectionService.unsortedPlaces().size() > 0
                                            && !CollectionPersistentValueGroup.getInstance().UnsortedPlacesHintDismissed.get();
                                    // Picks the tip text: both tips due gives the unsorted title
                                    // with the first-use message, only the unsorted tip gives the
                                    // tooltip message, and only the default tip gives the
                                    // collections title and message.
                                    if (showFTU && sortedFtuVisible) {
                                        m_view.setPlaceholderText(R.string.app_browse_ftu_unsorted_title,
                                                R.string.app_browse_ftu_unsorted_message);
                                    } else if (sortedFtuVisible) {
                                        m_view.setPlaceholderText(R.string.app_browse_ftu_unsorted_title,
                                                R.string.app_browse_tooltip_unsorted_message);
                                    } else if (showFTU) {
                                        m_view.setPlaceholderText(R.string.col_browse_ftu_title,
                                                R.string.col_browse_ftu_message);
                                    }

                                    // The unsorted arrow in the list follows the unsorted tip, so
                                    // the default tip alone shows the tip with no arrow.
                                    if (!showFTU && !sortedFtuVisible) {
                                        m_view.hideFtu();
                                        m_adapter.setShowUnsortedArrow(false);
                                    } else {
                                        m_view.showFtu();
                                        m_adapter.setShowUnsortedArrow(sortedFtuVisible);
                                    }
                                    // Both hints are marked dismissed as soon as they are shown,
                                    // so each tip appears on a single load; the next reload hides
                                    // it.
                                    if (showFTU) {
                                        CollectionPersistentValueGroup.getInstance().DefaultCollectionsHintDismissed.set(true);
                                    }
                                    if (sortedFtuVisible) {
                                        CollectionPersistentValueGroup.getInstance().UnsortedPlacesHintDismissed.set(true);
                                    }
                                    // Added after clearing, so the adapter holds exactly this
                                    // result.
                                    m_adapter.addAll(places);
                                }
                            }
                        };

                        // Longer lists wait for the drawer transition to finish before being shown.
                        if (!places.isEmpty() && places.size() > 3 && !cardDrawer.isStateChangeFinished()) {
                            // For example, 4 places while the drawer is still moving wait one
                            // default transition duration; 3 or fewer, or a settled drawer, run at
                            // once.
                            m_view.postDelayed(pendingCallback, cardDrawer.getDefaultTransitionDuration());
                        } else {
                            pendingCallback.run();
                        }
                    }
                }
            };
            // Passes this state as the task's adapter, supplying ensureDataLoaded and
            // getCollections.
            collectionsLoadTask.execute(this);
        }
    }

    /**
     * Returns null for a collection flagged deleted; the entry with localId -1 added by
     * getCollections takes the manager's unsorted places instead of its members.
     */
    public CollectionModel createCollectionModel(collection collection) {
        if (collection.deleted) {
            Log.w(TAG, "createCollectionModel(): Collection was deleted since this state was last active");
            return null;
        }
        CollectionModel model = new CollectionModel(collection);
        List<favoritePlace> places = collection.localId == -1 ? collectionService.unsortedPlaces() : collectionService.listMembers(collection);
        model.setPlaces(places);
        return model;
    }

    @Override
    public boolean ensureDataLoaded() {
        return collectionService.ensureDataLoaded();
    }

    @Override
    public List<collection> getCollections() {
        // Copied into a new list so inserting the unsorted entry changes only the copy.
        List<collection> collectionList = new ArrayList<>(collectionService.listCollections());
        // When unsorted places exist, a named entry with localId -1 goes first, where
        // sortCollections and onUnsortedPlacesChanged look for the unsorted group.
        if (collectionService.unsortedPlaces().size() > 0) {
            collection c = new collection();
            c.name = getResources().getString(R.string.app_unsorted_collection_name);
            c.localId = (-1);
            collectionList.add(0, c);
        }
        return collectionList;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setMapOverlayId(R.layout.map_overlay_buttons);
        // The drawer is inflated from the state's layout, and its content view is the browse panel
        // used everywhere else.
        cardDrawer = (CardDrawer) registerView(R.layout.simple_collections_browse_state_contents);
        m_view = (SimpleCollectionsBrowsePanel) cardDrawer.getContentView();
    }

    @Override
    public void onDestroy() {
        // Empties both the model list and the adapter before the base teardown.
        models.clear();
        m_adapter.clear();
        super.onDestroy();
    }

    @Override
    public void onHide(@NonNull TransitionStyle transition, @Nullable Class<? extends ActivityState> previousState) {
        super.onHide(transition, previousState);
        // Only a visible prompt is dismissed; clearing the flag lets onShow prompt again when the
        // state comes back.
        if (signInDialog != null && signInDialog.isShowing()) {
            signInDialog.dismiss();
            signInDialog = null;
            signInPending = false;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no models the tap is ignored, as the position cannot map to a collection.
        CollectionModel collectionModel = models.isEmpty() ? null : m_view.getCollectionAt(position);
        if (collectionModel != null) {
            cardDrawer.setResetScrollPositionOnCollapse(false);
            startCollectionDetails(collectionModel);
        }
    }

    /**
     * Opens the details of the tapped collection; the app's browse state starts its collection
     * details state.
     */
    public abstract void startCollectionDetails(@NonNull CollectionModel collectionModel);

    @Override
    public void onPause() {
        // Undoes each registration made in onResume and cancels the fetch, so no result or event
        // reaches the state while paused.
        collectionService.removeEventListener(this);
        if (collectionsLoadTask != null) {
            collectionsLoadTask.cancel(true);
            collectionsLoadTask = null;
        }
        cardDrawer.removeDrawerListener(cardDrawerListener);
        m_view.setListViewOnItemClickListener(null);
        HereAccountObservable.getInstance().deleteObserver(loginObserver);
        super.onPause();
    }

    @Override
    public void onResume() {
        cardDrawer.addDrawerListener(cardDrawerListener);
        m_view.setListViewOnItemClickListener(this);
        m_view.setAdapter(m_adapter);
        // Checked against the manager's listener list so a repeat resume does not register this
        // state twice.
        if (!collectionService.m_eventListeners.contains(this)) {
            collectionService.addEventListener(this);
        }
        HereAccountObservable.getInstance().addObserver(loginObserver);
        // Asks for a sync, postponed by the manager's default delay.
        collectionService.synchronize(null);
        super.onResume();
    }

    @Override
    public void onShow(@NonNull TransitionStyle transition, @Nullable Class<? extends ActivityState> previousState) {
        super.onShow(transition, previousState);
        // Prompts on every show while signed out, unless a prompt is already pending.
        if (!HereAccountManager.isSignedIn() && !signInPending) {
            showSignInDialog();
        }
        // The progress dialog covers the first load and is dismissed once fetched results are
        // applied.
        if (needsInitialLoad && collectionService.isDataLoadInProgress()) {
            m_activity.getDialogManager().showProgressDialog(getResources().getString(R.string.col_pick_loading), null);
        }
        // If data is not loaded yet, the reload comes later through onDataLoaded.
        if (collectionService.isDataLoaded()) {
            reloadCollections();
        }
        // The analytics entry point follows the filter: ALL logs one value, BY_PLACE the other.
        Analytics.log(new AnalyticsEvent.CollectionListView(filter == ListFilter.ALL ? AnalyticsEvent.CollectionListView.EntryPoint.NOTIMPLEMENTED : AnalyticsEvent.CollectionListView.EntryPoint.PDC));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Scroll reset on collapse is on by default; onBackPressed and onItemClick turn it off
        // before leaving.
        cardDrawer.setResetScrollPositionOnCollapse(true);
        // A sync time of 0 counts as never synced, so loaded data with that time still needs the
        // initial load.
        needsInitialLoad = !collectionService.isDataLoaded() || collectionService.lastSuccessfulSyncTime().getTime() == 0L;
        if (needsInitialLoad) {
            // Reset so the load is started exactly once in reloadCollections.
            listenerRegistered = false;
        }
    }

    @Override
    public void onStop() {
        // Detaches the adapter and hides the empty view while the state is not visible.
        m_view.setAdapter(null);
        m_view.hideEmptyView();
        // Drops a queued scroll event so it cannot run after the state stops.
        if (pendingPanelRunnable != null) {
            m_view.removeCallbacks(pendingPanelRunnable);
            pendingPanelRunnable = null;
        }
        super.onStop();
    }

    /**
     * Keeps a leading local-only model first and sorts the rest by lower-cased draft name in the
     * default locale; for example unsorted, "b", "A", "c" becomes unsorted, "A", "b", "c".
     */
    public void sortCollections(List<CollectionModel> collectionModels) {
        CollectionModel unsortedCollection = null;
        if (collectionModels.size() > 0 && collectionModels.get(0).isLocalOnly()) {
            unsortedCollection = collectionModels.get(0);
            collectionModels.remove(0);
        }
        Collections.sort(collectionModels, (lhs, rhs) -> lhs.draft.name.toLowerCase(Locale.getDefault()).compareTo(rhs.draft.name.toLowerCase(Locale.getDefault())));
        if (unsortedCollection != null) {
            collectionModels.add(0, unsortedCollection);
        }
    }

    @Override
    public void onCollectionsChanged() {
        // Any change to the collections set triggers a full reload.
        reloadCollections();
    }

    @Override
    public void onDataLoaded() {
        // Completes the initial-load wait: with data now loaded, reloadCollections fetches.
        reloadCollections();
    }

    @Override
    public void onUnsortedPlacesChanged() {
        // Reload when the leading unsorted group no longer matches whether unsorted places exist.
        boolean hasUnsortedGroup = models != null && models.size() > 0 && models.get(0).isLocalOnly();
        boolean unsortedPlacesPresent = collectionService.unsortedPlaces().size() > 0;
        // For example, a list starting with the unsorted group after the last unsorted place is
        // removed gives true against false and reloads; matching values change nothing.
        if (hasUnsortedGroup != unsortedPlacesPresent) {
            reloadCollections();
        }
    }

    @Override
    public void onCollectionMembershipChanged(collection collection, favoritePlace place, CollectionManager.CollectionMembershipChangedAction event) {
    }

    @Override
    public void onFavoritePlaceChanged(favoritePlace place, CollectionManager.FavoritePlaceChangedAction event) {
    }

    @Override
    public void onSyncComplete() {
    }

    @Override
    public void onClick(View v) {
    }
}
