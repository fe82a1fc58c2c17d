package com.here.components.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.common.Image;
import com.here.android.mpa.search.IconStore;
import com.here.components.core.DataStoreProvider;
import com.here.components.imagestore.ImageStore;
import com.here.utils.CategoryIconUtil;
import com.here.utils.Preconditions;

import com.google.common.base.Optional;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

/**
 * This class is responsible for all operations
 * regarding place icons and badges.
 *
 * @see MapMarkerRenderer for handling creation of HERE markers
 */
@SuppressWarnings("PMD.TooManyMethods")
public class PlaceIconStorage {

    /**
     * Sizes are in dp. pxToDp multiplies them by display density, e.g. LIST_SIZE 20 at density 2.0
     * gives 40 px.
     */
    public static final int LIST_SIZE = 20;
    public static final int LIST_INCAR_SIZE = 24;
    public static final int MAP_SIZE = 25;
    public static final int MAP_PIN_SIZE = 16;
    public static final int MAP_BADGE_SIZE = 30;

    /**
     * The ID of the default icon.
     */
    public static final String DEFAULT_ICON_ID = "DEFAULT_ICON";
    public static final String LOG_TAG = PlaceIconStorage.class.getSimpleName();
    @NonNull
    public static final HashMap<Key, Bitmap> CACHE = new HashMap<>();
    @NonNull
    public final Context m_context;
    @NonNull
    public final MapMarkerRenderer m_renderer;
    @NonNull
    public final ImageStore m_imageStore;
    public final float m_pixelDensity;

    /**
     * Constructor for PlaceIconStorage
     *
     * @param context
     *     Application's context
     */
    public PlaceIconStorage(@NonNull Context context) {
        this(context, MapMarkerRenderer.getInstance(context.getResources()),
                Preconditions.checkNotNull(DataStoreProvider.getStore(ImageStore.STORE)));
    }

    @VisibleForTesting
    public PlaceIconStorage(
            @NonNull Context context,
            @NonNull MapMarkerRenderer renderer,
            @NonNull ImageStore imageStore) {
        m_context = context;
        m_pixelDensity = context.getResources().getDisplayMetrics().density;
        m_renderer = renderer;
        m_imageStore = imageStore;
    }

    /**
     * Asynchronously get the bitmap from the given uri with the given transformer.
     *
     * @param uri to load image
     * @param transformer for the bitmap
     * @param listener (may be called in any thread)
     * @return a request object that allows cancellation
     */
    @Nullable
    public BitmapRequest getBitmap(
            @NonNull String uri,
            @NonNull BitmapTransformer transformer,
            @NonNull BitmapListener listener) {
        // The key comes from the transformer, so the same uri used with different transformers is
        // cached separately. A cache hit calls the listener synchronously on the calling thread
        // and returns null, so callers must accept a null request.
        Key key = transformer.getKey(uri);
        synchronized (CACHE) {
            Bitmap cached = CACHE.get(key);
            if (cached != null) {
                HereLog.d(LOG_TAG, "cache hit:" + uri);
                listener.onCompleted(cached);
                return null;
            }
        }
        HereLog.d(LOG_TAG, "cache miss:" + uri);
        try {
            URL url = new URL(uri);
            ImageStore.LoadImageRequest imageRequest =
                    m_imageStore.loadImage(url, drawable -> {
                        Bitmap result = transformer.transform(drawable != null ? drawable.getBitmap() : null);
                        synchronized (CACHE) {
                            // When two loads for the same key finish, the first stored bitmap
                            // stays. A null result is stored too, but later lookups treat it as a
                            // miss and load again.
                            if (CACHE.get(key) == null) {
                                CACHE.put(key, result);
                            }
                        }
                        listener.onCompleted(result);
                    });
            // Cancelling stops only the image load. A cache hit or a malformed uri yields no
            // request at all.
            return () -> imageRequest.cancel();
        } catch (MalformedURLException ex) {
            // unexpected exception
            listener.onCompleted(null);
            return null;
        }
    }

