/*
 * Builds a StateCheckTransformer stub with a fixed answer and error, then applies its Observable
 * and Completable transformers. Allowed streams pass unchanged, and disallowed ones end in the
 * given throwable.
 */
package com.here.components.mobility.net.transformer;

import io.reactivex.Completable;
import io.reactivex.Observable;
import org.junit.Test;

public class StateCheckTransformerTest {
    private static StateCheckTransformer check(boolean allowed, Throwable error) {
        return new StateCheckTransformer() {
            @Override
            public boolean isAllowed() {
                return allowed;
            }

            @Override
            public Throwable getThrowable() {
                return error;
            }
        };
    }

    @Test
    public void allowedStreamsPassAndDisallowedOnesFailWithTheCheck() {
        Throwable offline = new Throwable("Offline mode enabled");

        Observable.just(1, 2).compose(check(true, offline).<Integer>getObservableTransformer())
                .test().assertValues(1, 2).assertComplete();
        // When the check fails, no values get through and the error is the exact throwable
        // returned by getThrowable.
        Observable.just(1, 2).compose(check(false, offline).<Integer>getObservableTransformer())
                .test().assertNoValues().assertError(offline);

        Completable.complete().compose(check(true, offline).getCompletableTransformer())
                .test().assertComplete();
        Completable.complete().compose(check(false, offline).getCompletableTransformer())
                .test().assertError(offline);
    }
}
