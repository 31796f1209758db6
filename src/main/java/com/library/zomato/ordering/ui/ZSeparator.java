/*
 * Draws a horizontal separator line by inflating one of three layouts for the indent style and
 * colouring its child with id view by background type. refresh does the work: it picks the layout
 * and colour from the fields, clears existing children, inflates, colours, and applies the bold
 * height when bold is set. The XML constructors fill the fields in readAttributes first, the
 * programmatic one takes them as arguments; every constructor ends with refresh, so later calls
 * that look up the child find it.
 */
package com.library.zomato.ordering.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.library.zomato.ordering.R;

public class ZSeparator extends LinearLayout{

    private static final IndentStyle defaultIndentType = IndentStyle.END_TO_END;
    private static final TextColor defaultBackgroundType = TextColor.DARK;

    IndentStyle indentType = IndentStyle.END_TO_END;
    TextColor backgroundType = defaultBackgroundType;
    /**
     * Height resource used only by applyHeight; readAttributes switches it to the bold height for
     * bold or section-header separators.
     */
    private int heightRes = R.dimen.separator_height;
    private boolean bold = false;

    public ZSeparator(Context context, AttributeSet attrs) {
        super(context,attrs);
        readAttributes(attrs,context);
        refresh();
    }

    public ZSeparator(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
        readAttributes(attrs,context);
        refresh();
    }

    /**
     * heightRes stays at separator_height here, so with isBold true refresh applies that standard
     * height rather than the bold one.
     */
    public ZSeparator(Context context, IndentStyle indentStyle, TextColor backgroundType, boolean isBold) {
        super(context);
        this.indentType=indentStyle;
        this.backgroundType=backgroundType;
        bold=isBold;
        refresh();
    }

    public IndentStyle getIndentType() {
        return indentType;
    }

    /**
     * This rebuilds the children through refresh, so the new layout replaces the old one and
     * takes the current colour. A default or unmatched style leaves the layout id at 0.
     */
    public void setIndentType(IndentStyle indentType) {
        this.indentType = indentType;
        int layout=0;
        switch(indentType){

            case END_TO_END:
                layout=R.layout.ordering_ui_separator_end_to_end;
                break;

            case BOTH_SIDE_INDENT:
                layout=R.layout.ordering_ui_separator_with_both_margins;
                break;

            case LEFT_SIDE_INDENT:
                layout=R.layout.ordering_ui_separator_with_left_margin;
                break;

            default:

        }

        refresh();
    }

    private void readAttributes(AttributeSet attrs,Context context) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.ZSeparator);


        bold=arr.getBoolean(R.styleable.ZSeparator_force_bold,false);

        // Bold overrides everything else: light colour, end-to-end indent and the bold height, and
        // the indent and background attributes are not read.
        if(bold){
            heightRes = R.dimen.separator_bold_height;
            backgroundType = TextColor.LIGHT;
            indentType = IndentStyle.END_TO_END;
        }else {
            // A missing attribute reads as -1 and, like any number outside 0 to 2, gives the
            // default end-to-end indent.
            int intValue = arr.getInt(R.styleable.ZSeparator_sep_indent_type, -1);

            if (intValue == 0) {
                indentType = IndentStyle.END_TO_END;
            } else if (intValue == 1) {
                indentType = IndentStyle.LEFT_SIDE_INDENT;
            } else if (intValue == 2) {
                indentType = IndentStyle.BOTH_SIDE_INDENT;
            } else {
                indentType = defaultIndentType;
            }

            intValue = arr.getInt(R.styleable.ZSeparator_sep_background_type, -1);
            if (intValue == 0) {
                backgroundType = TextColor.LIGHT;
            } else if (intValue == 1) {
                backgroundType = TextColor.DARK;
            }else if(intValue == 2){
                backgroundType = TextColor.BLACK;
            }
            else if(intValue == 3){
                // Section-header also switches to the bold height, but refresh applies that height
                // only when bold is true, so here it takes effect only through a direct
                // applyHeight call.
                backgroundType = TextColor.SECTION_HEADER;
                heightRes=R.dimen.separator_bold_height;
            }else {
                backgroundType = defaultBackgroundType;
            }
        }

        arr.recycle();
    }

    /**
     * Recolours the existing child without inflating again, so it relies on refresh having run;
     * the field is updated too, so a later refresh keeps the same colour.
     */
    public void setBackgroundType(TextColor backgroundStyle) {
        this.backgroundType = backgroundStyle;
        int color=0;
        switch(this.backgroundType){
            case LIGHT:
                color=getResources().getColor(R.color.color_separator_background_light);
                break;

            case DARK:
                color=getResources().getColor(R.color.color_separator_background_dark);
                break;

            case BLACK:
                color=getResources().getColor(R.color.color_separator_background_black);
                break;

            case SECTION_HEADER:
                color=getResources().getColor(R.color.color_separator_sectionheader_background);
                break;
            default:
        }
        findViewById(R.id.view).setBackgroundColor(color);
    }

    public void refresh() {
        int layout=R.layout.ordering_ui_separator_end_to_end;
        int color=getResources().getColor(R.color.color_separator_background_dark);

        switch(indentType){

            case END_TO_END:
                layout=R.layout.ordering_ui_separator_end_to_end;
                break;

            case BOTH_SIDE_INDENT:
                layout=R.layout.ordering_ui_separator_with_both_margins;
                break;

            case LEFT_SIDE_INDENT:
                layout=R.layout.ordering_ui_separator_with_left_margin;
                break;

            default:

        }

        switch(this.backgroundType){
            case LIGHT:
                color=getResources().getColor(R.color.color_separator_background_light);
                break;

            case DARK:
                color=getResources().getColor(R.color.color_separator_background_dark);
                break;

            case BLACK:
                color=getResources().getColor(R.color.color_separator_background_black);
                break;

            case SECTION_HEADER:
                color=getResources().getColor(R.color.color_separator_sectionheader_background);
                break;
            default:
        }

        // Children are cleared first so repeated refresh calls keep one separator instead of
        // stacking layouts; the lookup below must come after the inflate to find the new child.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(layout, this, true);

        findViewById(R.id.view).setBackgroundColor(color);
        if(bold) {
            applyHeight();
        }
    }

    /**
     * Sets this view's minimum height and gives the child line a full-width layout with the same
     * height, both from heightRes converted to whole pixels.
     */
    public void applyHeight(){
        setMinimumHeight((int) getResources().getDimension(heightRes));
        int height=(int) getResources().getDimension(heightRes);
        findViewById(R.id.view).setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }

    /**
     * The colour lasts only until the next refresh or setBackgroundType, which both recompute it
     * from backgroundType.
     */
    public void setCustomColor(int color) {
        findViewById(R.id.view).setBackgroundColor(color);
    }

}
