package app.translate2

import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import app.translate.DictionaryHistory
import app.translate.InsertWordsCoroutine
import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.translator.Translator
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lc.f_2
import nc.e0_2
import translation.TextTranslator

/**
 * str_input_text must be non-null or !! throws. Only the translation runs inside withContext; the
 * view updates below run in the caller's context.
 */
suspend fun translateText(activity: Translator, str_input_text: String?, fromLang: String, toLang: String) {
    var rxp: String? = null
    withContext(e0_2.b) {
        rxp = TextTranslator.translate(str_input_text!!, fromLang, toLang)
    }
    // When f_2.m0(rxp) holds, nothing below runs: the loading animation keeps showing and no
    // history is saved.
    if (!f_2.m0(rxp)) {
        activity.binding!!.outputLayout.visibility = View.VISIBLE
        activity.binding!!.outputControls.visibility = View.VISIBLE
        activity.binding!!.outputOptions.visibility = View.VISIBLE
        activity.binding!!.translatedText.visibility = View.VISIBLE
        activity.binding!!.translatedText.text = rxp.toString()
        Log.d("Translated", rxp.toString())
        activity.binding!!.loadingAnimation.visibility = View.GONE
        activity.binding!!.loadingAnimation.c()
        val history = DictionaryHistory(str_input_text, rxp.toString())
        val viewModel = activity.viewModel
        // The insert is tied to viewModelScope, so it continues after this call returns.
        viewModel.viewModelScope.launch(e0_2.b, block = InsertWordsCoroutine(viewModel, history, null))
    }
}
