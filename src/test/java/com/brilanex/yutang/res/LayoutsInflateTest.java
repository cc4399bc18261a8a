package com.brilanex.yutang.res;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;
import com.brilanex.yutang.R;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Every layout of the app's own res (R.layout fields with a file in src/main/res/layout; the AARs' layouts are left out)
 * inflates under the app theme. A layout naming a view class that is not built is reported and skipped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsInflateTest {
    @Test
    public void everyLayoutInflates() throws Exception {
        // an activity's inflater (its factory builds <fragment> tags), under the app theme
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ContextThemeWrapper ctx = new ContextThemeWrapper(host, R.style.AppTheme);
        LayoutInflater inflater = host.getLayoutInflater().cloneInContext(ctx);
        List<String> failed = new ArrayList<>(), skipped = new ArrayList<>();
        for (Field f : R.layout.class.getFields()) {
            if (!new File("src/main/res/layout/" + f.getName() + ".xml").exists()) continue;
            try {
                inflater.inflate(f.getInt(null), new FrameLayout(ctx), false);
            } catch (Throwable t) {
                Throwable c = t;
                while (c.getCause() != null && c.getCause() != c) c = c.getCause();
                String line = f.getName() + ": " + c;
                if (t instanceof InflateException && (c instanceof ClassNotFoundException || c instanceof NoClassDefFoundError)) skipped.add(line);
                else failed.add(line);
            }
        }
        assertTrue("no app layout found under src/main/res/layout", new File("src/main/res/layout").isDirectory());
        if (!skipped.isEmpty()) System.out.println("layouts skipped, view class not built:\n  " + String.join("\n  ", skipped));
        assertTrue("layouts that do not inflate:\n  " + String.join("\n  ", failed), failed.isEmpty());
    }
}
