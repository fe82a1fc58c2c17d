/*
 * Layout container for a share dialog that finds its title and action list children once inflation
 * finishes and exposes them, hiding the title whenever it is empty.
 */
package com.here.components.share;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.here.app.resources.R;

public class ShareDialogFragmentView extends FrameLayout {
    private TextView titleView;
    private ListView shareActionList;

    public ShareDialogFragmentView(Context context, AttributeSet attrSet) {
        this(context, attrSet, 0);
    }

    public ShareDialogFragmentView(Context context, AttributeSet attrSet, int defStyle) {
        super(context, attrSet, defStyle);
    }

    public ListView getShareActionListView() {
        return shareActionList;
    }

    /**
     * Does nothing until onFinishInflate has bound the title view; an empty or null title is still
     * set as text, but GONE collapses the view so it takes no space.
     */
    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);

            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(GONE);
            } else {
                titleView.setVisibility(VISIBLE);
            }
        }
    }

    public String getTitle() {
        // Returns null, not an empty string, while the title view is not yet bound.
        return (titleView != null) ? titleView.getText().toString() : null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation, so the lookups happen here rather than in the
        // constructors, and both fields stay null until this runs.
        titleView = findViewById(R.id.confirm_dialog_title);
        shareActionList = findViewById(R.id.shareActionList);

        Resources resources = this.getResources();
        shareActionList.setDivider(resources.getDrawable(R.drawable.divider_shape_light));
    }
}
