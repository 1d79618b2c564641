/*
 * Robolectric tests of CommonFunction's game sharing: each test starts a share through the
 * singleton, then shared() takes the chooser that AppActivity started for a result, answers it,
 * and checks the wrapped intent's text, subject, mail selector and stream. Before each test, setUp
 * empties FileProvider's static root cache, builds a new activity and calls initGameShare.
 */
package share;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import androidx.core.content.FileProvider;
import com.dorsatro.gameengine.CommonFunction;
import com.dorsatro.hakohako.AppActivity;
import java.util.Map;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class GameShareManagerTest {
    private final CommonFunction common = CommonFunction.getInstance();
    private AppActivity activity;

    @Before
    public void setUp() throws Exception {
        // FileProvider caches its roots; each test has new folders.
        var roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is private and static, so it is opened by reflection and read with a null
        // receiver.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        common.initGameShare();
    }

    private Uri shared(String text, String subject, boolean mail) {
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Code 0 is RESULT_CANCELED, so the request ends as a dismissed chooser would.
        shadowOf(activity).receiveResult(chooser, 0, null);
        Intent intent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(text, intent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(subject, intent.getStringExtra(Intent.EXTRA_SUBJECT));
        // Mail shares are told apart only by a selector on the inner intent.
        assertEquals(mail, intent.getSelector() != null);
        return intent.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void share() {
        common.setGameShareInfo("Hi", activity.getFilesDir() + "/p.png", "Box", "Try");
        common.showGameShare();
        // Message and extra line are joined by a newline, and the stream URI path keeps the file's
        // place under the files folder.
        assertEquals("/files/p.png", shared("Hi\nTry", "Box", false).getPath());
    }

    @Test
    public void mail() {
        common.showGameShareMail("Hi", activity.getFilesDir() + "/p.png", "Box");
        assertEquals("/files/p.png", shared("Hi", "Box", true).getPath());
    }

    @Test
    public void screenshot() throws Exception {
        // The image path and extra line are empty, so the screenshot gives the stream and the text
        // is just the message.
        common.setGameShareInfo("Hi", "", "Box", "");
        // The 320x470 view spans base 160x235.
        common.showGameShareWithScreenshot(160, 235, 140, 195, 5, 10, 10, 5);
        // The cut is decoded through the content URI, so this checks the very file the share
        // points at.
        Bitmap cut = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(shared("Hi", "Box", false)));
        assertEquals(240, cut.getWidth());
        assertEquals(370, cut.getHeight());
    }
}
