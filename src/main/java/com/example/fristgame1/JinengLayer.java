/*
 * Builds a crafting screen on a cocos2d layer: a grid of up to 16 materials read from the
 * cailiaocundang table, a six-slot box, and a pop-up scroll of crafting choices. A tap on a grid
 * cell selects it and shows its stats, and the put-in button copies the selected material into the
 * next free box slot. The first two scroll choices run ronghe or zuzhuang, which read the box's
 * summed stats and record products through save in xiaohaocundang; qingsuan then takes the used
 * materials out of cailiaocundang. The box list is static and every constructor clears it, and
 * jingzhi locks several buttons while the scroll is open. Tapping the result sprite rebuilds the
 * layer, so the grid shows the counts now stored.
 */
package com.example.fristgame1;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.MotionEvent;

import java.io.IOException;
import java.util.ArrayList;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCHide;
import org.cocos2d.actions.instant.CCShow;
import org.cocos2d.actions.interval.CCAnimate;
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
import org.cocos2d.types.ccColor3B;

public class JinengLayer extends CCLayer{

	CCSprite wuqitu = CCSprite.sprite("jinengbj.jpg");
	CCSprite jiantou = CCSprite.sprite("jiantou.png");
	/**
	 * Grid sprites in grid order; the loader uses their count to place the next cell and stops at
	 * 16.
	 */
	ArrayList<Cailiaoccsprite> wuqi = new ArrayList<Cailiaoccsprite>();//一个仓库装材料
	Basedata mydata;
	/**
	 * Labels for the lines of the selected material's description; they are hidden and dropped
	 * when another material is selected.
	 */
	ArrayList<CCLabel> zifu = new ArrayList<CCLabel>();
	/**
	 * The grid's count labels, one per sprite in wuqi and in the same order.
	 */
	ArrayList<CCLabel> shuliangzifu = new ArrayList<CCLabel>();
	CCSprite fangru = CCSprite.sprite("fangru.png");
	CCSprite ronghe = CCSprite.sprite("ronghe.png");
	CCSprite qingkong = CCSprite.sprite("qingkong.png");
	/**
	 * Result sprite of the latest craft; each craft adds a new one at z 5, and this field keeps
	 * only the last.
	 */
	CCSprite wuping;
	CCHide hide = CCHide.action();
	CCShow show = CCShow.action();
	CCLabel lx;
	CCSprite juanzhou = CCSprite.sprite("mofajuanzhou.png");
	CCSprite ronghexuanze = CCSprite.sprite("ronghexuanze.jpg");
	CCSprite zuzhuangxuanze = CCSprite.sprite("zuzhuangxuanze.jpg");
	CCSprite chongzuxuanze = CCSprite.sprite("chongzuxuanze.jpg");
	CCSprite xuanze1 = CCSprite.sprite("xuanze.png");
	CCSprite xuanze2 = CCSprite.sprite("xuanze.png");
	CCSprite xuanze3 = CCSprite.sprite("xuanze.png");
	CCSprite guanbi = CCSprite.sprite("x.png");
	CCSprite get = CCSprite.sprite("get.png");
	
	/**
	 * Name label; it stays null until the first grid tap, and that null test picks between
	 * building the info labels and buttons and only updating their text.
	 */
	CCLabel mc;
	/**
	 * 1 while the crafting scroll is open, 0 otherwise. The arrow, put-in, clear and open-scroll
	 * branches act only at 0; the close and choice buttons act only at 1.
	 */
	int jingzhi=0;
	
