/*
 * Holds the tables of the item found in a result set and reports whether there is anything to
 * show. Each setResultSet replaces the whole list and then fires either a change or an
 * invalidation.
 */
package com.here.placedetails.modules;

import com.google.common.collect.ImmutableList;
import com.here.live.core.data.Item;
import com.here.live.core.data.details.Table;
import com.here.placedetails.datalayer.ResultSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Maintains tabular data and extracts them from a ResultSet.
 */
public class MaplingsTableModuleData extends AbsModuleData {
    private final List<Table> m_tables = new ArrayList<>();

    @Override
    public void setResultSet(final ResultSet resultSet) {
        // Clearing before adding makes each result set replace the previous tables rather than add
        // to them.
        m_tables.clear();
        m_tables.addAll(extractTables(resultSet));
        // An empty list signals invalidation rather than change.
        if (m_tables.isEmpty()) {
            notifyDataSetInvalidated();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the backing list itself, whose contents change on the next setResultSet.
     */
    public List<Table> getTables() {
        return m_tables;
    }

    private static ImmutableList<Table> extractTables(final ResultSet resultSet) {
        final Item item = MaplingsModuleDataHelper.getItem(resultSet);
        // With no item there are no tables; an empty list spares callers a null check.
        if (item == null) {
            return ImmutableList.of();
        }
        return item.detailed.tables;
    }
}
