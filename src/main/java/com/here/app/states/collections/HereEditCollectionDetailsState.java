/*
 * Edit screen for one collection's details. onStart wraps the state intent and takes the
 * collection model from its field or its parcel extra. It then copies the model's places into the
 * list, shows the collection and opens the description dialog if the intent asks for it. When the
 * collection is updated, the state sets an OK result that carries the updated flag and the model,
 * which the details state reads in onResult.
 */
package com.here.app.states.collections;

import android.app.Activity;
import android.content.Intent;

import com.here.collections.models.CollectionModel;
import com.here.collections.states.EditCollectionDetailsState;
import com.here.components.states.StateIntent;
import com.here.mapcanvas.states.MapStateActivity;

import com.here.app.collections.FetchPlaceDetailsProxy;
import com.here.components.collections.CollectionManager;
import com.here.placedetails.datalayer.PlacesCache;

import java.util.List;

public class HereEditCollectionDetailsState extends EditCollectionDetailsState {

    public HereEditCollectionDetailsState(final MapStateActivity mapActivity,
                                          final CollectionManager collectionService
    ) {
        super(mapActivity, collectionService,
                new FetchPlaceDetailsProxy(PlacesCache.getInstance(mapActivity)));
    }

    @Override
    public void onStart() {
        super.onStart();

        StateIntent stateIntent = HereEditCollectionDetailsState.this.getStateIntent();
        EditCollectionDetailsStateIntent intent =
                stateIntent instanceof EditCollectionDetailsStateIntent
                        ? (EditCollectionDetailsStateIntent) stateIntent
                        : new EditCollectionDetailsStateIntent(stateIntent);
        HereEditCollectionDetailsState.this.setStateIntent(intent);

        // The field is set only by create. A wrapped intent lacks it, so the model is read from
        // the extra.
        if (intent.collectionModel == null) {
            intent.collectionModel =
                    intent.getParcelableExtra(EditCollectionDetailsStateIntent.EXTRA_COLLECTION_MODEL);
        }

        HereEditCollectionDetailsState.this.m_collectionModel = intent.collectionModel;
        // Clearing on every start stops a restart from duplicating entries. With no model the list
        // stays empty and the view is not updated.
        HereEditCollectionDetailsState.this.places.clear();

        CollectionModel collectionModel = HereEditCollectionDetailsState.this.m_collectionModel;
        if (collectionModel != null) {
            List links = collectionModel.getPlaces();
            HereEditCollectionDetailsState.this.places.addAll(links);

            m_view.setCollection(m_collectionModel);
        }

        intent.showEditDescription =
                intent.getBooleanExtra(EditCollectionDetailsStateIntent.EXTRA_SHOW_EDIT_DESCRIPTION_DIALOG,
                        false);
        
        // The dialog opens only when the boolean extra is true; a missing extra counts as false.
        if (intent.showEditDescription) { showEditDescriptionDialog(); }

    }

    @Override
    public void onCollectionUpdated() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(EditCollectionDetailsStateIntent.EXTRA_COLLECTION_WAS_UPDATED, true);
        resultIntent.putExtra(
                EditCollectionDetailsStateIntent.EXTRA_COLLECTION_MODEL, m_collectionModel);
        // The result is set before the superclass handles the update.
        setResult(Activity.RESULT_OK, resultIntent);

        super.onCollectionUpdated();
    }
}
