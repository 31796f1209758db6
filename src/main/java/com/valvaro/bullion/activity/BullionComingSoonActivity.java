/*
 * Shows a placeholder screen for a feature that is not available yet: the category from the intent
 * becomes the toolbar title and fills in the coming-soon message, and the image URL is loaded into
 * the feature image. Extras are read before the layout is set, and views are bound before
 * populateContent uses them.
 */
package com.valvaro.bullion.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.bullion.R;

/**
 * Screen telling the user that a feature is coming soon
 */

public class BullionComingSoonActivity extends AppBaseActivity {

    private ImageView featureImageView;
    private TextView featureNameView;
    private String category;
    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        setContentView(R.layout.tz_bullion_coming_soon);
        bindViews();
        populateContent();
    }

    private void bindViews() {
        featureImageView = (ImageView) findViewById(R.id.iv_coming_soon_feature_image);
        featureNameView = (TextView) findViewById(R.id.tv_coming_soon_feature_name);
    }

    private void readIntentExtras() {
        category = getIntent().getStringExtra("category");
        // A missing or blank category becomes an empty string, so the toolbar title and formatted
        // message never receive null.
        if (StringUtils.isBlank(category)) {
            category = "";
        }
        imageUrl = getIntent().getStringExtra("image");
    }

    private void populateContent() {
        setupToolbar(true, category, true);
        // The light grey placeholder is passed as the image shown in place of the remote image.
        ImageLoader.loadImage(this, imageUrl, featureImageView,
                R.drawable.tz_light_gray_placeholder);
        ViewUtils.setText(featureNameView,
                getString(R.string.tz_feature_coming_soon, category));
        featureNameView.setTypeface(ZalretoApplication.boldTypeface);
    }
}
