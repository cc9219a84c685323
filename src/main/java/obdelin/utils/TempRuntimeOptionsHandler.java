/*
 * Stores the annotation-check switch in the user preference tree under node /obdelin, key
 * annotationcheck; reading an unset switch gives false.
 */
package obdelin.utils;

import java.util.prefs.Preferences;

@PluginUtil
public class TempRuntimeOptionsHandler {

    final static String newNode = "/obdelin";

    public void setAnnotCheck(Boolean b) {
        Preferences prefs = Preferences.userRoot().node(newNode);
        prefs.putBoolean("annotationcheck", b);
    }

    public boolean getAnnotCheck() {
        Preferences prefs = Preferences.userRoot().node(newNode);
        return prefs.getBoolean("annotationcheck", false);
    }

}
