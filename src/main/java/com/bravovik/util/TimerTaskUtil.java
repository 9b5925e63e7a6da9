/*
 * Sends a Handler message after a delay, once or repeatedly, through one shared Timer. The single
 * instance holds at most one Timer at a time. Each setTimer call cancels the current Timer before
 * scheduling a new one, and cancleTimer stops it. The task runs on the Timer's thread and only
 * sends an empty message carrying the given what, so the real work happens on the handler's
 * thread.
 */
package com.bravovik.util;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

public class TimerTaskUtil {

    private Timer mTimer;
    private static volatile TimerTaskUtil mTimerTaskUtil;

    private TimerTaskUtil() {
    }

    public static TimerTaskUtil getInstance() {
        // Double-checked creation. The volatile field lets other threads see the fully built
        // instance.
        if (mTimerTaskUtil == null) {
            synchronized (TimerTaskUtil.class) {
                if (mTimerTaskUtil == null) {
                    mTimerTaskUtil = new TimerTaskUtil();
                }
            }
        }
        return mTimerTaskUtil;
    }
    public void cancleTimer() {
        if (mTimer != null){
            mTimer.cancel();
            mTimer = null;
        }
    }

    public void setTimer(final Handler handler, final int what, long delay) {
        if (mTimer != null){
            mTimer.cancel();
            mTimer = null;
        }
        mTimer = new Timer();
        TimerTask mTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.sendEmptyMessage(what);
                }
            }
        };
        mTimer.schedule(mTimerTask, delay);
    }

    /**
     * Repeats every period milliseconds after the first delay until the timer is cancelled or
     * replaced.
     */
    public void setTimer(final Handler handler, final int what,  long delay, long period) {
        if (mTimer != null){
            mTimer.cancel();
            mTimer = null;
        }
        mTimer = new Timer();
        TimerTask mTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.sendEmptyMessage(what);
                }
            }
        };
        mTimer.schedule(mTimerTask, delay,period );
    }
}
