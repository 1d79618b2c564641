/*
 * Singleton that checks a URL through ConnectionCheckTask and reports the outcome to the game
 * through CommonFunction when the network callback is on. start only sets a one-time flag.
 */
package ads;

import com.dorsatro.gameengine.CommonFunction;

public class NetworkChecker {
    private static NetworkChecker instance = null;

    private boolean started;

    public NetworkChecker() {
        started = false;
    }

    public static synchronized NetworkChecker getInstance() {
        if (instance == null) {
            instance = new NetworkChecker();
        }
        return instance;
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
    }

    /**
     * get() blocks the calling thread until the task finishes. An exception leaves result null,
     * which is reported as no connection, the same as a null result from the task.
     */
    public void checkConnection(String url) {
        String result = null;
        try{
            result = new ConnectionCheckTask().execute(url).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (CommonFunction.getInstance().getNetworkCallback()) {
            CommonFunction.onNetworkConnection(result != null, url);
        }
    }
}
