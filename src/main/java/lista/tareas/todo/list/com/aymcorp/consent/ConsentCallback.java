package lista.tareas.todo.list.com.aymcorp.consent;

/**
 * Answer of a consent request: the consent SDK's location result, or the reason it failed.
 */
public interface ConsentCallback {
    void onResult(boolean isRequestLocationInEeaOrUnknown);

    void onFailure(String error);
}
