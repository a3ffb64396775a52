/*
 * ViewModel whose constructor sets a fixed string on a MutableLiveData created there.
 */
package home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class HomeViewModel extends ViewModel {
    public HomeViewModel() {
        MutableLiveData<String> mText  = new MutableLiveData<>();
        mText .setValue("This is home Fragment");

    }
}
