/*
 * Builds the form for a new task. Categories load on a background thread into a spinner, and the
 * date and hour fields open picker dialogs on focus. On the create button, the date and hour text
 * is checked, the task is inserted with TaskRepository and linked to the chosen category with
 * CategoryTaskRepository, and MainActivity reloads its tasks. Either date or hour may be left
 * empty.
 */
package lista.tareas.todo.list.com.aymcorp.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import lista.tareas.todo.list.com.aymcorp.R;
import lista.tareas.todo.list.com.aymcorp.controllers.BaseActivity;
import lista.tareas.todo.list.com.aymcorp.controllers.MainActivity;
import lista.tareas.todo.list.com.aymcorp.entities.Category;
import lista.tareas.todo.list.com.aymcorp.b.CategoryRepository;
import lista.tareas.todo.list.com.aymcorp.b.CategoryTaskRepository;
import lista.tareas.todo.list.com.aymcorp.b.TaskRepository;

public class CreateTaskFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {
        private Spinner categorySpinner;
        private EditText taskText;
        private RatingBar ratingBar;
        private MainActivity activity;
        private Button createButton;
        private EditText dateField;
        private EditText hourField;
        private View rootView;

        /**
         * Both empty passes; otherwise each filled field must be valid and an empty one is
         * allowed. Example: date "" with hour "09:30" passes by the third test. A badly formed
         * date with a valid hour reaches the third test and fails on isValidDate.
         */
        private boolean isValidDateTime(String date, String time) {
            if (date.equals("") && time.equals("")) return true;
            if (!date.equals("") && isValidDate(date)) return time.equals("") || isValidHour(time);
            if (!time.equals("") && isValidHour(time)) return date.equals("") || isValidDate(date);
            return false;
        }

        /**
         * Only part lengths are checked, not digits or ranges: each "/"-separated part must be 2
         * or 4 characters. The picker's zero-padded text passes, while "5/06" fails on its
         * 1-character part. An empty string gives one empty part and fails, which is why callers
         * test for empty first.
         */
        private boolean isValidDate(String date) {
            String elements[] = date.split("/");
            // recorrer los digitos
            for (String element : elements) if (!(element.length() == 2 || element.length() == 4)) return false;
            return true;
        }

        /**
         * Each ":"-separated part must be exactly 2 characters: "09:30" passes, "9:30" fails. The
         * time picker pads single digits with a leading zero, so its text always fits.
         */
        private boolean isValidHour(String hour) {
            String MH[] = hour.split(":");
            for (String mh : MH) if (!(mh.length() == 2)) return false;
            return true;
        }

        private void initViews() {
            taskText = rootView.findViewById(R.id.tvTextTask);
            dateField = rootView.findViewById(R.id.tvDate);
            dateField.setOnFocusChangeListener(this);
            hourField = rootView.findViewById(R.id.hourEnd);
            hourField.setOnFocusChangeListener(this);
            ratingBar = rootView.findViewById(R.id.rbPriotiry);
            createButton = rootView.findViewById(R.id.btnCreateTask);
            createButton.setOnClickListener(this);
            TextView textView = rootView.findViewById(R.id.tvAddTitle);
            Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/montserrat.otf");
            textView.setTypeface(typeface);
            categorySpinner = rootView.findViewById(R.id.spCategories);

            // cargar las categorías
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // cargar todas las categorías
                    List<Category> list = new CategoryRepository(activity).getAllCategories();
                    // With no list (or an empty one) the spinner has no selected item, so onClick
                    // returns at its null check and nothing is created.
                    if (list == null) return;
                    ArrayList<Category> categories = new ArrayList<>(list);

                    // instanciar el adaptador spinner
                    final CategorySpinnerAdapter categorySpinnerAdapter = new CategorySpinnerAdapter(activity, categories);

                    // enviar el adaptado al spinner
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            categorySpinner.setAdapter(categorySpinnerAdapter);
                        }
                    });
                }
            }).start();

        }

        private void showDatePicker() {
            if (activity == null) return;

            // instanciar el picker de la fecha
            DatePickerFragment datePickerFragment = new DatePickerFragment();

            // crear una referencia a dateField de esta clase que permita al DatePickerFragment editar la fecha
            datePickerFragment.setTargetField(dateField);

            // mostrar el picker de la fecha
            datePickerFragment.show(activity.getSupportFragmentManager(), "timePicker");
        }

        private void showTimePicker() {
            if (activity == null) return;

            // instanciar el picker de la hora
            TimePickerFragment timePickerFragment = new TimePickerFragment();

            // crear una referencia a hourField de esta clase que permita al TimePickerFragment editar la hora
            timePickerFragment.setTargetField(hourField);

            // mostrar el picker de la hora
            timePickerFragment.show(activity.getSupportFragmentManager(), "timePicker");
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // With a null root, attachToRoot has no effect, and the inflated layout itself becomes
            // the fragment's view.
            rootView = inflater.inflate(R.layout.create_dialog, null, true);
            // activity must be set before initViews, which reads assets and builds a repository
            // through it right away.
            activity = (MainActivity) getActivity();
            initViews();
            return rootView;
        }

        @Override
        public void onClick(View v) {
            String valueTaskText = taskText.getText().toString();
            String valueDate = dateField.getText().toString();
            String valueTime = hourField.getText().toString();
            Category categorySelected = (Category) categorySpinner.getSelectedItem();
            if (categorySelected == null) return;
            Snackbar snackbar;
            if (isValidDateTime(valueDate, valueTime)) {
                // recuperar la prioridad
                float priority = ratingBar.getRating();
                // insertar tarea y recuperar la id
                long idInsertedTask = new TaskRepository(activity).addTask(valueTaskText, valueDate, valueTime, priority);
                // addTask returns the new row id, and 0 is treated as a failed insert. Only a
                // nonzero id is linked to the category.
                if (idInsertedTask != 0) {
                    // recurperar la categorías
                    long categoryId = categorySelected.getId();
                    // relacionar la tarea con la categoria
                    new CategoryTaskRepository(activity).linkCategoryTask(categoryId, idInsertedTask);
                    // On success the message is shown here and the method returns early, so the
                    // shared snackbar.show at the end runs only for the two failure messages.
                    if (activity != null) {
                        snackbar = Snackbar.make(activity.findViewById(R.id.fab), R.string.task_create_ok, Snackbar.LENGTH_LONG);
                        snackbar.show();
                        activity.loadTasks();
                        activity.onBackPressed();
                        try {
                            // An ad is attempted after the form closes, and any exception from it
                            // is ignored because the task is already saved and the list reloaded.
                            if (getActivity() != null) ((BaseActivity) getActivity()).getSettings().showAd();
                        } catch (Exception error){
                        }
                    }
                    return;
                } else {
                    snackbar = Snackbar.make(createButton, R.string.task_create_bad, Snackbar.LENGTH_LONG);
                }
            } else {
                snackbar = Snackbar.make(createButton, R.string.bad_date, Snackbar.LENGTH_LONG);
            }
            snackbar.show();
        }

        @Override

        public void onFocusChange(View v, boolean hasFocus) {
            // Focus, not a click, opens the pickers, and the soft keyboard is kept hidden so the
            // dialog fills the field through setTargetField.
            if (v.getId() == hourField.getId() && hasFocus) {
                // mantener el input oculto
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

                // mostrar el picker que elige la hora
                showTimePicker();

            } else if (v.getId() == dateField.getId() && hasFocus) {

                // mantener el input oculto
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

                // mostrar el picker que elige la fecha
                showDatePicker();

            }
        }
}
