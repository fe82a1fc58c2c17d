package com.nokia.maps.nlp;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.nlp.Intention;
import com.here.android.mpa.search.Address;
import com.here.android.mpa.search.Category;
import com.here.android.mpa.search.CategoryFilter;
import com.here.android.mpa.search.DiscoveryRequest;
import com.here.android.mpa.search.DiscoveryResult;
import com.here.android.mpa.search.DiscoveryResultPage;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.ExploreRequest;
import com.here.android.mpa.search.Location;
import com.here.android.mpa.search.PlaceLink;
import com.here.android.mpa.search.ResultListener;
import com.here.android.mpa.search.ReverseGeocodeRequest2;
import com.here.android.mpa.search.SearchRequest;
import com.nokia.maps.EventHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * This class encapsulates a search or explore request.
 * The finder is associated with a search request, which can be for either a particular address/POI or
 * for a more general explore request within a map area. Each finder can manage up to a maximum number of results
 * (the collection size).
 *
 */
public class Finder {
    private static int defaultCollectionSize = NavigationConstants.DEFAULT_COLLECTION_SIZE;
    private static volatile ArrayList<Finder> pendingFinders = new ArrayList<Finder>();
    private static GeoCoordinate defaultCoordinate = new GeoCoordinate(0,180,0);
    private final EventHandler beforeHandler = new EventHandler(); //callback invoked before a search begins
    private final EventHandler afterHandler = new EventHandler(); //callback invoked after a search completes
    private int finderId = 0;
    private final ArrayList<Place> places = new ArrayList<Place>(); //collection of places matching search area and search text
    private int selectedIndex = -1; //index of user's selected place in resulting collection.
    private volatile int collectionSize = 0; // maximum number of results
    volatile String searchText = "";
    private volatile Intention.Field intentionField = Intention.Field.none; //the intention field associated with the request.
    private boolean idle = true; // indicates that the requester has completely processed this finder and it can be recycled.
    private volatile int resultCount = 0;
    private GeoBoundingBox searchArea = null;
    private CategoryFilter categoryFilter = null;
    DiscoveryRequest activeRequest = null;
    private ReverseGeocodeRequest2 reverseRequest = null;
    private volatile String filterText = null;
    private Finder parentFinder = null;

    //=========================================================
    //CONSTRUCTOR
    //=========================================================
    /**
     * Create a new instance of Finder.
     * 
     */
    public Finder(int collectionSize){
        // A non-positive size falls back to the class default. The result is capped at
        // MAX_COLLECTION_SIZE; for example, 0 or -5 both take the default.
        if (collectionSize<=0){
            this.collectionSize = Finder.defaultCollectionSize; // default collection size
        }
        else{
            this.collectionSize = collectionSize;
        }
        if (this.collectionSize == 0) {
            this.collectionSize = NavigationConstants.DEFAULT_COLLECTION_SIZE;
        } else if (this.collectionSize > NavigationConstants.MAX_COLLECTION_SIZE) {
            this.collectionSize = NavigationConstants.MAX_COLLECTION_SIZE;
        }
        // Ids come from a shared counter, so every finder built through a constructor that assigns
        // one gets a distinct id.
        this.finderId = System.counter.incrementAndGet();
        new StringBuilder("Create finder.Id=").append(finderId);
        
        registerPending();
        
     }
     
    /**
     * Create a new instance of Finder with an existing POI
     * 
     */
    public Finder(GeoCoordinate coordinate, Address address){
        if(address!=null && coordinate!=null && coordinate.isValid()){
            finderId = System.counter.incrementAndGet();
            collectionSize = 1;
            addPlace(new Place(null,address,coordinate));
        }
    }

