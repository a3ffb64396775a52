/*
 * Two pickers, one for the source language and one for the target. Each shows CountryList in a
 * RecyclerView and on a tap builds the new pair from its navigation arguments plus the picked
 * country. The "from" picker replaces the first half and keeps the "to" half from its arguments;
 * the "to" picker does the reverse. pick then routes by the caller's fragmentname. For "convo" it
 * first saves the pair to default shared preferences, which VoiceTypingModule reads back as its
 * start pair.
 */
package com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.countries

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.translate.ActionFromcountryToConversation
import app.translate.ActionFromcountryToSpeechtotext
import app.translate.ActionTocountryToConversation
import app.translate.ActionTocountryToSpeechtotext
import app.translate.CountriesAdapter
import app.translate.Country
import app.translate.FromcountryFragmentArgs
import app.translate.TocountryFragmentArgs
import com.ixsalin.voicekeyboard.translator.uaplc.R
import helpers.CountryList

/** Picker of the "from" language (destination fromcountry_fragment). */
class FromcountryFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = FromcountryFragmentArgs.fromBundle(requireArguments())
        // Both directions are built up front for each tap; pick uses only the one that matches
        // fragmentname.
        return countryList(inflater, container) { country ->
            pick(args.fragmentname, country.countryName, country.arImage, args.tocountryname, args.tocountryflag,
                ActionFromcountryToConversation(country.countryName, country.arImage, args.tocountryname, args.tocountryflag),
                ActionFromcountryToSpeechtotext(country.countryName, country.arImage, args.tocountryname, args.tocountryflag))
        }
    }
}

/** Picker of the "to" language (destination tocountry_fragment). */
class TocountryFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = TocountryFragmentArgs.fromBundle(requireArguments())
        // For example, with arguments English/Nepali, tapping French here yields English to
        // French.
        return countryList(inflater, container) { country ->
            pick(args.fragmentname, args.fromcountryname, args.fromcountryflag, country.countryName, country.arImage,
                ActionTocountryToConversation(args.fromcountryname, args.fromcountryflag, country.countryName, country.arImage),
                ActionTocountryToSpeechtotext(args.fromcountryname, args.fromcountryflag, country.countryName, country.arImage))
        }
    }
}

private fun Fragment.countryList(inflater: LayoutInflater, container: ViewGroup?, onPick: (Country) -> Unit): View {
    // The layout's root must itself be a RecyclerView, or the cast throws.
    val list = inflater.inflate(R.layout.fragment_countries, container, false) as RecyclerView
    list.layoutManager = LinearLayoutManager(requireContext())
    // Each picker gets a fresh list from CountryList, so the row order is the order defined there.
    list.adapter = CountriesAdapter(onPick).apply { setCountries(CountryList.getCountries()) }
    return list
}

/** Goes back with the new pair: to the conversation ("convo", which keeps the pair) or the translator. */
private fun Fragment.pick(
    fragmentName: String, from: String, fromFlag: Int, to: String, toFlag: Int,
    toConversation: NavDirections, toTranslator: NavDirections,
) {
    // Any fragmentname other than "convo" goes to the text translator, and the preferences stay
    // unchanged.
    if (fragmentName == "convo") {
        // apply writes asynchronously, but the in-memory preferences already hold the pair when
        // VoiceTypingModule next reads them.
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
            .putString("fromlangconvo", from).putInt("fromflagconvo", fromFlag)
            .putString("tolangconvo", to).putInt("toflagconvo", toFlag).apply()
        findNavController().navigate(toConversation)
    } else {
        findNavController().navigate(toTranslator)
    }
}
