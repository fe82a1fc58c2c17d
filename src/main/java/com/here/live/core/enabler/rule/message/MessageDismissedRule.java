/*
 * Hides the one "liveMessage" item whose message id equals messageId, according to the inherited
 * expires value. Non-message items and messages with other ids pass, and so does every item once
 * isDismissed() is true. For the matching message, -1 blocks it. A positive expiry that has passed
 * calls dismiss() and lets it through, -2 calls dismiss() but blocks, and any other value blocks.
 * writeToParcel writes expires and then messageId.
 */
package com.here.live.core.enabler.rule.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.Item;
import com.here.live.core.data.message.MessageExtended;
import com.here.live.core.enabler.rule.Rule;

/**
 * This rule hides a message item once it has been dismissed.
 */
public class MessageDismissedRule extends Rule {

    public static final String RULE_ID = MessageDismissedRule.class.getCanonicalName();
    public static final Parcelable.Creator<MessageDismissedRule> CREATOR = new MessageDismissedRuleCreator();

    private String messageId = "";

    public MessageDismissedRule() {
        // The default rule takes its id from MessageExtended.NULL and an expiry of -3, which
        // blocks a matching message without any time checks.
        this(-3L, MessageExtended.NULL);
    }

    public MessageDismissedRule(long expires, MessageExtended messageExtended) {
        this(expires, messageExtended.getObject().getId());
    }

    public MessageDismissedRule(long expires, String messageId) {
        this.messageId = messageId;
        name = RULE_ID;
        this.expires = expires;
    }


    @Override
    public final boolean matches(Item item) {
        if (isDismissed()) {
            return true;
        }

        //Invalid type is ignored
        if (!item.ofType("liveMessage")) {
            return true;
        }

        // The extended data is used without a null check, so every "liveMessage" item is expected
        // to carry a MessageExtended.
        String messageId = item.getExtended(MessageExtended.class).getObject().getId();


        if (!this.messageId.equals(messageId)) {
            return true;
        }

        if (expires == -1L) {
            return false;
        }

        long now = System.currentTimeMillis();

        if (item.getType().equals("liveMessage")) {
            // For example, with expires 1000 and now 2000 the message is dismissed and allowed.
            // With a future positive expiry it stays blocked.
            if ((expires > 0L && now > expires)) {
                dismiss();
                return true;
            } else if (expires == -2L) {
                dismiss();
                return false;
            }

            return false;
        }

        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(expires);
        dest.writeString(messageId);
    }
}
