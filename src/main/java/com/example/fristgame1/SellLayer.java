/*
 * Shows a sell screen on a cocos2d layer, where each of four tab sprites loads one SQLite table
 * (wuqicundang, cailiaocundang, xiaohaocundang, zhuangbeicundang) into a grid of at most 16 icons.
 * ccTouchesBegan drives everything. A tab tap sets cut and calls the matching init method. An icon
 * tap stores the icon in that tab's flag field, fills the detail labels and computes jiage. A tap
 * on the sell sprite adds jiage to the money row of the message table, removes or decrements the
 * stored item, then rebuilds the tab. Each tab init first calls initt, which hides icons and
 * labels, moves detail labels offscreen and empties the lists, so layout restarts at the first
 * grid cell.
 */
package com.example.fristgame1;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.cocos2d.actions.instant.CCHide;
import org.cocos2d.actions.instant.CCShow;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.ccColor3B;

public class SellLayer extends CCLayer{

	CCSprite sellbj=CCSprite.sprite("sellbj.png");
	/**
	 * Back arrow; a touch on it leaves for a new RreadLayer scene.
	 */
	CCSprite jiantou=CCSprite.sprite("jiantou.png");
	CCLabel mc;
	
	/**
	 * Labels for the description lines of the currently shown item; hidden and cleared before the
	 * next item's lines are added, and again by initt.
	 */
	ArrayList<CCLabel> zifu=new ArrayList<CCLabel>();
    ArrayList<Zidanccsprite> wuqi=new ArrayList<Zidanccsprite>();
    ArrayList<Cailiaoccsprite> cailiao=new ArrayList<Cailiaoccsprite>();
    ArrayList<Zhuangbeiccsprite> zhuangbei=new ArrayList<Zhuangbeiccsprite>();
    ArrayList<xiaohaoccsprite> xiaohao=new ArrayList<xiaohaoccsprite>();
    /**
     * Quantity labels drawn under icons; tracked so initt can hide them when the tab changes.
     */
    ArrayList<CCLabel> shuliang=new ArrayList<CCLabel>();
    /**
     * Filled by initt with the current detail-label fields just before it moves them offscreen,
     * then cleared again at the end of initt.
     */
    ArrayList<CCLabel> message=new ArrayList<CCLabel>();
    
