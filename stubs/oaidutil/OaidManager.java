// Stand-in for the OAID ad-attribution reporter, which is not rebuilt: it logs each ad action
// (active, L1, click1, time5 ...) instead of sending it.
package oaidutil;

import android.app.Activity;
import android.util.Log;

public class OaidManager {
    public static final String TAG = "OaidManager";
    private static final OaidManager instance = new OaidManager();

    public static OaidManager getInstance() {
        return instance;
    }

    public void sendAdAction(String actionType, Activity activity) {
        Log.d(TAG, "sendAdAction " + actionType);
    }
}
