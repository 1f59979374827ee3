package lista.tareas.todo.list.com.aymcorp.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Writes the chosen date into the target field as yyyy/MM/dd.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener{

    // en este objeto se escribira la fecha
    private EditText targetField;

    public void setTargetField(EditText targetField) {
        this.targetField = targetField;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // recuperar la fecha actual del sistema
        Calendar actualDate = Calendar.getInstance();

        // seleccionar los valores para inicializar el datepicker
        int year = actualDate.get(Calendar.YEAR);
        int month = actualDate.get(Calendar.MONTH);
        int day = actualDate.get(Calendar.DAY_OF_MONTH);

        // inicializar el datepicker
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);

        // retornar el diálogo
        return datePickerDialog;
    }

	/* métodos herdados */

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        String SYear = String.valueOf(year);
        // el mes del picker empieza en 0
        int realMonth = month + 1;
        String SMonth = String.valueOf(realMonth).length() == 1 ? "0" + realMonth : String.valueOf(realMonth);
        String SDay = String.valueOf(dayOfMonth).length() == 1 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);

        //comprobar que el targetField no sea nulo
        if (targetField != null) {
            // ponerle la fecha al textField
            targetField.setText(SYear + "/" + SMonth + "/" + SDay);
        }
    }
}
