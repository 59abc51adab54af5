/*
 * Stand-in for com.warkiz.widget.SeekParams (IndicatorSeekBar is not served): what a seeking
 * event carries.
 */
package com.warkiz.widget;

public class SeekParams {
    public final int progress;
    public final boolean fromUser;

    SeekParams(int progress, boolean fromUser) {
        this.progress = progress;
        this.fromUser = fromUser;
    }
}
