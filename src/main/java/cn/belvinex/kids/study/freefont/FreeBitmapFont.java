package cn.belvinex.kids.study.freefont;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.PixmapPacker;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

/**
 * A BitmapFont whose glyphs the platform draws (FreeListener.getFontPixmap) and that are packed into
 * textures at run time, so any text, Chinese included, shows without a .fnt file. createText makes
 * the glyphs of a string ahead; any other character is made when text first needs it. The colour is
 * in the pixels, so the font's own colour stays white. Without a listener no glyph is made.
 */
public class FreeBitmapFont extends BitmapFont {
    private final FreeListener listener;
    private final FreePaint paint = new FreePaint();
    private final PixmapPacker packer;

    public FreeBitmapFont(FreeListener listener) {
        this(listener, new PixmapPacker(512, 512, Pixmap.Format.RGBA8888, 2, false));
    }

    private FreeBitmapFont(FreeListener listener, PixmapPacker packer) {
        super(new FreeData(), firstPage(packer), true);
        this.listener = listener;
        this.packer = packer;
        ((FreeData) getData()).font = this;
        setOwnsTexture(true);
    }

    /** BitmapFont needs a page up front: a blank pixel starts the packer's first page. */
    private static Array<TextureRegion> firstPage(PixmapPacker packer) {
        Pixmap blank = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        packer.pack(blank);
        blank.dispose();
        Array<TextureRegion> regions = new Array<TextureRegion>();
        packer.updateTextureRegions(regions, TextureFilter.Linear, TextureFilter.Linear, false);
        return regions;
    }

    public FreeBitmapFont setSize(int size) {
        paint.setTextSize(size);
        return this;
    }

    public FreeBitmapFont setBold(boolean bold) {
        paint.setFakeBoldText(bold);
        return this;
    }

    public FreeBitmapFont setTextColor(Color color) {
        paint.setColor(color);
        return this;
    }

    /** Makes the glyphs of text that the font lacks, with the current size, boldness and colour. */
    public FreeBitmapFont createText(String text) {
        if (listener == null) return this;
        FreeData data = (FreeData) getData();
        Array<Glyph> made = new Array<Glyph>();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < ' ' || data.own(c) != null) continue;
            String name = String.valueOf(c);
            Pixmap p = listener.getFontPixmap(name, paint);
            Glyph g = new Glyph();
            g.id = c;
            g.width = p.getWidth();
            g.height = p.getHeight();
            // Line top is the cell top: the cell hangs below it and is as tall as the line.
            g.yoffset = -g.height;
            g.xadvance = g.width;
            Rectangle r = packer.pack(name, p);
            g.srcX = (int) r.x;
            g.srcY = (int) r.y;
            g.page = packer.getPageIndex(name);
            p.dispose();
            data.setGlyph(c, g);
            made.add(g);
        }
        packer.updateTextureRegions(getRegions(), TextureFilter.Linear, TextureFilter.Linear, false);
        for (Glyph g : made) {
            data.setGlyphRegion(g, getRegions().get(g.page));
            // Text boxes are whole cells: ascent and descent stay 0.
            data.lineHeight = data.capHeight = g.height;
            data.down = -g.height;
            if (g.id == ' ') data.spaceXadvance = g.xadvance;
        }
        return this;
    }

    @Override
    public void dispose() {
        super.dispose();
        packer.dispose();
    }

    /** Makes a glyph the first time a character is looked up. */
    private static class FreeData extends BitmapFontData {
        FreeBitmapFont font;

        Glyph own(char ch) {
            return super.getGlyph(ch);
        }

        @Override
        public Glyph getGlyph(char ch) {
            Glyph g = own(ch);
            if (g == null && font != null && ch >= ' ') {
                font.createText(String.valueOf(ch));
                g = own(ch);
            }
            return g;
        }
    }
}
