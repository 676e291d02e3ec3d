/*
 * Builds a checkered board of 10 columns by 12 rows of 55-pixel tiles on its own stage and tests
 * whether two cells can be linked through empty cells by a path with at most two turns. A cell
 * counts as empty when its tile image has no user object. cheackNoBarrier tries a straight line,
 * then one corner, then two corners. It stores the turning points in path and calls playFlashing
 * to draw a flickering line of one to three ActorLine segments, which is removed after 0.2 s.
 * cheackNoBarrier_no returns the same answer without touching path or drawing anything. show must
 * run first, because it creates the batch and the stage, and through createSubject the board, path
 * and lines.
 */
package cn.belvinex.kids.study.animalfruit.fruitTureOver;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.HashMap;

public class Screen0 implements Screen {

    FruitTureoverGameStage game;

    public SpriteBatch batch;
    Stage stage;
    int k = 1;
    Music music2;
    int isShake = 0;
    float offsetX = 0, offsetY = 0;
    Label label, label2, lName;
    /**
     * Three reusable segments, enough for a path with two turns.
     */
    Array<ActorLine> lines;
    int successCount = 0;
    /**
     * Turning points of the last found link, in stage coordinates; playFlashing reads the first,
     * middle and last entries.
     */
    private Array<Vector2> path;
    /**
     * Tile images keyed by the string of row*10+column, so column 3, row 2 is "23".
     */
    private HashMap<String, Image> allBoxs;
    /**
     * Cache of 1×1 solid textures keyed by color, shared by every tile that uses the same color.
     */
    private HashMap<String, Texture> textures = new HashMap<String, Texture>();
    int count;
    int guan = 0;

    public Screen0(FruitTureoverGameStage game) {
        this.game = game;
    }

