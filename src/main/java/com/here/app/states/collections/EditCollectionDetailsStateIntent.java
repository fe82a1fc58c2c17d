package com.here.app.states.collections;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.here.collections.models.CollectionModel;
import com.here.components.states.StateIntent;

/**
 * {@link StateIntent} for editing a collection's details (name, description, etc)
 */
public class EditCollectionDetailsStateIntent extends StateIntent {

    public static final String CLASS_NAME = EditCollectionDetailsStateIntent.class.getName();
    /**
     * A boolean extra indicating a collection's details were updated (name, description, etc)
     */
    public static final String EXTRA_COLLECTION_WAS_UPDATED =
            CLASS_NAME + ".COLLECTION_WAS_UPDATED";
    /**
     * A {@link CollectionModel} extra.
     */
    public static final String EXTRA_COLLECTION_MODEL =
            CLASS_NAME + ".COLLECTION_MODEL";

    /**
     * A boolean extra containing whether the state should start with the description edit dialog
     * opened.
     */
    public static final String EXTRA_SHOW_EDIT_DESCRIPTION_DIALOG;

    /**
     * create sets this directly. When it is null, the editing state reads it back from
     * EXTRA_COLLECTION_MODEL, as happens after the intent is rebuilt from another Intent.
     */
    public CollectionModel collectionModel;
    /**
     * This is filled from EXTRA_SHOW_EDIT_DESCRIPTION_DIALOG when the editing state starts, and is
     * false when the extra is missing.
     */
    public boolean showEditDescription;

    static {
        // extra keys for the local id, name and description of the collection
        String localIdExtra = CLASS_NAME + ".COLLECTION_LOCAL_ID";
        String nameExtra = CLASS_NAME + ".COLLECTION_NAME";
        String descriptionExtra = CLASS_NAME + ".COLLECTION_DESCRIPTION";
        EXTRA_SHOW_EDIT_DESCRIPTION_DIALOG = CLASS_NAME + ".SHOW_EDIT_DESCRIPTION_DIALOG";
    }

    /**
     * Create a new EditCollectionDetailsStateIntent and fills it with any required parameters from
     * the arguments.
     *
     * @return an EditCollectionDetailsStateIntent filled with the passed in arguments.
     */
    @NonNull
    public static EditCollectionDetailsStateIntent create(@NonNull CollectionModel collectionModel) {
        // The model is kept both on the field and as an extra, so it remains available when only
        // the Intent extras are carried over.
        EditCollectionDetailsStateIntent intent = new EditCollectionDetailsStateIntent();
        intent.collectionModel = collectionModel;
        intent.putExtra(EXTRA_COLLECTION_MODEL, collectionModel);
        return intent;
    }

    /**
     * Both constructors set the collections view action, replacing any action on a copied intent.
     */
    public EditCollectionDetailsStateIntent() {
        super(HereEditCollectionDetailsState.class);
        setAction("com.here.intent.action.COLLECTIONS_VIEW");
    }

    public EditCollectionDetailsStateIntent(final Intent other) {
        super(other);
        setAction("com.here.intent.action.COLLECTIONS_VIEW");
    }
}
