/*
 * Translates text on the IO dispatcher, speaks a non-blank result aloud and saves it as a
 * conversation row tagged "from".
 */
package app.translate

import android.speech.tts.TextToSpeech
import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.convo.Conversation_Fragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import translator.translateText

suspend fun Conversation_Fragment.translateFrom(
    originalText: String?,
    fromLanguage: String,
    toLanguage: String,
) {
    val result = withContext(Dispatchers.IO) {
        // A null originalText throws here, before any translation starts.
        translateText(originalText!!, fromLanguage, toLanguage)
    }
    if (result.isBlank().not()) {
        // QUEUE_FLUSH cuts off any speech still playing.
        textToSpeech!!.speak(result, TextToSpeech.QUEUE_FLUSH, null, "")
        val time = System.currentTimeMillis()
        val convo = Convo(originalText, result, "from", time, 0)
        viewModel.insertFromConvo(convo)
    }
}
