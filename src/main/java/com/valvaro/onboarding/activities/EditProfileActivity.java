package com.valvaro.onboarding.activities;

import android.os.Bundle;

import com.zalreto.activity.base.BaseActivity;
import com.zalreto.components.fragments.EditProfileFragment;
import com.zalreto.directtalk.R;

/**
 * Hosts the edit-profile screen that the onboarding/editprofile link opens; the link's extras
 * are handed to the fragment as its arguments.
 */
public class EditProfileActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_edit_profile);
        if (savedInstanceState == null) {
            EditProfileFragment fragment = new EditProfileFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.edit_profile_container, fragment)
                    .commitAllowingStateLoss();
        }
    }
}
