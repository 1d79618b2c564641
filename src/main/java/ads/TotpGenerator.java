package ads;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class TotpGenerator {
    // RFC 6238: HMAC-SHA1 over the count of 30 s steps since the epoch, cut to 6 digits as in RFC 4226
    public static String generate(String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(System.currentTimeMillis() / 30000).array());
            int code = ByteBuffer.wrap(hash, hash[19] & 0xf, 4).getInt() & 0x7fffffff;
            return String.valueOf(1000000 + code % 1000000).substring(1);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
