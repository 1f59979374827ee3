/*
 * Adapts the category list to a spinner. The collapsed spinner shows the chosen name plainly, and
 * the open drop-down indents every entry but the first.
 */
package lista.tareas.todo.list.com.aymcorp.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import lista.tareas.todo.list.com.aymcorp.R;
import lista.tareas.todo.list.com.aymcorp.controllers.MainActivity;
import lista.tareas.todo.list.com.aymcorp.entities.Category;

public class CategorySpinnerAdapter extends ArrayAdapter<Category> {

    private MainActivity activity;
    private ArrayList<Category> categories;

    /**
     * The context must be a MainActivity, or the cast throws ClassCastException. No list is passed
     * to the superclass, so the count, item and id overrides below are what expose the categories.
     */
    public CategorySpinnerAdapter(Context context, ArrayList<Category> categories) {
        super(context, R.layout.spinner_categories_adapter, R.id.tvCategoryName);
        this.activity = (MainActivity) context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    /**
     * Example: entry 0 keeps the layout's padding, while entry 3 has its padding replaced by 40 on
     * the left and 0 on the other sides.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        final View myView = activity.getLayoutInflater().inflate(R.layout.spinner_categories_adapter, null, false);
        TextView tvCatName = myView.findViewById(R.id.tvCategoryName);
        tvCatName.setText(" " + categories.get(position).getNombre());

        // masquillar el texto
        if (position != 0) tvCatName.setPadding(40, 0, 0, 0);
        return myView;
    }

    @Override
    public Category getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids come from the category id, not the position.
        return categories.get(position).getId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final View myView = activity.getLayoutInflater().inflate(R.layout.spinner_categories_adapter, null, false);
        TextView tvCatName = myView.findViewById(R.id.tvCategoryName);
        tvCatName.setText(" " + categories.get(position).getNombre());
        return myView;
    }
}
