/*
 * Checks the inventory screens reached from the map: equipment put in slots and its effect on the
 * hero panel and stage life, weapons and consumables taken to a stage, the pet choice, and
 * crafting materials into potions and scrolls. Tests add rows to the save through db(), reach the
 * map with MapTest.toMap, open a screen from its map button with open, and leave by its arrow with
 * back. They then read static lists such as RreadLayer.dear, RreadLayer.xiaohao and
 * JinengLayer.cailiao, or read saved counts through MapTest.intValue. The crafting rules are also
 * tested without taps, by filling the box through box and calling JinengLayer's methods directly.
 */
package com.example.fristgame1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;
import java.util.Arrays;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCSprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InventoryTest {
    @Before
    public void noLoadout() {
        // Runs StageTest's setup, then empties the static consumable list, which would otherwise
        // carry picks from one test into the next.
        new StageTest().noLoadout();
        XiaohaoLayer.xiaohao.clear();
    }

    private static SQLiteDatabase db() {
        return MainActivity.mydata.getWritableDatabase();
    }

    /** From the map's button to its screen. */
    private static <T extends CCLayer> T open(Game game, String button, Class<T> screen) {
        // Fails on the map layer lookup if the map is not running; 0.9 seconds lets the screen
        // change finish.
        game.tap(MapTest.sprite(Game.layer(RreadLayer.class), button));
        game.waitSeconds(0.9);
        return Game.layer(screen);
    }

    private static void back(Game game, CCSprite arrow) {
        game.tap(arrow);
        // 1.3 seconds for the change back, then the map must be running again.
        game.waitSeconds(1.3);
        Game.layer(RreadLayer.class);
    }

    @Test
    public void equipmentGoesInItsSlotByTypeAndReachesTheHeroAndTheStage() {
        Game game = new Game();
        // Three equipment rows, each with sum 0.
        for (int tag : new int[] {2003, 2005, 2002}) {
            db().execSQL("insert into zhuangbeicundang (tag, sum) values (" + tag + ", 0)");
        }
        MapTest.toMap();
        WupingLayer screen = open(game, "beibao.png", WupingLayer.class);
        game.tap(screen.wuqi.get(0));
        assertTrue(Game.texts().containsAll(Arrays.asList("小矮人的睡帽", "头饰", "生命力：10", "火抗：2")));
        // The first item goes into its slot at 903,597.
        game.tap(screen.bear);
        Zhuangbeiccsprite cap = screen.xiaohao.get(0);
        assertEquals(903, cap.getPosition().x, 0);
        assertEquals(597, cap.getPosition().y, 0);
        game.tap(screen.wuqi.get(1));
        game.tap(screen.bear);
        game.tap(screen.wuqi.get(2));
        game.tap(screen.bear);
        // Three equips leave two slots, 2005 first and 2002 second, and the cap is gone from the
        // screen, so a later item of the same slot type replaced it.
        assertEquals(2, screen.xiaohao.size());
        assertEquals(2005, screen.xiaohao.get(0).gettag());
        assertEquals(2002, screen.xiaohao.get(1).gettag());
        assertFalse(screen.getChildren().contains(cap));
        back(game, screen.jiantou);
        // Leaving carries both equipped items into the map's static equipment list.
        assertEquals(2, RreadLayer.bearzhuangbei.size());

        game.tap(MapTest.sprite(Game.layer(RreadLayer.class), "renwubutton.png"));
        // The hero panel now shows totals that include both items.
        assertTrue(Game.texts().containsAll(Arrays.asList("生命力：73", "火抗：19", "冰抗：27", "毒抗：27")));
        game.tap(MapTest.sprite(Game.layer(RreadLayer.class), "renwubutton.png"));
        screen = open(game, "beibao.png", WupingLayer.class);
        assertEquals(2, screen.xiaohao.size());
        back(game, screen.jiantou);
        GameLayer stage = new GameLayer(1);
        // A stage built afterwards starts the player at 55 + 23 life with this equipment.
        assertEquals(55 + 23, stage.player.gethp());
    }

    @Test
    public void upToThreeWeaponsAreTakenAlongAndTheStageOffersThem() {
        Game game = new Game();
        db().execSQL("insert into wuqicundang (tag, sum) values (504, 12)");
        Cundangduqu saved = new Cundangduqu(MainActivity.mydata);
        // The weapon row reads back by its tag.
        saved.wuqiquerydata(504);
        assertEquals("504", saved.getdata());
        MapTest.toMap();
        WuqiLayer screen = open(game, "wuqi.png", WuqiLayer.class);
        // The screen lists counts, including 3 and the 12 stored above.
        assertTrue(Game.texts().containsAll(Arrays.asList("3", "12")));
        game.tap(screen.wuqi.get(1));
        assertTrue(Game.texts().containsAll(Arrays.asList("蜂蜜+12", "伤害： 2")));
        // Four presses on the same selected weapon take it only three times.
        for (int i = 0; i < 4; i++) {
            game.tap(screen.bear);
        }
        assertEquals(3, WuqiLayer.bearxxx.size());
        back(game, screen.jiantou);
        assertTrue(Game.texts().contains("第0天"));
        // The map's weapon list is the one filled on the weapon screen.
        assertEquals(3, RreadLayer.dear.size());
        game.tap(MapTest.sprite(Game.layer(RreadLayer.class), "t1caoyuan.png"));
        game.waitSeconds(0.9);
        GameLayer stage = Game.layer(GameLayer.class);
        // On the stage the third weapon icon sits at x 1450.
        assertEquals(1450, RreadLayer.dear.get(2).getPosition().x, 0);
        game.tap(RreadLayer.dear.get(0));
        // Tapping the first icon makes 504 the stage's shot type.
        assertEquals(504, stage.zidantag);
    }

    @Test
    public void upToThreeDistinctConsumablesAreTakenAndEmptyRowsDropped() {
        Game game = new Game();
        // 1502 is stored with 0; 1503 to 1505 with 1 each.
        db().execSQL("insert into xiaohaocundang values (1502, 0)");
        for (int tag : new int[] {1503, 1504, 1505}) {
            db().execSQL("insert into xiaohaocundang values (" + tag + ", 1)");
        }
        MapTest.toMap();
        XiaohaoLayer screen = open(game, "xiaohaoping.png", XiaohaoLayer.class);
        // Opening the screen deletes the empty 1502 row, so intValue finds none and gives -1.
        assertEquals(-1, MapTest.intValue("select size from xiaohaocundang where tag=1502"));
        // Four entries remain: 1501 and 1503 to 1505.
        assertEquals(4, screen.wuqi.size());
        game.tap(screen.wuqi.get(0));
        game.tap(screen.bear);
        // A second press on the same item does not take it again.
        game.tap(screen.bear);
        for (int i = 1; i < 4; i++) {
            game.tap(screen.wuqi.get(i));
            game.tap(screen.bear);
        }
        // Only three fit, so 1505, picked fourth, is refused.
        assertEquals(3, XiaohaoLayer.xiaohao.size());
        assertEquals(Arrays.asList(1501, 1503, 1504), Arrays.asList(XiaohaoLayer.xiaohao.get(0).gettag(),
                XiaohaoLayer.xiaohao.get(1).gettag(), XiaohaoLayer.xiaohao.get(2).gettag()));
        back(game, screen.jiantou);
        screen = open(game, "xiaohaoping.png", XiaohaoLayer.class);
        // A new visit builds a new list: picking 1505, 1501 and 1503 replaces the earlier three,
        // in the order picked.
        for (int i : new int[] {3, 0, 1}) {
            game.tap(screen.wuqi.get(i));
            game.tap(screen.bear);
        }
        assertEquals(Arrays.asList(1505, 1501, 1503), Arrays.asList(XiaohaoLayer.xiaohao.get(0).gettag(),
                XiaohaoLayer.xiaohao.get(1).gettag(), XiaohaoLayer.xiaohao.get(2).gettag()));
        back(game, screen.jiantou);
        // The map and the consumable screen share one list object, so the stage reads the latest
        // picks.
        assertSame(XiaohaoLayer.xiaohao, RreadLayer.xiaohao);
        game.tap(MapTest.sprite(Game.layer(RreadLayer.class), "t1caoyuan.png"));
        game.waitSeconds(0.9);
        GameLayer stage = Game.layer(GameLayer.class);
        // Slot 1 holds 1505 and slot 3 holds 1503, each stored with 1.
        assertEquals("1", stage.shuliang.getString());
        assertEquals("1", stage.shuliang3.getString());
    }

    @Test
    public void aPetShowsItsStatsAndTheChoiceStaysForTheStages() {
        Game game = new Game();
        // A second pet row with its own values.
        db().execSQL("insert into cwcundang (name, tag, pingzhi, lv, magic, jineng, wuxing, chengzhangdu) "
                + "values ('大立方体', 701, '普通', 1, 80, '召唤', 7, 2)");
        MapTest.toMap();
        CwLayer screen = open(game, "cwbutton.png", CwLayer.class);
        // The first entry is a pet the save already has, with its own stats.
        game.tap(screen.chongwu.get(0));
        assertTrue(Game.texts().containsAll(Arrays.asList("小立方体", "牛逼", "Lv:3", "魔力:50", "悟性:6", "成长度:3")));
        game.tap(screen.chongwu.get(1));
        // Selecting the new pet replaces the old pet's texts instead of adding to them.
        assertTrue(Game.texts().containsAll(Arrays.asList("大立方体", "普通", "Lv:1", "魔力:80", "悟性:7", "成长度:2", "召唤")));
        assertFalse(Game.texts().contains("小立方体"));
        // cwxuanze chooses the shown pet, and leaving stores it in RreadLayer.cw.
        game.tap(screen.cwxuanze);
        back(game, screen.jiantou);
        Cwccsprite pet = RreadLayer.cw;
        assertEquals(80, pet.getmagic());

        screen = open(game, "cwbutton.png", CwLayer.class);
        // On return the chosen pet is shown at 900,700.
        assertTrue(screen.getChildren().stream().anyMatch(n -> n instanceof Cwccsprite
                && n.getPosition().x == 900 && n.getPosition().y == 700));
        back(game, screen.jiantou);
        assertSame(pet, RreadLayer.cw);
        // The stage uses the same pet object instead of a copy.
        assertSame(pet, new GameLayer(1).cw);
    }

    /**
     * Builds a crafting screen and adds one material to JinengLayer.cailiao per tag given, without
     * taps.
     */
    private static JinengLayer box(Game game, int... tags) throws Exception {
        JinengLayer layer = new JinengLayer(MainActivity.mydata);
        for (int tag : tags) {
            Cailiaoccsprite material = Cailiaoccsprite.Cailiaoccsprite(tag + "tb.png", MainActivity.mydata);
            material.querydata(tag);
            JinengLayer.cailiao.add(material);
        }
        return layer;
    }

    private static int stored(int tag) {
        // -1 when the item has no row.
        return MapTest.intValue("select size from xiaohaocundang where tag=" + tag);
    }

    @Test
    public void craftingFusesTheBoxIntoPotionsAndTakesTheMaterials() throws Exception {
        Game game = new Game();
        // Stores 5 of material 2.
        db().execSQL("insert into cailiaocundang values (2, 5)");
        MapTest.toMap();
        JinengLayer screen = open(game, "jineng.png", JinengLayer.class);
        Cailiaoccsprite bees = screen.wuqi.get(1);
        // Selects the second listed material, tag 2.
        game.tap(bees);
        int nodes = screen.getChildren().size();
        // Six presses put only five in the box, the number stored.
        for (int i = 0; i < 6; i++) {
            game.tap(screen.fangru);
        }
        assertEquals(5, JinengLayer.cailiao.size());
        java.util.List<Cailiaoccsprite> boxed = new ArrayList<Cailiaoccsprite>(JinengLayer.cailiao);
        // Clearing the box hides the icons but leaves them as children, so the child count grows
        // by five while the weapon picture stays first.
        game.tap(screen.qingkong);
        game.waitSeconds(0.1);
        assertEquals(0, JinengLayer.cailiao.size());
        for (Cailiaoccsprite icon : boxed) {
            assertFalse(icon.getVisible());
        }
        assertEquals(nodes + 5, screen.getChildren().size());
        assertSame(screen.wuqitu, screen.getChildren().get(0));
        // The screen is fetched again from the running scene before the second round.
        screen = Game.layer(JinengLayer.class);
        game.tap(screen.wuqi.get(1));
        for (int i = 0; i < 4; i++) {
            game.tap(screen.fangru);
        }
        // Four of material 2 are fused, then xuanze1 confirms.
        game.tap(screen.ronghe);
        boxed = new ArrayList<Cailiaoccsprite>(JinengLayer.cailiao);
        game.tap(screen.xuanze1);
        game.waitSeconds(0.1);
        for (Cailiaoccsprite icon : boxed) {
            assertFalse(icon.getVisible());
        }
        // 1501 rises from 3 to 3 + 3, and material 2 drops from 5 to 1, four taken.
        assertEquals(3 + 3, stored(1501));
        assertEquals(1, MapTest.intValue("select size from cailiaocundang where tag=2"));
        // A second confirm changes neither count.
        game.tap(screen.xuanze1);
        assertEquals(3 + 3, stored(1501));
        assertEquals(1, MapTest.intValue("select size from cailiaocundang where tag=2"));
        // get empties the box before leaving.
        game.tap(screen.get);
        game.waitSeconds(0.9);
        assertEquals(0, JinengLayer.cailiao.size());
        game.touch(10, 790);
    }

    @Test
    public void fusingNeedsPotencyAboveFifteenOrSixStones() throws Exception {
        Game game = new Game();
        box(game, 2, 2, 2, 4).ronghe();
        // 3 after the first mix; the all-2 mix then brings it to 6, three more.
        assertEquals(3, stored(1501));
        box(game, 2, 2, 2, 2).ronghe();
        assertEquals(6, stored(1501));
        box(game, 1, 1, 1, 1, 1).ronghe();
        // Five stones leave 1502 without a row; six write a row of 2.
        assertEquals(-1, stored(1502));
        box(game, 1, 1, 1, 1, 1, 1).ronghe();
        assertEquals(2, stored(1502));
    }

    @Test
    public void assemblingAScrollPicksTheFireScrollByMagic() throws Exception {
        Game game = new Game();
        // Without a 10 no scroll is made; each of the next mixes starts with 10, and the rest
        // decides which scroll: 8s with two 4s give 1503, four 8s with a 5 give 1504, a 9 among 8s
        // gives 1505.
        box(game, 8, 8, 8, 4, 4).zuzhuang();
        assertEquals(-1, stored(1503));
        box(game, 10, 8, 8, 8, 4, 4).zuzhuang();
        assertEquals(1, stored(1503));
        box(game, 10, 8, 8, 8, 8, 5).zuzhuang();
        assertEquals(1, stored(1504));
        box(game, 10, 9, 8, 8, 8, 1).zuzhuang();
        assertEquals(1, stored(1505));
        box(game, 10, 9, 9, 9).zuzhuang();
        // 1505 stays at 1 after the mix of 10 and three 9s.
        assertEquals(1, stored(1505));
    }

    @Test
    public void eachBoxedMaterialComesOffItsStoredCount() throws Exception {
        Game game = new Game();
        // Material 2 stored with 3; material 1 starts with 2 in the save.
        db().execSQL("insert into cailiaocundang values (2, 3)");
        JinengLayer layer = box(game, 1, 1, 2);
        // Taking 1, 1 and 2: material 1 goes from 2 to 0, so its row is deleted and intValue gives
        // -1, and material 2 goes from 3 to 2.
        layer.qingsuan();
        assertEquals(-1, MapTest.intValue("select size from cailiaocundang where tag=1"));
        assertEquals(2, MapTest.intValue("select size from cailiaocundang where tag=2"));
    }
}
