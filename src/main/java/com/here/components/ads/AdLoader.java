package com.here.components.ads;

/**
 * Interface for any object which loads ads.
 *
 * @param <T> Type of object which represents ad.
 * @param <E> Type of error object
 */
interface AdLoader<T, E> {

    /**
     * Loads an ad
     */
    void loadAd(AdLoadListener<T, E> listener);

    /**
     * Listens for responses from {@link #loadAd(AdLoadListener)}
     *
     * @param <T> Type of object which represents ad.
     * @param <E> Type of error object
     */
    interface AdLoadListener<T, E> {

        /**
         * Called when ad is loaded
         */
        void onAdLoaded(T object);

        /**
         * Called when there is an error loading ad
         */
        void onAdLoadError(E error);
    }
}
