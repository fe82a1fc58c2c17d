package com.here.components.restclient.executor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.restclient.common.model.response.error.Message;
import com.here.components.restclient.common.model.response.error.Res;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Turns an error response body into a Message by reading it with Gson as a Res wrapper.
 */
public class ErrorUtils {

    public static final Converter<ResponseBody, ?> BODY_CONVERTER;
    static {
        Gson gson = new Gson();
        // The converter is built once when the class loads and is shared by every parse call.
        BODY_CONVERTER = GsonConverterFactory.create(gson)
                .responseBodyConverter(Res.class, null, null);
    }

    @NonNull
    public static Message parse(@Nullable ResponseBody errorBody) {
        try {
            return ((Res) BODY_CONVERTER.convert(errorBody)).getMessage();
        } catch (Exception e) {
            return new Message();
        }
    }
}
