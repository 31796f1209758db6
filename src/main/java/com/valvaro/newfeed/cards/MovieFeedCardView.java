package com.valvaro.newfeed.cards;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.FeedAdapter;
import com.valvaro.newfeed.data.MoviesFeed;
import com.valvaro.newfeed.listeners.FeedNavigator;
import com.valvaro.newfeed.listeners.FeedUpdateHandler;

import modularity.core.Feed;
import rx.Subscriber;

/**
 * Feed card for movies (card type 2): the first movie's poster and name, with the count of further
 * movies as subtitle. A tap on the poster or the action button opens the movie listing.
 */
public class MovieFeedCardView extends FeedCardView<MoviesFeed> {

    private final ImageView poster;
    private final TextView movieName;

    public MovieFeedCardView(FeedAdapter adapter, View itemView, FeedUpdateHandler updateHandler,
                             FeedNavigator navigator, Subscriber deepLinkRelay) {
        super(adapter, itemView, updateHandler, navigator, deepLinkRelay);
        poster = (ImageView) itemView.findViewById(R2.ViewIds.movie_poster);
        movieName = (TextView) itemView.findViewById(R2.ViewIds.movie_name);
        poster.setOnClickListener(this);
    }

    @Override
    protected String getCardName() {
        return "FeedMovieCardView";
    }

    @Override
    public void bind(MoviesFeed feed) {
        super.bind(feed);
        loadIcon(R2.IconIds.tz_feed_movie);
        if (feed.data != null && feed.data.subtitle != null) {
            ViewUtils.setTextOrVisibility(subtitleView, feed.data.subtitle, View.GONE);
        }
        if (feed.data == null || feed.data.movies == null || feed.data.movies.length == 0) {
            poster.setVisibility(View.GONE);
            movieName.setVisibility(View.GONE);
            return;
        }
        MoviesFeed.Movie movie = feed.data.movies[0];
        poster.setVisibility(View.VISIBLE);
        movieName.setVisibility(View.VISIBLE);
        movieName.setText(movie.name);
        if (movie.imgUrl != null) {
            Glide.with(itemView.getContext()).load(AppUtils.getImageUrlForDensity(movie.imgUrl)).into(poster);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R2.ViewIds.movie_poster) {
            getCardClickListener().showMovieListing(getAdapterPosition());
        }
    }

    @Override
    protected void onCtaClicked(Feed.CallToAction2 action) {
        getCardClickListener().showMovieListing(getAdapterPosition());
    }
}
