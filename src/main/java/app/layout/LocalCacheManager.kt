/*
 * Reads and writes typed values in a SharedPreferences store, and stores Type values as Gson JSON
 * strings. Every write goes through edit() and apply(), so reads see the value at once while the
 * disk write happens in the background. The companion reads the default preferences straight from
 * a Context, with the same 0 and false defaults as the instance getters.
 */
package app.layout

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.app.core.model.Type
import com.google.gson.Gson

class LocalCacheManager(private val sharedPreferences: SharedPreferences, private val gson: Gson ) {

    fun putBoolean(key : String,  value : Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }
    fun getBoolean(key: String, defaultValue : Boolean = false): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    fun putInt( key: String,  value: Int) {
        sharedPreferences.edit().putInt(key, value).apply()
    }

    fun getInt(key: String,  defaultValue : Int = 0): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    /**
     * A null value removes the key, so a later getString returns the given default.
     */
    fun putString( key: String,  value: String?) {
        sharedPreferences.edit().putString(key, value).apply()
    }
    fun putItemType( key: String,  type : Type) {
        val json = gson.toJson(type)
        sharedPreferences.edit().putString(key, json).apply()
    }
    fun put(key: String, type: Type) = putItemType(key, type)
    fun getString(key: String,  defaultValue : String): String {
        val value = sharedPreferences.getString(key, defaultValue)
        return value!!
    }

    companion object {
        // The same default preferences that AppModule hands to every LocalCacheManager.
        fun getInt(context: Context, key: String): Int =
            PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 0)

        fun getBoolean(context: Context, key: String): Boolean =
            PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false)
    }
}
