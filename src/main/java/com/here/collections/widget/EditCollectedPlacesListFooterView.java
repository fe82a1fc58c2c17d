/*
 * Footer holding a single delete-collection button whose click listener and label can be set from
 * outside. The layout is inflated only when the view is created without XML attributes. Both
 * setters skip their work when the button was not found.
 */
package com.here.collections.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.here.components.collections.R;

/**
 * Basic layout of {@link EditCollectedPlacesListFooterView} is defined in
 * R.layout.edit_collected_places_list_footer.
 */
public class EditCollectedPlacesListFooterView extends FrameLayout {

    public final TextView m_deleteButton;

    public EditCollectedPlacesListFooterView(final Context context) {
        this(context, null, 0);
    }

    public EditCollectedPlacesListFooterView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditCollectedPlacesListFooterView(
            final Context context,
            final AttributeSet attrs,
            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // When attrs is non-null nothing is inflated here, so the lookup below depends on children
        // already present and may yield null.
        if (attrs == null) {
            LayoutInflater.from(context).inflate(R.layout.edit_collected_places_list_footer, this);
        }
        m_deleteButton = findViewById(R.id.delete_collection_button);
    }

    /**
     * See {@link TextView#setOnClickListener(View.OnClickListener)} for details.
     */
    public void setButtonOnClickListener(final OnClickListener listener) {
        if (m_deleteButton != null) {
            m_deleteButton.setOnClickListener(listener);
        }
    }

    /**
     * Sets the button's label; the name parameter is used as the text.
     */
    public void setText(final String name) {
        if (m_deleteButton != null) {
            m_deleteButton.setText(name);
        }
    }

}
