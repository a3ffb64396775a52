package app.translate

/**
 * Throws ClassCastException unless repository.a is a HistoryDao.
 */
suspend fun HistoryViewModel.insertWords(history: DictionaryHistory) {
    (repository.a as HistoryDao).insertHistory(history)
}
