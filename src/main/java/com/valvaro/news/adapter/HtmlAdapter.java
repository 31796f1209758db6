/*
 * Renders an article body as a RecyclerView of typed blocks, where each Html item chooses its
 * layout and holder through its viewType. Every holder is built with the same itemHeights list,
 * the caller's CompositeSubscription and the like subject. Some holders also get the poll, text or
 * flash subject, which callers reach through the getters. A stream of measured heights, subscribed
 * in the constructor through ItemsUpdater, refills itemHeights in place so that all holders see
 * the latest values. The source, section, related tag and article URL are handed over only when a
 * holder is created, so their setters must run first.
 */
package com.valvaro.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.StringUtils;
import com.valvaro.news.R;
import com.valvaro.news.data.ActionLink;
import com.valvaro.news.data.Html;
import com.valvaro.news.data.Source;
import com.valvaro.news.detail.BaseItemHolder;
import com.valvaro.news.detail.BulletHolder;
import com.valvaro.news.detail.CtaHolder;
import com.valvaro.news.detail.FlashHolder;
import com.valvaro.news.detail.HeaderHolder;
import com.valvaro.news.detail.PhotoHolder;
import com.valvaro.news.detail.PollHolder;
import com.valvaro.news.detail.SourceHolder;
import com.valvaro.news.detail.TableHolder;
import com.valvaro.news.detail.TextHolder;
import com.valvaro.news.view.RelatedNewsViewHolder;

import java.util.ArrayList;
import java.util.List;

import modularity.web.WebFeedConfig;
import modularity.web.WebViewListener;

public class HtmlAdapter extends RecyclerView.Adapter implements WebViewListener {

    private static final String TAG = HtmlAdapter.class.getSimpleName();
    private rx.subjects.PublishSubject<Integer> pollVoteSubject;
    private rx.subjects.PublishSubject<Integer> scrollSubject;
    private rx.subjects.PublishSubject<Boolean> likeSubject;
    private rx.subjects.PublishSubject<Boolean> textSubject;
    private rx.subjects.PublishSubject<Boolean> flashSubject;
    private Context context;
    private List<Html> htmlItems;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private ActionLink footerData;
    private String relatedTag;
    private String sectionTitle;
    private String sectionKey;
    private String fullArticleUrl;
    private Source source;
    private int fontSize;
    /**
     * Package-visible so that ItemsUpdater can refill it. The same instance goes to every holder,
     * so reassigning the field would leave the holders reading the old list.
     */
    List<Float> itemHeights;

    public HtmlAdapter(Context context, List<Html> htmlItems, rx.subjects.PublishSubject<List<Float>> heights, rx.subscriptions.CompositeSubscription compositeSubscription) {
        this.context = context;
        // The caller's list is kept by reference, so setHtmlItems and removeFooter change that
        // same list.
        this.htmlItems = htmlItems;
        this.itemHeights = new ArrayList<>();
        scrollSubject = rx.subjects.PublishSubject.create();
        likeSubject = rx.subjects.PublishSubject.create();
        pollVoteSubject = rx.subjects.PublishSubject.create();
        textSubject = rx.subjects.PublishSubject.create();
        flashSubject = rx.subjects.PublishSubject.create();
        subscriptions = compositeSubscription;
        // Added to the caller's composite, so unsubscribing that composite also stops the height
        // updates.
        subscriptions.add(heights.subscribe(ItemsUpdater.create(this)));
    }

