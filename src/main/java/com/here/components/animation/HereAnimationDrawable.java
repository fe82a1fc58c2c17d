package com.here.components.animation;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import androidx.annotation.AnyRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Xml;

import com.here.components.concurrent.AsyncTaskResult;
import com.here.components.concurrent.HereAsyncTask;
import com.here.utils.Preconditions;
import com.here.maps.components.R;

import java.io.IOException;
import java.lang.ref.WeakReference;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Animation Drawable that can load animations asynchronously.
 */
public class HereAnimationDrawable extends AnimationDrawable{

    /**
     * Interface for specifying method to call when animation loading is complete.
     */
    public interface LoadedCallback {

        /**
         * Called when animation loading is complete so that animation is ready to use.
         *
         * @param hereAnimationDrawable The animation drawable.
         * @param exception An exception if one occurs.
         */
        void onAnimationLoaded(
                @Nullable final AnimationDrawable hereAnimationDrawable,
                @Nullable final Exception exception);
    }

    /**
     * Shared by all frames of one inflate. It is reset to null at the end of inflate and on
     * cancel, so the next inflate measures its first frame afresh.
     */
    private @Nullable BitmapFactory.Options m_bitmapOptions;
    private @Nullable LoadAnimationTask m_loadAnimationTask;
    /**
     * Held weakly so a pending load does not keep the caller alive. If the caller has been
     * collected, the result is dropped.
     */
    private @Nullable WeakReference<LoadedCallback> m_loadedCallback;

    /**
     * Create from xml resource.
     *
     * @param resources The resources.
     * @param id The xml resource.
     *
     * @return The created drawable.
     *
     * @throws XmlPullParserException If xml parsing fails.
     * @throws IOException If xml parsing fails.
     */
    @NonNull
    public static HereAnimationDrawable createFromXml(
            @NonNull final Resources resources,
            @AnyRes final int id
            ) throws XmlPullParserException, IOException {
        final XmlResourceParser parser = Preconditions.checkNotNull(resources.getXml(id));
        try {
            return createFromXml(resources, parser);
        } finally {
            parser.close();
        }
    }

