/*
 * Robolectric tests that drive the main screen as a user would: the task list, the add-task form
 * behind the floating button, the voice button, taps and long presses on rows, the toolbar menu
 * and the category drawer. The screen fills its lists asynchronously, so every check after a load
 * goes through await, which drains the main looper and sleeps in short steps until the condition
 * holds. Each test starts from open(), which waits for the three default categories and the task
 * list. The media player is shadowed so the tap sound's state can be read.
 */
package lista.tareas.todo.list.com.aymcorp.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toolbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import lista.tareas.todo.list.com.aymcorp.BaseAplication;
import lista.tareas.todo.list.com.aymcorp.R;
import lista.tareas.todo.list.com.aymcorp.ads.InterstitialAdManager;
import lista.tareas.todo.list.com.aymcorp.b.CategoryRepository;
import lista.tareas.todo.list.com.aymcorp.b.CategoryTaskRepository;
import lista.tareas.todo.list.com.aymcorp.b.OptionsRepository;
import lista.tareas.todo.list.com.aymcorp.b.TaskRepository;
import lista.tareas.todo.list.com.aymcorp.entities.Category;
import lista.tareas.todo.list.com.aymcorp.entities.Task;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private ActivityController<MainActivity> controller;
    private ShadowMediaPlayer sound;

    @Before
    public void openMainScreen() {
        // Registering media info for the martillo raw resource (100 ms long, no preparation delay)
        // lets the shadow player prepare it. The create listener keeps the last created player's
        // shadow in sound.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://lista.tareas.todo.list.com.aymcorp/"
                + R.raw.martillo), new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sound = shadow);
        activity = open();
    }

    /**
     * Static state would otherwise leak into the next test: the store, and the showPerformed
     * filter flipped by the menu.
     */
    @After
    public void resetStatics() {
        BaseAplication.boxStore = null;
        MainActivity.showPerformed = false;
    }

    /** Opens MainActivity as the app does and waits for its first loads, defaults included. */
    private MainActivity open() {
        // controller is overwritten on each open, so a later pause, stop and destroy act on the
        // most recently opened screen.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = controller.get();
        ListView drawer = a.findViewById(R.id.left_drawer);
        await(() -> drawer.getAdapter() != null && drawer.getAdapter().getCount() == 3
                && ((ListView) a.findViewById(R.id.lvContenido)).getAdapter() != null);
        return a;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks up to 300 times with a looper drain and a 10 ms sleep between checks, about 3 s in
     * all. It then asserts once more, so a timeout fails with the condition still false.
     */
    private void await(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    private boolean shown(int text) {
        return hasText(activity.getWindow().getDecorView(), activity.getString(text));
    }

    /**
     * Depth-first search of the view tree for a TextView whose whole text equals the string; a
     * substring does not match.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private ListView list() {
        return activity.findViewById(R.id.lvContenido);
    }

    private ListView drawer() {
        return activity.findViewById(R.id.left_drawer);
    }

    private TextView message() {
        return activity.findViewById(R.id.tvAviso);
    }

    /** The text a list row shows, or null for a hidden (done) task. */
    private String rowText(int position) {
        // getView is called directly with no recycled view, so the row reflects the adapter's
        // current data even before the ListView lays it out.
        TextView text = list().getAdapter().getView(position, null, list()).findViewById(R.id.tvTexto);
        return text == null ? null : text.getText().toString();
    }

    private List<Task> stored() {
        // Reads the activity's static task box, so writes made by the screen and by the
        // repositories are both seen.
        return MainActivity.taskBox.getAll();
    }

    private Category category(String name) {
        // Finds a category by its stored name and fails the test with that name if none matches.
        for (Category c : new CategoryRepository(activity).getAllCategories()) if (c.getNombre().equals(name)) return c;
        throw new AssertionError(name);
    }

    private long addTask(String text, int categoryName) {
        // Stores a task with priority 1 and no date or hour, then links it to the named category.
        // The screen shows it only after a reload.
        long id = new TaskRepository(activity).addTask(text, "", "", 1f);
        new CategoryTaskRepository(activity).linkCategoryTask(category(activity.getString(categoryName)).getId(), id);
        return id;
    }

    private void reload(int count) {
        // loadTasks returns before the list is refilled, so waiting for the row count is what
        // tells the new list is in place.
        activity.loadTasks();
        await(() -> list().getAdapter().getCount() == count);
    }

    private Menu menu() {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    /**
     * performIdentifierAction returns false when no item with that id handles it, which fails the
     * test.
     */
    private void pick(int item) {
        assertTrue(menu().performIdentifierAction(item, 0));
    }

    private void openForm() {
        // The fab adds the form fragment. Waiting for both the create button and a filled category
        // spinner avoids typing into a form whose categories are still loading.
        activity.findViewById(R.id.fab).performClick();
        await(() -> activity.findViewById(R.id.btnCreateTask) != null
                && ((Spinner) activity.findViewById(R.id.spCategories)).getAdapter() != null);
    }

    private void type(int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    private List<Long> idsIn(int categoryName) {
        List<Long> ids = new ArrayList<>();
        // A category with no tasks gives null, which becomes an empty list here.
        List<Task> tasks = new CategoryTaskRepository(activity).getTasksByCategory(category(activity.getString(categoryName)).getId());
        if (tasks != null) for (Task t : tasks) ids.add(t.getId());
        return ids;
    }

    @Test
    public void startListsTasksAndStoresDefaultCategoriesOnce() throws InterruptedException {
        // On an empty store the notice shows the no-tasks message, and db_installed is set to yes,
        // which keeps later starts from storing the defaults again.
        assertEquals(activity.getString(R.string.no_hay_tareas), message().getText().toString());
        assertEquals(View.VISIBLE, message().getVisibility());
        assertEquals("yes", new OptionsRepository(activity).getOption("db_installed"));
        long id = addTask("regar", R.string.cat_default);

        // Reopening on the same store must list the task added above and must not store the
        // default categories twice. The short sleep and drain give a late category write time to
        // appear before the names are compared.
        activity = open();
        await(() -> list().getAdapter().getCount() == 1);
        assertEquals("regar", rowText(0));
        assertEquals(id, list().getAdapter().getItemId(0));
        Thread.sleep(200);
        idle();
        List<String> names = new ArrayList<>();
        for (Category c : new CategoryRepository(activity).getAllCategories()) names.add(c.getNombre());
        assertEquals(Arrays.asList(activity.getString(R.string.cat_default), activity.getString(R.string.cat_work),
                activity.getString(R.string.cat_home)), names);
    }

    @Test
    public void fabFormRefusesMistakesThenSavesLinkedTaskClosesAndShowsAd() {
        openForm();
        type(R.id.tvTextTask, "comprar pan");
        type(R.id.tvDate, "5/3/2024");
        // A date not in yyyy/MM/dd form is refused with bad_date.
        activity.findViewById(R.id.btnCreateTask).performClick();
        assertTrue(shown(R.string.bad_date));
        type(R.id.tvTextTask, "");
        type(R.id.tvDate, "2024/03/05");
        // Once the date is valid, empty text is refused with task_create_bad.
        activity.findViewById(R.id.btnCreateTask).performClick();
        assertTrue(shown(R.string.task_create_bad));
        // Pressing the fab while the form is open shows no_more_fragments and keeps a single
        // back-stack entry. Nothing is stored after these three refusals.
        activity.findViewById(R.id.fab).performClick();
        idle();
        assertTrue(shown(R.string.no_more_fragments));
        assertEquals(1, activity.getFragmentManager().getBackStackEntryCount());
        assertTrue(stored().isEmpty());

        ((Spinner) activity.findViewById(R.id.spCategories)).setSelection(1);
        type(R.id.tvTextTask, "comprar pan");
        type(R.id.hourEnd, "09:30");
        ((RatingBar) activity.findViewById(R.id.rbPriotiry)).setRating(3.5f);
        final boolean[] adShown = {false};
        // The ad manager is replaced by a subclass that only records showAd, so the test proves
        // saving asks for the ad without showing one.
        activity.settings = new InterstitialAdManager(activity) {
            @Override
            public void showAd() {
                adShown[0] = true;
            }
        };
        activity.findViewById(R.id.btnCreateTask).performClick();
        assertTrue(adShown[0]);
        // A successful save stores text, date, hour and the 3.5 rating as entered. It links the
        // task to the category at spinner index 1, cat_work, pops the form off the back stack and
        // lists the new row.
        await(() -> shown(R.string.task_create_ok) && list().getAdapter().getCount() == 1);
        Task task = stored().get(0);
        assertEquals("comprar pan", task.getTexto());
        assertEquals("2024/03/05", task.getDate());
        assertEquals("09:30", task.getHour());
        assertEquals(3.5f, task.getPrioridad(), 0f);
        assertFalse(task.isRealizada());
        assertEquals(Arrays.asList(task.getId()), idsIn(R.string.cat_work));
        assertEquals("comprar pan", rowText(0));
        assertEquals(0, activity.getFragmentManager().getBackStackEntryCount());
        assertNull(activity.findViewById(R.id.btnCreateTask));
    }

    @Test
    public void dateAndHourFieldsOpenPickersThatWriteTheirFormat() {
        openForm();
        EditText date = activity.findViewById(R.id.tvDate);
        assertTrue(date.requestFocus());
        idle();
        // Focusing the date field opens a DatePickerDialog. Its month is zero-based, so (2024, 2,
        // 5) is 5 March, written as 2024/03/05.
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(2024, 2, 5);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2024/03/05", date.getText().toString());

        EditText hour = activity.findViewById(R.id.hourEnd);
        assertTrue(hour.requestFocus());
        idle();
        // The time picker writes a two-digit hour and minute, so 9 and 5 become 09:05.
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(9, 5);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("09:05", hour.getText().toString());
    }

    /**
     * Presses the voice button, checks that it asked for free-form speech recognition, and answers
     * with the phrases as the result list. With no phrases the list is empty.
     */
    private void speak(String... phrases) {
        activity.findViewById(R.id.fabQuick).performClick();
        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, sent.intent.getAction());
        assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM, sent.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL));
        shadowOf(activity).receiveResult(sent.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(phrases))));
    }

    @Test
    public void voiceResultBecomesTaskInFirstCategory() {
        // Only the first recognized phrase becomes the task, and it is linked to the first
        // category, cat_default.
        speak("comprar pan", "comprar pan integral");
        await(() -> shown(R.string.task_create_ok) && list().getAdapter().getCount() == 1);
        assertEquals("comprar pan", stored().get(0).getTexto());
        assertEquals(Arrays.asList(stored().get(0).getId()), idsIn(R.string.cat_default));

        // An empty result list shows dont_recgnice and stores nothing.
        speak();
        assertTrue(shown(R.string.dont_recgnice));
        assertEquals(1, stored().size());

        // With every category removed the task is still stored but linking fails with
        // rela_create_bad, so the count rises to 2 with no link.
        BaseAplication.boxStore.boxFor(Category.class).remove(new CategoryRepository(activity).getAllCategories());
        speak("regar");
        await(() -> shown(R.string.rela_create_bad));
        assertEquals(2, stored().size());
    }

    @Test
    public void tapTogglesDoneWithSoundAndHidesDoneTasks() {
        long id = addTask("regar", R.string.cat_default);
        reload(1);
        // A tap flips the task to done and starts the tap sound. With showPerformed off the done
        // row is hidden and the notice reports all tasks done.
        list().performItemClick(null, 0, id);
        assertTrue(stored().get(0).isRealizada());
        assertEquals(ShadowMediaPlayer.State.STARTED, sound.getState());
        await(() -> rowText(0) == null && message().getVisibility() == View.VISIBLE
                && activity.getString(R.string.todas_tareas_ok).equals(message().getText().toString()));

        // A second tap clears the flag, shows the row again and empties the notice.
        list().performItemClick(null, 0, id);
        assertFalse(stored().get(0).isRealizada());
        await(() -> "regar".equals(rowText(0)) && message().getText().length() == 0);
    }

    /** In the open move dialog, waits for the three categories, picks the third and saves. */
    private void moveToHome() {
        // Takes the most recent AlertDialog, so the long press must have opened the move dialog
        // just before.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        Spinner spinner = dialog.findViewById(R.id.spCategories);
        await(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == 3);
        spinner.setSelection(2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void longPressMovesTaskToChosenCategory() {
        long id = addTask("regar", R.string.cat_default);
        reload(1);
        // The long-press listener is called directly with the row's position and task id, as
        // ListView would pass them.
        list().getOnItemLongClickListener().onItemLongClick(list(), null, 0, id);
        moveToHome();

        assertTrue(shown(R.string.category_changed_ok));
        // The task ends up linked only under cat_home, with nothing left under cat_default.
        assertEquals(Arrays.asList(id), idsIn(R.string.cat_home));
        assertTrue(idsIn(R.string.cat_default).isEmpty());
    }

    @Test
    public void tapAndLongPressDuringReloadActOnTheRowShown() throws InterruptedException {
        // Choosing the cat_work row starts a reload that will show only informe. During that
        // reload, the long press and tap still carry position 0 and the general id, and they must
        // act on general, the task that row showed. They must not act on the row that replaces it.
        long general = addTask("regar", R.string.cat_default);
        long work = addTask("informe", R.string.cat_work);
        reload(2);
        openDrawer();
        tapRow(1);
        Thread.sleep(200);
        list().getOnItemLongClickListener().onItemLongClick(list(), null, 0, general);
        list().performItemClick(null, 0, general);
        assertTrue(stored().get(0).isRealizada());
        assertFalse(stored().get(1).isRealizada());
        // Once the reload ends, only the work task is listed.
        await(() -> list().getAdapter().getCount() == 1 && list().getAdapter().getItemId(0) == work);

        // The move dialog opened during the reload is completed only now and still moves general.
        moveToHome();
        assertEquals(Arrays.asList(general), idsIn(R.string.cat_home));
    }

    @Test
    public void deletePerformedRemovesOnlyDoneTasksAndFilterListsTheRest() {
        long done = addTask("regar", R.string.cat_work);
        long pending = addTask("barrer", R.string.cat_work);
        // Delete-performed removes only the done task: of regar (done) and barrer (pending), only
        // barrer stays.
        new TaskRepository(activity).setTaskDone(done, true);
        reload(2);
        pick(R.id.actionDeletePerformed);
        assertTrue(shown(R.string.delete_finished_ok));
        assertEquals(1, stored().size());
        assertEquals(pending, (long) stored().get(0).getId());
        await(() -> list().getAdapter().getCount() == 1);
        // Keeping the old adapter lets the wait tell a new filtered list apart from the one shown,
        // since both have one row with the same id.
        ListAdapter all = list().getAdapter();
        openDrawer();
        tapRow(1);
        await(() -> list().getAdapter() != all && list().getAdapter().getItemId(0) == pending);
    }

    @Test
    public void keepScreenOnFlipsFlagStoresItMarksFirstItemAndOutlivesRestart() {
        // The option sets FLAG_KEEP_SCREEN_ON on the window and stores activo under
        // keep_screen_on. Rebuilding the menu then adds the (activo) suffix to the first item's
        // title.
        String title = activity.getString(R.string.action_keep_screen_on);
        String suffix = " (" + activity.getString(R.string.activo) + ")";
        pick(R.id.actionKeepScreenOn);
        assertTrue(shown(R.string.keep_screen_on_on));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals("activo", new OptionsRepository(activity).getOption("keep_screen_on"));
        activity.invalidateOptionsMenu();
        idle();
        assertEquals(title + suffix, menu().getItem(0).getTitle().toString());

        // Destroying the screen must release the tap sound (END state), and the reopened screen
        // reapplies the stored flag before any menu action.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, sound.getState());
        activity = open();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // A second pick clears the flag, stores no_activo and drops the suffix.
        pick(R.id.actionKeepScreenOn);
        assertTrue(shown(R.string.keep_screen_on_off));
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertEquals("no_activo", new OptionsRepository(activity).getOption("keep_screen_on"));
        activity.invalidateOptionsMenu();
        idle();
        assertEquals(title, menu().getItem(0).getTitle().toString());
    }

    @Test
    public void showPerformedFlipsDoneTasksAndTitleSuffix() {
        // A task marked done is hidden by default, so its row has no text.
        long id = addTask("regar", R.string.cat_default);
        new TaskRepository(activity).setTaskDone(id, true);
        reload(1);
        assertNull(rowText(0));
        String title = activity.getString(R.string.action_show_performed);

        // The action flips the static showPerformed flag, renames the item at once and reloads so
        // the done task shows; picking again reverses all three.
        pick(R.id.actionShowPerformed);
        assertTrue(MainActivity.showPerformed);
        assertEquals(title + " (" + activity.getString(R.string.activo) + ")",
                menu().findItem(R.id.actionShowPerformed).getTitle().toString());
        await(() -> "regar".equals(rowText(0)));

        pick(R.id.actionShowPerformed);
        assertFalse(MainActivity.showPerformed);
        assertEquals(title, menu().findItem(R.id.actionShowPerformed).getTitle().toString());
        await(() -> rowText(0) == null);
    }

    /**
     * Opens the add-category dialog from the menu, types the name and confirms with the positive
     * button.
     */
    private void addCategory(String name) {
        pick(R.id.actionAddCategory);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.etCatName)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void addCategoryDialogSavesNamedCategoryAndRefusesEmptyName() {
        addCategory("Compras");
        // The new category is the fourth drawer entry, after the three defaults.
        await(() -> shown(R.string.cat_create_ok) && drawer().getAdapter().getCount() == 4);
        assertEquals("Compras", ((Category) drawer().getAdapter().getItem(3)).getNombre());

        // An empty name is refused with cate_name_dont_less and the count stays at 4.
        addCategory("");
        assertTrue(shown(R.string.cate_name_dont_less));
        assertEquals(4, new CategoryRepository(activity).getAllCategories().size());
    }

    /** Presses the toolbar's navigation button while the drawer is closed; the drawer opens and lays out its rows. */
    private void openDrawer() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(View.GONE, drawer().getVisibility());
        assertEquals(activity.getString(R.string.navigation_drawer_open), toolbar.getNavigationContentDescription());
        ArrayList<View> buttons = new ArrayList<>();
        // The navigation button is found by its content description, which switches from open to
        // close once the drawer shows.
        toolbar.findViewsWithText(buttons, toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        buttons.get(0).performClick();
        idle();
        assertEquals(View.VISIBLE, drawer().getVisibility());
        assertEquals(activity.getString(R.string.navigation_drawer_close), toolbar.getNavigationContentDescription());
    }

    private void tapRow(int position) {
        // Passes the laid-out row view, its position and adapter id as a real tap would; the
        // drawer must be open so getChildAt returns that row.
        drawer().performItemClick(drawer().getChildAt(position), position, drawer().getAdapter().getItemId(position));
    }

    @Test
    public void drawerFiltersTasksAndDeletesOnlyOwnCategoriesAfterConfirm() {
        long general = addTask("regar", R.string.cat_default);
        long work = addTask("informe", R.string.cat_work);
        reload(2);
        openDrawer();
        // Every one of the three default rows shows a left compound drawable.
        assertEquals(3, drawer().getChildCount());
        for (int i = 0; i < 3; i++) {
            assertNotNull(((TextView) drawer().getChildAt(i).findViewById(R.id.tvText)).getCompoundDrawables()[0]);
        }
        // Tapping the second row, cat_work, closes the drawer and filters to informe; the first
        // row then lists both tasks again with general first.
        tapRow(1);
        assertEquals(View.GONE, drawer().getVisibility());
        await(() -> list().getAdapter().getCount() == 1 && list().getAdapter().getItemId(0) == work);
        openDrawer();
        tapRow(0);
        await(() -> list().getAdapter().getCount() == 2 && list().getAdapter().getItemId(0) == general);

        openDrawer();
        // Deleting a default category is refused with cat_default_dont_delete.
        drawer().getChildAt(1).findViewById(R.id.ivDelete).performClick();
        assertTrue(shown(R.string.cat_default_dont_delete));
        // A category added through the repository appears only after loadCategories. Its delete
        // button asks for confirmation, and confirming removes it, leaving the three defaults.
        new CategoryRepository(activity).addCategory("Compras");
        activity.loadCategories();
        await(() -> drawer().getChildCount() == 4);
        drawer().getChildAt(3).findViewById(R.id.ivDelete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> shown(R.string.cat_delete_sus) && drawer().getAdapter().getCount() == 3);
        assertEquals(3, new CategoryRepository(activity).getAllCategories().size());
    }
}
