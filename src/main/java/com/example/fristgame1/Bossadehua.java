/*
 * Runs a boss stage as a cocos2d layer: the player runs and jumps on the left half of the screen,
 * fires bullets from touches on the right half and uses carried items, while a boss bobs at the
 * right edge shooting at the player, and scheduled callbacks release monsters and obstacles. Every
 * sprite in play sits in pingmu, and its node tag (0 player, 1 obstacle, 2 monster or boss, 3
 * player bullet, 4 monster bullet, 5 summoned stone man) picks the branch of update's pairwise
 * collision test that handles it. Sprites are recycled through pools: they are taken from index 0,
 * added to pingmu, and put back by remove() or by the collision code. Stats come from the
 * SQLite-backed Guaiwumodel by data tag, and resistances pushed below zero become status values in
 * yichang1, which buff and update then apply. When the boss's life reaches zero, bosssi replaces
 * the scene with a jiangliLayer.
 */
package com.example.fristgame1;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2d.actions.CCProgressTimer;
import org.cocos2d.actions.base.CCAction;
import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.instant.CCHide;
import org.cocos2d.actions.instant.CCShow;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCBlink;
import org.cocos2d.actions.interval.CCJumpTo;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCRotateTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.actions.interval.CCTintTo;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCBitmapFontAtlas;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.ccColor3B;

/**
 * The constructor wires everything and starts the schedules and two polling threads; onExit stops
 * the timer and the threads, so an instance serves one visit to the stage.
 */
public class Bossadehua extends CCLayer{
	
	CCSprite fubenmingcheng;
	CCLabel fubenname;
	
	/**
	 * Obstacle pool (node tag 1). zuai() takes index 0 every 3 s, and remove() returns each
	 * obstacle when its 4 s slide ends.
	 */
	ArrayList<CCSprite> qiang = new ArrayList<CCSprite>();
	/**
	 * Idle monster pool of five sprites. guai() takes index 0 every 15 s; buff, update and
	 * remove() return monsters that die or finish their path.
	 */
	ArrayList<Guaiccsprite> guai = new ArrayList<Guaiccsprite>();
	/**
	 * Ready shots of the current bullet type, rebuilt by zidanzhuangtian. A right-half touch fires
	 * index 0, and an empty list means the touch fires nothing.
	 */
	ArrayList<Zidanccsprite> zidan = new ArrayList<Zidanccsprite>();
	/**
	 * Every sprite currently in play. update tests each pair of its entries every frame; it starts
	 * with the boss (added in bossinit) and then the player (added in tianjia).
	 */
	ArrayList<CCSprite> pingmu = new ArrayList<CCSprite>();
	/**
	 * Five monster bullets (node tag 4). guaizidan() takes index 0 each second; remove() and the
	 * collision code put them back.
	 */
	ArrayList<Zidanccsprite> guaizidan = new ArrayList<Zidanccsprite>();
	/**
	 * Pool of damage-number labels; shanghaipiao() adds a label here when its rise finishes.
	 */
	ArrayList<CCBitmapFontAtlas> shanghai = new ArrayList<CCBitmapFontAtlas>();
	/**
	 * 1 while the player is invulnerable, which skips contact and monster-bullet damage. The
	 * wudixc thread, a timer task or wudi() sets it back to 0.
	 */
	int wudi=0;
	Basedata mydata;
	SQLiteDatabase db;
	/**
	 * Both models keep the row of their last querydata. guaiwumodel serves as scratch for
	 * spawning; jichumodel holds base values, but yichang1 reloads it by any sprite's tag, so
	 * huifu queries row 0 again each time.
	 */
	Guaiwumodel guaiwumodel,jichumodel;
	CCLabel shuliang,shuliang2,shuliang3;
	CCTexture2D ji1 = CCTextureCache.sharedTextureCache().addImage("0.png");   //数字贴图
	CCSprite beijing,pmza; 
	/**
	 * Four digit sprites; jifen() passes the whole score to each one, and each picks its own
	 * place.
	 */
	Numccsprite ge = Numccsprite.numccsprite("0.png");  //个位
	Numccsprite shi = Numccsprite.numccsprite("0.png"); //十位
	Numccsprite bai = Numccsprite.numccsprite("0.png"); //百位
	Numccsprite qian = Numccsprite.numccsprite("0.png");
	CCSprite xuetiao = CCSprite.sprite("xuetiao0.jpg");
	CCSprite guaixuetiao = CCSprite.sprite("xuetiao0.jpg");
	CCSprite buff;
	CCSprite jiaoxiazuai;
	/**
	 * Eight labels that fill the shanghai pool at start.
	 */
	CCBitmapFontAtlas shanghai1,shanghai2,shanghai3,shanghai4,shanghai5,shanghai6,shanghai7,shanghai8;
	/**
	 * One callback action shared by every floating-label sequence; it calls shanghaipiao with the
	 * label that finished rising.
	 */
	CCCallFuncN shanghaihuishou;
	CCSprite touxiang = CCSprite.sprite("t1.png");
	CCSprite guaitouxiang = CCSprite.sprite("502map.png");
	CCAction fu;
	/**
	 * shanghaipiaodian is the (0, 200) offset each damage label rises over 1 s.
	 */
	CGPoint linshi,shanghaipiaodian;
	CCSprite dimian = CCSprite.sprite("titi.png");
	/**
	 * Progress bars for the player's life and for the monster last hit; both are filled
	 * horizontally (type 2) as a percentage.
	 */
	CCProgressTimer xuetiao1 = CCProgressTimer.progress("xuetiao1.jpg" );
	CCProgressTimer guaixuetiao1 = CCProgressTimer.progress("xuetiao1.jpg" );
	CCSprite zuai0,zuai1,zuai2;   //障碍物
	Zidanccsprite zidan1,zidan2,zidan3,zidan4,zidan5;
	Zidanccsprite guaizidan1,guaizidan2,guaizidan3,guaizidan4,guaizidan5;
	CCLabel taici;
	CCRepeatForever ever;
	/**
	 * player and boss are also placed in pingmu; guai1 to guai5 seed the monster pool.
	 */
	Guaiccsprite guai1,guai2,guai3,guai4,guai5,player,boss;
	CCJumpTo tiao1;
	Updatazuai updataza;
	/**
	 * Score, raised by one for each monster killed in buff or update and shown by the four digit
	 * sprites.
	 */
	int jifen=0;
	/**
	 * Data tag of the player's current bullet type. It picks both the texture name "<tag>zd.png"
	 * and the data row. Tag 508 is thrown in an arc, and 998 marks a cloud spawned from it.
	 */
	int zidantag;
	/**
	 * 1 while a jump action runs; chudi or landing on an obstacle sets it to 0. diaoxia only drops
	 * the player when it is 0.
	 */
	int zhuangtai=0;
	/**
	 * tiao counts jumps: 0 on the ground, 1 after the first and 2 after the second, and the
	 * tiaotiao thread resets it on landing. guaizidan() fires while bosszt is 1, which bossinit
	 * sets.
	 */
	int tiao=0,bosszt;
	/**
	 * Shared action instances, run on many different nodes rather than created per use.
	 */
	CCHide hide=CCHide.action();
	CCShow show=CCShow.action();
	CCBlink shan=CCBlink.action(0.5f, 3);
	/**
	 * Set to 1 for one second after a monster with data tag 701 touches the player.
	 */
	int yichang = 0;
	/**
	 * Tints: blue marks a frozen sprite, green poison or healing, and white restores normal color.
	 */
	CCTintTo lan=CCTintTo.action(0.1f, ccColor3B.ccc3(0, 0, 255)),
			lv=CCTintTo.action(0.1f, ccColor3B.ccc3(0, 255, 0)),
			wu=CCTintTo.action(0.1f, ccColor3B.ccc3(255, 255, 255));
	/**
	 * Status icons for the monster last hit, shown while its yishang, bingdong or du value is
	 * active.
	 */
	CCSprite yishang = CCSprite.sprite("yishang.jpg");
	CCSprite bingdong = CCSprite.sprite("bingdong.jpg");
	CCSprite du = CCSprite.sprite("du.jpg");
	/**
	 * Bullet choices and consumables passed in; the constructor keeps these empty lists when an
	 * argument is null.
	 */
	ArrayList<Zidanccsprite> dear = new ArrayList<Zidanccsprite>();
	ArrayList<xiaohaoccsprite> dear2 = new ArrayList<xiaohaoccsprite>();
	/**
	 * One-shot delays (title hide, cooldowns, invulnerability end). Each TimerTask runs on the
	 * Timer's own thread, not on the scheduler.
	 */
	Timer timer=new Timer();
	/** Set when the layer leaves the scene; the polling threads then end. */
	volatile boolean likai;
	/**
	 * 1 when the bullet type may be switched; 0 during the 5 s cooldown after a switch.
	 */
	int wuqiqiehuan=1;
	/**
	 * Cooldown cover over the bullet icons. Throughout, (2000, 2000) is the off-screen parking
	 * spot for idle sprites.
	 */
	CCSprite bearberheng1 = CCSprite.sprite("bearbarheng1.jpg");
	/**
	 * Cooldown covers for the three item slots. A cover at x 2000 means its slot is ready.
	 */
	CCSprite bearflase=CCSprite.sprite("baerflase.png");
	CCSprite bearflase2=CCSprite.sprite("baerflase.png");
	CCSprite bearflase3=CCSprite.sprite("baerflase.png");
	CCSprite wupinglan,wupinglan2;
	/**
	 * Ground point. Every jump lands here, and y == 150 is what the code treats as standing on the
	 * ground.
	 */
	CGPoint init;
	/**
	 * Equipment bonuses summed by bearzb and added to the player's base stats in rw.
	 */
	private int hpl=0,hk=0,bk=0,dk=0;
	/**
	 * Six cloud sprites, spawned where a 508 bullet hits an obstacle. They carry data tag 998
	 * after querydata(998), and remove() returns them here.
	 */
	ArrayList<Zidanccsprite> harm = new ArrayList<Zidanccsprite>();
	/**
	 * Gets the player's current life as text on every jifen tick.
	 */
	CCLabel rwxt = CCLabel.makeLabel("     " ,"Arial", 35);
	/**
	 * Builds the floating label for a player-bullet hit in gj.
	 */
	Armeffect gongjixiaoguo = new Armeffect();
	
