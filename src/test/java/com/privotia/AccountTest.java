/*
 * Robolectric tests drive the account flows end to end against the stub server at the host given
 * by the privotia.host property. Each test opens Home, taps rows of the account sheet or the
 * settings screen, types into forms and then waits for the app's asynchronous results to appear as
 * snackbars, started activities or stored preferences. Helpers such as signUp, logIn, home, next,
 * click, waitUntil, snacks, text and idle are inherited. The private helpers at the end find the
 * sheet, the settings fragment and list dialogs, and assert field errors and visibility. Stored
 * state is checked directly through PreferenceUtil.
 */
package com.privotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.privotia.activities.HomeActivity;
import com.privotia.activities.MainActivity;
import com.privotia.activities.NotificationsActivity;
import com.privotia.activities.UserAuthActivity;
import com.privotia.fragment.AccountSettingsFragment;
import com.privotia.model.UserModel;
import com.privotia.prefrences.PreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileInputStream;
import java.io.IOException;

import stubserver.StubServer;

/** Jobs 4-14: register, log in, forgot password, log out, account sheet, settings, password, avatar, theme, notifications, rate. */
public class AccountTest extends AppTestBase {
    /**
     * Login and password-change steps type this value, so it has to match the password the account
     * was created with.
     */
    private static final String PASSWORD = "secret1";

    @Test
    public void registerFromTheSheetStoresTheUserAndOpensHome() {
        UserAuthActivity auth = open(home(), R.id.llRegister);
        type(form(auth), R.id.edEmail, "register@mail.example");
        type(form(auth), R.id.edPassword, PASSWORD);
        type(form(auth), R.id.edConfirmPassword, PASSWORD);
        click(auth.findViewById(R.id.btnSubmit));
        // Registration answers asynchronously, so the test polls until the user model has been
        // written to preferences.
        waitUntil(() -> PreferenceUtil.user().get() != null);
        assertEquals("register", PreferenceUtil.user().get().getUser().getDisplay_name());
        // The user_id int preference must equal the id inside the cached user model; both are
        // written on registration.
        assertEquals(PreferenceUtil.user().get().getUser().getId(), PreferenceUtil.intPreference("user_id").get());
        // next is applied twice because the flow passes through MainActivity before it reaches
        // Home.
        next(next(auth, MainActivity.class), HomeActivity.class);
    }

    @Test
    public void logInShowsTheErrorForWrongCredentialsThenStoresTheUser() {
        // Registers first, then logs out, so the account exists on the server but no user is
        // cached locally.
        String email = signUp();
        UserAuthActivity auth = logOutFromTheSheet();
        type(form(auth), R.id.edEmail, email);
        type(form(auth), R.id.edPassword, "wrong1");
        click(auth.findViewById(R.id.btnSubmit));
        // A wrong password has to show the login_error snackbar and must leave no user stored.
        waitUntil(() -> snacks(auth).contains(auth.getString(R.string.login_error)));
        assertNull(PreferenceUtil.user().get());

        type(form(auth), R.id.edPassword, PASSWORD);
        click(auth.findViewById(R.id.btnSubmit));
        waitUntil(() -> PreferenceUtil.user().get() != null);
        UserModel user = PreferenceUtil.user().get();
        // A successful login also stores a non-empty XSRF-TOKEN string preference.
        assertFalse(PreferenceUtil.stringPreference("XSRF-TOKEN").get().isEmpty());
        // The check expects the display name to be the local part of the email, so adding the
        // domain back gives the address signUp used.
        assertEquals(email, user.getUser().getDisplay_name() + "@mail.example");
        // A fresh account has no liked ids and no playlists, and these lists must come back empty
        // rather than null, or isEmpty() would throw.
        assertTrue(user.getAppTracks().isEmpty() && user.getAppAlbums().isEmpty() && user.getAppArtists().isEmpty());
        assertTrue(user.getPlaylists().isEmpty());
        next(next(auth, MainActivity.class), HomeActivity.class);
    }

