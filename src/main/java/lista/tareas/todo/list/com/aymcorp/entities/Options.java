/*
 * Stored key and value strings with an id; OptionsCursor writes both strings and sets the id after
 * each put.
 */
package lista.tareas.todo.list.com.aymcorp.entities;

import io.objectbox.annotation.Entity;

@Entity
public class Options {
    private long id;
    private String option_key;
    private String option_value;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * The accessor names differ from option_key and option_value, which OptionsInfo uses as
     * property names.
     */
    public void setOptionKey(String key) {
        this.option_key = key;
    }

    public String getOptionKey() {
        return option_key;
    }
    public void setOptionValue(String value) {
        this.option_value = value;
    }
    public String getOptionValue() {
        return option_value;
    }


}
