/*
 * Runs one stage of a side-scrolling shooter as a cocos2d layer: the constructor loads the stage,
 * builds the player, obstacles, monsters, shots and damage labels, then registers timed callbacks
 * that spawn obstacles and monsters, fire monster shots, tick status effects, refresh the score
 * and check for death. Sprites move between pool lists (qiang, guai, zidan, guaizidan, harm,
 * shanghai) and the on-screen list pingmu. Every frame, update() tests each pair in pingmu and
 * dispatches on node tags: 0 player, 1 floor or obstacle, 2 monster, 3 player shot, 4 monster
 * shot, 5 pet unit. Action callbacks such as remove, shanghaipiao and chudi return sprites to
 * their pools or clear state. java.util.Timer tasks end cooldowns, an inner thread resets the jump
 * count, and onExit stops both.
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
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.ccColor3B;

public class GameLayer extends CCLayer{
	CCSprite beijing;//中间值
	CCSprite zuai0,zuai1,zuai2,pmza,dimian;//中间值
	CCSprite wupinglan,wupinglan2;
	CCSprite go;		//出口
	/**
	 * init is set to (150, 150) in the constructor and is the landing point of every jump and
	 * fall; diaoxia, the touch handler and the tiaotiao thread all treat y = 150 as standing on
	 * the floor.
	 */
	CGPoint linshi,shanghaipiaodian,init;//中间值
	Guaiccsprite guai1,guai2,guai3,guai4,guai5,player;//中间值
	Guaiwumodel jichumodel;
	Zidanccsprite zidan1,zidan2,zidan3,zidan4,zidan5;
	Zidanccsprite guaizidan1,guaizidan2,guaizidan3,guaizidan4,guaizidan5;
	/**
	 * Reusable damage labels. A hit takes the first one out of shanghai (or null when it is
	 * empty), and shanghaipiao adds whichever label finished its float back, so labels made later
	 * can also end up in this pool.
	 */
	CCBitmapFontAtlas shanghai1,shanghai2,shanghai3,shanghai4,shanghai5,shanghai6,shanghai7,shanghai8;
	/**
	 * One callback instance shared by every damage-label sequence; when a float ends, it calls
	 * shanghaipiao with that label as sender.
	 */
	CCCallFuncN shanghaihuishou;
	Updatazuai updataza;
	CCRepeatForever ever;
	CCSequence xingwei;
	/**
	 * Obstacle pool of three sprites. zuai() takes entry 0 every 3 s and remove() hands it back
	 * when its move ends, so zuai needs at least one entry left each time it fires.
	 */
	ArrayList<CCSprite> qiang=new ArrayList<CCSprite>();						//障碍组
	/**
	 * Monster pool of five, filled in tianjia; guai() takes entry 0 every 2 s, and kills or
	 * remove() put monsters back at the end.
	 */
	ArrayList<Guaiccsprite> guai=new ArrayList<Guaiccsprite>();
	/**
	 * Magazine of the current weapon zidantag; zidanzhuangtian rebuilds it, firing takes entry 0
	 * and moves it into pingmu, and only shots whose gettag equals zidantag come back here.
	 */
	ArrayList<Zidanccsprite> zidan=new ArrayList<Zidanccsprite>();
	/**
	 * Every sprite taking part in collisions; update() checks each pair in it every frame, so a
	 * sprite must be added here to hit or be hit, and must leave it to stop colliding.
	 */
	ArrayList<CCSprite> pingmu=new ArrayList<CCSprite>();
	/**
	 * Monster-shot pool of eight, filled in tianjia; each firing branch in guaizidan() and
	 * shifang() takes entry 0.
	 */
	ArrayList<Zidanccsprite> guaizidan=new ArrayList<Zidanccsprite>();	
	ArrayList<CCBitmapFontAtlas> shanghai=new ArrayList<CCBitmapFontAtlas>();	//伤害
	
	/**
	 * Being static, this list of killed monsters stays readable after the scene changes; tianjia
	 * clears it at the start of each stage.
	 */
	static ArrayList<Guaiccsprite> siwangguai=new ArrayList<Guaiccsprite>();		//小怪死亡组
	static Basedata mydata;
	
	
	/**
	 * 1 while the player ignores monster contact; set by the collision branches and reset to 0 by
	 * a Timer task 500 ms later.
	 */
	int wudi=0;											//无敌状态

	CCTexture2D ji1=CCTextureCache.sharedTextureCache().addImage("0.png");
	/**
	 * Four digit sprites for the score; jifen() hands the whole score to each of them every 0.5 s,
	 * with qian shown leftmost.
	 */
	Numccsprite ge=Numccsprite.numccsprite("0.png");		//个位
	Numccsprite shi=Numccsprite.numccsprite("0.png");		//十位
	Numccsprite bai=Numccsprite.numccsprite("0.png");		//百位
	Numccsprite qian=Numccsprite.numccsprite("0.png");	//千位
	CCSprite xuetiao=CCSprite.sprite("xuetiao0.jpg");
	CCSprite guaixuetiao=CCSprite.sprite("xuetiao0.jpg");
	CCSprite touxiang=CCSprite.sprite("t1.png");
	CCSprite guaitouxiang=CCSprite.sprite("502map.png");
	/**
	 * HP bar of the player; tianjia sets its type to 2 and jifen() sets the fill to current HP
	 * over max HP times 100.
	 */
	CCProgressTimer xuetiao1=CCProgressTimer.progress("xuetiao1.jpg");
	CCProgressTimer guaixuetiao1=CCProgressTimer.progress("xuetiao1.jpg");

	/**
	 * Score: one point per monster killed, shown by the digit sprites and passed to
	 * KaPianxuanzeLayer when the exit is tapped.
	 */
	int jifen=0;
	/**
	 * 1 while a jump action is running and 0 after chudi or a landing; diaoxia starts a fall only
	 * when it is 0.
	 */
	int zhuangtai=0;
	/**
	 * Jump count: 0 on the ground, 1 after the first jump, 2 after a jump in the air. Touches jump
	 * only when it is 0 or 1, and landing or the tiaotiao thread resets it.
	 */
	int zidantag,tiao=0;
 
 	/**
 	 * Single action instances shared by many nodes; hide and show are run on whatever sprite must
 	 * appear or vanish.
 	 */
 	CCHide hide=CCHide.action();						
 	CCShow show=CCShow.action();
 	CCBlink shan=CCBlink.action(0.5f, 3);
 	
 	CCJumpTo tiao1;
 	/**
 	 * Floor or obstacle the player is standing on, set when update() sees a landing and cleared by
 	 * diaoxia once the player no longer overlaps it.
 	 */
 	CCSprite jiaoxiazuai;
 	
 	CCSprite yishang=CCSprite.sprite("yishang.jpg");		//异常状态显示
 	CCSprite bingdong=CCSprite.sprite("bingdong.jpg");
 	CCSprite du=CCSprite.sprite("du.jpg");
 	
 	/**
 	 * Tints: blue marks a frozen unit, green a poisoned one, white restores the normal colour.
 	 */
 	CCTintTo lan=CCTintTo.action(0.1f, ccColor3B.ccc3(0, 0, 255));
 	CCTintTo lv=CCTintTo.action(0.1f, ccColor3B.ccc3(0, 255, 0));
 	CCTintTo wu=CCTintTo.action(0.1f, ccColor3B.ccc3(255, 255, 255));
 	
 	Armeffect gongjixiaoguo=new Armeffect();	
 		
 	/**
 	 * Weapon icons from RreadLayer; tapping one sets zidantag to its gettag and reloads the
 	 * magazine.
 	 */
 	ArrayList<Zidanccsprite> dear=new ArrayList<Zidanccsprite>();					//装备池
 	ArrayList<xiaohaoccsprite> dear2=new ArrayList<xiaohaoccsprite>();
 		
	/**
	 * Stage id passed to Fubenzhuangzai.querydata in init().
	 */
	private int fubentag;
	/**
	 * Cover drawn over the weapon bar during the 5 s switch cooldown. (2000, 2000) is the parked
	 * position used throughout the layer, and the consumable covers test x == 2000 to see that
	 * their cooldown has ended.
	 */
	CCSprite bearberheng1=CCSprite.sprite("bearbarheng1.jpg");
	/**
	 * Single java.util.Timer for all cooldowns; its tasks run on the timer's own background thread
	 * and set fields of this layer from there.
	 */
	Timer timer=new Timer();
	/** Set when the layer leaves the scene; the polling thread then ends. */
	volatile boolean likai;
	CCLabel fubenname;
	CCSprite fubenmingcheng;
	/**
	 * 1 when weapon switching is allowed; a switch sets it to 0, and a Timer task sets it back to
	 * 1 after 5 s.
	 */
	int wuqiqiehuan=1;
	
	/**
	 * Cooldown covers for consumable slots 0, 1 and 2, parked at (2000, 2000) while the slot is
	 * ready.
	 */
	CCSprite bearflase=CCSprite.sprite("baerflase.png");
	CCSprite bearflase2=CCSprite.sprite("baerflase.png");
	CCSprite bearflase3=CCSprite.sprite("baerflase.png");
	
	/**
	 * init() calls querydata(fubentag) on this instance and then reads the static Fubenzhuangzai
	 * fields such as background and time.
	 */
	Fubenzhuangzai fubenkaiqi=new Fubenzhuangzai();
	/**
	 * Equipment bonuses summed by bearzb() and added to the player's HP and the three resistances
	 * in rw().
	 */
	private int hpl=0;
	private int hk=0;
	private int bk=0;
	private int dk=0;
	
	/**
	 * Pool of six cloud sprites; a 508 shot hitting the floor takes entry 0, and remove() returns
	 * clouds whose gettag is 998.
	 */
	ArrayList<Zidanccsprite> harm=new ArrayList<Zidanccsprite>();	//毒池
	
	CCLabel rwxt = CCLabel.makeLabel("   ", "Arial", 35);				//角色血条 
	
	/**
	 * huidu darkens the screen when die() runs; cwjineng and cwjinengno share one spot, so moving
	 * cwjineng away during its cooldown shows cwjinengno.
	 */
	CCSprite huidu=CCSprite.sprite("huidu.png"),cwjineng=CCSprite.sprite("cwjineng.PNG"),cwjinengno=CCSprite.sprite("cwjinengno.png");				//主角死亡蒙版  宠物技能
	
	/**
	 * Pet from RreadLayer, possibly null; chongwu, chongwuyd and the pet-skill tap each check for
	 * null before using it.
	 */
	Cwccsprite cw=RreadLayer.cw;
	
	/**
	 * Count labels exist only for as many consumable slots as dear2 holds, up to three.
	 */
	CCLabel shuliang,shuliang2,shuliang3; 							//药品数量
	
	/**
	 * Shared model: each querydata call overwrites it, so its stats are copied onto a sprite right
	 * after every query.
	 */
	Guaiwumodel guaiwumodel;
	
	/**
	 * Once flag for die(): set to 1 on the first tick with HP at or below 0.
	 */
	int si=0;
	
	/**
	 * Build order matters here: bearzb() must run before rw() so the bonuses reach the player,
	 * init() loads the stage data that tianjia() reads, and rw() creates the player that tianjia()
	 * puts into pingmu and reads for the HP bar.
	 */
	public GameLayer(int tag){
			// Reuse the equipment and consumable lists from RreadLayer when present; otherwise the
			// empty lists made at declaration stay.
			if(RreadLayer.dear!=null)				//装备池遍历
			{
				dear=RreadLayer.dear;
			}
			if(RreadLayer.xiaohao!=null)			//消耗品池遍历
			{
				dear2=RreadLayer.xiaohao;
			}
		bearzb();
		fubentag=tag;
		mydata=MainActivity.mydata;
		// The model reads from mydata, so mydata is set first.
		guaiwumodel=new Guaiwumodel(mydata);
		this.setIsTouchEnabled(true);									//触摸
		init=CGPoint.ccp(150, 150);									//角色初始点
		init();
		rw();
		tianjia();
		// Replaces the five shots tianjia built with a magazine sized by getzdsl() for weapon 0.
		zidanzhuangtian();												//子弹装填
		chongwu();

		// Intervals in seconds; update() runs every frame. Each string names a public method of
		// this class that takes a float.
		this.schedule("buff", 0.5f);									//怪物buff
		this.schedule("jifen",0.5f);									//积分生成
		this.schedule("guaizidan", 1.5f);								//怪物射弹
		this.schedule("diaoxia", 0.3f);									//跳跃落地检测
		this.schedule("zuai", 3f);										//障碍生成
		this.schedule("guai", 2f);										//怪物生成
		this.schedule("huifu", 2f);										//恢复区	
		this.scheduleUpdate();
		this.schedule("die", 0.5f);								//死亡
		this.schedule("chongwuyd",2f);
		
		// The polling thread runs until onExit sets likai.
		tiaotiao a=new tiaotiao();
		a.start();
	}
	/*
	 * 如下是所有游戏的主要数据加载和参数的调取
	 */
	private void tianjia(){
		// Clears the static kill list from any earlier stage so it holds only this run's kills.
		siwangguai.clear();
		SQLiteDatabase db=MainActivity.mydata.getWritableDatabase();
		ContentValues values=new ContentValues();
		// The stored day is one step past the old value, and the field ends there too.
		values.put("day", Integer.toString(++RreadLayer.day));
		// Stores the increased day counter in the message row with tag 1.
		db.update("message", values, "tag=1", null);
		values.clear();
		
		fubenmingcheng=CCSprite.sprite("fubenmingcheng.png");
		fubenmingcheng.setPosition(800, 400);
		fubenmingcheng.setOpacity(180);  //0-255
		addChild(fubenmingcheng, 7);
		
		fubenname= CCLabel.makeLabel(Fubenzhuangzai.name, "Arial", 70);
		fubenname.setPosition(800, 400);
		addChild(fubenname,8);
		
		// Hides the stage title and its plate 2.5 s after the stage starts; the task runs on the
		// Timer thread.
		timer.schedule(new TimerTask(){
			@Override
			public void run() {
				fubenname.runAction(hide);
				fubenmingcheng.runAction(hide);
			}	
		}, 2500);
		
		jichumodel=new Guaiwumodel(mydata);
		zidantag=0;
		bearberheng1.setPosition(2000, 2000);
		addChild(bearberheng1,8);
		
		Numccsprite.sprite("titi.png");
		
		// The player joins pingmu first, so update() checks it against every other sprite.
		pingmu.add(player);
		player.setTag(0);
		
		// Three obstacle sprites with node tag 1 so update() treats them like floor; they stay
		// parked until zuai() places them.
		zuai0=CCSprite.sprite(Fubenzhuangzai.zuai);					//障碍
		zuai0.setPosition(2000, 2000);
		zuai0.setTag(1);
		zuai1=CCSprite.sprite(Fubenzhuangzai.zuai);
		zuai1.setPosition(2000, 2000);
		zuai1.setTag(1);
		zuai2=CCSprite.sprite(Fubenzhuangzai.zuai);
		zuai2.setPosition(2000, 2000);
		zuai2.setTag(1);
		qiang.add(zuai0);
		qiang.add(zuai1);
		qiang.add(zuai2);
		
		// The exit is created parked and is added as a child only when kapai() runs after the
		// background scroll ends.
		go=CCSprite.sprite("go.png");	//出口
		go.setPosition(2000, 2000);
		
		int i;
		for (i=0;i<6;i++)											//自动生成的毒雾
		{
			harm.add(Zidanccsprite.Zidanccsprite("508(4).png", mydata));
		}
		
		// Five monster sprites with node tag 2 and a placeholder image; guai() later sets their
		// stats and their texture from the model tag.
		guai1=Guaiccsprite.Guaiccsprite("502.png");				//怪物组
		guai1.setTag(2);
		guai2=Guaiccsprite.Guaiccsprite("502.png");
		guai2.setTag(2);
		guai3=Guaiccsprite.Guaiccsprite("502.png");
		guai3.setTag(2);
		guai4=Guaiccsprite.Guaiccsprite("502.png");
		guai4.setTag(2);
		guai5=Guaiccsprite.Guaiccsprite("502.png");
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
		
		// Shots made with weapon tag 0; zidanzhuangtian() replaces this list right after the
		// constructor calls it.
		zidan1=Zidanccsprite.Zidanccsprite(Integer.toString(zidantag)+"zd.png", mydata);
		zidan1.setTag(3);
		zidan2=Zidanccsprite.Zidanccsprite(Integer.toString(zidantag)+"zd.png", mydata);
		zidan2.setTag(3);
		zidan3=Zidanccsprite.Zidanccsprite(Integer.toString(zidantag)+"zd.png", mydata);
		zidan3.setTag(3);
		zidan4=Zidanccsprite.Zidanccsprite(Integer.toString(zidantag)+"zd.png", mydata);
		zidan4.setTag(3);
		zidan5=Zidanccsprite.Zidanccsprite(Integer.toString(zidantag)+"zd.png", mydata);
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
		
		// Eight monster shots with node tag 4, added as children now and handed out by the firing
		// branches.
		for(i=0;i<8;i++)						//怪物子弹
		{
			guaizidan1=Zidanccsprite.Zidanccsprite("504zd.png", mydata);
			guaizidan1.setTag(4);
			addChild(guaizidan1);
			guaizidan.add(guaizidan1);
		}
		
		updataza=new Updatazuai();
		// Local texture that shadows the field ji1; ge below starts with it.
		CCTexture2D ji1=CCTextureCache.sharedTextureCache().addImage("1.png");
		// Eight damage labels showing "-0"; they only become visible when a hit repositions and
		// shows them.
		shanghai1= CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d", 0), "bitmapFontTest.fnt");
		shanghai2= CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d", 0), "bitmapFontTest.fnt");
		shanghai3= CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d", 0), "bitmapFontTest.fnt");
		shanghai4= CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d", 0), "bitmapFontTest.fnt");
		shanghai5= CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d", 0), "bitmapFontTest.fnt");
		shanghai6= CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d", 0), "bitmapFontTest.fnt");
		shanghai7= CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d", 0), "bitmapFontTest.fnt");
		shanghai8= CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d", 0), "bitmapFontTest.fnt");
		
		shanghai.add(shanghai1);
		shanghai.add(shanghai2);
		shanghai.add(shanghai3);
		shanghai.add(shanghai4);
		shanghai.add(shanghai5);
		shanghai.add(shanghai6);
		shanghai.add(shanghai7);
		shanghai.add(shanghai8);
		
		// Digit sprites 70 px apart, from thousands at x = 700 to ones at x = 910.
		qian.setPosition(700,730);
		bai.setPosition(770, 730);
		shi.setPosition(840, 730);
		ge.setPosition(910, 730);
		//显示积分板信息
		addChild(qian);
		addChild(shi);
		addChild(bai);
		addChild(ge);
		ge.setTexture(ji1);
		xuetiao.setPosition(300, 755);		//角色血条
		rwxt.setPosition(300,755);
		xuetiao1.setPosition(300, 750);
		touxiang.setPosition(50, 755);
		//显示怪物血条
		guaixuetiao.setPosition(1250, 750);
		guaixuetiao1.setPosition(1250, 755);
		guaitouxiang.setPosition(1000, 750);
		yishang.setPosition(1200, 700);
		bingdong.setPosition(1260, 700);
		du.setPosition(1320, 700);
		addChild(yishang);
		addChild(bingdong);
		addChild(du);
		addChild(rwxt,6);
		yishang.runAction(hide);
		bingdong.runAction(hide);
		du.runAction(hide);
		// Floor image is chosen by the stage tag; its node tag 1 makes update() treat it like an
		// obstacle the player can land on.
		dimian = CCSprite.sprite(Integer.toString(Fubenzhuangzai.tag)+"dimian.png");	
		dimian.setTag(1);
		pingmu.add(dimian);
		// With the default centre anchor, placing the floor at half its size puts its lower-left
		// corner at the origin.
		dimian.setPosition(dimian.getContentSize().width/2, dimian.getContentSize().height/2);
		
		addChild(xuetiao);
		addChild(xuetiao1);
		addChild(touxiang);
		addChild(dimian);
		xuetiao1.setType(2);
		// jifen() recomputes this fill every 0.5 s with a float cast.
		xuetiao1.setPercentage((player.lshp)/player.gethp()*100);		//血条
		guaixuetiao1.setType(2);
		addChild(guaixuetiao);
		addChild(guaixuetiao1);
		addChild(guaitouxiang);
		guaitouxiang.runAction(hide);
		guaixuetiao.runAction(hide);
		guaixuetiao1.runAction(hide);
		
		// Every damage label ends its float with this callback, which returns the label to the
		// shanghai pool.
		shanghaihuishou=CCCallFuncN.action(this, "shanghaipiao");
		// Labels float 200 px up over 1 s.
		shanghaipiaodian =CGPoint.ccp(0, 200);
		
		bearflase.setPosition(2000, 2000);
		bearflase2.setPosition(2000, 2000);
		bearflase3.setPosition(2000, 2000);
		addChild(bearflase,6);
		addChild(bearflase2,6);
		addChild(bearflase3,6);
		
		wupinglan=CCSprite.sprite("bearbarheng.jpg");				//药品栏
		wupinglan.setPosition(1300, 600);
		wupinglan2=CCSprite.sprite("bearbarheng.jpg");
		wupinglan2.setPosition(700, 600);
	
		addChild(wupinglan,3);
		addChild(wupinglan2,3);


	// Weapon icons sit 150 px apart from x = 1150, so slot 1 is at 1300, the spot the switch cover
	// uses.
	for (i=0;i<dear.size();i++)
		{
			dear.get(i).setPosition(i*150+1150, 600);
			addChild(dear.get(i),4);
		}
		SQLiteDatabase db1=MainActivity.mydata.getWritableDatabase();
	// Consumables sit 150 px apart from x = 550. Each count is read from column 1 of the
	// xiaohaocundang row with the item's tag; if several rows match, the last one read wins.
	for (i=0;i<dear2.size();i++)
		{
			dear2.get(i).setPosition(i*150+550, 600);
			addChild(dear2.get(i),4);
			String where="tag="+Integer.toString(dear2.get(i).gettag());
			Cursor cursor=db1.query("xiaohaocundang", null, where, null, null, null,null);
			while(cursor.moveToNext())
			{
				dear2.get(i).setsize(cursor.getInt(1));
			}
			cursor.close();
		}
	// One count label per slot, at x = 600, 750 and 900; any slot beyond the third gets no label.
	switch(dear2.size())
	{
		case 1:
			shuliang= CCLabel.makeLabel(Integer.toString(dear2.get(0).getsize()), "Arial", 30);
			shuliang.setPosition(600, 650);
			addChild(shuliang,5);
			break;
		case 2:
			shuliang= CCLabel.makeLabel(Integer.toString(dear2.get(0).getsize()), "Arial", 30);
			shuliang.setPosition(600, 650);
			shuliang2= CCLabel.makeLabel(Integer.toString(dear2.get(1).getsize()), "Arial", 30);
			shuliang2.setPosition(750, 650);
			addChild(shuliang,5);
			addChild(shuliang2,5);
			break;
		case 3:
			shuliang= CCLabel.makeLabel(Integer.toString(dear2.get(0).getsize()), "Arial", 30);
			shuliang.setPosition(600, 650);
			shuliang2= CCLabel.makeLabel(Integer.toString(dear2.get(1).getsize()), "Arial", 30);
			shuliang2.setPosition(750, 650);
			shuliang3= CCLabel.makeLabel(Integer.toString(dear2.get(2).getsize()), "Arial", 30);
			shuliang3.setPosition(900, 650);
			addChild(shuliang,5);
			addChild(shuliang2,5);
			addChild(shuliang3,5);
			break;
	}

	cwjinengno.setPosition(1480, 450);
	addChild(cwjinengno,5);
	cwjineng.setPosition(1480, 450);
	addChild(cwjineng,5);

	}
		
	/**
	 * A probe shot reads the magazine size for zidantag, then zidan is rebuilt with that many new
	 * shots. Shots still in flight of the same weapon rejoin this list through remove() or a
	 * collision, while shots of an earlier weapon do not.
	 */
	public void zidanzhuangtian()//装填弹药
	{
		Zidanccsprite tance=Zidanccsprite.Zidanccsprite(Integer.toString(zidantag)+"zd.png", mydata);
		tance.querydata(zidantag);
		int zdsl=tance.getzdsl();
		zidan.clear();
		for(int i=0;i<zdsl;i++)
		{
			zidan.add(Zidanccsprite.Zidanccsprite(Integer.toString(zidantag)+"zd.png", mydata));
			zidan.get(i).setTag(3);
			zidan.get(i).querydata(zidantag);
		}
	}
	
	/**
	 * The background scrolls to x = -3000 over Fubenzhuangzai.time seconds, so that value sets the
	 * stage length; when the move ends, kapai() shows the exit.
	 */
	public void init()//地图载入
	{
		fubenkaiqi.querydata(fubentag);
		System.out.println(Fubenzhuangzai.background);
		//普通地图载入
			beijing = CCSprite.sprite(Fubenzhuangzai.background);
			beijing.setPosition(beijing.getContentSize().width/2, beijing.getContentSize().height/2);
			addChild(beijing);
			
			CGPoint cj=CGPoint.ccp(-3000, beijing.getContentSize().height/2);
			CCMoveTo bj=CCMoveTo.action(Fubenzhuangzai.time, cj);
			CCCallFuncN kapai=CCCallFuncN.action(this, "kapai");
			CCSequence kapian=CCSequence.actions(bj,kapai);
			beijing.runAction(kapian);
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event)//触碰检测 攻击判定
	{
		float x, y;  
	    x = event.getX();  
	    y = event.getY();
	    CGPoint point1,point2;  
	    point1=CGPoint.ccp(x, y);
	    // Converts the touch from screen coordinates, y down, to GL coordinates, y up, to match
	    // the sprite boxes.
	    point2=CCDirector.sharedDirector().convertToGL(point1);

	    // 40 × 40 hit box centred on the touch, tested against icons and the exit.
	    CGRect dianji=CGRect.make(point2.x-20, point2.y-20, 40, 40);
	    
	    linshi=player.getPosition();
	    // Set to 1 when an icon takes the tap, which blocks the jump and shot handling below.
	    int bool=0;
	    int i;
	    
	    // Weapon switch: a tapped weapon icon reloads the magazine, shows the cover and blocks
	    // further switches until the Timer task runs 5 s later.
	    if(wuqiqiehuan==1)
	    {
	    	for(i=0;i<dear.size();i++)
	    		if(CGRect.intersects(dianji, dear.get(i).getBoundingBox()))
				{
					zidantag=dear.get(i).gettag();
					zidanzhuangtian();
					
					bool=1;
					wuqiqiehuan=0;
					bearberheng1.setPosition(1300, 600);
					timer.schedule(new TimerTask(){
						@Override
						public void run() {
							wuqiqiehuan=1;
							bearberheng1.setPosition(2000, 2000);
						}
						
					}, 5000);
				}
	    }
	    
	    // The pet-skill icon shows a floating hint when no pet is carried; otherwise it fires
	    // cwjineng() and parks the icon for 20 s.
	    if(CGRect.intersects(dianji, cwjineng.getBoundingBox()))
	    {
	    	if(cw==null)
	    	{
		    	CCMoveBy shanghaipiao=CCMoveBy.action(1, shanghaipiaodian);
				CCCallFuncN tishihuishou=CCCallFuncN.action(this, "tishi");
				CCSequence tishi1=CCSequence.actions(shanghaipiao,tishihuishou);
	    		CCLabel tishi= CCLabel.makeLabel("你还没有携带宠物", "Arial", 45);
	    		tishi.setPosition(800, 400);
	    		addChild(tishi);
	    		tishi.runAction(tishi1);
	    		
	    	}else{
	    		bool=1;
	    		cwjineng.setPosition(2000, 2000);
	    		cwjineng();
	    		timer.schedule(new TimerTask(){
					@Override
					public void run() {
						cwjineng.setPosition(1480, 450);
					}
				}, 20000);
	    	}
		}
	    
		for(i=0;i<dear2.size();i++)
		{
			
			CCMoveBy shanghaipiao=CCMoveBy.action(1, shanghaipiaodian);
			CCSequence.actions(shanghaipiao,shanghaihuishou);
			if(CGRect.intersects(dianji, dear2.get(i).getBoundingBox()))
			{
				int tag=dear2.get(i).gettag();
				bool=1;
				// A slot is ready when its cover is parked (x == 2000) and its count is not zero.
				// The new count is stored first, then kept in memory and shown; with 3 left, the
				// database and the label both get 2.
				if(i==0&&bearflase.getPosition().x==2000f&&dear2.get(i).getsize()!=0)
				{
					bearflase.setPosition(550, 600);
					xiaohaoArrmeffect(tag,dear2.get(i).getsize()-1);
					dear2.get(i).setsize(dear2.get(i).getsize()-1);
					shuliang.setString(Integer.toString(dear2.get(i).getsize()));
					timer.schedule(new TimerTask(){
						@Override
						public void run() {
							bearflase.setPosition(2000, 2000);
						}
						
					}, 5000);
				}
				else if(i==1&&bearflase2.getPosition().x==2000f&&dear2.get(i).getsize()!=0)
				{
					bearflase2.setPosition(700, 600);
					xiaohaoArrmeffect(tag,dear2.get(i).getsize()-1);
					dear2.get(i).setsize(dear2.get(i).getsize()-1);
					shuliang2.setString(Integer.toString(dear2.get(i).getsize()));
					timer.schedule(new TimerTask(){
						@Override
						public void run() {
							bearflase2.setPosition(2000, 2000);
						}
					}, 5000);
				}
				else if(i==2&&bearflase3.getPosition().x==2000f&&dear2.get(i).getsize()!=0)
				{
					bearflase3.setPosition(850, 600);
					xiaohaoArrmeffect(tag,dear2.get(i).getsize()-1);
					dear2.get(i).setsize(dear2.get(i).getsize()-1);
					shuliang3.setString(Integer.toString(dear2.get(i).getsize()));
					timer.schedule(new TimerTask(){
						@Override
						public void run() {
							bearflase3.setPosition(2000, 2000);
						}
					}, 5000);
				}
			}
		}

		// The raw touch x picks the action: the left half jumps, and the right half fires. A jump
		// needs a jump count of 0 or 1, bingdong below 100 and a tap no icon took.
		if(x<800)
		if(tiao==0||tiao==1)
		if(player.bingdong<100)
		if(bool==0){
			CCCallFuncN chudi=CCCallFuncN.action(this, "chudi");
			if(tiao==1)
			{
				// Jump in the air: duration (300 + y + 300) / 900, so from y = 450 it lasts about
				// 1.17 s, and tiao = 2 blocks a third jump. At y = 150 the tap acts as a first
				// jump and tiao stays 1.
				if(player.getPosition().y!=150)
				{
					zhuangtai=1;
					tiao1=CCJumpTo.action((300+player.getPosition().y+300)/900, init, 300, 1);
					CCSequence csq=CCSequence.actions(tiao1,chudi);
					player.stopAllActions();
					player.setTexture(CCTextureCache.sharedTextureCache().addImage("rw(7).png"));
					player.runAction(csq);
					tiao=2;
				}else{
					zhuangtai=1;
					tiao1=CCJumpTo.action((300+player.getPosition().y)*2/900, init, 300, 1);
					CCSequence csq=CCSequence.actions(tiao1,chudi);
					player.stopAllActions();
					player.setTexture(CCTextureCache.sharedTextureCache().addImage("rw(7).png"));
					player.runAction(csq);
					tiao=1;
				}
				
			}else if(tiao==0){
				player.setTexture(CCTextureCache.sharedTextureCache().addImage("rwtiao.png"));
				zhuangtai=1;
				// First jump back to init with a 300 px arc; duration (300 + y) × 2 / 900, so 1 s
				// from y = 150. chudi clears zhuangtai when it ends.
				tiao1=CCJumpTo.action((300+player.getPosition().y)*2/900, init, 300, 1);
				CCSequence csq=CCSequence.actions(tiao1,chudi);
				player.stopAllActions();
				player.setTexture(CCTextureCache.sharedTextureCache().addImage("rw(7).png"));
				player.runAction(csq);
				tiao=1;
			}
		}
	
		
			// Firing needs a shot left in the magazine and a tap no icon took; the sound depends
			// on zidantag.
			if(x>800)
				if(zidan.size()>0)
				if(bool==0)
					{
			if(zidantag==0)
			{
				SoundEngine.sharedEngine().playEffect(MainActivity.app, R.raw.wuqiqiang);
			}
			else if(zidantag==506)
			{
				SoundEngine.sharedEngine().playEffect(MainActivity.app, R.raw.wqgong);
			}
			else if(zidantag==700)
			{
				SoundEngine.sharedEngine().playEffect(MainActivity.app, R.raw.bing);
			}else{
				SoundEngine.sharedEngine().playEffect(MainActivity.app, R.raw.shui);
			}
			
			player.setTexture(CCTextureCache.sharedTextureCache().addImage("rwgj.png"));
			// The first shot in the magazine moves from zidan into pingmu and becomes a child at
			// the player's position.
			Zidanccsprite zidank=zidan.get(0);
			zidank.setPosition(player.getPosition());
			
			zidank.runAction(show);
			addChild(zidank);
			zidan.remove(zidank);
			pingmu.add(zidank);
			
			if(zidantag!=508)
			{
				CGPoint mudi=CGPoint.ccp(1800, player.getPosition().y);
				// Straight shots fly to x = 1800 in 1650 / getsd() seconds; a speed of 550 gives 3
				// s. remove() then returns the shot.
				float s=1650/zidank.getsd();
				CCMoveTo move=CCMoveTo.action(s, mudi);
				CCCallFuncN miss=CCCallFuncN.action(this, "remove");
				CCSequence csq=CCSequence.actions(move,miss);
				zidank.runAction(csq);
			}else{
				// Weapon 508 is lobbed instead: it arcs 200 px high to the ground (y = 0) up to
				// 1500 px ahead while spinning ten turns in 2.5 s.
				CCJumpTo jump=CCJumpTo.action(2.5f, CGPoint.ccp((float) (player.getPosition().x+Math.random()*1500), 0), 200, 1);
				
				CCRotateTo chuanci=CCRotateTo.action(2.5f, 3600);
				CCSpawn box=CCSpawn.actions(jump,chuanci);
				CCCallFuncN actionMoveDone = CCCallFuncN.action(this, "remove");
				CCSequence csq=CCSequence.actions(box,actionMoveDone);
				zidank.runAction(csq);	
			}
			
		}
		// The exit's box is parked until kapai() moves it on screen; tapping it opens
		// KaPianxuanzeLayer with the score and both item lists.
		if(CGRect.intersects(dianji,go.getBoundingBox()))//出口触碰检测
		{
			CCScene cen1 = CCScene.node();
			cen1.addChild(new KaPianxuanzeLayer(jifen, mydata, dear, dear2));
			CCFadeTransition s = CCFadeTransition.transition(0.8f,cen1);
			CCDirector.sharedDirector().replaceScene(s);
		}
		return super.ccTouchesBegan(event);
	}
	/**
	 * Stores the reduced count for the item tag, then applies the effect. 1501 heals 50, capped at
	 * max HP, so 180 of 200 becomes 200. 1502 summons a tag 5 unit with monster 509's stats. 1503,
	 * 1504 and 1505 play a full-screen animation and deal 50, 130 or 230 to every monster.
	 */
	private void xiaohaoArrmeffect(int tag,int size)
	{
		SQLiteDatabase db=mydata.getWritableDatabase();
		ContentValues values= new ContentValues();
		values.put("size", size);
		db.update("xiaohaocundang", values, "tag=?", new String[]{Integer.toString(tag)});
		values.clear();
		db.close();
		switch(tag)
		{
			case 1501:
				this.player.lshp=this.player.lshp+50;
				if(this.player.lshp>this.player.gethp())
				{
					this.player.lshp=this.player.gethp();
				}
				CCMoveBy shanghaipiao=CCMoveBy.action(1, shanghaipiaodian);
				CCSequence shanghaipiao2=CCSequence.actions(shanghaipiao,shanghaihuishou);
				CCBitmapFontAtlas label = CCBitmapFontAtlas.bitmapFontAtlas(String.format("+%d", 50), "bitmapFontTest.fnt");
				label.setPosition(this.player.getPosition());
				addChild(label);
				label.runAction(shanghaipiao2);
				// Green tint marks the heal label.
				label.runAction(lv);
				break;
			case 1502:
				Guaiccsprite shitouren=Guaiccsprite.Guaiccsprite("509.png");
				shitouren.setPosition(400, 200);
				
				guaiwumodel.querydata(509);
				shitouren.settag(guaiwumodel.gettag());
				shitouren.setname(guaiwumodel.getname());
				shitouren.sethp(guaiwumodel.gethp());
				shitouren.setlv(guaiwumodel.getlv());
				shitouren.setsh(guaiwumodel.getsh());
				shitouren.setxw(guaiwumodel.getxw());
				shitouren.sethk(guaiwumodel.gethk());
				shitouren.setbk(guaiwumodel.getbk());
				shitouren.setdk(guaiwumodel.getdk());
				shitouren.yishang=0f;
				shitouren.bingdong=0f;
				shitouren.du=0f;
				addChild(shitouren);
				pingmu.add(shitouren);
				// Node tag 5 makes update() treat the summoned unit as a pet unit; buff() removes
				// it once its HP reaches 0.
				shitouren.setTag(5);
				
				CCAnimation animation = CCAnimation.animation("kan");
				animation.addFrame("509.png");//第一张图片
				animation.addFrame("509(2).png");
				CCAnimate action2 = CCAnimate.action(0.6f, animation,true);
				CCRepeatForever ever=CCRepeatForever.action(action2);
				SoundEngine.sharedEngine().playEffect(MainActivity.app, R.raw.shitouren);
				shitouren.runAction(ever);
				break;
			case 1503:
				
				CCSprite huoyan= CCSprite.sprite("1503tx(1).png");
				huoyan.setPosition(huoyan.getContentSize().width/2, huoyan.getContentSize().height/2);
				addChild(huoyan,1);
				
				CCAnimation animation5 = CCAnimation.animation("kan");
				animation5.addFrame("1503tx(1).png");//第一张图片
				animation5.addFrame("1503tx(2).png");
				animation5.addFrame("1503tx(3).png");
				CCAnimate action5=CCAnimate.action(0.8f, animation5,true);
				// Armeffectremove hides the effect sprite once its three frames have played.
				CCCallFuncN actionMoveDone=CCCallFuncN.action(this, "Armeffectremove");
				CCSequence ever5=CCSequence.actions(action5,actionMoveDone);
				SoundEngine.sharedEngine().playEffect(MainActivity.app, R.raw.mofa);
				huoyan.runAction(ever5);
				quanpingshanghai(50);
				break;
			case 1504:
				
				CCSprite huoyan2= CCSprite.sprite("1504tx(1).png");
				huoyan2.setPosition(huoyan2.getContentSize().width/2, huoyan2.getContentSize().height/2);
				addChild(huoyan2,1);
				
				CCAnimation animation6 = CCAnimation.animation("kan");
				animation6.addFrame("1504tx(1).png");//第一张图片
				animation6.addFrame("1504tx(2).png");
				animation6.addFrame("1504tx(3).png");
				CCAnimate action6=CCAnimate.action(0.8f, animation6,true);
				CCCallFuncN actionMoveDone2=CCCallFuncN.action(this, "Armeffectremove");
				CCSequence ever6=CCSequence.actions(action6,actionMoveDone2);
				huoyan2.runAction(ever6);
				quanpingshanghai(130);
				SoundEngine.sharedEngine().playEffect(MainActivity.app, R.raw.mofa);
				break;
			case 1505:
				
				CCSprite huoyan3= CCSprite.sprite("1505tx(1).png");
				huoyan3.setPosition(huoyan3.getContentSize().width/2, huoyan3.getContentSize().height/2);
				addChild(huoyan3,1);
				
				CCAnimation animation7 = CCAnimation.animation("kan");
				animation7.addFrame("1505tx(1).png");//第一张图片
				animation7.addFrame("1505tx(2).png");
				animation7.addFrame("1505tx(3).png");
				CCAnimate action7=CCAnimate.action(0.8f, animation7,true);
				CCCallFuncN actionMoveDone3=CCCallFuncN.action(this, "Armeffectremove");
				CCSequence ever7=CCSequence.actions(action7,actionMoveDone3);
				huoyan3.runAction(ever7);
				quanpingshanghai(230);
				SoundEngine.sharedEngine().playEffect(MainActivity.app, R.raw.mofa);
				break;
		}
	}
	/**
	 * Called at the end of a jump; clearing zhuangtai lets diaoxia start a fall if the player then
	 * leaves a ledge.
	 */
	public void chudi(Object sender)//落地
	{
		zhuangtai=0;
	}
	/**
	 * si makes this run once, not on every tick while HP stays at or below 0. Each death uses one
	 * tishengcs, stored in message, and returns to RreadLayer with a 6 s fade.
	 */
	public void die(float f)
	{
		if(player.lshp<=0)
			if(si==0)
		{
			si=1;
		huidu.setPosition(huidu.getContentSize().width/2, huidu.getContentSize().height/2);
		addChild(huidu);
		player.runAction(hide);
		RreadLayer.tishengcs--;
		ContentValues values=new ContentValues();
		values.put("tisheng", Integer.toString(RreadLayer.tishengcs));
		// Persists the reduced tishengcs in the message row with tag 1, before the 6 s fade back
		// to RreadLayer starts.
		mydata.getWritableDatabase().update("message", values, "tag=1", null);
		CCScene cen1 = CCScene.node();
		cen1.addChild(new RreadLayer(mydata));
		CCFadeTransition s = CCFadeTransition.transition(6.0f,cen1);
			CCDirector.sharedDirector().replaceScene(s);
		}
	}
	/**
	 * Every 0.5 s: refreshes the player's status values and HP text, passes the score to each
	 * digit, and sets the HP bar with a float cast, so 150 of 200 gives 75.
	 */
	public void jifen(float f)//角色积分板
	{
		yichang(player);
		rwxt.setString(Integer.toString(player.lshp));
		ge.ge(jifen);
		shi.shi(jifen);
		bai.bai(jifen);
		qian.qian(jifen);
		xuetiao1.setPercentage(((float)player.lshp)/player.gethp()*100);
	}
	/**
	 * Every 2 s, each resistance below the player's base value (model 0) gets the base value added
	 * once. With a base of 20, a value of -5 becomes 15 and is then left alone.
	 */
	public void huifu(float f)
	{
		jichumodel.querydata(0);
		if(player.getbk()<jichumodel.getbk())
		{
			player.setbk(player.getbk()+jichumodel.getbk());
		}
		if(player.getdk()<jichumodel.getdk())
		{
			player.setdk(player.getdk()+jichumodel.getdk());
		}
		if(player.gethk()<jichumodel.gethk())
		{
			player.sethk(player.gethk()+jichumodel.gethk());
		}	
	}
	/**
	 * Runs when the background scroll ends; the exit blinks 180 times over 90 s, twice per second.
	 */
	public void kapai(Object sender)	//开门
	{
 		go.setPosition(1100,400);
		CCBlink blink=CCBlink.action(90f, 180);
		addChild(go,10);
		go.runAction(blink);
	}
	/**
	 * Player stats come from model 0 plus the equipment bonuses, with statuses at zero. The
	 * looping ten-frame run cycle is kept in ever so landing and other code can restart it.
	 */
	public void rw()		//角色创建
	{
		player=Guaiccsprite.Guaiccsprite("rw(1).png");
 		player.setPosition(init);
 		
 		guaiwumodel.querydata(0);
		player.settag(guaiwumodel.gettag());
		player.setname(guaiwumodel.getname());
		player.sethp(guaiwumodel.gethp()+hpl);
		player.setlv(guaiwumodel.getlv());
		player.setsh(guaiwumodel.getsh());
		player.setxw(guaiwumodel.getxw());
		player.sethk(guaiwumodel.gethk()+hk);
		player.setbk(guaiwumodel.getbk()+bk);
		player.setdk(guaiwumodel.getdk()+dk);
		player.yishang=0f;
		player.bingdong=0f;
		player.du=0f;
 		player.setTag(0);
 		addChild(player);
 		//帧动画 角色
 		CCAnimation animation = CCAnimation.animation("kan");
 		animation.addFrame("rw(1).png");//第一张图片
 		animation.addFrame("rw(2).png");
 		animation.addFrame("rw(3).png");
 		animation.addFrame("rw(4).png");
 		animation.addFrame("rw(5).png");
 		animation.addFrame("rw(6).png");
 		animation.addFrame("rw(7).png");
 		animation.addFrame("rw(8).png");
 		animation.addFrame("rw(9).png");
 		animation.addFrame("rw(10).png");
 		CCAnimate action=CCAnimate.action(0.4f, animation,true);
 		ever=CCRepeatForever.action(action);
 		player.runAction(ever);
	}

	public void guai(float dt)	//怪物
	{
		// Picks a monster tag from the stage list at a uniform random index, since Math.random() ×
		// size truncated falls in 0 to size − 1.
		double s=Math.random()*Fubenzhuangzai.guaitag.size();
		int tag1=Fubenzhuangzai.guaitag.get((int)s);
		System.out.println(tag1);
		
		guaiwumodel.querydata(tag1);
		// Default height is 0 to 800; flying ("fei") monsters get 500 to 800, and rolling ("gun")
		// monsters get 0 to 200.
		float random=(float) (Math.random() * (800));
		CCTexture2D texture ;
		
		Guaiccsprite diyi=guai.get(0);
		// The recycled monster's old actions and tint are cleared and its stats and statuses reset
		// from the model before it re-enters pingmu at x = 1800.
		diyi.stopAllActions();
		diyi.runAction(wu);
		diyi.settag(guaiwumodel.gettag());
		diyi.setname(guaiwumodel.getname());
		diyi.sethp(guaiwumodel.gethp());
		diyi.setlv(guaiwumodel.getlv());
		diyi.setsh(guaiwumodel.getsh());
		diyi.setxw(guaiwumodel.getxw());
		diyi.sethk(guaiwumodel.gethk());
		diyi.setbk(guaiwumodel.getbk());
		diyi.setdk(guaiwumodel.getdk());
		diyi.yishang=0f;
		diyi.bingdong=0f;
		diyi.du=0f;
		texture = CCTextureCache.sharedTextureCache().addImage(Integer.toString(diyi.gettag())+".png");
		diyi.setTexture(texture);
		switch(diyi.getxw())
		{
			case "fei":
				random= (float) (500+Math.random() * (300));
				break;
			case "gun":
				random= (float) (Math.random() * (200));
				break;
		}
		addChild(diyi,2);
		guai.remove(diyi);
		pingmu.add(diyi);
		diyi.setPosition(1800, random);
		diyi.runAction(show);
		CCCallFuncN actionMoveDone=CCCallFuncN.action(this, "remove");
		
		//--------------------------------怪物行为----------------------------------
		
		if(tag1!=506){
			// The path comes from Guaixingwei with the newest obstacle pmza and then ends in
			// remove(). Monster 506 instead ends in stand(), which stops all its actions, so it
			// stays where its path ends and guaizidan() keeps firing from there.
			xingwei=CCSequence.actions((CCFiniteTimeAction) new Guaixingwei().pd(diyi.getxw(),random,pmza,diyi),actionMoveDone);
			diyi.runAction(xingwei);
		}
		else if(tag1==506){
			CCCallFuncN stop=CCCallFuncN.action(this, "stand");
			xingwei=CCSequence.actions((CCFiniteTimeAction) new Guaixingwei().pd(diyi.getxw(),random,pmza,diyi),stop);
			diyi.runAction(xingwei);
		}
		

	}
	
	/**
	 * Same death handling as in buff(): monsters with HP at or below 0 are hidden, parked, pooled
	 * and scored, and the enemy status display is hidden.
	 */
	public void dei(float df)		//小怪死亡
	{
		for (int i=0;i<pingmu.size();i++){
			if(pingmu.get(i).getTag()==2)
			{
				Guaiccsprite diyi=(Guaiccsprite)pingmu.get(i);
				if(diyi.lshp<=0)
				{
					diyi.runAction(hide);
					diyi.stopAllActions();
					diyi.setPosition(2000, 2000);
					guai.add(diyi);
					pingmu.remove(diyi);
					jifen=jifen+1;
					guaixuetiao.runAction(hide);
					guaixuetiao1.runAction(hide);
					guaitouxiang.runAction(hide);
					yishang.runAction(hide);
					bingdong.runAction(hide);
					du.runAction(hide);
				}
			}
		}
	}
	/**
	 * An obstacle crosses from x = 1800 to x = -400 in 4 s, about 550 px/s, the same speed the
	 * clouds drift at; pmza records it for the next monster path.
	 */
	public void zuai(float dt)	//障碍自动添加
	{
		float random = (float) (Math.random() * (400)) + 200;// [200,600]
 		 CCSprite diyi=qiang.get(0);
 		diyi.setPosition(1800, random);
 		addChild(diyi,2);
 		pmza=diyi;
 		diyi.runAction(show);
 		CGPoint didian=CGPoint.ccp(-400, random);
 		CCMoveTo yidong=CCMoveTo.action(4, didian);
 		CCCallFuncN actionMoveDone=CCCallFuncN.action(this, "remove");
 		CCSequence csq=CCSequence.actions(yidong,actionMoveDone);
 		diyi.runAction(csq);
 		qiang.remove(diyi);		//tag=1
 		pingmu.add(diyi);	
	}
	
	public void wudi(Object sender)
	{
		wudi=0;
	}
	/**
	 * End of monster 506's path: stopping all actions keeps it in place.
	 */
	public void stand(Object sender)
	{
		Guaiccsprite guai=(Guaiccsprite)sender;
		guai.stopAllActions();
	}	
	/**
	 * Return path for finished actions, by tag. Tag 1 goes back to qiang. Tag 2 is hidden and goes
	 * back to guai. Tag 3 leaves pingmu and goes to zidan only for the current weapon, or to harm
	 * for clouds (998).
	 * Tag 4 is hidden and goes to harm or guaizidan. Sprites stay children of the layer.
	 */
	public void remove(Object sender)	//回收
	{
		CCSprite sprite=(CCSprite)sender;
		if(sprite.getTag()==1)
		{
			qiang.add(sprite);
			pingmu.remove(sprite);
		}else if(sprite.getTag()==2)
		{
			sprite.runAction(hide);
			guai.add((Guaiccsprite)sprite);
			pingmu.remove(sprite);
		}else if(sprite.getTag()==3)
		{
			Zidanccsprite s=(Zidanccsprite)sprite;
			// A shot of the current weapon rejoins the magazine; a cloud (998) rejoins harm; a
			// shot of an earlier weapon only leaves pingmu.
			if((s).gettag()==zidantag)
			{
				zidan.add(s);
			}
			if((s).gettag()==998)
			{
				harm.add(s);
			}
			pingmu.remove(s);
				
		}else if(sprite.getTag()==4)
		{
			// This local zidan shadows the magazine field; node tag 4 covers monster shots and the
			// clouds they leave.
			Zidanccsprite zidan=(Zidanccsprite)sprite;
			zidan.runAction(hide);
			zidan.stopAllActions();
			if(zidan.gettag()==998)
			{
				zidan.runAction(hide);
				harm.add((Zidanccsprite) sprite);
				pingmu.remove(sprite);
			}else{
				guaizidan.add(zidan);
				pingmu.remove(zidan);
			}
			
		}else if(sprite.getTag()==5)
		{
			// A pet unit is hidden and leaves pingmu but joins no pool.
			Guaiccsprite guai=(Guaiccsprite)sender;
			guai.runAction(hide);
			pingmu.remove(guai);
		}
	}
	/**
	 * Checks every pair (i, j) with j > i in pingmu and acts on the two node tags. The branches
	 * remove sprites from pingmu while the loop runs, so the sizes are re-read on each pass.
	 */
	public void update(float t)		//坐标碰撞组
	{
		//-------------------------------碰撞检测行为---------------------
		
		if(pingmu.size()>1){
			for(int i=0;i<pingmu.size();i++)
			{
				for(int j=i+1;j<pingmu.size();j++)
				{
					if(CGRect.intersects(pingmu.get(i).getBoundingBox(),pingmu.get(j).getBoundingBox()))
					{
						CCSprite n1=pingmu.get(i);
						CCSprite n2=pingmu.get(j);
						int s1=n1.getTag();
						int s2=n2.getTag();
						// A pet unit (tag 5) is taken first, whichever came on screen first.
						if(s2==5){CCSprite n=n1;n1=n2;n2=n;s2=s1;s1=5;}
						// jiaoxiazuai is the ground piece the player stands on, so touching that same piece
						// is handled once. diaoxia clears it when the player leaves the piece.
						if(s1==0&&s2==1)		//角色  地与落体状态
						if(jiaoxiazuai!=n2)
						{
							
							// If the player's y minus 70 is below the piece's bottom edge, the
							// player met it from below or the side and drops to init in (y − 150)
							// / 500 s, so 0.5 s from y = 400. Otherwise the player landed on top:
							// the run cycle restarts and the jump count clears.
							if(n1.getPosition().y-70<n2.getPosition().y-n2.getContentSize().height/2)
							{
								CCMoveTo jummp=CCMoveTo.action((n1.getPosition().y-150)/500, init);
								n1.stopAllActions();
								player.stopAction(ever);
								n1.runAction(jummp);
								jiaoxiazuai=n2;
							}else{
								jiaoxiazuai=n2;
								player.stopAllActions();
								player.runAction(ever);
								tiao=0;
								zhuangtai=0;
							}
						}

						// Player shot hits monster: the shot's hs, bs and ds lower the three
						// resistances, gongjixiaoguo.gj builds the label, and HP drops by sh ×
						// (yishang + 1), so sh 20 with yishang 0.3 takes 26.
						if((s1==2&&s2==3)||(s1==3&&s2==2))	//怪物与子弹
						{
							SoundEngine.sharedEngine().playEffect(MainActivity.app, R.raw.jizhong);
							
							CCMoveBy shanghaipiao=CCMoveBy.action(1, shanghaipiaodian);
							CCSequence shanghaipiao1=CCSequence.actions(shanghaipiao,shanghaihuishou);

							if(s1==2){
								Guaiccsprite guaiSprite=(Guaiccsprite)n1;
								Zidanccsprite zidanSprite=(Zidanccsprite)n2;
								
								guaiSprite.sethk(guaiSprite.gethk()-zidanSprite.geths());
								guaiSprite.setbk(guaiSprite.getbk()-zidanSprite.getbs());
								guaiSprite.setdk(guaiSprite.getdk()-zidanSprite.getds());
								
								CCBitmapFontAtlas label = shanghai.isEmpty() ? null : shanghai.remove(0);
								label = gongjixiaoguo.gj(guaiSprite,zidanSprite, label);
								label.setPosition(guaiSprite.getPosition().x, guaiSprite.getPosition().y+50);
								addChild(label);
								label.runAction(show);
								label.runAction(shanghaipiao1);
								
								// In this branch yichang() runs after the HP loss, so a raised
								// yishang applies from the next hit.
								guaiSprite.lshp=(int) (guaiSprite.lshp-zidanSprite.getsh()*(guaiSprite.yishang+1));
								
								yichang(guaiSprite);
								
								if(guaiSprite.yishang>0)
								{
									yishang.runAction(show);
								}else
								{
									yishang.runAction(hide);
								}
								if(guaiSprite.bingdong>100)
								{
									bingdong.runAction(show);
								}else{
									bingdong.runAction(hide);
								}
								if(guaiSprite.du>0)
								{
									du.runAction(show);
								}else{
									du.runAction(hide);
								}
								
								guaixuetiao.runAction(show);
								guaixuetiao1.runAction(show);
								guaixuetiao1.setPercentage(((float)guaiSprite.lshp)/guaiSprite.gethp()*100);
								guaitouxiang.setTexture(CCTextureCache.sharedTextureCache().addImage(Integer.toString(guaiSprite.gettag())+"map.png"));
								guaitouxiang.runAction(show);

								// Kill: the monster is parked, pooled, scored, listed in
								// siwangguai, and the enemy HP bar and status icons are hidden.
								if(guaiSprite.lshp<=0)
								{
									n1.runAction(hide);
									n1.stopAllActions();
									n1.setPosition(2000, 2000);
									guai.add((Guaiccsprite) n1);
									pingmu.remove(n1);
									jifen=jifen+1;
									guaixuetiao.runAction(hide);
									guaixuetiao1.runAction(hide);
									guaitouxiang.runAction(hide);
									yishang.runAction(hide);
									bingdong.runAction(hide);
									du.runAction(hide);
									siwangguai.add((Guaiccsprite) n1);
								}
								// The shot is spent unless it is a cloud (998), which stays in
								// pingmu and keeps hurting.
								if(zidanSprite.gettag()!=998)
								{
									n2.runAction(hide);
									n2.stopAllActions();
									n2.setPosition(2000, 2000);
									
									if((zidanSprite).gettag()==zidantag)
									{
										zidan.add((Zidanccsprite)n2);
									}
									pingmu.remove(n2);
								}
								
							}else{
								Guaiccsprite guaiSprite=(Guaiccsprite)n2;
								Zidanccsprite zidanSprite=(Zidanccsprite)n1;
								guaiSprite.sethk(guaiSprite.gethk()-zidanSprite.geths());
								guaiSprite.setbk(guaiSprite.getbk()-zidanSprite.getbs());
								guaiSprite.setdk(guaiSprite.getdk()-zidanSprite.getds());
								int damage=(int) (zidanSprite.getsh()*(guaiSprite.yishang+1));
								
								// Here yichang() runs before the HP loss, so a raised yishang
								// already affects this hit.
								yichang(guaiSprite);
								
								CCBitmapFontAtlas label = shanghai.isEmpty() ? null : shanghai.remove(0);
								label=gongjixiaoguo.gj(guaiSprite,zidanSprite, label);
								label.setPosition(zidanSprite.getPosition().x, zidanSprite.getPosition().y+50);
								addChild(label);
								label.runAction(show);
								label.runAction(shanghaipiao1);
								
								guaiSprite.lshp=(int) (guaiSprite.lshp-zidanSprite.getsh()*(guaiSprite.yishang+1));
								
								if(guaiSprite.yishang>0)
								{
									yishang.runAction(show);
								}else
								{
									yishang.runAction(hide);
								}
								if(guaiSprite.bingdong>100)
								{
									bingdong.runAction(show);
								}else{
									bingdong.runAction(hide);
								}
								if(guaiSprite.du>0)
								{
									du.runAction(show);
								}else{
									du.runAction(hide);
								}
								guaixuetiao.runAction(show);
								guaixuetiao1.runAction(show);
								guaixuetiao1.setPercentage(((float)guaiSprite.lshp)/guaiSprite.gethp()*100);
								
								if(guaiSprite.lshp<=0)
								{
									n2.runAction(hide);
									n2.stopAllActions();
									n2.setPosition(2000, 2000);
									guai.add((Guaiccsprite) n2);
									pingmu.remove(n2);
									jifen=jifen+1;
									guaixuetiao.runAction(hide);
									guaixuetiao1.runAction(hide);
									guaitouxiang.runAction(hide);
									yishang.runAction(hide);
									bingdong.runAction(hide);
									du.runAction(hide);
									siwangguai.add((Guaiccsprite) n2);
								}
								if(zidanSprite.gettag()!=998)
								{
									n1.runAction(hide);
									n1.stopAllActions();
									n1.setPosition(2000, 2000);
									
									if((zidanSprite).gettag()==zidantag)
									{
										zidan.add((Zidanccsprite)n1);
									}
									pingmu.remove(n1);
								}
								
							}
						}
						// A cloud (998) that a bottle left on the ground stays, as in the monster branch.
						if(((s1==3&&s2==1)||(s1==1&&s2==3))&&((Zidanccsprite)(s1==3?n1:n2)).gettag()!=998)		//子弹与自动制造地形
						{
							System.out.println("毒还有折磨多:"+harm.size());
							
							// A 508 shot hitting floor or an obstacle leaves a cloud from harm at
							// the impact point. The cloud keeps tag 3 so it hurts monsters, and
							// drifts left at 550 px/s, taking 2 s from x = 700.
							if(n1.getTag()==3)
							{
								n1.runAction(hide);
								n1.stopAllActions();
								Zidanccsprite zidan1=(Zidanccsprite)n1;
								if(zidan1.gettag()==508)
								{
									Zidanccsprite du=harm.get(0);
									du.runAction(show);
									du.setPosition(zidan1.getPosition());
									du.setTag(3);
									du.querydata(998);
									harm.remove(du);
									
									float duration=(du.getPosition().x+400)/550;
									CCMoveTo yidong=CCMoveTo.action(duration, CGPoint.ccp(-400, du.getPosition().y));
									CCCallFuncN actionMoveDone=CCCallFuncN.action(this,"remove");
									CCSequence csq=CCSequence.actions(yidong,actionMoveDone);
									du.runAction(csq);
									pingmu.add(du);
									addChild(du);
								}
								n1.setPosition(2000, 2000);
								if(zidan1.gettag()==zidantag)
								{
									zidan.add((Zidanccsprite) n1);
								}
								pingmu.remove(n1);
							}
							else
							{
								n2.runAction(hide);
								n2.stopAllActions();
								Zidanccsprite zidan1=(Zidanccsprite)n2;
								if(zidan1.gettag()==508)
								{
									Zidanccsprite du=harm.get(0);
									du.runAction(show);
									du.setPosition(zidan1.getPosition());
									du.setTag(3);
									du.querydata(998);
									harm.remove(du);
									
									float duration=(du.getPosition().x+400)/550;
									CCMoveTo yidong=CCMoveTo.action(duration, CGPoint.ccp(-400, du.getPosition().y));
									CCCallFuncN actionMoveDone=CCCallFuncN.action(this,"remove");
									CCSequence csq=CCSequence.actions(yidong,actionMoveDone);
									du.runAction(csq);
									pingmu.add(du);
									addChild(du);
								}
								n2.setPosition(2000, 2000);
								if(zidan1.gettag()==zidantag)
								{
									zidan.add((Zidanccsprite) n2);
								}
								pingmu.remove(n2);
								
							}
						}
						
						// Monster contact costs the player the monster's sh, then gives 500 ms of
						// invulnerability while the player blinks; the Timer task shows the player
						// again afterwards.
						if(((s1==0&&s2==2)||(s1==2&&s2==0))&&(wudi==0))		//角色与怪物碰撞
						{
							CCMoveBy shanghaipiao=CCMoveBy.action(1, shanghaipiaodian);
							CCSequence shanghaipiao1=CCSequence.actions(shanghaipiao,shanghaihuishou);
							
							if(s1==0)
							{
								Guaiccsprite guaiSprite=(Guaiccsprite)n2;
								player.lshp=player.lshp-guaiSprite.getsh();
								CCBitmapFontAtlas label = shanghai.isEmpty() ? null : shanghai.remove(0);
								label= CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d", guaiSprite.getsh()), "bitmapFontTest.fnt");
								label.setPosition(player.getPosition().x, player.getPosition().y+50);
								addChild(label);
								label.runAction(show);
								label.runAction(shanghaipiao1);
							}else{
								Guaiccsprite guaiSprite=(Guaiccsprite)n1;
								player.lshp=player.lshp-guaiSprite.getsh();
								CCBitmapFontAtlas label = shanghai.isEmpty() ? null : shanghai.remove(0);
								label= CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d", guaiSprite.getsh()), "bitmapFontTest.fnt");
								label.setPosition(player.getPosition().x, player.getPosition().y+50);
								addChild(label);
								label.runAction(show);
								label.runAction(shanghaipiao1);
							}
							
							wudi=1;
							timer.schedule(new TimerTask(){
								@Override
								public void run() {
									wudi=0;
									player.runAction(show);
									
								}
								
							}, 500);
							
							player.runAction(shan);
						}
						// Monster shot hits player: the HP and resistance loss applies only when
						// not invulnerable. Clouds (998) and beams (510) stay after the hit, other
						// shots go back to guaizidan, and invulnerability is set either way.
						if((s1==4&&s2==0)||(s1==0&&s2==4))		//角色与怪物子弹碰撞
						{
							CCMoveBy shanghaipiao=CCMoveBy.action(1, shanghaipiaodian);
							CCSequence shanghaipiao1=CCSequence.actions(shanghaipiao,shanghaihuishou);
							
							if(s1==4)
							{	
								
								Zidanccsprite zidan=(Zidanccsprite)n1;
								
								if(wudi!=1)
								{
									player.lshp=player.lshp-zidan.getsh();
									player.sethk(player.gethk()-zidan.geths());
									player.setbk(player.getbk()-zidan.getbs());
									player.setdk(player.getdk()-zidan.getds());
									
									yichang(player);
									
									CCBitmapFontAtlas label = shanghai.isEmpty() ? null : shanghai.remove(0);
									label= gongjixiaoguo.gj(player,zidan, label);
									label.setPosition(player.getPosition().x, player.getPosition().y+50);
									addChild(label);
									label.runAction(show);
									label.runAction(shanghaipiao1);
									
								}
								if((zidan)
										.gettag()!=998&&(zidan).gettag()!=510)
								{
									n1.stopAllActions();
									n1.runAction(hide);
									pingmu.remove(n1);
									guaizidan.add((Zidanccsprite) n1);
								}
								
								
							}else{
								
								Zidanccsprite zidan=(Zidanccsprite)n2;
								if(wudi!=1)
								{
									player.lshp=player.lshp-zidan.getsh();
									player.sethk(player.gethk()-zidan.geths());
									player.setbk(player.getbk()-zidan.getbs());
									player.setdk(player.getdk()-zidan.getds());
									
									yichang(player);
									
									CCBitmapFontAtlas label = shanghai.isEmpty() ? null : shanghai.remove(0);
									label= gongjixiaoguo.gj(player,zidan, label);
									label.setPosition(player.getPosition().x, player.getPosition().y+50);
									addChild(label);
									gongjixiaoguo.gj(player,zidan, label);
									label.runAction(show);
									label.runAction(shanghaipiao1);
								}
								if((zidan)
										.gettag()!=998&&(zidan).gettag()!=510)
								{
									n2.stopAllActions();
									n2.runAction(hide);
									pingmu.remove(n2);
									guaizidan.add((Zidanccsprite) n2);
								}
								
							}
							wudi=1;
							player.runAction(shan);
							timer.schedule(new TimerTask(){
								@Override
								public void run() {
									wudi=0;
									player.runAction(show);
									
								}
							}, 500);
						}
						// A monster 508 shot hitting floor leaves a cloud with tag 4, so the cloud
						// hurts the player.
						if((s1==4&&s2==1)||(s1==1&&s2==4))		//怪物子弹与地形
						{
							if(n1.getTag()==4)
							{
								Zidanccsprite zidan=(Zidanccsprite)n1;
								if(zidan.gettag()==508)
								{
									Zidanccsprite du=harm.get(0);
									du.setPosition(zidan.getPosition());
									du.setTag(4);
									du.querydata(998);
									harm.remove(du);
									du.runAction(show);
									float duration=(du.getPosition().x+400)/550;
									CCMoveTo yidong=CCMoveTo.action(duration, CGPoint.ccp(-400, du.getPosition().y));
									CCCallFuncN actionMoveDone=CCCallFuncN.action(this,"remove");
									CCSequence csq=CCSequence.actions(yidong,actionMoveDone);
									du.runAction(csq);
									pingmu.add(du);
									addChild(du);
								}
								if((zidan).gettag()!=998&&(zidan).gettag()!=510)
								{
									
									n1.runAction(hide);n1.stopAllActions();
									n1.setPosition(2000, 2000);	
									
									pingmu.remove(n1);
									guaizidan.add((Zidanccsprite) n1);
								}
								
							}else{
								Zidanccsprite zidan=(Zidanccsprite)n2;
								
								if(zidan.gettag()==508)
								{
									Zidanccsprite du=harm.get(0);
									du.setPosition(zidan.getPosition());
									du.setTag(4);
									du.querydata(998);
									harm.remove(du);
									float duration=(du.getPosition().x+400)/550;
									CCMoveTo yidong=CCMoveTo.action(duration, CGPoint.ccp(-400, du.getPosition().y));
									CCCallFuncN actionMoveDone=CCCallFuncN.action(this,"remove");
									CCSequence csq=CCSequence.actions(yidong,actionMoveDone);
									du.runAction(show);
									du.runAction(csq);
									pingmu.add(du);
									addChild(du);
								}
								
								if((zidan).gettag()!=998&&(zidan).gettag()!=510)
								{
									n2.runAction(hide);
									n2.stopAllActions();
									n2.setPosition(2000, 2000);
									pingmu.remove(n2);
									guaizidan.add((Zidanccsprite) n2);
								}
								
							}
							
						}
							
							// Pet unit against monster: both lose the other's sh on every frame
							// they overlap, as this branch sets no invulnerability.
							if(s1==5&&s2==2)		//宠物与怪物碰撞
							{
								Guaiccsprite pet=(Guaiccsprite)n1,guai=(Guaiccsprite)n2;
								CCMoveBy shanghaipiao=CCMoveBy.action(1, shanghaipiaodian);
								CCSequence shanghaipiao1=CCSequence.actions(shanghaipiao,shanghaihuishou);
								
								pet.lshp=pet.lshp-guai.getsh();
								guai.lshp=guai.lshp-pet.getsh();
								
								CCBitmapFontAtlas label = shanghai.isEmpty() ? null : shanghai.remove(0);
								label= CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d", pet.getsh()), "bitmapFontTest.fnt");
								label.setPosition(guai.getPosition().x, guai.getPosition().y+50);
								addChild(label);
								label.runAction(show);
								label.runAction(shanghaipiao1);
							}
							
							// A monster shot hurts a pet unit like the player and is spent unless
							// it is a cloud.
							if(s1==5&&s2==4)		//宠物与怪物子弹碰撞
							{
								Guaiccsprite pet=(Guaiccsprite)n1;
								Zidanccsprite zidan=(Zidanccsprite)n2;
								CCMoveBy shanghaipiao=CCMoveBy.action(1, shanghaipiaodian);
								CCSequence shanghaipiao1=CCSequence.actions(shanghaipiao,shanghaihuishou);
								
								pet.lshp=pet.lshp-zidan.getsh();
								pet.sethk(pet.gethk()-zidan.geths());
								pet.setbk(pet.getbk()-zidan.getbs());
								pet.setdk(pet.getdk()-zidan.getds());
								
								yichang(pet);
								
								CCBitmapFontAtlas label = shanghai.isEmpty() ? null : shanghai.remove(0);
								label= CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d", zidan.getsh()), "bitmapFontTest.fnt");
								label.setPosition(pet.getPosition().x, pet.getPosition().y+50);
								addChild(label);
								label.runAction(show);
								label.runAction(shanghaipiao1);
								if(zidan.gettag()!=998)
								{
									n2.stopAllActions();
									n2.runAction(hide);
									pingmu.remove(n2);
									guaizidan.add(zidan);
								}
							}
							
							// Player shots hurt pet units like monsters; a unit that falls here
							// gives no score and joins no pool.
							if(s1==5&&s2==3)		//宠物与子弹碰撞
							{
								Guaiccsprite guaiSprite=(Guaiccsprite)n1;
								Zidanccsprite zidanSprite=(Zidanccsprite)n2;
								CCMoveBy shanghaipiao=CCMoveBy.action(1, shanghaipiaodian);
								CCSequence shanghaipiao1=CCSequence.actions(shanghaipiao,shanghaihuishou);
								guaiSprite.sethk(guaiSprite.gethk()-zidanSprite.geths());
								guaiSprite.setbk(guaiSprite.getbk()-zidanSprite.getbs());
								guaiSprite.setdk(guaiSprite.getdk()-zidanSprite.getds());
								
								CCBitmapFontAtlas label = shanghai.isEmpty() ? null : shanghai.remove(0);
								label = gongjixiaoguo.gj(guaiSprite,zidanSprite, label);
								label.setPosition(guaiSprite.getPosition().x, guaiSprite.getPosition().y+50);
								addChild(label);
								label.runAction(show);
								label.runAction(shanghaipiao1);
								
								guaiSprite.lshp=(int) (guaiSprite.lshp-zidanSprite.getsh()*(guaiSprite.yishang+1));
								
								yichang(guaiSprite);
								
								if(guaiSprite.yishang>0)
								{
									yishang.runAction(show);
								}else
								{
									yishang.runAction(hide);
								}
								if(guaiSprite.bingdong>100)
								{
									bingdong.runAction(show);
								}else{
									bingdong.runAction(hide);
								}
								if(guaiSprite.du>0)
								{
									du.runAction(show);
								}else{
									du.runAction(hide);
								}
								
								guaixuetiao.runAction(show);
								guaixuetiao1.runAction(show);
								guaixuetiao1.setPercentage(((float)guaiSprite.lshp)/guaiSprite.gethp()*100);
								guaitouxiang.setTexture(CCTextureCache.sharedTextureCache().addImage(Integer.toString(guaiSprite.gettag())+"map.png"));
								guaitouxiang.runAction(show);

								// A fallen stone man leaves the field; it is no kill and no monster.
								if(guaiSprite.lshp<=0)
								{
									n1.runAction(hide);
									n1.stopAllActions();
									n1.setPosition(2000, 2000);
									pingmu.remove(n1);
									guaixuetiao.runAction(hide);
									guaixuetiao1.runAction(hide);
									guaitouxiang.runAction(hide);
									yishang.runAction(hide);
									bingdong.runAction(hide);
									du.runAction(hide);
								}
								if(zidanSprite.gettag()!=998)
								{
									n2.runAction(hide);
									n2.stopAllActions();
									n2.setPosition(2000, 2000);
									
									if((zidanSprite).gettag()==zidantag)
									{
										zidan.add((Zidanccsprite)n2);
									}
									pingmu.remove(n2);
								}
							}	
						}
					}
				}
			}
		}
	

	/**
	 * Every 1.5 s, each monster on screen fires by model tag. 506 fires one time in four, 504
	 * every time, 508 lobs, and 510 warns and then casts a beam. Each branch takes entry 0 of
	 * guaizidan.
	 */
	public void guaizidan(float t)		//怪物子弹 弹道生成
 	{
		for(int i=0;i<pingmu.size();i++)
		{
			if(pingmu.get(i).getTag()==2)
			{
				Guaiccsprite sw=(Guaiccsprite) pingmu.get(i);
				switch(sw.gettag())
				{
				
					case 506:
					{
						// (int)(random × 4) is 3 for a quarter of draws, so 506 fires on about one
						// tick in four.
						double num=Math.random()*4;
						if((int)num==3){
							Zidanccsprite diyi=guaizidan.get(0);
							guaizidan.remove(diyi);
				 			diyi.runAction(show);
				 			diyi.querydata(506);
				 			diyi.setPosition(sw.getPosition().x, sw.getPosition().y);
							addChild(diyi);
							CCTexture2D texture = CCTextureCache.sharedTextureCache().addImage(Integer.toString(sw.gettag())+"zd.png");
							diyi.setTexture(texture);
							CGRect rect = CGRect.make(0, 0, 0, 0);
					 		rect.size = texture.getContentSize();
					 		diyi.setTextureRect(rect);
							CGPoint dian=CGPoint.ccp(player.getPosition().x, player.getPosition().y);
							
							
							// Flight time is the distance to the player's current position over
							// the shot's speed: 300 px at speed 300 takes 1 s.
							float s= (float) (Math.sqrt((sw.getPosition().x-dian.x)*(sw.getPosition().x-dian.x)+(sw.getPosition().y-dian.y)*(sw.getPosition().y-dian.y))/diyi.getsd());
							
							//朝向角色的角度
							double x=Math.abs(sw.getPosition().x-dian.x);
							double y=Math.abs(sw.getPosition().y-dian.y);
							double c=Math.sqrt(x*x+y*y);
							// Law of cosines on the right triangle with legs x and y gives the
							// angle at the monster between the vertical and the line to the
							// player. With x = 300 and y = 400, c = 500 gives acos 0.8 ≈ 36.87°,
							// so the shot turns to 53.13°.
							double ac=Math.acos((c*c+y*y-x*x)/(2*c*y))*180/Math.PI;
							float ks=(float) ac;
							System.out.println("角度为"+ks);
							// With y = 0 the formula divides by zero, so a level shot is simply
							// turned to 0.
							if(y!=0)
							{
								diyi.runAction(CCRotateTo.action(0.1f, 90-ks));
							}else{
								diyi.runAction(CCRotateTo.action(0.1f, 0));
							}
							
					 		CCMoveTo chuanci=CCMoveTo.action(s, dian);
					 		CCCallFuncN actionMoveDone = CCCallFuncN.action(this, "remove");
					 		CCSequence csq=CCSequence.actions(chuanci,actionMoveDone);
					 		diyi.runAction(csq);
							pingmu.add(diyi);
						}
						break;
					}
					case 504:
					{
						Zidanccsprite diyi=guaizidan.get(0);
						guaizidan.remove(diyi);
			 			diyi.runAction(show);
			 			diyi.querydata(504);
			 			diyi.setPosition(sw.getPosition().x, sw.getPosition().y);
						addChild(diyi);
						CCTexture2D texture = CCTextureCache.sharedTextureCache().addImage(Integer.toString(sw.gettag())+"zd.png");
						diyi.setTexture(texture);
						CGRect rect = CGRect.make(0, 0, 0, 0);
				 		rect.size = texture.getContentSize();
				 		diyi.setTextureRect(rect);
						CGPoint dian=CGPoint.ccp(player.getPosition().x, player.getPosition().y);
						float s= (float) (Math.sqrt((sw.getPosition().x-dian.x)*(sw.getPosition().x-dian.x)+(sw.getPosition().y-dian.y)*(sw.getPosition().y-dian.y))/diyi.getsd());
				 		CCMoveTo chuanci=CCMoveTo.action(s, dian);
				 		CCCallFuncN actionMoveDone = CCCallFuncN.action(this, "remove");
				 		CCSequence csq=CCSequence.actions(chuanci,actionMoveDone);
				 		diyi.runAction(csq);
				 		pingmu.add(diyi);
						break;
					}
					case 508://毒弹
					{
						Zidanccsprite dia=guaizidan.get(0);
						guaizidan.remove(dia);
						dia.runAction(show);
						dia.querydata(508);
						dia.setPosition(sw.getPosition().x,sw.getPosition().y);
						addChild(dia);
						CCTexture2D texture1=CCTextureCache.sharedTextureCache().addImage(Integer.toString(sw.gettag())+"zd.png");
						dia.setTexture(texture1);
						CGRect rect1=CGRect.make(0, 0, 0, 0);
						rect1.size=texture1.getContentSize();
						dia.setTextureRect(rect1);
						// The poison shot arcs 200 px high to y = 0, 300 px ahead, spinning ten
						// turns in 2.5 s; a floor hit in update() then spawns a cloud.
						CCJumpTo jump=CCJumpTo.action(2.5f, CGPoint.ccp(dia.getPosition().x+300, 0), 200, 1);
						CCRotateTo chuanci=CCRotateTo.action(2.5f, 3600);
						CCSpawn box=CCSpawn.actions(jump,chuanci);
						CCCallFuncN actionMoveDone1 = CCCallFuncN.action(this, "remove");
						CCSequence csq1=CCSequence.actions(box,actionMoveDone1);
						dia.runAction(csq1);
						pingmu.add(dia);
						
						break;
					}
					case 510:
					{
						CCBlink shan=CCBlink.action(0.6f, 3);
						CCAnimation animation1 = CCAnimation.animation("kan");
						animation1.addFrame("510(3).png");
						CCAnimate action2=CCAnimate.action(0.4f, animation1,true);
						CCSprite s1=pingmu.get(i);
						s1.runAction(action2);
						// The warning line takes the player's height now; waringY is one shared
						// field, so a later 510 monster overwrites it before an earlier warning's
						// shifang() runs.
						waringY=player.getPosition().y;
						
						CCSprite warning=CCSprite.sprite("warning.png");
						warning.setPosition(800, waringY);
						addChild(warning);
		
						CCCallFuncN sf=CCCallFuncN.action(this, "shifang");
						CCSequence que=CCSequence.actions(shan,sf);
						warning.runAction(que);
						break;
					}
					}
				}
			}
	 	}
	/**
	 * Height of the latest warning, read by shifang().
	 */
	float waringY;
	/**
	 * Runs after the warning blinks 3 times in 0.6 s: a monster shot becomes a beam at (800,
	 * waringY), animates 0.6 s, then goes back to guaizidan through remove() under its tag 4.
	 */
	public void shifang(Object sender)
	{
		CCSprite sp=(CCSprite)sender;
		sp.runAction(hide);
		Zidanccsprite diyi=guaizidan.get(0);
		guaizidan.remove(diyi);	
		CCTexture2D texture = CCTextureCache.sharedTextureCache().addImage("510(2)zd.png");
		diyi.setTexture(texture);
		CGRect rect = CGRect.make(0, 0, 0, 0);
 		rect.size = texture.getContentSize();
 		diyi.setTextureRect(rect);
		diyi.runAction(show);
		diyi.querydata(510);
		
		diyi.setPosition(800, waringY);
		CCAnimation animation = CCAnimation.animation("kan");
		animation.addFrame("510zd.png");
		animation.addFrame("510(2)zd.png");
		CCAnimate action2=CCAnimate.action(0.6f, animation,true);
		CCCallFuncN actionMoveDone = CCCallFuncN.action(this, "remove");
		CCSequence csq=CCSequence.actions(action2,actionMoveDone);
		diyi.runAction(csq);
		pingmu.add(diyi);
	}
	/**
	 * Turns negative resistance into status, relative to the base value of the same model tag.
	 * yishang = 0.3 × |hk| / base, so -10 against 20 gives 0.15 extra damage. bingdong = 100 ×
	 * |bk| / base, and 100 or more freezes. du = 0.05 × |dk| / base, the share of max HP lost per
	 * buff() tick. Statuses are only raised here; this method never lowers them.
	 */
	public void yichang(Guaiccsprite diyi)
	{
		jichumodel.querydata(diyi.gettag());
		if(diyi.gethk()<0)
		{
			diyi.yishang=(float) ((0.3)*(Math.abs(diyi.gethk())/jichumodel.gethk()));
		}
		if(diyi.getbk()<0)
		{
			diyi.bingdong=(100*(Math.abs(diyi.getbk())/jichumodel.getbk()));
		}
		
		if(diyi.getdk()<0)
		{
			diyi.du=(float) ((0.05)*(Math.abs(diyi.getdk())/jichumodel.getdk()));
		}
	}	
	/**
	 * Every 0.3 s: once the player no longer overlaps the piece it stood on, the piece is
	 * forgotten.
	 */
	public void diaoxia(float t)		//跳跃落地检测
		{
			if(jiaoxiazuai!=null)
			{
				if(!CGRect.intersects(jiaoxiazuai.getBoundingBox(), player.getBoundingBox()))
				{
					if(zhuangtai==0){
						// If no jump is running, the player falls to init in (y − 150) / 450 s, so
						// 1 s from y = 600, and the run cycle restarts.
						CCJumpTo jump=CCJumpTo.action((player.getPosition().y-150)/450, init, 1, 1);
						player.stopAllActions();
						player.runAction(jump);
						player.runAction(ever);
					}
					jiaoxiazuai=null;
				}
			}
		}
		/**
		 * Runs every 0.5 s over the player, monsters and pet units. Dead monsters are recycled and
		 * scored here, and dead pet units leave the field. The player, tag 0, is left to die().
		 */
		public void buff(float t)		//玩家 怪物 掉血 冲刺   buffer
		{
			for(int i=0;i<pingmu.size();i++)
			{
				if(pingmu.get(i).getTag()==2||pingmu.get(i).getTag()==0||pingmu.get(i).getTag()==5)
				{
					Guaiccsprite diyi=(Guaiccsprite)pingmu.get(i);
					// A fallen stone man (tag 5) leaves the field; it is no kill and no monster.
					if(diyi.lshp<=0&&diyi.getTag()==5)
						remove(diyi);
					else if(diyi.lshp<=0&&diyi.getTag()!=0)
					{
						// Dead monsters are scored and pooled here as in update(); du is cleared
						// so a recycled monster does not start poisoned.
						diyi.runAction(hide);
						diyi.stopAllActions();
						diyi.setPosition(2000, 2000);
						guai.add(diyi);
						pingmu.remove(diyi);
						jifen=jifen+1;
						siwangguai.add(diyi);
						diyi.du=0.0f;
						guaixuetiao.runAction(hide);
						guaixuetiao1.runAction(hide);
						guaitouxiang.runAction(hide);
						yishang.runAction(hide);
						bingdong.runAction(hide);
						du.runAction(hide);
					}
					
					
					// Units neither frozen nor poisoned need nothing here.
					if(diyi.bingdong<100&&diyi.du<=0);
					else 
					{
						// A frozen player stops all actions and stays put. A frozen monster drifts
						// left to x = -400 at 500 px/s and then goes back to the pool through
						// remove().
						if(diyi.bingdong>=100)
						{
							if(diyi.getTag()==0)
							{
								diyi.stopAllActions();
								diyi.runAction(lan);
							}
							else{
								diyi.stopAllActions();
								diyi.runAction(lan);
								CGPoint dian=CGPoint.ccp(-400, diyi.getPosition().y);
								float s=(diyi.getPosition().x+400)/500;
								CCMoveTo zou=CCMoveTo.action(s, dian);
								CCCallFuncN actionMoveDone = CCCallFuncN.action(this, "remove");
						 		CCSequence csq=CCSequence.actions(zou,actionMoveDone);
						 		diyi.runAction(csq);
							}
						}else{
							// The else branches tint the player white, whichever unit is being
							// processed.
							player.runAction(wu);
						}
						// Poison takes hp × du each 0.5 s: max HP 200 at du 0.05 loses 10 per
						// tick. A green label shows the loss, and the enemy HP bar is refreshed.
						if(diyi.du>0)
						{
							diyi.lshp=(int) (diyi.lshp-diyi.gethp()*diyi.du);
							diyi.runAction(lv);

							int s=(int) (diyi.gethp()*diyi.du);
							CCMoveBy shanghaipiao=CCMoveBy.action(1, shanghaipiaodian);
							CCSequence shanghaipiao1=CCSequence.actions(shanghaipiao,shanghaihuishou);
							CCBitmapFontAtlas label = shanghai.isEmpty() ? null : shanghai.remove(0);
							label= CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d", s), "bitmapFontTest.fnt");
							label.setPosition(diyi.getPosition().x, diyi.getPosition().y+50);
							label.setColor(ccColor3B.ccc3(0, 255, 0));
							addChild(label);
							label.runAction(show);
							label.runAction(shanghaipiao1);
							
							guaixuetiao.runAction(show);
							guaixuetiao1.runAction(show);
							guaixuetiao1.setPercentage(((float)diyi.lshp)/diyi.gethp()*100);
						}else{
							player.runAction(wu);	
						}
					}
					
				}
			}
		}
		/**
		 * End of a damage label's float: it is hidden and rejoins shanghai, staying a child of the
		 * layer.
		 */
		public void shanghaipiao(Object sender)
		{
			CCBitmapFontAtlas bitmp=(CCBitmapFontAtlas)sender;
			bitmp.runAction(hide);
			shanghai.add(bitmp);
		}
		/**
		 * End of the no-pet hint: the label is hidden and passed to remove().
		 */
		public void tishi(Object sender)
		{
			CCLabel x=(CCLabel)sender;
			x.runAction(hide);
			remove(x);
		}
		public void stop(Object sender)
		{
			CCSprite sprite=(CCSprite)sender;
			sprite.stopAllActions();
			player.runAction(ever);
		}
		/**
		 * Sums the HP and resistance bonuses of all worn equipment; the constructor calls it once,
		 * before rw().
		 */
		public void bearzb()
		{
			for(int i=0;i<RreadLayer.bearzhuangbei.size();i++)
			{
				hpl=hpl+RreadLayer.bearzhuangbei.get(i).gethpl();
				hk=hk+RreadLayer.bearzhuangbei.get(i).gethk();
				bk=bk+RreadLayer.bearzhuangbei.get(i).getbk();
				dk=dk+RreadLayer.bearzhuangbei.get(i).getdk();
			}
			
		}
		/**
		 * Every monster (tag 2) loses i HP with a label on top; those at or below 0 are handled by
		 * the next buff() tick.
		 */
		public void quanpingshanghai(int i)
		{
			for(int o=0;o<pingmu.size();o++)
			{
				if(pingmu.get(o).getTag()==2)
				{
					CCMoveBy shanghaipiao=CCMoveBy.action(1, shanghaipiaodian);
					CCSequence shanghaipiao1=CCSequence.actions(shanghaipiao,shanghaihuishou);
					
					Guaiccsprite guai=(Guaiccsprite)pingmu.get(o);
					guai.lshp=guai.lshp-i;
					CCBitmapFontAtlas label = CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d", i), "bitmapFontTest.fnt");
					label.setPosition(guai.getPosition());
					addChild(label,9);
					label.runAction(shanghaipiao1);
				}
			}
		}
		/**
		 * The pet starts at (100, 100) and bobs 50 px up and back down forever, one cycle every 2
		 * s.
		 */
		public void chongwu()
		{
			if(cw!=null)
			{
				cw.setPosition(100, 100);

				CCMoveBy zuo=CCMoveBy.action(1, CGPoint.ccp(0, 50));
				CCMoveBy you=CCMoveBy.action(1, CGPoint.ccp(0, -50));
				CCSequence zuoyou=CCSequence.actions(zuo,you);
				CCRepeatForever ct=CCRepeatForever.action(zuoyou);
				
				CGPoint zhongxin=new CGPoint();
				CCMoveTo dian=CCMoveTo.action(1.5f, CGPoint.ccp(player.getPosition().x, player.getPosition().y+100));
				CCRepeatForever ev=CCRepeatForever.action(dian);
				
				cw.runAction(ct);
				addChild(cw,6);
			}
		}
		/**
		 * Every 2 s the pet rises 50 px twice over 1 s, then glides to 250 px above the player
		 * over 1.5 s, so one run lasts 2.5 s.
		 */
		public void chongwuyd(float t)
		{
			if(cw!=null)
			{
				CCMoveBy zuo=CCMoveBy.action(0.5f, CGPoint.ccp(0, 50));
				CCMoveBy you=CCMoveBy.action(0.5f, CGPoint.ccp(0, 50));
				CCSequence zuoyou=CCSequence.actions(zuo,you);
				
				CGPoint zhongxin=new CGPoint();
				CCMoveTo dian=CCMoveTo.action(1.5f, CGPoint.ccp(player.getPosition().x, player.getPosition().y+250));
				
				CCSequence yd=CCSequence.actions(zuoyou,dian);
				
				cw.runAction(yd);
			
			}
		}
		/**
		 * Pet 701 summons tag 5 units with monster 502's stats scaled by s = magic / 25, one unit
		 * per 27 magic; a magic of 100 scales HP, level and damage by 4.
		 */
		public void cwjineng()
		{
			System.out.println("宠物魔力："+cw.getmagic());
			switch(cw.gettag())
			{
			case 701:
				float s=cw.getmagic()/25;
				for(int i=0;i<cw.getmagic()/27;i++)
				{
					Guaiccsprite op=Guaiccsprite.Guaiccsprite("502.png");
					guaiwumodel.querydata(502);
					float ks= (float) Math.random() * 800;
					op.settag(guaiwumodel.gettag());
					op.setname(guaiwumodel.getname());
					op.sethp((int) (guaiwumodel.gethp()*s));
					op.setlv((int) (guaiwumodel.getlv()*s));
					op.setsh((int) (guaiwumodel.getsh()*s));
					op.setxw(guaiwumodel.getxw());
					op.sethk(guaiwumodel.gethk());
					op.setbk(guaiwumodel.getbk());
					op.setdk(guaiwumodel.getdk());
					op.yishang=0f;
					op.bingdong=0f;
					op.du=0f;
					// Node tag 5 makes update() treat the unit as a pet unit. Each one jumps 5
					// times to x = 2000 while spinning for 3 s, and remove() then hides it.
					op.setTag(5);
					op.setPosition(100, ks);
					
					CGPoint didian=CGPoint.ccp(2000, ks);
					CCJumpTo tiao=CCJumpTo.action(3, didian, 200, 5);
					CCRotateTo xuan=CCRotateTo.action(3, 3600);
					CCSpawn zhuan=CCSpawn.actions(tiao,xuan);
					CCCallFuncN actionMoveDone=CCCallFuncN.action(this, "remove");
					CCSequence csq=CCSequence.actions(zhuan,actionMoveDone);
					
					pingmu.add(op);
					op.runAction(csq);
					
					addChild(op,6);
				}
				break;
			}
			
		}
	/**
	 * End of a consumable effect: the effect sprite is hidden and passed to remove().
	 */
	public void Armeffectremove(Object sender)
	{
		CCSprite ccsprite=(CCSprite)sender;
		ccsprite.runAction(hide);
		remove(ccsprite);
	}			
	/**
	 * Leaving the scene ends the polling thread and the timer: each visit builds a new layer.
	 */
	@Override
	public void onExit() {
		likai=true;
		// Cancelling the timer drops pending cooldown tasks, so none of them touches this layer
		// after it leaves.
		timer.cancel();
		super.onExit();
	}
	/**
	 * Background poller. Every 100 ms, if the player is at y = 150 and a jump is recorded, it
	 * clears the jump count and restarts the run animation. It loops until the layer
	 * leaves the scene.
	 */
	class tiaotiao extends Thread{
			@Override
			public void run() {
				while(!likai)
				{
					// Exact float test: only a player resting exactly on init with a jump recorded
					// triggers the reset.
					if(player.getPosition().y==150f&&tiao!=0)
					{
						try {
							tiao=0;
							player.runAction(ever);
						} catch (Exception e) {
							e.printStackTrace();
						}
						// Goes straight back to the loop check without sleeping; tiao is now 0, so
						// the next pass sleeps.
						continue;
					}
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
						}
				}

			}
		}
}