    @Test
    public void forgotPasswordShowsTheServersMessage() {
        String email = signUp();
        UserAuthActivity auth = logOutFromTheSheet();
        click(auth.findViewById(R.id.tvForgotPassword));
        // Forgot-password mode hides the password row, so only the email is submitted.
        assertEquals(View.GONE, auth.findViewById(R.id.llPassword).getVisibility());
        type(form(auth), R.id.edEmail, email);
        click(auth.findViewById(R.id.btnSubmit));
        // The snackbar text has to match the server's message exactly, including the email and the
        // final period.
        waitUntil(() -> snacks(auth).contains("We have emailed your password reset link to " + email + "."));
        // The email field is cleared after a successful request.
        assertEquals("", text(form(auth), R.id.edEmail));
    }

    @Test
    public void logOutFromTheSheetTheSettingsScreenAndItsMenuEndsTheSession() {
        String email = signUp();
        // Pass 0 logs out from the account sheet, pass 1 from the settings screen's button and
        // pass 2 from the settings popup menu; each pass logs back in so the next one starts
        // logged in.
        for (int way = 0; way < 3; way++) {
            HomeActivity home = home();
            if (way == 0) {
                click(sheet(home).findViewById(R.id.llLogout));
            } else if (way == 1) {
                click(settings(home).findViewById(R.id.llLogout));
            } else {
                click(settings(home).findViewById(R.id.ivSettings));
                // The menu is the application's latest PopupWindow, opened by the settings icon.
                click(shadowOf(home.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.llLogout));
            }
            // Log-out finishes only after the server answers, so the test waits until the auth
            // screen has been started.
            waitUntil(() -> started(UserAuthActivity.class));
            assertNull(PreferenceUtil.user().get());
            // user_id must read 0, the default for a missing int key.
            assertEquals(0, PreferenceUtil.intPreference("user_id").get());
            UserAuthActivity auth = next(home, UserAuthActivity.class);
            // The server ended the session: logging in again is not refused as "already logged in"
            type(form(auth), R.id.edEmail, email);
            type(form(auth), R.id.edPassword, PASSWORD);
            click(auth.findViewById(R.id.btnSubmit));
            waitUntil(() -> PreferenceUtil.user().get() != null);
            // Only MainActivity is taken here; the next pass opens Home again through home().
            next(auth, MainActivity.class);
        }
    }

    @Test
    public void accountSheetShowsRowsForLoggedOutAndLoggedIn() {
        View sheet = sheet(home());
        // When logged out, the sheet offers login and register, while settings, theme and logout
        // stay hidden.
        assertVisible(sheet, true, R.id.llLogin, R.id.llRegister, R.id.llNotification, R.id.llRateUs);
        assertVisible(sheet, false, R.id.llSettings, R.id.llThemeMode, R.id.llLogout);

        // signUp stores a user, so reopening the sheet must swap the two sets of rows.
        signUp();
        sheet = sheet(home());
        assertVisible(sheet, false, R.id.llLogin, R.id.llRegister);
        assertVisible(sheet, true, R.id.llSettings, R.id.llThemeMode, R.id.llNotification, R.id.llRateUs, R.id.llLogout);
    }

    @Test
    public void accountSettingsLoadsEditsAndSaves() {
        signUp();
        HomeActivity home = home();
        View settings = settings(home);
        // A new account starts with English as its language and no first name.
        assertEquals("English", text(settings, R.id.tvLanguage));
        assertEquals("", text(settings, R.id.edFirstName));
        type(settings, R.id.edFirstName, "Ada");
        type(settings, R.id.edLastName, "Lovelace");
        // Picks the first country and the second language from their list dialogs; choose returns
        // the labels, so the checks do not depend on what the lists contain.
        String country = choose(settings, R.id.tvCountry, 0);
        String language = choose(settings, R.id.tvLanguage, 1);
        assertEquals(country, text(settings, R.id.tvCountry));
        assertEquals(language, text(settings, R.id.tvLanguage));
        click(settings.findViewById(R.id.btnSaveChanges));
        waitUntil(() -> snacks(home).contains(home.getString(R.string.account_setting_updated)));

        // Back closes the settings screen; opening it again must show the saved values.
        home.onBackPressed();
        View again = settings(home);
        assertEquals("Ada", text(again, R.id.edFirstName));
        assertEquals("Lovelace", text(again, R.id.edLastName));
        assertEquals(country, text(again, R.id.tvCountry));
        assertEquals(language, text(again, R.id.tvLanguage));
    }

