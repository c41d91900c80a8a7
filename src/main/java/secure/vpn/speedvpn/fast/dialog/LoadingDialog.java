/*
 * Builds and shows a transparent, title-less loading dialog with an animated GIF and an optional
 * title line. Chained setters fill the builder, then show() creates the Dialog, looks up its views
 * and returns a LoadingDialog that copies only the settings. The Dialog and its views stay in the
 * builder. dismiss() must therefore be called on that same builder, and only after show(), because
 * it uses the views that show() looks up.
 */
package secure.vpn.speedvpn.fast.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import pl.droidsonroids.gif.GifImageView;

import secure.vpn.speedvpn.fast.R;

public class LoadingDialog {
    private Activity activity;



    private String title;
    private int textColor;
    private boolean cancelable;

    public LoadingDialog(LoadingDialogBuilder builder) {
        this.title = builder.title;
        this.activity = builder.activity;
        this.textColor = builder.textColor;
        this.cancelable = builder.cancelable;

    }

    public static class LoadingDialogBuilder {
        private Activity activity;
        private String title;
        private int imageResource;
        private int textColor;
        /**
         * Defaults to true, so the dialog can be cancelled unless setCancelable(false) is called
         * before show().
         */
        private boolean cancelable = true;

        private Dialog dialog;
        private TextView titleView;
        private GifImageView gifView;

        private String doneText;

        public LoadingDialogBuilder(Activity activity) {
            this.activity = activity;
        }

        @SuppressLint("RestrictedApi")
        public LoadingDialog show() {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setCancelable(cancelable);
            dialog.setContentView(R.layout.loading_dialog);
            titleView = dialog.findViewById(R.id.title);
            gifView = dialog.findViewById(R.id.gifImageView);

            // Zero means no image was set, so the bundled loading drawable is used instead.
            gifView.setImageResource(imageResource != 0 ?imageResource:R.drawable.loading);

            // A null or empty title hides the title view entirely. The text colour is applied only
            // when non-zero, zero meaning no colour was chosen.
            if(title != null && !title.equals("")) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
                if(textColor != 0) {
                    titleView.setTextColor(AppCompatResources.getColorStateList(activity, textColor));
                }
            } else {
                titleView.setVisibility(View.GONE);

            }

            if(!dialog.isShowing()) {
                dialog.show();
            }

            return new LoadingDialog(this);
        }

        public void dismiss() {
            // A null doneText shows "Done" before closing, an empty one leaves the title as it
            // was, and any other text replaces it.
            if(doneText != null) {
                if(!doneText.equals(""))
                    titleView.setText(doneText);
            } else
                titleView.setText("Done");

            if(dialog.isShowing()) {
                // Any RuntimeException thrown while dismissing is swallowed, so closing never
                // passes an error back to the caller.
                try {
                    dialog.dismiss();
                } catch (RuntimeException ex) {

                }
            }
        }

        public LoadingDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public LoadingDialogBuilder setImageResource(int imageResource) {
            this.imageResource = imageResource;
            return this;
        }

        public LoadingDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

    }
}
