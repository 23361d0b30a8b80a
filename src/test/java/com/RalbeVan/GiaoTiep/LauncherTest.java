/*
 * Starts the app as its launch intent does and checks that the launcher is SplashActivityScreen,
 * that its menu holds 8 buttons, and that each button opens a list screen whose toolbar title
 * equals the button's text. That match holds only while the launcher's TOPICS classes and
 * R.array.topics stay in the same order.
 */
package com.RalbeVan.GiaoTiep;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherShowsTheEightTopicsAndEachTapOpensThatTopicsList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivityScreen.class.getName(), launch.getComponent().getClassName());
        Activity launcher = Robolectric.buildActivity(SplashActivityScreen.class, launch).setup().get();

        LinearLayout topics = launcher.findViewById(R.id.topics);
        assertEquals(8, topics.getChildCount());
        for (int i = 0; i < topics.getChildCount(); i++) {
            Button button = (Button) topics.getChildAt(i);
            button.performClick();
            // Each click's started intent is taken from the launcher's shadow and used to build
            // the list screen it names.
            Intent opened = shadowOf(launcher).getNextStartedActivity();
            Activity list = Robolectric.buildActivity(
                    Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened)
                    .setup().get();
            Toolbar toolbar = list.findViewById(R.id.toolba);
            assertEquals(button.getText().toString(), toolbar.getTitle().toString());
        }
    }
}
