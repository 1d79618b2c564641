/*
 * Downloads an image on a background thread from the first URL passed to execute, and hands the
 * decoded Bitmap to a callback on the UI thread. Any exception produces null, and decoding
 * unreadable data also gives null, so the callback must accept null.
 */
package ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;

public class BitmapDownloadTask extends AsyncTask
{
    private final BitmapCallback listener;
    
    public BitmapDownloadTask(final BitmapCallback listener) {
        this.listener = listener;
    }
    
    protected Object doInBackground(final Object[] params) {
        return this.downloadBitmap((String[])params);
    }
    
    protected Bitmap downloadBitmap(final String... urls) {
        // Only urls[0] is read; try-with-resources closes the stream on success and on failure.
        try (InputStream stream = new URL(urls[0]).openStream()) {
            return BitmapFactory.decodeStream(stream);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    protected void onPostExecute(final Object result) {
        this.deliverBitmap((Bitmap)result);
    }
    
    protected void deliverBitmap(final Bitmap bitmap) {
        if (this.listener != null) {
            this.listener.onBitmapLoaded(bitmap);
        }
    }
    
    public interface BitmapCallback
    {
        void onBitmapLoaded(Bitmap bitmap);
    }
}
