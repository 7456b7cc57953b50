/*
 * Builds the game's SQLite schema and fills it with starting rows the first time the database is
 * created. The Android open-helper base class calls onCreate when no database file exists yet.
 * onCreate issues every CREATE TABLE statement first and then calls the insert helpers in a fixed
 * sequence, all on the one SQLiteDatabase handle it is given. Tables are linked only by matching
 * tag values and by text, such as a stage row listing enemy tags, never by declared foreign keys.
 * Every value is handed over as a string, and SQLite's integer affinity stores numeric text like
 * "502" in an integer column as the integer 502.
 */
package com.example.fristgame1;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps no state of its own; every method works through the SQLiteDatabase argument, which callers
 * get from the inherited getWritableDatabase or getReadableDatabase.
 */
public class Basedata extends SQLiteOpenHelper {

	/**
	 * Passes its arguments straight to SQLiteOpenHelper, which opens nothing yet; the file is
	 * opened, and onCreate or onUpgrade runs, on the first getWritableDatabase or
	 * getReadableDatabase call. The base class rejects a version below 1 with
	 * IllegalArgumentException, and a null name gives an in-memory database that onCreate seeds
	 * each time it is first opened.
	 */
	public Basedata(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}

	public void init(SQLiteDatabase db) {

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// IF NOT EXISTS turns each CREATE into a no-op when the table is already present, so
		// running these statements on an existing file keeps its rows, although the inserts that
		// follow would still run. Here tag is the primary key, so guaiwu holds at most one row per
		// tag.
		String sql="create table if not exists guaiwu(tag integer primary key,name varchar,HP integer,LV integer,sh integer,xw varchar,hk integer,bk integer,dk integer)";
		db.execSQL(sql);
		System.out.println("生成");
		// The seed rows of toushewu reuse guaiwu tag values such as 504, 508 and 0; as the primary
		// key, tag allows only one row per value.
		String sql1="create table if not exists toushewu(tag integer primary key,name varchar,sh integer,lx varchar,sd integer,zdsl integer,hs integer,bs integer,ds integer,describe varchar,sum integer)";
		db.execSQL(sql1);
		System.out.println("生成");
		String sql2="create table if not exists xiaohao(tag integer primary key,name varchar,type varchar,describe varchar,size integer,money integer)";
		db.execSQL(sql2);
		System.out.println("生成");
		// Holds only a tag and a size; its seed tag 1501 is the same value as the first xiaohao
		// row's tag.
		String sql3="create table if not exists xiaohaocundang(tag integer primary key,size integer)";
		db.execSQL(sql3);
		System.out.println("生成");
		// Unlike the tag-keyed tables, this one gets an autoincrement id, so SQLite hands out
		// increasing ids starting at 1 and several rows may carry the same tag; seed rows
		// therefore leave id out.
		String sql4="create table if not exists wuqicundang(id Integer primary key autoincrement,tag integer,sum integer)";
		db.execSQL(sql4);
		System.out.println("生成");
		// Keyed by tag like cailiao, and its seed row uses tag 1, the same value as the first
		// cailiao row.
		String sql6="create table if not exists cailiaocundang(tag integer primary key,size integer)";
		db.execSQL(sql6);
		System.out.println("生成");
		// type is one varchar holding a comma-separated list such as "502,503,504", and each
		// number in the seed rows equals a guaiwu tag.
		String sql7="create table if not exists fubenpeizhi(tag integer primary key,name varchar,background varchar,zuai varchar,type varchar,time integer)";
		db.execSQL(sql7);
		System.out.println("生成");
		String sql8="create table if not exists cailiao(tag integer primary key,name varchar,size integer,yingdu integer,magic integer,pharnacy integer,type varchar,describe varchar)";
		db.execSQL(sql8);
		System.out.println("生成");
		String sql9="create table if not exists zhuangbei(tag integer primary key,name varchar,hpl integer,hk integer,bk integer,dk integer,type varchar,describe varchar)";
		db.execSQL(sql9);
		System.out.println("生成");
		// Same autoincrement layout as wuqicundang; none of the insert helpers below writes to
		// this table.
		String sql10="create table if not exists zhuangbeicundang(id Integer primary key autoincrement,tag integer,sum integer)";
		db.execSQL(sql10);
		System.out.println("生成");
		// Seeded with a single row under tag 1; the primary key keeps any second row with tag 1
		// out.
		String sql11="create table if not exists message(tag integer primary key,money integer,day integer,tisheng integer)";
		db.execSQL(sql11);
		System.out.println("生成");
		String sql12="create table if not exists haogan(tag integer primary key,name varchar,super integer)";
		db.execSQL(sql12);
		System.out.println("生成");
		// Autoincrement id again, so several rows may share the same tag value, 701 in the seed
		// row.
		String sql13="create table if not exists cwcundang(id Integer primary key autoincrement,name varchar,tag integer,pingzhi varchar,lv integer,magic integer,jineng varchar,wuxing integer,chengzhangdu integer)";
		db.execSQL(sql13);
		System.out.println("生成");
		// Declares no primary key, so rows with duplicate tags are accepted; the wxmin/wxmax and
		// magicmin/magicmax columns come in min and max pairs, 5 to 12 and 10 to 45 in the seed
		// row.
		String sql14="create table if not exists cwmessage(tag integer,wxmin integer,wxmax integer,magicmin integer,magicmax integer,describe varchar)";
		db.execSQL(sql14);
		System.out.println("生成");
		// Also has no primary key, so nothing stops two rows from sharing a tag.
		String sql15="create table if not exists rengwucundang(tag integer,target integer,plan integer,estate varchar,size integer,estatesize integert,estate1 integer)";
		db.execSQL(sql15);
		String sql16="create table if not exists rengwu(tag integer primary key,describe varchar,time integer)";
		db.execSQL(sql16);
		// Seeding starts only after every table exists; the helpers do not depend on each other's
		// rows, so their relative order does not change the result.
		insertdata(db);
		insertdata1(db);
		insertdata2(db);
		insertdata3(db);
		insertdata4(db);
		insertdata5(db);
		insertdata6(db);
		insertdata7(db);
		insertdata8(db);
		insertdata9(db);
		insertdata10(db);
		insertdata11(db);
		insertdata12(db);
		insertdata13(db);
		insertdata14(db);
		insertdata15(db);
		
	}
	