	/**
	 * Call order matters: bearzb must sum bonuses before rw builds the player, and rw must run
	 * before tianjia, which puts the player in pingmu and reads its life. bossinit puts the boss
	 * in pingmu first. zidanzhuangtian then replaces the five starting bullets with a count taken
	 * from the data.
	 */
	public Bossadehua(Basedata mydata,ArrayList<Zidanccsprite> dear1,ArrayList<xiaohaoccsprite> dear2) {
		if(dear1!=null){
			dear=dear1;
		}
		if(dear2!=null){
			this.dear2=dear2;
		}
		this.mydata=mydata;  //连接数据库mydata
		db = mydata.getWritableDatabase();
		guaiwumodel = new Guaiwumodel(mydata);
		jichumodel = new Guaiwumodel(mydata);
		setIsTouchEnabled(true);//触屏激活
		init=CGPoint.ccp(150, 150);
		bearzb();
		init();
		bossinit();
		rw();
		tianjia();
		zidanzhuangtian();
		// schedule finds each callback by method name, so renaming huifu, jifen, guaizidan,
		// diaoxia, zuai, guai, buff or bosssi stops it from running.
		this.schedule("huifu", 1.0f);   //每秒恢复抗性
		this.schedule("jifen", 0.5f);   
		this.schedule("guaizidan",1.0f);
		this.schedule("diaoxia",0.3f);
		this.schedule("zuai",3.0f);
		this.schedule("guai",15.0f);
		this.schedule("buff",0.5f);
		this.schedule("bosssi", 2.0f);
		// Calls update(float) every frame, where all collisions are handled.
		scheduleUpdate();
		// Both threads loop until the layer leaves the scene, polling every 200 ms, and change
		// player outside the scheduler.
		new tiaotiao().start(); //准备跳跃函数
		new wudixc().start();
	}
	public void init(){   //背景
		beijing = CCSprite.sprite("chui(1).jpg");
		addChild(beijing);
		// Centers the image on its own size so that its lower-left corner sits at the origin.
		beijing.setPosition(beijing.getContentSize().width/2,beijing.getContentSize().height/2);
	}
	
	
	
