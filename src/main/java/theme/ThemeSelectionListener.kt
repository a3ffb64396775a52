/*
 * Callback through which a chosen ThemeItem is reported to its receiver.
 */
package theme

interface ThemeSelectionListener {
    fun onThemeSelected(themeItem: ThemeItem)
}
