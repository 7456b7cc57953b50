/*
 * Runs once a stage ends: it adds a count of matching entries in GameLayer.siwangguai to the
 * stored "plan" value of the tag=1 rows in rengwucundang, then shows a choice of cards. The reward
 * card kapian2 is always shown. Which other cards appear depends on Fubenzhuangzai.tag and on
 * three random rolls made in the constructor. Cards that are not shown stay parked at (3000,3000),
 * far outside the 1600x800 screen set in MainActivity, so a touch never reaches them. A touch is
 * tested against the cards in a fixed order, and the first card hit replaces the scene with a
 * fade.
 */
package com.example.fristgame1;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class KaPianxuanzeLayer extends CCLayer{
	
	
	/**
	 * Boss card. It is placed at (400,400) only when Fubenzhuangzai.tag is 1 and the xiang roll
	 * hits; touching it starts a boss layer.
	 */
	CCSprite kapian1;
	CCSprite kapian2;
	CCSprite kapian3;
	CCSprite kapian4;
	CCSprite kapian5;
	ArrayList<Zidanccsprite> dear;
	ArrayList<xiaohaoccsprite> dear2;
	Basedata mydata;
	/**
	 * Roll in [0,10) kept for the touch handler: below 5 opens Boss1Layer, otherwise Bossadehua,
	 * so each comes up about half the time.
	 */
	double boss;
	/**
	 * dear and dear2 are kept only to be handed to the boss layer when the boss card is touched.
	 */
	public KaPianxuanzeLayer(int en,Basedata mydata,ArrayList<Zidanccsprite> dear,ArrayList<xiaohaoccsprite> dear2){
		this.dear=dear;
		this.mydata=mydata;
		this.dear2=dear2;
		this.setIsTouchEnabled(true);
		int chuxi=0;
		int plan=0;
		int target=0;
		// Reads the database through the static MainActivity.mydata helper, not through the mydata
		// parameter.
		SQLiteDatabase db=MainActivity.mydata.getWritableDatabase();
		ContentValues values=new ContentValues();
		Cursor cursork=db.query("rengwucundang", null, "tag=1", null, null, null, null);
		// Keeps the target and the third column of the last row with tag=1. With no such row,
		// plan stays 0 and the update below changes no row.
		while(cursork.moveToNext()){
			target=cursork.getInt(1);
			plan=cursork.getInt(2);
		}
		cursork.close();
		// Counts entries of GameLayer.siwangguai whose tag equals that target. That count is
		// added to the stored plan value.
		for(int i=0;i<GameLayer.siwangguai.size();i++){
			if(GameLayer.siwangguai.get(i).gettag()==target){
				chuxi++;
			}		
		}
		// For example, a stored plan of 3 with two matching entries writes 5, and the same value
		// goes to every row with tag=1.
		values.put("plan", plan+chuxi);
		db.update("rengwucundang", values, "tag=1", null);
		values.clear();
		boss=Math.random()*10;
		// (int)xiang is 0 to 3, so the boss card shows one time in four; (int)bao is 0 to 2, so
		// the chest card shows one time in three.
		double xiang=Math.random()*4;
		double bao=Math.random()*3;
		CCSprite beijing=CCSprite.sprite("kapianxuanze.jpg");
		beijing.setPosition(beijing.getContentSize().width/2, beijing.getContentSize().height/2);
		this.addChild(beijing);
		kapian1=CCSprite.sprite("kpboss.png");
		kapian1.setPosition(3000,3000);
		kapian2=CCSprite.sprite("jianglijiesuan.png");
		kapian2.setPosition(700, 400);
		kapian3=CCSprite.sprite("shengmibaoxiang.png");
		kapian3.setPosition(3000, 3000);
		kapian4=CCSprite.sprite("teshushijian.png");
		kapian4.setPosition(3000, 3000);
		kapian5=CCSprite.sprite("jixushengru.png");
		kapian5.setPosition(3000, 3000);
		// The reward card at (700,400) is added for every tag, so there is always at least one
		// card to choose.
		this.addChild(kapian2);
		// Only tag 1 can show the chest and boss cards, and each is rolled on its own, so either,
		// both or neither may appear.
		if(Fubenzhuangzai.tag==1){
			if((int)bao==2){
				kapian3.setPosition(1000, 400);
				this.addChild(kapian3);
		}
		if((int)xiang==2){
			kapian1.setPosition(400, 400);
			this.addChild(kapian1);
		}
		}
		// Tags 3 and 4 both show the continue card at the same spot; the touch handler then picks
		// the story layer by tag.
		if(Fubenzhuangzai.tag==3){
			kapian5.setPosition(1450, 400);
			this.addChild(kapian5);			
		}
		if(Fubenzhuangzai.tag==4){
			kapian5.setPosition(1450, 400);
			this.addChild(kapian5);			
		}
		}
	public boolean ccTouchesBegan(MotionEvent event) {
		float fx=event.getX();
		float fy=event.getY();
		CGPoint dian=CGPoint.ccp(fx, fy);
		// Android touch coordinates have their origin at the top left, while sprite positions use
		// the bottom-left OpenGL origin, so the point is converted before the hit test.
		CGPoint point2=CCDirector.sharedDirector().convertToGL(dian);
		// A 40x40 box centred on the touch, so a touch up to 20 px outside a card's edge still
		// counts as a hit.
		CGRect dianji=CGRect.make(point2.x-20, point2.y-20, 40, 40);
		// The else-if order settles overlaps: if the box touches several cards, the boss card
		// wins, then reward, then chest, then continue.
		if(CGRect.intersects(dianji, kapian1.getBoundingBox())){	
			if(Fubenzhuangzai.tag==1){
				// The stretch runs for 1.5 s, but the scene is replaced straight away with a 1.2 s
				// fade, so it only shows during that fade.
				CCScaleTo ding=CCScaleTo.action(1.5f, 1.0f, 3.0f);
				kapian1.runAction(ding);
				CCScene cen1=CCScene.node();
				cen1.addChild(boss<5?new Boss1Layer(mydata,dear,dear2):new Bossadehua(mydata,dear,dear2));
				CCFadeTransition s=CCFadeTransition.transition(1.2f, cen1);
				CCDirector.sharedDirector().replaceScene(s);
				}
			}
		else if(CGRect.intersects(dianji, kapian2.getBoundingBox())){
			CCScene cen1=CCScene.node();
			cen1.addChild(new jiangliLayer(mydata));
			CCFadeTransition s=CCFadeTransition.transition(0.8f, cen1);
			CCDirector.sharedDirector().replaceScene(s);
			}
		else if(CGRect.intersects(dianji, kapian3.getBoundingBox())){
			CCScene cen1=CCScene.node();
			// Uses the int constructor of jiangliLayer, not the one that takes mydata as the
			// reward card does.
			cen1.addChild(new jiangliLayer(9));
			CCFadeTransition s=CCFadeTransition.transition(0.8f, cen1);
			CCDirector.sharedDirector().replaceScene(s);
			}
		else if(CGRect.intersects(dianji, kapian5.getBoundingBox())){
			if(Fubenzhuangzai.tag==3){
				CCScene cen1=CCScene.node();
				cen1.addChild(new JuqingLayer(4));
				CCFadeTransition s=CCFadeTransition.transition(0.8f, cen1);
				CCDirector.sharedDirector().replaceScene(s);
			}
			else if(Fubenzhuangzai.tag==4){
				CCScene cen1=CCScene.node();
				cen1.addChild(new JuqingLayer(5));
				CCFadeTransition s=CCFadeTransition.transition(0.8f, cen1);
				CCDirector.sharedDirector().replaceScene(s);
			}
		}
			// Returns the superclass result whether or not a card was hit.
			return super.ccTouchesBegan(event);
		
	}
}
