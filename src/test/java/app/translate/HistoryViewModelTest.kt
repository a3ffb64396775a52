/*
 * Checks HistoryViewModel against its database. Conversation rows added through insertFromConvo
 * reach historyLive in insertion order with rising ids. clearAllMessages empties that list, and
 * insertWords stores words that read back through the repository's dao. Each test builds the view
 * model on a fresh activity and waits on LiveData by observing it while idling the main looper.
 * Afterwards it closes and clears the HistoryDb instance.
 */
package app.translate

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.convo.HistoryDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HistoryViewModelTest {
    private lateinit var vm: HistoryViewModel

    @Before
    fun setUp() {
        // As Conversation_Fragment makes it: AndroidViewModelFactory on the activity's application.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        vm = ViewModelProvider(activity, AndroidViewModelFactory(activity.application))
            .get(HistoryViewModel::class.java)
    }

    @After
    fun tearDown() {
        // Closing and nulling the shared instance keeps the next test from getting this database
        // and its rows back.
        HistoryDb.instance?.close()
        HistoryDb.instance = null
    }

    // Room loads on its executor and posts to the main looper: idle it until the value fits.
    private fun <T> await(live: LiveData<T>, ok: (T) -> Boolean): T {
        // Latest value delivered to the observer; null until the first delivery.
        var last: T? = null
        val observer = Observer<T> { last = it }
        // observeForever keeps the LiveData active without a lifecycle owner, which is what starts
        // the load.
        live.observeForever(observer)
        // Ten-second deadline on the wall clock, since the loop also sleeps on the real thread.
        val end = System.currentTimeMillis() + 10_000
        // Keeps waiting while no value has arrived or the latest fails ok; an early empty list,
        // for example, does not end a wait for three rows.
        while (last?.let(ok) != true) {
            // On timeout the message carries the last value seen, to show what the data held.
            check(System.currentTimeMillis() < end) { "timed out, last value $last" }
            shadowOf(Looper.getMainLooper()).idle()
            // Gives the loading thread time to post before the next idle.
            Thread.sleep(10)
        }
        // Removed so the observer stops receiving once the value has been read.
        live.removeObserver(observer)
        return last!!
    }

    /**
     * join waits for the insert job, so the row is written before the test starts waiting on the
     * LiveData.
     */
    private fun say(text: String, translation: String, side: String, time: Long) = runBlocking {
        vm.insertFromConvo(Convo(text, translation, side, time, 0)).join()
    }

    @Test
    fun insertedConversationRowIsObserved() {
        say("hello", "hola", "from", 1234L)
        // single() also fails if more than one row came back.
        val row = await(vm.historyLive) { it.isNotEmpty() }.single()
        assertEquals(listOf<Any?>("hello", "hola", "from", 1234L),
            listOf(row.source, row.translation, row.from, row.time))
    }

    @Test
    fun rowsKeepOrderAndGetTheirOwnIds() {
        say("one", "uno", "from", 1L)
        say("two", "dos", "to", 2L)
        say("three", "tres", "from", 3L)
        val rows = await(vm.historyLive) { it.size == 3 }
        assertEquals(listOf("one", "two", "three"), rows.map { it.source })
        assertEquals(listOf("from", "to", "from"), rows.map { it.from })
        // !! fails the test for a row without an id; the ids must rise strictly in insertion
        // order, for example 1 < 2 < 3.
        val ids = rows.map { it.id!! }
        assertTrue("ids $ids", ids.zipWithNext().all { (a, b) -> a < b })
    }

    @Test
    fun clearAllMessagesEmptiesTheConversation() {
        say("hello", "hola", "from", 1L)
        await(vm.historyLive) { it.isNotEmpty() }
        runBlocking { vm.clearAllMessages().join() }
        // Waiting for an empty list shows the delete reached the observed data, not just that the
        // job finished.
        await(vm.historyLive) { it.isEmpty() }
    }

    @Test
    fun insertedWordIsReadBack() {
        // The translator screen runs insertWords on an IO dispatcher.
        runBlocking(Dispatchers.IO) { vm.insertWords(DictionaryHistory("cat", "gato")) }
        val word = await(vm.repository.dao.historyList) { it.isNotEmpty() }.single()
        assertEquals("cat" to "gato", word.word to word.definition)
        // A stored word receives a generated id above 0.
        assertTrue(word.id > 0)
    }
}
