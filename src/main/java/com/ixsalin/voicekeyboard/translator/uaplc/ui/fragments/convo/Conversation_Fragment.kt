/*
 * Runs a two-sided voice conversation screen. Navigation arguments supply the two language names
 * and flag drawables, which are shown in the header and mapped to language codes through
 * CountryList. A speech result arriving with request code 101 is routed by the isFromListening or
 * isToListening flag to translateFrom or translateTo, in a coroutine whose parent is job. History
 * comes from HistoryViewModel's live data, observed by a ConversationObserver given this fragment
 * and shown through the Groupie adapter. A TextToSpeech engine is built with each view and stopped
 * and shut down in onDestroy.
 */
package com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.convo

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.ixsalin.voicekeyboard.translator.uaplc.R
import com.ixsalin.voicekeyboard.translator.uaplc.databinding.FragmentConversationBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import ads.verifyInternet
import app.translate.CancelDialogListener
import app.translate.ConversationClickListener
import app.translate.ConversationDialogPositiveListener
import app.translate.DismissDialogListener
import app.translate.HistoryViewModel
import app.translate.ClickListener as MicClickListener
import app.translate.NavigationClickListener
import app.translate.OpenAppSettingsListener
import app.translate.translateFrom
import app.translate.translateTo
import helpers.CountryList
import app.ui.click.ClickListener
import app.translate.TranslatorArgs
import navhelpers.navTo
import observers.ConversationObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Implements TextToSpeech.OnInitListener so that each engine built in onCreateView reports its
 * readiness to onInit on this fragment.
 */
class Conversation_Fragment : Fragment(), TextToSpeech.OnInitListener {
    private var adapter: GroupAdapter<GroupieViewHolder>? = null
    private var navController: NavController? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so the many binding!! uses are only valid
     * while the view exists.
     */
    @JvmField var binding: FragmentConversationBinding? = null
    lateinit var viewModel: HistoryViewModel
    private var fromLanguageName: String? = null
    private var toLanguageName: String? = null
    /**
     * Both codes are filled in onCreateView from the language names; onActivityResult throws
     * UninitializedPropertyAccessException if either is still null.
     */
    private var fromLanguageCode: String? = null
    private var toLanguageCode: String? = null
    private var spokenText: String? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * These flags decide which side a recognition result belongs to; each is reset to false once
     * its result has been dispatched.
     */
    @JvmField var isFromListening = false
    @JvmField var isToListening = false
    var textToSpeech: TextToSpeech? = null
    /**
     * TranslatorArgs is read from the arguments bundle on the first access of args, and it throws
     * IllegalStateException when the fragment has no bundle.
     */
    private val argsLazy: NavArgsLazy<TranslatorArgs> = NavArgsLazy(
        TranslatorArgs::class
    ) {
        arguments ?: throw IllegalStateException("Fragment " + this + " has null arguments")
    }
    val args get() = argsLazy.value
    val job = Job()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @Override
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Receiving speech input
        if (requestCode == 101 && resultCode == AppCompatActivity.RESULT_OK && data != null) {
            val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)

                // The first entry of EXTRA_RESULTS is the recognizer's top candidate; a missing
                // list throws here.
                spokenText = result!![0]
                val spokenTextLocal = spokenText!!
                // The to-side swaps the code order. With from "en" and to "ur", the from-side
                // calls translateFrom(text, "en", "ur") and the to-side calls translateTo(text,
                // "ur", "en").
                if (isFromListening) {
                    val fromCode = fromLanguageCode ?: throw UninitializedPropertyAccessException("fromlanguacode")
                    val toCode = toLanguageCode ?: throw UninitializedPropertyAccessException("tolanguacode")
                    // launch on Dispatchers.Main only queues the translation, so the
                    // notifyDataSetChanged below runs without waiting for it.
                    CoroutineScope(job).launch(Dispatchers.Main) {
                        translateFrom(
                            spokenTextLocal,
                            fromCode,
                            toCode
                        )
                    }
                    getAdapter().notifyDataSetChanged()
                    isFromListening = false
                } else if (isToListening) {
                    val fromCode = fromLanguageCode ?: throw UninitializedPropertyAccessException("fromlanguacode")
                    val toCode = toLanguageCode ?: throw UninitializedPropertyAccessException("tolanguacode")
                    CoroutineScope(job).launch(Dispatchers.Main) {
                        translateTo(
                            spokenTextLocal,
                            toCode,
                            fromCode
                        )
                    }
                    getAdapter().notifyDataSetChanged()
                    isToListening = false
                }

        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentConversationBinding.inflate(inflater, container, false)
        val root = binding!!.root

