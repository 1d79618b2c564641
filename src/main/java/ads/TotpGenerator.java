package ads;

// SKELETON: to be replaced.
public class TotpGenerator {
    public static String generate(String key) { return ""; }
}
