/*
 * Phone stand-in: plays the part of the phone that the app runs on, on the Robolectric host. It starts the
 * app as a launcher does, answers permission requests as the user would, follows the app's own activities,
 * drives libGDX's renderer in place of the GL thread (frames of 16 ms on a 1024x576 landscape screen),
 * feeds touches and keys, and prints what the screen shows. Intents for other apps are printed, not followed.
 *
 * As a test, it runs a script: mvn -q test -Dtest=Phone -Dphone.script=FILE, one command a line:
 *   wait MS | tap X Y | drag X1 Y1 X2 Y2 | click ID | back | screen   (screen pixels, origin top-left)
 */
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import javax.microedition.khronos.opengles.GL10;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class Phone {
    public static final int WIDTH = 1024, HEIGHT = 576, FRAME_MS = 16;

    /** The app's activities, the front one last. */
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Intents for other apps (mail, market, settings), in the order the app sent them. */
    public final List<Intent> outside = new ArrayList<>();
    /** How the user answers the app's permission requests. */
    public boolean grantPermissions = true;

    private final Set<Object> surfaced = new HashSet<>();
    private ShadowActivity.PermissionsRequest answeredRequest;
    private final GL10 gl10 = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
            (proxy, method, args) -> method.getName().equals("glGetString") ? ShadowGpu.version((Integer) args[0])
                    : method.getReturnType() == boolean.class ? Boolean.TRUE
                    : method.getReturnType() == int.class ? 0 : null);

    /** Starts the app as the launcher does: its Application is up, then the MAIN/LAUNCHER activity. */
    public static Phone start() {
        Phone phone = new Phone();
        phone.launch();
        return phone;
    }

    public void launch() {
        Network.install();
        // Tracks last ten minutes: Robolectric's MediaPlayer doubles its pending events at each loop of a
        // looping track, so short tracks would flood the main looper.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(intent);
        follow();
    }

    public Activity front() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public ActivityController<? extends Activity> controller() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** The libGDX game of the front activity, or null. */
    public ApplicationListener game() {
        return front() instanceof AndroidApplication ? ((AndroidApplication) front()).getApplicationListener() : null;
    }

    // ---- time ----

    /** One frame: the GL thread draws, then 16 ms pass on the phone's clock. */
    public void frame() {
        follow();
        AndroidGraphics g = graphics(front());
        if (g != null && !front().isFinishing() && front().getWindow().getDecorView().isShown()) {
            if (surfaced.add(g)) {
                g.onSurfaceCreated(gl10, null);
                g.onSurfaceChanged(gl10, WIDTH, HEIGHT);
            }
            set(AndroidGraphics.class, g, "lastFrameTime", System.nanoTime() - FRAME_MS * 1_000_000L);
            g.onDrawFrame(gl10);
            // libGDX's asset managers load on their own thread, in real time.
            sleepQuietly(1);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
        follow();
    }

    public void waitMs(long ms) {
        for (long t = 0; t < ms; t += FRAME_MS) {
            frame();
        }
    }

    /** Runs frames until the condition holds; fails after maxMs of phone time. */
    public void waitFor(String what, long maxMs, BooleanSupplier condition) {
        for (long t = 0; !condition.getAsBoolean(); t += FRAME_MS) {
            if (t > maxMs) {
                throw new AssertionError("not reached in " + maxMs + " ms: " + what + "\n" + screen());
            }
            frame();
        }
    }

    /** Runs frames until the game shows a Screen of that class, and one more to draw it. */
    public void waitForScreen(Class<?> screen, long maxMs) {
        waitFor("screen " + screen.getName(), maxMs, () -> game() instanceof Game
                && screen.isInstance(((Game) game()).getScreen()));
        frame();
    }

    // ---- input ----

    public void tap(float x, float y) {
        press(x, y);
        release(x, y);
    }

    public void drag(float x1, float y1, float x2, float y2) {
        press(x1, y1);
        for (int i = 1; i <= 10; i++) {
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
            frame();
        }
        release(x2, y2);
    }

    /** A finger put down and kept there: frames run while it stays, until release. */
    public void press(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frame();
    }

    public void release(float x, float y) {
        touch(MotionEvent.ACTION_UP, x, y);
        frame();
        frame();
    }

    private long downTime;

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = now;
        }
        MotionEvent e = MotionEvent.obtain(downTime, now, action, x, y, 0);
        Dialog dialog = dialog();
        if (dialog != null) {
            dialog.dispatchTouchEvent(e);
        } else {
            front().dispatchTouchEvent(e);
        }
        e.recycle();
    }

    /** Clicks the view with that resource id name in the front window, dialogs first. */
    public void click(String idName) {
        Context app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        View view = null;
        Dialog dialog = dialog();
        if (dialog != null && id != 0) {
            view = dialog.findViewById(id);
        }
        if (view == null && id != 0) {
            view = front().findViewById(id);
        }
        if (view == null || !view.isShown()) {
            throw new AssertionError("no view " + idName + " shown\n" + screen());
        }
        view.performClick();
        frame();
    }

    public void back() {
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        Dialog dialog = dialog();
        if (dialog != null) {
            dialog.dispatchKeyEvent(down);
            dialog.dispatchKeyEvent(up);
        } else {
            front().dispatchKeyEvent(down);
            front().dispatchKeyEvent(up);
        }
        frame();
    }

    /** The dialog shown over the front activity, or null. */
    public Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    // ---- activities ----

    private void open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Follows what the front activity asked for: permissions, started activities, finishing. */
    private void follow() {
        for (boolean moved = true; moved && !stack.isEmpty(); ) {
            Activity top = front();
            answerPermissions(top);
            // Robolectric hands the started intents back newest first.
            List<Intent> started = new ArrayList<>();
            for (Intent i; (i = shadowOf(top).getNextStartedActivity()) != null; ) {
                started.add(0, i);
            }
            moved = !started.isEmpty();
            for (Intent next : started) {
                Context app = RuntimeEnvironment.getApplication();
                if (next.getComponent() != null && app.getPackageName().equals(next.getComponent().getPackageName())) {
                    ActivityController<? extends Activity> below = controller();
                    Activity opener = front();
                    lifecycle(opener, below::pause);
                    open(next);
                    lifecycle(opener, below::stop);
                    if (opener.isFinishing()) {
                        lifecycle(opener, below::destroy);
                        stack.remove(below);
                    }
                } else if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                    outside.add(next);
                    System.out.println("[phone] intent for another app: " + next
                            + (next.getExtras() != null ? " " + next.getExtras() : ""));
                }
            }
            if (!moved && top.isFinishing()) {
                moved = true;
                ActivityController<? extends Activity> gone = controller();
                lifecycle(top, () -> gone.pause().stop().destroy());
                stack.remove(gone);
                if (!stack.isEmpty()) {
                    controller().restart().resume();
                }
            }
        }
    }

    private void answerPermissions(Activity top) {
        ShadowActivity.PermissionsRequest r = shadowOf(top).getLastRequestedPermission();
        if (r == null || r == answeredRequest) {
            return;
        }
        answeredRequest = r;
        int[] results = new int[r.requestedPermissions.length];
        if (grantPermissions) {
            shadowOf(top.getApplication()).grantPermissions(r.requestedPermissions);
        } else {
            java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        System.out.println("[phone] permission " + String.join(",", r.requestedPermissions)
                + (grantPermissions ? " granted" : " denied"));
        top.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
    }

    /**
     * Runs an activity lifecycle step. libGDX's pause and destroy wait for the GL thread to draw a frame
     * that acknowledges them; a short-lived thread stands in for it meanwhile. As on a phone, the frame
     * that runs the game's dispose() goes on after destroy returns: the thread ends when it is done.
     */
    private void lifecycle(Activity activity, Runnable step) {
        AndroidGraphics g = graphics(activity);
        if (g == null || !surfaced.contains(g)) {
            step.run();
            return;
        }
        AtomicBoolean done = new AtomicBoolean();
        Thread gl = new Thread(() -> {
            while (!done.get()) {
                if (get(g, "pause") || get(g, "destroy")) {
                    g.onDrawFrame(null);
                }
                if (!sleepQuietly(1)) {
                    return;
                }
            }
        }, "phone GL thread");
        gl.start();
        try {
            step.run();
        } finally {
            done.set(true);
            try {
                gl.join();
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static AndroidGraphics graphics(Activity activity) {
        return activity instanceof AndroidApplication
                ? (AndroidGraphics) ((AndroidApplication) activity).getGraphics() : null;
    }

    // ---- the screen ----

    /** What the screen shows: the front activity, an open dialog, the visible views, the game's actors. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity top = front();
        out.append("activity ").append(top == null ? "none" : top.getClass().getSimpleName()).append('\n');
        Dialog dialog = dialog();
        if (dialog != null) {
            out.append("dialog ").append(dialog.getClass().getSimpleName()).append('\n');
            views(dialog.getWindow().getDecorView(), out);
        }
        if (top == null) {
            return out.toString();
        }
        views(top.getWindow().getDecorView(), out);
        if (game() instanceof Game && ((Game) game()).getScreen() != null) {
            out.append("game screen ").append(((Game) game()).getScreen().getClass().getName()).append('\n');
            Stage stage = inputStage();
            if (stage != null) {
                actors(stage, stage.getRoot(), out, "  ");
            }
        }
        return out.toString();
    }

    /** The scene2d stage that takes the input, or null. */
    public Stage inputStage() {
        InputProcessor p = Gdx.input == null ? null : Gdx.input.getInputProcessor();
        if (p instanceof InputMultiplexer) {
            for (InputProcessor q : ((InputMultiplexer) p).getProcessors()) {
                if (q instanceof Stage) {
                    return (Stage) q;
                }
            }
        }
        return p instanceof Stage ? (Stage) p : null;
    }

    private void views(View v, StringBuilder out) {
        if (!v.isShown()) {
            return;
        }
        String id = name(v.getId());
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        if (id != null || (text != null && text.length() > 0)) {
            String t = text == null ? "" : text.toString().replace('\n', ' ');
            out.append("  view ").append(v.getClass().getSimpleName()).append(id == null ? "" : " #" + id)
                    .append(t.isEmpty() ? "" : " \"" + (t.length() > 60 ? t.substring(0, 60) + "..." : t) + "\"")
                    .append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                views(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The resource id name of one of the app's own views, or null. */
    private static String name(int id) {
        Context app = RuntimeEnvironment.getApplication();
        if (id == View.NO_ID) {
            return null;
        }
        try {
            return app.getPackageName().equals(app.getResources().getResourcePackageName(id))
                    ? app.getResources().getResourceEntryName(id) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void actors(Stage stage, Group group, StringBuilder out, String indent) {
        for (Actor a : group.getChildren()) {
            if (!a.isVisible()) {
                continue;
            }
            Vector2 lo = stage.stageToScreenCoordinates(a.localToStageCoordinates(new Vector2(0, 0)));
            Vector2 hi = stage.stageToScreenCoordinates(a.localToStageCoordinates(new Vector2(a.getWidth(), a.getHeight())));
            Class<?> type = a.getClass();
            String name = type.isAnonymousClass() ? type.getSuperclass().getSimpleName() : type.getSimpleName();
            out.append(indent).append(name).append(String.format(" [%d,%d %dx%d]", Math.round(Math.min(lo.x, hi.x)),
                    Math.round(Math.min(lo.y, hi.y)), Math.round(Math.abs(hi.x - lo.x)), Math.round(Math.abs(hi.y - lo.y))));
            String what = describe(a);
            out.append(what == null ? "" : " " + what).append('\n');
            if (a instanceof Group) {
                actors(stage, (Group) a, out, indent + "  ");
            }
        }
    }

    /** The texture file an actor shows, or its text. */
    public static String describe(Actor a) {
        if (a instanceof Label) {
            return "\"" + ((Label) a).getText().toString().replace('\n', ' ') + "\"";
        }
        if (a instanceof Image && ((Image) a).getDrawable() instanceof TextureRegionDrawable) {
            TextureRegionDrawable d = (TextureRegionDrawable) ((Image) a).getDrawable();
            if (d.getRegion().getTexture() != null
                    && d.getRegion().getTexture().getTextureData() instanceof FileTextureData) {
                return ((FileTextureData) d.getRegion().getTexture().getTextureData()).getFileHandle().path();
            }
        }
        return null;
    }

    // ---- the script runner ----

    @Test
    public void script() throws Exception {
        String file = System.getProperty("phone.script");
        if (file == null) {
            throw new AssertionError("give the script: -Dphone.script=FILE");
        }
        Phone phone = start();
        for (String line : Files.readAllLines(Path.of(file))) {
            String[] w = line.trim().split("\\s+");
            if (w[0].isEmpty() || w[0].startsWith("#")) {
                continue;
            }
            System.out.println("> " + line.trim());
            switch (w[0]) {
                case "wait": phone.waitMs(Long.parseLong(w[1])); break;
                case "tap": phone.tap(f(w[1]), f(w[2])); break;
                case "drag": phone.drag(f(w[1]), f(w[2]), f(w[3]), f(w[4])); break;
                case "click": phone.click(w[1]); break;
                case "back": phone.back(); break;
                case "screen": System.out.print(phone.screen()); break;
                default: throw new AssertionError("unknown command: " + line);
            }
        }
    }

    private static float f(String s) {
        return Float.parseFloat(s);
    }

    // ---- small helpers ----

    private static boolean sleepQuietly(long ms) {
        try {
            Thread.sleep(ms);
            return true;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    private static boolean get(AndroidGraphics g, String field) {
        try {
            Field f = AndroidGraphics.class.getDeclaredField(field);
            f.setAccessible(true);
            return f.getBoolean(g);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Class<?> type, Object target, String field, long value) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.setLong(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
