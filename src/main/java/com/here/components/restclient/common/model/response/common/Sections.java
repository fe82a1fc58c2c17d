package com.here.components.restclient.common.model.response.common;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.here.utils.Preconditions;
import com.here.utils.ToStringHelper;

import java.util.List;

public class Sections {

    @Expose
    @SerializedName("Sec")
    @NonNull
    public List<Section> m_sections;

    @NonNull
    public List<Section> getSections() {
        return m_sections;
    }

    public void setSections(@NonNull final List<Section> sections) {
        m_sections = sections;
    }

    @Override
    public String toString() {
        final ToStringHelper helper = new ToStringHelper(getClass().getSimpleName());
        helper.add("m_sections", m_sections);
        return helper.toString();
    }
}
