package com.here.components.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import java.util.Calendar;
import java.util.Date;

/**
 * Overlay view for choosing an SMS message about a delivery.
 * The selected message together with delivery time and recipient's phone number will be sent
 * to default messaging application.
 */
public class WegoDeliverySmsView extends FrameLayout {
    @Nullable
    public String phoneNumber;
    @Nullable
    public String companyName;
    @Nullable
    public String courierName;
    @Nullable
    public String estimatedArrival;

    @Nullable
    public View.OnClickListener postClickListener;
    @Nullable
    public View.OnClickListener onTheWayClickListener;
    @Nullable
    public View.OnClickListener runningLateClickListener;

    /**
     * Initialize new instance of WegoDeliverySmsView.
     * @param context view context
     * @param attrs set of attributes
     */
    public WegoDeliverySmsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Initialize new instance of WegoDeliverySmsView.
     * @param context view context
     * @param attrs set of attributes
     * @param defStyle default style
     */
    public WegoDeliverySmsView(
            @NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater.from(context).inflate(R.layout.wego_delivery_sms_view, this);

        setOnClickListener(v -> { }); // Block clicks from propagating

        findViewById(R.id.onTheWayButton).setOnClickListener(v -> {
            String message;
            // A null courier name or arrival time is still formatted into the message, as the text
            // "null".
            if (companyName != null) {
                message = getResources().getString(
                        R.string.ui_delivery_message_on_the_way,
                        companyName,
                        estimatedArrival,
                        courierName);
            } else { // Fallback when company name is unavailable
                message = getResources().getString(
                        R.string.ui_delivery_message_on_the_way_without_company_name,
                        estimatedArrival,
                        courierName);
            }

            // The messaging app is opened first, then the button's own listener runs. The
            // post-click listener runs last.
            sendSms(message);

            if (onTheWayClickListener != null) {
                onTheWayClickListener.onClick(WegoDeliverySmsView.this);
            }
            // Posted rather than called directly, so it runs only after this click handler has
            // fully returned.
            post(() -> {
                if (postClickListener != null) {
                    postClickListener.onClick(WegoDeliverySmsView.this);
                }
            });
        });

        findViewById(R.id.runningLateButton).setOnClickListener(v -> {
            String message;
            if (companyName != null) {
                message = getResources().getString(
                        R.string.ui_delivery_message_running_late,
                        companyName,
                        estimatedArrival,
                        courierName);
            } else { // Fallback when company name is unavailable
                message = getResources().getString(
                        R.string.ui_delivery_message_running_late_without_company_name,
                        estimatedArrival,
                        courierName);
            }

            sendSms(message);

            if (runningLateClickListener != null) {
                runningLateClickListener.onClick(WegoDeliverySmsView.this);
            }
            post(() -> {
                if (postClickListener != null) {
                    postClickListener.onClick(WegoDeliverySmsView.this);
                }
            });
        });
    }

    public final void sendSms(@NonNull String message) {
        // A null phone number ends up as the text "null" in the URI. If no app handles
        // ACTION_SENDTO, no messaging app is opened.
        Uri uri = Uri.parse("smsto:" + phoneNumber);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", message);
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No messaging application available
        }
    }

    /**
     * Checks if view is currently visible.
     * @return whether the view is visible or not
     */
    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Assigns delivery info required to display in SMS.
     * @param phoneNumber the phone number string
     * @param companyName the courier company name or null if unknown
     * @param courierName the courier name or null if unknown
     * @param etaMillis the offset from current time
     */
    public void setDeliveryInfo(@Nullable String phoneNumber, @Nullable String companyName,
            @Nullable String courierName, long etaMillis) {
        this.phoneNumber = phoneNumber;
        this.companyName = companyName;
        this.courierName = courierName;

        // A non-positive offset skips the rounding and is passed to formatTime unchanged.
        if (etaMillis > 0) {
            Calendar now = Calendar.getInstance();
            // Seconds and milliseconds are dropped so the rounding works on whole minutes.
            now.set(Calendar.MILLISECOND, 0);
            now.set(Calendar.SECOND, 0);
            long nowMillis = now.getTimeInMillis();

            // Rounds ETA up to a ten-minute interval
            Calendar rounded = Calendar.getInstance();
            rounded.setTimeInMillis(nowMillis + etaMillis);
            int minutes = rounded.get(Calendar.MINUTE);
            // Examples: 14:23 and 14:25 become 14:30, 14:20 stays unchanged, and 14:55 becomes
            // 15:00.
            int leftover = minutes % 10;
            if (leftover > 0) {
                if (minutes > 50) { // Round up to next hour
                    rounded.set(Calendar.MINUTE, 0);
                    rounded.add(Calendar.HOUR, 1);
                } else { // Round up to next ten-minute interval
                    rounded.set(Calendar.MINUTE, (minutes / 10) * 10 + 10);
                }
            }
            rounded.set(Calendar.SECOND, 0);
            rounded.set(Calendar.MILLISECOND, 0);

            // From here on etaMillis holds an absolute time, not an offset.
            etaMillis = rounded.getTimeInMillis();
        }

        this.estimatedArrival = DateFormat.getTimeFormat(getContext()).format(new Date(etaMillis));
    }

    /**
     * Registers a listener to be run when a user clicks the running late
     * button on this view.
     * @param listener the OnClickListener
     */
    public void setRunningLateClickListener(@Nullable View.OnClickListener listener) {
        runningLateClickListener = listener;
    }

    /**
     * Registers a listener to be run when a user clicks the on the way
     * button on this view.
     * @param listener the OnClickListener
     */
    public void setOnTheWayClickListener(@Nullable View.OnClickListener listener) {
        onTheWayClickListener = listener;
    }

    /**
     * Registers a listener to be run after user clicks on one of the buttons.
     * @param listener the OnClickListener
     */
    public void setPostClickListener(@Nullable View.OnClickListener listener) {
        postClickListener = listener;
    }
}
