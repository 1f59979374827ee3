// Stand-in for AndroidX's FragmentTransaction: hands on to the framework's
// android.app.FragmentTransaction.
package androidx.fragment.app;

/**
 * Passes calls to the framework transaction; unlike AndroidX, the setters return nothing instead
 * of the transaction, and commit returns no id.
 */
public class FragmentTransaction {
    public static final int TRANSIT_FRAGMENT_OPEN = android.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN;
    private final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public void add(int containerId, Fragment fragment, String tag) {
        transaction.add(containerId, fragment, tag);
    }

    public void setTransition(int transit) {
        transaction.setTransition(transit);
    }

    public void addToBackStack(String name) {
        transaction.addToBackStack(name);
    }

    public void commit() {
        transaction.commit();
    }
}
