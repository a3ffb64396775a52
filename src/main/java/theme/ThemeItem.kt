package theme

/** One keyboard theme row: its index, its background drawable's name, and whether it is chosen. */
data class ThemeItem(val position: Int, val background: String, val selected: Boolean)
