package com.here.explore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.here.components.core.HereFragmentActivity;
import com.here.components.resources.R;
import com.here.components.widget.HereDrawerHeaderView;

import java.util.ArrayList;

/**
 * A header for the Explore card drawer
 */
public class ExploreDrawerHeader extends HereDrawerHeaderView {

    private static final String TAG = ExploreDrawerHeader.class.getSimpleName();

    /**
     * One entry per text line of the header. Each line-break token in the template moves to the
     * next entry, so the template may hold at most one line break; a second would index past this
     * array.
     */
    private static final int[] rowIds = new int[] { R.id.row0,
                                                    R.id.row1 };

    // The m_headerTemplate has tags where fields are to be inserted.
    // This assumes tags will appear in the same order they are listed here.
    private static String[] templates = {"%1$s", // tags
                                         "%2$s", // locations
                                         "%3$s"};// line break

    private LayoutInflater m_inflater;
    private TextView mTagTextView;
    private TextView mLocationTextView;
    private ArrayList<TextView> mPlainTextViews = new ArrayList<TextView>();

    /**
     * Starting values only; onFinishInflate overwrites them with colors read from the inflated
     * views.
     */
    private int mPlainColor = 1;
    private int mPlainAltColor = 1;
    private int mLinkColor = 1;
    private int mLocationColor = 1;
    private final String m_headerTemplate;
    private String m_headerText;

    TextView m_debugLabel;

    /**
     * (Constructor documented in super)
     */
    public ExploreDrawerHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * (Constructor documented in super)
     */
    public ExploreDrawerHeader(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
        this.m_inflater = LayoutInflater.from(context);
        m_headerTemplate = context.getResources().getString(R.string.exp_header);
        // Children are inflated in the constructor so they already exist when onFinishInflate
        // looks up the rows and the color sample views.
        m_inflater.inflate(R.layout.explore_drawer_header, this);
    }

    /**
     * Apply unused colors from layout
     */
    public final void applyAltColors() {
        // Requires the template to contain both the tag and location tokens; otherwise these views
        // are never created and stay null.
        mTagTextView.setTextColor(mLinkColor);
        mLocationTextView.setTextColor(mLocationColor);
        for(TextView textView : mPlainTextViews) {
            textView.setTextColor(mPlainAltColor);
        }
    }

    /**
     * Apply default colors read from layout
     */
    public final void applyDefaultColors() {
        mTagTextView.setTextColor(mLocationColor);
        mLocationTextView.setTextColor(mLocationColor);
        for(TextView textView : mPlainTextViews) {
            textView.setTextColor(mPlainColor);
        }
    }

