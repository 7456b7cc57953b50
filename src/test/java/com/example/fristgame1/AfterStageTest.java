/*
 * Drives the game under Robolectric to check what follows a stage and what happens in the two boss
 * fields: the quest count and card choice on leaving a stage, which card opens which screen, the
 * reward chest and the drops it saves, the boss fights, clouds on obstacles, field threads ending,
 * and shots of a weapon switched away. Each test builds a new Game. It reaches screens with
 * Game.show or by taps, runs frames with waitSeconds, and checks the screen that follows with
 * Game.layer, which throws an AssertionError when that layer is not running. Static fields such as
 * GameLayer.siwangguai, Fubenzhuangzai.tag and RreadLayer's loadout lists carry state between
 * tests, so setup clears the dead-monster list before each one.
 */
package com.example.fristgame1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies MainActivity, its save database and the main looper that the cocos2d layers
 * run on.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterStageTest {
    @Before
    public void noLoadout() {
        // Runs StageTest's own setup, so both test classes start from the same static state.
        new StageTest().noLoadout();
        // siwangguai is static and outlives a test, so kills left by an earlier test would
        // otherwise reach the exit count or the reward drops.
        GameLayer.siwangguai.clear();
    }

    /**
     * Only the tag is varied between monsters; the image is always 502.png.
     */
    private static Guaiccsprite dead(int tag) {
        Guaiccsprite monster = Guaiccsprite.Guaiccsprite("502.png");
        monster.settag(tag);
        return monster;
    }

    private static KaPianxuanzeLayer cards(Game game, int stage) {
        // The stage number is set before the layer is built, as the roll test below also does.
        Fubenzhuangzai.tag = stage;
        return game.show(new KaPianxuanzeLayer(0, MainActivity.mydata, RreadLayer.dear, RreadLayer.xiaohao));
    }

    @Test
    public void theStageExitCountsQuestKillsAndTheRewardCardOpensTheRewards() {
        Game game = new Game();
        GameLayer stage = StageTest.toStage(game);
        game.waitSeconds(40);
        // Drops kills the stage made by itself during the 40 seconds, so the list holds only the
        // three placed next.
        GameLayer.siwangguai.clear();
        // Two 502 kills and one 503; the check below expects 2, the number of 502s, so the 503 is
        // not counted for the quest with tag 1.
        GameLayer.siwangguai.addAll(java.util.Arrays.asList(dead(502), dead(503), dead(502)));
        game.tap(stage.go);
        game.waitSeconds(0.9);
        // intValue gives -1 when no row matches, so a missing quest row fails here too.
        assertEquals(2, MapTest.intValue("select plan from rengwucundang where tag=1"));
        game.tap(Game.layer(KaPianxuanzeLayer.class).kapian2);
        game.waitSeconds(0.9);
        Game.layer(jiangliLayer.class);
    }

    @Test
    public void stageOneRollsTheChestCardOneInThreeAndTheBossCardOneInFour() {
        new Game();
        Fubenzhuangzai.tag = 1;
        int chest = 0, boss = 0;
        // A card counts as rolled when the constructor made it a child of the layer; null is
        // passed for weapons and consumables because no card is tapped.
        for (int i = 0; i < 1200; i++) {
            KaPianxuanzeLayer layer = new KaPianxuanzeLayer(0, MainActivity.mydata, null, null);
            chest += layer.kapian3.getParent() == layer ? 1 : 0;
            boss += layer.kapian1.getParent() == layer ? 1 : 0;
        }
        // 1200 / 3 = 400 chest cards and 1200 / 4 = 300 boss cards, each allowed a spread of 60.
        assertEquals(400, chest, 60);
        assertEquals(300, boss, 60);
    }

    @Test
    public void eachCardOpensItsScreen() {
        Game game = new Game();
        KaPianxuanzeLayer layer = cards(game, 1);
        // The chest card is added by hand and placed on screen, so the tap does not depend on the
        // random roll.
        layer.addChild(layer.kapian3);
        layer.kapian3.setPosition(1000, 400);
        game.tap(layer.kapian3);
        game.waitSeconds(0.9);
        // 9 is the value the chest card passes on, the same value the chest test builds its
        // jiangliLayer with.
        assertEquals(9, Game.layer(jiangliLayer.class).xmbx);

        // The boss field follows the roll stored in boss: 4.9 leads to Boss1Layer and 5 to
        // Bossadehua, so the boundary lies between them.
        for (double roll : new double[] {4.9, 5}) {
            layer = cards(game, 1);
            layer.boss = roll;
            layer.kapian1.setPosition(400, 400);
            layer.addChild(layer.kapian1);
            game.tap(layer.kapian1);
            game.waitSeconds(1.3);
            Class<? extends CCLayer> fight = roll < 5 ? Boss1Layer.class : Bossadehua.class;
            Game.layer(fight);
        }

        // Stages 3 and 4 show kapian5 without adding it by hand, and it opens the story screen
        // with i one above the stage, e.g. stage 3 gives 4.
        for (int stage = 3; stage <= 4; stage++) {
            layer = cards(game, stage);
            game.tap(layer.kapian5);
            game.waitSeconds(0.9);
            assertEquals(stage + 1, Game.layer(JuqingLayer.class).i);
        }
    }

    @Test
    public void theChestGivesItsOwnDropAndTheMonstersDropsSavedByKindThenGoesToTheMap() {
        Game game = new Game();
        // 120 kills of two kinds, so that enough drops are rolled for the later checks to count
        // more than ten.
        for (int i = 0; i < 60; i++) {
            GameLayer.siwangguai.add(dead(502));
            GameLayer.siwangguai.add(dead(504));
        }
        jiangliLayer rewards = game.show(new jiangliLayer(9));
        // View y 580 is screen y 800 - 580 = 220, a spot away from the chest, so nothing is
        // dropped yet.
        game.touch(1500, 800 - 220);
        assertEquals(0, rewards.tags.size());
        game.tap(rewards.baoxiang);
        // The first entry is the chest's own drop, the 9 it was built with; the monster drops
        // follow.
        assertEquals(Integer.valueOf(9), rewards.tags.get(0));
        assertEquals("baoxiang3.png", rewards.baoxiang.getTexture().getName());
        int sprites = 0;
        // Each drop shows as one sprite at z-order 7 with x between 100 and 1300, so the sprite
        // count must equal the tag count.
        for (org.cocos2d.nodes.CCNode n : rewards.getChildren()) {
            if (n.getZOrder() == 7) {
                sprites++;
                assertTrue(n.getPosition().x >= 100 && n.getPosition().x <= 1300);
            }
        }
        assertEquals(rewards.tags.size(), sprites);
        assertTrue(rewards.tags.size() > 10);
        for (int tag : new int[] {1, 2, 4, 6, 9}) {
            // Tag 1 is expected 2 higher because the save already holds 2 of it; the other
            // materials start with no row.
            int expected = Collections.frequency(rewards.tags, tag) + (tag == 1 ? 2 : 0);
            // max(0, ...) turns the -1 of a missing row into 0 for a material that never dropped.
            assertEquals(expected, Math.max(0, MapTest.intValue("select size from cailiaocundang where tag=" + tag)));
        }
        // One weapon row per 504 drop, plus the one weapon row already in the save.
        assertEquals(Collections.frequency(rewards.tags, 504) + 1, MapTest.intValue("select count(*) from wuqicundang"));
        assertEquals(Collections.frequency(rewards.tags, 2001), MapTest.intValue("select count(*) from zhuangbeicundang"));
        // Opening the chest uses up the kill list.
        assertTrue(GameLayer.siwangguai.isEmpty());
        // A touch away from the chest and the drops leaves for the map.
        game.touch(100, 100);
        game.waitSeconds(0.9);
        Game.layer(RreadLayer.class);
    }

    @Test
    public void theFirstBossSendsRollingMonstersAndItsDeathOpensTheRewards() {
        Game game = new Game();
        KaPianxuanzeLayer layer = cards(game, 1);
        // 0 is below 5, so the boss card opens Boss1Layer.
        layer.boss = 0;
        layer.addChild(layer.kapian1);
        layer.kapian1.setPosition(400, 400);
        game.tap(layer.kapian1);
        game.waitSeconds(1.3);
        Boss1Layer fight = Game.layer(Boss1Layer.class);
        game.touch(300, 400);
        game.touch(1300, 400);
        // guai holds the monsters not yet sent: five are left after 14 seconds, and after 1.1
        // seconds more all of them are out.
        game.waitSeconds(14);
        assertEquals(5, fight.guai.size());
        game.waitSeconds(1.1);
        assertEquals(0, fight.guai.size());
        // With the boss's life at 0, 2.5 seconds of frames in two steps end the fight and bring up
        // the reward screen.
        fight.boss.lshp = 0;
        game.waitSeconds(0.6);
        game.waitSeconds(1.9);
        Game.layer(jiangliLayer.class);
    }

    @Test
    public void aShotInTheFirstBossFightKillsAMonsterThatCameAfterIt() {
        Game game = new Game();
        Boss1Layer fight = game.show(new Boss1Layer(MainActivity.mydata, RreadLayer.dear, RreadLayer.xiaohao));
        // A shot and a monster are taken from their pools and put on the same spot; with 1 life
        // the hit in the next frame kills the monster.
        Zidanccsprite shot = fight.zidan.remove(0);
        Guaiccsprite monster = fight.guai.remove(0);
        monster.settag(502);
        monster.lshp = 1;
        fight.addChild(shot);
        fight.addChild(monster);
        shot.setPosition(800, 600);
        monster.setPosition(800, 600);
        fight.pingmu.add(shot);
        fight.pingmu.add(monster);
        game.waitSeconds(0.05);
        // The kill joins the shared dead list, and the monster goes back into the pool it was
        // taken from.
        assertTrue(GameLayer.siwangguai.contains(monster));
        assertTrue(fight.guai.contains(monster));
    }

    @Test
    public void theFirstBossItemSlotsCountEachSlot() {
        Game game = new Game();
        // Stores 2 of item 1502; item 1501 keeps the count the save starts with.
        MainActivity.mydata.getWritableDatabase().execSQL("insert into xiaohaocundang values (1502, 2)");
        xiaohaoccsprite potion = xiaohaoccsprite.xiaohaoccsprite("1501tb.png", MainActivity.mydata);
        potion.querydata(1501);
        xiaohaoccsprite contract = xiaohaoccsprite.xiaohaoccsprite("1502tb.png", MainActivity.mydata);
        contract.querydata(1502);
        ArrayList<xiaohaoccsprite> items = new ArrayList<xiaohaoccsprite>();
        items.add(potion);
        items.add(contract);
        Boss1Layer fight = game.show(new Boss1Layer(MainActivity.mydata, RreadLayer.dear, items));
        game.tap(contract);
        // One tap uses one 1502, leaving "1", while the 1501 slot still shows its own 3.
        assertEquals("1", fight.shuliang2.getString());
        assertEquals("3", fight.shuliang.getString());
    }

    private static Guaiccsprite released(Bossadehua fight) {
        // The first sprite in pingmu with tag 2 that is not the boss is taken as the released
        // monster; none at all fails the test.
        for (CCSprite s : fight.pingmu) {
            if (s.getTag() == 2 && s != fight.boss) {
                return (Guaiccsprite) s;
            }
        }
        throw new AssertionError("no monster out");
    }

    @Test
    public void theSecondBossSendsMonstersAndDiesWhenItsLifeIsGone() {
        Game game = new Game();
        Bossadehua fight = game.show(new Bossadehua(MainActivity.mydata, RreadLayer.dear, RreadLayer.xiaohao));
        game.touch(1300, 400);
        // At 14.7 seconds five monsters wait in guai, and by 15.1 seconds one has been sent.
        game.waitSeconds(14.7);
        assertEquals(5, fight.guai.size());
        game.waitSeconds(0.4);
        assertEquals(4, fight.guai.size());
        Guaiccsprite released = released(fight);
        // 503 stands on the latest obstacle; the other kinds enter at the right edge.
        while (released.gettag() == 503) {
            fight.remove(released);
            // guai(15) sends another monster at once, repeated until the released kind is not 503.
            fight.guai(15);
            released = released(fight);
        }
        // Other kinds appear past the right edge, with x above 1500 and at most 1800, and y at
        // most 800.
        assertTrue(released.getPosition().x > 1500 && released.getPosition().x <= 1800);
        assertTrue(released.getPosition().y <= 800);
        Game.layer(Bossadehua.class);
        fight.boss.lshp = 0;
        game.waitSeconds(2.1);
        game.waitSeconds(0.9);
        Game.layer(jiangliLayer.class);
    }

    /**
     * Leaves a cloud (998) as a bottle does where an obstacle stands, with a strong monster in it,
     * for half a second: the cloud stays and hurts the monster every frame.
     */
    private static void cloudOnAnObstacle(Game game, CCNode field, ArrayList<CCSprite> pingmu,
            ArrayList<CCSprite> qiang, ArrayList<Zidanccsprite> harm, ArrayList<Guaiccsprite> guai) {
        // Obstacle, cloud and monster each come from the field's own pools, so the check works the
        // same on any of the three fields.
        CCSprite obstacle = qiang.remove(0);
        Zidanccsprite cloud = harm.remove(0);
        cloud.setTag(3);
        cloud.querydata(998);
        Guaiccsprite monster = guai.remove(0);
        monster.settag(502);
        monster.lshp = 1000;
        for (CCSprite s : new CCSprite[] {obstacle, cloud, monster}) {
            // Stopping the actions keeps all three at 600,600, so they stay overlapped for the
            // half second.
            s.stopAllActions();
            s.setPosition(600, 600);
            field.addChild(s);
            pingmu.add(s);
        }
        game.waitSeconds(0.5);
        // The cloud is still on the field although it overlaps an obstacle.
        assertTrue(pingmu.contains(cloud));
        // More hits than the eight damage labels that float at once.
        assertTrue(monster.lshp < 1000 - 9 * 3);
    }

    @Test
    public void aCloudOnAnObstacleStaysAndHurtsAMonsterEveryFrameOnEveryField() {
        Game game = new Game();
        GameLayer stage = game.show(new GameLayer(1));
        cloudOnAnObstacle(game, stage, stage.pingmu, stage.qiang, stage.harm, stage.guai);
        Boss1Layer first = game.show(new Boss1Layer(MainActivity.mydata, RreadLayer.dear, RreadLayer.xiaohao));
        cloudOnAnObstacle(game, first, first.pingmu, first.qiang, first.harm, first.guai);
        Bossadehua second = game.show(new Bossadehua(MainActivity.mydata, RreadLayer.dear, RreadLayer.xiaohao));
        cloudOnAnObstacle(game, second, second.pingmu, second.qiang, second.harm, second.guai);
    }

    /** The threads and timers that a field started, while it shows. */
    private static Set<Thread> fieldThreads(Set<Thread> before) {
        Set<Thread> started = new HashSet<Thread>();
        // A thread counts as the field's when it is new since the snapshot and is either a
        // java.util.Timer thread, whose default name starts with "Timer-", or an object of a class
        // nested in one of the three field classes.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            Class<?> owner = t.getClass().getEnclosingClass();
            if (!before.contains(t) && (t.getName().startsWith("Timer-") || owner == GameLayer.class
                    || owner == Boss1Layer.class || owner == Bossadehua.class)) {
                started.add(t);
            }
        }
        return started;
    }

    @Test
    public void leavingAFieldEndsItsThreadsAndTimer() throws InterruptedException {
        Game game = new Game();
        Set<Thread> before = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
        Set<Thread> started = new HashSet<Thread>();
        game.show(new GameLayer(1));
        // Collected after each show, while that field is running, because the next show may end
        // the earlier field's threads.
        started.addAll(fieldThreads(before));
        game.show(new Boss1Layer(MainActivity.mydata, RreadLayer.dear, RreadLayer.xiaohao));
        started.addAll(fieldThreads(before));
        game.show(new Bossadehua(MainActivity.mydata, RreadLayer.dear, RreadLayer.xiaohao));
        started.addAll(fieldThreads(before));
        // Showing the main menu replaces the second boss field, so no field is left running.
        game.show(new MainLayer(MainActivity.mydata));
        // 3 + 2 + 3 follows the order of the shows: the stage, the first boss field, then the
        // second.
        assertEquals(3 + 2 + 3, started.size());
        for (Thread t : started) {
            // Each thread gets up to two seconds to end before it is checked.
            t.join(2000);
            assertFalse(t.getName(), t.isAlive());
        }
    }

    /** Fires the current weapon, then switches to honey while the shot flies to the edge. */
    private static void shotOfTheOldWeapon(Game game, ArrayList<CCSprite> pingmu, ArrayList<Zidanccsprite> zidan,
            Zidanccsprite honey) {
        // The first pooled shot is the one the touch fires.
        Zidanccsprite shot = zidan.get(0);
        game.touch(1300, 400);
        assertTrue(pingmu.contains(shot));
        game.tap(honey);
        // waitSeconds only runs the main looper, so a real 100 ms sleep gives the field's own
        // threads time to run.
        StageTest.realSleep(100);
        game.waitSeconds(3.2);
        assertFalse(pingmu.contains(shot));
    }

    @Test
    public void aShotOfASwitchedAwayWeaponLeavesTheFieldAtTheEdge() {
        Game game = new Game();
        // The honey weapon, whose tap switches weapons during the shot's flight.
        Zidanccsprite honey = StageTest.weapon(504);
        Boss1Layer first = game.show(new Boss1Layer(MainActivity.mydata, RreadLayer.dear, RreadLayer.xiaohao));
        shotOfTheOldWeapon(game, first.pingmu, first.zidan, honey);
        Bossadehua second = game.show(new Bossadehua(MainActivity.mydata, RreadLayer.dear, RreadLayer.xiaohao));
        shotOfTheOldWeapon(game, second.pingmu, second.zidan, honey);
    }
}
