/*
 * Shows the notifications screen and requests the first page of notifications when it is created.
 * onCreate applies status bar styling based on the stored theme and records the screen view. It
 * then inflates the data-binding layout and starts the request. The response callback only toggles
 * the empty-state view, depending on whether the page holds any items. Request errors are shown as
 * a snackbar.
 */
package com.privotia.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.privotia.App;
import com.privotia.R;
import com.privotia.databinding.ActivityNotificationsBinding;
import com.privotia.model.MyLibrary;
import com.privotia.prefrences.PreferenceUtil;
import com.privotia.retrofit.RetrofitCallHandler;
import com.privotia.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Response;

public class NotificationsActivity extends AppCompatActivity {
    ActivityNotificationsBinding notificationsActivityBinding;
    /**
     * Both values are sent as strings. The shown code never changes them, so only page 1 with 25
     * items is requested.
     */
    int page = 1;
    int perPage = 25;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int theme = PreferenceUtil.intPreference("theme_mode", 0).get();
        // Theme mode 1 sets an explicit status bar colour. Any other mode keeps the default colour
        // and asks for dark status bar icons.
        if (theme == 1)
            getWindow().setStatusBarColor(ContextCompat.getColor(NotificationsActivity.this, R.color.color_main_rev));
        else
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        CommonUtils.recordScreen(this, getClass().getSimpleName());
        // The binding must be assigned before the request starts, because the response callback
        // uses its empty-state view.
        notificationsActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_notifications);
        getNotifications();
    }

    private void getNotifications() {
        Call<MyLibrary> call = ((App) getApplication()).getApiService().getNotifications(String.valueOf(page), String.valueOf(perPage));
        new RetrofitCallHandler<>(NotificationsActivity.this).makeCall(call, true, new RetrofitCallHandler.OnResponseHandler() {
            @Override
            public void onResponse(Object response) {
                try {
                    // Unchecked cast; the handler passes the Retrofit response as a plain Object.
                    Response<MyLibrary> response1 = (Response<MyLibrary>) response;
                    // The status is compared case-insensitively, so "Success" also passes. An
                    // unsuccessful response, or one with another status, leaves the empty view as
                    // it was.
                    if (response1.isSuccessful() && response1.body() != null && response1.body().getStatus().equalsIgnoreCase("success")) {
                        // A null pagination, null data or an empty list all count as empty. For
                        // example, a zero-size data list shows the empty view.
                        if (response1.body().getPagination() == null || response1.body().getPagination().getData() == null || response1.body().getPagination().getData().size() <= 0) {
                            notificationsActivityBinding.llEmpty.setVisibility(View.VISIBLE);
                        } else {
                            notificationsActivityBinding.llEmpty.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    // Failures such as a null status are caught and logged, so the UI is left
                    // unchanged rather than crashing.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                // The handler's error text is shown as a snackbar on this screen.
                CommonUtils.showSnackBar(NotificationsActivity.this, error);
            }
        });
    }
}
