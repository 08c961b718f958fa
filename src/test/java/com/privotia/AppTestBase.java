package com.privotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.privotia.activities.HomeActivity;
import com.privotia.activities.MainActivity;
import com.privotia.activities.UserAuthActivity;
import com.privotia.fragment.MyMusicFragment;
import com.privotia.prefrences.PreferenceUtil;
import com.privotia.retrofit.PrivoTiaService;
import com.privotia.utils.AppConstants;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import stubserver.StubServer;

/** Runs the app from its launcher under Robolectric, against the stub server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static {
        try {
            String host = "http://127.0.0.1:" + StubServer.start(0);
            System.setProperty("privotia.host", host);
            System.setProperty("privotia.videohost", host);
            // Retrofit answers on the main thread only where it sees Android's VM, as on a device.
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            Class.forName("retrofit2.Platform");
            System.setProperty("java.vm.name", vm);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds: the server answers on OkHttp's threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** Creates and resumes an activity as the system would, and remembers it for the end of the test. */
    protected static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller;
    }

    /** The test ends once the server has answered the app's calls and the answers have reached their screens. */
    @After
    public void endTest() throws ReflectiveOperationException {
        Object service = Proxy.getInvocationHandler(api());
        Field retrofit = service.getClass().getDeclaredField("this$0");
        retrofit.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) ((Retrofit) retrofit.get(service)).callFactory()).dispatcher();
        waitUntil(() -> calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
        endScreens();
    }

    /** The app's screens end, as when the user leaves it: none of them outlives the test. */
    protected static void endScreens() {
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = started.get(i);
            Lifecycle.State state = ((LifecycleOwner) controller.get()).getLifecycle().getCurrentState();
            if (state.isAtLeast(Lifecycle.State.RESUMED)) controller.pause();
            if (state.isAtLeast(Lifecycle.State.STARTED)) controller.stop();
            if (state.isAtLeast(Lifecycle.State.CREATED)) controller.destroy();
        }
        started.clear();
    }

    /** Starts MainActivity with the intent as the launcher or a link would. */
    protected static MainActivity launch(Intent intent) {
        return start(MainActivity.class, intent).get();
    }

    protected static MainActivity launch() {
        return launch(new Intent(Intent.ACTION_MAIN));
    }

    /** Creates the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return start(expected, intent).get();
    }

    private static final AtomicInteger users = new AtomicInteger();

    /** Starts the app past the first run and the walkthrough, and returns Home. */
    protected static HomeActivity home() {
        return home(new Intent(Intent.ACTION_MAIN));
    }

    /** Opens a link of the site, such as "album/201/night-drive", past the first run. */
    protected static HomeActivity home(String path) {
        return home(new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + AppConstants.DOMAIN + "/" + path)));
    }

    private static HomeActivity home(Intent intent) {
        PreferenceUtil.intPreference("app_version").set(1);
        PreferenceUtil.booleanPreference("walk_through_done").set(true);
        return next(launch(intent), HomeActivity.class);
    }

    /** Registers a new user through the register form; the app stores the user and restarts. Returns the email. */
    protected static String signUp() {
        String email = "user" + users.incrementAndGet() + "@mail.example";
        submit(email, false);
        return email;
    }

    /** Logs in through the login form as one of the server's users (stubs/data/catalog.json). */
    protected static void logIn(String email) {
        submit(email, true);
    }

    private static void submit(String email, boolean login) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserAuthActivity.class)
                .putExtra("is_login", login);
        UserAuthActivity auth = start(UserAuthActivity.class, intent).get();
        ((EditText) auth.findViewById(R.id.edEmail)).setText(email);
        ((EditText) auth.findViewById(R.id.edPassword)).setText("secret1");
        ((EditText) auth.findViewById(R.id.edConfirmPassword)).setText("secret1");
        int before = PreferenceUtil.intPreference("user_id").get();
        click(auth.findViewById(R.id.btnSubmit));
        waitUntil(() -> PreferenceUtil.intPreference("user_id").get() != before);
        shadowOf(auth).getNextStartedActivity(); // the app restarts from MainActivity; tests start it themselves
    }

    /** Likes the items with the app's service, through the server's add-to-library endpoint. */
    protected static void like(String type, int... ids) throws IOException {
        ArrayList<HashMap<String, Object>> likeables = new ArrayList<>();
        for (int id : ids) {
            HashMap<String, Object> likeable = new HashMap<>();
            likeable.put("likeable_id", id);
            likeable.put("likeable_type", type);
            likeables.add(likeable);
        }
        HashMap<String, Object> body = new HashMap<>();
        body.put("likeables", likeables);
        assertEquals(200, api().likables(xsrf(), body).execute().code());
    }

    protected static int createPlaylist(String name, boolean isPublic) throws IOException {
        HashMap<String, Object> body = new HashMap<>();
        body.put("name", name);
        body.put("public", isPublic);
        return api().createPlaylist(xsrf(), body).execute().body().getPlaylist().getId();
    }

    protected static void addTracks(int playlistId, Integer... ids) throws IOException {
        HashMap<String, Object> body = new HashMap<>();
        body.put("ids", new ArrayList<>(Arrays.asList(ids)));
        assertEquals(200, api().addSongsToPlaylist(xsrf(), String.valueOf(playlistId), body).execute().code());
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the first link in the text, as LinkMovementMethod does. */
    protected static void clickSpan(TextView view) {
        Spanned text = (Spanned) view.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(view);
        idle();
    }

    /** Scrolls the screen's NestedScrollView to its bottom, where the screen adds its loading row and asks for the next page. */
    protected static void scrollToBottom(Fragment screen) {
        NestedScrollView scroll = screen.requireView().findViewById(R.id.mNestedScrollView);
        idle();
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
    }

    /** The My music screen from the bottom bar, then one of its tabs; returns the tab's fragment. */
    protected static Fragment myMusicTab(HomeActivity home, int tab) {
        click(home.findViewById(R.id.navigation_music));
        MyMusicFragment music = open(home, MyMusicFragment.class);
        click(music.requireView().findViewById(tab));
        waitUntil(() -> {
            Fragment f = music.getChildFragmentManager().findFragmentById(R.id.frame_container);
            return f != null && f.getView() != null && !f.getClass().getSimpleName().startsWith("Cached");
        });
        return music.getChildFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** The screen that Home shows, once its view is made. */
    protected static <T extends Fragment> T open(HomeActivity home, Class<T> type) {
        waitUntil(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            return type.isInstance(f) && f.getView() != null;
        });
        return type.cast(home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment));
    }

    /** A tab's screen in a ViewPager2 of the host. */
    protected static Fragment page(Fragment host, int position) {
        return host.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    protected static RecyclerView list(Fragment fragment, int id) {
        return fragment.requireView().findViewById(id);
    }

    /** The rows of a list, or -1 while its loading row (view type 1 in every adapter) shows. */
    protected static int count(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        if (adapter == null) return 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == 1) return -1;
        }
        return adapter.getItemCount();
    }

    protected static View row(RecyclerView list, int position) {
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    protected static PrivoTiaService api() {
        return ((App) RuntimeEnvironment.getApplication()).getApiService();
    }

    protected static String xsrf() {
        return Uri.decode(PreferenceUtil.stringPreference("XSRF-TOKEN").get());
    }

    /** The texts of the snackbars that the activity shows. */
    protected static List<String> snacks(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getId() == R.id.snackbar_text) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
