/*
 * The start (README): runs the app under Robolectric as Android would, with the backend stand-in
 * running: MyApplication from the manifest, then the launcher activity, then the screen it leads to.
 * With -Dstart.login=mobile:password it logs in through the password screen first.
 * Prints the screen shown and its texts and saves it as target/start.png.
 */
package host;

import android.app.Activity;
import android.widget.EditText;

import com.cybevo.youcar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity splash = Device.launch();
        show(splash);
        Device.run(Duration.ofMillis(1500));
        Activity screen = Device.next();
        String login = System.getProperty("start.login", "");
        if (login.contains(":")) {
            screen.findViewById(R.id.login_bycode_pwd).performClick();
            screen = Device.next();
            ((EditText) screen.findViewById(R.id.login_et_phone)).setText(login.split(":")[0]);
            ((EditText) screen.findViewById(R.id.login_et_pwd)).setText(login.split(":")[1]);
            screen.findViewById(R.id.login_btn).performClick();
            screen = Device.next();
        }
        Device.run(Duration.ofSeconds(1));
        show(screen);
        Device.png(screen, new File("target/start.png"));
        System.out.println("saved target/start.png");
    }

    private static void show(Activity a) {
        System.out.println("screen: " + a.getClass().getSimpleName());
        System.out.println("texts:  " + Device.texts(a));
    }
}
