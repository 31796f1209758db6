package com.valvaro.news.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.TextView;
import com.valvaro.news.R;
import com.valvaro.news.model.SourceResponse;

/**
 * Related stories under an article, four to a page (a last partial page is dropped). A tap opens
 * the story through its deep link and reports the source section and whether the article was
 * collapsed.
 */
public class RelatedNewsPagerAdapter extends PagerAdapter {

    private static final int STORIES_PER_PAGE = 4;

    private final Context context;
    private final SourceResponse.SourceData[] stories;
    private final boolean collapsed;
    private String sourceId;
    private String sourceTitle;

    public RelatedNewsPagerAdapter(Context context, SourceResponse.SourceData[] stories, boolean collapsed) {
        this.context = context;
        this.stories = stories;
        this.collapsed = collapsed;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceTitle(String sourceTitle) {
        this.sourceTitle = sourceTitle;
    }

    @Override
    public int getCount() {
        return stories == null ? 0 : stories.length / STORIES_PER_PAGE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        for (int i = position * STORIES_PER_PAGE; i < (position + 1) * STORIES_PER_PAGE; i++) {
            SourceResponse.SourceData story = stories[i];
            View row = inflater.inflate(R.layout.tz_related_news_item, page, false);
            ((TextView) row.findViewById(R.id.related_title)).setText(story.title);
            ImageView image = (ImageView) row.findViewById(R.id.related_image);
            if (story.image != null) {
                Glide.with(context).load(story.image.url).centerCrop().into(image);
            }
            row.setOnClickListener(v -> openStory(story));
            page.addView(row);
        }
        container.addView(page);
        return page;
    }

    private void openStory(SourceResponse.SourceData story) {
        if (story.link != null) {
            IntentAction action = DeepLinkRouter.resolveUrlIntent(story.link);
            action.putExtra("page_source", "related");
            action.performAction(context);
        }
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory("news")
                .setEventDesc("News_RelatedStory_Click")
                .setScreen("news_detail")
                .setDesc1(story.id)
                .setDesc2(sourceId)
                .setDesc3(sourceTitle)
                .setDesc4(collapsed ? "collapsed" : "expanded");
        ClickEvents.sendBasicClick(builder);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
