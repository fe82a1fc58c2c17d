package com.here.collections.states;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.app.maps.R;
import com.here.app.states.collections.HereSimpleCollectionsBrowseState;
import com.here.app.states.collections.ViewCollectionDetailsStateIntent;
import com.here.collections.models.CollectionModel;
import com.here.collections.widget.SimpleCollectionsBrowsePanel;
import com.here.components.widget.CardDrawer;
import com.here.experience.HereMapActivityState;
import com.here.experience.HereMapOverlayView;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.scbedroid.datamodel.collection;
import com.here.scbedroid.datamodel.favoritePlace;

import com.here.components.location.AddressFormatter;

import lib.base.collections.adapter.CollectionListAdapter;
import lib.base.collections.util.CollectionsLoadTask;
import lib.base.collections.util.DialogFactory;
import lib.base.components.account.AccountUtils;
import lib.base.components.account.AuthState;
import lib.base.components.analytics.BrowseStateEvent;
import lib.base.components.analytics.DrawerDragEvent;
import lib.base.components.data.CollectionService;
import lib.base.components.data.PreferenceStore;
import com.nokia.maps.nlp.BackgroundTask;
import lib.base.components.tasks.TaskResult;
import lib.base.components.states.ActivityIntentMatcher;
import lib.base.components.states.IntentMatcher;
import lib.base.components.states.State;
import lib.base.components.utils.Preconditions;
import lib.base.components.drawer.CardDrawerListener;
import lib.base.components.drawer.Drawer;
import lib.base.components.drawer.StateHost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Observer;

public abstract class SimpleCollectionsBrowseState extends HereMapActivityState<HereMapOverlayView> implements View.OnClickListener, AdapterView.OnItemClickListener, CollectionService.CollectionsListener, CollectionsLoadTask.LoadTaskListener {
    public static final String TAG = SimpleCollectionsBrowseState.class.getSimpleName();
    public final List<CollectionModel> models;
    public final CollectionListAdapter m_adapter;
    public CardDrawer cardDrawer;
    public SimpleCollectionsBrowsePanel m_view;
    public final CollectionService collectionService;

    public Dialog signInDialog;
    public boolean signInPending;
    public boolean listenerRegistered = false;
    public Runnable pendingPanelRunnable;
    public BackgroundTask<CollectionsLoadTask.LoadTaskListener, Void, List<CollectionModel>> collectionsLoadTask;
    public CollectionService.CollectionsCallback collectionsListener;
    public boolean needsInitialLoad = false;
    public enum ListFilter {
        ALL,
        BY_PLACE;
    }
    public ListFilter filter = ListFilter.ALL;
    public static final IntentMatcher MATCHER = new ActivityIntentMatcher(SimpleCollectionsBrowseState.class) {
        @Override
        public void configure() {
            addAction("com.here.intent.action.SIMPLE_COLLECTIONS_BROWSE");
            addCategories("com.here.intent.category.MAPS", "com.here.intent.category.COLLECTIONS");
        }
    };

    @NonNull
    public final Observer loginObserver = (o, arg) -> {
        // A signed-out user with no pending prompt gets the sign-in dialog. If a prompt is already
        // pending and the user is still signed out, the state is left.
        if (!AccountUtils.isSignedIn() && !signInPending) {
            showSignInDialog();
        } else if (signInPending && !AccountUtils.isSignedIn()) {
            m_activity.popState();
        }
    };

    public final CardDrawerListener cardDrawerListener = new CardDrawerListener() {
        @Override
        public void onDrawerStateChanged(@NonNull Drawer drawer) {
        }

        @Override
        public void onDrawerProgress(@NonNull Drawer direction, float motionEvent) {
            // Only one analytics runnable is queued at a time. It sends a single drag event 1000
            // ms after the first positive progress, and onStop removes it if it has not run.
            if (pendingPanelRunnable == null && motionEvent > 0.0f) {
                pendingPanelRunnable = () -> {
                    DrawerDragEvent dragEvent = new DrawerDragEvent();
                    AddressFormatter.send(dragEvent);
                    pendingPanelRunnable = null;
                };
                m_view.postDelayed(pendingPanelRunnable, 1000L);
            }
        }

        @Override
        public void onDrawerScroll(@NonNull Drawer drawer, float motionEvent) {
        }
    };

