/*
 * A background task that fetches one image URL with OkHttp, decodes the body into a
 * BitmapDrawable, and passes it to an optional listener on completion. The constructor wraps the
 * client with cache controls, so cached responses serve offline and stale ones are accepted online
 * within the timeout. The default constructor uses a 86400-second (one day) timeout.
 * executeInBackground downloads only the first URL. getDrawableBitmapFromUrl yields null on a
 * failed response, an unsupported content type, an IOException, or undecodable bytes, and the
 * listener then receives null.
 */
package com.here.components.imagestore;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.components.concurrent.AsyncTaskResult;
import com.here.components.concurrent.HereAsyncTask;
import com.here.components.network.OkHttpHelper;
import com.here.components.utils.CacheController;
import com.here.utils.Preconditions;

import com.google.common.collect.ImmutableList;


import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Download image from the server and deliver to the listener in form of Bitmap drawable.
 *
 * This implementation enables caching of the Bitmap images using OkHttp
 * (https://github.com/square/okhttp). Cached responses are served when offline, and stale
 * responses are accepted when online.
 */
public class DownloadImageTask extends HereAsyncTask<URL, Void, BitmapDrawable> {

    public static final String LOG_TAG = DownloadImageTask.class.getSimpleName();
    public static final int NO_INTRINSIC_SIZE = -1;
    @NonNull
    public static final ImmutableList<String> CONTENT_TYPES =
            ImmutableList.of("image/", "application/octet-stream");

    @NonNull
    public OkHttpClient m_okHttpClient;
    @Nullable
    public final Listener m_listener;
    public final Resources m_resources;

    public interface Listener {
        void onPostExecute(@Nullable BitmapDrawable drawable);
    }

    public DownloadImageTask(final @NonNull Resources resources,
                             final @Nullable Listener listener) {
        this(OkHttpHelper.getDefaultClient(), resources, listener, 86400);
    }

    @VisibleForTesting
    public DownloadImageTask(@NonNull final OkHttpClient okHttpClient,
                      final @NonNull Resources resources,
                      final @Nullable Listener listener,
                      final int cacheTimeoutSec) {
        super(DownloadImageTask.class.getSimpleName());

        m_resources = Preconditions.checkNotNull(resources);
        m_listener = listener;
        // The second wrapper is applied to the client returned by the first, so both cache
        // behaviours stack on one client.
        m_okHttpClient = CacheController.enableCacheWhenOfflineMode(okHttpClient);
        m_okHttpClient = CacheController.enableAcceptingStaleResponsesWhenOnlineMode(m_okHttpClient,
                cacheTimeoutSec);
    }

    @Override
    public BitmapDrawable executeInBackground(URL... imageUrlArray) {
        if (imageUrlArray.length <= 0) {
            // Called with no URL, the task throws instead of delivering a result.
            throw new RuntimeException("URL must be passed to DownloadImageTask.execute()");
        }

        // Any URLs after the first are ignored.
        URL imageUrl = imageUrlArray[0];
        return getDrawableBitmapFromUrl(imageUrl);
    }

    @Override
    public void doPostExecute(@NonNull AsyncTaskResult<BitmapDrawable> result) {
        if (m_listener != null) {
            // The result may be null, and the listener has to handle that case.
            m_listener.onPostExecute(result.result);
        }
    }

    private BitmapDrawable getDrawableBitmapFromUrl(@NonNull URL url) {
        Response response = null;
        BitmapDrawable drawable = null;
        try {
            Request.Builder rb = new Request.Builder();
            rb.url(url);
            rb.get();

            Request request = rb.build();
            response = m_okHttpClient.newCall(request).execute();

            // A response is decoded only if it succeeded and its media type matches CONTENT_TYPES.
            if (response.isSuccessful() && isSupportedContentType(response.body().contentType())) {
                drawable = getDrawableFromBitmap(response.body().byteStream());
            }
        } catch (FileNotFoundException e) {
            // Offline mode: the bitmap was not cached before
        } catch (IOException e) {
            // Could not load the bitmap
        } finally {
            // Closing in finally releases the response on success, on caught IO errors, and when
            // another exception escapes.
            if(response != null) {
                response.close();
            }
        }

        return drawable;
    }

    /**
     * @return drawable representation of the bitmap and null in case of error or failed initialization
     */
    private BitmapDrawable getDrawableFromBitmap(InputStream input) {
        if (input == null) {
            return null;
        }

        // decodeStream returns null when the bytes are not a decodable image, which leaves the
        // drawable null.
        Bitmap bitmap = BitmapFactory.decodeStream(input);
        BitmapDrawable drawable = null;

        if (bitmap != null) {
            BitmapDrawable tempDrawable = new BitmapDrawable(m_resources, bitmap);
            // Only the -1 sentinel is rejected; a size of 0 still passes because 0 > -1.
            if (tempDrawable.getIntrinsicWidth() > NO_INTRINSIC_SIZE &&
                    tempDrawable.getIntrinsicHeight() > NO_INTRINSIC_SIZE) {
                drawable = tempDrawable;
            }
        }

        return drawable;
    }

    /**
     * A missing media type counts as unsupported.
     */
    private boolean isSupportedContentType(@Nullable MediaType type) {
        if (type != null) {
            for (String contentType : CONTENT_TYPES) {
                if (type.toString().startsWith(contentType)) {
                    return true;
                }
            }
        }
        return false;
    }

    @VisibleForTesting
    public void setOkHttpClient(@NonNull final OkHttpClient okHttpClient) {
        // The client is used as given, without the cache wrapping that the constructor applies.
        this.m_okHttpClient = okHttpClient;
    }
}