	/**
	 * Writes one row whose target 502 equals the first guaiwu tag and whose estate holds the same
	 * text as the name of cailiao tag 1, with plan 0, size 15 and estatesize 5.
	 */
	private void insertdata15(SQLiteDatabase db) {
		ContentValues values=new ContentValues();
		values.put("tag", "1");
		values.put("target", "502");
		values.put("plan", "0");
		values.put("estate", "石头");
		values.put("size", "15");
		values.put("estatesize", "5");
		values.put("estate1", "1");
		db.insert("rengwucundang", null, values);
		values.clear();
	}

	/**
	 * Adds two rengwu rows, tags 1 and 2, each with time 99.
	 */
	private void insertdata14(SQLiteDatabase db) {
		ContentValues values=new ContentValues();
		values.put("tag", "1");
		values.put("describe", "击杀指定怪物多少个");
		values.put("time", "99");
		db.insert("rengwu", null, values);
		// Clearing before the next row stops a column set only for an earlier row from leaking
		// into a later insert; here both rows set the same three keys, so the new puts would
		// overwrite them anyway.
		values.clear();
		values.put("tag", "2");
		values.put("describe", "获取指定材料");
		values.put("time", "99");
		db.insert("rengwu", null, values);
		values.clear();
	}

	/**
	 * Inserts without an id, so on a fresh table this row gets id 1; its tag 701 equals the tag of
	 * a guaiwu row and of the cwmessage row.
	 */
	private void insertdata13(SQLiteDatabase db) {
		ContentValues values=new ContentValues();
		values.put("tag", "701");
		values.put("name", "小立方体");
		values.put("pingzhi", "牛逼");
		values.put("lv", "3");
		values.put("magic", "50");
		values.put("jineng", "风滚球召唤术：召唤几个风滚球朝地方飞去，\n召唤的数量和魔力有关");
		values.put("wuxing", "6");
		values.put("chengzhangdu", "3");
		db.insert("cwcundang", null, values);
	}

