package ads;

// SKELETON: to be replaced.
public class ConnectionCheckTask extends android.os.AsyncTask<String, Void, String> {
    protected String doInBackground(String... urls) { return null; }
}
