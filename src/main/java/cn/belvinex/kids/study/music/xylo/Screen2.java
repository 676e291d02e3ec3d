/*
 * A xylophone practice screen where keys 0 to 7 play sounds and burst stars, while a strip of note
 * tiles near the top of the screen leads the player through a fixed melody one note at a time.
 * show rebuilds the batch, stage and labels, then calls createSubject. createSubject parses the
 * note string, places the shared background, keys and images held by XyloStage, adds a touch
 * listener to each key and a drag listener to the key group, and finally calls beginSong to fill
 * the strip. Every key press passes through clickSongHandle, which advances songindex on the right
 * note and reloads the strip each time songindex reaches a multiple of nine. songindex is the only
 * song state that survives show calls, so returning to the screen resumes the melody.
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

import java.util.ArrayList;

public class Screen2 implements Screen {
    public SpriteBatch batch;
    Stage stage;
    /**
     * Shared owner of the background, keys, key sounds, tile pools, star pool and other images
     * that this screen adds to its own stage.
     */
    XyloStage game;
    Music music2;
    Label label;
    Label label2;
    Label lName;
    int k = 1;
    int isShake = 0;
    float offsetX = 0;
    float offsetY = 0;
    int successCount = 0;
    int guan = 0;
    //第一个琴键的起始x
    float whitefirstx = 0;
    int count;
    /**
     * Completion percentage shown in label2, computed as songindex * 100 / note count with integer
     * division, so it is truncated rather than rounded.
     */
    int sondprogress=0;
    float playwhitefirstx = 30;
    float playwhitey = 120;

    /**
     * Holds the background and the keys; its drag listener works in this group's coordinates,
     * which match stage coordinates only while the group stays at (0, 0).
     */
    Group group = new Group();
    /**
     * Holds only the tiles of the current row, so beginSong and clickSongHandle can wipe or
     * rebuild the strip without touching other actors.
     */
    Group tgroup = new Group();

    /**
     * Melody as 1-based note numbers separated by '-', 42 notes in all; a note n is played with
     * key n - 1 and drawn with tile pool n - 1.
     */
    String xiaoxingxing = "1-1-5-5-6-6-5-4-4-3-3-2-2-1-5-5-4-4-3-3-2-5-5-4-4-3-3-2-1-1-5-5-6-6-5-4-4-3-3-2-2-1";
    String[] xiaoxingxingArray;
    ArrayList<Integer> xiaoxingxingList = new ArrayList<>();
    /**
     * Index of the next expected note; it is not reset in show, so the song resumes where it
     * stopped.
     */
    int songindex = 0;
    /**
     * The current row of up to nine tiles, indexed by songindex % 9, so the tile for a note is
     * found without searching.
     */
    ArrayList<Image> rowList = new ArrayList<>();

    public Screen2(XyloStage game) {
        this.game = game;
    }

    @Override
    public void render(float deltaTime) {
        // Set on every frame so that this stage, which show replaces, receives touches as soon as
        // the screen renders.
        Gdx.input.setInputProcessor(stage);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        // Uses the frame delta from Gdx.graphics, which drives the key listeners' star actions and
        // every other action on the stage.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        batch.end();
        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.begin();
        batch.end();

    }

    @Override
    public void show() {
        System.out.println("show");
        successCount = 0;
        // Recomputed from the surviving songindex; for example, 10 notes done of 42 gives 1000 /
        // 42 = 23%.
        sondprogress = songindex * 100 / xiaoxingxing.split("-").length;
        // The batch and stage from an earlier show are released here, because hide and dispose
        // leave them alone.
        if (batch != null) {
            batch.dispose();
        }
        batch = new SpriteBatch();
        // Fixes a 1024 by 576 virtual world stretched to any window, so all positions in this
        // class are in those units.
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
        if (stage != null) {
            stage.dispose();
        }
        stage = new Stage(viewport);
        // Both labels are new objects on each show; createSubject adds them to the stage, and
        // clickSongHandle updates label2 through this field.
        label = new Label("", game.labelStyle);
        //进度器
        label2 = new Label("小星星完成度：" + sondprogress + "%", game.labelStyle);
        //调整到合适的位置
        label.setPosition(700, 540);
        label2.setPosition(420, 420);
        //创建主角
        createSubject();
    }

    public void createSubject() {
        // Removes everything from the previous build before the shared actors are added again.
        stage.clear();
        xiaoxingxingArray = xiaoxingxing.split("-");
        System.out.println("xiaomaolelist.size=>" + xiaoxingxingArray.length);
        // Cleared first so that repeated shows do not append the melody a second time.
        xiaoxingxingList.clear();
        for (int i = 0; i < xiaoxingxingArray.length; i++) {
            System.out.print(xiaoxingxingArray[i] + " ");
            // Each token must be a whole number, or Integer.valueOf throws a NumberFormatException
            // and the screen is not built.
            xiaoxingxingList.add(Integer.valueOf(xiaoxingxingArray[i]));
        }
        System.out.println("xiaomaoleList size=>" + xiaoxingxingList.size());
        stage.addActor(group);
        group.addActor(game.bg);
        ActorLine3 al = new ActorLine3(0, 528, 1024, 528, 5, 96);
        stage.addActor(al);

        ActorLine3 al2 = new ActorLine3(0, 480, 1024, 480, 0, 8);
        ActorLine3 al3 = new ActorLine3(0, 572, 1024, 572, 0, 8);
        stage.addActor(al2);
        stage.addActor(al3);
        // Nine vertical lines at x = 96, 192, up to 864, which match the 96-wide slots where
        // beginSong places the tiles.
        for (int i = 0; i < 9; i++) {
            ActorLine3 al4 = new ActorLine3(96 * (i + 1), 480, 96 * (i + 1), 576, 0, 8);
            stage.addActor(al4);
        }
        // Actors draw in the order they are added, so the tiles appear above the lines and below
        // the labels and shared images.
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
        // Key i is placed at x = whitefirstx + 100 + i * 90 and y = 150, so with whitefirstx at 0
        // the keys run from 100 to 730.
        for (int i = 0; i < game.xyloactorlist.size(); i++) {
            group.addActor(game.xyloactorlist.get(i));
            // Removes listeners and actions that earlier shows attached to these shared keys, so
            // each key keeps only the one ClickListener added below, which the drag handler later
            // fetches with first().
            game.xyloactorlist.get(i).clear();
            game.xyloactorlist.get(i).setPosition(whitefirstx + 100 + i * 90, 150);
            game.xyloactorlist.get(i).setDefault();
        }
        //击打白键
        game.xyloactorlist.get(0).addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("sssss" + 0);
                game.xyloactorlist.get(0).setPress();
                // A named target puts the burst 40 units into the key and halfway up the target;
                // otherwise the burst uses the touch coordinates passed to this listener.
                if (event.getTarget().getName() != null) {
                    playStar(game.xyloactorlist.get(0).getX() + 40, game.xyloactorlist.get(0).getY() + event.getTarget().getHeight() / 2);
                } else {
                    playStar(x, y);
                }
                // The song is checked before the note sounds, so a correct press removes its tile
                // in the same event.
                clickSongHandle(0);
                game.soundlist.get(0).play();
                // ClickListener accepts the touch here, so later events of the same touch, such as
                // touchUp, reach this listener.
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("dddd" + 0);
                // Releasing the key restores its normal look; the song state does not change on
                // release.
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

        // The group is a field reused across shows, so its old drag listener must be removed
        // before a new one is added.
        group.clearListeners();
        // 滑动经过琴键时按下该键，松开其余的键
        group.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Lifting the finger anywhere in the group releases all keys, including ones that
                // were pressed by dragging.
                for (int i = 0; i < game.xyloactorlist.size(); i++) {
                    game.xyloactorlist.get(i).setDefault();
                }
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                for (int i = 0; i < game.xyloactorlist.size(); i++) {

                    // Key i covers x from 100 + i * 90 to 100 + (i + 1) * 90, and it counts as hit
                    // only 30 units past its left edge; for key 2 that is x from 310 to 370.
                    if (x > whitefirstx + 100 + i * 90 && x < whitefirstx + 100 + (i + 1) * 90) {
                        if (Math.abs(x - (whitefirstx + 100 + i * 90)) >= 30) {
                            // A key that is already down is not pressed again, so holding a finger
                            // on one key plays its note only once.
                            if(game.xyloactorlist.get(i).ispress){
                                break;
                            }

                            ((ClickListener) game.xyloactorlist.get(i).getListeners().first()).touchDown(event, x, y, pointer, pointer);

                            // Then releases every key to the right of i up to index 7, and the
                            // next loop releases every key to the left, so only one key stays down
                            // during a drag.
                            for (int p = i; p + 1 <= 7; p++) {
                                ((ClickListener) game.xyloactorlist.get(p + 1).getListeners().first()).touchUp(event, x, y, pointer, pointer);
                            }
                            for (int t = i; t - 1 >= 0; t--) {
                                ((ClickListener) game.xyloactorlist.get(t - 1).getListeners().first()).touchUp(event, x, y, pointer, pointer);
                            }
                        }
                    }


                }
            }
        });


        // Fills the strip only after the note list is rebuilt, because beginSong reads it.
        beginSong();
    }

    /**
     * Fills the strip with the row of up to nine tiles that holds songindex, showing those from
     * songindex on, so each tile stays at songindex % 9.
     */
    private void beginSong() {
        rowList.clear();
        tgroup.clear();
        // clickSongHandle keeps songindex at or below the list size, so this reset guards only
        // against a larger value.
        if (this.songindex > xiaoxingxingList.size()) {
            this.songindex = 0;
        }

        // The row starts at the last multiple of nine; for songindex 20 it loads notes 18 to 26,
        // and for 40 it loads only 36 to 41 because the list ends at 42.
        for (int i = songindex - songindex % 9; i < songindex - songindex % 9 + 9 && i < xiaoxingxingList.size(); i++) {
            rowList.add(game.pooltlist.get(xiaoxingxingList.get(i) - 1).obtain());
        }

        // Tiles before songindex were already played and are left out; for songindex 20 the first
        // tile shown is note 20, in slot 2 at x = 192.
        for (int i = songindex % 9; i < rowList.size(); i++) {
            tgroup.addActor(rowList.get(i));
            rowList.get(i).setPosition(i * 96, 480);
        }
    }

    /**
     * pressindex is the 0-based key index; notes are 1-based. Only the expected key advances the
     * song. Wrong keys just play their sound.
     */
    private void clickSongHandle(int pressindex) {
        // The expected key is the note value minus one; for note 5 only key 4 matches.
        if (pressindex == xiaoxingxingList.get(songindex) - 1) {
            // The row started at a multiple of nine, so songindex % 9 is this tile's place in
            // rowList.
            tgroup.removeActor(rowList.get(songindex % 9));
            songindex++;
            // For example, finishing note 21 sets songindex to 21 and shows 21 * 100 / 42 = 50%.
            sondprogress=songindex*100/xiaoxingxingList.size();
            label2.setText("小星星完成度：" + sondprogress + "%");
            System.out.println("songindex" + songindex + " size=" + xiaoxingxingList.size());
            // Reached when the 42nd note is played; the label then shows 100% until the next
            // correct press, which shows 1 * 100 / 42 = 2%.
            if (this.songindex >= xiaoxingxingList.size()) {
                // 整首完成：播放音效并放星星
                game.wrList.get(2).play();

                // One slow burst at the middle of each of the nine strip slots: x = 48, 144, up to
                // 816, at y = 528 between 480 and 576.
                for (int i = 0; i < 9; i++) {
                    playSlowStar(48 + i * 96, 528);

                }
                // One more burst at the centre of each of the eight keys.
                for (int k = 0; k < 8; k++) {
                    playSlowStar(game.xyloactorlist.get(k).getX()+game.xyloactorlist.get(k).getWidth()/2,game.xyloactorlist.get(k).getY()+game.xyloactorlist.get(k).getHeight()/2);
                }


                // Restarting at 0 keeps the next get on xiaoxingxingList inside the list, and
                // because 0 % 9 == 0 the block below loads the first row again.
                this.songindex = 0;

            }
            // Crossing a row boundary, such as songindex 9, 18 or 0 after the reset, loads the
            // next nine notes into slots 0 to 8.
            if (songindex % 9 == 0) {
                rowList.clear();
                // 开始新一轮
                for (int i = songindex; i < songindex + 9 && i < xiaoxingxingList.size(); i++) {
                    rowList.add(game.pooltlist.get(xiaoxingxingList.get(i) - 1).obtain());
                }

                for (int i = 0; i < rowList.size(); i++) {
                    tgroup.addActor(rowList.get(i));
                    rowList.get(i).setPosition(i * 96, 480);
                }
            }


        }
    }

    /**
     * Spawns 40 pooled stars that spread from (x, y) for 0.3 to 0.6 seconds each and then return
     * to the pool.
     */
    private void playStar(float x, float y) {
        for (int i = 0; i < 40; i++) {
            final Image star = game.poolxingxing.obtain();
            // Pooled stars come back at scale 0 from their last animation, so the scale must be
            // reset to 1 before reuse.
            star.setScale(1);
            // Subtracting the origin puts the star's pivot, and not its corner, on the burst
            // point.
            star.setPosition(x - star.getOriginX(), y - star.getOriginY());
            float duration = MyUtil.RandomFloat(0.3f, 0.6f);
            float dx = MyUtil.RandomInt(-200, 200);
            MoveByAction moveAction = Actions.moveBy(dx, MyUtil.RandomInt(-200, 200), duration);
            ScaleToAction scaleAction = Actions.scaleTo(0, 0, duration);
            // The rotation in degrees reuses the horizontal offset, so a star that flies further
            // also spins more, and in the same direction.
            RotateByAction rotateAction = Actions.rotateBy(dx, duration);
            // Runs after the star has shrunk to nothing; it takes the star off the stage and puts
            // it back in the shared pool.
            RunnableAction runnableAction = Actions.run(new Runnable() {
                @Override
                public void run() {
                    star.remove();
                    game.poolxingxing.free(star);
                }
            });
            // Move, shrink and spin run together, and the cleanup runs only after all three have
            // ended.
            SequenceAction sequenceAction = Actions.sequence(Actions.parallel(rotateAction, moveAction, scaleAction), runnableAction);
            star.addAction(sequenceAction);
            stage.addActor(star);
        }
    }

    /**
     * The same 40-star burst as playStar, but each star lasts 0.5 to 1 second; it is used for the
     * song-complete effect.
     */
    private void playSlowStar(float x, float y) {
        for (int i = 0; i < 40; i++) {
            final Image star = game.poolxingxing.obtain();
            star.setScale(1);
            star.setPosition(x - star.getOriginX(), y - star.getOriginY());
            float duration = MyUtil.RandomFloat(0.5f, 1f);
            float dx = MyUtil.RandomInt(-200, 200);
            MoveByAction moveAction = Actions.moveBy(dx, MyUtil.RandomInt(-200, 200), duration);
            ScaleToAction scaleAction = Actions.scaleTo(0, 0, duration);
            RotateByAction rotateAction = Actions.rotateBy(dx, duration);
            RunnableAction runnableAction = Actions.run(new Runnable() {
                @Override
                public void run() {
                    star.remove();
                    game.poolxingxing.free(star);
                }
            });
            SequenceAction sequenceAction = Actions.sequence(Actions.parallel(rotateAction, moveAction, scaleAction), runnableAction);
            star.addAction(sequenceAction);
            stage.addActor(star);
        }
    }

    @Override
    public void resize(int width, int height) {
        // Passing true centres the camera on the 1024 by 576 world after the stretch viewport
        // adjusts to the new window size.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {

    }

}
