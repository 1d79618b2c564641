/*
 * Robolectric tests for the network helpers of CommonFunction, the TOTP generator and
 * BitmapDownloadTask. setUp clears the shared log and starts a local HTTP server on a free port
 * that answers any path with a 3 by 2 PNG. It also reserves a second URL on which nothing is
 * listening. The tests check that the served URL succeeds and the closed URL fails, both for the
 * connection check and for the image download, and they compare the generated codes with a fixed
 * table of clock values.
 */
package ads;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.os.*;
import com.dorsatro.gameengine.*;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.*;
import java.util.*;
import javax.imageio.ImageIO;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

// Instrumented, TotpGenerator reads Robolectric's clock (SystemClock) as System.currentTimeMillis()
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ads")
public class NetworkToolsTest {
    private final CommonFunction cf = CommonFunction.getInstance();
    private HttpServer server;
    private String served, closed;

    @Before
    public void setUp() throws Exception {
        ShadowCommonFunction.calls.clear();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(3, 2, 1), "png", png);
        // Port 0 lets the system pick a free port; the actual port is read back when building the
        // served URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            x.sendResponseHeaders(200, png.size());
            png.writeTo(x.getResponseBody());
            x.close();
        });
        server.start();
        served = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // The socket is opened only to obtain a free port and is closed right away, so connections
        // to that URL fail.
        ServerSocket socket = new ServerSocket(0);
        closed = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        socket.close();
    }

    @Test
    public void networkCheck() {
        cf.setNetworkCallback(true);
        cf.initNetworkTools();
        cf.checkNetworkConnection(served);
        cf.checkNetworkConnection(closed);
        // Both checks have reported before the assertion without any idle, each with its URL and
        // result, in call order.
        assertEquals("[onNetworkConnection(true, " + served + "), onNetworkConnection(false, " + closed + ")]",
                "" + ShadowCommonFunction.calls);
    }

    @Test
    public void totp() {
        // Pairs of Unix seconds and expected six-digit codes, read two entries at a time.
        String[] table = "59 287082 1111111109 081804 1111111111 050471".split(" ");
        for (int i = 0; i < table.length; i += 2) {
            // Seconds are multiplied by 1000 because the clock is set in milliseconds; for
            // example, 59 becomes 59000.
            SystemClock.setCurrentTimeMillis(Long.parseLong(table[i]) * 1000);
            assertEquals(table[i + 1], cf.generateTOTP("12345678901234567890"));
        }
    }

    @Test
    public void imageDownload() throws Exception {
        List<Bitmap> delivered = new ArrayList<>();
        // get() waits for each download to finish; the idle below then lets queued deliveries
        // reach the list.
        new BitmapDownloadTask(delivered::add).execute(new String[]{served}).get();
        new BitmapDownloadTask(delivered::add).execute(new String[]{closed}).get();
        ShadowLooper.idleMainLooper();
        // The failed download is delivered as null rather than skipped, so the list holds two
        // entries in request order.
        assertEquals("3x2 null", delivered.get(0).getWidth() + "x" + delivered.get(0).getHeight() + " " + delivered.get(1));
    }
}
