/*
 * Shows a reward screen with a treasure chest sprite. The first touch on the chest plays a sound
 * and an opening animation, lays out drop sprites in rows, and records every collected tag in
 * SQLite tables chosen by tag range, then empties GameLayer.siwangguai. bxdj keeps the state
 * between touches: once the chest is open, any later touch fades to a RreadLayer built with the
 * same database.
 */
package com.example.fristgame1;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.particlesystem.CCParticleSystem;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class jiangliLayer extends CCLayer{
	CCSprite baoxiang;
	int bxdj=0;   //设置宝箱点击状态
	/**
	 * Tags of dropped items, passed to each drop call; its size sets the next sprite's slot, and
	 * every entry is later written to the database.
	 */
	ArrayList<Integer> tags=new ArrayList<Integer>();
	CCSprite wuping;
	SjDiaoluo diao=new SjDiaoluo();
	/**
	 * Passed to smbx; the default 0, which the second constructor keeps, skips that drop.
	 */
	int xmbx=0;
	CCParticleSystem emitter;
	Basedata data;
	public jiangliLayer(int duixiang){
		xmbx=duixiang;
		this.setIsTouchEnabled(true);
		// This constructor takes its database from MainActivity.mydata.
		data=MainActivity.mydata;
		//设置背景
		CCSprite guanbi = CCSprite.sprite("jiangli.jpg");
		// Putting the centre at half the image size places the background's lower-left corner at
		// the origin.
		float tx=guanbi.getContentSize().width/2;
		float ty=guanbi.getContentSize().height/2;
		guanbi.setPosition(tx, ty);
		addChild(guanbi);
		//设置宝箱
		baoxiang = CCSprite.sprite("baoxiang1.png");
		baoxiang.setPosition(800, 220);
		addChild(baoxiang);
	}
	public jiangliLayer(Basedata shujuku){
		this.setIsTouchEnabled(true);
		data=shujuku;
		//设置背景
		CCSprite guanbi = CCSprite.sprite("jiangli.jpg");
		float tx=guanbi.getContentSize().width/2;
		float ty=guanbi.getContentSize().height/2;
		guanbi.setPosition(tx, ty);
		addChild(guanbi);
		//设置宝箱
		baoxiang = CCSprite.sprite("baoxiang1.png");
		baoxiang.setPosition(800, 220);
		addChild(baoxiang);
	}
	public boolean ccTouchesBegan(MotionEvent event){
		//设置触摸检测
		float tpx=event.getX();
		float tpy=event.getY();
		CGPoint dian=CGPoint.ccp(tpx, tpy);
		CGPoint gldian=CCDirector.sharedDirector().convertToGL(dian);
		// The touch is converted to GL coordinates (origin bottom-left) and a 40x40 square centred
		// on it is tested, so touches near the chest edge still count.
		CGRect dianji=CGRect.make(gldian.x-20, gldian.y-20, 40, 40);
		if(CGRect.intersects(dianji,baoxiang.getBoundingBox()) && bxdj==0){
			//播放声音
			SoundEngine.sharedEngine().playEffect(MainActivity.app, R.raw.shengli);
			// Set at once so the drops run only one time; the next touch takes the else branch.
			bxdj=1;
			//执行宝箱打开动画
			CCAnimation bxkan = CCAnimation.animation("kan");
			baoxiang.setTexture(CCTextureCache.sharedTextureCache().addImage("baoxiang3.png"));
			bxkan.addFrame("baoxiang1.png");
			bxkan.addFrame("baoxiang2.png");
			bxkan.addFrame("baoxiang3.png");
			CCAnimate action = CCAnimate.action(0.4f, bxkan, true);
			baoxiang.runAction(action);
			int tx=100;
			int ty=600;
			if (xmbx!=0){
				// Slots are 150 apart from x=100, and past 1400 they wrap to a row 200 lower, e.g.
				// 9 tags gives 1450, wrapped to x=100, y=400.
				tx=100+150*tags.size();
				while(tx>1400){tx=tx-1350;ty=ty-200;}
				wuping=diao.smbx(xmbx,tags);
				if (wuping !=null){
				wuping.setPosition(tx,ty);
				this.addChild(wuping,7);}
			}
			for (int i=0;i<GameLayer.siwangguai.size();i++){
				tx=100+150*tags.size();
				ty=600;
				while(tx>1400){tx=tx-1350;ty=ty-200;}
				wuping=diao.sjdiaoluo(GameLayer.siwangguai.get(i).gettag(),tags);
				if (wuping !=null){
				wuping.setPosition(tx,ty);
				this.addChild(wuping,7);}
			}
			System.out.println(tags);
			for  (int i=0;i<tags.size();i++){
				//如果是材料tag<500
				SQLiteDatabase db=data.getWritableDatabase();
				ContentValues values=new ContentValues();
				// Material: an existing row's size (column 1) is raised by one, otherwise a row
				// with size 1 is inserted. Tags of exactly 500 or from 1000 to 2000 match no
				// branch and are not stored.
				if (tags.get(i)<500){
					String sql="tag="+Integer.toString(tags.get(i));
					Cursor mc=db.query("cailiaocundang", null, sql,null,null,null,null);
					if (!mc.moveToNext()){
					    values.put("tag", Integer.toString(tags.get(i)));
					    values.put("size", "1");
					    db.insert("cailiaocundang", null, values);
					    values.clear();
					}
					else {
						values.put("size", Integer.toString(mc.getInt(1)+1));
						db.update("cailiaocundang",values,sql, null);
						values.clear();
					}
					mc.close();
				}
				else if (tags.get(i)>500 && tags.get(i)<1000){
					//如果是武器500<tag<1000
					values.put("tag", Integer.toString(tags.get(i)));
					values.put("sum", "0");
					db.insert("wuqicundang", null, values);
					values.clear();
				}
				else if (tags.get(i)>2000){
					//如果是装备tag>2000
					values.put("tag", Integer.toString(tags.get(i)));
					values.put("sum", "0");
					db.insert("zhuangbeicundang", null, values);
					values.clear();
				}
			}
			// Emptied only after all its drops are stored.
			GameLayer.siwangguai.clear();
			System.out.println("循环完成！！！！！！！！！！！！！！！！！！！！！！");
		}
		else if (bxdj==1){
			CCScene cen1=CCScene.node();
		    cen1.addChild(new RreadLayer(data));
		    CCFadeTransition shtx=CCFadeTransition.transition(0.8f, cen1);
		    CCDirector.sharedDirector().replaceScene(shtx);
		}		
		return super.ccTouchesBegan(event);
	}
}
