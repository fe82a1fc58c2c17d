package com.here.scbedroid.backends;

import android.content.Context;
import android.net.Uri;

import com.here.scbedroid.ScbeClient;
import com.here.scbedroid.ScbeClient.FilterOptions;
import com.here.scbedroid.ScbeClient.ScbeEnvironment;
import com.here.scbedroid.ScbeListResponse;
import com.nokia.scbe.droid.ScbeMultiCreateRequest;
import com.here.scbedroid.ScbeMultiCreateResponse;
import com.here.scbedroid.ScbeResponse;
import com.here.scbedroid.ScbeResponseBase.ScbeResponseStatus;
import com.here.scbedroid.ScbeResponseT;
import com.nokia.scbe.droid.datamodel.IScbeChildObject;
import com.nokia.scbe.droid.datamodel.Parent;
import com.nokia.scbe.droid.datamodel.ScbeObject;
import com.here.scbedroid.datamodel.accessKey;
import com.here.scbedroid.datamodel.collection;
import com.here.scbedroid.util.SyncLimit;
import com.here.scbedroid.util.Util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * The ScbeWebServiceBackend class is a specific Backend implementation that
 * performs all backend operations on REST Web Service
 */
public class ScbeWebServiceBackend extends HttpUrlConnectionWrapper implements IScbeBackend {

    /**
     * Sent as the client identifier; changing it changes how every request from this backend
     * identifies itself.
     */
    public static String UserAgent = "ScbeDroid 1.21.3";
    public static String SEARCH_END_POINT = "search";

    /**
     * Number of items asked for per page by the list paging loops, and the upper bound of every
     * count parameter they send.
     */
    public int RequestPageSize;
    public boolean IgnoreSyncLimit;

    public ScbeWebServiceBackend(Context context, ScbeEnvironment environment) {
        super(environment);

        RequestPageSize = 50;
        IgnoreSyncLimit = false;
    }

    /**
     * Validation runs first: null data, then UserId, then the id rules, then the parent info for
     * child objects. The object is POSTed to ServiceUrl/[parentType/parentId/]ClassSimpleName.
     */
    @Override
    public <T extends ScbeObject> ScbeResponseT<T>
    register(T data) {

        if(data == null) {
            return Util.nullPointerResponseT("Attempting to register null object");
        }
        else if(UserId == null
                || UserId.length() == 0) {
            return Util.illegalArgumentResponseT("UserId has to be specified when using Automatic or Remote Scope.");
        }

        // don't allow for registering with id property set, unless the object
        // expects its id to be set before registering
        if(!data.isIdSetBeforeRegister() && data.id != null) {
            return Util.illegalArgumentResponseT("Attempting to register already registered object");
        }

        // if the object expects its id to be set before registering, check that it is set
        if(data.isIdSetBeforeRegister() && (data.id == null || data.id.isEmpty())) {
            return Util.illegalArgumentResponseT("Attempting to register an object for which id property must be set");
        }

        Uri.Builder builder = Uri.parse(this.configuration.ServiceUrl).buildUpon();

        // if datamodel is A child object, get the parent obj info
        if (ScbeObject.isAChild(data.getClass()) ) {
            // The cast throws ClassCastException if data does not implement IScbeChildObject.
            Parent parentObject = ((IScbeChildObject)data).getParent();
            if(parentObject == null)
                return Util.illegalArgumentResponseT("Attempting to register child datamodel with empty or null parentType");

            if(parentObject.type == null || parentObject.type.isEmpty())
                return Util.illegalArgumentResponseT("Attempting to register child datamodel with empty or null parentType");
            if(parentObject.id == null || parentObject.id.isEmpty())
                return Util.illegalArgumentResponseT("Attempting to register child datamodel with empty or null parentType");

            // The parent type and id become path segments ahead of the child's own type, e.g.
            // .../Trip/42/Stop.
            builder.appendPath(parentObject.type);
            builder.appendPath(parentObject.id);
        }

        // The simple class name is the resource segment, so renaming a datamodel class changes the
        // endpoint it talks to.
        builder.appendPath(data.getClass().getSimpleName());

        return this.requestT(data, builder.build().toString(), RequestMethod.POST);
    }