	/**
	 * Writes the single cwmessage row for tag 701; with no primary key on the table, calling this
	 * again would add a second row for the same tag.
	 */
	private void insertdata12(SQLiteDatabase db) {
		ContentValues values=new ContentValues();
		values.put("tag", "701");
		values.put("wxmin", "5");
		values.put("wxmax", "12");
		values.put("magicmin", "10");
		values.put("magicmax", "45");
		values.put("describe", "风滚球召唤术：召唤几个风滚球朝地方飞去，\n召唤的数量,强度和魔力有关");
		db.insert("cwmessage", null, values);
	}

	/**
	 * Adds nine haogan rows under tags 1 to 9; super is 0 in each except tag 4, which starts at 3.
	 */
	private void insertdata11(SQLiteDatabase db) {
		ContentValues values=new ContentValues();
		values.put("tag", "1");
		values.put("name", "商人");
		values.put("super", "0");
		db.insert("haogan", null, values);
		values.clear();
		values.put("tag", "2");
		values.put("name", "守卫");
		values.put("super", "0");
		db.insert("haogan", null, values);
		values.clear();
		values.put("tag", "3");
		values.put("name", "小矮人");
		values.put("super", "0");
		db.insert("haogan", null, values);
		values.clear();
		values.put("tag", "4");
		values.put("name", "前皇后");
		// The one nonzero starting value in this table.
		values.put("super", "3");
		db.insert("haogan", null, values);
		values.clear();
		values.put("tag", "5");
		values.put("name", "后皇后");
		values.put("super", "0");
		db.insert("haogan", null, values);
		values.clear();
		values.put("tag", "6");
		values.put("name", "爱德华");
		values.put("super", "0");
		db.insert("haogan", null, values);
		values.clear();
		values.put("tag", "7");
		values.put("name", "阿尔方斯");
		values.put("super", "0");
		db.insert("haogan", null, values);
		values.clear();
		values.put("tag", "8");
		values.put("name", "白雪公主");
		values.put("super", "0");
		db.insert("haogan", null, values);
		values.clear();
		values.put("tag", "9");
		values.put("name", "王子");
		values.put("super", "0");
		db.insert("haogan", null, values);
		values.clear();
	}

	/**
	 * Seeds the single message row under tag 1 with money 100, day 0 and tisheng 5.
	 */
	private void insertdata10(SQLiteDatabase db) {
		ContentValues values=new ContentValues();
		values.put("tag", "1");
		values.put("money", "100");
		values.put("day", "0");
		values.put("tisheng", "5");
		db.insert("message", null, values);
		values.clear();
	}

	private void insertdata9(SQLiteDatabase db) {
		
	}