    /**
     * Create a new instance of Finder with an existing collection of PlaceLinks matching an CategoryFilter
     * 
     */
    public Finder(CategoryFilter categoryFilter, ArrayList<PlaceLink> placeLinks){
        // Only the int constructor registers the finder as pending. Finders built here count as
        // not pending, so searchInArea and searchByQuery return false for them at once.
        if(placeLinks!=null && placeLinks.size()!=0){
            finderId = System.counter.incrementAndGet();
            this.categoryFilter = categoryFilter;
            collectionSize = placeLinks.size();
            for (PlaceLink pl : placeLinks) {
                addPlace(new Place(categoryFilter.toString(),pl,null));
            }
        }
    }
    /**
     * Create a new instance of Finder with an existing collection of PlaceLinks for a search text.
     */
    public Finder(String searchText, ArrayList<PlaceLink> placeLinks){
        if(placeLinks!=null && placeLinks.size()!=0){
            finderId = System.counter.incrementAndGet();
            setSearchText(searchText);
            collectionSize = placeLinks.size();
            for (PlaceLink pl : placeLinks) {
                addPlace(new Place(searchText,pl,null));
            }
        }
    }    
    //=========================================================
    
    //HANDLE EXCLUDED SUB CATEGORIES
    public final Finder setFilterText(String filterText) {
        // Stored lowercased in the default locale to match the lowercased titles and category
        // names in addDiscoveryResults; null turns filtering off.
        this.filterText = filterText;
        if (this.filterText != null){
            this.filterText = this.filterText.toLowerCase(Locale.getDefault());
        }
        return this;
    }
    
    
    private Runnable reverseGeocodeTask = new Runnable() {
        public void run() {
            if (isPending()) {
                return;
            }
            synchronized (Finder.this) {
                reverseRequest = new ReverseGeocodeRequest2(searchArea.getCenter());
                reverseRequest.execute(reverseListener);
            }
        }
    };
    
    private final Runnable searchTask = new Runnable() {
        public void run() {
            if (isPending()) {
                return;
            }
            
            new StringBuilder("SEARCH:").append(searchText);
            
            synchronized (Finder.this) {
                final SearchRequest request = new SearchRequest(searchText);
                // A zero-extent area, such as the fallback box from searchByQuery, is searched by
                // its centre; any other area is used as the viewport.
                if (searchArea.isEmpty()) {
                    request.setSearchCenter(searchArea.getCenter());
                }
                else {
                    request.setMapViewport(searchArea);
                }
                
                // One request asks for at most MAX_PAGE_SIZE results; larger collections are
                // filled page by page through discoveryListener.
                final int actualCount = (collectionSize > NavigationConstants.MAX_PAGE_SIZE) ? NavigationConstants.MAX_PAGE_SIZE : collectionSize;
                activeRequest = request;
                activeRequest.setCollectionSize(actualCount);
                activeRequest.execute(discoveryListener);
            }
        }
    };
    
    private Runnable exploreTask = new Runnable() {
        public void run() {
            synchronized (Finder.this) {
                try {
                    // When no filter was given, the explore request uses this fixed set of global
                    // categories.
                    if (categoryFilter == null) {
                        categoryFilter = new CategoryFilter();
                        categoryFilter.add(Category.Global.ACCOMMODATION);//Hotels, motels, guest houses and holiday accommodation
                        categoryFilter.add(Category.Global.ADMINISTRATIVE_AREAS_BUILDINGS);//Notable local, regional and government administrative bodies
                        categoryFilter.add(Category.Global.BUSINESS_SERVICES);//Companies or business organizations for local, regional and global markets 
                        categoryFilter.add(Category.Global.EAT_DRINK);//Any establishment specializing in the preparation of meals
                        categoryFilter.add(Category.Global.FACILITIES);//Bureaux de change, post office ,banks, restrooms ,emergency services etc.
                        categoryFilter.add(Category.Global.GOING_OUT);//Nightlife and entertainment options
                        categoryFilter.add(Category.Global.LEISURE_OUTDOOR);//Sports grounds, miniature golf courses, and the likes.
                        categoryFilter.add(Category.Global.NATURAL_GEOGRAPHICAL);//Geographic landmarks, such as mountain ranges and bodies of water
                        categoryFilter.add(Category.Global.SHOPPING);//Shop locations and shopping centers
                        categoryFilter.add(Category.Global.SIGHTS_MUSEUMS);//Museums, monuments, places of interest and attraction, theme parks.
                        categoryFilter.add(Category.Global.TRANSPORT);//Airports, mass transit transportation and related business
                    }
                    
                    
                    final ExploreRequest request = new ExploreRequest();
                    if (searchArea.isEmpty()) {
                        request.setSearchCenter(searchArea.getCenter());
                    }
                    else {
                        request.setSearchArea(searchArea);
                    }
                    request.setCategoryFilter(categoryFilter).setCollectionSize(collectionSize);
                    
                    activeRequest = request;
                    // Any error code, or an IllegalArgumentException from request setup, marks the
                    // finder idle so the completion check still runs.
                    final ErrorCode result = activeRequest.execute(discoveryListener);
                    if (result!=ErrorCode.NONE){
                        markIdle();
                    }
                }
                catch (final IllegalArgumentException e) {
                    markIdle();
                }
            }
        }
        
    };
    
