// Stand-in for AndroidX's ActionBarDrawerToggle: hands on to the framework's Toolbar navigation button.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle {
    private final DrawerLayout drawer;
    private final Toolbar toolbar;
    private final int openRes;
    private final int closeRes;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openRes, int closeRes) {
        this.drawer = drawer;
        this.toolbar = toolbar;
        this.openRes = openRes;
        this.closeRes = closeRes;
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationOnClickListener(v -> drawer.setOpen(!drawer.isOpen()));
    }

    /** Syncs the button's description with the drawer: it names what a press will do. */
    public void syncState() {
        toolbar.setNavigationContentDescription(drawer.isOpen() ? closeRes : openRes);
    }
}
