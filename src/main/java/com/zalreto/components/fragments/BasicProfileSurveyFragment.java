package com.zalreto.components.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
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
 * The survey step that asks for the user's name and e-mail and saves them through the hosting
 * survey activity. An e-mail already used by another account is reported by the activity's
 * conflict callback.
 */
public class BasicProfileSurveyFragment extends BaseFragment implements UserProfileSurveyFormActivity.ConflictListener {

    private EditText firstNameEdit;
    private EditText lastNameEdit;
    private EditText emailEdit;
    private Button nextButton;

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

        firstNameEdit = addField(layout, "First name", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        lastNameEdit = addField(layout, "Last name", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        emailEdit = addField(layout, "E-mail", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        nextButton = new Button(getContext());
        nextButton.setText("Next");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        layout.addView(nextButton);
        return layout;
    }

    private EditText addField(LinearLayout layout, String hint, int inputType) {
        EditText field = new EditText(getContext());
        field.setHint(hint);
        field.setInputType(inputType);
        layout.addView(field, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return field;
    }

    private void submit() {
        String firstName = firstNameEdit.getText().toString().trim();
        String lastName = lastNameEdit.getText().toString().trim();
        String email = emailEdit.getText().toString().trim();
        if (TextUtils.isEmpty(firstName)) {
            firstNameEdit.setError("Please enter your first name");
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailEdit.setError("Please enter a valid e-mail");
            return;
        }
        nextButton.setEnabled(false);
        ((UserProfileSurveyFormActivity) getActivity()).updateProfile(email, firstName, lastName, null, null, this);
    }

    @Override
    public void onConflict() {
        nextButton.setEnabled(true);
        emailEdit.setError("This e-mail is already in use");
    }
}
