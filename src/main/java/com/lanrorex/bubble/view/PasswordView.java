/*
 * Collects up to passwordLength decimal digits in a StringBuilder and draws them as a row of
 * rounded boxes, each filled box showing a dot or its digit. Input reaches addDigit, deleteDigit
 * and pressEnter by two paths: the soft keyboard through the InputConnection built in
 * onCreateInputConnection, and hardware keys through onKeyDown. Each of these methods edits the
 * buffer and invalidates before notifying the listener, so a listener reading getPassword sees the
 * new value. Focus decides whether a box is highlighted, so a focus change redraws.
 */
package com.lanrorex.bubble.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import com.lanrorex.bubble.R;

/**
 * A row of boxes for entering a numeric password, one digit per box. A tap opens the number
 * keyboard; digits fill the boxes, delete removes the last one and enter reports the password.
 */
public class PasswordView extends View {

    /**
     * Listener of the password input. Each event has two names; the names are chained, so an
     * override of either one receives it.
     */
    public interface PasswordListener {
        /**
         * The password changed; isComplete is true when every box is filled.
         */
        default void onTextChanged(String password, boolean isComplete) {
            // The view calls only the first name of each pair; this default forwards it, so an
            // override of onTextChanged that does not delegate keeps onChangeText from being
            // called.
            onChangeText(password);
        }

        default void onChangeText(String password) {
        }

        /**
         * The last box was filled.
         */
        default void onPasswordFilled() {
            onPasswordComplete();
        }

        default void onPasswordComplete() {
        }

        /**
         * The enter key was pressed.
         */
        default void onKeyEnterPress(String password, boolean isComplete) {
            // Only the password is forwarded, so an implementation of onPasswordSubmitted alone
            // also hears enter pressed on a partial password.
            onPasswordSubmitted(password);
        }

        default void onPasswordSubmitted(String password) {
        }
    }

