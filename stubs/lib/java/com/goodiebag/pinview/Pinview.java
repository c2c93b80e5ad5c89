// Stand-in for the goodiebag Pinview widget: six one-digit number boxes in a row; typing a digit
// moves focus to the next box, and every change of the value is reported to the listener.
package com.goodiebag.pinview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

public class Pinview extends LinearLayout {
    public interface PinViewEventListener {
        void onDataEntered(Pinview pinview, boolean fromUser);
    }

    /**
     * Fixed at six and attrs are never read, whereas the goodiebag view takes its box count from
     * the pinLength attribute.
     */
    private static final int LENGTH = 6;
    private final EditText[] boxes = new EditText[LENGTH];
    private PinViewEventListener listener;
    private boolean fromCode;

    public Pinview(Context context) { this(context, null); }

    public Pinview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < LENGTH; i++) {
            EditText box = new EditText(context);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setFilters(new InputFilter[] {new InputFilter.LengthFilter(1)});
            box.setGravity(Gravity.CENTER);
            LayoutParams lp = new LayoutParams(size, LayoutParams.WRAP_CONTENT);
            lp.setMargins(size / 10, 0, size / 10, 0);
            addView(box, lp);
            boxes[i] = box;
            final int index = i;
            box.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
                @Override public void onTextChanged(CharSequence s, int a, int b, int c) {}
                @Override public void afterTextChanged(Editable s) {
                    if (fromCode) return;
                    if (s.length() == 1 && index + 1 < LENGTH) boxes[index + 1].requestFocus();
                    notifyListener(true);
                }
            });
            // Backspace in an empty box goes back to the previous one.
            box.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && box.length() == 0 && index > 0) {
                    boxes[index - 1].requestFocus();
                    boxes[index - 1].setText("");
                    return true;
                }
                return false;
            });
        }
    }

    public String getValue() {
        StringBuilder sb = new StringBuilder();
        for (EditText box : boxes) sb.append(box.getText());
        return sb.toString();
    }

    /** Fills the boxes from the start with the given digits (extra characters are dropped). */
    public void setValue(String value) {
        String v = value == null ? "" : value;
        fromCode = true;
        for (int i = 0; i < LENGTH; i++) boxes[i].setText(i < v.length() ? v.substring(i, i + 1) : "");
        fromCode = false;
        boxes[Math.min(v.length(), LENGTH - 1)].requestFocus();
        notifyListener(false);
    }

    public void clearValue() { setValue(""); }

    public void setPinViewEventListener(PinViewEventListener listener) { this.listener = listener; }

    /**
     * Called on every edit and by setValue, even with boxes left empty; the goodiebag view reports
     * onDataEntered once the last box is filled.
     */
    private void notifyListener(boolean fromUser) {
        if (listener != null) listener.onDataEntered(this, fromUser);
    }
}
