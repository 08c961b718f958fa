/*
 * Feeds a RecyclerView of album rows from ChannelContent.Data, drawing null entries as loading
 * rows and entries of model type "banner_ads" as ad rows. refresh replaces the list and, once
 * setShowAd has been called, splices an ad in at position 2. getFilter narrows the shown list by
 * album or artist name, and setLessMore caps it at five rows. Tapping an album row asks
 * HomeActivity to open that album's details.
 */
package com.privotia.adapter;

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
import com.privotia.model.ChannelContent;
import com.privotia.utils.BannerAdsViewHolder;
import com.privotia.utils.CommonUtils;
import com.privotia.utils.GlideApp;
import com.privotia.utils.LoadingViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AlbumsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private HomeActivity activity;
    /**
     * Full source list; the filter always searches this one, never the already filtered view.
     */
    private ArrayList<ChannelContent.Data> data;
    /**
     * List that is actually displayed; getItemCount, getItemViewType and onBindViewHolder all
     * index into it, so it is only swapped together with notifyDataSetChanged.
     */
    private ArrayList<ChannelContent.Data> dataFiltered;
    public static final int VIEW_TYPE_ITEM = 0;
    public static final int VIEW_TYPE_LOADING = 1;
    public static final int VIEW_TYPE_BANNER_ADS = 2;
    boolean showLessMore = false;
    /**
     * Only refresh reads this flag, so setShowAd must come before refresh for an ad row to appear.
     */
    boolean shouldShowAds = false;

    public AlbumsAdapter(HomeActivity activity) {
        this.activity = activity;
        this.data = new ArrayList<>();
        this.dataFiltered = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        // Null maps to a loading row, a "banner_ads" model type in any letter case maps to an ad
        // row, and anything else maps to an album row.
        return dataFiltered.get(position) == null ? VIEW_TYPE_LOADING : CommonUtils.getValidString(dataFiltered.get(position).getModel_type()).equalsIgnoreCase("banner_ads") ? VIEW_TYPE_BANNER_ADS : VIEW_TYPE_ITEM;
    }

    public void setLessMore(boolean showLessMore) {
        this.showLessMore = showLessMore;
        notifyDataSetChanged();
    }

    /**
     * Makes no notify call and leaves the current list unchanged; the ad only appears on the next
     * refresh.
     */
    public void setShowAd() {
        this.shouldShowAds = true;
    }

    /**
     * Both fields end up pointing to the caller's list, so an inserted ad also lands in data and
     * in the caller's list. With 5 albums and ads on, the list grows to 6 with the ad at index 2;
     * with 2 or fewer albums no ad is added.
     */
    public void refresh(ArrayList<ChannelContent.Data> data) {
        this.data = data;
        this.dataFiltered = data;
        // Insert a banner ad as the third row unless one is already there
        if (shouldShowAds && this.data.size() > 2 && !CommonUtils.getValidString(this.dataFiltered.get(2).getModel_type()).equalsIgnoreCase("banner_ads")) {
            // The ad entry carries only its model type, because binding returns early for ad rows.
            ChannelContent.Data ads = new ChannelContent.Data();
            ads.setModel_type("banner_ads");
            this.dataFiltered.add(2, ads);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_BANNER_ADS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_view_banner, parent, false);
            return new BannerAdsViewHolder(view);
        } else if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album, parent, false);
            return new MyHolderView(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    private void showLoadingView(LoadingViewHolder viewHolder, final int position) {
        viewHolder.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Loading and ad rows return early, so everything after this chain runs only for album rows.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hol, int position) {
        MyHolderView holder = null;
        if (hol instanceof MyHolderView) {
            holder = (MyHolderView) hol;
        } else if (hol instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) hol, position);
            return;
        } else if (hol instanceof BannerAdsViewHolder) {
            return;
        }

        ChannelContent.Data item = dataFiltered.get(position);
        holder.tvTitle.setText(CommonUtils.getValidString(item.getName()));

        // A row with no artists gets an empty subtitle, so no text is left over from a recycled
        // row.
        if (item.getArtists() == null) {
            holder.tvArtist.setText("");
        } else {
            holder.tvArtist.setText(CommonUtils.getValidString(CommonUtils.getArtistsNamesNew(item.getArtists())));
        }
        // With a null artist list the loop throws a NullPointerException, which the catch absorbs,
        // so that row gets no artist click handling.
        try {
            List<String> ids = new ArrayList<>();
            for (ChannelContent.Data artist : item.getArtists()) {
                ids.add(String.valueOf(artist.getId()));
            }
            CommonUtils.manageClick(activity, holder.tvArtist, ids);
        } catch (Exception e) {
            e.printStackTrace();
        }
        GlideApp
                .with(activity)
                .load(CommonUtils.getValidString(item.getImage()))
                .placeholder(R.drawable.ic_album)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(holder.image);

        // The listener captures this bind's item, so a recycled holder opens the album it was last
        // bound to.
        holder.itemView.setOnClickListener(v -> {
            if (activity != null)
                activity.showAlbumDetailsFragment(String.valueOf(item.getId()), item.getName());
        });
    }

    @Override
    public int getItemCount() {
        // For example, 12 entries with showLessMore give 5 rows, while 3 entries give 3.
        return showLessMore && dataFiltered.size() >= 5 ? 5 : dataFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // An empty query restores the full data list, including any ad row that refresh
                // spliced in.
                String charString = charSequence.toString();
                ArrayList<ChannelContent.Data> result;
                if (charString.isEmpty()) {
                    result = data;
                } else {
                    List<ChannelContent.Data> filteredList = new ArrayList<>();
                    // Null placeholders never survive a non-empty query. Matching is a
                    // case-insensitive substring test, so "rock" matches "Rock Anthems".
                    for (ChannelContent.Data row : data) {

                        // match on album name or artist names
                        if (row != null && (CommonUtils.getValidString(row.getName()).toLowerCase().contains(charString.toLowerCase()) || CommonUtils.getValidString(CommonUtils.getArtistsNamesNew(row.getArtists())).toLowerCase().contains(charString.toLowerCase()))) {
                            filteredList.add(row);
                        }
                    }

                    result = (ArrayList<ChannelContent.Data>) filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs after performFiltering; swapping the list and notifying in the same step
                // keeps the count and the positions in step.
                dataFiltered = (ArrayList<ChannelContent.Data>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Also used by PlaylistsAdapter, so these view ids must exist in item_album for both adapters.
     */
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
