/*
 * Binds a list of recommended videos to RecyclerView cells built from item_video_recommend, each
 * showing a cover loaded through ImageLoader and a title. The list is held as passed in, so the
 * caller changes it and notifies the adapter itself.
 */
package com.cyvimex.zhangshangbaiyin.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvimex.zhangshangbaiyin.R;
import com.cyvimex.zhangshangbaiyin.entity.video.VideoRecommendEntity;

import java.util.List;

import imaging.ImageLoader;

/**
 * The recommended videos' grid cells: cover and title.
 */
public class VideoRecommendAdapter extends RecyclerView.Adapter<VideoRecommendAdapter.ViewHolder> {

    /**
     * Created once from the constructor's context, so every new cell uses the same inflater.
     */
    private final LayoutInflater inflater;
    private final List<VideoRecommendEntity> list;

    public VideoRecommendAdapter(Context context, List<VideoRecommendEntity> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_video_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VideoRecommendEntity entity = list.get(position);
        // Runs on every bind, including binds of recycled cells, so each cell is pointed at the
        // cover of its current entry.
        ImageLoader.INSTANCE.loadImage(holder.cover, entity.getCover());
        holder.title.setText(entity.getTitle());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the cover and title views once per cell, so binding does not search the view tree
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_cover);
            title = itemView.findViewById(R.id.tv_title);
        }
    }
}
