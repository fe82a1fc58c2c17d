/*
 * Resolves the icon, display name, brand color and companion-app details to show for a transit
 * operator on a given transit type. A static table keyed by operator code plus transit type holds
 * branded entries. The constructor looks that pair up once; on a miss it builds generic data from
 * the transit type's own drawable and color and the operator's name. Icon and name are each stored
 * as a Union of a string or a resource id, and each getter resolves whichever side is set. All
 * instance fields are final, so the resolved data is fixed for the object's lifetime.
 */
package com.here.components.routing;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.here.components.transit.TransitOperator;
import com.here.components.transit.TransitType;
import com.here.components.utils.PlaceIconStorage;
import com.here.components.utils.Strings;
import com.here.components.utils.Union;
import com.here.maps.components.R;
import com.here.utils.Preconditions;

import java.util.HashMap;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Callers can use hasBrandedAssets to tell a table hit from the generic fallback; every other
 * getter reads the single AssetData chosen at construction.
 */
public class TransitOperatorAssetProvider {

    /**
     * Kept so getIcon(Context) can fall back to the type's drawable when the stored icon is a
     * string rather than a resource id.
     */
    @NonNull
    public final TransitType m_transitType;
    /**
     * True only when both the operator code and the transit type match a table key; codes compare
     * with String equals, so matching is case-sensitive.
     */
    public final boolean m_hasBrandedAssets;
    @NonNull
    public final AssetData m_assetData;

    /**
     * Filled once by the static initializer below. The same operator code registered under one
     * transit type will not match a request for another type.
     */
    @NonNull
    public static final HashMap<AssetKey, AssetData> OPERATOR_ASSETS = new HashMap<>();

    static {
        //Car-Share brands
        OPERATOR_ASSETS.put(
                new AssetKey("car2go", TransitType.CAR_SHARE),
                AssetData
                        .getBuilder()
                        .withIcon(R.drawable.icon_car_share_car2go)
                        .withName(R.string.rp_car2go_reserve_action)
                        .withColor(0xFF00AAEF)
                        .withAppPackageName("com.car2go")
                        .withAppInstallLink("")
                        .build()
        );
        //Taxi brands
        OPERATOR_ASSETS.put(
                new AssetKey("lyft", TransitType.TAXI),
                AssetData
                        .getBuilder()
                        .withIcon(R.drawable.icon_taxi_lyft)
                        .withName(R.string.rp_lyft_reserve_action)
                        .withColor(0xFFFF00BF)
                        .withAppPackageName("me.lyft.android")
                        .withAppInstallLink("")
                        .build()
        );
        // Colors are ARGB literals with the alpha byte set to 0xFF, so each brand color draws
        // fully opaque.
        OPERATOR_ASSETS.put(
                new AssetKey("gett", TransitType.TAXI),
                AssetData
                        .getBuilder()
                        .withIcon(R.drawable.icon_taxi_gett)
                        .withName(R.string.rp_gett_reserve_action)
                        .withColor(0xFFFECC00)
                        .withAppPackageName("com.gettaxi.android")
                        .withAppInstallLink("http://r.gett.com/here")
                        .build()
        );
        OPERATOR_ASSETS.put(
                new AssetKey("cabify", TransitType.TAXI),
                AssetData
                        .getBuilder()
                        .withIcon(R.drawable.icon_taxi_cabify)
                        .withName(R.string.rp_cabify_reserve_action)
                        .withColor(0xFF6F36FF)
                        .withAppPackageName("com.cabify.rider")
                        .withAppInstallLink("https://play.google.com/store/apps/details?id=com.cabify.ride")
                        .build()
        );
        OPERATOR_ASSETS.put(
                new AssetKey("zipcar", TransitType.CAR_SHARE),
                AssetData
                        .getBuilder()
                        .withIcon(R.drawable.icon_car_share_zipcar)
                        .withName(R.string.rp_zipcar_reserve_action)
                        .withColor(0xFF4FA600)
                        .withAppPackageName("")
                        .withAppInstallLink("http://www.zipcar.com")
                        .build()
        );
        // A later put with an equal key replaces the earlier entry, so each operator and type pair
        // keeps only its last registration.
        OPERATOR_ASSETS.put(
                new AssetKey("avancar", TransitType.CAR_SHARE),
                AssetData
                        .getBuilder()
                        .withIcon(R.drawable.icon_car_share_avancar)
                        .withName(R.string.rp_avancar_reserve_action)
                        .withColor(0xFF4FA600)
                        .withAppPackageName("")
                        .withAppInstallLink("http://www.avancar.es/how")
                        .build()
        );
    }

