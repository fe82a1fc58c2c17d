package com.here.collections.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.collections.models.CollectionModel;
import com.here.components.concurrent.HereAsyncTask;
import com.here.scbedroid.datamodel.collection;

import java.util.ArrayList;
import java.util.List;

/**
 * This background task runs Collections fetch in background,
 * then parses the result and returns to UI.
 *
 *  It also sorts the collections while parsing.
 */
public class FetchCollectionsTask
        extends HereAsyncTask<FetchCollectionsTask.FetchCollectionsTaskAdapter, Void, List<CollectionModel>> {

    /**
     * Adapter that creates fully structured collection model objects.
     */
    public interface FetchCollectionsTaskAdapter {

        /**
         * Ensure that Json is parsed into collections
         */
        boolean ensureDataLoaded();

        /**
         * Returns the parsed collections of json of type {@link List} of {@link collection}.
         */
        List<collection> getCollections();
        /**
         * Sorts the given collections in the order they are presented to the user.
         */
        void sortCollections(@NonNull List<CollectionModel> listOfCollectionsToSort);

        CollectionModel createCollectionModel(@NonNull collection collection);
    }

    public static final String LOG_TAG = FetchCollectionsTask.class.getSimpleName();

    /**
     * Flag for telling the previous async state:
     *
     * false if previous {@link HereAsyncTask} failed to fetch collections.
     */
    public boolean m_didFetchCollections = false;


    /* *****************************************************************
     * Constructor
     * *****************************************************************/

    public FetchCollectionsTask() {
        // The task name is the simple class name.
        super(FetchCollectionsTask.class.getSimpleName());
    }

    /* *****************************************************************
     * Public API
     * *****************************************************************/

    /**
     * Helper method to check if the previous {@link HereAsyncTask} was able to successfully fetch
     * the collections json data and parse it into collections.
     *
     * @return true if it was able to fetch collections
     */
    public boolean didFetchCollections() {
        return m_didFetchCollections;
    }

    /* *****************************************************************
     * HereAsyncTask
     * *****************************************************************/

    /**
     * This method is executed on the background thread.
     *
     * It ensures that json is parsed into collection parts
     * and returns the List of CollectionModel objects that
     * was successfully created by parsing the json collections.
     *
     * NOTE: it only assigns {@param m_didFetchCollections} to true when
     * it was able to ensure that Json is parsed into collections.
     */
    @Override
    @NonNull
    public List<CollectionModel> executeInBackground(
            final FetchCollectionsTaskAdapter... params) {

        // Stays null unless loading succeeds, and null becomes an empty list on return, so callers
        // never get null.
        List<CollectionModel> listOfCollections = null;

        FetchCollectionsTaskAdapter adapter = null;

        // Only the first adapter is used; any others are ignored.
        if (params != null && params.length != 0) {
            adapter = params[0];
        }

        if (adapter != null && adapter.ensureDataLoaded()) {

            List<collection> parsedCollections = adapter.getCollections();

            // indicate that we were able to fetch the collections
            m_didFetchCollections = true;

            listOfCollections = parseList(parsedCollections, adapter);
        }

        return (listOfCollections == null) ?
                new ArrayList<>() : listOfCollections;
    }

    /* *****************************************************************
     * Helpers
     * *****************************************************************/
    private List<CollectionModel> parseList(
            @Nullable List<collection> parsedCollections, @NonNull FetchCollectionsTaskAdapter adapter) {

        // Null here is turned into an empty list by the caller.
        if(!m_didFetchCollections || parsedCollections == null) return null;

        final int length = parsedCollections.size();
        // Capacity matches the input size; the result may be shorter after skipped entries.
        final List<CollectionModel> listOfCollections = new ArrayList<>(length);

        for (collection collection : parsedCollections) {
            try {
                // Null models and IllegalArgumentException skip only that entry. Other exceptions
                // end the task.
                CollectionModel collectionModel = adapter.createCollectionModel(collection);
                if (collectionModel != null) {
                    listOfCollections.add(collectionModel);
                }
            } catch (IllegalArgumentException exception) {
                // Collections that can't be converted are skipped.
            }
        }

        // Sorted in place after filtering, so only the surviving models are ordered.
        adapter.sortCollections(listOfCollections);

        return listOfCollections;
    }
}
