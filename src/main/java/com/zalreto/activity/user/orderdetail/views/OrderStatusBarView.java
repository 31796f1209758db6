/*
 * Draws an order progress bar of two, three or four steps, each with a label, a circle image and
 * connecting lines. Callers pass the step texts and states through setLabels and setStates, which
 * only store copies. The views change only when setType runs buildLayout, which inflates the
 * layout for the current type, reads both lists by index and swaps the result in as the only
 * child. The constructors build once with type 0 and no lists, so a new view shows the bare
 * two-step layout. A state of 1 turns a step's line pair green, and states 1, 2 and 3 choose the
 * circle image.
 */
package com.zalreto.activity.user.orderdetail.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources.ColorRes;
import com.zalreto.AppResources.DrawableRes;
import com.zalreto.AppResources.IdRes;
import com.zalreto.AppResources.LayoutRes;
import com.zalreto.view.TextView;

import java.util.ArrayList;
import java.util.List;

public class OrderStatusBarView extends LinearLayout {

    /**
     * Taken from the constructor's context and used by every build.
     */
    private LayoutInflater inflater;
    /**
     * Picks the layout in buildLayout and starts at 0, so the constructors inflate the two-step
     * layout.
     */
    private int type;
    /**
     * These view fields are pointed at the new layout's views on each build; fields for steps the
     * current type lacks keep their earlier references or stay null.
     */
    private TextView stateTextOne, stateTextTwo, stateTextThree, stateTextFour;
    private ImageView circleOne, circleTwo, circleThree, circleFour;
    private UserOrderOrangeBlinkingDot blinkOne, blinkTwo, blinkThree, blinkFour;
    private View lineOne, lineTwo, lineThree, lineFour, lineFive, lineSix;
    /**
     * Copies owned by this view and null until first set; buildLayout reads them by index, so each
     * must hold at least as many entries as the type has steps (2, 3 or 4), or get throws
     * IndexOutOfBoundsException.
     */
    private List<String> labels;
    private List<Integer> states;

    /**
     * Builds at once with type 0 and null lists; setWillNotDraw(false) lets this ViewGroup's
     * onDraw run, which a LinearLayout skips by default.
     */
    public OrderStatusBarView(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        buildLayout();
        setWillNotDraw(false);
    }