	/**
	 * Adds eight zhuangbei rows under tags 2001 to 2007 and 2009. The stat columns take negative
	 * numbers: for example, "-15" for hpl is stored as the integer -15 under integer affinity.
	 */
	private void insertdata8(SQLiteDatabase db) {
		ContentValues values=new ContentValues();
		values.put("tag", "2001");
		values.put("name", "草衣");
		values.put("hpl", "5");
		values.put("hk", "-5");
		values.put("bk", "2");
		values.put("dk", "0");
		values.put("type", "衣服");
		// The "\n" escapes put real newline characters into the stored text.
		values.put("describe", "从风滚球身上拔下来的衣服\n穿上会发出一股草的味道。");
		db.insert("zhuangbei", null, values);
		values.clear();
		values.put("tag", "2002");
		values.put("name", "小矮人的睡衣");
		values.put("hpl", "15");
		values.put("hk", "2");
		values.put("bk", "5");
		values.put("dk", "5");
		values.put("type", "衣服");
		values.put("describe", "小矮人总是穿着这件睡衣");
		db.insert("zhuangbei", null, values);
		values.clear();
		values.put("tag", "2003");
		values.put("name", "小矮人的睡帽");
		values.put("hpl", "10");
		values.put("hk", "2");
		values.put("bk", "3");
		values.put("dk", "2");
		values.put("type", "头饰");
		values.put("describe", "小矮人也总是带着这样的帽子\n然而并不会妨碍工作");
		db.insert("zhuangbei", null, values);
		values.clear();
		values.put("tag", "2004");
		values.put("name", "多面水晶");
		values.put("hpl", "15");
		values.put("hk", "15");
		values.put("bk", "15");
		values.put("dk", "15");
		values.put("type", "饰品");
		values.put("describe", "由三个面组成的菱形水晶\n盯着水晶看的时候会有两个你在看你");
		db.insert("zhuangbei", null, values);
		values.clear();
		values.put("tag", "2005");
		values.put("name", "树桩");
		values.put("hpl", "8");
		values.put("hk", "-3");
		values.put("bk", "2");
		values.put("dk", "2");
		values.put("type", "头饰");
		values.put("describe", "直接把树桩套头上也是个不错的选择");
		db.insert("zhuangbei", null, values);
		values.clear();
		values.put("tag", "2006");
		values.put("name", "皇家盔甲");
		values.put("hpl", "10");
		values.put("hk", "5");
		values.put("bk", "5");
		values.put("dk", "10");
		values.put("type", "衣服");
		values.put("describe", "也许是怕宫廷巫师把毒药丢到自己身上，\n盔甲上做了防毒措施。");
		db.insert("zhuangbei", null, values);
		values.clear();
		values.put("tag", "2007");
		values.put("name", "巫师法帽");
		values.put("hpl", "5");
		values.put("hk", "0");
		values.put("bk", "0");
		values.put("dk", "25");
		values.put("type", "头饰");
		values.put("describe", "防毒防毒！！,你就像一名皇家巫师！");
		db.insert("zhuangbei", null, values);
		values.clear();
		values.put("tag", "2009");
		values.put("name", "魔法梳子");
		values.put("hpl", "-15");
		values.put("hk", "0");
		values.put("bk", "0");
		values.put("dk", "-5");
		values.put("type", "任务物品");
		values.put("describe", "梳子上环绕着邪恶的魔法！");
		db.insert("zhuangbei", null, values);
		values.clear();
	}

	/**
	 * Writes one row with tag 0 and sum 3; SQLite assigns the id. Tag 0 is also the tag of a
	 * toushewu row and of a guaiwu row.
	 */
	private void insertdata7(SQLiteDatabase db) {
		ContentValues values=new ContentValues();
		values.put("tag", "0");
		values.put("sum", "3");
		db.insert("wuqicundang", null, values);
		values.clear();
	}

	/**
	 * Writes one cailiaocundang row pairing tag 1 with size 2.
	 */
	private void insertdata6(SQLiteDatabase db) {
		ContentValues values=new ContentValues();
		values.put("tag", "1");
		values.put("size", "2");
		db.insert("cailiaocundang", null, values);
		values.clear();
	}

