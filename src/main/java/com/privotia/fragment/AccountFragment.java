/*
 * Shows the account bottom sheet opened over HomeActivity, with rows that change with login state.
 * onViewCreated shows either the login and register rows or the settings, theme and logout rows,
 * depending on whether a user is stored in preferences. It labels the theme row from the stored
 * theme mode and wires each row. Every row handler calls dismiss, then opens a screen or runs a
 * CommonUtils action. The dismissal reaches onDismiss, which forwards it to the listener given to
 * setOnDismissListener.
 */
package com.privotia.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.privotia.R;
import com.privotia.activities.HomeActivity;
import com.privotia.activities.NotificationsActivity;
import com.privotia.activities.UserAuthActivity;
import com.privotia.databinding.FragmentAccountBinding;
import com.privotia.prefrences.PreferenceUtil;
import com.privotia.utils.AppInterfaces;
import com.privotia.utils.CommonUtils;

public class AccountFragment extends BottomSheetDialogFragment {

    FragmentAccountBinding accountBinding;
    HomeActivity homeActivity;
    /**
     * Stays null unless setOnDismissListener is called; onDismiss skips it when null.
     */
    AppInterfaces.OnDismissListener dismissListener;

    public static AccountFragment newInstance() {
        return new AccountFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A sheet that the system restores, e.g. after a rotation, gets no setOnDismissListener call.
        homeActivity = (HomeActivity) getActivity();
        return inflater.inflate(R.layout.fragment_account, container, false);
    }

    /**
     * Runs for the dismiss calls in every row handler as well as when the user closes the sheet.
     * The listener therefore hears about each row action too.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * Call this before the sheet is shown.
     */
    public void setOnDismissListener(HomeActivity homeActivity, AppInterfaces.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        this.homeActivity = homeActivity;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        accountBinding = FragmentAccountBinding.bind(view);
        CommonUtils.recordScreen(getActivity(), getClass().getSimpleName());

        // A null stored user means logged out. Then only login and register are shown among these
        // rows. Otherwise settings, theme and logout are shown and login and register are hidden.
        // The notification and rate rows are not toggled here.
        if (PreferenceUtil.user().get() == null) {
            CommonUtils.setViewVisible(accountBinding.llLogin, accountBinding.llRegister);
            CommonUtils.setViewGone(accountBinding.llSettings, accountBinding.llThemeMode, accountBinding.llLogout);
        } else {
            CommonUtils.setViewGone(accountBinding.llLogin, accountBinding.llRegister);
            CommonUtils.setViewVisible(accountBinding.llSettings, accountBinding.llThemeMode, accountBinding.llLogout);
        }

        // The row offers the other mode. A stored value of 1 shows the light-mode label and icon.
        // Any other value, including the default 0, shows the dark-mode ones.
        if (PreferenceUtil.intPreference("theme_mode", 0).get() == 1) {
            accountBinding.tvTheme.setText(getString(R.string.light_mode));
            accountBinding.ivTheme.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_drawable_light_mode));
        } else {
            accountBinding.tvTheme.setText(getString(R.string.dark_mode));
            accountBinding.ivTheme.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_drawable_dark_mode));
        }

        // Both auth rows open UserAuthActivity and differ only in the is_login extra: true here,
        // false for register.
        accountBinding.llLogin.setOnClickListener(v -> {
            dismiss();
            Intent userIntent = new Intent(getActivity(), UserAuthActivity.class);
            userIntent.putExtra("is_login", true);
            startActivity(userIntent);
        });


        accountBinding.llRegister.setOnClickListener(v -> {
            dismiss();
            Intent registerIntent = new Intent(getActivity(), UserAuthActivity.class);
            registerIntent.putExtra("is_login", false);
            startActivity(registerIntent);
        });

        accountBinding.llNotification.setOnClickListener(v -> {
            dismiss();
            Intent notificationIntent = new Intent(getActivity(), NotificationsActivity.class);
            startActivity(notificationIntent);
        });

        // Uses homeActivity, taken from the host in onCreateView and overwritten by
        // setOnDismissListener, to push the settings fragment under the tag tag_account_setting.
        accountBinding.llSettings.setOnClickListener(v -> {
            dismiss();
            homeActivity.showFragment("tag_account_setting", new AccountSettingsFragment());
        });

        // Unlike every other row, this one runs its action before dismiss.
        accountBinding.llThemeMode.setOnClickListener(v -> {
            CommonUtils.changeTheme(getActivity(), true);
            dismiss();
        });

        accountBinding.llRateUs.setOnClickListener(v -> {
            dismiss();
            CommonUtils.launchMarket(homeActivity);
        });

        accountBinding.llLogout.setOnClickListener(v -> {
            dismiss();
            CommonUtils.doLogout(getActivity(), true);
        });
    }
}
