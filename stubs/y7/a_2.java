// Stand-in for Firebase Crashlytics' report JSON transform (y7.*, not served here), built on
// firebase-encoders-json.
package y7;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import x7.a0_2;

/** JSON form of crash events: a writes an event as {"timestamp":..,"type":".."}. */
public final class a_2 {
    public static final DataEncoder a = new JsonDataEncoderBuilder()
            .registerEncoder(a0_2.e_2.d_2.class, (ObjectEncoder<a0_2.e_2.d_2>) (event, context) ->
                    context.add("timestamp", event.timestamp).add("type", event.type))
            .build();
}