    /**
     * Creates many objects in batches of at most 30, one POST per batch, and merges all batch
     * results into one response.
     */
    @Override
    public <T extends ScbeObject> ScbeMultiCreateResponse<T>
    register(List<T> data)
    {
        if (UserId == null
                || UserId.length() == 0) {
            return Util.illegalArgumentMultiCreateResponse("UserId has to be specified when using Automatic or Remote Scope.");
        }
        // instanceId is overwritten item by item, so items checked before a rejected item are
        // already changed when the error is returned.
        for(T item : data) {
            // don't allow for registering with id property set, unless the object
            // expects its id to be set before registering
            if(!item.isIdSetBeforeRegister() && item.id != null) {
                return Util.illegalArgumentMultiCreateResponse("Attempting to register already registered object");
            }

            // set the instance id with the client id
            item.instanceId = item.clientId;
        }
        Uri.Builder builder = Uri.parse(this.configuration.ServiceUrl).buildUpon();

        // data must hold at least one item. The first element's class picks the endpoint and the
        // parse type for the whole list.
        builder.appendPath(data.get(0).getClass().getSimpleName());

        Class clazz = data.get(0).getClass();

        String url = builder.build().toString();

        //Batching calls for multi create to max 30
        int i = 0;
        // First batch size: the whole list if it has 30 items or fewer, otherwise 30. For 75 items
        // the batches are 30, 30 and 15.
        int j = data.size() <= 30 ? data.size() : 30;

        ScbeMultiCreateResponse<T> aggregatedResponse = new ScbeMultiCreateResponse<>();
        do {
            int end = i + j;
            ScbeMultiCreateRequest<T> scbeMultiCreateRequest = new ScbeMultiCreateRequest<>();
            // end is clamped to the list size, so the last batch may be shorter than 30.
            scbeMultiCreateRequest.data = data.subList(i, end < data.size() ? end : data.size());

            ScbeMultiCreateResponse<T> scbeMultiCreateResponse = new ScbeMultiCreateResponse<>();
            ScbeResponse scbeResponse = this.request(scbeMultiCreateRequest, url, RequestMethod.POST);

            // get HTTP status code and such
            this.setScbeResponseCompletedOrHandleError(this.getUrlConnection(), scbeResponse);

            // copy the properties to Scbe List response
            scbeMultiCreateResponse.copyResponseProps(scbeResponse);

            //Handle individual responses within the array
            this.handleScbeMultiPostListResponseCompleted(getUrlConnection(), scbeMultiCreateResponse, clazz);

            //Conditionally set values in the aggregate response if the scbeResponse has error
            if((aggregatedResponse.Status != scbeMultiCreateResponse.Status && aggregatedResponse.Status == ScbeResponseStatus.None) || (scbeMultiCreateResponse.Status != ScbeResponseStatus.Completed)) {
                // The first batch always sets the aggregate status, and any later non-Completed
                // batch overwrites it. The result is Completed only if every batch succeeded;
                // otherwise it holds the last failing batch's error details.
                aggregatedResponse.Status = scbeMultiCreateResponse.Status;
                aggregatedResponse.ErrorException = scbeMultiCreateResponse.ErrorException;
                aggregatedResponse.ErrorMessage = scbeMultiCreateResponse.ErrorMessage;
                aggregatedResponse.ServerErrorCode = scbeMultiCreateResponse.ServerErrorCode;
                aggregatedResponse.ServerErrorMessage = scbeMultiCreateResponse.ServerErrorMessage;
                aggregatedResponse.HttpStatusCode = scbeMultiCreateResponse.HttpStatusCode;
                aggregatedResponse.HttpStatusDescription = scbeMultiCreateResponse.HttpStatusDescription;
            }

            //Adding data to the responses
            if(scbeMultiCreateResponse.Data != null) {
                // Results and per-item errors are appended in batch order. A failing batch does
                // not stop later batches from being sent.
                aggregatedResponse.Data.addAll(scbeMultiCreateResponse.Data);
            }
            if(scbeMultiCreateResponse.Errors != null) {
                aggregatedResponse.Errors.addAll(scbeMultiCreateResponse.Errors);
            }

            //Advance the start index and batch size for the next sublist call
            j = data.size()-end <= 30 ? data.size()-end : 30;
            i = end;

        }while(i < data.size());

        return aggregatedResponse;
    }

