/*
 * Shows the to-do list screen. Tasks from an ObjectBox store appear in a ListView, filtered by the
 * category picked in a side drawer. Tasks can be added by voice or through a creation fragment,
 * marked done with a tap, and moved to another category with a long press. The menu deletes
 * finished tasks, toggles keep-screen-on and adds categories. onCreate wires views, then the box
 * store, then repositories, restores keep-screen-on, loads tasks and categories, and seeds default
 * categories once. Database work runs on new threads and posts results back with runOnUiThread;
 * loadTasks is the shared refresh after every change.
 */
package lista.tareas.todo.list.com.aymcorp.controllers;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.List;

import lista.tareas.todo.list.com.aymcorp.BaseAplication;
import lista.tareas.todo.list.com.aymcorp.R;
import lista.tareas.todo.list.com.aymcorp.a.RatingDialog;
import lista.tareas.todo.list.com.aymcorp.b.CategoryRepository;
import lista.tareas.todo.list.com.aymcorp.b.CategoryTaskRepository;
import lista.tareas.todo.list.com.aymcorp.b.OptionsRepository;
import lista.tareas.todo.list.com.aymcorp.b.TaskRepository;
import lista.tareas.todo.list.com.aymcorp.consent.ConsentCallback;
import lista.tareas.todo.list.com.aymcorp.entities.Category;
import lista.tareas.todo.list.com.aymcorp.entities.Task;
import lista.tareas.todo.list.com.aymcorp.ui.CategoryDrawerAdapter;
import lista.tareas.todo.list.com.aymcorp.ui.CategorySpinnerAdapter;
import lista.tareas.todo.list.com.aymcorp.ui.CreateTaskFragment;
import lista.tareas.todo.list.com.aymcorp.ui.TaskAdapter;

