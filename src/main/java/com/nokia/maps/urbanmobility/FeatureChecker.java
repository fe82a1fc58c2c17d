/*
 * Runs a queue of feature checks one at a time: a caller starts it with checkNext, each pass
 * re-enters checkNext through UIDispatcher, and a failure reports onChecksFailed without checking
 * further.
 */
package com.nokia.maps.urbanmobility;

import com.nokia.maps.ApplicationContextImpl;
import com.nokia.maps.annotation.InternalNative;
import com.nokia.maps.UIDispatcher;

import java.util.Stack;

public abstract class FeatureChecker implements ApplicationContextImpl.FeatureCheckCallback {
    public Stack<Integer> pendingFeatures = new Stack<>();
    /**
     * Features are pushed in array order and popped from the top, so they run in reverse; for
     * example, {1, 2, 3} checks 3, then 2, then 1.
     */
    public FeatureChecker(int[] featureChecks) {
        for (int feature : featureChecks) {
            pendingFeatures.push(feature);
        }
    }

    // Called when the current feature check passes; continues with the next one.
    @InternalNative
    @Override
    public void a() {
        UIDispatcher.post(new Runnable() {
            @Override
            public void run() {
                checkNext();
            }
        });
    }

    // Called when the current feature check fails.
    @InternalNative
    @Override
    public void b() {
        UIDispatcher.post(new Runnable() {
            @Override
            public void run() {
                onChecksFailed();
            }
        });
    }

    public void checkNext() {
        // An empty array reaches onChecksPassed on the first call, and each pop removes a feature,
        // so none is checked twice.
        if (pendingFeatures.isEmpty()) {
            onChecksPassed();
        } else {
            ApplicationContextImpl.getInstance().check(pendingFeatures.pop().intValue(), this);
        }
    }

    public abstract void onChecksPassed();
    public abstract void onChecksFailed();
}
