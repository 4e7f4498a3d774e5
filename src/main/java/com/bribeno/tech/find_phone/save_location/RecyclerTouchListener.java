/*
 * Turns raw touches on a RecyclerView into per-item tap and long-press callbacks. A
 * GestureDetector classifies the events. Taps are reported from onInterceptTouchEvent for the
 * child under the finger, and long presses from the detector's own callback. Both pass the child's
 * adapter position.
 */
package com.bribeno.tech.find_phone.save_location;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    private final ClickListener clickListener;
    private final GestureDetector gestureDetector;

    public interface ClickListener {
        void onClick(View view, int position);
        void onLongClick(View view, int position);
    }

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
        this.clickListener = clickListener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true marks the finger-up of a single tap. That makes the detector's
                // onTouchEvent call in onInterceptTouchEvent return true, which fires onClick.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // The position may be RecyclerView.NO_POSITION if the child is being removed.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && clickListener != null) {
                    clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View childTouched = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // Events over empty space are not fed to the detector, so it does not see a gesture that
        // starts between items.
        if (childTouched != null && clickListener != null) {
            if (this.gestureDetector.onTouchEvent(motionEvent)) {
                this.clickListener.onClick(childTouched, recyclerView.getChildAdapterPosition(childTouched));
            }
        }
        // Never intercepting leaves scrolling and the children's own touch handling as they are.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
