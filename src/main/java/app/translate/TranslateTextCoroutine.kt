package app.translate

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.translator.Translator
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import translation.TextTranslator

/**
 * inputText must be non-null or !! throws. Only the translation runs inside withContext; the
 * view updates below run in the caller's context.
 */
suspend fun translateText(activity: Translator, inputText: String?, fromLang: String, toLang: String) {
    var translation: String? = null
    activity.binding!!.loadingAnimation.visibility = View.VISIBLE
    activity.binding!!.loadingAnimation.playAnimation()
    withContext(Dispatchers.IO) {
        translation = TextTranslator.translate(inputText!!, fromLang, toLang)
    }
    // When translation is null or blank, the loading animation stops, a toast tells of the failure and no
    // history is saved.
    if (!translation.isNullOrBlank()) {
        activity.binding!!.outputLayout.visibility = View.VISIBLE
        activity.binding!!.outputControls.visibility = View.VISIBLE
        activity.binding!!.outputOptions.visibility = View.VISIBLE
        activity.binding!!.tvtranslatedtext.visibility = View.VISIBLE
        activity.binding!!.tvtranslatedtext.text = translation.toString()
        Log.d("Translated", translation.toString())
        activity.binding!!.loadingAnimation.visibility = View.GONE
        activity.binding!!.loadingAnimation.cancelAnimation()
        val history = DictionaryHistory(inputText, translation.toString())
        val viewModel = activity.viewModel
        // The insert is tied to viewModelScope, so it continues after this call returns.
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.insertWords(history) }
    } else {
        activity.binding!!.loadingAnimation.visibility = View.GONE
        activity.binding!!.loadingAnimation.cancelAnimation()
        Toast.makeText(activity.requireContext(), "Translation Failed", Toast.LENGTH_SHORT).show()
    }
}
