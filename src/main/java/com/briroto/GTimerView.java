package com.briroto;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.here.app.maps.R;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.HereTypefaceCreator;

import java.util.Iterator;
import java.util.Vector;

public class GTimerView extends View {

	/*=======================================
	 * CLASSES
	 *=======================================*/

	/**
	 * Tick mark on the timer wheel
	 */
	private static final class Tick {
		/** Ticks with a label drawn*/
		boolean labeled;
		/** Angle of the tick*/
		double angle;
		/** Duration in milliseconds that this tick represents*/
		int duration;

		private Tick(boolean labeled, double angle, int dur) {
			this.labeled = labeled;
			this.angle = angle;
			this.duration = dur;
		}
	}

	/**
	 * The clock updating Runnable
	 */
	private final class TickRunnable implements Runnable {
		@Override
		public final void run() {
            // Runs once a second and posts itself again, so it keeps running until
            // onDetachedFromWindow removes it. In modify mode it steps the countdown; otherwise it
            // only reports expire time changes.
            refreshCountdown();

			// re-schedule the tick
			postDelayed(this, 1000);
		}
	}

	private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public final boolean onDown(MotionEvent e) {
			// The return value decides whether onTouchEvent treats the down as consumed and stops
			// parents from intercepting.
			return trackTouch(e.getX(), e.getY(), true, true);
		}

