/*
 * Turns an EditText into a six-cell digit box. The constructor limits input to six numeric
 * password characters and removes the background and caret. onDraw paints a rounded border split
 * into six cells, with a filled dot for each typed character. onSelectionChanged pins the caret to
 * the end, so editing can only add or remove the last digit.
 */
package com.privetec.ThreeRiverApp.netbase.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * Payment password box: an EditText for 6 digits drawn as 6 cells with a dot per typed digit.
 * The typed digits are read with getText().
 */
public class PayPsdInputView extends AppCompatEditText {

    private static final int LENGTH = 6;

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mDensity;

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(1 * mDensity);
        mBorderPaint.setColor(Color.parseColor("#CCCCCC"));
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setColor(Color.parseColor("#333333"));

        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The LengthFilter caps the text at LENGTH, so typing can never give onDraw more than six
        // characters. setFilters replaces any filters set in XML.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        // With no background drawable, the only visible frame is the border drawn in onDraw.
        setBackgroundDrawable(null);
        setCursorVisible(false);
        setLongClickable(false);
        setMinHeight((int) (44 * mDensity));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The text itself is not drawn: only the cells and one dot per digit.
        float half = mBorderPaint.getStrokeWidth() / 2;
        // Strokes are centred on their path, so insetting by half the stroke width keeps the whole
        // border inside the padded area.
        float left = getPaddingLeft() + half;
        float top = getPaddingTop() + half;
        float right = getWidth() - getPaddingRight() - half;
        float bottom = getHeight() - getPaddingBottom() - half;
        // Example: a 300px-wide view with no padding and a 1px stroke gives left 0.5 and right
        // 299.5, so each cell is 299/6 ≈ 49.8px. The five divider lines then sit at left + cell ×
        // 1 to 5.
        float cell = (right - left) / LENGTH;
        float radius = 4 * mDensity;

        mRect.set(left, top, right, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mBorderPaint);
        for (int i = 1; i < LENGTH; i++) {
            float x = left + cell * i;
            canvas.drawLine(x, top, x, bottom, mBorderPaint);
        }
        int typed = length();
        // The dot radius is an eighth of the cell's smaller side, so a 50px-wide, 40px-high cell
        // gets a 5px dot.
        float dot = Math.min(cell, bottom - top) / 8;
        float cy = (top + bottom) / 2;
        for (int i = 0; i < typed && i < LENGTH; i++) {
            canvas.drawCircle(left + cell * i + cell / 2, cy, dot, mDotPaint);
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // The caret always stays after the last digit.
        int end = length();
        // setSelection calls back into this method with the caret at the end. That second call
        // passes the check and reaches super.
        if (selStart != end || selEnd != end) {
            setSelection(end);
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }
}
