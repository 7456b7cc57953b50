/*
 * Shows saved consumables as a grid of up to 16 icons with their counts, and shows the name, type
 * and description of the touched item. Touching the bear icon puts up to three different items
 * into the static xiaohao list. The constructor clears that list, prunes save rows whose count is
 * zero or less, and lays out the rest. Each touch then checks the back arrow, the bear icon and
 * the grid, in that order. Touching the arrow hands the list to RreadLayer and fades to that
 * layer.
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

public class XiaohaoLayer extends CCLayer {
	/*武器图*/
	CCSprite  wuqitu = CCSprite.sprite("wuqibj.jpg");
	/*箭头*/
	CCSprite jiantou = CCSprite.sprite("jiantou.png");
	/*所有武器图*/
	ArrayList<xiaohaoccsprite> wuqi= new ArrayList();
	/*所有文字，及时移除*/
	ArrayList<CCLabel> zifu =new ArrayList();
	/*当前武器*/
	xiaohaoccsprite flag;
	
	/**
	 * Static; each visit empties it, so the choice starts afresh as on the weapon screen. It is
	 * handed to RreadLayer through its static field.
	 */
	static ArrayList<xiaohaoccsprite> xiaohao=new ArrayList();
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

	/*大小*/
	CCLabel size ;
	/*数据库*/
	Basedata mydata;
	

	public XiaohaoLayer(Basedata mydata) throws IOException
	{
		setIsTouchEnabled(true);
		wuqitu.setPosition(wuqitu.getContentSize().width /2, wuqitu.getContentSize().height /2);
		jiantou.setPosition(100, 740);
		bearbar.setPosition(730,400);
		addChild(wuqitu);
		addChild(jiantou);		
		addChild(bearbar);
		this.mydata=mydata;
		// Emptied before anything is read, so a new visit never inherits earlier picks.
		xiaohao.clear();
		new Cundangduqu(mydata);
		SQLiteDatabase db=mydata.getWritableDatabase();
		Cursor cursor = db.query("xiaohaocundang", null, null, null, null, null, null);
		// 第二个参数是要查询的列
		while(cursor.moveToNext()){
			 // 第一步生成存档的格子
			 int tag=cursor.getInt(0);
			 int size=cursor.getInt(1);
			 // Used-up rows are deleted from the save and skipped without taking a grid cell, so
			 // the next item moves into the free place.
			 if(size<=0){
					String where = "tag="+Integer.toString(tag);
					 mydata.getWritableDatabase().delete("xiaohaocundang", where, null);
			 		continue;
			 }
			 xiaohaoccsprite yaoshui=xiaohaoccsprite.xiaohaoccsprite(Integer.toString(tag)+"tb.png",mydata);
			 
			// Same layout as the weapon screen: four icons per row, 150 apart from x=975, with
			// rows 150 apart going down from y=663.
			int x=wuqi.size()*150;
			int y=0;
			while(x>450){
				x-=600;
				y+=150;			
			}
			if(wuqi.size()==16){
				break;
			}
			else{
				yaoshui.setPosition(x+975,663-y);
				wuqi.add(yaoshui);
				addChild(yaoshui);
				yaoshui.querydata(tag);
				yaoshui.setsize(size);
				CCLabel shuliang=CCLabel.makeLabel(Integer.toString(size),"Arial",30);
				shuliang.setPosition(x+975+50,663-y-50);
				addChild(shuliang);
			}
		}
		cursor.close();
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		float f=event.getX();
		float s=event.getY();
		CGPoint dian=CGPoint.ccp(f, s);
		CGPoint point2 = CCDirector.sharedDirector().convertToGL(dian);
		CGRect dianji=CGRect.make(point2.x-20, point2.y-20, 40, 40);
		if(CGRect.intersects(dianji, jiantou.getBoundingBox())){
			SoundEngine.sharedEngine().playEffect(MainActivity.app, R.raw.dianji);
			CCScene cen1=	CCScene.node();
			// Assigned before the constructor runs, so the list is in place whenever RreadLayer
			// reads it.
			RreadLayer.xiaohao=xiaohao;
			cen1.addChild(new RreadLayer(mydata));
			
			 CCFadeTransition s1 = CCFadeTransition.transition(1.2f, cen1);
			 CCDirector.sharedDirector().replaceScene(s1);
		}
		 
		
		// 只有选中物品后才能装备
		if(flag!=null && CGRect.intersects(dianji, bear.getBoundingBox())){
			int tag=flag.gettag();
			// The sound plays on every bear touch that has a selection, even when nothing is
			// added.
			SoundEngine.sharedEngine().playEffect(MainActivity.app, R.raw.zhuangbei);
				// Each branch adds only a tag that is not already held. With tag 7 in the first
				// slot, touching the bear again with 7 selected adds nothing, while tag 9 goes to
				// y=400. Once three are held, nothing more is added.
				if(xiaohao.size()==0){
					xiaohaoccsprite zl1=xiaohaoccsprite.xiaohaoccsprite(Integer.toString(tag)+"tb.png",mydata);
					zl1.querydata(tag);
					zl1.setPosition(730, 250);
					xiaohao.add(zl1);
					addChild(zl1,6);
				}else if(xiaohao.size()==1 && xiaohao.get(0).gettag()!=tag){
					xiaohaoccsprite zl1=xiaohaoccsprite.xiaohaoccsprite(Integer.toString(tag)+"tb.png",mydata);
					zl1.querydata(tag);
					zl1.setPosition(730, 400);
					xiaohao.add(zl1);
					addChild(zl1,6);
				}else if(xiaohao.size()==2 && xiaohao.get(0).gettag()!=tag && xiaohao.get(1).gettag()!=tag){
					xiaohaoccsprite zl1=xiaohaoccsprite.xiaohaoccsprite(Integer.toString(tag)+"tb.png",mydata);
					zl1.querydata(tag);
					zl1.setPosition(730, 550);
					xiaohao.add(zl1);
					addChild(zl1,6);
				}
		}
		for(int i=0;i<wuqi.size();i++){
			if(CGRect.intersects(dianji, wuqi.get(i).getBoundingBox())){	
			flag=wuqi.get(i);
			
			// The first selection creates the labels and shows the bear icon; later selections
			// rewrite the two labels and the description.
			if (mc==null)
			{
				int desx=300;
				// The description starts at y=450, higher than on the weapon screen, since only
				// the name and type sit above it.
				int desy=450;
				mc=CCLabel.makeLabel(wuqi.get(i).getname(),"Arial",40);
				mc.setPosition(320,675);
				lx=CCLabel.makeLabel(wuqi.get(i).gettype(),"Arial",30);
				lx.setPosition(150,600);
			
				 
				bear.setPosition(300, 50);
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

			}else{	
				int desx=300;
				int desy=450;
				mc.setString(wuqi.get(i).getname());
				lx.setString(wuqi.get(i).gettype());
				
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
