// Stand-in for the UnlockBar slide-to-unlock library (not served): a SeekBar that unlocks when it
// is let go at its end, and springs back otherwise.
package com.hamondigital.unlock;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class UnlockBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    public interface OnUnlockListener {
        void onUnlock();
    }

    private OnUnlockListener listener;

    public UnlockBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(this);
    }

    public void setOnUnlockListener(OnUnlockListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (getProgress() == getMax() && listener != null) {
            listener.onUnlock();
        } else {
            setProgress(0);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }
}
