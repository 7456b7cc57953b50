/*
 * Runs one boss fight as a cocos2d layer. The constructor builds the background, boss, player, HUD
 * and sprite pools, then schedules timed callbacks for boss skills, boss bullets, regeneration,
 * HUD refresh, status ticks, falling and the death check, plus a per-frame update that tests every
 * pair of sprites in pingmu for overlap. Touches on the left half make the player jump, touches on
 * the right half fire, and touching an icon switches weapon or uses a consumable. Most sprites
 * come from pool lists (qiang, guai, zidan, guaizidan, harm, shanghai), taken from the head, kept
 * in pingmu while active, then returned by remove, buff or update and parked at (2000,2000). The
 * cocos tag (setTag/getTag) sorts sprites into player 0, obstacle 1, monster 2, player bullet 3,
 * monster bullet 4 and summon 5, while the data tag (settag/gettag) names the database record
 * whose stats were loaded. The flags tiao and wudi are shared with two polling threads and with
 * timer tasks, which stop when onExit sets likai.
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
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.ccColor3B;

/**
 * Every scheduled callback and every CCCallFuncN target here is reached by its method name given
 * as a string, so renaming paopao, huifu, jifen, guaizidan, diaoxia, zuai, chui, buff, bosssi,
 * remove, chudi or shanghaipiao breaks the call without any compile error.
 */
public class Boss1Layer extends CCLayer {
	//*****游戏背景图片*****//
	CCSprite beijing;
	
	//	***角色***//
	CCAction fu;
	/**
	 * The player's looping run animation built in rw. This one instance is rerun after jumps,
	 * landings and falls by the touch handler's threads, update, diaoxia and stop, and paopao also
	 * runs it on the boss.
	 */
	CCRepeatForever ever;
    /**
     * The hero sprite, cocos tag 0. tianjia adds it to pingmu right after the boss, so in
     * collision pairs it sits at index 1.
     */
    Guaiccsprite player;
    /**
     * The jump action last built by a touch. It always targets init, so every jump ends on the
     * ground at y 150.
     */
    CCJumpTo tiao1;
    /**
     * The obstacle the player last touched in update. It keeps the same overlap from being handled
     * again every frame. diaoxia clears it once the player no longer overlaps it and drops the
     * player if no jump is running.
     */
    CCSprite jiaoxiazuai;
    CGPoint linshi;
    
	//	***怪物***//
	CGPoint shanghaipiaodian;
	CCLabel taici;
	/**
	 * Four digit sprites at x 700, 770, 840 and 910. jifen redraws them from the score every half
	 * second through ge, shi, bai and qian.
	 */
	Numccsprite ge = Numccsprite.numccsprite("0.png");
	Numccsprite shi = Numccsprite.numccsprite("0.png");
	Numccsprite bai = Numccsprite.numccsprite("0.png");
	Numccsprite qian = Numccsprite.numccsprite("0.png");
	CCTexture2D ji1 = CCTextureCache.sharedTextureCache().addImage("0.png");
	CCSprite xuetiao = CCSprite.sprite("xuetiao0.jpg");
	CCSprite guaixuetiao = CCSprite.sprite("xuetiao0.jpg");
	CCSprite touxiang = CCSprite.sprite("t1.png");
	CCSprite guaitouxiang = CCSprite.sprite("502map.png");
	CCSprite dimian = CCSprite.sprite("titi.png");
	/**
	 * Progress bars drawn over their frames: xuetiao1 for the player's hp and guaixuetiao1 for the
	 * unit hit most recently. Both take a percentage from lshp divided by gethp.
	 */
	CCProgressTimer xuetiao1 = CCProgressTimer.progress("xuetiao1.jpg");
	CCProgressTimer guaixuetiao1 = CCProgressTimer.progress("xuetiao1.jpg");
	CCBitmapFontAtlas shanghai1;
	CCBitmapFontAtlas shanghai2;
	CCBitmapFontAtlas shanghai3;
	CCBitmapFontAtlas shanghai4;
	CCBitmapFontAtlas shanghai5;
	CCBitmapFontAtlas shanghai6;
	CCBitmapFontAtlas shanghai7;
	CCBitmapFontAtlas shanghai8;
	CCCallFuncN  shanghaihuishou;
	CCSprite pmza;
	CCLabel rwxt = CCLabel.makeLabel("     ", "Arial", 35);
	CCSprite yishang;
	CCSprite bingdong;
	CCSprite du;
	Guaiccsprite guai1;
	Guaiccsprite guai2;
	Guaiccsprite guai3;
	Guaiccsprite guai4;
	Guaiccsprite guai5;
	Guaiccsprite boss;
	Zidanccsprite zidan1;
	Zidanccsprite zidan2;
	Zidanccsprite zidan3;
	Zidanccsprite zidan4;
	Zidanccsprite zidan5;
	Zidanccsprite guaizidan1;
	Zidanccsprite guaizidan2;
	Zidanccsprite guaizidan3;
	Zidanccsprite guaizidan4;
	Zidanccsprite guaizidan5;
	CCSprite zuai0;
	CCSprite zuai1;
	CCSprite zuai2;
	Updatazuai updataza;
	/**
	 * Obstacle pool of three tag-1 sprites. zuai takes the head every three seconds and remove
	 * appends it again when its run ends.
	 */
	ArrayList<CCSprite> qiang=new ArrayList<CCSprite>();
	/**
	 * Monster pool, five tag-2 sprites at the start. chui draws from the head. remove, buff and
	 * update return units here, and that includes any tag-2 bubble from paopao that dies.
	 */
	ArrayList<Guaiccsprite> guai=new ArrayList<Guaiccsprite>();
	/**
	 * Player bullet pool for the current weapon. zidanzhuangtian rebuilds it, a shot takes the
	 * head, and only bullets whose data tag still equals zidantag come back.
	 */
	ArrayList<Zidanccsprite> zidan=new ArrayList<Zidanccsprite>();
	/**
	 * Every sprite now in play. update tests each pair in list order, buff walks it for deaths and
	 * status ticks, and the pools above take sprites back out of it.
	 */
	ArrayList<CCSprite> pingmu=new ArrayList<CCSprite>();
	/**
	 * Boss bullet pool of five tag-4 sprites. guaizidan takes the head every second and the
	 * collision branches and remove put bullets back.
	 */
	ArrayList<Zidanccsprite> guaizidan=new ArrayList<Zidanccsprite>();
	/**
	 * Damage label pool, eight labels at the start. shanghaipiao appends every label whose drift
	 * ends, including labels made fresh for heals and hits.
	 */
	ArrayList<CCBitmapFontAtlas> shanghai=new ArrayList<CCBitmapFontAtlas>();    
	CCTintTo lan;
	CCTintTo lv;
	CCTintTo wu;
	/**
	 * 1 while the player cannot be hurt by contact. Monster contact and boss bullets set it.
	 * wudixc and the 500 ms timer tasks clear it. Contact damage needs 0 and bullet damage needs
	 * anything but 1.
	 */
	int wudi=0;
	CCHide hide = CCHide.action();
	CCShow show = CCShow.action();
	/**
	 * Hit feedback shared by all hits: three blinks in half a second.
	 */
	CCBlink shan;
	int yichang;
	CCLabel shuliang;
	/**
	 * Weapon icons passed in. Touching one copies its data tag into zidantag and rebuilds the
	 * bullet pool.
	 */
	ArrayList<Zidanccsprite> dear=new ArrayList<Zidanccsprite>();
	/**
	 * Runs the one-shot delays on its own thread: hiding the title, cooldowns and clearing wudi
	 * and yichang. onExit cancels it.
	 */
	Timer timer = new Timer();
	/** Set when the layer leaves the scene; the polling threads then end. */
	volatile boolean likai;
	
	//	***道具***//
	CCSprite bearberheng1;
	CCSprite bearflase;
	CCSprite bearflase2;
	CCSprite bearflase3;
	CCSprite wupinglan;
	CCSprite wupinglan2;
	
	CCLabel fubenname;
	CCLabel shuliang2;
	CCLabel shuliang3;
	
	//	***数据库
    SQLiteDatabase db;
    /**
     * Scratch record reader. Each use calls querydata for a record id and then copies the fields
     * out, so every read is only valid until the next query. jichumodel is used the same way for
     * the base values in huifu and yichang1.
     */
    Guaiwumodel guaiwumodel;
    Guaiwumodel jichumodel;
	
	//	***其他****//
	CGPoint init;
	/**
	 * Kill count, raised once for each tag-2 unit whose lshp reaches zero in buff or update. jifen
	 * shows it in the digit sprites.
	 */
	int jifen=0;
	/**
	 * 1 while a jump action runs and 0 after chudi or after landing on an obstacle. diaoxia only
	 * drops the player when it is 0.
	 */
	int zhuangtai=0;
	/**
	 * Jump stage: 0 on the ground, 1 after the first jump and 2 after the second. tiaotiao and a
	 * landing on an obstacle set it back to 0.
	 */
	int tiao=0;
	/**
	 * Data tag of the current player weapon. It starts at 0, so the first fill loads record 0 and
	 * the image "0zd.png".
	 */
	int zidantag;
	CCSprite fubenmingcheng;
	CCSprite buff;
	/**
	 * Consumables passed in. Only the first three get count labels and cooldown overlays, at slot
	 * x 550, 700 and 850.
	 */
	ArrayList<xiaohaoccsprite> dear2=new ArrayList<xiaohaoccsprite>();
	Basedata mydata;
	/**
	 * 1 while a weapon switch is allowed. A switch sets it to 0 and a timer task sets it back to 1
	 * after five seconds.
	 */
	int wuqiqiehuan=1;   
	
	//BOSS
	int bosszt;
	int bosssiwang=1;
	/**
	 * Sums of the equipped items' bonuses, filled by bearzb and added to the base stats in rw.
	 */
	private int hpl = 0;
    private int hk = 0;
    private int bk = 0;
    private int dk = 0;
    /**
     * Pool of six sprites loaded with record 998 when a 508 shot hits an obstacle. Each such hit
     * takes one, and remove returns it after its drift.
     */
    ArrayList<Zidanccsprite> harm=new ArrayList<Zidanccsprite>();
	
	/**
	 * CGPoint init:初始位置
	 * Armeffect类：攻击效果
	 */
	Armeffect gongjixiaoguo = new Armeffect();