    /**
     * Sends DELETE to ServiceUrl/ClassSimpleName/id. Only objects that already have an id can be
     * deleted.
     */
    @Override
    public <T extends ScbeObject> ScbeResponse
    delete(T data)
    {
        if(data == null) {
            return Util.nullPointerResponse("Attempting to delete null object");
        }
        // don't allow for de-registering objects with null id property
        else if(data.id == null || data.id.length() == 0) {
            return Util.illegalArgumentResponse("Attempting to delete non-registered object");
        }
        else if(UserId == null
                || UserId.length() == 0) {
            return Util.illegalArgumentResponse("UserId has to be specified when using Automatic or Remote Scope.");
        }

        Uri.Builder builder = Uri.parse(this.configuration.ServiceUrl).buildUpon();

        builder.appendPath(data.getClass().getSimpleName());
        builder.appendPath(data.id);

        return this.requestT(data, builder.build().toString(), RequestMethod.DELETE);
    }

    /**
     * Deletes all of this user's objects of the given type via
     * ServiceUrl/userData/ClassSimpleName.
     */
    @Override
    public <T extends ScbeObject> ScbeResponse
    deleteUserData(Class<T> dataClass)
    {
        // this method only works on classes that extends ScbeObject
        if(dataClass == null
                || dataClass.getSuperclass() != ScbeObject.class) {
            return Util.illegalArgumentResponse("Attempting to use class that's not extending ScbeObject class");
        }
        else if(UserId == null
                || UserId.length() == 0) {
            return Util.illegalArgumentResponse("UserId has to be specified when using Automatic or Remote Scope.");
        }

        Uri.Builder builder = Uri.parse(this.configuration.ServiceUrl).buildUpon();

        builder.appendPath("userData");
        builder.appendPath(dataClass.getSimpleName());

        return this.requestT(builder.build().toString(), RequestMethod.DELETE, dataClass);
    }

    /**
     * PUTs the object to ServiceUrl/ClassSimpleName/id. Only objects that already have an id can
     * be updated.
     */
    @Override
    public <T extends ScbeObject> ScbeResponseT<T>
    update(T data)
    {
        if(data == null) {
            return Util.nullPointerResponseT("Attempting to update null object");
        }
        // don't allow for updating objects that aren't already registered
        else if(data.id == null || data.id.length() == 0) {
            return Util.illegalArgumentResponseT("Attempting to update non-registered object");
        }
        else if(UserId == null
                || UserId.length() == 0) {
            return Util.illegalArgumentResponseT("UserId has to be specified when using Automatic or Remote Scope.");
        }

        Uri.Builder builder = Uri.parse(this.configuration.ServiceUrl).buildUpon();
        builder.appendPath(data.getClass().getSimpleName());
        builder.appendPath(data.id);

        // don't send in existing collection ids on update
        List<String> tmpCollectionIds = data.collectionId;
        // Clearing collectionId keeps memberships out of the PUT body. The caller's list is put
        // back once the request returns.
        data.collectionId = null;
        ScbeResponseT<T> scbeResponseT = this.requestT(data, builder.build().toString(), RequestMethod.PUT);

        // replace data to the list with what was existing before
        data.collectionId = tmpCollectionIds;

        return scbeResponseT;
    }


