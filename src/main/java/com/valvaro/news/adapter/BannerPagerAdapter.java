package com.valvaro.news.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.view.TextView;
import com.valvaro.news.R;
import com.valvaro.news.model.CricketScoreResponse;

import java.util.List;

import modularity.core.CricketScore;

/**
 * The live cricket banner on the news list: one page per match, with both teams' latest scores
 * and the match status. A tap opens the match through its deep link.
 */
public class BannerPagerAdapter extends PagerAdapter {

    private final Context context;
    private final CricketScoreResponse.CricketScoreData data;

    public BannerPagerAdapter(Context context, CricketScoreResponse.CricketScoreData data) {
        this.context = context;
        this.data = data;
    }

    private List<CricketScore> scores() {
        return data == null ? null : data.scores;
    }

    @Override
    public int getCount() {
        return scores() == null ? 0 : scores().size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.tz_news_cricket_banner_page, container, false);
        CricketScore score = scores().get(position);
        ((TextView) page.findViewById(R.id.banner_match_title)).setText(score.title);
        bindTeam(page, R.id.banner_team1_name, R.id.banner_team1_score, R.id.banner_team1_logo, score.team1);
        bindTeam(page, R.id.banner_team2_name, R.id.banner_team2_score, R.id.banner_team2_logo, score.team2);
        ((TextView) page.findViewById(R.id.banner_match_status)).setText(score.status == null ? score.desc : score.status.txt);
        if (score.deeplink != null) {
            page.setOnClickListener(v -> DeepLinkRouter.resolveUrlIntent(score.deeplink).performAction(context));
        }
        container.addView(page);
        return page;
    }

    private void bindTeam(View page, int nameId, int scoreId, int logoId, CricketScore.Team team) {
        TextView name = (TextView) page.findViewById(nameId);
        TextView runs = (TextView) page.findViewById(scoreId);
        ImageView logo = (ImageView) page.findViewById(logoId);
        if (team == null) {
            name.setText(null);
            runs.setText(null);
            return;
        }
        name.setText(team.name);
        // The latest innings is the last score of the list.
        if (team.scores != null && !team.scores.isEmpty()) {
            CricketScore.Score last = team.scores.get(team.scores.size() - 1);
            runs.setText(last.overs == null ? last.score : last.score + " (" + last.overs + ")");
        } else {
            runs.setText(null);
        }
        if (team.img != null) {
            Glide.with(context).load(team.img).into(logo);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Scores are replaced in place as they update, so every page is rebuilt on a change.
        return POSITION_NONE;
    }
}
