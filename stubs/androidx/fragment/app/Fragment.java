// Stand-in for AndroidX's Fragment: hands on to the framework's android.app.Fragment.
package androidx.fragment.app;

import android.app.Activity;

public class Fragment extends android.app.Fragment {
    public Activity n() {
        return getActivity();
    }
}
