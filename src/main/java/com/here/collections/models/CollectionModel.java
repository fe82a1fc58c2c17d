package com.here.collections.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.scbedroid.datamodel.collection;
import com.here.scbedroid.datamodel.favoritePlace;

import com.here.collections.utils.Helpers;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.collections.CollectionManager;
import com.here.components.collections.R;
import com.here.utils.CategoryIconUtil;
import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Wraps a collection with a draft of pending edits. Name, description, cover image and place
 * additions or removals go to the draft first. They reach the backing collection only through
 * applyDraft during sync, or through getCollection while the collection is unsaved.
 */
public class CollectionModel implements Comparable, Parcelable {

    public static final String TAG = CollectionModel.class.getSimpleName();

    /**
     * Interface that allows callers to provide an object to be invoked upon completion. The reason
     * for completion (ex. success/failure) is included.
     */
    public interface CompletionCallback {
        void onComplete(collection collection, CollectionManager.ResponseStatus result, int messageId);
    }

    /**
     * Edits are staged here, while places holds the places already persisted. getPlaces merges the
     * two.
     */
    public final CollectionDraft draft = new CollectionDraft();
    public final ArrayList<CollectedPlaceModel> places = new ArrayList<>();

    @NonNull
    public final collection backingCollection;

    /**
     * Creates an instance of the CollectionModel using the collection specified as its backing
     * object.
     * @param collection Collection object to be associated as this CollectionModel's backing.
     */
    public CollectionModel(@NonNull collection collection) {
        // setName throws if the collection's name is null, empty or whitespace only.
        // backingCollection must be assigned before setCollection, which reads isUnsaved.
        this.backingCollection = collection;
        setName(collection.name);
        draft.description = collection.description;
        setCollection(this.backingCollection);
    }

    /**
     * Creates an instance of the CollectionModel using an empty collection object.
     */
    public CollectionModel() {
        // draft.name stays null until setName is called, and compareTo needs it to be set.
        this.backingCollection = new collection();
    }

    /**
     * Creates a CollectionModel using the specified name and a default cover image.
     * @param name Name to be associated as this CollectionModel's name.
     * @return CollectionModel instance.
     */
    @NonNull
    public static CollectionModel create(final String name) {
        final String imageUrl = Helpers.INSTANCE.getRandomDefaultCollectionImage();
        final CollectionModel collection = new CollectionModel();
        collection.setName(name);
        collection.draft.description = null;
        collection.setCoverImage(imageUrl);
        return collection;
    }

    /**
     * Returns the associated backing collection object.
     * @return The collection object associated as this CollectionModel's backing.
     */
    @NonNull
    public collection getCollection() {
        // Only an unsaved collection receives the draft here. For a saved one the returned object
        // holds the last synced values until sync applies the draft.
        if (isUnsaved()) {
            backingCollection.name = draft.name;
            backingCollection.description = draft.description;
            backingCollection.landscapeImageUrl = draft.landscapeImageUrl;
            backingCollection.portraitImageUrl = draft.portraitImageUrl;
        }
        return backingCollection;
    }

    public int getPlaceCount() {
        return getPlaces().size();
    }

    /**
     * Returns a list of the CollectedPlaceModel objects associated with the backing collection.
     * @return List of CollectedPlaceModel objects associated with the backing collection.
     */
    @NonNull
    public ArrayList<CollectedPlaceModel> getPlaces() {
        // With no pending changes this returns the live places list, otherwise a new copy. Changes
        // to the result only reach the model in the first case. Example: places [A, B], removed
        // [B] and added [C] give [A, C].
        final boolean hasDraftChanges = !(draft.addedPlaces.isEmpty() && draft.removedPlaces.isEmpty());
        if (!hasDraftChanges) {
            return places;
        } else {
            final ArrayList<CollectedPlaceModel> placesArrayList = new ArrayList<>(places);
            placesArrayList.removeAll(draft.removedPlaces);
            placesArrayList.addAll(draft.addedPlaces);
            return placesArrayList;
        }
    }

