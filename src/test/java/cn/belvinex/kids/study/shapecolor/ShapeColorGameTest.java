/*
 * Tests play the four tabs of the shape and colour game through a simulated phone. open starts on
 * Screen0 and, given a tab y at x 967, switches tabs. shown lists the names of the shapes on stage
 * from left to right. Tests replace a screen's random with a fixed Random to force the shape or
 * colour asked for, then check labels, tints, scores and the rounds that follow, including wraps
 * at the ends of the shape and colour ranges.
 */
package cn.belvinex.kids.study.shapecolor;

import static org.junit.Assert.assertEquals;

import cn.belvinex.kids.study.Child;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import phone.Phone;

/** 形状颜色 (menu page 1, first tile): the four tabs of the shape and colour game. */
@RunWith(RobolectricTestRunner.class)
public class ShapeColorGameTest {
    private Phone phone;
    private BaseShapeColorGameStage game;

    private void open(float tabY, Class<?> screen) {
        phone = Child.game(1, 200, 96, cn.belvinex.kids.study.shapecolor.Screen0.class);
        game = Child.game(phone).stageShapeColorGame;
        if (tabY > 0) {
            phone.tap(967, tabY);
            phone.waitForScreen(screen, 2000);
        }
    }

    /** The shown shapes' indices (actor names), left to right. */
    private List<String> shown(List<Image> images) {
        List<Actor> on = new ArrayList<>();
        for (Image i : images) {
            if (i.getStage() == phone.inputStage()) {
                on.add(i);
            }
        }
        on.sort((a, b) -> Float.compare(a.getX(), b.getX()));
        List<String> names = new ArrayList<>();
        on.forEach(a -> names.add(a.getName()));
        return names;
    }

    @Test
    public void tappedShapesSayTheirNamesAndHomeReturnsToMenuPageOne() {
        open(0, null);
        cn.belvinex.kids.study.shapecolor.Screen0 s0 = (cn.belvinex.kids.study.shapecolor.Screen0) game.s0;
        Child.tap(phone, game.shapeImageList2.get(0));
        assertEquals("圆形", Child.text(s0.label));
        // Tapping a shape writes its name into the label: shape 0 is 圆形 and shape 11 is 心形.
        Child.tap(phone, game.shapeImageList2.get(11));
        assertEquals("心形", Child.text(s0.label));

        Child.musicOffOn(phone);
        Child.leave(phone, 969, 528, 1, "形状颜色");
    }

    @Test
    public void aHeardShapeIsFoundAmongThreeAndTheNeighboursWrapAround() {
        open(144, Screen1.class);
        Screen1 s1 = (Screen1) game.s1;
        int index = s1.index;
        assertEquals(game.shapeStringList.get(index), Child.text(s1.label));
        // The listening tab offers exactly three shapes.
        assertEquals(3, shown(game.shapeImageList).size());
        // The next round asks for the last shape, whose neighbours are 12 and 0.
        s1.random = new Random() {
            @Override
            public int nextInt(int bound) {
                // A bound of 3 returns 1, and any other bound returns 13, so the next round asks
                // for shape 13.
                return bound == 3 ? 1 : 13;
            }
        };
        // The wrong choice is the next shape, wrapping 13 to 0, so shapes run from 0 to 13.
        int wrong = index == 13 ? 0 : index + 1;
        Child.tap(phone, game.shapeImageList.get(wrong));
        phone.waitMs(1200);
        // A wrong tap keeps the same question.
        assertEquals(index, s1.index);

        Child.tap(phone, game.shapeImageList.get(index));
        phone.waitMs(1200);
        assertEquals(13, s1.index);
        assertEquals("十字形", Child.text(s1.label));
        // Shape 13 is shown with its neighbours 12 and 0 to its left and right.
        assertEquals(Arrays.asList("12", "13", "0"), shown(game.shapeImageList));
    }

