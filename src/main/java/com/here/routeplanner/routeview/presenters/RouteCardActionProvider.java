/*
 * Chooses what a route card's action button does and wraps it in an Action subclass, which a
 * Visitor can tell apart through accept() and which execute() carries out. The overload that takes
 * a Gear adapter yields a send-to-Gear action for walking and transit routes. The overload that
 * takes a context dispatches on transport mode: car, walk and bicycle routes get guidance, while
 * taxi and car-share routes go to the static overload. That overload tries a booking app, an
 * install link, a phone call and the operator website, in that order. Any case without an action
 * returns NULL_ACTION, whose execute() throws, so it must never be executed.
 */
package com.here.routeplanner.routeview.presenters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.data.LocationPlaceLink;
import com.here.components.routing.MpaRoute;
import com.here.components.routing.Route;
import com.here.components.routing.TransitOperatorAssetProvider;
import com.here.components.routing.TransitRoute;
import com.here.components.routing.TransportMode;
import com.here.components.states.StatefulActivity;
import com.here.components.transit.TransitOperator;
import com.here.components.utils.OpenExternalAppCommand;
import com.here.components.utils.PhoneCallCommand;
import com.here.components.widget.Action;
import com.here.experience.guidance.GuidanceIntent;
import com.here.routeplanner.intents.OnTheGoIntent;
import com.here.routeplanner.routeview.inpalm.GearConnectionSendAdapter;

public class RouteCardActionProvider {

    /**
     * One shared instance stands for every "no action" result, so callers can recognise it by
     * reference.
     */
    @NonNull
    public static final NullAction NULL_ACTION = new NullAction();

    @NonNull
    public Action getAction(@NonNull Route route, @Nullable GearConnectionSendAdapter adapter) {
        TransportMode transportMode = route.getTransportMode();

        // The adapter must be present as well as the mode matching. For example, a bicycle route
        // with an adapter, or a walking route with a null adapter, both get NULL_ACTION.
        boolean inPalmSupported = adapter != null
                && (transportMode == TransportMode.PEDESTRIAN
                || transportMode == TransportMode.PUBLIC_TRANSPORT);

        if (inPalmSupported) {
            return new SendToGearAction(adapter);
        }

        return NULL_ACTION;
    }

    @NonNull
    public Action getAction(@NonNull Context context, @NonNull Route route,
            @NonNull TransitOperatorAssetProvider provider) {
        // A null transport mode makes this enum switch throw NullPointerException.
        switch (route.getTransportMode()) {
            case CAR:
            case PEDESTRIAN:
            case BICYCLE:
                // Routes in these modes must be MpaRoute instances, or the cast throws
                // ClassCastException.
                return new GuidanceAction(context, (MpaRoute) route);
            case TAXI:
            case CAR_SHARE:
                // Routes in these modes must be TransitRoute instances; the cast makes Java pick
                // the static overload below.
                return getAction(context, (TransitRoute) route, provider);
            default:
                return NULL_ACTION;
        }
    }

    /**
     * The checks run in a fixed order, and the first that matches wins.
     */
    @NonNull
    public static Action getAction(@NonNull Context context, @NonNull TransitRoute route,
            @NonNull TransitOperatorAssetProvider provider) {
        String reservationUrl = route.getReservationUrl();

        String packageName = provider.getAppPackageName();
        String installLink = provider.getAppInstallLink();

        // A booking app is used only when both the reservation URL and the app's package name are
        // non-empty. A URL with no package name skips this branch and the next one and moves on to
        // the phone number.
        if (!TextUtils.isEmpty(reservationUrl) && !TextUtils.isEmpty(packageName)) {
            OpenExternalAppCommand command =
                    OpenExternalAppCommand.getBuilder().withContext(context)
                            .withAppPackageName(packageName).withUrl(reservationUrl)
                            .withInstallLink(
                                    installLink)
                            .build();

            return new ExternalAppAction(command);
        }

        // With no reservation URL but an install link, the install page opens in a browser. Any
        // phone number or operator website is then never reached.
        if (TextUtils.isEmpty(reservationUrl) && !TextUtils.isEmpty(installLink)) {
            return new WebLinkAction(context, Uri.parse(installLink));
        }

        String phoneNumber = route.getPhoneNumber();

        if (!TextUtils.isEmpty(phoneNumber)) {
            return new PhoneCallAction(context, phoneNumber);
        }

        TransitOperator transitOperator = route.getTransitOperator();
        // A missing operator and an operator without a website both end in NULL_ACTION.
        Uri operatorUri = transitOperator == null ? null : transitOperator.websiteUri;

        if (operatorUri != null) {
            return new WebLinkAction(context, operatorUri);
        }

        return NULL_ACTION;
    }