	/**
	 * The call order matters. bearzb must run before rw so the bonuses exist. bossinit adds the
	 * boss to pingmu before tianjia adds the player. rw must come before tianjia, which reads
	 * player. zidanzhuangtian runs last and replaces the bullets tianjia made.
	 */
	public Boss1Layer(Basedata mydata, ArrayList<Zidanccsprite> dear1,ArrayList<xiaohaoccsprite> dear2) {
		// A null list keeps the empty default, so the icon loops in tianjia and the touch handler
		// simply see no entries.
		if (dear1!=null) dear=dear1;
		if (dear2!=null) this.dear2=dear2;
		this.mydata=mydata;
		db=mydata.getWritableDatabase();
		guaiwumodel = new Guaiwumodel(mydata);
		jichumodel = new Guaiwumodel(mydata);
		setIsTouchEnabled(true);
		init=CGPoint.ccp(150,150);
		bearzb();
		init();
		bossinit();
		rw();
		tianjia();
		zidanzhuangtian();
		// Intervals are in seconds. Both boss skills fire every 15 s, bullets and regeneration
		// every second, HUD, buff and the death check every half second, falling every 0.3 s and
		// obstacles every 3 s.
		schedule("paopao",15.0f);   //boss技能1
		schedule("huifu",1.0f); //回复 
		schedule("jifen",0.5f); 
		schedule("guaizidan",1.0f);
		schedule("diaoxia",0.3f);
		schedule("zuai", 3.0f);  
		schedule("chui",15.0f);      //boss技能2
		schedule("buff",0.5f);
		schedule("bosssi",0.5f);
		// Calls update on every frame for collision handling.
		scheduleUpdate();  
		// Both threads loop until the layer leaves the scene, polling every 200 ms. They change
		// tiao, wudi and the player's actions outside the layer's schedule callbacks.
		new tiaotiao().start();
		new wudixc().start();
	}
	
