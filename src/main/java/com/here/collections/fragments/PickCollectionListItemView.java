/*
 * Row view for one collection in the picker. The constructor inflates the row contents into this
 * layout and keeps the text view and the check box. The setters pass text and a click listener to
 * the text view.
 */
package com.here.collections.fragments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.collections.R;
import com.here.components.utils.ViewUtils;
import com.here.utils.Preconditions;

/**
 * A row in the picker dialog.
 */
public class PickCollectionListItemView extends RelativeLayout {
    public PickCollectionListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickCollectionListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.pick_collection_list_item_contents, this);

        // If the row layout lacks either id, this fails during construction, so the setters never
        // see a null view.
        itemText = (TextView)Preconditions.checkNotNull(findViewById(R.id.pickCollectionListItemText));
        checkBox = (CheckBox)Preconditions.checkNotNull(findViewById(R.id.pickCollectionCheckBox));
    }

    /**
     * Returns the same check box as the public checkBox field.
     */
    @NonNull public CheckBox getCheckBox() {
        return checkBox;
    }

    public void setButtonClickListener(@Nullable OnClickListener listener) {
        itemText.setOnClickListener(listener);
    }

    public void setText(@Nullable String text) {
        itemText.setText(text);
    }

    @NonNull public final TextView itemText;
    @NonNull public final CheckBox checkBox;
}
