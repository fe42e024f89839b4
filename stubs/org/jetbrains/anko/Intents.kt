/*
 * Stand-in for org.jetbrains.anko:anko-commons, which no registry here serves: only the member the
 * app calls.
 */
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * This version takes no extras, unlike Anko's, which accepts vararg pairs and puts them on the
 * intent.
 */
inline fun <reified T : Activity> Context.startActivity() = startActivity(Intent(this, T::class.java))
