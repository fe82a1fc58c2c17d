/*
 * Displays a collection's description in its own fragment view. newInstance stores the model's
 * description in the arguments bundle under EXTRA_COLLECTION_DESCRIPTION. onCreateView inflates
 * the layout, reads that extra back and passes it to setDescription. setDescription substitutes
 * DEFAULT_DESCRIPTION for a missing value and shows that default text in italics.
 */
package com.here.collections.widget;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;

import com.here.collections.models.CollectionModel;
import com.here.components.collections.R;

/**
 * The description fragment of a collection.
 */

public class CollectionDescriptionFragment extends Fragment {

        /**
         * Also acts as a marker: italics are chosen by string equality, so a real description
         * equal to this text is shown italic too.
         */
        public static final String DEFAULT_DESCRIPTION = "No description.";
        public static final String EXTRA_COLLECTION_DESCRIPTION =
                CollectionDescriptionFragment.class.getName()
                        + ".EXTRA_COLLECTION_DESCRIPTION";

        @NonNull
        public String m_description = DEFAULT_DESCRIPTION;
        @Nullable
        public TextView m_collectionDescriptionTextView;

        /**
         * Create a new instance of CollectionDescriptionFragment
         */
        public static CollectionDescriptionFragment newInstance(
                @Nullable final CollectionModel collectionModel) {
            final Bundle args = new Bundle();
            final CollectionDescriptionFragment fragment = new CollectionDescriptionFragment();
            // A null model or null description is stored as null and becomes the default text in
            // setDescription.
            final String description = collectionModel == null ? null : collectionModel.getDescription();
            args.putString(EXTRA_COLLECTION_DESCRIPTION, description);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Used by onCreateView, sets the description to the arguments' extra, and set the text view.
         * If there's no extra, it will apply default values.
         *
         * @param description The description text to set, if null, applies default value
         */
        @UiThread
        private void setDescription(@Nullable final String description) {
            m_description = description == null ? DEFAULT_DESCRIPTION : description;

            // The field is still stored when no view exists yet, so getDescription reflects it
            // either way.
            if (m_collectionDescriptionTextView != null) {
                final int fontStyle = m_description.equals(DEFAULT_DESCRIPTION)
                        ? Typeface.ITALIC
                        : Typeface.NORMAL;
                // Passing the current typeface keeps the font family and changes only its style.
                m_collectionDescriptionTextView.setTypeface(m_collectionDescriptionTextView.getTypeface(),
                        fontStyle);
                m_collectionDescriptionTextView.setText(m_description);
            }
        }

        @NonNull
        public String getDescription() {
            // Returns DEFAULT_DESCRIPTION until onCreateView has run.
            return m_description;
        }

        @Override
        public View onCreateView(
                @NonNull final LayoutInflater inflater,
                final ViewGroup container,
                final Bundle savedInstanceState) {
            // Null when the fragment was created without newInstance, which leads to the default
            // text.
            final Bundle bundle = getArguments();

            final View result =
                    inflater.inflate(R.layout.fragment_collection_description, container, false);
            m_collectionDescriptionTextView =
                    result.findViewById(R.id.collection_description);

            setDescription(bundle == null ? null : bundle.getString(EXTRA_COLLECTION_DESCRIPTION));

            return result;
        }

}