	/**
	 * Builds the pools, the HUD and the item slots. The title hides after 2.5 s on the timer
	 * thread.
	 */
	private void tianjia() {   //增加副本标题
		
		fubenmingcheng = CCSprite.sprite("fubenmingcheng.png");
		fubenmingcheng.setPosition(800, 400);
		fubenmingcheng.setOpacity(180);
		addChild(fubenmingcheng,7);
		fubenname = CCLabel.makeLabel("炼金术师阿尔方斯来临！", "Arial", 70);
		fubenname.setPosition(800, 400);
		addChild(fubenname,8);
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				fubenmingcheng.runAction(hide);
				fubenname.runAction(hide);
			}
		}, 2500);
		bearberheng1.setPosition(2000, 2000);
		addChild(bearberheng1,3);
		buff = CCSprite.sprite("701zt.png");
		buff.runAction(hide);
		buff.setPosition(900, 600);
		
		shanghai1 = CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d",0), "bitmapFontTest.fnt");		
		shanghai2 = CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d",0), "bitmapFontTest.fnt");
		shanghai3 = CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d",0), "bitmapFontTest.fnt");
		shanghai4 = CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d",0), "bitmapFontTest.fnt");
		shanghai5 = CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d",0), "bitmapFontTest.fnt");
		shanghai6 = CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d",0), "bitmapFontTest.fnt");
		shanghai7 = CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d",0), "bitmapFontTest.fnt");
		shanghai8 = CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d",0), "bitmapFontTest.fnt");
		
		// With tag 0, the five starting bullets load 0zd.png and data row 0 until zidanzhuangtian
		// rebuilds them.
		zidantag=0;  
		
		Numccsprite.sprite("titi.png");			        //载入背景图片
		// The player gets node tag 0 here, the tag every collision branch uses to find it.
		pingmu.add(player);
		player.setTag(0);
		
		zuai0 = CCSprite.sprite("titi.png");
		zuai0.setPosition(2000, 2000);
		zuai0.setTag(1);
		zuai1 = CCSprite.sprite("titi.png");
		zuai1.setPosition(2000, 2000);
		zuai1.setTag(1);
		zuai2 = CCSprite.sprite("titi.png");
		zuai2.setPosition(2000, 2000);
		// All three obstacles wait off-screen until zuai() places them.
		zuai2.setTag(1);       //标签为1的都是障碍物
		qiang.add(zuai0);
		qiang.add(zuai1);
		qiang.add(zuai2);

		guai1 = Guaiccsprite.Guaiccsprite("502.png");
		guai1.setTag(2);
		guai2 = Guaiccsprite.Guaiccsprite("502.png");
		guai2.setTag(2);
		guai3 = Guaiccsprite.Guaiccsprite("502.png");
		guai3.setTag(2);
		guai4 = Guaiccsprite.Guaiccsprite("502.png");
		guai4.setTag(2);
		guai5 = Guaiccsprite.Guaiccsprite("502.png");
		guai5.setTag(2);
		guai.add(guai1);
		guai.add(guai2);
		guai.add(guai3);
		guai.add(guai4);
		guai.add(guai5);
		
		guai1.setPosition(2000, 2000);
		guai2.setPosition(2000, 2000);
		guai3.setPosition(2000, 2000);
		guai4.setPosition(2000, 2000);
		guai5.setPosition(2000, 2000);
		
		// Player bullets carry node tag 3, and querydata loads their damage, resistance hits and
		// speed for zidantag.
		zidan1 = Zidanccsprite.Zidanccsprite(Integer.toString(zidantag)+"zd.png",mydata);
		zidan1.setTag(3);
		zidan2 = Zidanccsprite.Zidanccsprite(Integer.toString(zidantag)+"zd.png",mydata);
		zidan2.setTag(3);
		zidan3 = Zidanccsprite.Zidanccsprite(Integer.toString(zidantag)+"zd.png",mydata);
		zidan3.setTag(3);
		zidan4 = Zidanccsprite.Zidanccsprite(Integer.toString(zidantag)+"zd.png",mydata);
		zidan4.setTag(3);
		zidan5 = Zidanccsprite.Zidanccsprite(Integer.toString(zidantag)+"zd.png",mydata);
		zidan5.setTag(3);
		zidan1.querydata(zidantag);
		zidan2.querydata(zidantag);
		zidan3.querydata(zidantag);
		zidan4.querydata(zidantag);
		zidan5.querydata(zidantag);
		zidan.add(zidan1);
		zidan.add(zidan2);
		zidan.add(zidan3);
		zidan.add(zidan4);
		zidan.add(zidan5);
		
		guaizidan1 = Zidanccsprite.Zidanccsprite("504zd.png",mydata);
		guaizidan2 = Zidanccsprite.Zidanccsprite("504zd.png",mydata);
		guaizidan3 = Zidanccsprite.Zidanccsprite("504zd.png",mydata);
		guaizidan4 = Zidanccsprite.Zidanccsprite("504zd.png",mydata);
		guaizidan5 = Zidanccsprite.Zidanccsprite("504zd.png",mydata);
		// Monster bullets carry node tag 4; their data row is set when guaizidan() fires them.
		guaizidan1.setTag(4);
		guaizidan2.setTag(4);
		guaizidan3.setTag(4);
		guaizidan4.setTag(4);
		guaizidan5.setTag(4);
		
		
		addChild(guaizidan1);
		addChild(guaizidan2);
		addChild(guaizidan3);
		addChild(guaizidan4);
		addChild(guaizidan5);
		
		shanghai.add(shanghai1);
		shanghai.add(shanghai2);
		shanghai.add(shanghai3);
		shanghai.add(shanghai4);
		shanghai.add(shanghai5);
		shanghai.add(shanghai6);
		shanghai.add(shanghai7);
		shanghai.add(shanghai8);
		
		guaizidan.add(guaizidan1);
		guaizidan.add(guaizidan2);
		guaizidan.add(guaizidan3);
		guaizidan.add(guaizidan4);
		guaizidan.add(guaizidan5);       //加入数组
		
		// Cloud pool; each 508 bullet that hits an obstacle takes one from index 0.
		for (int i = 0; i < 6; i++) {
			harm.add(Zidanccsprite.Zidanccsprite("508(4).png",mydata));
		}


		updataza = new Updatazuai();
		// This local texture shadows the field, so the ones digit shows "1.png" until the first
		// jifen tick redraws it.
		CCTexture2D ji1 = CCTextureCache.sharedTextureCache().addImage("1.png");
		qian.setPosition(700, 730);
		bai.setPosition(770, 730);
		shi.setPosition(840, 730);
		ge.setPosition(910, 730);
		addChild(qian);
		addChild(shi);
		addChild(bai);
		addChild(ge);
		ge.setTexture(ji1);

		xuetiao.setPosition(300, 755);     //设置进度条位置
		xuetiao1.setPosition(300, 750);
		touxiang.setPosition(50, 755);
		guaixuetiao.setPosition(1250, 750);
		guaixuetiao1.setPosition(1250, 755);
		guaitouxiang.setPosition(1000, 750);
		
		yishang.setPosition(1200, 700);
		bingdong.setPosition(1260, 700);
		du.setPosition(1320, 700);
		addChild(yishang);
		addChild(bingdong);
		addChild(du);
		
		yishang.runAction(hide);
		bingdong.runAction(hide);
		du.runAction(hide);

		dimian.setPosition(dimian.getContentSize().width/2,dimian.getContentSize().height/2);  //设置地面图片
		addChild(xuetiao);   //血条
		addChild(xuetiao1);
		addChild(touxiang);
		addChild(dimian);
		xuetiao1.setType(2);     //横向移动百分比
		// Life as a percentage of maximum; for example, 80 of 100 gives 80.
		xuetiao1.setPercentage(player.lshp/(float)player.gethp()*100);  //血的百分比
		guaixuetiao1.setType(2);  
		addChild(guaixuetiao);
		addChild(guaixuetiao1);
		addChild(guaitouxiang);
		
		// The monster bar and portrait stay hidden until the first hit on a monster.
		guaitouxiang.runAction(hide);
		guaixuetiao.runAction(hide);
		guaixuetiao1.runAction(hide);
		
		taici = CCLabel.makeLabel("哈哈哈哈哈哈哈！！呜呼~~~~", "Arial", 70);
		taici.setColor(new ccColor3B(230, 102, 102));
		taici.setPosition(1200, 300);
		addChild(taici);
		
		shanghaihuishou = CCCallFuncN.action(this, "shanghaipiao");
		shanghaipiaodian = CGPoint.ccp(0, 200);
		
		bearflase.setPosition(2000, 2000);
		bearflase2.setPosition(2000, 2000);
		bearflase3.setPosition(2000, 2000);
		addChild(bearflase,6);
		addChild(bearflase2,6);
		addChild(bearflase3,6);
		wupinglan = CCSprite.sprite("bearbarheng.jpg");
		wupinglan.setPosition(1300, 600);
		wupinglan2 = CCSprite.sprite("bearbarheng.jpg");
		wupinglan2.setPosition(700, 600);
		addChild(wupinglan,3);
		addChild(wupinglan2,3);

		SQLiteDatabase db=mydata.getWritableDatabase();
		// Bullet icons sit 150 px apart from x 1150; three choices land at 1150, 1300 and 1450.
		for(int i=0;i<dear.size();i++){
			dear.get(i).setPosition(1150+i*150, 600);
			addChild(dear.get(i), 4);
		}
		// Consumable icons start at x 550. Each count is read from column 1 of the xiaohaocundang
		// row with the same tag; if several rows match, the last one read wins.
		for(int i=0;i<dear2.size();i++){
			dear2.get(i).setPosition(550+i*150, 600);
			addChild(dear2.get(i), 4);
			String where="tag="+dear2.get(i).gettag();
			Cursor cursor=db.query("xiaohaocundang", null, where, null, null, null, null);
			while(cursor.moveToNext()){
				dear2.get(i).setsize(cursor.getInt(1));
			}
			cursor.close();
		}
		// Count labels exist for at most three consumables, placed 50 px right of and 50 px above
		// each icon; with more than three, none are made.
		switch (dear2.size()) {
		case 1:
			shuliang = CCLabel.makeLabel(Integer.toString(dear2.get(0).getsize()) , "Arial", 30);
			shuliang.setPosition(600, 650);
			addChild(shuliang,5);
			break;
		case 2:
			shuliang = CCLabel.makeLabel(Integer.toString(dear2.get(0).getsize()) , "Arial", 30);
			shuliang.setPosition(600, 650);
			shuliang2 = CCLabel.makeLabel(Integer.toString(dear2.get(1).getsize()) , "Arial", 30);
			shuliang2.setPosition(750, 650);
			addChild(shuliang,5);
			addChild(shuliang2,5);
			break;
		case 3:
			shuliang = CCLabel.makeLabel(Integer.toString(dear2.get(0).getsize()) , "Arial", 30);
			shuliang.setPosition(600, 650);
			shuliang2 = CCLabel.makeLabel(Integer.toString(dear2.get(1).getsize()) , "Arial", 30);
			shuliang2.setPosition(750, 650);
			shuliang3 = CCLabel.makeLabel(Integer.toString(dear2.get(2).getsize()) , "Arial", 30);
			shuliang3.setPosition(900, 650);
			addChild(shuliang,5);
			addChild(shuliang2,5);
			addChild(shuliang3,5);
			break;

		default:
			break;
		}
	}
	/**
	 * Loads the boss from data row 700. Two actions run at once: a 3 s move to x 1300 and an
	 * endless bob from y 500 to y 300, 1.5 s each way. The final setTag(2) makes collisions treat
	 * the boss as a monster; settag holds the data tag, a separate value.
	 */
	public void bossinit() {
		boss = Guaiccsprite.Guaiccsprite("boss1zhan.png");
		boss.setPosition(1800,400); //初次出现位置
		guaiwumodel.querydata(700);//调用数据查询
		boss.settag(guaiwumodel.gettag());
		boss.setname(guaiwumodel.getname());
		boss.sethp(guaiwumodel.gethp());
		boss.setlv(guaiwumodel.getlv());
		boss.setsh(guaiwumodel.getsh());
		boss.setxw(guaiwumodel.getxw());
		boss.sethk(guaiwumodel.gethk());
		boss.setbk(guaiwumodel.getbk());
		boss.setdk(guaiwumodel.getdk());
		addChild(boss);
		pingmu.add(boss);
		CGPoint dian =  CGPoint.ccp(1300, 400);
		CCMoveTo move = CCMoveTo.action(3, dian);
		
		CGPoint up = CGPoint.ccp(1300, 500);
		CCMoveTo top = CCMoveTo.action(1.5f, up);
		CGPoint down = CGPoint.ccp(1300, 300);
		CCMoveTo toome = CCMoveTo.action(1.5f, down);
		CCSequence shangxia = CCSequence.actions(top,toome);
		fu = CCRepeatForever.action(shangxia);     //重复
		
		boss.runAction(fu);
		boss.runAction(move);  //执行动作
		
		bosszt = 1;
		boss.setTag(2);
	}
	
	/**
	 * The touch is converted to GL coordinates, and a 40 x 40 box around it is tested against the
	 * item icons. The left/right split uses the raw screen x against 800.
	 */
	@Override
	public boolean ccTouchesBegan(MotionEvent event) {   //左边触屏跳跃，右边触屏攻击
		float x = event.getX();
		float y = event.getY();
		
		CGPoint gl = CGPoint.ccp(x, y);
		CGPoint tn = CCDirector.sharedDirector().convertToGL(gl);
		CGRect dianji=CGRect.make(tn.x-20,tn.y-20,40,40);
		
		boolean bool=false;
		linshi = player.getPosition();
		// While no cooldown runs, touching a bullet icon sets zidantag and rebuilds the ready
		// shots. bool keeps the same touch from also jumping or firing.
		if(wuqiqiehuan==1){
			for (int i = 0; i < dear.size(); i++) {
				if(CGRect.intersects(dianji, dear.get(i).getBoundingBox())){
					zidantag=dear.get(i).gettag();
					zidanzhuangtian();
					bool = true;
					wuqiqiehuan=0;
					bearberheng1.setPosition(1300, 600);
					timer.schedule(new TimerTask() {
						@Override
						public void run() {
							wuqiqiehuan=1;
							bearberheng1.setPosition(2000, 2000);
						}
					}, 5000);
				}
			}
		}
		// Slot i uses cover i+1 and count label i+1, so only three slots respond.
		// xiaohaoArrmeffect receives size-1, which it saves as the new count before the in-memory
		// count drops.
		for (int i = 0; i < dear2.size(); i++) {
			CCMoveBy shanghaipiao = CCMoveBy.action(1, shanghaipiaodian);
			CCSequence shanghaipiao1 = CCSequence.actions(shanghaipiao, shanghaihuishou);
			if (CGRect.intersects(dianji, dear2.get(i).getBoundingBox())) {
				int tag=dear2.get(i).gettag();
				bool = true;
				if (i==0&&bearflase.getPosition().x==2000&&dear2.get(i).getsize()!=0) {
					bearflase.setPosition(550, 600);
					xiaohaoArrmeffect(tag, dear2.get(i).getsize()-1);
					dear2.get(i).setsize(dear2.get(i).getsize()-1);
					shuliang.setString(Integer.toString(dear2.get(i).getsize()));
					timer.schedule(new TimerTask() {
						@Override
						public void run() {
							bearflase.setPosition(2000, 2000);
						}
					}, 5000);
				}else if (i==1&&bearflase2.getPosition().x==2000&&dear2.get(i).getsize()!=0) {
					bearflase2.setPosition(700, 600);
					xiaohaoArrmeffect(tag, dear2.get(i).getsize()-1);
					dear2.get(i).setsize(dear2.get(i).getsize()-1);
					shuliang2.setString(Integer.toString(dear2.get(i).getsize()));
					timer.schedule(new TimerTask() {
						@Override
						public void run() {
							bearflase2.setPosition(2000, 2000);
						}
					}, 5000);
				}else if (i==2&&bearflase3.getPosition().x==2000&&dear2.get(i).getsize()!=0) {
					bearflase3.setPosition(850, 600);
					xiaohaoArrmeffect(tag, dear2.get(i).getsize()-1);
					dear2.get(i).setsize(dear2.get(i).getsize()-1);
					shuliang3.setString(Integer.toString(dear2.get(i).getsize()));
					timer.schedule(new TimerTask() {
						@Override
						public void run() {
							bearflase3.setPosition(2000, 2000);
						}
					}, 5000);
				}
			}
		}
		// Jumps need the left half and fewer than two jumps. Every jump ends at init, 300 px high.
		// A first jump from y 150 takes (300+150)*2/900 = 1.0 s; a second jump from y 350 takes
		// (300+350+300)/900, about 1.06 s.
		if(x<800&&(tiao==0||tiao==1)&&bool==false){    //跳的两种状态 
			CCCallFuncN chudi = CCCallFuncN.action(this, "chudi");
			if(tiao==1){
				if(player.getPosition().y!=150){
				zhuangtai=1;
				tiao1=CCJumpTo.action((300+player.getPosition().y+300)/900f, init, 300,1);
				CCSequence csq = CCSequence.actions(tiao1,chudi);
				player.stopAllActions();
				player.runAction(csq);           //跳
				tiao=2;
				}else{
					zhuangtai=1;
					tiao1=CCJumpTo.action((300+player.getPosition().y)*2/900f, init, 300,1);
					CCSequence csq = CCSequence.actions(tiao1,chudi);
					player.stopAllActions();
					player.runAction(csq); 
					tiao=1;
				}
			}else if(tiao==0){
				player.setTexture(CCTextureCache.sharedTextureCache().addImage("rwtiao.png"));
				zhuangtai=1;    //跳的状态
				tiao1=CCJumpTo.action((300+player.getPosition().y)*2/900f, init, 300,1); //（飞的时间、飞到哪、高度、飞几次）
				CCSequence csq = CCSequence.actions(tiao1,chudi);
				player.stopAllActions();
				player.runAction(csq);           //跳
				tiao=1;
			}
		}
		// Firing moves index 0 from zidan into pingmu; the bullet comes back through remove() or
		// the collision code.
		if(x>800&&zidan.size()>0&&bool==false){   //释放子弹
			player.setTexture(CCTextureCache.sharedTextureCache().addImage("rwgj.png"));   //角色换成攻击状态
			Zidanccsprite zidank = zidan.get(0);				
			zidank.setPosition(player.getPosition());
			zidank.runAction(show);
			addChild(zidank);	//添加子弹显示			
			zidan.remove(zidank);
			pingmu.add(zidank);
			// Ordinary bullets fly straight to x 1800 at the player's height in 1650/speed
			// seconds; a speed of 550 gives 3 s.
			if (zidantag!=508) {
				CGPoint mudi = CGPoint.ccp(1800, player.getPosition().y);
				float time=1650/zidank.getsd();   //子弹时间，距离除以速度				
				CCMoveTo move = CCMoveTo.action(time, mudi);
				CCCallFuncN miss = CCCallFuncN.action(this, "remove");
				
				CCSequence csq = CCSequence.actions(move,miss);
				zidank.runAction(csq);   //子弹开始移动
			}else {
				// A 508 bullet arcs 200 px high down to y 0 at a random x up to 1500 px ahead,
				// spinning ten turns over 2.5 s.
				CCJumpTo jump=CCJumpTo.action(2.5f, CGPoint.ccp((float)(player.getPosition().x+Math.random()*1500), 0),200, 1);
				CCRotateTo chuanci=CCRotateTo.action(2.5f, 360*10);
				CCSpawn box = CCSpawn.actions(jump,chuanci);
				CCCallFuncN miss = CCCallFuncN.action(this, "remove");
				CCSequence csq = CCSequence.actions(box,miss);
				zidank.runAction(csq);
			}
		
		}
		return super.ccTouchesBegan(event);
	}
	
	
	/**
	 * Runs at the end of each jump sequence, clearing the jumping state that diaoxia checks.
	 */
	public void chudi(Object obj){//一次跳跃完成
		zhuangtai=0;
	}
		
	/**
	 * Every 0.5 s it also reruns yichang1 on the player, so resistances lowered by hits turn into
	 * status here as well.
	 */
	public void jifen(float w){//更新分数和血条
		rwxt.setString(Integer.toString(player.lshp));
		yichang1(player);
		ge.ge(jifen);  //连接点数，获取点数
		shi.shi(jifen);
		bai.bai(jifen);
		qian.qian(jifen);
		xuetiao1.setPercentage(player.lshp/(float)player.gethp()*100);  //血的百分比
	}
	
	/**
	 * Runs every 2 s. Once the boss's life is zero or below it switches to jiangliLayer with a
	 * 0.8 s fade.
	 */
	public void bosssi(float w){//boss台词与死亡判定
		// The taunt needs the life ratio strictly between 0.4 and 0.5; with 1000 maximum, 450 left
		// gives 0.45. Checked only every 2 s, a fast drop can pass the band unseen.
		if ((float)boss.lshp/boss.gethp()<0.5&&(float)boss.lshp/boss.gethp()>0.4) {
			taici.setString("你惹怒我了233333");
		}
		if (boss.lshp<=0) {
			taici.setString("我原本只是一颗小草。。。。。。");
			CCScene cen1 = CCScene.node();
			cen1.addChild(new jiangliLayer(mydata));
			CCFadeTransition s = CCFadeTransition.transition(0.8f, cen1);
			CCDirector.sharedDirector().replaceScene(s);
		}
	}
	/**
	 * Each second, any resistance below the base value in row 0 gains a fifth of that base. With
	 * base 50, a value of -20 climbs by 10 a step to 50 after seven steps. A step can pass the
	 * base (45 becomes 55), and values raised above the base by equipment are not touched.
	 */
	public void huifu(float w){   //查询主角数据，逐步恢复抗性
		jichumodel.querydata(0);//调用数据查询
		if (player.getbk()<jichumodel.getbk()) {
			player.setbk(player.getbk()+jichumodel.getbk()/5);
		}
		if (player.getdk()<jichumodel.getdk()) {
			player.setdk(player.getdk()+jichumodel.getdk()/5);
		}
		if (player.gethk()<jichumodel.gethk()) {
			player.sethk(player.gethk()+jichumodel.gethk()/5);
		}
		
	}
		
		
	public void kapai(Object obj){
		
	}
	
	/**
	 * The player uses row 0 plus the equipment bonuses. Its ten-frame, 0.6 s run loop is kept in
	 * ever, so code that stops all actions can restart it.
	 */
	public void rw(){
		 player = Guaiccsprite.Guaiccsprite("rw(1).png");  //rw
		
		player.setPosition(init);
		guaiwumodel.querydata(0);//调用数据查询
		player.settag(guaiwumodel.gettag());
		player.setname(guaiwumodel.getname());
		player.sethp(guaiwumodel.gethp()+hpl);
		player.setlv(guaiwumodel.getlv());
		player.setsh(guaiwumodel.getsh());
		player.setxw(guaiwumodel.getxw());
		player.sethk(guaiwumodel.gethk()+hk);
		player.setbk(guaiwumodel.getbk()+bk);
		player.setdk(guaiwumodel.getdk()+dk);
		
		player.yishang=0;
		player.bingdong=0;
		player.du=0;
		player.setTag(0);    //标签为0
		addChild(player);
		CCAnimation animation = CCAnimation.animation("kan");
		animation.addFrame("rw(1).png");
		animation.addFrame("rw(2).png");
		animation.addFrame("rw(3).png");
		animation.addFrame("rw(4).png");
		animation.addFrame("rw(5).png");
		animation.addFrame("rw(6).png");
		animation.addFrame("rw(7).png");
		animation.addFrame("rw(8).png");
		animation.addFrame("rw(9).png");
		animation.addFrame("rw(10).png");
		
		CCAnimate action = CCAnimate.action(0.6f, animation, true); 
		
		ever = CCRepeatForever.action(action);
					
		player.runAction(ever);             //重复动画
	}
	/**
	 * Every 15 s, (int)(random*3) gives data tag 502, 503 or 504. Height depends on behaviour:
	 * "gun" gives y 0 to 200, "fei" 500 to 800, and any other 0 to 800. Guaixingwei builds the
	 * path from behaviour, height, the last obstacle and the sprite; remove() then recycles the
	 * monster.
	 */
	public void guai(float deta){    //放出一个怪物
		
			int tag=(int) (Math.random()*3)+502;  //随机怪物编号
			guaiwumodel.querydata(tag);
			float random=(float) (Math.random()*800);
			Guaiccsprite diyi = guai.get(0);
			diyi.stopAllActions();
			diyi.settag(guaiwumodel.gettag());
			diyi.setname(guaiwumodel.getname());
			diyi.sethp(guaiwumodel.gethp());
			diyi.setlv(guaiwumodel.getlv());
			diyi.setsh(guaiwumodel.getsh());
			diyi.setxw(guaiwumodel.getxw());
			diyi.yishang=0;
			diyi.bingdong=0;
			diyi.du=0;
			
			// The texture follows the data tag, for example "503.png".
			diyi.setTexture(CCTextureCache.sharedTextureCache().addImage(Integer.toString(diyi.gettag())+".png"));
			
			switch (diyi.getxw()) {
			case "gun":
				random=(float) (Math.random()*200);
				break;
			case "fei":
				random=(float) (500+Math.random()*300);
			break;
			default:
				break;
			}
			addChild(diyi);
			guai.remove(diyi);
			pingmu.add(diyi);
			diyi.setPosition(1800, random);
			diyi.runAction(show);
			CCCallFuncN actionMoveDone = CCCallFuncN.action(this,"remove");
			CCSequence csq = CCSequence.actions((CCFiniteTimeAction)new Guaixingwei().pd(diyi.getxw(), random,pmza,diyi),actionMoveDone);
			diyi.runAction(csq);		
			
	}
	
	/**
	 * Every 3 s an obstacle appears at x 1800 with y from 200 to 600 and slides to x -400 in 4 s.
	 * It is stored in pmza so the next monster's path can use it.
	 */
	public void zuai(float deta){
			float y=(float) (Math.random()*400)+200;
			
			CCSprite diyi = qiang.get(0);
			diyi.setPosition(1800, y);
			addChild(diyi);
			pmza=diyi;
			diyi.runAction(show);
			
			CGPoint didian = CGPoint.ccp(-400, y);
			CCMoveTo yidong = CCMoveTo.action(4, didian);
			CCCallFuncN actionMoveDone = CCCallFuncN.action(this,"remove");
			CCSequence csq = CCSequence.actions(yidong,actionMoveDone);
			diyi.runAction(csq);
			
			qiang.remove(diyi);
			pingmu.add(diyi);
		
	}
	/**
	 * It first saves the new count to the xiaohaocundang row for this tag. Tag 1501 heals 50,
	 * capped at the maximum (80 of 100 becomes 100). Tag 1502 summons a stone man from row 509 at
	 * (300, 150) with node tag 5, which collisions treat as an ally.
	 */
	private void xiaohaoArrmeffect(int tag,int size) {
		SQLiteDatabase db=mydata.getWritableDatabase();
		ContentValues values=new ContentValues();
		values.put("size", size);
		db.update("xiaohaocundang", values, "tag=?", new String[]{Integer.toString(tag)});
		values.clear();
		db.close();
		switch (tag) {
		case 1501: //回复50点血
			player.lshp=player.lshp+50;
			if (player.lshp>player.gethp()) {
				player.lshp=player.gethp();
			}
			CCMoveBy shanghaipiao = CCMoveBy.action(1, shanghaipiaodian);
			CCSequence shanghaipiao1 = CCSequence.actions(shanghaipiao, shanghaihuishou);
			CCBitmapFontAtlas label = CCBitmapFontAtlas.bitmapFontAtlas(String.format("+%d",50), "bitmapFontTest.fnt");
			label.setPosition(player.getPosition());
			addChild(label);
			label.runAction(shanghaipiao1);
			label.runAction(lv);
			break;
		case 1502: //石头人
			Guaiccsprite shitouren = Guaiccsprite.Guaiccsprite("509.png");
			shitouren.setPosition(300, 150); //初次出现位置
			guaiwumodel.querydata(509);//调用数据查询
			shitouren.settag(guaiwumodel.gettag());
			shitouren.setname(guaiwumodel.getname());
			shitouren.sethp(guaiwumodel.gethp());
			shitouren.setlv(guaiwumodel.getlv());
			shitouren.setsh(guaiwumodel.getsh());
			shitouren.setxw(guaiwumodel.getxw());
			shitouren.sethk(guaiwumodel.gethk());
			shitouren.setbk(guaiwumodel.getbk());
			shitouren.setdk(guaiwumodel.getdk());
			shitouren.yishang=0;
			shitouren.bingdong=0;
			shitouren.du=0;
			addChild(shitouren);
			pingmu.add(shitouren);
			shitouren.setTag(5);
			
			CCAnimation animation = CCAnimation.animation("kan");
			animation.addFrame("509.png");
			animation.addFrame("509(2).png");
			
			
			CCAnimate action = CCAnimate.action(0.6f, animation, true); 
			
			CCRepeatForever ever = CCRepeatForever.action(action);
						
			shitouren.runAction(ever);             //重复动画
			break;

		default:
			break;
		}
	}
	
	/**
	 * Runs every 0.5 s over monsters (tag 2) and the player (tag 0); fallen stone men (tag 5) leave.
	 */
	public void buff(float ss){ //处理死亡、冰冻与中毒状态
		// pingmu is walked by index while entries are removed, and stone men are removed with i--
		// so the next entry is not skipped.
		for (int i = 0; i < pingmu.size(); i++) {
			// A fallen stone man (tag 5) leaves the field; it is no kill and no monster.
			if (pingmu.get(i).getTag()==5&&((Guaiccsprite) pingmu.get(i)).lshp<=0) {
				CCSprite shitouren = pingmu.remove(i--);
				shitouren.runAction(hide);
				shitouren.stopAllActions();
				shitouren.setPosition(2000, 2000);
				continue;
			}
			if (pingmu.get(i).getTag()==2||pingmu.get(i).getTag()==0) {
				
				Guaiccsprite diyi = (Guaiccsprite) pingmu.get(i);
				// A dead monster (never the player) goes back to the pool, adds one to the score
				// and hides the target HUD.
				if (diyi.lshp<=0&&diyi.getTag()!=0) {
					diyi.runAction(hide);
					diyi.stopAllActions();
					diyi.setPosition(2000, 2000);
					guai.add(diyi);
					pingmu.remove(diyi);
					jifen++;
					guaixuetiao.runAction(hide);
					guaixuetiao1.runAction(hide);
					guaitouxiang.runAction(hide);
					yishang.runAction(hide);
					bingdong.runAction(hide);
					du.runAction(hide);
				}
				
				// bingdong of 100 or more means frozen. The player only turns blue; the boss (data
				// tag 700) stops, losing its bob; any other monster's actions are replaced by a
				// slide left at 500 px/s, 3.6 s from x 1400.
				if (diyi.bingdong>=100||diyi.du>0) {
					if (diyi.bingdong>=100) {
						if (diyi.getTag()==0) {
							diyi.runAction(lan);
						}else {
							if (diyi.gettag()==700) {
								diyi.stopAllActions();
								diyi.runAction(lan);
							}else {
								diyi.stopAllActions();
								diyi.runAction(lan);
								CGPoint dian = CGPoint.ccp(-400, diyi.getPosition().y);
								float s=(diyi.getPosition().x+400)/500;
								CCMoveTo zou=CCMoveTo.action(s, dian);
								CCCallFuncN actionMoveDone = CCCallFuncN.action(this, "remove");
								CCSequence csq = CCSequence.actions(zou,actionMoveDone);
								diyi.runAction(csq);
							}
						}
					}else{
						player.runAction(wu);
					}
					// Poison takes du times maximum life each 0.5 s tick; 200 life with du 0.05
					// loses 10 per tick.
					if (diyi.du>0) {
						if (diyi.getTag()==0) {//主角中毒
							diyi.lshp=(int) (diyi.lshp-diyi.gethp()*diyi.du);
							diyi.runAction(lv);
							int dushang=(int) (diyi.gethp()*diyi.du);
							CCMoveBy shanghaipiao1 = CCMoveBy.action(1, shanghaipiaodian);
							CCSequence shanghaipiao11 = CCSequence.actions(shanghaipiao1, shanghaihuishou);
							// One pooled label, while one is free, is taken out, and the new label
							// joins the pool when shanghaipiao() runs.
							CCBitmapFontAtlas atlas = shanghai.isEmpty() ? null : shanghai.remove(0);
							CCBitmapFontAtlas label = CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d",dushang), "bitmapFontTest.fnt");
							label.setPosition(diyi.getPosition().x, diyi.getPosition().y+50);
							label.setColor(ccColor3B.ccc3(0, 255, 0));
							addChild(label);
							label.runAction(show);
							label.runAction(shanghaipiao11);
						}else {
							diyi.lshp=(int) (diyi.lshp-diyi.gethp()*diyi.du);
							diyi.runAction(lv);
							int dushang=(int) (diyi.gethp()*diyi.du);
							CCMoveBy shanghaipiao1 = CCMoveBy.action(1, shanghaipiaodian);
							CCSequence shanghaipiao11 = CCSequence.actions(shanghaipiao1, shanghaihuishou);
							CCBitmapFontAtlas atlas = shanghai.isEmpty() ? null : shanghai.remove(0);
							CCBitmapFontAtlas label = CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d",dushang), "bitmapFontTest.fnt");
							label.setPosition(diyi.getPosition().x, diyi.getPosition().y+50);
							label.setColor(ccColor3B.ccc3(0, 255, 0));
							addChild(label);
							label.runAction(show);
							label.runAction(shanghaipiao11);
							guaixuetiao.runAction(show);
							guaixuetiao1.runAction(show);
							// The monster bar then shows the poisoned monster's remaining life.
							guaixuetiao1.setPercentage(diyi.lshp/(float)diyi.gethp()*100);
						}
					}else{
						player.runAction(wu);
					}
				}
			}
		}
		
	}
	
	public void wudi(Object obj){
		wudi=0;
	}
	
	/**
	 * Runs at the end of movement sequences. The node tag decides where the sprite goes back:
	 * obstacles to qiang, monsters hidden to guai, player bullets to zidan or harm, monster
	 * bullets and clouds to guaizidan or harm.
	 */
	public void remove(Object obj){
		
		CCSprite sprite = (CCSprite)obj;
		if (sprite.getTag()==1) {
			qiang.add(sprite);
			pingmu.remove(sprite);
		}else if (sprite.getTag()==2) {
			sprite.runAction(hide);
			guai.add((Guaiccsprite) sprite);
			pingmu.remove(sprite);
		}else if (sprite.getTag()==3) {
			// Only bullets of the current zidantag return to zidan. A bullet of a type switched
			// away from leaves pingmu and stays out of every list.
			Zidanccsprite s = (Zidanccsprite) sprite;
			if (s.gettag()==zidantag) {
				zidan.add(s);
			}
			if (s.gettag()==998) {
				harm.add(s);
			}
			pingmu.remove(s);
		}else if (sprite.getTag()==4) {
			Zidanccsprite ss=(Zidanccsprite) sprite;
			ss.runAction(hide);
			ss.stopAllActions();
			// Clouds tagged 4 came from monster bullets and go back to the cloud pool, not the
			// monster bullet pool.
			if (ss.gettag()==998) {
				ss.runAction(hide);
				harm.add(ss);
				pingmu.remove(sprite);
			}else {
				guaizidan.add(ss);
				pingmu.remove(ss);
			}
		}
	}
	
	/**
	 * Ends a label's rise: hides the label and adds it to the shanghai pool.
	 */
	public void shanghaipiao(Object obj){
		CCBitmapFontAtlas bitmp = (CCBitmapFontAtlas) obj;
		bitmp.runAction(hide);
		shanghai.add(bitmp);
	}
	/**
	 * Makes zdsl bullets of the current type, so zdsl 5 gives five. Clearing zidan drops the old
	 * type's shots, and remove() only adds shots back when their tag matches zidantag.
	 */
	public void zidanzhuangtian(){
		Zidanccsprite tance = Zidanccsprite.Zidanccsprite(Integer.toString(zidantag)+"zd.png",mydata);
		tance.querydata(zidantag);
		int zdsl=tance.getzdsl();
		zidan.clear();
		for(int i=0;i<zdsl;i++){
			zidan.add(Zidanccsprite.Zidanccsprite(Integer.toString(zidantag)+"zd.png",mydata));
			zidan.get(i).setTag(3);
			zidan.get(i).querydata(zidantag);
		}
	}
	
	/**
	 * Tests every pair of pingmu entries (i < j) once per frame, so each overlapping pair is
	 * handled once per frame for as long as it overlaps.
	 */
	public void update(float w){
		 if(pingmu.size()>1)
         {
             for(int i=0;i<pingmu.size();i++)
             {                    
                 for(int j= i+1;j<pingmu.size();j++)
                 {
                	 if(CGRect.intersects(pingmu.get(i).getBoundingBox(), pingmu.get(j).getBoundingBox())){
                		 CCSprite one = pingmu.get(i);
                		 CCSprite two = pingmu.get(j);
                		 int otag=one.getTag();
                		 int ttag=two.getTag();
                		 // A summoned unit (tag 5) is taken first, whichever came on screen first.
                		 if(ttag==5){CCSprite n=one;one=two;two=n;ttag=otag;otag=5;}
                		 // jiaoxiazuai is the obstacle last touched. Skipping it stops one contact from
                		 // being handled every frame.
                		 if (otag==0&&ttag==1&&jiaoxiazuai!=two) {
                				// If the player's y minus 50 lies below the obstacle's bottom
                				// edge, the player hit it from below and falls to the ground in
                				// (y-150)/500 s, 0.4 s from y 350. Otherwise the player stands on
                				// it: actions stop and the jump counters reset.
                				if (one.getPosition().y-50<two.getPosition().y-two.getContentSize().height/2) {
                					CCMoveTo jummp = CCMoveTo.action((one.getPosition().y-150)/500, init);
                					one.stopAllActions();
                					one.runAction(jummp);
                					player.runAction(ever);
                					jiaoxiazuai=two;
								}else {
									jiaoxiazuai=two;
									player.stopAllActions();
									player.runAction(ever);
									tiao=0;
									zhuangtai=0;
								}
							}
                		 // Player bullet hits a monster: the bullet's resistance hits are taken
                		 // off first, then life drops by damage times (1 + yishang); 20 damage at
                		 // yishang 0.3 takes 26.
                		 if(otag==2&&ttag==3||otag==3&&ttag==2){//主角子弹打中怪物
                			 CCMoveBy shanghaipiao1 = CCMoveBy.action(1, shanghaipiaodian);
                			 CCSequence shanghaipiao11 = CCSequence.actions(shanghaipiao1, shanghaihuishou);
                		 	if (otag==2) {
                		 		Guaiccsprite diyi = (Guaiccsprite) one;
                		 		Zidanccsprite zd = (Zidanccsprite) two;
                		 		diyi.sethk(diyi.gethk()-zd.geths());
                		 		diyi.setbk(diyi.getbk()-zd.getbs());
                		 		diyi.setdk(diyi.getdk()-zd.getds());
                		 		
                		 		CCBitmapFontAtlas label = shanghai.isEmpty() ? null : shanghai.remove(0);
                		 		label = gongjixiaoguo.gj(diyi,zd,label);
                		 		label.setPosition(diyi.getPosition().x, diyi.getPosition().y+50);
                		 		
                		 		addChild(label);
                		 		label.runAction(show);
                		 		label.runAction(shanghaipiao11);
                		 		
                		 		diyi.lshp=(int)(diyi.lshp-(zd.getsh()*(1+diyi.yishang)));
                		 		yichang1(diyi);
                		 		if (diyi.yishang>0) {
                		 			yishang.runAction(show);
                		 		}else {
                		 			yishang.runAction(hide);
                		 		}
                		 		if (diyi.bingdong>100) {
                		 			bingdong.runAction(show);
                		 		}else {
                		 			bingdong.runAction(hide);
                		 		}
                		 		if (diyi.du>0) {
                		 			du.runAction(show);
                		 		}else {
                		 			du.runAction(hide);
                		 		}
                		 		guaixuetiao.runAction(show);
                		 		guaixuetiao1.runAction(show);
                		 		guaixuetiao1.setPercentage(diyi.lshp/(float)diyi.gethp()*100);
                		 		
                		 		guaitouxiang.setTexture(CCTextureCache.sharedTextureCache().addImage(Integer.toString(diyi.gettag())+"map.png"));
                		 		guaitouxiang.runAction(show);
                		 		
                		 		// Kills are also added to GameLayer.siwangguai besides going back
                		 		// to the pool.
                		 		if (diyi.lshp<=0) {
                		 			one.runAction(hide);
                		 			one.stopAllActions();
                		 			one.setPosition(2000, 2000);
                		 			guai.add(diyi);
                		 			pingmu.remove(one);
                		 			jifen++;
                		 			guaixuetiao.runAction(hide);
                		 			guaixuetiao1.runAction(hide);
                		 			guaitouxiang.runAction(hide);
                		 			yishang.runAction(hide);
                		 			bingdong.runAction(hide);
                		 			du.runAction(hide);
                		 			GameLayer.siwangguai.add((Guaiccsprite)one);
                		 		}
                		 		// Clouds (998) fly on through; other bullets are parked and only
                		 		// come back when they match the current type.
                		 		if (zd.gettag()!=998) {
                		 			two.runAction(hide);
                		 			two.stopAllActions();
                		 			two.setPosition(2000, 2000);
                		 			if (zd.gettag()==zidantag) {
                		 				zidan.add(zd);
                		 				pingmu.remove(two);
                		 			}
                		 		}
                		 	}else {
                		 		
                		 		Guaiccsprite diyi = (Guaiccsprite) two;
                		 		Zidanccsprite zd = (Zidanccsprite) one;
                		 		diyi.sethk(diyi.gethk()-zd.geths());
                		 		diyi.setbk(diyi.getbk()-zd.getbs());
                		 		diyi.setdk(diyi.getdk()-zd.getds());
                		 		
                		 		int s=(int)(zd.getsh()*(1+diyi.yishang));
                		 		
                		 		yichang1(diyi);
                		 		
                		 		
                		 		CCBitmapFontAtlas label = shanghai.isEmpty() ? null : shanghai.remove(0);
                		 		label = gongjixiaoguo.gj(diyi,zd,label);
                		 		label.setPosition(zd.getPosition().x, zd.getPosition().y+50);
                		 		
                		 		addChild(label);
                		 		label.runAction(show);
                		 		label.runAction(shanghaipiao11);
                		 		
                		 		diyi.lshp=(int)(diyi.lshp-(zd.getsh()*(1+diyi.yishang)));
                		 		if (diyi.yishang>0) {
                		 			yishang.runAction(show);
                		 		}else {
                		 			yishang.runAction(hide);
                		 		}
                		 		if (diyi.bingdong>100) {
                		 			bingdong.runAction(show);
                		 		}else {
                		 			bingdong.runAction(hide);
                		 		}
                		 		if (diyi.du>0) {
                		 			du.runAction(show);
                		 		}else {
                		 			du.runAction(hide);
                		 		}
                		 		guaixuetiao.runAction(show);
                		 		guaixuetiao1.runAction(show);
                		 		guaixuetiao1.setPercentage(diyi.lshp/(float)diyi.gethp()*100);
                		 		if (diyi.lshp<=0) {
                		 			two.runAction(hide);
                		 			two.stopAllActions();
                		 			two.setPosition(2000, 2000);
                		 			guai.add(diyi);
                		 			pingmu.remove(two);
                		 			jifen++;
                		 			guaixuetiao.runAction(hide);
                		 			guaixuetiao1.runAction(hide);
                		 			guaitouxiang.runAction(hide);
                		 			yishang.runAction(hide);
                		 			bingdong.runAction(hide);
                		 			du.runAction(hide);
                		 			GameLayer.siwangguai.add((Guaiccsprite)two);
                		 		}
                		 		if (zd.gettag()!=998) {
                		 			one.runAction(hide);
                		 			one.stopAllActions();
                		 			one.setPosition(2000, 2000);
                		 			if (zd.gettag()==zidantag) {
                		 				zidan.add(zd);
                		 			}
                		 			pingmu.remove(one);
                		 		}
                		 	}
                		 }else if((otag==3&&ttag==1||otag==1&&ttag==3)&&((Zidanccsprite)(otag==3?one:two)).gettag()!=998) { // a cloud (998) stays
                		 	System.out.println("毒还有折磨多:"+harm.size());
                		 	if (one.getTag()==3){
                		 		one.runAction(hide);
                		 		one.stopAllActions();
                		 		Zidanccsprite zb =(Zidanccsprite) one;
                		 		if (zb.gettag()==508) {
                		 			Zidanccsprite bullet = harm.get(0);
                		 			bullet.runAction(show);
                		 			bullet.setPosition(zb.getPosition());
                		 			bullet.setTag(3);
                		 			bullet.querydata(998);
                		 			harm.remove(bullet);
                		 			float shijian=(bullet.getPosition().x+400)/550;
                		 			CCMoveTo yidong = CCMoveTo.action(shijian, CGPoint.ccp(-400, bullet.getPosition().y));
                		 			CCCallFuncN actionMoveDone = CCCallFuncN.action(this, "remove");
                		 			CCSequence csq = CCSequence.actions(yidong,actionMoveDone);
                		 			bullet.runAction(csq);
                		 			pingmu.add(bullet);
                		 			addChild(bullet);
                		 		}
                		 		one.setPosition(2000, 2000);
                		 		if (zb.gettag()==zidantag) {
                		 			zidan.add(zb);
                		 		}
                		 		pingmu.remove(one);
                		 	}else{
                		 		two.runAction(hide);
                		 		two.stopAllActions();
                		 		Zidanccsprite zb =(Zidanccsprite) two;
                		 		if (zb.gettag()==508) {
                		 			Zidanccsprite bullet = harm.get(0);
                		 			bullet.runAction(show);
                		 			bullet.setPosition(zb.getPosition());
                		 			bullet.setTag(3);
                		 			bullet.querydata(998);
                		 			harm.remove(bullet);
                		 			float shijian=(bullet.getPosition().x+400)/550;
                		 			CCMoveTo yidong = CCMoveTo.action(shijian, CGPoint.ccp(-400, bullet.getPosition().y));
                		 			CCCallFuncN actionMoveDone = CCCallFuncN.action(this, "remove");
                		 			CCSequence csq = CCSequence.actions(yidong,actionMoveDone);
                		 			bullet.runAction(csq);
                		 			pingmu.add(bullet);
                		 			addChild(bullet);
                		 			
                		 		}
                		 		two.setPosition(2000, 2000);
                		 		if (zb.gettag()==zidantag) {
                		 			zidan.add(zb);
                		 		}
                		 		pingmu.remove(two);
                		 	}
                		 }
                		 // Monster contact costs the player the monster's damage once, then sets
                		 // invulnerability, which the wudixc thread clears about 500 ms later. A
                		 // 701 monster also sets yichang for one second.
                		 if ((otag==0&&ttag==2)||(otag==2&&ttag==0)) {  //判断是否接触怪物和角色	

                		 	if (wudi==0) {
                		 		CCMoveBy shanghaipiao1 = CCMoveBy.action(1, shanghaipiaodian);
                		 		CCSequence shanghaipiao11 = CCSequence.actions(shanghaipiao1, shanghaihuishou);
                		 		if (otag==0) {           //主角受到的伤害
                		 			Guaiccsprite diyi = (Guaiccsprite)two;
                		 			int a = diyi.getsh();
                		 			player.lshp=player.lshp-a;
                		 			CCBitmapFontAtlas atlas = shanghai.isEmpty() ? null : shanghai.remove(0);
                		 			CCBitmapFontAtlas label = CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d",a), "bitmapFontTest.fnt");
                		 			label.setPosition(player.getPosition().x, player.getPosition().y+50);
                		 			addChild(label);
                		 			label.runAction(show);
                		 			label.runAction(shanghaipiao11);
                		 			if (diyi.gettag()==701) {
                		 				yichang=1;
                		 				timer.schedule(new TimerTask() {
                		 					@Override
                		 					public void run() {
                		 						yichang=0;
                		 					}
                		 				}, 1000);
                		 			}
                		 		}else {
                		 			Guaiccsprite diyi = (Guaiccsprite)one;
                		 			int a = diyi.getsh();
                		 			player.lshp=player.lshp-a;
                		 			CCBitmapFontAtlas atlas = shanghai.isEmpty() ? null : shanghai.remove(0);
                		 			CCBitmapFontAtlas label = CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d",a), "bitmapFontTest.fnt");
                		 			label.setPosition(player.getPosition().x, player.getPosition().y+50);
                		 			addChild(label);
                		 			label.runAction(show);
                		 			label.runAction(shanghaipiao11);
                		 		}
                		 		wudi=1;
                		 		
                		 		player.runAction(shan);
                		 		
                		 	}
                		 }
                		 // Monster bullets hurt only while wudi is 0, but always reset the 500 ms
                		 // invulnerability timer. Ordinary bullets go back to the pool; a cloud
                		 // (998) stays and keeps hitting.
                		 if ((otag==4&&ttag==0)||(otag==0&&ttag==4)) {  //怪物子弹，标签为4

                		 	CCMoveBy shanghaipiao = CCMoveBy.action(1, shanghaipiaodian);
                		 	CCSequence shanghaipiao1 = CCSequence.actions(shanghaipiao, shanghaihuishou);
                		 	if (otag==4) {
                		 		Zidanccsprite zd = (Zidanccsprite)one;

                		 		if (wudi!=1) {
                		 			player.lshp=player.lshp-zd.getsh();
                		 			player.sethk(player.gethk()-zd.geths());
                		 			player.setbk(player.getbk()-zd.getbs());
                		 			player.setdk(player.getdk()-zd.getds());
                		 			yichang1(player);
                		 			CCBitmapFontAtlas atlas = shanghai.isEmpty() ? null : shanghai.remove(0);
                		 			CCBitmapFontAtlas label = CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d",zd.getsh()), "bitmapFontTest.fnt");
                		 			label.setPosition(player.getPosition().x, player.getPosition().y+50);
                		 			addChild(label);
                		 			label.runAction(show);
                		 			label.runAction(shanghaipiao1);
                		 		}
                		 		if (zd.gettag()!=998) {
                		 			one.stopAllActions();
                		 			one.runAction(hide);
                		 			pingmu.remove(one);
                		 			guaizidan.add(zd);	
                		 		}
                		 		
                		 		wudi=1;
                		 		
                		 		timer.schedule(new TimerTask() {
                		 			@Override
                		 			public void run() {
                		 				wudi=0;
                		 				player.runAction(show);
                		 			}
                		 		}, 500);
                		 		player.runAction(shan);
                		 	}else{
                		 		Zidanccsprite zd = (Zidanccsprite)two;

                		 		if (wudi!=1) {
                		 			player.lshp=player.lshp-zd.getsh();
                		 			player.sethk(player.gethk()-zd.geths());
                		 			player.setbk(player.getbk()-zd.getbs());
                		 			player.setdk(player.getdk()-zd.getds());
                		 			yichang1(player);
                		 			CCBitmapFontAtlas atlas = shanghai.isEmpty() ? null : shanghai.remove(0);
                		 			CCBitmapFontAtlas label = CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d",zd.getsh()), "bitmapFontTest.fnt");
                		 			label.setPosition(player.getPosition().x, player.getPosition().y+50);
                		 			addChild(label);
                		 			label.runAction(show);
                		 			label.runAction(shanghaipiao1);
                		 			
                		 		}
                		 		if (zd.gettag()!=998) {
                		 			two.stopAllActions();
                		 			two.runAction(hide);
                		 			pingmu.remove(two);
                		 			guaizidan.add(zd);
                		 		}
                		 		
                		 		wudi=1;
                		 		
                		 		player.runAction(shan);              //无敌时间
                		 		timer.schedule(new TimerTask() {
                		 			@Override
                		 			public void run() {
                		 				wudi=0;
                		 				player.runAction(show);
                		 			}
                		 		}, 500);
                		 	}

                		 }	
                		 // A monster's 508 bullet hitting an obstacle drops a cloud tagged 4, so
                		 // that cloud hurts the player rather than monsters.
                		 if ((otag==4&&ttag==1)||(otag==1&&ttag==4)) {  //怪物子弹碰到障碍物
                		 	if (one.getTag()==4) {
                		 		Zidanccsprite zb =(Zidanccsprite)one;
                		 		if (zb.gettag()==508) {
                		 			Zidanccsprite bullet = harm.get(0);
                		 			
                		 			bullet.setPosition(zb.getPosition());
                		 			bullet.setTag(4);
                		 			bullet.querydata(998);
                		 			harm.remove(bullet);
                		 			bullet.runAction(show);
                		 			float shijian=(bullet.getPosition().x+400)/550;
                		 			CCMoveTo yidong = CCMoveTo.action(shijian, CGPoint.ccp(-400, bullet.getPosition().y));
                		 			CCCallFuncN actionMoveDone = CCCallFuncN.action(this, "remove");
                		 			CCSequence csq = CCSequence.actions(yidong,actionMoveDone);
                		 			bullet.runAction(csq);
                		 			pingmu.add(bullet);
                		 			addChild(bullet);
                		 		}
                		 		if (zb.gettag()!=998) {
                		 			one.runAction(hide);
                		 			one.stopAllActions();
                		 			one.setPosition(2000, 2000);
                		 			pingmu.remove(one);
                		 			guaizidan.add(zb);	
                		 		}
                		 		
                		 	}else{
                		 		Zidanccsprite zb =(Zidanccsprite)two;
                		 		if (zb.gettag()==508) {
                		 			Zidanccsprite bullet = harm.get(0);
                		 			bullet.setPosition(zb.getPosition());
                		 			bullet.setTag(4);
                		 			bullet.querydata(998);
                		 			harm.remove(bullet);
                		 			float shijian=(bullet.getPosition().x+400)/550;
                		 			CCMoveTo yidong = CCMoveTo.action(shijian, CGPoint.ccp(-400, bullet.getPosition().y));
                		 			CCCallFuncN actionMoveDone = CCCallFuncN.action(this, "remove");
                		 			CCSequence csq = CCSequence.actions(yidong,actionMoveDone);
                		 			bullet.runAction(show);
                		 			bullet.runAction(csq);
                		 			pingmu.add(bullet);
                		 			addChild(bullet);
                		 			
                		 			
                		 		}
                		 		if (zb.gettag()!=998) {
                		 			two.runAction(hide);
                		 			two.stopAllActions();
                		 			two.setPosition(2000, 2000);
                		 			pingmu.remove(two);
                		 			guaizidan.add(zb);		
                		 		}
                		 		
                		 	}
                		 }
                		 // The stone man and a monster trade damage on every frame they overlap,
                		 // with no invulnerability, so long contact drains both quickly. The label
                		 // shows the stone man's damage.
                		 if ((otag==5&&ttag==2)) {//石头人与怪物互相伤害

                		 	Guaiccsprite shitouren = (Guaiccsprite)one;
                		 	Guaiccsprite diyi = (Guaiccsprite)two;
                		 	CCMoveBy shanghaipiao1 = CCMoveBy.action(1, shanghaipiaodian);
                		 	CCSequence shanghaipiao11 = CCSequence.actions(shanghaipiao1, shanghaihuishou);
                		 	shitouren.lshp=shitouren.lshp-diyi.getsh();
                		 	diyi.lshp=diyi.lshp-shitouren.getsh();
                		 	CCBitmapFontAtlas atlas = shanghai.isEmpty() ? null : shanghai.remove(0);
                		 	CCBitmapFontAtlas label = CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d",shitouren.getsh()), "bitmapFontTest.fnt");
                		 	label.setPosition(diyi.getPosition().x, diyi.getPosition().y+50);
                		 	addChild(label);
                		 	label.runAction(show);
                		 	label.runAction(shanghaipiao11);
                		 	
                		 }
                		 // A monster bullet hits the stone man and lowers its resistances as it
                		 // would the player's.
                		 if ((otag==5&&ttag==4)) {//怪物子弹打中石头人

                		 	Guaiccsprite shitouren = (Guaiccsprite)one;
                		 	Zidanccsprite diyi = (Zidanccsprite)two;
                		 	CCMoveBy shanghaipiao1 = CCMoveBy.action(1, shanghaipiaodian);
                		 	CCSequence shanghaipiao11 = CCSequence.actions(shanghaipiao1, shanghaihuishou);
                		 	shitouren.lshp=shitouren.lshp-diyi.getsh();
                		 	shitouren.sethk(shitouren.gethk()-diyi.geths());
                		 	shitouren.setbk(shitouren.getbk()-diyi.getbs());
                		 	shitouren.setdk(shitouren.getdk()-diyi.getds());
                		 	yichang1(shitouren);
                		 	CCBitmapFontAtlas atlas = shanghai.isEmpty() ? null : shanghai.remove(0);
                		 	CCBitmapFontAtlas label = CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d",diyi.getsh()), "bitmapFontTest.fnt");
                		 	label.setPosition(shitouren.getPosition().x, shitouren.getPosition().y+50);
                		 	addChild(label);
                		 	label.runAction(show);
                		 	label.runAction(shanghaipiao11);
                		 	if (diyi.gettag()!=998) {
                		 		two.stopAllActions();
                		 		two.runAction(hide);
                		 		pingmu.remove(two);
                		 		guaizidan.add(diyi);
                		 	}
                		 }
                		 // Player bullets hurt the stone man the same way they hurt monsters,
                		 // including the target HUD.
                		 if ((otag==5&&ttag==3)) {//主角子弹碰到石头人

                		 	Guaiccsprite diyi = (Guaiccsprite)one;
                		 	Zidanccsprite zd = (Zidanccsprite) two;
                		 	
                		 	CCMoveBy shanghaipiao1 = CCMoveBy.action(1, shanghaipiaodian);
                		 	CCSequence shanghaipiao11 = CCSequence.actions(shanghaipiao1, shanghaihuishou);
                		 	diyi.sethk(diyi.gethk()-zd.geths());
                		 	diyi.setbk(diyi.getbk()-zd.getbs());
                		 	diyi.setdk(diyi.getdk()-zd.getds());
                		 	
                		 	CCBitmapFontAtlas label = shanghai.isEmpty() ? null : shanghai.remove(0);
                		 	label = gongjixiaoguo.gj(diyi,zd,label);
                		 	label.setPosition(diyi.getPosition().x, diyi.getPosition().y+50);
                		 	
                		 	addChild(label);
                		 	label.runAction(show);
                		 	label.runAction(shanghaipiao11);
                		 	diyi.lshp=(int)(diyi.lshp-(zd.getsh()*(1+diyi.yishang)));
                		 	yichang1(diyi);
                		 	if (diyi.yishang>0) {
                		 		yishang.runAction(show);
                		 	}else {
                		 		yishang.runAction(hide);
                		 	}
                		 	if (diyi.bingdong>100) {
                		 		bingdong.runAction(show);
                		 	}else {
                		 		bingdong.runAction(hide);
                		 	}
                		 	if (diyi.du>0) {
                		 		du.runAction(show);
                		 	}else {
                		 		du.runAction(hide);
                		 	}
                		 	guaixuetiao.runAction(show);
                		 	guaixuetiao1.runAction(show);
                		 	guaixuetiao1.setPercentage(diyi.lshp/(float)diyi.gethp()*100);
                		 	
                		 	guaitouxiang.setTexture(CCTextureCache.sharedTextureCache().addImage(Integer.toString(diyi.gettag())+"map.png"));
                		 	guaitouxiang.runAction(show);
                		 	
                		 	// A fallen stone man leaves the field; it is no kill and no monster.
                		 	if (diyi.lshp<=0) {
                		 		one.runAction(hide);
                		 		one.stopAllActions();
                		 		one.setPosition(2000, 2000);
                		 		pingmu.remove(one);
                		 		guaixuetiao.runAction(hide);
                		 		guaixuetiao1.runAction(hide);
                		 		guaitouxiang.runAction(hide);
                		 		yishang.runAction(hide);
                		 		bingdong.runAction(hide);
                		 		du.runAction(hide);
                		 		
                		 	}
                		 	if (zd.gettag()!=998) {
                		 		two.runAction(hide);
                		 		two.stopAllActions();
                		 		two.setPosition(2000, 2000);
                		 		if (zd.gettag()==zidantag) {
                		 			zidan.add(zd);
                		 			pingmu.remove(two);
                		 		}
                		 	}
                		 }
                	 }
                 }
             }
         }
	}
	
	/**
	 * Fires one pooled bullet per second using the boss's data row. It starts at x from boss-200
	 * to boss+300 and y 0 to 800 and flies to where the player stands now. Time uses the distance
	 * from the boss, not from the start point: boss (1300, 400) to player (150, 150) is about 1177
	 * px, so speed 400 gives about 2.9 s.
	 */
	public void guaizidan(float w){
		if (bosszt==1||(bosszt==2&&boss.bingdong<100)) {
			Zidanccsprite diyi = guaizidan.get(0);
			diyi.runAction(show); 
			diyi.querydata(boss.gettag());//按boss编号查询子弹数据
			diyi.setPosition((float)(boss.getPosition().x+(-200+Math.random()*500)), (float)(0+Math.random()*800));
			addChild(guaizidan.get(0));
			diyi.setTexture(CCTextureCache.sharedTextureCache().addImage(Integer.toString(boss.gettag())+"zd.png"));
			
			CGPoint dian = CGPoint.ccp(player.getPosition().x, player.getPosition().y);
			float s = (float) (Math.sqrt(((boss.getPosition().x-dian.x)*(boss.getPosition().x-dian.x))+((boss.getPosition().y-dian.y)*(boss.getPosition().y-dian.y)))/diyi.getsd());
			CCMoveTo chuanci = CCMoveTo.action(s, dian);
			CCCallFuncN actionMoveDone = CCCallFuncN.action(this,"remove");
			CCSequence csq = CCSequence.actions(chuanci,actionMoveDone);
			diyi.runAction(csq);
			pingmu.add(diyi);
			guaizidan.remove(0);
		}
		

	}

	/**
	 * Sets status from resistances pushed below zero, scaled by the table value for the sprite's
	 * data tag, which overwrites jichumodel. A status is only set here, never reset, so it keeps its
	 * last value after resistances recover.
	 */
	public void yichang1(Guaiccsprite diyi){
		jichumodel.querydata(diyi.gettag());//查询原始抗性
		// Each status grows with how far a resistance is below zero, relative to its base value:
		// hk -50 on base 50 gives yishang 0.3; bk -50 on base 50 gives bingdong 100, which counts
		// as frozen; dk -50 on base 50 gives du 0.05.
		if (diyi.gethk()<0) {
			diyi.yishang=(float) (Math.abs(diyi.gethk())/jichumodel.gethk()*0.3);
		}
		if (diyi.getbk()<0) {
			diyi.bingdong=Math.abs(diyi.getbk())/jichumodel.getbk()*100;
			System.out.println("bingdong!!!!!!"+diyi.bingdong);
		}
		if (diyi.getdk()<0) {
			diyi.du=(float) (Math.abs(diyi.getdk())/jichumodel.getdk()*0.05);
		}
	}
	/**
	 * Every 0.3 s, if the player has left jiaoxiazuai and is not mid-jump, it drops to the ground on a 1 px
	 * arc in (y-150)/450 s, e.g. 0.67 s from y=450. jiaoxiazuai is cleared either way.
	 */
	public void diaoxia(float f){
		
		if(jiaoxiazuai!=null&&CGRect.intersects(jiaoxiazuai.getBoundingBox(), player.getBoundingBox())==false){
			if (zhuangtai==0) {
				CCJumpTo jump=CCJumpTo.action((player.getPosition().y-150)/450, init, 1,1);
				player.stopAllActions();
				player.runAction(jump);
				// stopAllActions also removed the run loop, so it is started again with the fall.
				player.runAction(ever);             //重复动画
			}
			jiaoxiazuai=null;
		}
	}

	/**
	 * Stops the sender's actions and restarts the player's run loop.
	 */
	public void stop(Object sender){
		CCSprite sprite = (CCSprite)sender;
		sprite.stopAllActions();
		player.runAction(ever);             //重复动画
	}
	
	/**
	 * Leaving the scene ends the polling threads and the timer: each visit builds a new layer.
	 */
	@Override
	public void onExit() {
		likai=true;
		// A cancelled Timer throws IllegalStateException on any later schedule call.
		timer.cancel();
		super.onExit();
	}
	/**
	 * Polls every 200 ms. Once it sees wudi at 1 it sleeps 500 ms, clears it and shows the player
	 * again, so invulnerability lasts about 500 to 700 ms.
	 */
	class wudixc extends Thread{
		@Override
		public void run() {
			while(!likai){
				if (wudi==1) {
					try {
						
						Thread.sleep(500);
						wudi=0;
						player.runAction(show);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}else {	
					try {
						Thread.sleep(200);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	/**
	 * Resets the jump count when the player is at exactly y 150, which depends on every jump
	 * ending at init. After a reset the next pass sleeps, since tiao is then 0.
	 */
	class tiaotiao extends Thread{
		@Override
		public void run() {
			while(!likai){
				if (player.getPosition().y==150&&tiao!=0) {
					try {
						
						tiao=0;
						player.runAction(ever);             //重复动画
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else {	
					try {
						Thread.sleep(200);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	/**
	 * Adds each entry of RreadLayer.bearzhuangbei to the bonus fields. The fields only grow, so a
	 * second call would count the equipment twice.
	 */
	public void bearzb(){
		for (int i = 0; i < RreadLayer.bearzhuangbei.size(); i++) {
			hpl+=RreadLayer.bearzhuangbei.get(i).gethpl();
			hk+=RreadLayer.bearzhuangbei.get(i).gethk();
			bk+=RreadLayer.bearzhuangbei.get(i).getbk();
			dk+=RreadLayer.bearzhuangbei.get(i).getdk();
		}
	}
}