	CCLabel describe=CCLabel.makeLabel(" ", "Arial", 30);
	CCLabel lx=CCLabel.makeLabel("222", "Arial", 30);
	CCLabel sh=CCLabel.makeLabel("222", "Arial", 30);
	CCLabel sd=CCLabel.makeLabel("222", "Arial", 30);
	CCLabel zdsl=CCLabel.makeLabel(" ", "Arial", 30);
	CCLabel hs=CCLabel.makeLabel(" ", "Arial", 30);	
	CCLabel bs=CCLabel.makeLabel(" ", "Arial", 30);	
	CCLabel ds=CCLabel.makeLabel(" ", "Arial", 30);	
	CCLabel size=CCLabel.makeLabel(" ", "Arial", 30);	
	CCLabel yingdu=CCLabel.makeLabel(" ", "Arial", 30);
	CCLabel magic=CCLabel.makeLabel(" ", "Arial", 30);
	CCLabel pharnacy=CCLabel.makeLabel(" ", "Arial", 30);
	CCLabel hpl=CCLabel.makeLabel(" ", "Arial", 30);
	CCLabel hk=CCLabel.makeLabel(" ", "Arial", 30);
	CCLabel bk=CCLabel.makeLabel(" ", "Arial", 30);
	CCLabel dk=CCLabel.makeLabel(" ", "Arial", 30);
	/**
	 * Sell button; parked at (2000,2000) until an item tap moves it to (400,50), so a sale can
	 * only follow a selection made since the last tab rebuild.
	 */
	CCSprite sell=CCSprite.sprite("shell.png");
	CCHide hide= CCHide.action();
	CCShow   show=CCShow.action();
	CCLabel shoujia=CCLabel.makeLabel(" ", "Arial", 30);
	/**
	 * Active tab: 0 wuqi, 1 xiaohao, 2 cailiao, 3 zhuangbei; picks which sell branch runs and
	 * which flag field it reads.
	 */
	int cut=0;
	CCSprite money=CCSprite.sprite("money.png");
	CCSprite sellzhuangbei=CCSprite.sprite("sellzhuangbei.png");
	CCSprite sellwuqi=CCSprite.sprite("sellwuqi.png");
	CCSprite sellxiaohao=CCSprite.sprite("sellxiaohao.png");
	CCSprite sellcailiao=CCSprite.sprite("sellcailiao.png");
	CCSprite sellflag=CCSprite.sprite("sellflag.png");
	/**
	 * Balance label, seeded from the static RreadLayer.mymoney and rewritten after every sale.
	 */
	CCLabel money1=CCLabel.makeLabel(RreadLayer.mymoney+" gp","Arial",30);
	/**
	 * Last tapped icon per tab; the sell branch for the active tab reads its id or tag to find the
	 * database row to change.
	 */
	Zidanccsprite zdflag;
	Cailiaoccsprite clflag;
	Zhuangbeiccsprite zbflag;
	xiaohaoccsprite xhflag;
	/**
	 * Price of the last tapped item, set by every icon tap and added to the balance by the sell
	 * branch.
	 */
	int jiage;
	/**
	 * Never added to the layer; it only marks whether the xiaohao detail labels were already
	 * created, being null right after xiaohaoinit.
	 */
	CCLabel xiaohaoarram;
	Basedata mydata;
	/**
	 * Builds the static screen and lays out the wuqi tab the same way wuqiinit does, but without
	 * calling initt, since nothing is on screen yet.
	 */
	public SellLayer() {
		message.add(describe);
		message.add(mc);
		message.add(lx);
		message.add(sh);
		message.add(sd);
		message.add(zdsl);
		message.add(hs);
		message.add(bs);
		message.add(ds);
		message.add(size);
		message.add(yingdu);
		message.add(magic);
		message.add(pharnacy);
		message.add(hpl);
		message.add(hk);
		message.add(bk);
		message.add(dk);
		// Offsetting by half the content size puts the background's lower-left corner at the layer
		// origin.
		sellbj.setPosition(sellbj.getContentSize().width/2,sellbj.getContentSize().height/2);
		sellwuqi.setPosition(940,750);
		sellcailiao.setPosition(1110,750);
		sellxiaohao.setPosition(1280,750);
		sellzhuangbei.setPosition(1450,750);
		// The marker starts over the wuqi tab to match the initial cut of 0.
		sellflag.setPosition(940,750);
		mydata=MainActivity.mydata;
		addChild(sellbj);
		addChild(sellwuqi);
		addChild(sellcailiao);
		addChild(sellxiaohao);
		addChild(sellzhuangbei);
		addChild(sellflag);
		jiantou.setPosition(100, 740);
		// Offscreen until an item is selected.
		sell.setPosition(2000,2000);
		setIsTouchEnabled(true);
		addChild(jiantou,1);
		money.setPosition(700, 750);
		money1.setPosition(770, 750);
		addChild(money);
		addChild(money1);
		Cundangduqu wuqicun=new Cundangduqu(mydata);
		SQLiteDatabase db=mydata.getWritableDatabase();
		Cursor cursor=db.query("wuqicundang", null, null, null, null, null, null);
		// Each row is read as column 0 id, column 1 tag (also the icon file prefix, as tag +
		// "tb.png"), column 2 size.
		while (cursor.moveToNext()) 
		{
	    	int id=cursor.getInt(0);
	    	int tag=cursor.getInt(1);
	    	int size=cursor.getInt(2);
	    	Zidanccsprite zidan=Zidanccsprite.Zidanccsprite(Integer.toString(tag)+"tb.png", mydata);
	    	int a=0;
	    	// Four icons per row: indexes 0 to 3 give x1 = 0, 150, 300, 450; index 5 gives 750,
	    	// which drops by 600 to 150 with a = 150, so it lands in the second row.
	    	int x1=wuqi.size()*150;
			while (true) 
			{
				if (x1>450) 
				{  
					 a+=150;
					 x1-=600;
				}
				else 
						break;
				
			}
			// After 16 icons (four rows) the rest of the cursor is skipped and the method returns;
			// the sprite built for the 17th row is never added.
			if (wuqi.size()==16) 
			{   
				
				cursor.close();
				return;
				
			}
			zidan.setPosition(x1+970, 636-a);
			zidan.setid(id);
			wuqi.add(zidan);
			addChild(zidan,1);
			zidan.querydata(tag);
			zidan.setsum(size);
			// Damage grows by one base step per full 10 of size, using integer division: base 10
			// with size 25 gives 10 + 10*2 = 30.
			zidan.setsh(zidan.getsh()+zidan.getsh()*(size/10));
			CCLabel shuliang=CCLabel.makeLabel(Integer.toString(size), "Arial", 30);
			// The count sits 50 right of and 50 below the icon's centre, drawn above it at z-order
			// 3.
			shuliang.setPosition(x1+970+50, 636-a-50);
			this.shuliang.add(shuliang);
			addChild(shuliang,3);
			
		}
		cursor.close();
		
	}
	
