package com.here.placedetails;

import com.here.placedetails.modules.PlaceDetailsCollectionsModule;
import com.here.placedetails.modules.PlaceDetailsDeparturesModule;
import com.here.placedetails.modules.PlaceDetailsGuidesListener;
import com.here.placedetails.modules.PlaceDetailsImagesModule;
import com.here.placedetails.modules.PlaceDetailsReviewsListener;

/**
 * Top level listener for place details components.
 */
public interface PlaceDetailsListener extends
        PlaceDetailsDeparturesModule.PlaceDetailsDeparturesListener,
        PlaceDetailsImagesModule.PlaceDetailsThumbnailListener,
        PlaceDetailsCollectionsModule.PlaceDetailsCollectionListener,
        PlaceDetailsGuidesListener,
        PlaceDetailsReviewsListener {

}
