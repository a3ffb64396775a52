/*
 * Exposes conversation history to the UI as LiveData and inserts or clears conversation rows on
 * the IO dispatcher, using one Room database that is built on first use and then shared.
 */
package app.translate

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.convo.HistoryDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HistoryViewModel (application: Application):AndroidViewModel(application){
    val repository: HistoryRepository

    var historyLive: LiveData<List<Convo>>

    init {
        // Single shared database, created once under the lock
        val database = HistoryDb.instance ?: synchronized(HistoryDb.lock) {
            // The second null check inside the lock stops a thread that waited on it from building
            // another database; a schema change with no migration drops and recreates the tables.
            HistoryDb.instance ?: Room.databaseBuilder(
                application.applicationContext,
                HistoryDb::class.java,
                "HistoryDb.db"
            ).fallbackToDestructiveMigration().build().also { HistoryDb.instance = it }
        }
        repository = HistoryRepository(database.convoDao())
        historyLive = repository.convoList
    }

    fun insertFromConvo(convo: Convo) = viewModelScope.launch(Dispatchers.IO) {
        repository.dao.insertConvo(convo)
    }

    fun clearAllMessages() = viewModelScope.launch(Dispatchers.IO) {
        repository.dao.deleteAllConvo()
    }
}
