/*
 * Shows the player's saved weapons as a grid of up to 16 icons. Touching an icon shows that
 * weapon's stats and description, and touching the bear icon then copies the chosen weapon into
 * one of three equip slots. The constructor reads the save table once and builds the grid. On each
 * touch, ccTouchesBegan checks the back arrow, then equipping, then selection, in that order. The
 * static bearxxx list holds the equipped picks and is handed to RreadLayer when the arrow is
 * touched.
 */
package com.example.fristgame1;

import android.database.Cursor;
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

public class WuqiLayer extends CCLayer {
	/*武器图*/
	CCSprite  wuqitu = CCSprite.sprite("wuqibj.jpg");
	/*箭头*/
	CCSprite jiantou = CCSprite.sprite("jiantou.png");
	/*所有武器图*/
	ArrayList<Zidanccsprite> wuqi= new ArrayList();
	/*所有文字，及时移除*/
	ArrayList<CCLabel> zifu =new ArrayList();
	/*当前武器*/
	Zidanccsprite flag;
	
	/**
	 * Static, so it outlives the layer; the constructor empties it, so each visit starts with no
	 * equipped weapons.
	 */
	static ArrayList<Zidanccsprite> bearxxx=new ArrayList();
	CCSprite bear =CCSprite.sprite("bear.png");
	//背包
	CCSprite bearbar =CCSprite.sprite("bearbar.jpg");
	/*隐藏*/
	CCHide hide = CCHide.action();
	/*显示*/
	CCShow show = CCShow.action();
	/*临时文字*/
	CCLabel describe ;
	CCLabel mc ;
	CCLabel lx ;
	CCLabel sh ;
	/*装填数量*/
	CCLabel zdsl ;
	/*子弹速度*/
	CCLabel sd ;
	/*火焰伤害*/
	CCLabel hs ;	
	/*冰冻伤害*/
	CCLabel bs ;	
	/*剧毒*/
	CCLabel ds ;
	/*数据库*/
	Basedata mydata;
	

