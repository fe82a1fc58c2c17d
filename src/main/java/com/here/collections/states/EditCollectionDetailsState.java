/*
 * Backs a map screen for editing one collection: its name, its description, the notes on its
 * places and which places it keeps, with save, discard and delete. Edits go into the draft of
 * m_collectionModel and are shown through placesAdapter, which runs in edit mode over the places
 * list. Save and delete build a CollectionManager.OnCompleteHandler, store it in pendingRequest
 * and hand it to runWhenLoaded, which runs it once collections are loaded. Service callbacks post
 * runnables to mainHandler that sync and pop the state or show an error. onResume attaches the
 * click listeners and onPause removes them and drops any pending request.
 */
package com.here.collections.states;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.app.maps.R;
import com.here.collections.adapters.AbstractCollectedPlacesAdapter;
import com.here.collections.adapters.CollectedPlacesAdapter;
import com.here.collections.adapters.FetchPlaceDetailsAdapter;
import com.here.collections.models.CollectedPlaceModel;
import com.here.collections.models.CollectionModel;
import com.here.collections.utils.HideItemInterpolator;
import com.here.collections.utils.PlaceRemoveAnimationListener;
import com.here.collections.utils.ViewMode;
import com.here.collections.widget.EditCollectionDetailsPanel;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.collections.CollectionManager;
import com.here.components.collections.CollectionManager.ResponseStatus;
import com.here.components.core.ActivityDialogManager;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateFragmentListenerResolver;
import com.here.components.states.StateIntentMatcher;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.components.widget.HereDialogFragment;
import com.here.components.widget.HereDialogFragment.DialogAction;
import com.here.components.widget.HereEditTextDialog.SelectionMode;
import com.here.components.widget.HereEditTextDialogBuilder;
import com.here.components.widget.HereEditTextDialogBuilder.HereEditTextDialogListener;
import com.here.mapcanvas.states.MapActivityState;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.scbedroid.datamodel.collection;
import com.here.scbedroid.datamodel.favoritePlace;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Class encapsulating shared {@link MapActivityState} operations for editing collections.
 */