	CCLabel describe;
	CCLabel yingdu;
	CCLabel magic;
	CCLabel pharnacy;
	CCLabel size;
	/**
	 * Static, so every layer of this class shares it; it holds at most six entries, and an entry's
	 * index fixes its slot on screen.
	 */
	static ArrayList<Cailiaoccsprite> cailiao = new ArrayList<Cailiaoccsprite>();//放材料盒子里的容器
	/**
	 * Selected grid material, null until a cell is tapped; put-in lowers its in-memory count.
	 */
	Cailiaoccsprite flag;
	public JinengLayer(Basedata mydata) throws IOException{
		addChild(wuqitu);
		addChild(jiantou);
		this.mydata=mydata;
		Cundangduqu dataduqu = new Cundangduqu(mydata);//读取用
	    SQLiteDatabase db=mydata.getWritableDatabase();
		// Each row gives the tag in column 0 and the stored count in column 1, and cells are laid
		// out in the order the query returns the rows.
		Cursor cursor=db.query("cailiaocundang", null, null, null, null, null, null);
       	while(cursor.moveToNext())//把全部耗材都读取并显示出来
       	{
       		   int tag=cursor.getInt(0);
       		   int size=cursor.getInt(1);   
       		   Cailiaoccsprite yaoshui=Cailiaoccsprite.Cailiaoccsprite(Integer.toString(tag)+"tb.png",mydata);//选择药水
       		   // Four cells per row, 150 apart: index 5 gives 750, one pass of the loop makes it
       		   // 150 with infinx 150, so the cell sits at x 280, y 400.
       		   int flagx=wuqi.size()*150;//用于控制x
       		   int infinx=0;
       		   while(flagx>450)
       		   {
       			   flagx=flagx-600;
       			   infinx=infinx+150;
       		   }
       		   // A 17th row ends the loop before anything is added, so the grid never exceeds four
       		   // rows of four.
       		   if(wuqi.size()==16)
       		   {
       			   break;
       		   }
       		   yaoshui.setPosition(130+flagx, 550-infinx); 
       		   wuqi.add(yaoshui);
       		   addChild(yaoshui);
       		   // querydata loads the stats for the tag; setsize sets the count that put-in lowers.
       		   yaoshui.querydata(tag);
       		   yaoshui.setsize(size);
       		   CCLabel shuliang=CCLabel.makeLabel(Integer.toString(size), "Arial", 30);
       		   shuliang.setColor(new ccColor3B(100,255,150));
       		   shuliang.setPosition(130+flagx+50, 550-infinx-50);
       		   // z 3 keeps the count above the icon, offset 50 right and 50 down from its centre.
       		   addChild(shuliang,3);
       		   shuliangzifu.add(shuliang);
       	}
		cursor.close();
       	// Empties any box contents left by an earlier layer, since the list is static.
       	if(cailiao!=null)
       	{
       		cailiao.clear();
       	}
		setIsTouchEnabled(true);//呼叫触摸
		wuqitu.setPosition(wuqitu.getContentSize().width / 2, wuqitu.getContentSize().height / 2);  
		jiantou.setPosition(100, 730);
	}
	@Override
	public boolean ccTouchesBegan(final MotionEvent event) {
		float x = event.getX();
		float y = event.getY();	
		CGPoint eventPoint = CGPoint.ccp(x, y);
		// Touch coordinates have their origin at the top left; convertToGL turns them into the
		// scene's bottom-left origin.
		CGPoint touchPoint=CCDirector.sharedDirector().convertToGL(eventPoint);
		// A 40 by 40 square centred on the touch. No branch below returns early, so one touch can
		// set off every branch whose target it overlaps.
		CGRect dianji = CGRect.make(touchPoint.x - 20, touchPoint.y - 20, 40, 40);
		if (CGRect.intersects(dianji, jiantou.getBoundingBox())) {
			if(jingzhi!=1)
			{
		     SoundEngine.sharedEngine().playEffect(MainActivity.app, R.raw.dianji);
		      CCScene cen1=CCScene.node();	  
	          cen1.addChild(new RreadLayer(mydata));
	          CCFadeTransition s= CCFadeTransition.transition(1.2f, cen1);
	          CCDirector.sharedDirector().replaceScene(s);
			}
			
		} 
		// The put-in button is only placed once a material is selected, so flag is null until
		// then.
		if (flag!=null && CGRect.intersects(dianji, fangru.getBoundingBox())) {
			if(jingzhi!=1)
			{
			SoundEngine.sharedEngine().playEffect(MainActivity.app, R.raw.zhuangbei);  
			int s=flag.gettag();
			// The box size picks the slot: the first three go in the left column at x 875, y 600,
			// 375 and 145, the next three at x 1365. With six entries nothing happens. The getsize
			// check limits copies to the stored count: with a count of 2, the third tap adds
			// nothing.
			if(cailiao.size()==0&&flag.getsize()>0)//第一格
			{
		      	// A fresh sprite for the slot, so the grid cell itself stays in place.
		      	Cailiaoccsprite	zl1 = Cailiaoccsprite.Cailiaoccsprite(Integer.toString(s)+"tb.png",mydata);
				 zl1.querydata(s);
				 zl1.setPosition(875, 600);
				cailiao.add(zl1);
				addChild(zl1);
				flag.setsize(flag.getsize()-1);//为了真的减少耗材的
			}
			else if(cailiao.size()==1&&flag.getsize()>0)
			{
		      	Cailiaoccsprite zl1 = Cailiaoccsprite.Cailiaoccsprite(Integer.toString(s)+"tb.png",mydata);
				zl1.querydata(s);
				zl1.setPosition(875, 375);
				cailiao.add(zl1);
				addChild(zl1);	
				flag.setsize(flag.getsize()-1);
			}
			else if(cailiao.size()==2&&flag.getsize()>0)
			{
		      	Cailiaoccsprite zl1 = Cailiaoccsprite.Cailiaoccsprite(Integer.toString(s)+"tb.png",mydata);
				zl1.querydata(s);
				zl1.setPosition(875, 145);
				cailiao.add(zl1);
				addChild(zl1);	
				flag.setsize(flag.getsize()-1);
			}
			else if(cailiao.size()==3&&flag.getsize()>0)
			{
		      	Cailiaoccsprite zl1 = Cailiaoccsprite.Cailiaoccsprite(Integer.toString(s)+"tb.png",mydata);
				zl1.querydata(s);
				zl1.setPosition(1365, 600);
				cailiao.add(zl1);
				addChild(zl1);	
				flag.setsize(flag.getsize()-1);
			}
			else if(cailiao.size()==4&&flag.getsize()>0)
			{
		      	Cailiaoccsprite zl1 = Cailiaoccsprite.Cailiaoccsprite(Integer.toString(s)+"tb.png",mydata);
				zl1.querydata(s);
				zl1.setPosition(1365, 375);
				cailiao.add(zl1);
				addChild(zl1);	
				flag.setsize(flag.getsize()-1);
			}
			else if(cailiao.size()==5&&flag.getsize()>0)
			{
		      	Cailiaoccsprite zl1 = Cailiaoccsprite.Cailiaoccsprite(Integer.toString(s)+"tb.png",mydata);
				zl1.querydata(s);
				zl1.setPosition(1365, 145);
				cailiao.add(zl1);
				addChild(zl1);		
				flag.setsize(flag.getsize()-1);
			}
			}
			
		} 
		// Empties the box and rebuilds the grid from storage in place of the old one, which brings
		// back the in-memory counts lowered by putting material in.
		if (CGRect.intersects(dianji, qingkong.getBoundingBox())) {
			if(jingzhi!=1)
			{
			for(int i=0; i<cailiao.size();i++ )
			{
				cailiao.get(i).runAction(hide);
			}//清空盒子里的东西
			for(int i=0;i<wuqi.size();i++)
			{
				removeChild(wuqi.get(i), true);
				removeChild(shuliangzifu.get(i), true);
			}
			shuliangzifu.clear();
			wuqi.clear();
			// wuqi must be empty before the reload, because its size sets each new cell's
			// position.
			JinengLayer();
		 cailiao.clear();			
			}
			
		} 
		if (CGRect.intersects(dianji, ronghe.getBoundingBox())) {
			if(jingzhi!=1)
			{
			// Placing and adding the scroll pieces only while jingzhi is 0 means a second tap on
			// the button cannot add them again while the scroll is open.
			juanzhou.setPosition(1200, 400);
			ronghexuanze.setPosition(1200, 550); 
			zuzhuangxuanze.setPosition(1200, 385); 
			chongzuxuanze.setPosition(1200, 220); 
			xuanze1.setPosition(1425, 550); 
			xuanze2.setPosition(1425, 385); 
			xuanze3.setPosition(1425, 220); 
			guanbi.setPosition(1430, 700);
			this.jingzhi=1;
			addChild(juanzhou);
			addChild(ronghexuanze);
			addChild(zuzhuangxuanze);
			addChild(chongzuxuanze);
			addChild(guanbi);
			addChild(xuanze1); 
			addChild(xuanze2); 
			addChild(xuanze3); 			
			}
			
		} 
		if (CGRect.intersects(dianji, guanbi.getBoundingBox())) {
			if(jingzhi==1)
			{
				// Closing moves the scroll pieces far off screen instead of removing them, so
				// their bounding boxes no longer meet any touch.
				ronghexuanze.setPosition(2000, 2000); 
				zuzhuangxuanze.setPosition(2000, 2000);
				chongzuxuanze.setPosition(2000, 2000);
				xuanze1.setPosition(2000, 2000); 
				xuanze2.setPosition(2000, 2000); 
				xuanze3.setPosition(2000, 2000); 	
				juanzhou.setPosition(2500, 2500);
				guanbi.setPosition(2000, 2000);
				this.jingzhi=0;
				
			}

			
		} 	
		// ronghe has to run before qingsuan, because qingsuan empties the box whose stats ronghe
		// adds up.
		if (CGRect.intersects(dianji, xuanze1.getBoundingBox())) {
			if(jingzhi==1)
			{
				get.setPosition(800, 400);
				addChild(get,2); 				
				CCAnimation animation= CCAnimation.animation("kan");//定义帧动画的参数  
				animation.addFrame("get(1).png"); 
				animation.addFrame("get(2).png"); 
				animation.addFrame("get(3).png"); 
				// Three frames over 0.65 seconds, looped forever; stopAllActions first keeps a
				// single loop on the sprite after repeated crafts.
				CCAnimate moveby = CCAnimate.action(0.65f, animation, true);//秒
				CCRepeatForever rep4=CCRepeatForever.action(moveby);
				get.stopAllActions();
				get.runAction(rep4);
				ronghe();
				qingsuan();
			}
			
		} 
		// Same as the first choice, but runs zuzhuang before qingsuan.
		if (CGRect.intersects(dianji, xuanze2.getBoundingBox())) {
			if(jingzhi==1)
			{
				get.setPosition(800, 400);
				addChild(get,2); 				
				CCAnimation animation= CCAnimation.animation("kan");//定义帧动画的参数  
				animation.addFrame("get(1).png"); 
				animation.addFrame("get(2).png"); 
				animation.addFrame("get(3).png"); 
				CCAnimate moveby = CCAnimate.action(0.65f, animation, true);//秒
				CCRepeatForever rep4=CCRepeatForever.action(moveby);
				get.stopAllActions();
				get.runAction(rep4);
				zuzhuang();
				qingsuan();
			}
			
		} 
		// Not gated by jingzhi. It replaces the scene with a new layer built from the database,
		// which shows the counts left by save and qingsuan.
		if (CGRect.intersects(dianji, get.getBoundingBox())) {
           
		      CCScene cen1=CCScene.node();	  
	          try {
				cen1.addChild(new JinengLayer(mydata));
	          } catch (IOException e) {
		e.printStackTrace();
	          }
	          CCFadeTransition s= CCFadeTransition.transition(0.8f, cen1);
	          CCDirector.sharedDirector().replaceScene(s);
	            cailiao.clear();
			
			
		} 
		// Each cell the touch overlaps becomes flag in turn, so the last one in grid order wins.
		for(int i=0;i<wuqi.size();i++)
		{
			if (CGRect.intersects(dianji, wuqi.get(i).getBoundingBox())) {
				flag=wuqi.get(i);
				if(mc==null)
				{
					int desx=1100;
					int desy=300;
					mc = CCLabel.makeLabel(wuqi.get(i).getname(), "Arial", 40);
					mc.setPosition(1150, 675);
					lx = CCLabel.makeLabel(wuqi.get(i).gettype(), "Arial",30);
					lx.setPosition(1030, 600);
					yingdu = CCLabel.makeLabel("硬度："+Integer.toString(wuqi.get(i).getyingdu()), "Arial",30);
					yingdu.setPosition(1040, 525);
					magic = CCLabel.makeLabel("魔力："+Integer.toString(wuqi.get(i).getmagic()), "Arial",30);
					magic.setPosition(1040, 450);	
					pharnacy = CCLabel.makeLabel("药力："+Integer.toString(wuqi.get(i).getpharnacy()), "Arial",30);
					pharnacy.setPosition(1040, 375);
			        fangru.setPosition(900, 50);
			        qingkong.setPosition(1150, 50);
			        ronghe.setPosition(1400, 50);
			        String str=wuqi.get(i).getdescribe();
			    	// Description lines stack 50 apart from y 300: three lines land at 300, 250
			    	// and 200.
			    	String[] strgroup = str.split("\n");
			    	for(String s : strgroup)
			        {
			    		describe = CCLabel.makeLabel(s, "Arial",30);
				   	    describe.setPosition(desx, desy); 
				   	    desy=desy-50;
			    		addChild(describe);
			    		zifu.add(describe);
			        }
			    	
					addChild(yingdu);
					addChild(magic);
					addChild(pharnacy);
					addChild(fangru);
					addChild(qingkong);
					addChild(ronghe);
					addChild(mc);
					addChild(lx);
					
					
				}
				else
				{
					int desx=1100;
					int desy=300;
					yingdu.setString("硬度："+Integer.toString(wuqi.get(i).getyingdu()));
					magic.setString("魔力："+Integer.toString(wuqi.get(i).getmagic()));	
					pharnacy.setString("药力："+Integer.toString(wuqi.get(i).getpharnacy()));
					mc.setString(wuqi.get(i).getname());
					lx.setString(wuqi.get(i).gettype());
					// Old description lines are hidden and forgotten before the new ones are
					// built.
					for(int index=0;index<zifu.size();index++)
					{
						zifu.get(index).runAction(hide);
					}
					zifu.clear();
					String str=wuqi.get(i).getdescribe();
			    	String[] strgroup = str.split("\n");
			    	for(String s : strgroup)
			        {
			    		describe = CCLabel.makeLabel(s, "Arial",30);
				   	    describe.setPosition(desx, desy); 
				   	    desy=desy-50;
			    		addChild(describe);
			    		zifu.add(describe);
			        }					
				}
			}	
		}

		return super.ccTouchesBegan(event);

	}
	/**
	 * Reloads the grid with the same steps as the constructor, after wuqi has been emptied. The
	 * background goes back below the buttons and labels already on the layer.
	 */
	private void JinengLayer() {
		
		// z -1 puts the background under the cells and the count labels added next.
		addChild(wuqitu,-1);
		addChild(jiantou);
		Cundangduqu dataduqu = new Cundangduqu(mydata);//读取用
	    SQLiteDatabase db=mydata.getWritableDatabase();
		Cursor cursor=db.query("cailiaocundang", null, null, null, null, null, null);
       	while(cursor.moveToNext())//把全部耗材都读取并显示出来
       	{
       		   int tag=cursor.getInt(0);
       		   int size=cursor.getInt(1);   
       		   Cailiaoccsprite yaoshui=Cailiaoccsprite.Cailiaoccsprite(Integer.toString(tag)+"tb.png",mydata);//选择药水
       		   int flagx=wuqi.size()*150;//用于控制x
       		   int infinx=0;
       		   while(flagx>450)
       		   {
       			   flagx=flagx-600;
       			   infinx=infinx+150;
       		   }
       		   if(wuqi.size()==16)
       		   {
       			   break;
       		   }
       		   yaoshui.setPosition(130+flagx, 550-infinx); 
       		   wuqi.add(yaoshui);
       		   addChild(yaoshui);
       		   yaoshui.querydata(tag);
       		   yaoshui.setsize(size);
       		   CCLabel shuliang=CCLabel.makeLabel(Integer.toString(size), "Arial", 30);
       		   shuliang.setPosition(130+flagx+50, 550-infinx-50);
       		   shuliang.setColor(new ccColor3B(100,255,150));
       		   addChild(shuliang,3);
       		   shuliangzifu.add(shuliang);
       	}
		cursor.close();
       	if(cailiao!=null)
       	{
       		cailiao.clear();
       	}
		setIsTouchEnabled(true);//呼叫触摸
		wuqitu.setPosition(wuqitu.getContentSize().width / 2, wuqitu.getContentSize().height / 2);  
		jiantou.setPosition(100, 730); 
		
	}
	/**
	 * Crafts from the box's sums: s1 counts entries with tag 1, and yx adds up the pharnacy
	 * values.
	 */
	public void ronghe() {
          int s1=0;
          int sy=0;
          int sm=0;
          int yx=0;
              
          for(int i=0;i<cailiao.size();i++)
          {
            if(cailiao.get(i).gettag()==1)
            {
            	s1++;
            }
            sy=sy+cailiao.get(i).getyingdu();
            sm=sm+cailiao.get(i).getmagic();
            yx=yx+cailiao.get(i).getpharnacy();
          }
          // Pharnacy from 16 to 29 records three of tag 1501; for example, a sum of 20 qualifies
          // and a sum of 30 does not.
          if(yx>15&&yx<30)
          {
       	   wuping = CCSprite.sprite("1501tb.png");
	   		wuping.setPosition(800, 400);
	   		addChild(wuping,5);
           save(1501,3);
          }

          // Six is the box's limit, so this holds only when every slot has tag 1. Both checks are
          // independent, so one craft can record both 1501 and 1502, and wuping then points at the
          // second sprite.
          if(s1==6)
          {
       	   wuping = CCSprite.sprite("509tb.png");
	   		wuping.setPosition(800, 400);
	   		addChild(wuping,5);
           save(1502,2);
          }         
}
	/**
	 * Crafts only when some boxed entry has tag 10, choosing the product by the summed magic.
	 */
	public void zuzhuang() {
		        int sy=0;
		        int sm=0;
		        int yx=0;
		        int sj=0;
		        for(int i=0;i<cailiao.size();i++)
		        {
		          sy=sy+cailiao.get(i).getyingdu();
		          sm=sm+cailiao.get(i).getmagic();
		          yx=yx+cailiao.get(i).getpharnacy();
		          if(cailiao.get(i).gettag()==10)
		          {
		        	  sj=10;
		          }
		        }
		        // Magic under 35 gives 1503, 35 to 74 gives 1504, 75 to 149 gives 1505, and 150 or
		        // more records nothing. Each band records one item and shows the same icon.
		        if(sj==10)
		        {
		            if(sm<35)
		            {
		         	   wuping = CCSprite.sprite("10tb.png");
		     	   		wuping.setPosition(800, 400);
		     	   		addChild(wuping,5);
		                 save(1503,1);
		            }
		        	else if(sm<75)
		            {
		         	   wuping = CCSprite.sprite("10tb.png");
		     	   		wuping.setPosition(800, 400);
		     	   		addChild(wuping,5);
		                 save(1504,1);
		            }
		            else if(sm<150)
		            {
		         	   wuping = CCSprite.sprite("10tb.png");
		     	   		wuping.setPosition(800, 400);
		     	   		addChild(wuping,5);
		                 save(1505,1);
		            }
		        	
		        }


}
	/**
	 * A new tag is stored with sum as its size. An existing row goes up by sum.
	 */
	public void save(int tag,int sum) {
              // The where clause is built from an int, so it can only ever hold digits.
              SQLiteDatabase db=mydata.getWritableDatabase();
              ContentValues cv=new ContentValues();
       	      String where="tag="+Integer.toString(tag);
		      Cursor s=db.query("xiaohaocundang", null, where, null, null, null, null);
		      if(!s.moveToNext())
		      {
     		       cv.put("tag",Integer.toString(tag));
     		       cv.put("size", Integer.toString(sum));
     		       db.insert("xiaohaocundang", null, cv);
     		       cv.clear();
		        	   
		       }
		       else
		      {
		    	   // Column 1 holds the existing size: a stored 2 plus a sum of 3 is written back
		    	   // as 5. Values go in as strings.
		    	   int frontsize=s.getInt(1);
		         cv.put("tag",Integer.toString(tag));
		         cv.put("size", Integer.toString(frontsize+sum));
		         db.update("xiaohaocundang", cv, where, null);
	     		  cv.clear();
		      }
		      s.close();
     }
	/**
	 * Each boxed material takes one off its stored count. Duplicates take one each because the row
	 * is read again per entry, so two of a tag stored as 2 leave 1, then 0. The box is then
	 * emptied, on screen too, so one box makes one craft.
	 */
	public void qingsuan() {
		    SQLiteDatabase db=mydata.getWritableDatabase();
            ContentValues cv=new ContentValues();
  		    for(int i=0;i<cailiao.size();i++)
          {
  		    	   cailiao.get(i).runAction(hide);
  		    	   String where="tag="+Integer.toString(cailiao.get(i).gettag());
        	       Cursor s=db.query("cailiaocundang", null, where, null, null, null, null);
        	       // If no row matches, front stays 0, giving -1 and a delete that removes
        	       // nothing. If several rows match, the last one's size is used.
        	       int front=0;        	 
        	       while(s.moveToNext())
		      {     
		    	     front=s.getInt(1); 
		      }	
        	       s.close();
  		          cv.put("tag",Integer.toString(cailiao.get(i).gettag()));
  		          cv.put("size", Integer.toString(front-1));
        			// Deleting first means the update below finds no row, so a count that reaches
        			// zero leaves no row behind.
        			if(front-1<=0)
        			{
        				db.delete("cailiaocundang", where, null);
        			}      		          
 		          db.update("cailiaocundang", cv, where, null);
 		          cv.clear();
          }	
  		    cailiao.clear();
	}
}