    /**
     * Example: an operator whose code matches a TAXI entry, constructed with TAXI, gets that
     * entry's branded data; the same operator constructed with CAR_SHARE falls back to generic
     * data.
     */
    public TransitOperatorAssetProvider(@Nullable TransitOperator operator,
                                        @NonNull TransitType transitType) {
        m_transitType = transitType;
        // A null operator and an operator with a null code yield the same id, so both resolve to
        // the same key.
        AssetKey key = new AssetKey(getOperatorId(operator), transitType);
        // Lookup depends on AssetKey comparing code and type by value; a new key equal to a table
        // key finds its entry.
        m_hasBrandedAssets = OPERATOR_ASSETS.containsKey(key);
        if (m_hasBrandedAssets) {
            m_assetData = OPERATOR_ASSETS.get(key);
        } else {
            // The fallback puts the type's resource id on the icon's right side and the operator's
            // text on the name's left side, and leaves both app fields null, so the app getters
            // return null for unbranded operators.
            m_assetData =
                    new AssetData(
                            Union.right(transitType.getDrawableResourceId()),
                            Union.left(getOperatorName(operator)),
                            transitType.getColor(),
                            null,
                            null);
        }
    }

    /**
     * Normalizes both a missing operator and a missing code to a non-null string, so keys built in
     * the constructor never carry a null id.
     */
    @NonNull
    public static String getOperatorId(@Nullable TransitOperator operator) {
        return operator != null
                ? Strings.nullToEmpty(operator.getCode())
                : "";
    }

    /**
     * Used as the literal display name in the fallback data, so it must be non-null even when the
     * operator is absent.
     */
    @NonNull
    public static String getOperatorName(@Nullable TransitOperator operator) {
        return operator != null
                ? Strings.nullToEmpty(operator.getName())
                : "";
    }

    /**
     * Null when the constructor took the fallback path.
     */
    @Nullable
    public String getAppInstallLink() {
        return m_assetData.appInstallLink;
    }

    @Nullable
    public String getAppPackageName() {
        return m_assetData.appPackageName;
    }

    @ColorInt
    public int getColor() {
        return m_assetData.color;
    }

    /**
     * Only a string (URI) icon produces a request object. For a resource id the bitmap is loaded
     * synchronously, handed to the listener at once, and null is returned, so a null result here
     * does not mean the load failed.
     */
    @Nullable
    public PlaceIconStorage.BitmapRequest getIcon(
            @NonNull final PlaceIconStorage iconStorage,
            @NonNull final PlaceIconStorage.Usage usage,
            @NonNull final PlaceIconStorage.BitmapListener listener) {
        // The same color, brand or transit-type, is applied in both branches.
        final Optional<Integer> color = Optional.of(getColor());
        return m_assetData.icon.match(new Function<String, PlaceIconStorage.BitmapRequest>() {
                                          @Override
                                          @Nullable
                                          public PlaceIconStorage.BitmapRequest apply(String uri) {
                                              // The transformer is sized from the usage, so one
                                              // URI can be rendered at different sizes for
                                              // different usages.
                                              PlaceIconStorage.BitmapTransformer transformer = iconStorage.createTransformer(usage, usage.getSize(), color);
                                              return iconStorage.getBitmap(
                                                      Preconditions.checkNotNull(uri),
                                                      transformer, listener);
                                          }
                                      },
                new Function<Integer, PlaceIconStorage.BitmapRequest>() {
                    @Override
                    @Nullable
                    public PlaceIconStorage.BitmapRequest apply(Integer resourceId) {
                        Bitmap image =
                                iconStorage.getBitmap(
                                        Preconditions.checkNotNull(resourceId),
                                        usage, color, false);
                        // The listener fires on the calling thread before this method returns.
                        listener.onCompleted(image);
                        return null;
                    }
                }
        );
    }

