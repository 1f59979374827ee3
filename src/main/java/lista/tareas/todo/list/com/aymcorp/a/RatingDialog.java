/*
 * Asks the user to rate the app once enough calls to checkAndShow have been made. Each call below
 * the threshold raises a counter saved in shared preferences. Once the counter reaches the
 * threshold, and while the voted flag is false, a call builds the dialog and shows it 30 seconds
 * later on the UI thread. The rate and never buttons set the flag to true. The later button sets
 * it to false, so the dialog comes back on the next call.
 */
package lista.tareas.todo.list.com.aymcorp.a;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import lista.tareas.todo.list.com.aymcorp.R;
import lista.tareas.todo.list.com.aymcorp.controllers.BaseActivity;

public class RatingDialog {

    private BaseActivity activity;
    private AlertDialog dialog;
    private SharedPreferences preferences;
    private String playStoreUrl = "";
    /**
     * Defaults to 0, so without setThreshold the first checkAndShow already goes to the dialog
     * branch.
     */
    private int threshold = 0;
    /**
     * In-memory copy of the persisted local_steps counter, loaded once in the constructor.
     */
    private int localSteps = 0;

    public RatingDialog(BaseActivity context) {
        this.activity = context;
        preferences = this.activity.getSharedPreferences("listaris_preferences", Context.MODE_PRIVATE);
        localSteps = preferences.getInt("local_steps", 0);
    }

    /**
     * Returns this so it can be chained before checkAndShow.
     */
    public RatingDialog setThreshold(int threshold) {
        this.threshold = threshold;
        return this;
    }

    public void checkAndShow() {
        // Example with threshold 3 on a fresh install: the first three calls store 1, 2 and 3, and
        // the fourth finds 3 < 3 false and moves on to the dialog. The counter stops growing once
        // it reaches the threshold.
        if (localSteps < threshold) {
            localSteps++;
            // commit writes synchronously, so the new count is on disk before the method returns.
            preferences.edit().putInt("local_steps", localSteps).commit();
        } else if (!preferences.getBoolean("votado", false)){
            final AlertDialog.Builder dialog_builder = new AlertDialog.Builder(activity);
            View dialogView = this.activity.getLayoutInflater().inflate(R.layout.layout_share,null, false);
            dialog_builder.setView(dialogView);

            TextView vote_despues = dialogView.findViewById(R.id.vote_despues);
            vote_despues.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Writing false keeps the dialog eligible, so every later call past the
                    // threshold shows it again.
                    preferences.edit().putBoolean("votado", false).commit();
                    dialog.dismiss();
                }
            });

            TextView votar = dialogView.findViewById(R.id.vote_go);
            votar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When no custom URL is set, the package name identifies the app's store page.
                    String url = activity.getPackageName();
                    try {
                        if(playStoreUrl != null && !playStoreUrl.equals("")){
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl)));
                        } else {
                            // The market scheme needs a store app; if no activity handles it,
                            // ActivityNotFoundException sends control to the web link below.
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + url)));
                        }
                    } catch (ActivityNotFoundException anfe) {
                        try{
                            if(playStoreUrl != null && !playStoreUrl.equals("")){
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl)));
                            } else {
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + url)));
                            }
                        }catch(Exception e){
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + url)));
                        }
                    }
                    // Reached only if one of the launches above did not throw, so the flag records
                    // that a store page was opened.
                    preferences.edit().putBoolean("votado", true).commit();
                    dialog.dismiss();
                }
            });

            TextView nunca_votar = dialogView.findViewById(R.id.vote_no);
            nunca_votar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Declining is saved the same way as a vote, so the dialog never shows again.
                    preferences.edit().putBoolean("votado", true).commit();
                    dialog.dismiss();
                }
            });

            // Waits 30 seconds on a background thread. It then posts dialog creation to the UI
            // thread, because Android dialogs must be created and shown there.
            new Thread(
                    new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(30000);
                            } catch (Exception e){}
                            activity.runOnUiThread(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            // Any exception here is ignored, for example when the
                                            // activity's window is already gone after the delay.
                                            try{
                                                // Not cancelable, so the back key or an outside tap
                                                // cannot close it; only the three buttons dismiss
                                                // it. The dialog field is assigned here, before any
                                                // button can be pressed, and the click handlers
                                                // depend on it.
                                                dialog_builder.setCancelable(false);
                                                dialog = dialog_builder.create();
                                                dialog.show();
                                            } catch (Exception e){}
                                        }
                                    }
                            );
                        }
                    }
            ).start();
        }
    }
}
