// Stand-in for the bitvale SwitcherX toggle: a rounded track (green on, grey off) with a white knob;
// a click toggles it and reports the new state to the listener.
package com.bitvale.switcher;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SwitcherX extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;
    private Function1<? super Boolean, Unit> listener;

    public SwitcherX(Context context) { this(context, null); }

    public SwitcherX(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isChecked() { return checked; }

    /**
     * Redraws in the new state at once; the bitvale view's setChecked also takes a withAnimation
     * flag and animates the knob by default.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setOnCheckedChangeListener(Function1<? super Boolean, Unit> listener) { this.listener = listener; }

    @Override public boolean performClick() {
        setChecked(!checked);
        if (listener != null) listener.invoke(checked);
        return super.performClick();
    }

    @Override protected void onMeasure(int widthSpec, int heightSpec) {
        float d = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (48 * d), widthSpec), resolveSize((int) (28 * d), heightSpec));
    }

    @Override protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2f;
        paint.setColor(checked ? Color.rgb(76, 175, 80) : Color.rgb(158, 158, 158));
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(checked ? w - r : r, r, r * 0.8f, paint);
    }
}
