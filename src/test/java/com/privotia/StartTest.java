package com.privotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.privotia.activities.HomeActivity;
import com.privotia.activities.MainActivity;
import com.privotia.activities.WalkThroughActivity;
import com.privotia.prefrences.PreferenceUtil;

import org.junit.Test;

/** Job 1: the first run clears preferences, stores the version code and opens the walkthrough; later runs open Home. */
public class StartTest extends AppTestBase {
    @Test
    public void firstRunOpensWalkThroughThenHome() {
        PreferenceUtil.booleanPreference("walk_through_done").set(true);
        MainActivity main = launch();
        assertEquals(1, PreferenceUtil.intPreference("app_version").get());
        assertTrue(main.isFinishing());
        next(main, WalkThroughActivity.class);

        PreferenceUtil.booleanPreference("walk_through_done").set(true);
        next(launch(), HomeActivity.class);
    }
}
