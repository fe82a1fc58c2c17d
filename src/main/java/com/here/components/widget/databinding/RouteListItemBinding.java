/*
 * Binds a RouteListItemModel to the eight views of the route_list_item layout. The constructor
 * takes the views from the array that mapBindings fills, and setModel or invalidateAll mark the
 * binding dirty and request a rebind. executeBindings then takes and clears the dirty flags under
 * the object lock, reads every model property in one pass, and pushes texts, icon, visibilities,
 * sections and scale into the views. The static inflate and bind methods build an instance either
 * from a fresh inflation or from an already inflated view whose tag names this layout.
 */
package com.here.components.widget.databinding;

import android.a.l;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.here.components.models.RouteListItemModel;
import com.here.components.widget.HereTextView;
import com.here.components.widget.R;
import com.here.components.widget.SectionBar;

public class RouteListItemBinding extends l {
    /**
     * Dirty bits: 0x1 means the model was replaced and 0x2 means a full invalidate; starting at -1
     * sets every bit, so hasPendingBindings reports true before the first pass.
     */
    private long mDirtyFlags = -1;
    private RouteListItemModel mModel;

    public final HereTextView details;
    public final ImageView icon;
    private final RelativeLayout mboundView0;
    public final HereTextView primarySubtitle;
    public final HereTextView primaryTitle;
    public final HereTextView secondarySubtitle;
    public final HereTextView secondaryTitle;
    public final SectionBar sections;
    
