/*
 * Plays the story and trade screens: guard, merchant and queen dialogues in JuqingLayer, the sell
 * screen and the shop. A test reaches a place by panning the map and tapping its sprite, or shows
 * a queen scene directly after setting her favour and RreadLayer.day. It then taps dialogue
 * buttons and checks the shown texts, the next layer and the saved money, favour and stock. Money
 * starts at 100 gp, as the sums below show, and the loadout is cleared before each test with
 * StageTest's reset.
 */
package com.example.fristgame1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoryTradeTest {
    @Before
    public void noLoadout() {
        new StageTest().noLoadout();
    }

    private static void sql(String statement) {
        MainActivity.mydata.getWritableDatabase().execSQL(statement);
    }

    /**
     * Reads the super column of haogan for one character tag.
     */
    private static int favour(int tag) {
        return MapTest.intValue("select super from haogan where tag=" + tag);
    }

    private static int money() {
        return MapTest.intValue("select money from message");
    }

    /** From the map, pans to a place and touches it. */
    private static JuqingLayer visit(Game game, String place, float panX, float panY) {
        // The drag pans the map from the screen centre by (panX, panY) so the place's sprite can
        // be tapped; 0.9 s covers the move to the dialogue.
        MapTest.toMap();
        game.drag(800, 400, 800 + panX, 400 + panY);
        game.tap(MapTest.sprite(Game.layer(RreadLayer.class), place));
        game.waitSeconds(0.9);
        return Game.layer(JuqingLayer.class);
    }

    /** The queen's scenes, as the card after stages 3 and 4 opens them, on a given day. */
    private static JuqingLayer queen(Game game, int scene, int day, int favour) {
        // Sets tag 4's favour and the day before the layer is built, since the tests show its
        // choices following both.
        sql("update haogan set super=" + favour + " where tag=4");
        RreadLayer.day = day;
        return game.show(new JuqingLayer(scene));
    }

    /**
     * Showing the permit (button 1) only angers the guard; button 3 leaves for the map, and on a
     * second visit button 2 forces the way in and sets Fubenzhuangzai.tag to 3.
     */
    @Test
    public void theGuardAsksForAPermitAndForcingTheWayInStartsStageThree() {
        Game game = new Game();
        JuqingLayer guard = visit(game, "t1wanggong.png", -300, 300);
        assertTrue(Game.texts().containsAll(Arrays.asList("王宫禁止入内，请出示你的许可证！", "这是我的许可证", "直接闯入", "离开")));
        game.tap(guard.dialoguebutton1);
        assertTrue(Game.texts().contains("敢耍我！！"));
        game.tap(guard.dialoguebutton3);
        game.waitSeconds(0.9);
        Game.layer(RreadLayer.class);
        guard = visit(game, "t1wanggong.png", -300, 300);
        game.tap(guard.dialoguebutton2);
        game.waitSeconds(0.9);
        Game.layer(GameLayer.class);
        assertEquals(3, Fubenzhuangzai.tag);
    }

    /**
     * With armour 2006 worn, the guard opens on dialogue step 2 with its own answers.
     */
    @Test
    public void aDisguisedHeroIsGreeted() {
        Game game = new Game();
        Zhuangbeiccsprite armour = Zhuangbeiccsprite.Zhuangbeiccsprite("2006tb.png");
        armour.querydata(2006);
        RreadLayer.bearzhuangbei.add(armour);
        JuqingLayer guard = visit(game, "t1wanggong.png", -300, 300);
        assertEquals(2, guard.i);
        assertTrue(Game.texts().containsAll(Arrays.asList("兄弟你干嘛去了？", "给兄弟们带点酒肉", "脱掉伪装")));
    }

    /**
     * The rumour costs all 100 gp and raises tag 1's favour to 1; a second tap with no money
     * neither charges nor adds favour. Button 2 opens SellLayer, and on a new visit button 3 opens
     * ShoppingLayer.
     */
    @Test
    public void theMerchantSellsTheDaysRumourOnceThereIsMoneyAndOpensTheShops() {
        Game game = new Game();
        JuqingLayer merchant = visit(game, "t1jishi.png", -300, 0);
        assertTrue(Game.texts().contains("最近有什么事情发生（gp-100)"));
        game.tap(merchant.dialoguebutton1);
        assertEquals(0, money());
        assertEquals(0, RreadLayer.mymoney);
        assertEquals(1, favour(1));
        assertTrue(Game.texts().contains("最近好像没什么事发生"));
        game.tap(merchant.dialoguebutton1);
        assertEquals(0, money());
        assertEquals(1, favour(1));
        game.tap(merchant.dialoguebutton2);
        game.waitSeconds(0.9);
        Game.layer(SellLayer.class);

        merchant = visit(game, "t1jishi.png", -300, 0);
        game.tap(merchant.dialoguebutton3);
        game.waitSeconds(0.9);
        Game.layer(ShoppingLayer.class);
    }

    /**
     * Favour 60 gives a price of 70, and favour 120 gives the floor of 50. The layer built at
     * favour 60 keeps its 70, so buying leaves 100 − 70 = 30 and adds 1 favour (121); on day 9 a
     * different rumour is told.
     */
    @Test
    public void theRumourCostsLessWithFavourButNeverUnderFifty() {
        Game game = new Game();
        sql("update haogan set super=60 where tag=1");
        JuqingLayer merchant = new JuqingLayer(3);
        assertEquals(70, merchant.sdmoney);
        sql("update haogan set super=120 where tag=1");
        assertEquals(50, new JuqingLayer(3).sdmoney);
        RreadLayer.day = 9;
        game.show(merchant);
        game.tap(merchant.dialoguebutton1);
        assertEquals(30, money());
        assertEquals(121, favour(1));
        assertTrue(Game.texts().contains("听说新王后有一面漂亮的镜子"));
    }

    /**
     * With favour 3 on day 4 the reward is 105, so money goes from 100 to 205 and stage 4 starts.
     * With favour 40 the shown reward is 1000, but the second answer pays nothing and adds 3
     * favour (40 to 43), and button 1 then returns to the map with money still 205.
     */
    @Test
    public void theQueenOnDayFourPaysThePromisedRewardThenStageFourStarts() {
        Game game = new Game();
        queen(game, 4, 4, 3);
        assertTrue(Game.texts().contains("唉。皆有赏赐。。。（gp+105)"));
        game.tap(Game.layer(JuqingLayer.class).dialoguebutton1);
        assertEquals(205, money());
        game.waitSeconds(0.9);
        Game.layer(GameLayer.class);
        assertEquals(4, Fubenzhuangzai.tag);

        JuqingLayer layer = queen(game, 4, 4, 40);
        assertTrue(Game.texts().contains("唉。皆有赏赐。。。（gp+1000)"));
        game.tap(layer.dialoguebutton2);
        assertEquals(43, favour(4));
        assertTrue(Game.texts().contains("（温柔的看着手中的孩子）我没事。"));
        game.tap(layer.dialoguebutton1);
        game.waitSeconds(0.9);
        Game.layer(RreadLayer.class);
        assertEquals(205, money());
    }

    /**
     * On days 11 and 12 the second answer and its button sit at y 150; tapping it leads to step 7
     * and then, after button 1, to a stage.
     */
    @Test
    public void onDaysElevenAndTwelveTheSecondAnswerCanBeChosen() {
        Game game = new Game();
        for (int day = 11; day <= 12; day++) {
            JuqingLayer layer = queen(game, 4, day, 0);
            assertEquals(150, layer.dialoguebutton2.getPosition().y, 0);
            assertEquals(150, layer.button2.getPosition().y, 0);
            game.tap(layer.dialoguebutton2);
            assertEquals(7, layer.i);
            assertTrue(Game.texts().contains("那边我早派人找过了,来人 ,把这个胡搅蛮缠的人拖出去(皇后很生气的样子)"));
            game.tap(layer.dialoguebutton1);
            game.waitSeconds(0.9);
            Game.layer(GameLayer.class);
        }
    }

    /**
     * On day 9 button 1 adds 3 to tag 8 (20 to 23) and 3 to tag 5 (7 to 10), and button 2 leaves
     * tag 6 at 1, each change landing on that character's own row.
     */
    @Test
    public void eachFavourChangeAddsToThatCharactersOwnFavour() {
        Game game = new Game();
        sql("update haogan set super=20 where tag=8");
        sql("update haogan set super=7 where tag=5");
        JuqingLayer layer = queen(game, 4, 9, 0);
        game.tap(layer.dialoguebutton1);
        assertEquals(23, favour(8));
        assertEquals(10, favour(5));
        layer = queen(game, 4, 9, 0);
        game.tap(layer.dialoguebutton2);
        assertEquals(1, favour(6));
    }

    /**
     * A favour of exactly 10 on day 1 still opens the talk, and the first answer lifts it to 13.
     */
    @Test
    public void onTheFirstDaysAFavourOfExactlyTenStillTalks() {
        Game game = new Game();
        JuqingLayer layer = queen(game, 4, 1, 10);
        assertTrue(Game.texts().contains("你来干什么？"));
        game.tap(layer.dialoguebutton1);
        assertTrue(Game.texts().contains("这些都是上天给我的幸福"));
        assertEquals(13, favour(4));
    }

    /**
     * On day 15 the first answer saves quest 50 in rengwucundang and item 2009 in
     * zhuangbeicundang; back on the map the quest button shows the queen's task.
     */
    @Test
    public void onDayFifteenTheQueenGivesTheStoryQuestAndTheComb() {
        Game game = new Game();
        JuqingLayer layer = queen(game, 4, 15, 0);
        game.tap(layer.dialoguebutton1);
        assertEquals(1, MapTest.intValue("select count(*) from rengwucundang where tag=50"));
        assertEquals(1, MapTest.intValue("select count(*) from zhuangbeicundang where tag=2009"));
        game.tap(layer.dialoguebutton1);
        game.waitSeconds(0.9);
        game.tap(MapTest.sprite(Game.layer(RreadLayer.class), "rengwubutton.png"));
        assertTrue(Game.texts().contains("王后：把魔法梳子送给白雪公主，我会给你报酬！！"));
    }

    /**
     * In scene 5 the first answer adds 3 favour (5 to 8) and the second returns to the map; scene
     * 4 on day 5 also returns after button 1.
     */
    @Test
    public void thePrivateTalkAndTheDaysWithoutTalkGoBackToTheMap() {
        Game game = new Game();
        JuqingLayer layer = queen(game, 5, 3, 5);
        game.tap(layer.dialoguebutton1);
        assertTrue(Game.texts().contains("我不知道你在说什么？"));
        assertEquals(8, favour(4));
        layer = queen(game, 5, 3, 5);
        game.tap(layer.dialoguebutton2);
        game.waitSeconds(0.9);
        Game.layer(RreadLayer.class);
        layer = queen(game, 4, 5, 0);
        game.tap(layer.dialoguebutton1);
        game.waitSeconds(0.9);
        Game.layer(RreadLayer.class);
    }

    /** From the map to the merchant and his "sell" answer. */
    private static SellLayer sellScreen(Game game) {
        JuqingLayer merchant = visit(game, "t1jishi.png", -300, 0);
        game.tap(merchant.dialoguebutton2);
        game.waitSeconds(0.9);
        return Game.layer(SellLayer.class);
    }

    /**
     * The weapon's 12 gp shows even on a second tap; selling adds it (100 to 112) and empties
     * wuqicundang. On the material tab 4 gp sales bring 116 and then 120, shown on the map as
     * "120gp" after the arrow.
     */
    @Test
    public void sellingShowsOnePriceAddsTheMoneyAndTakesTheGoods() {
        Game game = new Game();
        SellLayer shop = sellScreen(game);
        game.tap(shop.wuqi.get(0));
        assertTrue(Game.texts().contains("12 gp"));
        game.tap(shop.wuqi.get(0));
        assertTrue(Game.texts().contains("12 gp"));
        game.tap(shop.sell);
        assertEquals(112, money());
        assertEquals(0, MapTest.intValue("select count(*) from wuqicundang"));
        assertFalse(Game.texts().contains("12 gp"));

        game.tap(shop.sellcailiao);
        game.tap(shop.cailiao.get(0));
        assertTrue(Game.texts().contains("4 gp"));
        game.tap(shop.sell);
        assertEquals(116, money());
        assertEquals(1, MapTest.intValue("select size from cailiaocundang where tag=1"));
        game.tap(shop.cailiao.get(0));
        game.tap(shop.sell);
        assertEquals(-1, MapTest.intValue("select size from cailiaocundang where tag=1"));
        game.tap(shop.jiantou);
        game.waitSeconds(1.3);
        Game.layer(RreadLayer.class);
        assertTrue(Game.texts().contains("120gp"));
    }

    /**
     * Touching (10, 790) sells nothing; the inserted weapon 504 with sum 12 shows "12", the item
     * tab removes that count, and the equipment tab hides the first item icon.
     */
    @Test
    public void theSellCornerSellsNothingAndATabLeavesNoIconOrCountOfAnother() {
        Game game = new Game();
        sql("insert into wuqicundang (tag, sum) values (504, 12)");
        SellLayer shop = sellScreen(game);
        game.touch(10, 790);
        assertEquals(100, money());
        assertTrue(Game.texts().contains("12"));
        game.tap(shop.sellxiaohao);
        game.waitSeconds(0.1);
        assertFalse(Game.texts().contains("12"));
        xiaohaoccsprite potion = shop.xiaohao.get(0);
        game.tap(shop.sellzhuangbei);
        game.waitSeconds(0.1);
        assertFalse(potion.getVisible());
    }

    @Test
    public void theShopSellsOnlyWithEnoughMoney() {
        Game game = new Game();
        JuqingLayer merchant = visit(game, "t1jishi.png", -300, 0);
        game.tap(merchant.dialoguebutton3);
        game.waitSeconds(0.9);
        ShoppingLayer shop = Game.layer(ShoppingLayer.class);
        // One material costs 12 gp (100 to 88) and is saved with size 1.
        game.tap(shop.shangping.get(0));
        assertTrue(Game.texts().contains("12 gp"));
        game.tap(shop.sell);
        assertEquals(88, money());
        assertEquals(1, MapTest.intValue("select size from cailiaocundang where tag=2"));
        game.tap(shop.shangping.get(4));
        // Keeps item 4's description lines, then tapping item 0 must leave none of them shown.
        java.util.List<String> coat = new java.util.ArrayList<String>();
        shop.zifu.forEach(line -> coat.add(line.getString().trim()));
        game.tap(shop.shangping.get(0));
        assertTrue(java.util.Collections.disjoint(coat, Game.texts()));
        game.tap(shop.shangping.get(4));
        int price = shop.jiage;
        // Item 4's price as the test computes it: (15 − 10 + 4 + 0) × 1.5 = 13.5, cast to 13. With
        // money set to 5 in both the table and RreadLayer.mymoney, the sale is refused, money
        // stays 5 and no equipment is saved.
        assertEquals((int) ((5 * 3 - 5 * 2 + 2 * 2 + 0) * 1.5), price);
        sql("update message set money=5");
        RreadLayer.mymoney = 5;
        game.tap(shop.sell);
        assertEquals(5, money());
        assertEquals(0, MapTest.intValue("select count(*) from zhuangbeicundang"));
        game.tap(shop.jiantou);
        game.waitSeconds(1.3);
        Game.layer(RreadLayer.class);
    }
}
