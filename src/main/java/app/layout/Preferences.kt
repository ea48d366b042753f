package app.layout

import android.content.SharedPreferences

/** Reads a flag that is false until it is set. */
fun SharedPreferences.getBoolean(key: String): Boolean = getBoolean(key, false)
