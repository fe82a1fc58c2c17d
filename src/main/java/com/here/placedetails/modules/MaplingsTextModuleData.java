/*
 * Builds a place's text from the texts whose source equals the item's subscription, joining each
 * text's lines with newlines. setResultSet stores that text and fires a change if it is non-empty,
 * or an invalidation otherwise. hasContent runs the same extraction without storing anything.
 */
package com.here.placedetails.modules;

import android.text.TextUtils;

import com.google.common.base.Joiner;
import com.here.live.core.data.Item;
import com.here.live.core.data.details.Text;
import com.here.placedetails.datalayer.ResultSet;

/**
 * Maintains text data
 */
public class MaplingsTextModuleData extends AbsModuleData {
    /**
     * Starts empty so that getContent never returns null before the first result set arrives.
     */
    private String m_content = "";

    @Override
    public void setResultSet(final ResultSet resultSet) {
        m_content = getContent(resultSet);
        // isEmpty also covers the empty string returned when no item is found.
        if (!TextUtils.isEmpty(m_content)) {
            notifyDataSetChanged();
        } else {
            notifyDataSetInvalidated();
        }
    }

    public String getContent() {
        return m_content;
    }

    public static boolean hasContent(final ResultSet resultSet) {
        return !TextUtils.isEmpty(getContent(resultSet));
    }

    private static String getContent(final ResultSet resultSet) {
        final Item item = MaplingsModuleDataHelper.getItem(resultSet);
        if (item == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(256);
        for (Text text : item.detailed.texts) {
            // append only texts from subscription
            if (item.detailed.subscription.equals(text.source)) {
                // Newlines are placed only between the lines of one text, not between texts: texts
                // with lines "a","b" and then "c" yield "a\nbc".
                Joiner.on("\n").appendTo(sb, text.items.iterator());
            }
        }
        return sb.toString();
    }
}
