package com.valvaro.food.views;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.valvaro.food.R;
import com.valvaro.food.data.RefreshFlag;

/**
 * Switch row bound to the shared RefreshFlag: user toggles write to the flag, and refresh() reads
 * the flag back into the switch.
 */
public class RestaurantFilterItemView extends RelativeLayout {

    private Context context;
    private SwitchCompat switchView;

    public RestaurantFilterItemView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public RestaurantFilterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public RestaurantFilterItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent, so its root layout params are ignored and
        // defaults are used when it is added.
        RelativeLayout mainView = (RelativeLayout) inflater.inflate(R.layout.tz_food_restaurant_itemfilter_view, null);
        addView(mainView);
        switchView = (SwitchCompat) findViewById(R.id.switchButton);
        bindListener();
    }

    private void bindListener() {
        switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                RefreshFlag.getInstance().setEnabled(isChecked);
            }
        });
    }

    public void refresh(){
        try {
            boolean isChecked = RefreshFlag.getInstance().isEnabled();
            // The listener is detached while the switch is set, so showing the stored value does
            // not write it back to RefreshFlag.
            switchView.setOnCheckedChangeListener(null);
            switchView.setChecked(isChecked);
            bindListener();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
