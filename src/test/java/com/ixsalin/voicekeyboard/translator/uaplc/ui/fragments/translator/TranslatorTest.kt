/*
 * Drives the translator screen inside a fully set-up MainActivity under Robolectric. It covers
 * translating with the loading animation and stored history, the input checks, a failed request,
 * dictation, sharing, the language pickers and the denied-microphone path. setUp starts
 * TranslationServer and grants RECORD_AUDIO before the activity is built, so every test begins on
 * the translator with the microphone allowed, and tearDown releases the history database. The
 * translator and its binding are fetched again on every access, so a test that navigates away and
 * back still works on the screen that is showing.
 */
package com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.translator

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.speech.RecognizerIntent
import android.view.View
import androidx.lifecycle.Observer
import app.translate.DictionaryHistory
import com.ixsalin.voicekeyboard.translator.uaplc.R
import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.answerRecognizer
import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.convo.HistoryDb
import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.denyRecordAudio
import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.home.ui.home.MainActivity
import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.pickCountry
import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.screen
import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.settle
import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.until
import localserver.TranslationServer
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The text translator as Home's Translation card opens it (MainActivity). */
@RunWith(RobolectricTestRunner::class)
class TranslatorTest {
    private lateinit var activity: MainActivity
    /**
     * A getter, not a stored value: activity.screen() is read again each time and cast to
     * Translator, which throws ClassCastException if another screen is showing.
     */
    private val translator get() = activity.screen() as Translator
    /**
     * Also re-read from the current translator on every access; the !! throws if its binding is
     * null.
     */
    private val b get() = translator.binding!!

    @Before
    fun setUp() {
        TranslationServer.start()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
    }

    @After
    fun tearDown() {
        // Closes the database held in HistoryDb.instance and clears that field, so no later test
        // gets this database through it.
        HistoryDb.instance?.close()
        HistoryDb.instance = null
    }

    @Test
    fun translateShowsLoadingThenOutputAndStoresHistory() {
        assertEquals("en" to "ne", translator.fromLanguageCode to translator.toLanguageCode)
        b.inputText.setText("good morning")
        b.btnTranslate.performClick()
        // Only the main looper is idled here, so the translation has not arrived yet and the
        // loading animation is still expected to be visible.
        shadowOf(activity.mainLooper).idle()
        assertEquals(View.VISIBLE, b.loadingAnimation.visibility)
        until { b.tvtranslatedtext.text.isNotEmpty() }
        assertEquals("शुभ प्रभात", b.tvtranslatedtext.text.toString())
        assertEquals(View.GONE, b.loadingAnimation.visibility)
        assertEquals(View.VISIBLE, b.outputLayout.visibility)
        var stored: List<DictionaryHistory>? = null
        // observeForever needs no lifecycle owner; each emitted list is copied into stored, which
        // the next line waits on.
        translator.viewModel.repository.dao.historyList.observeForever(Observer { stored = it })
        until { stored?.isNotEmpty() == true }
        // single() also fails if more than one row was stored, so one translate must write exactly
        // one history entry.
        assertEquals(DictionaryHistory("good morning", "शुभ प्रभात"), stored!!.single())
    }

    @Test
    fun translateChecksTextThenLanguages() {
        // The checks run in order: empty text is reported before the language codes are looked at,
        // and each later step changes only the value the next message depends on.
        b.btnTranslate.performClick()
        assertEquals("Source Text is Empty", ShadowToast.getTextOfLatestToast())
        b.inputText.setText("hello")
        // The code is the literal string "null", not a Kotlin null.
        translator.fromLanguageCode = "null"
        b.btnTranslate.performClick()
        assertEquals("Please Select A Source Language", ShadowToast.getTextOfLatestToast())
        translator.fromLanguageCode = "en"
        translator.toLanguageCode = "null"
        b.btnTranslate.performClick()
        assertEquals("Please Select A Language for translation", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unreachableServiceLeavesTheOutputHidden() {
        // Requests sent to this endpoint fail, which drives the failure path.
        System.setProperty("translation.endpoint", "https://localhost:1/translate")
        try {
            b.inputText.setText("good morning")
            b.btnTranslate.performClick()
            // Waits until no child of the translator's coroutine Job is still active, so the
            // failed request has finished before the checks.
            until { translator.coroutineContext[Job]!!.children.none { it.isActive } }
            settle()
            assertEquals(View.GONE, b.outputLayout.visibility)
            assertEquals("", b.tvtranslatedtext.text.toString())
            // the loading animation stops and the failure is told
            assertEquals(View.GONE, b.loadingAnimation.visibility)
            assertEquals("Translation Failed", ShadowToast.getTextOfLatestToast())
        } finally {
            TranslationServer.start() // points the setting back at the local stand-in
        }
    }

    @Test
    fun dictationFillsInput() {
        b.btnMic.performClick()
        val asked = activity.answerRecognizer("good night")
        // The recognizer is asked for the current source language, "en" by default.
        assertEquals("en", asked.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        assertEquals("good night", b.inputText.text.toString())
    }

    @Test
    fun shareOpensChooserOrSaysNothingToShare() {
        b.btnShare.performClick()
        assertEquals("Nothing to share", ShadowToast.getTextOfLatestToast())
        // Setting the output text directly gives Share something to send without running a
        // translation.
        b.tvtranslatedtext.text = "नमस्ते"
        b.btnShare.performClick()
        // nextStartedActivity returns the most recently started intent and removes it.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("नमस्ते", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun languageButtonsOpenPickersAndThePairComesBack() {
        val nav = translator.getNavController()
        // Reads both language labels as a pair, so each check sees the texts after the picker has
        // returned.
        val pair = { b.tvfromcountryname.text.toString() to b.tvtocountryname.text.toString() }
        b.btnfrom.performClick()
        assertEquals(R.id.fromcountry_fragment, nav.currentDestination!!.id)
        activity.pickCountry("Spanish (Español)")
        // Picking a source keeps the target that was already set.
        assertEquals("Spanish (Español)" to "Nepali (नेपाली)", pair())
        b.btnto.performClick()
        assertEquals(R.id.tocountry_fragment, nav.currentDestination!!.id)
        activity.pickCountry("Hindi (हिन्दी)")
        assertEquals("Spanish (Español)" to "Hindi (हिन्दी)", pair())
        // The pickers also update the codes used for translation: Spanish gives "es" and Hindi
        // gives "hi".
        assertEquals("es" to "hi", translator.fromLanguageCode to translator.toLanguageCode)
    }

    @Test
    fun deniedPermissionShowsSettingsDialog() {
        // Revokes the permission that setUp granted, so the mic click has to ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO)
        b.btnMic.performClick()
        denyRecordAudio()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}
