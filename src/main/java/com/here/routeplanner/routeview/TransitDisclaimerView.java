/*
 * Lists attribution lines for a route's transit operators. For each operator, setRoute builds an
 * HTML "powered by" link and a localized ticket-purchase sentence, joins them into one styled line
 * and inflates a TextView for it. Operators yielding neither part get no line. The container is
 * hidden only when the route has no operators; if every operator yields an empty line it stays
 * visible with no rows. onFinishInflate must run before setRoute because it finds the container.
 */
package com.here.routeplanner.routeview;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.here.components.resources.R;
import com.here.components.routing.Route;
import com.here.components.transit.TransitOperator;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.HereTextView;

import java.util.List;

/**
 * View for displaying information regarding the operators and tickets
 * for public transit routes
 */
public class TransitDisclaimerView extends LinearLayout {

    private ViewGroup operatorLinksContainer;

    public TransitDisclaimerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransitDisclaimerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns null unless the operator has a link with a non-empty name and URL; otherwise returns
     * an HTML anchor built by HereTextView.buildLinkHtml.
     */
    private String buildPoweredByText(TransitOperator operator) {
        String attribution = null;
        if (operator.hasOperatorLink() &&
                !TextUtils.isEmpty(operator.getOperatorName().toString()) &&
                !TextUtils.isEmpty(operator.getOperatorUrl())) {
            attribution = HereTextView.buildLinkHtml(
                    operator.getOperatorName().toString(), operator.getOperatorUrl());
        }
        return attribution;
    }

    private void addOperatorLink(CharSequence text) {
        // Inflated with attachToRoot false so the container's layout params apply, then added
        // explicitly.
        TextView view = (TextView) LayoutInflater.from(getContext())
                .inflate(R.layout.operator_link_view, operatorLinksContainer, false);
        view.setText(text);
        operatorLinksContainer.addView(view);
    }

    /**
     * Applies the same checks as buildPoweredByText to the ticket fields. The anchor is placed
     * into the rp_pt_buy_tickets_attribution string resource, so the result is HTML with
     * surrounding text.
     */
    private String buildTicketText(TransitOperator operator) {
        String attribution = null;
        if (operator.hasTicketLink() &&
                !TextUtils.isEmpty(operator.getTicketName().toString()) &&
                !TextUtils.isEmpty(operator.getTicketUrl())) {

            String ticketAt = HereTextView.buildLinkHtml(
                    operator.getTicketName().toString(), operator.getTicketUrl());

            attribution = getContext().getString(
                    R.string.rp_pt_buy_tickets_attribution, ticketAt);
        }
        return attribution;
    }

    /**
     * Parses each non-null part as HTML and concatenates them, with a " | " separator in the
     * divider color only when both exist. With both null the result is empty, which setRoute
     * treats as no line.
     */
    CharSequence joinAttributions(String pbyAttribution, String ticketAttribution) {

        SpannableStringBuilder text = new SpannableStringBuilder();
        if (pbyAttribution != null) {
            text.append(Html.fromHtml(pbyAttribution));
        }

        if (ticketAttribution != null) {
            if (pbyAttribution != null) {
                ForegroundColorSpan colorSpan =
                        new ForegroundColorSpan(ThemeUtils.getColor(getContext(),
                                R.attr.colorDividerInverse));
                SpannableString span = new SpannableString(" | ");
                // The span covers all three separator characters (space, bar, space). The
                // exclusive flags keep it from spreading onto the ticket text inserted next.
                span.setSpan(colorSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.insert(text.length(), span);
            }
            text.insert(text.length(), Html.fromHtml(ticketAttribution));
        }
        return text;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        operatorLinksContainer = (ViewGroup) findViewById(R.id.operatorLinksContainer);

        // Layout editor preview only, showing one joined sample line.
        if (isInEditMode()) {
            CharSequence sequence = joinAttributions(
                    "<a href='bahn.de'>Powered by Deutsche " + "bahn</a>",
                    "Buy tickets at <a href='behn.de'>bahn.de" + "</a>");
            addOperatorLink(sequence);
        }
    }

    public void setRoute(Route route) {

        // Clears rows from any earlier route first, so repeated calls don't stack lines.
        operatorLinksContainer.removeAllViews();
        List<TransitOperator> operators = route.getTransitOperators();
        if (operators != null && operators.size() != 0) {
            operatorLinksContainer.setVisibility(View.VISIBLE);

            for (TransitOperator operator : operators) {
                CharSequence entireLink = joinAttributions(buildPoweredByText(operator),
                        buildTicketText(operator));
                if (!TextUtils.isEmpty(entireLink)){
                    addOperatorLink(entireLink);
                }
            }

        } else {
            operatorLinksContainer.setVisibility(View.GONE);
        }
    }
}
