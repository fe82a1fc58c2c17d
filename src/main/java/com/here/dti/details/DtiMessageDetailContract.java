package com.here.dti.details;

import com.here.components.data.DtiMapLink;
import com.here.components.mvp.view.HereContract;
import com.here.iot.dtisdk2.ReceivedMessage;
import com.here.mapcanvas.mapobjects.DtiMapMarker;

/**
 * Contract that represents DTI message details page.
 */
public interface DtiMessageDetailContract {

    /**
     * View for DTI message details page.
     */
    interface View extends HereContract.View {

        /**
         * Page's {@link DtiMessageViewModel} changed callback.
         */
        void onViewModelChanged();
    }

    /**
     * Presenter for DTI message details page.
     */
    interface Presenter extends HereContract.Presenter<View> {

        /**
         * Sets {@link DtiMapLink} in order to show certain message.
         * @param link The {@link DtiMapLink} object.
         */
        void setDtiMapLink(DtiMapLink<ReceivedMessage.Id> link);

        /**
         * Handles a tap event.
         * @return true if the tap event was handled.
         */
        boolean onTapEvent();

        /**
         * Getter method for the current model for the View.
         * @return View model.
         */
        DtiMessageViewModel getViewModel();

        /**
         * Informs the Presenter that a DTI object marker has been selected. If the marker item
         * currently visible on screen is the same as the Presenter's item, it must remain on
         * screen and not be closed.
         * @param dtiMapMarker DTI object marker selected.
         * @return true if the marker must remain open, false if it must be closed.
         */
        boolean onDtiMarkerSelected(DtiMapMarker dtiMapMarker);
    }
}
