/*
 * Row holding a channel provider icon and name. setContent fills both and passes
 * ViewUtils.updateViewVisibility a flag that is true only when the icon is non-null and the name
 * is non-empty.
 */
package com.here.placedetails.modules;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.here.components.placedetails.R;
import com.here.utils.Preconditions;
import com.here.components.utils.ViewUtils;

import org.apache.commons.lang3.StringUtils;

public class MaplingsAttributionModuleView extends LinearLayout {

    private final ImageView          m_channelProviderImage;
    private final TextView           m_channelProviderName;

    public MaplingsAttributionModuleView(Context context) {
        super(context);

        inflate(context, R.layout.maplings_attribution_module_view, this);

        m_channelProviderImage = Preconditions.checkNotNull(findViewById(R.id.channelProviderImage));
        m_channelProviderName = Preconditions.checkNotNull(findViewById(R.id.channelProviderName));

        // Starts cleared, with the visibility flag false.
        clearContent();
    }

    public void setContent(Drawable icon, String title) {
        m_channelProviderImage.setImageDrawable(icon);
        m_channelProviderName.setText(title);

        // Example: an icon with a null or empty title gives false, and so does a title without an
        // icon.
        boolean hasContent = (icon != null && !StringUtils.isEmpty(title));
        ViewUtils.updateViewVisibility(this, hasContent);
    }

    public void clearContent() {
        // Passes null for both values, which sets the empty state.
        setContent(null, null);
    }

}
