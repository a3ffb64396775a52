package home;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.t_2;

/**
 * Sets a fixed home text once, during construction only.
 */
public final class HomeViewModel extends h0_2 {
    public HomeViewModel() {
        t_2<String> mText  = new t_2<>();
        mText .j("This is home Fragment");

    }
}
