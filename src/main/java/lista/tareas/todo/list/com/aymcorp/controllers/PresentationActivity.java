/*
 * Runs only BaseActivity's onCreate and sets no layout or behavior of its own.
 */
package lista.tareas.todo.list.com.aymcorp.controllers;

import android.os.Bundle;

public class PresentationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
