package com.here.components.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A custom view that displays a scrollable list of horizontal
 * items.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class HorizontalListView extends AdapterView<ListAdapter> {
    @NonNull
    public final PointF lastClickPosition = new PointF();

    // point of the last down event, used for detecting taps
    public final PointF touchDownPoint = new PointF();

    // provide 0 for no spacing
    public int spacing = 0;

    // provide -1 to use the view's own width as uniform width, or a specific width to override
    public int uniformWidth = -1;

    public GestureDetector gestureDetector;
    public int touchSlop;
    public ListAdapter adapter;
    /**
     * The scroll offset that the children are currently drawn at. scrollX is the offset being
     * moved toward.
     */
    public int currentScrollPosition;

    public Queue<View> recycledViews = new LinkedList<>();

    public int scrollX;
    public boolean dragging;
    public boolean touchHandled;

    /**
     * A single instance, so the layout-per-frame posts always use the same runnable.
     */
    public Runnable scrollRunnable = this::layoutItems;
    public OverScroller scroller;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public boolean layoutListenerRegistered;
    public boolean flingPending = false;
    public boolean settling = false;
    public boolean snapToView = false;
    /**
     * Determines which item in the view is being selected after the touch event is released.
     */
    public enum SnapTarget {
        // Select the item that is closest to the center of the view.
        CLOSEST_ITEM,

        // Select the previous item (to the left of the said item)
        PREVIOUS_ITEM,

        // Select the next item (to the right of the said item)
        NEXT_ITEM
    }

    /**
     * The velocity required to trigger a snap on fling
     */
    public float flingThreshold = 0.0f;

    /**
     * Unwrapped adapter index of the first child. It may leave 0..count-1 in carousel mode.
     */
    public int firstIndex;

    /**
     * Unwrapped index of the last child. It is firstIndex - 1 when no child is laid out.
     */
    public int lastIndex;

    /**
     * Stays Integer.MAX_VALUE until the end of the content has been measured.
     */
    public int maxScrollPosition = Integer.MAX_VALUE;

    public int layoutLeft;
    public boolean carouselMode = false;

    // touch gestures are only handled while the view is scrollable
    public boolean scrollable = true;
    public boolean touchActive;
    public boolean scrollInProgress;

    @Nullable
    public AdapterView.OnItemSelectedListener itemSelectedListener;

    @Nullable
    public AdapterView.OnItemClickListener itemClickListener;

    @Nullable
    public AdapterView.OnItemLongClickListener itemLongClickListener;

    public int downScrollOffset;
    public boolean dataChanged;
    public boolean layoutInvalid;
    public boolean useUniformWidth;
    public int itemCount;
    /**
     * Unwrapped. Read it through getSelectedIndex for an adapter index.
     */
    public int selectedPosition;
    public boolean idleNotified = false;
    @Nullable
    public Object selectedItem;
    public boolean touchResult;

    @NonNull
    public final List<ScrollListener> scrollListeners = new CopyOnWriteArrayList<>();

    public HorizontalListView(@NonNull final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        // In edit mode the constructor stops here, leaving scroller and gestureDetector unset.
        // onLayout also skips layoutItems in that mode.
        if(isInEditMode()) {
            return;
        }

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        final TypedArray styleAttributes = context.obtainStyledAttributes(attrs, R.styleable.HorizontalListView, defStyle, 0);
        spacing = styleAttributes.getDimensionPixelSize(
                R.styleable.HorizontalListView_android_spacing, 0);

        styleAttributes.recycle();

        // Compared against GestureDetector velocities, which are in pixels per second.
        flingThreshold = context.getResources().getInteger(R.integer.menu_snap_velocity);

        scroller = new OverScroller(getContext());
        gestureDetector = new GestureDetector(getContext(), gestureListener);

        setSnapToView(true);
        setCarouselMode(true);

        resetState();
    }

    public HorizontalListView(@NonNull final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setUniformItemWidth(final int width) {
        setUseUniformItemWidth(true);
        uniformWidth = width;
    }

    public int getUniformItemWidth() {
        if (!useUniformWidth) {
            return -1;
        }

        // -1 means the item width equals this view's measured width.
        return uniformWidth == -1 ? getMeasuredWidth() : uniformWidth;
    }

    /**
     * Enable or disable "snap to view" behaviour when user stops scrolling the carousel.
     * <br/>
     * Snap means, that the item closest to the center of the carousel gets scrolled into place.
     *
     * @param mode enables snap to view when true
     */
    public void setSnapToView(final boolean mode) {
        snapToView = mode;
    }

    public void setUseUniformItemWidth(final boolean useUniformWidth) {
        this.useUniformWidth = useUniformWidth;
    }

    /**
     * Infinite scroll mode where if the scroller exceeds the canvas bounds, it loops around to the
     * other end of the adapter's items.
     *
     * @param mode whether or not to enable carousel mode.
     */
    public void setCarouselMode(final boolean mode) {
        carouselMode = mode;
    }

    @Nullable
    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    public boolean getCarouselMode() {
        return carouselMode;
    }

    @Override
    public int getCount() {
        return itemCount;
    }

    public int getCurrentScrollPosition() {
        return currentScrollPosition;
    }

    @Override
    public int getFirstVisiblePosition() {
        if (itemCount == 0) {
            return -1;
        }

        return wrapPosition(firstIndex);
    }

    @Nullable
    @Override
    public Object getItemAtPosition(final int position) {
        final ListAdapter adapter = getAdapter();
        return adapter != null ? adapter.getItem(position) : null;
    }

    @NonNull
    public PointF getLastClickPosition() {
        return lastClickPosition;
    }

    @Override
    public int getLastVisiblePosition() {
        if (itemCount == 0) {
            return -1;
        }

        return wrapPosition(lastIndex);
    }

    /**
     * Walks up to the ancestor that is a direct child of this view. Reaching a parent that is not
     * a View ends with INVALID_POSITION.
     */
    @Override
    public int getPositionForView(@NonNull final View view) {
        View listItem = view;

        try {
            View advancedView = (View) listItem.getParent();
            while (!advancedView.equals(this)) {
                listItem = advancedView;
                advancedView = (View) listItem.getParent();
            }
        } catch (@NonNull final ClassCastException e) {
            return INVALID_POSITION;
        }

        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (getChildAt(i).equals(listItem)) {
                return wrapPosition(firstIndex + i);
            }
        }

        // Child not found!
        return INVALID_POSITION;
    }

    public int getSelectedIndex() {
        if (itemCount == 0) {
            return -1;
        }

        return wrapPosition(selectedPosition);
    }

    @Nullable
    @Override
    public View getSelectedView() {
        // Gives a view only while the selection lies inside the visible range.
        final int viewAt = getSelectedIndex() - getFirstVisiblePosition();
        if (viewAt < 0 || viewAt >= getChildCount()) {
            return null;
        }
        return getChildAt(viewAt);
    }

    /**
     * While dragging with uniform widths, the target is projected from the drag distance since
     * touch down. Otherwise it is the current selection. The result is always wrapped.
     */
    public int getTargetIndex() {
        if (dragging && useUniformWidth) {
            final int position = getRelativeScrollPosition();
            // Both operands are ints, so the quotient truncates before 1 is added. A relative
            // scroll of 450 with width 200 gives 2 + 1 = 3, so the target is firstIndex + 3. At
            // -450 the target is firstIndex - 2.
            final int distance = (int) (Math.abs(getRelativeScrollPosition() / getUniformItemWidth()) + 1.0f);
            final int target = position > 0 ? firstIndex + distance : firstIndex - distance + 1;
            return wrapPosition(target);
        }
        return wrapPosition(selectedPosition);
    }

    public int getRelativeScrollPosition() {
        return currentScrollPosition - downScrollOffset;
    }

    public boolean isScrollInProgress() {
        return scrollInProgress;
    }

    public boolean isIdleNotified() {
        return idleNotified;
    }

    /**
     * Method that gets called after the current selection has changed.
     *
     * @param position the current or new view position of the selected item
     */
    public void onSelectionChanged(final int position) {

    }

    /**
     * Requires a non-null adapter. The scroll offset survives resetState, and INVALID_POSITION
     * falls back to item 0.
     */
    public void reloadData() {
        final int temporaryScroll = currentScrollPosition;
        resetState();
        removeAllViewsInLayout();
        scrollX = temporaryScroll;

        // This ensures stale data is thrown away if the adapter changes underneath us.
        dataChanged = false;
        layoutInvalid = false;

        scroller.abortAnimation();

        if (adapter.getCount() > 0) {
            int position = selectedPosition == INVALID_POSITION ? 0 : selectedPosition;
            setSelection(position);
        }
    }

    @Override
    public void setOnItemClickListener(final AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void setOnItemLongClickListener(final AdapterView.OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    @Override
    public void setOnItemSelectedListener(final AdapterView.OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    public void setScrollable(final boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public void setSelection(final int position) {
        // With uniform width the view jumps at once without animation. lastIndex = firstIndex - 1
        // marks that nothing is laid out yet, so the posted layout fills rightward from the new
        // position.
        if (useUniformWidth) {
            setSelectedIndex(position);
            scrollX = (getUniformItemWidth() + spacing) * position;
            currentScrollPosition = scrollX;
            removeAllViewsInLayout();
            layoutLeft = 0;
            firstIndex = position;
            lastIndex = firstIndex - 1;
            post(scrollRunnable);
        } else {
            scrollToPosition(position, 0);
        }
    }

    public void snapToPosition(final int position) {
        scrollToPosition(position, -1);
    }

    public void stopScroll() {
        scroller.forceFinished(true);
        resetState();
    }

    public GestureDetector.OnGestureListener gestureListener = new GestureDetector.
            SimpleOnGestureListener() {
        @Override
        public boolean onDown(final MotionEvent event) {
            return onDownEvent(event);
        }

        @Override
        public boolean onFling(final MotionEvent eventAfterFling, final MotionEvent startEvent,
                               final float velocityX, final float velocityY) {

            if (!dragging) {
                return false;
            }

            // Positive velocityX means the finger moved right, so the previous item is snapped to.
            // Flings within the threshold fall through to a free fling.
            if (snapToView && velocityX > flingThreshold) {
                if (snapToView) {
                    final int position = findSnapIndex(SnapTarget.PREVIOUS_ITEM);
                    if (carouselMode || position != -1) {
                        snapToPosition(position);
                    }
                }
                return true;

            } else if (snapToView && velocityX < -flingThreshold) {
                if (snapToView) {
                    final int position = findSnapIndex(SnapTarget.NEXT_ITEM);
                    if (carouselMode || position != -1) {
                        snapToPosition(position);
                    }
                }
                return true;
            }
            return fling(velocityX);
        }

        @Override
        public boolean onSingleTapUp(final MotionEvent event) {
            return false;
        }

        @Override
        public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX,
                                final float distanceY) {
            // A drag starts only for a mostly horizontal move longer than touchSlop. From then on
            // the parent is asked not to intercept the gesture.
            if (Math.abs(distanceX) > Math.abs(distanceY)) {
                if (Math.abs(distanceX) > touchSlop) {
                    // This lets the next onDownEvent be handled by this widget, and in turn this
                    // widget will catch all the gestures.
                    dragging = true;
                    scrollInProgress = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
            }

            if (dragging) {
                // distanceX is the previous x minus the current x, so moving the finger left
                // increases scrollX.
                scrollX += (int) distanceX;
                layoutItems();
            }
            return dragging;
        }

        @Override
        public void onLongPress(final MotionEvent event) {
            final int childIndexAt = getChildIndexAt(event);
            if(childIndexAt != -1) {
                final View itemView = getChildAt(childIndexAt);
                final int positionForView = wrapPosition(firstIndex + childIndexAt);
                if(itemLongClickListener != null) {
                    itemLongClickListener.onItemLongClick(
                            HorizontalListView.this,
                            itemView,
                            positionForView,
                            adapter.getItemId(positionForView));
                }
            }
        }
    };

    public final int getChildIndexAt(@NonNull final MotionEvent event) {
        final Rect childRect = new Rect();
        final int tapX = (int) event.getX();
        final int tapY = (int) event.getY();

        for (int index = 0; index < getChildCount(); index++) {
            final View childView = getChildAt(index);

            final int left = childView.getLeft();
            final int right = childView.getRight();

            childRect.set(left, childView.getTop(), right, childView.getBottom());

            if (childRect.contains(tapX, tapY)) {
                return index;
            }
        }

        return -1;
    }

    /**
     * Picks the child whose center is nearest the view's center. The returned index is unwrapped,
     * so in carousel mode it may be negative or past the item count. It is -1 with no children,
     * and callers treat -1 as "none" only outside carousel mode.
     */
    public final int findSnapIndex(final SnapTarget snapTarget) {

        // Find the view that is closest to the selected position (i.e middle of the view)
        final int selectedPosition = getMeasuredWidth() / 2;

        if (getChildCount() <= 0) {
            return -1;
        }

        int closestChildIndex = 0;
        int closestDistance = Integer.MAX_VALUE;

        // Find the child that is closest to be snapped
        for (int index = 0; index < getChildCount(); index++) {
            final View childView = getChildAt(index);
            final float left = childView.getX();
            final float center = left + childView.getMeasuredWidth() / 2f;

            final float distance = selectedPosition - center;
            if (Math.abs(distance) < Math.abs(closestDistance)) {
                closestDistance = (int) distance;
                closestChildIndex = index;
            }
        }

        int selectedIndex = firstIndex + closestChildIndex;

        switch (snapTarget) {
            case PREVIOUS_ITEM:
                // Steps back only if the nearest item is not already before the current selection,
                // and outside carousel mode not before index 0.
                if (selectedIndex >= this.selectedPosition && (carouselMode || (selectedIndex - 1) >= 0)) {
                    selectedIndex--;
                }
                break;

            case NEXT_ITEM:
                // Steps forward only if the nearest item is not already after the current
                // selection, and outside carousel mode not past the last item.
                if (selectedIndex <= this.selectedPosition && (carouselMode || (selectedIndex + 1) < adapter.getCount())) {
                    selectedIndex++;
                }
                break;
        }

        return selectedIndex;
    }

    public final void resetState() {
        firstIndex = 0;
        lastIndex = -1;
        layoutLeft = 0;
        currentScrollPosition = 0;
        scrollX = 0;
        maxScrollPosition = Integer.MAX_VALUE;
        idleNotified = false;
    }

    public final void setSelectedIndex(final int index) {
        // A no-op for the same index or an empty adapter. selectedPosition stays unwrapped, while
        // the item and the callback use the wrapped index.
        if (index != selectedPosition && adapter.getCount() > 0) {
            selectedPosition = index;
            final int wrappedIndex = wrapPosition(index);
            selectedItem = adapter.getItem(wrappedIndex);
            onSelectionChanged(wrappedIndex);
        }
    }

    public void scrollToPosition(final int position, final int duration) {
        idleNotified = false;

        if(settling) {
            scroller.abortAnimation();
        }

        if (adapter == null) {
            return;
        }

        settling = true;

        final int count = adapter.getCount();

        int targetScrollX = 0;

        // With uniform width, width 200 and spacing 10, position 3 gives a target of 630.
        if (useUniformWidth) {
            targetScrollX = (getUniformItemWidth() + spacing) * position;
        } else if (count > 0) {
            // Without uniform width, the offset is found by having the adapter build and measure
            // each preceding item.
            final int wrappedPosition = wrapPosition(position);

            // slow... but so are long-running scrolling animations
            for (int i = 0; i < wrappedPosition; i++) {
                final View recycledView = recycledViews.poll();
                final View itemView = adapter.getView(i, recycledView,
                        this);

                measureChild(itemView);

                final int itemWidth = itemView.getMeasuredWidth();

                if (i != position) {
                    targetScrollX += itemWidth + spacing;
                }
            }
        }

        // The selection changes before the animation starts, so getTargetIndex reflects it
        // immediately.
        setSelectedIndex(position);
        animateScrollTo(targetScrollX, duration);
    }

    public void animateScrollTo(final int position, final int duration) {
        // -1 selects the OverScroller default duration, as used by snapToPosition. A duration of 0
        // lands on the target at the next layout pass.
        if(duration != -1) {
            scroller.startScroll(scrollX, 0, position - scrollX, 0, duration);
        } else {
            scroller.startScroll(scrollX, 0, position - scrollX, 0);
        }
        post(this::layoutItems);
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {
        // Cleared for every event, so handleTouch runs the gesture detector once per event even
        // though both intercept and onTouchEvent call it.
        touchHandled = false;

        // An unhandled up event close to the down point counts as a tap on the child under it
        if (!super.dispatchTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {

            final double distance = Math.sqrt(
                    (touchDownPoint.x - event.getX()) * (touchDownPoint.x - event.getX()) +
                            (touchDownPoint.y - event.getY()) * (touchDownPoint.y - event.getY()));

            if (distance < touchSlop) {
                final int childIndex = getChildIndexAt(event);
                if (childIndex != -1) {
                    final View child = getChildAt(childIndex);
                    // Stays 0 for an empty adapter, since wrapPosition would return -1.
                    int positionForView = 0;
                    if (adapter.getCount() > 0) {
                        positionForView = wrapPosition(firstIndex + childIndex);
                    }
                    lastClickPosition.x = event.getX();
                    lastClickPosition.y = event.getY();
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(this, child, positionForView,
                                adapter.getItemId(positionForView));
                    }
                    if (itemSelectedListener != null) {
                        itemSelectedListener.onItemSelected(this, child, positionForView,
                                adapter.getItemId(positionForView));
                    }
                }
            }
        }
        // If the user clicks anywhere on this then we dont really want it propagating down as a click
        return true;
    }

    /**
     * Lays out the visible items for the current scroll position, recycling the ones that left
     * the screen.
     */
    public void layoutItems() {
        // If no adapter, nothing to do
        if (adapter == null) {
            return;
        }

        // The flag is read and cleared up front, so the children are rebound at most once per data
        // change, even when the reload path below returns early.
        final boolean wasDataChanged = dataChanged;
        dataChanged = false;

        // If data has changed underneath us, we have to reload ourselves
        if (layoutInvalid) {
            reloadData();
            return;
        }

        // computeScrollOffset advances the animation and updates its finished state, so it must
        // run before isFinished is read.
        if (scroller.computeScrollOffset()) {
            scrollX = scroller.getCurrX();
        }

        // Remember whether or not the scroller is done
        final boolean scrollerFinished = scroller.isFinished();

        // Clamp in non-carousel mode incase things have changed on the other side
        if (!carouselMode && scrollX <= 0) {
            scrollX = 0;
        }

        if (!carouselMode && scrollX >= maxScrollPosition) {
            scrollX = maxScrollPosition;
        }

        // Calculate the translation to apply to the items to animate the scroll
        final int translation = currentScrollPosition - scrollX;

        // Remove views that are off screen to the left
        View lastChild;
        // A child whose right edge is at or left of 0 after the shift is recycled, and firstIndex
        // moves past it. Its width plus spacing is added to layoutLeft, so the next child keeps
        // its on-screen place.
        while ((lastChild = getChildAt(0)) != null && lastChild.getRight() + translation <= 0) {
            final int lastViewWidth = lastChild.getMeasuredWidth();
            layoutLeft += lastViewWidth + spacing;
            recycledViews.offer(lastChild);
            firstIndex += 1;

            removeViewInLayout(lastChild);
        }

        // Remove views that are off screen to the right
        View firstChild;
        // A child whose left edge is at or beyond the view's width after the shift is recycled,
        // and lastIndex steps back.
        while ((firstChild = getChildAt(getChildCount() - 1)) != null && firstChild.getLeft() +
                translation >= getMeasuredWidth()) {
            recycledViews.offer(firstChild);
            lastIndex -= 1;
            removeViewInLayout(firstChild);
        }

        // Apply translation and measure each subview
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            measureChild(child);

            // Update any items because the data source may have been updated
            if (wasDataChanged) {
                final int dataIndex = wrapPosition(firstIndex + i);
                adapter.getView(dataIndex, child, this);
            }
        }

        // layoutLeft is the x of the first child. The final loop places every child from here,
        // width plus spacing apart.
        layoutLeft += translation;

        // Add views that are onscreen to the left
        int left;
        View child = getChildAt(0);
        if (child != null) {
            left = child.getLeft();
        } else {
            left = 0;
        }

        // check to see if the adapter is empty - don't add views if it is
        if (adapter.getCount() != 0) {
            // In carousel mode firstIndex may go below zero; wrapPosition maps it back into the
            // adapter.
            while ((left + translation > 0) && (carouselMode || firstIndex - 1 >= 0)) {
                final int position = wrapPosition(firstIndex - 1);
                final View view = adapter.getView(position, recycledViews.poll(), this);
                addAndMeasureChild(view, 0);
                final int itemWidth = view.getMeasuredWidth();

                left -= itemWidth + spacing;
                firstIndex -= 1;
                layoutLeft -= itemWidth + spacing;
            }
        }

        // Add views that are onscreen to the right
        int right;
        child = getChildAt(getChildCount() - 1);
        if (child != null) {
            right = child.getRight();
        } else {
            right = 0;
        }

        // Check to see if the adapter is empty - don't add views if it is
        if (adapter.getCount() != 0) {
            while (right + translation < getMeasuredWidth() && (carouselMode || lastIndex + 1 < adapter.getCount())) {
                final int position = wrapPosition(lastIndex + 1);
                final View view = adapter.getView(position, recycledViews.poll(), this);
                addAndMeasureChild(view, -1);
                final int itemWidth = view.getMeasuredWidth();

                right += itemWidth + spacing;
                lastIndex += 1;

                // With uniform width 200, 10 items and a 600 px view, the limit is 2000 - 600 =
                // 1400. It is clamped to 0 when all items fit.
                if (useUniformWidth) {
                    final int uniformWidth = getUniformItemWidth();
                    maxScrollPosition = (uniformWidth * adapter.getCount()) - getMeasuredWidth();
                } else if (!carouselMode && lastIndex == adapter.getCount() - 1) {
                    maxScrollPosition = currentScrollPosition + right - getMeasuredWidth();
                }

                if (maxScrollPosition < 0) {
                    maxScrollPosition = 0;
                }
            }
        }

        // Layout everything
        int layoutDrawLeft = layoutLeft;
        for (int i = 0; i < getChildCount(); i++) {
            final View view = getChildAt(i);
            final int width = view.getMeasuredWidth();

            view.layout(layoutDrawLeft, 0, layoutDrawLeft + width, view.getMeasuredHeight());
            layoutDrawLeft += width + spacing;
        }

        // Stored after the children are moved, so the next pass computes its shift relative to
        // this one.
        currentScrollPosition = scrollX;

        notifyScrolled();

        // While the scroller runs, layout is re-posted each frame; scrollRunnable is itself
        // layoutItems.
        if(!scrollerFinished) {
            // Keep animating scroll position if not finished
            post(scrollRunnable);
        } else {
            settling = false;

            // trigger scrollEnd notification if scroll finished and we haven't got ACTION_UP
            if(flingPending && !touchActive) {
                flingPending = false;
                notifyScrollEnd();
            }

            // onScrollSettled fires once per settle. idleNotified is cleared again by resetState,
            // scrollToPosition and data changes.
            if(!idleNotified) {
                idleNotified = true;
                notifyScrollSettled();
            }
        }
    }

    public boolean fling(final float velocityX) {
        // The velocity is negated because finger motion and scroll offset run in opposite
        // directions. The fling is bounded to 0..maxScrollPosition even in carousel mode.
        scroller.fling(scrollX, 0, -(int) velocityX, 0, 0, maxScrollPosition, 0, 0);
        post(this::layoutItems);

        return true;
    }

    /**
     * Java's % keeps the sign of the dividend, so negative indices are shifted back into range.
     * With 5 items, -1 maps to 4 and 7 maps to 2. Returns -1 when there is no adapter or it is
     * empty, so callers check itemCount first.
     */
    public int wrapPosition(final int index) {
        if (adapter == null || adapter.getCount() == 0) {
            return -1;
        }

        final int wrappedIndex = index % adapter.getCount();
        return wrappedIndex < 0 ? wrappedIndex + adapter.getCount() : wrappedIndex;
    }

    @Override
    public void onConfigurationChanged(@NonNull final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Reload the layout once the new configuration has been laid out
        final ViewTreeObserver observer = getViewTreeObserver();
        if(layoutListenerRegistered) {
            observer.removeOnGlobalLayoutListener(layoutListener);
        }
        layoutListenerRegistered = true;
        layoutListener = () -> {
            // The listener removes itself and forces a full reload through layoutInvalid.
            layoutListenerRegistered = false;
            getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutInvalid = true;
            layoutItems();
        };
        observer.addOnGlobalLayoutListener(layoutListener);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(@NonNull final MotionEvent event) {
        final boolean touchResult = handleTouch(event);

        if (dragging) {
            if (event.getAction() == MotionEvent.ACTION_CANCEL
                    || event.getAction() == MotionEvent.ACTION_UP) {
                dragging = false;
                touchActive = false;

                // If onFling already started a snap, settling is true and no second snap is made
                // here.
                if (!settling && snapToView) {
                    final int position = findSnapIndex(SnapTarget.CLOSEST_ITEM);
                    if (carouselMode || position != -1) {
                        snapToPosition(position);
                    }
                }

                for(final ScrollListener scrollListener : scrollListeners) {
                    scrollListener.onTouchReleased(this);
                }

                // postpone scroll end notification if still scrolling
                if(scroller.isFinished()) {
                    settling = false;
                    notifyScrollEnd();
                } else {
                    flingPending = true;
                }
            }

            return touchResult;
        }

        // Touches that did not become a drag are not consumed here.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull final MotionEvent event) {
        // Intercepts only once the detector has consumed the event and a horizontal drag has
        // begun; until then children receive the touches.
        if (handleTouch(event)) {
            return dragging;
        }

        return false;
    }

    @Override
    public void onLayout(final boolean changed, final int left, final int top,
                            final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // When the bounds change, children are marked for a fresh layout.
        if (changed) {
            final int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                getChildAt(i).forceLayout();
            }
        }

        // Don't actually layout the children in the layout editor
        if(isInEditMode()) {
            return;
        }

        layoutItems();
    }

    @Override
    public void setAdapter(final ListAdapter newAdapter) {
        // Setting the same adapter again changes nothing. Otherwise the observer moves to the new
        // adapter, item 0 is selected when it has items, and the view is rebuilt on the next
        // layout.
        if (this.adapter == newAdapter) {
            return;
        }

        if (adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = newAdapter;

        Object newItem = null;
        int newPosition = INVALID_POSITION;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
            itemCount = adapter.getCount();
            if (itemCount > 0) {
                newPosition = 0;
                newItem = adapter.getItem(newPosition);
            }
        } else {
            itemCount = 0;
        }

        selectedItem = newItem;
        selectedPosition = newPosition;

        resetState();
        removeAllViewsInLayout();
        requestLayout();
    }

    /**
     * Without layout params, children are measured as MATCH_PARENT in both directions.
     */
    public final void measureChild(@NonNull final View child) {
        ViewGroup.LayoutParams layoutParameters = child.getLayoutParams();
        if (layoutParameters == null) {
            layoutParameters = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
        }

        int childWidth = getMeasuredWidth();
        final int childWidthMode;
        // An explicit width is exact, WRAP_CONTENT is unconstrained, and MATCH_PARENT is exactly
        // this view's measured width.
        switch (layoutParameters.width) {
            default:
                childWidth = layoutParameters.width;
                //noinspection MagicConstant
                childWidthMode = MeasureSpec.EXACTLY;
                break;

            case ViewGroup.LayoutParams.WRAP_CONTENT:
                childWidthMode = MeasureSpec.UNSPECIFIED;
                break;

            case ViewGroup.LayoutParams.MATCH_PARENT:
                childWidthMode = MeasureSpec.EXACTLY;
                break;
        }

        int childHeight = getHeight();
        final int childHeightMode;
        switch (layoutParameters.height) {
            default:
                childHeight = layoutParameters.height;
                //noinspection MagicConstant
                childHeightMode = MeasureSpec.EXACTLY;
                break;

            case ViewGroup.LayoutParams.WRAP_CONTENT:
                childHeightMode = MeasureSpec.UNSPECIFIED;
                break;

            case ViewGroup.LayoutParams.MATCH_PARENT:
                // MATCH_PARENT height is capped at the current height, which is 0 before the first
                // layout.
                childHeightMode = MeasureSpec.AT_MOST;
                break;
        }

        child.measure(MeasureSpec.makeMeasureSpec(childWidth, childWidthMode),
                MeasureSpec.makeMeasureSpec(childHeight, childHeightMode));
    }

    public final void addAndMeasureChild(@NonNull final View child, final int viewPos) {
        ViewGroup.LayoutParams layoutParameters = child.getLayoutParams();

        if (layoutParameters == null) {
            layoutParameters = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
        }

        // The view is added without requesting a layout, since this runs inside a layout pass.
        addViewInLayout(child, viewPos, layoutParameters, false);

        measureChild(child);
    }

    public final boolean handleTouch(@NonNull final MotionEvent event) {
        if(!scrollable) {
            return false;
        }

        // The cached result is returned for repeat calls on the same event.
        if (!touchHandled) {
            // make sure gestureDetector processes event only once.
            // There might be multiple calls of this as carousel/parent views are iterating over
            // it to find correct handler of the touch event.
            touchHandled = true;
            touchResult = gestureDetector.onTouchEvent(event);
        }

        return touchResult;
    }

    @NonNull
    public final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            itemCount = adapter.getCount();
            // Track that data was changed underneath us, but need to wait for next layout for
            // that actually be useful.
            dataChanged = true;

            idleNotified = false;

            // make sure new position is valid
            if (itemCount == 0 || selectedPosition >= adapter.getCount()) {
                selectedPosition = INVALID_POSITION;
                selectedItem = null;
            }

            // check if selected position stayed same
            final int selectedIndex = wrapPosition(selectedPosition);
            // A full reload happens only if the item at the selected index is no longer equal to
            // the remembered one. Otherwise the visible children are just rebound on the next
            // layout.
            if (selectedIndex == INVALID_POSITION ||
                !adapter.getItem(selectedIndex).equals(selectedItem)) {
                // reset computed layout counters that are based on selected position
                layoutInvalid = true;
            }

            invalidate();
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            // An invalidated data set empties the view and clears the selection.
            itemCount = 0;
            selectedItem = null;
            selectedPosition = INVALID_POSITION;

            idleNotified = false;

            resetState();
            removeAllViewsInLayout();
            requestLayout();
            invalidate();
            requestLayout();
        }

    };

    @SuppressWarnings("WeakerAccess")
    public boolean onDownEvent(@NonNull final MotionEvent event) {
        touchDownPoint.x = event.getX();
        touchDownPoint.y = event.getY();

        touchActive = true;
        // Snapshot for getRelativeScrollPosition, which measures the drag from this point.
        downScrollOffset = currentScrollPosition;

        settling = false;
        notifyScrollStart();
        // A finger down stops any running fling or snap animation.
        scroller.forceFinished(true);
        return true;
    }

    public void addScrollListener(@NonNull final ScrollListener listener) {
        // Duplicate listeners are ignored. The copy-on-write list allows adding or removing while
        // notifications are running.
        if(!scrollListeners.contains(listener)) {
            scrollListeners.add(listener);
        }
    }

    public void removeScrollListener(@NonNull final ScrollListener listener) {
        scrollListeners.remove(listener);
    }

    public void notifyScrollStart() {
        for(final ScrollListener scrollListener : scrollListeners) {
            scrollListener.onScrollStart(this);
        }
    }

    public void notifyScrollEnd() {
        scrollInProgress = false;

        for(final ScrollListener scrollListener : scrollListeners) {
            scrollListener.onScrollEnd(this);
        }
    }

    public void notifyScrollSettled() {
        for(final ScrollListener scrollListener : scrollListeners) {
            scrollListener.onScrollSettled();
        }
    }

    public void notifyScrolled() {
        // onScrolled is reported only between a drag start and notifyScrollEnd. Pure programmatic
        // scrolls do not report it.
        if(scrollInProgress) {
            for (final ScrollListener scrollListener : scrollListeners) {
                scrollListener.onScrolled(this);
            }
        }
    }

    /**
     * The interface can be used to receive feedback on horizontal list view's scrolling progress.<br>
     * Scrolling can be in progress if user is handling touch or fling is in progress.<br><br>
     * There are two scroll end notification methods.<br>
     * One notifies that scrolling has ended, while the other notifies, that scroller settled to its
     * position. By settled, it means that fling and "return to snap position" animations have been
     * finished.
     */
    public interface ScrollListener {

        /**
         * Invoked when the touch was released after dragging.
         *
         * @param scrollView the scrolled view
         */
        void onTouchReleased(@NonNull HorizontalListView scrollView);

        /**
         * Invoked when a touch is started.
         *
         * @param scrollView the scrolled view
         */
        void onScrollStart(@NonNull HorizontalListView scrollView);

        /**
         * Invoked when the scrolling has progressed.
         * @param scrollView the scrolled view
         */
        void onScrolled(@NonNull HorizontalListView scrollView);

        /**
         * Invoked when scrolling event has ended
         * @param scrollView the scrolled view
         */
        void onScrollEnd(@NonNull HorizontalListView scrollView);

        /**
         * Invoked when scroller has settled.<br>
         * By settled, it means that fling and "return to snap position" animations have been
         * finished.
         */
        void onScrollSettled();
    }
}
