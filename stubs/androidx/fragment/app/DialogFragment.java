// Stand-in for AndroidX's DialogFragment: hands on to the framework's android.app.DialogFragment.
package androidx.fragment.app;

import android.app.Activity;

public class DialogFragment extends android.app.DialogFragment {
    public Activity n() {
        return getActivity();
    }

    public void a(FragmentManager manager, String tag) {
        show(manager.manager, tag);
    }
}
