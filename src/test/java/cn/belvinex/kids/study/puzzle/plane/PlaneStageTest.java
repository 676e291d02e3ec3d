/*
 * Tests drive the plane puzzle through a simulated phone. open reaches the stage's detail screen,
 * and drop drags one of the round's pieces so that its scaled corner lands on a chosen point. The
 * tests check that each piece is counted once, that a misplaced piece returns to the right panel
 * at half scale, and that a new round starts with fresh half-size pieces. They also check that the
 * title's glyphs carry real pixels in the font texture.
 */
package cn.belvinex.kids.study.puzzle.plane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cn.belvinex.kids.study.Child;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.glutils.PixmapTextureData;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class PlaneStageTest {
    static Screen0 open(Phone phone) {
        return (Screen0) Child.game(phone).stagePlane.detailScreen;
    }

    /** Drags the n-th piece of the round from the right panel so that its corner lands at (x, y). */
    static Image drop(Phone phone, Screen0 s, int n, float x, float y) {
        // list2 holds the round's piece numbers, and n picks one of them, which is then looked up
        // in the stage's ImageList1.
        Image p = Child.game(phone).stagePlane.ImageList1.get(s.list2.get(n));
        // This is half the piece's on-screen width after scaling, and it is used for both axes, so
        // the point dragged to is the piece's centre.
        float half = p.getWidth() * p.getScaleX() / 2;
        // The vertical coordinate is flipped from 576, so a corner at stage y 150 with half 50
        // becomes a drag to 576 - 150 - 50 = 376.
        Child.drag(phone, p, x + half, 576 - y - half);
        return p;
    }

    @Test
    public void twoPiecesOnTheirShadowsEndTheRoundEachCountedOnceAndANewOneFollowsThenQuit() {
        Phone phone = Child.game(3, 400, 296, Screen0.class); // menu page 3, tile at stage (310,200)
        Screen0 s = open(phone);
        for (int round = 0; round < 2; round++) {
            drop(phone, s, 0, 50, 150);
            assertEquals(1, s.successCount);
            // Dropping the same piece onto its shadow a second time must not raise the count above
            // 1.
            drop(phone, s, 0, 50, 150);
            assertEquals(1, s.successCount);
            drop(phone, s, 1, 400, 250);
            assertEquals(2, s.successCount);
            // The count falling back to 0 marks the start of the next round, and the wait below
            // then lets the new pieces settle.
            phone.waitFor("the next round", 4000, () -> s.successCount == 0);
            phone.waitMs(1700);
            Image next = Child.game(phone).stagePlane.ImageList1.get(s.list2.get(0));
            assertEquals(0.5f, next.getScaleX(), 0);
            assertEquals(820, next.getX(), 0);
        }
        Child.leave(phone, "data/puzzle/quit.png", 3, "data/menu/plane_logo.png");
    }

    @Test
    public void aPieceOffItsShadowGoesBackAndTheTitleHasItsGlyphs() {
        Phone phone = Child.game(3, 400, 296, Screen0.class);
        Screen0 s = open(phone);
        // Piece 1 is dropped on piece 0's shadow at (50, 150), so it must return to the panel at
        // (820, 300) at scale 0.5 without scoring.
        Image p = drop(phone, s, 1, 50, 150);
        assertEquals(0, s.successCount);
        assertEquals(820, p.getX(), 0);
        assertEquals(300, p.getY(), 0);
        assertEquals(0.5f, p.getScaleX(), 0);

        // The title is drawn by the platform (getFontPixmap) into the font's own texture.
        Child.actor(phone, "飞机拼图");
        // The label must measure at least four 25-px glyphs across and one glyph high.
        assertTrue(s.label.getPrefWidth() >= 4 * 25 && s.label.getPrefHeight() >= 25);
        BitmapFont font = s.label.getStyle().font;
        // This takes the pixmap behind the font's texture, so the glyph rectangles can be read
        // pixel by pixel.
        Pixmap page = ((PixmapTextureData) font.getRegion().getTexture().getTextureData()).consumePixmap();
        for (char c : "飞机拼图".toCharArray()) {
            BitmapFont.Glyph g = font.getData().getGlyph(c);
            assertNotNull(g);
            int ink = 0;
            for (int x = g.srcX; x < g.srcX + g.width; x++) {
                for (int y = g.srcY; y < g.srcY + g.height; y++) {
                    // The low byte of an RGBA8888 pixel is alpha, and a pixel counts as ink when
                    // its alpha is above 128.
                    ink += (page.getPixel(x, y) & 0xff) > 128 ? 1 : 0;
                }
            }
            // A glyph must ink more than a twentieth of its box, so a 20x20 glyph needs at least
            // 21 inked pixels.
            assertTrue(c + " has no ink", ink > g.width * g.height / 20);
        }
    }
}
