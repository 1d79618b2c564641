package ads;

import android.os.AsyncTask;

import java.net.HttpURLConnection;
import java.net.URL;

public class ConnectionCheckTask extends AsyncTask<String, Void, String> {
    // The response code when the server answered, null when it could not be reached
    @Override
    protected String doInBackground(String... urls) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            String result = String.valueOf(connection.getResponseCode());
            connection.disconnect();
            return result;
        } catch (Exception e) {
            return null;
        }
    }
}
