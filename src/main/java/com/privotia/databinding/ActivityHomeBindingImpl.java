/*
 * Builds the concrete binding for activity_home by mapping the inflated tree into a 52-slot array
 * and handing fixed slots to the parent constructor, so each typed field points at its view. A
 * static table links each view id to a slot, and slot 0 is the root LinearLayout. The class
 * declares no variables and observes no fields, so a rebind only clears a dirty flag. The
 * constructor sets that flag through invalidateAll(), and executeBindings() clears it, which turns
 * hasPendingBindings() from true to false.
 */
package com.privotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privotia.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings finds no nested bindings.
        sIncludes = null;
        // Keys are view ids and values are indices into the bindings array; slot 0 is missing
        // because it holds the root. For example, R.id.bannerAd maps to 47, so bindings[47]
        // becomes the bannerAd field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sliding_layout, 1);
        sViewsWithIds.put(R.id.nav_host_fragment, 2);
        sViewsWithIds.put(R.id.llMainPlayer, 3);
        sViewsWithIds.put(R.id.llPlayer, 4);
        sViewsWithIds.put(R.id.seekbar, 5);
        sViewsWithIds.put(R.id.llUp, 6);
        sViewsWithIds.put(R.id.icUp, 7);
        sViewsWithIds.put(R.id.tvSongTitle, 8);
        sViewsWithIds.put(R.id.tvSongSingers, 9);
        sViewsWithIds.put(R.id.llPrev, 10);
        sViewsWithIds.put(R.id.icPrev, 11);
        sViewsWithIds.put(R.id.llPlayPause, 12);
        sViewsWithIds.put(R.id.icPlayPause, 13);
        sViewsWithIds.put(R.id.ivLoading, 14);
        sViewsWithIds.put(R.id.llNext, 15);
        sViewsWithIds.put(R.id.icNext, 16);
        sViewsWithIds.put(R.id.llPlayerExpanded, 17);
        sViewsWithIds.put(R.id.llDown, 18);
        sViewsWithIds.put(R.id.icDown, 19);
        sViewsWithIds.put(R.id.llPlaylist, 20);
        sViewsWithIds.put(R.id.icPlaylist, 21);
        sViewsWithIds.put(R.id.llPlayerView, 22);
        sViewsWithIds.put(R.id.youtube_layout, 23);
        sViewsWithIds.put(R.id.fl_adPlaceHolder, 24);
        sViewsWithIds.put(R.id.icLike, 25);
        sViewsWithIds.put(R.id.tvPlayerSongTitle, 26);
        sViewsWithIds.put(R.id.tvPlayerSongSingers, 27);
        sViewsWithIds.put(R.id.icOptions, 28);
        sViewsWithIds.put(R.id.tvDuration, 29);
        sViewsWithIds.put(R.id.playerSeekbar, 30);
        sViewsWithIds.put(R.id.tvDurationTotal, 31);
        sViewsWithIds.put(R.id.llPlayerShuffle, 32);
        sViewsWithIds.put(R.id.icPlayerShuffle, 33);
        sViewsWithIds.put(R.id.llPlayerPrev, 34);
        sViewsWithIds.put(R.id.icPlayerPrev, 35);
        sViewsWithIds.put(R.id.llPlayerPlayPause, 36);
        sViewsWithIds.put(R.id.icPlayerPlayPause, 37);
        sViewsWithIds.put(R.id.ivPlayerLoading, 38);
        sViewsWithIds.put(R.id.llPlayerNext, 39);
        sViewsWithIds.put(R.id.icPlayerNext, 40);
        sViewsWithIds.put(R.id.llPlayerRepeat, 41);
        sViewsWithIds.put(R.id.icPlayerRepeat, 42);
        sViewsWithIds.put(R.id.llPlayListView, 43);
        sViewsWithIds.put(R.id.rlTracks, 44);
        sViewsWithIds.put(R.id.divider, 45);
        sViewsWithIds.put(R.id.bannerAdsView, 46);
        sViewsWithIds.put(R.id.bannerAd, 47);
        sViewsWithIds.put(R.id.coinsView, 48);
        sViewsWithIds.put(R.id.tvUserCoinsBottom, 49);
        sViewsWithIds.put(R.id.llGetMoreCoins, 50);
        sViewsWithIds.put(R.id.nav_view, 51);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 52 is the array size: the root in slot 0 plus the 51 ids in slots 1 to 51; a new id
        // needs a new slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the table above for that field's id. For example, the sixth
        // argument is icDown, and R.id.icDown maps to 19, so the code passes bindings[19].
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[47]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[48]
            , (android.view.View) bindings[45]
            , (android.widget.FrameLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.ProgressBar) bindings[38]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[51]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (android.widget.ProgressBar) bindings[5]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[1]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[49]
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[23]
            );
        // Slot 0 is the root view, a LinearLayout; the cast fails if the layout's root changes
        // type.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that the library uses to mark views while mapping; mapping is already
        // done at this point.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later bind() of the same view can find
        // it.
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under the instance lock, because a rebind can run on a
        // different thread from the call that set the flag.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until executeBindings has cleared the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, since this class holds no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
