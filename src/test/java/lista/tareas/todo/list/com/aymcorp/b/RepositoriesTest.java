/*
 * Robolectric tests for the category, task, link and option repositories, each built from one
 * MainActivity so all four work on the store the application opened at start. The tests pin down
 * the repositories' return conventions: 0 for a refused insert, false for a missing row, null for
 * a category with no tasks or no first category, and an empty string for an unknown option.
 * tearDown clears the static store and the showPerformed flag so each test starts on a fresh
 * store.
 */
package lista.tareas.todo.list.com.aymcorp.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lista.tareas.todo.list.com.aymcorp.BaseAplication;
import lista.tareas.todo.list.com.aymcorp.controllers.MainActivity;
import lista.tareas.todo.list.com.aymcorp.entities.Category;
import lista.tareas.todo.list.com.aymcorp.entities.ObjectBoxModel;
import lista.tareas.todo.list.com.aymcorp.entities.Options;
import lista.tareas.todo.list.com.aymcorp.entities.Task;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The four repositories on the store the app builds at start, reached through MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoriesTest {
    private MainActivity activity;
    private CategoryRepository categories;
    private TaskRepository tasks;
    private CategoryTaskRepository links;
    private OptionsRepository options;

    @Before
    public void setUp() {
        // Marking the default categories installed keeps onCreate from storing them, so these tests
        // start with no category stored.
        Options installed = new Options();
        installed.setOptionKey("db_installed");
        installed.setOptionValue("yes");
        BaseAplication.boxStore.boxFor(Options.class).put(installed);
        // The activity is built only after the option row is stored, so its onCreate already finds
        // it.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        categories = new CategoryRepository(activity);
        tasks = new TaskRepository(activity);
        links = new CategoryTaskRepository(activity);
        options = new OptionsRepository(activity);
    }

    /**
     * boxStore and showPerformed are static and would otherwise carry this test's store and filter
     * state into the next test.
     */
    @After
    public void tearDown() {
        BaseAplication.boxStore = null;
        MainActivity.showPerformed = false;
    }

    /**
     * Reduces categories to their names in list order, so order and contents are compared in one
     * assertion.
     */
    private static List<String> names(List<Category> list) {
        List<String> names = new ArrayList<>();
        for (Category category : list) {
            names.add(category.getNombre());
        }
        return names;
    }

    @Test
    public void addsListsAndDeletesCategories() {
        // An empty name is refused with 0 instead of an id; accepted ids are non-zero and grow per
        // insert, so Trabajo then Casa gives home > work.
        assertEquals(0, categories.addCategory(""));
        long work = categories.addCategory("Trabajo");
        long home = categories.addCategory("Casa");
        assertTrue(work != 0 && home > work);

        List<Category> all = categories.getAllCategories();
        assertEquals(Arrays.asList("Trabajo", "Casa"), names(all));
        // getAllCategories lists in insertion order, and a category added by name is not flagged
        // as default.
        assertEquals(work, all.get(0).getId());
        assertFalse(all.get(0).isDef());

        // Delete reports true only while the row exists, so deleting the same id a second time
        // gives false.
        assertTrue(categories.deleteCategory(work));
        assertFalse(categories.deleteCategory(work));
        assertEquals(Arrays.asList("Casa"), names(categories.getAllCategories()));
    }

    @Test
    public void savesCategoriesAndGivesTheLowestIdFirst() {
        // With no category stored, getFirstCategory returns null rather than throwing.
        assertNull(categories.getFirstCategory());
        Category a = new Category();
        a.setNombre("A");
        a.setDef(true);
        Category b = new Category();
        b.setNombre("B");
        // Putting the list assigns ids into the passed objects, which is why a and b carry ids
        // afterwards; the def flag survives the round trip.
        assertTrue(categories.saveCategories(new ArrayList<>(Arrays.asList(a, b))));
        assertTrue(a.getId() != 0 && b.getId() > a.getId());
        List<Category> all = categories.getAllCategories();
        assertEquals(Arrays.asList("A", "B"), names(all));
        assertTrue(all.get(0).isDef());

        // The first category is the one with the lowest id: A, then B once A is deleted.
        assertEquals(a.getId(), categories.getFirstCategory().getId());
        categories.deleteCategory(a.getId());
        assertEquals(b.getId(), categories.getFirstCategory().getId());
    }

    @Test
    public void addsMarksAndDeletesDoneTasks() {
        // Empty text is refused with 0; the date and hour may be empty and the priority zero.
        assertEquals(0, tasks.addTask("", "", "", 0f));
        long bread = tasks.addTask("Comprar pan", "2024/01/02", "10:30", 2f);
        long milk = tasks.addTask("Leche", "", "", 0f);
        assertTrue(bread != 0 && milk > bread);

        assertTrue(tasks.setTaskDone(bread, true));
        // An id that was never stored is not created on the fly; marking it fails with false.
        assertFalse(tasks.setTaskDone(milk + 100, true));
        ArrayList<Task> all = tasks.getAllTasks();
        assertEquals(2, all.size());
        Task first = all.get(0);
        assertEquals(Arrays.asList("Comprar pan", "2024/01/02", "10:30"),
                Arrays.asList(first.getTexto(), first.getDate(), first.getHour()));
        assertEquals(2f, first.getPrioridad(), 0f);
        assertTrue(first.isRealizada());
        assertFalse(all.get(1).isRealizada());

        // Only tasks marked done are removed: of bread (done) and milk (open), only milk remains.
        assertTrue(tasks.deleteDoneTasks());
        all = tasks.getAllTasks();
        assertEquals(1, all.size());
        assertEquals(milk, all.get(0).getId());
    }

    @Test
    public void linksTasksToCategoriesAndMovesTheLink() {
        long task = tasks.addTask("Informe", "", "", 1f);
        long work = categories.addCategory("Trabajo");
        long home = categories.addCategory("Casa");
        // Category id 0 is refused with 0, so a link needs a stored category.
        assertEquals(0, links.linkCategoryTask(0L, task));
        assertNotEquals(0, links.linkCategoryTask(work, task));

        ArrayList<Task> inWork = links.getTasksByCategory(work);
        assertEquals(1, inWork.size());
        assertEquals("Informe", inWork.get(0).getTexto());
        // A category with no linked task yields null, not an empty list.
        assertNull(links.getTasksByCategory(home));

        // The upsert replaces the task's existing link instead of adding a second one, so the task
        // leaves work and appears only under home.
        assertTrue(links.upsertCategoryTask(home, task));
        assertNull(links.getTasksByCategory(work));
        assertEquals(task, links.getTasksByCategory(home).get(0).getId());
    }

    @Test
    public void keepsOneRowPerOption() {
        assertEquals("", options.getOption("theme"));
        // setOption on a key that exists overwrites its value.
        assertTrue(options.setOption("theme", "dark"));
        assertTrue(options.setOption("theme", "light"));
        assertEquals("light", options.getOption("theme"));

        // Counts theme rows straight from the box, proving the second set updated the row instead
        // of adding another.
        int rows = 0;
        for (Options row : activity.getBoxStore().boxFor(Options.class).getAll()) {
            rows += row.getOptionKey().equals("theme") ? 1 : 0;
        }
        assertEquals(1, rows);
    }

    @Test
    public void tasksSurviveAStoreBuiltAgainOnTheSameFiles() {
        long id = tasks.addTask("Persistente", "2024/05/06", "", 3f);
        tasks.setTaskDone(id, true);

        // A second store built from the same model and Android context reads what the first wrote,
        // so the done task comes back with its id, text and flag.
        BoxStoreBuilder builder = ObjectBoxModel.createModel();
        builder.androidContext(activity);
        BoxStore again = builder.build();
        List<Task> read = again.boxFor(Task.class).getAll();
        assertEquals(1, read.size());
        assertEquals(id, read.get(0).getId());
        assertEquals("Persistente", read.get(0).getTexto());
        assertTrue(read.get(0).isRealizada());
    }
}
