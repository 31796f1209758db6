/*
 * Asks for a date of birth and checks it against an age limit carried by an OrderMeta under
 * "ageLimitData". onActivityCreated finishes the host activity when that object is absent;
 * otherwise it sets the title and builds the views. verifyAge adds the limit to the picked date,
 * compares the result with the current time, and shows a dialog that cannot be dismissed. Its OK
 * button goes to AgeConfirmedClickListener with the date, or to AgeRejectedClickListener. The
 * OrderMeta fields are reused: name for instructions, code for years, type for the pass message
 * and description for the fail message, each falling back to a string resource when blank.
 */
package com.library.zomato.ordering.order;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.AppPreferences;
import com.library.zomato.ordering.data.OrderMeta;
import com.library.zomato.ordering.ui.UiUtils;

import java.util.Calendar;
import java.util.Date;

public class AgeVerificationFragment extends ZomatoFragment {
    
    SharedPreferences prefs;
    Bundle arguments;
    DatePicker datePicker;
    /**
     * Read in onActivityCreated and required by both setupViews and verifyAge.
     */
    OrderMeta ageLimitData;
    android.support.v7.app.AppCompatActivity activity;
    private View rootView;
    private LayoutInflater inflater;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.ordering_age_verification, container, false);
        this.inflater = inflater;
        return view;
    }
    
    @Override
    public void onCreate(Bundle saveInstanceState){
        super.onCreate(saveInstanceState);
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        arguments = this.getArguments();
        activity = (android.support.v7.app.AppCompatActivity) getActivity();
        rootView = this.getView();
        
        if(arguments != null) {
            ageLimitData = (OrderMeta)arguments.getSerializable("ageLimitData");
        }
        // Returning right after finish keeps setupViews from running with a null ageLimitData.
        if(ageLimitData == null) {
            activity.finish();
            return;
        }
        prefs = AppPreferences.getInstance();
        showTitle();
        setupViews();
    }
    
    private void showTitle(){
        UiUtils.setActionBarFont(activity.getResources().getString(R.string.verify_age), activity);
    }
    
    private void setupViews(){
        TextView headerTitle = (TextView)rootView.findViewById(R.id.instructions_header);
        headerTitle.setText(activity.getResources().getString(R.string.instructions_caps));
        headerTitle = (TextView)rootView.findViewById(R.id.date_header);
        headerTitle.setText(activity.getResources().getString(R.string.dob));
        
        String instructionsTxt = ageLimitData.getName();
        
        // Null or whitespace-only instructions fall back to the default resource text.
        if(instructionsTxt == null || instructionsTxt.trim().length() < 1) {
            instructionsTxt = activity.getResources().getString(R.string.verify_age_instruction);
        }
        TextView instructions = (TextView)rootView.findViewById(R.id.instructions);
        instructions.setText(instructionsTxt);
        
        // Kept for verifyAge, which reads the chosen year, month and day from it.
        datePicker = (DatePicker)rootView.findViewById(R.id.date_picker);
        
        TextView buttonTxt = (TextView)rootView.findViewById(R.id.action_button_text);
        buttonTxt.setText(activity.getResources().getString(R.string.verify_age));
        
        // The listener receives this fragment.
        rootView.findViewById(R.id.action_button).setOnClickListener(new VerifyAgeClickListener(this));
    }
    
    @Override
    public boolean consumeBackPress() {
        // Back is never consumed here, so the host handles it.
        return false;
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        
        if (id == android.R.id.home) {
            consumeBackPress();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean handleResult(Bundle resultData){
        return false;
    }

    /**
     * Calendar.getInstance starts from now, so the picked date keeps the current time of day. With
     * a code of 18 the limit is 18 × 31,536,000,000 = 567,648,000,000 ms after that moment. Leap
     * days are not counted, so the threshold falls a few days before the calendar birthday.
     */
    final void verifyAge() {
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, datePicker.getYear());
                // DatePicker months are zero-based, as Calendar.MONTH is, so the value passes
                // through unchanged.
                cal.set(Calendar.MONTH, datePicker.getMonth());
                cal.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
        
                Date selectedDate = cal.getTime();
                // age limit in years, counted as 365-day years
                long validDateLimit = (ageLimitData.getCode() * (365*24*60*60*1000L)) + selectedDate.getTime();

                // Uses >=, so reaching the exact threshold millisecond passes.
                if(System.currentTimeMillis() >= validDateLimit) {
                    String msg = ageLimitData.getType();
                    
                    if(msg == null || msg.trim().length() < 1) {
                        msg = this.getResources().getString(R.string.verify_age_valid);
                    }
                    
                    AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        
                    alert.setMessage(msg);
                    // Not cancelable, so the only way out is the OK button and its listener.
                    alert.setCancelable(false);
     
                    alert.setPositiveButton(activity.getResources().getString(R.string.ok), new AgeConfirmedClickListener(this, selectedDate));
                    alert.show();
                }
                else {
                    // The fail message comes from the description and falls back to a resource
                    // string when blank.
                    String msg = ageLimitData.getDescription();
                    
                    if(msg == null || msg.trim().length() < 1) {
                        msg = this.getResources().getString(R.string.verify_age_invalid);
                    }
                    
                    AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        
                    alert.setMessage(msg);
                    alert.setCancelable(false);
     
                    alert.setPositiveButton(activity.getResources().getString(R.string.ok), new AgeRejectedClickListener(this));
                    alert.show();
                }
    }
}
