/*
 * Static logging facade for the SDK. init builds the logger array: a Logcat logger always, plus a
 * disk-buffer logger when one can be created. It also stores the message-length parameter and
 * starts a LogEventsUploader. Every level helper, including those on Tagged and TaggedAndScoped,
 * ends in log(boolean, int, String, String, String). That method stamps the event with SDK time,
 * builds a LogEvent with MAX_MESSAGE_LENGTH_PARAM, and hands it to logInternal, which gives it to
 * each logger whose minimum level the event reaches. init or initForUnitTest must run before any
 * of these helpers, because log(LogEvent) throws while LOGGERS is null. LogcatTaggedAndScoped
 * skips this path and writes straight to android.util.Log.
 */
package com.here.mobility.sdk.core.log;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.mobility.sdk.common.util.CodeConditions;
import com.here.mobility.sdk.common.util.LangUtils;
import com.here.mobility.sdk.core.AppContext;
import com.here.mobility.sdk.core.CoreConfig;
import com.here.mobility.sdk.core.SdkInternal;
import com.here.mobility.sdk.core.configuration.ConfigParam;
import com.here.mobility.sdk.core.configuration.ConfigurationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * This class to simplify the logging operation within the SDK.
 */
public class Logs {

    /**
     * Tag for the facade's own messages, such as the warning printed when init is called twice.
     */
    public static final String LOG_TAG = Logs.class.getSimpleName();

    public static final int VERBOSE = Log.VERBOSE; // 2
    public static final int DEBUG = Log.DEBUG; // 3
    public static final int INFO = Log.INFO; // 4
    public static final int WARN = Log.WARN; // 5
    public static final int ERROR = Log.ERROR; // 6
    public static final int ASSERT = Log.ASSERT; // 7
    /**
     * The first six levels reuse android.util.Log's numbers. FATAL is 8, one above ASSERT (7), so
     * a logger's minimum-level check in logInternal treats it as the most severe level. Logcat has
     * no matching level for it.
     */
    public static final int FATAL =  8;

    /**
     * Null until init or initForUnitTest assigns it, so it also serves as the "initialized" flag.
     * init checks it to ignore repeat calls, and log(LogEvent) checks it to refuse logging too
     * early.
     */
    public static Logger[] LOGGERS;

    /**
     * Limit handed to LogEvent.create for every event. It is null until init or initForUnitTest
     * sets it.
     */
    public static ConfigParam<Integer> MAX_MESSAGE_LENGTH_PARAM;

    /**
     * Sets up the log "backend" for this package. Repeated calls are ignored with a warning.
     */
    public static void init(@NonNull AppContext appContext, @NonNull ConfigurationManager configManager) {
        // A non-null array means init already ran. The warning goes straight to android.util.Log,
        // and nothing is replaced, so a second call never starts a second uploader.
        if (LOGGERS != null) {
            Log.w(LOG_TAG, "Attempting to reinitialize logging system");
            return;
        }

        // Room for three entries, though at most two loggers are added below.
        List<Logger> loggers = new ArrayList<>(3);
        loggers.add(LogcatLogger.newInstance());
        // A failure here is caught so that logging still starts with Logcat only. The error is
        // printed with android.util.Log because this facade is not usable until LOGGERS is set.
        try {
            loggers.add(DiskBufferLogger.newInstance());
        } catch (Exception e) {
            Log.e(LOG_TAG, "Unable to create a logs disk buffer", e);
        }
        // LOGGERS becomes non-null only here, after the list is complete. From this point init
        // counts as done.
        LOGGERS = loggers.toArray(new Logger[loggers.size()]);

        // Read once and kept, so every later LogEvent.create call receives the configured maximum
        // message length.
        MAX_MESSAGE_LENGTH_PARAM = configManager.getParam(CoreConfig.LOG_EVENT_MAX_MESSAGE_LENGTH);

        // The uploader is created and initialized here. The facade keeps no reference to it.
        LogEventsUploader uploader = new LogEventsUploader();
        uploader.init(appContext);
    }

    @VisibleForTesting
    public static void initForUnitTest(@NonNull ConfigParam<Integer> maxLoggingMessageLength) {
        // An empty logger array means events are still built and timestamped, but logInternal
        // hands them to no backend.
        initForUnitTest(new Logger[]{}, maxLoggingMessageLength);
    }