		// Scrolling affects the fill and text
		@Override
		public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			return trackTouch(e2.getX(), e2.getY(), true, false);
		}

		@Override
		public final boolean onSingleTapUp(MotionEvent e) {
			// Returning false lets the up event fall through in onTouchEvent to the up/cancel
			// branch, which snaps the knob to the nearest tick and reports the user action.
			trackTouch(e.getX(), e.getY(), false, true);
			return false;
		}
	}

	/**
	 * Listener for Briroto's duration being changed
	 */
	public interface DurationListener {
		public void onDurationChanged(GTimerView timer, int dur);
	}

	/**
	 * Listener for the user's action being complete
	 */
	public interface UserActionListener {
		public void onUserAction(GTimerView timer);
	}

	/**
	 * Listener for when the expire time of this GTimerView changes
	 */
	public interface ExpireTimeListener {
		public void onExpireTimeChanged(GTimerView timer, long expire);
	}

	/**
	 * Interface for a class providing the current time
	 */
	public interface TimeProvider {
		/** Get the current time in milliseconds*/
		public long getCurrentTime();
	}

	/**
	 * Handy utility to get a displayable string from a duration
	 */
	public static final class DurationLabel {
		public int minutes;
		public int hours;
		String text;
		int textResId;

		public DurationLabel(int duration)
		{
			// Rounds up to whole minutes. For example, 61000 ms gives 2 minutes and 5400000 ms
			// gives 1 hour 30 minutes.
			minutes = (int)((duration + 60000L - 1) / 60000L);
			hours = minutes / 60;
			minutes %= 60;
			if (hours > 0) {
				if (minutes == 0) {
					text = String.valueOf(hours);
					textResId = 1 == hours ?
						R.string.live_briroto_timer_hour :
						R.string.live_briroto_timer_hours;
				} else {
					// textResId stays 0 here, so onDraw draws no caption under an "h:mm" label.
					text = String.format("%d:%02d", hours, minutes);
				}
			} else {
				text = String.valueOf(minutes);
				textResId = 1 == minutes ?
					R.string.live_briroto_timer_minute :
					R.string.live_briroto_timer_minutes;
			}
		}
	}

	/*=======================================
	 * VARIABLES
	 *=======================================*/

	private static final String LOG_TAG =
			GTimerView.class.getSimpleName();

	/** The current duration in milliseconds*/
	public int duration = 1000 * 60;

	/** Listener for Briroto's duration being changed*/
	private DurationListener durationListener;

	/** ExpireTimeListener*/
	private ExpireTimeListener expireTimeListener;

	/** The UserActionListener*/
	private UserActionListener userActionListener;

	/** TimeProvider*/
	private TimeProvider timeProvider;

	/** Last alerted expiration time*/
	private long lastExpireTime;

	/** The drawing angle*/
	private double angle;

	/** Drag offset, reset when the touch ends*/
	private float dragOffset;

	/** The ticks of the timer wheel*/
	private Vector<Tick> ticks;

	/** Stores the last computed content size*/
	private float contentWidth, contentHeight;

	/** Whether the set user action is pending*/
	private boolean userActionPending;

	/** Fixed expire time in milliseconds while in modify mode, or 0*/
	private long modifyExpireTime;

	/** Whether modify mode is on*/
	private boolean modifyMode;

	/** Defined in onSizeChanged, used by drawing*/
	private Paint textPaint;

	/** Defined in onSizeChanged, used by drawing*/
	private float dialDiameter;

	private float centerX;
	private float centerY;

	/** Defined in onSizeChanged, used by drawing*/
	private float unitSize;

	/** Defined in onSizeChanged, used by drawing*/
	private float maxLabelWidth;

	/** Defined in onSizeChanged, used by drawing*/
	private float lineHeight;

	/** Defined in onSizeChanged, used by drawing*/
	private float ringSize;

	/** Defined in onSizeChanged, used by drawing*/
	private float ringRadius;

	/** Defined in onSizeChanged, used by drawing*/
	private float innerRadius;

    /** Defined in onSizeChanged, used by drawing*/
    private float knobOrbitRadius;

	/** Defined in onSizeChanged, used by drawing*/
	private float labelOrbitRadius;

	/** Defined in onSizeChanged, used by drawing*/
	private float tickOrbitRadius;

	/** Defined in onSizeChanged, used by drawing*/
	private float knobRadius;

	private float arcLeft;

	private float arcRight;

	private float arcTop;

	private float arcBottom;

	/** Runnable*/
	private TickRunnable tickRunnable;

	// Size limits used by onMeasure
    private int minWidth;
    private int minHeight;
    private int maxWidth = Integer.MAX_VALUE;
    private int maxHeight = Integer.MAX_VALUE;

	/** Padding - retrieved from View superclass - setPadding(int,int,int,int) overridden here*/
	private int paddingLeft;
	private int paddingTop;
	private int paddingRight;
	private int paddingBottom;

    private GestureDetector gestureDetector;

	private Drawable inactiveWheel;
	private Drawable activeWheel;
	private Drawable timerIcon;

	private int activeTickColor;
	private int inactiveTickColor;

	private boolean clampedAtMax = false;
	private boolean clampedAtMin = true;

	/*=======================================
	 * CONSTRUCTION
	 *=======================================*/

	public GTimerView(Context context) {
		this(context,
			null);
	}

	public GTimerView(Context context,
	                  AttributeSet attrs) {
		this(context,
			attrs,
			0);
	}

	public GTimerView(Context context,
	                  AttributeSet attrs,
	                  int defStyle) {
		super(context,
				attrs,
				defStyle);
		try {
			// Called through reflection, so an unavailable setLayerType only logs an error. The
			// software layer is what onDraw's clipPath draws on.
			View.class.getMethod("setLayerType", Integer.TYPE, Paint.class).invoke(this, View.LAYER_TYPE_SOFTWARE, null);
		}
		catch (Exception e) {
			Log.e(LOG_TAG, "Exception: " + e);
		}

        gestureDetector = new GestureDetector(context, new GestureListener());

		Resources resources = getResources();
		inactiveWheel = resources.getDrawable(R.drawable.briroto_wheel_inactive);
		activeWheel = resources.getDrawable(R.drawable.briroto_wheel_active);
		timerIcon = resources.getDrawable(R.drawable.briroto_timer_duration);

        activeTickColor = ThemeUtils.getColor(context, R.attr.colorPrimaryAccent1);
        inactiveTickColor = ThemeUtils.getColor(context, R.attr.colorTextSubtitle);

		// Ticks must stay sorted by both angle and duration. findTickNear and applyDuration scan
		// in order and stop at the first tick at or above the value. Both take the range ends from
		// firstElement and lastElement.
		ticks = new Vector<Tick>();

		// The ticks and labels of the timer wheel: 5 minute steps up to one hour,
		// then 15 minute steps up to four hours
		ticks.addElement(new Tick(
				true,
				0.0,
				1000 * 60 * 1));
		// Angles are in radians, with 0 pointing right and increasing clockwise on screen. Each 5
		// minute step adds pi/12, so 60 minutes is at pi. After that each 15 minute step adds
		// pi/16, so 240 minutes is at 7*pi/4.
		ticks.addElement(new Tick(
				false,
				0.2617993877991494,
				1000 * 60 * 5));
		ticks.addElement(new Tick(
				false,
				0.5235987755982988,
				1000 * 60 * 10));
		ticks.addElement(new Tick(
				true,
				0.7853981633974483,
				1000 * 60 * 15));
		ticks.addElement(new Tick(
				false,
				1.0471975511965976,
				1000 * 60 * 20));
		ticks.addElement(new Tick(
				false,
				1.308996938995747,
				1000 * 60 * 25));
		ticks.addElement(new Tick(
				true,
				1.5707963267948966,
				1000 * 60 * 30));
		ticks.addElement(new Tick(
				false,
				1.832595714594046,
				1000 * 60 * 35));
		ticks.addElement(new Tick(
				false,
				2.0943951023931953,
				1000 * 60 * 40));
		ticks.addElement(new Tick(
				true,
				2.356194490192345,
				1000 * 60 * 45));
		ticks.addElement(new Tick(
				false,
				2.6179938779914944,
				1000 * 60 * 50));
		ticks.addElement(new Tick(
				false,
				2.8797932657906435,
				1000 * 60 * 55));
		ticks.addElement(new Tick(
			true,
			3.141592653589793,
			1000 * 60 * 60));
		ticks.addElement(new Tick(
			false,
			3.3379421944391554,
			1000 * 60 * 75));
		ticks.addElement(new Tick(
			false,
			3.5342917352885173,
			1000 * 60 * 90));
		ticks.addElement(new Tick(
			false,
			3.730641276137879,
			1000 * 60 * 105));
		ticks.addElement(new Tick(
			true,
			3.9269908169872414,
			1000 * 60 * 120));
		ticks.addElement(new Tick(
			false,
			4.123340357836604,
			1000 * 60 * 135));
		ticks.addElement(new Tick(
			false,
			4.319689898685965,
			1000 * 60 * 150));
		ticks.addElement(new Tick(
			false,
			4.516039439535327,
			1000 * 60 * 165));
		ticks.addElement(new Tick(
			true,
			4.71238898038469,
			1000 * 60 * 180));
		ticks.addElement(new Tick(
			false,
			4.908738521234052,
			1000 * 60 * 195));
		ticks.addElement(new Tick(
			false,
			5.105088062083414,
			1000 * 60 * 210));
		ticks.addElement(new Tick(
			false,
			5.301437602932776,
			1000 * 60 * 225));
		ticks.addElement(new Tick(
			true,
			5.497787143782138,
			1000 * 60 * 240));
	}

	/*=======================================
	 * trackTouch
	 *=======================================*/

	/**
	 * Move the knob to the angle of a touch on the ring.
	 * @return Whether the touch was on the ring
	 */
	private boolean trackTouch(float x, float y, boolean targetOnly, boolean resetClamp) {
		boolean retVal = true;
		double radius = Math.sqrt((centerX - x) * (centerX - x) + (centerY - y) * (centerY - y));
		// Avoid touches at the timer center and outside the ring.
		if (!(radius < (targetOnly ? (innerRadius / 3.0f) : innerRadius)) && !(radius > (dialDiameter / 1.8f))) {
			// atan2 works in screen coordinates with y pointing down, so the angle grows
			// clockwise. The second loop maps negative results into [0, 2*pi).
			double newAngle = Math.atan2(y - centerY, x - centerX);
			while (newAngle > (Math.PI * 2)) {
				newAngle -= 2.0 * Math.PI;
			}
			while (newAngle < 0.0) {
				newAngle += 2.0 * Math.PI;
			}
			// Touches in the gap after the last tick snap to the nearer end
			if (newAngle >= 5.890486225480862) {
				newAngle = ticks.firstElement().angle;
			} else if (newAngle > (ticks.lastElement().angle)) {
				newAngle = ticks.lastElement().angle;
			}

			// resetClamp is true for down and tap, so a fresh touch may land anywhere. While
			// scrolling, the clamps stop a drag from wrapping across angle 0 from one end of the
			// range to the other.
			if (!resetClamp) {
				// Keep the knob at an end while dragging across the gap
				if (newAngle <= (ticks.lastElement().angle) && newAngle > (Math.PI)) {
					clampedAtMax = false;
				}
				// angle still holds the previous knob angle here. If it was already in the last
				// quarter turn and the finger reaches the last tick, the knob holds at the
				// maximum.
				if (newAngle >= (ticks.lastElement().angle) && angle >= (float) (3.0 * (Math.PI / 2.0))) {
					clampedAtMax = true;
				}
				if (clampedAtMax) {
					newAngle = ticks.lastElement().angle;
				} else {
					// A jump from past pi into the first quarter turn means the drag crossed angle
					// 0 going forward, so the knob is held at the maximum.
					if (angle > (Math.PI) && newAngle <= (Math.PI / 2.0f)) {
						newAngle = ticks.lastElement().angle;
					}
				}
				if (newAngle >= (ticks.firstElement().angle) && newAngle < (Math.PI)) {
					clampedAtMin = false;
				}
				// The mirror case: the knob was in the first quarter turn and the finger reached
				// the gap or the first tick, so it holds at the minimum.
				if ((newAngle >= (ticks.lastElement().angle) || newAngle == (ticks.firstElement().angle)) && angle <= (float) (Math.PI / 2.0)) {
					clampedAtMin = true;
				}
				if (clampedAtMin) {
					newAngle = ticks.firstElement().angle;
				} else {
					if (angle < (Math.PI) && newAngle >= (3.0f * (Math.PI / 2.0f))) {
						newAngle = ticks.firstElement().angle;
					}
				}
			} else {
				clampedAtMin = false;
				clampedAtMax = false;
			}

			boolean dirty = false;
			if (!Double.valueOf(angle).equals(Double.valueOf(newAngle))) {
				angle = newAngle;
				dirty = true;
			}

			// Any touch drops the fixed expire time. hasFixedExpire turns false, and the tick
			// stops counting down.
			modifyExpireTime = 0;
			userActionPending = true;
			Tick targetTick = findTickNear(newAngle);
			// While dragging, the duration jumps to the nearest tick but the knob angle follows
			// the finger (no snap). The angle snaps on up or cancel in onTouchEvent.
			dirty |= applyDuration(targetTick.duration, false);

			if (dirty) {
				invalidate();
			}
		} else {
			retVal = false;
		}

		return retVal;
	}

	/*=======================================
	 * setOnDurationChangedListener
	 *=======================================*/

	/** Set the duration changed listener. */
	public void setOnDurationChangedListener(DurationListener listener) {
		durationListener = listener;
	}

	/*=======================================
	 * setOnExpireTimeChangedListener
	 *=======================================*/

	/** Set the expire time changed listener and start the update tick if it is set. */
	public void setOnExpireTimeChangedListener(ExpireTimeListener listener) {
		expireTimeListener = listener;
		if (expireTimeListener != null) {
			scheduleTick();
		}
	}

	/*=======================================
	 * setOnUserActionCompleteListener
	 *=======================================*/

	/** Set the UserActionListener. */
	public void setOnUserActionCompleteListener(UserActionListener listener) {
		userActionListener = listener;
	}

	/*=======================================
	 * setTimeProvider
	 *=======================================*/

	/** Set the provider of the current time. */
	public void setTimeProvider(TimeProvider provider) {
		timeProvider = provider;
	}


	/*=======================================
	 * setDurationMode
	 *=======================================*/

	/** Set a duration, leaving modify mode. */
	public void setDurationMode(int dur) {
		modifyMode = false;
		modifyExpireTime = 0;
		boolean dirty = false;
		dirty |= applyDuration(dur, true);
		if (dirty) {
			invalidate();
		}
	}

	/*=======================================
	 * setModifyMode
	 *=======================================*/

	/** Set the Briroto modify mode - fixed time of expiration, the duration counts down to it */
	public void setModifyMode(long expire) {
		modifyMode = true;
		modifyExpireTime = expire;
		refreshCountdown();
		scheduleTick();
	}

	/*=======================================
	 * getDuration
	 *=======================================*/

	public int getDuration() {
		return duration;
	}

	/*=======================================
	 * getExpireTime
	 *=======================================*/

	/** Returns the expiry time of the timer or 0 if the duration is negative */
	public long getExpireTime() {
		// In modify mode the fixed expire time wins. Otherwise the result moves with the clock,
		// for example now + 60000 for the default duration.
		return
			(modifyExpireTime > 0) ?
				modifyExpireTime :
				(duration >= 0) ?
					(getTime() + duration) :
					0;
	}

	/*=======================================
	 * getTime
	 *=======================================*/

	/** Get the time according to our current time provider */
	private final long getTime() {
		return (timeProvider != null) ? timeProvider.getCurrentTime() : System.currentTimeMillis();
	}

	/*=======================================
	 * scheduleTick
	 *=======================================*/

	/** Schedule a tick to update this view's expire members to the latest time */
	private final void scheduleTick() {
		// At most one runnable is ever posted, because tickRunnable is cleared only in
		// onDetachedFromWindow. Repeated calls from applyDuration are then no-ops.
		if (tickRunnable == null && (hasFixedExpire() || expireTimeListener != null)) {
			tickRunnable = new TickRunnable();

			// schedule a tick to update this view
			postDelayed(tickRunnable,
				1000);
		}
	}

	/*=======================================
	 * hasFixedExpire
	 *=======================================*/

	/** Whether a fixed expire time is being used */
	private final boolean hasFixedExpire() {
		return (modifyExpireTime > 0);
	}

	/*=======================================
	 * findTickNear
	 *=======================================*/

	/**
	 * Find the tick nearest to an angle
	 * @return The nearest tick
	 */
	private final Tick findTickNear(double angle)
	{
		Tick prevTick = ticks.firstElement();
		Tick nextTick = ticks.lastElement();
		Iterator<Tick> it = ticks.iterator();
		for (; it.hasNext();) {
			Tick tick = it.next();
			// Returns the nearer of the two ticks around the angle; a tie goes to the lower tick.
			// Past the last tick, both are the last tick, and at or below the first tick, both are
			// the first. For example, 0.4 lies 0.138 past the 5 minute tick and 0.124 short of the
			// 10 minute tick, so it gives 10 minutes.
			if (angle > tick.angle) {
				prevTick = tick;
			}
			if (angle <= tick.angle) {
				nextTick = tick;
				break;
			}
		}

		double between = angle - prevTick.angle;
		double remaining = nextTick.angle - angle;
		return  (between > remaining) ? nextTick : prevTick;
	}


	/*=======================================
	 * applyDuration
	 *=======================================*/

	/**
	 * Apply a duration, optionally moving the angle to match it
	 * @return Whether anything was updated
	 */
    private boolean applyDuration(int dur, boolean bSnap) {
        boolean retVal = false;
        // Only the upper end is clamped, to 240 minutes. Shorter durations, including 0 and
        // negative ones, are kept as they are, and with snap they map to the first tick's angle.
        if (dur > (ticks.lastElement().duration)) {
            dur = ticks.lastElement().duration;
        }

        if (bSnap) {
            // Find two nearest ticks
            Tick prevTick = ticks.firstElement();
            Tick nextTick = ticks.lastElement();
            Iterator<Tick> it = ticks.iterator();
            for (; it.hasNext();) {
                Tick tick = it.next();
                if (dur >= tick.duration) {
                    prevTick = tick;
                }
                if (dur <= tick.duration) {
                    nextTick = tick;
                    break;
                }
            }

            // Interpolate angle
            double newAngle = (nextTick.duration > prevTick.duration) ?
                    ((prevTick.angle * (nextTick.duration - dur)) + (nextTick.angle * (dur - prevTick.duration))) / (nextTick.duration - prevTick.duration) :
                    nextTick.angle;
            if (!Double.valueOf(angle).equals(newAngle)) {
                angle = newAngle;
                retVal = true;
            }
        }

        // Listeners fire only on a real change. The expire listener is further filtered by
        // lastExpireTime.
        if (duration != dur) {
            duration = dur;
            if (durationListener != null) {
                durationListener.onDurationChanged(this, duration);
            }
            notifyExpireChanged();
            retVal = true;
        }

        scheduleTick();
        return retVal;
    }

	/*=======================================
	 * notifyExpireChanged
	 *=======================================*/

	/** Notify time update if it has changed, etc. */
	private final void notifyExpireChanged() {
		if (expireTimeListener != null) {
			long time = getExpireTime();
			// In duration mode the expire time is now + duration, so while the tick runs this
			// fires about once a second.
			if (lastExpireTime != time) {
				lastExpireTime = time;
				expireTimeListener.onExpireTimeChanged(this, time);
			}
		}
	}

	/*=======================================
	 * setFillDrawable
	 *=======================================*/

    public void setFillDrawable(int resId)
    {
        activeWheel = getResources().getDrawable(resId);
    }

	public void setTickColorPrimary(int color) {
		activeTickColor = color;
	}

	/*=======================================
	 * onSizeChanged
	 *=======================================*/

	/** When this view changes to a size. */
	@Override
	protected void onSizeChanged(int w,
	                             int h,
	                             int olw,
	                             int olh) {
		// getWidth and getHeight already return the new size here, so the geometry can be rebuilt
		// before the superclass call.
		updateGeometry();
		super.onSizeChanged(w, h,
				olw,
				olh);
	}

	/*=======================================
	 * onDetachedFromWindow
	 *=======================================*/

	/** When this view is detached, stop the tick and drop the listeners */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (tickRunnable != null) {
			removeCallbacks(tickRunnable);
			tickRunnable = null;
		}
		// Listeners are dropped on detach, so a reattached view needs them set again. The tick
		// restarts only through scheduleTick.
		durationListener = null;
		expireTimeListener = null;
		userActionListener = null;
		timeProvider = null;
	}

	/*=======================================
	 * setPadding
	 *=======================================*/

	/** Make it so we can hook when this View's padding changes. */
	@Override
	public void setPadding(int ls,
	                       int lt,
	                       int rs,
	                       int lb) {
		super.setPadding(ls, lt, rs, lb);
		// Padding moves the center and shrinks the dial. It also refreshes the cached padding that
		// onMeasure reads.
		updateGeometry();
	}

	/*=======================================
	 * setMinimumWidth
	 *=======================================*/

	/** Remember the minimum width for measuring. */
	@Override
	public void setMinimumWidth(int pixels) {
		minWidth = pixels;
		super.setMinimumWidth(pixels);
	}

	/*=======================================
	 * setMinimumHeight
	 *=======================================*/

	/** Remember the minimum height for measuring. */
	@Override
	public void setMinimumHeight(int pixels) {
		minHeight = pixels;
		super.setMinimumHeight(pixels);
	}

	/*=======================================
	 * onMeasure
	 *=======================================*/

	/** Measure the view, keeping the content square. */
	@Override
	protected void onMeasure(int wSpec, int hSpec) {
		int mode = View.MeasureSpec.getMode(wSpec);
		int w = View.MeasureSpec.getSize(wSpec);
		int minW = minWidth;
		int maxW = maxWidth;
		if (View.MeasureSpec.EXACTLY == mode) {
			minW = maxW = w;
		} else if (View.MeasureSpec.AT_MOST == mode) {
			maxW = w;
		}

		mode = View.MeasureSpec.getMode(hSpec);
		int h = View.MeasureSpec.getSize(hSpec);
		int minH = minHeight;
		int maxH = maxHeight;
		if (View.MeasureSpec.EXACTLY == mode) {
			minH = maxH = h;
		} else if (View.MeasureSpec.AT_MOST == mode) {
			maxH = h;
		}

		// If neither side has a usable size, the default View measuring applies.
		if (w <= 0 && h <= 0) {
			super.onMeasure(wSpec, hSpec);
			return;
		}

		// Auto size mode - honor one side and generate the other - subtracting for padding
		int cw = Math.max(0, w - (paddingLeft + paddingRight));
		int ch = Math.max(0, h - (paddingTop + paddingBottom));
		// The larger content side is cut down to the smaller one. For example, 500x300 with no
		// padding becomes 300x300. An EXACTLY spec then clamps back to its own size.
		if (w <= 0 || (h > 0 && cw > ch)) {
			w = paddingLeft + paddingRight + ch;
		} else if (h <= 0 || (w > 0 && ch > cw)) {
			h = paddingTop + paddingBottom + cw;
		}

		setMeasuredDimension(Math.min(Math.max(w, minW), maxW),
				Math.min(Math.max(h, minH), maxH));
	}

	/*=======================================
	 * updateGeometry
	 *=======================================*/

	/** Update upon being resized. */
	private final void updateGeometry() {
		paddingLeft = getPaddingLeft();
		paddingTop = getPaddingTop();
		paddingRight = getPaddingRight();
		paddingBottom = getPaddingBottom();
		contentWidth = Math.max(0, getWidth() - (paddingLeft + paddingRight));
		contentHeight = Math.max(0, getHeight() - (paddingTop + paddingBottom));
		dialDiameter = Math.min(contentWidth, contentHeight);
		centerX = contentWidth / 2.0f + paddingLeft;
		centerY = contentHeight / 2.0f + paddingTop;

		// Dial dimensions
		unitSize = dialDiameter / 14.0f;
		textPaint = new Paint();
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(unitSize);
		textPaint.setAntiAlias(true);
		textPaint.setSubpixelText(true);
		textPaint.setTypeface(HereTypefaceCreator.createTypeface(HereTypefaceCreator.HereTypeface.REGULAR.ordinal()));
		textPaint.setShadowLayer(1.0f, 0, 1, Color.WHITE);
        float edgePad = unitSize/2.5f;
		// Widest label: a digit, the checkmark or the cross
		maxLabelWidth = Math.max(Math.max(textPaint.measureText("1"), textPaint.measureText("\u2714")), textPaint.measureText("\u2718"));

        lineHeight = unitSize;
		// Room is left for a label plus padding on both sides horizontally, and a line plus
		// padding above and below. A 700 px square gives at most 700 - 2*(50+20) = 560, so
		// ringRadius is 280, innerRadius 168, knobOrbitRadius 224 and knobRadius 70.
		ringSize = Math.min( contentWidth - (maxLabelWidth + edgePad) * 2.0f,
                             contentHeight - (lineHeight + edgePad) * 2.0f);
        ringRadius = ringSize / 2.0f;
        innerRadius = ringRadius * 0.6f;
        knobOrbitRadius = (ringRadius + innerRadius) / 2.0f;
		labelOrbitRadius = ringRadius + edgePad;
		tickOrbitRadius = edgePad + ringRadius + lineHeight/2.0f;
		knobRadius = (ringRadius - innerRadius) / 2.0f * 1.25f;

		arcLeft = centerX - ringRadius;
		arcRight = centerX + ringRadius;
		arcTop = centerY - ringRadius;
		arcBottom = centerY + ringRadius;
	}

	/*=======================================
	 * onDraw
	 *=======================================*/

	/** Draw the wheel, the duration text, the knob and the tick labels */
	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		{
			// This path is the clip for the active fill.
			Path arc = new Path();
			arc.moveTo(centerX, centerY);
			arc.lineTo(centerX + ringRadius * 1.1f, centerY - ringSize/3.5f);

			float lineOffset = (ringRadius - innerRadius)/2.0f;
			// At exactly 1 minute the path is a single line, so it encloses nothing and no fill
			// shows. Up to 7 minutes the fill is a fixed sliver just below angle 0. Beyond that,
			// arcTo sweeps clockwise from 0 to the knob angle.
			if ((duration != 60 * 1000)) {
                if (duration <= 7 * 60 * 1000) {
					arc.lineTo(centerX + ringRadius * 1.1f, centerY + lineOffset);
					arc.lineTo(centerX, centerY + lineOffset);
				} else {
					float angleDegs = (float)Math.toDegrees(angle);
					float inflate = 1.0f;
					arc.arcTo(new RectF(arcLeft - inflate, arcTop - inflate, arcRight + inflate, arcBottom + inflate), 0.0f, angleDegs);
				}
			}

			inactiveWheel.setBounds((int)arcLeft, (int)arcTop, (int)(arcRight + 0.5f), (int)(arcBottom + 0.5f));
            inactiveWheel.setColorFilter(ThemeUtils.getColor(getContext(), R.attr.colorForeground8), PorterDuff.Mode.SRC_IN);
			inactiveWheel.draw(canvas);

			// now the fill itself, but clip to path for the filled portion
			if (duration > 0) {
				// restore runs even if the clipped draw throws, so save and restore stay paired.
				canvas.save(Canvas.CLIP_SAVE_FLAG);
				try {
					canvas.clipPath(arc);

					activeWheel.setBounds((int)arcLeft, (int)arcTop, (int)(arcRight + 0.5f), (int)(arcBottom + 0.5f));
                    activeWheel.setColorFilter(activeTickColor, PorterDuff.Mode.SRC_IN);
					activeWheel.draw(canvas);
				} catch (Exception ex) {
					Log.e(LOG_TAG, "Exception: " + ex);
				}
				canvas.restore();
            }
        }

		canvas.save();

		// Draw the timer icon in the center
		int iconRadius = (int)(ringRadius * 0.47);
		{
			int iconDiameter = iconRadius * 2;
			canvas.translate(centerX - iconRadius, centerY - iconRadius);
			timerIcon.setBounds(0, 0, iconDiameter, iconDiameter);
            timerIcon.setColorFilter(ThemeUtils.getColor(getContext(), R.attr.colorBackgroundView), PorterDuff.Mode.SRC_IN);
			timerIcon.draw(canvas);
		}
		canvas.restore();

		// Draw the text
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setColor(ThemeUtils.getColor(getContext(), R.attr.colorPrimaryAccent1));
		DurationLabel durationLabel = new DurationLabel(duration);
		float amountSize = ringSize/4.5f;
		float captionSize = ringSize/14.0f;
		float textBlockSize = amountSize + captionSize;
		textPaint.setTextSize(amountSize);
		drawText(canvas, centerX, centerY - textBlockSize/2 + amountSize - amountSize * 0.15f/*"amount font vertical lift"*/, textPaint, durationLabel.text);
		// Only set for a whole number of hours or for minutes under an hour.
		if (durationLabel.textResId > 0) {
			textPaint.setTextSize(captionSize);
            textPaint.setColor(ThemeUtils.getColor(getContext(), R.attr.colorText));
            drawText(canvas, centerX, centerY + (textBlockSize/2) - amountSize * 0.1f/*"caption font vertical lift"*/, textPaint, getResources().getString(durationLabel.textResId));
		}

		// Draw the knob at the current angle
		float knobX = centerX + (knobOrbitRadius * (float)Math.cos(angle));
		float knobY = centerY + (knobOrbitRadius * (float)Math.sin(angle));
		Paint knobFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		Paint knobStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        knobFillPaint.setColor(ThemeUtils.getColor(getContext(), R.attr.colorBackgroundView));
		knobFillPaint.setStyle(Paint.Style.FILL);
		knobStrokePaint.setColor(ThemeUtils.getColor(getContext(), R.attr.colorForeground));
		knobStrokePaint.setAlpha(0x33);
		knobStrokePaint.setStyle(Paint.Style.STROKE);
		knobStrokePaint.setStrokeWidth(6.0f);
		canvas.drawCircle(knobX, knobY, knobRadius, knobFillPaint);
		canvas.drawCircle(knobX, knobY, knobRadius + 3.0f, knobStrokePaint);

		textPaint.setTextSize(unitSize);
		for (Tick tick : ticks) {
			if (tick.labeled) {
				float x = centerX + labelOrbitRadius * (float)Math.cos(tick.angle);
				// y uses the tick orbit, which is lineHeight/2 farther out than the label orbit
				// used for x. This pushes the top and bottom labels further from the ring.
				float y = centerY + tickOrbitRadius * (float)Math.sin(tick.angle) + unitSize / 2.65f;
				String text;
				if (tick.duration > 0) {
					int hours = (tick.duration / (1000*60*60) );
					int minutes = (tick.duration / (1000*60) ) % 60;
					if ( hours > 0 )
						text = String.valueOf(hours);
					else
						text = String.valueOf(minutes);
				} else {
					text = String.valueOf(modifyMode ? '\u2718' : '\u2714');
				}

				// Set a good drawing color
				textPaint.setColor((tick.duration <= duration) ? activeTickColor : inactiveTickColor);
				// Figure out which side we want the label drawn best
				Paint.Align align =
					(centerX - x > 1) ? Paint.Align.RIGHT :
					(x - centerX > 1) ? Paint.Align.LEFT :
						Paint.Align.CENTER;
				textPaint.setTextAlign(align);
				drawText(canvas, x, y, textPaint, text);
			}
		}
	}

	/*=======================================
	 * drawText
	 *=======================================*/

	/** Draw text at the given position. */
	private static final void drawText(Canvas canvas,
	                                   float x,
	                                   float y,
	                                   Paint paint,
	                                   String text) {
		canvas.drawText(text,
				x,
				y,
				paint);
	}

	/*=======================================
	 * onTouchEvent
	 *=======================================*/

	/** When we get a touch event. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean retVal = false;
		// A view that is not clickable ignores all touches and returns false.
		if (isClickable()) {
			boolean dirty = false;
			int action = event.getActionMasked();
			// Every ancestor is asked not to intercept, so a scrolling parent cannot take over the
			// drag.
			if (gestureDetector.onTouchEvent(event)) {
				// Don't let the parents intercept since the fill control will be lost if so
				ViewParent disallowIntercept = getParent();
				while (disallowIntercept != null) {
					disallowIntercept.requestDisallowInterceptTouchEvent(true);
					disallowIntercept = disallowIntercept.getParent();
				}
				retVal = true;
			} else if ((3 == action) || (1 == action)) {
				// On up or cancel, snap to the nearest tick
				Tick targetTick = findTickNear(angle);
				if (targetTick != null) {
					if (userActionPending) {
						modifyExpireTime = 0;
						dirty |= applyDuration(targetTick.duration, true);
					}
					if (dirty) {
						invalidate();
					}

					// Notify once that the user's action is complete
					if (userActionPending) {
						if (userActionListener != null) {
							// The listener is cleared before it is called, so it fires once per
							// registration and must be set again for the next action.
							UserActionListener listener = userActionListener;
							userActionListener = null;
							listener.onUserAction(this);
						}
						userActionPending = false;
					}
				} else if (0.0 != dragOffset) {
					dragOffset = 0.0f;
					invalidate();
				}
				retVal = true;
			} else {
				retVal = true;
			}
		}
		return retVal;
	}

	/*=======================================
	 * refreshCountdown
	 *=======================================*/

	/** Refresh the timer's duration according to the current time and expiration */
	private final void refreshCountdown() {
		if (hasFixedExpire()) {
			// refresh the effective duration
			long now = getTime();
			boolean dirty = false;
			// Remaining time is expire minus now. Once expired it shows 1 minute. For example,
			// 90000 ms left shows "2" and puts the knob at about 0.0327 rad, a quarter of the way
			// between the 1 and 5 minute ticks.
			dirty |= applyDuration((modifyExpireTime > now) ? (int) (modifyExpireTime - now) : 1000 * 60, true);
			if (dirty) {
				invalidate();
			}
		} else {
			// notify of time update if it has changed
			notifyExpireChanged();
		}
	}
}