    /**
     * PUTs the object under ServiceUrl/collection/{collectionId}/ClassSimpleName/{id}. Both the
     * collection and the object need ids.
     */
    @Override
    public <T extends ScbeObject> ScbeResponseT<T>
    addToCollection(collection collection, T data)
    {
        if(collection == null
                || data == null)
        {
            return Util.nullPointerResponseT("Attempting to use null object(s)");
        }
        // don't allow for de-registering objects with null id property
        else if(collection.id == null || collection.id.length() == 0) {
            return Util.illegalArgumentResponseT("Attempting to add to Collection that has not been registered");
        }
        else if(data.id == null || data.id.length() == 0) {
            return Util.illegalArgumentResponseT("Attempting to add an object to Collection, but object has not been registered");
        }
        else if(UserId == null
                || UserId.length() == 0) {
            return Util.illegalArgumentResponseT("UserId has to be specified when using Automatic or Remote Scope.");
        }
        else if(data.collectionId != null
                && collection.id != null
                && data.collectionId.contains(collection.id)) {
            return Util.illegalArgumentResponseT("Attempting to add an object to Collection that already contains this object");
        }

        Uri.Builder builder = Uri.parse(this.configuration.ServiceUrl).buildUpon();

        builder.appendPath(collection.class.getSimpleName());
        builder.appendPath(collection.id);
        builder.appendPath(data.getClass().getSimpleName());
        builder.appendPath(data.id);

        return this.requestT(data, builder.build().toString(), RequestMethod.PUT);
    }


    /**
     * Same path as addToCollection, sent as DELETE. The call is refused unless the local
     * collectionId list already holds the collection id.
     */
    @Override
    public <T extends ScbeObject> ScbeResponseT<T>
    removeFromCollection(collection collection, T data)
    {
        if(collection == null
                || data == null)
        {
            return Util.nullPointerResponseT("Attempting to use null object(s)");
        }
        // don't allow for de-registering objects with null id property
        else if(collection.id == null || collection.id.length() == 0) {
            return Util.illegalArgumentResponseT("Attempting to remove from Collection that has not been registered");
        }
        else if(data.id == null || data.id.length() == 0) {
            return Util.illegalArgumentResponseT("Attempting to remove an object from Collection, but object has not been registered");
        }
        else if(UserId == null
                || UserId.length() == 0) {
            return Util.illegalArgumentResponseT("UserId has to be specified when using Automatic or Remote Scope.");
        }
        else if(data.collectionId == null
                || collection.id == null
                || !data.collectionId.contains(collection.id)) {
            return Util.illegalArgumentResponseT("Attempting to remove an object from Collection that does not contain this object");
        }

        Uri.Builder builder = Uri.parse(this.configuration.ServiceUrl).buildUpon();

        builder.appendPath(collection.class.getSimpleName());
        builder.appendPath(collection.id);
        builder.appendPath(data.getClass().getSimpleName());
        builder.appendPath(data.id);

        return this.requestT(data, builder.build().toString(), RequestMethod.DELETE);
    }

    @Override
    public <T extends ScbeObject> ScbeResponseT<T>
    retrieveById(Class<T> dataClass, String id)
    {
        // A null filter means the id is sent as a path segment.
        return retrieveById(dataClass, id, null);
    }

    /**
     * With UseAccessKey, id is sent as a query parameter named after the accessKey class and is
     * not added to the path. Any other filter puts id in the path.
     */
    public <T extends ScbeObject> ScbeResponseT<T>
    retrieveById(Class<T> dataClass, String id, FilterOptions filter)
    {
        // this method only works on classes that extends ScbeObject and if Id is not null
        if(dataClass == null
                || dataClass.getSuperclass() != ScbeObject.class) {
            return Util.illegalArgumentResponseT("Attempting to use class that's not extending ScbeObject class");
        } else if(id == null
                || id.length() == 0) {
            // A null id gives a null-pointer response; an empty id gives an illegal-argument
            // response.
            if(id == null) {
                return Util.nullPointerResponseT("Attempting to query for null Scbe Id");
            }
            else if(id.isEmpty()) {
                return Util.illegalArgumentResponseT("Attempting to query for empty Scbe Id");
            }
        }
        else if(UserId == null
                || UserId.length() == 0) {
            return Util.illegalArgumentResponseT("UserId has to be specified when using Automatic or Remote Scope.");
        }

        Uri.Builder builder = Uri.parse(this.configuration.ServiceUrl).buildUpon();
        builder.appendPath(dataClass.getSimpleName());

        // Check to if we are trying to query with access Key.
        // If the filter is set to query with access key
        // then append the accessKey class name to the uri as query parameter
        if(filter != null && filter == ScbeClient.FilterOptions.UseAccessKey) {
            builder.appendQueryParameter(accessKey.class.getSimpleName(), id);
        } else {
            builder.appendPath(id);
        }

        return this.requestT(builder.build().toString(), RequestMethod.GET, dataClass);
    }

