package com.bribeno.tech.find_phone.save_location;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m1_2;
import androidx.recyclerview.widget.y1_2;

/**
 * Turns taps and long presses on RecyclerView children into ClickListener calls carrying the
 * adapter position.
 */
public class RecyclerTouchListener implements m1_2 {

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
                // Returning true here makes the detector report the tap, which is what fires
                // onClick.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.A(e.getX(), e.getY());
                if (child != null && clickListener != null) {
                    y1_2 viewHolder = RecyclerView.J(child);
                    // The position is -1 when the child has no view holder.
                    clickListener.onLongClick(child, viewHolder != null ? viewHolder.getAbsoluteAdapterPosition() : -1);
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // Events over empty space, or with no listener, are not fed to the detector at all.
        View childTouched = recyclerView.A(motionEvent.getX(), motionEvent.getY());
        if (childTouched != null && clickListener != null) {
            if (this.gestureDetector.onTouchEvent(motionEvent)) {
                y1_2 viewHolder = RecyclerView.J(childTouched);
                this.clickListener.onClick(childTouched, viewHolder != null ? viewHolder.getAbsoluteAdapterPosition() : -1);
            }
        }
        // Always false, so the list keeps scrolling and children still receive their touches.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