    /**
     * The left side is a literal name returned as is; the right side is a string resource resolved
     * through the given Resources, so the text follows that Resources' configuration.
     */
    @NonNull
    public String getName(@NonNull final Resources resources) {
        return m_assetData.name.match(
                new Function<String, String>() {
                    @Override
                    @NonNull
                    public String apply(String name) {
                        return Preconditions.checkNotNull(name);
                    }
                },
                new Function<Integer, String>() {
                    @Override
                    @NonNull
                    public String apply(Integer resourceId) {
                        return Preconditions.checkNotNull(
                                resources.getString(Preconditions.checkNotNull(resourceId)));
                    }
                }
        );
    }

    public boolean hasBrandedAssets() {
        return m_hasBrandedAssets;
    }

    /**
     * A string icon is ignored here and the transit type's drawable is used instead; a resource id
     * passes through identity unchanged.
     */
    @NonNull
    public Drawable getIcon(@NonNull Context context) {
        return ContextCompat.getDrawable(context, m_assetData.icon.match(
                r -> m_transitType.getDrawableResourceId()
                , TransitOperatorAssetProvider::identity));
    }

    // Passes a drawable resource id through unchanged.
    public static Integer identity(Integer result) {
        return result;
    }

    /**
     * Immutable record of the resolved assets; the constructor is private, so instances come only
     * from the builder or the fallback path.
     */
    public static final class AssetData {

        @NonNull
        public final Union<String, Integer> icon;

        @NonNull
        public final Union<String, Integer> name;

        @ColorInt
        public final int color;

        @Nullable
        public final String appPackageName;

        @Nullable
        public final String appInstallLink;

        private AssetData(@NonNull Union<String, Integer> icon,
                          @NonNull Union<String, Integer> name,
                          @ColorInt int color,
                          @Nullable String appPackageName,
                          @Nullable String appInstallLink) {
            this.icon = icon;
            this.name = name;
            this.color = color;
            this.appPackageName = appPackageName;
            this.appInstallLink = appInstallLink;
        }

        /**
         * Both withIcon and withName store a resource id on the right side, so every table entry
         * built this way has resource-id icons and names.
         */
        public static final class Builder {

            public Union<String, Integer> m_icon;
            public Union<String, Integer> m_name;
            public int m_color;
            public String m_appPackageName;
            public String m_appInstallLink;

            private Builder() { }

            /**
             * Throws if withIcon or withName was never called. The color defaults to 0 (fully
             * transparent) and the app fields default to null when their setters are skipped.
             */
            public AssetData build() {
                return new AssetData(
                        Preconditions.checkNotNull(m_icon),
                        Preconditions.checkNotNull(m_name),
                        m_color,
                        m_appPackageName,
                        m_appInstallLink);
            }

            public Builder withAppInstallLink(@NonNull String appInstallLink) {
                m_appInstallLink = appInstallLink;
                return this;
            }

            public Builder withAppPackageName(@NonNull String appPackageName) {
                m_appPackageName = appPackageName;
                return this;
            }

            public Builder withColor(@ColorInt int color) {
                m_color = color;
                return this;
            }

            public Builder withIcon(@DrawableRes int resourceId) {
                m_icon = Union.right(resourceId);
                return this;
            }

            public Builder withName(@StringRes int resourceId) {
                m_name = Union.right(resourceId);
                return this;
            }
        }

        public static Builder getBuilder() {
            return new Builder();
        }

    }

    /**
     * Value key for the operator table; equals and hashCode both cover the same two fields, which
     * HashMap lookup requires.
     */
    public static final class AssetKey {
        @Nullable
        public final String operatorId;

        @NonNull
        public final TransitType type;

        /**
         * Private, so keys can only be created inside this class.
         */
        private AssetKey(@Nullable String operatorId, @NonNull TransitType transitType) {
            this.operatorId = operatorId;
            this.type = transitType;
        }

        @Override
        public boolean equals(Object obj) {
            // instanceof is false for null, so a null argument returns false before the identity
            // check.
            if (!(obj instanceof AssetKey)) {
                return false;
            }
            if (obj == this) {
                return true;
            }

            AssetKey rhs = (AssetKey) obj;
            EqualsBuilder builder = new EqualsBuilder();
            builder.append(operatorId, rhs.operatorId);
            builder.append(type, rhs.type);
            return builder.isEquals();
        }

        @Override
        public int hashCode() {
            // Fields are appended in the same order as in equals, so equal keys always produce
            // equal hash codes.
            HashCodeBuilder builder = new HashCodeBuilder(17, 31);
            builder.append(operatorId);
            builder.append(type);
            return builder.toHashCode();
        }
    }

}
