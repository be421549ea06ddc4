package com.privetec.ThreeRiverApp.netbase.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The "get SMS code" button. {@link #startCountDown(long)} disables it and shows the remaining
 * seconds ("60s", "59s", ...); when the time is up, or on {@link #cancelCountDown()}, it shows its
 * former text again and is enabled.
 */
public class TextViewCountDownView extends AppCompatTextView {

    private CountDownTimer mTimer;
    private CharSequence mNormalText;

    public TextViewCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param millis length of the countdown in milliseconds
     */
    public void startCountDown(long millis) {
        cancelCountDown();
        mNormalText = getText();
        setEnabled(false);
        mTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                mTimer = null;
                restore();
            }
        };
        setText((millis + 999) / 1000 + "s");
        mTimer.start();
    }

    /** Stops a running countdown; does nothing when none runs. */
    public void cancelCountDown() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            restore();
        }
    }

    private void restore() {
        setText(mNormalText);
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelCountDown();
    }
}