    /**
     * Sets the associated places list to the specified collection of favoritePlace instances.
     * Any specified place objects with IDs matching one of this model's places requires an update to
     * the existing place data.
     * @param iFavoritePlaces The collection of favoritePlace objects to be associated as
     *                       this CollectionModel's places.
     */
    public void setPlaces(@Nullable final List<favoritePlace> iFavoritePlaces) {
        // Pending adds and removes are discarded on every call. A null or empty list clears
        // places, and an empty model just wraps every incoming place.
        draft.addedPlaces.clear();
        draft.removedPlaces.clear();
        if (iFavoritePlaces == null || iFavoritePlaces.isEmpty()) {
            places.clear();
        } else if (places.isEmpty()) {
            final String placeIconUrl = CategoryIconUtil.getDefaultIconUrl().toString();
            for (favoritePlace currPlace : iFavoritePlaces) {
                final CollectedPlaceModel placeModel = new CollectedPlaceModel(currPlace);
                placeModel.fallbackIconUrl = placeIconUrl;
                places.add(placeModel);
            }
        } else {
            // Keeps an existing model only when its incoming counterpart has the same updatedTime.
            // Matching uses CollectedPlaceModel.equals through indexOf. The caller's list is
            // modified, so it must be mutable. Example: places [A(t1), B(t1)] with incoming
            // [A(t1), B(t2), C] keeps A, leaves incoming as [B(t2), C], and ends as [A, B', C].
            if (!iFavoritePlaces.isEmpty() && !places.isEmpty()) {
                // We want to remove any favoritePlace instances from the specified list of updated
                // places whose IDs match one of this model's places as long as their timestamp hasn't
                // changed (in which case, the local model needs to be updated).
                final ArrayList<favoritePlace> matchingIncomingPlaces = new ArrayList<>();
                final ArrayList<CollectedPlaceModel> matchingModelPlaces = new ArrayList<>();
                for (favoritePlace currUpdatedPlace : iFavoritePlaces) {
                    final int foundPlaceIdx = places.indexOf(new CollectedPlaceModel(currUpdatedPlace));
                    final boolean hasMatchingPlace = (foundPlaceIdx >= 0);
                    if (hasMatchingPlace) {
                        CollectedPlaceModel matchingPlace = places.get(foundPlaceIdx);
                        final boolean isPlaceDataUnchanged = (matchingPlace.place.updatedTime == currUpdatedPlace.updatedTime);
                        if (isPlaceDataUnchanged) {
                            matchingIncomingPlaces.add(currUpdatedPlace);
                            matchingModelPlaces.add(matchingPlace);
                        }
                    }
                }
                places.retainAll(matchingModelPlaces);
                iFavoritePlaces.removeAll(matchingIncomingPlaces);
            }
            // Every incoming place was unchanged, so nothing needs appending.
            if (iFavoritePlaces.isEmpty()) {
                return;
            }
            final String placeIconUrl = CategoryIconUtil.getDefaultIconUrl().toString();
            for (favoritePlace currPlace : iFavoritePlaces) {
                final CollectedPlaceModel placeModel = new CollectedPlaceModel(currPlace);
                placeModel.fallbackIconUrl = placeIconUrl;
                places.add(placeModel);
            }
        }
    }

    /**
     * Marks the place associated with the specified CollectedPlaceModel instance for removal from
     * this CollectionModel and drops it from the pending added places.
     * @param iPlace CollectedPlaces object to be removed.
     */
    public void removePlace(final CollectedPlaceModel iPlace) {
        // Only persisted places are queued for removal. A place that was only pending addition is
        // simply dropped from addedPlaces.
        if (places.contains(iPlace)) {
            draft.removedPlaces.add(iPlace);
        }
        draft.addedPlaces.remove(iPlace);
    }

    /**
     * Returns the description associated with the backing collection
     * @return String representation of the collection's description.
     */
    public String getDescription() {
        // Null and empty descriptions both come back as "".
        final String description = draft.description;
        return TextUtils.isEmpty(description)
                ? ""
                : description;
    }

    /**
     * Sets the name of this collection, collapsing runs of whitespace and trimming it.
     * @param iName The new name; must not be empty or whitespace only.
     */
    public void setName(@NonNull String iName) {
        // Rejects null or empty names. Runs of whitespace are then collapsed, so "  My   Trip "
        // becomes "My Trip". Whitespace-only input collapses to "" and throws below.
        Preconditions.checkArgument(!TextUtils.isEmpty(iName), "Name attribute is required");
        iName = iName.replaceAll("\\s+", " ").trim();
        if (iName.isEmpty()) {
            throw new IllegalArgumentException("Name attribute is whitespace only");
        }
        draft.name = iName;
    }

