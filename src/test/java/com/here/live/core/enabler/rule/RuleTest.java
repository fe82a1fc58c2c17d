/*
 * Checks when item rules match; a match lets the item through and no match holds it back. Items
 * are built with a type, hash and expiry. The dismissed rules compare an item's hash with their
 * own and read their first argument as an expiry code or a deadline. One rule is also checked
 * after a round trip through a Parcel.
 */
package com.here.live.core.enabler.rule;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.here.live.core.data.Item;
import com.here.live.core.data.ItemBuilder;
import com.here.live.core.data.RelevanceBuilder;
import com.here.live.core.enabler.rule.base.ExpiredItemsRule;
import com.here.live.core.enabler.rule.base.NoDuplicatesRule;
import com.here.live.core.enabler.rule.def.DefaultDismissedRule;
import com.here.live.core.enabler.rule.station.StationDismissedRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules that hold items back: expiry meanings, duplicates, and the rule's trip through a Parcel. */
@RunWith(RobolectricTestRunner.class)
public class RuleTest {

    private static Item item(String type, String hash, long expires) {
        return Item.getDefaultBuilder().withType(type).withHash(hash)
                .withRelevance(new RelevanceBuilder().withExpires(expires).build()).build();
    }

    @Test
    public void dismissedRuleHidesItsItemAsItsExpiryTells() {
        Item item = item("place", "h", 0);
        // With -1 the rule hides the item whose hash matches its own, here h, and lets any other
        // hash through.
        assertTrue(new DefaultDismissedRule(-1, "other").matches(item));
        assertFalse(new DefaultDismissedRule(-1, "h").matches(item));

        // -2 hides once, then the rule is dismissed and lets the item through.
        Rule once = new DefaultDismissedRule(-2, "h");
        assertFalse(once.matches(item));
        assertTrue(once.matches(item));

        // A deadline in the past dismisses the rule; one in the future hides.
        assertTrue(new DefaultDismissedRule(System.currentTimeMillis() - 1000, "h").matches(item));
        assertFalse(new DefaultDismissedRule(System.currentTimeMillis() + 60000, "h").matches(item));
    }

    @Test
    public void stationRuleComesBackFromAParcel() {
        Parcel parcel = Parcel.obtain();
        new StationDismissedRule(-1, "s1").writeToParcel(parcel, 0);
        // Rewinding to position 0 is needed so CREATOR reads from where writeToParcel began.
        parcel.setDataPosition(0);
        Rule rule = StationDismissedRule.CREATOR.createFromParcel(parcel);
        // The restored rule still hides the s1 station. It passes other hashes, and an item of
        // another type with the same hash.
        assertFalse(rule.matches(item("station", "s1", 0)));
        assertTrue(rule.matches(item("station", "s2", 0)));
        assertTrue(rule.matches(item("weather", "s1", 0)));
    }

    @Test
    public void expiredAndDuplicateItemsAreHeldBack() {
        // An expiry 1000 ms after the epoch is long past, so the item is held back, while an
        // expiry of 0 passes.
        assertFalse(new ExpiredItemsRule().matches(item("place", "h", 1000)));
        assertTrue(new ExpiredItemsRule().matches(item("place", "h", 0)));

        Item[] shown = {item("weather", "w", 0)};
        Rule rule = new NoDuplicatesRule();
        // An item with the type and hash of one already shown is a duplicate. The same hash with
        // another type is not.
        assertFalse(rule.matches(item("weather", "w", 0), new RuleArgument<>(shown)));
        assertTrue(rule.matches(item("place", "w", 0), new RuleArgument<>(shown)));
    }
}
