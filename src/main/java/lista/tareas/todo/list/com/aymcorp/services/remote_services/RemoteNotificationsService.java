package lista.tareas.todo.list.com.aymcorp.services.remote_services;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

public class RemoteNotificationsService extends FirebaseMessagingService {
    // Firebase messaging callback taking a string; logs the value before delegating.
    @Override
    public void onNewToken(String s) {
        // Error level keeps this line visible when lower log levels are filtered out.
        Log.e("Pasa por aquí", s);

        // Delegating after logging keeps the base class handling.
        super.onNewToken(s);
    }
}