    /**
     * Associates the specified collection cover image with the backing collection.
     * @param iCoverImage String representation
     */
    public void setCoverImage(@Nullable final String iCoverImage) {
        // Portrait is cleared so the landscape URL is the single cover. getCoverImageUrl prefers
        // landscape.
        draft.landscapeImageUrl = iCoverImage;
        draft.portraitImageUrl = null;
    }

    /**
     * Takes the cover image of the specified collection. Unsaved collections without a cover
     * image get a default one.
     * @param iCollection collection object whose cover image is used.
     */
    public void setCollection(@NonNull final collection iCollection) {
        // A saved collection without a cover leaves the draft URL null, and hasChanges does not
        // count a null draft URL as a change.
        String coverImageUrl = getCoverImageUrl(iCollection);
        if (TextUtils.isEmpty(coverImageUrl)) {
            coverImageUrl = isUnsaved()
                    ? Helpers.INSTANCE.getRandomDefaultCollectionImage()
                    : null;
        }
        draft.landscapeImageUrl = coverImageUrl;
        draft.portraitImageUrl = null;
    }

    /**
     * Extracts the url of the provided collection's cover image. The landscape image url is
     * returned if it is not empty, otherwise the portrait image url. If both are empty, null is
     * returned.
     * @param iCollection collection to read the image urls from.
     */
    @Nullable
    public static String getCoverImageUrl(@NonNull final collection iCollection) {
        // Example: landscape "" with portrait "p" gives "p". If both are empty the result is null
        // rather than "".
        final String coverImageUrl = TextUtils.isEmpty(iCollection.landscapeImageUrl)
                    ? iCollection.portraitImageUrl
                    : iCollection.landscapeImageUrl;
        return TextUtils.isEmpty(coverImageUrl) ? null : coverImageUrl;
    }

    @Override
    public int compareTo(@NonNull final Object iOther) {
        final CollectionModel other = (CollectionModel) iOther;
        // Orders by draft name ignoring case. This ordering differs from equals, which compares
        // localId.
        return this.draft.name.compareToIgnoreCase(other.draft.name);
    }

    @Override
    public int hashCode() {
        // Matches equals, which compares only localId.
        return Integer.valueOf(backingCollection.localId).hashCode();
    }

    @Override
    public boolean equals(final Object iOther) {
        boolean isEqual = false;
        if (iOther instanceof CollectionModel) {
            final CollectionModel otherModel = (CollectionModel) iOther;
            isEqual = (backingCollection.localId == otherModel.backingCollection.localId);
        }
        return isEqual;
    }

    /**
     * Identifies whether this model contains any changes (pending places, updated name/description,
     * or updated cover image).
     */
    public boolean hasChanges() {
        // For an unsaved collection hasNameChange and hasDescriptionChange are always false and
        // URLs are skipped, so only pending place changes are reported.
        final boolean createdPlacesModified = !draft.addedPlaces.isEmpty() ||
                !draft.removedPlaces.isEmpty();
        if (!createdPlacesModified && !hasNameChange() && !hasDescriptionChange()) {
            boolean hasUrlChanges = false;

            if (!isUnsaved()) {
                // A null draft URL means no cover change was requested.
                final boolean hasLandscapeChange = (draft.landscapeImageUrl != null &&
                        Helpers.isTrimmedTextDiverse(backingCollection.landscapeImageUrl, draft.landscapeImageUrl));

                final boolean hasPortraitChange = (draft.portraitImageUrl != null &&
                        Helpers.isTrimmedTextDiverse(backingCollection.portraitImageUrl, draft.portraitImageUrl));

                hasUrlChanges = (hasLandscapeChange || hasPortraitChange);
            }

            return hasUrlChanges;

        } else {
            return true;
        }
    }

    /**
     * Identifies whether this collection only exists on this client (as opposed to being fully
     * synced with the service).
     * @return Boolean indicating whether this collection only exists locally.
     */
    public boolean isLocalOnly() {
        // A localId of -1 marks a collection that exists only on this client. isUnsaved is always
        // false for it.
        return (backingCollection.localId == -1);
    }

