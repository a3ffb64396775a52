/*
 * Translates text on the IO dispatcher, then speaks a non-blank result and saves it as a
 * conversation row tagged "to".
 */
package app.translate

import android.speech.tts.TextToSpeech
import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.convo.Conversation_Fragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import translator.translateText

suspend fun Conversation_Fragment.translateTo(
    originalText: String?,
    fromLanguage: String,
    toLanguage: String,
) {
    val translated = withContext(Dispatchers.IO) {
        translateText(originalText!!, fromLanguage, toLanguage)
    }
    // A blank translation is neither spoken nor stored.
    if (translated.isBlank().not()) {
        textToSpeech!!.speak(translated, TextToSpeech.QUEUE_FLUSH, null, "")
        val time = System.currentTimeMillis()
        val convo = Convo(originalText, translated, "to", time, 0)
        // The insert is launched in the view model's scope, so this function returns without
        // waiting for the row to be written.
        viewModel.insertFromConvo(convo)
    }
}