    @Override
    public <T extends ScbeObject> ScbeListResponse<T>
    retrieveAll(Class<T> dataClass, FilterOptions filter)
    {
        // this method only works on classes that extends ScbeObject
        if(dataClass == null
                || dataClass.getSuperclass() != ScbeObject.class) {
            return Util.illegalArgumentListResponse("Attempting to use class that's not extending ScbeObject class");
        }
        else if(UserId == null
                || UserId.length() == 0) {
            return Util.illegalArgumentListResponse("UserId has to be specified when using Automatic or Remote Scope.");
        }

        // page through the list
        return retrieveListWithFilter(dataClass, filter, -1l);
    }

    public <T extends ScbeObject> ScbeListResponse<T>
    retrieveAllSince(Class<T> dataClass, FilterOptions filter, long timestamp)
    {
        // this method only works on classes that extends ScbeObject
        if(dataClass == null
                || dataClass.getSuperclass() != ScbeObject.class) {
            return Util.illegalArgumentListResponse("Attempting to use class that's not extending ScbeObject class");
        }
        else if(UserId == null
                || UserId.length() == 0) {
            return Util.illegalArgumentListResponse("UserId has to be specified when using Automatic or Remote Scope.");
        }
        // page through the list
        return retrieveListWithFilter(dataClass, filter, timestamp);
    }