    public SimpleCollectionsBrowseState(@NonNull MapStateActivity activity, @NonNull CollectionService collectionService) {
        super(activity);
        this.collectionService = collectionService;
        models = new ArrayList<>(3);
        m_adapter = new CollectionListAdapter(activity, models);
    }

    public final void showSignInDialog() {
        // The flag is set before showing so that onShow and the login observer do not prompt
        // twice. The first callback only clears it, while the second also pops this state.
        signInPending = true;
        if (signInDialog == null) {
            signInDialog = DialogFactory.create(m_activity, R.string.app_sign_in_landing_message_collections, di -> signInPending = false, di -> {
                signInPending = false;
                m_activity.popState();
            });
        }
        signInDialog.show();
    }

    @Override
    public boolean onBackPressed() {
        // Scroll reset on collapse is turned off when leaving by back or by opening a collection.
        // onStart turns it back on.
        cardDrawer.setResetScrollPositionOnCollapse(false);
        return false;
    }

    @SuppressLint("StaticFieldLeak")
    public final void reloadCollections() {
        // While an initial load is pending, register the load callback once and wait. The callback
        // clears collectionsListener before calling back here, so the second pass takes the else
        // branch and runs the load task.
        if (needsInitialLoad && collectionsListener != null) {
            if (!listenerRegistered) {
                listenerRegistered = true;
                collectionService.addLoadCallback(collectionsListener);
            }
        } else {
            // Cancel any running task so that only the newest load can reach the list.
            if (collectionsLoadTask != null) {
                collectionsLoadTask.cancel(true);
                collectionsLoadTask = null;
            }
            collectionsLoadTask = new CollectionsLoadTask() {
                @Override
                public void onResult(@NonNull TaskResult<List<CollectionModel>> result) {
                    List<CollectionModel> places = result.value;
                    collectionsLoadTask = null;
                    // A result from a cancelled or superseded task is dropped without touching the
                    // view.
                    if (!isCancelled() && deliverResult) {
                        Runnable pendingCallback = new Runnable() {
                            @Override
                            public void run() {
                                m_activity.getDialogManager().dismissProgressDialog();
                                m_adapter.clear();
                                // An empty result shows the empty view only for the ALL filter.
                                // Under BY_PLACE there is nothing to browse, so the state is
                                // popped.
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
                                        PreferenceStore preferences = PreferenceStore.getInstance();
                                        Preconditions.checkNotNull(collectionService.showBrowseFtu);
                                        showFTU = collectionService.showBrowseFtu
                                                && preferences.browseFtuEnabled.get()
                                                && !preferences.collectionsFtuShown.get();
                                    } else {
                                        showFTU = false;
                                    }
                                    // This flag is set only for the ALL filter, when unsorted
                                    // places exist and their tip has not yet been shown.
                                    boolean sortedFtuVisible = filter == ListFilter.ALL
                                            && collectionService.getUnsortedPlaces().size() > 0
                                            && !PreferenceStore.getInstance().unsortedFtuShown.get();
                                    // When both tips apply, the unsorted title is paired with the
                                    // longer FTU message. The unsorted tip alone gets the tooltip
                                    // message.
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

                                    if (!showFTU && !sortedFtuVisible) {
                                        m_view.hideFtu();
                                        m_adapter.setUnsortedFtuVisible(false);
                                    } else {
                                        m_view.showFtu();
                                        m_adapter.setUnsortedFtuVisible(sortedFtuVisible);
                                    }
                                    // Mark each tip as shown once it is displayed, so it does not
                                    // appear on later reloads.
                                    if (showFTU) {
                                        PreferenceStore.getInstance().collectionsFtuShown.set(true);
                                    }
                                    if (sortedFtuVisible) {
                                        PreferenceStore.getInstance().unsortedFtuShown.set(true);
                                    }
                                    m_adapter.addAll(places);
                                }
                            }
                        };

                        // Longer lists wait for the drawer transition to finish before being shown.
                        if (!places.isEmpty() && places.size() > 3 && !cardDrawer.isOpen()) {
                            // The wait equals the drawer's default transition time, and it applies
                            // only to more than three entries while the drawer is closed.
                            m_view.postDelayed(pendingCallback, cardDrawer.getDefaultTransitionDuration());
                        } else {
                            pendingCallback.run();
                        }
                    }
                }
            };
            collectionsLoadTask.execute(this);
        }
    }

    public CollectionModel createCollectionModel(collection collection) {
        if (collection.deleted) {
            Log.w(TAG, "createCollectionModel(): Collection was deleted since this state was last active");
            return null;
        }
        CollectionModel model = new CollectionModel(collection);
        // The localId of -1 marks the synthetic unsorted entry built in getCollections; its places
        // come from the unsorted list instead of a database relation.
        List<favoritePlace> places = collection.localId == -1 ? collectionService.getUnsortedPlaces() : collectionService.getDatabase().getRelated(favoritePlace.class, collection);
        model.setPlaces(places);
        return model;
    }

    @Override
    public List<collection> getCollections() {
        List<collection> collectionList = collectionService.getAllCollections();
        if (collectionService.getUnsortedPlaces().size() > 0) {
            collection c = new collection();
            c.name = getResources().getString(R.string.app_unsorted_collection_name);
            c.localId = (-1);
            // The unsorted entry is inserted at index 0, and only while unsorted places exist.
            collectionList.add(0, c);
        }
        return collectionList;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        overlayViewId = R.layout.map_overlay_buttons;
        cardDrawer = (CardDrawer) registerView(R.layout.simple_collections_browse_state_contents);
        m_view = (SimpleCollectionsBrowsePanel) cardDrawer.getContentView();
    }

    @Override
    public void onDestroy() {
        models.clear();
        m_adapter.clear();
        stateChanged = true;
    }

    @Override
    public void onHide(@NonNull StateHost transition, @Nullable Class<? extends State> previousState) {
        // The dialog is dropped along with its pending flag, so the next onShow builds a fresh
        // one.
        if (signInDialog != null && signInDialog.isShowing()) {
            signInDialog.dismiss();
            signInDialog = null;
            signInPending = false;
        }
        stateChanged = true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Guards the lookup when no models are loaded.
        CollectionModel collectionModel = models.isEmpty() ? null : m_view.getCollectionAt(position);
        if (collectionModel != null) {
            cardDrawer.setResetScrollPositionOnCollapse(false);
            // This cast throws ClassCastException unless the concrete subclass is
            // HereSimpleCollectionsBrowseState.
            State state = (HereSimpleCollectionsBrowseState) this;
            ViewCollectionDetailsStateIntent intent = ViewCollectionDetailsStateIntent.fromCollectionModel(collectionModel);
            state.m_activity.start(intent);
        }
    }

    @Override
    public void onPause() {
        // The load callback is removed only if it was added. Nulling it drops any pending
        // initial-load reload, and onStart creates a new one.
        if (collectionsListener != null && listenerRegistered) {
            collectionService.removeLoadCallback(collectionsListener);
            collectionsListener = null;
        }
        collectionService.listeners.remove(this);
        if (collectionsLoadTask != null) {
            collectionsLoadTask.cancel(true);
            collectionsLoadTask = null;
        }
        cardDrawer.removeDrawerListener(cardDrawerListener);
        m_view.setListViewOnItemClickListener(null);
        AuthState.getInstance().deleteObserver(loginObserver);
        super.onPause();
    }

    @Override
    public void onResume() {
        cardDrawer.addDrawerListener(cardDrawerListener);
        m_view.setListViewOnItemClickListener(this);
        m_view.setAdapter(m_adapter);
        // Guards against adding this state twice, since onResume can run repeatedly.
        if (!collectionService.listeners.contains(this)) {
            collectionService.listeners.add(this);
        }
        AuthState.getInstance().addObserver(loginObserver);
        if (refreshPolicy.shouldRefresh()) {
            collectionService.refresh();
        }
        super.onResume();
    }

    @Override
    public void onShow(@NonNull StateHost transition, @Nullable Class<? extends State> previousState) {
        super.onShow(transition, previousState);
        if (!AccountUtils.isSignedIn() && !signInPending) {
            showSignInDialog();
        }
        // The progress dialog is shown only during an initial load. It is dismissed when the
        // result is applied to the list.
        if (needsInitialLoad && collectionService.loader.isRunning()) {
            m_activity.getDialogManager().showProgressDialog(getResources().getString(R.string.col_pick_loading), null);
        }
        // If the data is not loaded yet, onDataLoaded triggers the reload instead.
        if (collectionService.isLoaded()) {
            reloadCollections();
        }
        AddressFormatter.send(new BrowseStateEvent(filter == ListFilter.ALL ? BrowseStateEvent.Type.NOTIMPLEMENTED : BrowseStateEvent.Type.PDC));
    }

    @Override
    public void onStart() {
        stateChanged = true;
        cardDrawer.setResetScrollPositionOnCollapse(true);
        // An initial load is needed when the service is not loaded or its last sync time is zero.
        needsInitialLoad = !collectionService.isLoaded() || collectionService.getLastSyncTime().getTime() == 0L;
        if (needsInitialLoad) {
            collectionsListener = service -> {
                collectionsListener = null;
                reloadCollections();
            };
            // Reset so the new callback gets registered exactly once in reloadCollections.
            listenerRegistered = false;
        }
    }

    @Override
    public void onStop() {
        // Detaching the adapter keeps a hidden state from binding list rows.
        m_view.setAdapter(null);
        m_view.hideEmptyView();
        if (pendingPanelRunnable != null) {
            m_view.removeCallbacks(pendingPanelRunnable);
            pendingPanelRunnable = null;
        }
        stateChanged = true;
    }

    public void sortCollections(List<CollectionModel> collectionModels) {
        CollectionModel unsortedCollection = null;
        // A local-only first entry is set aside so it stays first after sorting. An empty list is
        // left unchanged.
        if (collectionModels.size() > 0 && collectionModels.get(0).isLocalOnly()) {
            unsortedCollection = collectionModels.get(0);
            collectionModels.remove(0);
        }
        // Titles are compared in lower case under the default locale, so ordering ignores case.
        Collections.sort(collectionModels, (lhs, rhs) -> lhs.draft.title.toLowerCase(Locale.getDefault()).compareTo(rhs.draft.title.toLowerCase(Locale.getDefault())));
        if (unsortedCollection != null) {
            collectionModels.add(0, unsortedCollection);
        }
    }

    @Override
    public void onCollectionsChanged() {
        reloadCollections();
    }

    @Override
    public void onDataLoaded() {
        reloadCollections();
    }

    @Override
    public void onUnsortedPlacesChanged() {
        // Reload when the leading unsorted group no longer matches whether unsorted places exist.
        boolean hasUnsortedGroup = models != null && models.size() > 0 && models.get(0).isLocalOnly();
        boolean unsortedPlacesPresent = collectionService.getUnsortedPlaces().size() > 0;
        // Reload only when the presence of a leading unsorted group disagrees with whether
        // unsorted places exist.
        if (hasUnsortedGroup != unsortedPlacesPresent) {
            reloadCollections();
        }
    }

    @Override
    public void onCollectionMembershipChanged(collection collection, favoritePlace place, CollectionService.CollectionMembershipListener event) {
    }

    @Override
    public void onFavoritePlaceChanged(favoritePlace place, CollectionService.FavoritePlaceListener event) {
    }

    @Override
    public void onSyncComplete() {
    }

    @Override
    public void onClick(View v) {
    }
}
