/*
 * Prints what the launcher shows instead of asserting anything. show logs in unless the session
 * property is "new", builds MainActivity and, if it finished after starting another screen, builds
 * that screen from the same intent. print then walks the visible view tree depth first and prints
 * every non-empty text, skipping the drawer slider. The drawer is then listed item by item,
 * followed by its sticky footer.
 */
package com.vellaza.baselib;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendaza.jciindia.activity.MainActivity;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.Nameable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: opens the launcher as a user does, against the backend stand-in, and prints what the
 * screen shows. mvn -B -o -q test -Dtest=ShowApp [-Dsession=new|loggedin]
 */
public class ShowApp extends AppTestBase {

    @Test
    public void show() throws Exception {
        // A missing session property, or any value other than "new", means a logged-in user.
        if (!"new".equals(System.getProperty("session"))) {
            logIn("9876543210");
        }
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Follows only one redirect. A screen that itself starts another would be printed as it
        // is.
        if (activity.isFinishing() && next != null) {
            System.out.println("MainActivity sent the user on to " + next.getComponent().getClassName());
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        System.out.println("== Screen " + activity.getClass().getName() + ", title: " + activity.getTitle());
        // The slider lives inside the decor view. Skipping it in the first walk keeps drawer texts
        // out of the screen listing, since they are printed separately below.
        View slider = activity instanceof BaseActivity ? ((BaseActivity) activity).drawer.getSlider() : null;
        print(activity.getWindow().getDecorView(), slider);
        if (slider != null) {
            System.out.println("== Drawer");
            for (IDrawerItem item : ((BaseActivity) activity).drawer.getDrawerItems()) {
                // Items that do not implement Nameable print nothing.
                if (item instanceof Nameable) {
                    System.out.println("  " + ((Nameable) item).getName().getText(activity));
                }
            }
            print(((BaseActivity) activity).drawer.getStickyFooter(), null);
        }
    }

    /**
     * An invisible view returns early, so its children are skipped too. A null view with a null
     * skip also returns at the first check, because null equals null.
     */
    private static void print(View view, View skip) {
        if (view == skip || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), skip);
            }
        }
    }
}
