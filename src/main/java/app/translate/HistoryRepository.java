/*
 * Calls dao.getConvoList() once in the constructor, so every reader of convoList shares that one
 * LiveData for the repository's whole life.
 */
package app.translate;

import androidx.lifecycle.LiveData;

import java.util.List;

/** The history repository: the DAO and the conversation list it serves. */
public final class HistoryRepository {
    public final ConvoDao dao;
    public final LiveData<List<Convo>> convoList;

    public HistoryRepository(ConvoDao dao) {
        this.dao = dao;
        this.convoList = dao.getConvoList();
    }
}