    @Test
    public void theFirstHeardShapeCanBeTheLastOne() {
        open(0, null);
        Screen1 s1 = (Screen1) game.s1;
        // The random is replaced while the game is still on Screen0, so the first question on
        // Screen1 already uses it. bound - 1 picks the largest index, which is 13.
        s1.random = new Random() {
            @Override
            public int nextInt(int bound) {
                return bound == 3 ? 1 : bound - 1;
            }
        };
        phone.tap(967, 144);
        phone.waitForScreen(Screen1.class, 2000);
        assertEquals(13, s1.index);
        assertEquals("十字形", Child.text(s1.label));
    }

    @Test
    public void aTappedSpeakerShowsItsTwoFramesInTurn() {
        open(144, Screen1.class);
        FruitSoundAn f = ((Screen1) game.s1).soundButton;
        // The test waits 600 ms before tapping the speaker.
        phone.waitMs(600);
        Child.tap(phone, f);
        List<Object> shown = new ArrayList<>();
        // Thirty frames are run, and a drawable is recorded only when it differs from the last one
        // recorded. The list therefore shows each frame change once.
        for (int i = 0; i < 30; i++) {
            phone.frame();
            if (shown.isEmpty() || shown.get(shown.size() - 1) != f.getDrawable()) {
                shown.add(f.getDrawable());
            }
        }
        assertEquals(Arrays.asList(f.defaultDrawable, f.firstFrameDrawable, f.secondFrameDrawable, f.defaultDrawable), shown);
    }

    @Test
    public void tappedColoursSayTheirNamesAndTintTheGrid() {
        open(240, Screen2.class);
        Screen2 s2 = (Screen2) game.s2;
        // Colour 6 is 红色 and tints the bottom line. Colour 9 is 蓝色 and tints the middle line.
        Child.tap(phone, game.colorImageList.get(6));
        assertEquals("红色", Child.text(s2.label));
        assertEquals(ActorLine2.clist[6], s2.bottomLine.cc);
        Child.tap(phone, game.colorImageList.get(9));
        assertEquals("蓝色", Child.text(s2.label));
        assertEquals(ActorLine2.clist[9], s2.middleLine.cc);
    }

    @Test
    public void theThreeItemsOfTheShownColourEndTheRound() {
        open(336, Screen3.class);
        Screen3 s3 = (Screen3) game.s3;
        // Each item is named by its colour index, so the three items named after index are the
        // right ones.
        String colour = "" + s3.index;
        List<Image> right = new ArrayList<>();
        Image wrong = null;
        for (Image i : s3.subjectList) {
            if (i.getName().equals(colour)) {
                right.add(i);
            } else {
                wrong = i;
            }
        }
        assertEquals(3, right.size());
        Child.tap(phone, wrong);
        assertEquals(0, s3.successCount);
        Child.tap(phone, right.get(0));
        Child.tap(phone, right.get(1));
        assertEquals(2, s3.successCount);
        // The third right tap ends the round: the score resets and ten new items are dealt.
        Child.tap(phone, right.get(2));
        assertEquals(0, s3.successCount);
        assertEquals(10, s3.subjectList.size());
    }

    @Test
    public void theRoundsColoursWrapAroundTheTenColours() {
        open(336, Screen3.class);
        Screen3 s3 = (Screen3) game.s3;
        // The other colours wrap over ten colours: indexa is index + 1, indexc is index + 2 and
        // indexb is index - 1. So 9 gives 0, 1 and 8, and 8 gives 9, 0 and 7.
        s3.createSubject(9);
        assertEquals(Arrays.asList(0, 1, 8), Arrays.asList(s3.indexa, s3.indexc, s3.indexb));
        s3.createSubject(8);
        assertEquals(Arrays.asList(9, 0, 7), Arrays.asList(s3.indexa, s3.indexc, s3.indexb));
        List<String> names = new ArrayList<>();
        s3.subjectList.forEach(i -> names.add(i.getName()));
        // For index 8 the names sort to one 0 and three each of 7, 8 and 9, which is ten items in
        // all.
        names.sort(null);
        assertEquals(Arrays.asList("0", "7", "7", "7", "8", "8", "8", "9", "9", "9"), names);
    }
}
