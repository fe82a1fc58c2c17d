/*
 * Holds the single outcome of one ad request until a listener is ready for it. load starts the
 * request once through the subclass's makeRequest. If a listener is already attached, each
 * callback is forwarded at once; otherwise the ad or error code is stored. attachListener, allowed
 * once, then delivers and clears whatever was stored, and isConsumed reports whether any outcome
 * has reached a listener.
 */
package com.here.components.ads;

import com.here.utils.Preconditions;

/**
 * A single request to ad provider.
 */
abstract class AdLoadRequest<T, E> {
    private static final String LOG_TAG = AdLoadRequest.class.getSimpleName();

    private boolean m_loadCalled;
    private AdLoader.AdLoadListener<T, E> m_loadListener;
    private T m_loadedAd;
    private E m_errorCode;
    private boolean m_consumed;

    boolean hasAd() {
        return m_loadedAd != null;
    }

    public void load() {
        // A second call to load fails this state check, so each request object issues at most one
        // request.
        Preconditions.checkState(!m_loadCalled);
        m_loadCalled = true;
        makeRequest(new AdLoader.AdLoadListener<T, E>() {
            @Override
            public void onAdLoaded(T nativeAd) {
                if (m_loadListener != null) {
                    m_consumed = true;
                    m_loadListener.onAdLoaded(nativeAd);
                } else {
                    m_loadedAd = nativeAd;
                }
            }

            @Override
            public void onAdLoadError(E errorCode) {
                if (m_loadListener != null) {
                    m_consumed = true;
                    m_loadListener.onAdLoadError(errorCode);
                } else {
                    m_errorCode = errorCode;
                }
            }
        });
    }

    protected abstract void makeRequest(AdLoader.AdLoadListener<T, E> adLoadListener);

    boolean hasListener() {
        return m_loadListener != null;
    }

    void attachListener(AdLoader.AdLoadListener<T, E> adLoadListener) {
        // A second attach fails the state check; delivery of a stored result happens inside this
        // call, so the listener may be called before attachListener returns.
        Preconditions.checkState(m_loadListener == null);
        m_loadListener = adLoadListener;
        deliverResults(m_loadListener);
    }

    private void deliverResults(AdLoader.AdLoadListener<T, E> listener) {
        E errorCode = m_errorCode;
        T loadedAd = m_loadedAd;

        // The error is checked first, so it wins over a stored ad. Clearing the delivered field
        // afterwards makes hasAd false once the ad has been handed over.
        if (errorCode != null) {
            m_consumed = true;
            listener.onAdLoadError(errorCode);
            m_errorCode = null;
        } else if (loadedAd != null) {
            m_consumed = true;
            listener.onAdLoaded(loadedAd);
            m_loadedAd = null;
        }
    }

    @Override
    public final String toString() {
        // The remainder keeps the last three digits, e.g. a hash of 123456 gives "#456"; a
        // negative hash gives a negative suffix.
        return AdLoadRequest.class.getSimpleName() + "#" + hashCode() % 1000;
    }

    boolean isConsumed() {
        return m_consumed;
    }
}
