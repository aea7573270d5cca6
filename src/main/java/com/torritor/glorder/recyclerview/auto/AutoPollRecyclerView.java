/*
 * RecyclerView that advances one item every 3 seconds while polling is on, and pauses while the
 * user touches it. startPolling posts a PollTask to the view's queue. Each run of the task
 * smooth-scrolls to the item after the first visible one and posts itself again, so the loop goes
 * on until stopPolling removes the pending task. Touch down or move stops polling, and touch up or
 * cancel restarts it once startPolling has set resumed.
 */
package com.torritor.glorder.recyclerview.auto;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import java.lang.ref.WeakReference;

@SuppressLint("NewApi")
public class AutoPollRecyclerView extends RecyclerView {

    /**
     * One task instance is reused, so removeCallbacks can cancel whichever run is pending.
     */
    private PollTask pollTask;
    private boolean running;
    private boolean resumed;

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        pollTask = new PollTask(this);
    }


    public void startPolling() {
        // Cancels any pending run first, so repeated calls don't queue a second task.
        if (running) {
            stopPolling();
        }
        resumed = true;
        running = true;
        postDelayed(pollTask, 3000);
    }

    public void stopPolling() {
        // resumed stays set, so a later touch up still restarts polling.
        running = false;
        removeCallbacks(pollTask);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (running) {
                    stopPolling();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (running) {
                    stopPolling();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Restarting posts a fresh 3-second delay, so the next advance comes 3 s after the
                // finger lifts.
                if (resumed) {
                    startPolling();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    static class PollTask implements Runnable {
        /**
         * Weak reference, so a task still waiting in the queue does not keep the view alive.
         */
        private final WeakReference<AutoPollRecyclerView> viewRef;

        private PollTask(AutoPollRecyclerView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            AutoPollRecyclerView view = viewRef.get();
            if (view != null) {
                if (view.running && view.resumed) {
                    // The cast needs a LinearLayoutManager or a subclass such as
                    // AutoPollLinearLayoutManager; any other type throws ClassCastException.
                    LinearLayoutManager manager = (LinearLayoutManager) view.getLayoutManager();
                    if (manager != null) {
                        // If item 4 is first visible, this scrolls to 5 and schedules the next
                        // step 3 s later.
                        view.smoothScrollToPosition(manager.findFirstVisibleItemPosition() + 1);
                        view.postDelayed(view.pollTask, 3000);
                        Log.d("AutoPollRecyclerView", "run: " + manager.findFirstVisibleItemPosition());
                    }
                }
            }
        }
    }
}