    public static class WebLinkAction extends Action {

        @NonNull
        public final Context m_context;

        @NonNull
        public final Uri m_uri;

        private WebLinkAction(@NonNull Context context, @NonNull Uri uri) {
            m_context = context;
            m_uri = uri;
        }

        @Override
        public void accept(@NonNull Visitor visitor) {
            visitor.visitWebLink();
        }

        @Override
        public void execute() {
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, m_uri);
            // NEW_TASK is needed because m_context need not be an Activity, and Android refuses
            // startActivity from a non-Activity context without this flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            m_context.startActivity(intent);
        }

    }

    public static class PhoneCallAction extends Action {

        @NonNull
        public final PhoneCallCommand m_phoneCallCommand;

        @NonNull
        public final Context m_context;

        @NonNull
        public final String m_phoneNumber;

        /**
         * The constructor is private, so instances come only from the getAction methods.
         */
        private PhoneCallAction(@NonNull Context context, @NonNull String phoneNumber) {
            m_context = context;
            m_phoneNumber = phoneNumber;
            m_phoneCallCommand = new PhoneCallCommand();
        }

        @Override
        public void accept(@NonNull Visitor visitor) {
            visitor.visitPhoneCall();
        }

        @Override
        public void execute() {
            m_phoneCallCommand.execute(m_context, m_phoneNumber);
        }

    }

    public static class ExternalAppAction extends Action {

        @NonNull
        public final OpenExternalAppCommand m_command;

        private ExternalAppAction(@NonNull OpenExternalAppCommand command) {
            m_command = command;
        }

        @Override
        public void accept(@NonNull Visitor visitor) {
            visitor.visitExternalApp();
        }

        @Override
        public void execute() {
            m_command.execute();
        }

    }

    public static class GuidanceAction extends Action {

        @NonNull
        public final Context m_context;

        @NonNull
        public final MpaRoute m_route;

        private GuidanceAction(@NonNull Context context, @NonNull MpaRoute route) {
            m_context = context;
            m_route = route;
        }

        @Override
        public void accept(@NonNull Visitor visitor) {
            visitor.visitGuidance(m_route);
        }

        @Override
        public void execute() {
            // Guidance can only be started through a StatefulActivity, so from any other context
            // this does nothing.
            if (!(m_context instanceof StatefulActivity)) {
                return;
            }

            StatefulActivity activity = (StatefulActivity) m_context;

            // Bicycle routes start the on-the-go flow, car routes guidance, pedestrian routes walk guidance.
            if (m_route.getTransportMode() == TransportMode.BICYCLE) {
                // The destination name is resolved through m_context when the button is pressed,
                // not when the action is created.
                activity.start(new OnTheGoIntent(m_route,
                        m_route.getDestinationWaypointName(m_context)));
            } else {
                // A car route keeps the builder's default action. Only a pedestrian route replaces
                // it below.
                GuidanceIntent intent = GuidanceIntent.builder().intent;
                if (m_route.getTransportMode() == TransportMode.PEDESTRIAN) {
                    // walk guidance is a state of this activity (WalkGuidanceState's matcher)
                    intent.setAction("com.here.intent.action.WALK_GUIDANCE");
                }
                // The guidance state looks the route up in RouteStorage by its hash code.
                intent.putExtra("com.here.intent.extra.ROUTE_ID", m_route.hashCode());
                // Only a LocationPlaceLink destination is passed on, as the watch's start passes it.
                if (m_route.getArrivalLocation() instanceof LocationPlaceLink) {
                    intent.setPlaceLink((LocationPlaceLink) m_route.getArrivalLocation());
                }
                activity.start(intent);
            }
        }

    }

    public static class SendToGearAction extends Action {

        @NonNull
        public final GearConnectionSendAdapter m_adapter;

        private SendToGearAction(@NonNull GearConnectionSendAdapter adapter) {
            m_adapter = adapter;
        }

        @Override
        public void accept(@NonNull Visitor visitor) {
            visitor.visitSendToGear();
        }

        @Override
        public void execute() {
            m_adapter.send();
        }

    }

    public static class NullAction extends Action {

        @Override
        public void accept(@NonNull Visitor visitor) {
            // Intentionally left blank.
        }

        @Override
        public void execute() {
            // Callers must first find out whether they hold NULL_ACTION, by reference or because
            // accept() visits nothing, before calling execute().
            throw new IllegalStateException("Action cannot be executed.");
        }

    }

}