        navController = findNavController()

        setHasOptionsMenu(true)

        val application = requireActivity().application
        // Scopes HistoryViewModel to this fragment, built by AndroidViewModelFactory with the
        // application so the model can reach the application context.
        viewModel = ViewModelProvider(
            this, AndroidViewModelFactory(
                application
            )
        ).get(
            HistoryViewModel::class.java
        )

        fromLanguageName = args.fromCountryName
        val fromLanguageFlag = args.fromCountryFlag
        toLanguageName = args.toCountryName

        val context = requireContext()
        // The engine of an earlier view of this fragment is released before a new one replaces it.
        textToSpeech?.shutdown()
        // Asks for the engine with package com.google.android.tts; construction returns at once
        // and onInit is called later with the status.
        textToSpeech = TextToSpeech(context, this, "com.google.android.tts")

        val toLanguageFlag = args.toCountryFlag



        //Setting Spinner Country Flags according to fromLanguageFlag and toLanguageFlag
        binding!!.ivfromflag.background = this.context?.resources!!
            .getDrawable(fromLanguageFlag)
        // The flag arguments are drawable resource ids, resolved through the context's resources.
        binding!!.tocountryflag.background = this.context?.resources!!
            .getDrawable(toLanguageFlag)

        //Setting Spinner Country Names according to fromLanguageName and toLanguageName
        binding!!.tvfromcountryname.text = getFromLanguageName()
        binding!!.tvtocountryname.text = getToLanguageName()


        //Sending fromLanguageCode according to fromLanguageName
        fromLanguageCode = getLanguageCode(getFromLanguageName())

        //Sending toLanguageCode according to toLanguageName
        toLanguageCode = getLanguageCode(getToLanguageName())


