/*
 * Shows a collection's tags as a vertical run of text views inside a fragment. newInstance stores
 * the collection's tag list, or null for a null collection, in the arguments bundle under a
 * private key. onCreateView reads the same key back and adds one HereTextView for each tag that
 * has non-empty text. TagHolder carries a key and a text across the bundle as a Parcelable,
 * writing and reading them in the same order.
 */
package com.here.collections.widget;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.here.collections.models.CollectionModel;
import com.here.components.res.R;
import com.here.components.widget.HereTextView;

import java.util.ArrayList;

/**
 * Fragment for displaying description part of the content (tags) of a collection.
 */
public class CollectionTagsFragment extends Fragment {

    private static final String EXTRA_COLLECTION_TAGS =
            "com.here.collections.widget.CollectionDescriptionFragment.EXTRA_COLLECTION_TAGS";

    /**
     * Creates new {@link CollectionTagsFragment} instance.
     *
     * @return fragment
     */
    public static final CollectionTagsFragment newInstance(CollectionModel collection) {
        Bundle args = new Bundle();
        CollectionTagsFragment tagFragment = new CollectionTagsFragment();

        // A null collection still yields a fragment, with a null list in the bundle, which
        // onCreateView treats as having no tags.
        ArrayList<TagHolder> collectionTags = (collection == null)
                ? null
                : collection.getTags();
        args.putParcelableArrayList(EXTRA_COLLECTION_TAGS, collectionTags);

        tagFragment.setArguments(args);
        return tagFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Bundle args = getArguments();
        final View root = inflater.inflate(R.layout.fragment_collection_tags, container, false);
        final LinearLayout container_all_tags = (LinearLayout) root.findViewById(R.id.collection_tags_container);

        // we only add tags if we have entry for the key
        if (args != null && container_all_tags != null)
        {
           // A missing key, a null list and an empty list all fall through, leaving the tag
           // container empty.
           ArrayList<TagHolder> tmp_container = args.getParcelableArrayList(EXTRA_COLLECTION_TAGS);
            // we've found parcelable array with non zero data
            if (tmp_container != null && tmp_container.size() > 0) {

                // we have to add correct number of tags , depending of the number of the tags in parcel
                for (TagHolder th : tmp_container) {
                    // Tags with null or empty text get no view, so the number of views can be
                    // lower than the number of tags.
                    if (!TextUtils.isEmpty(th.tagText)) {
                        HereTextView tv = new HereTextView(getActivity());
                        tv.setText(th.tagText);
                        // Each tag spans the container's width and takes only the height of its
                        // text.
                        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        container_all_tags.addView(tv);
                    }
                }

            }
        }

        return root;
    }

    public static class TagHolder implements Parcelable {
        public static final Creator<TagHolder> CREATOR = new TagHolderCreator();
        public int tagKey;
        public String tagText;

        /**
         * Reads the fields in the order writeToParcel writes them, int then string; changing one
         * side without the other garbles the tag.
         */
        public TagHolder(Parcel in){
            this.tagKey = in.readInt();
            this.tagText = in.readString();

        }

        @Override
        public int describeContents() {
            // The holder keeps no file descriptors, so it reports no special content flags.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeInt(tagKey);
            out.writeString(tagText);
        }
    }
}