    @VisibleForTesting
    public static void initForUnitTest(@NonNull Logger[] loggers, @NonNull ConfigParam<Integer> maxLoggingMessageLength) {
        // Unlike init, there is no guard against repeat calls, so a test can reset both fields as
        // often as it needs.
        LOGGERS = loggers;
        MAX_MESSAGE_LENGTH_PARAM = maxLoggingMessageLength;
    }

    /**
     * Each static level helper below only fixes the level and the public flag. Forms without a
     * boolean pass false, forms with a leading boolean pass it on, and the i-suffixed forms pass
     * true. All of them delegate to a log overload.
     */
    public static  void v(@NonNull String tag, @Nullable String msg) {
        log(false, VERBOSE, tag, msg);
    }

    public static  void v(boolean publicEvent, @NonNull String tag, @Nullable String msg) {
        log(publicEvent, VERBOSE, tag, msg);
    }

    public static  void v(@NonNull String tag, @Nullable String msg, @Nullable Throwable t) {
        log(false, VERBOSE, tag, msg, t);
    }

    public static void v(boolean publicEvent, String tag, String msg, Throwable t) {
        log(publicEvent, VERBOSE, tag, msg, t);
    }

    public static  void vi(@NonNull String tag, @Nullable String msg) {
        log(true, VERBOSE, tag, msg);
    }

    public static  void vi(@NonNull String tag, @Nullable String msg, @Nullable Throwable t) {
        log(true, VERBOSE, tag, msg, t);
    }

    /**
     * The wtf family logs at ASSERT (7), not at FATAL (8).
     */
    public static  void wtf(@NonNull String tag, @Nullable String msg) {
        log(false, ASSERT, tag, msg);
    }

    public static  void wtf(boolean publicEvent, @NonNull String tag, @Nullable String msg) {
        log(publicEvent, ASSERT, tag, msg);
    }

    public static  void wtfi(@NonNull String tag, @Nullable String msg) {
        log(true, ASSERT, tag, msg);
    }

    public static  void wtf(@NonNull String tag, @Nullable String msg, @Nullable Throwable t) {
        log(false, ASSERT, tag, msg, t);
    }

    public static void wtf(boolean publicEvent, String tag, String msg, Throwable t) {
        log(publicEvent, ASSERT, tag, msg, t);
    }

    public static  void wtfi(@NonNull String tag, @Nullable String msg, @Nullable Throwable t) {
        log(true, ASSERT, tag, msg, t);
    }

    public static  void d(@NonNull String tag, @Nullable String msg) {
        log(false, DEBUG, tag, msg);
    }

    public static  void d(boolean publicEvent, @NonNull String tag, @Nullable String msg) {
        log(publicEvent, DEBUG, tag, msg);
    }

    public static  void di(@NonNull String tag, @Nullable String msg) {
        log(true, DEBUG, tag, msg);
    }

    public static  void d(@NonNull String tag, @Nullable String msg, @Nullable Throwable t) {
        log(false, DEBUG, tag, msg, t);
    }

    public static void d(boolean publicEvent, String tag, String msg, Throwable t) {
        log(publicEvent, DEBUG, tag, msg, t);
    }

    public static  void di(@NonNull String tag, @Nullable String msg, @Nullable Throwable t) {
        log(true, DEBUG, tag, msg, t);
    }

    public static  void i(@NonNull String tag, @Nullable String msg) {
        log(false, INFO, tag, msg);
    }

    public static  void i(boolean publicEvent, @NonNull String tag, @Nullable String msg) {
        log(publicEvent, INFO, tag, msg);
    }

    public static  void ii(@NonNull String tag, @Nullable String msg) {
        log(true, INFO, tag, msg);
    }

    public static  void i(@NonNull String tag, @Nullable String msg, @Nullable Throwable t) {
        log(false, INFO, tag, msg, t);
    }

    public static  void i(boolean publicEvent, @NonNull String tag, @Nullable String msg, @Nullable Throwable t) {
        log(publicEvent, INFO, tag, msg, t);
    }

    public static  void ii(@NonNull String tag, @Nullable String msg, @Nullable Throwable t) {
        log(true, INFO, tag, msg, t);
    }

    public static  void w(@NonNull String tag, @Nullable String msg) {
        log(false, WARN, tag, msg);
    }

