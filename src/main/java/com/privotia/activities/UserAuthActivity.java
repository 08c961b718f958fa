/*
 * An activity that runs one screen in three modes, chosen by currView: sign-in, registration and
 * password reset. onCreate picks the starting mode from the "is_login" extra. Each click either
 * switches mode and redraws the layout through setData, or runs validate. validate checks only the
 * fields the current mode shows and then calls doLogin, doRegister or doForgotPassword. Successful
 * login and registration responses carry a Base64 string, which evaluateUserData decodes into a
 * UserModel, saves to preferences and uses to open MainActivity. A reset request only shows a
 * message and clears the email field.
 */
package com.privotia.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privotia.App;
import com.privotia.R;
import com.privotia.databinding.ActivityUserAuthBinding;
import com.privotia.model.Playlist;
import com.privotia.model.User;
import com.privotia.model.UserModel;
import com.privotia.prefrences.PreferenceUtil;
import com.privotia.retrofit.RetrofitCallHandler;
import com.privotia.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class UserAuthActivity extends AppCompatActivity implements View.OnClickListener {
    ActivityUserAuthBinding userAuthBinding;

    /**
     * Only onCreate and onClick change this, and setData always follows, so the visible fields
     * always match the checks validate applies for the same value.
     */
    int currView = 1; // 1 -> Sign in Page, 2 -> Register Page, 3 -> Forgot Password Page

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A stored mode of 1 gets a colored status bar. Any other value, including the default 0,
        // sets the light-status-bar flag so the status icons draw dark; setSystemUiVisibility
        // replaces all existing flags with this one.
        int theme_appearance_mode = PreferenceUtil.intPreference("theme_mode", 0).get();
        if (theme_appearance_mode == 1) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.color_main_rev));
        } else {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(uiOptions);
        }
        CommonUtils.recordScreen(this, getClass().getSimpleName());
        // The binding has to exist before any listener below is attached, so this call must stay
        // ahead of them.
        userAuthBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_auth);

        userAuthBinding.btnSubmit.setOnClickListener(this);
        userAuthBinding.tvForgotPassword.setOnClickListener(this);
        userAuthBinding.llRegister.setOnClickListener(this);
        userAuthBinding.llSignIn.setOnClickListener(this);

        // The same pattern repeats for all three input fields: gaining focus swaps in the focused
        // background, and losing it restores the plain one.
        userAuthBinding.edEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    userAuthBinding.edEmail.setBackground(ContextCompat.getDrawable(UserAuthActivity.this, R.drawable.edit_with_focus));
                } else {
                    userAuthBinding.edEmail.setBackground(ContextCompat.getDrawable(UserAuthActivity.this, R.drawable.edit_no_focus));
                }
            }
        });

        userAuthBinding.edPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    userAuthBinding.edPassword.setBackground(ContextCompat.getDrawable(UserAuthActivity.this, R.drawable.edit_with_focus));
                } else {
                    userAuthBinding.edPassword.setBackground(ContextCompat.getDrawable(UserAuthActivity.this, R.drawable.edit_no_focus));
                }
            }
        });

        userAuthBinding.edConfirmPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    userAuthBinding.edConfirmPassword.setBackground(ContextCompat.getDrawable(UserAuthActivity.this, R.drawable.edit_with_focus));
                } else {
                    userAuthBinding.edConfirmPassword.setBackground(ContextCompat.getDrawable(UserAuthActivity.this, R.drawable.edit_no_focus));
                }
            }
        });

        // getBoolean returns false when the key is absent, so a missing "is_login" flag opens the
        // registration mode just as an explicit false does.
        boolean isLoginType = getIntent().getExtras().getBoolean("is_login");
        if (!isLoginType) {
            currView = 2;
        }
        // This runs after currView is settled, so the first layout already shows the fields for
        // the chosen mode.
        setData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so btnSubmit is handed to CommonUtils.setSnackView again each
        // time the screen returns to the foreground.
        CommonUtils.setSnackView(userAuthBinding.btnSubmit);
    }

    @Override
    public void onClick(View view) {
        // Only these four views are given this listener in onCreate. The submit button validates,
        // and the other three only switch mode and redraw.
        switch (view.getId()) {
            case R.id.btnSubmit:
                validate();
                break;

            case R.id.tvForgotPassword:
                currView = 3;
                setData();
                break;

            case R.id.llRegister:
                currView = 2;
                setData();
                break;

            case R.id.llSignIn:
                currView = 1;
                setData();
                break;
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure, which sets an error on that
     * field and focuses it. Email is checked in every mode, the password in modes 1 and 2, and the
     * confirmation only in mode 2. The request goes out only after every applicable check has
     * passed.
     */
    private void validate() {
        if (!CommonUtils.isValidEmail(userAuthBinding.edEmail.getText().toString())) {
            userAuthBinding.edEmail.setError(getString(R.string.enter_valid_email));
            userAuthBinding.edEmail.requestFocus();
            return;
        }

        // Clearing the error once the email passes removes a message left over from an earlier
        // failed attempt.
        userAuthBinding.edEmail.setError(null);
        if (currView == 1 || currView == 2) {
            if (TextUtils.isEmpty(userAuthBinding.edPassword.getText().toString())) {
                userAuthBinding.edPassword.setError(getString(R.string.enter_password));
                userAuthBinding.edPassword.requestFocus();
                return;
            }

            // Five characters is the minimum length, so "abcd" is rejected and "abcde" passes.
            if (userAuthBinding.edPassword.getText().toString().length() < 5) {
                userAuthBinding.edPassword.setError(getString(R.string.enter_password_length_error));
                userAuthBinding.edPassword.requestFocus();
                return;
            }

            userAuthBinding.edPassword.setError(null);
        }

        if (currView == 2) {
            if (TextUtils.isEmpty(userAuthBinding.edConfirmPassword.getText().toString())) {
                userAuthBinding.edConfirmPassword.setError(getString(R.string.enter_confirm_password));
                userAuthBinding.edConfirmPassword.requestFocus();
                return;
            }

            // The comparison is an exact String.equals with no trimming, so "Secret" and "secret"
            // count as a mismatch.
            if (!userAuthBinding.edPassword.getText().toString().equals(userAuthBinding.edConfirmPassword.getText().toString())) {
                userAuthBinding.edConfirmPassword.setError(getString(R.string.confirm_password_no_match));
                userAuthBinding.edConfirmPassword.requestFocus();
                return;
            }

            userAuthBinding.edConfirmPassword.setError(null);
        }

        // The keyboard is hidden only after every check has passed, so it stays open while the
        // user corrects a field.
        CommonUtils.hideSoftKeyboard(this);

        // Here All Fields are validated
        if (currView == 1) {
            doLogin();
        }

        if (currView == 2) {
            doRegister();
        }

        if (currView == 3) {
            doForgotPassword();
        }
    }

    /**
     * Clearing focus first means a field that is about to be hidden does not keep focus. It also
     * fires that field's focus listener with false, which restores the unfocused background.
     */
    private void setData() {
        //Clear edittext focus
        userAuthBinding.edEmail.clearFocus();
        userAuthBinding.edPassword.clearFocus();
        userAuthBinding.edConfirmPassword.clearFocus();

        if (currView == 1) {
            setLoginView();
        }

        if (currView == 2) {
            setRegisterView();
        }

        if (currView == 3) {
            setForgotPasswordView();
        }
    }

    /**
     * Sign-in mode shows the email and password fields, the remember checkbox, and the
     * forgot-password and register links. The password gets the Done action because it is the last
     * visible field.
     */
    private void setLoginView() {
        userAuthBinding.tvCreateAccount.setVisibility(View.VISIBLE);
        userAuthBinding.tvForgotText.setVisibility(View.GONE);
        userAuthBinding.tvCreateAccount.setText(getString(R.string.sign_in_to_your_account));
        userAuthBinding.llPassword.setVisibility(View.VISIBLE);
        userAuthBinding.llConfirmPassword.setVisibility(View.GONE);
        userAuthBinding.tvForgotPassword.setVisibility(View.VISIBLE);
        userAuthBinding.llRegister.setVisibility(View.VISIBLE);
        userAuthBinding.llSignIn.setVisibility(View.GONE);
        userAuthBinding.edEmail.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        userAuthBinding.edPassword.setImeOptions(EditorInfo.IME_ACTION_DONE);
        userAuthBinding.cbRemember.setVisibility(View.VISIBLE);
    }

    /**
     * Registration mode shows both password fields and a sign-in link in place of the register
     * link. The password gets the Next action so the keyboard moves on to the confirmation field.
     */
    private void setRegisterView() {
        userAuthBinding.tvCreateAccount.setVisibility(View.VISIBLE);
        userAuthBinding.tvForgotText.setVisibility(View.GONE);
        userAuthBinding.tvCreateAccount.setText(getString(R.string.create_a_new_account));
        userAuthBinding.llPassword.setVisibility(View.VISIBLE);
        userAuthBinding.llConfirmPassword.setVisibility(View.VISIBLE);
        userAuthBinding.tvForgotPassword.setVisibility(View.GONE);
        userAuthBinding.llRegister.setVisibility(View.GONE);
        userAuthBinding.llSignIn.setVisibility(View.VISIBLE);
        userAuthBinding.edEmail.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        userAuthBinding.edPassword.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        userAuthBinding.cbRemember.setVisibility(View.GONE);
    }

    /**
     * Reset mode shows only the email field, which gets the Done action. The register link is the
     * only way out of this mode, because both the sign-in link and the forgot-password link are
     * hidden here.
     */
    private void setForgotPasswordView() {
        userAuthBinding.tvCreateAccount.setVisibility(View.GONE);
        userAuthBinding.tvForgotText.setVisibility(View.VISIBLE);
        userAuthBinding.llPassword.setVisibility(View.GONE);
        userAuthBinding.llConfirmPassword.setVisibility(View.GONE);
        userAuthBinding.tvForgotPassword.setVisibility(View.GONE);
        userAuthBinding.llRegister.setVisibility(View.VISIBLE);
        userAuthBinding.llSignIn.setVisibility(View.GONE);
        userAuthBinding.edEmail.setImeOptions(EditorInfo.IME_ACTION_DONE);
        userAuthBinding.edPassword.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        userAuthBinding.cbRemember.setVisibility(View.GONE);
    }

    //All Networks APIs called in following method
    private void doLogin() {
        // The request body has three keys, email, password and remember, where remember is the
        // checkbox state as a Boolean.
        HashMap<String, Object> map = new HashMap<>();
        map.put("email", userAuthBinding.edEmail.getText().toString());
        map.put("password", userAuthBinding.edPassword.getText().toString());
        map.put("remember", userAuthBinding.cbRemember.isChecked());

        // The stored "XSRF-TOKEN" preference is URL-decoded with Uri.decode before it is passed as
        // the first argument to login.
        Call<User> call = ((App) getApplication()).getApiService().login(
                Uri.decode(PreferenceUtil.stringPreference("XSRF-TOKEN").get()),
                map
        );

        new RetrofitCallHandler<User>(this).makeCall(call, true, new RetrofitCallHandler.OnResponseHandler() {
            @Override
            public void onResponse(Object response) {
                try {
                    // The handler receives the raw Retrofit Response as an Object, so it is cast
                    // back here. A failed cast lands in the outer catch.
                    Response<User> response1 = (Response<User>) response;
                    // Success requires an HTTP success code, a body, a status of "success" in any
                    // letter case, and a non-empty data string. Only then is the data decoded.
                    if (response1.isSuccessful() && response1.body() != null && response1.body().getStatus().equalsIgnoreCase("success")
                            && !TextUtils.isEmpty(response1.body().getData())) {
                        evaluateUserData(response1.body().getData());
                    } else {
                        try {
                            // An "already logged in" message can arrive in the error body or the
                            // parsed body, so both are checked. Either one triggers doLogout(...,
                            // false); any other message is shown as a failed login. The comparison
                            // ignores case.
                            if (response1.errorBody() != null) {
                                // An error body that is not JSON throws JSONException, which the
                                // inner catch turns into the login error message.
                                JSONObject obj = new JSONObject(response1.errorBody().string());
                                if (obj.has("message") && obj.getString("message").equalsIgnoreCase(getString(R.string.already_logged_in))) {
                                    CommonUtils.doLogout(UserAuthActivity.this, false);
                                } else {
                                    CommonUtils.showSnackBar(UserAuthActivity.this, getString(R.string.login_error));
                                }
                            } else {
                                // A null message here throws NullPointerException, and the outer
                                // catch turns that into the login error message too.
                                if (response1.body() != null && response1.body().getMessage().equalsIgnoreCase(getString(R.string.already_logged_in))) {
                                    CommonUtils.doLogout(UserAuthActivity.this, false);
                                } else {
                                    CommonUtils.showSnackBar(UserAuthActivity.this, getString(R.string.login_error));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonUtils.showSnackBar(UserAuthActivity.this, getString(R.string.login_error));
                        }
                    }
                } catch (
                        Exception e) {
                    // Every failure path in this handler ends with the same login error message,
                    // so the user always sees some feedback.
                    e.printStackTrace();
                    CommonUtils.showSnackBar(UserAuthActivity.this, getString(R.string.login_error));
                }
            }

            @Override
            public void onError(String error) {
                // Transport-level failures reported through onError show the same login error
                // message as a rejected login.
                CommonUtils.showSnackBar(UserAuthActivity.this, getString(R.string.login_error));
            }
        });
    }

    private void doRegister() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("email", userAuthBinding.edEmail.getText().toString());
        map.put("password", userAuthBinding.edPassword.getText().toString());
        // Both password keys take the value of the password field. validate has already required
        // the confirmation field to match it exactly.
        map.put("password_confirmation", userAuthBinding.edPassword.getText().toString());
        map.put("purchase_code", "");

        Call<User> call = ((App) getApplication()).getApiService().register(
                map
        );

        new RetrofitCallHandler<User>(this).makeCall(call, true, new RetrofitCallHandler.OnResponseHandler() {
            @Override
            public void onResponse(Object response) {
                try {
                    Response<User> response1 = (Response<User>) response;
                    // Registration reads getBootstrapData where login reads getData. Either way
                    // the string goes to the same decoder.
                    if (response1.isSuccessful() && response1.body() != null && response1.body().getStatus().equalsIgnoreCase("success")
                            && !TextUtils.isEmpty(response1.body().getBootstrapData())) {
                        evaluateUserData(response1.body().getBootstrapData());
                    } else {
                        // Every non-success outcome, whatever its cause, is reported with the
                        // email-exists message.
                        CommonUtils.showSnackBar(UserAuthActivity.this, getString(R.string.email_exists));
                    }
                } catch (
                        Exception e) {
                    // Unlike login, an exception here is only printed and the user sees no
                    // message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                CommonUtils.showSnackBar(UserAuthActivity.this, getString(R.string.login_error));
            }
        });
    }

    private void doForgotPassword() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("email", userAuthBinding.edEmail.getText().toString());

        Call<User> call = ((App) getApplication()).getApiService().forgotPassword(
                map
        );

        new RetrofitCallHandler<User>(this).makeCall(call, true, new RetrofitCallHandler.OnResponseHandler() {
            @Override
            public void onResponse(Object response) {
                try {
                    Response<User> response1 = (Response<User>) response;
                    // When the data string is empty, as judged by getValidString, the
                    // password_link_sent_already text is shown. Otherwise the server's own data
                    // text is shown.
                    if (response1.isSuccessful() && response1.body() != null && response1.body().getStatus().equalsIgnoreCase("success")) {
                        CommonUtils.showSnackBar(UserAuthActivity.this,
                                CommonUtils.getValidString(response1.body().getData()).isEmpty() ?
                                        getString(R.string.password_link_sent_already) :
                                        CommonUtils.getValidString(response1.body().getData())
                        );
                    } else {
                        CommonUtils.showSnackBar(UserAuthActivity.this, getString(R.string.login_error));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The email field is cleared after any response that reaches onResponse, including
                // one that threw, but not after onError.
                userAuthBinding.edEmail.setText("");
            }

            @Override
            public void onError(String error) {
                CommonUtils.showSnackBar(UserAuthActivity.this, getString(R.string.login_error));
            }
        });
    }

    /**
     * The bootstrapData argument is Base64 text holding UTF-8 JSON. The "user" object is parsed
     * with Gson. A "likes" object supplies track, album and artist ID lists, and "playlists"
     * becomes a list of Playlist.PlaylistContent. The model is saved and MainActivity opens. Any
     * exception, such as bad Base64 or malformed JSON, is only printed: nothing is navigated and
     * no message is shown.
     */
    private void evaluateUserData(String bootstrapData) {
        UserModel userModel = new UserModel();
        try {
            byte[] bytes = Base64.decode(bootstrapData, Base64.DEFAULT);
            JSONObject object = new JSONObject(new String(bytes, "UTF-8"));
            if (object.has("user")) {
                userModel.setUser(new Gson().fromJson(object.getJSONObject("user").toString(), UserModel.User.class));
            }
            // When "likes" is missing or is not an object, for example an array, the three
            // liked-list setters are never called.
            if (object.has("likes") && object.get("likes") instanceof JSONObject) {
                // A "track" value that is present but is not an object makes getJSONObject throw,
                // which abandons the whole method through the outer catch.
                if (object.getJSONObject("likes").has("track")) {
                    ArrayList<String> likedTracks = new ArrayList<>();
                    // Only the keys are kept and the values are ignored. For example,
                    // {"track":{"12":true,"40":true}} yields the IDs "12" and "40".
                    Iterator<String> iter = object.getJSONObject("likes").getJSONObject("track").keys();
                    while (iter.hasNext()) {
                        try {
                            likedTracks.add(iter.next());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    userModel.setAppTracks(likedTracks);
                } else {
                    userModel.setAppTracks(new ArrayList<>());
                }
                // "album" keys go to setAppAlbums and "artist" keys go to setAppArtists.
                if (object.getJSONObject("likes").has("album")) {
                    ArrayList<String> likedAlbums = new ArrayList<>();
                    Iterator<String> iter = object.getJSONObject("likes").getJSONObject("album").keys();
                    while (iter.hasNext()) {
                        try {
                            likedAlbums.add(iter.next());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    userModel.setAppAlbums(likedAlbums);
                } else {
                    userModel.setAppAlbums(new ArrayList<>());
                }
                if (object.getJSONObject("likes").has("artist")) {
                    ArrayList<String> likedArtists = new ArrayList<>();
                    Iterator<String> iter = object.getJSONObject("likes").getJSONObject("artist").keys();
                    while (iter.hasNext()) {
                        try {
                            likedArtists.add(iter.next());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    userModel.setAppArtists(likedArtists);
                } else {
                    userModel.setAppArtists(new ArrayList<>());
                }
            }
            // A present "playlists" value must be an array, or getJSONArray throws and the outer
            // catch ends the method without navigating.
            if (object.has("playlists") && object.get("playlists") != null) {
                userModel.setPlaylists(new Gson().fromJson(object.getJSONArray("playlists").toString(), TypeToken.getParameterized(ArrayList.class, Playlist.PlaylistContent.class).getType()));
            } else {
                userModel.setPlaylists(new ArrayList<>());
            }


            // The model is saved before user_id, so it stays stored even if the next line throws.
            PreferenceUtil.user().set(userModel);
            PreferenceUtil.intPreference("user_id").set(userModel.getUser().getId());

            startActivity(new Intent(this, MainActivity.class));
            // finishAffinity closes this activity and those beneath it in the task, so pressing
            // back from MainActivity does not return to this screen.
            finishAffinity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
