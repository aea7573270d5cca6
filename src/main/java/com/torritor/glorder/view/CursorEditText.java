/*
 * Keeps the caret at the end of the text. After every setText, and whenever the view gains focus,
 * the selection is collapsed to the text length, so typing continues after what is already there.
 */
package com.torritor.glorder.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * Edit text that puts the cursor after the last character whenever its text is set or it gains
 * focus.
 */
public class CursorEditText extends AppCompatEditText {

    public CursorEditText(Context context) {
        super(context);
    }

    public CursorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CursorEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        moveCursorToEnd();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            moveCursorToEnd();
        }
    }

    private void moveCursorToEnd() {
        if (getText() != null) {
            // The selection index equals the length: for "abc" the caret sits at 3, after the c,
            // and empty text gives 0.
            setSelection(getText().length());
        }
    }
}