	/**
	 * Adds cailiao rows for tags 1 to 10. Because tag is the primary key, a row whose tag is
	 * already present breaks the constraint; SQLiteDatabase.insert then returns -1 instead of
	 * throwing, so the rows after it are still added and the table keeps one row per tag.
	 */
	private void insertdata5(SQLiteDatabase db) {
		ContentValues values=new ContentValues();
		values.put("tag", "1");
		values.put("name", "石头");
		values.put("size", "1");
		values.put("yingdu", "2");
		values.put("magic", "0");
		values.put("pharnacy", "0");
		values.put("type", "无生命体");
		values.put("describe", "经历了岁月的磨砺");
		db.insert("cailiao", null, values);
		values.clear();
		values.put("tag", "2");
		values.put("name", "蜜蜂");
		values.put("size", "1");
		values.put("yingdu", "0");
		values.put("magic", "0");
		values.put("pharnacy", "4");
		values.put("type", "化合物");
		values.put("describe", "优秀的蜂蜜就成了武器。。。。");
		db.insert("cailiao", null, values);
		values.clear();
		values.put("tag", "3");
		values.put("name", "废铁");
		values.put("size", "1");
		values.put("yingdu", "3");
		values.put("magic", "0");
		values.put("pharnacy", "0");
		values.put("type", "无生命体");
		values.put("describe", "合在一起加以魔法然后。。。搞错了");
		db.insert("cailiao", null, values);
		values.clear();
		values.put("tag", "4");
		values.put("name", "蜂刺");
		values.put("size", "1");
		values.put("yingdu", "1");
		values.put("magic", "1");
		values.put("pharnacy", "3");
		values.put("type", "生命体");
		values.put("describe", "所以说为什么蜂刺不是武器？");
		db.insert("cailiao", null, values);
		values.clear();
		values.put("tag", "5");
		values.put("name", "魔能铁片");
		values.put("size", "1");
		values.put("yingdu", "5");
		values.put("magic", "3");
		values.put("pharnacy", "0");
		values.put("type", "生命体");
		values.put("describe", "合在一起加以魔法然后。。开始动了");
		db.insert("cailiao", null, values);
		values.clear();
		values.put("tag", "6");
		values.put("name", "风滚球茎");
		values.put("size", "1");
		values.put("yingdu", "1");
		values.put("magic", "4");
		values.put("pharnacy", "4");
		values.put("type", "生命体");
		values.put("describe", "消炎下火666");
		db.insert("cailiao", null, values);
		values.clear();
		values.put("tag", "6");
		values.put("name", "风滚球茎");
		values.put("size", "1");
		values.put("yingdu", "1");
		values.put("magic", "4");
		values.put("pharnacy", "4");
		values.put("type", "生命体");
		values.put("describe", "消炎下火666");
		db.insert("cailiao", null, values);
		values.clear();
		values.put("tag", "7");
		values.put("name", "乌木");
		values.put("size", "1");
		values.put("yingdu", "3");
		values.put("magic", "3");
		values.put("pharnacy", "3");
		values.put("type", "生命体");
		values.put("describe", "乌木妖身上的树干，会动！");
		db.insert("cailiao", null, values);
		values.clear();
		values.put("tag", "8");
		values.put("name", "狂暴之焰");
		values.put("size", "1");
		values.put("yingdu", "0");
		values.put("magic", "10");
		values.put("pharnacy", "0");
		values.put("type", "生命体");
		values.put("describe", "好好说话不行吗？干嘛凶人家");
		db.insert("cailiao", null, values);
		values.clear();
		values.put("tag", "9");
		values.put("name", "贤者之石");
		values.put("size", "1");
		values.put("yingdu", "0");
		values.put("magic", "50");
		values.put("pharnacy", "0");
		values.put("type", "生命体");
		values.put("describe", "可以大幅度增强炼金术的效果，不知道是谁丢在这里的");
		db.insert("cailiao", null, values);
		values.clear();
		// The last row is not followed by clear, which is harmless because values is local to this
		// method.
		values.put("tag", "10");
		values.put("name", "炎息制作卷轴");
		values.put("size", "1");
		values.put("yingdu", "0");
		values.put("magic", "0");
		values.put("pharnacy", "0");
		values.put("type", "非生命体");
		values.put("describe", "卷轴放入加入材料组装，威力取决于材料魔力的大小");
		db.insert("cailiao", null, values);
	}

