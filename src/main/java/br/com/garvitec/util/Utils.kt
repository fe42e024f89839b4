/*
 * Small Android helpers: one recolors an activity's status bar, two write and read one boolean
 * under key isChecked in private ubl_prefs preferences, and a View extension toggles shown versus
 * removed.
 */
package br.com.garvitec.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager

fun changeStatusBarColor(activity: Activity, color: Int) {
    // Translucent status must be cleared and bar backgrounds enabled, or the color set below won't
    // show.
    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    activity.window.statusBarColor = color
}

fun changeNotificationOption(activity: Activity, isChecked: Boolean) {
    val sharedPref = activity.getSharedPreferences("ubl_prefs", Context.MODE_PRIVATE)
    with (sharedPref.edit()) {
        putBoolean("isChecked", isChecked)
        apply()
    }
}

fun getChangeNotificationOption(activity: Activity): Boolean {
    // Returns true until a value is first saved.
    return activity.getSharedPreferences("ubl_prefs", Context.MODE_PRIVATE)
        .getBoolean("isChecked", true)
}

fun View.setVisible(visible: Boolean) {
    if (visible) {
        visibility = View.VISIBLE
    }
    else {
        // GONE also frees the view's layout space.
        visibility = View.GONE
    }
}
