// Stand-in for the LayaAir engine's bridge from Java to the game's JavaScript, which is not rebuilt:
// it logs the JS function's name and the message that the game would receive.
package layaair.game.browser;

import android.util.Log;

public class ExportJavaFunction {
    public static final String TAG = "LayaJS";

    /**
     * Only logs; LayaAir's version delivers the message to JS.
     */
    public static void CallBackToJS(Class<?> owner, String function, String message) {
        Log.d(TAG, owner.getSimpleName() + "." + function + " " + message);
    }
}
