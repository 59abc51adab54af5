/*
 * Stand-in for com.warkiz.widget.OnSeekChangeListener (IndicatorSeekBar is not served).
 */
package com.warkiz.widget;

public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
