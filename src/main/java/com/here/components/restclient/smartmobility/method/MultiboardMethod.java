package com.here.components.restclient.smartmobility.method;

import androidx.annotation.NonNull;

import com.here.components.restclient.smartmobility.input.MultiboardInput;
import com.here.components.restclient.smartmobility.interfaces.MultiboardInterface;
import com.here.components.restclient.smartmobility.model.response.MultiboardResponse;

import app.common.components.rest.core.RestMethod;
import app.common.components.rest.core.ServiceFactory;

import h.b.d_2;

public class MultiboardMethod extends RestMethod<MultiboardResponse, MultiboardInput> {
    @Override
    public d_2<MultiboardResponse> createCall(@NonNull ServiceFactory retrofit) {
        // These arguments are positional and must follow MultiboardInterface.multiboard's
        // parameter order exactly. All fourteen values are forwarded unchanged, with no defaults
        // or range checks applied here, so any validation has to happen when the input is built.
        return retrofit
                .create(MultiboardInterface.class)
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
