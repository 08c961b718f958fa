/*
 * Shows a user's profile: name, follower and following counts, an avatar with a blurred backdrop,
 * and four tabs paged by a ViewPager. The "user_id" argument drives one API request in
 * getUserDetails. A successful response whose status is "success" is stored in userProfile, and
 * setData fills the header and builds the pager adapter from it. Without a user id nothing is
 * requested and the layout stays unfilled.
 */
package com.privotia.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.tabs.TabLayoutMediator;
import com.privotia.App;
import com.privotia.R;
import com.privotia.activities.HomeActivity;
import com.privotia.adapter.UserProfileAdapter;
import com.privotia.databinding.FragmentUserProfileBinding;
import com.privotia.model.UserProfile;
import com.privotia.retrofit.RetrofitCallHandler;
import com.privotia.utils.AppConstants;
import com.privotia.utils.CommonUtils;
import com.privotia.utils.GlideApp;

import retrofit2.Call;
import retrofit2.Response;

public class UserProfileFragment extends Fragment {

    FragmentUserProfileBinding userProfileBinding;
    HomeActivity homeActivity;
    String userId = "";
    UserProfile userProfile;
    /**
     * Tab labels indexed by pager position; filled in onViewCreated before the request starts, so
     * they exist when setData attaches the mediator.
     */
    private String[] titles;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        homeActivity = (HomeActivity) getActivity();
        return inflater.inflate(R.layout.fragment_user_profile, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userProfileBinding = FragmentUserProfileBinding.bind(view);
        CommonUtils.recordScreen(getActivity(), getClass().getSimpleName());

        if (getArguments() != null && getArguments().containsKey("user_id")) {
            userId = getArguments().getString("user_id");
        }

        // The mediator below reads titles[position], so this array holds four entries and its
        // order is the order of the tab labels.
        titles = new String[] {getString(R.string.likes), getString(R.string.playlists), getString(R.string.following),
                getString(R.string.followers)};

        if (!TextUtils.isEmpty(userId)) {
            getUserDetails();
        }
    }

    private void getUserDetails() {
        Call<UserProfile> call = ((App) getActivity().getApplication())
                .getApiService().getUserProfile(userId);

        new RetrofitCallHandler<>(getActivity()).makeCall(call, true, new RetrofitCallHandler.OnResponseHandler() {
            @Override
            public void onResponse(Object object) {
                try {
                    Response<UserProfile> response = (Response<UserProfile>) object;
                    if (response.isSuccessful() && response.body() != null) {
                        // Only a status equal to "success", ignoring case, stores the profile; any
                        // other status leaves the screen unfilled without a message.
                        if (response.body().getStatus().equalsIgnoreCase("success") &&
                                response.body().getStatus().equalsIgnoreCase("success")) {
                            userProfile = response.body();
                            setData();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                CommonUtils.showSnackBar(getActivity(), error);
            }
        });
    }

    private void setData() {
        if (userProfile == null) {
            return;
        }

        userProfileBinding.tvName.setText(CommonUtils.getValidString(userProfile.getUser().getDisplay_name()));
        userProfileBinding.tvFollowers
                .setText(CommonUtils.getValidString(userProfile.getUser().getFollowers_count()));
        userProfileBinding.tvFollowing
                .setText(CommonUtils.getValidString(userProfile.getUser().getFollowed_users_count()));

        // A null or empty avatar becomes "". Any value without an http or https scheme gets
        // IMAGE_URL prepended, so "a.jpg" becomes IMAGE_URL + "a.jpg" and an empty avatar becomes
        // IMAGE_URL alone.
        String imageUrl = !TextUtils.isEmpty(userProfile.getUser().getAvatar()) ? userProfile.getUser().getAvatar() : "";
        // Relative avatar paths are resolved against the site root
        if (!imageUrl.contains("https:") && !imageUrl.contains("http:")) {
            imageUrl = AppConstants.IMAGE_URL + imageUrl;
        }

        GlideApp.with(getActivity())
                .load(CommonUtils.getValidString(imageUrl))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                                boolean isFirstResource) {
                        // Returning false keeps Glide's default failure handling.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource,
                                                   boolean isFirstResource) {
                        try {
                            userProfileBinding.image.setImageDrawable(resource);
                            userProfileBinding.blurringView.setBlurredView(userProfileBinding.image);
                            userProfileBinding.blurringView.invalidate();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return false;
                    }
                })
                .into(userProfileBinding.ivArtist);

        // Pages are hosted by the child fragment manager under this fragment's lifecycle and
        // receive the whole profile.
        final UserProfileAdapter userProfileAdapter =
                new UserProfileAdapter(getChildFragmentManager(), this.getLifecycle(), userProfile);
        userProfileBinding.viewPager.setAdapter(userProfileAdapter);
        // A limit of four pages on each side of the current one keeps all four tabs alive once
        // created.
        userProfileBinding.viewPager.setOffscreenPageLimit(4);
        // attach links the tab strip to the pager, labelling each tab from titles by its position.
        new TabLayoutMediator(userProfileBinding.tabLayout, userProfileBinding.viewPager,
                (tab, position) -> tab.setText(titles[position])).attach();
    }
}
