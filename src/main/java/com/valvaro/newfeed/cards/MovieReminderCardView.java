/*
 * Binds a movie reminder card showing a poster, a name, an info line, either a rating or a tag,
 * and a play-trailer button. The constructor hides the subtitle and routes play-button clicks to
 * onClick. A play click reports the card action and asks the card action listener to play the
 * movie's video. A call-to-action reports the card action and asks the same listener to open the
 * movie link, or a fixed fallback URL when the link is empty.
 */
package com.valvaro.newfeed.cards;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.utilities.AppUtils;
import com.zalreto.view.RatingView;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.FeedAdapter;
import com.valvaro.newfeed.listeners.FeedNavigator;
import com.valvaro.newfeed.listeners.FeedUpdateHandler;
import com.valvaro.newfeed.data.MovieReminderFeed;
import rx.Subscriber;

import modularity.core.Feed;

public class MovieReminderCardView extends FeedCardView<MovieReminderFeed> {

    private ImageView movieImage;
    private TextView movieName;
    private TextView movieInfo;
    private View tagLayout;
    private View ratingLayout;
    private RatingView ratingView;
    private View playDemoButton;
    private TextView ratingText;

    @Override
    protected String getCardName() {
        return "FeedMovieReminderCardView";
    }

    public MovieReminderCardView(final FeedAdapter adapter, final View itemView, final
    FeedUpdateHandler handler, final FeedNavigator navigator, Subscriber clientInteractions) {
        super(adapter, itemView, handler, navigator, clientInteractions);

        itemView.findViewById(R2.ViewIds.feed_subtitle).setVisibility(View.GONE);

        movieImage = (ImageView) itemView.findViewById(R2.ViewIds.movie_image);
        movieName = (TextView) itemView.findViewById(R2.ViewIds.movie_name);
        movieInfo = (TextView) itemView.findViewById(R2.ViewIds.movie_info);
        ratingLayout = itemView.findViewById(R2.ViewIds.rating_layout);
        ratingText = (TextView) itemView.findViewById(R2.ViewIds.movie_rating_text);
        ratingView = (RatingView) itemView.findViewById(R2.ViewIds.movie_rating);
        tagLayout = itemView.findViewById(R2.ViewIds.movie_tag_layout);
        TextView actionButton = (TextView) itemView.findViewById(R2.ViewIds.feed_action_btn);
        playDemoButton = itemView.findViewById(R2.ViewIds.play_demo);

        playDemoButton.setOnClickListener(this);

    }

    @Override
    public void bind(final MovieReminderFeed feed) {
        super.bind(feed);
        // When data is null nothing below runs, so the views keep whatever an earlier bind put in
        // them.
        if(feed.data != null) {
            loadIcon(R2.IconIds.tz_feed_movie);
            // The poster is loaded only when Feed.ImageUrl.isValidImage accepts the URL, which
            // first passes through AppUtils.getImageUrlForDensity; otherwise the image view is
            // left as it was.
            if (Feed.ImageUrl.isValidImage(feed.data.movie.imgUrl))
                com.bumptech.glide.Glide.with(itemView.getContext()).load(AppUtils.getImageUrlForDensity(feed.data.movie.imgUrl)).into(movieImage);
            movieName.setText(feed.data.movie.name);
            movieInfo.setText(feed.data.movie.movieInfo);
            // A rating of exactly 0.0 shows the tag layout in place of the rating. A rating of 7.6
            // shows the text "7.6" and passes Math.round(7.6) = 8 to setPercentage.
            if (feed.data.movie.rating == 0.0f) {
                ratingLayout.setVisibility(View.GONE);
                tagLayout.setVisibility(View.VISIBLE);
            } else {
                ratingLayout.setVisibility(View.VISIBLE);
                tagLayout.setVisibility(View.GONE);
                ratingText.setText("" + feed.data.movie.rating);
                ratingView.setPercentage(Math.round(feed.data.movie.rating));
            }
            // The play button shows only when the video URL is non-empty.
            playDemoButton.setVisibility(!TextUtils.isEmpty(feed.data.movie.videoUrl) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // The card action is reported first; the listener then gets the card type, data id and
        // video URL to play.
        if (v.getId() == R2.ViewIds.play_demo) {
            reportCardAction(feedItem.cardId());
            trackEvent("MoviesReminderTrailerPlay");
            getCardActionListener().playVideo(((MovieReminderFeed)feedItem).cardType,((MovieReminderFeed)feedItem).data.id,((MovieReminderFeed)feedItem).data.movie.videoUrl);
        }

    }

    @Override
    protected void onCtaClicked(Feed.CallToAction2 action) {
        super.onCtaClicked(action);
        trackEvent("Home_MoviesReminder_PrimaryCTA");
        reportCardAction(feedItem.cardId());
        // The movie link is used when it is non-empty, otherwise the fixed fallback URL literal;
        // the last argument to openWebsite is true.
        getCardActionListener().openWebsite(((MovieReminderFeed)feedItem).cardType,((MovieReminderFeed)feedItem).data.id,"com.bt.bms",TextUtils.isEmpty(((MovieReminderFeed)feedItem).data.movie.movieLink) ? "http://in.bookmyshow.com" : ((MovieReminderFeed)feedItem).data.movie.movieLink,true);
    }

    private void trackEvent(final String resId) {
    }

}
