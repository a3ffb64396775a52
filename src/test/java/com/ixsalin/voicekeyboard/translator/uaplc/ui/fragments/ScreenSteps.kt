package com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.speech.RecognizerIntent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.translate.CountriesAdapter
import com.karumi.dexter.DexterActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Steps the conversation and translator tests share: the looper, the recognizer, pickers, Dexter. */
fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

/** Runs the main looper until [ok] holds (translation and Room work on other threads). */
fun until(ok: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!ok()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        settle()
        Thread.sleep(10)
    }
}

/** The destination fragment shown in the activity's NavHostFragment. */
fun AppCompatActivity.screen(): Fragment =
    supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

/** Answers the recognizer the last mic tap started with [text]; returns the recognizer intent. */
fun AppCompatActivity.answerRecognizer(text: String): Intent {
    val asked = shadowOf(this).nextStartedActivityForResult.intent
    assert(asked.action == RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
    shadowOf(this).receiveResult(asked, Activity.RESULT_OK,
        Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(text)))
    settle()
    return asked
}

/** Taps the row [name] in the open country picker. */
fun AppCompatActivity.pickCountry(name: String) {
    settle()
    val list = screen().requireView() as RecyclerView
    val i = (list.adapter as CountriesAdapter).countries.indexOfFirst { it.countryName == name }
    list.scrollToPosition(i)
    until { list.findViewHolderForAdapterPosition(i) != null }
    list.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
    settle()
}

/** The user says no in the permission prompt Dexter opened for RECORD_AUDIO. */
fun denyRecordAudio() {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    val dexter = Robolectric.buildActivity(DexterActivity::class.java, app.nextStartedActivity).create().get()
    app.nextStartedActivity // the system prompt Dexter asked for
    dexter.onRequestPermissionsResult(42, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_DENIED))
    settle()
}
