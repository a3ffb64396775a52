package com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.convo

import androidx.room.RoomDatabase
import app.translate.ConvoDao

abstract class HistoryDb : RoomDatabase() {
    abstract fun convoDao(): ConvoDao


    companion object {
        /**
         * Volatile makes a stored instance visible across threads; lock is the monitor.
         */
        @Volatile
        var instance: HistoryDb? = null
        val lock = Any()
    }

}
