// Stand-in for AndroidX's Fragment: hands on to the framework's android.app.Fragment.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
