/*
 * Renders each table from a place's details as a labeled section inside one vertical container
 * view. The CREATOR builds the module with a fresh data object and answers hasContent by running a
 * throwaway data object over the result set. When data changes, onDataChanged rebuilds every
 * section from scratch; when data is invalidated, the container is emptied and hidden. Each
 * section comes from its own inflated layout, with one inflated row layout per table row.
 */
package com.here.placedetails.modules;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.common.collect.ImmutableList;
import com.here.components.placedetails.R;
import com.here.components.utils.ViewUtils;
import com.here.live.core.data.details.Table;
import com.here.placedetails.datalayer.ResultSet;

import java.util.List;

/**
 * A module to show tabular data on a place
 */
public class MaplingsTableModule extends AbsPlaceDetailsModule<PlaceDetailsModuleListener> {
    /**
     * Maps a cell's position in a row to a view id in the row layout; addTable stops at this
     * list's size, so only the first two cells of a row are shown.
     */
    private static final List<Integer> CELL_IDS = ImmutableList.of(R.id.descriptionCell,
            R.id.valueCell);

    public static final PlaceDetailsModule.Creator CREATOR = new PlaceDetailsModule.Creator() {
        @Override
        public PlaceDetailsModule create(Context context) {
            return new MaplingsTableModule(LayoutInflater.from(context),
                    new MaplingsTableModuleData());
        }

        @Override
        public boolean hasContent(ResultSet resultSet) {
            // A throwaway data instance runs the same extraction the module uses, so this check
            // agrees with what onDataChanged would show.
            MaplingsTableModuleData moduleData = new MaplingsTableModuleData();
            moduleData.setResultSet(resultSet);
            return !moduleData.getTables().isEmpty();
        }
    };

    private final LayoutInflater m_inflater;

    private final LinearLayout m_tablesView;

    MaplingsTableModule(final LayoutInflater inflater, final AbsModuleData moduleData) {
        super(moduleData);
        m_inflater = inflater;
        // The container is inflated once here and reused; each update replaces only its children.
        m_tablesView = (LinearLayout) inflateView(R.layout.maplings_tables);
    }

    @Override
    public View getView() {
        return m_tablesView;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void setListener(final PlaceDetailsModuleListener listener) {
    }

    @Override
    public void onDataInvalidated() {
        // Old sections are cleared as well as hidden, so stale rows cannot reappear when the view
        // is shown again.
        m_tablesView.removeAllViews();
        m_tablesView.setVisibility(View.GONE);
    }

    @Override
    public void onDataChanged(final AbsModuleData moduleData) {
        // Any other data type is ignored, and the current sections stay as they are.
        if (moduleData instanceof MaplingsTableModuleData) {
            MaplingsTableModuleData data = (MaplingsTableModuleData) moduleData;
            // Each call adds a fresh section per table, so without this removal, sections from
            // earlier result sets would pile up.
            m_tablesView.removeAllViews();
            for (Table table : data.getTables()) {
                m_tablesView.addView(createTableSection(table));
            }
            m_tablesView.setVisibility(View.VISIBLE);
        }
    }

    private View createTableSection(final Table table) {
        View tableSection = inflateView(R.layout.maplings_tabular_data);
        TableLayout tableLayout = (TableLayout) tableSection.findViewById(R.id.tabularData);
        TextView label = (TextView) tableSection.findViewById(R.id.tabularLabel);
        addLabel(table, label);
        addTable(table, tableLayout);
        return tableSection;
    }

    private void addLabel(final Table table, final TextView label) {
        label.setText(table.label);
        // The label is hidden when the table's label is null or empty, so no blank heading takes
        // up space.
        ViewUtils.updateViewVisibility(label, !TextUtils.isEmpty(table.label));
    }

    private void addTable(final Table table, final TableLayout tableLayout) {
        for (List<String> row : table.rows) {
            TableRow tableRow = (TableRow) inflateView(R.layout.maplings_tabular_data_row);
            // Stops at whichever runs out first, the row's cells or the two cell ids. A three-cell
            // row fills the description and value cells and skips the third. A one-cell row leaves
            // the value cell with whatever text the layout gives it.
            for (int i = 0; i < row.size() && i != CELL_IDS.size(); i++) {
                TextView cell = (TextView) tableRow.findViewById(CELL_IDS.get(i));
                cell.setText(row.get(i));
            }
            tableLayout.addView(tableRow);
        }
    }

    @SuppressLint("InflateParams")
    private View inflateView(final int resourceId) {
        // A null parent inflates the layout detached; callers add the view to a container
        // themselves, which is why the lint warning is suppressed.
        return m_inflater.inflate(resourceId, null);
    }
}
