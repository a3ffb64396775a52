/*
 * Tests Conversation_Fragment as VoiceTypingModule hosts it. Each mic sends a recognizer request
 * in one language; the recognized text is translated by the TranslationServer started in setUp,
 * shown as a chat row, spoken through TextToSpeech and stored in history. Also covered: row
 * speakers, deleting history, choosing languages with the country picker, the new speech engine
 * after returning from the picker, back navigation, and the settings dialog when recording is
 * refused. RECORD_AUDIO is granted before the activity is built so that mic taps go straight to
 * the recognizer.
 */
package com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.convo

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.provider.Settings
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.TextView
import com.ixsalin.voicekeyboard.translator.uaplc.R
import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.answerRecognizer
import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.denyRecordAudio
import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.home.ui.home.VoiceTypingModule
import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.pickCountry
import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.screen
import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.settle
import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.until
import localserver.TranslationServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

/** The conversation screen as Home's Conversation card opens it (VoiceTypingModule). */
@RunWith(RobolectricTestRunner::class)
class ConversationTest {
    private lateinit var activity: VoiceTypingModule
    /**
     * These are read afresh each time, so a test sees the fragment and binding that are shown now;
     * backFromPickerGivesTheViewANewEngineAndReleasesTheOld depends on this after navigation.
     */
    private val fragment get() = activity.screen() as Conversation_Fragment
    private val b get() = fragment.binding!!

    @Before
    fun setUp() {
        // The translation server must be running before the activity is built, since every mic
        // test waits on a translated row.
        TranslationServer.start()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        activity = Robolectric.buildActivity(VoiceTypingModule::class.java).setup().get()
        settle()
    }

    @After
    fun tearDown() {
        // The database is closed and its static instance cleared, so the next test does not reuse
        // this test's instance or its rows.
        HistoryDb.instance?.close()
        HistoryDb.instance = null
    }

    /** Taps [mic], answers the recognizer with [text], waits for the row; gives the language asked for. */
    private fun say(mic: View, text: String): String? {
        mic.performClick()
        val asked = activity.answerRecognizer(text).getStringExtra(RecognizerIntent.EXTRA_LANGUAGE)
        // The row appears only after translation and the history insert finish off the main
        // thread, so this polls rather than idling once.
        until { b.rvConversation.findViewHolderForAdapterPosition(0) != null }
        return asked
    }

    /**
     * Reads a text view from the row at position 0 only.
     */
    private fun rowText(id: Int) =
        b.rvConversation.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun leftMicTranslatesIntoFromRowSpokenAndStored() {
        // The left mic (ivmic1) asks for "en"; tvChatFrom holds the translation and tvChatFrom2
        // the spoken text, and the translation is what gets spoken.
        assertEquals("en", say(b.ivmic1, "good morning"))
        assertEquals("शुभ प्रभात", rowText(R.id.tvChatFrom))
        assertEquals("good morning", rowText(R.id.tvChatFrom2))
        assertEquals("शुभ प्रभात", shadowOf(fragment.textToSpeech).lastSpokenText)
        // the engine comes up and is set to Urdu of Pakistan: language and country apart
        shadowOf(fragment.textToSpeech).onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals(Locale("ur", "PK"), shadowOf(fragment.textToSpeech).currentLanguage)
        // One history entry, and its from field "from" marks the left mic's side.
        assertEquals("from", fragment.viewModel.historyLive.value!!.single().from)
        assertEquals(View.GONE, b.emptyView.visibility)
        // no ad fills the native card: it stays hidden, and the screen logs its event
        assertEquals(View.GONE, b.nativeAdContainerAd.visibility)
        assertTrue(FirebaseAnalytics.getInstance(activity).events.any { it.first == "ConversationFragment_Native_Called" })
    }

    @Test
    fun rightMicTranslatesTheOtherWayIntoToRow() {
        // The right mic (ivmic) asks for "ne" and translates back to English into tvChatTo; the
        // entry is stored with from "to".
        assertEquals("ne", say(b.ivmic, "शुभ रात्री"))
        assertEquals("good night", rowText(R.id.tvChatTo))
        assertEquals("to", fragment.viewModel.historyLive.value!!.single().from)
    }

