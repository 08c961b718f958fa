/*
 * Shows a list of tracks and albums in a RecyclerView, mixed with loading rows and a native ad
 * slot, and supports text filtering and a five-row collapsed mode. refresh replaces the list and
 * inserts the ad slot, getItemViewType picks the row kind from each entry, and onBindViewHolder
 * fills track or album rows and routes clicks to HomeActivity. Two lists are kept: data holds the
 * full set and dataFiltered holds what is shown. After refresh both point to the same list until a
 * filter publishes a new one.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.privotia.R;
import com.privotia.activities.HomeActivity;
import com.privotia.model.ChannelContent;
import com.privotia.utils.CommonUtils;
import com.privotia.utils.GlideApp;
import com.privotia.utils.LoadingViewHolder;
import com.privotia.utils.NativeAdvanceAdsViewHolder;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;

import java.util.ArrayList;
import java.util.List;

public class TracksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public static final int VIEW_TYPE_ITEM = 0;
    public static final int VIEW_TYPE_LOADING = 1;
    public static final int VIEW_TYPE_NATIVE_ADS = 2;
    private HomeActivity activity;
    boolean showLessMore = false;
    /**
     * Player context passed unchanged to HomeActivity when a track row is tapped; both values stay
     * empty until setPlayerPreferences is called.
     */
    String playerItemId = "";
    String playerItemType = "";
    /**
     * data is the source the filter searches, while dataFiltered backs every position, count and
     * view type.
     */
    private ArrayList<ChannelContent.Data> data, dataFiltered;


    public TracksAdapter(HomeActivity activity) {
        this.activity = activity;
        data = new ArrayList<>();
        dataFiltered = new ArrayList<>();
    }

    public void setPlayerPreferences(String playerItemType, String playerItemId) {
        this.playerItemId = playerItemId;
        this.playerItemType = playerItemType;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is drawn as a progress row.
        if (dataFiltered.get(position) == null) {
            return VIEW_TYPE_LOADING;
        }
        // A model type of "native_ads", in any letter case, selects the ad row; any other type
        // gives a normal track or album row.
        return CommonUtils.getValidString(dataFiltered.get(position).getModel_type()).equalsIgnoreCase("native_ads") ? VIEW_TYPE_NATIVE_ADS : VIEW_TYPE_ITEM;
    }

    public void setLessMore(boolean lessMore) {
        showLessMore = lessMore;
        // Redraws everything, since the count may jump between 5 and the full size.
        notifyDataSetChanged();
    }

    public boolean getLessMore() {
        return showLessMore;
    }

    public void refresh(ArrayList<ChannelContent.Data> data) {
        // Both fields get the same list object, so the ad slot added below also lands in data and
        // therefore in what the filter searches.
        this.data = data;
        dataFiltered = data;
        if (dataFiltered == null) {
            dataFiltered = new ArrayList<>();
        }
        // Insert a native ad slot at position 4 if it is not there yet
        if (dataFiltered.size() > 4) {
            if (!dataFiltered.get(4).getModel_type().equalsIgnoreCase("native_ads")) {
                ChannelContent.Data ads = new ChannelContent.Data();
                ads.setModel_type("native_ads");
                dataFiltered.add(4, ads);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The ad and item layouts match the types from getItemViewType, and every other type, in
        // practice the loading type, gets the loading layout.
        if (viewType == VIEW_TYPE_NATIVE_ADS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified, parent, false);
            return new NativeAdvanceAdsViewHolder(view);
        } else if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tracks, parent, false);
            return new MyHolderView(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }


    private void showLoadingView(LoadingViewHolder viewHolder, int position) {
        viewHolder.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolderView myHolderView = null;
        if (holder instanceof MyHolderView) {
            myHolderView = (MyHolderView) holder;
        } else if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
            return;
        } else if (holder instanceof NativeAdvanceAdsViewHolder) {
            return;
        }
        // From here the holder is a MyHolderView, since the other two holder kinds returned above.
        ChannelContent.Data item = dataFiltered.get(position);
        // One holder layout serves both kinds. Each branch shows its own section and hides the
        // other, because a recycled holder may still carry the opposite state.
        if (item.getModel_type().equalsIgnoreCase("album")) {
            myHolderView.llAlbum.setVisibility(View.VISIBLE);
            myHolderView.llTrack.setVisibility(View.GONE);
            myHolderView.tvAlbumName.setText(CommonUtils.getValidString(item.getName()));
            myHolderView.tvReleaseDate.setText(CommonUtils.getValidString(item.getRelease_date()));

            GlideApp.with(activity)
                    .load(CommonUtils.getValidString(item.getImage()))
                    .placeholder(R.drawable.ic_album)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(myHolderView.image);

            myHolderView.tvAlbumName.setOnClickListener(view -> {
                if (activity != null) {
                    activity.showAlbumDetailsFragment(String.valueOf(item.getId()), item.getName());
                }
            });
            myHolderView.tvMore.setOnClickListener(view -> {
                if (activity != null) {
                    activity.showAlbumsOptions(view, item);
                }
            });

        } else {
            myHolderView.llAlbum.setVisibility(View.GONE);
            myHolderView.llTrack.setVisibility(View.VISIBLE);
            myHolderView.tvTitle.setText(CommonUtils.getValidString(item.getName()));
            myHolderView.tvArtist.setText(CommonUtils.getArtistsNamesNew(item.getArtists()));

            // The title turns green only when the shared current track has this item's id and the
            // activity reports the player as PLAYING. Every other case resets the colour, which
            // recycled rows need.
            if (CommonUtils.currentTrack() != null && (!TextUtils.isEmpty(String.valueOf(CommonUtils.currentTrack().getId()))) &&
                    CommonUtils.currentTrack().getId() == item.getId() &&
                    activity.currentPlayerState != null &&
                    activity.currentPlayerState == PlayerConstants.PlayerState.PLAYING) {
                myHolderView.tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.app_green));
            } else {
                myHolderView.tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.color_main));
            }

            // Artist ids, as strings in list order, are handed with the artist text view to
            // CommonUtils.manageClick; an item with no artists gives an empty list.
            List<String> artistIds = new ArrayList<>();
            if (item.getArtists() != null) {
                for (ChannelContent.Data artist : item.getArtists()) {
                    artistIds.add(String.valueOf(artist.getId()));
                }
            }
            CommonUtils.manageClick(activity, myHolderView.tvArtist, artistIds);

            myHolderView.trackCache.setOnClickListener(view -> {
                if (activity != null) {
                    activity.cacheTrack(item);
                }
            });
            myHolderView.trackRadio.setOnClickListener(view -> {
                if (activity != null) {
                    activity.goToTrackRadio(item);
                }
            });
            myHolderView.itemView.setOnClickListener(view -> {
                if (activity != null) {
                    activity.isAppStartUp = false;
                    // The whole shown list, not just this item, goes to the activity together with
                    // the stored player id and type.
                    activity.checkAndResetPlayerPreferences(item, dataFiltered, playerItemId, playerItemType);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (dataFiltered == null)
            return 0;
        // Collapsed mode caps the count at 5: with 12 entries 5 rows show, and with 3 entries all
        // 3 show. For a list set by refresh, the fifth visible row is the ad slot at index 4.
        if (showLessMore && dataFiltered.size() >= 5)
            return 5;
        return dataFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Android's Filter runs this off the main thread. Matching ignores case and checks
                // the name or the joined artist names, and rows that are null or have no name are
                // dropped.
                String charString = charSequence.toString();
                ArrayList<ChannelContent.Data> result;
                if (charString.isEmpty()) {
                    // An empty query restores the full data list, including any ad slot that
                    // refresh put there.
                    result = data;
                } else {
                    List<ChannelContent.Data> filteredList = new ArrayList<>();
                    for (ChannelContent.Data row : data) {
                        if (row != null && row.getName() != null && (row.getName().toLowerCase().contains(charString.toLowerCase()) || CommonUtils.getArtistsNamesNew(row.getArtists()).toLowerCase().contains(charString.toLowerCase()))) {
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
                // Replaces the shown list on the main thread. data is kept, so clearing the query
                // brings every row back.
                dataFiltered = (ArrayList<ChannelContent.Data>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Holds views for both the album section (llAlbum) and the track section (llTrack) of
     * item_tracks, and onBindViewHolder decides which one is visible.
     */
    public static class MyHolderView extends RecyclerView.ViewHolder {

        TextView tvTitle, tvArtist, tvAlbumName, tvReleaseDate, tvMore;
        ImageView trackCache, trackRadio, image;
        LinearLayout llAlbum, llTrack;

        public MyHolderView(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvArtist = itemView.findViewById(R.id.tvArtist);
            trackCache = itemView.findViewById(R.id.trackCache);
            trackRadio = itemView.findViewById(R.id.trackRadio);
            llAlbum = itemView.findViewById(R.id.llAlbum);
            llTrack = itemView.findViewById(R.id.llTrack);
            image = itemView.findViewById(R.id.image);
            tvAlbumName = itemView.findViewById(R.id.tvAlbumName);
            tvReleaseDate = itemView.findViewById(R.id.tvReleaseDate);
            tvMore = itemView.findViewById(R.id.tvMore);
        }
    }
}
