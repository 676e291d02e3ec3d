/*
 * Runs a drag-and-drop counting round in which a row of identical food images must be shared out
 * evenly among three boxes on a 1024x576 stretched stage. show builds a fresh Stage, resets the
 * three per-box counters and adds the background actors owned by StudyOutFoodStage, then calls
 * beginSubject. beginSubject picks the amount and the food kind and attaches drag listeners to
 * each image. Each drop is tested against three box rectangles: isSuitableToDown guards a box's
 * capacity, and isSuccess detects a finished round, which calls show again to deal the next one.
 * The owner's number3List, soundlist, bg, back and hen must be filled before show runs.
 */
package cn.belvinex.kids.study.math.sameshape;

import cn.belvinex.kids.study.Texture2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;
import java.util.Collections;

public class StudyOutFoodScreen implements Screen {

    StudyOutFoodStage game;
    Stage stage;

    int round = 1;
    public SpriteBatch batch;
    int count;
    Label lName;

    /**
     * Distance from the pointer to the dragged image's lower-left corner at touchDown, kept so the
     * image does not jump to the pointer while it is dragged.
     */
    float offsetX = 0;
    float offsetY = 0;

    int successCount = 0;
    /**
     * Where the dragged image sat at touchDown; a drop that is rejected, or that lands outside
     * every box, puts it back here.
     */
    float beforex, beforey;

    Group bgGroup = new Group();
    Group subjectGroup = new Group();

    ArrayList<Image> fruitList = new ArrayList<Image>();
    /**
     * Index 0 to 2 drawn from number3List; each box must receive whatNumber+1 foods, so a round
     * has 3, 6 or 9 images.
     */
    int whatNumber = 0;
    /**
     * Selects which of the three food textures every image in the round uses.
     */
    int whatFruit = 0;

    /**
     * Foods placed per box, one entry per box; show creates the three zero entries that
     * beginSubject and the drop handler index.
     */
    ArrayList<Integer> howManyFruitInDeskList = new ArrayList<Integer>();

    public StudyOutFoodScreen(final StudyOutFoodStage game) {
        this.game = game;
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        batch.end();

        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        batch.begin();
        batch.end();
    }

