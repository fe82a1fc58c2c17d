package com.here.components.preferences.data;

import android.widget.AdapterView;

import androidx.annotation.Nullable;

import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Class that sets up and holds mapping between data elements and their corresponding layout
 * resource IDs.</p>
 *
 * <p>This class is basically resource supplier and to use it correctly, client code (e.g.
 * adapters) need to define a datatype and a layout resource ID corresponding to this datatype
 * using {@link #add(DataView)} method.</p>
 *
 */
public class DataViewBinder {
    /**
     * Maps an exact data class to the layout resource used for it.
     */
    public static class DataView {
        public final Class<?> dataClass;
        public final int layoutId;
        
        public DataView(Class<?> dataClass, int layoutId) {
            this.dataClass = dataClass;
            this.layoutId = layoutId;
        }
    }
    
    public List<DataView> m_views = new ArrayList<DataView>();
    
    /**
     * Constructs a binder.
     */
    public DataViewBinder() {
    }

    /**
     * Defines a dataclass mapped to layout resource.
     *
     * @param view {@link DataView} element data class and its layout resource
     */
    public void add(DataView view) {
        // Each class may be mapped only once; its view type is the index it was added at.
        Preconditions.checkArgument(getViewType(view.dataClass) == AdapterView.INVALID_POSITION, 
            "Mapping already defined for " + view.dataClass.getSimpleName());
        
        m_views.add(view);
    }
    
    /**
     * Returns {@link android.view.View} type of given index.
     *
     * @param viewType int index type of view
     *
     * @return A Data View that holds information about Class to which this view applies to, and the
     * layout resource id.
     */
    @Nullable
    public DataView getDataViewByType(int viewType) {
        // viewType must be in 0..size()-1, as returned by getViewType; other values make the list
        // throw IndexOutOfBoundsException.
        return m_views.get(viewType);
    }
    
    /**
     * Returns index-type of view with specified data class.
     *
     * @param clazz {@link Class} of dataclass element
     *
     * @return int view type
     */
    public int getViewType(Class<?> clazz) {
        if (clazz != null) {
            for (int i = 0; i < m_views.size(); ++i) {
                // Matching is by identity, so a subclass does not use its parent's mapping. Null
                // or unmapped classes get INVALID_POSITION.
                if (clazz == m_views.get(i).dataClass) {
                    return i;
                }
            }
        }
        return AdapterView.INVALID_POSITION;
    }

    /**
     * Returns amount of views.
     *
     * @return int views size
     */
    public int size() {
        return m_views.size();
    }
}
