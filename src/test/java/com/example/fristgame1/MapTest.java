/*
 * Checks the map reached from the title: the first-run story, the day, money and music, panning by
 * drag, the places and menu buttons, the hero panel, and the quest list, with Renwushengcheng
 * handing in quests and drawing new ones. It also holds helpers the other test classes use: toMap
 * to start the game and reach the map, sprite to find a child by its texture name, and db with
 * intValue to read a single number from the save database. Setup sets RreadLayer.frist to true and
 * gives a fresh, empty equipment list; a test that needs the story sets frist to false itself.
 */
package com.example.fristgame1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapTest {
    @Before
    public void laterVisit() {
        // With frist true no story plays; the first-run test sets it to false to see the story.
        RreadLayer.frist = true;
        // A new list, so equipment added by one test never reaches the hero panel in another.
        RreadLayer.bearzhuangbei = new ArrayList<Zhuangbeiccsprite>();
    }

    /** Starts the game and touches the title, as a player reaches the map. */
    static Game toMap() {
        Game game = new Game();
        // A touch at the centre of the 1600 by 800 view leaves the title; 1.3 seconds lets the
        // change finish before the map is required.
        game.touch(800, 400);
        game.waitSeconds(1.3);
        Game.layer(RreadLayer.class);
        return game;
    }

    /**
     * Searches only the direct children, returning the first sprite whose texture has that name,
     * or null.
     */
    static CCSprite sprite(CCNode parent, String image) {
        for (CCNode n : parent.getChildren()) {
            if (n instanceof CCSprite && ((CCSprite) n).getTexture() != null
                    && image.equals(((CCSprite) n).getTexture().getName())) {
                return (CCSprite) n;
            }
        }
        return null;
    }

    static SQLiteDatabase db() {
        return MainActivity.mydata.getWritableDatabase();
    }

    static int intValue(String sql) {
        try (Cursor c = db().rawQuery(sql, null)) {
            // The first column of the first row, or -1 when the query gives no row; tests use -1
            // as "no row" and some wrap it in max(0, ...).
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }

    @Test
    public void firstRunPlaysTheStoryThenStartsStageOne() {
        RreadLayer.frist = false;
        Game game = toMap();
        RreadLayer map = Game.layer(RreadLayer.class);
        CCSprite story = sprite(map, "t1dh.jpg");
        assertNotNull(story);
        // The map takes no touches while the story plays.
        assertFalse(map.isTouchEnabled());
        game.waitSeconds(17);
        // After 17 seconds the story is still above y 200; 2.5 seconds later it rests at 1200 / 2
        // + 400 = 1000 and stage one is running.
        assertTrue(story.getPosition().y > 200);
        game.waitSeconds(2.5);
        assertEquals(1200 / 2 + 400, story.getPosition().y, 0.01);
        Game.layer(GameLayer.class);
    }

    @Test
    public void mapShowsTheDayMoneyBoostsAndMusic() {
        toMap();
        // The day, the money and the boost count as shown on the map.
        assertTrue(Game.texts().containsAll(java.util.Arrays.asList("第0天", "100gp", "X5")));
        assertEquals(R.raw.backsound, SoundEngine.sharedEngine().getBackgroundId());
    }

    @Test
    public void draggingPansTheMapAndItsPlacesWithinTheLimits() {
        Game game = toMap();
        RreadLayer map = Game.layer(RreadLayer.class);
        CCSprite background = sprite(map, "t1bj.jpg");
        CCSprite grassland = sprite(map, "t1caoyuan.png");
        // A drag of -200 in x and +100 in view y moves the background to 850,560 and the grassland
        // place to 800,350.
        game.drag(800, 400, 600, 500);
        assertEquals(850, background.getPosition().x, 0.01);
        assertEquals(560, background.getPosition().y, 0.01);
        assertEquals(800, grassland.getPosition().x, 0.01);
        assertEquals(350, grassland.getPosition().y, 0.01);
        // Moves of 60 that would pass a limit are refused, and the places stay with the map.
        game.drag(800, 200, 1400, 200);
        // Each drag is ten moves of 60 pixels; between them the two drags move both sprites by
        // +180 in x and -420 in y, the same for background and place, so the places keep their
        // offset from the map.
        game.drag(800, 100, 800, 700);
        assertEquals(1030, background.getPosition().x, 0.01);
        assertEquals(140, background.getPosition().y, 0.01);
        assertEquals(980, grassland.getPosition().x, 0.01);
        assertEquals(-70, grassland.getPosition().y, 0.01);
    }

    private static CCLayer open(String image, Class<? extends CCLayer> screen, float panX, float panY) {
        Game game = toMap();
        // Some places are tapped after a pan, given in view pixels from the centre.
        if (panX != 0 || panY != 0) {
            game.drag(800, 400, 800 + panX, 400 + panY);
        }
        game.tap(sprite(Game.layer(RreadLayer.class), image));
        game.waitSeconds(1);
        return Game.layer(screen);
    }

    @Test
    public void placesAndMenusOpenTheirScreens() {
        open("t1caoyuan.png", GameLayer.class, 0, 0);
        // Each stage place sets the stage number the stage reads: 1 for the grassland, 2 for the
        // next place.
        assertEquals(1, Fubenzhuangzai.tag);
        open("t1lingzhongxiaowu.png", GameLayer.class, 0, 300);
        assertEquals(2, Fubenzhuangzai.tag);
        // Story places open JuqingLayer with their own i, 1 and 3 here.
        assertEquals(1, ((JuqingLayer) open("t1wanggong.png", JuqingLayer.class, -300, 300)).i);
        assertEquals(3, ((JuqingLayer) open("t1jishi.png", JuqingLayer.class, -300, 0)).i);
        open("beibao.png", WupingLayer.class, 0, 0);
        open("jineng.png", JinengLayer.class, 0, 0);
        open("wuqi.png", WuqiLayer.class, 0, 0);
        open("xiaohaoping.png", XiaohaoLayer.class, 0, 0);
        open("cwbutton.png", CwLayer.class, 0, 0);
    }

    @Test
    public void heroPanelShowsBaseValuesPlusEquipmentAndCloses() {
        Game game = toMap();
        Zhuangbeiccsprite crystal = Zhuangbeiccsprite.Zhuangbeiccsprite("2004tb.png");
        // Crystal 2004 goes into the map's static equipment list before the panel opens, so its
        // values are in the totals.
        crystal.querydata(2004);
        RreadLayer.bearzhuangbei.add(crystal);
        RreadLayer map = Game.layer(RreadLayer.class);
        game.tap(sprite(map, "renwubutton.png"));
        assertTrue(Game.texts().containsAll(java.util.Arrays.asList("生命力：65", "火抗：35", "冰抗：35", "毒抗：35")));
        // A second tap on the same button closes the panel.
        game.tap(sprite(map, "renwubutton.png"));
        assertFalse(Game.texts().contains("生命力：65"));
    }

    @Test
    public void questListShowsProgressAndSaysWhenNotDone() {
        Game game = toMap();
        RreadLayer map = Game.layer(RreadLayer.class);
        game.tap(sprite(map, "rengwubutton.png"));
        assertTrue(Game.texts().containsAll(java.util.Arrays.asList(
                "突然激增的风滚球影响了生态平衡，我们需要你去教训教训他们。", "奖励：石头x5", "进度：0/15")));
        // Handing in an unfinished quest shows the refusal and leaves the progress at 0/15.
        game.tap(map.tijiao1);
        assertTrue(Game.texts().contains("任务未完成!"));
        assertTrue(Game.texts().contains("进度：0/15"));
    }

    @Test
    public void handingInADoneKillQuestPaysAndDrawsANewOne() {
        Game game = toMap();
        ContentValues done = new ContentValues();
        // Plan 15 reaches the shown target of 15.
        done.put("plan", 15);
        db().update("rengwucundang", done, "tag=1", null);
        RreadLayer map = Game.layer(RreadLayer.class);
        game.tap(sprite(map, "rengwubutton.png"));
        game.tap(map.tijiao1);
        assertTrue(Game.texts().contains("奖励石头x5获得！！！！"));
        // Material 1 goes from the 2 in the save to 2 + 5 = 7.
        assertEquals(7, intValue("select size from cailiaocundang where tag=1"));
        // A single new quest with plan 0 takes its place below tag 10.
        assertEquals(1, intValue("select count(*) from rengwucundang where tag<10 and plan=0"));
        game.waitSeconds(1.2);
        assertFalse(Game.texts().contains("奖励石头x5获得！！！！"));
    }

    @Test
    public void materialQuestNeedsTheMaterialsAndPaysMoney() {
        new Game();
        // Only this material quest remains, so tijiao(1) can only hand in this one.
        db().delete("rengwucundang", null, null);
        db().execSQL("insert into rengwucundang values (2, 1, 0, '40', 3, 1, 0)");
        RreadLayer.mymoney = 100;
        // The save lacks the materials, so nothing is paid.
        assertEquals("材料不足！！", new Renwushengcheng().tijiao(1));
        db().execSQL("update cailiaocundang set size=4 where tag=1");
        assertEquals("奖励40获得！！！！", new Renwushengcheng().tijiao(1));
        // With 4 of material 1 stored, three are taken, leaving 1, and 40 is paid: 100 + 40 = 140.
        assertEquals(1, intValue("select size from cailiaocundang where tag=1"));
        assertEquals(140, intValue("select money from message"));
        // A newly drawn quest, kill or material, replaces the one handed in.
        assertEquals(1, intValue("select count(*) from rengwucundang where tag in (1, 2)"));
    }

    @Test
    public void newQuestsAreAKillOrAMaterialQuestWithinTheirBounds() {
        new Game();
        Renwushengcheng quests = new Renwushengcheng();
        for (int i = 0; i < 40; i++) {
            quests.shengcheng();
            Cursor c = db().rawQuery("select tag, target, plan, size, estate1 from rengwucundang where tag<10", null);
            // Each draw leaves exactly one quest below tag 10.
            assertEquals(1, c.getCount());
            c.moveToFirst();
            // Tag 1 is a kill quest with target at least 502 and size 1 to 15; tag 2 is a material
            // quest with target 1 to 9 and size 1 to 8; both start at plan 0.
            if (c.getInt(0) == 1) {
                assertTrue(c.getInt(1) >= 502 && c.getInt(3) >= 1 && c.getInt(3) <= 15);
            } else {
                assertEquals(2, c.getInt(0));
                assertTrue(c.getInt(1) >= 1 && c.getInt(1) <= 9 && c.getInt(3) >= 1 && c.getInt(3) <= 8);
            }
            assertEquals(0, c.getInt(2));
        }
    }

    @Test
    public void theStoryQuestIsFoundAndReplacedNotPiledUp() {
        new Game();
        Renwushengcheng quests = new Renwushengcheng();
        quests.juqingrw(50);
        // Drawing the story quest twice keeps one row for tag 50.
        quests.juqingrw(50);
        assertEquals(1, intValue("select count(*) from rengwucundang where tag=50"));
        // Not handed in while its plan is still 0.
        assertEquals("任务未完成!", quests.tijiao(2));
        db().execSQL("update rengwucundang set plan=1 where tag=50");
        // max(0, ...) counts a missing 1503 row as 0 scrolls.
        int scrolls = Math.max(0, intValue("select size from xiaohaocundang where tag=1503"));
        assertTrue(quests.tijiao(2).endsWith("x1获得！！！！"));
        // Handing in adds one 1503 and deletes the story quest row.
        assertEquals(scrolls + 1, intValue("select size from xiaohaocundang where tag=1503"));
        assertEquals(0, intValue("select count(*) from rengwucundang where tag=50"));
    }
}
