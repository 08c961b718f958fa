/*
 * Shows genre tiles in a RecyclerView and draws null entries as loading rows. Unlike the other
 * list adapters it has no filter and no five-row cap, so refresh just swaps the list and every
 * entry is shown. Tapping a tile opens an ArtistsFragment for that genre through HomeActivity.
 */
package com.privotia.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.privotia.R;
import com.privotia.activities.HomeActivity;
import com.privotia.fragment.ArtistsFragment;
import com.privotia.model.ChannelContent;
import com.privotia.utils.CommonUtils;
import com.privotia.utils.GlideApp;
import com.privotia.utils.LoadingViewHolder;

import java.util.ArrayList;

public class GenresAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private HomeActivity activity;
    private ArrayList<ChannelContent.Data> data;
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    public GenresAdapter(HomeActivity activity) {
        this.activity = activity;
        this.data = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry becomes a loading row; anything else becomes a genre tile.
        return data.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    /**
     * Keeps the caller's list itself, so any later change to that list needs a notify call before
     * the view reflects it.
     */
    public void refresh(ArrayList<ChannelContent.Data> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_genres, parent, false);
            return new MyHolderView(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    /**
     * position is unused; only the progress bar is made visible.
     */
    private void showLoadingView(LoadingViewHolder viewHolder, final int position) {
        viewHolder.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hol, int position) {
        // Loading rows return early, so holder is set for the rest of the method.
        MyHolderView holder = null;
        if (hol instanceof MyHolderView) {
            holder = (MyHolderView) hol;
        } else if (hol instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) hol, position);
            return;
        }

        ChannelContent.Data item = data.get(position);
        holder.tvTitle.setText(CommonUtils.getCapitaliseString(CommonUtils.getValidString(item.getName())));


        GlideApp
                .with(activity)
                .load(CommonUtils.getValidString(item.getImage()))
                .placeholder(R.drawable.ic_album)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(holder.image);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null) {
                    // The same string is both the Bundle key that carries the genre name and the
                    // tag passed to showFragment, so ArtistsFragment finds the name under that
                    // key.
                    String tag = "tag_genre_artist";
                    Bundle bundle = new Bundle();
                    bundle.putString(tag, item.getName());
                    ArtistsFragment artistsFragment = new ArtistsFragment();
                    artistsFragment.setArguments(bundle);
                    activity.showFragment(tag, artistsFragment);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // No cap applies: every entry, null loading entries included, counts as a row.
        return data.size();
    }


    public static class MyHolderView extends RecyclerView.ViewHolder {
        ImageView image;
        TextView tvTitle;

        public MyHolderView(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }
}
