/*
 * Feeds a RecyclerView of artist rows from ChannelContent.Data and draws null entries as loading
 * rows. refresh replaces both the full list and the displayed list, getFilter narrows the display
 * by artist name, and setLessMore caps it at five rows. Tapping a row asks HomeActivity to open
 * that artist. The name text gets its own click handling through CommonUtils.manageClick, using
 * the artist's single id.
 */
package com.privotia.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.privotia.R;
import com.privotia.activities.HomeActivity;
import com.privotia.model.ChannelContent;
import com.privotia.utils.CommonUtils;
import com.privotia.utils.GlideApp;
import com.privotia.utils.LoadingViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ArtistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private HomeActivity activity;
    /**
     * Full source list that the filter searches.
     */
    private ArrayList<ChannelContent.Data> data;
    /**
     * Displayed list, read by getItemCount, getItemViewType and binding.
     */
    private ArrayList<ChannelContent.Data> dataFiltered;
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    boolean showLessMore = false;

    public ArtistAdapter(HomeActivity activity) {
        this.activity = activity;
        this.data = new ArrayList<>();
        this.dataFiltered = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries become loading rows; every other entry is an artist row.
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
     * Both fields share the caller's list until a non-empty filter query replaces dataFiltered
     * with a new list.
     */
    public void refresh(ArrayList<ChannelContent.Data> data) {
        this.data = data;
        this.dataFiltered = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_artist, parent, false);
            return new MyHolderView(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    /**
     * position is unused; the row only makes its progress bar visible.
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

        ChannelContent.Data item = dataFiltered.get(position);
        holder.tvArtist.setText(CommonUtils.getValidString(item.getName()));
        // The name view's click handling gets only this artist's id, wrapped in a one-element
        // list.
        List<String> ids = new ArrayList<>();
        ids.add(String.valueOf(item.getId()));
        CommonUtils.manageClick(activity, holder.tvArtist, ids);

        // prefer the small image, fall back to the full one
        String url = CommonUtils.getValidString(item.getImage_small());
        if (TextUtils.isEmpty(url))
            url = CommonUtils.getValidString(item.getImage());
        // The artist icon shows until the image loads, and only the decoded resource is cached on
        // disk.
        GlideApp
                .with(activity)
                .load(url)
                .placeholder(R.drawable.ic_artist)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(holder.image);

        holder.itemView.setOnClickListener(v -> {
            if (activity != null)
                activity.showArtistFragment(String.valueOf(item.getId()), item.getName());
        });
    }

    @Override
    public int getItemCount() {
        // For example, 8 artists with showLessMore give 5 rows, while 4 artists give 4.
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
                    // "ann" matches "Joanna".
                    for (ChannelContent.Data row : data) {

                        // match on artist name
                        if (row != null && CommonUtils.getValidString(row.getName()).toLowerCase().contains(charString.toLowerCase())) {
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
        TextView tvArtist;
        LinearLayout llMain;

        public MyHolderView(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image);
            tvArtist = itemView.findViewById(R.id.tvArtist);
            llMain = itemView.findViewById(R.id.llMain);
        }
    }
}