    @Test
    public void accountSettingsListEachChoiceOnceAndLoadWithoutTheProfile() throws IOException {
        signUp();
        HomeActivity home = home();
        // Counts the country entries on the first screen so later screens can be compared with it.
        int countries = entries(settings(home), R.id.tvCountry);
        // Opening settings twice stacks a second screen; going back to the first must not leave
        // its choices listed twice.
        settings(home); // a second settings screen over the first, then back to the first
        home.onBackPressed();
        idle();
        View back = open(home, AccountSettingsFragment.class).requireView();
        // The first screen, back on top, must finish loading (timezone Utc) and show the same
        // number of countries.
        waitUntil(() -> text(back, R.id.tvTimezone).equals("Utc"));
        assertEquals(countries, entries(back, R.id.tvCountry));

        // The server no longer knows the user (it starts again without them): the choices still load
        StubServer.stop();
        // Restarts the stub on the port taken from the privotia.host URL, so the app still reaches
        // it, but the account is gone.
        StubServer.start(Uri.parse(System.getProperty("privotia.host")).getPort());
        click(sheet(home).findViewById(R.id.llSettings));
        View alone = open(home, AccountSettingsFragment.class).requireView();
        // Waits for the latest dialog, the loader, to close, since the profile fields stay empty
        // in this case.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", text(alone, R.id.edFirstName));
        // The country choices must still load, with the same count as before.
        assertEquals(countries, entries(alone, R.id.tvCountry));
    }

    @Test
    public void changePasswordSendsTheNewPassword() {
        signUp();
        HomeActivity home = home();
        View settings = settings(home);
        type(settings, R.id.edCurrentPassword, PASSWORD);
        type(settings, R.id.edNewPassword, "secret2");
        type(settings, R.id.edConfirmPassword, "secret2");
        click(settings.findViewById(R.id.btnUpdatePassword));
        waitUntil(() -> snacks(home).contains(home.getString(R.string.password_change_done)));
        // A successful change clears the new-password field.
        assertEquals("", text(settings, R.id.edNewPassword));
    }

    @Test
    public void avatarPickedFromTheGalleryIsUploadedThenRemoved() throws IOException {
        signUp();
        HomeActivity home = home();
        View settings = settings(home);
        // Upload first asks for a runtime permission. The test grants it and passes the result to
        // Home by hand, because Robolectric records permission requests without answering them.
        click(settings.findViewById(R.id.btnUploadImage));
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        shadowOf(home.getApplication()).grantPermissions(asked.requestedPermissions);
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Runs the work queued on the main thread by the grant handling, so that the picker has
        // been started before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picker.intent.getData());

        // Robolectric's content resolver serves the PNG from the stubs folder for this Uri, so the
        // app can read the picked image.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(home.getContentResolver()).registerInputStream(picked, new FileInputStream("stubs/data/images/teal.png"));
        // Delivers the gallery result with the Uri as its data, the way the picker returns a
        // choice.
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        waitUntil(() -> snacks(home).contains(home.getString(R.string.image_upload_done)));

        // Removing the avatar needs no picker; success shows avatar_remove_done.
        click(settings.findViewById(R.id.btnRemoveImage));
        waitUntil(() -> snacks(home).contains(home.getString(R.string.avatar_remove_done)));
    }

