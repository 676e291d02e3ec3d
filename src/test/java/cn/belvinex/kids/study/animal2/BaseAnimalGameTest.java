/*
 * Drives the animal game on menu page 2 through the Child helpers: the zoo that names tapped
 * animals, the music toggle, the home button, the sound quiz (Screen1) and two puzzles (Screen2
 * and Screen3). Some tests replace a screen's Random with a fixed subclass so the quiz subject is
 * known in advance. Others read screen fields such as index, dindex and the piece sizes, together
 * with the stage's fruitImageList of whole animals and trlist of 2×2 piece arrays, to work out
 * where to tap or drop. Waits of 1100–1200 ms let checks and animations settle before asserting.
 */
package cn.belvinex.kids.study.animal2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import cn.belvinex.kids.study.Child;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import java.util.List;
import java.util.Random;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import phone.Phone;

/** 认识动物 (menu page 2, tile at stage (310,400)): the zoo, the sound quiz and the two animal puzzles. */
@RunWith(RobolectricTestRunner.class)
public class BaseAnimalGameTest {
    /**
     * Each test opens the game on a new phone; Screen0 is passed as the screen the tile leads to.
     */
    private static Phone open() {
        return Child.game(2, 400, 96, Screen0.class);
    }

    private static BaseAnimalGameStage stage(Phone phone) {
        return Child.game(phone).stageAnimal;
    }

    @Test
    public void theZooNamesEachTappedAnimal() {
        Phone phone = open();
        Child.tap(phone, "data/an/a3.png");
        Child.actor(phone, "鸭子");
        Child.tap(phone, "data/an/a15.png");
        Child.actor(phone, "大象");
    }

    @Test
    public void theMusicButtonPausesAndResumesTheSongAndHomeReopensMenuPage2() {
        Phone phone = open();
        Child.musicOffOn(phone);
        Child.leave(phone, "data/k13.png", 2, "水果翻翻看 ");
    }

    @Test
    public void theSoundQuizGoesOnOnlyWhenTheHeardAnimalIsTapped() {
        Phone phone = open();
        BaseAnimalGameStage animals = stage(phone);
        Screen1 quiz = (Screen1) animals.s1;
        // Steers the draws: animal 0 in the middle slot, then animal 2 in the left slot.
        quiz.random = new Random() {
            int n;

            @Override
            public int nextInt(int bound) {
                return n++ % bound;
            }
        };
        Child.tap(phone, "data/k2.png");
        phone.waitForScreen(Screen1.class, 1000);
        assertEquals(0, quiz.index);
        // Tapping the animal in slot 1 is wrong, so index stays 0 even after the wait.
        Child.tap(phone, animals.fruitImageList.get(1));
        phone.waitMs(1200);
        assertEquals(0, quiz.index);
        // Tapping animal 0, the one that was heard, advances the quiz to the next subject, 2.
        Child.tap(phone, animals.fruitImageList.get(0));
        phone.waitMs(1200);
        assertEquals(2, quiz.index);
        Child.actor(phone, "鸭子");
        // x = 50 is the left slot, where the steered draw placed animal 2.
        assertEquals(50, animals.fruitImageList.get(2).getX(), 0);
    }

    @Test
    public void theLastAnimalIsAskedTooInTheSoundQuizAndTheFourPiecePuzzle() {
        Phone phone = open();
        BaseAnimalGameStage animals = stage(phone);
        // Every draw takes its highest value, so the subject is animal 14 (大象), the last of 15.
        Random highest = new Random() {
            @Override
            public int nextInt(int bound) {
                // Every draw returns its top value; with 15 animals the bound is 15, so the
                // subject is 14.
                return bound - 1;
            }
        };
        ((Screen1) animals.s1).random = highest;
        ((Screen2) animals.s2).random = highest;
        Child.tap(phone, "data/k2.png");
        phone.waitForScreen(Screen1.class, 1000);
        Child.actor(phone, "大象");
        Child.tap(phone, "data/k3.png");
        phone.waitForScreen(Screen2.class, 1000);
        assertEquals(14, ((Screen2) animals.s2).index);
    }

