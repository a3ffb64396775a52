/*
 * Reuses VoiceTypingModule's setup unchanged and only swaps the graph's start destination for the
 * text translator.
 */
package com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.home.ui.home

import com.ixsalin.voicekeyboard.translator.uaplc.R

/** Host of the text translator: the same graph and saved pair, started at speechtotext. */
class MainActivity : VoiceTypingModule() {
    /**
     * Read during VoiceTypingModule.onCreate, before the graph is set, so the override applies
     * from the first screen.
     */
    override val startDestination = R.id.speechtotext
}
