// Stand-in for AndroidX's AlertDialog: hands on to the framework's android.app.AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertDialog {
    public static class Builder {
        private final android.app.AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new android.app.AlertDialog.Builder(context);
        }

        public void b(View view) {
            builder.setView(view);
        }

        public void b(int title) {
            builder.setTitle(title);
        }

        public void a(int message) {
            builder.setMessage(message);
        }

        public void a(boolean cancelable) {
            builder.setCancelable(cancelable);
        }

        public void a(int text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
        }

        public void c() {
            builder.show();
        }
    }
}
