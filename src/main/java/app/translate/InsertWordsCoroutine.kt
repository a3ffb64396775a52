/*
 * Suspending helper that saves a dictionary history entry through the DAO.
 */
package app.translate

suspend fun HistoryViewModel.insertWords(history: DictionaryHistory) {
    repository.dao.insertHistory(history)
}
