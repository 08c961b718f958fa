/*
 * Lets the signed-in user edit their first and last name, country, language and timezone, change
 * their password, and upload or remove their profile picture, each through a request to the app's
 * API service. When the view is created, every button is wired to onClick and a load chain starts:
 * the choice lists are fetched first, then the user's profile, and only then does setData fill the
 * form, so the stored codes can be matched against list entries. The fields reqCountry,
 * reqLanguage and reqTimezone hold the codes shared by that fill, the pick dialogs and the save
 * request. An image upload passes through a permission check, the gallery picker and
 * onActivityResult before the multipart request is sent. A popup settings menu offers theme
 * change, going back and logout.
 */
package com.privotia.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.privotia.App;
import com.privotia.R;
import com.privotia.activities.HomeActivity;
import com.privotia.activities.NotificationsActivity;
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

/**
 * Acts as the click listener for its own buttons and rows, so every click registered in
 * onViewCreated is routed through the single onClick switch by view id.
 */
public class AccountSettingsFragment extends Fragment implements View.OnClickListener {


    /**
     * Created in onViewCreated; every method that touches a view reads it, so none of them may run
     * before the view exists.
     */
    FragmentAccountSettingsBinding accountSettingsBinding;
    /**
     * Holds all timezone entries from the preference response, flattened region by region. Each
     * entry's position equals the position of its label in timezoneList, and the timezone dialog
     * relies on that.
     */
    ArrayList<SettingPreference.TimeZoneValue> timeZoneValueArrayList = new ArrayList<>();
    HomeActivity homeActivity;
    /**
     * Holds the choice lists from the server. It stays null if that request fails or reports a
     * non-success status; setData then fills no lists and the pick dialogs are empty.
     */
    SettingPreference settingPreference;
    /**
     * Local path of the last picked image, reset at the start of each pick result.
     */
    String filePath = null;
    /**
     * The picked image that uploadProfilePicture sends; onActivityResult sets it from the resolved
     * path.
     */
    File imageFile;
    UserProfile userProfile;
    /**
     * Holds the codes sent on save. They are seeded from the loaded profile and replaced by picks
     * in the choose dialog, and validateProfile refuses to save while any of them is empty.
     */
    String reqTimezone;
    String reqCountry;
    String reqLanguage;
    /**
     * Display labels for the dialogs, built in the same order as the server lists so a dialog
     * position maps back to the matching code.
     */
    ArrayList<String> languageList = new ArrayList<>();
    ArrayList<String> countryList = new ArrayList<>();
    ArrayList<String> timezoneList = new ArrayList<>();

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public AccountSettingsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be a HomeActivity or the cast fails; the settings menu uses this reference
        // for theme change and back navigation.
        homeActivity = (HomeActivity) getActivity();
        return inflater.inflate(R.layout.fragment_account_settings, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds to the view inflated in onCreateView, before any listener or request uses the
        // binding.
        accountSettingsBinding = FragmentAccountSettingsBinding.bind(view);
        CommonUtils.recordScreen(getActivity(), this.getClass().getSimpleName());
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

        // Starts the load chain: preferences, then profile, then setData.
        getValueLists();
    }

