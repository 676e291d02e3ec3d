package cn.belvinex.kids.study;

import static org.junit.Assert.assertEquals;

import cn.belvinex.kids.study.home.Screen0;
import cn.belvinex.studygameios.Studygame;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import java.util.ArrayList;
import java.util.List;
import phone.Phone;

/** Uses the app as a child would, on the phone: what the tests share to reach a screen and find its actors. */
public final class Child {
    public static final long LOAD_MS = 120_000;

    private Child() {
    }

    /** Starts the app from the launcher, agrees, and waits for the home screen. */
    public static Phone home() {
        Phone phone = Phone.start();
        phone.click("tv_dialog_ok");
        phone.waitForScreen(Screen0.class, LOAD_MS);
        return phone;
    }

    /** From the home screen, taps Start and waits for the main menu. */
    public static Phone menu() {
        Phone phone = home();
        tap(phone, "data/bg_home_button.png");
        phone.waitForScreen(cn.belvinex.kids.study.mainmenu.Screen0.class, LOAD_MS);
        return phone;
    }

    /** From the menu, pages on with the right arrow, taps the tile at (x, y) and waits for the screen. */
    public static Phone game(int page, float x, float y, Class<?> screen) {
        Phone phone = menu();
        for (int i = 0; i < page; i++) {
            phone.tap(980, 500);
            phone.frame();
        }
        phone.tap(x, y);
        phone.waitForScreen(screen, LOAD_MS);
        return phone;
    }

    public static Studygame game(Phone phone) {
        return (Studygame) phone.game();
    }

    /** The visible actors of the input stage that show the texture file or text. */
    public static List<Actor> find(Phone phone, String what) {
        List<Actor> found = new ArrayList<>();
        Stage stage = phone.inputStage();
        if (stage != null) {
            collect(stage.getRoot(), what, found);
        }
        return found;
    }

    private static void collect(Group group, String what, List<Actor> found) {
        for (Actor a : group.getChildren()) {
            if (!a.isVisible()) {
                continue;
            }
            String d = Phone.describe(a);
            if (d != null && (d.equals(what) || d.equals("\"" + what + "\"") || d.endsWith("/" + what))) {
                found.add(a);
            }
            if (a instanceof Group) {
                collect((Group) a, what, found);
            }
        }
    }

    /** The first visible actor that shows it; fails with the screen when there is none. */
    public static Actor actor(Phone phone, String what) {
        List<Actor> found = find(phone, what);
        if (found.isEmpty()) {
            throw new AssertionError("no actor shows " + what + "\n" + phone.screen());
        }
        return found.get(0);
    }

    /** The centre of an actor in screen pixels (origin top-left). */
    public static Vector2 centre(Phone phone, Actor a) {
        Vector2 v = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
        return phone.inputStage().stageToScreenCoordinates(v);
    }

    public static void tap(Phone phone, String what) {
        tap(phone, actor(phone, what));
    }

    public static void tap(Phone phone, Actor a) {
        Vector2 c = centre(phone, a);
        phone.tap(c.x, c.y);
    }

    /** Drags an actor by its centre to the screen point. */
    public static void drag(Phone phone, Actor a, float x, float y) {
        Vector2 c = centre(phone, a);
        phone.drag(c.x, c.y, x, y);
    }

    /** Drags an actor by its centre so that its lower-left corner lands on the stage point (x, y). */
    public static void dropAt(Phone phone, Actor a, float x, float y) {
        Vector2 c = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
        drag(phone, a, x + c.x - a.getX(), Phone.HEIGHT - (y + c.y - a.getY()));
    }

    /** Taps the side bar's tab image k, waits for its screen and returns the game's screen. */
    public static Object tab(Phone phone, String k, Class<?> screen) {
        tap(phone, k);
        phone.waitForScreen(screen, 2000);
        return game(phone).getScreen();
    }

    /** The side bar's music button (k14): the song plays, a tap pauses it and a second tap resumes it. */
    public static void musicOffOn(Phone phone) {
        musicTappedTwice(phone, true);
    }

    /** The same for a game that stopped the song: a tap on k14 starts it and a second tap pauses it again. */
    public static void musicOnOff(Phone phone) {
        musicTappedTwice(phone, false);
    }

    private static void musicTappedTwice(Phone phone, boolean playing) {
        Studygame game = game(phone);
        assertEquals(playing, game.musicsong.isPlaying());
        tap(phone, "data/k14.png");
        assertEquals(!playing, game.musicsong.isPlaying());
        tap(phone, "data/k14.png");
        assertEquals(playing, game.musicsong.isPlaying());
    }

    /** Taps the game's way out (an image) and checks that the menu reopens on the page showing the tile. */
    public static void leave(Phone phone, String way, int page, String tile) {
        Vector2 c = centre(phone, actor(phone, way));
        leave(phone, c.x, c.y, page, tile);
    }

    /** Taps the game's way out at screen (x, y) and checks that the menu reopens on the page showing the tile. */
    public static void leave(Phone phone, float x, float y, int page, String tile) {
        phone.tap(x, y);
        phone.waitForScreen(cn.belvinex.kids.study.mainmenu.Screen0.class, LOAD_MS);
        assertEquals(page, game(phone).menuguan);
        actor(phone, tile);
    }

    public static String text(Actor a) {
        return ((Label) a).getText().toString();
    }
}
