/*
 * Runs the shop screen: it lays out a grid of item icons, shows a detail panel with a price for
 * the tapped icon, and on the buy button subtracts gold and records the purchase in the SQLite
 * tables. The constructor places one icon per code in commodity, tagging each with its code.
 * ccTouchesBegan sorts taps by tag range into four categories, calls initt to move the previous
 * panel off-screen, then calls that category's loader, which rebuilds the label fields and sets
 * jiage. A later tap on the buy button uses the flag and jiage left by that selection, and writes
 * the gold to the static RreadLayer.mymoney, the money1 label and the message table row with
 * tag=1.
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

public class ShoppingLayer extends CCLayer{
	CCSprite shoppingbj=CCSprite.sprite("shoppingbj.png");
	CCSprite jiantou=CCSprite.sprite("jiantou.png");
	ArrayList<CCLabel> zifu=new ArrayList<CCLabel>();
	ArrayList<Zidanccsprite> wuqi=new ArrayList<Zidanccsprite>();
	ArrayList<CCLabel> message=new ArrayList<CCLabel>();
	/**
	 * Each code is both the icon file prefix ("<code>tb.png") and the tag that picks the category:
	 * 1–499 material, 501–999 weapon, 1501–1999 consumable, above 2000 equipment; so 2, 3 and 4
	 * are materials, 1501 a consumable and 2001 equipment. Tags of exactly 500, 1000–1500 or 2000
	 * match no branch and do nothing when tapped.
	 */
	int[] commodity=new int[]{2,3,4,1501,2001};
	ArrayList<CCSprite> shangping=new ArrayList<CCSprite>();
	/**
	 * nameLabel starts out null and the other panel labels start as placeholders; each loader
	 * swaps in new label objects, which is why initt checks for null before repositioning.
	 */
	CCLabel describe=CCLabel.makeLabel(" ", "Arial", 30),nameLabel,typeLabel=CCLabel.makeLabel("222", "Arial", 30),
	damageLabel=CCLabel.makeLabel("222", "Arial", 30),ammoCountLabel=CCLabel.makeLabel(" ", "Arial", 30),
	bulletSpeedLabel=CCLabel.makeLabel("222", "Arial", 30),fireDamageLabel=CCLabel.makeLabel(" ", "Arial", 30),
	iceDamageLabel=CCLabel.makeLabel(" ", "Arial", 30),poisonDamageLabel=CCLabel.makeLabel(" ", "Arial", 30),
	hardnessLabel=CCLabel.makeLabel(" ", "Arial", 30),magic=CCLabel.makeLabel(" ", "Arial", 30),
	pharnacy=CCLabel.makeLabel(" ", "Arial", 30),iceResistLabel=CCLabel.makeLabel(" ", "Arial", 30),
	fireResistLabel=CCLabel.makeLabel(" ", "Arial", 30),healthLabel=CCLabel.makeLabel(" ", "Arial", 30),
	poisonResistLabel=CCLabel.makeLabel(" ", "Arial", 30),size=CCLabel.makeLabel(" ", "Arial", 30);
	CCLabel xiaohaoarram;
	CCSprite sell=CCSprite.sprite("commodity.png");
	CCHide hide=CCHide.action();
	CCShow show=CCShow.action();
	CCLabel shoujia=CCLabel.makeLabel(" ", "Arial", 30);
	/**
	 * Null until the first icon tap, then keeps the last tapped icon so the buy button knows which
	 * item to record.
	 */
	CCSprite flag;     //商品精灵的标志符。
	int cut=0;
	Basedata mydata;
	CCSprite money=CCSprite.sprite("money.png");
	CCSprite sellzhuangbei=CCSprite.sprite("sellzhuangbei.png");
	CCSprite sellwuqi=CCSprite.sprite("sellwuqi.png");
	CCSprite sellxiaohao=CCSprite.sprite("sellxiaohao.png");
	CCSprite sellcailiao=CCSprite.sprite("sellcailiao.png");
	CCSprite sellflag=CCSprite.sprite("sellflag.png");
	/**
	 * Built from the static gold count at construction; each purchase branch refreshes it with
	 * setString after debiting.
	 */
	CCLabel money1=CCLabel.makeLabel(RreadLayer.mymoney+" gp", "Arial",30); //显示主角的金币数量。
	/**
	 * Written by the four loader methods and truncated to an int there.
	 */
	int jiage;                    //购买商品的时候所用的金币数量。
	public ShoppingLayer() {
		// The shared database helper is both the source of writable connections for purchases and
		// the argument passed to the item sprites' factories.
		mydata=MainActivity.mydata;
		// Filled once here and emptied at the end of initt, which refills it with whatever label
		// objects are current before moving them away.
		message.add(describe);
		message.add(nameLabel);
		message.add(typeLabel);
		message.add(damageLabel);
		message.add(bulletSpeedLabel);
		message.add(ammoCountLabel);
		message.add(fireDamageLabel);
		message.add(iceDamageLabel);
		message.add(poisonDamageLabel);
		message.add(size);
		message.add(hardnessLabel);
		message.add(magic);
		message.add(pharnacy);
		message.add(healthLabel);
		message.add(fireResistLabel);
		message.add(iceResistLabel);
		message.add(poisonResistLabel);
		// Offsetting by half the content size puts the background's bottom-left corner at the
		// layer origin, since sprites are positioned by their centre.
		shoppingbj.setPosition(shoppingbj.getContentSize().width/2, shoppingbj.getContentSize().height/2);
		addChild(shoppingbj);
		jiantou.setPosition(1400,740);
		setIsTouchEnabled(true);
		addChild(jiantou,1);
		money.setPosition(900, 750);
		money1.setPosition(970, 750);
		addChild(money);
		addChild(money1);
		// Lays icons in rows of four: x = index*150 and each 600 wrapped off x adds 150 to y, so
		// indexes 0–3 get x 0,150,300,450 and index 4 becomes x 0, y 150, drawn at (180, 486).
		for(int i=0;i<commodity.length;i++){
			CCSprite zidan=CCSprite.sprite(Integer.toString(commodity[i])+"tb.png");
			zidan.setTag(commodity[i]);				
			int x=shangping.size()*150,y=0;				
			while (x>450) {
				x=x-600;
				y=y+150;
			}
			if(wuqi.size()==16){			
				break;
			}
		   zidan.setPosition(x+180, 636-y);
		   shangping.add(zidan);
		   addChild(zidan,1);
		}	
	}	
	@Override
	public boolean ccTouchesBegan(MotionEvent event){
		// Android reports touches with a top-left origin; convertToGL flips them into the layer's
		// bottom-left coordinate system before hit testing.
		float x=event.getX();
		float y=event.getY();
		CGPoint dian=CGPoint.ccp(x, y);
		CGPoint point2=CCDirector.sharedDirector().convertToGL(dian);
		// A 40×40 square centred on the touch point makes the hit test more forgiving than a
		// single point.
		CGRect dianji=CGRect.make(point2.x-20, point2.y-20, 40, 40);
		// The back arrow plays a click and fades over 1.2 s to a new scene holding RreadLayer with
		// the same database helper; the rest of the method still runs for this touch.
		if(CGRect.intersects(dianji, jiantou.getBoundingBox())){
			SoundEngine.sharedEngine().playEffect(MainActivity.app, R.raw.dianji);
			CCScene cen1=CCScene.node();
			cen1.addChild(new RreadLayer(mydata));
			CCFadeTransition s=CCFadeTransition.transition(1.2f, cen1);
			CCDirector.sharedDirector().replaceScene(s);			
		}		
		for(int i=0;i<shangping.size();i++){
			if(CGRect.intersects(dianji, shangping.get(i).getBoundingBox())){
				// Every icon is tested, so if the touch square overlaps two icons the later one in
				// the list ends up in flag.
				flag=shangping.get(i);
				// Each branch follows the same order: build the category's sprite, load its stats
				// with querydata(tag), clear the old panel with initt, then build the new panel;
				// initt must come first because the loader overwrites the label fields that initt
				// moves away.
				if(flag.getTag()>0&&flag.getTag()<500){                      //点击材料商店的商品精灵。
					Cailiaoccsprite cailiao=Cailiaoccsprite.Cailiaoccsprite(Integer.toString(flag.getTag())+"tb.png",mydata);
					cailiao.querydata(flag.getTag());
					initt();
					cailiaojiazai(cailiao);
				}
				if(flag.getTag()>500&&flag.getTag()<1000){                       //点击武器商店的商品精灵。
					Zidanccsprite zidan=Zidanccsprite.Zidanccsprite(Integer.toString(flag.getTag())+"tb.png",mydata);
					zidan.querydata(flag.getTag());
					initt();
					wuqijiazai(zidan);			
				}
				if(flag.getTag()>1500&&flag.getTag()<2000){                    //点击消耗商店的商品精灵。
					xiaohaoccsprite cailiao=xiaohaoccsprite.xiaohaoccsprite(Integer.toString(flag.getTag())+"tb.png", mydata);
					cailiao.querydata(flag.getTag());
					initt();
					xiaohaojiazai(cailiao);
				}
				if(flag.getTag()>2000){                                //点击装备商店的商品精灵。
					Zhuangbeiccsprite cailiao=Zhuangbeiccsprite.Zhuangbeiccsprite(Integer.toString(flag.getTag())+"tb.png");
					cailiao.querydata(flag.getTag());
					initt();
					zhuangbeijiazai(cailiao);
				}
			}
		}
            // Buying needs a prior selection, so flag is non-null. The price used is the jiage
            // computed when that item's panel was last built.
            if(flag!=null&&CGRect.intersects(dianji, sell.getBoundingBox())){           //点击购买按钮。
               // Each branch below checks the gold against jiage and, if the player can afford it,
               // writes the reduced amount to row tag=1 of the message table, then the static
               // counter, then the label; e.g. 100 gold and a price of 30 stores 70 in all three.
               SQLiteDatabase db=mydata.getWritableDatabase();
               ContentValues values=new ContentValues();
               if(flag.getTag()>0&&flag.getTag()<500&&RreadLayer.mymoney>=jiage){     //点击材料。
        	      String where="tag="+Integer.toString(flag.getTag());
        	      // The stock lookup runs before anything is inserted, so the cursor tells whether
        	      // this material already has a row.
        	      Cursor s=db.query("cailiaocundang", null, where, null, null, null, null);
        	      String where1="tag=1";
        	      values.put("money", RreadLayer.mymoney-jiage);
        	      db.update("message", values, where1, null);
        	      values.clear();
        	      RreadLayer.mymoney=RreadLayer.mymoney-jiage;
        	      money1.setString(RreadLayer.mymoney+" gp");
        	      if(!s.moveToNext()){      //如果数据库中没有存入该材料，那么就新建一个材料数据。
        		    values.put("tag", Integer.toString(flag.getTag()));
        		    values.put("size", "1");
        		    db.insert("cailiaocundang", null, values);
       		        values.clear();
        	      }else{                  //如果数据库中存入了该材料，那么就把数量加1.
        		     // Column index 1 is read as the stored count, so this relies on the table's
        		     // second column being size; the count is written back as a string incremented
        		     // by one.
        		     int size=s.getInt(1);
        		     values.put("tag", Integer.toString(flag.getTag()));
        		     values.put("size", Integer.toString(size+1));
        		     db.update("cailiaocundang", values, where, null);
       		         values.clear();
        	      }             	   
        	      s.close();
               }
               // Weapons are not stacked: every purchase inserts a new wuqicundang row with sum
               // "0", so buying the same weapon twice gives two rows.
               if(flag.getTag()>500&&flag.getTag()<1000&&RreadLayer.mymoney>=jiage){        //点击武器。
        	      String where1="tag=1";
        	      values.put("money", RreadLayer.mymoney-jiage);
        	      db.update("message", values, where1, null);
        	      RreadLayer.mymoney=RreadLayer.mymoney-jiage;
        	      money1.setString(RreadLayer.mymoney+" gp");
      		      values.clear();
        	      values.put("tag", Integer.toString(flag.getTag()));
        		  values.put("sum", "0");
        		  db.insert("wuqicundang", null, values);         	      
        		  values.clear();
               }
               // Consumables stack like materials: a first purchase inserts size "1", later ones
               // add one to the existing row's second column.
               if(flag.getTag()>1500&&flag.getTag()<2000&&RreadLayer.mymoney>=jiage){     //点击消耗。
            	  String where1="tag=1";
        	      values.put("money", RreadLayer.mymoney-jiage);
        	      db.update("message", values, where1, null);
        	      RreadLayer.mymoney=RreadLayer.mymoney-jiage;
        	      money1.setString(RreadLayer.mymoney+" gp");
        	      values.clear();
        	      String where=("tag="+Integer.toString(flag.getTag()));
        	      Cursor s=db.query("xiaohaocundang", null, where, null, null, null, null);
        	      if(!s.moveToNext()){       //如果数据库中没有存入该消耗品，那么就新建一个消耗品数据。
            		   values.put("tag", Integer.toString(flag.getTag()));
            		   values.put("size", "1");
            		   db.insert("xiaohaocundang", null, values);
           		       values.clear();
            	   }else{                    //如果数据库中存入了该消耗品，那么就把数量加1.
            		  int a=s.getInt(1);
            		  values.put("tag", Integer.toString(flag.getTag()));
            		  values.put("size", Integer.toString(a+1));
            		  db.update("xiaohaocundang", values, where, null);
           		      values.clear(); 	  
            	   }
            	   s.close();
               }
               // Equipment is handled like weapons, one new zhuangbeicundang row per purchase with
               // sum "0".
               if(flag.getTag()>2000&&RreadLayer.mymoney>=jiage){                          //点击装备。
            	   String where3="tag=1";
         	       values.put("money", RreadLayer.mymoney-jiage);
         	       db.update("message", values, where3, null);
         	       RreadLayer.mymoney=RreadLayer.mymoney-jiage;
         	       money1.setString(RreadLayer.mymoney+" gp");
        		   values.clear();
         	       values.put("tag", Integer.toString(flag.getTag()));
         	       values.put("sum", "0");
         	       db.insert("zhuangbeicundang", null, values);	  
         	       values.clear();
               }
            }
		return super.ccTouchesBegan(event);
	}
	/**
	 * Shows an equipment item's name, type, health and three resistances, and prices it from those
	 * stats.
	 */
	private void zhuangbeijiazai(Zhuangbeiccsprite zhuangbei) {		
		int desx=1100,desy=300;		
		nameLabel=CCLabel.makeLabel(zhuangbei.getname(), "Arial", 40);
		nameLabel.setPosition(1150, 675);
		typeLabel=CCLabel.makeLabel(zhuangbei.gettype(), "Arial", 30);
		typeLabel.setPosition(1030, 600);
		healthLabel=CCLabel.makeLabel("生命力："+zhuangbei.gethpl(), "Arial", 30);
		healthLabel.setPosition(1040,550);
		fireResistLabel=CCLabel.makeLabel("火抗："+zhuangbei.gethk(), "Arial", 30);
		fireResistLabel.setPosition(1040, 500);
		iceResistLabel=CCLabel.makeLabel("冰抗："+zhuangbei.getbk(), "Arial", 30);
		iceResistLabel.setPosition(1040, 450);
		poisonResistLabel=CCLabel.makeLabel("毒抗："+zhuangbei.getdk(), "Arial", 30);
		poisonResistLabel.setPosition(1040, 400);
		sell.setPosition(1300, 50);		
		// Health counts triple and each resistance double before the 1.5 markup; e.g. health 10
		// and resistances 5, 5, 5 give (30+10+10+10)*1.5 = 90.
		jiage=(int)((zhuangbei.gethpl()*3+zhuangbei.gethk()*2+zhuangbei.getbk()*2+zhuangbei.getdk()*2)*1.5);      //计算价格。
		shoujia.setString(Integer.toString(jiage)+" gp");
		shoujia.setPosition(1040, 50);
		// The description is split on newlines into one label per line, starting at y 300 and
		// moving down 50 each line; every line goes into zifu so initt can move them all away
		// later, and only this loader colours them black.
		String[] words=zhuangbei.getdiscribe().split("\n");
	    for(String a:words){
    	   describe=CCLabel.makeLabel(a, "Arial", 30);
     	   describe.setPosition(desx, desy);
     	   desy=desy-50;
     	   addChild(describe);
    	   zifu.add(describe);
    	   describe.setColor(new ccColor3B(0, 0, 0));
	    }
	    addChild(nameLabel);
		addChild(typeLabel);
		addChild(healthLabel);
		addChild(fireResistLabel);
		addChild(poisonResistLabel);
		addChild(iceResistLabel);
		addChild(sell);
		addChild(shoujia);		
	}
	/**
	 * Shows a consumable's name, type and description; its price is the stored money value with a
	 * 1.5 markup, so 15 becomes 22 after truncating 22.5.
	 */
	private void xiaohaojiazai(xiaohaoccsprite xiaohao) {		
		int desx=1100,desy=300;
		nameLabel=CCLabel.makeLabel(xiaohao.getname(), "Arial", 40);
		nameLabel.setPosition(1150, 675);
		typeLabel=CCLabel.makeLabel(xiaohao.gettype(), "Arial", 30);
		typeLabel.setPosition(1030, 600);
	    sell.setPosition(1300, 50);
	    jiage=(int)(xiaohao.getmoney()*1.5);
	    shoujia.setString(Integer.toString(jiage)+" gp");
	    shoujia.setPosition(1040, 50);
	    String[] words=xiaohao.getdescribe().split("\n");
	    for(String a:words){
        	describe=CCLabel.makeLabel(a, "Arial", 30);
     	    describe.setPosition(desx, desy);
     	     desy=desy-50;
     	    addChild(describe);
    	    zifu.add(describe);
	    }
        addChild(nameLabel);
		addChild(typeLabel);		
		addChild(sell);
		addChild(shoujia);		
	}
	/**
	 * Shows a weapon's name with its sum value appended after "+", its type, damage, load count,
	 * bullet speed and three elemental damages.
	 */
	private void wuqijiazai(Zidanccsprite wuqi) {
		int desx=1100,desy=300;		
		nameLabel=CCLabel.makeLabel(wuqi.getname()+"+"+wuqi.getsum(), "Arial", 40);
		nameLabel.setPosition(1150, 675);
		typeLabel=CCLabel.makeLabel(wuqi.getlx(), "Arial", 30);
		typeLabel.setPosition(1030, 600);
		damageLabel=CCLabel.makeLabel("伤害： "+Integer.toString(wuqi.getsh()), "Arial", 30);
		damageLabel.setPosition(1040, 550);
		ammoCountLabel=CCLabel.makeLabel("装填数量： "+Integer.toString(wuqi.getzdsl()), "Arial", 30);
		ammoCountLabel.setPosition(1040, 500);
		bulletSpeedLabel=CCLabel.makeLabel("子弹速度： "+Integer.toString(wuqi.getsd()), "Arial", 30);
		bulletSpeedLabel.setPosition(1040, 450);
		fireDamageLabel=CCLabel.makeLabel("火焰伤害： "+Integer.toString(wuqi.geths()), "Arial", 30);
		fireDamageLabel.setPosition(1040, 400);	
		iceDamageLabel=CCLabel.makeLabel("冰冻伤害： "+Integer.toString(wuqi.getbs()), "Arial", 30);
		iceDamageLabel.setPosition(1040, 350);
		poisonDamageLabel=CCLabel.makeLabel("剧毒伤害： "+Integer.toString(wuqi.getds()),"Arial", 30);
		poisonDamageLabel.setPosition(1040, 300);
		sell.setPosition(1300, 50);
		// Damage counts double, load count once and each elemental damage triple, then the 1.5
		// markup; e.g. damage 10, load 6, elements 2, 0, 1 give (20+6+9)*1.5 = 52.5, truncated to
		// 52. Bullet speed is shown but not priced.
		jiage=(int)((wuqi.getsh()*2+wuqi.getzdsl()+(wuqi.geths()+wuqi.getbs()+wuqi.getds())*3)*1.5);      //计算价格。
		shoujia.setString(Integer.toString(jiage)+" gp");
		shoujia.setPosition(1040, 50);
		String[] words=wuqi.getdescribe().split("\n");
	     for(String a:words){
        	describe=CCLabel.makeLabel(a, "Arial", 30);
     	    describe.setPosition(desx, desy);
     	    desy=desy-50;
     	    addChild(describe);
    	    zifu.add(describe);
	     }
	     // These labels are added at z-order 3 (poison damage at 13), above the icons at 1, unlike
	     // the other loaders which use the default order.
	     addChild(shoujia,3);
	     addChild(sell,3);
         addChild(nameLabel,3);
		 addChild(typeLabel,3);
		 addChild(damageLabel,3);
		 addChild(ammoCountLabel,3);
		 addChild(bulletSpeedLabel,3);
		 addChild(fireDamageLabel,3);
		 addChild(iceDamageLabel,3);
	     addChild(poisonDamageLabel,13);     
	}	
	/**
	 * Gathers the current label objects, including every description line in zifu, and parks each
	 * one at (2000, 2000), outside the visible area, instead of removing it; the lists are emptied
	 * afterwards so the next call only collects the labels that exist then.
	 */
	public void initt(){                          //清除购买界面。
		message.add(describe);
		message.addAll(zifu);
		message.add(nameLabel);
		message.add(typeLabel);
		message.add(damageLabel);
		message.add(bulletSpeedLabel);
		message.add(ammoCountLabel);
		message.add(fireDamageLabel);
		message.add(iceDamageLabel);
		message.add(poisonDamageLabel);
		message.add(size);
		message.add(hardnessLabel);
		message.add(magic);
		message.add(pharnacy);
		message.add(healthLabel);
		message.add(fireResistLabel);
		message.add(iceResistLabel);
		message.add(poisonResistLabel);
		message.add(shoujia);
		for(int i=0;i<message.size();i++){
			// Before the first selection nameLabel is still null, so null entries are skipped.
			if(message.get(i)!=null){
				message.get(i).setPosition(2000, 2000);
			}
		}
		if(sell!=null){
			sell.setPosition(2000, 2000);
		}
		zifu.clear();
		wuqi.clear();
		message.clear();
	}
	/**
	 * Shows a material's name, type, hardness, magic and potency, and prices it from those three
	 * values.
	 */
	public void cailiaojiazai(Cailiaoccsprite cailiao){          //加载购买界面。					
		nameLabel=CCLabel.makeLabel(cailiao.getname(), "Arial", 40);
		nameLabel.setPosition(1150, 675);
		typeLabel=CCLabel.makeLabel(cailiao.gettype(), "Arial", 30);
		typeLabel.setPosition(1030, 600);				
		hardnessLabel=CCLabel.makeLabel("硬度："+Integer.toString(cailiao.getyingdu()), "Arial", 30);
		hardnessLabel.setPosition(1040, 550);
		magic=CCLabel.makeLabel("魔力："+Integer.toString(cailiao.getmagic()), "Arial", 30);
		magic.setPosition(1040,500);
		pharnacy=CCLabel.makeLabel("药力："+Integer.toString(cailiao.getpharnacy()), "Arial", 30);
		pharnacy.setPosition(1040, 450);
		sell.setPosition(1300, 50);	
		// Reads the fields directly rather than through the getters used for the labels: magic
		// triples, potency and hardness double, then the 1.5 markup; e.g. magic 4, potency 2,
		// hardness 3 give (12+4+6)*1.5 = 33.
		jiage=(int)((cailiao.magic*3+cailiao.pharnacy*2+cailiao.yingdu*2)*1.5);       //计算价格。
		shoujia.setString(Integer.toString(jiage)+" gp");
		shoujia.setPosition(1040, 50);
		// Description lines use the same layout as the other loaders: starting at (1100, 300) and
		// moving down 50 per line, each line also kept in zifu.
		int desx=1100,desy=300;
		String[] words=cailiao.getdescribe().split("\n");
	    for(String a:words){
       	    describe=CCLabel.makeLabel(a, "Arial", 30);
    	    describe.setPosition(desx, desy);
    	    desy=desy-50;
    	    addChild(describe);
   	        zifu.add(describe);
	    }
	    addChild(hardnessLabel);
		addChild(magic);
		addChild(pharnacy);
        addChild(nameLabel);
		addChild(typeLabel);		
	    addChild(sell);
	    addChild(shoujia);
	}	      
}
