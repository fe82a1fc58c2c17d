/*
 * Blocks streams until MobilitySdkUtil reports the user as verified, failing them with one shared
 * "Phone not verified" Throwable.
 */
package com.here.components.mobility.net.transformer;

import androidx.annotation.NonNull;

import com.here.components.mobility.MobilitySdkUtil;

public class UserVerificationTransformer extends StateCheckTransformer {
    public final Throwable m_throwable = new Throwable("Phone not verified");

    @Override
    public boolean isAllowed() {
        return MobilitySdkUtil.userVerified();
    }

    @NonNull
    @Override
    public Throwable getThrowable() {
        return m_throwable;
    }
}
