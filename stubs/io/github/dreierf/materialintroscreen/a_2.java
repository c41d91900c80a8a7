// Stand-in for the material-intro-screen library (io.github.dreierf, not served here): the intro
// activity base under the name the app calls. It shows one slide at a time (colour, image, title,
// description and a "Next" button, "Done" on the last slide); the last button ends the intro (j0).
package io.github.dreierf.materialintroscreen;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class a_2 extends AppCompatActivity {
    private final List<k_2> slides = new ArrayList<>();
    private int position;

    public void b0(k_2 slide) {
        slides.add(slide);
        // Drawn again on each add, so the button word follows the number of slides.
        show();
    }

    public void j0() {
        finish();
    }

    /**
     * Shows one slide with a button only; the library pages slides in a swipeable ViewPager.
     */
    private void show() {
        k_2 slide = slides.get(position);
        boolean last = position == slides.size() - 1;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(48, 48, 48, 48);
        root.setBackgroundColor(ContextCompat.getColor(this, slide.backgroundColour));

        ImageView image = new ImageView(this);
        image.setImageResource(slide.image);
        root.addView(image);

        TextView title = new TextView(this);
        title.setText(slide.title);
        title.setTextSize(24);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        TextView description = new TextView(this);
        description.setText(slide.description);
        description.setTextColor(Color.WHITE);
        description.setGravity(Gravity.CENTER);
        root.addView(description);

        Button button = new Button(this);
        button.setText(last ? "Done" : "Next");
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(ContextCompat.getColor(this, slide.buttonsColour));
        button.setOnClickListener(v -> {
            if (last) {
                j0();
            } else {
                position++;
                show();
            }
        });
        root.addView(button);

        setContentView(root);
    }
}
