/*
 * Shows one movie's details as a page inside MovieListingDialog, which is its target fragment, and
 * loads the movie's poster. newInstance puts a MovieDetails object in the arguments.
 * onActivityCreated fills in the name, info and rating, shows the play button only when a video
 * link exists, and turns the call-to-action entries into the book and remind buttons. onResume
 * downloads the poster on an IO thread, caches it with a blurred copy in BitmapLruCache and shows
 * it. The blurred copy becomes the parent's background whenever this page is the visible one,
 * either right after the download or later through setUserVisibleHint. Clicks are routed by view
 * id to the booking, reminder or video actions.
 */
package com.valvaro.newfeed.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.BitmapLruCache;
import com.zalreto.utilities.BlurUtils;
import com.zalreto.view.ProgressLoader;
import com.zalreto.view.RatingView;
import com.valvaro.feed.R;
import com.valvaro.newfeed.FeedApplication;
import com.valvaro.newfeed.data.MovieDetails;
import com.valvaro.newfeed.data.MoviesFeed;

import okhttp3.ResponseBody;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;

import modularity.core.Feed;

@Deprecated
public class MovieDetailFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bundle key shared by newInstance and getMovieDetails.
     */
    protected static final String dataKey = "data";

    private ImageView movieImage;

    public static MovieDetailFragment newInstance ( MovieDetails movieDetails ) {
        MovieDetailFragment fragment = new MovieDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(dataKey, movieDetails);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns null when the arguments are missing or lack the key. openVideo, setReminder and
     * bookMovie use the result unchecked, which relies on the click listeners being attached only
     * after onActivityCreated has found a non-null value.
     */
    private MovieDetails getMovieDetails () {
        MovieDetails details = null;
        if (getArguments() != null && getArguments().containsKey(dataKey)) {
            details = (MovieDetails)getArguments().getSerializable(dataKey);
        }
        return details;
    }

    @Nullable
    @Override
    public View onCreateView ( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View view = inflater.inflate(R.layout.tz_movie_detail_fragment, container, false);
        return view;
    }

    @Override
    public void onActivityCreated ( Bundle savedInstanceState ) {
        super.onActivityCreated(savedInstanceState);

        // getView is non-null here because onCreateView returned the inflated layout. Without
        // details the page only shows a toast and attaches no listeners.
        if (getView() != null && getMovieDetails() != null) {

            final MovieDetails details = getMovieDetails();
            final MoviesFeed.Movie movie = details.movie;

            final View view = getView();

            final ImageView playButton = (ImageView)view.findViewById(R.id.movie_play);

            movieImage = (ImageView)view.findViewById(R.id.movie_image);

            TextView movieName = findTextView(view, R.id.movie_name);

            TextView movieInfo = findTextView(view, R.id.movie_info);

            findTextView(view, R.id.movie_synopsis);

            findTextView(view, R.id.movie_critic_name);

            findTextView(view, R.id.movie_critic_review);

            findTextView(view, R.id.movie_director);

            findTextView(view, R.id.movie_writer);

            findTextView(view, R.id.movie_music_director);

            findTextView(view, R.id.movie_cast);

            findTextView(view, R.id.movie_language);

            RatingView movieRating = (RatingView)view.findViewById(R.id.movie_rating);

            TextView movieRatingText = findTextView(view, R.id.movie_rating_text);

            // The rating view gets the rating rounded to the nearest whole number, while the text
            // shows the unrounded value: a rating of 72.6 gives 73 and "72.6".
            movieRating.setPercentage(Math.round(movie.rating));

            movieRatingText.setText(movie.rating + "");

            Button bookNow = (Button)view.findViewById(R.id.btn_movie_book_now);

            Button remindLater = (Button)view.findViewById(R.id.btn_movie_remind_later);

            // Both buttons are enabled here; the call-to-action block below decides whether they
            // are visible.
            bookNow.setEnabled(true);

            remindLater.setEnabled(true);

            // The video flag controls the play button, which is hidden when there is no video
            // link.
            if (TextUtils.isEmpty(details.movie.videoUrl)) {
                playButton.setVisibility(View.GONE);
            } else {
                playButton.setVisibility(View.VISIBLE);
            }
            movieName.setText(movie.name);
            movieInfo.setText(movie.movieInfo);

            bookNow.setOnClickListener(this);

            remindLater.setOnClickListener(this);

            playButton.setOnClickListener(this);

            // Any non-null array, including an empty one, first hides both buttons. Each entry
            // then reveals the button for its action type and sets its label, so a later entry of
            // the same type overwrites an earlier label. Other types are ignored. A null array
            // also leaves both buttons hidden.
            if (details.cta != null && details.cta.length >= 0) {

                bookNow.setVisibility(View.GONE);

                remindLater.setVisibility(View.GONE);

                for (int i = 0; i < details.cta.length; i++) {

                    switch (details.cta[i].actionType) {

                    // book now action
                    case 1:
                        bookNow.setVisibility(View.VISIBLE);
                        bookNow.setText(details.cta[i].text);
                        break;

                    // remind later action
                    case 3:
                        remindLater.setVisibility(View.VISIBLE);
                        remindLater.setText(details.cta[i].text);
                        break;

                    default:
                        break;

                    }
                }

            } else {
                remindLater.setVisibility(View.GONE);
                bookNow.setVisibility(View.GONE);
            }
        } else {
            ZalretoApplication.getInstance().showToast("details empty return null");
        }
    }

    @Override public void onResume() {
        super.onResume();

        // This runs on every resume, so the poster is downloaded again each time the page resumes.
        final MovieDetails details = getMovieDetails();
        if(details != null) {
            final Feed.ImageUrl imageUrl = details.movie.imgUrl;
            if(Feed.ImageUrl.isValidImage(imageUrl)) {

                final String url = AppUtils.getImageUrlForDensity(imageUrl);

                // The raw OnSubscribe casts its subscriber and runs the blocking download on the
                // thread chosen by subscribeOn (Schedulers.io). Results are delivered on the main
                // thread, so onNext can touch views.
                Observable.create(new Observable.OnSubscribe() {
                    @Override
                    public void call ( Object subscriber ) {
                        loadBitmap((Subscriber<? super Bitmap>) subscriber);
                    }

                    public void loadBitmap ( Subscriber<? super Bitmap> subscriber ) {
                        HttpURLConnection connection = null;
                        InputStream input = null;
                        try {
                            connection = (HttpURLConnection)new URL(url).openConnection();
                            connection.setDoInput(true);
                            connection.connect();
                            input = connection.getInputStream();
                            // decodeStream returns null for undecodable data; onNext still fires
                            // and the null is filtered below. The stream and connection are
                            // closed in the finally block.
                            Bitmap blurImageBitmap = BitmapFactory.decodeStream(input);
                            subscriber.onNext(blurImageBitmap);
                            subscriber.onCompleted();
                        } catch(final IOException exception) {
                            // Only IOException is reported to the subscriber; the finally block
                            // releases the stream and connection on both paths.
                            subscriber.onError(exception);
                        } finally {
                            if (input != null) {
                                try {
                                    input.close();
                                } catch (IOException ignored) {
                                }
                            }
                            if (connection != null) {
                                connection.disconnect();
                            }
                        }
                    }
                })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Bitmap>() {
                    @Override public void onCompleted() {}

                    // Errors are dropped here, so a failed download leaves movieImage with its
                    // layout content.
                    @Override
                    public void onError( Throwable e ) {
                    }

                    @Override
                    public void onNext( Bitmap actualImageBitmap ) {

                        if (actualImageBitmap != null) {

                            // The original is cached under the density-specific url. The blurred
                            // copy is cached under the ImageUrl's string form plus "_blur".
                            // setUserVisibleHint builds that same key to read the blur, so both
                            // places must build it the same way.
                            BitmapLruCache.getInstance().put(url, actualImageBitmap);
                            BitmapLruCache.getInstance().put(imageUrl + "_blur", BlurUtils.blur(ZalretoApplication.getInstanceContext(), actualImageBitmap));
                            // The view shows the bitmap read back from the cache under the url
                            // key.
                            movieImage.setImageBitmap((Bitmap)BitmapLruCache.getInstance().get(url));
                            // Only the visible page pushes its blur to the parent, so neighbouring
                            // pages that the pager loads early do not replace the background. The
                            // cast expects the target fragment to be a MovieListingDialog.
                            if (getUserVisibleHint()) {
                                ((MovieListingDialog)getTargetFragment()).setBlurredBackground((Bitmap)BitmapLruCache.getInstance().get(imageUrl + "_blur"));
                            }

                        }
                    }
                });
            }
        }
    }

    private static TextView findTextView ( View view, int id ) {
        return (TextView)view.findViewById(id);
    }

    @Override
    public void setUserVisibleHint ( boolean isVisibleToUser ) {
        super.setUserVisibleHint(isVisibleToUser);
        MovieDetails details = getMovieDetails();
        // This covers a page that becomes visible after its blur was cached. If the download is
        // still running, get returns null and onNext sets the background once the bitmap arrives,
        // provided the page is still visible.
        if (isVisibleToUser && details != null && getTargetFragment() instanceof MovieListingDialog) {
            Bitmap blurred = (Bitmap)BitmapLruCache.getInstance().get(details.movie.imgUrl + "_blur");
            if (blurred != null) {
                ((MovieListingDialog)getTargetFragment()).setBlurredBackground(blurred);
            }
        }
    }

    @Override
    public void onClick ( View v ) {
        // One listener serves the book, remind and play views, and they are told apart by view id.
        final int id = v.getId();
        if(id == R.id.btn_movie_book_now) {
            bookMovie();
        } else if(id == R.id.btn_movie_remind_later) {
            setReminder();
        } else if(id == R.id.movie_play) {
            openVideo();
        }
    }

    /**
     * Opens the movie's video URL in a web view.
     */
    private void openVideo () {

        final MovieDetails details = getMovieDetails();

        // The play button is visible only when videoUrl is non-empty, so a click here normally
        // carries a link.
        final String videoLink = details.movie.videoUrl;

        AppUtils.openWebViewDefault(getActivity(), videoLink);

    }

    private void setReminder () {
        // The loader covers the page until onNext or onError dismisses it on the main thread, and
        // a toast then reports success or failure.
        final ProgressLoader loader = ProgressLoader.create(getView());
        loader.show();

        HashMap<String, Object> params = new HashMap<String, Object>();
        // The request names this single movie id, in a list, under "articles". The numeric
        // category and action_type values are sent to performCardAction as given.
        params.put("articles", Arrays.asList(getMovieDetails().movie.id));
        params.put("category", 2);
        params.put("action_type", 5);

        FeedApplication.getInstance().component().feedApi().performCardAction(params).compose(NetworkModule.networkTransformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<ResponseBody>() {
                @Override public void onCompleted() {}

                @Override
                public void onError( Throwable e ) {
                    if(loader != null) {
                        loader.dismiss();
                    }
                    ZalretoApplication.getInstance().showToast(R.string.tz_feed_movie_unable_reminder_set);
                }

                @Override
                public void onNext( ResponseBody response ) {
                    if(loader != null) {
                        loader.dismiss();
                    }
                    ZalretoApplication.getInstance().showToast(R.string.tz_feed_movie_reminder_set);
                }
            });
    }

    private void bookMovie () {

        final String movieLink = getMovieDetails().movie.movieLink;

        final String bookMyMovieApp = "com.bt.bms";

        // AppUtils.openAppOrWebView receives a fixed app package name and a link. The link is
        // movieLink, or a fixed fallback address when movieLink is empty.
        AppUtils.openAppOrWebView(getActivity(), bookMyMovieApp, TextUtils.isEmpty(movieLink) ? "http://in.bookmyshow.com" : getMovieDetails().movie.movieLink);
    }
}
