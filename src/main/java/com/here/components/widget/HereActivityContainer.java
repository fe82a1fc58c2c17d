/*
 * Builds an activity frame: the constructor inflates the fixed container layout into itself, then
 * inflates the layout named by the contentView attribute into that layout's contentView child.
 */
package com.here.components.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.here.utils.Preconditions;

/**
 * The container that inflates the activity container layout and injects the content view given
 * by the contentView attribute into it.
 */
public class HereActivityContainer extends FrameLayout {
    public HereActivityContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("CustomViewStyleable")
    public HereActivityContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Reads the side-menu container's styleable, passing 0 for both default style arguments,
        // so defStyle does not affect the lookup.
        TypedArray attributes = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.HereSideMenuActivityContainer,
                0,
                0);
        int hereContentViewId = attributes.getResourceId(
                R.styleable.HereSideMenuActivityContainer_contentView,
                0);
        attributes.recycle();

        // A resource id of 0 means the attribute is missing, so construction stops here.
        Preconditions.checkState(hereContentViewId != 0, "contentViewId is undefined");

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Must come first so that the contentView child exists when the lookup below runs.
        inflater.inflate(R.layout.here_activity_container, this);
        inflater.inflate(hereContentViewId, Preconditions.checkNotNull(findViewById(R.id.contentView)));
    }
}
