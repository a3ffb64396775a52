// Stand-in for Firebase Crashlytics' report JSON transform (com.google.firebase.crashlytics
// .internal.model.serialization, not served here), built on firebase-encoders-json.
package com.google.firebase.crashlytics.internal.model.serialization;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

/**
 * JSON form of crash events: CRASHLYTICS_REPORT_JSON_ENCODER writes an event as
 * {"timestamp":..,"type":".."}.
 */
public final class CrashlyticsReportJsonTransform {
    /**
     * Without ignoreNullValues, unlike Crashlytics' encoder, a null type is written as null rather
     * than dropped.
     */
    public static final DataEncoder CRASHLYTICS_REPORT_JSON_ENCODER = new JsonDataEncoderBuilder()
            .registerEncoder(CrashlyticsReport.Session.Event.class, (ObjectEncoder<CrashlyticsReport.Session.Event>) (event, context) ->
                    context.add("timestamp", event.timestamp).add("type", event.type))
            .build();
}