    public OrderStatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        buildLayout();
        setWillNotDraw(false);
    }

    /**
     * This and the constructors are the only calls that rebuild, so call setLabels and setStates
     * first, then setType, even with an unchanged type, for new values to show.
     */
    public void setType(int type) {
        this.type = type;
        buildLayout();
    }

    /**
     * Copies into a list this view owns, so later edits to the caller's list have no effect; a
     * null argument makes addAll throw NullPointerException, and nothing is rebuilt here.
     */
    public void setLabels(List<String> labels) {
        if(this.labels == null) {
            this.labels = new ArrayList<>();
            this.labels.addAll(labels);
        } else {
            this.labels.clear();
            this.labels.addAll(labels);
        }
    }

    /**
     * Same copy rule as setLabels: a null argument throws and nothing is rebuilt until setType
     * runs.
     */
    public void setStates(List<Integer> states) {
        if(this.states == null) {
            this.states = new ArrayList<>();
            this.states.addAll(states);
        } else {
            this.states.clear();
            this.states.addAll(states);
        }
    }

    // type 0, 1 and 2 show a bar with two, three and four states; a state of 0 is shown as a blinking dot
    private void buildLayout() {
        // Stays null for an unknown type, in which case no child is added and the bar is hidden.
        View layout = null;
        switch (type) {
            case 0:
                layout = inflater.inflate(LayoutRes.tz_twostate_order_view_layout, this, false);
                stateTextOne = (TextView) layout.findViewById(IdRes.text_state_one);
                stateTextTwo = (TextView) layout.findViewById(IdRes.text_state_two);
                circleOne = (ImageView) layout.findViewById(IdRes.circle_order_one);
                circleTwo = (ImageView) layout.findViewById(IdRes.circle_order_two);
                blinkOne = (UserOrderOrangeBlinkingDot) layout.findViewById(IdRes.blink_one);
                blinkTwo = (UserOrderOrangeBlinkingDot) layout.findViewById(IdRes.blink_two);
                lineOne = layout.findViewById(IdRes.line_1);
                lineTwo = layout.findViewById(IdRes.line_2);
                // Every line starts in the separator color and is recolored below only when a
                // state matches.
                lineOne.setBackgroundColor(getResources().getColor(ColorRes.list_seperator));
                lineTwo.setBackgroundColor(getResources().getColor(ColorRes.list_seperator));
                if(labels != null) {
                    stateTextOne.setText(labels.get(0));
                    stateTextTwo.setText(labels.get(1));
                }
                if(states != null) {
                    if (states.get(0) != 0) {
                        setCircleDrawable(circleOne, states.get(0));
                    } else {
                        circleOne.setVisibility(GONE);
                        blinkOne.setVisibility(VISIBLE);
                        setBlinkDotParams(blinkOne);
                        blinkOne.startBlinking();
                    }
                    // A first state of 1 turns both lines green.
                    if (states.get(0) == 1) {
                        lineOne.setBackgroundColor(getResources().getColor(ColorRes.green));
                        lineTwo.setBackgroundColor(getResources().getColor(ColorRes.green));
                    }
                    // Runs after the green check, so states [1, 2] leave both lines in
                    // ColorRes.signin_text rather than green.
                    if (states.get(1) == 2) {
                        lineOne.setBackgroundColor(getResources().getColor(ColorRes.signin_text));
                        lineTwo.setBackgroundColor(getResources().getColor(ColorRes.signin_text));
                    }
                    if (states.get(1) != 0) {
                        setCircleDrawable(circleTwo, states.get(1));
                    } else {
                        circleTwo.setVisibility(GONE);
                        blinkTwo.setVisibility(VISIBLE);
                        setBlinkDotParams(blinkTwo);
                        blinkTwo.startBlinking();
                    }
                }
                break;
            // Three steps share four lines: a first state of 1 greens lines one and two, and a
            // second state of 1 greens three and four; the third state colors no line, and unlike
            // case 0 no state chooses a failure color.
            case 1:
                layout = inflater.inflate(LayoutRes.tz_threestate_order_view_layout, this, false);
                stateTextOne = (TextView) layout.findViewById(IdRes.text_state_one);
                stateTextTwo = (TextView) layout.findViewById(IdRes.text_state_two);
                stateTextThree = (TextView) layout.findViewById(IdRes.text_state_three);
                circleOne = (ImageView) layout.findViewById(IdRes.circle_order_one);
                circleTwo = (ImageView) layout.findViewById(IdRes.circle_order_two);
                circleThree = (ImageView) layout.findViewById(IdRes.circle_order_three);
                blinkOne = (UserOrderOrangeBlinkingDot) layout.findViewById(IdRes.blink_one);
                blinkTwo = (UserOrderOrangeBlinkingDot) layout.findViewById(IdRes.blink_two);
                blinkThree = (UserOrderOrangeBlinkingDot) layout.findViewById(IdRes.blink_three);
                lineOne = layout.findViewById(IdRes.line_1);
                lineTwo = layout.findViewById(IdRes.line_2);
                lineThree = layout.findViewById(IdRes.line_3);
                lineFour = layout.findViewById(IdRes.line_4);
                lineOne.setBackgroundColor(getResources().getColor(ColorRes.list_seperator));
                lineTwo.setBackgroundColor(getResources().getColor(ColorRes.list_seperator));
                lineThree.setBackgroundColor(getResources().getColor(ColorRes.list_seperator));
                lineFour.setBackgroundColor(getResources().getColor(ColorRes.list_seperator));
                if(labels != null) {
                    stateTextOne.setText(labels.get(0));
                    stateTextTwo.setText(labels.get(1));
                    stateTextThree.setText(labels.get(2));
                }
                if(states != null) {
                    // A state of 0 hides the circle and shows the blink dot, sized by
                    // setBlinkDotParams before startBlinking, because the animation reads the grow
                    // factor when it starts.
                    if (states.get(0) != 0) {
                        setCircleDrawable(circleOne, states.get(0));
                    } else {
                        circleOne.setVisibility(GONE);
                        blinkOne.setVisibility(VISIBLE);
                        setBlinkDotParams(blinkOne);
                        blinkOne.startBlinking();
                    }
                    if (states.get(0) == 1) {
                        lineOne.setBackgroundColor(getResources().getColor(ColorRes.green));
                        lineTwo.setBackgroundColor(getResources().getColor(ColorRes.green));
                    }
                    if (states.get(1) != 0) {
                        setCircleDrawable(circleTwo, states.get(1));
                    } else {
                        circleTwo.setVisibility(GONE);
                        blinkTwo.setVisibility(VISIBLE);
                        setBlinkDotParams(blinkTwo);
                        blinkTwo.startBlinking();
                    }
                    if (states.get(1) == 1) {
                        lineThree.setBackgroundColor(getResources().getColor(ColorRes.green));
                        lineFour.setBackgroundColor(getResources().getColor(ColorRes.green));
                    }
                    if (states.get(2) != 0) {
                        setCircleDrawable(circleThree, states.get(2));
                    } else {
                        circleThree.setVisibility(GONE);
                        blinkThree.setVisibility(VISIBLE);
                        setBlinkDotParams(blinkThree);
                        blinkThree.startBlinking();
                    }
                }
                break;
            // Four steps share six lines, turned green in pairs when the first, second or third
            // state is 1; the fourth state only picks its circle or blink dot.
            case 2:
                layout = inflater.inflate(LayoutRes.tz_four_state_order_view_layout, this, false);
                stateTextOne = (TextView) layout.findViewById(IdRes.text_state_one);
                stateTextTwo = (TextView) layout.findViewById(IdRes.text_state_two);
                stateTextThree = (TextView) layout.findViewById(IdRes.text_state_three);
                stateTextFour = (TextView) layout.findViewById(IdRes.text_state_four);
                circleOne = (ImageView) layout.findViewById(IdRes.circle_order_one);
                circleTwo = (ImageView) layout.findViewById(IdRes.circle_order_two);
                circleThree = (ImageView) layout.findViewById(IdRes.circle_order_three);
                circleFour = (ImageView) layout.findViewById(IdRes.circle_order_four);
                blinkOne = (UserOrderOrangeBlinkingDot) layout.findViewById(IdRes.blink_one);
                blinkTwo = (UserOrderOrangeBlinkingDot) layout.findViewById(IdRes.blink_two);
                blinkThree = (UserOrderOrangeBlinkingDot) layout.findViewById(IdRes.blink_three);
                blinkFour = (UserOrderOrangeBlinkingDot) layout.findViewById(IdRes.blink_four);
                lineOne = layout.findViewById(IdRes.line_1);
                lineTwo = layout.findViewById(IdRes.line_2);
                lineThree = layout.findViewById(IdRes.line_3);
                lineFour = layout.findViewById(IdRes.line_4);
                lineFive = layout.findViewById(IdRes.line_5);
                lineSix = layout.findViewById(IdRes.line_6);
                lineOne.setBackgroundColor(getResources().getColor(ColorRes.list_seperator));
                lineTwo.setBackgroundColor(getResources().getColor(ColorRes.list_seperator));
                lineThree.setBackgroundColor(getResources().getColor(ColorRes.list_seperator));
                lineFour.setBackgroundColor(getResources().getColor(ColorRes.list_seperator));
                lineFive.setBackgroundColor(getResources().getColor(ColorRes.list_seperator));
                lineSix.setBackgroundColor(getResources().getColor(ColorRes.list_seperator));
                if(labels != null) {
                    stateTextOne.setText(labels.get(0));
                    stateTextTwo.setText(labels.get(1));
                    stateTextThree.setText(labels.get(2));
                    stateTextFour.setText(labels.get(3));
                }
                if(states != null) {
                    if (states.get(0) != 0) {
                        setCircleDrawable(circleOne, states.get(0));
                    } else {
                        circleOne.setVisibility(GONE);
                        blinkOne.setVisibility(VISIBLE);
                        setBlinkDotParams(blinkOne);
                        blinkOne.startBlinking();
                    }
                    if (states.get(0) == 1) {
                        lineOne.setBackgroundColor(getResources().getColor(ColorRes.green));
                        lineTwo.setBackgroundColor(getResources().getColor(ColorRes.green));
                    }
                    if (states.get(1) != 0) {
                        setCircleDrawable(circleTwo, states.get(1));
                    } else {
                        circleTwo.setVisibility(GONE);
                        blinkTwo.setVisibility(VISIBLE);
                        setBlinkDotParams(blinkTwo);
                        blinkTwo.startBlinking();
                    }
                    if (states.get(1) == 1) {
                        lineThree.setBackgroundColor(getResources().getColor(ColorRes.green));
                        lineFour.setBackgroundColor(getResources().getColor(ColorRes.green));
                    }
                    if (states.get(2) != 0) {
                        setCircleDrawable(circleThree, states.get(2));
                    } else {
                        circleThree.setVisibility(GONE);
                        blinkThree.setVisibility(VISIBLE);
                        setBlinkDotParams(blinkThree);
                        blinkThree.startBlinking();
                    }
                    if (states.get(2) == 1) {
                        lineFive.setBackgroundColor(getResources().getColor(ColorRes.green));
                        lineSix.setBackgroundColor(getResources().getColor(ColorRes.green));
                    }
                    if (states.get(3) != 0) {
                        setCircleDrawable(circleFour, states.get(3));
                    } else {
                        circleFour.setVisibility(GONE);
                        blinkFour.setVisibility(VISIBLE);
                        setBlinkDotParams(blinkFour);
                        blinkFour.startBlinking();
                    }
                }
                break;
            // Hides the whole view and leaves layout null; the cases above never change this
            // view's own visibility.
            default:
                setVisibility(GONE);
                break;
        }
        // The old child is removed only after the new layout is inflated unattached (attachToRoot
        // false) and filled in, so this view ends with at most one child.
        removeAllViews();
        if (layout != null) {
            addView(layout);
        }
    }

    /**
     * Sizes both dots at 10 units times the screen density, read from the application context
     * rather than this view's. The cast applies to density alone before the multiply, so a density
     * of 2.75 gives (int) 2.75 * 10 = 20 px. The last argument, 2, makes the blink dot grow to
     * twice its size.
     */
    private void setBlinkDotParams(UserOrderOrangeBlinkingDot blinkFrame) {
        Context context = ZalretoApplication.getInstanceContext();
        context.getResources().getDisplayMetrics();
        float density = context.getResources().getDisplayMetrics().density;
        blinkFrame.setStaticDotSize((int) density*10,(int) density*10);
        blinkFrame.setBlinkingDotSize((int) density*10 , (int) density*10 , 2);
    }

    /**
     * States 1, 2 and 3 pick the green, failed and inactive drawables; any other value leaves the
     * image the layout already has.
     */
    private void setCircleDrawable(ImageView view , int state) {
        switch (state) {
            case 1:
                view.setImageDrawable(getResources().getDrawable(DrawableRes.tz_order_state_green));
                break;
            case 2:
                view.setImageDrawable(getResources().getDrawable(DrawableRes.tz_order_state_failed));
                break;
            case 3:
                view.setImageDrawable(getResources().getDrawable(DrawableRes.tz_order_state_inactive));
                break;
        }
    }
    /**
     * Only asks for a redraw and does not rerun buildLayout, so new labels or states still need
     * setType.
     */
    public void redraw() {
        invalidate();
    }
}
