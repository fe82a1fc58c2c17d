package com.here.components.restclient.executor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.restclient.common.model.response.error.Message;
import com.here.components.restclient.common.model.response.error.Res;

import j.f0;

import l.c.a.q.l2;

import m.j0.a.a;
import m.j_2;

public class ErrorUtils {

    /**
     * Built once at class load and shared by every parse call.
     */
    public static final j_2<f0, ?> BODY_CONVERTER;
    static {
        l2 gson = new l2();
        BODY_CONVERTER = new a(gson, false)
                .responseBodyConverter(Res.class, null, null);
    }

    @NonNull
    public static Message parse(@Nullable f0 errorBody) {
        // Any exception during conversion yields an empty Message instead of propagating to the
        // error callback.
        try {
            return ((Res) BODY_CONVERTER.convert(errorBody)).getMessage();
        } catch (Exception e) {
            return new Message();
        }
    }
}
