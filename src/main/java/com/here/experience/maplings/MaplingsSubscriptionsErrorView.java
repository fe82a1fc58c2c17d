/*
 * Error panel for the maplings drawer. It reads its title, subtitle and retry-button text as
 * resource ids from XML attributes. It then inflates its fixed layout into itself and applies
 * those texts. The owning state supplies the retry click handler through setRetryListener.
 */
package com.here.experience.maplings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.here.utils.Preconditions;
import com.here.components.widget.HereButton;
import com.here.components.widget.HerePlaceholderView;
import com.here.experience.R;

public class MaplingsSubscriptionsErrorView extends RelativeLayout {
    private final HereButton m_retryButton;

    public MaplingsSubscriptionsErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaplingsSubscriptionsErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray styledAttributes = getContext().obtainStyledAttributes(
                attrs, R.styleable.MaplingsSubscriptionsErrorView, defStyleAttr, 0);

        // Each id defaults to -1 when its attribute is absent. The array is recycled as soon as
        // all three ids are read, before inflation.
        int titleTextId = styledAttributes.getResourceId(R.styleable.MaplingsSubscriptionsErrorView_textTitle, -1);
        int subtitleTextId = styledAttributes.getResourceId(R.styleable.MaplingsSubscriptionsErrorView_textSubtitle, -1);
        int retryTextId = styledAttributes.getResourceId(R.styleable.MaplingsSubscriptionsErrorView_textRetry, -1);
        styledAttributes.recycle();

        // Inflates with this view as parent and attaches the children, so findViewById on this
        // view finds them. checkNotNull throws if the layout lacks either id.
        View.inflate(context, R.layout.maplings_subscriptions_error_view, this);

        HerePlaceholderView view = Preconditions.checkNotNull((HerePlaceholderView) findViewById(R.id.descriptionText));
        view.setTitleText(titleTextId);
        view.setSubtitleText(subtitleTextId);

        m_retryButton = Preconditions.checkNotNull((HereButton) findViewById(R.id.tryLoadingAgainButton));
        m_retryButton.setText(retryTextId);
    }

    /**
     * Sets listener which will be invoked when user clicks on retry button.
     */
    public void setRetryListener(OnClickListener listener) {
        // Replaces any earlier listener on the button.
        m_retryButton.setOnClickListener(listener);
    }
}
