// Stand-in for the styled-toast library (not served here), under the names the app calls:
// b makes an error toast (red), d a success toast (green); the caller shows it.
package e.a.a;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

public class e_2 {

    public static Toast b(Context context, CharSequence text, int duration) {
        return make(context, text, duration, Color.rgb(198, 40, 40));
    }

    public static Toast d(Context context, CharSequence text, int duration) {
        return make(context, text, duration, Color.rgb(46, 125, 50));
    }

    private static Toast make(Context context, CharSequence text, int duration, int colour) {
        Toast toast = Toast.makeText(context, text, duration);
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(colour);
        view.setPadding(32, 16, 32, 16);
        toast.setView(view);
        return toast;
    }
}
