/*
 * Supplies the fixed language list. Display names are what the screens show and what Translator
 * and the saved preferences match on; the two codes are the translation code and the recognizer
 * locale.
 */
package helpers

import app.translate.Country
import com.ixsalin.voicekeyboard.translator.uaplc.R

/** The languages the screens offer: display name, flag, translation code, recognizer code. */
object CountryList {
    /**
     * Builds a new list on each call, so callers may change their copy without affecting the
     * others.
     */
    @JvmStatic
    fun getCountries(): ArrayList<Country> = arrayListOf(
        Country("Arabic (عربي)", R.drawable.saudi_arabia, "ar", "ar-SA"),
        Country("Chinese (中文)", R.drawable.china, "zh", "zh-CN"),
        Country("English (En)", R.drawable.united_states_of_america, "en", "en-US"),
        Country("French (Français)", R.drawable.france, "fr", "fr-FR"),
        Country("German (Deutsch)", R.drawable.germany, "de", "de-DE"),
        Country("Hindi (हिन्दी)", R.drawable.india, "hi", "hi-IN"),
        Country("Nepali (नेपाली)", R.drawable.nepal, "ne", "ne-NP"),
        Country("Spanish (Español)", R.drawable.spain, "es", "es-ES"),
        Country("Urdu (اردو)", R.drawable.pakistan, "ur", "ur-PK"),
    )
}
