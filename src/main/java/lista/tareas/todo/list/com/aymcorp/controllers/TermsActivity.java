/*
 * Shows the terms screen. Accepting stores a flag in the preferences opened by the base class and
 * starts MainActivity. Tapping the read-more text opens a web page in an outside browser.
 */
package lista.tareas.todo.list.com.aymcorp.controllers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import lista.tareas.todo.list.com.aymcorp.R;

public class TermsActivity extends BaseActivity {

    /**
     * Ocultar la actionbar
     */
    private void hideActionBar() {
        // All three steps sit in one try block, so a failure is only logged and the screen still
        // loads.
        try {
            // mantener la pantalla encendida
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Both the framework and the support action bars are checked, because either getter
            // can return null.
            if (getActionBar() != null) getActionBar().hide();
            if (getSupportActionBar() != null) getSupportActionBar().hide();
        } catch (Exception e) {
            Log.e("error", "No se ha podido esconder la barra en la activity de los términos.");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // cargar la layout
        setContentView(R.layout.terms_activity);

        // maquillar la activity
        hideActionBar();

        // preferences is set in BaseActivity.onCreate, which super.onCreate ran above, so it is
        // ready when the button is tapped.
        Button btnAceptar = findViewById(R.id.btnAceptar);
        btnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // establecer que los terminos fueron aceptados
                preferences.edit().putBoolean("accpted_terms", true).commit();
                // iniciar la activity principal
                Intent intent = new Intent(TermsActivity.this, MainActivity.class);
                // The acceptance flag above is written with commit, which saves synchronously
                // before the next screen starts. Its key is spelled "accpted_terms", and any
                // reader must use that exact string.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                // terminar con esta activity
                finish();
            }
        });

        TextView tvReadMore = findViewById(R.id.tvReadMore);
        tvReadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // iniciar el navegador con el enlace
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-terms.example/aviso-legal/"));
                startActivity(browserIntent);
            }
        });

    }
}
