/*
 * A single enum instance that relays module busy and idle events and photo gallery closing and
 * closed events to at most one listener of each kind. Each setter replaces the previous listener.
 * While a listener is unset, the matching relay calls do nothing.
 */
package com.here.placedetails;

import com.here.placedetails.modules.PlaceDetailsModule;
import com.here.placedetails.modules.PlaceDetailsModuleListener;
import com.here.utils.annotations.SuppressFBWarnings;

/**
 * Singleton class which wraps the listener related logic of the PlaceDetails component. This
 * class decouples the listener related logic from other parts of the application.
 */
public enum PlaceDetailsEventsWrapper {
    INSTANCE;

    /**
     * Listener for place details module updates.
     */
    public interface PlaceDetailsListener {

        void onModuleStartingUpdate(PlaceDetailsModule<? extends PlaceDetailsModuleListener> module);

        void onModuleUpdateComplete(PlaceDetailsModule<? extends PlaceDetailsModuleListener> module);
    }

    /**
     * Listener for photo gallery.
     */
    public interface PlaceDetailsPhotoGalleryListener {

        void onPhotoGalleryClosing();

        void onPhotoGalleryClosed();
    }

    /**
     * Gallery listener, possibly null; used only by the two photo gallery relay methods.
     */
    public PlaceDetailsPhotoGalleryListener m_photoGalleryListener;

    public PlaceDetailsListener m_placeDetailsListener;

    /**
     * A busy module is reported as onModuleStartingUpdate; onModuleIdle below reports
     * onModuleUpdateComplete.
     */
    public void onModuleBusy(PlaceDetailsModule<? extends PlaceDetailsModuleListener> module) {
        if (null != m_placeDetailsListener) {
            m_placeDetailsListener.onModuleStartingUpdate(module);
        }
    }

    public void onModuleIdle(PlaceDetailsModule<? extends PlaceDetailsModuleListener> module) {
        if (null != m_placeDetailsListener) {
            m_placeDetailsListener.onModuleUpdateComplete(module);
        }
    }

    public void onPhotoGalleryClosed() {
        if (null != m_photoGalleryListener) {
            m_photoGalleryListener.onPhotoGalleryClosed();
        }
    }

    public void onPhotoGalleryClosing() {
        if (null != m_photoGalleryListener) {
            m_photoGalleryListener.onPhotoGalleryClosing();
        }
    }

    @SuppressFBWarnings(value = "ME_ENUM_FIELD_SETTER", justification = "Enum singleton pattern")
    public void setListener(final PlaceDetailsListener listener) {
        m_placeDetailsListener = listener;
    }


    @SuppressFBWarnings(value = "ME_ENUM_FIELD_SETTER", justification = "Enum singleton pattern")
    public void setPhotoGalleryListener(final PlaceDetailsPhotoGalleryListener listener) {
        m_photoGalleryListener = listener;
    }
}
