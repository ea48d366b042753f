package app.layout

import androidx.lifecycle.LiveData

/**
 * Holds null from construction, so observers of a missing source still get one value.
 */
class AbsentLiveData<T> private constructor() : LiveData<T>() {

    init {
        // postValue is safe to call from any thread
        postValue(null)
    }

    companion object {
        fun <T> empty(): LiveData<T> {
            return AbsentLiveData<T>()
        }
    }
}
