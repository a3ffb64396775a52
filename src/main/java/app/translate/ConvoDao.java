/*
 * Declares the history and convo inserts, LiveData list queries for three tables, and a convo
 * delete-all, implemented by ConvoDaoImpl.
 */
package app.translate;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface ConvoDao {
    void insertHistory(DictionaryHistory word);


    LiveData<List<DictionaryHistory>> getHistoryList();

    void insertConvo(Convo convo);


    LiveData<List<Convo>> getConvoList();


    LiveData<List<ConvoTo>> getConvotoList();

    void deleteAllConvo();



}