    public static  void w(boolean publicEvent, @NonNull String tag, @Nullable String msg) {
        log(publicEvent, WARN, tag, msg);
    }

    public static  void wi(@NonNull String tag, @Nullable String msg) {
        log(true, WARN, tag, msg);
    }

    public static  void w(@NonNull String tag, @Nullable String msg, @Nullable Throwable t) {
        log(false, WARN, tag, msg, t);
    }

    public static  void w(boolean publicEvent, @NonNull String tag, @Nullable String msg, @Nullable Throwable t) {
        log(publicEvent, WARN, tag, msg, t);
    }

    public static  void wi(@NonNull String tag, @Nullable String msg, @Nullable Throwable t) {
        log(true, WARN, tag, msg, t);
    }

    public static  void e(@NonNull String tag, @Nullable String msg) {
        log(false, ERROR, tag, msg);
    }

    public static  void e(boolean publicEvent, @NonNull String tag, @Nullable String msg) {
        log(publicEvent, ERROR, tag, msg);
    }

    public static  void ei(@NonNull String tag, @Nullable String msg) {
        log(true, ERROR, tag, msg);
    }

    public static  void e(@NonNull String tag, @Nullable String msg, @Nullable Throwable t) {
        log(false, ERROR, tag, msg, t);
    }

    public static void e(boolean publicEvent, String tag, String msg, Throwable t) {
        log(publicEvent, ERROR, tag, msg, t);
    }

    public static void e(boolean publicEvent, String tag, String msg, String exceptionMessage) {
        // The exception text is passed as given instead of being built from a Throwable's stack
        // trace.
        log(publicEvent, ERROR, tag, msg, exceptionMessage);
    }

    public static  void ei(@NonNull String tag, @Nullable String msg, @Nullable Throwable t) {
        log(true, ERROR, tag, msg, t);
    }

    /**
     * Use it for fatal error events, so that they can be tracked as critical issues remotely
     */
    public static  void fatal(@NonNull String tag, @Nullable String msg, @Nullable Throwable t) {
        // This logs at FATAL (8), the level logInternal compares as highest.
        log(false, FATAL, tag, msg, t);
    }

    public static void fatal(boolean publicEvent, @NonNull String tag, @Nullable String msg, @Nullable Throwable t) {
        log(publicEvent, FATAL, tag, msg, t);
    }

    public static void fatali(@NonNull String tag, @Nullable String msg, @Nullable Throwable t) {
        log(true, FATAL, tag, msg, t);
    }

    /**
     * Use this method to log a pre-constructed log event
     */
    public static void log(@NonNull LogEvent logEvent) {
        // This check only covers LOGGERS. A LogEvent built elsewhere can therefore reach this
        // point before init, and the call fails here with a RuntimeException.
        if (LOGGERS == null) {
            throw new RuntimeException("Trying to write a log before Logs were initialized");
        }
        // Logger thresholds are judged against the configuration manager of the SdkInternal
        // singleton, so that instance must be available at call time.
        logInternal(logEvent, SdkInternal.getInstance().getConfigurationManager());
    }

    /**
     * Use this method to log a message. The provided message will be truncated to
     * {@link CoreConfig#LOG_EVENT_MAX_MESSAGE_LENGTH} characters.
     *
     * @param isPublicEvent specifies the scope of the log event
     */
    public static void log(boolean isPublicEvent, int loglevel, @NonNull String tag, @Nullable String message) {
        // The cast picks the Throwable overload. A bare null would fit both the String and the
        // Throwable overload, and the call would not compile.
        log(isPublicEvent, loglevel, tag, message, (Throwable) null);
    }

    /**
     * Use this method to log a message. The provided message will be truncated to
     * {@link CoreConfig#LOG_EVENT_MAX_MESSAGE_LENGTH} characters.
     *
     * @param isPublicEvent specifies the scope of the log event
     */
    public static void log(boolean isPublicEvent, int loglevel, @NonNull String tag, @Nullable String message,
                           @Nullable String exceptionText) {
        // The timestamp comes from the SDK's own clock rather than the system clock.
        long timestamp = SdkInternal.getInstance().getSdkTime().currentTimeMillis();
        // Every entry point except log(LogEvent) builds its event here, with the stored length
        // parameter. Per this method's doc, that parameter caps the message length.
        LogEvent event = LogEvent.create(
                isPublicEvent, loglevel, timestamp, tag, message, exceptionText, MAX_MESSAGE_LENGTH_PARAM);

        log(event);
    }