    /**
     * Syncs this CollectionModel instance with the service. Invoking this method will result in
     * a create or update operation on the backing collection, depending on its current state
     * within the service.
     * @param iCollectionManager CollectionManager instance used to process this operation.
     * @param iCompletionCallback CompletionCallback object to be invoked upon completion. Reason for
     *                            completion (ex. error) is included.
     */
    public void sync(@NonNull final CollectionManager iCollectionManager,
                             @NonNull final CompletionCallback iCompletionCallback) {

        // The name is checked before the draft is applied. A duplicate name, or an
        // IllegalStateException from the check, ends the sync through the callback with nothing
        // changed.
        final boolean isUnsaved = isUnsaved();
        if (isUnsaved || hasNameChange()) {
            try {
                // If the name of the collection has changed and the new name is already taken,
                // invoke the callback with a failed service result.
                if (!isNameUnique(iCollectionManager, draft.name)) {
                    iCompletionCallback.onComplete(backingCollection, CollectionManager.ResponseStatus.FAILED,
                            R.string.col_unavailable_name_error_message);
                    return;
                }
            } catch (IllegalStateException e) {
                Log.e(TAG, "sync(): IllegalStateException encountered!", e);
                iCompletionCallback.onComplete(backingCollection, CollectionManager.ResponseStatus
                        .FAILED, R.string.col_default_error_message);
                return;
            }
        }

        // Both flags are captured here because applyDraft makes the backing values equal to the
        // draft, after which these checks would return false.
        final boolean hasNameChanged = hasNameChange();
        final boolean hasDescriptionChanged = hasDescriptionChange();

        // origPlacesList and origDraft restore the model if the sync fails. failDraft copies the
        // pending lists, because pushAddedPlaces and removePendingPlaces pop entries from them as
        // they run.
        final ArrayList<CollectedPlaceModel> origPlacesList = (ArrayList<CollectedPlaceModel>) places.clone();
        final CollectionDraft origDraft = new CollectionDraft();
        origDraft.name = backingCollection.name;
        origDraft.description = backingCollection.description;
        origDraft.landscapeImageUrl = backingCollection.landscapeImageUrl;
        origDraft.portraitImageUrl = backingCollection.portraitImageUrl;

        final CollectionDraft failDraft = new CollectionDraft();
        failDraft.name = draft.name;
        failDraft.description = draft.description;
        failDraft.landscapeImageUrl = draft.landscapeImageUrl;
        failDraft.portraitImageUrl = draft.portraitImageUrl;
        failDraft.addedPlaces = (LinkedList<CollectedPlaceModel>) draft.addedPlaces.clone();
        failDraft.removedPlaces = (LinkedList<CollectedPlaceModel>) draft.removedPlaces.clone();

        // We want to update the backing collection's attributes to reflect those set on this
        // model instance. This makes it easy to reuse the backing collection in sync operations.
        applyDraft(draft);

        final CollectionManager.OnCompleteHandler updateCollectionsCallback = result -> {

            boolean failed = result != CollectionManager.ResponseStatus.OK;

            // The create event is logged for new collections whether the request succeeds or
            // fails.
            if (isUnsaved) {
                AnalyticsEvent.ResultCode requestResult = failed
                        ? AnalyticsEvent.ResultCode.FAILURE
                        : AnalyticsEvent.ResultCode.SUCCESS;

                Analytics.log(new AnalyticsEvent.CollectionCreate(requestResult));
            }

            // Only the backing collection is reverted. The draft keeps the user's edits, so a
            // later sync can retry them.
            if (failed) {
                backingCollection.name = origDraft.name;
                backingCollection.description = origDraft.description;
                backingCollection.landscapeImageUrl = origDraft.landscapeImageUrl;
                backingCollection.portraitImageUrl = origDraft.portraitImageUrl;
                iCompletionCallback.onComplete(backingCollection, result, R.string.col_default_error_message);
            } else {
                // Edit events are logged only for collections that already existed.
                if (!isUnsaved) {
                    if (hasNameChanged && hasDescriptionChanged) {
                        Analytics.log(new AnalyticsEvent.CollectionModified(AnalyticsEvent.CollectionModified.UpdateType.TITLEANDDESCRIPTION));
                    } else if (hasNameChanged) {
                        Analytics.log(new AnalyticsEvent.CollectionModified(AnalyticsEvent.CollectionModified.UpdateType.TITLE));
                    } else if (hasDescriptionChanged) {
                        Analytics.log(new AnalyticsEvent.CollectionModified(AnalyticsEvent.CollectionModified.UpdateType.DESCRIPTION));
                    }
                }

                // On a place failure, places goes back to its pre-sync contents and both pending
                // lists are restored. Places pushed before the failure are therefore pending
                // again.
                final CompletionCallback placesCompletionCallback = (updatedCollection, serviceResult, messageId) -> {
                    boolean pushPlacesFailed = serviceResult != CollectionManager.ResponseStatus.OK;
                    if (pushPlacesFailed) {
                        // Reapply add/remove place operations to place cache so that it reflects the
                        // push places operations that failed to be persisted to the repository.
                        draft.addedPlaces = failDraft.addedPlaces;
                        draft.removedPlaces = failDraft.removedPlaces;
                        places.clear();
                        places.addAll(origPlacesList);
                    }
                    iCompletionCallback.onComplete(backingCollection, serviceResult, messageId);
                };
                // isUnsaved() is evaluated again here instead of using the captured flag, so it
                // reflects the state after the create call. Existing collections run removals
                // before additions, and a failed removal skips the additions.
                if (isUnsaved()) {
                    pushAddedPlaces(iCollectionManager, placesCompletionCallback);
                } else {
                    removePendingPlaces(iCollectionManager, (backingCollection, serviceResult, messageId) -> {
                        if (serviceResult == CollectionManager.ResponseStatus.OK) {
                            pushAddedPlaces(iCollectionManager, placesCompletionCallback);
                        } else {
                            if (placesCompletionCallback != null) {
                                placesCompletionCallback.onComplete(backingCollection, serviceResult, messageId);
                            }
                        }
                    });
                }
            }
        };
        // A local-only collection makes no create or update call. Only its pending removals run,
        // and their result is passed to the collection callback, which then pushes any additions.
        if (isUnsaved) {
            iCollectionManager.createCollection(backingCollection, updateCollectionsCallback);
        } else {
            if (isLocalOnly()) {
                removePendingPlaces(iCollectionManager, (backingCollection, serviceResult, messageId) -> {
                    if (serviceResult != CollectionManager.ResponseStatus.OK) {
                        draft.removedPlaces = failDraft.removedPlaces;
                        places.clear();
                        places.addAll(origPlacesList);
                    }
                    updateCollectionsCallback.onComplete(serviceResult);
                });
            } else {
                iCollectionManager.updateCollection(backingCollection, updateCollectionsCallback);
            }
        }
    }