    public void setHtmlItems(List<Html> htmlItems) {
        // Copies the items into the existing list without notifying, so the caller must call a
        // notify method afterwards for the RecyclerView to redraw.
        this.htmlItems.clear();
        this.htmlItems.addAll(htmlItems);
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public void setSectionKey(int key) {
        // Concatenation turns the int into text, so 7 becomes "7".
        this.sectionKey = key + "";
    }

    public BaseItemHolder inflateViewHolder(ViewGroup parent, int viewType) {
        BaseItemHolder holder = null;
        // Handles view types 0 to 5 and 8 to 11; any other value, including 6 and 7, returns null.
        // source, sectionTitle, sectionKey, relatedTag and fullArticleUrl are read at this point,
        // so setter calls made later do not reach holders that already exist.
        switch (viewType) {
            case 0: {
                View v = LayoutInflater.from(context).inflate(R.layout.tz_item_news_detail_header, parent, false);
                holder = new HeaderHolder(v, itemHeights, subscriptions, likeSubject);
                ((HeaderHolder) holder).setSource(source);
                break;
            }
            case 1: {
                View v = LayoutInflater.from(context).inflate(R.layout.tz_html_footer, parent, false);
                holder = new SourceHolder(context, v, itemHeights, subscriptions, likeSubject);
                break;
            }
            case 2: {
                View v = LayoutInflater.from(context).inflate(R.layout.tz_item_news_poll, parent, false);
                holder = new PollHolder(v, itemHeights, subscriptions, likeSubject, pollVoteSubject);
                break;
            }
            case 3: {
                View v = LayoutInflater.from(context).inflate(R.layout.tz_related_news_carousel, parent, false);
                holder = new RelatedNewsViewHolder(v, itemHeights, subscriptions, likeSubject, sectionTitle, sectionKey);
                ((RelatedNewsViewHolder) holder).setSourceName(relatedTag);
                break;
            }
            case 4: {
                View v = LayoutInflater.from(context).inflate(R.layout.tz_html_bullet, parent, false);
                holder = new BulletHolder(v, itemHeights, subscriptions, likeSubject);
                break;
            }
            case 5: {
                View v = LayoutInflater.from(context).inflate(R.layout.tz_html_table, parent, false);
                holder = new TableHolder(context, v, itemHeights, subscriptions, likeSubject);
                ((TableHolder) holder).setSource(source);
                break;
            }
            case 8: {
                View v = LayoutInflater.from(context).inflate(R.layout.tz_html_image, parent, false);
                holder = new PhotoHolder(v, itemHeights, subscriptions, likeSubject);
                break;
            }
            case 9: {
                View textView = LayoutInflater.from(context).inflate(R.layout.tz_html_text, parent, false);
                // TextHolder and CtaHolder share textSubject, so one subscriber to getTextSubject
                // hears from both kinds of block.
                holder = new TextHolder(textView, itemHeights, subscriptions, likeSubject, textSubject);
                break;
            }
            case 10: {
                View v = LayoutInflater.from(context).inflate(R.layout.tz_html_view_full_article, parent, false);
                holder = new CtaHolder(context, v, itemHeights, subscriptions, likeSubject, textSubject, fullArticleUrl);
                break;
            }
            case 11: {
                View v = LayoutInflater.from(context).inflate(R.layout.tz_html_flash_view, parent, false);
                holder = new FlashHolder(v, itemHeights, subscriptions, likeSubject, flashSubject, fullArticleUrl);
                break;
            }
        }
        return holder;
    }

    public void bindViewHolder(BaseItemHolder holder, int position) {
        Html html = htmlItems.get(position);
        holder.bind(html);
        // Remembers the most recently bound ActionLink, which is the item removeFooter later
        // removes.
        if (html != null && html instanceof ActionLink) {
            footerData = (ActionLink) html;
        }
    }

    public void removeFooter() {
        if (!StringUtils.isEmptyList(htmlItems)) {
            // Nothing is removed until an ActionLink has been bound at least once, because
            // footerData is set only in bindViewHolder. After a removal the whole list is redrawn.
            if (footerData != null && htmlItems.contains(footerData)) {
                htmlItems.remove(footerData);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getItemCount() {
        return htmlItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The value must match one of the cases in inflateViewHolder, otherwise onCreateViewHolder
        // returns null.
        return htmlItems.get(position).viewType;
    }

    @Override
    public void reloadPage() {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((BaseItemHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void setMenus(WebFeedConfig webFeedConfig) {

    }

    @Override
    public void setTitle(String title) {

    }

    public void setRelatedTag(String relatedTag) {
        this.relatedTag = relatedTag;
    }

    public rx.subjects.PublishSubject<Integer> getPollVoteSubject() {
        return pollVoteSubject;
    }

    public rx.subjects.PublishSubject<Integer> getScrollSubject() {
        return scrollSubject;
    }

    public rx.subjects.PublishSubject<Boolean> getLikeSubject() {
        return likeSubject;
    }

    public rx.subjects.PublishSubject<Boolean> getTextSubject() {
        return textSubject;
    }

    public rx.subjects.PublishSubject<Boolean> getFlashSubject() {
        return flashSubject;
    }

    public void setSource(Source source) {
        this.source = source;
    }

    public void setFullArticleUrl(String fullArticleUrl) {
        this.fullArticleUrl = fullArticleUrl;
    }
}