    @Test
    fun rowSpeakerSpeaksAgain() {
        // Saying a phrase speaks its translation once, so after the speaker tap the spoken list
        // holds "thank you" twice.
        say(b.ivmic, "धन्यवाद")
        b.rvConversation.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivspeakerto)!!.performClick()
        assertEquals(listOf("thank you", "thank you"), shadowOf(fragment.textToSpeech).spokenTextList)
        // a "from" row's speaker says the row's message (listeners.ClickHandler kind 1)
        b.ivmic1.performClick()
        activity.answerRecognizer("hello")
        // The second phrase's row is at position 1, after the first.
        until { b.rvConversation.findViewHolderForAdapterPosition(1) != null }
        b.rvConversation.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ivspeakerfrom)!!.performClick()
        assertEquals("hello", shadowOf(fragment.textToSpeech).lastSpokenText)
    }

    @Test
    fun deleteConfirmedClearsRows() {
        say(b.ivmic1, "hello")
        // The delete menu item asks first; only the positive button clears history, and the empty
        // view returns once the adapter has no items.
        shadowOf(activity).clickMenuItem(R.id.action_delete)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { b.rvConversation.adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, b.emptyView.visibility)
    }

    @Test
    fun pickedLanguagesChangeHeadersAndNextTranslation() {
        // Each header button opens the country picker; pickCountry taps the named row, which
        // returns to the screen with that language set.
        b.btnfrom.performClick()
        activity.pickCountry("Spanish (Español)")
        b.btnto.performClick()
        activity.pickCountry("English (En)")
        assertEquals("Spanish (Español)", b.tvfromcountryname.text.toString())
        assertEquals("English (En)", b.tvtocountryname.text.toString())
        // Flags are checked by the resource id each background drawable was created from.
        assertEquals(R.drawable.spain, shadowOf(b.ivfromflag.background).createdFromResId)
        assertEquals(R.drawable.united_states_of_america, shadowOf(b.tocountryflag.background).createdFromResId)
        // After the change the left mic asks for "es" and the row shows English.
        assertEquals("es", say(b.ivmic1, "buenos días"))
        assertEquals("good morning", rowText(R.id.tvChatFrom))
        // the pair is saved: Home's Conversation card opens the screen with it next time
        val again = Robolectric.buildActivity(VoiceTypingModule::class.java).setup().get()
        settle()
        assertEquals("Spanish (Español)", (again.screen() as Conversation_Fragment).binding!!.tvfromcountryname.text.toString())
    }

    @Test
    fun backFromPickerGivesTheViewANewEngineAndReleasesTheOld() {
        // The fragment and its engine are kept before going to the picker, so that after back they
        // can be compared with what is shown then.
        val screen = fragment
        val firstEngine = screen.textToSpeech!!
        b.btnfrom.performClick()
        settle()
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        // The same fragment instance is shown again but has a new engine: the old engine is shut
        // down and the current one is not.
        assertSame(screen, fragment)
        assertTrue(shadowOf(firstEngine).isShutdown)
        assertFalse(shadowOf(fragment.textToSpeech).isShutdown)
    }

    @Test
    fun backGoesHome() {
        // The nav controller is taken before back, because afterwards the shown screen is no
        // longer a Conversation_Fragment.
        val nav = fragment.getNavController()
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(R.id.nav_home, nav.currentDestination!!.id)
    }

    @Test
    fun deniedPermissionShowsSettingsDialog() {
        // With the permission denied, the mic tap goes through Dexter instead of the recognizer;
        // denyRecordAudio answers no for the user.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO)
        b.ivmic1.performClick()
        denyRecordAudio()
        // This dialog is a platform AlertDialog, unlike the androidx one the delete confirmation
        // uses; its positive button opens the app's details settings page.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}
