/*
 * Nothing counts until start, which returns the object for chaining; cancel stops both the ticks
 * and onFinish.
 */
package com.pribenex.thermometer.Utils;

import android.os.CountDownTimer;

/**
 * A countdown in whole seconds: onTick gets the seconds left, once a second.
 */
public abstract class CountTimeUtils {
    private final CountDownTimer timer;

    public CountTimeUtils(long seconds) {
        timer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounding up shows the seconds still started: 4500 ms left gives 5, 4001 gives 5,
                // and 4000 gives 4.
                CountTimeUtils.this.onTick((millisUntilFinished + 999) / 1000);
            }

            @Override
            public void onFinish() {
                CountTimeUtils.this.onFinish();
            }
        };
    }

    public abstract void onTick(long secondsLeft);

    public abstract void onFinish();

    public CountTimeUtils start() {
        timer.start();
        return this;
    }

    public void cancel() {
        timer.cancel();
    }
}
