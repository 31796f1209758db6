/*
 * Draws a horizontal row of filled dots in which one enlarged dot steps along the row to show
 * progress. startAnimation posts a Runnable on the view's Handler that advances currentDot every
 * 200 ms, wrapping to the first dot, and calls invalidate so onDraw repaints with the current dot
 * at outerRadius and the rest at innerRadius. onMeasure sizes the view from the dot count, radii
 * and spacing, and onDraw reads the measured size back to place the row. The Runnable reposts
 * itself, so the loop keeps running until stopAnimation removes it.
 */
package modularity.cabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.zalreto.AppResources.ColorRes;
import com.zalreto.AppResources.DimenRes;
import com.zalreto.AppResources.StyleableRes;

public class CustomDotsProgressBar extends View {

    private int dotColor;
    private Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float innerRadius;
    private int measuredWidth;
    private int measuredHeight;
    private float outerRadius;
    private Handler handler = new Handler();

    private int currentDot = 0;
    /**
     * Gap between dots in pixels, used in both onMeasure and onDraw.
     */
    private int dotSpacing = 15;
    private int dotsCount = 3;
    private int direction = 1;

    public CustomDotsProgressBar(Context context) {
        super(context);
        init(context);
    }

    /**
     * Reads the dot colour from the dots_circle_color attribute, falling back to
     * ColorRes.gray_dark; this constructor does not call init, so it repeats the radius and paint
     * setup itself. Both paints get the same colour, so only the size marks the current dot.
     */
    public CustomDotsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                StyleableRes.CustomDotsProgressBar,
                0, 0);
        try {
            dotColor = a.getColor(StyleableRes.CustomDotsProgressBar_dots_circle_color, ContextCompat.getColor(context,ColorRes.gray_dark));
        } finally {
            a.recycle();
        }

        innerRadius = context.getResources().getDimension(DimenRes.dot_inner_radius);
        outerRadius = context.getResources().getDimension(DimenRes.dot_outer_radius);

        activePaint.setStyle(Paint.Style.FILL);
        activePaint.setColor(dotColor);

        inactivePaint.setStyle(Paint.Style.FILL);
        inactivePaint.setColor(dotColor);
    }

    public CustomDotsProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        innerRadius = context.getResources().getDimension(DimenRes.dot_inner_radius);
        outerRadius = context.getResources().getDimension(DimenRes.dot_outer_radius);

        activePaint.setStyle(Paint.Style.FILL);
        activePaint.setColor(ContextCompat.getColor(context,ColorRes.gray_dark));

        inactivePaint.setStyle(Paint.Style.FILL);
        inactivePaint.setColor(ContextCompat.getColor(context,ColorRes.gray_dark));
    }

    /**
     * Takes effect at the next measure and draw; this setter requests neither.
     */
    public void setDotsCount(int dotsCount) {
        this.dotsCount = dotsCount;
    }

    // Moves the highlighted dot forward and wraps around to the first dot
    private Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
            currentDot += direction;

            if(currentDot < 0){
                currentDot = 1;
                direction = 1;
            } else if(currentDot > dotsCount - 1){
                // With dotsCount 3, the index goes 0, 1, 2 and then back to 0.
                currentDot = 0;
                direction = 1;
            }
            invalidate();

            handler.postDelayed(animationRunnable, 200);
        }
    };

    /**
     * Starting at -1 makes the first run advance to dot 0; removing pending callbacks first keeps
     * repeated calls from running two loops at once.
     */
    public void startAnimation(){
        currentDot = -1;
        handler.removeCallbacks(animationRunnable);
        handler.post(animationRunnable);
    }

    public void stopAnimation(){
        handler.removeCallbacks(animationRunnable);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example with innerRadius 4, outerRadius 6, three dots and spacing 15: 4*2*3 + 15*3 + 15
        // + 2 = 86 px wide. Padding is counted only in the height.
        measuredWidth = (int) (innerRadius * 2f * dotsCount + dotSpacing * dotsCount + dotSpacing + (outerRadius - innerRadius));
        // Height uses the larger of the two radii plus padding, so the enlarged dot fits
        // at the top and bottom.
        measuredHeight = (int) (Math.max(innerRadius, outerRadius) * 2) + getPaddingBottom() + getPaddingTop();
        setMeasuredDimension(measuredWidth, measuredHeight);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With the numbers above, startX = (86 - 24 - 30) / 2 = 16, and each step moves right by
        // 4*2 + 15 = 23, giving x positions 16, 39 and 62.
        float startX = (measuredWidth - dotsCount * innerRadius * 2f - (dotsCount-1)*dotSpacing)/2;
        float startY;

        // Integer division of the measured height; every dot is drawn on this one line.
        startY = measuredHeight/2;

        for(int i=0; i<dotsCount; i++){
            if(i == currentDot ){
                canvas.drawCircle(startX, startY, outerRadius, activePaint);
            } else {
                canvas.drawCircle(startX, startY, innerRadius, inactivePaint);
            }
            startX += innerRadius * 2f + dotSpacing;
        }

    }

}
