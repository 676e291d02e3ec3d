/*
 * Runs a xylophone song game on a 1024x576 stretched stage: eight bars from game.xyloactorlist
 * play sounds, and the row across the top shows up to nine colour tiles for the notes still due in
 * the current nine-note row. show() rebuilds the batch and stage and calls createSubject(), which
 * lays out the scene, wires touch and slide listeners on the bars and calls beginSong() to fill
 * the tile row. Each bar press runs clickSongHandle(), which advances songindex only when the
 * pressed bar matches the next note. songindex and xiaomaoleList persist across shows, so progress
 * resumes where it stopped.
 */
package cn.belvinex.kids.study.music.xylo;

import cn.belvinex.kids.study.MyUtil;
import cn.belvinex.kids.study.music.piano.ActorLine3;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.ArrayList;

/**
 * Screen whose batch and stage are created in show(), so render() and resize() need show() to have
 * run first.
 */
public class Screen1 implements Screen {
    public SpriteBatch batch;
    Stage stage;
    Music music2;
    Label label2;
    Label label;
    Label lName;
    /**
     * Completion percentage shown in label2, songindex * 100 / note count with integer division.
     */
    int sondprogress;
    int count;
    int k = 1;
    int isShake = 0;
    float offsetX = 0, offsetY = 0;
    int successCount = 0;
    int guan = 0;
    /**
     * Left offset of the bar layout; the bar positions in createSubject() and the drag hit test
     * both add it, so the two must stay in step.
     */
    float whitefirstx = 0;
    float playwhitefirstx = 30;
    float playwhitey = 120;
    Group group = new Group();
    Group tgroup = new Group();
    XyloStage game;
    /**
     * Song as dash-separated note numbers 1 to 8; note n is played on bar n - 1 and drawn with a
     * tile from pool n - 1. The string holds 54 notes, exactly six rows of nine.
     */
    String xiaomaole = "1-1-3-3-5-5-5-5-6-6-6-8-5-4-4-6-6-3-3-3-3-2-2-2-2-5-5-1-1-1-3-5-5-5-5-6-6-6-8-5-4-4-4-6-3-3-3-3-3-2-2-2-3-1";
    String[] xiaomaoleArray;
    ArrayList<Integer> xiaomaoleList = new ArrayList<>();
    /**
     * Index into xiaomaoleList of the next note to play; songindex % 9 is that note's place in
     * rowList and in the tile row.
     */
    int songindex = 0;
    /**
     * Tiles of the current row, in note order, taken from game.pooltlist.
     */
    ArrayList<Image> rowList = new ArrayList<>();

