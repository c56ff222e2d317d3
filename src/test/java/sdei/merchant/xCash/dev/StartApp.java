package sdei.merchant.xCash.dev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;


/**
 * The README's start, in two steps that Start runs in order. flow runs the app from its launcher,
 * prints the screen reached and its visible texts, and keeps that screen's intent in target/. shot
 * builds that screen again under native graphics and writes a PNG of it to target/: native
 * graphics has no render thread to finish the launch's reveal animation, so the flow runs under
 * the default graphics. With -Dxcash.launch=again the first launch is taken as done.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    static final File SCREEN = new File("target", "start-screen.txt");

    @Test
    public void flow() throws Exception {
        if ("again".equals(System.getProperty("xcash.launch"))) {
            AppHost.prefs().clearFirstLogin(RuntimeEnvironment.getApplication());
        }
        Activity screen = AppHost.launch();
        System.out.println("[start] screen: " + screen.getClass().getName());
        printTexts(screen.getWindow().getDecorView());
        SCREEN.getParentFile().mkdirs();
        Files.write(SCREEN.toPath(), screen.getIntent().toUri(0).getBytes(StandardCharsets.UTF_8));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shot() throws Exception {
        Intent intent = Intent.parseUri(new String(Files.readAllBytes(SCREEN.toPath()), StandardCharsets.UTF_8), 0);
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target", "start-" + screen.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] " + root.getWidth() + "x" + root.getHeight() + " written to " + png);
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("[start]   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
