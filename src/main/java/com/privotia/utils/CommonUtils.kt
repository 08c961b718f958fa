/*
 * Gathers app-wide helpers on one stateless-looking object that in fact keeps three pieces of
 * shared state: the single progress dialog, the context it was shown with, and an optional view
 * for snackbars. The progress dialog depends on call order: dismissProgressBar acts only after
 * showProgressBar has stored a context. The two changeTheme overloads share the "theme_mode"
 * preference: one flips it between 1 and 2, and the other applies whatever is stored. The track
 * queue and current track are written as YaGson JSON into the default SharedPreferences and read
 * back through PreferenceUtil under the same keys. Logout runs doLogout, then logout, then
 * optionally redirectToLoginAndFinish.
 */
package com.privotia.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat

import com.androidadvance.topsnackbar.TSnackbar
import com.gilecode.yagson.YaGson
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.internal.LinkedTreeMap
import com.privotia.App
import com.privotia.R
import com.privotia.activities.HomeActivity
import com.privotia.activities.UserAuthActivity
import com.privotia.fragment.UserProfileFragment
import com.privotia.model.ChannelContent
import com.privotia.model.TrackQueue
import com.privotia.model.User
import com.privotia.prefrences.PreferenceUtil
import com.privotia.retrofit.RetrofitCallHandler

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import java.util.Locale

object CommonUtils {

    /**
     * Only one progress dialog exists at a time; it is shared by every caller of showProgressBar
     * and dismissProgressBar.
     */
    private var pBarDialog: ProgressBarDialog? = null
    /**
     * Set only by showProgressBar, and never reset to null afterwards; dismissProgressBar uses it
     * as a guard.
     */
    private var context: Context? = null

    /**
     * Preferred anchor for showSnackBar; it is used only while its root view is the decor view of
     * the activity passed to showSnackBar.
     */
    private var snackView: View? = null

    @JvmStatic fun setSnackView(view: View?) {
        snackView = view
    }

    /**
     * Multiplies by the display density without rounding, e.g. 16 dp at density 2.75 gives 44.0.
     */
    fun dpToPixels(dp: Int, context: Context): Float {
        val r = context.resources
        return dp * r.displayMetrics.density
    }


