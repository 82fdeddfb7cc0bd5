package com.vellalia.babies.wallpapers.app;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Tracks the state of a two-pointer touch gesture: span, focus point,
 * pressure and timing between the previous and the current event.
 */
public final class MultiTouchDetector {

    Context context;
    ScaleGestureListener listener;

    float edgeSlop;
    private float prevSpan;
    private float prevSpanX;
    private float prevSpanY;
    private float currentSpan;
    private float currentSpanX;
    private float currentSpanY;
    float initialSpan;

	float focusX;
	float focusY;
	float prevFocusX;
	float prevFocusY;

	boolean handled;
	boolean inProgress;

	long timeDelta;
	float pressure;
	float prevPressure;
	private MotionEvent lastEvent;
	MotionEvent previousEvent;

    /**
     * Edge slop is read from ViewConfiguration in pixels already scaled for this display's
     * density.
     */
    public MultiTouchDetector(Context context, ScaleGestureListener listener) {
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        this.context = context;
        this.listener = listener;
        edgeSlop = viewConfiguration.getScaledEdgeSlop();
    }

    // Raw X of the second pointer: its local X plus the offset from local to raw coordinates
    static float getSecondPointerRawX(MotionEvent motionEvent) {
        return motionEvent.getRawX() - motionEvent.getX() + motionEvent.getX(1);
    }

    // Raw Y of the second pointer: its local Y plus the offset from local to raw coordinates
    static float getSecondPointerRawY(MotionEvent motionEvent) {
        return motionEvent.getRawY() - motionEvent.getY() + motionEvent.getY(1);
    }

    /**
     * Recycles the stored events and clears the gesture state.
     */
    final void reset() {
        // Recycling hands each event back to the pool. The field is then nulled so a later reset
        // or update cannot recycle the same event twice.
        if (previousEvent != null) {
            previousEvent.recycle();
            previousEvent = null;
        }

        if (lastEvent != null) {
            lastEvent.recycle();
            lastEvent = null;
        }

    	handled = false;
        inProgress = false;
    }

    /**
     * The span is computed lazily. updateEvent sets it to -1 to mark it stale, so the square root
     * runs at most once per event. Components 3 and 4 give 5.
     */
    public final float getCurrentSpan() {
        if (currentSpan == -1) {
            float sX = currentSpanX;
            float sY = currentSpanY;
            currentSpan = (float)Math.sqrt(sX * sX + sY * sY);
        }

        return currentSpan;
    }

    public final float getPreviousSpan() {
        if (prevSpan == -1) {
            float sX = prevSpanX;
            float sY = prevSpanY;
            prevSpan = (float)Math.sqrt(sX * sX + sY * sY);
        }

        return prevSpan;
    }

    /**
     * Stores a copy of the event and recomputes spans, focus, time delta and
     * pressures against the previous event.
     * @param event the current two-pointer event
     */
	final void updateEvent(MotionEvent event) {
        if (lastEvent != null) {
            lastEvent.recycle();
        }

        // Keeps a private copy, because the framework may recycle the dispatched event after
        // delivery.
        lastEvent = MotionEvent.obtain(event);
    	currentSpan = -1f;
        prevSpan = -1f;
        initialSpan = -1f;

    	MotionEvent prev = previousEvent;
    	final float px0 = prev.getX(0);
    	final float py0 = prev.getY(0);
    	final float px1 = prev.getX(1);
    	final float py1 = prev.getY(1);
    	final float cx0 = event.getX(0);
    	final float cy0 = event.getY(0);
    	final float cx1 = event.getX(1);
    	final float cy1 = event.getY(1);
    	final float pvx = px1 - px0;
    	final float pvy = py1 - py0;
    	final float cvx = cx1 - cx0;
    	final float cvy = cy1 - cy0;

    	prevSpanX = pvx;
    	prevSpanY = pvy;
    	currentSpanX = cvx;
    	currentSpanY = cvy;
    	// The focus is the midpoint of the two pointers. Pointers at (100, 200) and (300, 400)
    	// give a focus of (200, 300).
    	focusX = cx0 + cvx * 0.5f;
    	focusY = cy0 + cvy * 0.5f;
    	timeDelta = event.getEventTime() - prev.getEventTime();
    	// Pressure is the sum over both pointers, not their average.
    	pressure = event.getPressure(0) + event.getPressure(1);
        prevPressure = prev.getPressure(0) +  prev.getPressure(1);
    }

    /**
     * Feeds the detector a touch event. A second pointer going down starts a pinch; each move
     * then tells the listener, and a pointer going up ends it.
     */
    public final boolean onTouchEvent(MotionEvent event) {
        final int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_POINTER_DOWN) && (event.getPointerCount() == 2)) {
            reset();
            previousEvent = MotionEvent.obtain(event);
            inProgress = true;
        } else if (inProgress && (action == MotionEvent.ACTION_MOVE)) {
            updateEvent(event);
            // The previous event moves on only once the listener has taken this step.
            if (listener.onScale(this)) {
                previousEvent.recycle();
                previousEvent = MotionEvent.obtain(event);
            }
        } else if ((action == MotionEvent.ACTION_POINTER_UP) || (action == MotionEvent.ACTION_UP)
                || (action == MotionEvent.ACTION_CANCEL)) {
            reset();
        }
        return true;
    }

    public final boolean isInProgress() {
        return inProgress;
    }

    /**
     * The span's change since the previous event: 2 when the pointers are twice as far apart.
     */
    public final float getScaleFactor() {
        return getCurrentSpan() / getPreviousSpan();
    }

}
