package app.translate

/**
 * Throws ClassCastException unless repository.a is a ConvoDao.
 */
suspend fun HistoryViewModel.insertWords(history: DictionaryHistory) {
    (repository.a as ConvoDao).insertHistory(history)
}