    /**
     * Persists each of the pending added places associated with this collection via insert operations
     * against the respective repository. For each successful insert operation, the successfully
     * persisted place is removed from this CollectionModel's addedPlaces list.
     * In the event that an insert operation fails, the provided callback is triggered (with
     * the failure ServiceResult).
     * @param iCollectionManager iCollectionManager instance used to process the insert operation.
     * @param iCompletionCallback Invoked upon completion. The ServiceResult for the completed
     *                            operations is included, together with the backing collection.
     */
    public final void pushAddedPlaces(@NonNull final CollectionManager iCollectionManager,
                                 @NonNull final CompletionCallback iCompletionCallback) {
        // Pushes one place at a time, recursing from each success, so inserts run strictly in
        // order. An empty list reports OK with messageId 0.
        if (draft.addedPlaces.isEmpty()) {
            iCompletionCallback.onComplete(backingCollection, CollectionManager.ResponseStatus.OK, 0);
        } else {
            // The popped place is not returned to addedPlaces on failure. Only sync's failDraft
            // restores it. The places after it stay pending.
            final CollectedPlaceModel place = draft.addedPlaces.pop();
            final CompletionCallback insertCompletionCallback = (updatedCollection, result, messageId) -> {
                boolean isPlaceInsertSuccess = (result == CollectionManager.ResponseStatus.OK);
                if (isPlaceInsertSuccess) {
                    pushAddedPlaces(iCollectionManager, iCompletionCallback);
                } else {
                    iCompletionCallback.onComplete(backingCollection, CollectionManager.ResponseStatus.FAILED, R.string.col_default_error_message);
                }
            };
            // A null entry is reported as a failure.
            if (place != null) {
                iCollectionManager.addToCollection(backingCollection, place.place, result -> {
                    if (result == CollectionManager.ResponseStatus.OK) {
                        places.add(place);
                        draft.addedPlaces.remove(place);
                    }
                    if (insertCompletionCallback != null) {
                        insertCompletionCallback.onComplete(backingCollection, result, 0);
                    }
                });
            } else if (insertCompletionCallback != null) {
            	insertCompletionCallback.onComplete(backingCollection, CollectionManager.ResponseStatus.FAILED, R.string.col_default_error_message);
            }
        }
    }

