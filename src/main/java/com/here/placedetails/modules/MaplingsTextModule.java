/*
 * Shows one block of text from a place's details in a view that is inflated lazily. The data
 * object reports either a change, which sets the text and shows the view, or an invalidation,
 * which hides the view. The view and its text view are created on first access and then cached, so
 * getView works even before any data arrives.
 */
package com.here.placedetails.modules;

import android.content.Context;
import android.view.View;

import com.here.components.placedetails.R;
import com.here.utils.Preconditions;
import com.here.components.widget.HereTextView;
import com.here.placedetails.datalayer.ResultSet;

/**
 * This module displays a text.
 */
public class MaplingsTextModule extends AbsPlaceDetailsModule<PlaceDetailsModuleListener> {

    public static final PlaceDetailsModule.Creator CREATOR = new PlaceDetailsModule.Creator() {
        @Override
        public PlaceDetailsModule create(Context context) {
            return new MaplingsTextModule(context, new MaplingsTextModuleData());
        }

        @Override
        public boolean hasContent(ResultSet resultSet) {
            return MaplingsTextModuleData.hasContent(resultSet);
        }
    };
    private final Context m_context;
    private View m_view;
    private HereTextView m_textView;

    MaplingsTextModule(final Context context, final MaplingsTextModuleData moduleData) {
        super(moduleData);
        m_context = context;
    }

    @Override
    public void onDataChanged(final AbsModuleData moduleData) {
        // The cast assumes this module only receives its own data type; getTextView inflates the
        // layout if that has not happened yet.
        getTextView().setText(((MaplingsTextModuleData) moduleData).getContent());
        getView().setVisibility(View.VISIBLE);
    }

    @Override
    public void onDataInvalidated() {
        getView().setVisibility(View.GONE);
    }

    @Override
    public View getView() {
        // Inflates only on the first call; later calls return the same view, so the text view
        // cached by getTextView stays attached to it.
        if (m_view == null) {
            m_view = View.inflate(m_context, R.layout.maplings_text_module_layout, null);
        }
        return Preconditions.checkNotNull(m_view);
    }

    private HereTextView getTextView() {
        // Looked up once from the cached view; checkNotNull fails at once if the layout has no
        // view with this id.
        if (m_textView == null) {
            m_textView = Preconditions.checkNotNull(
                    (HereTextView) getView().findViewById(R.id.textContent));
        }
        return m_textView;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void setListener(final PlaceDetailsModuleListener listener) {
    }
}
