package lista.tareas.todo.list.com.aymcorp.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.ArrayList;

import lista.tareas.todo.list.com.aymcorp.R;
import lista.tareas.todo.list.com.aymcorp.controllers.MainActivity;
import lista.tareas.todo.list.com.aymcorp.entities.Task;

/**
 * One row per task; completed tasks are hidden by returning an empty view while
 * MainActivity.showPerformed is false.
 */
public class TaskAdapter extends BaseAdapter {

    private MainActivity activity;
    private ArrayList<Task> tasks;
    private Typeface typeface;


    public TaskAdapter(MainActivity activity, ArrayList<Task> tasks) {
        this.activity = activity;
        this.tasks = tasks;
        typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/montserrat.otf");
    }

    @Override
    public int getCount() {
        // Hidden tasks still count here, so positions always match indexes in the list.
        return tasks.size();
    }

    @Override
    public Object getItem(int position) {
        return tasks.get(position);
    }

    @Override
    public long getItemId(int id) {
        return tasks.get(id).getId();
    }

    /**
     * A fresh row is inflated on every call; the recycled view passed in is never reused.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // obtenemos la tarea de la lista
        Task task = tasks.get(position);
        // si esta tarea se hizo y no se muestran las realizadas
        if (task.isRealizada() && (!task.isRealizada() || !MainActivity.showPerformed)) return new View(activity);


        // recuperar el inflater del context del adaptador
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (inflater != null) {
            // inflar la layout
            view = inflater.inflate(R.layout.adapter_main_activity, null);

            // recuperar los objetos de la interfaz
            TextView tvTextTask = view.findViewById(R.id.tvTexto);
            if (typeface != null) {
                tvTextTask.setTypeface(typeface);
            }
            TextView tvDateAndHour = view.findViewById(R.id.tvDateAndHour);
            TextView tvPriority = view.findViewById(R.id.tvPrioridad);

            // maquillar la vista
            tvTextTask.setText(task.getTexto());
            // With no date or hour stored this shows their values joined by a single space.
            tvDateAndHour.setText(task.getDate() + " " + task.getHour());

            // recuperar la prioridad
            float realPriority = task.getPrioridad();
            // pasarlo a string para quitarle el ".0" si lo tiene
            String [] values = String.valueOf(realPriority).split("\\.");
            // A whole rating such as 3.0 shows as "3", while 3.5 keeps its decimal, giving
            // "Priority: 3 | 5".
            String finalPriority = String.valueOf(task.getPrioridad());
            if (values.length > 1 && values[1].equals("0")) finalPriority = values[0];
            tvPriority.setText(activity.getString(R.string.priority) + ": " + finalPriority + " | 5");

            // maquillar en caso de que se haya hecho
            if (task.isRealizada()) {
                CardView cvContent = view.findViewById(R.id.cvContent);
                cvContent.setBackgroundColor(Color.parseColor("#FFECECEC"));
            }
        } else {
            // Without an inflater an empty view stands in so the list still gets a row.
            view = new View(activity);
        }
        return view;
    }
}
