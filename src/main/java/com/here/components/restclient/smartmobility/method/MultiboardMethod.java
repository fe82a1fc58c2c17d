/*
 * Builds the multiboard call by copying each field of the stored MultiboardInput, in the
 * interface's parameter order, into the matching MultiboardInterface argument.
 */
package com.here.components.restclient.smartmobility.method;

import androidx.annotation.NonNull;

import com.here.components.restclient.smartmobility.input.MultiboardInput;
import com.here.components.restclient.smartmobility.interfaces.MultiboardInterface;
import com.here.components.restclient.smartmobility.model.response.MultiboardResponse;

import com.here.components.restclient.executor.ApiMethodWithInput;
import com.here.components.restclient.executor.ServiceCache;

import io.reactivex.Single;

public class MultiboardMethod extends ApiMethodWithInput<MultiboardResponse, MultiboardInput> {
    @Override
    public Single<MultiboardResponse> createCall(@NonNull ServiceCache retrofit) {
        // The argument order must match the interface exactly. Six parameters are Integer and
        // three are String, so a swapped pair of those still compiles but fills the wrong query
        // parameter. Every field is read now, when the call is built, not when it is subscribed.
        return retrofit
                .getService(MultiboardInterface.class)
                .multiboard(
                        getInput().getCenter(),
                        getInput().getTime(),
                        getInput().getCallbackFunc(),
                        getInput().getCallbackId(),
                        getInput().getDevice(),
                        getInput().getLang(),
                        getInput().getModes(),
                        getInput().getRadius(),
                        getInput().getMax(),
                        getInput().getMaxStn(),
                        getInput().getProfile(),
                        getInput().getMaxPerTransport(),
                        getInput().getSort(),
                        getInput().getTimespan()
                );
    }
}
