/*
 * Drives the game through the Game harness under Robolectric to check stage play: entering a stage
 * from the map, the hero's jumps and shots, damage and status effects on Guaiccsprite objects,
 * weapon and item slots, the stone man and pet summons, and the exit to the card choice. Each test
 * starts from the loadout cleared by noLoadout, since RreadLayer keeps it in static fields that
 * outlive a single test. Monsters and shots are taken from the stage's pools (guai, guaizidan,
 * zidan) and put into pingmu by hand, and the stage acts on pingmu as game time passes. count
 * tallies pingmu by sprite tag. Real sleeps outlast the five-second slot locks.
 */
package com.example.fristgame1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StageTest {
    /**
     * Sets frist back to true, clears cw and rwmb, and replaces the weapon, item and equipment
     * lists with empty ones, so no test sees a loadout added by an earlier one; StoryTradeTest
     * reuses this reset.
     */
    @Before
    public void noLoadout() {
        RreadLayer.frist = true;
        RreadLayer.cw = null;
        RreadLayer.rwmb = 0;
        RreadLayer.dear = new ArrayList<Zidanccsprite>();
        RreadLayer.xiaohao = new ArrayList<xiaohaoccsprite>();
        RreadLayer.bearzhuangbei = new ArrayList<Zhuangbeiccsprite>();
    }

    /** Goes from the title to the map and touches the grassland, as a player starts stage 1. */
    static GameLayer toStage(Game game) {
        // Leaving the title takes 1.3 s of game time: right after the touch no layer is showing,
        // as StartTest checks, and the map exists only once the fade ends.
        game.touch(800, 400);
        game.waitSeconds(1.3);
        game.tap(MapTest.sprite(Game.layer(RreadLayer.class), "t1caoyuan.png"));
        // The 0.9 s covers the move from the map into the stage, after which the GameLayer can be
        // looked up.
        game.waitSeconds(0.9);
        return Game.layer(GameLayer.class);
    }

    /**
     * Blocks the test thread for real time instead of advancing game time as waitSeconds does; the
     * tests use it to outlast the five-second weapon and item locks. An interrupt becomes an
     * AssertionError, so the test fails instead of going on early.
     */
    static void realSleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Counts the sprites in pingmu whose tag equals kind; tag 2 and 5 sprites are cast to
     * Guaiccsprite and tag 3 ones to Zidanccsprite elsewhere in these tests.
     */
    private static int count(GameLayer stage, int kind) {
        int n = 0;
        // Iterates over a copy, so a change to pingmu while counting cannot break the loop.
        for (CCSprite s : new ArrayList<CCSprite>(stage.pingmu)) {
            n += s.getTag() == kind ? 1 : 0;
        }
        return n;
    }

    /**
     * Follows a first stage visit: entering adds a day, the stage name shows and later goes, tag 2
     * and then tag 1 sprites appear, a double jump rises and lands back on y 150, and a touch on
     * the right fires one shot with the gun sound.
     */
    @Test
    public void stageOneRunsWithMonstersObstaclesJumpsAndShots() {
        Game game = new Game();
        // The day is read before entering, so the checks below prove entering adds exactly one
        // day, both in the message table and in RreadLayer.day.
        int day = MapTest.intValue("select day from message");
        GameLayer stage = toStage(game);
        assertEquals(day + 1, MapTest.intValue("select day from message"));
        assertEquals(day + 1, RreadLayer.day);
        assertTrue(Game.texts().contains("草原"));
        assertSame(stage.player, stage.pingmu.get(0));
        assertNotNull(MapTest.sprite(stage, "t1b1.jpg"));
        // Both a real sleep and game time pass before the checks; the spawn checks ask only for at
        // least one tag 2 and, a second later, two tag 1 sprites, not exact numbers.
        realSleep(2600);
        game.waitSeconds(2.2);
        assertFalse(Game.texts().contains("草原"));
        assertTrue(count(stage, 2) >= 1);
        for (CCSprite s : stage.pingmu) {
            if (s.getTag() == 2) {
                // Each tag 2 sprite is a Guaiccsprite whose own tag must be one of the kinds in
                // Fubenzhuangzai.guaitag.
                assertTrue(Fubenzhuangzai.guaitag.contains(((Guaiccsprite) s).gettag()));
            }
        }
        game.waitSeconds(1);
        assertTrue(count(stage, 1) >= 2);

        // A touch on the left (x 300) jumps; 0.3 s later the hero must be above the ground height
        // of 150.
        game.touch(300, 400);
        game.waitSeconds(0.3);
        float up = stage.player.getPosition().y;
        assertTrue(up > 150);
        // A second touch in the air raises tiao to 2 and lifts the hero higher; 1.5 s later it
        // must stand on exactly y 150 again, with zero tolerance.
        game.touch(300, 400);
        assertEquals(2, stage.tiao);
        game.waitSeconds(0.2);
        assertTrue(stage.player.getPosition().y > up);
        game.waitSeconds(1.5);
        assertEquals(150f, stage.player.getPosition().y, 0f);

        // A touch on the right (x 1300) must add exactly one tag 3 sprite and make wuqiqiang the
        // latest sound effect.
        int shots = count(stage, 3);
        game.touch(1300, 400);
        assertEquals(shots + 1, count(stage, 3));
        java.util.List<Integer> effects = SoundEngine.sharedEngine().getEffects();
        assertEquals(R.raw.wuqiqiang, (int) effects.get(effects.size() - 1));
    }

    /**
     * Monster 502 gets 6 life and all three resistances at 2 and stands at (600, 150) on the
     * hero's row. Each shot takes 2, so the first leaves 6 − 2 = 4, shows "-2" and the 502map.png
     * portrait; after three shots life is 0, the monster is in siwangguai, jifen is 1, and 0.6 s
     * later the digit ge shows 1.png.
     */
    @Test
    public void aShotThatMeetsAMonsterTakesItsLifeAndShowsTheDamage() {
        Game game = new Game();
        GameLayer stage = toStage(game);
        Guaiccsprite monster = stage.guai.get(0);
        stage.guaiwumodel.querydata(502);
        monster.settag(502);
        monster.sethp(6);
        monster.sethk(2);
        monster.setbk(2);
        monster.setdk(2);
        // Adding it as a child and moving it from guai into pingmu puts it on the field where the
        // shot can meet it.
        stage.addChild(monster);
        stage.guai.remove(monster);
        stage.pingmu.add(monster);
        monster.setPosition(600, 150);
        game.touch(1300, 400);
        game.waitSeconds(1);
        assertEquals(6 - 2, monster.lshp);
        assertTrue(Game.texts().contains("-2"));
        assertEquals("502map.png", stage.guaitouxiang.getTexture().getName());
        assertTrue(stage.guaitouxiang.getVisible());
        // The copper gun's poison (ds 1) lowers the poison resistance by one a hit.
        assertEquals(1, monster.getdk());
        game.touch(1300, 400);
        game.waitSeconds(1);
        game.touch(1300, 400);
        game.waitSeconds(1);
        assertTrue(monster.lshp <= 0);
        assertTrue(GameLayer.siwangguai.contains(monster));
        assertEquals(1, stage.jifen);
        game.waitSeconds(0.6);
        assertEquals("1.png", stage.ge.getTexture().getName());
    }

    /**
     * Calls yichang directly: hk −20 gives yishang 0.6, bk −30 gives bingdong 200 and dk −15 gives
     * du 0.05. With hk at only −5 and yishang reset, yishang stays 0, so a small negative fire
     * resistance sets no burn.
     */
    @Test
    public void resistancesBelowZeroGiveBurnFreezeAndPoison() {
        Game game = new Game();
        GameLayer stage = toStage(game);
        Guaiccsprite monster = stage.guai.get(0);
        monster.settag(506);
        monster.sethk(-20);
        monster.setbk(-30);
        monster.setdk(-15);
        stage.yichang(monster);
        assertEquals(0.6f, monster.yishang, 1e-6);
        assertEquals(200f, monster.bingdong, 1e-6);
        assertEquals(0.05f, monster.du, 1e-6);
        monster.sethk(-5);
        monster.yishang = 0;
        stage.yichang(monster);
        assertEquals(0f, monster.yishang, 0f);
    }

    /**
     * A shot from guaizidan, loaded with querydata(0) and laid on the hero, takes 2 life and
     * leaves getdk at 19 within 0.1 s; the life label and bar then follow, the bar at 100 × (life
     * − 2) / life percent. At 0 life huidu.png appears, and after 6.1 s more the map is back with
     * tisheng at 4 and "X4" shown.
     */
    @Test
    public void monsterShotsHurtTheHeroAndZeroLifeFadesToTheMap() {
        Game game = new Game();
        GameLayer stage = toStage(game);
        int life = stage.player.lshp;
        Zidanccsprite shot = stage.guaizidan.get(0);
        shot.querydata(0);
        stage.guaizidan.remove(shot);
        stage.pingmu.add(shot);
        shot.setPosition(stage.player.getPosition());
        game.waitSeconds(0.1);
        assertEquals(life - 2, stage.player.lshp);
        assertEquals(19, stage.player.getdk());
        game.waitSeconds(0.6);
        assertTrue(Game.texts().contains("" + (life - 2)));
        assertEquals(100f * (life - 2) / life, stage.xuetiao1.getPercentage(), 0.01);
        stage.player.lshp = 0;
        game.waitSeconds(0.6);
        assertNotNull(MapTest.sprite(stage, "huidu.png"));
        game.waitSeconds(6.1);
        Game.layer(RreadLayer.class);
        assertEquals(4, MapTest.intValue("select tisheng from message"));
        assertTrue(Game.texts().contains("X4"));
    }

    /**
     * Takes the first Guaiccsprite out of the guai pool, gives it kind and 100 life, and places it
     * at (x, y) on the field; removing it from guai keeps it out of the pool while on the field.
     * An empty pool throws IndexOutOfBoundsException.
     */
    private static Guaiccsprite monster(GameLayer stage, int kind, float x, float y) {
        Guaiccsprite monster = stage.guai.remove(0);
        monster.settag(kind);
        monster.lshp = 100;
        stage.addChild(monster);
        stage.pingmu.add(monster);
        monster.setPosition(x, y);
        return monster;
    }

    /**
     * With guaizidan trimmed to one shot and a 504 monster on the field, guaizidan(1.5f) must
     * still fire that last shot: the pool ends empty and the shot is a child of the stage and in
     * pingmu.
     */
    @Test
    public void aMonsterFiresThePoolsLastShotAndTheBeamSpansTheHerosRow() {
        Game game = new Game();
        GameLayer stage = toStage(game);
        Guaiccsprite archer = monster(stage, 504, 1400, 150);
        stage.guaizidan.subList(1, stage.guaizidan.size()).clear();
        Zidanccsprite last = stage.guaizidan.get(0);
        stage.guaizidan(1.5f);
        assertTrue(stage.guaizidan.isEmpty());
        assertSame(stage, last.getParent());
        assertTrue(stage.pingmu.contains(last));

        // Puts the first part's sprites back, then places a 510 monster at y 600, far from the
        // hero's ground height of 150; the hero losing life within 2.3 s shows its attack reaches
        // the hero's row anyway.
        stage.pingmu.remove(archer);
        stage.pingmu.remove(last);
        stage.guaizidan.add(last);
        monster(stage, 510, 1400, 600);
        int life = stage.player.lshp;
        game.waitSeconds(2.3);
        assertTrue(stage.player.lshp < life);
    }

    @Test
    public void poisonCloudsDriftAndHurtMonstersAfterMoreBottlesThanThePoolHolds() {
        Game game = new Game();
        // Weapon 508 joins the loadout before the stage is built, and its icon is tapped to select
        // it.
        Zidanccsprite bottle = weapon(508);
        GameLayer stage = toStage(game);
        game.tap(bottle);
        Zidanccsprite cloud = null;
        // Every 0.1 s of game time one bottle is thrown while zidan has any; after more than six,
        // a tag 3 sprite with gettag 998 right of x 100 is taken as the cloud. The 300-step cap
        // (30 s) ends the loop if none appears, and the assertion below then fails.
        for (int bottles = 0, step = 0; cloud == null && step < 300; step++) {
            game.waitSeconds(0.1);
            if (!stage.zidan.isEmpty()) {
                game.touch(1300, 400);
                bottles++;
            }
            for (CCSprite s : stage.pingmu) {
                if (bottles > 6 && s.getTag() == 3 && ((Zidanccsprite) s).gettag() == 998 && s.getPosition().x > 100) {
                    cloud = (Zidanccsprite) s;
                }
            }
        }
        assertNotNull(cloud);
        float x = cloud.getPosition().x;
        // A monster placed exactly on the cloud; 0.05 s later the cloud must have moved left and
        // the monster lost some of its 100 life.
        Guaiccsprite target = monster(stage, 502, x, cloud.getPosition().y);
        game.waitSeconds(0.05);
        assertTrue(cloud.getPosition().x < x);
        assertTrue(target.lshp < 100);
    }

    /**
     * After 40 s of game time the exit go must stand at x 1100, and tapping it opens
     * KaPianxuanzeLayer 0.9 s later.
     */
    @Test
    public void theExitOpensTheCardChoiceWithTheScore() {
        Game game = new Game();
        GameLayer stage = toStage(game);
        game.waitSeconds(40);
        assertEquals(1100, stage.go.getPosition().x, 0);
        game.tap(stage.go);
        game.waitSeconds(0.9);
        Game.layer(KaPianxuanzeLayer.class);
    }

    /**
     * Tapping the 504 icon sets zidantag and refills zidan with 504 shots; tapping the gun at once
     * changes nothing, and only after 5.2 s of real time does the gun tap set zidantag to 0.
     */
    @Test
    public void weaponIconsSwitchTheWeaponWithAFiveSecondLock() {
        Game game = new Game();
        Zidanccsprite honey = weapon(504);
        Zidanccsprite gun = weapon(0);
        GameLayer stage = toStage(game);
        game.tap(honey);
        assertEquals(504, stage.zidantag);
        assertEquals(504, stage.zidan.get(0).gettag());
        game.tap(gun);
        assertEquals(504, stage.zidantag);
        realSleep(5200);
        game.tap(gun);
        assertEquals(0, stage.zidantag);
    }

    /**
     * Builds a weapon from its tag + "tb.png" icon, loads its data and adds it to RreadLayer.dear;
     * the tests call it before a field is built.
     */
    static Zidanccsprite weapon(int tag) {
        Zidanccsprite weapon = Zidanccsprite.Zidanccsprite(tag + "tb.png", MainActivity.mydata);
        weapon.querydata(tag);
        RreadLayer.dear.add(weapon);
        return weapon;
    }

    /**
     * Same as weapon, for an item kept in RreadLayer.xiaohao.
     */
    static xiaohaoccsprite item(int tag) {
        xiaohaoccsprite item = xiaohaoccsprite.xiaohaoccsprite(tag + "tb.png", MainActivity.mydata);
        item.querydata(tag);
        RreadLayer.xiaohao.add(item);
        return item;
    }

    /**
     * Potion 1501 lifts life from 2 to 52, saves 2 left and shows "2"; a second tap within the
     * five-second lock uses nothing, so the count stays 2, and after the lock 50 life becomes 55.
     * Contract 1502 (2 saved) places one tag 5 stone man and leaves 1; at 0 life it goes within
     * 0.6 s, neither back to guai nor into siwangguai.
     */
    @Test
    public void itemSlotsHealCallTheStoneManAndSaveTheCounts() {
        Game game = new Game();
        MainActivity.mydata.getWritableDatabase().execSQL("insert into xiaohaocundang values (1502, 2)");
        xiaohaoccsprite potion = item(1501);
        xiaohaoccsprite contract = item(1502);
        GameLayer stage = toStage(game);
        stage.player.lshp = 2;
        game.tap(potion);
        assertEquals(52, stage.player.lshp);
        assertEquals(2, MapTest.intValue("select size from xiaohaocundang where tag=1501"));
        assertEquals("2", stage.shuliang.getString());
        game.tap(potion);
        assertEquals(2, potion.getsize());
        realSleep(5200);
        stage.player.lshp = 50;
        game.tap(potion);
        assertEquals(55, stage.player.lshp);
        game.tap(contract);
        assertEquals(1, count(stage, 5));
        assertEquals(1, MapTest.intValue("select size from xiaohaocundang where tag=1502"));
        assertEquals("1", stage.shuliang2.getString());
        Guaiccsprite stoneMan = (Guaiccsprite) stage.pingmu.get(stage.pingmu.size() - 1);
        stoneMan.lshp = 0;
        game.waitSeconds(0.6);
        assertEquals(0, count(stage, 5));
        assertFalse(stage.guai.contains(stoneMan));
        assertFalse(GameLayer.siwangguai.contains(stoneMan));
    }

    /** Taps the contract, then puts one of the hero's shots on the stone man with 1 HP left. */
    private static Guaiccsprite fellStoneMan(Game game, CCNode field, ArrayList<CCSprite> pingmu,
            ArrayList<Zidanccsprite> shots, xiaohaoccsprite contract) {
        // The loop keeps the last tag 5 sprite in pingmu; if the tap placed none, stoneMan stays
        // null and the next line throws NullPointerException.
        game.tap(contract);
        Guaiccsprite stoneMan = null;
        for (CCSprite s : pingmu) {
            stoneMan = s.getTag() == 5 ? (Guaiccsprite) s : stoneMan;
        }
        // One life left, so a single hero shot fells it; pingmu and the shot pool are passed
        // separately, so this works on GameLayer, Boss1Layer and Bossadehua alike.
        stoneMan.lshp = 1;
        Zidanccsprite shot = shots.remove(0);
        field.addChild(shot);
        shot.setPosition(stoneMan.getPosition().x, stoneMan.getPosition().y);
        pingmu.add(shot);
        game.waitSeconds(0.05);
        assertFalse(pingmu.contains(stoneMan));
        assertFalse(GameLayer.siwangguai.contains(stoneMan));
        return stoneMan;
    }

    /**
     * With three contracts saved, a stone man felled by the hero's own shot adds no score: jifen
     * stays as it was on the stage and 0 on both boss fields. siwangguai is static, so it is
     * cleared first.
     */
    @Test
    public void theHerosShotThatFellsAStoneManLeavesItUncountedOnEveryField() {
        Game game = new Game();
        MainActivity.mydata.getWritableDatabase().execSQL("insert into xiaohaocundang values (1502, 3)");
        GameLayer.siwangguai.clear();
        xiaohaoccsprite contract = item(1502);
        GameLayer stage = toStage(game);
        int score = stage.jifen;
        assertFalse(stage.guai.contains(fellStoneMan(game, stage, stage.pingmu, stage.zidan, contract)));
        assertEquals(score, stage.jifen);

        // Each boss field takes RreadLayer.xiaohao when built, so it gets a fresh list holding a
        // fresh contract icon.
        RreadLayer.xiaohao = new ArrayList<xiaohaoccsprite>();
        contract = item(1502);
        Boss1Layer first = game.show(new Boss1Layer(MainActivity.mydata, RreadLayer.dear, RreadLayer.xiaohao));
        assertFalse(first.guai.contains(fellStoneMan(game, first, first.pingmu, first.zidan, contract)));
        assertEquals(0, first.jifen);

        RreadLayer.xiaohao = new ArrayList<xiaohaoccsprite>();
        contract = item(1502);
        Bossadehua second = game.show(new Bossadehua(MainActivity.mydata, RreadLayer.dear, RreadLayer.xiaohao));
        assertFalse(second.guai.contains(fellStoneMan(game, second, second.pingmu, second.zidan, contract)));
        assertEquals(0, second.jifen);
    }

    /**
     * A 502 monster placed at (300, 150) before the contract is tapped must lose life within 0.05
     * s of the stone man appearing.
     */
    @Test
    public void theStoneManFightsAMonsterThatWasThereBeforeIt() {
        Game game = new Game();
        MainActivity.mydata.getWritableDatabase().execSQL("insert into xiaohaocundang values (1502, 1)");
        xiaohaoccsprite contract = item(1502);
        GameLayer stage = toStage(game);
        Guaiccsprite first = monster(stage, 502, 300, 150);
        game.tap(contract);
        game.waitSeconds(0.05);
        assertTrue(first.lshp < 100);
    }

    /** Taps the contract, then lets the stone man's life run out as a monster's blows do. */
    private static void stoneManRunsOutOfLife(Game game, ArrayList<CCSprite> pingmu, xiaohaoccsprite contract) {
        game.tap(contract);
        // The new stone man is taken as the last entry of pingmu and checked by its tag 5.
        Guaiccsprite stoneMan = (Guaiccsprite) pingmu.get(pingmu.size() - 1);
        assertEquals(5, stoneMan.getTag());
        stoneMan.lshp = 0;
        game.waitSeconds(0.6);
        assertFalse(pingmu.contains(stoneMan));
    }

    /**
     * The 0-life removal seen on the stage, checked on Boss1Layer and Bossadehua with two saved
     * contracts.
     */
    @Test
    public void aStoneManThatRunsOutOfLifeLeavesBothBossFields() {
        Game game = new Game();
        MainActivity.mydata.getWritableDatabase().execSQL("insert into xiaohaocundang values (1502, 2)");
        xiaohaoccsprite contract = item(1502);
        Boss1Layer first = game.show(new Boss1Layer(MainActivity.mydata, RreadLayer.dear, RreadLayer.xiaohao));
        stoneManRunsOutOfLife(game, first.pingmu, contract);
        RreadLayer.xiaohao = new ArrayList<xiaohaoccsprite>();
        contract = item(1502);
        Bossadehua second = game.show(new Bossadehua(MainActivity.mydata, RreadLayer.dear, RreadLayer.xiaohao));
        stoneManRunsOutOfLife(game, second.pingmu, contract);
    }

    /**
     * One fire scroll takes 130 from every monster in pingmu: 200 falls to 70 and 100 to −30, and
     * the saved count of 1504 drops from 1 to 0.
     */
    @Test
    public void fireScrollsHitEveryMonster() {
        Game game = new Game();
        MainActivity.mydata.getWritableDatabase().execSQL("insert into xiaohaocundang values (1504, 1)");
        xiaohaoccsprite scroll = item(1504);
        GameLayer stage = toStage(game);
        Guaiccsprite a = stage.guai.get(0), b = stage.guai.get(1);
        a.lshp = 200;
        b.lshp = 100;
        stage.pingmu.add(a);
        stage.pingmu.add(b);
        game.tap(scroll);
        assertEquals(70, a.lshp);
        assertEquals(-30, b.lshp);
        assertEquals(0, MapTest.intValue("select size from xiaohaocundang where tag=1504"));
    }

    /**
     * Without a pet the button shows the no-pet text; with RreadLayer.cw set before a new Game and
     * stage, it places one tag 5 sprite instead.
     */
    @Test
    public void thePetButtonSaysThereIsNoPetOrSendsThePetsTumbleweeds() {
        Game game = new Game();
        GameLayer stage = toStage(game);
        game.tap(stage.cwjineng);
        assertTrue(Game.texts().contains("你还没有携带宠物"));

        game = new Game();
        Cwccsprite pet = Cwccsprite.Cwccsprite("701guaitb.png", MainActivity.mydata);
        pet.querydata(1);
        RreadLayer.cw = pet;
        stage = toStage(game);
        game.tap(stage.cwjineng);
        assertEquals(1, count(stage, 5));
        assertFalse(Game.texts().contains("你还没有携带宠物"));
        // Each tumbleweed rolls for 3 s and is then taken off the stage.
        game.waitSeconds(3.2);
        assertEquals(0, count(stage, 5));
    }

    /**
     * TestLayer's first child must be a Numccsprite showing 0.png at (500, 500).
     */
    @Test
    public void testLayerShowsTheZeroDigit() {
        new Game();
        TestLayer layer = new TestLayer();
        CCNode digit = layer.getChildren().get(0);
        assertTrue(digit instanceof Numccsprite);
        assertEquals("0.png", ((Numccsprite) digit).getTexture().getName());
        assertEquals(500, digit.getPosition().x, 0);
        assertEquals(500, digit.getPosition().y, 0);
    }
}
