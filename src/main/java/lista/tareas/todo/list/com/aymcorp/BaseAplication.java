/*
 * Runs at process start-up. It opens the app's ObjectBox store from the generated model once and
 * keeps it in a static field. It then registers one test device for ad requests. If the ads setup
 * throws, the error is only logged and start-up goes on.
 */
package lista.tareas.todo.list.com.aymcorp;

import android.app.Application;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;

import java.util.ArrayList;
import java.util.List;

import lista.tareas.todo.list.com.aymcorp.entities.ObjectBoxModel;

public class BaseAplication extends Application {
    public static BoxStore boxStore;

    @Override
    public void onCreate() {
        super.onCreate();

        // The field is static, so the null check builds the store at most once per process.
        if (boxStore == null) {
            BoxStoreBuilder builder = ObjectBoxModel.createModel();
            // The Android context tells ObjectBox where in the app's private storage to place the
            // database.
            builder.androidContext(this);
            boxStore = builder.build();
        }
        // Ads setup is isolated in its own try so a failure there cannot undo the store opened
        // above.
        try {
            List<String> testDeviceIds = new ArrayList<>();
            testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
            RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
            MobileAds.setRequestConfiguration(configuration);
        } catch (Exception e) {
            Log.e("Error", "No se ha podido cargar el sistema de anuncios.");
        }
    }
}
