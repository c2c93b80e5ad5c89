// Stand-in for the gauravk BarVisualizer: captures the waveform of an audio session with
// android.media.audiofx.Visualizer and draws it as vertical bars.
package com.gauravk.audiovisualizer.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

public class BarVisualizer extends View {
    private static final int BARS = 40;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Visualizer visualizer;
    private volatile byte[] waveform;

    public BarVisualizer(Context context) { this(context, null); }

    /**
     * Custom attributes in attrs are ignored here, so bars are always white and always 40 across;
     * the gauravk library's view reads colour, density and type from XML attributes such as
     * avColor and avDensity.
     */
    public BarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setAudioSessionId(int audioSessionId) {
        release();
        try {
            Visualizer v = new Visualizer(audioSessionId);
            v.setEnabled(false);
            v.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
            v.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
                @Override public void onWaveFormDataCapture(Visualizer vis, byte[] data, int rate) {
                    waveform = data.clone();
                    postInvalidate();
                }
                @Override public void onFftDataCapture(Visualizer vis, byte[] fft, int rate) {}
            }, Visualizer.getMaxCaptureRate() / 2, true, false);
            v.setEnabled(true);
            visualizer = v;
        } catch (RuntimeException | UnsatisfiedLinkError e) {
            visualizer = null; // no audio effects on this device: nothing is drawn
        }
    }

    public void release() {
        if (visualizer != null) {
            visualizer.release();
            visualizer = null;
        }
        waveform = null;
        invalidate();
    }

    @Override protected void onDraw(Canvas canvas) {
        byte[] data = waveform;
        if (data == null || data.length == 0) return;
        float barWidth = getWidth() / (float) BARS, h = getHeight();
        for (int i = 0; i < BARS; i++) {
            // Waveform samples are unsigned 8-bit, centred on 128.
            int sample = data[i * data.length / BARS] & 0xff;
            float height = Math.abs(sample - 128) / 128f * h;
            canvas.drawRect(i * barWidth + 1, h - height, (i + 1) * barWidth - 1, h, paint);
        }
    }
}
