/*
 * Base type for item filters: matches returns true to keep an item and false to hide it. Every
 * overload falls back to the single-argument matches unless a subclass overrides it. Besides
 * matching, a rule carries a name, an expiry value whose meaning each subclass defines, and
 * dismissed and enabled flags.
 */
package com.here.live.core.enabler.rule;

import android.os.Parcelable;

import com.here.live.core.context.RuleContext;
import com.here.live.core.data.Item;

public abstract class Rule implements Parcelable {
	public static final String CLASS_NAME = Rule.class.getCanonicalName();
	private boolean enabled = false;
	protected boolean dismissed = false;
	protected String name = CLASS_NAME;
	protected long expires;

	/**
	 * This is the only way to set the private enabled flag; it returns the same rule so the call
	 * can be chained.
	 */
	public static Rule markEnabled(Rule rule){
		rule.enabled = true;
		return rule;
	}

	/**
	 * Synchronized so a rule can flip its dismissed flag from inside matches while other threads
	 * read it through isDismissed.
	 */
	public final synchronized void dismiss() {
		this.dismissed = true;
	}

	public abstract boolean matches(Item item);

	public boolean matches(Item item, RuleContext ruleContext) {
		return matches(item);
	}

	public final boolean isDismissed() {
		return this.dismissed;
	}

	public boolean matches(Item item, RuleArgument<?>... ruleArguments) {
		return matches(item);
	}

	/**
	 * The context is dropped here and the call goes through the varargs overload, so a subclass
	 * that overrides only that overload still sees its arguments.
	 */
	public boolean matches(Item item, RuleContext ruleContext, RuleArgument<?>... ruleArguments) {
		return matches(item, ruleArguments);
	}

	public final String getName() {
		return this.name;
	}

	public final boolean isEnabled() {
		return this.enabled;
	}
}