    /** Log a message with exception */
    public static void log(boolean isPublicEvent, int loglevel, @NonNull String tag,
                           @Nullable String message, @Nullable Throwable t) {
        // The Throwable is turned into a stack-trace string, so events store text rather than
        // exception objects.
        String exceptionString = LangUtils.getStackTrace(t);

        log(isPublicEvent, loglevel, tag, message, exceptionString);
    }

    public static void logInternal(@NonNull LogEvent logEvent, @NonNull ConfigurationManager configManager) {
        // Each logger decides for itself, and its threshold is queried for every event. For
        // example, an INFO event (4) reaches a logger whose minimum is 3 but skips one whose
        // minimum is 5.
        for (Logger logger : LOGGERS) {
            if (logEvent.getLevel() >= logger.minLogLevel(configManager)) {
                logger.log(logEvent);
            }
        }
    }

    /** Returns an instance of the logging utility for a particular tag */
    public static Tagged tagged(@NonNull Class<?> clazz) {
        // The tag is the simple class name. For example, LogsClient.class yields the tag
        // "LogsClient".
        return new Tagged(clazz.getSimpleName());
    }

    /** Returns an instance of the logging utility for a particular tag */
    public static Tagged tagged(@NonNull String tag) {
        return new Tagged(tag);
    }

    /** Returns an instance of the logging utility for a particular tag and scope */
    public static TaggedAndScoped taggedAndScoped(@NonNull Class<?> clazz, boolean isPublicEvent) {
        // The boolean is stored in the instance and later passed as the public-event flag on every
        // call it makes.
        return new TaggedAndScoped(clazz.getSimpleName(), isPublicEvent);

    }

    /** Returns an instance of the logging utility for a particular tag and scope */
    public static TaggedAndScoped taggedAndScoped(@NonNull String tag, boolean isPublicEvent) {
        return new TaggedAndScoped(tag, isPublicEvent);
    }

    /**
     * Helper class that allows tagging logs with a particular tag to allow for easier filtering
     */
    public static class Tagged {
        /**
         * Fixed tag for every call on this instance. It is checked through
         * CodeConditions.requireNonNull at construction.
         */
        @NonNull
        public final String TAG;

        public Tagged(@NonNull String tag) {
            TAG = CodeConditions.requireNonNull(tag, "tag");
        }

        /**
         * Each Tagged method mirrors a static helper with TAG filled in. The plain names pass
         * false, the i-suffixed names pass true, and a leading boolean is passed through.
         */
        public void d(@Nullable String msg) {
            log(false, DEBUG, TAG, msg);
        }

        public void di(@Nullable String msg) {
            log(true, DEBUG, TAG, msg);
        }

        public void d(@Nullable String msg, @Nullable Throwable t) {
            log(false, DEBUG, TAG, msg, t);
        }

        public void d(boolean publicEvent, @Nullable String msg) {
            log(publicEvent, DEBUG, TAG, msg);
        }

        public void d(boolean publicEvent, @Nullable String msg, @Nullable Throwable t) {
            log(publicEvent, DEBUG, TAG, msg, t);
        }

        public void di(@Nullable String msg, @Nullable Throwable t) {
            log(true, DEBUG, TAG, msg, t);
        }

        public void e(@Nullable String msg) {
            log(false, ERROR, TAG, msg);
        }

        public void e(boolean publicEvent, @Nullable String msg) {
            log(publicEvent, ERROR, TAG, msg);
        }

        public void ei(@Nullable String msg) {
            log(true, ERROR, TAG, msg);
        }

        public void e(@Nullable String msg, @Nullable Throwable t) {
            log(false, ERROR, TAG, msg, t);
        }

        /**
         * The second string is treated as ready-made exception text and goes to the String
         * overload of log unchanged.
         */
        public void e(@Nullable String msg, @Nullable String t) {
            log(false, ERROR, TAG, msg, t);
        }

        /**
         * Use it for fatal error events, so that they can be tracked as critical issues remotely
         */
        public void fatal(@Nullable String msg, @Nullable Throwable t) {
            // This logs at FATAL (8), above ASSERT, which the wtf methods use.
            log(false, FATAL, TAG, msg, t);
        }

