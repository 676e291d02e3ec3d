/*
 * Plays the fruit puzzle from its home screen by choosing a difficulty label and a fruit image,
 * then dragging pieces onto their cells of the picture with place. The picture is 2 columns by 4
 * rows when isVertica is set, and 4 by 2 otherwise. Each test counts successCount and waits for
 * the fruit's name to appear in lName once enough pieces are in. It also covers a missed drop, a
 * piece placed twice, the back button and the quit to menu page 3.
 */
package cn.belvinex.kids.study.puzzle.fruit;

import static org.junit.Assert.assertEquals;

import cn.belvinex.kids.study.Child;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class PuzzleFruitStageTest {
    /** Menu page 3, fruit puzzle tile at stage (710,400). */
    static Phone open() {
        return Child.game(3, 800, 96, ScreenHome.class);
    }

    /**
     * Taps the difficulty label, then the image of fruit number fruit, and waits up to 2 s for the
     * puzzle screen.
     */
    static Screen0 fruit(Phone phone, String difficulty, int fruit) {
        Child.tap(phone, difficulty);
        Child.tap(phone, "data/fruit2/p" + fruit + ".png");
        phone.waitForScreen(Screen0.class, 2000);
        return (Screen0) Child.game(phone).stagePuzzleFruit.screen0;
    }

    /** Drags piece k by its centre so that its corner lands on its own cell of the picture. */
    static void place(Phone phone, Screen0 s, int k, float dx) {
        Image p = s.ptlist.get(k);
        // Pieces are numbered row by row, so k % cols is the column and k / cols the row. For
        // example, piece 5 on the 4 by 2 picture is column 1, row 1.
        int cols = s.isVertica ? 2 : 4, rows = s.isVertica ? 4 : 2;
        float x = s.aptimage.getX() + s.aptimage.getWidth() / cols * (k % cols) + p.getWidth() / 2 + dx;
        // Half the piece's size is added because the drag holds the piece by its centre, which
        // puts its corner on the cell. dx moves the drop sideways so that it misses.
        float y = s.aptimage.getY() + s.aptimage.getHeight() / rows * (k / cols) + p.getHeight() / 2;
        // Screen y runs downward, so the stage y is turned into the screen y 576 - y.
        Child.drag(phone, p, x, 576 - y);
    }

    @Test
    public void easyTakesTwoPiecesHardSixThenBackAndQuitToMenuPage3() {
        Phone phone = open();
        Screen0 s = fruit(phone, "简单", 0);
        assertEquals(0, Child.game(phone).stagePuzzleFruit.hard);
        place(phone, s, 2, 0);
        // Until the puzzle is complete, the name label holds a single space.
        assertEquals(" ", s.lName.getText().toString());
        place(phone, s, 5, 0);
        assertEquals(2, s.successCount);
        assertEquals("香蕉", s.lName.getText().toString());

        Child.tap(phone, "data/puzzle/puzzlefruitback.jpg");
        phone.waitForScreen(ScreenHome.class, 2000);
        s = fruit(phone, "困难", 2);
        assertEquals(true, s.isVertica);
        for (int k = 1; k <= 6; k++) {
            place(phone, s, k, 0);
        }
        assertEquals(6, s.successCount);
        assertEquals("菠萝", s.lName.getText().toString());

        Child.tap(phone, "data/puzzle/puzzlefruitback.jpg");
        phone.waitForScreen(ScreenHome.class, 2000);
        Child.leave(phone, "data/puzzle/quit.png", 3, "data/fruitpuzzle_logo.png");
    }

    @Test
    public void normalTakesFourPiecesAMissGoesBackToTheTrayAndAPlacedPieceCountsOnce() {
        Phone phone = open();
        Screen0 s = fruit(phone, "一般", 3);
        Image p = s.ptlist.get(2);
        float x = p.getX(), y = p.getY();
        // Dropped 60 off its cell, the piece goes back to its tray spot at half scale.
        place(phone, s, 2, 60);
        assertEquals(0, s.successCount);
        assertEquals(x, p.getX(), 0);
        assertEquals(y, p.getY(), 0);
        assertEquals(0.5f, p.getScaleX(), 0);
        place(phone, s, 2, 0);
        // The second drop of a placed piece does not add to the count.
        place(phone, s, 2, 0);
        assertEquals(1, s.successCount);
        place(phone, s, 3, 0);
        place(phone, s, 5, 0);
        assertEquals(" ", s.lName.getText().toString());
        place(phone, s, 6, 0);
        assertEquals(4, s.successCount);
        assertEquals("草莓", s.lName.getText().toString());
    }
}
