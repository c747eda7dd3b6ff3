/*
 * Runs a one-minute countdown and publishes the whole seconds left through a LiveData for the
 * login screen to observe. The inner ticker writes each tick's seconds and writes -1 when it
 * finishes. cancelCountDown also writes -1 and drops the ticker, so observers see -1 in both
 * cases.
 */
package com.landaren.gcband.ui.login;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.os.CountDownTimer;

import javax.inject.Inject;

public final class CountDownModel extends ViewModel {

    /**
     * Holds the seconds remaining while counting, or -1 after a finish or cancel; it has no value
     * before the first tick.
     */
    private final MutableLiveData<Long> secondsLeft = new MutableLiveData<>();
    private CountDownTicker countDownTimer;

    public final MutableLiveData<Long> getSecondsLeft() {
        return this.secondsLeft;
    }

    /**
     * Cancelling first keeps only one ticker writing to secondsLeft, and a restart always begins
     * again from a full minute.
     */
    public final void startCountDown() {
        CountDownTicker countDownTicker = this.countDownTimer;
        if (countDownTicker != null) {
            if (countDownTicker == null) {
                Intrinsics.throwNpe();
            }
            countDownTicker.cancel();
        }
        // Mask 3 sets both default bits, so the zeros passed here are ignored and the ticker runs
        // 60000 ms with a 1000 ms interval.
        this.countDownTimer = new CountDownTicker(0, 0, 3, null);
        CountDownTicker countDownTicker2 = this.countDownTimer;
        if (countDownTicker2 == null) {
            Intrinsics.throwNpe();
        }
        countDownTicker2.start();
    }

    public final void cancelCountDown() {
        CountDownTicker countDownTicker = this.countDownTimer;
        if (countDownTicker != null) {
            if (countDownTicker == null) {
                Intrinsics.throwNpe();
            }
            countDownTicker.cancel();
            // Only reached when a ticker exists, so a cancel with nothing running leaves
            // secondsLeft unchanged.
            this.secondsLeft.setValue(-1L);
            this.countDownTimer = (CountDownTicker) null;
        }
    }

    @Inject
    public CountDownModel() {
    }

    private final class CountDownTicker extends CountDownTimer {
        public CountDownTicker(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        // Bit 1 selects the default duration, bit 2 the default interval.
        public CountDownTicker(long millisInFuture, long countDownInterval, int i, DefaultConstructorMarker marker) {
            this((i & 1) != 0 ? 60000 : millisInFuture, (i & 2) != 0 ? 1000 : countDownInterval);
        }

        @Override
        public void onFinish() {
            timber.log.Timber.d("count:finish");
            CountDownModel.this.getSecondsLeft().setValue(-1L);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59990 ms left shows as 59.
            long sec = millisUntilFinished / 1000;
            timber.log.Timber.d("count:" + sec);
            CountDownModel.this.getSecondsLeft().setValue(sec);
        }
    }

}
