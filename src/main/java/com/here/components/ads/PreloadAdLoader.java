/*
 * Keeps at most one ad or error from a request that finished with no listener waiting, so the next
 * loadAd call can answer at once. makeRequest marks a load in flight and wraps the subclass
 * request; its callback either passes the result to a waiting listener or stores it. With nothing
 * stored, loadAd waits on a new request; with a stored result, it delivers that result and starts
 * preloading the next one. While a request is in flight, loadAd and preloadAd do nothing.
 */
package com.here.components.ads;


/**
 * Loads ads saving first ad to deliver it when callback is set.
 *
 * @param <T> Type of object which represents ad.
 * @param <E> Type of error object
 */
abstract class PreloadAdLoader<T, E> implements AdLoader<T, E> {
    private static final String LOG_TAG = PreloadAdLoader.class.getSimpleName();

    private T m_loadedAd;
    private E m_errorCode;
    private boolean m_isLoadingAd;
    private AdLoader.AdLoadListener<T, E> m_loadListener;

    private void doPreloadAd() {
        makeRequest();
    }

    private void makeRequest() {
        m_isLoadingAd = true;

        AdLoader.AdLoadListener<T, E> listener = new AdLoadListener<T, E>() {
            @Override
            public void onAdLoaded(T object) {
                m_isLoadingAd = false;
                if (null != m_loadListener) {
                    // The listener is cleared before it is called, so it gets at most one
                    // callback, and a call back into loadAd from inside it sees no waiting
                    // listener.
                    AdLoadListener<T, E> tmpListener = m_loadListener;
                    resetListener();
                    tmpListener.onAdLoaded(object);
                } else {
                    m_loadedAd = object;
                }
            }

            @Override
            public void onAdLoadError(E error) {
                m_isLoadingAd = false;
                if (null != m_loadListener) {
                    AdLoadListener<T, E> tmpListener = m_loadListener;
                    resetListener();
                    tmpListener.onAdLoadError(error);
                } else {
                    m_errorCode = error;
                }
            }
        };

        makeRequest(listener);
    }

    private void resetListener() {
        m_loadListener = null;
    }

    private void doLoadAd(AdLoader.AdLoadListener<T, E> listener) {
        // True here means nothing is stored, so the caller waits for a new request.
        if (isDelivered()) {
            m_loadListener = listener;
            makeRequest();
        } else {
            deliverResults(listener);
            doPreloadAd();
        }

    }

    boolean isDelivered() {
        return (null == m_errorCode && null == m_loadedAd);
    }

    private void deliverResults(AdLoader.AdLoadListener<T, E> listener) {
        if (null != m_loadedAd) {
            T tmpObject = m_loadedAd;
            // Results are cleared before the callback, so the same ad or error is never handed out
            // twice.
            resetResults();
            listener.onAdLoaded(tmpObject);
        } else if (null != m_errorCode) {
            E tmpCode = m_errorCode;
            resetResults();
            listener.onAdLoadError(tmpCode);
        }
    }

    private void resetResults() {
        m_loadedAd = null;
        m_errorCode = null;
    }

    /**
     * @see AdLoader#loadAd(AdLoadListener)
     */
    @Override
    public void loadAd(AdLoader.AdLoadListener<T, E> listener) {
        // A listener passed while a load is in flight is not stored, so it gets no callback for
        // this call.
        if (m_isLoadingAd) {
            return;
        }

        doLoadAd(listener);
    }

    /**
     * Preloads an ad and stores it until it is delivered by {@link #loadAd(AdLoadListener)}
     */
    public void preloadAd() {
        if (m_isLoadingAd || null != m_loadedAd) {
            return;
        }

        doPreloadAd();
    }

    /**
     * Called by {@link #loadAd(AdLoadListener)} to load ads.
     */
    protected abstract void makeRequest(AdLoadListener<T, E> listener);
}
