/*
 * Shows playlist rows in a RecyclerView, reusing the album row layout and
 * AlbumsAdapter.MyHolderView, and draws null entries as loading rows. data holds the full list
 * that the filter searches, while dataFiltered is the list that is counted and bound; setLessMore
 * caps the display at five rows. Each row shows the playlist name, its editors, and an image whose
 * relative path is prefixed with the image host. Tapping a row opens PlaylistDetailsFragment with
 * the playlist id, and the editor line goes through CommonUtils.manageUsernameClick with the first
 * editor's id.
 */
package com.privotia.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.privotia.R;
import com.privotia.activities.HomeActivity;
import com.privotia.fragment.PlaylistDetailsFragment;
import com.privotia.model.ChannelContent;
import com.privotia.utils.AppConstants;
import com.privotia.utils.CommonUtils;
import com.privotia.utils.GlideApp;
import com.privotia.utils.LoadingViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PlaylistsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private HomeActivity activity;
    private ArrayList<ChannelContent.Data> data;
    private ArrayList<ChannelContent.Data> dataFiltered;
    public static final int VIEW_TYPE_ITEM = 0;
    public static final int VIEW_TYPE_LOADING = 1;
    boolean showLessMore = false;

    public PlaylistsAdapter(HomeActivity activity) {
        this.activity = activity;
        this.data = new ArrayList<>();
        this.dataFiltered = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries become loading rows; everything else becomes a playlist row.
        return dataFiltered.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    public void setLessMore(boolean showLessMore) {
        this.showLessMore = showLessMore;
        notifyDataSetChanged();
    }

    public boolean getLessMore() {
        return showLessMore;
    }

    /**
     * Both fields take the caller's list; a non-empty filter query later replaces only
     * dataFiltered.
     */
    public void refresh(ArrayList<ChannelContent.Data> data) {
        this.data = data;
        this.dataFiltered = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            // Item rows use the album layout, so binding must check for and cast to
            // AlbumsAdapter.MyHolderView.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album, parent, false);
            return new AlbumsAdapter.MyHolderView(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    private void showLoadingView(LoadingViewHolder viewHolder, final int position) {
        viewHolder.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hol, int position) {
        // Loading rows return early, so holder is set for the rest of the method.
        AlbumsAdapter.MyHolderView holder = null;
        if (hol instanceof AlbumsAdapter.MyHolderView) {
            holder = (AlbumsAdapter.MyHolderView) hol;
        } else if (hol instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) hol, position);
            return;
        }

        ChannelContent.Data item = dataFiltered.get(position);
        holder.tvTitle.setText(CommonUtils.getValidString(item.getName()));
        // The subtitle is "By " followed by the names that CommonUtils.getEditorNames builds from
        // the editor list.
        holder.tvArtist.setText("By " + CommonUtils.getEditorNames(item.getEditors()));
        // Only the first editor's id is wired to the click, even when several editors are named.
        CommonUtils.manageUsernameClick(activity, holder.tvArtist, String.valueOf(item.getEditors().get(0).getId()));
        // relative image paths are resolved against the site host
        String url = "";
        // A null or empty image leaves url empty, so it also gets the host prefix. A path like
        // "covers/a.jpg" gets the host in front of it, while anything containing "https:" or
        // "http:" is used as is.
        if (!TextUtils.isEmpty(item.getImage()))
            url = item.getImage();
        if (!url.contains("https:") && !url.contains("http:"))
            url = AppConstants.IMAGE_URL + url;

        // The album icon shows until the image loads, and only the decoded resource is cached on
        // disk.
        GlideApp
                .with(activity)
                .load(CommonUtils.getValidString(url))
                .placeholder(R.drawable.ic_album)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(holder.image);

        // The playlist id travels as a string under "playlist_id", and "tag_playlist" is the tag
        // passed to showFragment.
        holder.itemView.setOnClickListener(v -> {
            if (activity != null) {
                PlaylistDetailsFragment playlistFragment = new PlaylistDetailsFragment();
                Bundle playlistDetails = new Bundle();
                playlistDetails.putString("playlist_id", String.valueOf(item.getId()));
                playlistFragment.setArguments(playlistDetails);
                activity.showFragment("tag_playlist", playlistFragment);
            }
        });
    }

    @Override
    public int getItemCount() {
        // For example, 9 playlists with showLessMore give 5 rows, while 2 give 2.
        return showLessMore && dataFiltered.size() >= 5 ? 5 : dataFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                ArrayList<ChannelContent.Data> result;
                // An empty query restores the full list, null loading entries included.
                if (charString.isEmpty()) {
                    result = data;
                } else {
                    List<ChannelContent.Data> filteredList = new ArrayList<>();
                    // Null entries are skipped. Matching is a case-insensitive substring test, so
                    // "jazz" matches a playlist named "Late Night Jazz" or an editor named
                    // "Jazzman".
                    for (ChannelContent.Data row : data) {

                        // match on playlist name or editor names
                        if (row != null && (row.getName().toLowerCase().contains(charString.toLowerCase()) || CommonUtils.getEditorNames(row.getEditors()).toLowerCase().contains(charString.toLowerCase()))) {
                            filteredList.add(row);
                        }
                    }

                    // The cast holds because filteredList was created as an ArrayList.
                    result = (ArrayList<ChannelContent.Data>) filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swapping the list and notifying in the same step keeps the count and the
                // positions in step.
                dataFiltered = (ArrayList<ChannelContent.Data>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    public static class MyHolderView extends RecyclerView.ViewHolder {
        ImageView image;
        TextView tvTitle;
        TextView tvArtist;

        public MyHolderView(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvArtist = itemView.findViewById(R.id.tvArtist);
        }
    }
}