    /**
     * Holds the digits typed so far; its length never passes passwordLength and is the index of
     * the box that takes the next digit.
     */
    public final StringBuilder password = new StringBuilder();
    public final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF boxRect = new RectF();
    public PasswordListener passwordListener;
    public int passwordLength;
    public boolean cipherEnable;
    public int borderColor;
    public int activeBorderColor;
    public float boxSpacing;
    public float boxCornerRadius;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PasswordView, defStyleAttr, 0);
        // A length below 1 from the layout is raised to 1, so onMeasure and onDraw never divide by
        // zero.
        passwordLength = Math.max(1, ta.getInt(R.styleable.PasswordView_pv_passwordLength, 4));
        cipherEnable = ta.getBoolean(R.styleable.PasswordView_pv_cipherEnable, true);
        borderColor = ta.getColor(R.styleable.PasswordView_pv_borderColor, Color.parseColor("#FFDDDDDD"));
        activeBorderColor = ta.getColor(R.styleable.PasswordView_pv_activeBorderColor, Color.parseColor("#FF333333"));
        int textColor = ta.getColor(R.styleable.PasswordView_pv_textColor, Color.parseColor("#FF333333"));
        boxSpacing = ta.getDimension(R.styleable.PasswordView_pv_boxSpacing, dp(10));
        boxCornerRadius = ta.getDimension(R.styleable.PasswordView_pv_boxCornerRadius, dp(4));
        ta.recycle();

        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(dp(1));
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        // Focus in touch mode lets a tap take focus, which the soft keyboard and the active box
        // outline both need.
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public final float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setPasswordListener(PasswordListener listener) {
        passwordListener = listener;
    }

    public String getPassword() {
        return password.toString();
    }

    /**
     * Empties every box.
     */
    public void clear() {
        if (password.length() == 0) {
            return;
        }
        password.setLength(0);
        invalidate();
        if (passwordListener != null) {
            passwordListener.onTextChanged(getPassword(), false);
        }
    }

    public final void addDigit(char digit) {
        // Digits past the last box are dropped with no listener call; with a length of 4 a fifth
        // digit leaves the buffer unchanged.
        if (password.length() >= passwordLength) {
            return;
        }
        password.append(digit);
        invalidate();
        boolean complete = password.length() == passwordLength;
        if (passwordListener != null) {
            passwordListener.onTextChanged(getPassword(), complete);
            if (complete) {
                // onPasswordFilled comes after onTextChanged, so a listener reacting to the full
                // password has already seen the final text.
                passwordListener.onPasswordFilled();
            }
        }
    }

    public final void deleteDigit() {
        if (password.length() == 0) {
            return;
        }
        password.deleteCharAt(password.length() - 1);
        invalidate();
        if (passwordListener != null) {
            passwordListener.onTextChanged(getPassword(), false);
        }
    }

    /**
     * Enter is reported whether or not every box is filled; the flag tells the listener which case
     * it is.
     */
    public final void pressEnter() {
        if (passwordListener != null) {
            passwordListener.onKeyEnterPress(getPassword(), password.length() == passwordLength);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The keyboard opens on the finger lift only, and performClick runs there so click
        // listeners and accessibility see the tap.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
            }
            performClick();
        }
        // Returning true for every action keeps the gesture in this view, so the up event arrives
        // after the down.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        invalidate();
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Returning true makes the view count as a text editor for the input method manager, so
        // showSoftInput can connect a keyboard to it.
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        // Commits, deletions and editor actions are overridden below, so they edit the password
        // buffer instead of text held by the connection.
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                // Multi-character commits are taken one character at a time and non-digits are
                // skipped; committing "12a3" adds 1, 2 and 3 while boxes remain.
                for (int i = 0; i < text.length(); i++) {
                    char c = text.charAt(i);
                    if (c >= '0' && c <= '9') {
                        addDigit(c);
                    }
                }
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Each character before the cursor removes one digit; afterLength is ignored since
                // only trailing digits can be deleted.
                for (int i = 0; i < beforeLength; i++) {
                    deleteDigit();
                }
                return true;
            }

            @Override
            public boolean performEditorAction(int editorAction) {
                pressEnter();
                return true;
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // Key codes for 0 to 9 are consecutive, so KEYCODE_7 minus KEYCODE_0 gives 7 and the
            // char '7'; the numpad block below works the same way.
            addDigit((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
            return true;
        }
        if (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9) {
            addDigit((char) ('0' + keyCode - KeyEvent.KEYCODE_NUMPAD_0));
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            deleteDigit();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            pressEnter();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wants 48dp boxes: at density 2 with length 4, spacing 20px and no padding, the width is
        // 4 * 96 + 3 * 20 = 444px.
        int box = (int) dp(48);
        int width = (int) (passwordLength * box + (passwordLength - 1) * boxSpacing) + getPaddingLeft() + getPaddingRight();
        int measuredWidth = resolveSize(width, widthMeasureSpec);
        // Square boxes sized from the width given.
        float boxSize = (measuredWidth - getPaddingLeft() - getPaddingRight() - (passwordLength - 1) * boxSpacing) / passwordLength;
        // Height follows the granted width: an EXACTLY width of 384px gives (384 - 60) / 4 = 81px
        // per box and a height of 81px plus padding.
        int height = (int) boxSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(measuredWidth, resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float boxWidth = (contentWidth - (passwordLength - 1) * boxSpacing) / passwordLength;
        // Boxes are squares sized by the smaller of column width and content height, centered both
        // ways, so a taller view leaves space above and below.
        float boxSize = Math.min(boxWidth, contentHeight);
        float half = boxPaint.getStrokeWidth() / 2f;
        float top = getPaddingTop() + (contentHeight - boxSize) / 2f;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        for (int i = 0; i < passwordLength; i++) {
            // Each column starts at i times box width plus spacing; a square narrower than its
            // column is centered in it by the last term.
            float left = getPaddingLeft() + i * (boxWidth + boxSpacing) + (boxWidth - boxSize) / 2f;
            boxRect.set(left + half, top + half, left + boxSize - half, top + boxSize - half);
            // The box that takes the next digit is outlined in the active color.
            boxPaint.setColor(i == password.length() && hasFocus() ? activeBorderColor : borderColor);
            canvas.drawRoundRect(boxRect, boxCornerRadius, boxCornerRadius, boxPaint);
            if (i < password.length()) {
                float cx = boxRect.centerX();
                float cy = boxRect.centerY();
                if (cipherEnable) {
                    // Cipher mode draws a filled dot a quarter of the box wide in the text color
                    // instead of the digit.
                    canvas.drawCircle(cx, cy, boxSize / 8f, textPaint);
                } else {
                    // Ascent is negative, so subtracting half of ascent plus descent lowers the
                    // baseline and centers the glyph vertically on cy.
                    canvas.drawText(String.valueOf(password.charAt(i)), cx, cy - (metrics.ascent + metrics.descent) / 2f, textPaint);
                }
            }
        }
    }
}
