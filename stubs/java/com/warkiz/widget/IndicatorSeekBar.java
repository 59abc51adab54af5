/*
 * Stand-in for com.warkiz.widget.IndicatorSeekBar, which no registry here serves: a seek bar of
 * 0..5 on the framework's SeekBar, whose thumb colour can be set. Only the members the app calls.
 */
package com.warkiz.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar {

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(5);
    }

    public void thumbColor(int color) {
        getThumb().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        invalidate();
    }

    public void setOnSeekChangeListener(final OnSeekChangeListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onSeeking(new SeekParams(progress, fromUser));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(IndicatorSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(IndicatorSeekBar.this);
            }
        });
    }

    public void setProgress(float progress) {
        setProgress(Math.round(progress));
    }
}