        public void fatal(boolean publicEvent, @Nullable String msg, @Nullable Throwable t) {
            log(publicEvent, FATAL, TAG, msg, t);
        }

        public void fatali(@Nullable String msg, @Nullable Throwable t) {
            log(true, FATAL, TAG, msg, t);
        }

        public void e(boolean publicEvent, @Nullable String msg, @Nullable Throwable t) {
            log(publicEvent, ERROR, TAG, msg, t);
        }

        public void ei(@Nullable String msg, @Nullable Throwable t) {
            log(true, ERROR, TAG, msg, t);
        }

        public void i(@Nullable String msg) {
            log(false, INFO, TAG, msg);
        }

        public void i(boolean publicEvent, @Nullable String msg) {
            log(publicEvent, INFO, TAG, msg);
        }

        public void ii(@Nullable String msg) {
            log(true, INFO, TAG, msg);
        }

        public void i(@Nullable String msg, @Nullable Throwable t) {
            log(false, INFO, TAG, msg, t);
        }

        public void i(boolean publicEvent, @Nullable String msg, @Nullable Throwable t) {
            log(publicEvent, INFO, TAG, msg, t);
        }

        public void ii(@Nullable String msg, @Nullable Throwable t) {
            log(true, INFO, TAG, msg, t);
        }

        public void v(@Nullable String msg) {
            log(false, VERBOSE, TAG, msg);
        }

        public void v(boolean publicEvent, @Nullable String msg) {
            log(publicEvent, VERBOSE, TAG, msg);
        }

        public void vi(@Nullable String msg) {
            log(true, VERBOSE, TAG, msg);
        }

        public void v(@Nullable String msg, @Nullable Throwable t) {
            log(false, VERBOSE, TAG, msg, t);
        }

        public void v(boolean publicEvent, @Nullable String msg, @Nullable Throwable t) {
            log(publicEvent, VERBOSE, TAG, msg, t);
        }

        public void vi(@Nullable String msg, @Nullable Throwable t) {
            log(true, VERBOSE, TAG, msg, t);
        }

        public void w(@Nullable String msg) {
            log(false, WARN, TAG, msg);
        }

        public void w(boolean publicEvent, @Nullable String msg) {
            log(publicEvent, WARN, TAG, msg);
        }

        public void wi(@Nullable String msg) {
            log(true, WARN, TAG, msg);
        }

        public void w(@Nullable String msg, @Nullable Throwable t) {
            log(false, WARN, TAG, msg, t);
        }

        public void w(boolean publicEvent, @Nullable String msg, @Nullable Throwable t) {
            log(publicEvent, WARN, TAG, msg, t);
        }

        public void wi(@Nullable String msg, @Nullable Throwable t) {
            log(true, WARN, TAG, msg, t);
        }

        public void wtf(@Nullable String msg) {
            log(false, ASSERT, TAG, msg);
        }

        public void wtf(boolean publicEvent, @Nullable String msg) {
            log(publicEvent, ASSERT, TAG, msg);
        }

        public void wtfi(@Nullable String msg) {
            log(true, ASSERT, TAG, msg);
        }

        public void wtf(@Nullable String msg, @Nullable Throwable t) {
            log(false, ASSERT, TAG, msg, t);
        }

        public void wtf(boolean publicEvent, @Nullable String msg, @Nullable Throwable t) {
            log(publicEvent, ASSERT, TAG, msg, t);
        }

        public void wtfi(@Nullable String msg, @Nullable Throwable t) {
            log(true, ASSERT, TAG, msg, t);
        }
    }

    /**
     * A tagged logger style which allows developers to fully define a status regarding Public or Private and tag
     * for the log messages
     */
    public static class TaggedAndScoped implements TaggedAndScopedLogsInterface {
        /**
         * Tag applied to every message from this instance. It is checked at construction.
         */
        @NonNull
        public final String TAG;

        /**
         * Passed unchanged as the isPublicEvent argument of every log call below.
         */
        public final boolean isInternal;

        public TaggedAndScoped(@NonNull String tag, boolean isInternal) {
            TAG = CodeConditions.requireNonNull(tag, "tag");
            this.isInternal = isInternal;
        }