        // Enabled from the start and registered against viewLifecycleOwner, so it is removed when
        // this view is destroyed. Back therefore always goes to the home destination instead of
        // popping the stack.
        val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireContext().navTo(ActionOnlyNavDirections(com.ixsalin.voicekeyboard.translator.uaplc.R.id.action_conversation_Fragment_to_nav_home), getNavController())
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)


        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        // The analytics event is logged only when verifyInternet invokes its onNoAd callback.
        requireActivity().verifyInternet(false, binding!!.nativeAdContainerAd, false, onNoAd = {
            val bundle = Bundle()
            bundle.putString("ConversationFragment_Native", "ConversationFragment_native")
            firebaseAnalytics.logEvent("ConversationFragment_Native_Called", bundle)
        })


        // The two buttons get different listener classes, and the flag ids are passed in opposite
        // orders: to then from, and from then to.
        binding!!.btnfrom.setOnClickListener(
            ConversationClickListener(
                this,
                toLanguageFlag,
                fromLanguageFlag
            )
        )
        binding!!.btnto.setOnClickListener(
            NavigationClickListener(
                this, fromLanguageFlag,
                toLanguageFlag, 0
            ))


        // The adapter must exist before getAdapter() is first called below, because getAdapter
        // throws while adapter is null.
        adapter = GroupAdapter()
        viewModel.historyLive.observe(viewLifecycleOwner, ConversationObserver(this))

        binding!!.rvConversation.adapter = getAdapter()


        // Two different classes share the simple name ClickListener, so the app.translate one is
        // imported as MicClickListener. Each receives this fragment and an integer, 2 or 0.
        binding!!.ivmic.setOnClickListener(ClickListener(this@Conversation_Fragment, 2))
        binding!!.ivmic1.setOnClickListener(MicClickListener(this@Conversation_Fragment, 0))
        return root
    }

    @Override
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding because the fragment can outlive its view, for example on the back
        // stack.
        binding = null
    }

    @Override
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.delete, menu)
    }

    @Override
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the delete item opens the confirmation. Yes hands off to
        // ConversationDialogPositiveListener and No to DismissDialogListener. The method returns
        // false for every item, so it never reports a selection as consumed.
        if (item.itemId == R.id.action_delete) {
            val builder = MaterialAlertDialogBuilder(requireContext())
            builder.setTitle("Are You Sure!")
                .setMessage("Do You Want to Clear Previous Conversation?")
                .setPositiveButton("Yes", ConversationDialogPositiveListener(this@Conversation_Fragment))
                .setNegativeButton("No", DismissDialogListener.INSTANCE)
                .show()

        }
        return false
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d("Save Instance", "Save Instance Called")
        // A restored state replaces the adapter only if a "list" entry exists, and the
        // RecyclerView is then re-pointed at whichever adapter is current. In both branches
        // getAdapter() throws if onCreateView left adapter null.
        if (savedInstanceState != null) {
            val savedAdapter = savedInstanceState.getSerializable("list") as GroupAdapter<GroupieViewHolder>?
            if (savedAdapter != null) {
                adapter = savedAdapter
            }
            binding!!.rvConversation.adapter = getAdapter()
        } else {
            getAdapter()
        }
    }


    /**
     * Dexter checks RECORD_AUDIO. A grant does nothing further here. A denial shows a
     * non-cancelable dialog offering app settings. When a rationale is due, the request is
     * continued so the system prompt appears again.
     */
    fun checkAudioPermission() {
        Dexter.withContext(requireContext())
            .withPermission(Manifest.permission.RECORD_AUDIO)
            .withListener(object : PermissionListener {
                @Override
                override fun onPermissionGranted(permissionGrantedResponse: PermissionGrantedResponse?) {}

                @Override
                override fun onPermissionDenied(permissionDeniedResponse: PermissionDeniedResponse) {
                    AlertDialog.Builder(requireContext())
                        .setTitle("Allow permissions to continue")
                        .setMessage("looks like you have denied requests")
                        .setCancelable(false)
                        .setPositiveButton("GO TO SETTINGS", OpenAppSettingsListener(this@Conversation_Fragment))
                        .setNegativeButton("Cancel", CancelDialogListener.INSTANCE)
                        .show()
                }

                @Override
                override fun onPermissionRationaleShouldBeShown(
                    permissionRequest: PermissionRequest,
                    permissionToken: PermissionToken?
                ) {
                    permissionToken?.continuePermissionRequest()
                }
            }).check()
    }



    //Method to get Language Code
    fun getLanguageCode(countryName: String): String {
        // Linear search by exact name, re-reading CountryList.getCountries() on each step, that
        // returns the code of the first match. A name with no match, such as one with different
        // spelling or case, falls back to "en".
        for (i in 0 until CountryList.getCountries().size) {
            if (countryName == CountryList.getCountries()[i].countryName) {
                return CountryList.getCountries()[i].code
            }
        }
        return "en"
    }

    @Override
    override fun onDestroy() {
        // textToSpeech stays null if onCreateView never ran, so the engine is stopped and shut
        // down only when one was built.
        if (textToSpeech != null) {
            textToSpeech!!.stop()
            textToSpeech!!.shutdown()
        }
        super.onDestroy()
    }



    // Using android tts in onInit method
     @Override
     override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {

            // The speech language is fixed to Urdu (Pakistan) and does not depend on the languages
            // chosen on this screen.
            val locale = Locale("ur", "PK")


            val result = textToSpeech!!.setLanguage(locale)
            // Either failure result is only logged; speaking is not disabled here.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e(
                    "TTS",
                    "The Language not supported!"
                )
            }
        }

    }

    /**
     * These getters turn a null field into UninitializedPropertyAccessException naming the field,
     * so callers get a non-null value or an exception.
     */
    fun getFromLanguageName(): String {
        return fromLanguageName ?: throw UninitializedPropertyAccessException("fromlanguaname")
    }

    fun getToLanguageName(): String {
        return toLanguageName ?: throw UninitializedPropertyAccessException("tolanguaname")
    }

    fun getAdapter(): GroupAdapter<GroupieViewHolder> {
        return adapter ?: throw UninitializedPropertyAccessException("adapter")
    }

    fun getNavController(): NavController {
        return navController ?: throw UninitializedPropertyAccessException("navController")
    }
}
