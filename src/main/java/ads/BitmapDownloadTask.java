package ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads one image off the UI thread and delivers it on the UI thread. Only the first URL is
 * used, and any failure delivers null.
 */
public class BitmapDownloadTask extends AsyncTask
{
    private final BitmapCallback listener;
    
    public BitmapDownloadTask(final BitmapCallback listener) {
        super();
        this.listener = listener;
    }
    
    protected Object doInBackground(final Object[] array) {
        return this.downloadBitmap((String[])array);
    }
    
    protected Bitmap downloadBitmap(final String... array) {
        try (InputStream stream = new URL(array[0]).openStream()) {
            return BitmapFactory.decodeStream(stream);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    protected void onPostExecute(final Object o) {
        this.deliverBitmap((Bitmap)o);
    }
    
    /**
     * A null listener drops the result.
     */
    protected void deliverBitmap(final Bitmap bitmap) {
        if (this.listener != null) {
            this.listener.onBitmapLoaded(bitmap);
        }
    }
    
    public interface BitmapCallback
    {
        void onBitmapLoaded(Bitmap p0);
    }
}
