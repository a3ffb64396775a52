/*
 * Handles clicks for several screens through one listener whose behaviour is chosen by kind. One
 * branch toggles a password field between masked and plain text. Two branches open the system
 * keyboard picker and record that the pick started from the app. The other two run a microphone
 * permission check and then launch the speech recognizer. Each speech branch uses a different
 * language for recognition.
 */
package app.ui.click

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.speech.RecognizerIntent
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.translate.PermissionDialogListener
import com.karumi.dexter.Dexter
import com.ixsalin.voicekeyboard.translator.uaplc.ui.activities.SetKeyboard
import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.convo.Conversation_Fragment
import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.home.ui.home.HomeFragment
import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.translator.Translator
import voice.keyboard.popup.PickIntentPrefs

/**
 * kind picks the branch and owner is cast to a different type in each: 0 PasswordFieldHolder, 1
 * SetKeyboard, 2 Conversation_Fragment, 3 HomeFragment, any other value Translator. A mismatched
 * pair throws ClassCastException on click.
 */
class ClickListener(
    val owner: Any, val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val h = owner as PasswordFieldHolder
                val et = h.passwordField ?: return
                // The selection end is saved before the transformation change and restored after
                // it, so the cursor keeps its place. A value below zero means there is no
                // selection, and restoring is skipped.
                val sel = et.selectionEnd
                val tm = et.transformationMethod
                // This works as a toggle. A masked field gets a null transformation and shows
                // plain text. Any other state gets masked again.
                val showPw = tm is PasswordTransformationMethod
                et.transformationMethod =
                    if (showPw) null else PasswordTransformationMethod.getInstance()
                if (sel >= 0) et.setSelection(sel)
                h.refresh()
            }
            1 -> {
                val activity = owner as SetKeyboard
                try {
                    val imeManager =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Show IME picker
                    imeManager.showInputMethodPicker()
                    // The flag and the pick mark are set only after the picker call returns. If it
                    // throws ActivityNotFoundException, both stay untouched and the exception is
                    // swallowed.
                    activity.awaitingKeyboardEnable = true
                    PickIntentPrefs.markPickFromIntent(activity)
                } catch (_: ActivityNotFoundException) {
                }
            }

            2 -> {
                val fragment = owner as Conversation_Fragment
                fragment.checkAudioPermission()

                // The permission is read right after checkAudioPermission returns. Unless it is
                // already granted at that moment, this click does nothing more.
                val permission = ContextCompat.checkSelfPermission(
                    fragment.requireContext(), Manifest.permission.RECORD_AUDIO
                )

                if (permission == PackageManager.PERMISSION_GRANTED) {
                    var speechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    speechRecognizerIntent.putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                    )
                    // The conversation screen recognizes speech in its target ("to") language. The
                    // else branch uses the source ("from") language instead.
                    speechRecognizerIntent.putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE,
                        fragment.getLanguageCode(fragment.getToLanguageName())
                    )
                    speechRecognizerIntent.putExtra(
                        RecognizerIntent.EXTRA_PROMPT, "Speak To convert into text"
                    )

                    try {
                        // The listening flag is set before the launch, so it already marks the
                        // target side when the result comes back.
                        fragment.isToListening = true
                        // The result is delivered to the fragment's onActivityResult under request
                        // code 101.
                        fragment.startActivityForResult(speechRecognizerIntent, 101)

                    } catch (e: Exception) {
                        // Any failure to start recognition, for example when no recognizer
                        // activity exists, is shown as a toast with the exception message.
                        Toast.makeText(fragment.requireContext(), e.message.toString(), Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }

            3 -> {
                val fragment = owner as HomeFragment
                try {
                    val imeManager =
                        fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Show IME picker and mark that the pick was started here
                    imeManager.showInputMethodPicker()
                    // Unlike kind 1, this branch sets no awaiting flag. It only marks that the
                    // pick started here.
                    PickIntentPrefs.markPickFromIntent(fragment.requireContext())
                } catch (e: ActivityNotFoundException) {
                }
            }
            else -> {
                val translator = owner as Translator
                val permissionListener = PermissionDialogListener(translator)
                // The Dexter request reports to PermissionDialogListener, which is built with the
                // translator as its argument. The grant check below reads the current state on its
                // own and does not wait for that listener.
                Dexter.withContext(translator.requireContext())
                    .withPermission(Manifest.permission.RECORD_AUDIO).withListener(permissionListener)
                    .onSameThread().check()

                val permission = ContextCompat.checkSelfPermission(
                    translator.requireContext(), Manifest.permission.RECORD_AUDIO
                )

                if (permission == PackageManager.PERMISSION_GRANTED) {
                    var speechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    speechRecognizerIntent.putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                    )
                    speechRecognizerIntent.putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE,
                        translator.getLanguageCode(translator.getFromLanguageName())
                    )
                    speechRecognizerIntent.putExtra(
                        RecognizerIntent.EXTRA_PROMPT, "Speak To convert into text"
                    )

                    try {
                        // This uses the same request code, 101, as the conversation branch. Each
                        // fragment receives only its own result.
                        translator.startActivityForResult(speechRecognizerIntent, 101)

                    } catch (e: Exception) {
                        Toast.makeText(
                            translator.requireContext(), e.message.toString(), Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }
}
