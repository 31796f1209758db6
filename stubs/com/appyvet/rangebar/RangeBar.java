// Stand-in for com.appyvet:materialrangebar (not on Maven Central): a bar with two thumbs over ticks and a range-change listener.
package com.appyvet.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeBar extends View {

    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue);
    }

    public interface PinTextFormatter {
        String getText(String value);
    }

    private static final float THUMB_RADIUS_DP = 10f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float tickStart = 0f;
    private float tickEnd = 5f;
    private float tickInterval = 1f;
    private int leftIndex = 0;
    private int rightIndex = 5;
    private boolean drawTicks = true;
    private boolean enabled = true;
    private boolean draggingLeft;
    private boolean dragging;
    private OnRangeBarChangeListener listener;
    private PinTextFormatter formatter;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(2 * density);
        rangePaint.setColor(Color.rgb(0x3F, 0x51, 0xB5));
        rangePaint.setStrokeWidth(4 * density);
        thumbPaint.setColor(Color.rgb(0x3F, 0x51, 0xB5));
        tickPaint.setColor(Color.GRAY);
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    public void setPinTextFormatter(PinTextFormatter formatter) {
        this.formatter = formatter;
    }

    public void setDrawTicks(boolean drawTicks) {
        this.drawTicks = drawTicks;
        invalidate();
    }

    public void setRangeBarEnabled(boolean enabled) {
        this.enabled = enabled;
        invalidate();
    }

    public void setTickStart(float tickStart) {
        this.tickStart = tickStart;
        clampIndices();
    }

    public void setTickEnd(float tickEnd) {
        this.tickEnd = tickEnd;
        clampIndices();
    }

    public void setTickInterval(float tickInterval) {
        if (tickInterval > 0) {
            this.tickInterval = tickInterval;
        }
        clampIndices();
    }

    /** Places both thumbs at the ticks nearest to the given values. */
    public void setRangePinsByValue(float leftValue, float rightValue) {
        leftIndex = indexOf(leftValue);
        rightIndex = indexOf(rightValue);
        if (leftIndex > rightIndex) {
            int swap = leftIndex;
            leftIndex = rightIndex;
            rightIndex = swap;
        }
        invalidate();
        notifyListener();
    }

    public String getLeftPinValue() {
        return valueText(leftIndex);
    }

    public String getRightPinValue() {
        return valueText(rightIndex);
    }

    public int getLeftIndex() {
        return leftIndex;
    }

    public int getRightIndex() {
        return rightIndex;
    }

    private int tickCount() {
        return Math.max(1, Math.round((tickEnd - tickStart) / tickInterval));
    }

    private int indexOf(float value) {
        int index = Math.round((value - tickStart) / tickInterval);
        return Math.max(0, Math.min(tickCount(), index));
    }

    private void clampIndices() {
        leftIndex = Math.max(0, Math.min(tickCount(), leftIndex));
        rightIndex = Math.max(leftIndex, Math.min(tickCount(), rightIndex == 0 ? tickCount() : rightIndex));
        invalidate();
    }

    private String valueText(int index) {
        float value = Math.min(tickEnd, tickStart + index * tickInterval);
        String text = value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
        return formatter == null ? text : formatter.getText(text);
    }

    private float thumbRadius() {
        return THUMB_RADIUS_DP * getResources().getDisplayMetrics().density;
    }

    private float xOf(int index) {
        float left = getPaddingLeft() + thumbRadius();
        float width = getWidth() - getPaddingRight() - thumbRadius() - left;
        return left + width * index / tickCount();
    }

    private int indexAt(float x) {
        float left = getPaddingLeft() + thumbRadius();
        float width = getWidth() - getPaddingRight() - thumbRadius() - left;
        if (width <= 0) {
            return 0;
        }
        return Math.max(0, Math.min(tickCount(), Math.round((x - left) / width * tickCount())));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (thumbRadius() * 3) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        canvas.drawLine(xOf(0), y, xOf(tickCount()), y, trackPaint);
        if (drawTicks) {
            for (int i = 0; i <= tickCount(); i++) {
                canvas.drawCircle(xOf(i), y, thumbRadius() / 4, tickPaint);
            }
        }
        thumbPaint.setAlpha(enabled ? 255 : 100);
        canvas.drawLine(xOf(leftIndex), y, xOf(rightIndex), y, rangePaint);
        canvas.drawCircle(xOf(leftIndex), y, thumbRadius(), thumbPaint);
        canvas.drawCircle(xOf(rightIndex), y, thumbRadius(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return false;
        }
        int index = indexAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                draggingLeft = Math.abs(index - leftIndex) <= Math.abs(index - rightIndex) && index <= rightIndex;
                getParent().requestDisallowInterceptTouchEvent(true);
                moveThumb(index);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    moveThumb(index);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(int index) {
        int oldLeft = leftIndex;
        int oldRight = rightIndex;
        if (draggingLeft) {
            leftIndex = Math.min(index, rightIndex);
        } else {
            rightIndex = Math.max(index, leftIndex);
        }
        if (oldLeft != leftIndex || oldRight != rightIndex) {
            invalidate();
            notifyListener();
        }
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onRangeChangeListener(this, leftIndex, rightIndex, getLeftPinValue(), getRightPinValue());
        }
    }
}
