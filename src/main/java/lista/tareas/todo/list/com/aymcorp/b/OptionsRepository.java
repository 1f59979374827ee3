/*
 * Keeps key-value settings as Options objects, looked up with an equality query on the key
 * property. getOption reads the first match. setOption updates that same first match or creates
 * one, so repeated sets for a key keep a single object.
 */
package lista.tareas.todo.list.com.aymcorp.b;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

import java.util.List;

import lista.tareas.todo.list.com.aymcorp.controllers.MainActivity;
import lista.tareas.todo.list.com.aymcorp.entities.Options;
import lista.tareas.todo.list.com.aymcorp.entities.OptionsInfo;

public class OptionsRepository extends BaseRepository {
    private Box<Options> box = null;
    public OptionsRepository(MainActivity activity) {
        super(activity);
        box = activity.getBoxStore().boxFor(Options.class);
    }

    public String getOption(String optionName) {
        // Not wrapped in try, so query errors reach the caller.
        QueryBuilder<Options> qb = box.query();
        qb.equal(OptionsInfo.optionKeyProperty,optionName);
        List<Options> list = qb.build().find();
        if (list.size() > 0){
            return list.get(0).getOptionValue();
        }
        // An empty string stands for a missing key, so callers cannot tell it apart from a stored
        // empty value.
        return "";
    }

    public boolean setOption(String optionName, String optionValue) {
        try {
            QueryBuilder<Options> qb = box.query();
            qb.equal(OptionsInfo.optionKeyProperty,optionName);
            List<Options> list = qb.build().find();
            Options options = null;
            if (list.size() > 0){
                options = list.get(0);
            } else {
                options = new Options();
            }
            // Setting the key is needed for a new entry and changes nothing on an existing one.
            options.setOptionKey(optionName);
            options.setOptionValue(optionValue);
            box.put(options);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