	public WuqiLayer(Basedata mydata)
	{
		this.mydata=mydata;
		addChild(wuqitu);
		new Cundangduqu(mydata);
		Cursor cursor = mydata.getWritableDatabase().query("wuqicundang", null, null, null, null, null, null);
		// 第二个参数是要查询的列
		while(cursor.moveToNext()){
			 // 第一步生成存档的格子
			 int tag=cursor.getInt(1);
			 int num=cursor.getInt(2);
			 
			 Zidanccsprite yaoshui=Zidanccsprite.Zidanccsprite(Integer.toString(tag)+"tb.png",mydata);
			// Grid position is four icons per row, 150 apart. For the sixth icon, size 5 gives
			// x=750; one pass of the loop gives x=150, y=150, so it sits at 1125,513.
			int x=wuqi.size()*150;
			int y=0;
			while(x>450){
				x-=600;
				y+=150;			
			}
			// Caps the grid at 16 icons in four rows; the sprite already made for a 17th row is
			// dropped.
			if(wuqi.size()==16){
				break;
			}
			yaoshui.setPosition(x+975,663-y);
			wuqi.add(yaoshui);
			addChild(yaoshui);
			// querydata must run first because it overwrites sh and sum. The save count then
			// replaces sum and raises damage by the base value once per full ten, using integer
			// division: base 10 and count 25 give 10+10*2=30, while any count under 10 adds
			// nothing.
			yaoshui.querydata(tag);
			yaoshui.setsum(num);
			yaoshui.setsh(yaoshui.getsh()+yaoshui.getsh()*(num/10));
			 CCLabel shuliang=CCLabel.makeLabel(Integer.toString(num),"Arial",30);
			 shuliang.setColor(new ccColor3B(100,255,150));
			 shuliang.setPosition(x+975+50,663-y-50);
			 addChild(shuliang,3);
		}
		cursor.close();
		if(bearxxx!=null){
			bearxxx.clear();
		}

		bearbar.setPosition(730,400);
		setIsTouchEnabled(true);
		wuqitu.setPosition(wuqitu.getContentSize().width /2, wuqitu.getContentSize().height /2);
		jiantou.setPosition(100, 740);
		addChild(jiantou);
		addChild(bearbar);
		
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		float f=event.getX();
		float s=event.getY();
		CGPoint dian=CGPoint.ccp(f, s);
		CGPoint point2 = CCDirector.sharedDirector().convertToGL(dian);
		// A 40x40 box centred on the touch in GL coordinates, so touches near an icon's edge still
		// hit it.
		CGRect dianji=CGRect.make(point2.x-20, point2.y-20, 40, 40);
		if(CGRect.intersects(dianji, jiantou.getBoundingBox())){
			SoundEngine.sharedEngine().playEffect(MainActivity.app, R.raw.dianji);
			CCScene cen1=	CCScene.node();
			// Passes the static equip list itself to the next layer.
			cen1.addChild(new RreadLayer(mydata,bearxxx));
			
			 CCFadeTransition s1 = CCFadeTransition.transition(1.2f, cen1);
			 CCDirector.sharedDirector().replaceScene(s1);
		}
		 
		
		// 只有选中武器后才能装备
		if(flag!=null && CGRect.intersects(dianji, bear.getBoundingBox())){
			int tag=flag.gettag();
			Zidanccsprite zl1=Zidanccsprite.Zidanccsprite(Integer.toString(tag)+"tb.png",mydata);
			zl1.querydata(tag);
			if(bearxxx.size()==0){
				zl1.setPosition(730, 250);
				bearxxx.add(zl1);
				addChild(zl1);
			}else if(bearxxx.size()==1){
				zl1.setPosition(730, 400);
				bearxxx.add(zl1);
				addChild(zl1);
			}else if(bearxxx.size()==2){
				zl1.setPosition(730, 550);
				bearxxx.add(zl1);
				addChild(zl1);
			}
		}
		for(int i=0;i<wuqi.size();i++){
			if(CGRect.intersects(dianji, wuqi.get(i).getBoundingBox())){	
			// flag keeps the last touched icon until another one is touched.
			flag=wuqi.get(i);
			
			// mc doubles as a first-time marker: the first selection creates and adds every label
			// and the bear icon, and later selections only change their text.
			if (mc==null)
			{
				int desx=300;
				int desy=250;
				mc=CCLabel.makeLabel(wuqi.get(i).getname()+"+"+wuqi.get(i).getsum(),"Arial",40);
				mc.setPosition(320,675);
				lx=CCLabel.makeLabel(wuqi.get(i).getlx(),"Arial",30);
				lx.setPosition(150,600);
				sh=CCLabel.makeLabel("\u4f24\u5bb3\uff1a "+Integer.toString(wuqi.get(i).getsh()),"Arial",30);
				sh.setPosition(200,550);
				zdsl=CCLabel.makeLabel("\u88c5\u586b\u6570\u91cf\uff1a "+Integer.toString(wuqi.get(i).getzdsl()),"Arial",30);
				zdsl.setPosition(200,500);
				sd=CCLabel.makeLabel("\u5b50\u5f39\u901f\u5ea6\uff1a "+Integer.toString(wuqi.get(i).getsd()),"Arial",30);
				sd.setPosition(200,450);
				hs=CCLabel.makeLabel("\u706b\u7130\u4f24\u5bb3\uff1a "+Integer.toString(wuqi.get(i).geths()),"Arial",30);
				hs.setPosition(200,400);
				bs=CCLabel.makeLabel("\u51b0\u51bb\u4f24\u5bb3\uff1a "+Integer.toString(wuqi.get(i).getbs()),"Arial",30);
				bs.setPosition(200,350);
				ds=CCLabel.makeLabel("\u5267\u6bd2\u4f24\u5bb3\uff1a "+Integer.toString(wuqi.get(i).getds()),"Arial",30);
				ds.setPosition(200,300);
			
				 
				bear.setPosition(300, 50);
				// Each line of the description becomes its own label, starting at y=250 and moving
				// down by 50, so three lines land at 250, 200 and 150.
				String[] words=wuqi.get(i).getdescribe().split("\n");
	    			//写下具体内容		
				for(String  word:words){
					describe=CCLabel.makeLabel(word,"Arial",30);
	    			describe.setPosition(desx, desy);
	    			desy-=50;
	    			addChild(describe);
	    			zifu.add(describe);
	    		}
				addChild(bear);			
				addChild(mc);
				addChild(lx);
				addChild(sh);
				addChild(zdsl);
				addChild(sd);
				addChild(hs);
				addChild(bs);
				addChild(ds);
			}else{	
				int desx=300;
				int desy=250;
				mc.setString(wuqi.get(i).getname()+"+"+wuqi.get(i).getsum());
				lx.setString(wuqi.get(i).getlx());
				sh.setString("\u4f24\u5bb3\uff1a "+Integer.toString(wuqi.get(i).getsh()));
				zdsl.setString("\u88c5\u586b\u6570\u91cf\uff1a "+Integer.toString(wuqi.get(i).getzdsl()));
				sd.setString("\u5b50\u5f39\u901f\u5ea6\uff1a "+Integer.toString(wuqi.get(i).getsd()));
				hs.setString("\u706b\u7130\u4f24\u5bb3\uff1a "+Integer.toString(wuqi.get(i).geths()));
				bs.setString("\u51b0\u51bb\u4f24\u5bb3\uff1a "+Integer.toString(wuqi.get(i).getbs()));
				ds.setString("\u5267\u6bd2\u4f24\u5bb3\uff1a "+Integer.toString(wuqi.get(i).getds()));	
				//移除先前的内容
				for(int q=0;q<zifu.size();q++){
					zifu.get(q).runAction(hide);
				}
				zifu.clear();
				
				String[] words=wuqi.get(i).getdescribe().split("\n");	
	    			//写下具体内容		
   				for(String   word:words){
	    			describe=CCLabel.makeLabel(word,"Arial",30);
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

	
}