    public final <T extends ScbeObject>
    ScbeListResponse<T> retrieveListWithFilter(Class<T> dataClass, FilterOptions filter, long timeSince)
    {
        // this function will page thru list of data to retrieve the
        // complete list, optionally with a Since parameter
        ScbeListResponse<T> scbeListResponse = new ScbeListResponse<>();

        // Checked again here because this method is public and can be called without going through
        // retrieveAll.
        if(UserId == null
            || UserId.length() == 0) {
            scbeListResponse.Status = ScbeResponseStatus.Error;
            scbeListResponse.ErrorException = new IllegalArgumentException("SCBE UserID was not set");
            scbeListResponse.ErrorMessage = scbeListResponse.ErrorException.getMessage();
            return scbeListResponse;
        }

        // See if sync limit is set on the datamodel and extract if provided
        int syncLimit = -1;

        if(!this.IgnoreSyncLimit) {
            SyncLimit syncLimitAnnotation = dataClass.getAnnotation(SyncLimit.class);

            if(syncLimitAnnotation != null) {
                int limit = syncLimitAnnotation.value();

                // A zero or negative annotation value leaves syncLimit at -1, meaning no limit.
                if(limit > 0) {
                    syncLimit = limit;
                }
            }
        }

        Uri.Builder builder = Uri.parse(this.configuration.ServiceUrl).buildUpon();
        String filterString = "";
        String queryString = "";

        // based on the given filter option, form the filter string
        if(filter == FilterOptions.ParticipationByUserId) {
            filterString += "userId=" + UserId;
            builder.appendPath(dataClass.getSimpleName());
        }
        else if(filter == FilterOptions.ParticipationByGroupId) {
            filterString += "groupId=" + ScbeClient.groupIdForParticipationRetrieve;
            builder.appendPath(dataClass.getSimpleName());
        }
        else if(filter == FilterOptions.ChildOfParent) {
            if(ScbeObject.isAChild(dataClass)) {
                builder.appendPath(ScbeClient.parentFilterType);
                builder.appendPath(ScbeClient.parentFilterId);
                builder.appendPath(dataClass.getSimpleName());
            } else {
                filterString += "creatorId=" + UserId;
                if (filter == FilterOptions.Deleted) {
                    filterString += "&deleted=false";
                }

                builder.appendPath(dataClass.getSimpleName());
            }
        } else if(filter == FilterOptions.ObjByGroupId){
            filterString += "groupId=" + ScbeClient.groupFilterId;
            filterString += "&deleted=false";
            builder.appendPath(dataClass.getSimpleName());
        }
        else if(filter == FilterOptions.UseAccessKey) {
            // the access key query is used as is, without encoding
            queryString = "q=collectionId=env-accessKey&accessKey=" + ScbeClient.accessKeyFilterId;
            builder.appendPath(dataClass.getSimpleName());
        }
        else {
            filterString += "creatorId=" + UserId;
            if (filter == FilterOptions.Deleted) {
                filterString += "&deleted=false";
            }
            builder.appendPath(dataClass.getSimpleName());
        }

        if (!filterString.isEmpty()) {
            try {
                // The whole filter is encoded as the value of q, so "creatorId=abc&deleted=false"
                // becomes q=creatorId%3Dabc%26deleted%3Dfalse and stays one parameter.
                queryString = "q=" + URLEncoder.encode(filterString, "utf-8");
            } catch (UnsupportedEncodingException e) {
                scbeListResponse.Status = ScbeResponseStatus.Error;
                scbeListResponse.ErrorException = e;
                scbeListResponse.ErrorMessage = e.getMessage();
                return scbeListResponse;
            }
        }

        // add the timeSince value
        if(timeSince > 0) {
            queryString += "&since=" + timeSince;
        }

        // the while loop is paging through until we retrieved the
        // complete list for the given Since and filter parameters
        int totalRetrievedSoFar = 0;

        // The same response object is reused for every page, so the pageToken read here comes from
        // the previous page's reply.
        do {
            int currentItemNumberToRetrieve = this.RequestPageSize;

            // Check if we wanted to limit syncLimit and
            // if current retrieval plus total retrieved is going to cross syncLimit
            if ((syncLimit > 0)
                    && (syncLimit < (totalRetrievedSoFar + this.RequestPageSize))) {
                currentItemNumberToRetrieve = syncLimit - totalRetrievedSoFar;
            }

            String pagingStr = queryString + "&count=" + currentItemNumberToRetrieve;

            // based on the response from previous page query, if there is a pageToken
            // returned, use it for next page's query
            if (scbeListResponse.pageToken != null && !scbeListResponse.pageToken.isEmpty()) {
                pagingStr += "&pageToken=" + scbeListResponse.pageToken;
            }

            // encodedQuery replaces the whole query on each pass, so count and pageToken from
            // earlier pages do not pile up. The string is taken as already encoded, so pageToken
            // is sent as received.
            builder.encodedQuery(pagingStr);

            String url = builder.build().toString();

            ScbeResponse scbeResponse = this.request(null, url, RequestMethod.GET);

            // get HTTP status code and such
            this.setScbeResponseCompletedOrHandleError(this.getUrlConnection(), scbeResponse);

            // copy the properties to Scbe List response
            scbeListResponse.copyResponseProps(scbeResponse);

            // try to parse (and save) response data on each successful request
            this.handleScbeListResponseCompleted(getUrlConnection(), scbeListResponse, dataClass, false);

            if (scbeListResponse.Status == ScbeResponseStatus.Completed) {
                // This adds the number requested, not the number actually returned.
                totalRetrievedSoFar += currentItemNumberToRetrieve;
            } else {
                // return type here since error happened
                return scbeListResponse;
            }
        } while (scbeListResponse.pageToken != null && !scbeListResponse.pageToken.isEmpty()
                && (syncLimit <= 0 || totalRetrievedSoFar < syncLimit));

        // set the total number of retrieved items
        scbeListResponse.Total = scbeListResponse.Data.size();

        return scbeListResponse;
    }

