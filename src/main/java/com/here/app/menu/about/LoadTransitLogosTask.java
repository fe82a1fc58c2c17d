/*
 * Fills a LinearLayout with transit partner logos. Before the background step, the bundled
 * drawables are shown. The background step then fetches a JSON list of logo URLs, trying the HTTP
 * cache first and the network second. If a list comes back, the container is cleared and each URL
 * goes to the ImageStore, whose callbacks append images one by one; otherwise the defaults stay.
 * All image views are built by createAndAddItem and share the same themed margins.
 */
package com.here.app.menu.about;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.here.app.maps.R;
import com.here.components.concurrent.AsyncTaskResult;
import com.here.components.concurrent.HereAsyncTask;
import com.here.components.core.DataStoreProvider;
import com.here.components.imagestore.ImageStore;
import com.here.components.network.OkHttpHelper;
import com.here.components.transit.OnlineTransitLogoProvider;
import com.here.components.transit.TransitDataProvider;
import com.here.components.utils.CacheController;
import com.here.components.utils.FileUtils;
import com.here.utils.Preconditions;
import com.here.components.utils.ThemeUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoadTransitLogosTask extends HereAsyncTask<Void, Void, List<String>> {
    /**
     * Only one size exists, so every density maps to SMALL and the densityDpi argument is ignored.
     */
    private enum ImageSize {
        SMALL;

        public final String getPropertyName() {
            // Locale.US keeps the lowercased property name independent of the device language, so
            // SMALL yields "small".
            return name().toLowerCase(Locale.US);
        }

        public static ImageSize imageSizeForDensity(int densityDPI) {
            return SMALL;
        }
    }

    /**
     * Resource ids shown by loadDefault in this order, replaced only when a logo list is returned.
     */
    static final int[] DEFAULT_TRANSIT_LOGOS = {
            R.drawable.transit_logo_1,
            R.drawable.transit_logo_2,
            R.drawable.transit_logo_3,
            R.drawable.transit_logo_4,
            R.drawable.transit_logo_5,
            R.drawable.transit_logo_6,
            R.drawable.carsharing_logo_car2go
    };

    // 24 hours in seconds
    private int m_stalenessInSec = 24 * 60 * 60;
    private final Context m_context;
    private final OnlineTransitLogoProvider m_transitLogoProvider;
    private final int m_marginHorizontal;
    private final int m_marginVertical;
    private LinearLayout m_container;
    /**
     * Set whenever getCached returned a stream, even if its JSON then fails to parse;
     * m_defaultValuesLoaded is set by loadDefault.
     */
    boolean m_cachedValuesLoaded = false;
    boolean m_defaultValuesLoaded = false;

    public LoadTransitLogosTask(LinearLayout container) {
        super(LoadTransitLogosTask.class.getSimpleName());
        m_transitLogoProvider = new TransitDataProvider();
        m_container = container;
        m_context = m_container.getContext().getApplicationContext();
        m_marginHorizontal = ThemeUtils.getDimensionPixelSize(m_context, R.attr.contentMarginLargeHorizontal);
        m_marginVertical = ThemeUtils.getDimensionPixelSize(m_context, R.attr.contentMarginLargeVertical);
    }

    /**
     * Only the network path in executeInBackground reads this, so it must be set before the task
     * runs to have any effect.
     */
    public void setStaleness(int stalenessInSec) {
        m_stalenessInSec = stalenessInSec;
    }

    /**
     * createAndAddItem reads the field at each call, so image callbacks arriving later add to the
     * newest container.
     */
    public void setContainer(LinearLayout container) {
        m_container = container;
    }

    protected URL getTransitLogosUri() throws MalformedURLException {
        ImageSize imageSize = ImageSize.imageSizeForDensity(m_context.getResources().getDisplayMetrics().densityDpi);
        return new URL(m_transitLogoProvider.getTransitPartnerLogosUri(m_context, imageSize.getPropertyName()).toString());
    }

    @Override
    protected void onPreExecute() {
        // Defaults are placed before any fetch, so the container shows logos while the list loads
        // and keeps them if the fetch fails.
        loadDefault();
    }

    @Override
    public List<String> executeInBackground(Void... voids) {
        InputStream inputstream = null;

        // try to load from cache first
        try {
            // A cache-only request; a miss or error yields null and falls through to the network
            // request below.
            inputstream = getCached(getTransitLogosUri());
        } catch (MalformedURLException e) {
            Log.w(NoticesActivity.TAG, "Could not fetch Transit Provider Info. " + e.getLocalizedMessage(), e);
        }
        if (inputstream != null) {
            m_cachedValuesLoaded = true;
            final List<String> results = loadFromJson(inputstream);
            // A cached body that cannot be parsed also falls through to the network request
            // instead of returning null.
            if (results != null) {
                return results;
            }
        }

        OkHttpClient httpClient = OkHttpHelper.getDefaultClient();

        // use the cache when offline
        httpClient = CacheController.enableCacheWhenOfflineMode(httpClient);

        // accept stale cached responses within the staleness limit when online
        httpClient = CacheController.enableAcceptingStaleResponsesWhenOnlineMode(httpClient, m_stalenessInSec);

        Response connection = null;
        try {
            final URL url = getTransitLogosUri();
            final Request.Builder requestBuider = new Request.Builder()
                    .url(url)
                    .get();
            final Request request = requestBuider.build();
            connection = httpClient.newCall(request).execute();

            // loadFromJson closes this stream; the finally block closes the response and guards
            // the stream again.
            inputstream = connection.body().byteStream();

            return loadFromJson(inputstream);
        } catch (MalformedURLException e) {
            Log.w(NoticesActivity.TAG, "Could not fetch Transit Provider Info. " + e.getLocalizedMessage(), e);
            // A null result makes doPostExecute skip fillContainer, so the default logos remain.
            return null;
        } catch (IOException e) {
            Log.w(NoticesActivity.TAG, "Could not fetch Transit Provider Info, cached one is used:" + e.getLocalizedMessage(), e);
            return null;
        } finally {
            if (connection != null) {
                connection.close();
            }
            FileUtils.safeCloseIfOpen(inputstream, NoticesActivity.TAG, "InputStream");
        }
    }

    /**
     * Loads the urls of the images from the json stream.
     *
     * @param inputstream stream that stores the json
     */
    protected List<String> loadFromJson(InputStream inputstream) {
        try {
            final JSONObject data = new JSONObject(readFully(inputstream));
            // Expected shape: Res.Logos.Link is an array of objects, each holding a URL under
            // "@href". Any missing key throws JSONException and the whole list is dropped.
            JSONArray linksArray = data.getJSONObject("Res").getJSONObject("Logos").getJSONArray("Link");

            int numImages = linksArray.length();
            List<String> result = new ArrayList<>(numImages);
            for (int i = 0; i < numImages; ++i) {
                JSONObject linkObject = linksArray.getJSONObject(i);
                result.add(linkObject.getString("@href"));
            }

            return result;
        } catch (IOException ex) {
            Log.w(NoticesActivity.TAG, ex);
        } catch (JSONException ex) {
            Log.w(NoticesActivity.TAG, ex);
        } finally {
            // The stream is closed on success and failure alike, so callers must not read it
            // again.
            FileUtils.safeCloseIfOpen(inputstream);
        }

        return null;
    }

    private static String readFully(InputStream inputstream) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        // Copies chunks of up to 1024 bytes until read returns -1, so a 2500-byte body takes at
        // least three reads. The whole buffer is decoded once as UTF-8, so multi-byte characters
        // split across chunks stay intact.
        for (; ; ) {
            int len = inputstream.read(buf);
            if (len == -1) {
                break;
            }
            bos.write(buf, 0, len);
        }
        return bos.toString("UTF-8");
    }

    @Override
    public void doPostExecute(AsyncTaskResult<List<String>> result) {
        // Null means the cache and network paths both failed or parsed nothing, so the defaults
        // are kept.
        if (result.result != null) {
            fillContainer(result.result);
        }
    }

    protected void loadDefault() {
        m_defaultValuesLoaded = true;

        // Clearing first keeps a second run from stacking another copy of the defaults.
        m_container.removeAllViews();
        for (int res : DEFAULT_TRANSIT_LOGOS) {
            final Drawable drawable = ContextCompat.getDrawable(m_context, res);
            createAndAddItem(drawable);
        }
    }

    /**
     * Downloads and adds the specified images to the container.
     *
     * @param imageUris urls of the images
     */
    void fillContainer(List<String> imageUris) {
        // Defaults are removed before any download finishes, so if every URL is malformed or every
        // load reports null, the container ends up empty.
        m_container.removeAllViews();
        for (String uri : imageUris) {
            try {
                downloadImage(new URL(uri));
            } catch (MalformedURLException ex) {
                Log.w(NoticesActivity.TAG, "Could not load image.", ex);
            }
        }
    }

    void downloadImage(URL url) {
        final ImageStore imageStore = DataStoreProvider.getStore(ImageStore.STORE);
        // Images are added from the listener, not from fillContainer, so the container fills as
        // loads report back; a null bitmap adds nothing.
        Preconditions.checkNotNull(imageStore).loadImage(url, new ImageStore.Listener() {
            @Override
            public void onImageLoaded(BitmapDrawable bmd) {
                if (bmd != null) {
                    createAndAddItem(bmd);
                }
            }
        });
    }

    private ImageView createAndAddItem(Drawable d) {
        final ImageView imageView = new ImageView(m_context);
        imageView.setImageDrawable(d);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The same horizontal and vertical theme margins apply to every logo, default or
        // downloaded.
        params.setMargins(m_marginHorizontal, m_marginVertical, m_marginHorizontal, m_marginVertical);
        m_container.addView(imageView, params);

        return imageView;
    }

    /**
     * fetch the logo list from cache
     *
     * @param url url of the logo list to fetch
     * @return InputStream to read from
     */
    InputStream getCached(URL url) {
        InputStream inputstream = null;

        OkHttpClient httpClient = CacheController.enableCache(OkHttpHelper.getDefaultClient());

        final Request.Builder requestBuider = new Request.Builder()
                .url(url)
                .get();
        Request request = requestBuider.build();
        // Only the cache-enabled client is used here. A FileNotFoundException means nothing was
        // stored and is not logged, other IO errors are logged, and both return null.
        try {
            Response connection = httpClient.newCall(request).execute();
            inputstream = connection.body().byteStream();
        } catch (FileNotFoundException ignored) {
            // File not cached earlier
        } catch (IOException e) {
            Log.w(NoticesActivity.TAG, e);
        }

        return inputstream;
    }
}
