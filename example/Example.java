/*
 * Prints the build's id, version name, version code and build type. Then it prints each chosen
 * resource id from the app and the login SDK, and every attr id in one styleable array, through
 * print.
 */
import com.obtafen.huikao.xuefa.BuildConfig;
import com.obtafen.huikao.xuefa.R;

// Reads the app's build settings and a few resource ids, as a caller would.
public class Example {
    public static void main(String[] args) {
        System.out.println(BuildConfig.APPLICATION_ID + " " + BuildConfig.VERSION_NAME
                + " (code " + BuildConfig.VERSION_CODE + ", " + BuildConfig.BUILD_TYPE + ")");
        print("app string/app_name", R.string.app_name);
        print("app drawable/icon", R.drawable.icon);
        print("app style/DCloudActivityTheme", R.style.DCloudActivityTheme);
        print("login SDK string/app_name", com.g.gysdk.R.string.app_name);
        print("login SDK layout/gy_activity_e_login", com.g.gysdk.R.layout.gy_activity_e_login);
        // A styleable entry is an array of attr ids, so each element prints on its own line.
        for (int attr : com.g.gysdk.R.styleable.gtGifView) {
            print("login SDK styleable/gtGifView attr", attr);
        }
    }

    private static void print(String name, int id) {
        // %08x pads with zeros, so every id prints as exactly eight hex digits.
        System.out.println(name + " = " + String.format("0x%08x", id));
    }
}
