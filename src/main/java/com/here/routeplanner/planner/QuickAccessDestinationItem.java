/*
 * Shows one quick-access destination as a tappable row with an icon, title, subtitle, distance and
 * a settings button. After inflation it looks up its child views, wires the clicks and starts in
 * the unset state. setQuickAccessDestination then switches it to the set state when the
 * destination has a place link. Clicks go to the DestinationActionListener: a tap reports the
 * destination, while a long press or a tap on the settings area asks for its menu.
 */
package com.here.routeplanner.planner;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.here.components.address.AddressFormatter;
import com.here.components.data.LocationPlaceLink;
import com.here.components.quickaccess.QuickAccessDestination;
import com.here.components.routeplanner.R;
import com.here.components.utils.Checks;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.ResourceImageView;

public class QuickAccessDestinationItem extends FrameLayout {
    private QuickAccessDestination destination;
    private ResourceImageView icon;
    private View settingsContainer;
    private TextView titleText;
    private TextView subtitleText;
    private TextView distanceText;
    private DestinationActionListener listener;

    public QuickAccessDestinationItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickAccessDestinationItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The views must be looked up before bindClickListeners and showUnsetState run, because
        // those methods dereference settingsContainer, icon and the text views.
        this.icon = (ResourceImageView) findViewById(R.id.icon);
        this.titleText = (TextView) findViewById(R.id.titleText);
        this.subtitleText = (TextView) findViewById(R.id.subtitleText);
        this.distanceText = (TextView) findViewById(R.id.distanceText);
        this.settingsContainer = findViewById(R.id.settingsContainer);

        bindClickListeners();
        tintSettingsDots();

        showUnsetState();
    }

    private void bindClickListeners() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDestinationClicked(destination);
                }
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press is consumed only when a listener received it; with no listener,
                // returning false leaves the event unconsumed.
                boolean consume = false;
                if (listener != null) {
                    listener.onDestinationMenuRequested(destination);
                    consume = true;
                }
                return consume;
            }
        });
        settingsContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDestinationMenuRequested(destination);
                }
            }
        });
    }

    /**
     * destination must not be null, since its place link is read right away. A null place link
     * shows the unset texts, but the destination is still kept for the click callbacks.
     */
    public void setQuickAccessDestination(QuickAccessDestination destination) {
        this.destination = destination;
        setIsDestinationSet(destination.getPlaceLink() != null);
    }

    public void setDistanceText(String distance) {
        distanceText.setText(distance);
    }

    private void setTitle(String title) {
        titleText.setText(title);
    }

    private void setSubtitle(String subtitle) {
        subtitleText.setText(subtitle);
    }

    /**
     * The set state tints the icon with the accent color and shows the destination name above a
     * subtitle from resolveSubtitle. It leaves the distance text as it is, so callers update it
     * through setDistanceText.
     */
    private void setIsDestinationSet(boolean value) {
        if (value) {
            icon.setImageColor(ThemeUtils.getColor(getContext(),
                    R.attr.colorSecondaryAccent2Inverse));
            QuickAccessDestination destination = Checks.checkNotNull(this.destination);
            setTitle(destination.getName());
            setSubtitle(resolveSubtitle(Checks.checkNotNull(destination.getPlaceLink())));
        } else {
            showUnsetState();
        }
    }

    public void setListener(DestinationActionListener listener) {
        this.listener = listener;
    }

    private void tintSettingsDots() {
        ResourceImageView dotsImage = (ResourceImageView) findViewById(R.id.settingsDots);
        dotsImage.setImageColor(ThemeUtils.getColor(getContext(),
                R.attr.colorForeground7Inverse));
    }

    /**
     * Tints the icon with the same foreground color used for the settings dots. In the layout
     * editor only the tint is applied, so the preview keeps its own texts; otherwise the unset
     * title and subtitle are shown and the distance is cleared.
     */
    private void showUnsetState() {
        icon.setImageColor(ThemeUtils.getColor(getContext(),
                R.attr.colorForeground7Inverse));

        if (!isInEditMode()) {
            setTitle(getResources().getString(
                    R.string.rp_quickaccess_home_bttntitle_unset));
            setSubtitle(getResources().getString(
                    R.string.rp_quickaccess_home_bttnsubtitle_unset));
            setDistanceText("");
        }
    }

    private String resolveSubtitle(LocationPlaceLink placeLink) {
        final String address = AddressFormatter.format(getContext(),
                placeLink.getAddress());

        // When no proper address is available (empty or the default text),
        // fall back to the place link's name.
        final String defaultText = LocationPlaceLink.getDefaultAddressText(getContext().getResources());
        return TextUtils.isEmpty(address) || address.equals(defaultText) ? placeLink.getName() : address;
    }

    public interface DestinationActionListener {
        void onDestinationClicked(QuickAccessDestination destination);
        void onDestinationMenuRequested(QuickAccessDestination destination);
    }
}
