/*
 * Maps Android layout resource ids and view tag strings to binding objects for forty layouts,
 * acting as the data binding mapper for the com.privotia package. A static table turns each
 * R.layout id into a dense local number from 1 to 40. The single-view getDataBinder switches on
 * that number, checks that the root view's tag is the expected "layout/<name>_0" string, and
 * constructs the matching binding implementation. getLayoutId runs the reverse path, from such a
 * tag string back to the R.layout id, through a separate map built on first use.
 * convertBrIdToString resolves binding variable ids through a one-entry table, and
 * collectDependencies returns the androidx base adapters mapper; every table is filled in a static
 * initializer and only read afterwards.
 */
package com.privotia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privotia.R;
import com.privotia.databinding.ActivityHomeBindingImpl;
import com.privotia.databinding.ActivityNotificationsBindingImpl;
import com.privotia.databinding.ActivityUserAuthBindingImpl;
import com.privotia.databinding.ActivityVideoPlayBindingImpl;
import com.privotia.databinding.ActivityWalkThroughBindingImpl;
import com.privotia.databinding.FragmentAboutBindingImpl;
import com.privotia.databinding.FragmentAccountBindingImpl;
import com.privotia.databinding.FragmentAccountSettingsBindingImpl;
import com.privotia.databinding.FragmentAlbumDetailBindingImpl;
import com.privotia.databinding.FragmentAlbumsBindingImpl;
import com.privotia.databinding.FragmentArtistDetailsBindingImpl;
import com.privotia.databinding.FragmentArtistRadioBindingImpl;
import com.privotia.databinding.FragmentArtistTracksAlbumsBindingImpl;
import com.privotia.databinding.FragmentArtistsBindingImpl;
import com.privotia.databinding.FragmentCachedVideosBindingImpl;
import com.privotia.databinding.FragmentFollowersFollowingBindingImpl;
import com.privotia.databinding.FragmentGenresBindingImpl;
import com.privotia.databinding.FragmentHomeBindingImpl;
import com.privotia.databinding.FragmentMyAlbumsBindingImpl;
import com.privotia.databinding.FragmentMyArtistsBindingImpl;
import com.privotia.databinding.FragmentMyMusicBindingImpl;
import com.privotia.databinding.FragmentMyPlaylitBindingImpl;
import com.privotia.databinding.FragmentMyTracksBindingImpl;
import com.privotia.databinding.FragmentPlaylistDetailsBindingImpl;
import com.privotia.databinding.FragmentSearchBindingImpl;
import com.privotia.databinding.FragmentSearchDetailsBindingImpl;
import com.privotia.databinding.FragmentSingleAlbumBindingImpl;
import com.privotia.databinding.FragmentTrackDetailsBindingImpl;
import com.privotia.databinding.FragmentTracksBindingImpl;
import com.privotia.databinding.FragmentTracksRadioBindingImpl;
import com.privotia.databinding.FragmentUserProfileBindingImpl;
import com.privotia.databinding.FragmentWalkThroughBindingImpl;
import com.privotia.databinding.LayoutAddToPlaylistBindingImpl;
import com.privotia.databinding.LayoutAlbumOptionsBindingImpl;
import com.privotia.databinding.LayoutArtistOptionsBindingImpl;
import com.privotia.databinding.LayoutCreatePlaylistBindingImpl;
import com.privotia.databinding.LayoutDeletePlaylistBindingImpl;
import com.privotia.databinding.LayoutPlaylistOptionBindingImpl;
import com.privotia.databinding.LayoutSettingMenuBindingImpl;
import com.privotia.databinding.LayoutTrackOptionsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper and overrides its lookup methods. The mapping is held in
 * three parallel places: the LAYOUT_ constants with INTERNAL_LAYOUT_ID_LOOKUP, the switch in
 * getDataBinder, and InnerLayoutIdLookup. Adding or renaming a layout means changing all three
 * together, or one direction of the lookup silently stops working.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run densely from 1 to 40 with no gaps and no duplicates, and none of them
   * is 0. Zero is kept free because a SparseIntArray miss returns 0, which getDataBinder reads as
   * an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYHOME = 1;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONS = 2;

  private static final int LAYOUT_ACTIVITYUSERAUTH = 3;

  private static final int LAYOUT_ACTIVITYVIDEOPLAY = 4;

  private static final int LAYOUT_ACTIVITYWALKTHROUGH = 5;

  private static final int LAYOUT_FRAGMENTABOUT = 6;

  private static final int LAYOUT_FRAGMENTACCOUNT = 7;

  private static final int LAYOUT_FRAGMENTACCOUNTSETTINGS = 8;

  private static final int LAYOUT_FRAGMENTALBUMDETAIL = 9;

  private static final int LAYOUT_FRAGMENTALBUMS = 10;

  private static final int LAYOUT_FRAGMENTARTISTDETAILS = 11;

  /**
   * Each constant is used twice: as the value stored in INTERNAL_LAYOUT_ID_LOOKUP and as a case
   * label in getDataBinder, so the two uses must name the same constant.
   */
  private static final int LAYOUT_FRAGMENTARTISTRADIO = 12;

  private static final int LAYOUT_FRAGMENTARTISTTRACKSALBUMS = 13;

  private static final int LAYOUT_FRAGMENTARTISTS = 14;

  private static final int LAYOUT_FRAGMENTCACHEDVIDEOS = 15;

  private static final int LAYOUT_FRAGMENTFOLLOWERSFOLLOWING = 16;

  private static final int LAYOUT_FRAGMENTGENRES = 17;

  private static final int LAYOUT_FRAGMENTHOME = 18;

  private static final int LAYOUT_FRAGMENTMYALBUMS = 19;

  private static final int LAYOUT_FRAGMENTMYARTISTS = 20;

  private static final int LAYOUT_FRAGMENTMYMUSIC = 21;

  private static final int LAYOUT_FRAGMENTMYPLAYLIT = 22;

  private static final int LAYOUT_FRAGMENTMYTRACKS = 23;

  private static final int LAYOUT_FRAGMENTPLAYLISTDETAILS = 24;

  private static final int LAYOUT_FRAGMENTSEARCH = 25;

  private static final int LAYOUT_FRAGMENTSEARCHDETAILS = 26;

  private static final int LAYOUT_FRAGMENTSINGLEALBUM = 27;

  private static final int LAYOUT_FRAGMENTTRACKDETAILS = 28;

  private static final int LAYOUT_FRAGMENTTRACKS = 29;

  private static final int LAYOUT_FRAGMENTTRACKSRADIO = 30;

  private static final int LAYOUT_FRAGMENTUSERPROFILE = 31;

  private static final int LAYOUT_FRAGMENTWALKTHROUGH = 32;

  private static final int LAYOUT_LAYOUTADDTOPLAYLIST = 33;

  private static final int LAYOUT_LAYOUTALBUMOPTIONS = 34;

  private static final int LAYOUT_LAYOUTARTISTOPTIONS = 35;

  private static final int LAYOUT_LAYOUTCREATEPLAYLIST = 36;

  private static final int LAYOUT_LAYOUTDELETEPLAYLIST = 37;

  private static final int LAYOUT_LAYOUTPLAYLISTOPTION = 38;

  private static final int LAYOUT_LAYOUTSETTINGMENU = 39;

  private static final int LAYOUT_LAYOUTTRACKOPTIONS = 40;

  /**
   * Translates real R.layout resource ids, which are large and scattered, into the small local
   * numbers 1 to 40 so getDataBinder can switch on them. The initial capacity of 40 matches the
   * number of entries, so filling the array never has to grow it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // Runs once during class initialization, before any getDataBinder call can read the table.
    // Each R.layout id is stored with exactly one local number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notifications, LAYOUT_ACTIVITYNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_auth, LAYOUT_ACTIVITYUSERAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_walk_through, LAYOUT_ACTIVITYWALKTHROUGH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_settings, LAYOUT_FRAGMENTACCOUNTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album_detail, LAYOUT_FRAGMENTALBUMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_albums, LAYOUT_FRAGMENTALBUMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_artist_details, LAYOUT_FRAGMENTARTISTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_artist_radio, LAYOUT_FRAGMENTARTISTRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_artist_tracks_albums, LAYOUT_FRAGMENTARTISTTRACKSALBUMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_artists, LAYOUT_FRAGMENTARTISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cached_videos, LAYOUT_FRAGMENTCACHEDVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_followers_following, LAYOUT_FRAGMENTFOLLOWERSFOLLOWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_genres, LAYOUT_FRAGMENTGENRES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_albums, LAYOUT_FRAGMENTMYALBUMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_artists, LAYOUT_FRAGMENTMYARTISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_music, LAYOUT_FRAGMENTMYMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_playlit, LAYOUT_FRAGMENTMYPLAYLIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_tracks, LAYOUT_FRAGMENTMYTRACKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playlist_details, LAYOUT_FRAGMENTPLAYLISTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_details, LAYOUT_FRAGMENTSEARCHDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_album, LAYOUT_FRAGMENTSINGLEALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_track_details, LAYOUT_FRAGMENTTRACKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tracks, LAYOUT_FRAGMENTTRACKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tracks_radio, LAYOUT_FRAGMENTTRACKSRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_walk_through, LAYOUT_FRAGMENTWALKTHROUGH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_add_to_playlist, LAYOUT_LAYOUTADDTOPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_album_options, LAYOUT_LAYOUTALBUMOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_artist_options, LAYOUT_LAYOUTARTISTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_create_playlist, LAYOUT_LAYOUTCREATEPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_delete_playlist, LAYOUT_LAYOUTDELETEPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_playlist_option, LAYOUT_LAYOUTPLAYLISTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_setting_menu, LAYOUT_LAYOUTSETTINGMENU);
    // Last of the forty entries. A layout left out of this block is never bound by getDataBinder,
    // even if it has a case in the switch, because its lookup returns 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_track_options, LAYOUT_LAYOUTTRACKOPTIONS);
  }

  /**
   * Builds the binding for a single root view. It first converts layoutId to a local number, then
   * validates the view's tag, then picks the binding class. An unknown layoutId returns null; a
   * known layoutId with a missing or wrong tag throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent. For example, a layoutId that belongs to
    // another module's layout yields 0 and skips the whole block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are local numbers from the table, so this test separates known layouts
    // (1 to 40) from misses (0).
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag check comes after the lookup, so a view with no tag fails only when its layout is
      // one this mapper handles. An unknown layout with an untagged view still gets null, not an
      // exception.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag against one fixed string, return a new
      // binding on a match, and otherwise throw. Each string is one of the keys stored in
      // InnerLayoutIdLookup, so getLayoutId and this method agree on which tags are valid.
      switch(localizedLayoutId) {
        // Worked trace: a layoutId equal to R.layout.activity_home looks up to 1. The view's tag
        // must then be exactly "layout/activity_home_0", and the result is a new
        // ActivityHomeBindingImpl built from component and view.
        case  LAYOUT_ACTIVITYHOME: {
          // The comparison is written as literal.equals(tag), so a non-String tag simply fails to
          // match instead of causing a cast error. It then reaches the IllegalArgumentException
          // below.
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          // A tag from a different layout ends up here. For instance, "layout/fragment_home_0" on
          // a view looked up as activity_home is rejected, and the message includes the received
          // tag for diagnosis.
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONS: {
          if ("layout/activity_notifications_0".equals(tag)) {
            return new ActivityNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERAUTH: {
          if ("layout/activity_user_auth_0".equals(tag)) {
            return new ActivityUserAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAY: {
          if ("layout/activity_video_play_0".equals(tag)) {
            return new ActivityVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALKTHROUGH: {
          if ("layout/activity_walk_through_0".equals(tag)) {
            return new ActivityWalkThroughBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_walk_through is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNT: {
          if ("layout/fragment_account_0".equals(tag)) {
            return new FragmentAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTSETTINGS: {
          if ("layout/fragment_account_settings_0".equals(tag)) {
            return new FragmentAccountSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALBUMDETAIL: {
          if ("layout/fragment_album_detail_0".equals(tag)) {
            return new FragmentAlbumDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album_detail is invalid. Received: " + tag);
        }
        // The tag strings follow the resource names exactly, including plural or singular forms.
        // Here "fragment_albums" differs from "fragment_album_detail" just above, so a copy-paste
        // between cases has to keep each literal tied to its own layout.
        case  LAYOUT_FRAGMENTALBUMS: {
          if ("layout/fragment_albums_0".equals(tag)) {
            return new FragmentAlbumsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_albums is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTISTDETAILS: {
          if ("layout/fragment_artist_details_0".equals(tag)) {
            return new FragmentArtistDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_artist_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTISTRADIO: {
          if ("layout/fragment_artist_radio_0".equals(tag)) {
            return new FragmentArtistRadioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_artist_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTISTTRACKSALBUMS: {
          if ("layout/fragment_artist_tracks_albums_0".equals(tag)) {
            return new FragmentArtistTracksAlbumsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_artist_tracks_albums is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTISTS: {
          if ("layout/fragment_artists_0".equals(tag)) {
            return new FragmentArtistsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_artists is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCACHEDVIDEOS: {
          if ("layout/fragment_cached_videos_0".equals(tag)) {
            return new FragmentCachedVideosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cached_videos is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOWERSFOLLOWING: {
          if ("layout/fragment_followers_following_0".equals(tag)) {
            return new FragmentFollowersFollowingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_followers_following is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENRES: {
          if ("layout/fragment_genres_0".equals(tag)) {
            return new FragmentGenresBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_genres is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYALBUMS: {
          if ("layout/fragment_my_albums_0".equals(tag)) {
            return new FragmentMyAlbumsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_albums is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYARTISTS: {
          if ("layout/fragment_my_artists_0".equals(tag)) {
            return new FragmentMyArtistsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_artists is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYMUSIC: {
          if ("layout/fragment_my_music_0".equals(tag)) {
            return new FragmentMyMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_music is invalid. Received: " + tag);
        }
        // The tag literal, the resource name and the binding class name all use the same spelling,
        // so a rename must change the tag literal here and the matching InnerLayoutIdLookup key
        // together.
        case  LAYOUT_FRAGMENTMYPLAYLIT: {
          if ("layout/fragment_my_playlit_0".equals(tag)) {
            return new FragmentMyPlaylitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_playlit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYTRACKS: {
          if ("layout/fragment_my_tracks_0".equals(tag)) {
            return new FragmentMyTracksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_tracks is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYLISTDETAILS: {
          if ("layout/fragment_playlist_details_0".equals(tag)) {
            return new FragmentPlaylistDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHDETAILS: {
          if ("layout/fragment_search_details_0".equals(tag)) {
            return new FragmentSearchDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSINGLEALBUM: {
          if ("layout/fragment_single_album_0".equals(tag)) {
            return new FragmentSingleAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_single_album is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRACKDETAILS: {
          if ("layout/fragment_track_details_0".equals(tag)) {
            return new FragmentTrackDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_track_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRACKS: {
          if ("layout/fragment_tracks_0".equals(tag)) {
            return new FragmentTracksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tracks is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRACKSRADIO: {
          if ("layout/fragment_tracks_radio_0".equals(tag)) {
            return new FragmentTracksRadioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tracks_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERPROFILE: {
          if ("layout/fragment_user_profile_0".equals(tag)) {
            return new FragmentUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALKTHROUGH: {
          if ("layout/fragment_walk_through_0".equals(tag)) {
            return new FragmentWalkThroughBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_walk_through is invalid. Received: " + tag);
        }
        // Cases from here on cover the layout_ resources, numbered 33 to 40. They follow the same
        // tag check as the activity and fragment cases.
        case  LAYOUT_LAYOUTADDTOPLAYLIST: {
          if ("layout/layout_add_to_playlist_0".equals(tag)) {
            return new LayoutAddToPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_to_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTALBUMOPTIONS: {
          if ("layout/layout_album_options_0".equals(tag)) {
            return new LayoutAlbumOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_album_options is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTARTISTOPTIONS: {
          if ("layout/layout_artist_options_0".equals(tag)) {
            return new LayoutArtistOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_artist_options is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCREATEPLAYLIST: {
          if ("layout/layout_create_playlist_0".equals(tag)) {
            return new LayoutCreatePlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_create_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDELETEPLAYLIST: {
          if ("layout/layout_delete_playlist_0".equals(tag)) {
            return new LayoutDeletePlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_delete_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPLAYLISTOPTION: {
          if ("layout/layout_playlist_option_0".equals(tag)) {
            return new LayoutPlaylistOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_playlist_option is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSETTINGMENU: {
          if ("layout/layout_setting_menu_0".equals(tag)) {
            return new LayoutSettingMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_setting_menu is invalid. Received: " + tag);
        }
        // Last case, local number 40. The switch has no default, so a local number without a case
        // would fall out of the switch and reach the null return below.
        case  LAYOUT_LAYOUTTRACKOPTIONS: {
          if ("layout/layout_track_options_0".equals(tag)) {
            return new LayoutTrackOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_track_options is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup missed, because every case either returns or throws. Null tells
    // the caller that this mapper has no binding for layoutId.
    return null;
  }

  /**
   * Overload for a layout whose content is given as several root views. It shares the same lookup
   * and the same null-tag rule as the single-view version. However, it has no switch, so every
   * path either throws or returns null, even for the forty known layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking for a null or empty array before indexing guards the views[0] access below. In that
    // case it returns null without looking at layoutId.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; any other elements of the array are never inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view method, a known layout with an untagged first view throws a
        // RuntimeException rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for unknown layouts and for known layouts whose first view carries a tag.
    return null;
  }

  /**
   * Reverse of getDataBinder: it turns a tag string such as "layout/fragment_search_0" back into
   * R.layout.fragment_search. Zero is the "not found" answer, both for a null tag and for any
   * string that is not one of the forty keys.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns early on a null tag, so null is never used as a map key below. Reading
    // InnerLayoutIdLookup also triggers its class initialization, which builds the map on the
    // first call.
    if (tag == null) {
      return 0;
    }
    // Kept as a boxed Integer so that a miss can be seen as null. Unboxing a missing value
    // directly would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Example: "layout/fragment_home_1" is not a key, so get returns null and the method returns
    // 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name. Only id 0 is known, which maps to "_all".
   * SparseArray.get returns null for any other id, and that null is passed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one relies on. Each call builds a new list holding a new androidx
   * base adapters mapper instance, so callers do not share the returned objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table for binding variable ids. It is a nested class with a static field, so the
   * table is created only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 fits the single entry put in the initializer.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only binding variable registered here.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-layout map used only by getLayoutId. Java initializes a nested class on the
   * first read of its static field, so this map is built on the first getLayoutId call with a
   * non-null tag, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, a requested capacity of 40 rounds up to a table
     * of 64 slots. The resize threshold is then 48, so the 40 entries below are inserted without
     * any rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // Each key is the exact literal that getDataBinder compares against the view tag, and each
      // value is the same R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP. That lets a tag
      // go to a layout id here and from there to a local number.
      sKeys.put("layout/activity_home_0", com.privotia.R.layout.activity_home);
      sKeys.put("layout/activity_notifications_0", com.privotia.R.layout.activity_notifications);
      sKeys.put("layout/activity_user_auth_0", com.privotia.R.layout.activity_user_auth);
      sKeys.put("layout/activity_video_play_0", com.privotia.R.layout.activity_video_play);
      sKeys.put("layout/activity_walk_through_0", com.privotia.R.layout.activity_walk_through);
      sKeys.put("layout/fragment_about_0", com.privotia.R.layout.fragment_about);
      sKeys.put("layout/fragment_account_0", com.privotia.R.layout.fragment_account);
      sKeys.put("layout/fragment_account_settings_0", com.privotia.R.layout.fragment_account_settings);
      sKeys.put("layout/fragment_album_detail_0", com.privotia.R.layout.fragment_album_detail);
      sKeys.put("layout/fragment_albums_0", com.privotia.R.layout.fragment_albums);
      sKeys.put("layout/fragment_artist_details_0", com.privotia.R.layout.fragment_artist_details);
      sKeys.put("layout/fragment_artist_radio_0", com.privotia.R.layout.fragment_artist_radio);
      sKeys.put("layout/fragment_artist_tracks_albums_0", com.privotia.R.layout.fragment_artist_tracks_albums);
      sKeys.put("layout/fragment_artists_0", com.privotia.R.layout.fragment_artists);
      sKeys.put("layout/fragment_cached_videos_0", com.privotia.R.layout.fragment_cached_videos);
      sKeys.put("layout/fragment_followers_following_0", com.privotia.R.layout.fragment_followers_following);
      sKeys.put("layout/fragment_genres_0", com.privotia.R.layout.fragment_genres);
      sKeys.put("layout/fragment_home_0", com.privotia.R.layout.fragment_home);
      sKeys.put("layout/fragment_my_albums_0", com.privotia.R.layout.fragment_my_albums);
      sKeys.put("layout/fragment_my_artists_0", com.privotia.R.layout.fragment_my_artists);
      sKeys.put("layout/fragment_my_music_0", com.privotia.R.layout.fragment_my_music);
      // The key keeps the resource's own spelling. A lookup with any other spelling of this tag
      // misses and gets 0.
      sKeys.put("layout/fragment_my_playlit_0", com.privotia.R.layout.fragment_my_playlit);
      sKeys.put("layout/fragment_my_tracks_0", com.privotia.R.layout.fragment_my_tracks);
      sKeys.put("layout/fragment_playlist_details_0", com.privotia.R.layout.fragment_playlist_details);
      sKeys.put("layout/fragment_search_0", com.privotia.R.layout.fragment_search);
      sKeys.put("layout/fragment_search_details_0", com.privotia.R.layout.fragment_search_details);
      sKeys.put("layout/fragment_single_album_0", com.privotia.R.layout.fragment_single_album);
      sKeys.put("layout/fragment_track_details_0", com.privotia.R.layout.fragment_track_details);
      sKeys.put("layout/fragment_tracks_0", com.privotia.R.layout.fragment_tracks);
      sKeys.put("layout/fragment_tracks_radio_0", com.privotia.R.layout.fragment_tracks_radio);
      sKeys.put("layout/fragment_user_profile_0", com.privotia.R.layout.fragment_user_profile);
      sKeys.put("layout/fragment_walk_through_0", com.privotia.R.layout.fragment_walk_through);
      sKeys.put("layout/layout_add_to_playlist_0", com.privotia.R.layout.layout_add_to_playlist);
      sKeys.put("layout/layout_album_options_0", com.privotia.R.layout.layout_album_options);
      sKeys.put("layout/layout_artist_options_0", com.privotia.R.layout.layout_artist_options);
      sKeys.put("layout/layout_create_playlist_0", com.privotia.R.layout.layout_create_playlist);
      sKeys.put("layout/layout_delete_playlist_0", com.privotia.R.layout.layout_delete_playlist);
      sKeys.put("layout/layout_playlist_option_0", com.privotia.R.layout.layout_playlist_option);
      sKeys.put("layout/layout_setting_menu_0", com.privotia.R.layout.layout_setting_menu);
      // Last of the forty keys, one for each entry in INTERNAL_LAYOUT_ID_LOOKUP. A layout added to
      // only one of these tables resolves in one direction but not the other.
      sKeys.put("layout/layout_track_options_0", com.privotia.R.layout.layout_track_options);
    }
  }
}