    /**
     * Create from xml pull parser.
     *
     * @param resources The resources.
     * @param parser The xml parser.
     *
     * @return The created drawable.
     *
     * @throws XmlPullParserException If xml parsing fails.
     * @throws IOException If xml parsing fails.
     */
    @NonNull
    public static HereAnimationDrawable createFromXml(
            @NonNull final Resources resources,
            @NonNull final XmlPullParser parser
    ) throws XmlPullParserException, IOException {
        final AttributeSet attributeSet = Preconditions.checkNotNull(Xml.asAttributeSet(parser));
        int type;
        // Skips anything before the root element, such as comments or processing instructions.
        while (
                (type = parser.next()) != XmlPullParser.START_TAG &&
                        type != XmlPullParser.END_DOCUMENT) {
            // Skip until the first start tag or the end of the document
        }
        // The loop above stops only on START_TAG or END_DOCUMENT, so reaching this point means the
        // document had no element at all.
        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }
        return createFromXmlInner(resources, parser, attributeSet);
    }

    /**
     * Create from xml inner.
     *
     * @param resources The resources.
     * @param parser The xml pull parser.
     * @param attrs The xml attributes.
     *
     * @return The created drawable.
     *
     * @throws XmlPullParserException If xml pull parsing fails.
     * @throws IOException If xml pull parsing fails.
     */
    @NonNull
    public static HereAnimationDrawable createFromXmlInner(
            @NonNull final Resources resources,
            @NonNull final XmlPullParser parser,
            @NonNull final AttributeSet attrs
    ) throws XmlPullParserException, IOException {
        String name = parser.getName();
        // Only an animation-list root is accepted. Any other drawable tag is an error here rather
        // than being handed to another drawable type.
        if (!name.equals("animation-list")) {
            throw new XmlPullParserException(
                    parser.getPositionDescription() + ": invalid drawable tag " + name);
        }
        final HereAnimationDrawable drawable = new HereAnimationDrawable();
        drawable.inflate(resources, parser, attrs);
        return drawable;
    }

    /**
     * Creates xml drawable from resource id asynchronously.
     *
     * <p>Call cancelLoadAnimationTask, when result not needed any more.
     *
     * @param resources The resources.
     * @param id The xml resource.
     * @param callback Called when loading is finished.
     */
    public void createFromXmlAsync(
            @NonNull final Resources resources,
            @AnyRes final int id,
            @NonNull final LoadedCallback callback) {
        // doPostExecute reads this field when the task finishes, not when it starts. A later call,
        // or a cancel, replaces the pending task, whose result is then dropped.
        cancelLoadAnimationTask(false);
        m_loadedCallback = new WeakReference<>(callback);
        final XmlResourceParser parser = resources.getXml(id);
        // The background task builds a new HereAnimationDrawable and passes that to the callback.
        // This instance gains no frames from it.
        m_loadAnimationTask = new LoadAnimationTask();
        m_loadAnimationTask.setResources(resources);
        m_loadAnimationTask.execute(parser);
    }

    /**
     * Returns status of the ongoing load animation task.
     *
     * @return Task status or Status.FINISHED.
     */
    public AsyncTask.Status getLoadAnimationTaskStatus() {
        // Null means no load was ever started or it was cancelled; both report FINISHED.
        if (m_loadAnimationTask != null) {
            return m_loadAnimationTask.getStatus();
        } else {
            return AsyncTask.Status.FINISHED;
        }
    }

    /**
     * Cancels an ongoing load animation task.
     *
     * <p>Cancellation has no effect if the task has already completed, guaranteeing that a call to
     * this method will always result in onCancelled being invoked, rather than onPostExecute if the
     * the task has not been cancelled before the task completes.
     *
     * <p>No invalid state exceptions are thrown if state is inappropriate.
     *
     * @param mayInterruptIfRunning <tt>true</tt> if the thread executing this task should be interrupted;
     * otherwise, in-progress tasks are allowed to complete
     */
    public void cancelLoadAnimationTask(final boolean mayInterruptIfRunning) {
        if (m_loadAnimationTask != null) {
            m_loadAnimationTask.cancel(mayInterruptIfRunning);
        }
        // Clearing the callback also stops delivery if the task still completes despite cancel().
        m_loadAnimationTask = null;
        m_loadedCallback = null;
        m_bitmapOptions = null;
    }

    /**
     * Recycle Bitmap data from Bitmap drawables in frames.
     */
    public void recycle() {
        // Recycled bitmaps cannot be drawn again, so this drawable and its frames are unusable
        // afterwards.
        for (int i = 0; i < getNumberOfFrames(); ++i) {
            final Drawable drawable = getFrame(i);
            if (drawable instanceof BitmapDrawable) {
                final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
            drawable.setCallback(null);
        }
        setCallback(null);
    }

    /**
     * Inflates animation frames from xml.
     *
     * <p>The logic is the same as inflateChildElements form super class.
     */
    @Override
    public void inflate(
            @NonNull final Resources resources,
            @NonNull final XmlPullParser parser,
            @NonNull final AttributeSet attributeSet) throws XmlPullParserException, IOException {

        final TypedArray typedArray = resources.obtainAttributes(
                attributeSet, R.styleable.HereAnimationDrawable);

        // The second argument false sets visibility without restarting the animation. By default,
        // visibility keeps its current value.
        super.setVisible(
                typedArray.getBoolean(R.styleable.HereAnimationDrawable_visible, super.isVisible()),
                false);

        super.setOneShot(typedArray.getBoolean(R.styleable.HereAnimationDrawable_oneshot, false));

        // Recycled before the loop because each item obtains its own TypedArray.
        typedArray.recycle();

        // Direct children of the root sit at this depth. The loop ends at the root's END_TAG,
        // found at a shallower depth, or at the end of the document.
        final int innerDepth = parser.getDepth() + 1;
        int childType;

        while ((childType = parser.next()) != XmlPullParser.END_DOCUMENT &&
                (parser.getDepth() >= innerDepth || childType != XmlPullParser.END_TAG)) {

            // Ignores text, end tags, tags nested deeper than the root's children, and children
            // not named item.
            if (childType != XmlPullParser.START_TAG || parser.getDepth() > innerDepth
                    || !parser.getName().equals("item")) {
                continue;
            }

            // The AttributeSet follows the parser, so this reads the current item's attributes.
            final TypedArray typedArray2 = resources.obtainAttributes(
                    attributeSet, R.styleable.HereAnimationDrawableItem);

            // -1 marks a missing attribute. A duration of 0 is accepted.
            int duration = typedArray2.getInt(R.styleable.HereAnimationDrawableItem_duration, -1);
            if (duration < 0) {
                throw new XmlPullParserException(parser.getPositionDescription() +
                        ": <item> tag requires a 'duration' attribute");
            }

            // 0 means there is no drawable attribute, so the drawable must come from the item's
            // first child tag.
            final int drawableResId = typedArray2.getResourceId(
                    R.styleable.HereAnimationDrawableItem_drawable, 0);

            typedArray2.recycle();

            Drawable drawable;

            if (drawableResId != 0) {
                // Decoded as a bitmap. A resource that BitmapFactory cannot decode yields a
                // BitmapDrawable without a bitmap.
                drawable = getDrawable(resources, drawableResId);
            } else {
                // Whitespace text between <item> and its child is skipped. An end tag here means
                // the item has no drawable.
                do {
                    childType = parser.next();
                } while (childType == XmlPullParser.TEXT);

                if (childType != XmlPullParser.START_TAG) {
                    throw new XmlPullParserException(parser.getPositionDescription() +
                            ": <item> tag requires a 'drawable' attribute or " +
                            "child tag defining a drawable");
                }

                drawable = Drawable.createFromXmlInner(resources, parser, attributeSet);
            }

            super.addFrame(drawable, duration);

            if (drawable != null) {
                drawable.setCallback(this);
            }
        }
        m_bitmapOptions = null;
    }

    /**
     * Retrieves drawable.
     *
     * <p>The bitmap options are created from the first decoded resource and reused for the
     * following frames.
     */
    @NonNull
    private Drawable getDrawable(
            @NonNull final Resources resources,
            @AnyRes final int id) {

        if (m_bitmapOptions == null) {
            // Create bitmap options
            m_bitmapOptions = new BitmapFactory.Options();
            m_bitmapOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(resources, id, m_bitmapOptions);
            // Must be reset, or every later decode with these options would return no bitmap.
            m_bitmapOptions.inJustDecodeBounds = false;

            // Sample size 1 decodes at full size. The same options apply to every following frame.
            m_bitmapOptions.inSampleSize = 1;
            m_bitmapOptions.inPurgeable = true;
        }

        // Create bitmap and drawable using options.
        final Bitmap bitmap = BitmapFactory.decodeResource(resources, id, m_bitmapOptions);

        return new BitmapDrawable(resources, bitmap);
    }

    /**
     * Load animation.
     */
    @SuppressLint("StaticFieldLeak")
    class LoadAnimationTask
            extends HereAsyncTask<XmlPullParser, Void, AnimationDrawable> {

        Resources m_resources;
        /**
         * Written on the background thread and read in doPostExecute. It stays null when resources
         * or the parser are missing.
         */
        Exception m_exception;

        public LoadAnimationTask() {
            super(HereAnimationDrawable.class.getSimpleName() + ":" +
                    LoadAnimationTask.class.getSimpleName());
        }

        public void setResources(@Nullable final Resources resources) {
            m_resources = resources;
        }

        @Nullable
        @Override
        public AnimationDrawable executeInBackground(
                @NonNull final XmlPullParser... parser) {

            // Without resources or a parser, the callback receives null for both the drawable and
            // the exception.
            if (m_resources != null && parser[0] != null) {
                m_exception = null;
                try {
                    return HereAnimationDrawable.createFromXml(m_resources, parser[0]);
                } catch (XmlPullParserException errorException) {
                    m_exception = errorException;
                } catch (IOException errorException) {
                    m_exception = errorException;
                } finally {
                    if (parser[0] instanceof XmlResourceParser) {
                        ((XmlResourceParser) parser[0]).close();
                    }
                }
            }
            return null;
        }

        @Override
        public void doPostExecute(@NonNull final AsyncTaskResult<AnimationDrawable> result) {
            final AnimationDrawable instance = result.result;
            // Reads the outer drawable's field, which cancelLoadAnimationTask sets to null.
            final LoadedCallback callback =
                    (m_loadedCallback == null) ? null : m_loadedCallback.get();
            if (callback != null && m_loadAnimationTask == this) {
                callback.onAnimationLoaded(instance, m_exception);
            }
        }
    }
}
