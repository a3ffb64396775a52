/*
 * Builds an ExtendableSavedState from a hand-written parcel, then writes it out and reads it back,
 * checking that the keyed Bundles survive.
 */
package state;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtendableSavedStateTest {
    @Test
    public void statesRoundTripThroughAParcel() {
        Bundle a = new Bundle(), b = new Bundle();
        a.putInt("n", 1);
        b.putString("s", "x");
        Parcel in = Parcel.obtain();
        // Written in the order CREATOR reads them: a null super state, the entry count, the keys,
        // then the Bundles, which are matched to the keys by position.
        in.writeParcelable(null, 0);
        in.writeInt(2);
        in.writeStringArray(new String[]{"a", "b"});
        in.writeTypedArray(new Bundle[]{a, b}, 0);
        // Rewinds so the read starts at the first value written.
        in.setDataPosition(0);
        ExtendableSavedState state = ExtendableSavedState.CREATOR.createFromParcel(in);

        Parcel out = Parcel.obtain();
        state.writeToParcel(out, 0);
        out.setDataPosition(0);
        ExtendableSavedState back = ExtendableSavedState.CREATOR.createFromParcel(out);
        assertEquals(2, back.states.size());
        assertEquals(1, back.states.get("a").getInt("n"));
        assertEquals("x", back.states.get("b").getString("s"));
    }
}
