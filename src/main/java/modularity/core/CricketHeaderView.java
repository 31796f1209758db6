/*
 * Fills a cricket match header from a CricketScore: venue, toss text, a coloured status badge,
 * each team's flag, name, score and overs, and an optional list of recent scores. bindScore is the
 * only entry point. It inflates the header layout into this LinearLayout on first use, looks up
 * the child views again on every call, and sets text, images and visibility field by field.
 * Missing fields mostly become INVISIBLE, so the layout keeps its shape, while a null score hides
 * the whole header with GONE.
 */
package modularity.core;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalreto.AppResources;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.linearlistview.LinearListView;

/**
 * Layout container that holds a single inflated header. It can be built in code or from XML
 * through the two constructors.
 */
public class CricketHeaderView extends LinearLayout {

    /**
     * Fully qualified class name, used only as the log tag when recent scores are bound.
     */
    private final String className = CricketHeaderView.class.getName();

    /**
     * Both fields stay null until the first bind with a non-null score, which looks them up again
     * on every such bind.
     */
    private LinearListView recentScoresView;
    private View shadowView;
    /**
     * Kept from the constructor and used later to build the recent-scores adapter.
     */
    private Context context;

    public CricketHeaderView(Context context) {
        super(context);
        this.context = context;
    }

    public CricketHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * showRecentScores and showShadow only take effect when the score also has a non-empty
     * recentScores list. Each call rewrites only the views its branches reach; any view a branch
     * skips keeps the state left by an earlier bind or by the layout.
     */
    public void bindScore(CricketScore cricketScore, boolean showRecentScores, boolean showShadow) {
        // The layout is inflated into this view on the first call only; a later bind reuses that
        // header. All of the findViewById lookups below search this returned view (this ViewGroup).
        View view = getChildCount() > 0 ? this : inflate(this.getContext(), AppResources.LayoutRes.tz_cricket_header_view, this);
        // Only the container is hidden. The child views keep whatever the previous bind put in
        // them.
        if (cricketScore == null) {
            view.setVisibility(GONE);
        } else {
            recentScoresView = (LinearListView) view.findViewById(AppResources.IdRes.recent_scores);
            shadowView = view.findViewById(AppResources.IdRes.shadow);
            TextView venueView = (TextView) view.findViewById(AppResources.IdRes.match_venue);
            TextView statusView = (TextView) view.findViewById(AppResources.IdRes.match_status);
            TextView tossView = (TextView) view.findViewById(AppResources.IdRes.match_toss);
            ImageView team1ImgView = (ImageView) view.findViewById(AppResources.IdRes.team1_img);
            TextView team1NameView = (TextView) view.findViewById(AppResources.IdRes.team1_name);
            TextView team1Score1View = (TextView) view.findViewById(AppResources.IdRes.team1_score);
            TextView team1Score0View = (TextView) view.findViewById(AppResources.IdRes.team1_score_0);
            TextView team1OversView = (TextView) view.findViewById(AppResources.IdRes.team1_overs);
            ImageView team2ImgView = (ImageView) view.findViewById(AppResources.IdRes.team2_img);
            TextView team2NameView = (TextView) view.findViewById(AppResources.IdRes.team2_name);
            TextView team2Score1View = (TextView) view.findViewById(AppResources.IdRes.team2_score);
            TextView team2Score0View = (TextView) view.findViewById(AppResources.IdRes.team2_score_0);
            TextView team2OversView = (TextView) view.findViewById(AppResources.IdRes.team2_overs);
            // Needed because an earlier call with a null score may have set this header to GONE.
            view.setVisibility(VISIBLE);
            // Holds a team's score count. It is reused for team 2 after team 1.
            int newPos;

            // bind venue
            if (!TextUtils.isEmpty(cricketScore.venue)) {
                venueView.setVisibility(VISIBLE);
                venueView.setText(cricketScore.venue);
            } else {
                // INVISIBLE rather than GONE keeps the venue row's space, so the rows below do not
                // move when it is blank.
                venueView.setVisibility(INVISIBLE);
            }

            // bind toss details
            if (!TextUtils.isEmpty(cricketScore.desc)) {
                tossView.setVisibility(VISIBLE);
                tossView.setText(cricketScore.desc);
            } else {
                tossView.setVisibility(INVISIBLE);
            }

            // bind status
            if (cricketScore.status != null && cricketScore.status.id > -1 && !TextUtils.isEmpty(cricketScore.status.txt) && cricketScore.status.code > -1) {
                // A status is shown only when status is non-null, id and code are both 0 or more,
                // and txt is non-empty; any other case hides the badge.
                ViewUtils.setTextOrVisibility(statusView, cricketScore.status.txt, INVISIBLE);
                // set background
                if (cricketScore.status.code == 1) {
                    // The code picks the badge colour: 1 green, 3 yellow, 2 red. Code 0 leaves
                    // whatever background the view already has, from the layout or an earlier
                    // bind.
                    statusView.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), AppResources.DrawableRes.tz_green_background));
                } else if (cricketScore.status.code == 3) {
                    statusView.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), AppResources.DrawableRes.tz_yellow_background));
                } else if (cricketScore.status.code == 2) {
                    statusView.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), AppResources.DrawableRes.tz_red_background));
                } else if (cricketScore.status.code == 0) {
                    // keep the current background
                } else {
                    // A code above 3 passes the range check above but has no colour, so the badge
                    // is hidden even though its text was set. For example, code 4 goes through
                    // setTextOrVisibility and then ends up INVISIBLE.
                    statusView.setVisibility(INVISIBLE);
                }
            } else {
                statusView.setVisibility(INVISIBLE);
            }

            // first team
            if (cricketScore.team1 != null) {
                // bind team 1 img
                if (!TextUtils.isEmpty(cricketScore.team1.img)) {
                    team1ImgView.setVisibility(VISIBLE);
                    // The placeholder resource is passed along with the image URL to ViewUtils.
                    ViewUtils.setImageResourceAndLoad(this.getContext(), team1ImgView, cricketScore.team1.img, AppResources.DrawableRes.tz_cricket_match_flag_placeholder);
                } else {
                    // With no image URL the placeholder drawable is set directly. The view's
                    // visibility is not changed here.
                    team1ImgView.setImageDrawable(getResources().getDrawable(AppResources.DrawableRes.tz_cricket_match_flag_placeholder));
                }

                // bind team 1 name
                if (!TextUtils.isEmpty(cricketScore.team1.name)) {
                    team1NameView.setVisibility(VISIBLE);
                    ViewUtils.setTextOrVisibility(team1NameView, cricketScore.team1.name, INVISIBLE);
                } else {
                    team1NameView.setVisibility(INVISIBLE);
                }

                // bind team 1 score and overs
                if (!StringUtils.isEmptyList(cricketScore.team1.scores)) {
                    // With two or more entries, entry 0 goes to the small score_0 view, and entry
                    // 1 goes to the main score and overs. For example, a list of 3 shows indexes 0
                    // and 1 and ignores index 2. With one entry, score_0 is collapsed and that
                    // entry fills the main score.
                    newPos = cricketScore.team1.scores.size();
                    if (newPos > 1) {
                        // The first-entry view is passed GONE, so it can collapse out of the row,
                        // while the main score and overs use INVISIBLE to keep their place.
                        ViewUtils.setTextOrVisibility(team1Score0View, cricketScore.team1.scores.get(0).score, GONE);
                        ViewUtils.setTextOrVisibility(team1Score1View, cricketScore.team1.scores.get(1).score, INVISIBLE);
                        ViewUtils.setTextOrVisibility(team1OversView, cricketScore.team1.scores.get(1).overs, INVISIBLE);
                    } else if (newPos > 0) {
                        team1Score0View.setVisibility(GONE);
                        // newPos is 1 here, so newPos - 1 reads index 0, the only entry.
                        ViewUtils.setTextOrVisibility(team1Score1View, cricketScore.team1.scores.get(newPos - 1).score, INVISIBLE);
                        ViewUtils.setTextOrVisibility(team1OversView, cricketScore.team1.scores.get(newPos - 1).overs, INVISIBLE);
                    } else {
                        team1Score0View.setVisibility(GONE);
                        team1Score1View.setVisibility(INVISIBLE);
                        team1OversView.setVisibility(INVISIBLE);
                    }
                } else {
                    team1Score0View.setVisibility(GONE);
                    team1Score1View.setVisibility(INVISIBLE);
                    team1OversView.setVisibility(INVISIBLE);
                }
            } else {
                // With no team 1, only the placeholder flag, name, main score and overs are reset
                // here. score_0 keeps its previous state.
                team1ImgView.setImageDrawable(getResources().getDrawable(AppResources.DrawableRes.tz_cricket_match_flag_placeholder));
                team1NameView.setVisibility(INVISIBLE);
                team1Score1View.setVisibility(INVISIBLE);
                team1OversView.setVisibility(INVISIBLE);
            }

            // second team
            if (cricketScore.team2 != null) {
                // bind team 2 img
                if (!TextUtils.isEmpty(cricketScore.team2.img)) {
                    // Team 2 follows exactly the same rules as team 1 above: placeholder flag,
                    // name, and the two-slot score layout.
                    team2ImgView.setVisibility(VISIBLE);
                    ViewUtils.setImageResourceAndLoad(this.getContext(), team2ImgView, cricketScore.team2.img, AppResources.DrawableRes.tz_cricket_match_flag_placeholder);
                } else {
                    team2ImgView.setImageDrawable(getResources().getDrawable(AppResources.DrawableRes.tz_cricket_match_flag_placeholder));
                }

                // bind team 2 name
                if (!TextUtils.isEmpty(cricketScore.team2.name)) {
                    team2NameView.setVisibility(VISIBLE);
                    ViewUtils.setTextOrVisibility(team2NameView, cricketScore.team2.name, INVISIBLE);
                } else {
                    team2NameView.setVisibility(INVISIBLE);
                }

                // bind team 2 score and overs
                if (!StringUtils.isEmptyList(cricketScore.team2.scores)) {
                    newPos = cricketScore.team2.scores.size();
                    if (newPos > 1) {
                        // As for team 1, index 0 fills score_0 and index 1 fills the main score
                        // and overs when there are at least two entries.
                        ViewUtils.setTextOrVisibility(team2Score0View, cricketScore.team2.scores.get(0).score, GONE);
                        ViewUtils.setTextOrVisibility(team2Score1View, cricketScore.team2.scores.get(1).score, INVISIBLE);
                        ViewUtils.setTextOrVisibility(team2OversView, cricketScore.team2.scores.get(1).overs, INVISIBLE);
                    } else if (newPos > 0) {
                        team2Score0View.setVisibility(GONE);
                        ViewUtils.setTextOrVisibility(team2Score1View, cricketScore.team2.scores.get(newPos - 1).score, INVISIBLE);
                        ViewUtils.setTextOrVisibility(team2OversView, cricketScore.team2.scores.get(newPos - 1).overs, INVISIBLE);
                    } else {
                        team2Score0View.setVisibility(GONE);
                        team2Score1View.setVisibility(INVISIBLE);
                        team2OversView.setVisibility(INVISIBLE);
                    }
                } else {
                    team2Score0View.setVisibility(GONE);
                    team2Score1View.setVisibility(INVISIBLE);
                    team2OversView.setVisibility(INVISIBLE);
                }
            } else {
                // As for team 1, the team 2 score_0 view is not touched when team2 is null.
                team2ImgView.setImageDrawable(getResources().getDrawable(AppResources.DrawableRes.tz_cricket_match_flag_placeholder));
                team2NameView.setVisibility(INVISIBLE);
                team2Score1View.setVisibility(INVISIBLE);
                team2OversView.setVisibility(INVISIBLE);
            }

            // recent scores
            if (!StringUtils.isEmptyList(cricketScore.recentScores) && showRecentScores) {
                // When the list is empty or showRecentScores is false, neither recentScoresView
                // nor shadowView is changed, so both keep their earlier visibility.
                recentScoresView.setVisibility(VISIBLE);
                if (showShadow) {
                    // The shadow setting only has an effect on this path, under a visible
                    // recent-scores list.
                    shadowView.setVisibility(VISIBLE);
                } else {
                    shadowView.setVisibility(GONE);
                }

                Logger.log(className, "recent scores: " + cricketScore.recentScores.size());
                // A fresh adapter is built on every bind and replaces the previous one, so scores
                // from an earlier call are not carried over.
                RecentScoresAdapter adapter = new RecentScoresAdapter(context);
                recentScoresView.setAdapter(adapter);
                adapter.addScores(cricketScore.recentScores);
                // Called after addScores so the list view redraws with the newly added rows.
                adapter.notifyDataSetChanged();
            }
        }
    }
}