    /**
     * Fetches the country, language and timezone choices, then continues to the profile fetch
     * whether or not the body was usable. Only onError ends the chain: it shows the message and
     * leaves the form unfilled.
     */
    private void getValueLists() {
        Call<SettingPreference> call = ((App) getActivity().getApplication()).getApiService().getPreferenceValues(AppConstants.VALUE_PREFERENE);
        new RetrofitCallHandler<>(getActivity()).makeCall(call, true, new RetrofitCallHandler.OnResponseHandler() {
            @Override
            public void onResponse(Object responseObject) {
                try {
                    Response<SettingPreference> response = (Response<SettingPreference>) responseObject;
                    // A body counts only when its status is success, in any letter case; otherwise
                    // settingPreference keeps its earlier value.
                    if (response.isSuccessful() && response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                        settingPreference = response.body();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
              // Called outside the try, so the profile still loads when the preference body was
              // rejected or could not be cast.
              getUserProfile();
            }

            @Override
            public void onError(String errormsg) {
                CommonUtils.showSnackBar(getActivity(), errormsg);
            }
        });
    }

    /**
     * Loads the profile for the user id kept in preferences, then calls setData so the form is
     * filled from both the profile and the choice lists.
     */
    private void getUserProfile() {
        // The user id is stored as an int preference and sent as its decimal string.
        Call<UserProfile> call = ((App) getActivity().getApplication()).getApiService().getUserDetails(String.valueOf(PreferenceUtil.intPreference("user_id").get()));
        new RetrofitCallHandler<>(getActivity()).makeCall(call, true, new RetrofitCallHandler.OnResponseHandler() {
            @Override
            public void onResponse(Object responseObject) {
                try {
                    Response<UserProfile> response = (Response<UserProfile>) responseObject;
                    if (response.isSuccessful() && response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                        userProfile = response.body();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
               // Runs even when the profile was not accepted; setData then skips the profile part
               // and still fills the lists.
               setData();
            }

            @Override
            public void onError(String errormsg) {
                CommonUtils.showSnackBar(getActivity(), errormsg);
            }
        });
    }

    /**
     * Fills the name fields and avatar from the profile, then rebuilds the three choice lists and
     * sets each label to the entry whose code matches the stored code. For example, a stored
     * country code fr matches a list entry with code FR because the test ignores case, so
     * tvCountry shows that entry's capitalised name. If several entries match, the last one's name
     * stays; if none match, the label is left as it was.
     */
    private void setData() {
        if (userProfile != null) {
            // The profile's codes seed the req fields, so a form the user has not touched can be
            // saved as it is.
            reqLanguage = CommonUtils.getValidString(userProfile.getUser().getLanguage());
            reqCountry = CommonUtils.getValidString(userProfile.getUser().getCountry());
            reqTimezone = CommonUtils.getValidString(userProfile.getUser().getTimezone());
            try {
                // The avatar path is appended to the image base URL; a load error is caught so the
                // name fields are still filled.
                GlideApp.with(getActivity()).load(AppConstants.IMAGE_URL + userProfile.getUser().getAvatar()).placeholder(R.drawable.ic_profile_placeholder).into(accountSettingsBinding.ivProfile);
            } catch (Exception e) {
                e.printStackTrace();
            }
            accountSettingsBinding.edFirstName.setText(CommonUtils.getValidString(userProfile.getUser().getFirst_name()));
            accountSettingsBinding.edLastName.setText(CommonUtils.getValidString(userProfile.getUser().getLast_name()));
        }
        // Without choice lists there is nothing to match the codes against, so the three labels
        // are not set here.
        if (settingPreference != null) {
            // A view made again loads the lists again, so they are filled from empty each time.
            countryList.clear();
            languageList.clear();
            timeZoneValueArrayList.clear();
            timezoneList.clear();
            if (!CommonUtils.isListEmpty(settingPreference.getCountries())) {
                for (SettingPreference.Countries countries : settingPreference.getCountries()) {
                    // Country labels are added in server order, one per entry, so a dialog
                    // position indexes the same entry in getCountries(); both sides of the match
                    // pass through getValidString first.
                    countryList.add(CommonUtils.getCapitaliseString(CommonUtils.getValidString(countries.getName())));
                    if (CommonUtils.getValidString(countries.getCode()).equalsIgnoreCase(CommonUtils.getValidString(reqCountry)))
                        accountSettingsBinding.tvCountry.setText(CommonUtils.getCapitaliseString(CommonUtils.getValidString(countries.getName())));
                }
            }
            if (!CommonUtils.isListEmpty(settingPreference.getLocalizations())) {
                for (SettingPreference.Localizations localizations : settingPreference.getLocalizations()) {
                    languageList.add(CommonUtils.getCapitaliseString(CommonUtils.getValidString(localizations.getName())));
                    if (CommonUtils.getValidString(localizations.getLanguage()).equalsIgnoreCase(CommonUtils.getValidString(reqLanguage)))
                        accountSettingsBinding.tvLanguage.setText(CommonUtils.getCapitaliseString(CommonUtils.getValidString(localizations.getName())));

                }
            }
            // Regions are merged in this fixed order, UTC first and Pacific last, and a missing or
            // empty region is skipped; the dialog lists entries in exactly this order.
            if (settingPreference.getTimezones()!=null){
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
            // Timezones are matched on value, not on display text, because the value is what the
            // save request sends.
            if (!CommonUtils.isListEmpty(timeZoneValueArrayList)) {
                for (SettingPreference.TimeZoneValue timeZoneValue : timeZoneValueArrayList) {
                    // One label per merged entry, so timezoneList and timeZoneValueArrayList share
                    // positions.
                    timezoneList.add(CommonUtils.getCapitaliseString(CommonUtils.getValidString(timeZoneValue.getText())));
                    if (CommonUtils.getValidString(timeZoneValue.getValue()).equalsIgnoreCase(CommonUtils.getValidString(reqTimezone)))
                        accountSettingsBinding.tvTimezone.setText(CommonUtils.getCapitaliseString(CommonUtils.getValidString(timeZoneValue.getText())));
                }
            }
        }
    }

    /**
     * Dispatches by view id. Save and update-preference share one path, since both validate the
     * same form and send the names and preferences in one request.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnRemoveImage:
                removeProfilePicture();
                break;
            case R.id.btnSaveChanges:
            case R.id.btnUpdatePreference:
                validateProfile();
                break;
            case R.id.btnUpdatePassword:
                validatePassword();
                break;
            case R.id.btnUploadImage:
                chooseProfileImage();
                break;
            case R.id.tvCountry:
                showChooseDialog(1);
                break;
            case R.id.tvLanguage:
                showChooseDialog(2);
                break;
            case R.id.tvTimezone:
                showChooseDialog(3);
                break;
            case R.id.ivSettings:
                showSettingMenu();
                break;
            case R.id.llLogout:
                // Logs out directly from the screen's logout row; the popup menu's logout row
                // makes the same call.
                CommonUtils.doLogout(getActivity(), true);
                break;
        }
    }

    // dialogType: 1 = country, 2 = language, anything else = timezone
    private void showChooseDialog(int dialogType) {
        // Builds a plain list dialog from the matching label list; if no preferences were loaded,
        // the list is empty.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String[] chooseArray;
        if (dialogType == 1) {
            chooseArray = countryList.toArray(new String[countryList.size()]);
        } else if (dialogType == 2) {
            chooseArray = languageList.toArray(new String[languageList.size()]);
        } else {
            chooseArray = timezoneList.toArray(new String[timezoneList.size()]);
        }
        // The tapped position indexes the server list directly, which holds because each label
        // list was built from that list in the same order. An exception raised while applying the
        // pick is caught and printed.
        builder.setItems(chooseArray, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Only codes 1, 2 and 3 change a selection here, and onClick passes only those
                    // three.
                    if (dialogType == 1) {
                        reqCountry = settingPreference.getCountries().get(which).getCode();
                        accountSettingsBinding.tvCountry.setText(CommonUtils.getCapitaliseString(settingPreference.getCountries().get(which).getName()));
                    } else if (dialogType == 2) {
                        reqLanguage = settingPreference.getLocalizations().get(which).getLanguage();
                        accountSettingsBinding.tvLanguage.setText(CommonUtils.getCapitaliseString(settingPreference.getLocalizations().get(which).getName()));
                    } else if (dialogType == 3) {
                        // Timezone picks read from the merged list rather than the server object,
                        // because the dialog's positions follow the merged order.
                        reqTimezone = timeZoneValueArrayList.get(which).getValue();
                        accountSettingsBinding.tvTimezone.setText(CommonUtils.getCapitaliseString(timeZoneValueArrayList.get(which).getText()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void showSettingMenu() {
        // The menu is inflated without a parent because the PopupWindow supplies the container.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_setting_menu, null);

        LinearLayout llNotification = popupView.findViewById(R.id.llNotification);
        // The notifications row is hidden on this screen, so its listener below acts only if the
        // row is shown.
        llNotification.setVisibility(View.GONE);
        LinearLayout llPlayer = popupView.findViewById(R.id.llPlayer);
        LinearLayout llThemeMode = popupView.findViewById(R.id.llThemeMode);
        LinearLayout llLogout = popupView.findViewById(R.id.llLogout);
        ImageView ivThemeMode = popupView.findViewById(R.id.ivTheme);
        TextView tvThemeMode = popupView.findViewById(R.id.tvTheme);

        // A theme_mode of 1 shows the light-mode text and icon; any other value, including the
        // default 0, shows the dark-mode ones.
        if (PreferenceUtil.intPreference("theme_mode", 0).get() == 1) {
            tvThemeMode.setText(getString(R.string.light_mode));
            ivThemeMode.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_drawable_light_mode));
        } else {
            tvThemeMode.setText(getString(R.string.dark_mode));
            ivThemeMode.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_drawable_dark_mode));
        }

        // The popup is focusable and sized to its content; each row's handler dismisses it before
        // acting.
        PopupWindow popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        llNotification.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                popupWindow.dismiss();
                Intent intent = new Intent(getActivity(), NotificationsActivity.class);
                startActivity(intent);
            }
        });

        llThemeMode.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                popupWindow.dismiss();
                CommonUtils.changeTheme(homeActivity, true);
            }
        });

        llLogout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                popupWindow.dismiss();
                CommonUtils.doLogout(getActivity(), true);
            }
        });

        llPlayer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                popupWindow.dismiss();
                // Going back is handed to the host activity's back handling.
                homeActivity.onBackPressed();
            }
        });

        // Anchored below the settings icon and shifted 50 pixels to the left.
        popupWindow.showAsDropDown(accountSettingsBinding.ivSettings, -50, 0);
    }

    /**
     * Checks first name, last name, country, language and timezone in that order and stops at the
     * first failure. Name fields get an inline error and focus, while missing codes get a
     * snackbar. A field that passes has its error cleared, so a stale error disappears once the
     * field is fixed.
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
        // These codes are empty when the profile had none and the user picked nothing.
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

    /**
     * Sends the names and the three codes along with the URL-decoded XSRF-TOKEN preference and the
     * stored user id. On a success status it shows a confirmation and stores the returned user
     * model in the user preference.
     */
    private void updateUserProfile() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("first_name", accountSettingsBinding.edFirstName.getText().toString());
        params.put("last_name", accountSettingsBinding.edLastName.getText().toString());
        params.put("country", reqCountry);
        params.put("timezone", reqTimezone);
        params.put("language", reqLanguage);
        // The update verb is carried in the _method field of the form.
        params.put("_method", "PUT");
        Call<UserModel> call = ((App) getActivity().getApplication()).getApiService().updateUserProfile(Uri.decode(PreferenceUtil.stringPreference("XSRF-TOKEN").get()), String.valueOf(PreferenceUtil.intPreference("user_id").get()), params);
        new RetrofitCallHandler<>(getActivity()).makeCall(call, true, new RetrofitCallHandler.OnResponseHandler() {
            @Override
            public void onResponse(Object responseObject) {
                try {
                    Response<UserModel> response = (Response<UserModel>) responseObject;
                    if (response.isSuccessful() && response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                        CommonUtils.showSnackBar(getActivity(), getString(R.string.account_setting_updated));
                        // A body without a success status shows nothing and leaves the stored user
                        // as it was.
                        PreferenceUtil.user().set(response.body());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errormsg) {
                CommonUtils.showSnackBar(getActivity(), errormsg);
            }
        });
    }

    /**
     * Checks the three password fields in order and stops at the first failure with an inline
     * error and focus. Each must be non-empty and at least 5 characters long. The new one must
     * differ from the current one ignoring case, and the confirmation must equal the new one
     * exactly. For example, current abcde with new ABCDE fails the difference test, while new
     * fghij with confirmation FGHIJ fails the match test.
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
     * Posts the current, new and confirmation passwords. A successful response with a body counts
     * as done, judged without a status field, and the three fields are cleared after every
     * outcome, success or error.
     */
    private void changePassword() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("current_password", accountSettingsBinding.edCurrentPassword.getText().toString());
        params.put("new_password", accountSettingsBinding.edNewPassword.getText().toString());
        params.put("new_password_confirmation", accountSettingsBinding.edConfirmPassword.getText().toString());

        // Uses the same decoded XSRF-TOKEN and user id as the other write calls.
        Call<UserModel.User> call = ((App) getActivity().getApplication()).getApiService().changePassword(Uri.decode(PreferenceUtil.stringPreference("XSRF-TOKEN").get()), String.valueOf(PreferenceUtil.intPreference("user_id").get()), params);
        new RetrofitCallHandler<>(getActivity()).makeCall(call, true, new RetrofitCallHandler.OnResponseHandler() {
            @Override
            public void onResponse(Object responseObject) {
                try {
                    Response<UserModel.User> response = (Response<UserModel.User>) responseObject;
                    if (response.isSuccessful() && response.body() != null) {
                        CommonUtils.showSnackBar(getActivity(), getString(R.string.password_change_done));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Called outside the try, so the fields are emptied even if handling the response
                // throws.
                clearPasswords();
            }

            @Override
            public void onError(String errormsg) {
                CommonUtils.showSnackBar(getActivity(), errormsg);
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
     * Asks for storage read permission; once it is granted the gallery picker opens, and the
     * picked image is handled in onActivityResult. A denial does nothing.
     */
    private void chooseProfileImage() {
        String[] permArray = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        String message = getString(R.string.permission_need_message);
        Permissions.Options options = new Permissions.Options().setRationaleDialogTitle(getString(R.string.info)).setSettingsDialogTitle(getString(R.string.warning));
        Permissions.check(getActivity(), permArray, message, options, new PermissionHandler() {
            @Override
            public void onGranted() {
                MyImageVideoPicker.ImageFromGallery(getActivity());
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
            }
        });
    }

    /**
     * Turns a picker result into a local file path, shows it as a preview and uploads it. Only
     * results with the pick request code, RESULT_OK and non-null data are handled, and any
     * exception is printed and ends the handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 111: image picked from the gallery
        if (requestCode == MyImageVideoPicker.PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            try {
                // Each pick resolves its own path; one that resolves to none uploads nothing.
                filePath = null;
                // From Android 10 (Q) the picked content is copied into internal storage and the
                // copy's path is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    filePath = MyImageVideoPicker.copyFileToInternalStorage(requireActivity(), data.getData());
                } else {
                    Uri uri = null;
                    // Before Q, a result with clip data takes its first item, and a result without
                    // clip data uses the single data URI.
                    ClipData clipData = data.getClipData();
                    if (clipData != null) {
                        if (clipData.getItemCount() > 0) {
                            uri = data.getClipData().getItemAt(0).getUri();
                        }
                    } else {
                        uri = data.getData();
                    }
                    if (uri != null) {
                        // A content URI is resolved to a file path through the MediaStore DATA
                        // column, leaving the path null when no row comes back; any other scheme
                        // uses the URI's own path.
                        if (("content").equals(uri.getScheme())) {
                            Cursor cursor = requireActivity().getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                            if (cursor.moveToFirst())
                                filePath = cursor.getString(0);
                            cursor.close();
                        } else {
                            filePath = uri.getPath();
                        }
                    }
                }
                if (filePath != null) {
                    imageFile = new File(filePath);
                    // Only an existing file is previewed and uploaded. The preview is set before
                    // the upload returns, so it stays shown even if the upload later fails.
                    if (imageFile.exists()) {
                        GlideApp.with(requireActivity()).load(imageFile).placeholder(R.drawable.ic_profile_placeholder).into(accountSettingsBinding.ivProfile);
                        uploadProfilePicture();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends imageFile as a single form part named file, under its own file name, with the decoded
     * XSRF-TOKEN and the user id. imageFile must be set first, which onActivityResult does just
     * before calling. Only a success status confirms the upload; any other response, or an
     * exception while handling it, shows the generic error snackbar.
     */
    private void uploadProfilePicture() {
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The multipart/form-data media type is set on the part itself.
        multipartBodyBuilder.addFormDataPart("file", imageFile.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), imageFile));
        MultipartBody requestBody = multipartBodyBuilder.build();
        Call<UserProfile> call = ((App) getActivity().getApplication()).getApiService().uploadProfilePicture(Uri.decode(PreferenceUtil.stringPreference("XSRF-TOKEN").get()), String.valueOf(PreferenceUtil.intPreference("user_id").get()), requestBody);

        new RetrofitCallHandler<>(getActivity()).makeCall(call, true, new RetrofitCallHandler.OnResponseHandler() {
            @Override
            public void onResponse(Object responseObject) {
                try {
                    Response<UserProfile> response = (Response<UserProfile>) responseObject;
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
            public void onError(String errormsg) {
                CommonUtils.showSnackBar(getActivity(), errormsg);
            }
        });
    }

    /**
     * Requests removal of the avatar, with DELETE in the _method field. Any successful response
     * with a body shows a confirmation and swaps the image back to the placeholder; on error only
     * the message is shown.
     */
    private void removeProfilePicture() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("_method", "DELETE");
        Call<UserModel.User> call = ((App) getActivity().getApplication()).getApiService().deleteProfilePicture(Uri.decode(PreferenceUtil.stringPreference("XSRF-TOKEN").get()), String.valueOf(PreferenceUtil.intPreference("user_id").get()), params);
        new RetrofitCallHandler<>(getActivity()).makeCall(call, true, new RetrofitCallHandler.OnResponseHandler() {
            @Override
            public void onResponse(Object responseObject) {
                try {
                    Response<UserModel.User> response = (Response<UserModel.User>) responseObject;
                    if (response.isSuccessful() && response.body() != null) {
                        CommonUtils.showSnackBar(getActivity(), getString(R.string.avatar_remove_done));
                        // The placeholder replaces the image on screen only; the profile is not
                        // reloaded.
                        accountSettingsBinding.ivProfile.setImageResource(R.drawable.ic_profile_placeholder);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errormsg) {
                CommonUtils.showSnackBar(getActivity(), errormsg);
            }
        });
    }
}
