package com.here.guidance.widget.contextualobjects;

/**
 * A contextual object shown on the guidance map: an icon and a title, with a light look for the
 * day map.
 */
public interface ContextualObject {
    void setIcon(int drawableId);

    void setLightMode(boolean active);

    void setTitle(String title);
}
