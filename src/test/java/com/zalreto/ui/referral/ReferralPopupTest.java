package com.zalreto.ui.referral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyveria.android.CyveriaAPI;
import com.cyveria.android.SdkUtils;
import com.cyveria.wom.ReferralActivity;
import com.cyveria.wom.ShowGrowthHack;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.controller.FcmIntentService;

import okhttp3.mockwebserver.MockResponse;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Supplier;

/** Referral: a word-of-mouth campaign arrives from the referral server and the referral popup shows it. */
@RunWith(RobolectricTestRunner.class)
// The referral SDK keeps its campaign in static state: the case that asks the server for it runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ReferralPopupTest {

    /** The referral server's answers: the session check (with its token header), the user, one campaign. */
    static void answerCampaign() {
        BackendApplication.answer("/ri/RI/", new MockResponse().setBody("true").addHeader("X-Session-Token", "session-1"));
        BackendApplication.answer("/v1.12/register", "{\"userkey\":\"user-1\",\"ReferrerCode\":\"FRIEND1\",\"hasReferrer\":\"False\","
                + "\"attributionSetting\":\"1\",\"isReferrerConfirmed\":\"False\"}");
        BackendApplication.answer("/v1.12/getcampaign", "{\"currentcampaigns\":[{\"campaignid\":\"C1\",\"growthhacktype\":\"Word_of_Mouth\"}],"
                + "\"whitelabel\":\"True\",\"campaigndata\":[{\"CampaignId\":\"C1\",\"campaignsocialactions\":\"1\","
                + "\"CampaignImage\":\"No-Image.png\",\"CampaignBGImage\":\"No-Image.png\",\"socialactions\":[{\"socialActionId\":\"11\","
                + "\"socialActionName\":\"WhatsApp\",\"shareMessage\":\"Join me on the app SHARE_URL\",\"shareTitle\":\"Join\","
                + "\"shareImageUrl\":\"No-Image.png\",\"displayOrder\":\"1\",\"isActionConfirmedReqired\":\"false\"}],"
                + "\"CampaignName\":\"Invite friends, earn Rs 50\",\"OfferTitle\":\"Rs 50\",\"OfferDescription\":\"per friend\","
                + "\"OfferDescriptionColor\":\"#3F51B5\",\"OfferTitleColor\":\"#000000\",\"LaunchMessage\":\"Invite\",\"LaunchIconId\":\"1\","
                + "\"LaunchBGColor\":\"#FFFFFF\",\"LaunchMsgColor\":\"#000000\",\"LaunchButtonBGColor\":\"#3F51B5\",\"LaunchButtonText\":\"Refer\","
                + "\"LaunchButtonTextColor\":\"#FFFFFF\",\"CampaignBGColor\":\"#FFFFFF\",\"CampaignTerms\":\"null\",\"anonymoussharing\":\"0\","
                + "\"customdomain\":\"null\",\"RemindButtonText\":\"null\",\"EnableMini\":\"False\",\"EnablePopup\":\"True\","
                + "\"shortcode\":\"abc\",\"lastmodifieddate\":\"C1\",\"couponsperuser\":\"1\",\"showcampaignafter\":\"0\","
                + "\"referralcode\":\"FRIEND1\",\"campaignusertargettingdetails\":null,\"RewardType\":\"1\"}]}");
    }

    /** As AVIntermediateActivity starts it for the user's pending earnings, after the SDK started as the launcher starts it. */
    static Dialog openReferralPopup() {
        Screens.signIn();
        answerCampaign();
        CyveriaAPI.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowGrowthHack.class).putExtra("user_earnings", 50);
        Robolectric.buildActivity(ShowGrowthHack.class, intent).setup();
        return Screens.waitFor(() -> ShadowDialog.getLatestDialog());
    }

    @Test
    public void aCampaignFromTheServerShowsTheReferralPopup() {
        Dialog popup = openReferralPopup();

        TextView body = popup.findViewById(com.cyveria.R.id.dialogue_content_text);
        assertEquals("Invite friends, earn Rs 50", body.getText().toString());
        assertTrue(BackendApplication.requests.toString(), BackendApplication.requests.contains("POST /v1.12/getcampaign"));
    }

    @Test
    public void aReferralPushPopupOpensTheShareTargetsOnlyOnItsButton() {
        answerCampaign();
        BackendApplication.answer("/referral/central/earning", "3");
        Screens.signIn();
        CyveriaAPI.init(RuntimeEnvironment.getApplication());
        FragmentActivity home = Screens.home();
        Intent push = new Intent(home, FcmIntentService.class).putExtra("message", "Invite friends");
        Robolectric.buildService(FcmIntentService.class, push).create().startCommand(0, 1);
        DialogFragment popup = Screens.waitFor(() -> (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("cyveRiaProceesDialogue"));
        Screens.waitFor(() -> BackendApplication.requests.contains("GET /mobileapp/v4/referral/central/earning") ? true : null);
        // The friend count has come; the share targets wait for a tap on the popup's button.
        long until = System.currentTimeMillis() + 2000;
        Screens.waitFor(() -> System.currentTimeMillis() > until ? true : null);
        Supplier<Dialog> shareTargets = () -> ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0) instanceof ListView).findFirst().orElse(null);
        assertEquals(null, shareTargets.get());

        popup.getDialog().findViewById(com.zalreto.directtalk.R.id.refer_button).performClick();
        Screens.waitFor(shareTargets);
    }

    @Test
    public void theReferralScreenShowsTheCampaignPopup() {
        Screens.signIn();
        answerCampaign();
        CyveriaAPI.init(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(ReferralActivity.class).setup();

        // The slide-up popup, which the SDK holds.
        PopupWindow popup = Screens.waitFor(() -> SdkUtils.WidgetHolder.popupWindow);
        TextView body = popup.getContentView().findViewById(com.cyveria.R.id.dialogue_content_text);
        assertEquals("Invite friends, earn Rs 50", body.getText().toString());
    }
}
