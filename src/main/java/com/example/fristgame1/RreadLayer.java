/*
 * Runs the town hub screen: it loads money, day and the count shown beside the tisheng icon from
 * the "message" row with tag=1 into static fields, then builds the scene or, on a first day-0
 * visit, plays an intro. Touches are turned into a small square and checked against sprites in a
 * fixed order; the first hit either replaces the scene with another layer or toggles an info panel
 * or task panel on this layer. Dragging pans the background and the five sprites in the button
 * list together, within set bounds. The task panel is rebuilt from the "rengwucundang" table each
 * time it opens, and submit buttons go through renwuinit and then refresh it.
 */
package com.example.fristgame1;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.MotionEvent;

import java.io.IOException;
import java.util.ArrayList;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.instant.CCHide;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class RreadLayer extends CCLayer{
	
	/**
	 * Static, so these values outlive the layer and are seen by every instance; both constructors
	 * overwrite them from columns 1, 2 and 3 of the "message" row.
	 */
	static int mymoney;
	static int day=0;
	static int tishengcs;
	CCSprite rw=CCSprite.sprite("beibao.png");
	CCSprite zhuangbei=CCSprite.sprite("beibao.png");
	CCSprite jineng=CCSprite.sprite("jineng.png");
	CCSprite wuqi=CCSprite.sprite("wuqi.png");
	CCSprite xiaohaoping=CCSprite.sprite("xiaohaoping.png");
	CCSprite beijin1 =CCSprite.sprite("t1bj.jpg");
	CCSprite buttoncy =CCSprite.sprite("t1caoyuan.png");
	CCSprite buttonlzxw =CCSprite.sprite("t1lingzhongxiaowu.png");
	CCSprite buttonjishi =CCSprite.sprite("t1jishi.png");
	CCSprite buttonwg =CCSprite.sprite("t1wanggong.png");
	CCSprite buttonwhqs =CCSprite.sprite("t1wanghouqingshi.png");
	CCSprite buttonjt =CCSprite.sprite("t1jiaotang.png");
	CCSprite zuofuhui =CCSprite.sprite("zuofuhui.png");
	CCSprite money =CCSprite.sprite("money.png");
	CCSprite rwxx =CCSprite.sprite("rwxx.png");
	CCSprite renwuview =CCSprite.sprite("rengwuview.png");
	CCSprite rengwubutton =CCSprite.sprite("rengwubutton.png");
	CCSprite rwgo =CCSprite.sprite("Rreadgo(1).png");
	CCSprite cwbutton =CCSprite.sprite("cwbutton.png");
	CCSprite tisheng =CCSprite.sprite("tisheng.png");
	CCLabel  timeday=CCLabel.makeLabel(" ","Arial",30);
	CCLabel  tishengtxt=CCLabel.makeLabel("   ","Arial",30);
	CCSprite fuhui =CCSprite.sprite("fuhui.png");
	CCSprite fuhui_di =CCSprite.sprite("fuhui_di.png");
	CCSprite rwbutton =CCSprite.sprite("renwubutton.png");
	/**
	 * The static lists are shared by all instances; only the second constructor replaces dear, and
	 * bearzhuangbei is summed for the stats panel.
	 */
	static Cwccsprite cw;
	static ArrayList<Zidanccsprite> dear =new ArrayList();
	static ArrayList<xiaohaoccsprite> xiaohao =new ArrayList();
	static ArrayList<Zhuangbeiccsprite> bearzhuangbei =new ArrayList();
	/**
	 * Sprites that ccTouchesMoved shifts along with the background; buttonwhqs is never put in it,
	 * so it stays still while the map pans.
	 */
	ArrayList<CCSprite> button =new ArrayList<CCSprite>();
	/**
	 * Open/closed flags for the stats panel (rwxxflag) and the task panel (renhwuflag); each tap
	 * on the matching button flips its flag.
	 */
	private boolean rwxxflag=false;
	private boolean renhwuflag=false;
	/**
	 * Last touch point in raw screen coordinates (y grows downward); ccTouchesMoved measures each
	 * drag step from it.
	 */
	private CGPoint dianjidian =CGPoint.zero();
	/**
	 * Static, so the intro runs at most once per process even if day is still 0 when this layer is
	 * built again.
	 */
	static Boolean frist=false;
	/**
	 * Current centre of the background; ccTouchesMoved keeps x within 550..1050 and y within
	 * 140..660.
	 */
	private CGPoint beijingdian;
	/**
	 * Set to the target of a tag 1 task when the task panel lists one.
	 */
	static int rwmb;
	Renwushengcheng renwuinit =new Renwushengcheng();
	/**
	 * Submit buttons are added at z-order 3 but are only placed on screen by rengwu while the
	 * panel shows a matching task, and are sent to (2000,2000) when it closes.
	 */
	CCSprite tijiao1 =CCSprite.sprite("tijiao.png");
	CCSprite tijiao2 =CCSprite.sprite("tijiao.png");
	
	Basedata mydata ;
	/**
	 * Each row read overwrites the statics, so with several tag=1 rows the last one wins; with
	 * none, the statics keep whatever an earlier load left in them.
	 */
	public RreadLayer(Basedata mydata1)
	{
		dear=dear;
		mydata=mydata1;
		SQLiteDatabase db= mydata.getReadableDatabase();
		Cursor cursorx =db.query("message", null, "tag=1",null,null, null, null);
		while(cursorx.moveToNext())
		{
			mymoney=cursorx.getInt(1);
			day=cursorx.getInt(2);
			tishengcs=cursorx.getInt(3);
		}
		cursorx.close();
		// The intro shows only when the saved day is 0 and it has not run yet; otherwise the full
		// hub is built right away.
		if(day==0&&!frist){	
			frist=true;
			mydata=mydata1;
			CCSprite duihua =CCSprite.sprite("t1dh.jpg");
			// The image starts with its top edge at y=800 and slides for 18 seconds until its
			// centre sits at height/2+400; for a height of 1000 that is from y=300 up to y=900.
			duihua.setPosition(duihua.getContentSize().width/2, 800-(duihua.getContentSize().height/2));
			CCMoveTo  move =CCMoveTo.action(18,CGPoint.ccp(duihua.getContentSize().width/2,duihua.getContentSize().height/2+400)); 
			// CCCallFuncN finds "startrun" by name, so that method must stay public and take one
			// Object argument.
			CCCallFuncN actionMoveDone=CCCallFuncN.action(this,"startrun");
			CCSequence start=CCSequence.actions(move,actionMoveDone);
			addChild(duihua,3);
			duihua.runAction(start);	
		}else{
			setIsTouchEnabled(true);
			button.add(buttoncy);
			button.add(buttonjishi);
			button.add(buttonjt);
			button.add(buttonwg);
			button.add(buttonlzxw);
			// Centring at half the content size puts the background's bottom-left corner at the
			// origin; beijingdian is the same point that later panning moves.
			beijingdian=CGPoint.ccp(beijin1.getContentSize().width/2, beijin1.getContentSize().height/2);
			beijin1.setPosition(beijingdian);
			zhuangbei.setPosition(200,60);
			fuhui.setPosition(800,765);
			fuhui_di.setPosition(fuhui_di.getContentSize().width/2, fuhui_di.getContentSize().height/2);
			zuofuhui.setPosition(zuofuhui.getContentSize().width/2, 430);
			rwbutton.setPosition(110, 615);
			cwbutton.setPosition(110, 425);
			rengwubutton.setPosition(110, 235);
			jineng.setPosition(580, 60);
			wuqi.setPosition(960, 60);
			xiaohaoping.setPosition(1360, 60);
			timeday.setPosition(1200, 765);
			timeday.setString("第"+day+"天");
			tisheng.setPosition(150, 765);
			// Replaces the label made at field setup so that the added label shows the loaded
			// count.
			tishengtxt=CCLabel.makeLabel("X"+tishengcs,"Arial",30);
			tishengtxt.setPosition(200, 765);
			//保存当前天数和提升次数
			String where= "tag=1";
			ContentValues values= new ContentValues();
			values.put("day", Integer.toString(day));
			values.put("tisheng", Integer.toString(tishengcs));
			// Values are written as strings into the "day" and "tisheng" columns of the same tag=1
			// row that was read above.
			db.update("message", values, where, null);
			values.clear();
			
			
			addChild(beijin1);
			addChild(buttoncy);
			addChild(buttonlzxw);
			addChild(buttonjishi);
			addChild(buttonwg);
			addChild(buttonjt);
			addChild(zuofuhui);
			addChild(fuhui);
			addChild(fuhui_di);
			addChild(tishengtxt);
			addChild(tisheng);
			addChild(zhuangbei);
			addChild(jineng);
			addChild(wuqi);
			addChild(xiaohaoping);
			addChild(timeday);
			addChild(tijiao1,3);
			addChild(tijiao2,3);
			CCLabel money1 =CCLabel.makeLabel(mymoney+"gp","Arial",30);
			money1.setPosition(850, 765);
			buttoncy.setPosition(1000, 450);
			buttonlzxw.setPosition(330, 900);
			buttonjishi.setPosition(1650, 250);
			buttonwg.setPosition(1650, 900);
			buttonjt.setPosition(360, 250);
			money.setPosition(780, 765);
			addChild(money1);
			addChild(money);
			addChild(rwbutton);
			addChild(cwbutton);
			addChild(rengwubutton);
			// Any exception from starting the looping background sound is swallowed, so the hub
			// still appears without music.
			try
			{
			SoundEngine.sharedEngine().playSound(MainActivity.app , R.raw.backsound,true); 	
			}catch(Exception e)
			{
				
			}	
		}
		
	
	}
	/**
	 * Unlike the first constructor, this one always builds the hub with no intro check, saves
	 * nothing back, starts no music, replaces the shared dear list with the argument, adds
	 * buttonwhqs, and places jineng, wuqi and xiaohaoping at slightly different x positions.
	 */
	public RreadLayer(Basedata mydata ,ArrayList<Zidanccsprite> dear1)
	{
		SQLiteDatabase db= mydata.getWritableDatabase();
		String where= "tag=1";
		Cursor cursor =db.query("message", null, where,null,null, null, null);
		while(cursor.moveToNext())
		{
			mymoney=cursor.getInt(1);
			day=cursor.getInt(2);
			tishengcs=cursor.getInt(3);
		}
		cursor.close();
		button.add(buttoncy);
		button.add(buttonjishi);
		button.add(buttonjt);
		button.add(buttonlzxw);
		button.add(buttonwg);
		dear=dear1;
		this.mydata=mydata;
		setIsTouchEnabled(true);
		beijin1.setPosition(beijin1.getContentSize().width/2, beijin1.getContentSize().height/2);
		beijingdian=CGPoint.ccp(beijin1.getContentSize().width/2, beijin1.getContentSize().height/2);
		fuhui.setPosition(800,765);
		fuhui_di.setPosition(fuhui_di.getContentSize().width/2, fuhui_di.getContentSize().height/2);
		zuofuhui.setPosition(zuofuhui.getContentSize().width/2, 430);
		rwbutton.setPosition(110, 615);
		cwbutton.setPosition(110, 425);
		rengwubutton.setPosition(110, 235);
		zhuangbei.setPosition(200,60);
		jineng.setPosition(550, 60);
		wuqi.setPosition(900, 60);
		xiaohaoping.setPosition(1250, 60);
		buttoncy.setPosition(1000, 450);
		buttonlzxw.setPosition(330, 900);
		buttonjishi.setPosition(1650, 250);
		buttonwg.setPosition(1650, 900);
		buttonjt.setPosition(360, 250);
		money.setPosition(780, 765);
		System.out.println(mymoney);
		CCLabel money1 =CCLabel.makeLabel("  "+mymoney+"gp","Arial",30);
		timeday=CCLabel.makeLabel("第"+day+"天","Arial",30);
		timeday.setPosition(1200, 765);
		tisheng.setPosition(150, 765);
		tishengtxt=CCLabel.makeLabel("X"+tishengcs,"Arial",30);
		tishengtxt.setPosition(200, 765);
		money1.setPosition(850, 765);
		addChild(beijin1);
		addChild(buttoncy);
		addChild(buttonlzxw);
		addChild(buttonjishi);
		addChild(buttonwg);
		addChild(buttonwhqs);
		addChild(buttonjt);
		addChild(zuofuhui);
		addChild(fuhui);
		addChild(fuhui_di);
		addChild(money1);
		addChild(money);
		addChild(tisheng);
		addChild(tishengtxt);
		addChild(zhuangbei);
		addChild(jineng);
		addChild(wuqi);
		addChild(xiaohaoping);
		addChild(rwbutton);
		addChild(cwbutton);
		addChild(rengwubutton);
		addChild(timeday);
		addChild(tijiao1,3);
		addChild(tijiao2,3);
	}
	/**
	 * Intro callback: sender (the intro sprite) is ignored, and the scene fades over 0.8 s into
	 * GameLayer(1), the same layer buttoncy opens.
	 */
	public void startrun(Object sender)
	{
		CCScene cen1 =CCScene.node();
		cen1.addChild(new GameLayer(1));
		CCFadeTransition s =CCFadeTransition.transition(0.8f, cen1);
		CCDirector.sharedDirector().replaceScene(s); 
	}
	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		// The raw point is stored because ccTouchesMoved compares raw points, not GL ones.
		dianjidian.set(event.getX(), event.getY());
		float x=event.getX();
		float y=event.getY();
		CGPoint dian=CGPoint.ccp(x, y);
		CGPoint point2 =CCDirector.sharedDirector().convertToGL(dian);
		CGRect dianji =CGRect.make(point2.x-20, point2.y-20, 40, 40);
		if(CGRect.intersects(dianji, rw.getBoundingBox()))
				{
				CCScene cen1 =CCScene.node();
				try {
					cen1.addChild(new WupingLayer(mydata));
				} catch (IOException e) {
					e.printStackTrace();
				}
				CCFadeTransition s =CCFadeTransition.transition(0.8f, cen1);
				CCDirector.sharedDirector().replaceScene(s);		
				SoundEngine.sharedEngine().playEffect(MainActivity.app,R.raw.dianji); 	
			}
		else if(CGRect.intersects(dianji, zhuangbei.getBoundingBox()))
		{
			SoundEngine.sharedEngine().playEffect(MainActivity.app,R.raw.dianji); 	
			CCScene cen1 =CCScene.node();
			try {
				cen1.addChild(new WupingLayer(mydata));
			} catch (IOException e) {
				e.printStackTrace();
			}
			CCFadeTransition s =CCFadeTransition.transition(0.8f, cen1);
			CCDirector.sharedDirector().replaceScene(s);
			
		}
		else if(CGRect.intersects(dianji, jineng.getBoundingBox()))
		{
			SoundEngine.sharedEngine().playEffect(MainActivity.app,R.raw.dianji); 	
			CCScene cen1 =CCScene.node();
			try {
				cen1.addChild(new JinengLayer(mydata));
			} catch (IOException e) {
				e.printStackTrace();
			}
			CCFadeTransition s =CCFadeTransition.transition(0.8f, cen1);
			CCDirector.sharedDirector().replaceScene(s);	
			
		}
		else if(CGRect.intersects(dianji, wuqi.getBoundingBox()))
		{
			SoundEngine.sharedEngine().playEffect(MainActivity.app,R.raw.dianji); 	
			CCScene cen1 =CCScene.node();
			cen1.addChild(new WuqiLayer(mydata));
			CCFadeTransition s =CCFadeTransition.transition(0.8f, cen1);
			CCDirector.sharedDirector().replaceScene(s);
			
		}else if(CGRect.intersects(dianji, buttoncy.getBoundingBox()))
		{
			SoundEngine.sharedEngine().playEffect(MainActivity.app,R.raw.dianji); 	
			CCScene cen1 =CCScene.node();
			// Map buttons open GameLayer(1) for buttoncy, GameLayer(2) for buttonlzxw, and
			// JuqingLayer(1) and JuqingLayer(3) for buttonwg and buttonjishi.
			cen1.addChild(new GameLayer(1));
			CCFadeTransition s =CCFadeTransition.transition(0.8f, cen1); 
			CCDirector.sharedDirector().replaceScene(s);
		}else if(CGRect.intersects(dianji, xiaohaoping.getBoundingBox()))
		{
			
			SoundEngine.sharedEngine().playEffect(MainActivity.app,R.raw.dianji); 	
			CCScene cen1 =CCScene.node();
			try {
				cen1.addChild(new XiaohaoLayer(mydata));
			} catch (IOException e) {
				e.printStackTrace();
			}
			CCFadeTransition s =CCFadeTransition.transition(0.8f, cen1); 
			CCDirector.sharedDirector().replaceScene(s);
			
		}else if(CGRect.intersects(dianji, buttonlzxw.getBoundingBox()))
		{
			
			SoundEngine.sharedEngine().playEffect(MainActivity.app,R.raw.dianji); 	
			CCScene cen1 =CCScene.node();
			cen1.addChild(new GameLayer(2));
			CCFadeTransition s =CCFadeTransition.transition(0.8f, cen1); 
			CCDirector.sharedDirector().replaceScene(s);
			
		}else if(CGRect.intersects(dianji, buttonwg.getBoundingBox()))
		{
			
			SoundEngine.sharedEngine().playEffect(MainActivity.app,R.raw.dianji); 	
			CCScene cen1 =CCScene.node();
			cen1.addChild(new JuqingLayer(1));
			CCFadeTransition s =CCFadeTransition.transition(0.8f, cen1); 
			CCDirector.sharedDirector().replaceScene(s);
			
		}else if(CGRect.intersects(dianji, buttonjishi.getBoundingBox()))
		{
			
			SoundEngine.sharedEngine().playEffect(MainActivity.app,R.raw.dianji); 	
			CCScene cen1 =CCScene.node();
			cen1.addChild(new JuqingLayer(3));
			CCFadeTransition s =CCFadeTransition.transition(0.8f, cen1); 
			CCDirector.sharedDirector().replaceScene(s);
			
		}else if(CGRect.intersects(dianji, rwbutton.getBoundingBox()))
		{
			SoundEngine.sharedEngine().playEffect(MainActivity.app,R.raw.dianji);
			// First tap builds and shows the stats panel; the next tap removes it.
			if(!rwxxflag)
			{
				// Stats start from fixed bases and add every carried item's values; with two items
				// whose hpl are 10 and 15, the life label reads 75.
				int hpl =50,hk=20,bk=20,dk=20;
				rwxxflag=true;
				rwxx.setPosition(870,425);
				addChild(rwxx);
				// rwgo is a child of the panel, so its position and the labels below are in the
				// panel's local coordinates and leave with it.
				rwxx.addChild(rwgo);
				rwgo.setPosition(420, 260);
				CCAnimation animation =CCAnimation.animation("kan");
				animation.addFrame("Rreadgo(9).png");
				animation.addFrame("Rreadgo(8).png");
				animation.addFrame("Rreadgo(7).png");
				animation.addFrame("Rreadgo(6).png");
				animation.addFrame("Rreadgo(5).png");
				animation.addFrame("Rreadgo(4).png");
				animation.addFrame("Rreadgo(3).png");
				animation.addFrame("Rreadgo(2).png");
				animation.addFrame("Rreadgo(1).png");
				// Nine frames, numbered from 9 down to 1, play over 0.7 s and repeat forever; true
				// restores the first frame when each cycle ends.
				CCAnimate action =CCAnimate.action(0.7f,animation,true);
				CCRepeatForever ever =CCRepeatForever.action(action);
				rwgo.runAction(ever);
				for(int i=0;i<bearzhuangbei.size();i++)
				{
					hpl+=bearzhuangbei.get(i).gethpl();
					hk+=bearzhuangbei.get(i).gethk();
					bk+=bearzhuangbei.get(i).getbk();
					dk+=bearzhuangbei.get(i).getdk();
				}
				CCLabel hplt=CCLabel.makeLabel("生命力："+hpl, "Arial", 38);
				CCLabel hklt=CCLabel.makeLabel("火抗："+hk, "Arial", 38);
				CCLabel bklt=CCLabel.makeLabel("冰抗："+bk, "Arial", 38);
				CCLabel dklt=CCLabel.makeLabel("毒抗："+dk, "Arial", 38);
				CCLabel zzlt=CCLabel.makeLabel("种族：人型生物", "Arial", 38);
				CCLabel txlt=CCLabel.makeLabel("特性:无", "Arial", 38);
				zzlt.setPosition(970, 480);
				hklt.setPosition(1020, 430);
				bklt.setPosition(1020, 380);
				dklt.setPosition(1020, 330);
				hplt.setPosition(1020, 280);
				txlt.setPosition(1020, 230);
				rwxx.addChild(zzlt);
				rwxx.addChild(hklt);
				rwxx.addChild(bklt);
				rwxx.addChild(dklt);
				rwxx.addChild(hplt);
				rwxx.addChild(txlt);
			}else
			{
				// The panel is removed with cleanup and a fresh sprite is made, so the next open
				// starts with no old labels on it.
				rwxx.runAction(CCHide.action());
				removeChild(rwxx, true);
				rwxx=null;
				rwxx =CCSprite.sprite("rwxx.png");
				rwxxflag=false;
			}
			
			
		}
		else if(CGRect.intersects(dianji, cwbutton.getBoundingBox()))
		{
			SoundEngine.sharedEngine().playEffect(MainActivity.app,R.raw.dianji); 	
			CCScene cen1 =CCScene.node();
			try {
				cen1.addChild(new CwLayer(MainActivity.mydata));
			} catch (IOException e) {
				e.printStackTrace();
			}
			CCFadeTransition s =CCFadeTransition.transition(0.8f, cen1); 
			CCDirector.sharedDirector().replaceScene(s);
			
		}else if(CGRect.intersects(dianji, rengwubutton.getBoundingBox()))
		{
			SoundEngine.sharedEngine().playEffect(MainActivity.app,R.raw.dianji); 
			// Toggles the task panel; see rengwu.
			rengwu();
		}
		else if(CGRect.intersects(dianji, tijiao1.getBoundingBox()))
		{
			SoundEngine.sharedEngine().playEffect(MainActivity.app,R.raw.dianji); 
			// Submits the first task slot, floats the returned message, then calls rengwu twice:
			// the first call closes the open panel and the second rebuilds it from the table, so
			// the progress shown reflects the submission.
			String s=renwuinit.tijiao(1);
			tishipiao(s);
			rengwu();
			rengwu();
		}
		else if(CGRect.intersects(dianji, tijiao2.getBoundingBox()))
		{
			SoundEngine.sharedEngine().playEffect(MainActivity.app,R.raw.dianji); 
			// Same flow as above for the second slot, which rengwu uses for tag 50 tasks.
			String s=renwuinit.tijiao(2);
			tishipiao(s);
			rengwu();
			rengwu();
		}
		
		
		return super.ccTouchesBegan(event);
		
	}
	@Override
	public boolean ccTouchesMoved(MotionEvent event)
	{
		System.out.println(buttonjishi.getPosition());
        CGPoint chaju=CGPoint.zero();
		CGPoint dian=CGPoint.ccp(event.getX(), event.getY());
        chaju.set(dian.x-dianjidian.x, dian.y-dianjidian.y);
        float x=beijingdian.x+chaju.x;
        float y=beijingdian.y-chaju.y;
        // An axis whose new value would leave its range is skipped for this step rather than
        // clamped; with x at 1040 and a 20-point drag right, 1060 is out of range, so neither the
        // background nor the buttons move sideways.
        if(!(x>1050)&&!(x<550))
        {
        	beijingdian.x=x;
        	for(int i=0;i<button.size();i++)
            {
            	CCSprite sprite =button.get(i);
            	// Buttons move by the same step as the background, so they stay fixed over the
            	// same map spot.
            	sprite.setPosition(chaju.x+button.get(i).getPosition().x, button.get(i).getPosition().y);
            }
        }
        if(!(y>660)&&!(y<140))
        {
        	beijingdian.y=y;
        	for(int i=0;i<button.size();i++)
            {
            	button.get(i).setPosition(button.get(i).getPosition().x, button.get(i).getPosition().y-chaju.y);
            }
        }
        beijin1.setPosition(beijingdian);
        // Updated even when an axis was blocked, so the next step measures only new movement.
        dianjidian=dian;
		return super.ccTouchesBegan(event);
	}
	
	/**
	 * Toggles the task panel; closing removes the view with cleanup, swaps in a fresh sprite and
	 * moves both submit buttons off screen, while opening rebuilds every label from the database.
	 */
	public void rengwu()
	{
		if(renhwuflag)
		{
			renwuview.runAction(CCHide.action());
			renwuview.setPosition(4000,2000);
			removeChild(renwuview, true);
			renwuview=null;
			renwuview =CCSprite.sprite("rengwuview.png");
			renhwuflag=false;
			tijiao1.setPosition(2000,2000);
			tijiao2.setPosition(2000,2000);
		}else
		{
			renhwuflag=true;
			SQLiteDatabase db =MainActivity.mydata.getWritableDatabase();
			String name="";
			renwuview.setPosition(870,425);
			addChild(renwuview);
			// Each row gives columns 0 tag (task kind), 1 target, 2 progress, 3 reward text, 4
			// required size and 5 reward count, and gets its own three labels on the panel.
			Cursor cursork =db.query("rengwucundang", null, null, null, null, null, null);
			while(cursork.moveToNext())
			{
				int tag=cursork.getInt(0);
				System.out.println("还真有东西！！！！！！！！！！！！！！tag="+tag);
				int target=cursork.getInt(1);
				int plan=cursork.getInt(2);
				String estate=cursork.getString(3);
				int size=cursork.getInt(4);
				int estatesize=cursork.getInt(5);
				CCLabel rwdescpride=CCLabel.makeLabel(" ", "Arial", 35);
				CCLabel money =CCLabel.makeLabel(" ", "Arial", 35);
				CCLabel jindu=CCLabel.makeLabel(" ", "Arial", 35);
				renwuview.addChild(rwdescpride);
				renwuview.addChild(money);
				renwuview.addChild(jindu);
				// Targets 501..999 take their name from "guaiwu"; targets 0..99 take it from
				// "cailiao", with progress replaced by column 1 of that entry in "cailiaocundang".
				// Any other target keeps the name left by an earlier row, or the empty string.
				String where="tag="+target;
				if(target>500&&target<1000)
				{
					Cursor kl =db.query("guaiwu",null,where,null,null,null, null);
					while(kl.moveToNext())
					{
						name=kl.getString(1);
					}
					kl.close();
				}else if(target<100&&target>=0)
				{
					Cursor kl =db.query("cailiao",null,where,null,null,null, null);
					while(kl.moveToNext())
					{
						name=kl.getString(1);
					}
					kl.close();
					Cursor k2 =db.query("cailiaocundang",null,where,null,null,null,null);
					while(k2.moveToNext())
					{
						plan=k2.getInt(1);
					}
					k2.close();
					
				}
				// Only tags 1, 2 and 50 fill in their labels and place a submit button; rows with
				// other tags leave three blank labels, and rows sharing a tag stack at the same
				// positions.
				switch(tag)
				{
				case 1 :
					rwdescpride.setString("突然激增的"+name+"影响了生态平衡，我们需要你去教训教训他们。");
					money.setString("奖励："+estate+"x"+estatesize);
					jindu.setString("进度："+plan+"/"+size);
					rwdescpride.setPosition(700, 500);
					money.setPosition(300, 420);
					jindu.setPosition(800, 420);
					// Only the tag 1 case records its target in the static rwmb.
					rwmb=target;
					tijiao1.setPosition(1500, 400);
				break;
				case 2 :
					rwdescpride.setString("我们需要更多的"+name+"，缴纳给我，我会给你报酬！");
					money.setString("奖励："+estate+"gp");
					jindu.setString("进度："+plan+"/"+size);
					rwdescpride.setPosition(700, 500);
					money.setPosition(300, 420);
					jindu.setPosition(800, 420);
					tijiao1.setPosition(1300, 400);
				break;
				case 50 :
					rwdescpride.setString("王后：把魔法梳子送给白雪公主，我会给你报酬！！");
					money.setString("奖励："+estate);
					jindu.setString("期限:第"+size+"天");
					rwdescpride.setPosition(700, 300);
					money.setPosition(300, 220);
					jindu.setPosition(800, 220);
					// Tag 50 shows a deadline day from column 4 instead of progress and uses the
					// second submit button.
					tijiao2.setPosition(1300, 200);
				break;
				}
			}
			cursork.close();
			
		}
	}
	/**
	 * Shows s at (800,400) above the panels (z 4), moves it up 200 points over one second, then
	 * has tishi hide it.
	 */
	private void tishipiao(String s)
	{
		CGPoint shanghaipiaodian =CGPoint.ccp(0, 200);
		CCMoveBy shanghaipiao =CCMoveBy.action(1, shanghaipiaodian);
		CCCallFuncN tishihuishou =CCCallFuncN.action(this, "tishi");
		CCSequence tishi1 =CCSequence.actions(shanghaipiao,tishihuishou);
		CCLabel tishi=CCLabel.makeLabel(s, "Arial",45);
		tishi.setPosition(800, 400);
		addChild(tishi,4);
		tishi.runAction(tishi1);
	}
	
	/**
	 * Called by CCCallFuncN by name with the label as sender, so the cast always holds for calls
	 * from tishipiao.
	 */
	public void tishi(Object sender)
	{
		CCLabel x=(CCLabel)sender;
		x.runAction(CCHide.action());
	}
	/**
	 * Only defers to CCLayer; touch setup happens in the constructors.
	 */
	@Override
	public void onEnter() {
		super.onEnter();}
}
