package com.here.live.core.data.details;

import com.here.live.core.utils.Preconditions;

import java.io.Serializable;

import org.apache.a.a.a.a_2;
import org.apache.a.a.a.b_2;

public class GalleryItem implements Serializable {

    /**
     * Changing this breaks reading item data serialized earlier, including item lists written by
     * Gallery$$Parcelable.
     */
    private static final long serialVersionUID = -2633884654399293410L;

    public final String url;

    public final String text;

    public static GalleryItemBuilder getDefaultBuilder() {

        return new GalleryItemBuilder().copy(new GalleryItem());
    }

    /**
     * Package-private, so outside callers cannot call it directly. The public GalleryItemBuilder
     * can.
     */
    GalleryItem(String url, String text) {

        this.url = Preconditions.checkNotNull(url);
        this.text = Preconditions.checkNotNull(text);
    }

    @SuppressWarnings("unused")
    private GalleryItem() {

        this.url = "";
        this.text = "";
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        GalleryItem that = (GalleryItem) obj;
        return new a_2()
                .a(url, that.url)
                .a(text, that.text)
                .a;
    }

    @Override
    public int hashCode() {

        // Hashes exactly the fields that equals compares.
        return new b_2(17, 37).a(url).a(text).a;
    }
}
