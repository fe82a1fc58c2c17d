package com.here.components.search;

import com.here.components.core.GeneralPersistentValueGroup;

import java.util.concurrent.TimeUnit;

/**
 * An abstraction for persisting search user ID.
 */
public class SearchAnalyticsUserId {
    /**
     * An ID older than this many days is replaced on the next get(). 30 days is 2,592,000,000 ms.
     */
    public static final long DAYS_TO_KEEP_USER_ID = 30;
    public String m_userId;
    public long m_userIdCreationTime;

    private synchronized void generate(boolean newUser) {
        m_userId = newUser ? SearchAnalyticsUtils.generateInitialUID()
                : SearchAnalyticsUtils.generateUID();
        m_userIdCreationTime = System.currentTimeMillis();

        // Storage is written asynchronously, so a read right after this may still return the
        // previous values.
        write();
    }

    private boolean isEmpty() {
        return m_userId == null;
    }

    private synchronized boolean isExpired() {
        return System.currentTimeMillis() - m_userIdCreationTime >
                TimeUnit.DAYS.toMillis(DAYS_TO_KEEP_USER_ID);
    }

    private synchronized void read() {
        m_userId = GeneralPersistentValueGroup.getInstance().SearchAnalyticsUserId.get();
        m_userIdCreationTime = GeneralPersistentValueGroup.getInstance().
                SearchAnalyticsUserIdCreationTime.get();
    }

    private synchronized void write() {
        GeneralPersistentValueGroup.getInstance().SearchAnalyticsUserId.setAsync(m_userId);
        GeneralPersistentValueGroup.getInstance().SearchAnalyticsUserIdCreationTime.
                setAsync(m_userIdCreationTime);
    }

    /**
     * Returns a pseudo random analytics user ID that is newly generated or read from persistent
     * storage. An expired user ID is replaced with a newly generated one.
     *
     * @return analytics user ID
     */
    public synchronized String get() {
        // Storage is read only while no ID is held in memory. A held ID is never reloaded, even if
        // storage changes.
        if (isEmpty()) {
            read();
            // Nothing was stored, so the first ID gets the new-user postfix.
            if (isEmpty()) {
                generate(true);
            }
        }
        // Also checked after a fresh generate, which never counts as expired because its creation
        // time is now.
        if (isExpired()) {
            generate(false);
        }
        return m_userId;
    }

    /**
     * Resets the state of this object. A stored analytics user ID is replaced with a newly
     * generated one.
     */
    public synchronized void reset() {
        read();
        // Replaces the ID only if one is stored. With nothing stored, the next get() creates a
        // new-user ID instead.
        if (!isEmpty()) {
            generate(false);
        }
    }
}
