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
 * str_input_text must be non-null or !! throws. Only the translation runs inside withContext; the
 * view updates below run in the caller's context.
 */
suspend fun translateText(activity: Translator, str_input_text: String?, fromLang: String, toLang: String) {
    var rxp: String? = null
    activity.binding!!.loadingAnimation.visibility = View.VISIBLE
    activity.binding!!.loadingAnimation.playAnimation()
    withContext(Dispatchers.IO) {
        rxp = TextTranslator.translate(str_input_text!!, fromLang, toLang)
    }
    // When rxp is null or blank, the loading animation stops, a toast tells of the failure and no
    // history is saved.
    if (!rxp.isNullOrBlank()) {
        activity.binding!!.outputLayout.visibility = View.VISIBLE
        activity.binding!!.outputControls.visibility = View.VISIBLE
        activity.binding!!.outputOptions.visibility = View.VISIBLE
        activity.binding!!.tvtranslatedtext.visibility = View.VISIBLE
        activity.binding!!.tvtranslatedtext.text = rxp.toString()
        Log.d("Translated", rxp.toString())
        activity.binding!!.loadingAnimation.visibility = View.GONE
        activity.binding!!.loadingAnimation.cancelAnimation()
        val history = DictionaryHistory(str_input_text, rxp.toString())
        val viewModel = activity.viewModel
        // The insert is tied to viewModelScope, so it continues after this call returns.
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.insertWords(history) }
    } else {
        activity.binding!!.loadingAnimation.visibility = View.GONE
        activity.binding!!.loadingAnimation.cancelAnimation()
        Toast.makeText(activity.requireContext(), "Translation Failed", Toast.LENGTH_SHORT).show()
    }
}
