/*
 * A driving maneuver panel that shows the next maneuver's image, distance, street name and
 * signpost exit text, plus a road image, using child views looked up after inflation. An expanded
 * flag, true by default, decides whether setRoadImage and setManeuverDistance make their views
 * visible again. The text setters compare the new value with the current text and call setText
 * only when they differ. The hide methods and the setters set visibility directly. Text sizes come
 * from fixed theme attributes and are chosen by layout orientation.
 */
package com.here.guidance.widget.maneuverpanel;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.transition.AutoTransition;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionSet;

import com.here.components.guidance.R;
import com.here.guidance.widget.maneuverpanel.ManeuverPanelView;

public class DriveManeuverPanelView extends ManeuverPanelView
{
    public TextView streetNameView;
    public TextView distanceView;
    public ImageView maneuverImage;
    public ImageView roadImage;
    public TextView signpostExitText;
    public LinearLayout textContainer;
    /**
     * Read by isExpanded, setRoadImage and setManeuverDistance; no method shown here assigns it.
     */
    public boolean expanded = true;

    public DriveManeuverPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DriveManeuverPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    private TransitionSet getExpandTransition() {
        // Combines a bounds change, using a decelerating interpolator and the platform's long
        // animation time, with an AutoTransition on the distance, street name and exit text views.
        // The AutoTransition starts 100 ms later, and both run together.
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.setOrdering(TransitionSet.ORDERING_TOGETHER);

        Transition changeLayout = new ChangeBounds();
        TimeInterpolator timeInterpolator = new DecelerateInterpolator();
        changeLayout.setInterpolator(timeInterpolator)
            .setDuration(getResources()
                .getInteger(android.R.integer.config_longAnimTime));
        transitionSet.addTransition(changeLayout);

        AutoTransition autoTransition = new AutoTransition();
        autoTransition.setStartDelay(100)
            .addTarget(R.id.gd_next_maneuver_distance)
            .addTarget(R.id.gd_next_maneuver_streetname)
            .addTarget(R.id.gd_signpostExitText);
        transitionSet.addTransition(autoTransition);
        return transitionSet;
    }

    @NonNull
    private TransitionSet getCollapseTransition() {
        // Contains only the bounds change, with the same interpolator and duration as the expand
        // transition and no delayed text targets.
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.setOrdering(TransitionSet.ORDERING_TOGETHER);

        Transition changeLayout = new ChangeBounds();
        TimeInterpolator timeInterpolator = new DecelerateInterpolator();
        changeLayout.setInterpolator(timeInterpolator)
            .setDuration(getResources().getInteger(android.R.integer.config_longAnimTime));
        transitionSet.addTransition(changeLayout);
        return transitionSet;
    }

    public void hideStreetName() {
        streetNameView.setVisibility(GONE);
    }

    public void hideDistance() {
        distanceView.setVisibility(GONE);
    }

    public void hideRoadImage() {
        roadImage.setVisibility(GONE);
    }

    public void hideSignpostExitText() {
        signpostExitText.setVisibility(GONE);
    }

    public void setRoadImage(Bitmap bitmap) {
        roadImage.setImageBitmap(bitmap);
        // When collapsed, the bitmap is still set but visibility is left alone, so a hidden road
        // image stays hidden.
        if (isExpanded()) {
            roadImage.setVisibility(VISIBLE);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    private void setManeuverOrientation(int orientation) {
        int maneuverDistanceSize;
        int textSize;
        // Horizontal uses smaller sizes: medium for the distance and small for the other texts.
        // Any other value uses extra huge for the distance and medium for the other texts.
        if (orientation == LinearLayout.HORIZONTAL) {
            maneuverDistanceSize = getAttrDimension(R.attr.textSizeMediumInCar);
            textSize = getAttrDimension(R.attr.textSizeSmallInCar);
        }
        else {
            maneuverDistanceSize = getAttrDimension(R.attr.textSizeExtraHugeInCar);
            textSize = getAttrDimension(R.attr.textSizeMediumInCar);
        }

        // getAttrDimension returns sizes in pixels, so COMPLEX_UNIT_PX applies them without
        // scaling for density a second time.
        distanceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, maneuverDistanceSize);
        streetNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        signpostExitText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textContainer.setOrientation(orientation);
    }

    private void setManeuverImageSize(@DimenRes int size) {
        ViewGroup.LayoutParams layoutParams = maneuverImage.getLayoutParams();
        // Converts the dimension resource to whole pixels and uses it for both width and height,
        // so the image stays square.
        layoutParams.width = getResources().getDimensionPixelSize(size);
        layoutParams.height = getResources().getDimensionPixelSize(size);
        maneuverImage.setLayoutParams(layoutParams);
    }

    /**
     * Resolves the attribute against R.style.Theme_Here rather than the context's current theme.
     * Returns 0 when the attribute is missing. The TypedArray is recycled before returning.
     */
    public final int getAttrDimension(@AttrRes int attrResource) {
        TypedArray attributes = getContext().obtainStyledAttributes(R.style.Theme_Here,
                new int[]{attrResource});
        int size = attributes.getDimensionPixelSize(0, 0);
        attributes.recycle();
        return size;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Each lookup must find its view in the inflated layout, because the setters and hide
        // methods below use these fields without null checks.
        streetNameView = (TextView) findViewById(R.id.gd_next_maneuver_streetname);
        distanceView = (TextView) findViewById(R.id.gd_next_maneuver_distance);
        maneuverImage = (ImageView) findViewById(R.id.gd_next_maneuver_image);
        roadImage = (ImageView) findViewById(R.id.gd_nextRoadImage);
        signpostExitText = (TextView) findViewById(R.id.gd_signpostExitText);
        textContainer = (LinearLayout) findViewById(R.id.gd_maneuver_text_container);

        roadImage.getVisibility();
    }

    public void setManeuverDistance(String distance) {

        // Shows the distance again only while expanded, so a collapsed panel keeps a hidden
        // distance hidden while its text still updates.
        if (expanded && distanceView.getVisibility() == GONE) {
            distanceView.setVisibility(VISIBLE);
        }

        // Requires a non-null distance. Equal text skips the setText call on repeated updates.
        if (!distance.equals(distanceView.getText().toString())) {
            distanceView.setText(distance);
        }
    }

    public void setManeuverImage(Drawable drawable) {
        maneuverImage.setImageDrawable(drawable);
    }

    public void setManeuverStreetName(@NonNull String streetName) {
        // An empty name hides the view and any other name shows it. In both cases the text is
        // still compared and stored.
        if (streetName.isEmpty()) {
            streetNameView.setVisibility(GONE);
        }
        else {
            streetNameView.setVisibility(VISIBLE);
        }
        if (!streetName.equals(streetNameView.getText().toString())) {
            streetNameView.setText(streetName);
        }
    }

    public void setSignpostExitText(String signpostExitText) {
        // The parameter shadows the field, so the view is reached through this. Unlike the street
        // name setter, any value, even an empty one, makes the view visible.
        if (!signpostExitText.equals(this.signpostExitText.getText().toString())) {
            this.signpostExitText.setText(signpostExitText);
        }
        this.signpostExitText.setVisibility(VISIBLE);
    }
}
