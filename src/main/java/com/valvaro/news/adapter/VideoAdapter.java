package com.valvaro.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalreto.view.TextView;
import com.valvaro.news.R;
import com.valvaro.news.activities.NewsVideoPlayerActivity;
import com.valvaro.news.model.VideoResponse;

import java.util.List;

/**
 * The list of videos under the player. An entry with progress 1 is the loading row kept at the
 * end. A tap on a video, or playNextVideo for the first one, opens it in the video player.
 */
public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_VIDEO = 0;
    private static final int TYPE_LOADING = 1;

    private final Context context;
    private final List<VideoResponse.VideoContent> videos;
    private final LinearLayoutManager layoutManager;
    private final LayoutInflater inflater;

    public VideoAdapter(Context context, List<VideoResponse.VideoContent> videos, LinearLayoutManager layoutManager) {
        this.context = context;
        this.videos = videos;
        this.layoutManager = layoutManager;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Opens the first video of the list, the one that follows the video now playing.
     */
    public void playNextVideo() {
        for (int i = 0; i < videos.size(); i++) {
            if (videos.get(i).progress != 1) {
                layoutManager.scrollToPosition(i);
                openVideo(videos.get(i));
                return;
            }
        }
    }

    private void openVideo(VideoResponse.VideoContent video) {
        Intent intent = new Intent(context, NewsVideoPlayerActivity.class);
        intent.putExtra(NewsVideoPlayerActivity.ID_EXTRA, video.id);
        intent.putExtra(NewsVideoPlayerActivity.PAGE_SOURCE_EXTRA, "related");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getItemViewType(int position) {
        return videos.get(position).progress == 1 ? TYPE_LOADING : TYPE_VIDEO;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADING) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.tz_next_video_loading, parent, false)) {
            };
        }
        return new VideoHolder(inflater.inflate(R.layout.tz_next_video_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoHolder) {
            ((VideoHolder) holder).bind(videos.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return videos == null ? 0 : videos.size();
    }

    class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView thumb;
        final TextView title;
        final TextView duration;

        VideoHolder(View itemView) {
            super(itemView);
            thumb = (ImageView) itemView.findViewById(R.id.video_thumb);
            title = (TextView) itemView.findViewById(R.id.video_item_title);
            duration = (TextView) itemView.findViewById(R.id.video_item_duration);
            itemView.setOnClickListener(this);
        }

        void bind(VideoResponse.VideoContent video) {
            title.setText(video.title);
            duration.setText(video.duration);
            if (video.image != null) {
                Glide.with(context).load(video.image.url).centerCrop().into(thumb);
            }
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                openVideo(videos.get(position));
            }
        }
    }
}
