/*
 * Checks how the app starts, using Robolectric. A launch goes either to the walkthrough or to
 * Home, depending on the stored walkthrough flag and whether this is the first run. The
 * walkthrough's pages, dots, policy links and enter button are tested, and a view link is followed
 * until it opens its album inside Home, including when the link arrives before the walkthrough.
 * Launching, waiting and the home(path) helper come from AppTestBase.
 */
package com.privotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.privotia.activities.HomeActivity;
import com.privotia.activities.MainActivity;
import com.privotia.activities.WalkThroughActivity;
import com.privotia.fragment.AlbumDetailFragment;
import com.privotia.prefrences.PreferenceUtil;
import com.privotia.utils.AppConstants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs 1 to 3: start and route, the walkthrough, and links that open an item inside Home. */
public class StartTest extends AppTestBase {
    @Test
    public void firstRunOpensWalkThroughThenHome() {
        PreferenceUtil.booleanPreference("walk_through_done").set(true);
        // Setting the flag beforehand does not keep the first launch out of the walkthrough:
        // MainActivity stores app version 1, finishes, and starts WalkThroughActivity.
        MainActivity main = launch();
        assertEquals(1, PreferenceUtil.intPreference("app_version").get());
        assertTrue(main.isFinishing());
        next(main, WalkThroughActivity.class);

        // The flag is set again before the second launch, which then routes to Home instead of the
        // walkthrough.
        PreferenceUtil.booleanPreference("walk_through_done").set(true);
        next(launch(), HomeActivity.class);
    }

    @Test
    public void walkThroughShowsFiveSlidesAndEntersHome() {
        // A link opened on the first run reaches Home after the walkthrough.
        Uri link = Uri.parse("https://" + AppConstants.DOMAIN + "/album/201/night-drive");
        // The link arrives as the launch intent, so the walkthrough has to pass it on until Home
        // opens at the end.
        WalkThroughActivity walk = next(launch(new Intent(Intent.ACTION_VIEW, link)), WalkThroughActivity.class);
        ViewPager2 pager = walk.findViewById(R.id.viewPager);
        assertEquals(5, pager.getAdapter().getItemCount());
        // Page index 2 is the third slide, so the third dot shows selected and the fourth stays
        // default.
        pager.setCurrentItem(2, false);
        idle();
        assertEquals(R.drawable.selected_dot, shadowOf(((ImageView) walk.findViewById(R.id.ivDot3)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.default_dot, shadowOf(((ImageView) walk.findViewById(R.id.ivDot4)).getDrawable()).getCreatedFromResId());

        String terms = AppConstants.IMAGE_URL + "pages/2/terms-of-service";
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(terms));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "browser";
        info.activityInfo.name = "Browser";
        // Registers an activity for the terms URL, so the intent the span sends has a handler to
        // resolve to.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(browser, info);
        TextView policy = walk.findViewById(R.id.txtPolicy);
        ClickableSpan[] links = ((Spanned) policy.getText()).getSpans(0, policy.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // The first of the two spans opens the terms page.
        links[0].onClick(policy);
        assertEquals(terms, shadowOf(walk).getNextStartedActivity().getDataString());

        // Entering Home records the walkthrough as done, and Home then opens the album from the
        // launch link.
        click(walk.findViewById(R.id.enterHome));
        assertTrue(PreferenceUtil.booleanPreference("walk_through_done").get());
        HomeActivity home = next(walk, HomeActivity.class);
        waitUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof AlbumDetailFragment);
    }

    @Test
    public void linkOpensItsItemInsideHome() {
        for (String path : new String[]{"album/201/night-drive", "album/201"}) { // with and without the name
            HomeActivity home = home(path);
            // Also waits for the album's name from the loaded data, which shows that the id alone
            // is enough to fetch it.
            waitUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof AlbumDetailFragment
                    && "Night Drive".contentEquals(((TextView) home.findViewById(R.id.tvAlbumName)).getText()));
        }
    }
}
