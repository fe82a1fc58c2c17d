package com.here.components.restclient.smartmobility.method;

import androidx.annotation.NonNull;

import com.here.components.restclient.smartmobility.input.LogosInput;
import com.here.components.restclient.smartmobility.interfaces.BrandingLogosInterface;
import com.here.components.restclient.smartmobility.model.response.LogosResponse;

import app.common.components.rest.core.RestMethod;
import app.common.components.rest.core.ServiceFactory;

import h.b.d_2;

public class BrandingLogosMethod extends RestMethod<LogosResponse, LogosInput> {
    @Override
    public d_2<LogosResponse> createCall(@NonNull ServiceFactory retrofit) {
        // getInput() is called once per field and dereferenced directly, so input must be present
        // before createCall runs. lang and size are forwarded unchanged.
        return retrofit
                .create(BrandingLogosInterface.class)
                .logos(
                        getInput().getLang(),
                        getInput().getSize()
                );

    }
}