	/**
	 * Adds four fubenpeizhi rows under tags 1 to 4. Their type lists shrink from three guaiwu
	 * tags, "502,503,504", to the single "510". background and zuai hold file names as plain text,
	 * and time is 40 in each row.
	 */
	private void insertdata4(SQLiteDatabase db) {
		ContentValues values=new ContentValues();
		values.put("tag", "1");
		values.put("name", "草原");
		values.put("background", "t1b1.jpg");
		values.put("zuai", "titi.png");
		values.put("type", "502,503,504");
		values.put("time", "40");
		db.insert("fubenpeizhi", null, values);
		values.clear();
		values.put("tag", "2");
		values.put("name", "森林");
		values.put("background", "t1b2.jpg");
		values.put("zuai", "titi1.png");
		values.put("type", "505,506,504");
		values.put("time", "40");
		db.insert("fubenpeizhi", null, values);
		values.clear();
		values.put("tag", "3");
		values.put("name", "王宫");
		values.put("background", "t1b3.jpg");
		values.put("zuai", "titi2.png");
		values.put("type", "507,508");
		values.put("time", "40");
		db.insert("fubenpeizhi", null, values);
		values.clear();
		values.put("tag", "4");
		values.put("name", "宫殿内");
		values.put("background", "t1b4.jpg");
		values.put("zuai", "titi3.png");
		values.put("type", "510");
		values.put("time", "40");
		db.insert("fubenpeizhi", null, values);
		values.clear();
	}

	/**
	 * Writes one xiaohaocundang row giving tag 1501 a size of 3.
	 */
	private void insertdata3(SQLiteDatabase db) {
		ContentValues values=new ContentValues();
		values.put("tag", "1501");
		values.put("size", "3");
		db.insert("xiaohaocundang", null, values);
		values.clear();
	}

	/**
	 * Adds five xiaohao rows under tags 1501 to 1505; tags 1503, 1504 and 1505 are priced 100, 200
	 * and 400, each twice the one before.
	 */
	private void insertdata2(SQLiteDatabase db) {
		ContentValues values=new ContentValues();
		values.put("tag", "1501");
		values.put("name", "生命药剂");
		values.put("type", "药品");
		values.put("describe", "帮你回50点生命的东西");
		values.put("size", "5");
		values.put("money", "40");
		db.insert("xiaohao", null, values);
		values.clear();
		values.put("tag", "1502");
		values.put("name", "石巨人契约书");
		values.put("type", "卷轴");
		values.put("describe", "你的魔法召唤的东西");
		values.put("size", "5");
		values.put("money", "60");
		db.insert("xiaohao", null, values);
		values.clear();
		values.put("tag", "1503");
		values.put("name", "炎息卷轴(小)");
		values.put("type", "卷轴");
		values.put("describe", "使用火炎重创敌人");
		values.put("size", "5");
		values.put("money", "100");
		db.insert("xiaohao", null, values);
		values.clear();
		values.put("tag", "1504");
		values.put("name", "炎息卷轴(中)");
		values.put("type", "卷轴");
		values.put("describe", "使用地狱烈焰重创敌人");
		values.put("size", "5");
		values.put("money", "200");
		db.insert("xiaohao", null, values);
		values.clear();
		values.put("tag", "1505");
		values.put("name", "炎息卷轴(大)");
		values.put("type", "卷轴");
		values.put("describe", "使用龙炎重创敌人");
		values.put("size", "5");
		values.put("money", "400");
		db.insert("xiaohao", null, values);
		values.clear();
	}