    /**
     * Get the bitmap with preset type for list, map, with a pushpin color.
     *
     * @param iconResourceId int resource id to get an icon from
     * @param usage Usage of the bitmap
     * @param colorResId color resource of pushpin
     * @return returned bitmap
     */
    @Nullable
    public Bitmap getBitmap(@DrawableRes int iconResourceId, @NonNull Usage usage, @ColorRes int colorResId) {
        // The color resource is resolved here, so an unknown resource id throws
        // Resources.NotFoundException.
        return getBitmap(iconResourceId, usage,
                Optional.of(Integer.valueOf(m_context.getResources().getColor(colorResId))), false);
    }

    /**
     * Get the bitmap with the badge type for list, map.
     *
     * @param uri an icon
     * @param usage Usage of the bitmap
     * @param isFavorite whether the badge is tinted as favorite
     * @return returned bitmap
     */
    @NonNull
    public Bitmap getBitmap(@Nullable String uri, @NonNull Usage usage, boolean isFavorite) {
        return getBitmap(uri, usage, Optional.<Integer>absent(), isFavorite);
    }

    /**
     * Get the bitmap with the roundel marker type for list, map.
     *
     * @param uri an icon
     * @param usage Usage of the bitmap
     * @param color of pushpin
     * @return returned bitmap
     */
    @NonNull
    public Bitmap getBitmap(@Nullable String uri, @NonNull Usage usage, @NonNull Optional<Integer> color) {
        return getBitmap(uri, usage, color, false);
    }

    @NonNull
    private Bitmap getBitmap(@Nullable String uri, @NonNull Usage usage,
            @NonNull Optional<Integer> color, boolean isFavorite) {
        // The whole lookup and build runs under the lock, so a key is never built twice. Other
        // callers wait while icons are loaded.
        synchronized (CACHE) {
            String fixedUri = uri;
            // A null or empty uri maps to the default icon url, so it shares a cache entry with an
            // explicit request for that url.
            if (TextUtils.isEmpty(fixedUri)) {
                fixedUri = CategoryIconUtil.getDefaultIconUrl().toString();
            }
            Key key = new Key(fixedUri, usage, color, isFavorite);
            Bitmap bitmap = CACHE.get(key);
            if (bitmap != null) {
                return bitmap;
            }
            bitmap = getBadgeBitmap(fixedUri, usage, isFavorite);
            // Falls back to a plain white circle, so this overload never returns null.
            if (bitmap == null) {
                bitmap = createCircleBadgeBitmap(usage);
            }
            bitmap = getMapBitmap(bitmap, usage, color, isFavorite);
            CACHE.put(key, bitmap);
            return bitmap;
        }
    }

    @NonNull
    private Bitmap createCircleBadgeBitmap(@NonNull Usage usage) {
        // White circle used when no icon image could be loaded
        final int size = pxToDp(usage.getSize());
        final float radius = size / 2f;
        final Bitmap defaultBmp = Bitmap.createBitmap(size, size, Config.ARGB_8888);
        final Canvas defaultCanvas = new Canvas(defaultBmp);
        final Paint defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        defaultPaint.setColor(Color.WHITE);
        defaultCanvas.drawCircle(radius, radius, 0.25f * size, defaultPaint);
        return defaultBmp;
    }

    /**
     * Get the bitmap with preset type for list, map.
     *
     * @param uri an icon
     * @param usage Usage of the bitmap
     * @param color of pushpin
     * @param isFavorite whether the badge is tinted as favorite
     * @return returned bitmap
     */
    @Nullable
    public Bitmap getBitmap(@DrawableRes int uri, @NonNull Usage usage, @NonNull Optional<Integer> color,
            boolean isFavorite) {
        synchronized (CACHE) {
            Key key = new Key(String.valueOf(uri), usage, color, isFavorite);
            Bitmap bitmap = CACHE.get(key);
            if (bitmap != null) {
                return bitmap;
            }
            bitmap = getBadgeBitmap(uri, usage, isFavorite);
            // Returns without caching, so a later call tries again.
            if (bitmap == null) {
                return null;
            }
            bitmap = getMapBitmap(bitmap, usage, color, isFavorite);
            CACHE.put(key, bitmap);
            return bitmap;
        }
    }