public abstract class EditCollectionDetailsState
        extends MapActivityState implements View.OnClickListener, HereEditTextDialogListener {

    /**
     * Matcher for Intents that triggers for collections editing.
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(
            EditCollectionDetailsState.class) {
        // Declares the edit action and the maps and collections categories that this matcher looks
        // for in an intent.
        @Override
        public void initialize() {
            addActions("com.here.intent.action.COLLECTIONS_EDIT");
            addCategories("com.here.intent.category.MAPS",
                    "com.here.intent.category.COLLECTIONS");
        }
    };

    /**
     * Log tag, used when the place whose note is being edited has already gone.
     */
    public static final String TAG = EditCollectionDetailsState.class.getSimpleName();

    /**
     * Fragment tags for the three text dialogs. onAccepted and onDialogAction tell the dialogs
     * apart only by these strings, so each must match the tag given to showFragmentSafely.
     */
    private static final String EDIT_TITLE_DIALOG = "EditTitle";
    private static final String EDIT_DESCRIPTION_DIALOG = "EditDescription";
    private static final String EDIT_PLACE_DESCRIPTION_DIALOG = "EditPlaceNote";

    /**
     * Used for name checks, loading, syncing, place updates and deletion; the save and delete
     * runnables skip their synchronize call when it is null.
     */
    public final CollectionManager collectionService;
    public final FetchPlaceDetailsAdapter mapController;
    /**
     * Holds the rows shown by placesAdapter. Positions stored in row view tags index into this
     * list, so it must stay in step with what the adapter shows.
     */
    public final List<CollectedPlaceModel> places;
    public final CollectedPlacesAdapter placesAdapter;
    public final String appTitle;
    public final String editDescriptionTitle;
    /**
     * Upper limit on text length for both collection and place description dialogs, read once from
     * resources.
     */
    public final int descriptionMaxLength;
    public final int descriptionNumLines;

    /**
     * Service callbacks may arrive on another thread, so UI follow-up work is posted here to run
     * on the main looper.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted to mainHandler once sync reports OK. It refreshes the service when one is present
     * and then calls onCollectionUpdated, which subclasses can override to change what happens
     * after a save.
     */
    public final Runnable collectionSavedRunnable = new Runnable(){
        @Override
        public void run() {
            CollectionManager collectionService =
                    EditCollectionDetailsState.this.collectionService;
            if (collectionService != null){
                collectionService.synchronize(null, CollectionManager.DEFAULT_SYNC_DELAY_SEC);
            }

            EditCollectionDetailsState.this.onCollectionUpdated();
        }
    };

    /**
     * Posted after a successful delete. It asks for a sync and then pops two states, because the
     * screen under this one also showed the collection that is now gone.
     */
    public final Runnable collectionDeletedRunnable = new Runnable() {
        @Override
        public void run() {
            CollectionManager collectionService = EditCollectionDetailsState.this.collectionService;
            if (collectionService != null) {
                collectionService.synchronize(null, CollectionManager.DEFAULT_SYNC_DELAY_SEC);
            }
            m_activity.popState(2);
        }
    };

    /**
     * Shared runnable that shows the default error alert, posted from several failure branches.
     */
    public final Runnable showErrorRunnable = new Runnable() {
        @Override
        public void run() {
            showErrorMessage();
        }
    };

    /**
     * Many handlers return early when this is null; the dialog and save paths that read its draft
     * need it to be set.
     */
    @Nullable
    public CollectionModel m_collectionModel;
    public EditCollectionDetailsPanel m_view;
    /**
     * The request now waiting on runWhenLoaded. Its identity is compared when loading finishes, so
     * setting it to null (done in onPause and at the start of each handler) cancels a request that
     * has not run yet.
     */
    public CollectionManager.OnCompleteHandler pendingRequest;
    /**
     * Place whose note dialog is open, kept from the click that opens the dialog until onAccepted
     * or a cancel clears it.
     */
    public WeakReference<CollectedPlaceModel> placeModelRef;

    /**
     * Builds an empty places list and its edit-mode adapter, then reads the title strings and the
     * description limits from resources once, for later dialogs.
     */
    public EditCollectionDetailsState(
            MapStateActivity stateActivity, CollectionManager collectionService,
            FetchPlaceDetailsAdapter mapController) {
        super(stateActivity);

        this.collectionService = collectionService;
        this.mapController = mapController;

        // Create dataset and adapter.
        places = new ArrayList<>(0);
        placesAdapter = new CollectedPlacesAdapter(stateActivity, places, mapController);
        placesAdapter.setViewMode(ViewMode.EDIT);
        placesAdapter.notifyDataSetChanged();

        Resources resources = getResources();
        appTitle = resources.getString(R.string.app_title);
        editDescriptionTitle = resources.getString(R.string.app_edit_description_dialog_title);
        descriptionMaxLength =
                resources.getInteger(R.integer.collection_description_max_length);
        descriptionNumLines =
                resources.getInteger(R.integer.edit_collection_description_dialog_num_lines);
    }

    /**
     * Dispatches on the dialog's tag. A title is only stored when it is unique. A description is
     * written straight into the draft. A place note is sent to the service at once instead of
     * waiting for save.
     */
    @Override
    public void onAccepted(@NonNull HereDialogFragment appDialogFragment,
            @NonNull CharSequence result) {
        String tag = appDialogFragment.getTag();
        if (EDIT_TITLE_DIALOG.equals(tag)) {
            if (m_collectionModel == null) {
                return;
            }

            String resultStr = result.toString();
            // A name that is taken is rejected: the error alert's dismiss listener reopens the
            // title dialog, so the user can try again without the name reaching the draft.
            if (!m_collectionModel.isNameUnique(collectionService, resultStr)) {
                // Show the error message, then re-open the edit title dialog
                showErrorMessage(
                        getResources().getString(R.string.col_unavailable_name_error_title),
                        getResources().getString(R.string.col_unavailable_name_error_message),
                        new DismissListener() {
                            @Override
                            public void onDismiss() {
                                showEditTitleDialog();
                            }
                        });
                return;
            }

            m_collectionModel.setName(resultStr);
            m_view.setCollection(m_collectionModel);
        } else if (EDIT_DESCRIPTION_DIALOG.equals(tag)) {
            if (m_collectionModel == null) {
                return;
            }

            String resultStr = result.toString();

            m_collectionModel.draft.description = resultStr;
            m_view.setCollection(m_collectionModel);
        } else if (EDIT_PLACE_DESCRIPTION_DIALOG.equals(tag)) {
            String resultStr = result.toString();

            CollectedPlaceModel collectedPlaceModel =
                    placeModelRef == null ? null : placeModelRef.get();
            // The trimmed text is compared with the current note, so unchanged input sends no
            // request. For example "Cafe " against a stored "Cafe" returns early, while a real
            // change stores the untrimmed text.
            if (collectedPlaceModel == null || resultStr.trim().equals(collectedPlaceModel.getDescription())) {
                if (collectedPlaceModel == null) {
                    Log.e(TAG, "updatedPlaceDescription(): collectedPlaceModel is null!");
                }
                return;
            }

            final ActivityDialogManager dialogManager = m_activity.getDialogManager();
            // The progress dialog is shown on the UI thread, because onAccepted is not assumed to
            // be called there.
            m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dialogManager.showProgressDialog("", null);
                }
            });

            favoritePlace favoritePlaceBeingEdited = collectedPlaceModel.place;
            // The place's description is set before the update request, so the list shows the new
            // note even if the service reports failure.
            favoritePlaceBeingEdited.description = resultStr;

            collectionService.updatePlace(favoritePlaceBeingEdited,
                    new CollectionManager.OnCompleteHandler() {
                        @Override
                        public void onComplete(ResponseStatus serviceResult) {
                            // Only FAILED counts as an error; any other status is handled as
                            // success.
                            final boolean error = (serviceResult == ResponseStatus.FAILED);

                            // Posted to the panel's view so that clearing the reference,
                            // refreshing the list and dismissing the progress dialog happen on the
                            // UI thread.
                            m_view.post(new Runnable() {
                                @Override
                                public void run() {
                                    placeModelRef.clear();
                                    placeModelRef = null;

                                    placesAdapter.notifyDataSetChanged();

                                    m_activity.getDialogManager().dismissDialogs();

                                    if (error) {
                                        showErrorMessage();
                                    }
                                }
                            });
                        }
                    });
        }
    }

    @Override
    public void onCancel(@NonNull HereDialogFragment appDialogFragment) {
        // not used
    }

    @Override
    public void onCheckedChanged(@NonNull HereDialogFragment appDialogFragment,
            boolean checkBoxState) {
        // not used
    }

    /**
     * Ignores every click while no collection model is set, then dispatches on the clicked view's
     * id.
     */
    @Override
    public void onClick(View view) {
        if (m_collectionModel != null) {
            int id = view.getId();
            if (id == R.id.save_collection_button) {
                saveCollection();
            } else if (id == R.id.collection_name_label || id == R.id.header_title_label) {
                // Local-only collections cannot be renamed from either title view.
                if (!m_collectionModel.isLocalOnly()) {
                    showEditTitleDialog();
                }
            } else if (id == R.id.toggle_edit_mode_button) {
                // Leaving edit mode asks before dropping unsaved draft changes; with no changes it
                // simply pops the state.
                if (m_collectionModel.hasChanges()) {
                    showUnsavedChangesDialog();
                } else {
                    m_activity.popState();
                }
            } else if (id == R.id.collection_description) {
                // Launch edit description dialog
                showEditDescriptionDialog();
            } else if (id == R.id.delete_collection_button) {
                // Other dialogs are closed before the delete confirmation is shown. The
                // confirmation is not cancelable, so only its two buttons close it.
                m_activity.getDialogManager().dismissDialogs();

                HereAlertDialogBuilder builder = new HereAlertDialogBuilder(m_activity);
                builder.setTitle(R.string.app_delete_dialog_title);
                builder.setMessage(R.string.app_delete_dialog_msg);
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.app_delete_dialog_positive_button,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A progress dialog is shown first. It stays up until an error
                                // alert dismisses it or the state is popped.
                                m_activity.getDialogManager().showProgressDialog(
                                    getResources().getString(R.string.app_deleting_collection),
                                    null);

                                pendingRequest = new CollectionManager.OnCompleteHandler() {
                                    @Override
                                    public void onComplete(ResponseStatus serviceResult) {
                                        // Clearing pendingRequest marks this request as consumed,
                                        // so a later load callback will not run it a second time.
                                        pendingRequest = null;
                                        // A failed load ends the delete with the default error and
                                        // no delete call.
                                        if (serviceResult != ResponseStatus.OK) {
                                            mainHandler.post(showErrorRunnable);
                                            return;
                                        }
                                        boolean requested;
                                        // A local-only collection is not deleted through
                                        // deleteCollection. Its draft is emptied of places and
                                        // synced, and sync reports its own outcome, so requested
                                        // is set to true here.
                                        if (m_collectionModel.isLocalOnly()) {
                                            config();
                                            requested = true;
                                        } else {
                                            // deleteCollection returns whether the request was
                                            // sent. When it returns false, the server error text
                                            // is shown under the unavailable-name title that
                                            // showErrorMessage(int) uses.
                                            requested = collectionService.deleteCollection(
                                                m_collectionModel.getCollection(),
                                                new CollectionManager.OnCompleteHandler() {
                                                    @Override
                                                    public void onComplete(ResponseStatus result) {
                                                        if (result == ResponseStatus.OK) {
                                                            // CollectionDelete is logged before the state
                                                            // pop is queued, both here and in the local-only
                                                            // branch.
                                                            Analytics.log(new AnalyticsEvent.CollectionDelete());
                                                            mainHandler.post(collectionDeletedRunnable);
                                                        } else {
                                                            mainHandler.post(showErrorRunnable);
                                                        }
                                                    }
                                                });
                                        }

                                        // Only the deleteCollection branch can leave requested
                                        // false; the local-only branch always sets it to true.
                                        if (!requested) {
                                            showErrorMessage(R.string.app_server_error_message);
                                        }
                                    }

                                    // Every place in the places list is removed from the draft
                                    // before sync, so the sync goes out with an empty collection.
                                    private void config() {
                                        // In the local case, we need to remove all of the places
                                        // from the collection draft before saving.
                                        for (CollectedPlaceModel model : places) {
                                            m_collectionModel.removePlace(model);
                                        }
                                        m_collectionModel.sync(collectionService,
                                                (finalCollection, result, error) -> {
                                                    if (result == ResponseStatus.OK) {
                                                        Analytics.log(new AnalyticsEvent.CollectionDelete());
                                                        mainHandler.post(collectionDeletedRunnable);
                                                    } else {
                                                        mainHandler.post(showErrorRunnable);
                                                    }
                                                });
                                    }
                                };
                                // Starts the delete right away if collections are loaded,
                                // otherwise after they load.
                                runWhenLoaded(pendingRequest);
                            }
                        }
                );
                builder.setNegativeButton(R.string.app_delete_dialog_negative_button,
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.build().show();
            } else if (id == R.id.place_category_icon) {
                // Need to remove item and update screen
                View parent = (View) view.getTag(
                        R.id.collection_details_list_item_key_parent);
                Integer position = (Integer) view.getTag(
                        R.id.collection_details_list_item_key_position);
                AbstractCollectedPlacesAdapter.ViewHolder holder = null;
                if (parent != null) {
                    holder = (AbstractCollectedPlacesAdapter.ViewHolder) parent.getTag();
                }

                if (parent != null && position != null && holder != null) {
                    // The place is looked up by the position saved when the row was bound, so it
                    // relies on places not having changed since then.
                    CollectedPlaceModel collectedPlaceModel = places.get(position);
                    Animation anim = AnimationUtils.loadAnimation(
                            m_activity, R.anim.hide_list_item);
                    AnimationListener listener = new PlaceRemoveAnimationListener(
                            this, collectedPlaceModel, parent);
                    // Removing the only remaining place refreshes the small header before the
                    // animation, since the list will then be empty.
                    if (places.size() == 1) {
                        m_view.refreshSmallHeader();
                    }

                    // The row's measured height is passed to the interpolator so the hide
                    // animation can collapse the row from its full height.
                    int parentHeight = parent.getMeasuredHeight();
                    Interpolator interpolator = new HideItemInterpolator(parent, parentHeight);
                    anim.setInterpolator(interpolator);
                    anim.setAnimationListener(listener);
                    parent.startAnimation(anim);
                }
            } else if (id == R.id.place_description) {
                // Place description clicked - edit the description
                Integer position = (Integer)
                        view.getTag(R.id.collection_details_list_item_key_position);
                
                // A missing position tag means no place, and then no dialog is opened.
                CollectedPlaceModel collectedPlaceModel =
                        position == null ? null : places.get(position);

                if (collectedPlaceModel != null){
                    HereEditTextDialogBuilder dialog =
                            new HereEditTextDialogBuilder(m_activity);

                    // Any earlier reference is dropped first, so at most one place note is waiting
                    // to be edited.
                    if (placeModelRef != null){
                        placeModelRef.clear();
                        placeModelRef = null;
                    }

                    placeModelRef = new WeakReference<>(collectedPlaceModel);

                    // The dialog is titled with the place's name, filled with its current note and
                    // uses the same length and line limits as the collection description.
                    dialog.setTitle(collectedPlaceModel.getTitle());
                    dialog.setMaxTextLength(descriptionMaxLength);
                    dialog.setSelectionMode(SelectionMode.SELECT_NONE_CURSOR_AT_END);
                    dialog.setNumLines(descriptionNumLines);
                    dialog.setText(collectedPlaceModel.getDescription());

                    HereDialogFragment fragment =
                            dialog.buildFragment(new StateFragmentListenerResolver());
                            m_activity.showFragmentSafely(fragment, EDIT_PLACE_DESCRIPTION_DIALOG);
                }
            }
        }
    }

    /**
     * Returns true to consume the back press only when the draft has changes, after showing the
     * unsaved-changes prompt; otherwise the default back handling runs.
     */
    @Override
    public boolean onBackPressed() {
        // Intercept back press only to prompt for willingness to lose unsaved changes.
        if (m_collectionModel != null && m_collectionModel.hasChanges()) {
            showUnsavedChangesDialog();
            return true;
        }

        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Inflates the edit panel, puts it in edit mode and hides the header drawer handle.
        int res = R.layout.simple_edit_collection_details_panel_layout;
        m_view = (EditCollectionDetailsPanel) registerView(res);
        m_view.setViewMode(ViewMode.EDIT);
        m_view.setShowHeaderDrawerHandle(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDialogAction(@NonNull HereDialogFragment appDialogFragment,
            @NonNull DialogAction action) {
        String tag = appDialogFragment.getTag();
        // Cancelling the place note dialog drops the kept place, so a later accept cannot update a
        // stale one.
        if (EDIT_PLACE_DESCRIPTION_DIALOG.equals(tag) && action == DialogAction.DIALOG_CANCEL){
            if (placeModelRef != null){
                placeModelRef.clear();
                placeModelRef = null;
            }
        }
    }

    @Override
    public void onDismiss(@NonNull HereDialogFragment appDialogFragment) {
    }

    @Override
    public boolean onKey(@NonNull HereDialogFragment appDialogFragment, int keyCode, KeyEvent keyEvent) {
        return false;
    }

    /**
     * pendingRequest is dropped first, so a load callback that arrives later fails the identity
     * check in runWhenLoaded and the request does not run after pause. Listeners, dialogs and the
     * map controller are then stopped.
     */
    @Override
    public void onPause() {
        // a request still waiting for the collections to load is dropped
        pendingRequest = null;

        setClickListeners(null);
        m_activity.getDialogManager().dismissDialogs();
        mapController.stop();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Mirrors onPause: restarts the map controller, refreshes and reattaches the adapter, and
        // restores the click listeners.
        mapController.start();
        placesAdapter.notifyDataSetChanged();
        m_view.setListAdapter(placesAdapter);
        setClickListeners(this);
        m_view.refreshTitleBackground();
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaches the adapter from the panel and clears it while stopped; onResume attaches it
        // again.
        m_view.setListAdapter(null);
        placesAdapter.clear();
    }
    
    /**
     * With a model that has changes, or with no model, this syncs through runWhenLoaded. With no
     * changes it only checks that the name is still unique and then leaves.
     */
    public void saveCollection() {
        // The progress dialog stays up until a runnable posted on the main thread pops the state
        // or an error alert dismisses it.
        if (m_collectionModel == null || m_collectionModel.hasChanges()) {
            m_activity.getDialogManager().showProgressDialog(
                    getResources().getString(R.string.col_saving_changes),
                    null);

            pendingRequest = new CollectionManager.OnCompleteHandler() {
                @Override
                public void onComplete(ResponseStatus serviceResult) {
                    pendingRequest = null;
                    if (serviceResult != ResponseStatus.OK) {
                        mainHandler.post(showErrorRunnable);
                        return;
                    }
                    // The draft is synced only after collections are loaded. On OK,
                    // collectionSavedRunnable refreshes the service and calls onCollectionUpdated.
                    m_collectionModel.sync(collectionService,
                            (finalCollection, result, error) -> {
                                if (result == ResponseStatus.OK) {
                                    mainHandler.post(collectionSavedRunnable);
                                } else {
                                    // A sync error code of 0 shows the default error. Any other
                                    // value is used as a string resource id and shown through
                                    // showErrorMessage(int).
                                    final int finalError = error;
                                    mainHandler.post(finalError == 0 ? showErrorRunnable
                                            : new Runnable() {
                                        @Override
                                        public void run() {
                                            showErrorMessage(finalError);
                                        }
                                    });
                                }
                            });
                }
            };
            runWhenLoaded(pendingRequest);
        } else {
            // Not dirty, no need to update
            if (m_collectionModel.isNameUnique(collectionService, m_collectionModel.draft.name)) {
                // Can exit edit mode
                m_activity.popState();
            } else {
                // Show the error message, then re-open the edit title dialog
                showErrorMessage(
                        getResources().getString(R.string.col_unavailable_name_error_title),
                        getResources().getString(R.string.col_unavailable_name_error_message),
                        new DismissListener() {
                            @Override
                            public void onDismiss() {
                                showEditTitleDialog();
                            }
                        });
            }
        }
    }
    
    /**
     * Called after a successful save. By default it pops one state back to the previous screen,
     * and subclasses may override this.
     */
    public void onCollectionUpdated() {
        m_activity.popState();
    }

    /**
     * Runs the request once the collections are loaded, at once when they are. A request that
     * onPause dropped meanwhile does not run.
     */
    public final void runWhenLoaded(@NonNull final CollectionManager.OnCompleteHandler request) {
        // When data is already loaded, the request runs at once on the caller's thread and gets
        // OK.
        if (collectionService.isDataLoaded()) {
            request.onComplete(ResponseStatus.OK);
        } else if (!collectionService.load(status -> {
            // Only the request still held in pendingRequest runs. It gets OK or FAILED depending
            // on whether data is loaded when load reports back, whatever status load passes.
            if (pendingRequest == request) {
                request.onComplete(collectionService.isDataLoaded()
                        ? ResponseStatus.OK : ResponseStatus.FAILED);
            }
        })) {
            // a load already running: the request fails rather than waiting on it
            request.onComplete(ResponseStatus.FAILED);
        }
    }

    /**
     * Takes a removed place out of the collection's draft and the list.
     */
    public void removePlace(@NonNull CollectedPlaceModel collectedPlaceModel) {
        if (m_collectionModel != null) {
            m_collectionModel.removePlace(collectedPlaceModel);
        }
        // The place is removed from the list even when no model is set, but the panel's collection
        // display is refreshed only when a model is present.
        places.remove(collectedPlaceModel);
        placesAdapter.notifyDataSetChanged();
        if (m_collectionModel != null) {
            m_view.setCollection(m_collectionModel);
        }
    }
    
    /**
     * Passing null unhooks the save, cancel, delete, title and description views and the adapter's
     * remove-place icons; onPause does this and onResume passes this state.
     */
    public final void setClickListeners(@Nullable View.OnClickListener onClickListener) {
        m_view.setSaveButtonOnClickListener(onClickListener);
        m_view.setCancelButtonOnClickListener(onClickListener);
        m_view.setDeleteButtonOnClickListener(onClickListener);
        m_view.setTitleOnClickListener(onClickListener);
        m_view.setDescriptionOnClickListener(onClickListener);
        placesAdapter.setOnRemovePlaceClickListener(onClickListener);
    }

    /**
     * The dialog is prefilled with the draft's name, not the saved one, so repeated edits build on
     * the draft. It needs a non-null model.
     */
    public void showEditTitleDialog() {
        HereEditTextDialogBuilder dialog = new HereEditTextDialogBuilder(m_activity);
        dialog.setTitle(appTitle);
        // The name length limit is read here on each call, unlike the description limits cached in
        // the constructor.
        dialog.setMaxTextLength(getResources().getInteger(R.integer.collection_name_max_length));
        dialog.setSelectionMode(SelectionMode.SELECT_NONE_CURSOR_AT_END);
        dialog.setText(m_collectionModel.draft.name);

        HereDialogFragment fragment = dialog.buildFragment(new StateFragmentListenerResolver());
        m_activity.showFragmentSafely(fragment, EDIT_TITLE_DIALOG);
    }

    /**
     * Filled from the model's current description and limited by the cached length and line count;
     * it needs a non-null model.
     */
    public void showEditDescriptionDialog() {
        HereEditTextDialogBuilder fragment = new HereEditTextDialogBuilder(m_activity);
        fragment.setTitle(editDescriptionTitle);
        fragment.setMaxTextLength(descriptionMaxLength);
        fragment.setSelectionMode(SelectionMode.SELECT_NONE_CURSOR_AT_END);
        fragment.setNumLines(descriptionNumLines);
        fragment.setText(m_collectionModel.getDescription());

        HereDialogFragment dialogFragment =
                fragment.buildFragment(new StateFragmentListenerResolver());
        m_activity.showFragmentSafely(dialogFragment, EDIT_DESCRIPTION_DIALOG);
    }

    /**
     * Default error alert with the generic title and message and no dismiss listener.
     */
    public void showErrorMessage() {
        showErrorMessage(
                getResources().getString(R.string.col_default_error_title),
                getResources().getString(R.string.col_default_error_message),
                null);
    }

    /**
     * Pairs any message resource with the unavailable-name title.
     */
    public void showErrorMessage(int messageResourceId) {
        showErrorMessage(
                getResources().getString(R.string.col_unavailable_name_error_title),
                getResources().getString(messageResourceId),
                null);
    }

    /**
     * Shows nothing when title or message is empty, and then the listener is never called. Before
     * showing, it closes open dialogs, which removes any progress dialog left by save, delete or a
     * note update.
     */
    public void showErrorMessage(String title, String msg, final DismissListener listener) {
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(msg)) {
            m_activity.getDialogManager().dismissDialogs();

            HereAlertDialogBuilder alert = new HereAlertDialogBuilder(m_activity);
            alert.setTitle(title);
            alert.setMessage(msg);
            alert.setCancelable(false);
            // The negative button is hidden, leaving only the positive button, which dismisses
            // the alert and then calls the listener if one was given.
            alert.setNegativeButtonVisible(false);
            alert.setPositiveButton(R.string.col_default_error_button_text,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (listener != null) {
                                listener.onDismiss();
                            }
                        }
            });
            alert.build().show();
        }
    }

    /**
     * Not cancelable, so the user must either discard or save. Save goes through saveCollection,
     * which pops the state only after a successful sync.
     */
    public void showUnsavedChangesDialog() {
        m_activity.getDialogManager().dismissDialogs();

        HereAlertDialogBuilder alert = new HereAlertDialogBuilder(m_activity);
        alert.setTitle(R.string.app_unsaved_changes);
        alert.setMessage(R.string.app_unsaved_changes_message);
        alert.setCancelable(false);
        alert.setNegativeButton(R.string.app_discard_changes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                           // Discard changes
                           CollectionModel.CollectionDraft draft = m_collectionModel.draft;
                           // Discarding copies the name, description and both image URLs back from
                           // the backing collection and empties the added and removed place lists
                           // before leaving.
                           collection original = m_collectionModel.backingCollection;

                           draft.name = original.name;
                           draft.description = original.description;
                           draft.landscapeImageUrl = original.landscapeImageUrl;
                           draft.portraitImageUrl = original.portraitImageUrl;
                           draft.removedPlaces.clear();
                           draft.addedPlaces.clear();

                           m_activity.popState();
                    }
                });

        alert.setPositiveButton(R.string.col_save_changes,
                new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveCollection();
                    }
                });
        alert.build().show();
    }

    /**
     *  an interface for listening for error dialog dismissal.
     */
    public interface DismissListener {
        void onDismiss();
    }
}