    private static final l.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public RouteListItemBinding(android.a.d bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 8 slots, one per view: 0 root layout, 1 icon, 2 primaryTitle, 3
        // secondaryTitle, 4 details, 5 sections, 6 primarySubtitle, 7 secondarySubtitle; each
        // view's lookup tag is then cleared with setTag(null).
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.details = (HereTextView) bindings[4];
        this.details.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.primarySubtitle = (HereTextView) bindings[6];
        this.primarySubtitle.setTag(null);
        this.primaryTitle = (HereTextView) bindings[2];
        this.primaryTitle.setTag(null);
        this.secondarySubtitle = (HereTextView) bindings[7];
        this.secondarySubtitle.setTag(null);
        this.secondaryTitle = (HereTextView) bindings[3];
        this.secondaryTitle.setTag(null);
        this.sections = (SectionBar) bindings[5];
        this.sections.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit, so the first executeBindings runs even before setModel;
        // with no model, every view gets its empty state.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so a pending 0x1 bit is replaced; nothing is lost, because 0x2
        // alone also passes the 0x3 test in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Only variable id 2 is known; it is cast and routed to setModel, and any other id returns
     * false so the caller can tell it was not taken. A value of another type makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
                case 2 :
                    setModel((com.here.components.models.RouteListItemModel) variable);
                    break;
                default:
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, ORs in the 0x1 bit under the lock, notifies observers of property 2 and
     * requests a rebind; the views change only when executeBindings runs, not here.
     */
    public void setModel(RouteListItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public RouteListItemModel getModel() {
        return mModel;
    }

    /**
     * No model field is observed, so changes inside the same model object reach the views only
     * after setModel or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setModel arriving during this pass
        // sets a fresh bit and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Drawable modelIcon = null;
        float modelScale = 0;
        Spannable modelDetails = null;
        Spannable modelSecondarySubtitle = null;
        int modelPrimarySubtitleVisible = 0;
        com.here.components.models.RouteListItemModel model = mModel;
        Spannable modelSecondaryTitle = null;
        int modelDetailsEmpty1Visible = 0;
        Spannable modelPrimarySubtitle = null;
        Spannable modelPrimaryTitle = null;
        boolean modelSecondarySubtitleEmpty = false;
        java.lang.Iterable<com.here.components.widget.SectionBar.Section> modelSections = null;
        int modelSecondarySubtitleVisible = 0;
        boolean modelDetailsNull = false;
        boolean modelPrimarySubtitleEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every value keeps its default; TextUtils.isEmpty(null) is true
                // and details is null, so both subtitles and details end up View.GONE, the icon
                // gets a null drawable and the scale is 0.
                if (model != null) {
                    // read model.primaryTitle
                    modelPrimaryTitle = model.getPrimaryTitle();
                    // read model.scale
                    modelScale = model.getScale();
                    // read model.icon
                    modelIcon = model.getIcon();
                    // read model.secondarySubtitle
                    modelSecondarySubtitle = model.getSecondarySubtitle();
                    // read model.details
                    modelDetails = model.getDetails();
                    // read model.secondaryTitle
                    modelSecondaryTitle = model.getSecondaryTitle();
                    // read model.primarySubtitle
                    modelPrimarySubtitle = model.getPrimarySubtitle();
                    // read model.sections
                    modelSections = model.getSections();
                }


                // read TextUtils.isEmpty(model.secondarySubtitle)
                modelSecondarySubtitleEmpty = TextUtils.isEmpty(modelSecondarySubtitle);
                // read model.details == null
                modelDetailsNull = modelDetails == null;
                // read TextUtils.isEmpty(model.primarySubtitle)
                modelPrimarySubtitleEmpty = TextUtils.isEmpty(modelPrimarySubtitle);
            // Bits 0x4 to 0x80 record in the local copy which side each condition took: 0x20 or
            // 0x10 for an empty or present secondary subtitle, 0x80 or 0x40 for null or present
            // details, 0x8 or 0x4 for an empty or present primary subtitle.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelSecondarySubtitleEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelDetailsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelPrimarySubtitleEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(model.secondarySubtitle) ? View.GONE : View.VISIBLE
                modelSecondarySubtitleVisible = modelSecondarySubtitleEmpty ? View.GONE : View.VISIBLE;
                // read TextUtils.isEmpty(model.primarySubtitle) ? View.GONE : View.VISIBLE
                modelPrimarySubtitleVisible = modelPrimarySubtitleEmpty ? View.GONE : View.VISIBLE;
                // read model.details == null ? View.GONE : View.VISIBLE
                modelDetailsEmpty1Visible = modelDetailsNull ? View.GONE : View.VISIBLE;
        }
        // Views are touched only when 0x1 or 0x2 was set. The subtitles hide when their text is
        // empty, but details hides only when it is null, so an empty details Spannable stays
        // View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            android.a.a.a_2.a(this.details, modelDetails);
            this.details.setVisibility(modelDetailsEmpty1Visible);
            this.icon.setImageDrawable(modelIcon);
            android.a.a.a_2.a(this.primarySubtitle, modelPrimarySubtitle);
            this.primarySubtitle.setVisibility(modelPrimarySubtitleVisible);
            android.a.a.a_2.a(this.primaryTitle, modelPrimaryTitle);
            android.a.a.a_2.a(this.secondarySubtitle, modelSecondarySubtitle);
            this.secondarySubtitle.setVisibility(modelSecondarySubtitleVisible);
            android.a.a.a_2.a(this.secondaryTitle, modelSecondaryTitle);
            com.here.components.widget.SectionBar.setSections(this.sections, modelSections);
            com.here.components.widget.SectionBar.setScale(this.sections, modelScale);
        }
    }
    /**
     * Overloads without a binding component pass the default one from android.a.e.a(); this path
     * inflates through android.a.e.a with the layout id, the parent and the attach flag.
     */
    public static RouteListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.a.e.a());
    }
    public static RouteListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.a.d bindingComponent) {
        return (RouteListItemBinding)android.a.e.a(inflater, com.here.components.widget.R.layout.route_list_item, root, attachToRoot, bindingComponent);
    }
    public static RouteListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.a.e.a());
    }
    /**
     * Inflates with a null parent and no attaching, then goes through bind, so the root view must
     * carry the layout tag.
     */
    public static RouteListItemBinding inflate(LayoutInflater inflater, android.a.d bindingComponent) {
        return bind(inflater.inflate(com.here.components.widget.R.layout.route_list_item, null, false), bindingComponent);
    }
    public static RouteListItemBinding bind(View view) {
        return bind(view, android.a.e.a());
    }
    public static RouteListItemBinding bind(View view, android.a.d bindingComponent) {
        // Any other tag, null included, throws a RuntimeException that quotes the tag actually
        // found.
        if (!"layout/route_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RouteListItemBinding(bindingComponent, view);
    }
}
