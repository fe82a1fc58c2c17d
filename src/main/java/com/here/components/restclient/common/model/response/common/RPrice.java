/*
 * Plain float price range with no Gson annotations. The constructor takes the start before the
 * end, and nothing enforces start <= end.
 */
package com.here.components.restclient.common.model.response.common;

public class RPrice {

    public float m_rangeEnd;

    public float m_rangeStart;

    public RPrice(final float rangeStart, final float rangeEnd) {
        m_rangeStart = rangeStart;
        m_rangeEnd = rangeEnd;
    }

    public float getRangeEnd() {
        return m_rangeEnd;
    }

    public float getRangeStart() {
        return m_rangeStart;
    }
}
