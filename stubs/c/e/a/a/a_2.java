// Stand-in for the preferences helper library (not served here), under the names the app calls:
// the builder a_3 picks the SharedPreferences that the static b (contains) and d (getString) use.
package c.e.a.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class a_2 {
    private static SharedPreferences prefs;

    public static boolean b(String key) {
        return prefs.contains(key);
    }

    public static String d(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public static class a_3 {
        private Context context;
        private int mode;
        private String name;
        private boolean useDefault;

        public a_3 b(Context context) {
            this.context = context;
            return this;
        }

        public a_3 c(int mode) {
            this.mode = mode;
            return this;
        }

        public a_3 d(String name) {
            this.name = name;
            return this;
        }

        public a_3 e(boolean useDefaultSharedPreferences) {
            useDefault = useDefaultSharedPreferences;
            return this;
        }

        public void a() {
            prefs = useDefault ? PreferenceManager.getDefaultSharedPreferences(context)
                    : context.getSharedPreferences(name, mode);
        }
    }
}
