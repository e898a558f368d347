/*
 * Declares the measurement operations a caller can use: logging events, reading and setting user
 * and conditional user properties, reading screen and app identifiers, generating event ids,
 * setting the user id and switching measurement on or off.
 */
package app.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AppMeasurementApi {
    void clearConditionalUserProperty(Bundle params);

    void endAdUnitExposure(String name);

    long generateEventId();

    String getAppInstanceIdValue();

    String getCurrentScreenClass();

    String getCurrentScreenName();

    List<Bundle> getConditionalUserProperties(String name, String prefix);

    int getMaxUserProperties(String origin);

    Map<String, Object> getUserProperties(String origin, String prefix, boolean flag);

    String getGmpAppId();

    void logEvent(String origin, String name, Bundle params);

    void setConditionalUserProperty(String origin, String name, Bundle params);

    void setMeasurementEnabled(boolean enabled);

    void setUserId(String id);
}