    /**
     * Fetches up to maxResult items from ServiceUrl/entityType with no UserId check. A maxResult
     * of zero or less means no cap.
     */
    public <T extends ScbeObject> ScbeListResponse<T> retrieveAllBasic(Class<T> dataClass, String entityType,
                                                                       String embedFields, String searchString, int maxResult) {
        ScbeListResponse<T> scbeListResponse = new ScbeListResponse<>();

        // entityType is joined to the base URL as raw text, so it may contain several path
        // segments.
        Uri.Builder builder = Uri.parse(entityType != null && !entityType.isEmpty() ? this.configuration.ServiceUrl + "/" + entityType : this.configuration.ServiceUrl).buildUpon();
        String q = "";
        try {
            if (searchString != null && !searchString.isEmpty()) {
                q += URLEncoder.encode(searchString, "utf-8");
            }
        } catch (UnsupportedEncodingException e) {
            scbeListResponse.Status = ScbeResponseStatus.Error;
            scbeListResponse.ErrorException = e;
            scbeListResponse.ErrorMessage = e.getMessage();
            return scbeListResponse;
        }

        int totalRetrievedSoFar = 0;
        int startIndex = 0;
        int total = -1;
        // An entityType ending in "search" pages by startIndex offset; any other type pages by
        // pageToken.
        final boolean searchPaging = entityType != null && entityType.endsWith(SEARCH_END_POINT);
        do {
            int currentItemNumberToRetrieve = this.RequestPageSize;

            // Check if we wanted to limit syncLimit and
            // if current retrieval plus total retrieved is going to cross syncLimit
            if ((maxResult > 0)
                    && (maxResult < (totalRetrievedSoFar + this.RequestPageSize))) {
                currentItemNumberToRetrieve = maxResult - totalRetrievedSoFar;
            }

            // embedFields is appended right after the encoded search text with no separator. It
            // must start with "&" to form its own parameters, and a null value would send the text
            // "null".
            String pagingStr = "q=" + q + embedFields + "&count=" + currentItemNumberToRetrieve;

            if (searchPaging) {
                pagingStr += "&startIndex=" + startIndex;
            } else {
                // based on the response from previous page query, if there is a pageToken
                // returned, use it for next page's query
                if (scbeListResponse.pageToken != null && !scbeListResponse.pageToken.isEmpty()) {
                    pagingStr += "&pageToken=" + scbeListResponse.pageToken;
                }
            }

            builder.encodedQuery(pagingStr);

            String url = builder.build().toString();
            ScbeResponse scbeResponse = this.request(null, url, RequestMethod.GET);

            // get HTTP status code and such
            this.setScbeResponseCompletedOrHandleError(this.getUrlConnection(), scbeResponse);

            // copy the properties to Scbe List response
            scbeListResponse.copyResponseProps(scbeResponse);

            // try to parse (and save) response data on each successful request
            this.handleScbeListResponseCompleted(getUrlConnection(), scbeListResponse, dataClass, searchPaging);

            if (scbeListResponse.Status == ScbeResponseStatus.Completed) {
                totalRetrievedSoFar += currentItemNumberToRetrieve;
            } else {
                // return type here since error happened
                return scbeListResponse;
            }

            if (searchPaging) {
                startIndex += currentItemNumberToRetrieve;
                // total is fixed from the first page. For example, with maxResult 30 and a server
                // Total of 100, only one page of 30 is requested. With no maxResult, a Total of
                // 120 and page size 50, three pages are fetched.
                if (total == -1) {
                    if (maxResult > 0 && maxResult < scbeListResponse.Total) {
                        total = maxResult;
                    } else {
                        total = scbeListResponse.Total;
                    }
                }
                if (totalRetrievedSoFar >= total)
                    break;
            } else {
                // In pageToken mode Total becomes the count of items actually collected; in search
                // mode it keeps the server's reported Total.
                if ((scbeListResponse.pageToken == null || scbeListResponse.pageToken.isEmpty())
                        || (maxResult > 0 && totalRetrievedSoFar >= maxResult)) {
                    // set the total number of retrieved items
                    scbeListResponse.Total = scbeListResponse.Data.size();
                    break;
                }
            }

        } while (true);

        return scbeListResponse;
    }
}
