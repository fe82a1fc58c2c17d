/*
 * Single message page of the first-run flow. create packs a string id, a drawable id and a gravity
 * into the arguments, and onCreateView reads them back to set the text, the image and the image's
 * placement. Selecting the page logs the message-page analytics event through PageFragment's hook.
 */
package com.here.app.ftu.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.here.app.maps.R;

public class FtuMessageFragment extends PageFragment {

    public static final String ARG_TEXT = "text";
    public static final String ARG_IMAGE = "image";
    public static final String ARG_IMAGE_GRAVITY = "imageGravity";

    public static @NonNull Fragment create(
            @StringRes int text, @DrawableRes int image, int imageGravity) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TEXT, text);
        bundle.putInt(ARG_IMAGE, image);
        bundle.putInt(ARG_IMAGE_GRAVITY, imageGravity);
        PageFragment fragment = new FtuMessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public FtuMessageFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle args = getArguments();
        View view = inflater.inflate(R.layout.ftu_message_fragment, container, false);
        TextView textMessage = view.findViewById(R.id.ftu_message_text);
        textMessage.setText(args.getInt(ARG_TEXT));

        final ImageView imageView = view.findViewById(com.here.ftu.R.id.ftu_message_image);
        imageView.setImageResource(args.getInt(ARG_IMAGE));

        // The cast requires the image's parent to be a LinearLayout; any other parent type throws
        // ClassCastException.
        final LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // The params object is changed in place before the view is returned and attached, so the
        // gravity is in effect at the first layout pass.
        layoutParams.gravity = args.getInt(ARG_IMAGE_GRAVITY);

        return view;
    }

    @Override
    public void onPageSelected() {
        FtuAnalyticsLogger.logFTUMessagePage();
    }
}
