/*
 * Hides the one item whose hash equals the stored hash, for as long as the expires value says to,
 * and lets all other items through. Once dismissed, the rule stops hiding anything. Expiry and
 * hash are parcelled, in that order.
 */
package com.here.live.core.enabler.rule.def;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.here.live.core.data.Item;
import com.here.live.core.enabler.rule.Rule;

public class DefaultDismissedRule extends Rule {
	public static final String CLASS_NAME = DefaultDismissedRule.class.getCanonicalName();
	public static final Parcelable.Creator<DefaultDismissedRule> CREATOR = new DefaultDismissedRuleCreator();
	private String hash;

	public DefaultDismissedRule() {
		// The default expiry of -3 falls into the branch that hides the matching item indefinitely
		// without dismissing the rule.
		this(-3L);
	}

	private DefaultDismissedRule(long time) {
		this.hash = "";
		this.name = CLASS_NAME;
		this.expires = time;
	}

	public DefaultDismissedRule(long time, String hash) {
		this(time);
		this.hash = hash;
	}

	public DefaultDismissedRule(Parcel parcel) {
		// Reads the long and then the string, the same order writeToParcel writes them.
		this(parcel.readLong(), parcel.readString());
	}

	@Override
	public final boolean matches(Item item) {
		// A rule that is already dismissed, or an item with a different hash, is never hidden.
		if (isDismissed() || !TextUtils.equals(item.hash, this.hash)) {
			return true;
		}
		// An expiry of -1 keeps the item hidden for good, since this path never dismisses.
		if (this.expires == -1) {
			return false;
		}
		long currentTimeMillis = System.currentTimeMillis();
		// A positive expiry that has passed (for example expires = now - 1) ends the rule: the
		// item shows on this very call.
		if (this.expires > 0 && currentTimeMillis > this.expires) {
			dismiss();
			return true;
		} else if (this.expires != -2) {
			return false;
		} else {
			// An expiry of -2 hides the item once; because the rule dismisses itself here, the
			// next call shows it.
			dismiss();
			return false;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeLong(this.expires);
		parcel.writeString(this.hash);
	}
}