	@Override
	public boolean ccTouchesBegan(MotionEvent event) 
	{
		float x=event.getX();
		float y=event.getY();
		CGPoint dian=CGPoint.ccp(x, y);
		CGPoint point2=CCDirector.sharedDirector().convertToGL(dian);
		// Hits are tested with a 40x40 box centred on the touch, converted to GL coordinates,
		// rather than a single point.
		CGRect dianji=CGRect.make(point2.x-20, point2.y-20, 40, 40);
		// No return follows the scene change, so the remaining checks still run against this layer
		// for the same tap.
		if (CGRect.intersects(dianji, jiantou.getBoundingBox())) {
			SoundEngine.sharedEngine().playEffect(MainActivity.app, R.raw.dianji);
			CCScene cen1=CCScene.node();
			cen1.addChild(new RreadLayer(mydata));
			CCFadeTransition s=CCFadeTransition.transition(1.2f, cen1);
			CCDirector.sharedDirector().replaceScene(s);
         }
		for (int i = 0; i < wuqi.size(); i++) {
			if (CGRect.intersects(dianji, wuqi.get(i).getBoundingBox())) 
			{    
				 zdflag=wuqi.get(i);
				// A null mc means the wuqi detail labels must be created and added; wuqiinit
				// resets mc to null so the next tap builds fresh labels after the old ones were
				// moved offscreen.
				if (mc==null) 
				{
					int desx=300;
					int desy=250;
					mc=CCLabel.makeLabel(wuqi.get(i).getname()+"+"+wuqi.get(i).getsum(),"Arial", 40);
					mc.setPosition(320, 675);
					lx=CCLabel.makeLabel(wuqi.get(i).getlx(), "Arial", 30);
					lx.setPosition(150, 600);
					sh=CCLabel.makeLabel("伤害： "+Integer.toString(wuqi.get(i).getsh()), "Arial", 30);
					sh.setPosition(200, 550);
					zdsl=CCLabel.makeLabel("装填数量： "+Integer.toString(wuqi.get(i).getzdsl()), "Arial", 30);
					zdsl.setPosition(200, 500);
					sd=CCLabel.makeLabel("子弹速度： "+Integer.toString(wuqi.get(i).getsd()), "Arial", 30);
					sd.setPosition(200, 450);
					hs=CCLabel.makeLabel("火焰伤害： "+Integer.toString(wuqi.get(i).geths()), "Arial", 30);
					hs.setPosition(200, 400);
					bs=CCLabel.makeLabel("冰冻伤害： "+Integer.toString(wuqi.get(i).getbs()), "Arial", 30);
					bs.setPosition(200, 350);
					ds=CCLabel.makeLabel("剧毒伤害： "+Integer.toString(wuqi.get(i).getds()), "Arial", 30);
					ds.setPosition(200, 300);
					sell.setPosition(400, 50);
                    // Price = sh*2 + zdsl + (hs + bs + ds)*3; for example sh 10, zdsl 5 give p1 =
                    // 25, and hs 2, bs 3, ds 1 give (5 + 1)*3 = 18.
                    int p1=wuqi.get(i).getsh()*2+wuqi.get(i).getzdsl();
                    int p2=wuqi.get(i).geths()+wuqi.get(i).getbs();
                    jiage=p1+(p2+wuqi.get(i).getds())*3;
					shoujia.setString(Integer.toString(jiage)+" gp");
					shoujia.setPosition(150, 50);
					// Each line of the description becomes its own label, stacked from y 250
					// downward in steps of 50, and is recorded in zifu for later hiding.
					String []messsag1=wuqi.get(i).getdescribe().split("\n");
					for (String string : messsag1) {
						describe=CCLabel.makeLabel(string, "Arial", 30);
						describe.setPosition(desx, desy);
						desy-=50;
						addChild(describe);
						zifu.add(describe);
					}
					addChild(shoujia,3);
					addChild(sell,3);
					addChild(mc,3);
					addChild(lx,3);
					addChild(sh,3);
					addChild(zdsl,3);
					addChild(sd,3);
					addChild(hs, 3);
					addChild(bs, 3);
					addChild(ds, 13);
				}
				else 
				{   int desx=300;
					int desy=250;
					mc.setString(wuqi.get(i).getname()+"+"+wuqi.get(i).getsum());
					lx.setString(wuqi.get(i).getlx());
					sh.setString("伤害： "+Integer.toString(wuqi.get(i).getsh()));
					zdsl.setString("装填数量： "+Integer.toString(wuqi.get(i).getzdsl()));
					sd.setString("子弹速度： "+Integer.toString(wuqi.get(i).getsd()));
					hs.setString("火焰伤害： "+Integer.toString(wuqi.get(i).geths()));
					bs.setString("冰冻伤害： "+Integer.toString(wuqi.get(i).getbs()));
					ds.setString("剧毒伤害： "+Integer.toString(wuqi.get(i).getds()));
					int p1=wuqi.get(i).getsh()*2+wuqi.get(i).getzdsl();
                    int p2=wuqi.get(i).geths()+wuqi.get(i).getbs();
                    // Same price as the first touch: 25 + 18 = 43 with the example numbers.
                    jiage=p1+(p2+wuqi.get(i).getds())*3;
					shoujia.setString(Integer.toString(jiage)+" gp");
					// Old description labels stay children of the layer but are hidden before the
					// list is emptied and refilled.
					for (int j = 0; j < zifu.size(); j++) {
				        zifu.get(j).runAction(hide);
			        }
			        zifu.clear();
					String []messsag1=wuqi.get(i).getdescribe().split("\n");
					for (String string : messsag1) {
						describe =CCLabel.makeLabel(string, "Arial", 30);
						describe.setPosition(desx, desy);
						desy-=50;
						addChild(describe);
						zifu.add(describe);
					}
				}
			}			
		}
		//售卖
		if (CGRect.intersects(dianji, sell.getBoundingBox())) 
		{
			SoundEngine.sharedEngine().playEffect(MainActivity.app, R.raw.jiaoyi);
			// Each branch runs only for the active tab, and the sell button is only on screen
			// after an icon in that tab was tapped, so the flag field it reads has been set.
			if (cut==0) 
			{
				// Selling writes the new balance to the tag=1 row of "message" first, then mirrors
				// it into the static RreadLayer.mymoney and the gp label. jiage is whatever price
				// the last tapped item set.
				SQLiteDatabase db=mydata.getWritableDatabase();
				ContentValues money2=new ContentValues();
				money2.put("money", RreadLayer.mymoney+jiage);
                String clause="tag=1";
                db.update("message", money2, clause, null);
                RreadLayer.mymoney=RreadLayer.mymoney+jiage;
                money1.setString(RreadLayer.mymoney+" gp");
				// wuqi items are removed whole by row id; wuqiinit then rebuilds the grid without
				// the sold icon.
				String cause="id="+zdflag.getid();
				db.delete("wuqicundang", cause, null);
				wuqiinit();
			}
			else if (cut==2) 
			{
				// Same balance update as the cut 0 branch, then one unit is removed from the
				// cailiao row matching the selected tag.
				SQLiteDatabase db=mydata.getWritableDatabase();
				int tag1=0;
				ContentValues size2=new ContentValues();
				ContentValues money2=new ContentValues();
				String clause="tag=1";
				money2.put("money", RreadLayer.mymoney+jiage);
	            db.update("message", money2, clause, null);
	            RreadLayer.mymoney=RreadLayer.mymoney+jiage;
	            money1.setString(RreadLayer.mymoney+" gp");
			    String cause1="tag="+clflag.gettag();
			    Cursor answer=db.query("cailiaocundang",null, cause1, null, null, null, null);
			    // Column 1 is the stored size; if several rows match the tag, the last one read
			    // wins.
			    while (answer.moveToNext()) {
			    	 tag1=answer.getInt(1);
				}
			    answer.close();
			    size2.clear();
			    // The size is lowered by one: 3 becomes 2 and is written back, while 1 becomes 0
			    // and the row is deleted instead.
			    size2.put("size",Integer.toString(tag1-1));
			    if (tag1-1<=0) {
			    	db.delete("cailiaocundang", cause1, null);
				}
			    else
			    db.update("cailiaocundang", size2, cause1, null);
				cailiaoinit();
			}
			else if (cut==3) {
				// zhuangbei items are single rows, deleted by id after the same balance update.
				SQLiteDatabase db=mydata.getWritableDatabase();
				ContentValues money2=new ContentValues();
				String clause="tag=1";
				money2.put("money", RreadLayer.mymoney+jiage);
	            db.update("message", money2, clause, null);
	            RreadLayer.mymoney=RreadLayer.mymoney+jiage;
	            money1.setString(RreadLayer.mymoney+" gp");
			    String cause1="id="+zbflag.getid();
			    db.delete("zhuangbeicundang", cause1, null);
				zhuangbeiinit();
			}
			else if (cut==1) {
				// Same pattern as the cailiao branch, applied to xiaohaocundang rows matched by
				// xhflag's tag.
				SQLiteDatabase db=mydata.getWritableDatabase();
				int tag1=0;
				ContentValues size2=new ContentValues();
				ContentValues money2=new ContentValues();
				String clause="tag=1";
				money2.put("money", RreadLayer.mymoney+jiage);
	            db.update("message", money2, clause, null);
	            RreadLayer.mymoney=RreadLayer.mymoney+jiage;
	            money1.setString(RreadLayer.mymoney+" gp");
			    String cause1="tag="+xhflag.gettag();
			    Cursor answer=db.query("xiaohaocundang",null, cause1, null, null, null, null);
			    while (answer.moveToNext()) {
			    	 tag1=answer.getInt(1);
				}
			    answer.close();
			    // The static RreadLayer.xiaohao collection is emptied on each sale here.
			    RreadLayer.xiaohao.clear();
			    size2.clear();
			    size2.put("size",Integer.toString(tag1-1));
			    if (tag1-1<=0) {
			    	db.delete("xiaohaocundang", cause1, null);
				}
			    else
			    db.update("xiaohaocundang", size2, cause1, null);
				xiaohaoinit();
			}
		}
		// Tab switches: each sets cut first, rebuilds that tab's grid, then moves the marker over
		// the tab.
		if (CGRect.intersects(dianji, sellcailiao.getBoundingBox())) {
			 cut=2;
			 cailiaoinit();
			 sellflag.setPosition(1110,750);
		}
		if (CGRect.intersects(dianji, sellwuqi.getBoundingBox())) {
			cut=0;
			wuqiinit();
            sellflag.setPosition(940,750);
		}
		if (CGRect.intersects(dianji, sellzhuangbei.getBoundingBox())) {
			cut=3;
			zhuangbeiinit();
			sellflag.setPosition(1450,750);
		}
		if (CGRect.intersects(dianji, sellxiaohao.getBoundingBox())) {
			cut=1;
		    xiaohaoinit();
		    sellflag.setPosition(1280,750);
		}
       for (int i = 0; i < cailiao.size(); i++) {
			if (CGRect.intersects(dianji, cailiao.get(i).getBoundingBox())) {
				clflag=cailiao.get(i);
				// magic serves as this tab's "labels created" marker; cailiaoinit nulls it, so the
				// first tap after a switch creates new labels.
				if (magic==null) {  
					int desx=300;
					int desy=250;
					mc=CCLabel.makeLabel(cailiao.get(i).getname(), "Arial", 40);
					mc.setPosition(320, 675);
					lx=CCLabel.makeLabel(cailiao.get(i).gettype(), "Arial", 30);
					lx.setPosition(150, 600);
					yingdu=CCLabel.makeLabel("硬度："+Integer.toString(cailiao.get(i).getyingdu()), "Arial", 30);
					yingdu.setPosition(200, 550);
					magic=CCLabel.makeLabel("魔力："+Integer.toString(cailiao.get(i).getmagic()), "Arial", 30);
					magic.setPosition(200, 500);
					pharnacy=CCLabel.makeLabel("药力："+Integer.toString(cailiao.get(i).getpharnacy()), "Arial", 30);
					pharnacy.setPosition(200, 450);
					sell.setPosition(400, 50);
					// Price = yingdu*2 + magic*3 + pharnacy*2; yingdu 4, magic 2, pharnacy 1 give
					// 8 + 6 + 2 = 16.
					int p1=cailiao.get(i).magic*3+cailiao.get(i).pharnacy*2;
                    jiage=cailiao.get(i).yingdu*2+p1;
					shoujia.setString(Integer.toString(jiage)+" gp");
					shoujia.setPosition(150, 50);
					String []messsag1=cailiao.get(i).getdescribe().split("\n");
					for (String string : messsag1) {
						describe=CCLabel.makeLabel(string, "Arial", 30);
						describe.setPosition(desx, desy);
						desy-=50;
						addChild(describe);
						zifu.add(describe);
					}
					addChild(yingdu);
					addChild(magic);
					addChild(pharnacy);
					addChild(mc);
					addChild(lx);
					addChild(sell);
					addChild(shoujia);
				}
				else {
					 int desx=300;
					 int desy=250;
                     yingdu.setString("硬度："+Integer.toString(cailiao.get(i).getyingdu()));
					 magic.setString("魔力："+Integer.toString(cailiao.get(i).getmagic()));
					 pharnacy.setString("药力："+Integer.toString(cailiao.get(i).getpharnacy()));
					 mc.setString(cailiao.get(i).getname());
					 lx.setString(cailiao.get(i).gettype());
					 sell.setPosition(400, 50);
					 int p1=cailiao.get(i).magic*3+cailiao.get(i).pharnacy*2;
	                 jiage=cailiao.get(i).yingdu*2+p1;
					 shoujia.setString(Integer.toString(jiage)+" gp");
					 shoujia.setPosition(150, 50);
					  for (int j = 0; j < zifu.size(); j++) {
							zifu.get(j).runAction(hide);
						}
					  zifu.clear();
						String []messsag1=cailiao.get(i).getdescribe().split("\n");
						for (String string : messsag1) {
							describe =CCLabel.makeLabel(string, "Arial", 30);
							describe.setPosition(desx, desy);
							desy-=50;
							addChild(describe);
							zifu.add(describe);
						}
				}
			}		
		}
       for (int i = 0; i < zhuangbei.size(); i++) {
    		if (CGRect.intersects(dianji, zhuangbei.get(i).getBoundingBox())) {
    			zbflag=zhuangbei.get(i);
    			// hpl is the zhuangbei tab's "labels created" marker, nulled by zhuangbeiinit.
    			if (hpl==null) {
    				int desx=300;
					int desy=250;
					mc=CCLabel.makeLabel(zhuangbei.get(i).getname(), "Arial", 40);
					mc.setPosition(320, 675);
					lx=CCLabel.makeLabel(zhuangbei.get(i).gettype(), "Arial", 30);
					lx.setPosition(150, 600);
					hpl=CCLabel.makeLabel("生命力："+zhuangbei.get(i).gethpl(), "Arial", 30);
					hpl.setPosition(200, 550);
					hk=CCLabel.makeLabel("火抗："+zhuangbei.get(i).gethk(), "Arial", 30);
					hk.setPosition(200, 500);
					bk=CCLabel.makeLabel("冰抗："+zhuangbei.get(i).getbk(), "Arial", 30);
					bk.setPosition(200, 450);
					dk=CCLabel.makeLabel("毒抗："+zhuangbei.get(i).getdk(), "Arial", 30);
					dk.setPosition(200, 400);
					sell.setPosition(400, 50);
					// Price = hpl*3 + (hk + bk + dk)*2; hpl 10, hk 1, bk 2, dk 3 give 30 + 12 =
					// 42.
					int p1=zhuangbei.get(i).gethpl()*3+zhuangbei.get(i).gethk()*2+zhuangbei.get(i).getbk()*2;
	                jiage=zhuangbei.get(i).getdk()*2+p1;
					shoujia.setString(Integer.toString(jiage)+" gp");
					shoujia.setPosition(150, 50);
					String []messsag1=zhuangbei.get(i).getdiscribe().split("\n");
					
					for (String string : messsag1) {
						describe=CCLabel.makeLabel(string, "Arial", 30);
						describe.setPosition(desx, desy);
						desy-=50;
						addChild(describe);
						zifu.add(describe);
						// Only zhuangbei description lines built on the first tap are coloured
						// black; lines rebuilt in the else branch keep the default colour.
						describe.setColor(new ccColor3B(0, 0, 0));
					}
					addChild(mc);
					addChild(lx);
					addChild(hpl);
					addChild(hk);
					addChild(dk);
					addChild(bk);
					addChild(sell);
					addChild(shoujia);
    			}
    			else 
    			{
    				 int desx=300;
					 int desy=250;
                     mc.setString(zhuangbei.get(i).getname());
					 lx.setString(zhuangbei.get(i).gettype());
					 hpl.setString("生命力："+zhuangbei.get(i).gethpl());
					 hk.setString("火抗："+zhuangbei.get(i).gethk());
					 bk.setString("冰抗："+zhuangbei.get(i).getbk());
					 dk.setString("毒抗："+zhuangbei.get(i).getdk());
					 sell.setPosition(400, 50);
					 int p1=zhuangbei.get(i).gethpl()*3+zhuangbei.get(i).gethk()*2+zhuangbei.get(i).getbk()*2;
	                 jiage=zhuangbei.get(i).getdk()*2+p1;
					 shoujia.setString(Integer.toString(jiage)+" gp");
					 shoujia.setPosition(150, 50);
					  for (int j = 0; j < zifu.size(); j++) {
							zifu.get(j).runAction(hide);
						}
					  zifu.clear();
						String []messsag1=zhuangbei.get(i).getdiscribe().split("\n");
						for (String string : messsag1) {
							describe =CCLabel.makeLabel(string, "Arial", 30);
							describe.setPosition(desx, desy);
							desy-=50;
							addChild(describe);
							zifu.add(describe);
						}
    			}
    		}
		}
       for (int i = 0; i < xiaohao.size(); i++) {
   			if (CGRect.intersects(dianji, xiaohao.get(i).getBoundingBox())) {
   				xhflag=xiaohao.get(i);
   				// xiaohaoarram is only a marker here; it is created so later taps take the update
   				// branch, but it is never shown.
   				if (xiaohaoarram==null) {
   					int desx=300;
					int desy=250;
					mc=CCLabel.makeLabel(xiaohao.get(i).getname(), "Arial", 40);
					mc.setPosition(320, 675);
					lx=CCLabel.makeLabel(xiaohao.get(i).gettype(), "Arial", 30);
					lx.setPosition(150, 600);
					sell.setPosition(400, 50);
					// xiaohao items carry their own sell price instead of a computed one.
					jiage=xhflag.getmoney();
					shoujia.setString(Integer.toString(jiage)+" gp");
					shoujia.setPosition(150, 50);
					xiaohaoarram=CCLabel.makeLabel(" ", "Arial", 40);
					String []messsag1=xiaohao.get(i).getdescribe().split("\n");
					for (String string : messsag1) {
						describe=CCLabel.makeLabel(string, "Arial", 30);
						describe.setPosition(desx, desy);
						desy-=50;
						addChild(describe);
						zifu.add(describe);
					}
					addChild(mc);
					addChild(lx);
					addChild(sell);
					addChild(shoujia);
   				}
   				else {
   					 int desx=300;
					 int desy=250;
                     mc.setString(xiaohao.get(i).getname());
					 lx.setString(xiaohao.get(i).gettype());
					 jiage=xhflag.getmoney();
					 shoujia.setString(Integer.toString(jiage)+" gp");
					 shoujia.setPosition(150, 50);
					  for (int j = 0; j < zifu.size(); j++) {
							zifu.get(j).runAction(hide);
						}
					  zifu.clear();
						String []messsag1=xiaohao.get(i).getdescribe().split("\n");
						for (String string : messsag1) {
							describe =CCLabel.makeLabel(string, "Arial", 30);
							describe.setPosition(desx, desy);
							desy-=50;
							addChild(describe);
							zifu.add(describe);
						}
   				}
   			}
   	}
       return super.ccTouchesBegan(event);
	}
	/**
	 * Rebuilds the wuqi grid from the database after clearing the screen; nulling mc makes the
	 * next icon tap create new detail labels.
	 */
	public void wuqiinit(){
		initt();
		mc=null;
		Cundangduqu wuqicun=new Cundangduqu(mydata);
		SQLiteDatabase db=mydata.getWritableDatabase();
		Cursor cursor=db.query("wuqicundang", null, null, null, null, null, null);
		while (cursor.moveToNext()) 
		{
	    	int id=cursor.getInt(0);
	    	int tag=cursor.getInt(1);
	    	int size=cursor.getInt(2);
	    	Zidanccsprite zidan=Zidanccsprite.Zidanccsprite(Integer.toString(tag)+"tb.png", mydata);
	    	int a=0;
	    	int x1=wuqi.size()*150;
			while (true) 
			{
				if (x1>450) 
				{  
					 a+=150;
					 x1-=600;
				}
				else 
						break;
				
			}
			if (wuqi.size()==16) 
			{   
				
				cursor.close();
				return;
				
			}
			zidan.setPosition(x1+970, 636-a);
			zidan.setid(id);
			wuqi.add(zidan);
			addChild(zidan,1);
			zidan.querydata(tag);
			zidan.setsum(size);
			zidan.setsh(zidan.getsh()+zidan.getsh()*(size/10));
			CCLabel shuliang=CCLabel.makeLabel(Integer.toString(size), "Arial", 30);
			shuliang.setPosition(x1+970+50, 636-a-50);
			this.shuliang.add(shuliang);
			addChild(shuliang,3);
			
		}
		cursor.close();

	}
	/**
	 * Rebuilds the cailiao grid; mc is blanked first because initt moves it offscreen but the next
	 * tap may reuse it.
	 */
	public void cailiaoinit()
    {
		if (mc!=null) 
		{
			mc.setString(" ");
		}
		initt();
		magic=null;
		Cundangduqu wuqicun=new Cundangduqu(mydata);
		SQLiteDatabase db=mydata.getWritableDatabase();
		Cursor cursor=db.query("cailiaocundang", null, null, null, null, null, null);
		while (cursor.moveToNext()) 
		{
			// This table's rows start with the tag, then the size, and have no id column, so sales
			// match rows by tag.
			int tag=cursor.getInt(0);
	    	int size=cursor.getInt(1);
			Cailiaoccsprite cailiao1=Cailiaoccsprite.Cailiaoccsprite(Integer.toString(tag)+"tb.png",mydata);
			int a=0;
			int x=cailiao.size()*150;
	    	while (true) 
	    	{
	    		if (x>450) {
	    			x-=600;
	    			a+=150;
	    		}
	    		else
	    		{
	    		   break;	
	    		}
			}
	    	if (cailiao.size()==16) 
	    	{
	    		cursor.close();
	    		return;
	    	}
			cailiao1.setPosition(x+970,636-a);
			cailiao.add(cailiao1);
			addChild(cailiao1);
			cailiao1.querydata(tag);
			cailiao1.setsize(size);
			CCLabel shuliang1=CCLabel.makeLabel(Integer.toString(size), "Arial", 30);
			// Quantity labels in this tab are tinted to set them apart from the icon art.
			shuliang1.setColor(new ccColor3B(100, 255,150));
			shuliang1.setPosition(x+970+50, 636-a-50);
			shuliang.add(shuliang1);
			addChild(shuliang1,3);
		}
		cursor.close();
	}
	/**
	 * Rebuilds the zhuangbei grid; items are shown without quantity labels and keep their row id
	 * for deletion on sale.
	 */
	public void zhuangbeiinit(){
		if (mc!=null) 
		{
			mc.setString(" ");
		}
		initt();
		hpl=null;
		Cundangduqu wuqicun=new Cundangduqu(mydata);
		SQLiteDatabase db=mydata.getWritableDatabase();
		Cursor cursor=db.query("zhuangbeicundang", null, null, null, null, null, null);
		while (cursor.moveToNext()) 
		{
			int id=cursor.getInt(0);
			int tag=cursor.getInt(1);
	    	int size=cursor.getInt(2);
			Zhuangbeiccsprite yaoshui=Zhuangbeiccsprite.Zhuangbeiccsprite(Integer.toString(tag)+"tb.png");
			int a=0;
			int x=zhuangbei.size()*150;
	    	while (true) 
	    	{
	    		if (x>450) {
	    			x-=600;
	    			a+=150;
	    		}
	    		else
	    		{
	    		   break;	
	    		}
			}
	    	if (zhuangbei.size()==16) 
	    	{
	    		cursor.close();
	    		return;
	    	}
	    	yaoshui.setPosition(x+970,636-a);
	    	yaoshui.querydata(tag);
	    	yaoshui.setid(id);
	    	zhuangbei.add(yaoshui);
			addChild(yaoshui);
		}
		cursor.close();
	}
	/**
	 * Rebuilds the xiaohao grid from tag and size columns, with a quantity label per icon.
	 */
	public void xiaohaoinit(){
		if (mc!=null) 
		{
			mc.setString(" ");
		}
		initt();
		xiaohaoarram=null;
		Cundangduqu wuqicun=new Cundangduqu(mydata);
		SQLiteDatabase db=mydata.getWritableDatabase();
		Cursor cursor=db.query("xiaohaocundang", null, null, null, null, null, null);
		while (cursor.moveToNext()) 
		{
			int tag=cursor.getInt(0);
			int size=cursor.getInt(1);
			xiaohaoccsprite yaoshui=xiaohaoccsprite.xiaohaoccsprite(Integer.toString(tag)+"tb.png", mydata);
			int a=0;
			int x=xiaohao.size()*150;
	    	while (true) 
	    	{
	    		if (x>450) {
	    			x-=600;
	    			a+=150;
	    		}
	    		else
	    		{
	    		   break;	
	    		}
			}
	    	if (xiaohao.size()==16) 
	    	{
	    		cursor.close();
	    		return;
	    	}
	    	yaoshui.setPosition(x+970,636-a);
	    	xiaohao.add(yaoshui);
			addChild(yaoshui);
			yaoshui.querydata(tag);
			yaoshui.setsize(size);
			CCLabel shuliang1=CCLabel.makeLabel(Integer.toString(size), "Arial", 30);
			shuliang.add(shuliang1);
			shuliang1.setPosition(x+970+50, 636-a-50);
			addChild(shuliang1);			
	    	
		}
		cursor.close();
		
	}
	/**
	 * Clears the tab area before any rebuild: current detail labels go offscreen, icons and text
	 * are hidden, the sell button is parked, and all tracking lists are emptied.
	 */
	public void initt(){
		// The fields are collected at call time because the icon-tap branches may have replaced
		// them with new label objects since the last clear.
		this.message.add(this.describe);
		this.message.add(this.mc);
		this.message.add(this.lx);
		this.message.add(this.sh);
		this.message.add(this.sd);
		this.message.add(this.zdsl);
		this.message.add(this.hs);
		this.message.add(this.bs);
		this.message.add(this.ds);
		this.message.add(this.size);
		this.message.add(this.yingdu);
		this.message.add(this.magic);
		this.message.add(this.pharnacy);
		this.message.add(this.hpl);
		this.message.add(this.hk);
		this.message.add(this.bk);
		this.message.add(this.dk);
		this.message.add(shoujia);
		for (int i = 0; i < message.size(); i++) {
			// Entries can be null, for example mc before any wuqi tap or the marker field a tab
			// init just nulled.
			if (message.get(i)!=null) {
				message.get(i).setPosition(2000,2000);
			}
		}
        // Nodes are hidden, not removed, so they remain children of the layer.
        for (int i = 0; i < wuqi.size(); i++) {
        	wuqi.get(i).runAction(hide);
		}    
        for (int i = 0; i < cailiao.size(); i++) {
        	cailiao.get(i).runAction(hide);
		} 
        for (int i = 0; i < zhuangbei.size(); i++) {
        	zhuangbei.get(i).runAction(hide);
		}
        for (int i = 0; i < xiaohao.size(); i++) {
        	xiaohao.get(i).runAction(hide);
		}
        for (int i = 0; i < zifu.size(); i++) {
        	zifu.get(i).runAction(hide);
		}
        for (int i = 0; i < shuliang.size(); i++) {
        	shuliang.get(i).runAction(hide);
		}
        if (sell!=null) {
			sell.setPosition(2000,2000);
		}
        // Emptying the lists makes the next init start at size 0, so icon positions restart from
        // the top-left grid cell.
        shuliang.clear();
		zifu.clear();
    	wuqi.clear();
    	cailiao.clear();
		zhuangbei.clear();
		message.clear();
		xiaohao.clear();
    }

}