    @Test
    public void themeSwitchFromTheSheetAndTheSettingsMenuRecreatesHome() throws Exception {
        signUp();
        // On a device AppCompat's relaunch and the app's own recreate() fold into one; Robolectric would run
        // both, so Home answers the night-mode change itself here and only the app's recreate() remains.
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo info = pm.getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), HomeActivity.class), 0);
        // Adding uiMode to configChanges makes Robolectric deliver the night-mode change to the
        // running Home instead of relaunching it.
        info.configChanges |= ActivityInfo.CONFIG_UI_MODE;
        shadowOf(pm).addOrUpdateActivity(info);
        ActivityController<HomeActivity> controller = homeController();
        HomeActivity home = controller.get();
        // theme_mode starts at 1 and the sheet offers light mode; after the switch the value is 2
        // and night mode is off.
        assertEquals(1, PreferenceUtil.intPreference("theme_mode").get());
        View sheet = sheet(home);
        assertEquals(home.getString(R.string.light_mode), text(sheet, R.id.tvTheme));
        click(sheet.findViewById(R.id.llThemeMode));
        // recreate() gives the controller a new activity, so a different instance shows that Home
        // was rebuilt.
        assertNotSame(home, controller.get());
        assertEquals(2, PreferenceUtil.intPreference("theme_mode").get());
        assertEquals(Configuration.UI_MODE_NIGHT_NO, nightMode(controller.get()));

        home = controller.get();
        click(settings(home).findViewById(R.id.ivSettings));
        View menu = shadowOf(home.getApplication()).getLatestPopupWindow().getContentView();
        // In light mode the settings menu offers dark mode, and choosing it sets theme_mode back
        // to 1 with night mode on.
        assertEquals(home.getString(R.string.dark_mode), text(menu, R.id.tvTheme));
        click(menu.findViewById(R.id.llThemeMode));
        assertNotSame(home, controller.get());
        assertEquals(1, PreferenceUtil.intPreference("theme_mode").get());
        assertEquals(Configuration.UI_MODE_NIGHT_YES, nightMode(controller.get()));
    }

    @Test
    public void notificationsShowTheEmptyStateUntilThereAreSome() {
        signUp();
        HomeActivity home = home();
        click(sheet(home).findViewById(R.id.llNotification));
        NotificationsActivity empty = next(home, NotificationsActivity.class);
        // A new account has no notifications, so the empty-state block must become visible.
        waitUntil(() -> empty.findViewById(R.id.llEmpty).getVisibility() == View.VISIBLE);

        logOutFromTheSheet();
        logIn("ana@mail.example"); // the server's user with notifications
        home = home();
        click(sheet(home).findViewById(R.id.llNotification));
        NotificationsActivity some = next(home, NotificationsActivity.class);
        // Waits for the loader to close; with notifications present, the empty state must stay
        // hidden.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, some.findViewById(R.id.llEmpty).getVisibility());
    }

    @Test
    public void rateTheAppOpensTheStore() {
        ActivityController<HomeActivity> controller = homeController();
        HomeActivity home = controller.get();
        click(sheet(home).findViewById(R.id.llRateUs));
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link must carry the app's package id.
        assertEquals("market://details?id=com.privotia", store.getDataString());

        sheet(home);
        controller.recreate(); // turned with the sheet open: the system shows the sheet again
        idle();
        HomeActivity turned = controller.get();
        // The sheet is looked up by its tag on the rebuilt activity rather than opened again, so
        // the check runs against the sheet the system restored.
        click(((DialogFragment) turned.getSupportFragmentManager().findFragmentByTag("tag_account")).requireView().findViewById(R.id.llRateUs));
        assertEquals("market://details?id=com.privotia", shadowOf(turned).getNextStartedActivity().getDataString());
    }

    @Test
    public void formsShowTheirMessagesForMistakes() {
        UserAuthActivity auth = open(home(), R.id.llRegister);
        type(form(auth), R.id.edEmail, "mistake@mail.example");
        type(form(auth), R.id.edPassword, PASSWORD);
        type(form(auth), R.id.edConfirmPassword, "secret2");
        click(auth.findViewById(R.id.btnSubmit));
        // Mismatched passwords are rejected with an error on the confirm field.
        assertError(form(auth), R.id.edConfirmPassword, R.string.confirm_password_no_match);

        // Switches the same screen to sign-in mode; a four-character password is rejected with the
        // length error.
        click(auth.findViewById(R.id.llSignIn));
        type(form(auth), R.id.edPassword, "abcd");
        click(auth.findViewById(R.id.btnSubmit));
        assertError(form(auth), R.id.edPassword, R.string.enter_password_length_error);

        // Forgot-password mode checks the email format. None of the three attempts may store a
        // user.
        click(auth.findViewById(R.id.tvForgotPassword));
        type(form(auth), R.id.edEmail, "mistake");
        click(auth.findViewById(R.id.btnSubmit));
        assertError(form(auth), R.id.edEmail, R.string.enter_valid_email);
        assertNull(PreferenceUtil.user().get());

        signUp();
        View settings = settings(home());
        // Saving with an empty first name is refused with the first-name error.
        click(settings.findViewById(R.id.btnSaveChanges));
        assertError(settings, R.id.edFirstName, R.string.enter_first_name);
        type(settings, R.id.edCurrentPassword, PASSWORD);
        type(settings, R.id.edNewPassword, PASSWORD);
        // A new password that equals the current one is rejected with current_ew_mismatch.
        click(settings.findViewById(R.id.btnUpdatePassword));
        assertError(settings, R.id.edNewPassword, R.string.current_ew_mismatch);
    }

    // ---- helpers ----

    /** home() with its controller, to reach Home again once it is recreated. */
    private static ActivityController<HomeActivity> homeController() {
        // Sets app_version and walk_through_done first, so the launch hands straight on to Home;
        // start() then runs the activity the launch started.
        PreferenceUtil.intPreference("app_version").set(1);
        PreferenceUtil.booleanPreference("walk_through_done").set(true);
        return start(HomeActivity.class, shadowOf(launch()).getNextStartedActivity());
    }

    /** Taps the account item of the bottom navigation and returns the sheet's view. */
    private static View sheet(HomeActivity home) {
        click(home.findViewById(R.id.navigation_account));
        // The sheet is a DialogFragment added under tag_account; requireView throws if its view
        // has not been created yet.
        return ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("tag_account")).requireView();
    }

    /** Opens account settings from the sheet and waits for the profile and value lists. */
    private static View settings(HomeActivity home) {
        click(sheet(home).findViewById(R.id.llSettings));
        Fragment settings = home.getSupportFragmentManager().findFragmentByTag("tag_account_setting");
        // The timezone showing Utc is taken as the sign that the profile and the value lists have
        // arrived.
        waitUntil(() -> text(settings.requireView(), R.id.tvTimezone).equals("Utc"));
        return settings.requireView();
    }

    /** Logs out through the sheet and returns the login screen it opens. */
    private static UserAuthActivity logOutFromTheSheet() {
        HomeActivity home = home();
        click(sheet(home).findViewById(R.id.llLogout));
        waitUntil(() -> started(UserAuthActivity.class));
        return next(home, UserAuthActivity.class);
    }

    private static UserAuthActivity open(HomeActivity home, int row) {
        click(sheet(home).findViewById(row));
        return next(home, UserAuthActivity.class);
    }

    /** Picks an entry of the list dialog the view opens; returns its label. */
    private static String choose(View screen, int id, int position) {
        click(screen.findViewById(id));
        // The list dialog is the latest dialog Robolectric recorded.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        String label = String.valueOf(list.getAdapter().getItem(position));
        // performItemClick with the row's view runs the dialog's item listener the same way a tap
        // would.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return label;
    }

    /** Opens the list dialog of the view and closes it; returns its number of entries. */
    private static int entries(View screen, int id) {
        click(screen.findViewById(id));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        int count = dialog.getListView().getAdapter().getCount();
        // Closed without choosing anything, so the field keeps its value.
        dialog.dismiss();
        return count;
    }

    /** Whether the activity started last is of the given class (the app starts it once the server answers). */
    private static boolean started(Class<? extends Activity> type) {
        // peek leaves the intent queued, so a later next() can still take it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return intent != null && type.getName().equals(intent.getComponent().getClassName());
    }

    private static int nightMode(Activity activity) {
        // Masks the night bits out of uiMode, giving a value such as UI_MODE_NIGHT_YES or
        // UI_MODE_NIGHT_NO.
        return activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }
    private static View form(Activity activity) {
        // The decor view spans the whole window, so any id in the auth form can be found from it.
        return activity.getWindow().getDecorView();
    }

    private static void type(View screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    private static void assertError(View screen, int id, int message) {
        // String.valueOf turns a missing error into the text null, so the check fails with a
        // readable message.
        assertEquals(screen.getContext().getString(message), String.valueOf(((EditText) screen.findViewById(id)).getError()));
    }

    private static void assertVisible(View screen, boolean visible, int... ids) {
        // Visible means exactly VISIBLE, so INVISIBLE and GONE both count as hidden.
        for (int id : ids) assertEquals(visible, screen.findViewById(id).getVisibility() == View.VISIBLE);
    }
}
