/*
 * Shows one call-to-action button for a place's channel actions. The creator builds the module
 * with fresh data and a phone call command, and reports content whenever the result set yields an
 * action list. On each data change the actions are filtered to the CALL and OPEN types, leaving
 * out OPEN actions on the share host; the first PROMOTED action, or else the first one left,
 * labels the button and decides what a click does. The button is tinted with the subscription
 * colour, and with a lighter tint while pressed. With no usable action, or on invalidation, the
 * button is cleared and the view hidden.
 */
package com.here.placedetails.modules;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.here.components.data.LocationPlaceLink;
import com.here.components.placedetails.R;
import com.here.components.utils.ColorUtils;
import com.here.components.utils.PhoneCallCommand;
import com.here.utils.Preconditions;
import com.here.components.widget.HereButton;
import com.here.live.core.data.details.Action;
import com.here.placedetails.analytics.AnalyticsEvents;
import com.here.placedetails.datalayer.ResultSet;

import java.util.ArrayList;
import java.util.List;

public class MaplingsActionModule extends AbsPlaceDetailsModule<PlaceDetailsModuleListener> {

    public static final PlaceDetailsModule.Creator CREATOR = new PlaceDetailsModule.Creator() {
        @Override
        public PlaceDetailsModule create(Context context) {
            return new MaplingsActionModule(context, new MaplingsActionModuleData(),
                    new PhoneCallCommand());
        }

        @Override
        public boolean hasContent(ResultSet resultSet) {
            // True for any non-null action list, even an empty one or one with only unsupported
            // actions; onDataChanged then hides the view.
            return MaplingsActionModuleData.hasActions(resultSet);
        }
    };

    private static final ImmutableList<Action.Payload.Type> SUPPORTED_ACTION_TYPES =
            ImmutableList.of(Action.Payload.Type.CALL, Action.Payload.Type.OPEN);
    private static final float BACKGROUND_COLOR_ALPHA = 0.8F;
    private final Context m_context;
    private final PhoneCallCommand m_phoneCallCommand;
    private final View m_view;
    private final HereButton m_button;
    private final Drawable m_backgroundDrawable;

    MaplingsActionModule(Context context, AbsModuleData moduleData,
                                PhoneCallCommand phoneCallCommand) {
        super(moduleData);

        m_context = context;
        m_phoneCallCommand = phoneCallCommand;
        m_view = Preconditions.checkNotNull(
                View.inflate(m_context, R.layout.maplings_action_module_layout, null));

        m_button = Preconditions.checkNotNull(m_view.findViewById(R.id.actionModuleButton));
        // mutate gives this button its own drawable state, so the colour filters below don't
        // spread to other users of the same background resource.
        m_backgroundDrawable = m_button.getBackground().mutate();
        // Stays hidden until data with a usable action arrives.
        m_view.setVisibility(View.GONE);
    }

    @Override
    public void onDataChanged(AbsModuleData moduleData) {
        MaplingsActionModuleData moduleDataTyped = (MaplingsActionModuleData) moduleData;
        final LocationPlaceLink linkCopy = Preconditions
                .checkNotNull(moduleDataTyped.getPlaceLink(), "LocationPlaceLink not set");
        // Removals go to a copy while the loop walks the original list, so the list is not changed
        // during iteration.
        List<Action> filteredActionListCopy = new ArrayList<>(
                Preconditions.checkNotNull(moduleDataTyped.getActions()));
        for (Action action : moduleDataTyped.getActions()) {
            if (!SUPPORTED_ACTION_TYPES.contains(action.payload.action)
                    || MaplingsModuleDataHelper.isOpenOnHereAction(action)) {
                filteredActionListCopy.remove(action);
            }
        }

        if (filteredActionListCopy.isEmpty()) {
            hideViews();
            return;
        }

        // get promoted action if exists or return default
        final Optional<Action> promotedActionOptional = Iterables.tryFind(filteredActionListCopy,
                input -> input != null && input.tags.contains(Action.Tag.PROMOTED));
        // Example: a filtered list of [OPEN site, promoted CALL] picks the CALL; with no promoted
        // tag, the OPEN site is used because it comes first.
        final Action promotedOrDefaultAction = promotedActionOptional
                .or(filteredActionListCopy.get(0));
        m_button.setText(promotedOrDefaultAction.label);

        setDefaultBackgroundColor(moduleDataTyped);
        // Returns false so the touch isn't consumed and the click listener still fires. UP and
        // CANCEL both restore the tint, so a press that is dragged away doesn't stay tinted.
        m_button.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) { // set different background color when pressed
                setOnPressBackgroundColor(moduleDataTyped);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                setDefaultBackgroundColor(moduleDataTyped);
            }
            return false;
        });

        m_button.setOnClickListener(v -> {
            if (promotedOrDefaultAction.payload.action == Action.Payload.Type.OPEN) {
                // The analytics flag tells whether the action was promoted rather than picked as
                // the fallback.
                AnalyticsEvents.get(linkCopy)
                        .onWebSiteOpened(promotedOrDefaultAction.payload.uri,
                                promotedActionOptional.isPresent());
                // OPEN hands the uri to whichever activity handles ACTION_VIEW for it.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(promotedOrDefaultAction.payload.uri));
                m_context.startActivity(intent);
            } else if (promotedOrDefaultAction.payload.action == Action.Payload.Type.CALL) {
                AnalyticsEvents.get(linkCopy)
                        .onPhoneCalled(promotedOrDefaultAction.payload.uri,
                                promotedActionOptional.isPresent());
                m_phoneCallCommand.execute(m_context, promotedOrDefaultAction.payload.uri);
            }
        });
        m_view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDataInvalidated() {
        hideViews();
    }

    @Override
    public View getView() {
        return m_view;
    }

    @Override
    public void setListener(PlaceDetailsModuleListener listener) {
    }

    @Override
    public void cancel() {
    }

    private void setDefaultBackgroundColor(MaplingsActionModuleData moduleData) {
        m_backgroundDrawable.setColorFilter(moduleData.getColor(), PorterDuff.Mode.SRC_ATOP);
    }

    private void setOnPressBackgroundColor(MaplingsActionModuleData moduleData) {
        // The pressed tint is the subscription colour with 0.8 alpha.
        m_backgroundDrawable.setColorFilter(ColorUtils.getColorWithAlpha(BACKGROUND_COLOR_ALPHA,
                moduleData.getColor()), PorterDuff.Mode.SRC_ATOP);
    }

    private void hideViews() {
        // The listeners are removed along with the text, so a hidden button keeps no handlers for
        // earlier actions.
        m_button.setText("");
        m_button.setOnClickListener(null);
        m_button.setOnTouchListener(null);
        m_view.setVisibility(View.GONE);
    }
}