    /**
     * Deletes each of the pending removed places associated with this collection via delete
     * operations against the respective repository. For each successful delete operation, the
     * successfully deleted place is removed from this CollectionModel's removedPlaces list.
     * In the event that a delete operation fails, the provided callback is triggered (with
     * the failure ServiceResult).
     * @param iCollectionManager iCollectionManager instance used to process the delete operation.
     * @param iCompletionCallback Invoked upon completion. The ServiceResult for the completed
     *                            operations is included, together with the backing collection.
     */
    public final void removePendingPlaces(@NonNull final CollectionManager iCollectionManager,
                                     @NonNull final CompletionCallback iCompletionCallback) {
        // Deletes one place at a time, in the same order-preserving way as pushAddedPlaces. An
        // empty list reports OK with messageId 0.
        if (draft.removedPlaces.isEmpty()) {
            iCompletionCallback.onComplete(backingCollection, CollectionManager.ResponseStatus.OK, 0);
        } else {
            final CollectedPlaceModel place = draft.removedPlaces.pop();
            final CompletionCallback deleteCompletionCallback = (updatedCollection, result, messageId) -> {
                boolean isPlaceDeleteSuccess = (result == CollectionManager.ResponseStatus.OK);
                if (isPlaceDeleteSuccess) {
                    removePendingPlaces(iCollectionManager, iCompletionCallback);
                } else {
                    iCompletionCallback.onComplete(backingCollection, CollectionManager.ResponseStatus.FAILED, R.string.col_default_error_message);
                }
            };
            if (place != null) {
                // Local-only collections delete the place itself, while synced collections remove
                // it from the collection.
                if (isLocalOnly()) {
                    iCollectionManager.removePlace(place.place, result -> {
                        if (result == CollectionManager.ResponseStatus.OK) {
                            places.remove(place);
                            draft.removedPlaces.remove(place);
                        }
                        if (deleteCompletionCallback != null) {
                            deleteCompletionCallback.onComplete(backingCollection, result, 0);
                        }
                    });
                } else {
                    iCollectionManager.removeFromCollection(backingCollection, place.place, result -> {
                        if (result == CollectionManager.ResponseStatus.OK) {
                            places.remove(place);
                            draft.removedPlaces.remove(place);
                        }
                        if (deleteCompletionCallback != null) {
                            deleteCompletionCallback.onComplete(backingCollection, result, 0);
                        }
                    });
                }
            } else if (deleteCompletionCallback != null) {
                deleteCompletionCallback.onComplete(backingCollection, CollectionManager.ResponseStatus.FAILED, R.string.col_default_error_message);
            }
        }
    }

