/*
 * Shows the equipment screen: the constructor turns each row of the zhuangbeicundang table into an
 * icon in a four-column grid, capped at 16, then re-equips the items in RreadLayer.bearzhuangbei
 * whose tag matches a grid icon. Touches drive the rest: tapping a grid icon stores it in flag and
 * fills the stat and description labels, tapping the bear equips flag into the slot for its type,
 * and tapping the arrow passes xiaohao back through RreadLayer.bearzhuangbei and fades to a new
 * RreadLayer. Selecting must come before equipping, since flag stays null until then.
 */
package com.example.fristgame1;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.MotionEvent;

import java.io.IOException;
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

public class WupingLayer extends CCLayer{
	CCSprite beijin=CCSprite.sprite("zhuangbei.jpg");
	CCSprite  jiantou=CCSprite.sprite("jiantou.png");
	/**
	 * Grid icons in cursor order; an icon's index decides its grid position.
	 */
	ArrayList<Zhuangbeiccsprite>wuqi=new ArrayList<Zhuangbeiccsprite>();
	ArrayList<CCLabel>zifu=new ArrayList<CCLabel>();
	/**
	 * Currently equipped icons; this list becomes RreadLayer.bearzhuangbei when the screen is
	 * left.
	 */
	ArrayList<Zhuangbeiccsprite>xiaohao=new ArrayList<Zhuangbeiccsprite>();
	CCLabel bk;
	CCLabel hk;
	CCLabel dk;
	CCLabel hpl;
	CCLabel lx;
	/**
	 * These labels are created on the first selection and only re-texted afterwards; mc doubles as
	 * the first-time check.
	 */
	CCLabel mc;
	CCLabel describe;
	CCSprite bear=CCSprite.sprite("bear.png");
	CCHide hide=CCHide.action();
	CCShow show=CCShow.action();
	boolean have=false;
	Basedata mydata;
	/**
	 * Grid icon last tapped; null until the first selection.
	 */
	Zhuangbeiccsprite flag;
	CCLabel size;
	public WupingLayer(Basedata mydata) throws IOException{
		addChild(beijin);
		addChild(jiantou);
		this.mydata=mydata;
		Cundangduqu d=new Cundangduqu(mydata);
		SQLiteDatabase db=mydata.getWritableDatabase();
		Cursor cursor=db.query("zhuangbeicundang", null, null, null, null, null, null);
		{while(cursor.moveToNext()){
			// Column 1 holds the item tag, which also names the icon file.
			int tag=cursor.getInt(1);
			int lx=cursor.getInt(2);
			Zhuangbeiccsprite  yaoshui=Zhuangbeiccsprite.Zhuangbeiccsprite(Integer.toString(tag)+"tb.png");
			// Worked example: index 5 gives x=750, and the loop leaves x=150, y=150, so the icon
			// sits at (283, 390); columns fall at x 133, 283, 433 and 583.
			int x=wuqi.size()*150;
			int y=0;
			// wrap to a new row every four items
			while(x>450){
				x=x-600;
				y=y+150;
			}
			// Stops reading at the 17th row, so the grid never holds more than 16 icons.
			if(wuqi.size()==16){break;}
				yaoshui.setPosition(x+133, 540-y);
			wuqi.add(yaoshui);
			this.addChild(yaoshui);
			yaoshui.querydata(tag);
		}
		cursor.close();
	}
		setIsTouchEnabled(true);
		beijin.setPosition(beijin.getContentSize().width/2,beijin.getContentSize().height/2);
		jiantou.setPosition(100,740);
		// Skipped when null; otherwise each listed item is re-equipped only if some grid icon
		// carries the same tag.
		if(RreadLayer.bearzhuangbei!=null){
		for(int i=0;i<RreadLayer.bearzhuangbei.size();i++){
			// Reset for each entry so that one match does not carry over to the next.
			have=false;
			int s=RreadLayer.bearzhuangbei.get(i).gettag();
			for(int k=0;k<wuqi.size();k++){
				if(wuqi.get(k).gettag()==s){have=true;}
			}
			if(have){
				// Each type string maps to a fixed slot: headwear (903,597), clothes (903,367),
				// shoes (903,140), accessory (1445,597), trousers (1445,367); any other type is
				// not placed.
				if(RreadLayer.bearzhuangbei.get(i).gettype().equals("头饰")){
					// A fresh sprite is built from the tag rather than reusing the listed object.
					Zhuangbeiccsprite zl1=Zhuangbeiccsprite.Zhuangbeiccsprite(Integer.toString(RreadLayer.bearzhuangbei.get(i).gettag())+"tb.png");
					zl1.querydata(RreadLayer.bearzhuangbei.get(i).gettag());
				zl1.setPosition(903,597);xiaohao.add(zl1);this.addChild(zl1, 3);}
			else if(RreadLayer.bearzhuangbei.get(i).gettype().equals("衣服")){Zhuangbeiccsprite zl1=Zhuangbeiccsprite.Zhuangbeiccsprite(Integer.toString(RreadLayer.bearzhuangbei.get(i).gettag())+"tb.png");
				zl1.querydata(RreadLayer.bearzhuangbei.get(i).gettag());
				zl1.setPosition(903,367);xiaohao.add(zl1);this.addChild(zl1, 3);}
			else if(RreadLayer.bearzhuangbei.get(i).gettype().equals("鞋")){Zhuangbeiccsprite zl1=Zhuangbeiccsprite.Zhuangbeiccsprite(Integer.toString(s)+"tb.png");
			zl1.querydata(s);
			zl1.setPosition(903,140);xiaohao.add(zl1);this.addChild(zl1, 3);}
			else if(RreadLayer.bearzhuangbei.get(i).gettype().equals("饰品")){Zhuangbeiccsprite zl1=Zhuangbeiccsprite.Zhuangbeiccsprite(Integer.toString(s)+"tb.png");
			zl1.querydata(s);
			zl1.setPosition(1445,597);xiaohao.add(zl1);this.addChild(zl1, 3);}
			else if(RreadLayer.bearzhuangbei.get(i).gettype().equals("裤子")){Zhuangbeiccsprite zl1=Zhuangbeiccsprite.Zhuangbeiccsprite(Integer.toString(s)+"tb.png");
			zl1.querydata(s);
			zl1.setPosition(1445,367);xiaohao.add(zl1);this.addChild(zl1, 3);}}
			}}
}
	@Override
	public boolean ccTouchesBegan(MotionEvent event){
		float x=event.getX();
		float y=event.getY();
		CGPoint dian=CGPoint.ccp(x, y);
		// Touch coordinates are top-left based; convertToGL flips them into the layer's
		// bottom-left space.
		CGPoint point2=CCDirector.sharedDirector().convertToGL(dian);
		// A 40×40 box centred on the touch makes small targets easier to hit.
		CGRect dianji=CGRect.make(point2.x-20,point2.y-20 ,40 , 40);
		if(CGRect.intersects(dianji, jiantou.getBoundingBox())){
			SoundEngine.sharedEngine().playEffect(MainActivity.app, R.raw.dianji);
			CCScene cen1=CCScene.node();
			// Hands the equipped list to the static field that this constructor reads on the next
			// visit.
			RreadLayer.bearzhuangbei=xiaohao;
			cen1.addChild(new RreadLayer(mydata));
			CCFadeTransition s=CCFadeTransition.transition(1.2f, cen1);
			CCDirector.sharedDirector().replaceScene(s);	
		}if(flag!=null&&CGRect.intersects(dianji,bear.getBoundingBox())){
			SoundEngine.sharedEngine().playEffect(MainActivity.app, R.raw.zhuangbei);
			int s=flag.gettag();
			if(flag.gettype().equals("头饰")){Zhuangbeiccsprite zl1=Zhuangbeiccsprite.Zhuangbeiccsprite(Integer.toString(s)+"tb.png");
			zl1.querydata(s);
			zl1.setPosition(903,597);	
			// Clearing the slot before adding keeps the new icon from being removed along with the
			// old one.
			shifang("头饰");
			xiaohao.add(zl1);this.addChild(zl1);}
		else if(flag.gettype().equals("衣服")){Zhuangbeiccsprite zl1=Zhuangbeiccsprite.Zhuangbeiccsprite(Integer.toString(s)+"tb.png");
			zl1.querydata(s);
			zl1.setPosition(903,367);
			shifang("衣服");
			xiaohao.add(zl1);this.addChild(zl1);}
		else if(flag.gettype().equals("鞋")){Zhuangbeiccsprite zl1=Zhuangbeiccsprite.Zhuangbeiccsprite(Integer.toString(s)+"tb.png");
		zl1.querydata(s);
		zl1.setPosition(903,140);
		shifang("鞋");
		xiaohao.add(zl1);this.addChild(zl1);}
		else if(flag.gettype().equals("饰品")){Zhuangbeiccsprite zl1=Zhuangbeiccsprite.Zhuangbeiccsprite(Integer.toString(s)+"tb.png");
		zl1.querydata(s);
		zl1.setPosition(1445,597);
		shifang("饰品");
		xiaohao.add(zl1);this.addChild(zl1);}
		else if(flag.gettype().equals("裤子")){Zhuangbeiccsprite zl1=Zhuangbeiccsprite.Zhuangbeiccsprite(Integer.toString(s)+"tb.png");
		zl1.querydata(s);
		zl1.setPosition(1445,367);
		shifang("裤子");
		xiaohao.add(zl1);this.addChild(zl1);}
		}
		// If the touch box overlaps several icons, each is processed in turn and the last one
		// wins.
		for(int i=0;i<wuqi.size();i++){
			if(CGRect.intersects(dianji,wuqi.get(i).getBoundingBox())){	
				flag=wuqi.get(i);
				int desx=1200;	
				int desy=350;
			if(mc==null){
			mc=CCLabel.makeLabel(wuqi.get(i).getname(), "Arial", 40);	
			mc.setPosition(1200, 675);
			lx=CCLabel.makeLabel(wuqi.get(i).gettype(), "Arial", 30);
			lx.setPosition(1050,600);
			bear.setPosition(1150, 50);
			hpl=CCLabel.makeLabel("生命力："+wuqi.get(i).gethpl(), "Arial", 30);
			hpl.setPosition(1050, 550);
			hk=CCLabel.makeLabel("火抗："+wuqi.get(i).gethk(), "Arial", 30);
			hk.setPosition(1050, 500);
			bk=CCLabel.makeLabel("冰抗："+wuqi.get(i).getbk(), "Arial", 30);
			bk.setPosition(1050, 450);
			dk=CCLabel.makeLabel("毒抗："+wuqi.get(i).getdk(), "Arial", 30);
			dk.setPosition(1050, 400);
			mc.setColor(new ccColor3B(0,0,0));
			lx.setColor(new ccColor3B(0,0,0));
			hpl.setColor(new ccColor3B(0,0,0));
			hk.setColor(new ccColor3B(0,0,0));
			bk.setColor(new ccColor3B(0,0,0));
			dk.setColor(new ccColor3B(0,0,0));
			// Makes one label per description line, 50 units apart going down from (1200, 350), so
			// three lines land at y 350, 300 and 250.
			for(String t:wuqi.get(i).getdiscribe().split("\n")){
                describe=CCLabel.makeLabel(t, "Arial", 30);
				describe.setPosition(desx,desy);
                desy-=50;
				this.addChild(describe);
				zifu.add(describe);
				describe.setColor(new ccColor3B(0,0,0));
							}
			this.addChild(bear);
			this.addChild(mc);
			this.addChild(lx);
			this.addChild(hpl);
			this.addChild(hk);
			this.addChild(dk);
			this.addChild(bk);
		}else
		{
			mc.setString(wuqi.get(i).getname());
			lx.setString(wuqi.get(i).gettype());
			hpl.setString("生命力："+wuqi.get(i).gethpl());
			hk.setString("火抗："+wuqi.get(i).gethk());
			bk.setString("冰抗："+wuqi.get(i).getbk());
			dk.setString("毒抗："+wuqi.get(i).getdk());
			// Old description labels are hidden, not removed, before the list is refilled.
			for(int i1=0;i1<zifu.size();i1++){
				zifu.get(i1).runAction(hide);
			}zifu.clear();
			for(String t:wuqi.get(i).getdiscribe().split("\n")){
				
                describe=CCLabel.makeLabel(t, "Arial", 30);
				describe.setPosition(desx,desy);
                desy-=50;
				this.addChild(describe);
				zifu.add(describe);
				describe.setColor(new ccColor3B(0,0,0));
							}}
			}
		}
		return super.ccTouchesBegan(event);}
	/**
	 * Drops the xiaohao entry of type s, and its icon, so that each slot holds one item.
	 */
	public void shifang(String s){
		for(int i=0;i<xiaohao.size();i++){
			if(xiaohao.get(i).gettype().equals(s)){removeChild(xiaohao.get(i),true);xiaohao.remove(xiaohao.get(i));}
		}
	}
}