    @JvmStatic fun showProgressBar(context: Context?) {
        try {
            if (context == null) return
            this.context = context
            // A dialog that is already showing is reused instead of stacked, so repeated calls
            // show a single dialog.
            if (pBarDialog != null && pBarDialog!!.isShowing) return
            pBarDialog = ProgressBarDialog(context, "")
            with(pBarDialog) {
                // Non-cancelable, so the user cannot dismiss it by back press or an outside touch;
                // only dismissProgressBar closes it.
                this!!.setCancelable(false)
                this.setCanceledOnTouchOutside(false)
                this.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic fun dismissProgressBar() {
        try {
            // context is null only until a showProgressBar call with a context; a later call
            // with null keeps it, so a showing dialog is still dismissed.
            if (context == null) return
            if (pBarDialog == null) return
            if (pBarDialog!!.isShowing) pBarDialog!!.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Toggles the stored mode and applies it: 0 (unset) or 2 switches to night and stores 1, while
     * 1 or any other value switches to day and stores 2. For example, a fresh install with 0 turns
     * dark and then holds 1. The activity is recreated only when recreate is true, and it must
     * then be non-null.
     */
    @JvmStatic fun changeTheme(activity: Activity?, recreate: Boolean) {
        val theme = PreferenceUtil.intPreference("theme_mode", 0)!!.get()

        if (theme == 0 || theme == 2) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            PreferenceUtil.intPreference("theme_mode").set(1)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            PreferenceUtil.intPreference("theme_mode").set(2)
        }
        if (recreate) {
            activity!!.recreate()
        }
    }

    /**
     * Applies the stored mode without changing it: only 1 means night, and every other value,
     * including the unset 0, means day.
     */
    @JvmStatic fun changeTheme(activity: Activity?) {

        val theme = PreferenceUtil.intPreference("theme_mode", 0)!!.get()
        if (theme == 1) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        }
    }


    /**
     * Drops every character that is neither a word character nor whitespace, then lowercases. For
     * example, "Rock & Roll!" becomes "rock  roll", keeping both spaces around the removed
     * ampersand. Null or empty input gives "".
     */
    @JvmStatic fun removeSpecialCharacter(text: String?): String {
        if (TextUtils.isEmpty(text)) return ""
        return text.toString().replace(Regex("[^\\w\\s]"), "").lowercase(Locale.getDefault())
    }

    @JvmStatic fun CopyStringToClipBoard(activity: Activity, value: String?) {
        val clipboard =
            (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)!!
        val clip =
            ClipData.newPlainText("", value)
        clipboard.setPrimaryClip(clip)
        // Confirmation goes through showSnackBar, so it uses the snackView anchor when one is set
        // for this activity.
        showSnackBar(activity, activity.getString(R.string.copied_to_clipboard))
    }


    @JvmStatic fun shareLink(activity: Activity, shareBody: String) {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "")
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        // Always shows a chooser titled with R.string.share, even when only one app can handle
        // text/plain.
        activity.startActivity(Intent.createChooser(sharingIntent, activity.getString(R.string.share)))
    }

    @JvmStatic fun showSnackBar(activity: Activity?, message: String) {
        if (activity == null) return

        try {

            // When a view of this activity has been set through setSnackView, a short Material snackbar is shown on
            // it. Otherwise a long top snackbar is shown on the content root. Any failure is
            // swallowed.
            if (snackView != null && snackView!!.rootView === activity.window.decorView) {
                val snackbar = Snackbar.make(snackView!!, message, Snackbar.LENGTH_SHORT)
                snackbar.setBackgroundTint(activity.resources.getColor(R.color.color_main))
                snackbar.show()
            } else {


                val rootview = activity.findViewById<View>(android.R.id.content)
                val snackbar = TSnackbar.make(rootview, message, TSnackbar.LENGTH_LONG)
                snackbar.setActionTextColor(Color.WHITE)
                val snackbarView = snackbar.view
                snackbarView.setBackgroundColor(activity.resources.getColor(R.color.color_main))
                // The cast expects the top snackbar layout to contain R.id.snackbar_text; if it
                // does not, the exception is caught and nothing is shown.
                val textView =
                    snackbarView.findViewById<View>(R.id.snackbar_text) as TextView
                textView.setTextColor(
                    activity.resources.getColor(R.color.color_main_rev)
                )
                snackbar.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    @JvmStatic fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when no network is active, which reports false.
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }

    @JvmStatic fun getValidString(str: String?): String {
        return str ?: ""
    }

    @JvmStatic fun isValidEmail(email: String?): Boolean {
        // Empty or null input is rejected before the pattern runs, unlike isEmailValid, which
        // takes a non-null value and checks only the pattern.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Takes seconds and drops whole days first. For example, 3725 gives "01:02:05", 125 gives
     * "02:05" with no hour part, and 90000 wraps to 3600, giving "01:00:00".
     */
    @JvmStatic fun getDurationStringForSeekbar(duration: Int): String {
        var duration = duration
        duration = duration % 86400
        val hours = duration / 3600
        duration = duration % 3600
        val mins = duration / 60
        duration = duration % 60
        val secs = duration
        if (hours > 0) {
            return twoDigitString(hours) + ":" + twoDigitString(mins) + ":" + twoDigitString(secs)
        } else {
            return twoDigitString(mins) + ":" + twoDigitString(secs)

        }
    }

    /**
     * Takes milliseconds, and minutes are not split into hours. For example, 3,725,000 ms is 62
     * min 5 s, giving "62:05".
     */
    @JvmStatic fun getDurationString(duration: Int): String {
        val mins = duration / ((1000 * 60))
        val secs = duration % ((1000 * 60)) / 1000
        return twoDigitString(mins) + ":" + twoDigitString(secs)
    }


    @JvmStatic fun isListEmpty(modelStrings: List<*>?): Boolean {
        if (modelStrings == null) return true
        if (modelStrings.isEmpty()) return true
        return false
    }


    /**
     * Pads only one-digit values: 0 gives "00", 7 gives "07", and 123 stays "123".
     */
    fun twoDigitString(number: Int): String {

        if (number == 0) {
            return "00"
        }

        return if (number / 10 == 0) {
            "0$number"
        } else number.toString()
    }

    @JvmStatic fun setViewGone(vararg views: View) {
        for (view in views) {
            view.visibility = View.GONE
        }
    }

    @JvmStatic fun setViewVisible(vararg views: View) {
        for (view in views) {
            view.visibility = View.VISIBLE
        }
    }

    fun setViewInvisible(vararg views: View) {
        for (view in views) {
            view.visibility = View.INVISIBLE

        }
    }


    /**
     * Null or unparsable input gives 0. String.toInt does not trim, so " 5" and "12a" both give 0.
     */
    fun getIntFromString(str: String?): Int {
        try {
            return str!!.toInt()
        } catch (e: Exception) {
        }
        return 0
    }


    /**
     * Upper-cases the first character and lower-cases the rest, so "hELLO" becomes "Hello". Null
     * or empty input throws inside the try, and the result is "".
     */
    @JvmStatic fun getCapitaliseString(str: String?): String {
        try {
            return str!!.substring(0, 1).uppercase(Locale.getDefault()) + str.substring(1).lowercase(Locale.getDefault())
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * Joins names with ", ". A null name contributes an empty string but keeps its separator, so
     * [a, null, b] gives "a, , b".
     */
    fun getArtistsNames(data: MutableList<ChannelContent.Data>): String {
        var names = ""
        try {
            if (data.isEmpty()) return ""

            for (i in data.indices) {

                if (i > 0)
                    names += ", "

                names += getValidString(data[i].name)

            }
        } catch (e: Exception) {
        }
        return names

    }


    /**
     * Same joining as getArtistsNames, but over display_name of each editor.
     */
    @JvmStatic fun getEditorNames(data: MutableList<ChannelContent.Editors>): String {
        var names = ""
        try {
            if (data.isEmpty()) return ""

            for (i in data.indices) {

                if (i > 0)
                    names += ", "

                names += getValidString(data[i].display_name)

            }
        } catch (e: Exception) {
        }
        return names

    }

    /**
     * Produces the same result as getArtistsNames for the same list.
     */
    @JvmStatic fun getArtistsNamesNew(data: MutableList<ChannelContent.Data>): String {
        var names = ""
        try {
            if (data.isEmpty()) return ""

            for (i in data.indices) {

                if (i > 0)
                    names += ", "

                names += getValidString(data[i].name)

            }
        } catch (e: Exception) {
        }
        return names

    }

    /**
     * Null or unparsable input gives 0.0f.
     */
    fun getFloatFromString(str: String?): Float {
        try {
            return str!!.toFloat()
        } catch (e: Exception) {
        }
        return 0.0f
    }

    /**
     * Null or unparsable input gives 0.0.
     */
    fun getDoubleFromString(str: String?): Double {
        try {
            return str!!.toDouble()
        } catch (e: Exception) {
        }
        return 0.toDouble()
    }

    @Throws(JSONException::class)
    fun getValueFromJson(name: String?, jobj: JSONObject?): String? {

        if (jobj != null && name != null)

            if (jobj.has(name)) {
                return jobj.getString(name)
            }
        return null
    }


    /**
     * A null queue is stored as an empty list, so a later getTrackQueue returns an empty list
     * rather than a stale one. commit writes synchronously before returning.
     */
    @JvmStatic fun setTrackQueue(queue: ArrayList<ChannelContent.Data>?) {
        val trackQueue = TrackQueue()
        trackQueue.tracks = queue ?: arrayListOf<ChannelContent.Data>()
        val strQueue = YaGson().toJson(trackQueue)
        val sp: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(CommonsCore.context)
        val editor = sp.edit()
        editor.putString("track_queue", strQueue)
        editor.commit()
        LogUtils.d("")
    }

    /**
     * A missing key leaves json empty. An empty, null-parsing or unparsable string all end in a
     * new empty list, so callers never get null.
     */
    @JvmStatic fun getTrackQueue(): ArrayList<ChannelContent.Data> {
        val sp: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(CommonsCore.context)
        var json = ""

        if (sp.contains("track_queue")) {
            json = PreferenceUtil.stringPreference("track_queue")!!.get()
        }
        try {
            val trackQueue = YaGson().fromJson<TrackQueue>(
                json,
                TrackQueue::class.java
            ) ?: return ArrayList()
            return trackQueue.tracks
        } catch (e: Exception) {
        }

        return ArrayList()

    }

    /**
     * A null track is ignored, so the previously stored track stays in place.
     */
    @JvmStatic fun currentTrack(track: ChannelContent.Data?) {
        if (track == null) return
        val currentTrack = YaGson().toJson(track)
        val sp: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(CommonsCore.context)
        val editor = sp.edit()
        editor.putString("current_track", currentTrack)
        editor.commit()
    }

    /**
     * Returns null when nothing is stored or the stored JSON cannot be parsed.
     */
    @JvmStatic fun currentTrack(): ChannelContent.Data? {
        val sp: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(CommonsCore.context)
        var json = ""

        if (sp.contains("current_track")) {
            json = PreferenceUtil.stringPreference("current_track")!!.get()
        }
        try {
            return YaGson().fromJson<ChannelContent.Data>(
                json,
                ChannelContent.Data::class.java
            )
        } catch (e: Exception) {
        }

        return null
    }

    /**
     * Only the focused view's window token is used. With no focused view, nothing happens.
     */
    @JvmStatic fun hideSoftKeyboard(activity: Activity) {
        val view = activity.currentFocus
        if (view != null) {
            val imm =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }


    /**
     * Does nothing when no view has focus, since it never creates or picks a view to focus.
     */
    fun showSoftKeyboard(activity: Activity) {
        val view = activity.currentFocus
        if (view != null) {
            val imm =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            view.requestFocus()
            imm.showSoftInput(view, 0)
        }
    }

    /**
     * Matches on the fully qualified class name of each running service reported by
     * ActivityManager. Int.MAX_VALUE asks for no limit on the list.
     */
    fun isMyServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        val manager = context.getSystemService(Activity.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                Log.i("isMyServiceRunning?", true.toString())
                return true
            }
        }
        Log.i("isMyServiceRunning?", false.toString())
        return false
    }

    // To convert gson format to JSON format

    fun convertLinkedMapToJSON(linkedTreeMap: LinkedTreeMap<String, Any>): JSONObject {
        // An outer failure gives an empty JSONObject instead of a partial one.
        try {
            val jsonObject = JSONObject()
            for (entry in linkedTreeMap.entries.toTypedArray()) {
                try {
                    // List values are converted element by element into a JSONArray: nested maps
                    // as objects, other elements as they are.
                    if (entry.value is ArrayList<*>) {
                        val jsonArray = JSONArray()
                        val linkedTreeMapArrayList =
                            entry.value as java.util.ArrayList<*>
                        for (mapTree in linkedTreeMapArrayList) {
                            jsonArray.put(if (mapTree is LinkedTreeMap<*, *>) convertLinkedMapToJSON(mapTree as LinkedTreeMap<String, Any>) else mapTree)
                        }
                        jsonObject.put(entry.key.toString(), jsonArray)
                    } else if (entry.value is LinkedTreeMap<*, *>) {
                        jsonObject.put(
                            entry.key.toString(),
                            convertLinkedMapToJSON(entry.value as LinkedTreeMap<String, Any>)
                        )
                    } else {
                        // Scalars are put as they are. JSONObject.put throws JSONException for a
                        // non-finite Double such as NaN, and the inner catch then skips only that
                        // entry.
                        jsonObject.put(entry.key.toString(), entry.value)
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
            return jsonObject

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return JSONObject()
    }

    /**
     * Does no empty check; an empty sequence simply fails the pattern.
     */
    fun isEmailValid(target: CharSequence): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }


    fun getUniqueID(context: Context): String {
        // Returns the platform ANDROID_ID for this device and app signing scope, not a value
        // generated here.
        return Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }

    /*
   Open url with choosen web browser
    */
    @JvmStatic fun openWebIntent(context: Context?, link: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(link)
        // When no installed activity resolves the intent, the call returns silently without
        // showing anything.
        if (intent.resolveActivity(context!!.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    @JvmStatic fun recordScreen(activity: Context, screenName: String) {
        val bundle = Bundle()
        // Both the screen name and the screen class are set to screenName, so the two appear
        // identical in the screen_view event.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenName)
        FirebaseAnalytics.getInstance(activity).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }


    /**
     * Returns true at most once per 24 hours (86,400,000 ms). The stored time is updated only on a
     * true result, so calls within the window leave it unchanged. A stored value of 0 makes diff
     * the whole current epoch time, so that call returns true.
     */
    fun shouldGetNewSetting(): Boolean {
        val oncePerDayKey = "setting_once_a_day"
        val value = PreferenceUtil.longPreference(oncePerDayKey)!!.get()
        val time = System.currentTimeMillis()
        val diff = time - value
        if (diff >= 24 * 60 * 60 * 1000) {
            PreferenceUtil.longPreference(oncePerDayKey).set(time)
            return true
        }
        return false
    }


    /**
     * Collects tags including their leading '#'. A tag ends at a space, a newline, or the end of
     * the text. For "hi #a #b", '#' at 3 starts a tag that the space at 5 closes as "#a". The '#'
     * at 6 starts another, and the last character 'b' at 7 closes it with end raised to 8, giving
     * "#b". inputText must not be null, because the !! throws.
     */
    fun getHashTags(inputText: String?): ArrayList<String> {
        val hashStr: ArrayList<String> = arrayListOf()
        val textWithHashTags = inputText
        val spannableString = SpannableString(textWithHashTags)
        var start = 0
        var end = 0
        var left = -1
        for (i in 0 until textWithHashTags!!.length) {
            if ((textWithHashTags[i] == '#')) {
                // A second '#' before a terminator restarts the tag, so "##x" yields "#x".
                left = i
                start = i
            } else if (textWithHashTags[i] == ' ' || textWithHashTags[i] == '\n' || (left != -1 && i == textWithHashTags.length - 1)) {
                if (left != -1) {
                    end = i
                    // A last character that is not a space or newline ends no tag, so end is
                    // moved past it to keep that character in the tag.
                    if (i == textWithHashTags.length - 1 && textWithHashTags[i] != ' ' && textWithHashTags[i] != '\n') end++
                    //get your tags in string
                    hashStr.add(textWithHashTags.substring(start, end))
                    left = -1
                }
            }
        }
        return hashStr
    }

    /**
     * applyDimension uses the display metrics, and toInt truncates, so 10.8 px becomes 10.
     */
    fun toPixel(dp: Float, mContext: Context): Int {
        val r = mContext.resources
        val px: Float = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, r.displayMetrics
        )
        return px.toInt()
    }

    @JvmStatic fun manageClick(activity: HomeActivity, view: TextView, artistIds: List<String>) {

        if (TextUtils.isEmpty(view.text.toString())) return
        val string = view.text.toString()
        val text = SpannableString(string)
        // Each name is matched by its first occurrence in the full text. The span for every name
        // but the last also covers the following ", " separator.
        val spanString = view.text.toString().split(", ").toTypedArray()

        try {
            // Names are the view text split on ", " and matched to artistIds by index. If artistIds is
            // longer than that split, the out-of-range index ends the loop, and the spans set so
            // far are still applied.
            for (i in artistIds.indices) {
                // For "A, B" with ids [1, 2], "A" gets [0, 3), covering "A, ", and the last name
                // "B" gets [3, 4).
                if (i == artistIds.size - 1 || i == spanString.size - 1) {
                    text.setSpan(
                        MultiWordClickSpan(spanString[i], artistIds[i], activity),
                        string.indexOf(spanString[i]),
                        string.indexOf(spanString[i]) + spanString[i].length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    text.setSpan(
                        MultiWordClickSpan(spanString[i], artistIds[i], activity),
                        string.indexOf(spanString[i]),
                        string.indexOf(spanString[i]) + spanString[i].length + 2,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        } catch (e: Exception) {

        }
        // The movement method is needed for ClickableSpan taps to reach onClick.
        view.text = text
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The span starts at index 3 and assumes the text begins with the three-character prefix "By
     * ". For "By sam", str is "sam" and the span is [3, 6).
     */
    @JvmStatic fun manageUsernameClick(homeActivity: HomeActivity?, view: TextView?, userId: String) {

        if (TextUtils.isEmpty(view!!.text.toString())) return
        val string = view.text.toString()
        val text = SpannableString(string)
        val str = view.text.toString().replace("By ", "")
        text.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                // Clicking opens the user profile fragment with userId under "user_id" through
                // HomeActivity.showFragment. With a null activity, the click does nothing.
                if (homeActivity != null) {
                    val userProfileFragment = UserProfileFragment()
                    val bundle = Bundle()
                    bundle.putString("user_id", userId)
                    userProfileFragment.arguments = bundle
                    homeActivity.showFragment(
                        "tag_user_profile",
                        userProfileFragment
                    )
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(homeActivity!!, R.color.app_green)
            }
        }, 3, str.length + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        view.text = text
        view.movementMethod = LinkMovementMethod.getInstance()
    }


    /**
     * Resets seven player-source keys: six string keys to null and "my_tracks_player" to false.
     */
    @JvmStatic fun clearPlayerPreference() {
        PreferenceUtil.stringPreference("track_radio_player")!!.set(null)
        PreferenceUtil.stringPreference("artist_radio_player")!!.set(null)
        PreferenceUtil.stringPreference("album_details_player")!!.set(null)
        PreferenceUtil.stringPreference("artist_details_player")!!.set(null)
        PreferenceUtil.stringPreference("track_details_player")!!.set(null)
        PreferenceUtil.booleanPreference("my_tracks_player")!!.set(false)
        PreferenceUtil.stringPreference("my_playlist_player")!!.set(null)

    }


    @JvmStatic fun doLogout(activity: Activity, redirect: Boolean) {
        val app = activity.application as App
        val apiService = app.apiService
        // The stored token is URL-decoded before it is passed to the logout call.
        val call = apiService.logout(Uri.decode(PreferenceUtil.stringPreference("XSRF-TOKEN")!!.get()))

        RetrofitCallHandler<User>(activity)
            .makeCall(call, true, object : RetrofitCallHandler.OnResponseHandler {
                // Success and error run the same steps, so the local session is cleared even when
                // the server call fails.
                override fun onResponse(res: Any?) {
                    LogUtils.d("")
                    logout()
                    if (redirect) {
                        redirectToLoginAndFinish(activity)
                    }
                }


                override fun onError(error: String?) {
                    LogUtils.d("")

                    logout()
                    if (redirect) {
                        redirectToLoginAndFinish(activity)
                    }
                }

            })
    }

    @JvmStatic fun launchMarket(activity: Activity) {
        val uri: Uri = Uri.parse("market://details?id=" + activity.packageName)
        val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            activity.startActivity(myAppLinkToMarket)
        } catch (e: ActivityNotFoundException) {

        }
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes every activity in the current task, so the auth
     * screen becomes the only one and back cannot return to the signed-in screens.
     */
    fun redirectToLoginAndFinish(activity: Activity) {
        val intent = Intent(activity, UserAuthActivity::class.java)
        intent.putExtra("is_login", true)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
    }


    /**
     * Keeps the current back stack, so the user can return from the auth screen.
     */
    @JvmStatic fun redirectToLogin(activity: Activity) {
        val intent = Intent(activity, UserAuthActivity::class.java)
        intent.putExtra("is_login", true)
        activity.startActivity(intent)
    }

    /**
     * Clears the stored user, the XSRF token and the user id. It makes no network call; doLogout
     * is the path that informs the server.
     */
    @JvmStatic fun logout() {
        PreferenceUtil.user().set(null)
        PreferenceUtil.stringPreference("XSRF-TOKEN")!!.set(null)
        PreferenceUtil.intPreference("user_id")!!.set(0)
    }


    @JvmStatic fun getBannerAdsId(): String {
        return "YOUR_BANNER_AD_UNIT_ID"
    }

    fun getInterstitialAdsId(): String {
        return "YOUR_INTERSTITIAL_AD_UNIT_ID"
    }

    @JvmStatic fun getNativeAdvancedAdsId(): String {
        return "YOUR_NATIVE_ADVANCED_AD_UNIT_ID"
    }

    fun getNativeRewardedAdsId(): String {
        return "YOUR_NATIVE_REWARDED_AD_UNIT_ID"
    }

    @JvmStatic fun getOpenAppAdsId(): String {
        return "YOUR_APP_OPEN_AD_UNIT_ID"
    }

    fun getTapjoSdkKey(): String {
        return "YOUR_TAPJOY_SDK_KEY"
    }



}