    /**
     * Call to determine if this CollectionModel is uniquely named from the other collections
     * maintained by the service.
     * @param iCollectionManager CollectionManager instance to be referenced to determine if
     *                           the current name of this CollectionModel instance
     *                           is unique.
     * @param iName CollectionModel name to be checked.
     * @return Boolean indicating whether this CollectionModel's name is unique.
     */
    public boolean isNameUnique(@NonNull final CollectionManager iCollectionManager,
                                @Nullable final String iName) {
        // Null, empty and whitespace-only names are never unique. Names are compared with
        // whitespace collapsed and case ignored, and this collection is excluded by localId.
        // Example: "My  Trip" clashes with "my trip".
        if (TextUtils.isEmpty(iName)) {
            return false;
        }
        final String trimmedName = iName.replaceAll("\\s+", " ").trim();
        if (trimmedName.isEmpty()) {
            return false;
        } else {
            // Pending operations are only logged. The check runs against whatever getCollections
            // returns now.
            if (iCollectionManager.hasPendingOps()) {
                Log.w(TAG, "Pending op detected during isNameUnique");
            }
            for  (final collection currCollection : iCollectionManager.listCollections()) {
                final String currCollectionName = currCollection.name.replaceAll("\\s+", " ").trim();
                if ((trimmedName.equalsIgnoreCase(currCollectionName)) &&
                        currCollection.localId != this.backingCollection.localId) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Applies the properties of the specified draft to the backing collection object
     * associated with this CollectionModel.
     */
    public final void applyDraft(@NonNull final CollectionDraft iCollection) {
        backingCollection.name = iCollection.name;
        backingCollection.description = iCollection.description;
        backingCollection.landscapeImageUrl = iCollection.landscapeImageUrl;
        backingCollection.portraitImageUrl = iCollection.portraitImageUrl;
    }

    /**
     * A collection counts as unsaved only if it is not local-only and has no positive createdTime.
     */
    public boolean isUnsaved() {
        return !isLocalOnly() && backingCollection.createdTime <= 0;
    }

    /**
     * Name changes count only for collections that were already saved.
     */
    public boolean hasNameChange() {
        if (isUnsaved()) return false;
        return Helpers.isTrimmedTextDiverse(backingCollection.name, draft.name);
    }

    public boolean hasDescriptionChange() {
        if (isUnsaved()) return false;
        return Helpers.isTrimmedTextDiverse(backingCollection.description, draft.description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor. Only backing fields (filled from
        // the draft by getCollection while unsaved) and persisted places are written; pending
        // place lists are not.
        dest.writeByte((byte) (isUnsaved() ? 0 : 1));
        dest.writeInt(backingCollection.localId);
        dest.writeString(getCollection().name);
        dest.writeString(backingCollection.description);
        dest.writeString(backingCollection.landscapeImageUrl);
        dest.writeString(backingCollection.portraitImageUrl);

        boolean hasPlaces = !places.isEmpty();
        dest.writeByte((byte) (hasPlaces ? 1 : 0));
        if (hasPlaces) {
            dest.writeList(places);
        }
    }

    private CollectionModel(Parcel source) {
        if (source == null) {
            throw new RuntimeException("CollectionModel: Source cannot be null!");
        }
        // The byte is 1 for a saved collection, which includes local-only ones.
        boolean isPresisted = source.readByte() == 1;
        int collectionId = source.readInt();
        String name = source.readString();
        String description = source.readString();
        String landscapeImage = source.readString();
        String portraitImage = source.readString();

        collection backingCollection = null;
        CollectionManager collectionService = CollectionManager.instance();
        // A persisted collection is looked up in the service by localId when the service exists.
        // The parcelled name and description are then ignored in favour of the service's copy.
        if (isPresisted && collectionService != null) {
            backingCollection = collectionService.collectionWithId(collectionId);
        }

        // Without a service match, the collection is rebuilt from the parcelled values.
        if (backingCollection == null) {
            backingCollection = new collection();
            backingCollection.localId = collectionId;
            backingCollection.name = name;
            backingCollection.description = description;
            backingCollection.landscapeImageUrl = landscapeImage;
            backingCollection.portraitImageUrl = portraitImage;
        }

        this.backingCollection = backingCollection;

        final boolean hasPlaces = source.readByte() == 1;
        if (hasPlaces) {
            source.readList(places, CollectedPlaceModel.class.getClassLoader());
        }

        // setName throws if the name is null, empty or whitespace only.
        setName(this.backingCollection.name);
        draft.description = this.backingCollection.description;
        setCollection(this.backingCollection);
    }

    public static final Parcelable.Creator<CollectionModel> CREATOR =
            new Parcelable.Creator<CollectionModel>() {

                @Override
                public CollectionModel createFromParcel(Parcel source) {
                    return new CollectionModel(source);
                }

                @Override
                public CollectionModel[] newArray(int size) {
                    return new CollectionModel[size];
                }
            };

    /**
     * Both lists are non-null after construction. sync may replace them with the snapshots it
     * cloned before the sync.
     */
    public static class CollectionDraft {
        public String name;
        public String description;
        public String landscapeImageUrl;
        public String portraitImageUrl;

        public LinkedList<CollectedPlaceModel> addedPlaces;
        public LinkedList<CollectedPlaceModel> removedPlaces;

        public CollectionDraft() {
            removedPlaces = new LinkedList<>();
            addedPlaces = new LinkedList<>();
        }
    }

}
