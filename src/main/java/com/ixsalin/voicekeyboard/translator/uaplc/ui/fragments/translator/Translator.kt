/*
 * The text translator screen. onCreateView reads the pair's display names and flags from the
 * navigation arguments and maps each name to a translation code through CountryList. It then fills
 * the header views and attaches the click handlers. translate runs translateText in the fragment's
 * own coroutine scope on the main dispatcher. Dictation comes back through onActivityResult into
 * the input field. binding lives only between onCreateView and onDestroyView; the scope's job
 * lives until onDestroy.
 */
package com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.translator

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.translate.ClickListener
import app.translate.HistoryViewModel
import app.translate.NavigationClickListener
import app.translate.NavigateClickListener
import app.translate.TranslatorArgs
import app.translate.translateText
import com.ixsalin.voicekeyboard.translator.uaplc.databinding.TranslatorBinding
import helpers.CountryList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import listeners.ClickHandler
import kotlin.coroutines.CoroutineContext
import app.ui.click.ClickListener as MicClickListener

/** Text translator (destination speechtotext): type or dictate, pick the pair, translate, share. */
class Translator : Fragment(), CoroutineScope {
    /**
     * Null once the view is destroyed; code reaching it through !! must run only while the view
     * exists.
     */
    @JvmField var binding: TranslatorBinding? = null
    /** Translation codes of the pair; the string "null" while a side is unselected. */
    @JvmField var fromLanguageCode = "null"
    @JvmField var toLanguageCode = "null"
    lateinit var viewModel: HistoryViewModel
    private var fromLanguageName = ""
    private var toLanguageName = ""
    private var navController: NavController? = null
    private val job = Job()
    /**
     * The main dispatcher lets translateText touch views directly; cancelling job in onDestroy
     * cancels every coroutine launched from here.
     */
    override val coroutineContext: CoroutineContext get() = job + Dispatchers.Main

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val views = TranslatorBinding.inflate(inflater, container, false)
        binding = views
        navController = findNavController()
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(requireActivity().application))
            .get(HistoryViewModel::class.java)
        val args = TranslatorArgs.fromBundle(requireArguments())
        fromLanguageName = args.fromCountryName
        toLanguageName = args.toCountryName
        // A name missing from CountryList gives the string "null", which then goes to
        // translateText as a code.
        fromLanguageCode = getLanguageCode(fromLanguageName)
        toLanguageCode = getLanguageCode(toLanguageName)
        views.tvfromcountryname.text = fromLanguageName
        views.tvtocountryname.text = toLanguageName
        views.ivfromflag.setImageResource(args.fromCountryFlag)
        views.ivtoflag.setImageResource(args.toCountryFlag)
        // The listeners receive this fragment and call back into it, for example through
        // getNavController or translate.
        views.btnfrom.setOnClickListener(NavigationClickListener(this, args.fromCountryFlag, args.toCountryFlag, 1))
        views.btnto.setOnClickListener(NavigateClickListener(this, args.fromCountryFlag, args.toCountryFlag))
        views.btnTranslate.setOnClickListener(ClickListener(this, 3))
        views.btnMic.setOnClickListener(MicClickListener(this, 4))
        views.btnShare.setOnClickListener(ClickHandler(this, 3))
        return views.root
    }

    /** Translates [text] with the current pair; the output views show the result. */
    fun translate(text: String) {
        // Each call launches a separate coroutine, so several taps can run translations at the
        // same time, all using the codes as they stand at launch.
        launch { translateText(this@Translator, text, fromLanguageCode, toLanguageCode) }
    }

    /** Dictation (request 101): the recognizer's first result fills the input. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or empty recognizer results fall through and leave the input unchanged.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // Only the first, best-ranked alternative is used; for a result list of "hello" and
            // "hallo", the input shows "hello".
            if (!result.isNullOrEmpty()) binding!!.inputText.setText(result[0])
        }
    }

    /**
     * An exact match on the display name, so "English (En)" maps to "en" while "English" gives
     * "null".
     */
    fun getLanguageCode(name: String): String =
        CountryList.getCountries().firstOrNull { it.countryName == name }?.code ?: "null"

    fun getFromLanguageName(): String = fromLanguageName
    fun getToLanguageName(): String = toLanguageName
    fun fromCountryName(): String = getFromLanguageName()
    fun toCountryName(): String = getToLanguageName()

    /**
     * Throws if called before onCreateView has stored the controller.
     */
    fun getNavController(): NavController =
        navController ?: throw UninitializedPropertyAccessException("navController")

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view hierarchy can be collected while the
        // fragment lives on.
        binding = null
    }

    override fun onDestroy() {
        // Cancelled before super so that no launched translation outlives the fragment.
        job.cancel()
        super.onDestroy()
    }
}
