/*
 * Formats and parses dates and durations as text, and checks strings. Durations become
 * minutes:seconds, dates use the MM-dd-yyyy pattern, file names are cut at their first dot, and
 * emails are matched against the platform pattern. All functions are stateless companion members.
 * Each one builds its own SimpleDateFormat per call, so no formatter is shared between calls.
 */
package app.layout

import android.annotation.SuppressLint
import android.util.Patterns
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class FileUtil {

    companion object {
        // minutes:seconds, seconds padded to two digits
        fun formatDuration(duration: Long): String {
            val minutes = TimeUnit.MILLISECONDS.toMinutes(duration)
            // Seconds left after whole minutes: 125000 ms gives 2 minutes and 125 - 120 = 5
            // seconds, printed as 2:05.
            val seconds = TimeUnit.MILLISECONDS.toSeconds(duration) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))
            return if (seconds.toString().length == 1) "$minutes:0$seconds" else "$minutes:$seconds"
        }

        fun getYesterdayDate(): String {
            val dateFormat = SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH)
            val cal: Calendar = Calendar.getInstance()
            cal.add(Calendar.DATE, -1)
            return dateFormat.format(cal.time)

        }

        fun trimAfterDot(text: String?): String {
            // Null, empty or a name starting with a dot all give Unknown; a.b.c gives a, and text
            // without a dot is returned whole.
            if (text == null || text.isEmpty()) return "Unknown"

            return when {
                text.contains(".") && text.indexOf(".") > 0 -> {
                    val firstIndex = text.indexOf(".")
                    text.substring(0, firstIndex)
                }

                text.contains(".") -> {
                    "Unknown"
                }

                else -> text
            }
        }

        fun parseDate(date: String): Date? {
            val formatter = SimpleDateFormat("MM-dd-yyyy")
            return formatter.parse(date)
        }

        fun isValidEmail(target: String?): Boolean {
            return if (target == null || target == "") {
                false
            } else {
                Patterns.EMAIL_ADDRESS.matcher(target).matches()
            }
        }

        @SuppressLint("SimpleDateFormat")
        fun formatTimestamp(date: String): String {
            // The string must hold epoch milliseconds; toLong throws NumberFormatException
            // otherwise.
            return SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH).format(java.sql.Date(date.toLong()))
        }

        @SuppressLint("SimpleDateFormat")
        fun getCurrentDate(): String {
            val dateFormat = SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH)
            return dateFormat.format(Calendar.getInstance().time)
        }


    }
}
