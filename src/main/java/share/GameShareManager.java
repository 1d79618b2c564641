/*
 * Opens the system share sheet for text with an optional image. The content comes from what
 * setShareInfo stored, from arguments for mail, or from a fresh crop of the current screen. Every
 * path ends in share, which builds an ACTION_SEND intent, attaches any image through the app's
 * FileProvider and starts a chooser with request code 1003 while setting CommonFunction's session
 * lock. onActivityResult releases the lock when that request returns.
 */
package share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import com.dorsatro.gameengine.CommonFunction;
import com.dorsatro.hakohako.SmartApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class GameShareManager {
    private static GameShareManager instance = null;

    private String text;
    private String picture;
    private String subject;

    public static synchronized GameShareManager getInstance() {
        if (instance == null) {
            instance = new GameShareManager();
        }
        return instance;
    }

    public void init() {
        setShareInfo("", "", "", "");
    }

    // pictureID: the path of an image file that the engine wrote, or empty for text only.
    public void setShareInfo(String message, String pictureID, String subject, String body) {
        // message "Score 10" with body "Play now" gives "Score 10\nPlay now"; an empty or null
        // body leaves the message alone.
        text = TextUtils.isEmpty(body) ? message : message + "\n" + body;
        picture = pictureID;
        this.subject = subject;
    }

    public void showShare() {
        share(text, picture, subject, false);
    }

    public void showShareMail(String message, String pictureID, String subject) {
        share(message, pictureID, subject, true);
    }

    // Cuts the design area, centred in the base space that spans the view, less the offsets.
    public void showShareWithScreenshot(float baseWidth, float baseHeight, float designWidth, float designHeight, float offsetTop, float offsetLeft, float offsetRight, float offsetBottom) {
        Activity activity = SmartApplication.getInstance().getActivity();
        if (activity == null) {
            return;
        }
        // The view has to be drawn on the UI thread, so the capture, the crop and the file write
        // all run there.
        activity.runOnUiThread(() -> {
            View view = activity.getWindow().getDecorView();
            // With a 1080x1920 view, a 640x1136 base and a 640x960 design area with no offsets, sx
            // is 1.6875 and sy about 1.690. The crop is then x 0, y 149, width 1080, height 1623.
            // The rectangle must lie inside the view, or createBitmap throws.
            float sx = view.getWidth() / baseWidth;
            float sy = view.getHeight() / baseHeight;
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            bitmap = Bitmap.createBitmap(bitmap,
                    Math.round(((baseWidth - designWidth) / 2 + offsetLeft) * sx),
                    Math.round(((baseHeight - designHeight) / 2 + offsetTop) * sy),
                    Math.round((designWidth - offsetLeft - offsetRight) * sx),
                    Math.round((designHeight - offsetTop - offsetBottom) * sy));
            // Always the same cache file, overwritten by each screenshot.
            File file = new File(activity.getCacheDir(), "screenshot.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // Sends the text and subject stored by setShareInfo, with the crop in place of the
            // stored picture.
            share(text, file.getPath(), subject, false);
        });
    }

    // The session lock holds until the chooser returns.
    private void share(String text, String picture, String subject, boolean mail) {
        Activity activity = SmartApplication.getInstance().getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text).putExtra(Intent.EXTRA_SUBJECT, subject);
        if (!TextUtils.isEmpty(picture)) {
            intent.setType("image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).putExtra(Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(picture)));
        }
        if (mail) {
            // The selector limits the chooser to apps that handle mailto, while the intent keeps
            // its SEND extras.
            intent.setSelector(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
        }
        activity.runOnUiThread(() -> {
            CommonFunction.getInstance().setAppSessionLock(true);
            activity.startActivityForResult(Intent.createChooser(intent, null), 1003);
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is ignored, so a cancelled chooser also releases the lock.
        if (requestCode == 1003) {
            CommonFunction.getInstance().setAppSessionLock(false);
        }
    }
}