	/**
	 * Leaving the scene ends the polling threads and the timer: each visit builds a new layer.
	 */
	@Override
	public void onExit() {
		likai=true;
		timer.cancel();
		super.onExit();
	}
	/**
	 * Watches for the player standing back at ground height while tiao is nonzero. It then sets
	 * tiao to 0, so the next touch starts a fresh single jump, and restarts the run animation.
	 */
	class tiaotiao extends Thread{
		@Override
		public void run() {
			while(!likai){
			// The exact comparison works because every jump and every fall targets init, whose y
			// is exactly 150.
			if(player.getPosition().y==150&&tiao!=0){
					try {
						tiao=0;
						player.runAction(ever);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else{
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
     * Ends invulnerability that contact with a monster started. Once wudi is 1, it waits 500 ms,
     * clears wudi and shows the player again. With the 200 ms polling the whole delay is 500 to
     * 700 ms.
     */
    class wudixc extends Thread{
	@Override
	public void run() {
		while(!likai){
			if(wudi==1){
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
	 *   地图初始化
	 */
	public void init(){
		// Built first, so it draws beneath the sprites added later at the same z order. chui later
		// animates this same sprite.
		beijing=CCSprite.sprite("chui(1).jpg");
		this.addChild(beijing);
		// Centring it on half its own size puts its lower-left corner at the origin.
		beijing.setPosition(beijing.getContentSize().width/2,beijing.getContentSize().height/2);
	}

	/**
	 *   游戏各item初始化
	 */
	private void tianjia() {
		// 副本名称
		fubenmingcheng = CCSprite.sprite("fubenmingcheng.png");
		// The title card and its text are shown for 2.5 s and then hidden by a timer task.
		fubenmingcheng.setPosition(800, 400);
		fubenmingcheng.setOpacity(180);
		this.addChild(fubenmingcheng, 7);
		fubenname=CCLabel.makeLabel("多面体风滚球来临！", "Arial", 70);
		fubenname.setPosition(800,400);
		addChild(fubenname,8);
		timer.schedule(new TimerTask(){
		    public void run(){
		    	fubenmingcheng.runAction(hide);
		    	fubenname.runAction(hide);
		    }
		}, 2500);
		// Weapon cooldown overlay. It is parked until a switch moves it to (1300,600) for five
		// seconds.
		bearberheng1 = CCSprite.sprite("bearbarheng1.jpg");
		this.addChild(bearberheng1,3);
		bearberheng1.setPosition(2000, 2000);
		// buff
		buff=CCSprite.sprite("701zt.png");
		buff.runAction(hide);
		buff.setPosition(900, 600);
		// 伤害数字
		shanghai1 = CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d", 0),
				"bitmapFontTest.fnt");
		shanghai2 = CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d", 0),
				"bitmapFontTest.fnt");
		shanghai3 = CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d", 0),
				"bitmapFontTest.fnt");
		shanghai4 = CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d", 0),
				"bitmapFontTest.fnt");
		shanghai5 = CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d", 0),
				"bitmapFontTest.fnt");
		shanghai6 = CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d", 0),
				"bitmapFontTest.fnt");
		shanghai7 = CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d", 0),
				"bitmapFontTest.fnt");
		shanghai8 = CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d", 0),
				"bitmapFontTest.fnt");
		zidantag = 0;
		Numccsprite.sprite("titi.png");
		// The player enters pingmu after the boss, so the boss is index 0 and the player index 1,
		// and the order-dependent branches in update rely on this.
		pingmu.add(player);
		player.setTag(0);//标签
		// Three obstacles, all tag 1 and parked. zuai brings them in one at a time.
		zuai0 = CCSprite.sprite("titi.png");
		zuai0.setPosition(2000, 2000);
		zuai0.setTag(1);
		zuai1 = CCSprite.sprite("titi.png");
		zuai1.setPosition(2000, 2000);
		zuai1.setTag(1);
		zuai2 = CCSprite.sprite("titi.png");
		zuai2.setPosition(2000, 2000);
		zuai2.setTag(1);
		qiang.add(zuai0);
		qiang.add(zuai1);
		qiang.add(zuai2);


        // 怪物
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

		// 怪物子弹、主角子弹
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
		// Boss bullets carry cocos tag 4 so update tells them apart from the player's tag-3 shots.
		guaizidan1 = Zidanccsprite.Zidanccsprite("504zd.png",mydata);
		guaizidan2 = Zidanccsprite.Zidanccsprite("504zd.png",mydata);
		guaizidan3 = Zidanccsprite.Zidanccsprite("504zd.png",mydata);
		guaizidan4 = Zidanccsprite.Zidanccsprite("504zd.png",mydata);
		guaizidan5 = Zidanccsprite.Zidanccsprite("504zd.png",mydata);
		guaizidan1.setTag(4);
		guaizidan2.setTag(4);
		guaizidan3.setTag(4);
		guaizidan4.setTag(4);
		guaizidan5.setTag(4);
		this.addChild(guaizidan1);
		this.addChild(guaizidan2);
		this.addChild(guaizidan3);
		this.addChild(guaizidan4);
		this.addChild(guaizidan5);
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
		guaizidan.add(guaizidan5);
		// Six spare sprites for harm. They only get their stats when a 508 shot lands.
		for(int i=0;i<6;i++){
			harm.add(Zidanccsprite.Zidanccsprite("508(4).png", mydata));
		}

		updataza = new Updatazuai();
		CCTexture2D ji1 = CCTextureCache.sharedTextureCache().addImage("1.png");
		// Score digits in a row 70 px apart at y 730.
		qian.setPosition(700, 730);
		bai.setPosition(770, 730);
		shi.setPosition(840, 730);
		ge.setPosition(910, 730);
		this.addChild(qian);
		this.addChild(shi);
		this.addChild(bai);
		this.addChild(ge);
		ge.setTexture(ji1);
		xuetiao.setPosition(300, 755);
		xuetiao1.setPosition(300, 750);
		touxiang.setPosition(50, 755);
		guaixuetiao.setPosition(1250, 750);
		guaixuetiao1.setPosition(1250, 755);
		guaitouxiang.setPosition(1000, 750);
		yishang = CCSprite.sprite("yishang.jpg");
		bingdong = CCSprite.sprite("bingdong.jpg");
		du = CCSprite.sprite("du.jpg");
		yishang.setPosition(1200, 700);
		bingdong.setPosition(1260, 700);
		du.setPosition(1320, 700);
		this.addChild(yishang);
		this.addChild(bingdong);
		this.addChild(du);
		yishang.runAction(hide);
		bingdong.runAction(hide);
		du.runAction(hide);
		dimian.setPosition(dimian.getContentSize().width / 2, dimian
				.getContentSize().height / 2);
		this.addChild(xuetiao);
		this.addChild(xuetiao1);
		this.addChild(touxiang);
		this.addChild(dimian);
		xuetiao1.setType(2);
		// The player's bar starts at lshp over hp times 100. For example, 750 of 1000 gives 75.
		xuetiao1.setPercentage(((float) player.lshp / player.gethp()) * 100);
		guaixuetiao1.setType(2);
		this.addChild(guaixuetiao);
		this.addChild(guaixuetiao1);
		this.addChild(guaitouxiang);
		guaitouxiang.runAction(hide);
		guaixuetiao.runAction(hide);
		guaixuetiao1.runAction(hide);

		/**
		 * ACTION动作
		 */
		/**
		 * SHAN:闪烁
		 */
		shan = CCBlink.action(0.5f, 3);
		/**
		 * shanghaihuishou:伤害回收
		 */
		shanghaihuishou = CCCallFuncN.action(this, "shanghaipiao");
		shanghaipiaodian = CGPoint.ccp(0, 200);
		/**
		 * lan：蓝色变色
		 * lv:绿色变色
		 * wu：无色变色
		 */
		lan = CCTintTo.action(0.1f, ccColor3B.ccc3(0, 0, 255));
		lv = CCTintTo.action(0.1f, ccColor3B.ccc3(0, 255, 0));
		wu = CCTintTo.action(0.1f, ccColor3B.ccc3(255, 255, 255));
		// Boss speech label. chui, paopao and bosssi replace its text.
		taici = CCLabel.makeLabel("哈哈哈哈哈哈哈！！呜呼~~~~", "Arial", 70);
		taici.setColor(new ccColor3B(230, 102, 102));
		taici.setPosition(1200, 300);
		addChild(taici);

		// One cooldown overlay per consumable slot, parked at x 2000. The touch handler reads x ==
		// 2000 as "slot ready", so parking must keep that exact value.
		bearflase = CCSprite.sprite("baerflase.png");
		bearflase2 = CCSprite.sprite("baerflase.png");
		bearflase3 = CCSprite.sprite("baerflase.png");
		bearflase.setPosition(2000, 2000);
		bearflase2.setPosition(2000, 2000);
		bearflase3.setPosition(2000, 2000);
		addChild(bearflase,6);
		addChild(bearflase2,6);
		addChild(bearflase3,6);
        //装备类//
		wupinglan = CCSprite.sprite("bearbarheng.jpg");
		wupinglan.setPosition(1300, 600);
		wupinglan2 = CCSprite.sprite("bearbarheng.jpg");
		wupinglan2.setPosition(700, 600);
		this.addChild(wupinglan,3);
		this.addChild(wupinglan2,3);
		SQLiteDatabase db = mydata.getWritableDatabase();
		// Weapon icons sit 150 px apart from x 1150: i 0 gives 1150, i 1 gives 1300 and i 2 gives
		// 1450, all at y 600.
		for (int i = 0; i < dear.size(); i++) {
			dear.get(i).setPosition(1000 + i * 150 + 150, 600);
			this.addChild(dear.get(i), 4);
		}
		// Consumable icons sit at x 550, 700 and 850, the same x values the overlays move to.
		for (int i = 0; i < dear2.size(); i++) {
			dear2.get(i).setPosition(i * 150 + 550, 600);
			this.addChild(dear2.get(i), 4);
			// The row is chosen by the item's data tag. Column 1 is read as the count, and if
			// several rows match, the last one wins.
			String where = "tag=" + Integer.toString(dear2.get(i).gettag());
			Cursor cursor = db.query("xiaohaocundang", null, where, null, null,
					null, null);
			while (cursor.moveToNext()) {
				dear2.get(i).setsize(cursor.getInt(1));
			}
			cursor.close();
		}

		// Count labels sit 100 px above their slots at x 600, 750 and 900. Zero consumables or
		// more than three give no labels.
		switch (dear2.size()) {
		case 1:
			shuliang = CCLabel.makeLabel(Integer.toString(dear2.get(0)
					.getsize()), "Arial", 30);
			shuliang.setPosition(600, 650);
			this.addChild(shuliang, 5);
			break;
		case 2:
			shuliang = CCLabel.makeLabel(Integer.toString(dear2.get(0)
					.getsize()), "Arial", 30);
			shuliang.setPosition(600, 650);
			shuliang2 = CCLabel.makeLabel(Integer.toString(dear2.get(1)
					.getsize()), "Arial", 30);
			shuliang2.setPosition(750, 650);
			this.addChild(shuliang, 5);
			this.addChild(shuliang2, 5);
			break;
		case 3:
			shuliang = CCLabel.makeLabel(Integer.toString(dear2.get(0)
					.getsize()), "Arial", 30);
			shuliang.setPosition(600, 650);
			shuliang2 = CCLabel.makeLabel(Integer.toString(dear2.get(1)
					.getsize()), "Arial", 30);
			shuliang2.setPosition(750, 650);
			shuliang3 = CCLabel.makeLabel(Integer.toString(dear2.get(2)
					.getsize()), "Arial", 30);
			shuliang3.setPosition(900, 650);
			this.addChild(shuliang, 5);
			this.addChild(shuliang2, 5);
			this.addChild(shuliang3, 5);
			break;
		}

	}
	
    /**
	 * boss1初始化
	 */
    public void bossinit(){
    	// The boss stats come from record 700. Its data tag stays 700, and buff checks that value
    	// to freeze the boss in place instead of sending it off.
    	boss = Guaiccsprite.Guaiccsprite("boss1zhan.png");
    	boss.setPosition(1800, 400);
    	guaiwumodel.querydata(700);
		boss.settag(guaiwumodel.gettag());
		boss.setname(guaiwumodel.getname());
		boss.sethp(guaiwumodel.gethp());
		boss.setlv(guaiwumodel.getlv());
		boss.setsh(guaiwumodel.getsh());
		boss.setxw(guaiwumodel.getxw());
		boss.sethk(guaiwumodel.gethk());
		boss.setbk(guaiwumodel.getbk());
		boss.setdk(guaiwumodel.getdk());
		this.addChild(boss);
		pingmu.add(boss);
    	//*****boss入场并上下浮动****//
		 CGPoint dian=CGPoint.ccp(1300, 400);
		 CCMoveTo move=CCMoveTo.action(3, dian);
		 CGPoint up=CGPoint.ccp(1300, 500);
		 CCMoveTo top=CCMoveTo.action(1.5f, up);
		 CGPoint down=CGPoint.ccp(1300, 300);
		 CCMoveTo toome=CCMoveTo.action(1.5f,down);
		 CCSequence shangxia=CCSequence.actions(top,toome);
		 fu=CCRepeatForever.action(shangxia);
		 boss.runAction(fu);
		 boss.runAction(move);
		 // bosszt 1 lets guaizidan fire and chui summon. Both also accept 2, which paopao sets.
		 this.bosszt=1;
		 // Cocos tag 2 makes the boss a monster for collisions, buff and remove, while its data
		 // tag stays 700.
		 boss.setTag(2);
	}
    
	/**
	 * boss出招
	 * 每15秒召唤一批滚动的小怪
	 * @param dt
	 *            回调：Timer属性
	 */
    public void chui(float dt){
    	// Every 15 s, but only while bosszt is 1 or 2, the boss sends five summoned monsters
    	// rolling at the player.
    	SoundEngine.sharedEngine().playEffect(MainActivity.app, R.raw.duomianti);
    	taici.setString("滚死你！！！");
    	if (bosszt == 1 || bosszt==2) {
    		boss.runAction(fu);
    		// The background cycles through five frames every half second, and that loop keeps
    		// running after the cast.
    		CCAnimation animation = CCAnimation.animation("kan");
    		animation.addFrame("chui(1).jpg");
    		animation.addFrame("chui(2).jpg");
    		animation.addFrame("chui(3).jpg");
    		animation.addFrame("chui(4).jpg");
    		animation.addFrame("chui(5).jpg");
    		CCAnimate action = CCAnimate.action(0.5f, animation, true);
    		CCRepeatForever ever = CCRepeatForever.action(action);
    		beijing.runAction(show);
    		beijing.runAction(ever);
    		// Takes five monsters from the head of guai, each with record 502 stats and hp, lv and
    		// sh doubled.
    		for (int i = 0; i < 5; i++) {
    			boss.setTexture(CCTextureCache.sharedTextureCache().addImage(
    					"boss1gongji.png"));
    			// Takes the pool head, so the cast needs five pooled monsters. Each summon's 3 s
    			// run ends in remove, which returns it well before the next cast 15 s later.
    			Guaiccsprite op = guai.get(0);
    			float y = (float) (Math.random() * 800);
    			guaiwumodel.querydata(502);
    			op.settag(guaiwumodel.gettag());
    			op.setname(guaiwumodel.getname());
    			op.sethp(guaiwumodel.gethp() * 2);
    			op.setlv(guaiwumodel.getlv() * 2);
    			op.setsh(guaiwumodel.getsh() * 2);
    			op.setxw(guaiwumodel.getxw());
    			op.sethk(guaiwumodel.gethk());
    			op.setbk(guaiwumodel.getbk());
    			op.setdk(guaiwumodel.getdk());
    			op.yishang = 0;
    			op.bingdong = 0;
    			op.du = 0;
    			// Starts at x 1800 with a random y from 0 to 800. It jumps to x -400 in five hops
    			// 200 px high over 3 s while spinning ten full turns (3600°).
    			op.setPosition(1800, y);
    			guai.remove(0);
    			pingmu.add(op);
    			op.runAction(show);
    			this.addChild(op);
    			CGPoint didian = CGPoint.ccp(-400, y);
    			CCJumpTo tiao = CCJumpTo.action(3, didian, 200, 5);
    			CCRotateTo xuan = CCRotateTo.action(3, 3600);
    			CCSpawn zhuan = CCSpawn.actions(tiao, xuan);
    			CCCallFuncN actionMoveDone = CCCallFuncN.action(this, "remove");
    			CCSequence csq = CCSequence.actions(zhuan, actionMoveDone);
    			op.runAction(csq);
    		}
    	}
    }
    
	  /**
	   * Builds a 40 by 40 hit box around the touch in GL coordinates for icon tests. The screen x
	   * is used raw to choose the left or right half.
	   */
	  @Override  
	    public boolean ccTouchesBegan(MotionEvent event) {  
	        float x = event.getX();  
	        float y = event.getY();  
	        CGPoint point1=CGPoint.ccp(x, y);   
	        CGPoint point2=CCDirector.sharedDirector().convertToGL(point1);  
	        CGRect dianji=CGRect.make(point2.x-20, point2.y-20, 40, 40);
	        linshi=player.getPosition();
	        int bool=0;
	        	// A weapon switch only happens when no cooldown is running. It rebuilds the bullet
	        	// pool for the new data tag and blocks the jump and the shot on this touch.
	        	if(wuqiqiehuan==1){
	 		for(int i=0;i<dear.size();i++){
				if(CGRect.intersects(dianji, dear.get(i).getBoundingBox())){
					zidantag=dear.get(i).gettag();
					zidanzhuangtian();
					bool=1;
					wuqiqiehuan=0;
					bearberheng1.setPosition(1300, 600);
					timer.schedule(new TimerTask(){
					    public void run(){
					    	wuqiqiehuan=1;
					    	bearberheng1.setPosition(2000, 2000);
					    }
					}, 5000);
				}
			}
		}
		// Consumables are matched to a slot by list index. Only slots 0 to 2 have an effect, and
		// each needs its overlay parked and a nonzero count.
		for(int i=0;i<dear2.size();i++){//使用消耗品
			CCMoveBy shanghaipiao = CCMoveBy.action(1,
					shanghaipiaodian);
			CCSequence shanghai = CCSequence.actions(shanghaipiao,
					shanghaihuishou);
			if (CGRect.intersects(dianji, dear2.get(i).getBoundingBox())) {
				int tag=dear2.get(i).gettag();
				bool=1;
				if(i==0&&bearflase.getPosition().x==2000&&dear2.get(i).getsize()!=0){
					bearflase.setPosition(550, 600);
					// The new count goes to xiaohaoArrmeffect, which saves it to the database
					// before the in-memory count drops. For example, 3 becomes 2 both on disk and
					// on the label.
					xiaohaoArrmeffect(tag,dear2.get(i).getsize()-1);
					dear2.get(i).setsize(dear2.get(i).getsize()-1);
					shuliang.setString(Integer.toString(dear2.get(i).getsize()));
					timer.schedule(new TimerTask(){
					    public void run(){
					    	bearflase.setPosition(2000, 2000);
					    }
					}, 5000);
				}else if(i==1&&bearflase2.getPosition().x==2000&&dear2.get(i).getsize()!=0){
					bearflase2.setPosition(700, 600);
					xiaohaoArrmeffect(tag,dear2.get(i).getsize()-1);
					dear2.get(i).setsize(dear2.get(i).getsize()-1);
					shuliang2.setString(Integer.toString(dear2.get(i).getsize()));
					timer.schedule(new TimerTask(){
					    public void run(){
					    	bearflase2.setPosition(2000, 2000);
					    }
					}, 5000);
				}else if(i==2&&bearflase3.getPosition().x==2000&&dear2.get(i).getsize()!=0){
					bearflase3.setPosition(850, 600);
					xiaohaoArrmeffect(tag,dear2.get(i).getsize()-1);
					dear2.get(i).setsize(dear2.get(i).getsize()-1);
					shuliang3.setString(Integer.toString(dear2.get(i).getsize()));
					timer.schedule(new TimerTask(){
					    public void run(){
					    	bearflase3.setPosition(2000, 2000);
					    }
					}, 5000);
				}
			}
		}
	        // The left half jumps only when tiao is 0 or 1, so after a second jump (tiao 2)
	        // touches are ignored until the player lands.
	        if(x<800&&(tiao==0||tiao==1)&&bool==0){//主角跳起
		    	CCCallFuncN chudi=CCCallFuncN.action(this,"chudi");
	            if(tiao==1){
	            	if(player.getPosition().y!=150){
	            		zhuangtai=1;
	            		// A second jump in the air lands on init after (300 + y + 300) / 900
	            		// seconds. From y 350 that is 950 / 900, about 1.06 s, and tiao becomes 2.
	            		tiao1 = CCJumpTo.action((300+player.getPosition().y+300)/900, init, 300, 1);
		                CCSequence csq = CCSequence.actions(tiao1,chudi);
		                player.stopAllActions();
		                player.setTexture(CCTextureCache.sharedTextureCache().addImage("rw(7).png"));
		                player.runAction(csq); 
	            		tiao=2;
	            	}else{
	            		zhuangtai=1;
	            		// From the ground at y 150 the jump lasts (300 + 150) * 2 / 900 = 1 s,
	            		// peaks 300 px up and ends on init.
	            		tiao1 = CCJumpTo.action((300+player.getPosition().y)*2/900, init, 300, 1);
	          	       CCSequence csq = CCSequence.actions(tiao1,chudi);
	          	       player.stopAllActions();
	          	       player.setTexture(CCTextureCache.sharedTextureCache().addImage("rw(7).png"));
	          	       player.runAction(csq);  
		            	tiao=1;
	            	}
	            }else if(tiao==0){//跳起  
	            	player.setTexture(CCTextureCache.sharedTextureCache().addImage("rwtiao.png"));
	            	zhuangtai=1;
	            	tiao1 = CCJumpTo.action((300+player.getPosition().y)*2/900, init, 300, 1);
	          	       CCSequence csq = CCSequence.actions(tiao1,chudi);
	          	       player.stopAllActions();
	          	       player.setTexture(CCTextureCache.sharedTextureCache().addImage("rw(7).png"));
	          	       player.runAction(csq);  
	            	tiao=1;
	            }
	        }
	        // The right half fires only when the pool has a bullet, so an empty pool makes the
	        // touch do nothing.
	        if(x>800&&zidan.size()>0&&bool==0){//主角发射子弹
	        	player.setTexture(CCTextureCache.sharedTextureCache().addImage("rwgj.png"));
	        	Zidanccsprite zidank=zidan.get(0);
	        	zidank.setPosition(player.getPosition());
	        	zidank.runAction(show);
	            this.addChild(zidank);
	            zidan.remove(zidank);
	            pingmu.add(zidank);
	            // Most weapons fly straight to x 1800 at the player's height. Weapon 508 is lobbed
	            // instead, up to 1500 px ahead to y 0 in 2.5 s, spinning ten turns.
	            if(zidantag!=508){
	            CGPoint mudi=CGPoint.ccp(1800,player.getPosition().y);
	            // The flight time is 1650 divided by the bullet's speed. With a speed of 550 the
	            // shot takes 3 s.
	            float i=1650/zidank.getsd();
	            CCMoveTo move=CCMoveTo.action(i, mudi);
				CCCallFuncN miss=CCCallFuncN.action(this, "remove");
	            CCSequence csq=CCSequence.actions(move, miss);
	            zidank.runAction(csq);
	            }else{
	            	CCJumpTo jump=CCJumpTo.action(2.5f, CGPoint.ccp((float)(player.getPosition().x+Math.random()*1500), 0), 200, 1);
					CCRotateTo chuanci=CCRotateTo.action(2.5f, 3600);
					CCSpawn box=CCSpawn.actions(jump,chuanci);
					CCCallFuncN actionMoveDone = CCCallFuncN.action(this, "remove");
					CCSequence csq = CCSequence.actions(box, actionMoveDone);
					zidank.runAction(csq);
	            }
	        }
	        return super.ccTouchesBegan(event);
	    }  
	  
	  /**
	   *   主角跳起回调初始化
	 * @param sender
	 */
	public void chudi(Object sender){
		  // Called when a jump action finishes. It marks no jump as running, so diaoxia may drop
		  // the player from a ledge again.
		  zhuangtai=0;
	  }
    
    /**
     *   状态刷新
     * @param dt  回调属性
     */
    public void jifen(float dt){
    	// Every half second it refreshes the player's statuses from negative resistances, the
    	// score digits and the hp bar.
    	rwxt.setString(Integer.toString(player.lshp));
    	yichang1(player);
		ge.ge(jifen);
		shi.shi(jifen);
		bai.bai(jifen);
		qian.qian(jifen);
		xuetiao1.setPercentage(((float)player.lshp/player.gethp())*100);
    }
    
    public void bosssi(float dt){//boss死亡
    	// Shows the anger line while the boss's hp fraction is strictly between 0.4 and 0.5. For
    	// 1000 hp that is lshp 401 to 499.
    	if((float)boss.lshp/(float)boss.gethp()<0.5&&(float)boss.lshp/(float)boss.gethp()>0.4){
    		taici.setString("你惹怒我了");
    	}
    	// Checked every 0.5 s until the boss dies. At lshp 0 or below, the scene fades to
    	// jiangliLayer over 1.8 s, once.
    	if (boss.lshp<=0){
    		// Unscheduling first makes the scene change happen once, even though lshp stays at or
    		// below zero.
    		unschedule("bosssi");
    		taici.setString("我才是无辜的啊。");
			CCScene cen1 = CCScene.node();
			cen1.addChild(new jiangliLayer(mydata));
			CCFadeTransition transition = CCFadeTransition.transition(1.8f, cen1);
			CCDirector.sharedDirector().replaceScene(transition);
    	}
    }
    
    /**
     *   回复
     * @param dt  回调属性
     */
    public void huifu(float dt){  
    	// Every second it reloads the player's base record 0 and adds a fifth of each base
    	// resistance to any resistance below base. With base bk 100, a bk of -40 climbs -20, 0,
    	// 20, 40, 60, 80, 100 and then stops.
    	jichumodel.querydata(0);
        if(player.getbk()<jichumodel.getbk()){
        	player.setbk(player.getbk()+jichumodel.getbk()/5);
        }
        if(player.getdk()<jichumodel.getdk()){
        	player.setdk(player.getdk()+jichumodel.getdk()/5);
        }
        if(player.gethk()<jichumodel.gethk()){
        	player.sethk(player.gethk()+jichumodel.gethk()/5);
        }
    }

    public void kapai(Object sender){
    }
    
    /**
     *   人物初始化
     */
    public void rw(){  
    	// The player gets the stats of record 0 plus the equipment sums from bearzb. Its statuses
    	// start cleared and its cocos tag is 0.
    	player = Guaiccsprite.Guaiccsprite("rw(1).png");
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
        player.yishang=0;
        player.bingdong=0;
        player.du=0;
        player.setTag(0);
        this.addChild(player);
		// Ten frames played in 0.6 s and looped. The loop is kept in ever so later code can
		// restart running.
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
		player.runAction(ever);

    }
    
    /**
     *   怪物
     * @param dt  回调属性
     * Guaixingwei类：怪物行为
     */
	public void guai(float dt) {
		// Picks data tag 502, 503 or 504 at random. Math.random() * 3 lies in [0,3), and adding
		// 502 and truncating gives one of the three.
		int tag=(int) (Math.random() * 3+502);
		guaiwumodel.querydata(tag);
		Guaiccsprite op;
		float y = (float) (Math.random() * 800);
		op = guai.get(0);
		op.stopAllActions();
		op.settag(guaiwumodel.gettag());
		op.setname(guaiwumodel.getname());
		op.sethp(guaiwumodel.gethp());
		op.setlv(guaiwumodel.getlv());
		op.setsh(guaiwumodel.getsh());
		op.setxw(guaiwumodel.getxw());
		op.yishang = 0;
		op.bingdong = 0;
		op.du = 0;
		// The texture is named after the data tag, so each record needs a matching "<tag>.png".
		op.setTexture(CCTextureCache.sharedTextureCache().addImage(Integer.toString(op.gettag())+".png"));
		// The behaviour string from the record narrows the starting height: "fei" gets y 500 to
		// 800, "gun" gets y 0 to 200, and any other value keeps 0 to 800.
		switch (op.getxw()) {
		case "fei":
			y = (float) (500 + Math.random() * 300);
			break;
		case "gun":
			y = (float) (Math.random() * 200);
			break;
		}
		this.addChild(op);
		guai.remove(op);
		pingmu.add(op);
		op.runAction(show);
		// Guaixingwei builds the movement from the behaviour, the height, the most recent obstacle
		// pmza and the unit. The sequence then ends in remove to return the unit to guai.
		CCFiniteTimeAction actionMoveslp = (CCFiniteTimeAction) new Guaixingwei().pd(op.getxw(), y, pmza, op);
		CCCallFuncN actionMoveDone = CCCallFuncN.action(this, "remove");
		CCSequence csq = CCSequence.actions(actionMoveslp, actionMoveDone);
		op.runAction(csq);

	}
	
    /**
     * @param dt  回调属性
     *  障碍物生成
     */
    public void zuai(float dt){
    	// Every 3 s the head obstacle enters at x 1800 with a random y from 200 to 600 and slides
    	// to x -400 in 4 s, which is 550 px/s. remove then appends it to qiang again.
    	CCSprite diyi;
		float i = (float) (Math.random() * 400) + 200;
		diyi = qiang.get(0);
		diyi.setPosition(1800, i);
		this.addChild(qiang.get(0));
		// Remembered as the newest obstacle so guai can pass it to Guaixingwei.
		pmza=diyi;
		diyi.runAction(show);
		CGPoint didian=CGPoint.ccp(-400, i);
		CCMoveTo yidong=CCMoveTo.action(4, didian);
		CCCallFuncN actionMoveDone = CCCallFuncN.action(this, "remove");
		CCSequence csq = CCSequence.actions(yidong, actionMoveDone);
		diyi.runAction(csq);
		qiang.remove(qiang.get(0));
		pingmu.add(diyi);
    }
    
    /**
     *   消耗品效果
     * @param tag 唯一编号
     * @param size 数量
     */
    private void xiaohaoArrmeffect(int tag,int size) {
		// The new count is saved first, for the row whose tag matches. The effect is then chosen
		// by the same data tag.
		SQLiteDatabase db = mydata.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("size", size);
			db.update("xiaohaocundang", values, "tag=?", new String[] { Integer
					.toString(tag) });
			values.clear();
		// 关闭数据库
		db.close();
		switch(tag){
		// Item 1501 heals 50 up to max hp. For example, 980 of 1000 becomes 1030 and is cut to
		// 1000, yet the green label still reads +50.
		case 1501:
			player.lshp = player.lshp + 50;
			if (player.lshp>player.gethp()) {
				player.lshp = player.gethp();
			}
			CCMoveBy shanghaipiao = CCMoveBy.action(1, shanghaipiaodian);
			CCSequence shanghaipiao1 = CCSequence.actions(shanghaipiao, shanghaihuishou);
			CCBitmapFontAtlas label = CCBitmapFontAtlas.bitmapFontAtlas(String.format("+%d",50),
					"bitmapFontTest.fnt");
					label.setPosition(player.getPosition());
					this.addChild(label);
					label.runAction(shanghaipiao1);
					label.runAction(lv);
			break;
		// Item 1502 summons a stationary unit from record 509 at (300,150). It animates in place
		// and never moves.
		case 1502:
			Guaiccsprite shitouren=Guaiccsprite.Guaiccsprite("509.png");
			shitouren.setPosition(300, 150);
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
			shitouren.yishang=0;
			shitouren.bingdong=0;
			shitouren.du=0;
		    this.addChild(shitouren);
			pingmu.add(shitouren);
			// Tag 5 is set after it joins pingmu. It makes update pair it against monsters and
			// both kinds of bullet, and buff removes it from play once its lshp reaches zero.
			shitouren.setTag(5);
			CCAnimation animation = CCAnimation.animation("kan");
			animation.addFrame("509.png");
			animation.addFrame("509(2).png");
			CCAnimate action = CCAnimate.action(0.6f, animation, true);
			CCRepeatForever ever = CCRepeatForever.action(action);  
			shitouren.runAction(ever);
			break;
		}
	}
    /**
     * Every half second it removes dead units, applies freeze and poison, and resets tints. It
     * only touches the player, tag-2 units and fallen tag-5 units.
     */
    public void buff(float dt) {
		for (int i = 0; i < pingmu.size(); i++) {
			// A fallen stone man (tag 5) leaves the field; it is no kill and no monster.
			if (pingmu.get(i).getTag()==5&&((Guaiccsprite) pingmu.get(i)).lshp<=0) {
				CCSprite shitouren = pingmu.remove(i--);
				shitouren.runAction(hide);
				shitouren.stopAllActions();
				shitouren.setPosition(2000, 2000);
				continue;
			}
			// Besides fallen stone men, handles only the player (tag 0) and tag-2 units.
			if (pingmu.get(i).getTag()==2||pingmu.get(i).getTag()==0) {
				Guaiccsprite diyi = (Guaiccsprite) pingmu.get(i);
				// A dead tag-2 unit goes back to guai and adds one kill. The player is never
				// recycled here, whatever its lshp.
				if (diyi.lshp <= 0&&diyi.getTag()!=0) {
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
				// Entered when the unit is frozen (bingdong of 100 or more) or poisoned (du above
				// 0). Otherwise the player is tinted back to white.
				if (!(diyi.bingdong < 100) || !(diyi.du <= 0)) {
					if (diyi.bingdong >= 100) {//无法动弹
						if (diyi.getTag() == 0) {
							diyi.runAction(lan);
						} else if(diyi.gettag()==700){
							diyi.stopAllActions();
							diyi.runAction(lan);
						}else{
						diyi.stopAllActions();
						diyi.runAction(lan);
						CGPoint dian = CGPoint.ccp(-400, diyi.getPosition().y);
						// A frozen monster drifts to x -400 at 500 px/s. From x 1100 that takes
						// (1100 + 400) / 500 = 3 s, and remove then returns it to guai.
						float s = (diyi.getPosition().x + 400) / 500;
						CCMoveTo zou = CCMoveTo.action(s, dian);
						CCCallFuncN actionMoveDone = CCCallFuncN.action(this,
								"remove");
						CCSequence csq = CCSequence.actions(zou,
								actionMoveDone);
						diyi.runAction(csq);
					}
					} else {
						player.runAction(wu);
					}
					if (diyi.du > 0) {//中毒
						if (diyi.getTag() == 0) {
							// Each tick removes du times max hp. With 1000 hp and du 0.05 that is
							// 50 every half second, or 100 per second, until du changes.
							diyi.lshp = (int) (diyi.lshp - diyi.gethp()*diyi.du);
							diyi.runAction(lv);
							int dushang = (int) (diyi.gethp()*diyi.du);
							CCMoveBy shanghaipiao = CCMoveBy.action(1, shanghaipiaodian);
							CCSequence shanghaipiao1 = CCSequence.actions(shanghaipiao, shanghaihuishou);
							// A pooled label, while one is free, is taken out and replaced by a
							// new one, which shanghaipiao later returns to the pool.
							CCBitmapFontAtlas label = shanghai.isEmpty() ? null : shanghai.remove(0);
							label = CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d", dushang),"bitmapFontTest.fnt");
							label.setPosition(diyi.getPosition().x, diyi.getPosition().y + 50);
							label.setColor(ccColor3B.ccc3(0, 255, 0));
							this.addChild(label);
							label.runAction(show);
							label.runAction(shanghaipiao1);
						} else {
							// Poison on a monster also shows the monster's bar with the new
							// percentage.
							diyi.lshp = (int) (diyi.lshp - diyi.gethp()*diyi.du);
							diyi.runAction(lv);
							int dushang = (int) (diyi.gethp()*diyi.du);
							CCMoveBy shanghaipiao = CCMoveBy.action(1, shanghaipiaodian);
							CCSequence shanghaipiao1 = CCSequence.actions(shanghaipiao, shanghaihuishou);
							CCBitmapFontAtlas label = shanghai.isEmpty() ? null : shanghai.remove(0);
							label = CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d",dushang),"bitmapFontTest.fnt");
							label.setPosition(diyi.getPosition().x,diyi.getPosition().y + 50);
							label.setColor(ccColor3B.ccc3(0, 255, 0));
							this.addChild(label);
							label.runAction(show);
							label.runAction(shanghaipiao1);
							guaixuetiao.runAction(show);
							guaixuetiao1.runAction(show);
							guaixuetiao1.setPercentage(((float) diyi.lshp/ diyi.gethp()) * 100);
						}
					} else {
						player.runAction(wu);
					}
				}
			}
		}
	}
	  
	 /**
	  * Clears wudi when used as an action callback, the same reset the wudixc thread performs.
	  */
	 public void wudi(Object sender){
		 wudi=0;
	 }
	 
	 /**
	  *   移除对象
	 * @param sender
	 */
	public void remove(Object sender) {
		CCSprite ns = (CCSprite) sender;
		// Recycling is chosen by the cocos tag. Tag 3 bullets leave pingmu and rejoin zidan only if
		// their data tag matches the current weapon. 998 bullets from either side return to harm.
		// No branch handles tag 5.
		if(ns.getTag()==1){//回收障碍物
			// The obstacle is appended at the tail, so qiang cycles its three sprites in order.
			qiang.add((CCSprite) sender);
			pingmu.remove(ns);
		}else if(ns.getTag()==2){//回收怪物
			ns.runAction(hide);
			guai.add((Guaiccsprite) sender);
			pingmu.remove(ns);
		}else if(ns.getTag()==3){
			Zidanccsprite zidank = (Zidanccsprite) sender;
			if(zidank.gettag()==zidantag){
				zidan.add(zidank);
			}
            if(zidank.gettag()==998){
            	harm.add(zidank);
            }
            pingmu.remove(ns);
		}else if(ns.getTag()==4){
			Zidanccsprite zidank = (Zidanccsprite) sender;
			zidank.runAction(hide);
			zidank.stopAllActions();
			if(zidank.gettag()==998){
				zidank.runAction(hide);
				harm.add(zidank);
				pingmu.remove(ns);
			}else{
			guaizidan.add((Zidanccsprite) sender);
			pingmu.remove(zidank);
			}
		}
	}

	 /**
	  *   实现回收伤害
	 * @param sender
	 */
	public void shanghaipiao(Object sender) {
			CCBitmapFontAtlas shanghai2 = (CCBitmapFontAtlas) sender;
			shanghai2.runAction(hide);
			shanghai.add(shanghai2);
	}
	
	  /**
	   *   实现子弹填充
	   */
	public void zidanzhuangtian(){
		 Zidanccsprite tance = Zidanccsprite.Zidanccsprite(Integer.toString(zidantag)+"zd.png",mydata);
		 tance.querydata(zidantag);
		 // The count comes from the weapon record. For example, 5 gives five shots in flight at
		 // once, while 0 leaves zidan empty so right-half touches fire nothing.
		 int zdsl=tance.getzdsl();
		 zidan.clear();
		for(int i=0;i<zdsl;i++){
			zidan.add(Zidanccsprite.Zidanccsprite(Integer.toString(zidantag)+"zd.png",mydata));
			zidan.get(i).setTag(3);
			zidan.get(i).querydata(zidantag);
		}
	}
	
	/**
	 *   碰撞监听
	 */
	public void update(float dt) { 
		// Each pair takes ns from the earlier index of pingmu and ns1 from the later one, except
		// that a summoned unit is always ns. Branches that test only one order (tag==0&&tag1==1)
		// depend on insertion order: the boss goes in first, the player next, and obstacles,
		// bullets and summons come later.
		if(pingmu.size()>1){
			for (int i=0;i<pingmu.size();i++) {
				for(int i2=i+1;i2<pingmu.size();i2++){
					// The overlap test uses the axis-aligned bounding boxes, so a spinning
					// sprite's box grows and shrinks with its rotation.
					if(CGRect.intersects(pingmu.get(i).getBoundingBox(),pingmu.get(i2).getBoundingBox())) {    //判断两个对象
						 CCSprite ns=pingmu.get(i);
						 CCSprite ns1=pingmu.get(i2);
						 int tag=ns.getTag();
						 int tag1=ns1.getTag();
						 // A summoned unit (tag 5) is taken first, whichever came on screen first.
						 if(tag1==5){CCSprite n=ns;ns=ns1;ns1=n;tag1=tag;tag=5;}
						 // Player against obstacle. jiaoxiazuai remembers the obstacle already handled, so
						 // the same overlap is not processed again every frame while the player
						 // stays on or against it.
						 if(tag==0&&tag1==1&&jiaoxiazuai!=ns1){
			    	    	 // If the player's y minus 50 is below the obstacle's bottom edge, the
			    	    	 // player hit it from the side or below and is sent back to init.
			    	    	 // Otherwise the player lands on top: the jump ends, running resumes
			    	    	 // and tiao returns to 0.
			    	    	 if((ns.getPosition().y-50)<ns1.getPosition().y-ns1.getContentSize().height/2){//结束跳跃
			    	    		 // A side or underside hit returns the player to init at 500 px/s
			    	    		 // downward. From y 380 that is (380 - 150) / 500 = 0.46 s. For
			    	    		 // example, with an obstacle at y 400 and height 100, the bottom
			    	    		 // is 350 and 380 - 50 = 330 is below it.
			    	    		 CCMoveTo jummp=CCMoveTo.action((ns.getPosition().y-150)/500, init);
			    	    	     ns.stopAllActions();
			    	    	     ns.runAction(jummp);
			    	    	     jiaoxiazuai=ns1;
			    	    	 }else{
			    	    		 jiaoxiazuai=ns1; 
			    	    	 player.stopAllActions();
			    	    	 player.runAction(ever);
			    	    	 tiao=0;
			    	    	 zhuangtai=0;
			    	    	 }
			    	     }
						 // A player bullet hits a monster. The monster's resistances drop by the
						 // bullet's values, the label text comes from Armeffect.gj, and the damage
						 // is the bullet's sh times (yishang + 1).
						 if((tag==2&&tag1==3)||(tag==3&&tag1==2)){//子弹击中怪物
							 CCMoveBy shanghaipiao = CCMoveBy.action(1, shanghaipiaodian);
							 CCSequence shanghaipiao1 = CCSequence.actions(shanghaipiao, shanghaihuishou);
						if(tag==2){
							Guaiccsprite diyi = (Guaiccsprite) ns; 
							Zidanccsprite diyi1 = (Zidanccsprite) ns1; 
							diyi.sethk(diyi.gethk()-diyi1.geths());
							diyi.setbk(diyi.getbk()-diyi1.getbs());			        		
							diyi.setdk(diyi.getdk()-diyi1.getds());
							CCBitmapFontAtlas label = shanghai.isEmpty() ? null : shanghai.remove(0);
							label = gongjixiaoguo.gj(diyi, diyi1, label);
							label.setPosition(diyi.getPosition().x,	diyi.getPosition().y + 50);
							this.addChild(label);
							label.runAction(show);
							label.runAction(shanghaipiao1);
							 // For example, sh 40 with yishang 0.3 deals 52. The result is
							 // truncated to an int after subtracting.
							 diyi.lshp = (int) (diyi.lshp - (diyi1.getsh()*(diyi.yishang+1)));
			             	// Statuses are refreshed after this hit's damage, so a new yishang
			             	// counts from the next hit on.
			             	yichang1(diyi);
			             	if(diyi.yishang>0){
			             		yishang.runAction(show);
			             	}else{
			             		yishang.runAction(hide);
			             	}
			             	if(diyi.bingdong>100){
			             		bingdong.runAction(show);
			             	}else{
			             		bingdong.runAction(hide);
			             	}
			             	if(diyi.du>0){
			             		du.runAction(show);
			             	}else{
			             		du.runAction(hide);
			             	}
							guaixuetiao.runAction(show);
							guaixuetiao1.runAction(show);
							guaixuetiao1.setPercentage(((float)diyi.lshp/diyi.gethp())*100);
							guaitouxiang.setTexture(CCTextureCache.sharedTextureCache().addImage(Integer.toString(diyi.gettag())+"map.png"));
							guaitouxiang.runAction(show);
							 // A killed monster is parked, returned to guai, counted in jifen, and
							 // also added to GameLayer.siwangguai.
							 if (diyi.lshp<=0) {
								ns.runAction(hide);
								ns.stopAllActions();
								ns.setPosition(2000, 2000);
								this.guai.add((Guaiccsprite) ns);
								pingmu.remove(ns);
								jifen++;
								guaixuetiao.runAction(hide);
								guaixuetiao1.runAction(hide);
								guaitouxiang.runAction(hide);
								yishang.runAction(hide);
								bingdong.runAction(hide);
								du.runAction(hide);
								GameLayer.siwangguai.add((Guaiccsprite)ns);
				        	}
							// A 998 bullet is not used up by a hit. It stays in pingmu and damages
							// again on every frame it overlaps, until its drift ends in remove.
							if(diyi1.gettag()!=998){
								ns1.runAction(hide);
								ns1.stopAllActions();
								ns1.setPosition(2000, 2000);						
							if(diyi1.gettag()==zidantag){
							this.zidan.add((Zidanccsprite) ns1);
							}
							pingmu.remove(ns1);
						}//处理完毕
						}else{
							Guaiccsprite diyi = (Guaiccsprite) ns1;  
							Zidanccsprite diyi1 = (Zidanccsprite) ns;       
							diyi.sethk(diyi.gethk()-diyi1.geths());
							diyi.setbk(diyi.getbk()-diyi1.getbs());         
							diyi.setdk(diyi.getdk()-diyi1.getds());
					        int i1=(int) (diyi1.getsh()*(diyi.yishang+1));
							// Here statuses are refreshed before the damage line, so a yishang set
							// by this hit already multiplies this hit.
							yichang1(diyi);
			        		CCBitmapFontAtlas label = shanghai.isEmpty() ? null : shanghai.remove(0);
				    		label = gongjixiaoguo.gj(diyi, diyi1, label);
							label.setPosition(diyi1.getPosition().x,diyi1.getPosition().y + 50);
							this.addChild(label);
							label.runAction(show);
							label.runAction(shanghaipiao1);
			             	 diyi.lshp = (int) (diyi.lshp - (diyi1.getsh()*(diyi.yishang+1)));
			             	if(diyi.yishang>0){
			             		yishang.runAction(show);
			             	}else{
			             		yishang.runAction(hide);
			             	}
			             	if(diyi.bingdong>100){
			             		bingdong.runAction(show);
			             	}else{
			             		bingdong.runAction(hide);
			             	}
			             	if(diyi.du>0){
			             		du.runAction(show);
			             	}else{
			             		du.runAction(hide);
			             	}
			             	guaixuetiao.runAction(show);
							guaixuetiao1.runAction(show);
							guaixuetiao1.setPercentage(((float)diyi.lshp/diyi.gethp())*100);
							 if (diyi.lshp<=0) {
								ns1.runAction(hide);
								ns1.stopAllActions();
								ns1.setPosition(2000, 2000);
								this.guai.add((Guaiccsprite) ns1);
								pingmu.remove(ns1);
								jifen++;
								guaixuetiao.runAction(hide);
								guaixuetiao1.runAction(hide);
								guaitouxiang.runAction(hide);
								yishang.runAction(hide);
								bingdong.runAction(hide);
								du.runAction(hide);
								GameLayer.siwangguai.add((Guaiccsprite)ns1);
				        	}
			             	if(diyi1.gettag()!=998){
							ns.runAction(hide);
							ns.stopAllActions();
							ns.setPosition(2000, 2000);
			             	if(diyi1.gettag()==zidantag)
			             		this.zidan.add((Zidanccsprite) ns);
							pingmu.remove(ns);
			             	}
						}
						 }
						      // A cloud (998) that a bottle left on the obstacle stays, as in the monster branch.
						      if(((tag==3&&tag1==1)||(tag==1&&tag1==3))&&((Zidanccsprite)(tag==3?ns:ns1)).gettag()!=998){//子弹击中障碍物
						        	 System.out.println("毒还有折磨多:"+harm.size());
						        	 if(ns.getTag()==3){
						        		 ns.runAction(hide);
						        		 ns.stopAllActions();
						        		 Zidanccsprite zidank=(Zidanccsprite)ns;
										if (zidank.gettag()==508) {
											// A 508 shot that lands on an obstacle takes a sprite
											// from harm, loads record 998 and gives it cocos tag 3
											// so it hurts monsters.
											Zidanccsprite bullet = harm.get(0);
											bullet.runAction(show);
											bullet.setPosition(zidank.getPosition());
											bullet.setTag(3);
											bullet.querydata(998);
											harm.remove(bullet);
											float x_limit = -400;
											float x_show = bullet.getPosition().x;
											float x = x_show - x_limit;
											// The 998 bullet drifts to x -400 at 550 px/s, the
											// obstacles' speed. From x 700 it takes (700 + 400) /
											// 550 = 2 s.
											float s = (x / 550);
											float y_show = bullet.getPosition().y;
											CGPoint to = CGPoint.ccp(-400, y_show);
											CCMoveTo bulletMove = CCMoveTo.action(s,
													to);
											CCCallFuncN actionMoveDone = CCCallFuncN
													.action(this, "remove");
											CCSequence sequance = CCSequence.actions(
													bulletMove, actionMoveDone);
											bullet.runAction(sequance);
											pingmu.add(bullet);
											this.addChild(bullet);
										}
										ns.setPosition(2000, 2000);
										if(zidank.gettag()==zidantag)
											this.zidan.add((Zidanccsprite) ns);
										pingmu.remove(ns);
						        	 } else{
						        		 ns1.runAction(hide);
						        		 ns1.stopAllActions();
						        		 Zidanccsprite zidank=(Zidanccsprite)ns1;
										 if (zidank.gettag()==508) {
											Zidanccsprite bullet = harm.get(0);
											bullet.runAction(show);
											bullet.setPosition(zidank.getPosition());
											bullet.setTag(3);
											bullet.querydata(998);
											harm.remove(bullet);
											float x_limit = -400;
											float x_show = bullet.getPosition().x;
											float x = x_show - x_limit;
											float s = (x / 550);
											float y_show = bullet.getPosition().y;
											CGPoint to = CGPoint.ccp(-400, y_show);
											CCMoveTo bulletMove = CCMoveTo.action(s,
													to);
											CCCallFuncN actionMoveDone = CCCallFuncN
													.action(this, "remove");
											CCSequence sequance = CCSequence.actions(
													bulletMove, actionMoveDone);
											bullet.runAction(sequance);
											pingmu.add(bullet);
											this.addChild(bullet);
										}
										ns1.setPosition(2000, 2000);
										if(zidank.gettag()==zidantag)
											this.zidan.add((Zidanccsprite) ns1);
										pingmu.remove(ns1);
						        	 }
						      }
			    	     // Contact damage equal to the monster's sh, applied only while wudi is 0.
			    	     // wudi is then set to 1 and wudixc clears it about 500 ms later.
			    	     if(((tag==0&&tag1==2)||(tag==2&&tag1==0))&&wudi==0){//英雄与敌人碰撞
			    	    	 CCMoveBy shanghaipiao = CCMoveBy.action(1, shanghaipiaodian);
							 CCSequence shanghaipiao1 =CCSequence.actions(shanghaipiao, shanghaihuishou);
			    	    	 if(tag==0){
			    	    	    Guaiccsprite diyi=(Guaiccsprite)ns1;
			    	    		player.lshp -= diyi.getsh();
			    	    			  CCBitmapFontAtlas label = shanghai.isEmpty() ? null : shanghai.remove(0);
									label = CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d", diyi.getsh()),
											"bitmapFontTest.fnt");
									label.setPosition(player.getPosition().x, player.getPosition().y + 50);
									this.addChild(label);
									label.runAction(show);
									label.runAction(shanghaipiao1);
									// Touching a data-tag-701 unit (the paopao bubble) sets
									// yichang for one second through a timer task.
									if(diyi.gettag()==701){
										// 中毒状态
										yichang=1;
										timer.schedule(new TimerTask() {
											@Override
											public void run() {
												yichang = 0;
											}
										}, 1000);
									}
							} else{
								Guaiccsprite diyi=(Guaiccsprite)ns;
	    	    		player.lshp -= diyi.getsh();
	    	    					CCBitmapFontAtlas label = shanghai.isEmpty() ? null : shanghai.remove(0);
									label = CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d", diyi.getsh()),
											"bitmapFontTest.fnt");
									label.setPosition(player.getPosition().x, player.getPosition().y + 50);
									this.addChild(label);
									label.runAction(show);
									label.runAction(shanghaipiao1);
							}
			    	    	 wudi=1;
			    	    	 player.runAction(shan);
			    	     }//与怪物碰撞
			    	     
			    	     // Boss bullets hurt only when wudi is not 1. They lower the player's
			    	     // resistances and refresh statuses, and a non-998 bullet returns to
			    	     // guaizidan.
			    	     if((tag==4&&tag1==0)||(tag==0&&tag1==4)){//人物被怪物子弹击中
			    	    	 CCMoveBy shanghaipiao = CCMoveBy.action(1, shanghaipiaodian);
							 CCSequence shanghaipiao1 =CCSequence.actions(shanghaipiao, shanghaihuishou);
			    	         if(tag==4){
						    	    Zidanccsprite diyi=(Zidanccsprite)ns;
						    	    if(wudi!=1){
						    	    player.lshp -= diyi.getsh();
						    	    player.sethk(player.gethk()-diyi.geths());
						    	    player.setbk(player.getbk()-diyi.getbs());
						    	    player.setdk(player.getdk()-diyi.getds());
						    	    yichang1(player);
		    	    	    			  CCBitmapFontAtlas label = shanghai.isEmpty() ? null : shanghai.remove(0);
										label = CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d", diyi.getsh()),
												"bitmapFontTest.fnt");
										label.setPosition(player.getPosition().x, player.getPosition().y + 50);
										this.addChild(label);
										label.runAction(show);
										label.runAction(shanghaipiao1);
						    	    }
						    	    if(diyi.gettag()!=998){
						    	    	ns.stopAllActions();
						    	    	ns.runAction(hide);
						    	    	pingmu.remove(ns);
						    	    guaizidan.add(diyi);
						    	    }
							    	    // wudi is set again even if this hit did no damage, and a
							    	    // new 500 ms timer task clears it.
							    	    wudi=1;
							    	    timer.schedule(new TimerTask(){
											@Override
											public void run() {
												wudi=0;
												player.runAction(show);
											}
							    	    }, 500);
							    	     player.runAction(shan);
			    	         }else{
							    	    Zidanccsprite diyi=(Zidanccsprite)ns1;
							    	    if(wudi!=1){
							    	    player.lshp -= diyi.getsh();
			    	    		        player.sethk(player.gethk()-diyi.geths());
							    	    player.setbk(player.getbk()-diyi.getbs());
							    	    player.setdk(player.getdk()-diyi.getds());
							    	    yichang1(player);
				    	    	    			  CCBitmapFontAtlas label = shanghai.isEmpty() ? null : shanghai.remove(0);
												label = CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d", diyi.getsh()),
														"bitmapFontTest.fnt");
												label.setPosition(player.getPosition().x, player.getPosition().y + 50);
												this.addChild(label);
												label.runAction(show);
												label.runAction(shanghaipiao1);
							    	    }
							    	    if(diyi.gettag()!=998){
							    	    	ns1.stopAllActions();
							    	        ns1.runAction(hide);
							    	    	pingmu.remove(ns1);
							    	    guaizidan.add(diyi);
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
			    	         }//怪物子弹
			    	     }//怪物子弹对人物
			    	     // A boss 508 bullet hitting an obstacle leaves a 998 bullet with cocos
			    	     // tag 4, so it hurts the player instead of monsters.
			    	     if((tag==4&&tag1==1)||(tag==1&&tag1==4)){//子弹碰撞障碍物
			    	    	 if(ns.getTag()==4){
			    	    		 Zidanccsprite zidank=(Zidanccsprite)ns;
			    	    		 if (zidank.gettag()==508) {
										Zidanccsprite bullet = harm.get(0);
										bullet.setPosition(zidank.getPosition());
										bullet.setTag(4);
										bullet.querydata(998);
										harm.remove(bullet);
										bullet.runAction(show);
										float x_limit = -400;
										float x_show = bullet.getPosition().x;
										float x = x_show - x_limit;
										float s = (x / 550);
										float y_show = bullet.getPosition().y;
										CGPoint to = CGPoint.ccp(-400, y_show);
										CCMoveTo bulletMove = CCMoveTo.action(s,
												to);
										CCCallFuncN actionMoveDone = CCCallFuncN
												.action(this, "remove");
										CCSequence sequance = CCSequence.actions(
												bulletMove, actionMoveDone);
										bullet.runAction(sequance);
										pingmu.add(bullet);
										this.addChild(bullet);
									}
			    	    		 if(zidank.gettag()!=998){
			    	    		 ns.runAction(hide);
			    	    		 ns.stopAllActions();
			    	    		 ns.setPosition(2000, 2000);
			    	    		 pingmu.remove(ns);
				    	    	 guaizidan.add(zidank);
			    	    		 }
			    	    	 }else{
						    	Zidanccsprite zidank=(Zidanccsprite)ns1;
						    	if (zidank.gettag()==508) {
									Zidanccsprite bullet = harm.get(0);
									bullet.setPosition(zidank.getPosition());
									bullet.setTag(4);
									bullet.querydata(998);
									harm.remove(bullet);
									float x_limit = -400;
									float x_show = bullet.getPosition().x;
									float x = x_show - x_limit;
									float s = (x / 550);
									float y_show = bullet.getPosition().y;
									CGPoint to = CGPoint.ccp(-400, y_show);
									CCMoveTo bulletMove = CCMoveTo.action(s,
											to);
									CCCallFuncN actionMoveDone = CCCallFuncN
											.action(this, "remove");
									CCSequence sequance = CCSequence.actions(
											bulletMove, actionMoveDone);
									bullet.runAction(show);
									bullet.runAction(sequance);
									pingmu.add(bullet);
									this.addChild(bullet);
								}
						    	if(zidank.gettag()!=998){
						    		ns1.runAction(hide);
						        	ns1.stopAllActions();
						        	ns1.setPosition(2000, 2000);
							    	pingmu.remove(ns1);
							    	guaizidan.add(zidank);
						    	}
			    	    	 }
			    	     }//碰撞对象子弹
			    	     
			    	     // A summoned unit and a monster overlapping trade their sh every frame
			    	     // they touch. For example, sh 30 against sh 20 over 10 frames costs the
			    	     // monster 300 and the summon 200.
			    	     if(tag==5&&tag1==2){
			    	    	 Guaiccsprite diyi=(Guaiccsprite)ns;
			    	         Guaiccsprite diyi1=(Guaiccsprite)ns1;
			    	         CCMoveBy shanghaipiao = CCMoveBy.action(1, shanghaipiaodian);
							 CCSequence shanghaipiao1 =CCSequence.actions(shanghaipiao, shanghaihuishou);
		    	             diyi.lshp -= diyi1.getsh();
			    	    	 diyi1.lshp -= diyi.getsh();
			    	    	 CCBitmapFontAtlas label = shanghai.isEmpty() ? null : shanghai.remove(0);
								label = CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d", diyi.getsh()),
										"bitmapFontTest.fnt");
								label.setPosition(diyi1.getPosition().x, diyi1.getPosition().y + 50);
								this.addChild(label);
								label.runAction(show);
								label.runAction(shanghaipiao1);
			    	     }
		    	    	 // A boss bullet hits the summoned unit in full, regardless of wudi. A 998
		    	    	 // bullet is not used up.
		    	    	 if(tag==5&&tag1==4){
		    	    		 Guaiccsprite diyi=(Guaiccsprite)ns;
					    	 Zidanccsprite diyi1=(Zidanccsprite)ns1;
					    	 CCMoveBy shanghaipiao = CCMoveBy.action(1, shanghaipiaodian);
							 CCSequence shanghaipiao1 =CCSequence.actions(shanghaipiao, shanghaihuishou);
						    	     diyi.lshp= diyi.lshp - diyi1.getsh();
								 diyi.sethk(diyi.gethk()-diyi1.geths());
								 diyi.setbk(diyi.getbk()-diyi1.getbs());
								 diyi.setdk(diyi.getdk()-diyi1.getds());
								 yichang1(diyi);
								CCBitmapFontAtlas label = shanghai.isEmpty() ? null : shanghai.remove(0);
									label = CCBitmapFontAtlas.bitmapFontAtlas(String.format("-%d",diyi1.getsh()),
											"bitmapFontTest.fnt");
									label.setPosition(diyi.getPosition().x, diyi.getPosition().y + 50);
									this.addChild(label);
									label.runAction(show);
									label.runAction(shanghaipiao1);
									if(diyi1.gettag()!=998){
						    		ns1.stopAllActions();
						    		ns1.runAction(hide);
							    	pingmu.remove(ns1);
							    	guaizidan.add(diyi1);
								}
		    	    	 }   
		    	    	 // A player bullet hits the summoned unit using the same damage, status
		    	    	 // and bar steps as for a monster. Its death is handled below and by buff.
		    	    	 if(tag==5&&tag1==3){
		    	    		 Guaiccsprite diyi1=(Guaiccsprite)ns;
	    	    	    	 Zidanccsprite diyi=(Zidanccsprite)ns1;
	    	    	    	 CCMoveBy shanghaipiao = CCMoveBy.action(1, shanghaipiaodian);
							 CCSequence shanghaipiao1 =CCSequence.actions(shanghaipiao, shanghaihuishou);
	    	    	    	 diyi1.sethk(diyi1.gethk()-diyi.geths());
							 diyi1.setbk(diyi1.getbk()-diyi.getbs());
							 diyi1.setdk(diyi1.getdk()-diyi.getds());
							 CCBitmapFontAtlas label = shanghai.isEmpty() ? null : shanghai.remove(0);
								label = gongjixiaoguo.gj(diyi1, diyi, label);
								label.setPosition(diyi1.getPosition().x, diyi1.getPosition().y + 50);
								this.addChild(label);
								label.runAction(show);
								label.runAction(shanghaipiao1);
		    	    		 diyi1.lshp = (int) (diyi1.lshp - (diyi.getsh()*(diyi1.yishang+1)));
		             	yichang1(diyi1);
		             	if(diyi1.yishang>0){
		             		yishang.runAction(show);
		             	}else{
		             		yishang.runAction(hide);
		             	}
		             	if(diyi1.bingdong>100){
		             		bingdong.runAction(show);
		             	}else{
		             		bingdong.runAction(hide);
		             	}
		             	if(diyi1.du>0){
		             		du.runAction(show);
		             	}else{
		             		du.runAction(hide);
		             	}
						guaixuetiao.runAction(show);
						guaixuetiao1.runAction(show);
						guaixuetiao1.setPercentage(((float)diyi1.lshp/diyi1.gethp())*100);
						guaitouxiang.setTexture(CCTextureCache.sharedTextureCache().addImage(Integer.toString(diyi1.gettag())+"map.png"));
						guaitouxiang.runAction(show);
						 // A fallen stone man leaves the field; it is no kill and no monster.
						 if (diyi1.lshp<=0) {
							ns.runAction(hide);
							ns.stopAllActions();
							ns.setPosition(2000, 2000);
							pingmu.remove(ns);
							guaixuetiao.runAction(hide);
							guaixuetiao1.runAction(hide);
							guaitouxiang.runAction(hide);
							yishang.runAction(hide);
							bingdong.runAction(hide);
							du.runAction(hide);
			        	}
						// The bullet leaves pingmu only when its data tag matches the current
						// weapon. Otherwise it is parked and hidden.
						if(diyi.gettag()!=998){
							ns1.runAction(hide);
							ns1.stopAllActions();
							ns1.setPosition(2000, 2000);					
						if(diyi.gettag()==zidantag){
						this.zidan.add((Zidanccsprite) ns1);
						pingmu.remove(ns1);
						}
		    	    	 }
		    	     }
					}
				}
			}
		}	
	}  

    /**
     * @param dt  回调属性
     *  boss发射子弹
     */
    public void guaizidan(float dt) {
    	if(bosszt==1||(bosszt==2&&boss.bingdong<100)){
    		Zidanccsprite diyi=guaizidan.get(0);
    		diyi.runAction(show);
    		diyi.querydata(boss.gettag());
    		// The bullet appears at a random spot: x from 200 left to 300 right of the boss, y
    		// from 0 to 800.
    		diyi.setPosition((float)(boss.getPosition().x+(-200+Math.random()*500)),(float)(0+Math.random()*800));
    		this.addChild(guaizidan.get(0));
    		diyi.setTexture(CCTextureCache.sharedTextureCache().addImage(Integer.toString(boss.gettag())+"zd.png"));
    		CGPoint dian=CGPoint.ccp(player.getPosition().x,player.getPosition().y);
    		// The flight time is the distance from the boss, not from the spawn point, divided by
    		// the bullet's speed. With the boss at (1300,400) and the player at (150,150) the
    		// distance is about 1177, or about 2.94 s at speed 400.
    		double juli=Math.sqrt((boss.getPosition().x-dian.x)*(boss.getPosition().x-dian.x)+(boss.getPosition().y-dian.y)*(boss.getPosition().y-dian.y));
    		float shijian=(float) (juli/diyi.getsd());
    		CCMoveTo chuanci = CCMoveTo.action(shijian, dian);
    		CCCallFuncN actionMoveDone = CCCallFuncN.action(this, "remove");
    		CCSequence csq=CCSequence.actions(chuanci,actionMoveDone);
    		diyi.runAction(csq);
    		pingmu.add(diyi);
    		guaizidan.remove(diyi);
			}
    }
    
    /**
     * @param diyi
     * 处理异常
     */
    public void yichang1(Guaiccsprite diyi){
    	jichumodel.querydata(diyi.gettag());
   	 if(diyi.gethk()<0){
   		diyi.yishang=(float) (Math.abs(diyi.gethk())/jichumodel.gethk()*0.3);
    }
   	 if(diyi.getbk()<0){
      		diyi.bingdong=Math.abs(diyi.getbk())/jichumodel.getbk()*100;
      		System.out.println("bingdong!!!!!!"+diyi.bingdong);
       }
   	 if(diyi.getdk()<0){
      		diyi.du=(float) (Math.abs(diyi.getdk())/jichumodel.getdk()*0.05);
       }
    }
    
    /**
     * @param dt  回调属性
     *  自动下落
     */
    public void diaoxia(float dt){
    	if(jiaoxiazuai!=null&&CGRect.intersects(jiaoxiazuai.getBoundingBox(), player.getBoundingBox())==false){
    		if(zhuangtai==0){
    		// The fall lasts (y - 150) / 450 seconds, so from y 420 it takes 0.6 s. A jump height
    		// of 1 makes it almost a straight drop.
    		CCJumpTo jump=CCJumpTo.action((player.getPosition().y-150)/450, init, 1, 1);
    		player.stopAllActions();
    		player.runAction(jump);
    		player.runAction(ever);
    		}
    		jiaoxiazuai=null;
    	}
    }
	
	 /**
	  * @param dt  回调属性
	  *  boss技能：放出追踪玩家的泡泡
	  */
    public void paopao(float dt){
    	taici.setString("我，我不要回去！！！");
    	guaiwumodel.querydata(701);
    	Guaiccsprite bpaopao=Guaiccsprite.Guaiccsprite("boss1paopao.png");
        bpaopao.settag(guaiwumodel.gettag());
        bpaopao.setname(guaiwumodel.getname());
        bpaopao.sethp(guaiwumodel.gethp());
        bpaopao.setlv(guaiwumodel.getlv());
        bpaopao.setsh(guaiwumodel.getsh());
        bpaopao.setxw(guaiwumodel.getxw());
    	pingmu.add(bpaopao);
    	bpaopao.setTag(2);
    	this.addChild(bpaopao);
    	bpaopao.setPosition(boss.getPosition().x,boss.getPosition().y);
		// The target is the player's position at spawn time. Repeating the same CCMoveTo keeps the
		// bubble there after the first 3 s.
		CCMoveTo zhui=CCMoveTo.action(3, player.getPosition());
		CCRepeatForever zhuizong=CCRepeatForever.action(zhui);
		bpaopao.runAction(zhuizong);
	// When bosszt is 50, it becomes 2. The boss's resistances are set to 100, its statuses cleared
	// and its tint reset.
	if(bosszt==50){
		bosszt=2;
		boss.setbk(100);boss.setdk(100);boss.sethk(100);
		boss.yishang=0;boss.du=0;boss.bingdong=0;
		boss.runAction(wu);
		boss.runAction(ever);
	}
	  }
    
 	
    
    /**
     * Action callback that halts the sender's actions and restarts the player's run animation.
     */
    public void stop(Object sender) {
		CCSprite ns = (CCSprite) sender;
		ns.stopAllActions();
		player.runAction(ever);
	}
    /**
     * Adds the hp, hk, bk and dk bonuses of every item in RreadLayer.bearzhuangbei. The sums only
     * grow, so this must run once before rw.
     */
    public void bearzb(){
    	for(int i=0;i<RreadLayer.bearzhuangbei.size();i++){
    		hpl+=RreadLayer.bearzhuangbei.get(i).gethpl();
            hk+=RreadLayer.bearzhuangbei.get(i).gethk();
            bk+=RreadLayer.bearzhuangbei.get(i).getbk();
            dk+=RreadLayer.bearzhuangbei.get(i).getdk();
    	}
    }
}
