package io.objectbox;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ObjectBox's BoxStoreBuilder: collects the entity infos and the file under the app's
 * files dir that the small store of this folder keeps its data in.
 */
public class BoxStoreBuilder {
    final List<c_2<?>> infos = new ArrayList<>();
    private File file;

    /** The model bytes are taken but not read: the entity infos carry all the store needs. */
    public BoxStoreBuilder(byte[] model) {
    }

    public void entity(c_2<?> info) {
        infos.add(info);
    }

    public BoxStoreBuilder androidContext(Context context) {
        file = new File(context.getFilesDir(), "objectbox/data.ser");
        return this;
    }

    public BoxStore build() {
        return new BoxStore(infos, file);
    }
}