    /**
     * Sorts ascending by PlaceLink distance. Sorting happens only in addDiscoveryResults, after
     * cancelAndClear has emptied the list, so every sorted place was built from a PlaceLink.
     */
    private final Comparator<Place> distanceComparator = new Comparator<Place>() {
        @Override
        public int compare(Place p1, Place p2) {
            return Double.compare(p1.getPlaceLink().getDistance(), p2.getPlaceLink().getDistance());
        }
    };
    
    /**
     * This is the callback invoked when a DiscoveryRequest is completed. 
     * Note how we check to see if this request has been cancelled.
     * While the collection is not complete, the next result page is requested.
     */
    final ResultListener<DiscoveryResultPage> discoveryListener = new ResultListener() {
        @Override
        public void onCompleted(Object results, ErrorCode errorCode) {
            if (isPending()) {
                return;
            }
            
            final DiscoveryResultPage data = (DiscoveryResultPage)results;
            new StringBuilder("Search is finished:").append(searchText);
            if (errorCode != ErrorCode.NONE) {
                markIdle();
                return;
            }
            final List<DiscoveryResult> items = data.getItems();
            // Further pages are fetched on a background thread, under the finder's lock, so
            // activeRequest always names the page currently in flight. activeRequest is cleared
            // when the collection is complete, when no further page exists or on an error, which
            // lets checkCompletion see the search as finished.
            if (addDiscoveryResults(items)) {
                activeRequest = null;
                checkCompletion();
            }
            else {
                final ResultListener<DiscoveryResultPage> listener = discoveryListener;
                BackgroundTask.startThread(new Runnable() {
                    public void run() {
                        synchronized (Finder.this) {
                            activeRequest = data.getNextPageRequest();
                            if (activeRequest == null) {
                                checkCompletion();
                            }
                            else {
                                activeRequest.execute(listener);
                            }
                        }
                    }
                });
            }            
        }        
    };
    
    private final EventHandler.Callback iconCallback = new EventHandler.Callback() {
        // Returns false in every case; the only effect is counting a loaded place.
        public final boolean callback(Object sender, Object args) {
            if (isPending()) {
                return false;
            }
            if (sender == null || !(sender instanceof Place)) {
                return false;
            }
            Place place = (Place)sender;
            new StringBuilder("Finder:Icon download is finished:").append(place.getAddressText());
            onPlaceLoaded(place);
            return false;
        }
    };
    
    private final ResultListener<Location> reverseListener = new ResultListener<Location>() { 
        public void onCompleted(Location location, ErrorCode error) {
            if (isPending()) {
                return;
            }
            if (error != ErrorCode.NONE || location == null) {
                markIdle();
                return;
            }
            // The area search yields a single place from the reverse-geocoded address at the area
            // centre. It is counted once its icon load reports back through iconCallback.
            Place place = new Place(null,location.getAddress(), searchArea.getCenter());
            place.setListener(iconCallback);
            addPlace(place);
            place.loadIcon();      
        }
    };

    
    //================================================
    //INITIALIZERS
    //================================================
    public static void setDefaultCollectionSize(int size){
        // Only finders created afterwards use the new default; a non-positive size restores
        // DEFAULT_COLLECTION_SIZE.
        if (size>0){
            defaultCollectionSize = size;
        }
        else{
            defaultCollectionSize = NavigationConstants.DEFAULT_COLLECTION_SIZE;
        }
    }
    