    /**
     * Zeroes the counters again so the method can also start a round by itself; when called from
     * show they are already zero.
     */
    public void beginSubject() {
        for(int i = 0 ; i< howManyFruitInDeskList.size();i++){
            howManyFruitInDeskList.set(i,0);
        }


        // Shuffling and taking the first element gives 0, 1 and 2 equal chances; the two draws are
        // independent, so amount and food kind may coincide.
        Collections.shuffle(game.number3List);
        whatNumber = game.number3List.get(0);
        Collections.shuffle(game.number3List);
        whatFruit = game.number3List.get(0);

        fruitList.clear();

        // 3*(whatNumber+1) images are laid out left to right, 75 units apart at y=460, centred in
        // a 675-wide band that starts at x=168.
        for (int i = 0; i < (whatNumber*3)+3; i++) {

            if(whatFruit == 0) {
                fruitList.add(new Image(game.game.am.get("data/study_outfood/food_food_1.png", Texture2.class)));
            }else if(whatFruit==1){
                fruitList.add(new Image(game.game.am.get("data/study_outfood/food_food_2.png", Texture2.class)));
            }else{
                fruitList.add(new Image(game.game.am.get("data/study_outfood/food_food_3.png", Texture2.class)));
            }
            subjectGroup.addActor(fruitList.get(i));
            // Integer division: for whatNumber=1, (675-450)/2 = 112, so six images start at x=280;
            // for whatNumber=2 the offset is 0 and nine images run from 168 to 768.
            int rowOffsetX = (675 - ((whatNumber+1)*75 *3))/2;
            fruitList.get(i).setPosition(168 + rowOffsetX+i*75,460);
            fruitList.get(i).setName(i + "");


        }

        for (int i = 0; i <  fruitList.size(); i++) {
            fruitList.get(i).clear();
            fruitList.get(i).addListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    offsetX = event.getStageX() - event.getTarget().getX();
                    offsetY = event.getStageY() - event.getTarget().getY();
                    beforex = event.getTarget().getX();
                    beforey = event.getTarget().getY();
                    // toFront keeps the dragged image above its siblings in subjectGroup while it
                    // moves.
                    event.getTarget().toFront();
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {

                    // Stage coordinates are truncated to whole units before the grab offset is
                    // subtracted.
                    event.getTarget().setX((int) event.getStageX() - offsetX);
                    event.getTarget().setY((int) event.getStageY() - offsetY);
                    super.touchDragged(event, x, y, pointer);
                }

                @Override
                public void touchUp(final InputEvent event, float x, float y, int pointer, int button) {
                    // The drop is judged by the image's lower-left corner, not by the pointer
                    // position.
                    float fruitx = event.getTarget().getX();
                    float fruity = event.getTarget().getY();
                    // Left margin that centres whatNumber+1 slots of 60 units in a 180-wide box;
                    // for whatNumber=1 it is (180-120)/2 = 30, so box 0 slots sit at x=198 and
                    // 258, y=220.
                    float firstX = (180 - ((whatNumber+1)*60) )/2.0F;

                    // Each box is a 170 by 186 rectangle starting at y=159, with left edges 145,
                    // 398 and 648; placement x adds 23 to that edge, giving 168, 421 and 671.
                    if(fruitx> 145 &&fruitx< 145+170 && fruity> 159 &&fruity< 159+186){
                        // 第一个盒子

                        boolean fits = isSuitableToDown(0);
                        // A full box rejects the drop: sound index 1 plays and the image returns
                        // to its start.
                        if(!fits){

                            game.soundlist.get(1).play();
                            event.getTarget().setPosition(beforex,beforey);
                        }else{
                            game.soundlist.get(0).play();
                            int fruitsInBox = howManyFruitInDeskList.get(0);
                            // The image snaps into the next free slot and the counter rises;
                            // disabling touch keeps a placed food from being moved again.
                            event.getTarget().setPosition(168 + firstX+fruitsInBox*60,160+60);
                            howManyFruitInDeskList.set(0, ++fruitsInBox);
                            event.getTarget().setTouchable(Touchable.disabled);

                            boolean success = isSuccess();
                            if(success){
                                game.soundlist.get(2).play();
                                // show rebuilds the stage and deals a new round right after the
                                // completion sound starts.
                                show();
                            }
                        }
                    }else if(fruitx> 398 &&fruitx< 398+170&& fruity> 159 &&fruity< 159+186){
                        boolean fits = isSuitableToDown(1);
                        System.out.println("isDown1=>"+fits);
                        if(!fits){

                            game.soundlist.get(1).play();
                            event.getTarget().setPosition(beforex,beforey);
                        }else{
                            game.soundlist.get(0).play();
                            int fruitsInBox = howManyFruitInDeskList.get(1);
                            event.getTarget().setPosition(421 + firstX+fruitsInBox*60,160+60);
                            howManyFruitInDeskList.set(1, ++fruitsInBox);
                            event.getTarget().setTouchable(Touchable.disabled);

                            boolean success = isSuccess();
                            if(success){
                                game.soundlist.get(2).play();
                                show();
                            }
                        }
                    }else if(fruitx> 648 &&fruitx< 648+170&& fruity> 159 &&fruity< 159+186){
                        boolean fits = isSuitableToDown(2);
                        System.out.println("isDown2=>"+fits);
                        if(!fits){
                            game.soundlist.get(1).play();
                            event.getTarget().setPosition(beforex,beforey);
                        }else{
                            game.soundlist.get(0).play();
                            int fruitsInBox = howManyFruitInDeskList.get(2);
                            event.getTarget().setPosition(671 + firstX+fruitsInBox*60,160+60);
                            howManyFruitInDeskList.set(2, ++fruitsInBox);
                            event.getTarget().setTouchable(Touchable.disabled);

                            boolean success = isSuccess();
                            if(success){
                                game.soundlist.get(2).play();
                                show();
                            }
                        }
                    }else{
                        // A drop outside all three boxes is rejected the same way as a full box.
                        game.soundlist.get(1).play();
                        System.out.println("event=>");
                        event.getTarget().setPosition(beforex,beforey);
                    }

                    super.touchUp(event, x, y, pointer, button);
                }
            });
        }
    }

    /**
     * True only when every box holds at least whatNumber+1 foods; isSuitableToDown caps each box
     * at that number, so this means all 3*(whatNumber+1) images are placed.
     */
    public boolean isSuccess(){
        boolean flag = true;
        for(int i =0;i<3;i++){
            if(howManyFruitInDeskList.get(i) < whatNumber+1){
                flag = false;
                break;
            }
        }
        System.out.println("flag=>"+flag);
        return flag;
    }

    /**
     * Allows a drop while the box holds at most whatNumber foods, that is, until it has
     * whatNumber+1; any index other than 0 or 1 is treated as box 2.
     */
    public boolean isSuitableToDown(int boxIndex){
        if(boxIndex==0) {
            return howManyFruitInDeskList.get(0) <= whatNumber  ;
        }else if(boxIndex==1){
            return howManyFruitInDeskList.get(1) <= whatNumber  ;
        }else{
            return howManyFruitInDeskList.get(2) <= whatNumber  ;
        }
    }

    @Override
    public void show() {
        // show runs both when the screen is set and after each completed round, so the previous
        // batch and stage are disposed before new ones replace them.
        if (batch != null) batch.dispose();
        if (stage != null) stage.dispose();
        batch = new SpriteBatch();
        OrthographicCamera mCamera = new OrthographicCamera();
        ScalingViewport mViewPort = new ScalingViewport(Scaling.stretch, 1024, 576, mCamera);
        stage = new Stage(mViewPort);
        Gdx.input.setInputProcessor(stage);

        // Both groups are reused across rounds; clearing them drops the previous round's images
        // and background actors before they are added again.
        bgGroup.clear();

        subjectGroup.clear();

        howManyFruitInDeskList.clear();
        howManyFruitInDeskList.add(0);
        howManyFruitInDeskList.add(0);
        howManyFruitInDeskList.add(0);

        stage.addActor(bgGroup);
        stage.addActor(subjectGroup);

        // bg, back and hen are created in the owner's init, so this needs init to have run.
        bgGroup.addActor(game.bg);
        bgGroup.addActor(game.back);

        bgGroup.addActor(game.hen);

        beginSubject();
    }

    @Override
    public void resize(int width, int height) {
        // Centres the camera on the 1024x576 virtual area of the stage created in show.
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