    // Splits the header template into a list of recognized tokens or anything else.
    private static ArrayList<String> splitTemplate(String headerTemplate) {
        // For "%1$s in %2$s" the result is ["%1$s", " in ", "%2$s"]. Each known token is cut out
        // of every piece, and the text before and after it is kept as separate pieces. An empty
        // template yields an empty list.
        ArrayList<String> listToks = new ArrayList<String>();
        if (!headerTemplate.isEmpty()) {
            listToks.add(headerTemplate);
            for (String tok : templates) {
                for (int i = 0; i < listToks.size(); ++i) {
                    String itok = listToks.get(i);
                    int p = itok.indexOf(tok);
                    if (p >= 0) {
                        listToks.remove(i);
                        if (p > 0) {
                            String iitok = itok.substring(0, p);
                            listToks.add(i, iitok);
                            // Step past the leading text so the token and the trailing text go
                            // after it. The loop's increment then lands on the trailing piece, so
                            // repeated occurrences of the same token are split too.
                            i++;
                        }
                        listToks.add(i, tok);
                        // Only non-empty trailing text becomes a piece, so a token at the very end
                        // leaves nothing behind it.
                        if (p + tok.length() < itok.length()) {
                            String iitok = itok.substring(p + tok.length());
                            listToks.add(i + 1, iitok);
                        }
                    }
                }
            }
        }
        return listToks;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        Log.w(TAG, "===ExploreDrawerHeader===> m_headerTemplate => " + m_headerTemplate);

        // Some colors are read directly from layout.
        m_debugLabel = null;
        // These two colors come only from the hidden sample views in the layout; the other colors
        // are taken from the per-token views created below.
        mPlainAltColor = ((TextView) (findViewById(R.id.exploreHeaderPlainAltColor))).getCurrentTextColor();
        mLinkColor = ((TextView) (findViewById(R.id.exploreHeaderLinkTextAltColor))).getCurrentTextColor();

        // Rebuilt from scratch: the loop appends each token's displayed text, with "\n" for each
        // line break.
        m_headerText = "";

        // The m_headerTemplate has tags where fields are to be inserted.
        // Here we tokenize the template, create the header text, and create
        // fields in the appropriate lines for those fields.
        String headerTemplate = m_headerTemplate;
        ArrayList<String> listToks = splitTemplate(headerTemplate);
        Log.w(TAG, "===ExploreDrawerHeader===> nToks => " + listToks.size());

        LinearLayout row = null;
        int iRow = 0;
        for(String tok : listToks) {
            Log.w(TAG, "===ExploreDrawerHeader===> Tok => " + tok);
            // A line break adds no view. It ends the current row so the next token fetches and
            // clears the following row.
            if(tok.equals(templates[2])) {
                m_headerText += "\n";
                row = null;
                ++iRow;
            } else {
                if (row == null) {
                    row = (LinearLayout) findViewById(rowIds[iRow]);
                    // Empties the row once, when its first token arrives, dropping whatever it
                    // held before.
                    row.removeAllViews();
                }
                TextView textView = null;
                if(tok.equals(templates[0])) {

                    // Inflated without a parent, so the layout's root layout params are dropped
                    // and the row applies its defaults.
                    textView = (TextView) m_inflater.inflate(R.layout.explore_drawer_header_tag_text, null);
                    mTagTextView = textView;
                    mLocationColor = textView.getCurrentTextColor();
                    row.addView(textView);
                    m_headerText += textView.getText();

                } else if(tok.equals(templates[1])) {

                    textView = (TextView) m_inflater.inflate(R.layout.explore_drawer_header_location_text, null);
                    mLocationTextView = textView;
                    mLocationColor = textView.getCurrentTextColor();
                    row.addView(textView);
                    m_headerText += textView.getText();

                } else {
                    textView = (TextView) m_inflater.inflate(R.layout.explore_drawer_header_plain_text, null);
                    // Any piece that is not a known token is literal text and is shown as is.
                    textView.setText(tok);
                    mPlainColor = textView.getCurrentTextColor();
                    row.addView(textView);
                    // Tracked so applyAltColors and applyDefaultColors can recolor every literal
                    // piece.
                    mPlainTextViews.add(textView);
                    m_headerText += textView.getText();
                }
            }
        }
    }

    /**
     * Shows a debug text over the header, if a debug label exists.
     */
    public void setDebugOverlay(final String s) {
        // Posts to the UI thread, so callers on other threads may use this. The context must be a
        // HereFragmentActivity or the cast throws.
        if (m_debugLabel != null) {
            ((HereFragmentActivity) getContext()).runOnUiThread(new DebugOverlayTask(this, s));
        }
    }

    /**
     * Sets the text for the location portion of the header.
     *
     * @param text The text for the location portion of the header.
     */
    public void setLocationText(CharSequence text) {
        mLocationTextView.setText(text);
    }

    /**
     * Sets the click listener for the location portion of the header.
     *
     * @param listener The listener for clicks on the location portion of the
     *            header.
     */
    public void setOnLocationClick(View.OnClickListener listener) {
        mLocationTextView.setOnClickListener(listener);
    }

    /**
     * Sets the click listener for the tag portion of the header.
     *
     * @param listener The listener for clicks on the tag portion of the
     *            header.
     */
    public void setOnTagClick(View.OnClickListener listener) {
        mTagTextView.setOnClickListener(listener);
    }

    /**
     * Sets the text for the tag portion of the header.
     *
     * @param text The text for the tag portion of the header.
     */
    public void setTagText(CharSequence text) {
        mTagTextView.setText(text);
    }

}