public class MainActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    /**
     * Assigned in initBoxStore from boxStore.boxFor(Task.class). Being static, it is shared by
     * every instance of the activity. It stays unassigned when initBoxStore fails.
     */
    public static Box<lista.tareas.todo.list.com.aymcorp.entities.Task> taskBox;
    /**
     * Flipped by the actionShowPerformed menu item, which also adds or strips performedSuffix on
     * that item's title and then reloads tasks. Static, so its value outlives a single activity
     * instance within the process.
     */
    public static boolean showPerformed = false;
    /**
     * Campos Privados
     */
    private ListView taskList;
    /**
     * Set only by resetAdapter, which runs only when a load finds at least one task. An empty load
     * binds a fresh adapter without storing it. onResume treats null here as "no non-empty load
     * yet".
     */
    private TaskAdapter taskAdapter;
    /**
     * Replaced as a whole by loadTasks on the UI thread, just before its rows are bound to
     * taskList. Click handlers index it by list position.
     */
    private ArrayList<lista.tareas.todo.list.com.aymcorp.entities.Task> tasks;

    /**
     * Becomes true when MediaPlayer.create returns without throwing in initViews. onItemClick
     * plays the sound only while it is true.
     */
    private boolean soundEnabled = false;
    private MediaPlayer soundPlayer;
    private TextView messageView;
    private Typeface customFont;
    private FloatingActionButton fab;
    private FloatingActionButton quickAddButton;
    /**
     * Mirrors the stored "keep_screen_on" option and is changed only through setKeepScreenOn.
     * onPrepareOptionsMenu reads it to decorate the first menu item.
     */
    private boolean keepScreenOn;
    private TaskRepository taskRepository;
    private BoxStore boxStore;
    private OptionsRepository preferences2;
    /**
     * Built in onCreate as a space, then the activo string in parentheses. Menu titles gain and
     * lose it by exact text match, so it must be ready before any menu is shown.
     */
    private String performedSuffix;
    private CategoryRepository categoryRepository;
    private CategoryTaskRepository taskCategoryRepository;
    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    private List<Category> categories;
    /**
     * Drawer position of the chosen category. 0 means every task; any other value indexes the
     * categories list. The drawer click writes it on the UI thread, and the loadTasks worker
     * thread reads it.
     */
    private long selectedCategoryPosition = 0;


    /**
     * Lanzamos el reconocimiento de voz
     */
    private void startVoiceSearch() {
        // On a device that cannot handle the intent, the quick-add button shows dont_recgnice.
        try {
            // Request code 1 here must match the check in onActivityResult, which ignores every
            // other code.
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Diga la palabra de la que quiere encontrar los sinónimos...");
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            // startActivityForResult throws when no installed app handles speech recognition,
            // which lands here.
            Snackbar.make(taskList, R.string.dont_recgnice, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Reseteamos el adaptador
     */
    private void resetAdapter() {
        // Hides and empties the message before a non-empty list is shown; loadTasks shows an
        // all-done text afterwards when no task is pending.
        if (messageView.getVisibility() == View.VISIBLE) {
            messageView.setVisibility(View.INVISIBLE);
        }
        messageView.setText("");
        messageView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        ));
        // The adapter wraps the current tasks list. loadTasks binds it to taskList only after this
        // call and after deciding whether to show the all-done message.
        taskAdapter = new TaskAdapter(this, tasks);
    }

    /**
     * Simple Dialog para añadir la categoría
     */
    private void showAddCategoryDialog() {
        // The dialog inflates its own layout each time, so the EditText read on Save is the one
        // inside this dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View catDiag = getLayoutInflater().inflate(R.layout.create_cat_dialog, null, false);
        final EditText editText = catDiag.findViewById(R.id.etCatName);
        builder.setView(catDiag);
        builder.setPositiveButton(R.string.save_category, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                final String catName = editText.getText().toString();
                // Only a completely empty name is refused; a name of spaces passes and is saved as
                // typed.
                if (catName.equals("")) {
                    Snackbar.make(taskList, R.string.cate_name_dont_less, Snackbar.LENGTH_LONG).show();
                } else {
                    // The insert runs off the UI thread, and the result goes back through
                    // runOnUiThread before any view is touched. addCategory returning 0 counts as
                    // failure; any other value counts as success.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            //Guardar la categoría
                            final boolean saved = categoryRepository.addCategory(catName) != 0;
                            //Actualizar mensaje
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (saved) {
                                        Snackbar.make(taskList, R.string.cat_create_ok, Snackbar.LENGTH_LONG).show();

                                        // Rebuilds the drawer so the new category shows up; the
                                        // selected position is kept.
                                        loadCategories();
                                    } else {
                                        Snackbar.make(taskList, R.string.cate_create_bad, Snackbar.LENGTH_LONG).show();
                                    }
                                }
                            });
                        }
                    }).start();
                }
            }
        });

        builder.show();
    }

    /**
     * Simple dialog para calificar la aplicación
     */
    private void showRatingDialog() {
        // Called only from the consent callback in onCreate, once consent is granted.
        RatingDialog ratingDialog = new RatingDialog(this);
        ratingDialog.setThreshold(3);
        ratingDialog.checkAndShow();
    }

    /**
     * Cambia la tarea de categoría
     */
    private void changeTaskCategory(Category category, Task task) {
        try {
            // Runs on the UI thread. An exception, including a null category, shows
            // category_changed_bad.
            boolean updated = taskCategoryRepository.upsertCategoryTask(
                    category.getId(),
                    task.getId()
            );
            // On success the list reloads, so a filtered view drops a task that left the shown
            // category.
            if (updated) {
                Snackbar.make(taskList, R.string.category_changed_ok, Snackbar.LENGTH_LONG).show();
                loadTasks();
            } else {
                Snackbar.make(taskList, R.string.category_changed_bad, Snackbar.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Snackbar.make(taskList, R.string.category_changed_bad, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Establece el valor de mantener la pantalla encendida
     *
     * @param keepScreenOn que se establece.
     */
    private boolean setKeepScreenOn(boolean keepScreenOn) {

        // Establecemos el valor a la preferencia
        if (keepScreenOn) {
            // The stored values are "activo" and "no_activo". onCreate re-applies the option only
            // on an exact "activo".
            preferences2.setOption("keep_screen_on", "activo");
            this.keepScreenOn = true;
        } else {
            preferences2.setOption("keep_screen_on", "no_activo");
            this.keepScreenOn = false;
        }

        // Establecer la funcionalidad
        try {
            // FLAG_KEEP_SCREEN_ON affects only this activity's window, and only while it is
            // visible. The option is already stored even if this step throws.
            if (this.keepScreenOn) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        } catch (Exception ignored) {
            Log.e("Error", "No se ha podido controlar la pantalla");
        }
        // Returns the new state; onOptionsItemSelected uses it to pick the on or off message.
        return this.keepScreenOn;
    }

    /**
     * Cargamos las vistas
     */
    private void initViews() {
        //Barra superior
        toolbar = findViewById(R.id.toolbar);
        // Must run before loadCategories, because the ActionBarDrawerToggle built there is tied to
        // this toolbar.
        setSupportActionBar(toolbar);

        //Floating Button
        fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Allows at most one fragment on the back stack. While any entry exists, a second
                // creation fragment is refused with no_more_fragments.
                if (getSupportFragmentManager().getBackStackEntryCount() <= 0) {
                    FragmentTransaction transition = getSupportFragmentManager().beginTransaction();
                    // The fragment is added over main_content and put on the back stack under the
                    // same name. Pressing back therefore removes it and frees the slot for the
                    // next one.
                    transition.add(R.id.main_content, new CreateTaskFragment(), "fragment_create");
                    transition.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    transition.addToBackStack("fragment_create");
                    transition.commit();
                } else {
                    Snackbar.make(fab, R.string.no_more_fragments, Snackbar.LENGTH_LONG).show();
                }
            }
        });

        //botón de inserción rápida
        quickAddButton = findViewById(R.id.fabQuick);
        quickAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Speech recognition result comes back through onActivityResult with request code
                // 1.
                startVoiceSearch();
            }
        });

        //Listview y sus listeners de click
        taskList = findViewById(R.id.lvContenido);
        // Both handlers index the tasks field by list position, so taskList must always be bound
        // to an adapter over that same list.
        taskList.setOnItemClickListener(this);
        taskList.setOnItemLongClickListener(this);

        //Mensaje informativo
        messageView = findViewById(R.id.tvAviso);

        //Cargar el sonido
        try {
            // Loaded once per activity; onDestroy releases it. onItemClick restarts it on each
            // successful toggle.
            soundPlayer = MediaPlayer.create(this, R.raw.martillo);
            soundEnabled = true;
        } catch (Exception exe) {
            soundEnabled = false;
        }

        //Cargar la fuente personalizada
        customFont = Typeface.createFromAsset(getAssets(), "fonts/montserrat.otf");
    }

    /**
     * Borra las tareas terminadas
     */
    private boolean deleteFinishedTasks() {
        // Reloads the list only when the repository reports a deletion. The caller shows the
        // success or error message from the returned value.
        boolean deleted = taskRepository.deleteDoneTasks();
        if (deleted) {
            loadTasks();
        }
        return deleted;
    }

    /**
     * Cargamos las cajas de objetos
     */
    private void initBoxStore() {
        //Cargar
        try {
            // Reuses the application-wide store kept in BaseAplication, assigning it only when
            // this instance has none yet.
            if (boxStore == null) {
                boxStore = BaseAplication.boxStore;
            }

            //Table
            taskBox = boxStore.boxFor(Task.class);
        } catch (Exception ignored) {
            // Any failure opening the store shows a dialog that cannot be dismissed by tapping
            // outside it. Its only button relaunches MainActivity with the clear-task and
            // clear-top flags.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);
            alertDialog.setTitle(R.string.error_loading_box_t);
            alertDialog.setMessage(R.string.error_loading_box_m);
            alertDialog.setCancelable(false);
            alertDialog.setPositiveButton(R.string.restart_app, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    //Reiniciamos la aplicación
                    Intent mStartActivity = new Intent(MainActivity.this, MainActivity.class);
                    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mStartActivity);
                }
            });
            alertDialog.show();
        }
    }

    /**
     * Cargamos los repositorios
     */
    private void initRepositories() {
        // onCreate creates these only after initBoxStore. loadCategories assigns categoryRepository
        // again on its own thread.
        taskRepository = new TaskRepository(this);
        categoryRepository = new CategoryRepository(this);
        taskCategoryRepository = new CategoryTaskRepository(this);
        preferences2 = new OptionsRepository(this);
    }

    /**
     * Instalamos las categorías por defecto
     */
    private void installDefaultCategories() {
        // The preference check and the insert run on a worker thread; messages and the installed
        // marker are handled on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //Consultar la base de datos y ver si está instalada o no
                String installed = preferences2.getOption("db_installed");
                //Hacemos el bloque para no crear las categorías default más de una vez.
                if ((installed == null) || installed.equals("") || !installed.equals("yes")) {
                    try {
                        //Preparar las categorías defecto
                        ArrayList<Category> defaultCategories = new ArrayList<>();
                        // Seeds three categories, all flagged with setDef(true), named from the
                        // cat_default, cat_work and cat_home strings, in that order.
                        Category defCat = new Category();
                        defCat.setNombre(getString(R.string.cat_default));
                        defCat.setDef(true);
                        defaultCategories.add(defCat);

                        Category categoryWork = new Category();
                        categoryWork.setNombre(getString(R.string.cat_work));
                        categoryWork.setDef(true);
                        defaultCategories.add(categoryWork);

                        Category categoryHome = new Category();
                        categoryHome.setDef(true);
                        categoryHome.setNombre(getString(R.string.cat_home));
                        defaultCategories.add(categoryHome);

                        // All three categories are saved in one call, and a single flag reports
                        // the outcome.
                        final boolean saved = categoryRepository.saveCategories(defaultCategories);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (saved) {
                                    Snackbar.make(fab, R.string.db_installed_ok, Snackbar.LENGTH_LONG).show();
                                    // The marker is written only after a successful save. A failed
                                    // or thrown attempt therefore leaves it unset, and the next
                                    // onCreate tries again.
                                    preferences2.setOption("db_installed", "yes");
                                    loadCategories();
                                } else {
                                    // The indefinite snackbar stays until acted on; Retry reruns
                                    // the whole method, including the marker check.
                                    Snackbar.make(fab, R.string.db_installed_bad, Snackbar.LENGTH_INDEFINITE)
                                            .setAction(R.string.btn_retry, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    installDefaultCategories();
                                                }
                                            }).show();
                                }
                            }
                        });
                    } catch (Exception ignored) {
                    }
                }
            }
        }).start();
    }

    /**
     * Carga los banners de los anuncios
     */
    private void loadAds() {
        // Runs only from the consent callback once consent is granted, so no ad request is made
        // before that.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Muestra el mensaje informativo de la lista
     */
    private void showEmptyMessage() {
        // Styles and reveals messageView. Callers set its text before calling, and resetAdapter
        // hides it again on the next non-empty load.
        if (messageView.getVisibility() == View.INVISIBLE) {
            messageView.setVisibility(View.VISIBLE);
        }
        if (customFont != null) {
            messageView.setTypeface(customFont);
        }
        messageView.setTextColor(Color.parseColor("#FFBCBCBC"));
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextSize(20f);
    }

    /**
     * Procesa el resultado de comando de voz
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled. A cancelled recognition does nothing.
        if ((requestCode == 1) && (resultCode == Activity.RESULT_OK)) {
            try {
                if (data != null) {

                    final ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // If the result list is null, this throws and the catch below shows
                    // dont_recgnice, as it does for an empty list.
                    if (results.size() > 0) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                //Guardar la tarea
                                final long taskCreated = taskRepository.addTask(results.get(0), "", "", 0f);
                                if (taskCreated != 0) {
                                    //Relacionar tarea con la categoría que sea la primera.
                                    Category categoryFirst = categoryRepository.getFirstCategory();
                                    if (categoryFirst != null) {
                                        // The link call's return value is not checked; the success
                                        // message follows regardless.
                                        taskCategoryRepository.linkCategoryTask(categoryFirst.getId(), taskCreated);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                loadTasks();
                                                Snackbar.make(taskList, R.string.task_create_ok, Snackbar.LENGTH_LONG).show();
                                            }
                                        });
                                    } else {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Snackbar.make(taskList, R.string.rela_create_bad, Snackbar.LENGTH_LONG).show();
                                            }
                                        });
                                    }
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Snackbar.make(taskList, R.string.task_create_bad, Snackbar.LENGTH_LONG).show();
                                        }
                                    });
                                }
                            }
                        }).start();


                    } else {
                        Snackbar.make(taskList, R.string.dont_recgnice, Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    Snackbar.make(taskList, R.string.dont_recgnice, Snackbar.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                Snackbar.make(taskList, R.string.dont_recgnice, Snackbar.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Cargamos la base de la actividad
     *
     * @param savedInstanceState el objeto para recuperar el contexto
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set after super.onCreate but before setContentView, so the layout is inflated with the
        // no-action-bar theme that setSupportActionBar needs.
        setTheme(R.style.AppTheme_NoActionBar);
        setContentView(R.layout.activity_main);

        performedSuffix = " (" + getString(R.string.activo) + ")";

        // Order matters. Views come first because loadTasks and the snackbars use taskList and
        // messageView. The box store comes before repositories, and repositories before
        // preferences2 is read.
        initViews();
        initBoxStore();
        initRepositories();
        // Restores the stored keep-screen-on choice.
        if ("activo".equals(preferences2.getOption("keep_screen_on"))) {
            setKeepScreenOn(true);
        }
        // selectedCategoryPosition is 0 at start, so this first load does not touch categories,
        // which loadCategories fills later on its own thread.
        loadTasks();
        loadCategories();
        installDefaultCategories();
        // Analytics, ads and the rating dialog start only when the callback reports true; a
        // failure result does nothing.
        loadConsent(new ConsentCallback() {
            @Override
            public void onResult(boolean as) {
                if (as) {
                    FirebaseAnalytics.getInstance(MainActivity.this);
                    loadAds();
                    showRatingDialog();
                }
            }

            @Override
            public void onFailure(String err) {
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Destruimos la actividad correctamente
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // soundPlayer is null when initViews could not load the sound.
        if (soundPlayer != null) {
            soundPlayer.release();
        }
    }

    /**
     * Click de tarea rápido para completar la tarea
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Flips the done state of the task at the tapped position by its id. Example: a pending
        // task becomes done, and tapping it again makes it pending.
        boolean changed = taskRepository.setTaskDone(tasks.get(position).getId(), !tasks.get(position).isRealizada());
        if (changed) {
            if (soundEnabled) {
                // The sound and the reload happen only when the repository confirms the change;
                // otherwise error_complete_task is shown.
                soundPlayer.start();
            }
            loadTasks();
        } else {
            Snackbar.make(taskList, R.string.error_complete_task, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        // The pressed row's task, taken now: a reload may replace tasks before Save is pressed.
        final Task pressedTask = tasks.get(position);

        //Acción para cambiar de categoría
        View catsDiag = getLayoutInflater().inflate(R.layout.dialog_change_category, null, false);
        // The spinner is filled from a worker thread after the dialog may already be visible.
        final Spinner spinner = catsDiag.findViewById(R.id.spCategories);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A null category list leaves the spinner empty and shows category_dont_load; the
                // dialog still opens.
                List<Category> allCategories = categoryRepository.getAllCategories();
                if (allCategories == null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Snackbar.make(taskList, R.string.category_dont_load, Snackbar.LENGTH_LONG).show();
                        }
                    });
                } else {
                    // The adapter is built off the UI thread over a copy of the list. Only
                    // setAdapter is posted back to the UI thread.
                    final ArrayList<Category> finalCats = new ArrayList<>(allCategories);
                    final CategorySpinnerAdapter categorySpinnerAdapter = new CategorySpinnerAdapter(MainActivity.this, finalCats);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            spinner.setAdapter(categorySpinnerAdapter);
                        }
                    });

                }
            }
        }).start();

        AlertDialog.Builder dialogCat = new AlertDialog.Builder(this);
        dialogCat.setView(catsDiag);
        dialogCat.setPositiveButton(R.string.btn_save, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // If Save is pressed before the spinner is filled, this is null and
                // changeTaskCategory shows category_changed_bad.
                Category categorySelected = (Category) spinner.getSelectedItem();
                changeTaskCategory(categorySelected, pressedTask);
            }
        });
        dialogCat.show();
        // Returning true consumes the long press, so onItemClick does not also toggle the task.
        return true;
    }

    /**
     * Gestiona el evento click en la barra superior
     *
     * @param item la acción pulsada
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.actionDeletePerformed:
                // deleteFinishedTasks already reloads on success; this only picks the message.
                boolean deleted = deleteFinishedTasks();
                if (deleted) {
                    Snackbar.make(fab, R.string.delete_finished_ok, Snackbar.LENGTH_LONG).show();
                } else {
                    Snackbar.make(fab, R.string.unexpected_error, Snackbar.LENGTH_LONG).show();
                }
                return true;
            case R.id.actionKeepScreenOn:
                // Passes the opposite of the current state, so each tap flips it. The returned
                // state chooses the message.
                boolean keep = setKeepScreenOn(!this.keepScreenOn);
                if (keep) {
                    Snackbar.make(fab, R.string.keep_screen_on_on, Snackbar.LENGTH_LONG).show();
                } else {
                    Snackbar.make(fab, R.string.keep_screen_on_off, Snackbar.LENGTH_LONG).show();
                }
                return true;
            // Toggles the item's title text. For example, a title T becomes T plus performedSuffix
            // when turned on, and the suffix is stripped again when turned off. The list then
            // reloads.
            case R.id.actionShowPerformed:
                if (showPerformed) {
                    item.setTitle(item.getTitle().toString().replace(performedSuffix, ""));
                    showPerformed = false;
                } else {
                    item.setTitle(item.getTitle() + performedSuffix);
                    showPerformed = true;
                }
                loadTasks();
                return true;
            case R.id.actionAddCategory:
                showAddCategoryDialog();
                return true;
            default:
                // Ids not listed here, such as the drawer toggle's home button, go to the
                // superclass.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Modifica las opciones del menú
     *
     * @param menu dónde modificar
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // While keepScreenOn is true, the first menu item carries performedSuffix, and the
        // contains check stops a repeated call from adding it twice. Otherwise the suffix is
        // stripped.
        if (this.keepScreenOn) {
            String itemSuffix = performedSuffix;
            if (!menu.getItem(0).getTitle().toString().contains(itemSuffix)) {
                menu.getItem(0).setTitle(menu.getItem(0) + itemSuffix);
            }
        } else {
            menu.getItem(0).setTitle(menu.getItem(0).getTitle().toString().replace(performedSuffix, ""));
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Volvemos a la aplicación
     */
    @Override
    protected void onResume() {
        super.onResume();
        // taskAdapter is null until a non-empty load has finished, so a resume right after
        // onCreate does not start a second load alongside the one onCreate began.
        if (taskAdapter != null) {
            loadTasks();
        }
    }

    /**
     * Carga las categorías para la barra lateral
     */
    public void loadCategories() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Replaces the repository made in initRepositories with a new one on every
                    // call.
                    categoryRepository = new CategoryRepository(MainActivity.this);
                    // The field is written here on a worker thread. It is read on the UI thread to
                    // build the drawer and by loadTasks for non-zero positions.
                    categories = categoryRepository.getAllCategories();

                    // Preparamos la barra lateral en el hilo de la interfaz
                    final Runnable actionsUI = new Runnable() {
                        @Override
                        public void run() {

                            // The drawer and its toggle are rebuilt on the UI thread each time
                            // categories reload, for example after a category is added.
                            drawerLayout = findViewById(R.id.drawer_layout);
                            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(MainActivity.this, drawerLayout, toolbar,
                                    R.string.navigation_drawer_open, R.string.navigation_drawer_close);
                            drawerLayout.addDrawerListener(toggle);
                            toggle.syncState();

                            ListView drawerList = findViewById(R.id.left_drawer);

                            // Set the adapter for the list view
                            final CategoryDrawerAdapter drawerAdapter = new CategoryDrawerAdapter(MainActivity.this,
                                    new ArrayList<Category>(categories));
                            // Restores the highlighted row after a reload, so adding a category
                            // keeps the current selection visible.
                            drawerAdapter.setSelectedPosition((int) selectedCategoryPosition);
                            drawerList.setAdapter(drawerAdapter);

                            // Set the list's click listener
                            drawerList.setOnItemClickListener(new ListView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    try {
                                        // Position 0 makes loadTasks show all tasks rather than
                                        // filter by the first category. Any other position filters
                                        // by categories at that index.
                                        selectedCategoryPosition = position;
                                        drawerAdapter.setSelectedPosition(position);
                                        drawerAdapter.notifyDataSetChanged();

                                        loadTasks();
                                        drawerLayout.closeDrawers();
                                    } catch (Exception ignored) {
                                    }
                                }
                            });
                        }
                    };
                    // Any exception while reading categories is swallowed, and the drawer is then
                    // not built on this call.
                    runOnUiThread(actionsUI);
                } catch (Exception e) {
                    //Do nothing
                }
            }
        }).start();
    }

    /**
     * Devuelve la caja de objetos de la aplicación
     *
     * @return BoxStore
     */
    public BoxStore getBoxStore() {
        return boxStore;
    }

    /**
     * Devolvemos la fuente personalizada para otros usos
     *
     * @return la fuente personalizada en un objeto del tipo Typeface
     */
    public Typeface getCustomFont() {
        // Set once in initViews; showEmptyMessage applies it to the message text.
        return customFont;
    }

    /**
     * Carga la lista desde la base de datos
     */
    public void loadTasks() {
        //Informamos de la carga al usuario
        Snackbar.make(taskList, R.string.loading_task, Snackbar.LENGTH_SHORT).show();

        //Utilizamos los repositorios para consultar en otro hilo la información
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on a worker thread; the tasks field is swapped on the UI thread. A non-zero
                // position requires categories to be loaded and to hold that index. A null result
                // from a category query becomes an empty list.
                ArrayList<Task> loaded;
                // Example: with position 2 selected, the query asks for tasks of
                // categories.get(2). With position 0, every task is loaded.
                if (selectedCategoryPosition == 0) {
                    loaded = taskRepository.getAllTasks();
                } else {
                    loaded = taskCategoryRepository.getTasksByCategory(
                            categories.get((int) selectedCategoryPosition).getId()
                    );
                    if (loaded == null) {
                        loaded = new ArrayList<>();
                    }
                }
                final ArrayList<Task> loadedTasks = loaded;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The swap happens on the UI thread, so the click handlers never see a
                        // list bound to a different adapter.
                        tasks = loadedTasks;
                        if (tasks.size() > 0) {
                            resetAdapter();
                            // Example: tasks [done, done] gives true and shows todas_tareas_ok
                            // over the list. [done, pending] gives false, and the message stays
                            // hidden as resetAdapter left it.
                            boolean allTasksDone = true;
                            for (Task task : tasks) {
                                if (!task.isRealizada()) {
                                    allTasksDone = false;
                                }
                            }
                            if (allTasksDone) {
                                messageView.setText(getString(R.string.todas_tareas_ok));
                                showEmptyMessage();
                            }
                            taskList.setAdapter(taskAdapter);
                        } else {
                            // An empty result binds a fresh adapter that is not stored in
                            // taskAdapter, so onResume's null check still holds, and shows
                            // no_hay_tareas.
                            taskList.setAdapter(new TaskAdapter(MainActivity.this, tasks));
                            messageView.setText(R.string.no_hay_tareas);
                            showEmptyMessage();
                        }
                    }
                });
            }
        }).start();
    }
}
