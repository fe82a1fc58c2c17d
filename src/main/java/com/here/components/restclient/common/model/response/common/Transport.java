/*
 * Holds one transport entry from a response. Gson fills the name, mode, direction, an attribute
 * object and a link list from the keys named in SerializedName, and each field may be null.
 * Equality and hashing use only name, mode and direction. So two entries with different attributes
 * or links count as equal, for example in a HashSet or as map keys.
 */
package com.here.components.restclient.common.model.response.common;

import com.here.utils.ToStringHelper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.here.components.restclient.common.model.input.ModeType;



import java.util.List;

public class Transport {

    @Expose
    @SerializedName("name")
    @Nullable
    public String m_name;

    @Expose
    @SerializedName("mode")
    @Nullable
    public ModeType m_mode;

    @Expose
    @SerializedName("dir")
    @Nullable
    public String m_dir;

    @Expose
    @SerializedName("At")
    @Nullable
    public TransportAttribute m_attribute;

    @Expose
    @SerializedName("Link")
    @Nullable
    public List<Link> m_links;


    @Nullable
    public TransportAttribute getAttribute() {
        return m_attribute;
    }

    @Nullable
    public String getDir() {
        return m_dir;
    }

    @Nullable
    public List<Link> getLinks() {
        return m_links;
    }

    @Nullable
    public ModeType getMode() {
        return m_mode;
    }

    @Nullable
    public String getName() {
        return m_name;
    }

    public void setAttribute(@Nullable final TransportAttribute attribute) {
        m_attribute = attribute;
    }

    public void setDir(@Nullable final String dir) {
        m_dir = dir;
    }

    public void setLinks(@Nullable final List<Link> links) {
        m_links = links;
    }

    public void setMode(@NonNull final ModeType mode) {
        m_mode = mode;
    }

    public void setName(@Nullable final String name) {
        m_name = name;
    }

    @Override
    public String toString() {
        final ToStringHelper result = new ToStringHelper(getClass().getSimpleName());
        // Output order differs from declaration order and starts with mode.
        result.add("m_mode", m_mode);
        result.add("m_name", m_name);
        result.add("m_dir", m_dir);
        result.add("m_attribute", m_attribute);
        result.add("m_links", m_links);
        return result.toString();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Comparing exact classes rather than using instanceof means a subclass instance never
        // equals a Transport.
        if (object == null || Transport.class != object.getClass()) {
            return false;
        }
        Transport other = (Transport)object;
        // Objects.equals treats two nulls as equal, so entries missing the same fields still
        // match.
        return
                java.util.Objects.equals(m_name, other.m_name)
                && java.util.Objects.equals(m_mode, other.m_mode)
                && java.util.Objects.equals(m_dir, other.m_dir);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, which keeps equal objects at equal
        // hash codes as the hashCode contract requires.
        return java.util.Objects.hash(m_name, m_mode, m_dir);
    }
}