    /**
     * Resets cache
     */
    public static void reset() {
        synchronized (CACHE) {
            // Later requests rebuild every bitmap. Bitmaps already handed out are not recycled.
            CACHE.clear();
        }
    }

    /**
     * Create a bitmap transformer.
     *
     * @param usage          usage
     * @param size           custom size
     * @param pushpinBgColor color of background pushpin pin
     * @return bitmap transformer
     */
    @NonNull
    public BitmapTransformer createTransformer(@NonNull Usage usage, int size,
            @NonNull Optional<Integer> pushpinBgColor) {
        return new BitmapTransformer() {
            @NonNull
            public Key getKey(@NonNull String uri) {
                return new Key(uri + "\n" + size, usage, pushpinBgColor, false);
            }

            @Nullable
            public Bitmap transform(@Nullable Bitmap original) {
                // ORIGINAL skips scaling and pins, and passes a null original through unchanged.
                if (usage == Usage.ORIGINAL) {
                    return original;
                }

                if (original == null) {
                    // A failed load gets the cached default badge for this usage.
                    return getDefaultBitmap(usage, false);
                }

                // size is in dp like the Usage sizes, e.g. 32 at density 1.5 gives 48 px.
                Bitmap bitmap = getBadgeBitmap(original, pxToDp(size), usage, false);
                return getMapBitmap(bitmap, usage, pushpinBgColor, false);
            }
        };
    }

    @Nullable
    private Bitmap getLocalBitmap(@NonNull String uri) {
        // Treats the uri as a file path. decodeFile returns null when the file cannot be decoded.
        final File localIcon = new File(uri);
        if (localIcon.exists()) {
            return BitmapFactory.decodeFile(uri);
        }

        return null;
    }

    /**
     * Get a badge bitmap with default usage and preset.
     *
     * @param isFavorite whether the badge is tinted as favorite
     * @return returned bitmap
     */
    @NonNull
    public Bitmap getDefaultBitmap(@NonNull Usage usage, boolean isFavorite) {
        return getBitmap(null, usage, isFavorite);
    }

    /**
     * Get the bitmap with preset type for list, map.
     *
     * @param uri an icon
     * @param usage Usage of the bitmap
     * @param isFavorite whether the badge is tinted as favorite
     * @return returned bitmap
     */
    @Nullable
    public Bitmap getBitmap(@DrawableRes int uri, @NonNull Usage usage, boolean isFavorite) {
        return getBitmap(uri, usage, Optional.<Integer>absent(), isFavorite);
    }

    /**
     * Get the bitmap with the badge type for list, map.
     *
     * @param originalUrl to get an icon from
     * @param usage Usage of the bitmap
     * @param isFavorite whether the badge is tinted as favorite
     * @return returned bitmap, null if failed to fetch an image.
     */
    @Nullable
    public Bitmap getBadgeBitmap(@NonNull String originalUrl, @NonNull Usage usage, boolean isFavorite) {
        // Requested at the pixel size, e.g. MAP 25 dp at density 3.0 is 75 px.
        final int iconSizePx = pxToDp(usage.getSize());
        byte[] imageBuffer = IconStore.getIcon(originalUrl, IconStore.IconType.BMP32, iconSizePx);

        if (imageBuffer == null || imageBuffer.length == 0) {
            // A local file is returned as decoded: not scaled to the usage size and not tinted.
            Bitmap localBitmap = getLocalBitmap(originalUrl);
            if (localBitmap != null) {
                // originalUrl is a local path
                return localBitmap;
            }

            // Fall back to the default category icon.
            String defaultIconUrl = CategoryIconUtil.getDefaultIconUrl().toString();
            imageBuffer = IconStore.getIcon(defaultIconUrl, IconStore.IconType.BMP32, iconSizePx);
        }

        // Returning null here lets the String caller fall back to a white circle.
        if (imageBuffer == null || imageBuffer.length == 0) {
            // No icon data available.
            return null;
        }

        final Image iconImage = new Image();
        iconImage.setImageData(imageBuffer);

        final Bitmap iconBitmap = iconImage.getBitmap();

        // Throws if the image data does not yield a bitmap.
        return getColoredBadge(Preconditions.checkNotNull(iconBitmap,
                "getBadgeBitmap(): Image does not have valid bitmap"), iconSizePx, usage, isFavorite);
    }