    @Test
    public void theFourPiecePuzzleCompletesTheAnimalAndGivesANewOne() {
        Phone phone = open();
        BaseAnimalGameStage animals = stage(phone);
        Child.tap(phone, "data/k3.png");
        phone.waitForScreen(Screen2.class, 1000);
        Screen2 puzzle = (Screen2) animals.s2;
        int index = puzzle.index;
        Image[][] pieces = animals.trlist.get(index);
        // Each animal splits into 2×2 pieces, with w and h each half the image. The image's
        // lower-left corner is (50,100), so piece [r][c] belongs at (50 + c·w, 100 + (1 − r)·h):
        // row 0 is the upper half, since y grows upward.
        float w = puzzle.imagew / 2, h = puzzle.imageh / 2;
        // A drop far from the image at (700,300) is refused, and the piece stays where it was
        // dropped.
        Child.dropAt(phone, pieces[0][0], 700, 300);
        phone.waitMs(1100);
        assertEquals(0, puzzle.successCount);
        assertEquals(700, pieces[0][0].getX(), 1);
        Child.dropAt(phone, pieces[0][0], 50, 100 + h);
        Child.dropAt(phone, pieces[0][1], 50 + w, 100 + h);
        Child.dropAt(phone, pieces[1][0], 50, 100);
        Child.dropAt(phone, pieces[1][1], 50 + w, 100);
        phone.waitMs(1100);
        assertEquals(4, puzzle.successCount);
        // When complete, the animal shows at full alpha; after another 1100 ms the next subject
        // appears faded to 0.3.
        assertEquals(1, animals.fruitImageList.get(index).getColor().a, 0);
        phone.waitMs(1100);
        assertEquals(0, puzzle.successCount);
        assertEquals(0.3f, animals.fruitImageList.get(puzzle.index).getColor().a, 0.01);
    }

    @Test
    public void theMissingPiecePuzzleTakesEachPieceOnlyAtItsOwnPlace() {
        Phone phone = open();
        BaseAnimalGameStage animals = stage(phone);
        Child.tap(phone, "data/k4.png");
        phone.waitForScreen(Screen3.class, 1000);
        Screen3 puzzle = (Screen3) animals.s3;
        // dindex lists the three animals on the board; in each one, the piece that still has a
        // listener is the loose one to place.
        int[] set = puzzle.dindex;
        float[] left = {puzzle.dex0x, puzzle.dex1x, puzzle.dex2x};
        Image[] loose = new Image[3];
        int[] row = new int[3], col = new int[3];
        for (int n = 0; n < 3; n++) {
            for (int r = 0; r < 2; r++) {
                for (int c = 0; c < 2; c++) {
                    if (animals.trlist.get(set[n])[r][c].getListeners().size > 0) {
                        loose[n] = animals.trlist.get(set[n])[r][c];
                        row[n] = r;
                        col[n] = c;
                    }
                }
            }
        }
        float w = puzzle.dex0w, h = puzzle.dex0h;
        // The first animal's piece at the second animal's place is refused.
        Child.dropAt(phone, loose[0], left[1] + col[0] * w, 100 + (1 - row[0]) * h);
        phone.waitMs(1100);
        assertEquals(0, puzzle.successCount);
        for (int n = 0; n < 3; n++) {
            Child.dropAt(phone, loose[n], left[n] + col[n] * w, 100 + (1 - row[n]) * h);
        }
        phone.waitMs(1100);
        assertEquals(3, puzzle.successCount);
        phone.waitMs(1100);
        assertEquals(0, puzzle.successCount);
        // Completing the board replaces dindex with a new array.
        assertNotSame(set, puzzle.dindex);
    }

    @Test
    public void eachPlacedMissingPieceBurstsAtItsOwnAnimal() {
        Phone phone = open();
        BaseAnimalGameStage animals = stage(phone);
        Child.tap(phone, "data/k4.png");
        phone.waitForScreen(Screen3.class, 1000);
        Screen3 puzzle = (Screen3) animals.s3;
        // Only the first two animals are placed, so exactly two bursts are added, one per
        // placement.
        float[] left = {puzzle.dex0x, puzzle.dex1x}, w = {puzzle.dex0w, puzzle.dex1w}, h = {puzzle.dex0h, puzzle.dex1h};
        for (int n = 0; n < 2; n++) {
            for (int r = 0; r < 2; r++) {
                for (int c = 0; c < 2; c++) {
                    Image piece = animals.trlist.get(puzzle.dindex[n])[r][c];
                    if (piece.getListeners().size > 0) {
                        Child.dropAt(phone, piece, left[n] + c * w[n], 100 + (1 - r) * h[n]);
                    }
                }
            }
        }
        phone.waitMs(1100);
        assertEquals(2, puzzle.successCount);
        List<ParticleEffect> effects = Child.game(phone).plist;
        for (int n = 0; n < 2; n++) {
            // The two placements append their effects last and in order, so the effect at size − 2
            // + n belongs to animal n.
            ParticleEmitter burst = effects.get(effects.size() - 2 + n).getEmitters().first();
            // The burst goes to the animal's top-right corner, in screen pixels (1:1 here).
            assertEquals(left[n] + w[n], burst.getX(), 1);
            assertEquals(100 + h[n], burst.getY(), 1);
        }
    }
}
