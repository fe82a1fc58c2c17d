/*
 * Decides whether an item may pass based on login state. Only an "app" item whose extended data is
 * a BasicAppExtended with client item id "SUGGEST_LOGIN" is tested, and it passes only while the
 * context reports a null or empty user id. Every other item passes. The one-argument and varargs
 * overloads both route into the two-argument matches.
 */
package com.here.live.core.enabler.rule.login;

import android.os.Parcel;
import android.text.TextUtils;

import com.here.live.core.context.RuleContext;
import com.here.live.core.data.Extended;
import com.here.live.core.data.Item;
import com.here.live.core.data.app.BasicAppExtended;
import com.here.live.core.enabler.rule.Rule;
import com.here.live.core.enabler.rule.RuleArgument;

/**
 * Lets the login suggestion item through only while no user is logged in.
 */
public class LoggedInRule extends Rule {

    public static final String RULE_ID = LoggedInRule.class.getCanonicalName();

    public LoggedInRule() {
        name = RULE_ID;
        expires = -1L;
    }

    @Override
    public final boolean matches(Item item) {
        // Passing a null context takes the early pass branch, so this overload returns true for
        // every item, even null.
        return matches(item, (RuleContext) null);
    }

    @Override
    public final boolean matches(Item item, RuleContext context) {
        // The context check comes before the null-item check, so a null item with no context still
        // passes.
        if (context == null) {
            return true;
        }
        if (item == null) {
            return false;
        }
        if ("app".equals(item.getType())) {
            Extended extended = item.getExtended();

            if (extended instanceof BasicAppExtended) {
                String clientItemId = ((BasicAppExtended) extended).getClientItemId();

                if ("SUGGEST_LOGIN".equals(clientItemId)) {
                    String loggedInId = context.getUserId();

                    // For example, a user id of null or "" gives true, while "abc" gives false.
                    return TextUtils.isEmpty(loggedInId);
                }
            }
        }

        return true;
    }


    @Override
    public final boolean matches(Item item, RuleContext context, RuleArgument<?>... twitterLoggedState) {
        // The extra rule arguments are ignored.
        return matches(item, context);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