    /**
     * Get the bitmap with preset type for list, map, etc.
     *
     * @param iconResourceId int resource id to get an icon from
     * @param usage Usage of the bitmap
     * @param isFavorite whether the badge is tinted as favorite
     * @return returned bitmap
     */
    @Nullable
    private Bitmap getBadgeBitmap(@DrawableRes int iconResourceId, @NonNull Usage usage, boolean isFavorite) {
        // The drawable must be a BitmapDrawable; the cast throws for any other drawable type.
        final BitmapDrawable vectorDrawable =
                (BitmapDrawable) m_context.getDrawable(iconResourceId);

        if (vectorDrawable == null) {
            return null;
        }

        // ORIGINAL returns the drawable's bitmap unscaled and untinted.
        if (usage == Usage.ORIGINAL) {
            return vectorDrawable.getBitmap();
        }

        int size = usage.getSize();
        if (size == 0) {
            size = vectorDrawable.getBitmap().getWidth();
        }

        return getBadgeBitmap(vectorDrawable.getBitmap(), pxToDp(size), usage, isFavorite);
    }

    @NonNull
    private Bitmap getBadgeBitmap(@NonNull Bitmap original, int size, @NonNull Usage usage, boolean isFavorite) {
        Bitmap scaledBitmap = Preconditions.checkNotNull(
                Bitmap.createScaledBitmap(original, size, size, true),
                "getBadgeBitmap(): scaledBitmap is null. iconSize=%s, isFavorite=%s, usage=%s",
                size, isFavorite, usage);
        return getColoredBadge(scaledBitmap, size, usage, isFavorite);
    }

    @NonNull
    private Bitmap getColoredBadge(@NonNull Bitmap bitmap, int size, Usage usage, boolean isFavorite) {
        // The source is drawn at 0,0 without scaling, so it should already be size x size.
        // Anything beyond that is cut off at the right and bottom.
        Bitmap badgeBitmap = Bitmap.createBitmap(size, size, Config.ARGB_8888);
        Canvas canvas = new Canvas(badgeBitmap);
        canvas.drawBitmap(bitmap, 0f, 0f, getPaintForUsage(usage, isFavorite));

        return Preconditions.checkNotNull(badgeBitmap,
                "getColoredBadge(): badgeBitmap is null. iconSize=%s, isFavorite=%s, usage=%s",
                size, isFavorite, usage);
    }

    @NonNull
    private Bitmap getMapBitmap(@NonNull Bitmap original, @NonNull Usage usage,
            @NonNull Optional<Integer> pushpinBgColor, boolean isFavorite) {
        // Only MAP_PIN, MAP and the DTI pins are wrapped in a pin; other usages return the badge as
        // it is.
        switch (usage) {
            case MAP_PIN:
            case DTI_PIN_UNSELECTED:
            case DTI_PIN_UNSELECTED_USER:
                // When pushpinBgColor.isPresent() is true, the pin takes the get() color. Otherwise the
                // renderer chooses by the favorite flag.
                return pushpinBgColor.isPresent()
                        ? m_renderer.createMapPinSmall(original, pushpinBgColor.get().intValue())
                        : m_renderer.createMapPinSmall(original, isFavorite);
            case MAP:
            case DTI_PIN_SELECTED:
            case DTI_PIN_SELECTED_USER:
                return pushpinBgColor.isPresent()
                        ? m_renderer.createMapPinLarge(original, pushpinBgColor.get().intValue())
                        : m_renderer.createMapPinLarge(original, isFavorite);
            default:
                return original;
        }
    }

