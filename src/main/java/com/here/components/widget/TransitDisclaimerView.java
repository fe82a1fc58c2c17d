/*
 * Shows a disclaimer text followed by a list of clickable operator and ticket link rows. Each row
 * is built as HTML by HereTextView.buildLinkHtml, parsed with Html.fromHtml and shown in a
 * TextView inflated from operator_link_view and appended to this layout. The setters only append
 * rows and never remove earlier ones, so each call adds to what is already shown.
 */
package com.here.components.widget;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.transit.TransitOperator;

import com.here.components.transit.TransitAttributionLink;
import java.util.List;

/**
 * View showing the transit disclaimer and links to operators and ticket attributions.
 */
public class TransitDisclaimerView extends LinearLayout {

    public TransitDisclaimerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransitDisclaimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Two passes over the list put every agency row before every tariff row, whatever their order
     * in the list. Links of any other type are skipped, and the type is compared with equals, so
     * it must be non-null.
     */
    public void setAttributionLinks(@NonNull List<TransitAttributionLink> links) {
        for (TransitAttributionLink link : links) {
            if (link.m_type.equals("agency")) {
                Uri agencyUri = link.m_href;
                String agencyName = link.m_text;
                if (agencyName != null) {
                    // An agency row is added only when it has a name, and the href is read through
                    // toString, so it must be non-null.
                    addLinkView(HereTextView.buildLinkHtml(agencyUri.toString(), agencyName));
                }
            }
        }
        for (TransitAttributionLink link : links) {
            if (link.m_type.equals("tariff")) {
                Uri tariffUri = link.m_href;
                String tariffName = link.m_text;
                // The null check on the tariff name happens inside addTariffLink.
                addTariffLink(tariffUri, tariffName);
            }
        }
    }

    /**
     * Unlike setAttributionLinks, each operator's agency row is followed directly by its own
     * tariff row.
     */
    public void setOperators(@NonNull List<TransitOperator> operators) {
        for (TransitOperator operator : operators) {
            boolean agencyLinkExists = operator.agencyUri != null;
            if (agencyLinkExists) {
                Uri agencyUri = operator.agencyUri;
                String agencyName = operator.agencyName;
                if (agencyName != null) {
                    addLinkView(HereTextView.buildLinkHtml(agencyUri.toString(), agencyName));
                }
            }

            boolean tariffLinkExists = operator.tariffUri != null;
            if (tariffLinkExists) {
                addTariffLink(operator.tariffUri, operator.tariffName);
            }
        }
    }

    /**
     * The link is wrapped in the localized ticket attribution string. Nothing is added when the
     * name is null.
     */
    public final void addTariffLink(@NonNull Uri tariffUri, @Nullable String tariffName) {
        if (tariffName != null) {
            String htmlLink = getContext().getString(R.string.comp_pt_buy_tickets_attribution,
                    HereTextView.buildLinkHtml(tariffUri.toString(), tariffName));
            addLinkView(htmlLink);
        }
    }

    public final void addLinkView(String htmlText) {
        Spanned text = Html.fromHtml(htmlText);
        // Inflated with attachToRoot false so the row gets layout params from this parent, then
        // added at the end.
        TextView view = (TextView) LayoutInflater.
                from(getContext()).
                inflate(R.layout.operator_link_view, this, false);
        view.setText(text);
        addView(view);
    }

    @Override
    public void onFinishInflate() {
        // The disclaimer text view is looked up here because the XML children exist only once
        // inflation has finished.
        super.onFinishInflate();
        ((HereTextView) findViewById(R.id.disclaimerText))
                .setText(R.string.comp_routepreview_transit_disclaimer);
    }
}
