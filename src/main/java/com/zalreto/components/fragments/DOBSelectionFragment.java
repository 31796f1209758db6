package com.zalreto.components.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zalreto.activity.init.UserProfileSurveyFormActivity;
import com.zalreto.view.EditText;
import com.zalreto.view.TextView;

/**
 * The survey step that asks for the user's age and saves it through the hosting survey activity.
 */
public class DOBSelectionFragment extends BaseFragment {

    private static final int MIN_AGE = 1;
    private static final int MAX_AGE = 120;

    private EditText ageEdit;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        layout.setPadding(padding, padding, padding, padding);

        Bundle bundle = getArguments();
        int counter = bundle != null ? bundle.getInt("COUNTER") : 0;
        int total = bundle != null ? bundle.getInt("TOTAL") : 0;
        TextView pageIndicator = new TextView(getContext());
        pageIndicator.setText("Step " + (counter + 1) + " of " + total);
        layout.addView(pageIndicator);

        ageEdit = new EditText(getContext());
        ageEdit.setHint("Your age");
        ageEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        layout.addView(ageEdit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final Button nextButton = new Button(getContext());
        nextButton.setText("Next");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int age;
                try {
                    age = Integer.parseInt(ageEdit.getText().toString().trim());
                } catch (NumberFormatException e) {
                    age = -1;
                }
                if (age < MIN_AGE || age > MAX_AGE) {
                    ageEdit.setError("Please enter a valid age");
                    return;
                }
                nextButton.setEnabled(false);
                ((UserProfileSurveyFormActivity) getActivity()).updateProfile(null, null, null, null, String.valueOf(age), null);
            }
        });
        layout.addView(nextButton);
        return layout;
    }
}
