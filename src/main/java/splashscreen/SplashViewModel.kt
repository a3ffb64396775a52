/*
 * Keeps the splash state in a ViewModel, starting at false. loadSplash suspends for SPLASH_MILLIS
 * (2000 ms) and then sets the state to true.
 */
package splashscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.delay

/** The splash wait: [splashState] turns true when it is over. */
class SplashViewModel : ViewModel() {
    private val state = MutableLiveData(false)
    val splashState: LiveData<Boolean> = state

    suspend fun loadSplash() {
        delay(SPLASH_MILLIS)
        // Setting value, not postValue, means loadSplash must resume on the main thread.
        state.value = true
    }

    companion object {
        const val SPLASH_MILLIS = 2000L
    }
}