    /**
     * Only keeps the game reference; everything drawn is built later in show().
     */
    public Screen1(final XyloStage game) {
        this.game = game;
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void render(float delta) {
        // Set every frame, so the stage gets input whenever this screen is rendering.
        Gdx.input.setInputProcessor(stage);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        batch.end();
        // Resets the batch projection to window pixels; the stage draws through its own viewport
        // and is not affected.
        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.begin();
        batch.end();
    }

    @Override
    public void show() {
        System.out.println("show");
        // successCount starts again on each show; songindex is left as it was and the progress follows it.
        successCount = 0;
        // Example: with 10 notes done of 54, 1000 / 54 gives 18 percent; an empty list gives 0
        // instead of dividing by zero.
        sondprogress = xiaomaoleList.isEmpty() ? 0 : songindex * 100 / xiaomaoleList.size();
        // A second show() disposes the previous batch and stage before replacing them; batch is
        // null on the first show and after dispose().
        if (batch != null) {
            batch.dispose();
            stage.dispose();
        }
        batch = new SpriteBatch();
        // Stretch scaling maps the 1024x576 layout onto any window size, ignoring aspect ratio.
        Viewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
        stage = new Stage(viewport);
        label = new Label("", game.labelStyle);
        label2 = new Label("小毛驴完成度：" + sondprogress + "%", game.labelStyle);
        label.setPosition(700, 540);
        label2.setPosition(420, 420);
        createSubject();
    }

    public void createSubject() {
        // The stage is new here, but group, tgroup and the game's actors are reused, so each is
        // re-added below.
        stage.clear();
        // Re-parses the song on every call; clearing the list first keeps repeated shows from
        // appending the song twice.
        xiaomaoleArray = xiaomaole.split("-");
        System.out.println("xiaomaolelist.size=>" + xiaomaoleArray.length);
        xiaomaoleList.clear();
        for (int i = 0; i < xiaomaoleArray.length; i++) {
            System.out.print(xiaomaoleArray[i] + " ");
            xiaomaoleList.add(Integer.valueOf(xiaomaoleArray[i]));
        }
        stage.addActor(group);
        group.addActor(game.bg);
        // The tile row occupies y 480 to 576 in 96-wide cells, matching the tile positions set in
        // beginSong().
        ActorLine3 actorLine = new ActorLine3(0, 528, 1024, 528, 5, 96);
        stage.addActor(actorLine);
        ActorLine3 actorLine2 = new ActorLine3(0, 480, 1024, 480, 0, 8);
        ActorLine3 actorLine3 = new ActorLine3(0, 572, 1024, 572, 0, 8);
        stage.addActor(actorLine2);
        stage.addActor(actorLine3);
        // vertical separators between the note cells
        for (int i = 1; i <= 9; i++) {
            ActorLine3 actorLine4 = new ActorLine3(i * 96, 480, i * 96, 576, 0, 8);
            stage.addActor(actorLine4);
        }
        stage.addActor(tgroup);
        stage.addActor(label);
        stage.addActor(game.fruit_a);
        stage.addActor(game.fruit_b);
        stage.addActor(game.fruit_c);
        stage.addActor(game.fruit_d);
        stage.addActor(game.musicImage);
        stage.addActor(game.homeImage);
        stage.addActor(game.jiantou3);
        stage.addActor(label2);
        group.setPosition(0, 0);
        // Bars sit 90 apart from x 100 at y 150; Actor.clear() drops the bar's old actions and
        // listeners, so each show leaves exactly one listener on it and the drag code can fetch it
        // with getListeners().first().
        for (int i = 0; i < game.xyloactorlist.size(); i++) {
            group.addActor(game.xyloactorlist.get(i));
            game.xyloactorlist.get(i).clear();
            game.xyloactorlist.get(i).setPosition(whitefirstx + 100 + (90) * i, 150);
            game.xyloactorlist.get(i).setDefault();
        }
        // Each bar listener presses the bar, bursts stars, checks the note, then plays that bar's
        // sound; the eight listeners differ only in the index. Returning the ClickListener result
        // keeps the touchUp that releases the bar.
        game.xyloactorlist.get(0).addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("sssss" + 0);
                game.xyloactorlist.get(0).setPress();
                // A named target gets the burst centred horizontally on the bar at 40 in from its
                // left edge and at the target's mid-height; otherwise the touch coordinates are
                // used.
                if (event.getTarget().getName() != null) {
                    playStar(game.xyloactorlist.get(0).getX() + 40, game.xyloactorlist.get(0).getY() + event.getTarget().getHeight() / 2);
                } else {
                    playStar(x, y);
                }
                clickSongHandle(0);
                game.soundlist.get(0).play();
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("dddd" + 0);
                game.xyloactorlist.get(0).setDefault();
                super.touchUp(event, x, y, pointer, button);
            }
        });
        game.xyloactorlist.get(1).addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("sssss" + 1);
                game.xyloactorlist.get(1).setPress();
                if (event.getTarget().getName() != null) {
                    playStar(game.xyloactorlist.get(1).getX() + 40, game.xyloactorlist.get(1).getY() + event.getTarget().getHeight() / 2);
                } else {
                    playStar(x, y);
                }
                clickSongHandle(1);
                game.soundlist.get(1).play();
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("dddd" + 1);
                game.xyloactorlist.get(1).setDefault();
                super.touchUp(event, x, y, pointer, button);
            }
        });
        game.xyloactorlist.get(2).addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("sssss" + 2);
                game.xyloactorlist.get(2).setPress();
                if (event.getTarget().getName() != null) {
                    playStar(game.xyloactorlist.get(2).getX() + 40, game.xyloactorlist.get(2).getY() + event.getTarget().getHeight() / 2);
                } else {
                    playStar(x, y);
                }
                clickSongHandle(2);
                game.soundlist.get(2).play();
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("dddd" + 2);
                game.xyloactorlist.get(2).setDefault();
                super.touchUp(event, x, y, pointer, button);
            }
        });
        game.xyloactorlist.get(3).addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("sssss" + 3);
                game.xyloactorlist.get(3).setPress();
                if (event.getTarget().getName() != null) {
                    playStar(game.xyloactorlist.get(3).getX() + 40, game.xyloactorlist.get(3).getY() + event.getTarget().getHeight() / 2);
                } else {
                    playStar(x, y);
                }
                clickSongHandle(3);
                game.soundlist.get(3).play();
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("dddd" + 3);
                game.xyloactorlist.get(3).setDefault();
                super.touchUp(event, x, y, pointer, button);
            }
        });
        game.xyloactorlist.get(4).addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("sssss" + 4);
                game.xyloactorlist.get(4).setPress();
                if (event.getTarget().getName() != null) {
                    playStar(game.xyloactorlist.get(4).getX() + 40, game.xyloactorlist.get(4).getY() + event.getTarget().getHeight() / 2);
                } else {
                    playStar(x, y);
                }
                clickSongHandle(4);
                game.soundlist.get(4).play();
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("dddd" + 4);
                game.xyloactorlist.get(4).setDefault();
                super.touchUp(event, x, y, pointer, button);
            }
        });
        game.xyloactorlist.get(5).addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("sssss" + 5);
                game.xyloactorlist.get(5).setPress();
                if (event.getTarget().getName() != null) {
                    playStar(game.xyloactorlist.get(5).getX() + 40, game.xyloactorlist.get(5).getY() + event.getTarget().getHeight() / 2);
                } else {
                    playStar(x, y);
                }
                clickSongHandle(5);
                game.soundlist.get(5).play();
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("dddd" + 5);
                game.xyloactorlist.get(5).setDefault();
                super.touchUp(event, x, y, pointer, button);
            }
        });
        game.xyloactorlist.get(6).addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("sssss" + 6);
                game.xyloactorlist.get(6).setPress();
                if (event.getTarget().getName() != null) {
                    playStar(game.xyloactorlist.get(6).getX() + 40, game.xyloactorlist.get(6).getY() + event.getTarget().getHeight() / 2);
                } else {
                    playStar(x, y);
                }
                clickSongHandle(6);
                game.soundlist.get(6).play();
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("dddd" + 6);
                game.xyloactorlist.get(6).setDefault();
                super.touchUp(event, x, y, pointer, button);
            }
        });
        game.xyloactorlist.get(7).addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("sssss" + 7);
                game.xyloactorlist.get(7).setPress();
                if (event.getTarget().getName() != null) {
                    playStar(game.xyloactorlist.get(7).getX() + 40, game.xyloactorlist.get(7).getY() + event.getTarget().getHeight() / 2);
                } else {
                    playStar(x, y);
                }
                clickSongHandle(7);
                game.soundlist.get(7).play();
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("dddd" + 7);
                game.xyloactorlist.get(7).setDefault();
                super.touchUp(event, x, y, pointer, button);
            }
        });
        // Drops the slide listener from the previous show so the group holds a single one.
        group.clearListeners();
        group.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Lifting the finger anywhere over the group releases every bar, including one
                // pressed by a slide.
                for (int i = 0; i < game.xyloactorlist.size(); i++) {
                    game.xyloactorlist.get(i).setDefault();
                }
                super.touchUp(event, x, y, pointer, button);
            }

            // sliding across the bars presses the bar under the finger and releases all others
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                for (int i = 0; i < game.xyloactorlist.size(); i++) {
                    // The bar cell i covers x from 100 + 90i to 100 + 90(i + 1), and the finger
                    // must be at least 30 into it. Example: x = 245 lies in cell 1 (190 to 280)
                    // and is 55 in, so bar 1 is pressed; x = 200 is only 10 in and presses
                    // nothing.
                    if (x > whitefirstx + 100 + (i * 90)
                            && x < whitefirstx + 100 + (i + 1) * 90 && Math.abs(x - (whitefirstx + 100 + (i * 90))) >= 30) {
                        // A bar already pressed is left alone, so holding a finger on it does not
                        // replay the sound on each drag event.
                        if (game.xyloactorlist.get(i).ispress) {
                            return;
                        }
                        ((ClickListener) game.xyloactorlist.get(i).getListeners().first()).touchDown(event, x, y, pointer, pointer);
                        // The upper bound 7 and the lower bound 0 cover all eight bars, so every
                        // bar other than i is released.
                        for (int j = i + 1; j <= 7; j++) {
                            ((ClickListener) game.xyloactorlist.get(j).getListeners().first()).touchUp(event, x, y, pointer, pointer);
                        }
                        for (int j = i - 1; j >= 0; j--) {
                            ((ClickListener) game.xyloactorlist.get(j).getListeners().first()).touchUp(event, x, y, pointer, pointer);
                        }
                    }
                }
            }
        });
        beginSong();
    }

    private void beginSong() {
        // Removes the previous row's tiles before rebuilding it.
        rowList.clear();
        tgroup.clear();
        // Reads the row of up to nine notes that holds songindex and shows those from songindex on,
        // so a song taken up again keeps each tile at songindex % 9. Each note n takes its tile from
        // pool n - 1, the same index as the bar that plays it.
        if (songindex > xiaomaoleList.size()) {
            songindex = 0;
        }
        // Example: songindex 13 reads notes 9 to 17 into rowList, and the next loop shows entries
        // 4 to 8 at x 384 to 768.
        for (int i = songindex - songindex % 9; i < songindex - songindex % 9 + 9 && i < xiaomaoleList.size(); i++) {
            rowList.add(game.pooltlist.get(xiaomaoleList.get(i) - 1).obtain());
        }
        for (int i = songindex % 9; i < rowList.size(); i++) {
            tgroup.addActor(rowList.get(i));
            rowList.get(i).setPosition(i * 96, 480);
        }
    }

    private void clickSongHandle(int pressindex) {
        // A wrong bar changes nothing; the right one removes the tile at songindex % 9, which is
        // the leftmost one still shown because rows start at multiples of 9.
        if (pressindex == xiaomaoleList.get(songindex) - 1) {
            tgroup.removeActor(rowList.get(songindex % 9));
            songindex++;
            // Example: the 27th correct note gives 2700 / 54 = 50 percent.
            sondprogress = songindex * 100 / xiaomaoleList.size();
            label2.setText("小毛驴完成度：" + sondprogress + "%");
            System.out.println("songindex" + songindex + " size=" + xiaomaoleList.size());
            // Song finished: plays the third sound of game.wrList, bursts slow stars at each of
            // the nine cell centres (y 528 is mid-row) and at every bar's centre, then resets
            // songindex to 0.
            if (songindex >= xiaomaoleList.size()) {
                game.wrList.get(2).play();
                for (int j = 0; j < 9; j++) {
                    playSlowStar(j * 96 + 96 * .5f, 528);
                }
                for (int k = 0; k < 8; k++) {
                    playSlowStar(game.xyloactorlist.get(k).getX() + game.xyloactorlist.get(k).getWidth() / 2, game.xyloactorlist.get(k).getY() + game.xyloactorlist.get(k).getHeight() / 2);
                }
                songindex = 0;
            }
            // a full row of nine notes is done: load the next row
            if (songindex % 9 == 0) {
                rowList.clear();
                // The last row may hold fewer than nine notes; the size check stops at the end of
                // the song.
                for (int i = songindex; i < songindex + 9; i++) {
                    if (i < xiaomaoleList.size()) {
                        rowList.add(game.pooltlist.get(xiaomaoleList.get(i) - 1).obtain());
                    }
                }
                for (int i = 0; i < rowList.size(); i++) {
                    tgroup.addActor(rowList.get(i));
                    rowList.get(i).setPosition(i * 96, 480);
                }
            }
        }
    }

    /**
     * Bursts 40 pooled star images from (x, y), each moving up to 200 in both directions while
     * shrinking to nothing and turning by as many degrees as its horizontal move, over 0.3 to 0.6
     * seconds.
     */
    private void playStar(float x, float y) {
        for (int j = 0; j < 40; j++) {
            final Image star = game.poolxingxing.obtain();
            // A pooled star ends its last use at scale 0, so the scale is reset before reuse.
            star.setScale(1);
            // Offsetting by the origin puts the star's origin, not its corner, at the burst point.
            star.setPosition(x - star.getOriginX(), y - star.getOriginY());
            float duration = MyUtil.RandomFloat(.3f, .6f);
            float dx = MyUtil.RandomInt(-200, 200);
            MoveByAction moveBy = Actions.moveBy(dx, MyUtil.RandomInt(-200, 200), duration);
            ScaleToAction scaleTo = Actions.scaleTo(0, 0, duration);
            RotateByAction rotateBy = Actions.rotateBy(dx, duration);
            RunnableAction runnable = Actions.run(new Runnable() {
                @Override
                public void run() {
                    // Once the parallel motion ends, the star leaves the stage and returns to the
                    // pool for the next burst.
                    star.remove();
                    game.poolxingxing.free(star);
                }
            });
            SequenceAction sequenceAction = Actions.sequence(Actions.parallel(rotateBy, moveBy, scaleTo), runnable);
            star.addAction(sequenceAction);
            stage.addActor(star);
        }
    }

    /**
     * Same burst as playStar() but lasting 0.5 to 1 second, used for the song-complete
     * celebration.
     */
    private void playSlowStar(float x, float y) {
        for (int j = 0; j < 40; j++) {
            final Image star = game.poolxingxing.obtain();
            star.setScale(1);
            star.setPosition(x - star.getOriginX(), y - star.getOriginY());
            float duration = MyUtil.RandomFloat(.5f, 1f);
            float dx = MyUtil.RandomInt(-200, 200);
            MoveByAction moveBy = Actions.moveBy(dx, MyUtil.RandomInt(-200, 200), duration);
            ScaleToAction scaleTo = Actions.scaleTo(0, 0, duration);
            RotateByAction rotateBy = Actions.rotateBy(dx, duration);
            RunnableAction runnable = Actions.run(new Runnable() {
                @Override
                public void run() {
                    star.remove();
                    game.poolxingxing.free(star);
                }
            });
            SequenceAction sequenceAction = Actions.sequence(Actions.parallel(rotateBy, moveBy, scaleTo), runnable);
            star.addAction(sequenceAction);
            stage.addActor(star);
        }
    }

    /**
     * Nothing is released here; the batch and stage stay until the next show() or dispose().
     */
    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        // Nulling batch marks the resources as gone, so a later show() or dispose() does not
        // dispose them twice.
        if (batch != null) {
            batch.dispose();
            stage.dispose();
            batch = null;
        }
    }
}