    public final Finder setBeforeHandler(EventHandler.CallbackBase callback){
        beforeHandler.setListener(callback);
        return this;
    }
    public final Finder setAfterHandler(EventHandler.CallbackBase callback){
        afterHandler.setListener(callback);
        return this;
    }
    public final synchronized Finder addPlace(Place place){
        if (place!=null){
            // Each place is stamped through setIndex with this finder's id, not its position in
            // the list.
            place.setIndex(finderId);
            places.add(place);            
        }
        return this;

    }
    private synchronized Finder absorbFinder(Finder anotherFinder){
        for (Place pl : anotherFinder.getPlaces()) {
            addPlace(pl);
        }
        // Keeps the donor's selection, or 0 when the donor had none.
        selectedIndex = anotherFinder.resolveSelectedIndex();
        return this;
    }
    
    //================================================
    //ACCESSORS
    //================================================
    public final int getFinderId() {
        return finderId;
    }
    private synchronized GeoBoundingBox peekSearchArea(){
        return searchArea;
    }
    public final synchronized GeoBoundingBox getSearchArea() {
        return searchArea;
    }
    public final synchronized Finder setSearchArea(GeoBoundingBox searchArea) {
        this.searchArea = searchArea;
        return this;
    }
    public final synchronized Place getSelectedPlace(){
        return (hasPlaces()) ? places.get(resolveSelectedIndex()) : null;
    }
    /**
     * No selection resolves to the first place, index 0.
     */
    private synchronized int resolveSelectedIndex(){
        return hasSelection() ? selectedIndex : 0;        
    }
    
    public final synchronized boolean hasPlaces(){ 
        return !places.isEmpty();
    }
    //================================================
    
    
    //================================================
    //SEARCH METHODS
    //================================================
    /**
     * Execute an asynchronous search in an area specified by the argument
     */
    public final synchronized boolean searchInArea(GeoBoundingBox searchArea) {
        if (isPending()){return false;}
        // Clears earlier results and cancels any in-flight request before the new search. It
        // leaves the pending registration untouched.
        cancelAndClear();
        // When the before handler returns true, the search counts as handled and no request is
        // started.
        if (beforeHandler.onEvent(this, null, searchArea.getCenter())){
            return true;
        }
        else if (!Utils.isValidBox(searchArea)){
            markIdle();
            return false;
        }
        else{
            // The box is stored only after validation, because reverseGeocodeTask geocodes its
            // centre.
            this.searchArea = searchArea;
            startTask(reverseGeocodeTask);            
            return true;
        }
    }

    
    /**
     * Execute an asynchronous search based on the search text property.
     */
    public final synchronized boolean searchByQuery() {
        if (isPending()){return false;}
        cancelAndClear();
        if (beforeHandler.onEvent(this, searchText, searchArea)){
            return true;
        }
        else if (!Utils.isNotEmpty(searchText)){
            markIdle();
            return false;
        }
        else{
            // An invalid box is replaced by a zero-size box at defaultCoordinate. searchTask then
            // searches around that box's centre rather than a viewport.
            if (!Utils.isValidBox(searchArea)){
                searchArea = new GeoBoundingBox(defaultCoordinate, 0, 0);
            }
            //============================================
            //REUSE A MATCHING FINDER FROM THE COLLECTION
            //============================================
            boolean isRepeat = false;
            final String sText = searchText;
            Finder finder = Collection.getFinder(sText);
            if (finder==null){
                finder = Collection.findFinderByPlaceName(sText);
                if (finder==null){
                    isRepeat = false;
                }
                else if (this.collectionSize != finder.collectionSize){
                    isRepeat = false;
                }
                else if (categoryFilter!=null && finder.categoryFilter!=null && !categoryFilter.equals(finder.categoryFilter)){
                    isRepeat = false;
                }
                else if (searchArea!=null && finder.peekSearchArea()!=null && searchArea.getCenter().distanceTo(finder.peekSearchArea().getCenter()) > NavigationConstants.MAX_REUSE_DISTANCE){
                    isRepeat = false;
                }
                else{
                    isRepeat = true;
                }
            }
            else{
                isRepeat = true;
            }

            // The donor leaves the Collection and its places and selection move here. resultCount
            // restarts at 0 and each place is replayed through onPlaceLoaded, so checkCompletion
            // fires the after handler once all have been counted. Returning false means no new
            // request was started.
            if (isRepeat){
                Collection.removeFinder(finder);//remove donor from collection
                absorbFinder(finder);//absorb donor finder into this finder 
                this.idle = false;
                this.resultCount = 0;
                for (Place pl : places) {
                    onPlaceLoaded(pl);
                }
                return false; //return to caller immediately                
            }
            else{
                startTask(searchTask);                
                return true;
            }
        }        
    }
    //================================================

    
    //================================================
    //CATEGORY EXPLORER CONTROL
    //================================================
    private synchronized void cancelAndClear(){
        if (activeRequest!=null){
            activeRequest.cancel();
            activeRequest = null;
        }
        if (reverseRequest!=null){
            reverseRequest.cancel();
            reverseRequest = null;
        }
        resultCount = 0;
        places.clear();
    }
    
    
    /**
     * Stop the active request and disengage from the request pool.
     * @return this 
     */
    public final synchronized Finder stop() {
        // Unregistering first makes any callback still in flight see isPending() and return
        // without touching this finder.
        unregisterPending();//this effectively removes the handler from the async callback
        idle = true;//this ensures that the object can be recycled.
        if (activeRequest!=null){
            activeRequest.cancel();
            activeRequest = null;
        }
        if (reverseRequest!=null){
            reverseRequest.cancel();
            reverseRequest = null;
        }
        return this;
    }

    
    
