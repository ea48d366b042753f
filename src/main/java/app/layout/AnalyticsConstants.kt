/*
 * Supplies fixed event-name strings for tutorial actions: finish, skip, next and previous, each
 * returned by its own companion function.
 */
package app.layout

class AnalyticsConstants {
    companion object {
        fun getFinishTutorial(): String {
            return "finish_tutorial"
        }

        fun getSkipTutorial(): String {
            return "skip_tutorial"
        }

        fun getNextTutorial(): String {
            return "next_tutorial"
        }

        fun getPrevTutorial(): String {
            return "prev_tutorial"
        }
    }
}
