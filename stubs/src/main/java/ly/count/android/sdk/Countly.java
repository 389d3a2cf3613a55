// Stand-in for the Countly analytics SDK, which no registry serves: the calls GlobalApp makes. It
// sends nothing and does nothing but count started activities.
package ly.count.android.sdk;

import android.app.Activity;

public class Countly {
    private static final Countly INSTANCE = new Countly();

    private int startedActivities;

    public static Countly sharedInstance() {
        return INSTANCE;
    }

    public synchronized void onStart(Activity activity) {
        startedActivities++;
    }

    public synchronized void onStop() {
        startedActivities--;
    }
}
