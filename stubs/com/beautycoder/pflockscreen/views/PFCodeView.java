// Stand-in for PFLockScreen's PFCodeView (see PFPinCodeHelper in stubs/): the typed PIN shown as
// one dot a digit, filled up to the code length, telling its listener when the code is complete.
package com.beautycoder.pflockscreen.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Keeps the typed code in a string and shows it as filled and hollow dots. Input beyond the length
 * is dropped, setCodeLength clears the code, and the listener hears each change.
 */
public class PFCodeView extends TextView {
    public interface OnPFCodeListener {
        void onCodeCompleted(String code);

        void onCodeNotCompleted(String code);
    }

    private String code = "";
    private int codeLength = 4;
    private OnPFCodeListener listener;

    public PFCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        update();
    }

    public void setListener(OnPFCodeListener listener) {
        this.listener = listener;
    }

    public void setCodeLength(int codeLength) {
        this.codeLength = codeLength;
        clearCode();
    }

    public int input(String digit) {
        if (code.length() < codeLength) {
            code += digit;
            update();
        }
        return code.length();
    }

    public int delete() {
        if (!code.isEmpty()) {
            code = code.substring(0, code.length() - 1);
            update();
        }
        return code.length();
    }

    public void clearCode() {
        code = "";
        update();
    }

    private void update() {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < codeLength; i++) dots.append(i < code.length() ? '\u25CF' : '\u25CB');
        setText(dots);
        if (listener == null) return;
        if (code.length() == codeLength) {
            listener.onCodeCompleted(code);
        } else {
            listener.onCodeNotCompleted(code);
        }
    }
}
