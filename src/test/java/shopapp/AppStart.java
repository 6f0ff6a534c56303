package shopapp;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import tlz.com.app.ericdress.mvvm.view.activity.TabMainActivity;

/**
 * The start command (see README): starts the app from its launcher against the shop stand-in,
 * follows it to the main screen, or opens the activity named by -Dstart.activity (a class name in
 * mvvm/view/activity, or a full class name), then prints the texts on screen and writes
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        AppRun.launch();
        Activity shown = AppRun.follow(TabMainActivity.class, 20000);
        String name = System.getProperty("start.activity", "");
        if (!name.isEmpty()) {
            String type = name.contains(".") ? name : "tlz.com.app.ericdress.mvvm.view.activity." + name;
            shown = AppRun.start(new Intent().setClassName(shown, type));
        }
        AppRun.idleUntil(() -> false, 3000);
        System.out.println("== " + shown.getClass().getSimpleName());
        for (String text : AppRun.texts(shown.getWindow().getDecorView())) {
            System.out.println(text);
        }
        System.out.println("== " + AppRun.screenshot(shown, new File("target/screen.png")).getPath());
    }
}
