/*
 * Passes its three arguments straight through; the result is declared nullable but is never null.
 */
package translation

/** The translator screen's name for the one translation call, [translator.translateText]. */
object TextTranslator {
    fun translate(text: String, from: String, to: String): String? = translator.translateText(text, from, to)
}