        /**
         * Each override fixes only the level. Tag and scope always come from the fields.
         */
        @Override
        public void d(@Nullable String msg) {
            log(isInternal, DEBUG, TAG, msg);
        }

        @Override
        public void d(@Nullable String msg, @Nullable Throwable t) {
            log(isInternal, DEBUG, TAG, msg, t);
        }

        @Override
        public void e(@Nullable String msg) {
            log(isInternal, ERROR, TAG, msg);
        }

        @Override
        public void e(@Nullable String msg, @Nullable Throwable t) {
            log(isInternal, ERROR, TAG, msg, t);
        }

        @Override
        public void fatal(@Nullable String msg, @Nullable Throwable t) {
            // This logs at FATAL (8). Compare LogcatTaggedAndScoped, which maps fatal onto
            // Log.wtf.
            log(isInternal, FATAL, TAG, msg, t);
        }

        @Override
        public void i(@Nullable String msg) {
            log(isInternal, INFO, TAG, msg);
        }

        @Override
        public void i(@Nullable String msg, @Nullable Throwable t) {
            log(isInternal, INFO, TAG, msg, t);
        }

        @Override
        public void v(@Nullable String msg) {
            log(isInternal, VERBOSE, TAG, msg);
        }

        @Override
        public void v(@Nullable String msg, @Nullable Throwable t) {
            log(isInternal, VERBOSE, TAG, msg, t);
        }

        @Override
        public void w(@Nullable String msg) {
            log(isInternal, WARN, TAG, msg);
        }

        @Override
        public void w(@Nullable String msg, @Nullable Throwable t) {
            log(isInternal, WARN, TAG, msg, t);
        }

        @Override
        public void wtf(@Nullable String msg) {
            log(isInternal, ASSERT, TAG, msg);
        }

        @Override
        public void wtf(@Nullable String msg, @Nullable Throwable t) {
            log(isInternal, ASSERT, TAG, msg, t);
        }

    }

    /**
     * A tagged logger style which writes directly to Logcat
     */
    public static class LogcatTaggedAndScoped implements TaggedAndScopedLogsInterface {
        /**
         * These calls go straight to android.util.Log. They never pass through LOGGERS, so this
         * class works without init, and its output never reaches the disk buffer or the uploader.
         */
        @NonNull
        public final String TAG;

        public LogcatTaggedAndScoped(@NonNull String tag) {
            TAG = CodeConditions.requireNonNull(tag, "tag");
        }

        /**
         * Debug, info and verbose are no-ops here. Only warn, error, fatal and wtf produce output.
         */
        @Override
        public void d(@Nullable String msg) {
            //Logcat output is disabled for this level
        }

        @Override
        public void d(@Nullable String msg, @Nullable Throwable t) {
            //Logcat output is disabled for this level
        }

        @Override
        public void e(@Nullable String msg) {
            Log.e(TAG, msg);
        }

        @Override
        public void e(@Nullable String msg, @Nullable Throwable t) {
            Log.e(TAG, msg, t);
        }

        @Override
        public void fatal(@Nullable String msg, @Nullable Throwable t) {
            // Logcat has no level above ASSERT, so fatal is printed through Log.wtf.
            Log.wtf(TAG, msg, t);
        }

        @Override
        public void i(@Nullable String msg) {
            //Logcat output is disabled for this level
        }

        @Override
        public void i(@Nullable String msg, @Nullable Throwable t) {
            //Logcat output is disabled for this level
        }

        @Override
        public void v(@Nullable String msg) {
            //Logcat output is disabled for this level
        }

        @Override
        public void v(@Nullable String msg, @Nullable Throwable t) {
            //Logcat output is disabled for this level
        }

        @Override
        public void w(@Nullable String msg) {
            Log.w(TAG, msg);
        }

        @Override
        public void w(@Nullable String msg, @Nullable Throwable t) {
            Log.w(TAG, msg, t);
        }

        @Override
        public void wtf(@Nullable String msg) {
            // The null Throwable is passed explicitly to use the same three-argument Log.wtf as
            // the other overload.
            Log.wtf(TAG, msg, null);
        }

        @Override
        public void wtf(@Nullable String msg, @Nullable Throwable t) {
            Log.wtf(TAG, msg, t);
        }
    }
}
