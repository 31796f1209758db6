/*
 * About screen showing the about text, the app version and a set of links. onCreate keeps the host
 * activity and enables the options menu. onCreateView looks up every view, then setupViews fills
 * the texts and routes all clicks to this fragment's onClick, and onViewCreated attaches the
 * toolbar. onClick picks a target by view id: terms, privacy, website and credits open inside
 * ChatWebviewDisplayActivity with a web_url extra, while the social images hand a URL to any app
 * that handles ACTION_VIEW.
 */
package com.zalreto.components.fragments;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.activity.company.ChatWebviewDisplayActivity;

public class AboutUsFragment extends BaseFragment implements View.OnClickListener {

    private AppBaseActivity activity;

    private TextView versionText;

    private TextView mobileSiteLink;

    private TextView aboutText;

    private ImageView facebookImage;

    private ImageView twitterImage;

    private ImageView youtubeImage;

    private ImageView googlePlusImage;

    private TextView termsLink;

    private TextView privacyLink;

    private TextView creditsLink;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be an AppBaseActivity, or the cast fails. setHasOptionsMenu lets the
        // toolbar's home button reach onOptionsItemSelected.
        activity = (AppBaseActivity) getActivity();
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.LayoutRes.tz_mat_aboutus_fragment, container, false);
        versionText = (TextView) view.findViewById(AppResources.IdRes.version);
        facebookImage = (ImageView) view.findViewById(AppResources.IdRes.fb_image);
        twitterImage = (ImageView) view.findViewById(AppResources.IdRes.twitter_image);
        youtubeImage = (ImageView) view.findViewById(AppResources.IdRes.youtube_image);
        googlePlusImage = (ImageView) view.findViewById(AppResources.IdRes.gplus_image);
        aboutText = (TextView) view.findViewById(AppResources.IdRes.aboutus_text);
        mobileSiteLink = (TextView) view.findViewById(AppResources.IdRes.mobile_site_link);
        termsLink = (TextView) view.findViewById(AppResources.IdRes.terms_conditions);
        privacyLink = (TextView) view.findViewById(AppResources.IdRes.privacy_policy);
        creditsLink = (TextView) view.findViewById(AppResources.IdRes.valvaro_credits_link);

        // setupViews must run only after every findViewById above, since it dereferences each of
        // these fields. It also relies on activity, which is set earlier in onCreate.
        setupViews();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView() is non-null here because onCreateView has already returned the inflated
        // layout.
        final Toolbar toolbar = (Toolbar) getView().findViewById(AppResources.IdRes.toolbar_main);
        setupToolbar(true, toolbar);
    }

    @Override
    public String getTitle() {
        // The title comes from a string resource resolved through the application-wide context
        // rather than the activity.
        return ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_title_about_us);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        final int itemId = item.getItemId();
        // The toolbar's home (up) button acts like the back button; every other item falls through
        // to the default handling.
        if (itemId == android.R.id.home) {
            activity.onBackPressed();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }


    private void setupViews() {

        aboutText.setText(activity.getResources().getString(AppResources.StringRes.tz_about_zalreto_text1));
        mobileSiteLink.setText(activity.getResources().getString(AppResources.StringRes.tz_visit_website));
        termsLink.setText(activity.getResources().getString(AppResources.StringRes.tz_terms_and_conditions));
        termsLink.setOnClickListener(this);
        privacyLink.setText(activity.getResources().getString(AppResources.StringRes.tz_privacy_policy));
        privacyLink.setOnClickListener(this);
        mobileSiteLink.setOnClickListener(this);
        facebookImage.setOnClickListener(this);
        googlePlusImage.setOnClickListener(this);
        twitterImage.setOnClickListener(this);
        youtubeImage.setOnClickListener(this);
        creditsLink.setText(activity.getResources().getString(AppResources.StringRes.tz_open_src_credits));
        creditsLink.setOnClickListener(this);

        // The version label puts the installed package's versionName into the tz_version format
        // string. A NameNotFoundException only prints the stack trace and leaves the label unset,
        // whereas any other exception shows the fixed fallback version "3.0" instead.
        try {
            PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            String versionName = pInfo.versionName;
            versionText.setText(String.format(getString(AppResources.StringRes.tz_version), versionName));
        } catch (PackageManager.NameNotFoundException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        } catch (Exception e) {
            versionText.setText(String.format(getString(AppResources.StringRes.tz_version), "3.0"));
        }

    }

    @Override
    public void onClick(View v) {
        // Each clickable view wired in setupViews has one branch here; an id with no branch does
        // nothing.
        final int id = v.getId();
        if (id == AppResources.IdRes.terms_conditions) {
            // In-app links start ChatWebviewDisplayActivity with the address in the web_url extra.
            // The terms and privacy addresses are fixed strings, while the website address comes
            // from a string resource.
            Intent intent = new Intent(getActivity(), ChatWebviewDisplayActivity.class);
            intent.putExtra("web_url", "https://www.sample-site.example/termsandconditions");
            startActivity(intent);
        } else if (id == AppResources.IdRes.privacy_policy) {
            Intent intent = new Intent(getActivity(), ChatWebviewDisplayActivity.class);
            intent.putExtra("web_url", "https://www.sample-site.example/privacypolicy");
            startActivity(intent);
        } else if (id == AppResources.IdRes.mobile_site_link) {
            Intent intent = new Intent(getActivity(), ChatWebviewDisplayActivity.class);
            intent.putExtra("web_url", getString(AppResources.StringRes.tz_link_garmefen));
            startActivity(intent);
        } else if (id == AppResources.IdRes.fb_image) {
            // Social links instead fire an ACTION_VIEW intent with the parsed resource URL, so the
            // system picks an external handler. If no app can handle it, startActivity throws
            // ActivityNotFoundException.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(AppResources.StringRes.tz_link_fb_garmefen))));
        } else if (id == AppResources.IdRes.gplus_image) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(AppResources.StringRes.tz_link_gplus_garmefen))));
        } else if (id == AppResources.IdRes.twitter_image) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(AppResources.StringRes.tz_link_twitter_garmefen))));
        } else if (id == AppResources.IdRes.youtube_image) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(AppResources.StringRes.tz_link_youtube_garmefen))));
        } else if (id == AppResources.IdRes.valvaro_credits_link) {
            Intent intent = new Intent(getActivity(), ChatWebviewDisplayActivity.class);
            // The credits page also opens in the in-app web view, using a fixed address.
            intent.putExtra("web_url", "https://www.sample-app.example/credits");
            startActivity(intent);
        }
    }


}
