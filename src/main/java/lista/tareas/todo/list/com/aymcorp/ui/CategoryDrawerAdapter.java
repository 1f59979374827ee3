/*
 * Feeds the drawer list with categories for MainActivity. Each row shows a category name with a
 * folder icon, and every row after the first is indented under it. A delete icon on each row
 * removes the category through CategoryRepository after the user confirms, then asks MainActivity
 * to reload its categories. Categories marked as default are refused with a message instead.
 */
package lista.tareas.todo.list.com.aymcorp.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import lista.tareas.todo.list.com.aymcorp.R;
import lista.tareas.todo.list.com.aymcorp.controllers.MainActivity;
import lista.tareas.todo.list.com.aymcorp.entities.Category;
import lista.tareas.todo.list.com.aymcorp.b.CategoryRepository;

public class CategoryDrawerAdapter extends BaseAdapter {

    private MainActivity activity;
    private ArrayList<Category> categories;
    /**
     * Row whose folder icon is drawn open. Position 0 is drawn open regardless, and a new value
     * shows only when getView runs again.
     */
    private int selectedPosition = 0;
    private CategoryRepository categoryRepository;

    public CategoryDrawerAdapter(MainActivity activity, ArrayList<Category> categories) {
        this.activity = activity;
        this.categories = categories;
        // Built once per adapter and reused by every delete confirmation.
        categoryRepository = new CategoryRepository(activity);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the category's own id, not its position.
        return categories.get(position).getId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused, so padding and
        // icons never carry over from another row.
        final View myView = activity.getLayoutInflater().inflate(R.layout.adapter_drawer, null, false);

        final TextView tvText = myView.findViewById(R.id.tvText);
        // The leading space separates the name from the icon drawn to its left.
        tvText.setText(" " + categories.get(position).getNombre());
        // establecer el tipo de letra
        tvText.setTypeface(activity.getCustomFont());

        Drawable drawable = null;
        // la primera posicion siempre muestra la carpeta abierta
        if (position == 0) {
            drawable = activity.getDrawable(R.drawable.ic_folder_open_grey_24dp);
        } else {
            // Example: with selectedPosition 2, row 2 gets the open icon and rows 1 and 3 the
            // closed one. Every such row also gains 40 extra pixels of left padding.
            if (position == selectedPosition) {
                drawable = activity.getDrawable(R.drawable.ic_folder_open_grey_24dp);
            } else {
                drawable = activity.getDrawable(R.drawable.ic_folder_grey_24dp);
            }
            // si no es la primera posicion sangrar los textos
            tvText.setPadding(tvText.getPaddingLeft() + 40, tvText.getPaddingTop(), tvText.getPaddingRight(), tvText.getPaddingBottom());
        }

        // poner a la izquierda la imagen
        drawable.setBounds(0, 0, 60, 60);
        // setCompoundDrawables draws the drawable at its current bounds, so the 60 by 60 bounds
        // set above fix the icon's size.
        tvText.setCompoundDrawables(drawable, null, null, null);

        // establecer el evento click al ivDelete para eliminar el elemento
        final ImageView ibDelete = myView.findViewById(R.id.ivDelete);
        // categories.get(position) is read when the icon is tapped, so the click acts on whatever
        // category then sits at this index.
        ibDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // si la categoria es por default
                if (categories.get(position).isDef()) {

                    // mostrar mensaje invitando a eliminar solamente las categorias personalizadas
                    Snackbar.make(ibDelete, R.string.cat_default_dont_delete, Snackbar.LENGTH_LONG).show();

                } else {
                    // mostrar una alerta para que el usuario confirme
                    new AlertDialog.Builder(activity)
                            .setTitle(R.string.cat_delete_t)
                            .setMessage(R.string.cat_delete_m)
                            .setPositiveButton(R.string.cat_delete_ok, new DialogInterface.OnClickListener() {
                                // deleteCategory reports success as a boolean. Only on true is the
                                // list reloaded, and any exception from loadCategories is
                                // swallowed so the success message still stands.
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // si se ha eliminado bien la categoria
                                    if (categoryRepository.deleteCategory(categories.get(position).getId())) {
                                        // mostrar mensaje de conformacion
                                        Snackbar.make(ibDelete, R.string.cat_delete_sus, Snackbar.LENGTH_LONG).show();
                                        try {
                                            // actualizar la pantalla principal
                                            activity.loadCategories();
                                        } catch (Exception error) {
                                        }
                                    } else {
                                        // mostrar mensaje de error
                                        Snackbar.make(ibDelete, R.string.error_delete_cat, Snackbar.LENGTH_LONG).show();
                                    }
                                }
                            }).setNegativeButton(R.string.cate_delete_no, null).show();
                }
            }
        });

        return myView;
    }
}
