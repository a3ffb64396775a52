package ads.internal;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.translate.ConvoDao;
import app.translate.OptionalArgs;

/** The history repository: the DAO and the conversation list it serves. */
public final class s4_2 {
    public final ConvoDao a;
    public final LiveData<List<OptionalArgs>> c;

    public s4_2(ConvoDao dao) {
        this.a = dao;
        this.c = dao.getConvoList();
    }
}