    // *****************************************************
    // Place info
    // *****************************************************
    public final synchronized int getPlaceCount(){ 
        return places.size(); 
      }
    /**
     * Returns the internal list itself, so changes made through it change this finder's places.
     */
    public final synchronized ArrayList<Place> getPlaces(){ 
        return places;
      }
    public final synchronized List<PlaceLink> getPlaceLinks() {
        final List<PlaceLink> links = new ArrayList<PlaceLink>();
        placeLinks: {
            for (Place pl : places) {
                if (pl.hasPlaceLink()){
                    links.add(pl.getPlaceLink());
                }
            }
        }// end label placeLinks
        return links;
    }
    // *****************************************************

    //==================================================
    // SEARCH CONTEXT
    //==================================================
    /**
     * The search text is set prior to a DiscoveryRequest.
     * It simply indicates the target to seek nearby for POI searches.
     */
    
    public final synchronized Finder setSearchText(String text){
        this.searchText = text;
        return this;
    }
    public final synchronized String getSearchText() {
        return searchText;
    }
    /**
     * Compares ignoring case; null on either side gives false.
     */
    public final synchronized boolean matchesSearchText(String text) {
        return (searchText != null && text != null && searchText.compareToIgnoreCase(text) == 0);
    }
    /**
     * Adds the discovery results that are not excluded by the current filter text. Once the desired
     * number of results is reached, or the page is not full, the collection is sorted by distance.
     * When the page is not full, the collection size is set to the actual number of places.
     * @param candidates
     * @return true if no further result page is needed
     */
    private synchronized boolean addDiscoveryResults(List<DiscoveryResult> candidates){
        if (candidates!=null){
            for (DiscoveryResult dr : candidates) {//loop thru the discovery results returned in the discovery request.
                if (dr instanceof PlaceLink) {
                    PlaceLink pl = (PlaceLink) dr;
                    boolean excluded = false;
                    // Exclusion is a case-insensitive substring match of filterText against the
                    // title, then the category name, then each subcategory name. setFilterText
                    // lowercases with the same default locale, so both sides fold alike.
                    if (filterText!=null){
                        if (pl.getTitle().toLowerCase(Locale.getDefault()).contains(filterText)){
                            excluded = true;
                            StringBuilder sb = new StringBuilder();
                            sb.append("Excluded:").append(pl.getTitle());

                        }
                        else if (pl.getCategory().getName().toLowerCase(Locale.getDefault()).contains(filterText)){
                            excluded = true;
                            StringBuilder sb = new StringBuilder();
                            sb.append("Excluded:").append(pl.getTitle());

                        }
                        else{
                            List<Category> cList = pl.getCategory().getSubCategories();
                            for (Category cat : cList) {//loop thru sub categories
                                if (cat.getName().toLowerCase(Locale.getDefault()).contains(filterText)){
                                    StringBuilder sb = new StringBuilder();
                                    sb.append("Excluded:").append(cat.getName());
                                    excluded = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (excluded==false){
                        Place place = new Place(searchText,(PlaceLink)dr,iconCallback);
                        addPlace(place);
                        place.loadIcon();            
                        // Stops mid-page once the target is hit; the rest of the page's items are
                        // ignored.
                        if (places.size() == collectionSize){
                            Collections.sort(places, distanceComparator);
                            return true;
                        }
                    }
                }
            }
        }
        if (candidates.size()<NavigationConstants.MAX_PAGE_SIZE){//a page that is not full is the last one
            collectionSize = places.size();
            Collections.sort(places, distanceComparator);
            return true;
        }
        return false;
    }
    //==================================================
    


    
    
    //==================================================
    //CALLBACKS
    //==================================================
    private void onPlaceLoaded(final Place place) {
        final Finder self = this;
        // Counting runs on a background thread under the finder's lock. Each loaded place raises
        // resultCount by one until it equals the place count.
        BackgroundTask.startThread(new Runnable(){
            public void run() {
                synchronized (self) {      
                    resultCount++;
                    StringBuilder sb = new StringBuilder();
                    sb.append("Finder[#results:#total:title]:")
                    .append(resultCount).append(":").append(places.size())
                    .append(":").append(place.getTitle())
                    ;
                    
                    checkCompletion();//does this object's work match job size?
                }
            }
        });
      }
    /**
     * Completion requires every place to have reported through onPlaceLoaded and no request still
     * in flight. The after handler fires only if this call actually removed the finder from the
     * registry, so it fires at most once per registration.
     */
    final synchronized void checkCompletion() {
        this.idle = (resultCount == places.size()) && (activeRequest==null);
        if (this.idle){
            if (unregisterPending()){
                afterHandler.onEvent(this, this);//invoke the finish callback
            }
        }
    }    
    
    //==================================================
    //ASYNC PROCESS CONTROL
    //==================================================
    private synchronized void startTask(Runnable r){
        this.idle = false;
        BackgroundTask.startThread(r);        
    }
    
    private boolean registerPending(){
        synchronized(pendingFinders){
            boolean result = pendingFinders.add(this);
            StringBuilder sb = new StringBuilder();
            sb.append("+++Adding finder to pending. Total:").append(pendingFinders.size());
            return result;
        }
    }
    private boolean unregisterPending(){
        synchronized(pendingFinders){
            boolean result = pendingFinders.remove(this);
            StringBuilder sb = new StringBuilder();
            sb.append("+++Removing finder from pending. Total:").append(pendingFinders.size());
            return result;
        }        
    }
    /**
     * True when this finder is absent from the registry, meaning it was stopped, cancelled or
     * already completed, or was built by a constructor other than the int one. Tasks and listeners
     * use it to drop work that arrives after that point.
     */
    public final boolean isPending(){
        synchronized(pendingFinders){
            return !(pendingFinders.contains(this));
        }        
    }
    
    /**
     * This method is used to cancel all pending finders.
     * it clears all pending requests.
     */
    public static void cancelAll() {
        // The registry is emptied first and each finder it held is then cleared outside the
        // registry lock. Afterwards every finder counts as pending, so late callbacks are dropped
        // and no after handler fires.
        final ArrayList<Finder> toCancel;
        synchronized(pendingFinders){
            toCancel = new ArrayList<Finder>(pendingFinders);
            pendingFinders.clear();
        }
        for (Finder pendingFinder : toCancel) {
            pendingFinder.cancelAndClear();
        }
    }
    
  
    
    
    
  //=========================================================
//PLACE CONTROL
//=========================================================


    /**
     * Identify the place associated with the link
     *
     * @param link
     * @return upon success:the index of the selected place based on the supplied reference:placeLink object
     * upon failure: the current selected index
     */
    public final synchronized int indexOfLink(PlaceLink link){
        // Selects the first place whose link equals the argument. If nothing matches, the
        // selection stays as it was, and it reads as 0 when nothing is selected.
        for (int i=0;i<places.size();i++){
            if (places.get(i).getPlaceLink()!=null && places.get(i).getPlaceLink().equals(link)){
                selectedIndex = i;
                return selectedIndex;
            }
        }
        return resolveSelectedIndex();        
    }
    
    /**
     * An out-of-range index returns null and leaves the selection unchanged.
     */
    public final synchronized Place getPlaceAt(int index){
        Place place = null;
        if ((index>=0 && index<places.size())){
            selectedIndex = index;
            place = places.get(selectedIndex);
        }
        return place;
    }
    
    /**
     * Returns null when there are no places or the direction is none. Otherwise the result is
     * selected and both ends wrap: with 5 places, USE_PREV from 0 gives 4 and USE_NEXT from 4
     * gives (4+1)%5 = 0.
     */
    public final synchronized Place navigate(Intention.Function direction) {
        Place result = null;
        if (hasPlaces()){
            int newIndex = 0;
            int iCurrent = resolveSelectedIndex();
            switch (direction) {
                case USE_FIRST: {
                    newIndex = 0;
                    break;
                }
                case USE_LAST: {
                    newIndex = places.size()-1;
                    break;
                }
                case USE_PREV:{
                    newIndex = (iCurrent-1);
                    if (newIndex<0){
                        newIndex = places.size()-1;//wrap around end
                    }
                    break;
                }
                case USE_NEXT:{
                    newIndex = (iCurrent+1)%(places.size());//wrap around start
                    break;
                }            
                default://none
                    return result; //return null;
            }
            result = getPlaceAt(newIndex);
        }
        return result;
    }
    
    final boolean hasSelection(){
        return (selectedIndex!=-1);
    }
    public final synchronized void setParentFinder(Finder finder){
        this.parentFinder = finder;
    }
    public final synchronized Finder getParentFinder(){
        return parentFinder;
    }
    public final synchronized Finder setIntentionField(Intention.Field field){
        intentionField = field;
        return this;
    }
    public final synchronized Intention.Field getIntentionField(){
        return intentionField;
    }
    public final synchronized boolean isIntentionField(Intention.Field field){
        return (intentionField == field);
    }
    public final synchronized GeoBoundingBox getMergedBounds(){
        // Each place contributes a zero-size box at its coordinate, so the merged box just
        // encloses all the places.
        final ArrayList<GeoBoundingBox> boxes = new ArrayList<GeoBoundingBox>();
        for (Place place : places) {
            boxes.add(new GeoBoundingBox(place.getCoordinate(),0,0));
        }
        return GeoBoundingBox.mergeBoxes(boxes);
    }

    /**
     * Create a stopped finder which contains a single place.
     * 
     * @param inPlace
     * @return the finder, or null if the place is not valid
     */
    public static Finder forPlace(Place inPlace){
        Finder vFinder = null;
        if (Utils.isValidPlace(inPlace)){
            // The finder registers on construction and stop() unregisters it, so it is returned
            // idle and counts as pending.
            vFinder = new Finder(1)
                    .setSearchText(inPlace.getTitle())
                    .addPlace(inPlace)
                    .stop();
        }        
        return vFinder;
    }
    
    /**
     * Drops the active request, forces the idle flag and checks whether the finder has completed.
     */
    final void markIdle() {
        activeRequest = null;
        idle = true;
        checkCompletion();//does this object's work match job size?
    }
}
