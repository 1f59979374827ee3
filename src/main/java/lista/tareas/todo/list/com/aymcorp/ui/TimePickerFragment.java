package lista.tareas.todo.list.com.aymcorp.ui;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Writes the chosen time into the target field as HH:mm.
 */
public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    // en este objeto se escribira la hora
    private EditText targetField;

    public void setTargetField(EditText targetField) {
        this.targetField = targetField;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // recuperar la fecha actual del sistema
        Calendar actualDate = Calendar.getInstance();

        // seleccionar los valores para inicializar el timepicker
        int hourOfDay = actualDate.get(Calendar.HOUR_OF_DAY);
        int min = actualDate.get(Calendar.MINUTE);

        // inicializar el timepicker
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), this, hourOfDay, min, DateFormat.is24HourFormat(getActivity()));

        // retornar el diálogo
        return timePickerDialog;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int h, int m) {
        // Example: 9 and 5 become "09:05", which passes the two-digit hour check in the create
        // form.
        String hour = String.valueOf(h).length() == 1 ? "0" + h : h + "";
        String min = String.valueOf(m).length() == 1 ? "0" + m : m + "";

        //comprobar que el targetField no sea nulo
        if (targetField != null) {
            // ponerle la hora al textField
            targetField.setText(hour + ":" + min);
        }
    }
}
