/*
 * Pet selection screen: lists up to 16 saved pets from cwcundang as a grid of icons, shows the
 * stats and skills of the tapped one on the right, and lets the player confirm it. Picking takes
 * two taps: a tap on a pet sets flag and builds or refreshes the labels, then a tap on the select
 * button copies flag to xuanze. The arrow hands xuanze back through the static RreadLayer.cw. The
 * constructor reads that same static to show and preselect a pet already taken.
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
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.ccColor3B;

public class CwLayer extends CCLayer{
	/**
	 * These labels are created on the first pet tap and reused with new text on later taps.
	 */
	CCLabel mc,pingzhi,magic,wuxing,jineng,describe,chengzhangdu,lv;
	CCSprite wuqitu=CCSprite.sprite("cwlanbj.jpg");
	CCSprite jiantou=CCSprite.sprite("jiantou.png");
	Cwccsprite flag,xuanze;
	ArrayList<Cwccsprite> chongwu=new ArrayList<Cwccsprite>();
	ArrayList<CCLabel> zifu=new ArrayList<CCLabel>();
	CCSprite wuping ;
	Basedata mydata;
	CCSprite cwxuanze=CCSprite.sprite("cwxuanze.png");
	CCHide hide=CCHide.action();
	CCShow show=CCShow.action();
	int jingzhi=0;
	ccColor3B hei=ccColor3B.ccBLACK;
	public CwLayer(Basedata basedata) throws IOException{
		addChild(wuqitu);
		addChild(jiantou);
		mydata=basedata;
		new Cundangduqu(basedata);
         SQLiteDatabase db = basedata.getWritableDatabase();//通过SQLiteOpenHelper对象获取数据库操作对象实例
         Cursor c = db.query("cwcundang", null, null, null, null,null, null);//执行查询
         while (c.moveToNext()){//遍历查询结果，然后解析查询处理的记录值
        	 int id = c.getInt(0);
        	 int cwTag=c.getInt(2);
        	 Cwccsprite yaoshui=Cwccsprite.Cwccsprite(Integer.toString(cwTag)+"guaitb.png",basedata);
    		 // Four icons per row, 150 apart: x steps through 0, 150, 300, 450, and each 600
    		 // beyond that starts a row 150 lower. Index 5 gives x 750, which is reduced to 150
    		 // with a row offset of 150, so the icon is placed at (290, 400).
    		 int x = chongwu.size()*150;
    		 int tag = 0;
    		 while(x>450){
    			 x=x-600;
    			 tag=tag+150;
    		 }
	    	 // Stops at 16 icons, which is four full rows; later rows are not shown.
	    	 if(chongwu.size()==16){break;};
    		 yaoshui.setPosition(x+140,550-tag);
    		 chongwu.add(yaoshui);
    		 addChild(yaoshui);
    		 // Column 0 is the row's id, and the sprite loads its own details by that id.
    		 yaoshui.querydata(id);
         }
         c.close();
	   	 if(RreadLayer.cw!=null){
		 	// Only the icon is a new sprite. xuanze keeps the object passed in, so leaving without
		 	// confirming returns the same pet.
		 	Cwccsprite yaoshui=Cwccsprite.Cwccsprite(Integer.toString(RreadLayer.cw.gettag())+"guaitb.png",basedata);
			yaoshui.setPosition(900,700);
			xuanze=RreadLayer.cw;
			addChild(yaoshui);
	   	 }
	    setIsTouchEnabled(true);
	    wuqitu.setPosition(wuqitu.getContentSize().width/2,wuqitu.getContentSize().height/2);
	    jiantou.setPosition(100, 730);
	}
	public boolean ccTouchesBegan(MotionEvent event) {//拾取屏幕触点事件
		float x =  event.getX();
		float y =  event.getY();
		CGPoint dian = CGPoint.ccp(x,y);
		   dian=CCDirector.sharedDirector().convertToGL(dian);
		   // A 40 by 40 box centred on the touch, in GL coordinates, is tested against each
		   // target.
		   CGRect dianji		 =	CGRect.make(
				      dian.x-20,
				      dian.y-20,
				      40,
				      40
				  );
		// The arrow returns to RreadLayer carrying xuanze: the pet taken before this visit, or the
		// one confirmed here, or null when there is neither.
		if(CGRect.intersects(dianji, jiantou.getBoundingBox())){
			   CCScene cen1  = CCScene.node();
			   RreadLayer.cw=xuanze;
		    	cen1.addChild(new RreadLayer(mydata));
			   CCFadeTransition s = CCFadeTransition.transition(1.2f, cen1);  
		    	CCDirector.sharedDirector().replaceScene(s);
			}
		// the select button only works once a pet has been picked
		if(flag!=null&&CGRect.intersects(dianji, cwxuanze.getBoundingBox())){
				int s=flag.gettag();
				xuanze=flag;
				// Each confirm adds another icon at (800, 700) on top of any earlier ones.
				CCSprite cw=CCSprite.sprite(Integer.toString(s)+"guaitb.png");
				cw.setPosition(800, 700);
				this.addChild(cw);
		}
		for(int i=0;i<chongwu.size();i++){
			if(CGRect.intersects(dianji, chongwu.get(i).getBoundingBox())){
				// If the touch box meets several icons, the last one in list order ends up in flag
				// and on the labels.
				flag=chongwu.get(i);
				if (mc==null){
					int x1=1100;
					int y1=300;
					mc=CCLabel.makeLabel(chongwu.get(i).getname(), "Arial", 40);
					mc.setPosition(1150, 675);
					pingzhi=CCLabel.makeLabel(chongwu.get(i).getpingzhi(), "Arial", 30);
					pingzhi.setPosition(1100, 600);
					lv=CCLabel.makeLabel("Lv:"+chongwu.get(i).getlv(), "Arial", 30);
					lv.setPosition(1100, 710);
					magic=CCLabel.makeLabel("魔力:"+chongwu.get(i).getmagic(), "Arial", 30);
					magic.setPosition(1030, 590);
					wuxing=CCLabel.makeLabel("悟性:"+chongwu.get(i).getwuxing(), "Arial", 30);
					wuxing.setPosition(1030, 470);
					chengzhangdu=CCLabel.makeLabel("成长度:"+chongwu.get(i).getchengzhangdu(), "Arial", 30);
					chengzhangdu.setPosition(1030, 350);
					cwxuanze.setPosition(1170,50);
					mc.setColor(hei);
					pingzhi.setColor(hei);
					lv.setColor(hei);
					magic.setColor(hei);
					wuxing.setColor(hei);
					chengzhangdu.setColor(hei);
					// Skills are stored separated by newlines. Each line becomes its own label,
					// going down 50 from y 300.
					String[] words=chongwu.get(i).getjineng().split("\n");
		            for (String name:words)
		            {
		            	jineng=CCLabel.makeLabel(name, "Arial", 30);
		    			jineng.setPosition(x1, y1);
		    			y1=y1-50;
		    			jineng.setColor(hei);
		    			addChild(jineng);
		    			zifu.add(jineng);
		            }
					addChild(cwxuanze);
					addChild(mc);
					addChild(pingzhi);
					addChild(lv);
					addChild(magic);
					addChild(wuxing);
					addChild(chengzhangdu);

				}else{
					int x2=1100;
					int y2=300;
					mc.setString(chongwu.get(i).getname());
					mc.setPosition(1150, 675);
					pingzhi.setString(chongwu.get(i).getpingzhi());
					pingzhi.setPosition(1100, 600);
					lv.setString("Lv:"+chongwu.get(i).getlv());
					lv.setPosition(1100, 710);
					magic.setString("魔力:"+chongwu.get(i).getmagic());
					magic.setPosition(1030, 590);
					wuxing.setString("悟性:"+chongwu.get(i).getwuxing());
					wuxing.setPosition(1030, 470);
					chengzhangdu.setString("成长度:"+chongwu.get(i).getchengzhangdu());
					chengzhangdu.setPosition(1030, 350);
					// Old skill labels are hidden by the shared hide action and dropped from zifu,
					// but they stay children of the layer.
					for(int j=0;j<zifu.size();j++){
						zifu.get(j).runAction(hide);
					}
					zifu.clear();
		            String[] words=chongwu.get(i).getjineng().split("\n");
		            for (String name:words)
		            {
		            	jineng=CCLabel.makeLabel(name, "Arial", 30);
		    			jineng.setPosition(x2, y2);
		    			jineng.setColor(hei);
		    			y2=y2-50;
		    			addChild(jineng);
		    			zifu.add(jineng);
		            }
				}
			}
		}
		
		return super.ccTouchesBegan(event);
	}
}