    @Nullable
    private Paint getPaintForUsage(Usage usage, boolean isFavorite) {
        // LIST badges and non-favorites are drawn untinted, because a null paint draws the bitmap
        // as it is.
        if (!isFavorite || usage == Usage.LIST) {
            return null;
        }

        final Paint paint = new Paint();
        // SRC_ATOP keeps the icon's alpha and replaces its color, so favorite badges become a
        // black silhouette.
        final PorterDuffColorFilter filter = new PorterDuffColorFilter(Color.BLACK, Mode.SRC_ATOP);
        paint.setColorFilter(filter);

        return paint;
    }

    private int pxToDp(int px) {
        // The result is truncated toward zero, e.g. 25 * 1.5 = 37.5 gives 37.
        return (int) (px * m_pixelDensity);
    }

    /**
     * Enum for storing badge boundaries.
     */
    public enum Usage {
        LIST("list", LIST_SIZE),
        LIST_INCAR("list_incar", LIST_INCAR_SIZE),
        MAP("map", MAP_SIZE),
        MAP_BADGE("map_badge", MAP_BADGE_SIZE),
        MAP_PIN("map_pin", MAP_PIN_SIZE),
        /**
         * DTI event pins: an unselected one is drawn like MAP_PIN, a selected one like MAP; the
         * user's own reports have usages of their own.
         */
        DTI_PIN_UNSELECTED("dti_pin_unselected", MAP_PIN_SIZE),
        DTI_PIN_SELECTED("dti_pin_selected", MAP_SIZE),
        DTI_PIN_UNSELECTED_USER("dti_pin_unselected_user", MAP_PIN_SIZE),
        DTI_PIN_SELECTED_USER("dti_pin_selected_user", MAP_SIZE),
        /**
         * Size 0 means no fixed size; callers handle ORIGINAL before scaling.
         */
        ORIGINAL("original", 0);

        @NonNull
        public final String m_key;
        public final int m_size;

        Usage(@NonNull String key, int size) {
            m_key = key;
            m_size = size;
        }

        @NonNull
        public String getKey() {
            return m_key;
        }

        public int getSize() {
            return m_size;
        }
    }

    /**
     * Cache key for CACHE. Two keys match only when uri, usage, favorite flag and color all match.
     */
    public static class Key {

        @NonNull
        public final String m_uri;
        @NonNull
        public final Usage m_usage;
        @NonNull
        public final Optional<Integer> m_color;
        public final boolean m_isFavorite;

        public Key(@NonNull String uri, @NonNull Usage usage,
                @NonNull Optional<Integer> color, boolean isFavorite) {
            m_uri = uri;
            m_usage = usage;
            m_color = color;
            m_isFavorite = isFavorite;
        }

        @Override
        public boolean equals(Object obj) {
            // instanceof is already false for null.
            if (obj == null || !(obj instanceof Key)) {
                return false;
            }

            Key key = (Key) obj;
            return key.m_uri.equals(m_uri)
                    && key.m_usage == m_usage
                    && key.m_isFavorite == m_isFavorite
                    && key.m_color.equals(m_color);
        }

        @Override
        public int hashCode() {
            // Sums the fields compared in equals. The color contributes only when m_color.isPresent() is
            // true.
            return m_uri.hashCode()
                    + m_usage.hashCode()
                    + (m_isFavorite ? 1 : 0)
                    + (m_color.isPresent() ? m_color.get().intValue() : 0);
        }
    }

    /**
     * Listener for bitmap.
     */
    public interface BitmapListener {
        /**
         * Completed get request.
         *
         * @param bitmap result bitmap
         */
        void onCompleted(@Nullable Bitmap bitmap);
    }

    /**
     * Request for bitmap.
     */
    public interface BitmapRequest {
        /**
         * Cancel current request.
         */
        void cancel();
    }

    /**
     * Transformer for bitmap.
     */
    public interface BitmapTransformer {
        /**
         * Get an cache key for transformer.
         *
         * @param uri for image to transform
         * @return key for transform
         */
        @NonNull
        Key getKey(@NonNull String uri);

        /**
         * Transform given bitmap to specific format.
         *
         * @param original src image, can be null
         * @return transformed bitmap
         */
        @Nullable
        Bitmap transform(@Nullable Bitmap original);
    }
}
