// Stand-in for the Countly analytics SDK's ly.count.android.api.Countly (the served Countly SDKs use
// another package). It keeps the events it is given, with the server and key it was started with;
// it sends nothing.
package ly.count.android.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Countly {

    private static final Countly instance = new Countly();

    private String serverURL;
    private String appKey;
    private final List<String> events = new ArrayList<String>();

    public static Countly sharedInstance() {
        return instance;
    }

    public synchronized void init(Context context, String serverURL, String appKey) {
        this.serverURL = serverURL;
        this.appKey = appKey;
    }

    public synchronized void recordEvent(String key, Map<String, String> segmentation, int count) {
        events.add(key + " " + segmentation + " " + count);
    }
}