    @Override
    public void render(float delta) {
        Gdx.input.setInputProcessor(stage);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        batch.end();
        // Resets the batch to window pixel coordinates for drawing done outside the stage.
        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.begin();

        batch.end();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {
        System.out.println("show");
        successCount = 0;

        batch = new SpriteBatch();
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
        // Stretch scaling maps the 1024×576 virtual area onto the whole window.
        stage = new Stage(viewport);

        label = new Label("", game.labelStyle);
        label2 = new Label("初识水果", game.labelStyle);
        label.setPosition(430, 80);
        label2.setPosition(770, 540);

        createSubject();
    }

    public Image getImage(float w, float h) {
        Image image = new Image(getPointTexture());
        image.setSize(w, h);
        return image;
    }

    // grid cell (column, row) to stage position
    private Vector2 getVector2ById(int x, int y) {
        // This matches the tile placement in createSubject: column 0 sits at x=-35, and row 0 at
        // y=660, with each row 55 lower, so row 11 is at y=55.
        return new Vector2(55 * x - 35, 660 - 55 * y);
    }

    public Texture getPointTexture() {
        return getColorPointTexture(Color.WHITE);
    }

    /**
     * A cache miss builds a 1×1 pixmap, uploads it as a texture and disposes the pixmap, which the
     * texture no longer needs. Later calls with an equal color reuse that texture, and tiles
     * stretch it to any size.
     */
    public Texture getColorPointTexture(Color color) {
        Texture pixmaptex = textures.get("color" + color.toString());
        if (pixmaptex == null) {
            Pixmap pixmap = new Pixmap(1, 1, Format.RGBA8888);
            pixmap.setColor(color);
            pixmap.fill();
            pixmaptex = new Texture(pixmap);
            pixmaptex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
            textures.put("color" + color.toString(), pixmaptex);
            pixmap.dispose();
        }
        return pixmaptex;
    }


    /**
     * Launches 40 pooled star images from (x, y). Each one flies a random offset of up to 200
     * pixels in each direction, spins by that same x offset in degrees and shrinks to nothing over
     * 0.5–1 s. It then removes itself from the stage and goes back to the pool.
     */
    private void playStar(float x, float y) {

        for (int i = 0; i < 40; i++) {
            final Image star = game.poolxingxing.obtain();
            // Pooled stars come back at scale 0 from their last shrink, so the scale is reset
            // before reuse.
            star.setScale(1);
            star.setPosition(x - star.getOriginX(), y - star.getOriginY());
            float time = RandomFloat(0.5f, 1);
            float x1 = RandomInt(-200, 200);
            float y1 = RandomInt(-200, 200);
            MoveByAction moveBy = Actions.moveBy(x1, y1, time);
            ScaleToAction scaleTo = Actions.scaleTo(0, 0, time);
            RotateByAction rotateBy = Actions.rotateBy(x1, time);
            RunnableAction remove = Actions.run(new Runnable() {

                @Override
                public void run() {
                    star.remove();
                    game.poolxingxing.free(star);
                }
            });
            star.addAction(Actions.sequence(Actions.parallel(rotateBy, moveBy, scaleTo), remove));
            stage.addActor(star);
        }
    }

    /**
     * count is the number of segments, so path must hold count+1 points. Each endpoint is shifted
     * by 27, about half a 55-pixel tile, so the line runs between tile centers.
     */
    private void playFlashing(int count) {
        if (count == 1) {
            stage.addActor(lines.first());
            final float startx = path.first().x + 27;
            final float starty = path.first().y + 27;
            final float endx = path.peek().x + 27;
            final float endy = path.peek().y + 27;
            System.out.println("firstX=" + startx + " firstY=" + starty + " ");
            lines.first().setStartAndEnd(startx, starty, endx, endy);

            RunnableAction removeLines = Actions.run(new Runnable() {
                @Override
                public void run() {
                    lines.first().clear();
                    lines.first().remove();
                }
            });
            // A single straight segment does not jitter; it is only shown for 0.2 s.
            lines.first().addAction(Actions.delay(0.2f, removeLines));
        } else if (count == 2) {
            stage.addActor(lines.first());
            stage.addActor(lines.peek());
            final float startx = path.first().x + 27;
            final float starty = path.first().y + 27;
            final float midx = path.get(1).x + 27;
            final float midy = path.get(1).y + 27;
            final float endx = path.peek().x + 27;
            final float endy = path.peek().y + 27;
            lines.first().setStartAndEnd(startx, starty, midx, midy);
            lines.peek().setStartAndEnd(midx, midy, endx, endy);

            // Every 0.02 s each point moves randomly by up to 10 pixels. The middle point uses the
            // same k3/k4 for both segments, so the joint stays connected.
            RunnableAction jitter = Actions.run(new Runnable() {
                @Override
                public void run() {
                    float k1 = game.RandomFloat(-10f, 10f);
                    float k2 = game.RandomFloat(-10f, 10f);
                    float k3 = game.RandomFloat(-10f, 10f);
                    float k4 = game.RandomFloat(-10f, 10f);
                    float k5 = game.RandomFloat(-10f, 10f);
                    float k6 = game.RandomFloat(-10f, 10f);

                    lines.first().setStartAndEnd(startx + k1, starty + k2, midx + k3, midy + k4);
                    lines.peek().setStartAndEnd(midx + k3, midy + k4, endx + k5, endy + k6);
                }
            });
            // The forever jitter and the 0.2 s removal run in parallel on the same actor, so the
            // jitter fires about ten times. clear() then drops the actor's actions, which stops
            // the forever loop.
            lines.first().addAction(Actions.forever(Actions.delay(0.02f, jitter)));

            RunnableAction removeLines = Actions.run(new Runnable() {

                @Override
                public void run() {

                    lines.first().clear();
                    lines.peek().clear();
                    lines.first().remove();
                    lines.peek().remove();

                }
            });
            lines.first().addAction(Actions.delay(0.2f, removeLines));

        } else if (count == 3) {
            // Three segments need all three lines, with path[1] and path[2] as the two turns.
            stage.addActor(lines.first());
            stage.addActor(lines.get(1));
            stage.addActor(lines.peek());
            final float startx = path.first().x + 27;
            final float starty = path.first().y + 27;
            final float midx = path.get(1).x + 27;
            final float midy = path.get(1).y + 27;
            final float midx2 = path.get(2).x + 27;
            final float midy2 = path.get(2).y + 27;
            final float endx = path.peek().x + 27;
            final float endy = path.peek().y + 27;

            lines.first().setStartAndEnd(startx, starty, midx, midy);
            lines.get(1).setStartAndEnd(midx, midy, midx2, midy2);
            lines.peek().setStartAndEnd(midx2, midy2, endx, endy);

            RunnableAction jitter = Actions.run(new Runnable() {
                @Override
                public void run() {
                    float k1 = game.RandomFloat(-10f, 10f);
                    float k2 = game.RandomFloat(-10f, 10f);
                    float k3 = game.RandomFloat(-10f, 10f);
                    float k4 = game.RandomFloat(-10f, 10f);
                    float k5 = game.RandomFloat(-10f, 10f);
                    float k6 = game.RandomFloat(-10f, 10f);
                    float k7 = game.RandomFloat(-10f, 10f);
                    float k8 = game.RandomFloat(-10f, 10f);

                    lines.first().setStartAndEnd(startx + k1, starty + k2,
                            midx + k3, midy + k4);
                    lines.get(1).setStartAndEnd(midx + k3, midy + k4,
                            midx2 + k5, midy2 + k6);
                    lines.peek().setStartAndEnd(midx2 + k5, midy2 + k6,
                            endx + k7, endy + k8);
                }
            });
            lines.first().addAction(Actions.forever(Actions.delay(0.02f, jitter)));

            RunnableAction removeLines = Actions.run(new Runnable() {

                @Override
                public void run() {
                    lines.first().clear();
                    lines.get(1).clear();
                    lines.peek().clear();
                    lines.first().remove();
                    lines.peek().remove();
                    lines.get(1).remove();
                }
            });
            lines.first().addAction(Actions.delay(0.2f, removeLines));
        }
    }

    public int RandomInt(int min, int max) {
        // The product is truncated toward zero, so max itself is never returned and any value
        // between -1 and 1 becomes 0; with (-200, 200) the results run from -200 to 199.
        return (int) (min + Math.random() * (max - min));
    }

    public float RandomFloat(float min, float max) {
        return (float) (min + Math.random() * (max - min));
    }

    public Color RandomColor(float min, float max) {
        return new Color(RandomFloat(min, max), RandomFloat(min, max), RandomFloat(min, max), 1);
    }

    public Color RandomAlphaColor(float min, float max) {
        return new Color(RandomFloat(min, max), RandomFloat(min, max), RandomFloat(min, max),
                RandomFloat(min, max));
    }


    /**
     * Resets path, then tries the simplest link first. Two cells in the same row or column can
     * only bend around a blocker with two turns, so check2 is skipped for them. check2 and check3
     * add points to path only when they succeed, so path holds exactly the winning route.
     */
    private boolean cheackNoBarrier(int x1, int y1, int x2, int y2) {
        path.clear();
        if (check1(x1, y1, x2, y2)) {
            System.out.println("return " + check1(x1, y1, x2, y2));

            path.add(getVector2ById(x1, y1));
            path.add(getVector2ById(x2, y2));
            System.out.println("path " + path.get(0).x + " " + path.get(0).y);
            System.out.println("path " + path.get(1).x + " " + path.get(1).y);
            playFlashing(1);

            return true;
        } else {
            if (y1 == y2 || x1 == x2) {
                if (check3(x1, y1, x2, y2)) {
                    return true;
                }
            } else {
                if (check2(x1, y1, x2, y2)) {
                    return true;
                }
                if (check3(x1, y1, x2, y2)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Same decision as cheackNoBarrier, but it leaves path untouched and draws no line, so it can
     * serve as a plain query.
     */
    private boolean cheackNoBarrier_no(int x1, int y1, int x2, int y2) {
        if (check1(x1, y1, x2, y2)) {
            return true;
        } else {
            if (y1 == y2 || x1 == x2) {
                if (check3_no(x1, y1, x2, y2)) {
                    return true;
                }
            } else {
                if (check2_no(x1, y1, x2, y2)) {
                    return true;
                }
                if (check3_no(x1, y1, x2, y2)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A cell outside columns 0–9 or rows 0–11 has no map entry, so get returns null and the call
     * fails. Callers must stay inside the board.
     */
    private boolean isNull(int x, int y) {
        return allBoxs.get("" + (y * 10 + x)).getUserObject() == null;
    }

    /**
     * This is true only when the two cells share a row or a column, are different cells, and every
     * cell strictly between them is empty. The two end cells themselves are not checked.
     */
    private boolean check1(int x1, int y1, int x2, int y2) {
        System.out.println(x1 + " " + y1 + " " + x2 + " " + y2);
        if (x1 == x2 && y1 != y2) {
            if (checky1(x1, y1, y2)) {
                return true;
            }
        } else if (y1 == y2 && x1 != x2) {
            if (checkx1(x1, x2, y1)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Sorts the rows so the loop walks upward, and checks only the cells strictly between them.
     * Neighbours such as rows 4 and 5 have none, so they always pass.
     */
    private boolean checky1(int x, int y1, int y2) {
        if (y1 > y2) {
            int k = y1;
            y1 = y2;
            y2 = k;
        }

        boolean flag = true;
        for (int y = y1 + 1; y < y2; y++) {

            if (allBoxs.get("" + (y * 10 + x)).getUserObject() != null) {
                flag = false;
            }
        }
        return flag;
    }

    private boolean checkx1(int x1, int x2, int y) {
        if (x1 > x2) {
            int k = x2;
            x2 = x1;
            x1 = k;
        }
        boolean flag = true;
        for (int x = x1 + 1; x < x2; x++) {

            if (allBoxs.get("" + (y * 10 + x)).getUserObject() != null) {

                flag = false;
            }
        }
        return flag;
    }

    /**
     * Tries the corner (x1, y2), reached vertically first, and only if that fails the corner (x2,
     * y1), reached horizontally first. For (2,3)→(5,7) those corners are (2,7) and (5,3). The
     * corner cell must itself be empty, since checky1 and checkx1 skip endpoints.
     */
    private boolean check2(int x1, int y1, int x2, int y2) {
        int m = 0, n = 0;
        boolean iszhewan = false;
        if (isNull(x1, y2) && checky1(x1, y1, y2) && checkx1(x1, x2, y2))
            m = 1;
        if (m == 1) {
            path.add(getVector2ById(x1, y1));
            path.add(getVector2ById(x1, y2));
            path.add(getVector2ById(x2, y2));
            playFlashing(2);
        }
        if (m == 0 && isNull(x2, y1) && checkx1(x1, x2, y1) && checky1(x2, y1, y2))
            n = 1;
        if (n == 1) {
            path.add(getVector2ById(x1, y1));
            path.add(getVector2ById(x2, y1));
            path.add(getVector2ById(x2, y2));
            playFlashing(2);
        }
        if (m != 0 || n != 0) {
            iszhewan = true;
        }
        return iszhewan;
    }

    /**
     * Evaluates both corners even after one succeeds, which changes nothing in the result because
     * only their OR is returned.
     */
    private boolean check2_no(int x1, int y1, int x2, int y2) {
        int m = 0, n = 0;
        boolean iszhewan = false;
        if (isNull(x1, y2) && checky1(x1, y1, y2) && checkx1(x1, x2, y2))
            m = 1;
        if (isNull(x2, y1) && checkx1(x1, x2, y1) && checky1(x2, y1, y2))
            n = 1;
        if (m != 0 || n != 0) {
            iszhewan = true;
        }
        return iszhewan;
    }

    /**
     * Pairs each empty cell reachable in a straight line from the start with each one reachable
     * from the end. A pair is used only if both moved vertically (the same columns as their
     * endpoints) or both moved horizontally. If check1 then joins the pair, the route is start →
     * p1 → p2 → end, with two turns. The first match, in getPoints order, wins.
     */
    private boolean check3(int x1, int y1, int x2, int y2) {
        boolean iszhewan = false;
        Array<Vector2> array1 = getPoints(x1, y1);
        Array<Vector2> array2 = getPoints(x2, y2);

        for (int i = 0; i < array1.size; i++) {
            Vector2 p1 = array1.get(i);
            int x0 = (int) p1.x;
            int y0 = (int) p1.y;
            for (int j = 0; j < array2.size; j++) {

                Vector2 p2 = array2.get(j);
                int x3 = (int) p2.x;
                int y3 = (int) p2.y;

                if ((x0 == x1 && x3 == x2) || (y0 == y1 && y3 == y2)) {

                    if (check1(x0, y0, x3, y3)) {
                        path.add(getVector2ById(x1, y1));
                        path.add(getVector2ById(x0, y0));
                        path.add(getVector2ById(x3, y3));
                        path.add(getVector2ById(x2, y2));
                        playFlashing(3);
                        return true;
                    }
                }
            }
        }

        return iszhewan;
    }

    private boolean check3_no(int x1, int y1, int x2, int y2) {
        boolean iszhewan = false;
        Array<Vector2> array1 = getPoints(x1, y1);
        Array<Vector2> array2 = getPoints(x2, y2);
        for (int i = 0; i < array1.size; i++) {
            Vector2 p1 = array1.get(i);
            int x0 = (int) p1.x;
            int y0 = (int) p1.y;

            for (int j = 0; j < array2.size; j++) {
                Vector2 p2 = array2.get(j);
                int x3 = (int) p2.x;
                int y3 = (int) p2.y;
                if ((x0 == x1 && x3 == x2) || (y0 == y1 && y3 == y2)) {
                    if (check1(x0, y0, x3, y3)) {
                        return true;
                    }
                }
            }
        }
        return iszhewan;
    }

    /**
     * Collects the empty cells in a straight line from (x, y): rightward, leftward, downward in
     * row number, then upward. Each run stops at the board edge or at the first occupied cell, so
     * routes never leave the board, and the cell itself is excluded.
     */
    private Array<Vector2> getPoints(int x, int y) {
        Array<Vector2> array = new Array<Vector2>();
        for (int j = x + 1; j < 10 && isNull(j, y); j++) {
            array.add(new Vector2(j, y));
        }
        for (int j = x - 1; j > -1 && isNull(j, y); j--) {
            array.add(new Vector2(j, y));
        }

        for (int i = y + 1; i < 12 && isNull(x, i); i++) {
            array.add(new Vector2(x, i));

        }

        for (int i = y - 1; i > -1 && isNull(x, i); i--) {
            array.add(new Vector2(x, i));

        }

        return array;
    }

    /**
     * Clears the stage, then adds the shared background first so that everything added later draws
     * on top of it.
     */
    public void createSubject() {
        stage.clear();
        stage.addActor(game.bg);

        path = new Array<Vector2>();

        lines = new Array<ActorLine>();
        for (int i = 0; i < 3; i++) {
            ActorLine line = new ActorLine(game);
            lines.add(line);
        }

        // Each call adds another listener to the shared background actor; a click bursts stars at
        // the fixed point (200, 200).
        game.bg.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                playStar(200f, 200f);
            }
        });

        allBoxs = new HashMap<String, Image>();
        for (int i = 0; i < 12; i++) {
            for (int j = 0; j < 10; j++) {
                Image image = getImage(55, 55);
                // Alpha is 0.4 when row+column is even and 0.2 when it is odd, which gives the
                // checker pattern.
                if (i % 2 == 0) {
                    if (j % 2 == 0) {
                        image.setColor(0, 0, 0, 0.4f);
                    } else {
                        image.setColor(0, 0, 0, 0.2f);
                    }
                } else {
                    if (j % 2 == 0) {
                        image.setColor(0, 0, 0, 0.2f);
                    } else {
                        image.setColor(0, 0, 0, 0.4f);
                    }
                }

                image.setPosition(55 * j - 35, 660 - 55 * i);

                // The name doubles as the map key and uses the same row*10+column formula as the
                // occupancy lookups.
                image.setName("" + (i * 10 + j));

                allBoxs.put(image.getName(), image);
                stage.addActor(image);

            }
        }

        stage.addActor(lines.first());
        // A fixed bolt from (900,100) to (300,400) that jitters like a link line and is removed
        // after 0.2 s.
        lines.first().setStartAndEnd(900, 100, 300, 400);

        RunnableAction jitter = Actions.run(new Runnable() {
            @Override
            public void run() {
                float k1 = RandomFloat(-10f, 10f);
                float k2 = RandomFloat(-10f, 10f);
                float k3 = RandomFloat(-10f, 10f);
                float k4 = RandomFloat(-10f, 10f);
                lines.first().setStartAndEnd(900 + k1, 100 + k2, 300 + k3, 400 + k4);
            }
        });
        lines.first().addAction(Actions.forever(Actions.delay(0.02f, jitter)));

        RunnableAction remove = Actions.run(new Runnable() {

            @Override
            public void run() {
                lines.first().clear();
                lines.first().remove();

            }
        });

        lines.first().addAction(Actions.delay(0.2f, remove));
    }

    private boolean isInit(int x, int y) {
        // True only for columns 1–8 and rows 1–10, which leaves out the outermost ring of the
        // 10×12 grid.
        if (x < 1 || x > 8 || y < 1 || y > 10) {
            return false;
        }
        return true;
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {

    }

    @Override
    public void hide() {
    }
}
