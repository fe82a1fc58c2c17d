/*
 * Fills a LinearLayout with logo images, either from bundled drawables through loadDefault or from
 * remote links through onLogosUrlFetched. Both paths clear the container first, then add each
 * image through createAndAddItem, which wraps it in an ImageView with theme-derived margins.
 * Remote images are added when the image store's callback delivers them, into whichever container
 * m_container holds at that moment.
 */
package com.here.app.menu.about;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.here.app.maps.R;
import com.here.components.core.DataStoreProvider;
import com.here.components.imagestore.ImageStore;
import com.here.components.restclient.common.model.response.common.Link;
import com.here.components.utils.ThemeUtils;
import com.here.utils.Preconditions;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * Adds transit logo images to a container.
 */
public class TransitLogosHelper {
    /**
     * Drawable resources that loadDefault adds, in this order, seven in all.
     */
    public static final int[] DEFAULT_TRANSIT_LOGOS = {
            R.drawable.transit_logo_1,
            R.drawable.transit_logo_2,
            R.drawable.transit_logo_3,
            R.drawable.transit_logo_4,
            R.drawable.transit_logo_5,
            R.drawable.transit_logo_6,
            R.drawable.carsharing_logo_car2go
    };

    /**
     * Application context of the container; used to create image views and to resolve drawables
     * and margin dimensions.
     */
    @NonNull
    public final Context m_context;

    /**
     * Not final: setContainer can replace it, and every later add, including image-store
     * callbacks, goes to the current value.
     */
    @NonNull
    public LinearLayout m_container;
    /**
     * Resolved once in the constructor and applied to the left and right side of every logo.
     */
    public final int m_marginHorizontal;
    /**
     * Resolved once in the constructor and applied to the top and bottom of every logo.
     */
    public final int m_marginVertical;

    public TransitLogosHelper(@NonNull final LinearLayout container) {
        m_container = container;
        m_context = container.getContext().getApplicationContext();
        m_marginHorizontal = ThemeUtils.getDimensionPixelSize(m_context, com.here.ftu.R.attr.contentMarginLargeHorizontal);
        m_marginVertical = ThemeUtils.getDimensionPixelSize(m_context, com.here.ftu.R.attr.contentMarginLargeVertical);
    }

    /**
     * Set new container for logos.
     * @param container Container for logos.
     */
    public void setContainer(@NonNull final LinearLayout container) {
        // Logos already added stay in the old container; only later additions go here.
        m_container = container;
    }

    /**
     * Called when we have received logo urls.
     * @param logoLinks List of {@link Link} pointing to logos.
     */
    public void onLogosUrlFetched(@Nullable final List<Link> logoLinks) {
        // A null list leaves the container untouched, keeping earlier logos; an empty list still
        // clears it.
        if (logoLinks != null) {
            fillContainer(logoLinks);
        }
    }

    /**
     * Fill the logo list with default internal provider logos from the drawables.
     */
    public void loadDefault() {
        // Clearing first means repeated calls show one set of defaults, not duplicates.
        m_container.removeAllViews();
        for (int i : DEFAULT_TRANSIT_LOGOS) {
            createAndAddItem(ContextCompat.getDrawable(m_context, i));
        }
    }

    private void fillContainer(@NonNull final List<Link> logoLinks) {
        m_container.removeAllViews();
        for (Link link : logoLinks) {
            try {
                // An href the URL constructor rejects, e.g. one with no scheme, throws and only
                // that link is skipped.
                final URL url = new URL(link.getHref());
                downloadImage(url);
            } catch (MalformedURLException e) {
                // Links with malformed urls are skipped
            }
        }
    }

    private void downloadImage(@NonNull final URL url) {
        // The image store is looked up on every download rather than kept in a field.
        final ImageStore imageStore = Preconditions.checkNotNull(DataStoreProvider.getStore(ImageStore.STORE));
        imageStore.loadImage(url, bitmapDrawable -> {
            // A null drawable adds nothing, so the container can end up with fewer logos than
            // links.
            if (bitmapDrawable != null) {
                createAndAddItem(bitmapDrawable);
            }
        });
    }

    private ImageView createAndAddItem(@NonNull final Drawable drawable) {
        final ImageView imageView = new ImageView(m_context);
        imageView.setImageDrawable(drawable);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are set on both sides of each view, so two neighbouring logos are separated by
        // twice the horizontal margin, e.g. 16 px each side gives a 32 px gap.
        params.setMargins(m_marginHorizontal, m_marginVertical, m_marginHorizontal, m_marginVertical);
        m_container.addView(imageView, params);
        return imageView;
    }
}
