/*
 * An onboarding pager that shows WalkThrougPagerAdapter pages in a ViewPager2 and fills progress
 * dots as each page is selected. Its enter button marks the walkthrough as done and opens
 * HomeActivity, passing along the extras from the launching intent. Every onCreate also sets the
 * "user_coins" preference to 5 and stores the activity in AppConstants.activity.
 */
package com.privotia.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.privotia.R;
import com.privotia.adapter.WalkThrougPagerAdapter;
import com.privotia.databinding.ActivityWalkThroughBinding;
import com.privotia.prefrences.PreferenceUtil;
import com.privotia.utils.AppConstants;
import com.privotia.utils.CommonUtils;

public class WalkThroughActivity extends AppCompatActivity {
    ActivityWalkThroughBinding walkThroughBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        walkThroughBinding = DataBindingUtil.setContentView(this, R.layout.activity_walk_through);
        CommonUtils.recordScreen(this, getClass().getSimpleName());
        AppConstants.activity = this;

        // This runs on every creation and overwrites whatever value was stored before.
        PreferenceUtil.intPreference("user_coins").set(5);

        walkThroughBinding.viewPager.setAdapter(new WalkThrougPagerAdapter(this));
        // Only onPageSelected does any work. The other two overrides just call super.
        walkThroughBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                manageDots(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * The dots fill up to and including the current page, so position 2 fills dots 1 to 3 and
     * leaves 4 and 5 empty. Positions outside 0 to 4 leave every dot empty.
     */
    private void manageDots(int position) {
        defaultDot();
        if (position == 0) {
            fillDot(walkThroughBinding.ivDot1);
        } else if (position == 1) {
            fillDot(walkThroughBinding.ivDot1, walkThroughBinding.ivDot2);
        } else if (position == 2) {
            fillDot(walkThroughBinding.ivDot1, walkThroughBinding.ivDot2, walkThroughBinding.ivDot3);
        } else if (position == 3) {
            fillDot(walkThroughBinding.ivDot1, walkThroughBinding.ivDot2, walkThroughBinding.ivDot3, walkThroughBinding.ivDot4);
        } else if (position == 4) {
            fillDot(walkThroughBinding.ivDot1, walkThroughBinding.ivDot2, walkThroughBinding.ivDot3, walkThroughBinding.ivDot4, walkThroughBinding.ivDot5);
        }
        // The button listener is set only here, so enterHome responds only after a page selection
        // has been reported. Each later selection replaces it with an identical listener.
        walkThroughBinding.enterHome.setOnClickListener(v -> {
            PreferenceUtil.booleanPreference("walk_through_done").set(true);
            // putExtras(getIntent()) copies every extra from the intent that started this activity
            // into the HomeActivity intent.
            startActivity(new Intent(this, HomeActivity.class).putExtras(getIntent()));
            finish();
        });
    }

    private void fillDot(AppCompatImageView... dots) {
        for (AppCompatImageView dot : dots) {
            dot.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.selected_dot));
        }
    }

    /**
     * Every dot is reset before filling, so moving back a page empties the dots past the new
     * position.
     */
    private void defaultDot() {
        walkThroughBinding.ivDot1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.default_dot));
        walkThroughBinding.ivDot2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.default_dot));
        walkThroughBinding.ivDot3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.default_dot));
        walkThroughBinding.ivDot4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.default_dot));
        walkThroughBinding.ivDot5.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.default_dot));
    }
}
