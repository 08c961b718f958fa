/*
 * Account settings screen inside HomeActivity. It fills a form from two server calls, always in
 * this order: first the option catalogue (countries, languages, timezones), then the user's
 * profile, then setData joins the two. The user's picks are held as codes in reqCountry,
 * reqLanguage and reqTimezone. Dialogs map a tapped row back to its source entry by index, so the
 * display lists and source lists must stay in the same order. The same screen changes the
 * password, and picks, uploads and removes the avatar. The gallery result sets imageFile, which
 * uploadProfilePicture then sends.
 */
package com.privotia.activities;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.privotia.App;
import com.privotia.R;
import com.privotia.databinding.FragmentAccountSettingsBinding;
import com.privotia.model.SettingPreference;
import com.privotia.model.UserModel;
import com.privotia.model.UserProfile;
import com.privotia.prefrences.PreferenceUtil;
import com.privotia.retrofit.RetrofitCallHandler;
import com.privotia.utils.AppConstants;
import com.privotia.utils.CommonUtils;
import com.privotia.utils.GlideApp;
import com.privotia.utils.MyImageVideoPicker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class AccountSettingsFragment extends Fragment implements View.OnClickListener {
    /**
     * Bound in onViewCreated and read by every handler and network callback, so none of them may
     * run before the view exists.
     */
    FragmentAccountSettingsBinding accountSettingsBinding;
    /**
     * Option catalogue from the first call; it stays null unless that call answers with status
     * "success", in which case setData builds no lists and the choose dialogs show no rows.
     */
    SettingPreference settingPreference;
    /**
     * Profile from the second call; while null, setData leaves the name fields empty and the three
     * codes unset.
     */
    UserProfile userProfile;

    /**
     * All timezone entries from every region, flattened in the fixed order used by setData; index
     * i here matches index i in timezoneList, which the timezone dialog relies on.
     */
    ArrayList<SettingPreference.TimeZoneValue> timeZoneValueArrayList = new ArrayList<>();
    /**
     * Display names only, built in the same order as the catalogue's localizations so a dialog
     * index maps straight back to a catalogue entry.
     */
    ArrayList<String> languageList = new ArrayList<>();
    ArrayList<String> countryList = new ArrayList<>();
    ArrayList<String> timezoneList = new ArrayList<>();

    /**
     * Codes sent on save, not display names. setData seeds them from the profile and the choose
     * dialog replaces them; if any is empty, validateProfile stops before the request.
     */
    String reqLanguage, reqCountry, reqTimezone;
    HomeActivity homeActivity;
    /**
     * Set only after a gallery pick resolves to an existing file; uploadProfilePicture reads it
     * right after.
     */
    File imageFile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast means this fragment only works while hosted by HomeActivity; the popup menu
        // later calls back into that activity.
        homeActivity = (HomeActivity) getActivity();
        return inflater.inflate(R.layout.fragment_account_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accountSettingsBinding = FragmentAccountSettingsBinding.bind(view);
        accountSettingsBinding.btnUploadImage.setOnClickListener(this);
        accountSettingsBinding.btnRemoveImage.setOnClickListener(this);
        accountSettingsBinding.btnSaveChanges.setOnClickListener(this);
        accountSettingsBinding.btnUpdatePassword.setOnClickListener(this);
        accountSettingsBinding.tvCountry.setOnClickListener(this);
        accountSettingsBinding.tvLanguage.setOnClickListener(this);
        accountSettingsBinding.tvTimezone.setOnClickListener(this);
        accountSettingsBinding.btnUpdatePreference.setOnClickListener(this);
        accountSettingsBinding.ivSettings.setOnClickListener(this);
        accountSettingsBinding.llLogout.setOnClickListener(this);
        // Starts the load chain: getValueLists, then getUserProfile, then setData.
        getValueLists();
    }

    private void getValueLists() {
        // VALUE_PREFERENE selects which catalogue the server returns; the reply fills
        // settingPreference.
        Call<SettingPreference> req = ((App) getActivity().getApplication())
                .getApiService()
                .getPreferenceValues(AppConstants.VALUE_PREFERENE);
        new RetrofitCallHandler<>(getActivity()).makeCall(req, true, new RetrofitCallHandler.OnResponseHandler() {
            @Override
            public void onResponse(Object object) {
                try {
                    Response<SettingPreference> response = (Response<SettingPreference>) object;
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // Only a body whose status reads "success" in any letter case is kept;
                            // any other reply leaves settingPreference as it was.
                            if (response.body().getStatus().equalsIgnoreCase("success")) {
                                settingPreference = response.body();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after success, failure or a parse exception alike, so the profile is always
                // requested once this callback fires; onError below ends the chain, so then
                // nothing is filled.
                getUserProfile();
            }

            @Override
            public void onError(String message) {
                CommonUtils.showSnackBar(getActivity(), message);
            }
        });
    }

    private void getUserProfile() {
        Call<UserProfile> req = ((App) getActivity().getApplication())
                .getApiService()
                .getUserDetails(String.valueOf(PreferenceUtil.intPreference("user_id").get()));
        new RetrofitCallHandler<>(getActivity()).makeCall(req, true, new RetrofitCallHandler.OnResponseHandler() {
            @Override
            public void onResponse(Object object) {
                try {
                    Response<UserProfile> response = (Response<UserProfile>) object;
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("success")) {
                                userProfile = response.body();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // setData runs even when the profile could not be read, so catalogue lists are
                // still built and the dialogs still work.
                setData();
            }

            @Override
            public void onError(String message) {
                CommonUtils.showSnackBar(getActivity(), message);
            }
        });
    }

    /**
     * The three codes are read from the profile before the loops below, because each loop compares
     * entries against them to show the saved choice's name.
     */
    private void setData() {
        if (userProfile != null) {
            reqLanguage = CommonUtils.getValidString(userProfile.getUser().getLanguage());
            reqCountry = CommonUtils.getValidString(userProfile.getUser().getCountry());
            reqTimezone = CommonUtils.getValidString(userProfile.getUser().getTimezone());

            try {
                // Avatar URL is IMAGE_URL with the stored avatar value appended; the placeholder
                // shows while it loads or if it fails, and an exception here does not stop the
                // name fields from being filled.
                GlideApp.with(getActivity())
                        .load(AppConstants.IMAGE_URL + userProfile.getUser().getAvatar())
                        .placeholder(R.drawable.ic_profile_placeholder)
                        .into(accountSettingsBinding.ivProfile);
            } catch (Exception e) {
                e.printStackTrace();
            }
            accountSettingsBinding.edFirstName.setText(CommonUtils.getValidString(userProfile.getUser().getFirst_name()));
            accountSettingsBinding.edLastName.setText(CommonUtils.getValidString(userProfile.getUser().getLast_name()));
        }

        if (settingPreference != null) {
            // A view made again loads the lists again, so they are filled from empty each time.
            countryList.clear();
            languageList.clear();
            timeZoneValueArrayList.clear();
            timezoneList.clear();
            if (!CommonUtils.isListEmpty(settingPreference.getCountries())) {
                for (SettingPreference.Countries country : settingPreference.getCountries()) {
                    countryList.add(CommonUtils.getCapitaliseString(CommonUtils.getValidString(country.getName())));
                    // A country is shown when its code equals the saved code ignoring case, e.g.
                    // "in" matches "IN". With no match the label keeps its current text; with
                    // several matches the last one wins.
                    if (CommonUtils.getValidString(country.getCode()).equalsIgnoreCase(CommonUtils.getValidString(reqCountry))) {
                        accountSettingsBinding.tvCountry.setText(CommonUtils.getCapitaliseString(CommonUtils.getValidString(country.getName())));
                    }
                }
            }

            if (!CommonUtils.isListEmpty(settingPreference.getLocalizations())) {
                for (SettingPreference.Localizations localization : settingPreference.getLocalizations()) {
                    languageList.add(CommonUtils.getCapitaliseString(CommonUtils.getValidString(localization.getName())));
                    // Same matching as countries, but on the localization's language field against
                    // reqLanguage.
                    if (CommonUtils.getValidString(localization.getLanguage()).equalsIgnoreCase(CommonUtils.getValidString(reqLanguage))) {
                        accountSettingsBinding.tvLanguage.setText(CommonUtils.getCapitaliseString(CommonUtils.getValidString(localization.getName())));
                    }
                }
            }

            // Regions are appended in a fixed order (UTC, Africa, America, Antarctica, Arctic,
            // Asia, Atlantic, Australia, Europe, Indian, Pacific); the timezone dialog's row
            // numbers follow this order.
            if (settingPreference.getTimezones() != null) {
                if (!CommonUtils.isListEmpty(settingPreference.getTimezones().getUTC())) {
                    timeZoneValueArrayList.addAll(settingPreference.getTimezones().getUTC());
                }
                if (!CommonUtils.isListEmpty(settingPreference.getTimezones().getAfrica())) {
                    timeZoneValueArrayList.addAll(settingPreference.getTimezones().getAfrica());
                }

                if (!CommonUtils.isListEmpty(settingPreference.getTimezones().getAmerica())) {
                    timeZoneValueArrayList.addAll(settingPreference.getTimezones().getAmerica());
                }

                if (!CommonUtils.isListEmpty(settingPreference.getTimezones().getAntarctica())) {
                    timeZoneValueArrayList.addAll(settingPreference.getTimezones().getAntarctica());
                }
                if (!CommonUtils.isListEmpty(settingPreference.getTimezones().getArctic())) {
                    timeZoneValueArrayList.addAll(settingPreference.getTimezones().getArctic());
                }
                if (!CommonUtils.isListEmpty(settingPreference.getTimezones().getAsia())) {
                    timeZoneValueArrayList.addAll(settingPreference.getTimezones().getAsia());
                }

                if (!CommonUtils.isListEmpty(settingPreference.getTimezones().getAtlantic())) {
                    timeZoneValueArrayList.addAll(settingPreference.getTimezones().getAtlantic());
                }
                if (!CommonUtils.isListEmpty(settingPreference.getTimezones().getAustralia())) {
                    timeZoneValueArrayList.addAll(settingPreference.getTimezones().getAustralia());
                }
                if (!CommonUtils.isListEmpty(settingPreference.getTimezones().getEurope())) {
                    timeZoneValueArrayList.addAll(settingPreference.getTimezones().getEurope());
                }

                if (!CommonUtils.isListEmpty(settingPreference.getTimezones().getIndian())) {
                    timeZoneValueArrayList.addAll(settingPreference.getTimezones().getIndian());
                }


                if (!CommonUtils.isListEmpty(settingPreference.getTimezones().getPacific())) {
                    timeZoneValueArrayList.addAll(settingPreference.getTimezones().getPacific());
                }

            }

            // Builds timezoneList in lockstep with timeZoneValueArrayList and selects the entry
            // whose value matches the saved timezone, as in the loops above.
            if (!CommonUtils.isListEmpty(timeZoneValueArrayList)) {
                for (SettingPreference.TimeZoneValue timeZoneValue : timeZoneValueArrayList) {
                    timezoneList.add(CommonUtils.getCapitaliseString(CommonUtils.getValidString(timeZoneValue.getText())));
                    if (CommonUtils.getValidString(timeZoneValue.getValue()).equalsIgnoreCase(CommonUtils.getValidString(reqTimezone))) {
                        accountSettingsBinding.tvTimezone.setText(CommonUtils.getCapitaliseString(CommonUtils.getValidString(timeZoneValue.getText())));
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Routes every click registered in onViewCreated by view id.
        switch (v.getId()) {
            case R.id.btnUploadImage:
                chooseProfileImage();
                break;
            case R.id.btnRemoveImage:
                removeProfilePicture();
                break;
            // All three labels share one dialog; the view id tells it which list to show.
            case R.id.tvTimezone:
            case R.id.tvCountry:
            case R.id.tvLanguage:
                showChooseDialog(v.getId());
                break;
            case R.id.btnSaveChanges:
                validateProfile();
                break;
            case R.id.btnUpdatePassword:
                validatePassword();
                break;
            // The preference button runs the same validation and sends the same full request as
            // Save changes, so names and all three codes are always sent together.
            case R.id.btnUpdatePreference:
                validateProfile();
                break;
            case R.id.ivSettings:
                showSettingMenu();
                break;
            case R.id.llLogout:
                CommonUtils.doLogout(getActivity(), true);
                break;
        }
    }

    /**
     * Shows the list chosen by dialogType and, on tap, writes both the code field and the label.
     */
    private void showChooseDialog(int dialogType) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String[] chooseArray;

        if (dialogType == R.id.tvCountry) {
            chooseArray =
                    countryList.toArray(new String[countryList.size()]);
        } else if (dialogType == R.id.tvLanguage) {
            chooseArray =
                    languageList.toArray(new String[languageList.size()]);
        } else {
            chooseArray =
                    timezoneList.toArray(new String[timezoneList.size()]);
        }

        // which is the tapped row index. The display lists were built in catalogue order, so the
        // same index names the source entry: tapping the third country gives which = 2 and
        // getCountries().get(2).getCode().
        builder.setItems(chooseArray, (dialog, which) -> {
            if (dialogType == R.id.tvCountry) {
                reqCountry = settingPreference.getCountries().get(which).getCode();
                accountSettingsBinding.tvCountry.setText(CommonUtils.getCapitaliseString(settingPreference.getCountries().get(which).getName()));

            } else if (dialogType == R.id.tvLanguage) {
                reqLanguage = settingPreference.getLocalizations().get(which).getLanguage();
                accountSettingsBinding.tvLanguage.setText(CommonUtils.getCapitaliseString(settingPreference.getLocalizations().get(which).getName()));
            } else {
                // The timezone index goes to the flattened list rather than to the catalogue,
                // since the catalogue keeps timezones split by region.
                reqTimezone = timeZoneValueArrayList.get(which).getValue();
                accountSettingsBinding.tvTimezone.setText(CommonUtils.getCapitaliseString(timeZoneValueArrayList.get(which).getText()));
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Builds a drop-down menu anchored to the settings icon, with player, theme and logout rows;
     * the notifications row is hidden.
     */
    private void showSettingMenu() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_setting_menu, null);

        LinearLayout llNotification = view.findViewById(R.id.llNotification);
        llNotification.setVisibility(View.GONE);
        LinearLayout llPlayer = view.findViewById(R.id.llPlayer);
        LinearLayout llThemeMode = view.findViewById(R.id.llThemeMode);
        LinearLayout llLogout = view.findViewById(R.id.llLogout);
        ImageView ivTheme = view.findViewById(R.id.ivTheme);
        TextView tvTheme = view.findViewById(R.id.tvTheme);


        // Theme mode 1 offers switching to light mode; any other value, including the default 0,
        // offers dark mode.
        if (PreferenceUtil.intPreference("theme_mode", 0).get() == 1) {
            tvTheme.setText(getString(R.string.light_mode));
            ivTheme.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_drawable_light_mode));
        } else {
            tvTheme.setText(getString(R.string.dark_mode));
            ivTheme.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_drawable_dark_mode));
        }

        // The last argument makes the popup focusable; each row's handler dismisses it first so it
        // does not outlive the action it starts.
        PopupWindow mypopupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        llNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mypopupWindow.dismiss();
                Intent intent = new Intent(getActivity(), NotificationsActivity.class);
                startActivity(intent);
            }
        });

        llThemeMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mypopupWindow.dismiss();
                CommonUtils.changeTheme(homeActivity, true);
            }
        });

        llLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mypopupWindow.dismiss();
                // The popup runs CommonUtils.logout before doLogout, while the on-screen logout
                // row calls only doLogout.
                CommonUtils.logout();
                CommonUtils.doLogout(getActivity(), true);
            }
        });

        llPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mypopupWindow.dismiss();
                // Player returns to the previous screen through the host's back handling.
                homeActivity.onBackPressed();
            }
        });

        // Shows below the icon, shifted 50 pixels to the left.
        mypopupWindow.showAsDropDown(accountSettingsBinding.ivSettings, -50, 0);
    }


    /**
     * Checks run in the order first name, last name, country, language, timezone and stop at the
     * first failure. A field that passes has its error cleared, so a stale error vanishes once it
     * is fixed.
     */
    private void validateProfile() {
        if (TextUtils.isEmpty(accountSettingsBinding.edFirstName.getText().toString())) {
            accountSettingsBinding.edFirstName.setError(getString(R.string.enter_first_name));
            accountSettingsBinding.edFirstName.requestFocus();
            return;
        } else {
            accountSettingsBinding.edFirstName.setError(null);
        }

        if (TextUtils.isEmpty(accountSettingsBinding.edLastName.getText().toString())) {
            accountSettingsBinding.edLastName.setError(getString(R.string.enter_last_name));
            accountSettingsBinding.edLastName.requestFocus();
            return;
        } else {
            accountSettingsBinding.edLastName.setError(null);
        }

        if (TextUtils.isEmpty(reqCountry)) {
            CommonUtils.showSnackBar(getActivity(), getString(R.string.select_country));
            return;
        }
        if (TextUtils.isEmpty(reqLanguage)) {
            CommonUtils.showSnackBar(getActivity(), getString(R.string.select_language));
            return;
        }
        if (TextUtils.isEmpty(reqTimezone)) {
            CommonUtils.showSnackBar(getActivity(), getString(R.string.select_timezone));
            return;
        }
        updateUserProfile();
    }

    private void updateUserProfile() {
        // Keys here are the form field names the profile endpoint reads.
        HashMap<String, Object> body = new HashMap();
        body.put("first_name", accountSettingsBinding.edFirstName.getText().toString());
        body.put("last_name", accountSettingsBinding.edLastName.getText().toString());
        body.put("country", reqCountry);
        body.put("timezone", reqTimezone);
        body.put("language", reqLanguage);
        // The request carries "_method" = "PUT" in the body to name the intended operation.
        body.put("_method", "PUT");

        // The stored XSRF token is percent-decoded before sending, e.g. "%3D" becomes "="; the
        // same decoding is used by every write call in this screen.
        Call<UserModel> req = ((App) getActivity().getApplication())
                .getApiService()
                .updateUserProfile(Uri.decode(PreferenceUtil.stringPreference("XSRF-TOKEN").get()), String.valueOf(PreferenceUtil.intPreference("user_id").get()), body);
        new RetrofitCallHandler<>(getActivity()).makeCall(req, true, new RetrofitCallHandler.OnResponseHandler() {
            @Override
            public void onResponse(Object object) {
                try {
                    Response<UserModel> response = (Response<UserModel>) object;
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("success")) {
                                CommonUtils.showSnackBar(getActivity(), getString(R.string.account_setting_updated));
                                // On success the returned user replaces the locally stored user,
                                // so other screens read the new values.
                                PreferenceUtil.user().set(response.body());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                CommonUtils.showSnackBar(getActivity(), message);
            }
        });
    }

    /**
     * Checks run current, new, then confirm, and stop at the first failure. Each needs at least 5
     * characters, e.g. "abcd" (4) is rejected.
     */
    private void validatePassword() {
        if (TextUtils.isEmpty(accountSettingsBinding.edCurrentPassword.getText().toString())) {
            accountSettingsBinding.edCurrentPassword.setError(getString(R.string.enter_current_password));
            accountSettingsBinding.edCurrentPassword.requestFocus();
            return;
        } else if (accountSettingsBinding.edCurrentPassword.getText().toString().length() < 5) {
            accountSettingsBinding.edCurrentPassword.setError(getString(R.string.current_password_length_err));
            accountSettingsBinding.edCurrentPassword.requestFocus();
            return;
        } else {
            accountSettingsBinding.edCurrentPassword.setError(null);
        }

        if (TextUtils.isEmpty(accountSettingsBinding.edNewPassword.getText().toString())) {
            accountSettingsBinding.edNewPassword.setError(getString(R.string.enter_new_password));
            accountSettingsBinding.edNewPassword.requestFocus();
            return;
        } else if (accountSettingsBinding.edNewPassword.getText().toString().length() < 5) {
            accountSettingsBinding.edNewPassword.setError(getString(R.string.new_password_length_err));
            accountSettingsBinding.edNewPassword.requestFocus();
            return;
        } else if (accountSettingsBinding.edNewPassword.getText().toString().equalsIgnoreCase(accountSettingsBinding.edCurrentPassword.getText().toString())) {
            accountSettingsBinding.edNewPassword.setError(getString(R.string.current_ew_mismatch));
            accountSettingsBinding.edNewPassword.requestFocus();
            return;
        } else {
            accountSettingsBinding.edNewPassword.setError(null);
        }

        if (TextUtils.isEmpty(accountSettingsBinding.edConfirmPassword.getText().toString())) {
            accountSettingsBinding.edConfirmPassword.setError(getString(R.string.enter_confirm_password));
            accountSettingsBinding.edConfirmPassword.requestFocus();
            return;
        } else if (accountSettingsBinding.edConfirmPassword.getText().toString().length() < 5) {
            accountSettingsBinding.edConfirmPassword.setError(getString(R.string.confirm_password_lenght_err));
            accountSettingsBinding.edConfirmPassword.requestFocus();
            return;
        } else if (!accountSettingsBinding.edNewPassword.getText().toString().equals(accountSettingsBinding.edConfirmPassword.getText().toString())) {
            accountSettingsBinding.edConfirmPassword.setError(getString(R.string.new_confirm_password_not_same));
            accountSettingsBinding.edConfirmPassword.requestFocus();
            return;
        } else {
            accountSettingsBinding.edConfirmPassword.setError(null);
        }
        changePassword();
    }

    /**
     * The three values are sent as entered; the server's confirmation field is filled from the
     * confirm box.
     */
    private void changePassword() {
        HashMap<String, Object> body = new HashMap();
        body.put("current_password", accountSettingsBinding.edCurrentPassword.getText().toString());
        body.put("new_password", accountSettingsBinding.edNewPassword.getText().toString());
        body.put("new_password_confirmation", accountSettingsBinding.edConfirmPassword.getText().toString());
        Call<UserModel.User> req = ((App) getActivity().getApplication())
                .getApiService()
                .changePassword(Uri.decode(PreferenceUtil.stringPreference("XSRF-TOKEN").get()), String.valueOf(PreferenceUtil.intPreference("user_id").get()), body);
        new RetrofitCallHandler<>(getActivity()).makeCall(req, true, new RetrofitCallHandler.OnResponseHandler() {
            @Override
            public void onResponse(Object object) {
                try {
                    Response<UserModel.User> response = (Response<UserModel.User>) object;
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // Any successful reply with a body counts as done; its status field is
                            // not read here.
                            CommonUtils.showSnackBar(getActivity(), getString(R.string.password_change_done));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The password fields are emptied after success and after failure alike, so typed
                // passwords never stay on screen once a request returns.
                clearPasswords();
            }

            @Override
            public void onError(String message) {
                CommonUtils.showSnackBar(getActivity(), message);
                clearPasswords();
            }
        });
    }

    private void clearPasswords() {
        accountSettingsBinding.edCurrentPassword.setText("");
        accountSettingsBinding.edConfirmPassword.setText("");
        accountSettingsBinding.edNewPassword.setText("");
    }

    /**
     * Asks for storage read permission through the permissions library, then opens the gallery;
     * the result comes back in onActivityResult.
     */
    private void chooseProfileImage() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
        String rationale = getString(R.string.permission_need_message);
        Permissions.Options options = new Permissions.Options()
                .setRationaleDialogTitle(getString(R.string.info))
                .setSettingsDialogTitle(getString(R.string.warning));

        Permissions.check(getActivity(), permissions, rationale, options, new PermissionHandler() {
            @Override
            public void onGranted() {
                MyImageVideoPicker.ImageFromGallery(getActivity());
            }

            // A denial does nothing, so the picker simply does not open.
            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        // Only the gallery pick is handled; other request codes fall through.
        switch (requestCode) {
            // gallery image pick
            case MyImageVideoPicker.PICK_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    Uri contentURI = null;
                    try {
                        if (data != null) {
                            // When the result holds several items, only the first one is used.
                            ClipData clipData = data.getClipData();
                            if (clipData != null) {
                                int count = clipData.getItemCount();
                                if (count > 0) {
                                    contentURI = data.getClipData().getItemAt(0).getUri();
                                }
                            } else {
                                contentURI = data.getData();
                            }
                        }

                        if (contentURI != null) {
                            String filePath = null;
                            // A content URI is turned into a file path through the MediaStore DATA
                            // column, or copied into the app's files when that column has no path
                            // (as on current devices). Any other scheme uses the URI path directly.
                            if (contentURI != null && "content".equals(contentURI.getScheme())) {
                                Cursor cursor = getActivity().getContentResolver().query(contentURI, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                                if (cursor.moveToFirst())
                                    filePath = cursor.getString(0);
                                cursor.close();
                                if (filePath == null)
                                    filePath = MyImageVideoPicker.copyFileToInternalStorage(getActivity(), contentURI);
                            } else {
                                filePath = contentURI.getPath();
                            }

                            // The preview and upload happen only if the resolved path points to an
                            // existing file; otherwise the pick is silently ignored.
                            imageFile = new File(filePath);
                            if (imageFile != null && imageFile.exists()) {
                                GlideApp.with(getActivity()).load(imageFile).placeholder(R.drawable.ic_profile_placeholder).into(accountSettingsBinding.ivProfile);
                                // The upload starts as soon as the preview is set, with no
                                // separate confirm step.
                                uploadProfilePicture();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Sends imageFile as one multipart form part named "file" under its own file name; must run
     * only after imageFile is set.
     */
    private void uploadProfilePicture() {
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        multipartBodyBuilder.addFormDataPart("file", imageFile.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), imageFile));
        RequestBody requestBody = multipartBodyBuilder.build();
        Call<UserProfile> req = ((App) getActivity().getApplication())
                .getApiService()
                .uploadProfilePicture(Uri.decode(PreferenceUtil.stringPreference("XSRF-TOKEN").get()), String.valueOf(PreferenceUtil.intPreference("user_id").get()), requestBody);
        new RetrofitCallHandler<>(getActivity()).makeCall(req, true, new RetrofitCallHandler.OnResponseHandler() {
            @Override
            public void onResponse(Object object) {
                try {
                    Response<UserProfile> response = (Response<UserProfile>) object;
                    // Success needs an HTTP success, a body, and status "success"; anything else,
                    // including a parse exception, shows the generic error message.
                    if (response.isSuccessful() && response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                        CommonUtils.showSnackBar(getActivity(), getString(R.string.image_upload_done));
                    } else {
                        CommonUtils.showSnackBar(getActivity(), getString(R.string.something_went_wrong));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtils.showSnackBar(getActivity(), getString(R.string.something_went_wrong));
                }

            }

            @Override
            public void onError(String message) {
                CommonUtils.showSnackBar(getActivity(), message);
            }
        });
    }

    /**
     * "_method" = "DELETE" names the operation in the body, as the profile update does with PUT.
     */
    private void removeProfilePicture() {
        HashMap<String, Object> body = new HashMap();
        body.put("_method", "DELETE");
        Call<UserModel.User> req = ((App) getActivity().getApplication())
                .getApiService()
                .deleteProfilePicture(Uri.decode(PreferenceUtil.stringPreference("XSRF-TOKEN").get()), String.valueOf(PreferenceUtil.intPreference("user_id").get()), body);
        new RetrofitCallHandler<>(getActivity()).makeCall(req, true, new RetrofitCallHandler.OnResponseHandler() {
            @Override
            public void onResponse(Object object) {
                try {
                    Response<UserModel.User> response = (Response<UserModel.User>) object;
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            CommonUtils.showSnackBar(getActivity(), getString(R.string.avatar_remove_done));
                            // The placeholder is set only after the server confirms, so a failed
                            // removal leaves the current image showing.
                            accountSettingsBinding.ivProfile.setImageResource(R.drawable.ic_profile_placeholder);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                CommonUtils.showSnackBar(getActivity(), message);
            }
        });
    }
}