	/**
	 * Public, so it can be called outside onCreate as well. On an already seeded guaiwu table
	 * every row hits an existing tag, and each insert returns -1 and leaves the stored row
	 * unchanged.
	 */
	public void insertdata(SQLiteDatabase db) {
		ContentValues values=new ContentValues();
		values.put("tag", "502");
		values.put("name", "风滚球");
		values.put("HP", "6");
		values.put("LV", "1");
		values.put("sh", "10");
		values.put("xw", "gun");
		values.put("hk", "2");
		values.put("bk", "2");
		values.put("dk", "2");
		db.insert("guaiwu", null, values);
		values.clear();
		values.put("tag", "503");
		values.put("name", "废铁刀客");
		values.put("HP", "15");
		values.put("LV", "3");
		values.put("sh", "20");
		values.put("xw", "503zhan");
		values.put("hk", "50");
		values.put("bk", "50");
		values.put("dk", "9000");
		db.insert("guaiwu", null, values);
		values.clear();
		// Tag 0 sits among the enemy tags with LV 0 and sh 0; the same value 0 is the tag of a
		// toushewu row and of the wuqicundang seed row.
		values.put("tag", "0");
		values.put("name", "猪脚");
		values.put("HP", "55");
		values.put("LV", "0");
		values.put("sh", "0");
		values.put("xw", "？");
		values.put("hk", "20");
		values.put("bk", "20");
		values.put("dk", "20");
		db.insert("guaiwu", null, values);
		values.clear();
		values.put("tag", "504");
		values.put("name", "小黄蜂");
		values.put("HP", "13");
		values.put("LV", "2");
		values.put("sh", "15");
		values.put("xw", "fei");
		values.put("hk", "2");
		values.put("bk", "2");
		values.put("dk", "20");
		db.insert("guaiwu", null, values);
		values.clear();
		// Tags 700 and 701 lie outside the 502 to 510 range used in the fubenpeizhi type lists;
		// 701 is the tag reused by cwmessage and cwcundang.
		values.put("tag", "700");
		values.put("name", "多面体风滚球");
		values.put("HP", "400");
		values.put("LV", "20");
		values.put("sh", "20");
		values.put("xw", "fu");
		values.put("hk", "200");
		values.put("bk", "200");
		values.put("dk", "200");
		db.insert("guaiwu", null, values);
		values.clear();
		values.put("tag", "701");
		values.put("name", "泡泡");
		values.put("HP", "20");
		values.put("LV", "5");
		values.put("sh", "2");
		values.put("xw", "piao");
		values.put("hk", "0");
		values.put("bk", "50");
		values.put("dk", "50");
		db.insert("guaiwu", null, values);
		values.clear();
		values.put("tag", "505");
		values.put("name", "乌木妖");
		values.put("HP", "20");
		values.put("LV", "5");
		values.put("sh", "13");
		values.put("xw", "505zhan");
		values.put("hk", "3");
		values.put("bk", "20");
		values.put("dk", "9000");
		db.insert("guaiwu", null, values);
		values.clear();
		values.put("tag", "506");
		values.put("name", "刺猬野猪");
		values.put("HP", "20");
		values.put("LV", "4");
		values.put("sh", "10");
		values.put("xw", "506chong");
		values.put("hk", "10");
		values.put("bk", "15");
		values.put("dk", "15");
		db.insert("guaiwu", null, values);
		values.clear();
		values.put("tag", "507");
		values.put("name", "王宫守卫");
		values.put("HP", "30");
		values.put("LV", "4");
		values.put("sh", "10");
		values.put("xw", "507zhan");
		values.put("hk", "10");
		values.put("bk", "10");
		values.put("dk", "5");
		db.insert("guaiwu", null, values);
		values.clear();
		values.put("tag", "508");
		values.put("name", "宫廷巫师");
		values.put("HP", "20");
		values.put("LV", "5");
		values.put("sh", "0");
		values.put("xw", "508zhan");
		values.put("hk", "20");
		values.put("bk", "20");
		values.put("dk", "40");
		db.insert("guaiwu", null, values);
		values.clear();
		values.put("tag", "509");
		values.put("name", "石头人");
		values.put("HP", "300");
		values.put("LV", "6");
		values.put("sh", "10");
		values.put("xw", "508zhan");
		values.put("hk", "1000");
		values.put("bk", "1000");
		values.put("dk", "9999");
		db.insert("guaiwu", null, values);
		values.clear();
		values.put("tag", "510");
		values.put("name", "附魔守卫");
		values.put("HP", "60");
		values.put("LV", "10");
		values.put("sh", "30");
		values.put("xw", "510zhan");
		values.put("hk", "30");
		values.put("bk", "30");
		values.put("dk", "30");
		db.insert("guaiwu", null, values);
		values.clear();
	}
	/**
	 * Public like insertdata and seeds toushewu in the same way. Each row's tag matches a guaiwu
	 * tag except 998, which has no guaiwu row, and sum starts at 0 everywhere.
	 */
	public void insertdata1(SQLiteDatabase db) {	
		ContentValues values=new ContentValues();
		values.put("name", "蜂蜜");
		values.put("tag", "504");
		values.put("sh", "1");
		values.put("lx", "投射物");
		values.put("sd", "400");
		values.put("zdsl", "5");
		values.put("hs", "0");
		values.put("bs", "0");
		values.put("ds", "8");
		values.put("describe", "好吃又甜！蜜蜂为什么不射它的刺？");
		values.put("sum", "0");
		db.insert("toushewu", null, values);
		values.clear();
		values.put("name", "铜制枪");
		// This tag 0 row is the one whose tag the wuqicundang seed row repeats.
		values.put("tag", "0");
		values.put("sh", "2");
		values.put("lx", "枪械");
		values.put("sd", "500");
		values.put("zdsl", "5");
		values.put("hs", "0");
		values.put("bs", "0");
		values.put("ds", "1");
		values.put("describe", "初始送的一把枪，没什么优点，\n但至少在这种跑酷游戏中不\n需要你跑过去a它。");
		values.put("sum", "0");
		db.insert("toushewu", null, values);
		values.clear();
		values.put("name", "刨冰棉之球");
		values.put("tag", "700");
		values.put("sh", "7");
		values.put("lx", "投射物");
		values.put("sd", "600");
		values.put("zdsl", "6");
		values.put("hs", "0");
		values.put("bs", "10");
		values.put("ds", "0");
		values.put("describe", "不知道为什么，风滚球之王-多面\n体风滚球能投出这种絮状物\n来，摸起来凉凉的。");
		values.put("sum", "0");
		db.insert("toushewu", null, values);
		values.clear();
		values.put("name", "野猪或者刺猬之刺");
		values.put("tag", "506");
		values.put("sh", "30");
		values.put("lx", "投射物");
		values.put("sd", "400");
		values.put("zdsl", "1");
		values.put("hs", "0");
		values.put("bs", "0");
		values.put("ds", "3");
		values.put("describe", "用完一根后要等长完下一根才可以使用.");
		values.put("sum", "0");
		db.insert("toushewu", null, values);
		values.clear();
		values.put("name", "巫师毒药瓶");
		values.put("tag", "508");
		values.put("sh", "5");
		values.put("lx", "投射物");
		values.put("sd", "300");
		values.put("zdsl", "2");
		values.put("hs", "0");
		values.put("bs", "0");
		values.put("ds", "10");
		values.put("describe", "相信我你会爱上用毒.");
		values.put("sum", "0");
		db.insert("toushewu", null, values);
		values.clear();
		values.put("name", "毒潭");
		// The tag 998 appears in no other seed table.
		values.put("tag", "998");
		values.put("sh", "3");
		values.put("lx", "生成物");
		values.put("sd", "550");
		values.put("zdsl", "0");
		values.put("hs", "0");
		values.put("bs", "0");
		values.put("ds", "6");
		values.put("describe", "你不该看到它.");
		values.put("sum", "0");
		db.insert("toushewu", null, values);
		values.clear();
		values.put("name", "附魔激光");
		values.put("tag", "510");
		values.put("sh", "20");
		values.put("lx", "生成物");
		values.put("sd", "400");
		values.put("zdsl", "4");
		values.put("hs", "10");
		values.put("bs", "0");
		values.put("ds", "0");
		values.put("describe", "通过魔力增幅装置才得以聚集的光");
		values.put("sum", "0");
		db.insert("toushewu", null, values);
	}
	/**
	 * When the version passed to the constructor is raised, the base class calls this instead of
	 * onCreate. With this body, existing tables and rows stay as they are, so rows added to the
	 * insert helpers reach only newly created databases.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
