/*
 * Facebook LoginButton that routes its touch events through a replaceable handler. By default the
 * inner DefaultTouchHandler passes each event to LoginButton's own dispatch. It turns a
 * FacebookException into an offline toast and a log entry, reporting the event as not consumed
 * instead of letting the exception escape.
 */
package com.here.components.account;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.facebook.FacebookException;
import com.facebook.login.widget.LoginButton;

import android.util.Log;

public class HereFacebookLoginButton extends LoginButton {

    public static final String TAG = HereFacebookLoginButton.class.getSimpleName();

    /**
     * Initialized from getContext() after the LoginButton constructor has run, so every
     * constructor starts with the default handler.
     */
    public TouchHandler touchHandler = new DefaultTouchHandler(getContext());

    public HereFacebookLoginButton(final Context context) {
        super(context);
    }

    public HereFacebookLoginButton(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public HereFacebookLoginButton(final Context context, final AttributeSet attributeSet, final int i) {
        super(context, attributeSet, i);
    }


    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {
        // A DefaultTouchHandler handles the event; any other TouchHandler set through
        // setTouchHandler leaves dispatch to LoginButton.
        if (touchHandler instanceof DefaultTouchHandler) {
            return ((DefaultTouchHandler) touchHandler).handleTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    @NonNull
    public TouchHandler getTouchHandler() {
        return touchHandler;
    }

    public void setTouchHandler(@NonNull final TouchHandler touchHandler) {
        this.touchHandler = touchHandler;
    }

    /**
     * Intercepts and handles touch events.
     */
    public interface TouchHandler {
    }

    /**
     * Non-static inner class so it can reach LoginButton's dispatchTouchEvent through
     * HereFacebookLoginButton.super; it holds the application context, not the view's context.
     */
    public class DefaultTouchHandler implements TouchHandler {

        public final Context appContext;

        public DefaultTouchHandler(final Context context) {
            // A null context fails here with a NullPointerException.
            if (context == null) {
                throw new NullPointerException();
            }
            appContext = context.getApplicationContext();
        }

        /**
         * Returns LoginButton's result, or false when that call threw a FacebookException.
         */
        public boolean handleTouchEvent(final MotionEvent event) {
            boolean consumed;
            try {
                consumed = HereFacebookLoginButton.super.dispatchTouchEvent(event);
            } catch (FacebookException e) {
                android.widget.Toast.makeText(appContext, appContext.getString(R.string.hereacc_andr_error_offline), android.widget.Toast.LENGTH_LONG).show();
                Log.e(TAG, "Facebook login failed", e);
                consumed = false;
            }
            return consumed;
        }
    }
}
