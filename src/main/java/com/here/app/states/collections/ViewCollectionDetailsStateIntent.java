/*
 * Builds the intent that opens HereCollectionDetailsState for one collection. The factory methods
 * copy the collection's local id, name, description and place count into public fields and into
 * extras under keys prefixed with this class's name. fromCollection then replaces the place count
 * with the number of members the CollectionManager lists.
 */
package com.here.app.states.collections;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.here.collections.models.CollectionModel;
import com.here.components.states.ContextStateIntent;
import com.here.scbedroid.datamodel.collection;
import com.here.scbedroid.datamodel.favoritePlace;

import com.here.components.collections.CollectionManager;

import java.util.List;

public class ViewCollectionDetailsStateIntent extends ContextStateIntent{

    /**
     * Wraps an existing intent and sets the collections view action; only the factory methods
     * below fill the public fields.
     */
    public ViewCollectionDetailsStateIntent(Intent intent) {
        super(intent);
        setAction("com.here.intent.action.COLLECTIONS_VIEW");
    }

    public ViewCollectionDetailsStateIntent()
    {
        super(HereCollectionDetailsState.class);
        setAction("com.here.intent.action.COLLECTIONS_VIEW");
    }

    @NonNull
    public static ViewCollectionDetailsStateIntent fromCollectionModel(
            @NonNull CollectionModel collectionModel) {
        ViewCollectionDetailsStateIntent intent = new ViewCollectionDetailsStateIntent();
        intent.localId = collectionModel.backingCollection.localId;
        intent.putExtra(EXTRA_LOCAL_ID, intent.localId);
        intent.collectionName = collectionModel.draft.name;
        intent.putExtra(EXTRA_COLLECTION_NAME, intent.collectionName);
        // The collection name is also put under the inherited CONTEXT_TITLE key.
        intent.putExtra(CONTEXT_TITLE, collectionModel.draft.name);
        final String description = collectionModel.getDescription();
        intent.putExtra(EXTRA_DESCRIPTION, description);
        intent.numPlaces = collectionModel.getPlaceCount();
        intent.putExtra(EXTRA_NUM_PLACES, intent.numPlaces);
        return intent;
    }

    @NonNull
    public static ViewCollectionDetailsStateIntent fromCollection(@NonNull collection collection) {

        ViewCollectionDetailsStateIntent intent =
                ViewCollectionDetailsStateIntent.fromCollectionModel(
                        new CollectionModel(collection));

        final List<favoritePlace>
                places =
                CollectionManager.instance().listMembers(collection);

        // A null member list counts as zero places, and the extra is written again so it matches
        // the field.
        intent.numPlaces = places == null ? 0 : places.size();
        intent.putExtra(EXTRA_NUM_PLACES, intent.numPlaces);
        return intent;
    }

    /**
     * Key prefix: for example, EXTRA_NUM_PLACES is the fully qualified class name followed by
     * .NUM_PLACES.
     */
    public static final String CLASS_NAME = ViewCollectionDetailsStateIntent.class
            .getName();

    public static final String EXTRA_LOCAL_ID = CLASS_NAME + ".COLLECTION_LOCAL_ID";
    public static final String EXTRA_COLLECTION_NAME = CLASS_NAME + ".COLLECTION_NAME";
    public static final String EXTRA_DESCRIPTION = CLASS_NAME + ".COLLECTION_DESCRIPTION";
    public static final String EXTRA_NUM_PLACES = CLASS_NAME + ".NUM_PLACES";

    public int localId;
    public String collectionName;
    public int numPlaces;



}
