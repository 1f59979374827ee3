// Stand-in for AndroidX's AlertDialog: hands on to the framework's android.app.AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Passes each builder call on to the framework's android.app.AlertDialog.Builder; unlike AndroidX,
 * whose setters return the Builder and whose show returns the dialog, these return nothing.
 */
public class AlertDialog {
    public static class Builder {
        private final android.app.AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new android.app.AlertDialog.Builder(context);
        }

        public void setView(View view) {
            builder.setView(view);
        }

        public void setTitle(int title) {
            builder.setTitle(title);
        }

        public void setMessage(int message) {
            builder.setMessage(message);
        }

        public void setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
        }

        public void setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
        }

        public void show() {
            builder.show();
        }
    }
}
