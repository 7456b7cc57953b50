/*
 * Chooses how an enemy sprite behaves from a behavior string. pd builds the sprite's movement
 * action and returns it without running it, while any spin and looping frame animation starts on
 * the sprite at once. The 505, 508, 510 and 503 cases, and one branch of 507, first place the
 * sprite near movingObject and then aim the move at x = -400 at about 550 units per second. "fei"
 * and "gun" use positionY instead, and an unknown string yields null, so the caller must check the
 * result before running it.
 */
package com.example.fristgame1;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.actions.interval.CCJumpTo;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCRotateTo;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class Guaixingwei {
	/**
	 * Switching on a String throws NullPointerException if behavior is null. positionY is read
	 * only by fei and gun, and movingObject only by the cases that spawn relative to it.
	 */
	public CCAction pd(String behavior, float positionY, CCSprite movingObject, Guaiccsprite sprit) {
	    // Stays null only in the default case, because every named case assigns it before
	    // breaking.
	    CCIntervalAction goAction=null;
	    CCRotateTo Rot=null;
		switch (behavior) {
	        case "fei":	   
	        	 {
	        	//创建绕旋转
		     		Rot=CCRotateTo.action(0.1f,360);
	        	//生成随机目标位置
				CGPoint target = CGPoint.ccp((float) Math.random() * 800, positionY);	
				float speed=250.f;
		        // Travel time assumes a start at x = 1800 moving at 250 units per second: a target
		        // at x = 300 gives 1500 / 250 = 6 seconds.
		        float distance=(1800-target.x);
				float duration=distance/speed;
			  
		        //创建移动
		        goAction= CCMoveTo.action(duration,target);
		        
		        //创建帧动画
		        CCAnimation animation=CCAnimation.animation("kan");	
		        // Frame files are named from the sprite's tag, so tag 12 loads 12(1).png through
		        // 12(5).png.
		        animation.addFrame(Integer.toString(sprit.gettag())+"(1).png");
	        	animation.addFrame(Integer.toString(sprit.gettag())+"(2).png");
	        	animation.addFrame(Integer.toString(sprit.gettag())+"(3).png");
	        	animation.addFrame(Integer.toString(sprit.gettag())+"(4).png");
	        	animation.addFrame(Integer.toString(sprit.gettag())+"(5).png");
	        	// All five frames play within 0.3 seconds, and the true argument restores the
	        	// original frame at the end of each cycle.
	        	CCAnimate animate=CCAnimate.action(0.3f,animation,true);
	        	CCRepeatForever repeat=CCRepeatForever.action(animate);
	        	
	        	
	    		
	            //对象同时运动
	        	sprit.runAction(Rot);
	            // Spin and endless animation start now on sprit, whereas the move is only returned
	            // to the caller.
	            sprit.runAction(repeat);
	            
	            break;
		 	}
	        case "gun":{
	    		//炸弹位置
	    		CGPoint bombpo=CGPoint.ccp(-400,positionY);
	    		// Duration scales with the horizontal distance to x = -400 at 550 units per
	    		// second: a sprite at x = 700 takes 1100 / 550 = 2 seconds.
	    		float t=(sprit.getPosition().x+400)/550;
	    		CCJumpTo bomb=CCJumpTo.action(t,bombpo,200, 5);//时间，目的地，高度，次数
	    		//创建转动
	    		Rot=CCRotateTo.action(4.5f,3600);
	    		// Ten full turns over 4.5 seconds run together with the five-hop jump. Nothing is
	    		// run on sprit here, so the whole bomb motion depends on the caller running the
	    		// returned spawn.
	    		CCSpawn spawn=CCSpawn.actions(bomb,Rot);
	    		goAction=spawn;//炸弹生成
	    		break;
	    	}
	        case "505zhan":{
	        	//创建绕旋转
	     		Rot=CCRotateTo.action(0.1f,360);
	     		// Places the sprite 100 above movingObject, with x shifted by a random whole
	     		// number from -200 to 199.
	     		sprit.setPosition((movingObject.getPosition().x-200+(int) (Math.random()*400)), movingObject.getPosition().y+100);
	     		//创建移动
		     	CGPoint tar=CGPoint.ccp(-400, movingObject.getPosition().y+100);
		     	// Duration is taken from movingObject's x, not the sprite's shifted x, so the real
		     	// speed varies with the offset; movingObject at x = 150 gives 550 / 550 = 1
		     	// second.
		     	goAction=CCMoveTo.action((movingObject.getPosition().x+400)/550,tar);	    		
		     				     	
		        //创建帧动画
		        CCAnimation jb=CCAnimation.animation("kan");	
		        jb.addFrame("505.png");
		        jb.addFrame("505(2).png");
		        jb.addFrame("505(3).png");
		        CCAnimate jy=CCAnimate.action(0.5f,jb,true);
	        	CCRepeatForever re=CCRepeatForever.action(jy);
	        	
	        	
	    		
	            //对象同时运动
	        	sprit.runAction(Rot);
	            sprit.runAction(re);
	            
	            break;
	        }
	        case "507zhan":{	        	
	    		// Truncating a value in [0, 3) gives 0, 1 or 2 with equal chance, so the
	    		// movingObject-relative spawn happens about one call in three.
	    		double wz=Math.random() * 3;
	        	//创建绕旋转
	     		Rot=CCRotateTo.action(0.1f,360);
	     		// Drawn before the branch but used only when wz truncates to 2.
	     		int offset=(int) (Math.random()*400);
	    		if((int)wz==2) {

		     		sprit.setPosition((movingObject.getPosition().x-200+offset), movingObject.getPosition().y+100);
		     		//创建移动
			     	CGPoint tar=CGPoint.ccp(-400, movingObject.getPosition().y+100);
			     	float t=(movingObject.getPosition().x+400)/550;
			     	goAction=CCMoveTo.action(t,tar);	    		
			     	

			     	
			        //创建帧动画
			        CCAnimation jb=CCAnimation.animation("kan");	
			        jb.addFrame("507.png");
			        jb.addFrame("507(2).png");
			        jb.addFrame("507(3).png");
			        // Three frames over 0.9 seconds, slower than the 0.5 seconds used by the other
			        // numbered cases.
			        CCAnimate jy=CCAnimate.action(0.9f,jb,true);
		        	CCRepeatForever re=CCRepeatForever.action(jy);
		        	
		        	
		    		
		            //对象同时运动
		        	sprit.runAction(Rot);
		            sprit.runAction(re);
		            
		            break;
	    			
	    		}
	    		else {
		    		sprit.setPosition(1800, 150);
		     		//创建移动
			     	CGPoint tar=CGPoint.ccp(-400, 150);
			     	// 2200 units from x = 1800 to -400 in 4 seconds matches the 550 units per
			     	// second used elsewhere.
			     	float t=4;
			     	goAction=CCMoveTo.action(t,tar);
			     		    		
			     				     	
			        //创建帧动画
			        CCAnimation jb=CCAnimation.animation("kan");	
			        jb.addFrame("507.png");
			        jb.addFrame("507(2).png");
			        jb.addFrame("507(3).png");
			        CCAnimate jy=CCAnimate.action(0.9f,jb,true);
		        	CCRepeatForever re=CCRepeatForever.action(jy);
		        	
		        	
		    		
		            //对象同时运动
		        	sprit.runAction(Rot);
		            sprit.runAction(re);
		            
		            // Each branch ends with its own break and the case has none after the if-else,
		            // so dropping either would fall through into 508zhan.
		            break;
	    			
	    		}

	        }
	        case "508zhan":{
	    
	        	//创建绕旋转
	     		Rot=CCRotateTo.action(0.1f,360);
	     		sprit.setPosition((movingObject.getPosition().x-200+(int) (Math.random()*400)), movingObject.getPosition().y+100);
	     		//创建移动
		     	CGPoint tar=CGPoint.ccp(-400, movingObject.getPosition().y+100);
		     	goAction=CCMoveTo.action((movingObject.getPosition().x+400)/550,tar);	    		
		     				     	
		        //创建帧动画
		        CCAnimation jb=CCAnimation.animation("kan");	
		        jb.addFrame("508.png");
		        jb.addFrame("508(2).png");
		        jb.addFrame("508(3).png");
		        CCAnimate jy=CCAnimate.action(0.5f,jb,true);
	        	CCRepeatForever re=CCRepeatForever.action(jy);
	        	
	        	
	    		
	            //对象同时运动
	        	sprit.runAction(Rot);
	            sprit.runAction(re);
	            
	            break;
	        	
	    	}
	        case "510zhan":{
	        	//创建绕旋转
	     		Rot=CCRotateTo.action(0.1f,360);
	     		sprit.setPosition((movingObject.getPosition().x-200+(int) (Math.random()*400)), movingObject.getPosition().y+100);
	     		//创建移动
		     	CGPoint tar=CGPoint.ccp(-400, movingObject.getPosition().y+100);
		     	goAction=CCMoveTo.action((movingObject.getPosition().x+400)/550,tar);	    		
		     				     	

		     	
		        
		    		
		            //对象同时运动
		        	sprit.runAction(Rot);
	            
	            // Only the spin was started, with no frame animation, so the sprite keeps whatever
	            // frame it already shows.
	            break;
	        	
	    	}
	        case "506chong":{
	        	//创建绕旋转
		     	Rot=CCRotateTo.action(0.1f,360);
		     	sprit.setPosition(1800, 150);
		     	//创建移动
	        	CGPoint target = CGPoint.ccp((1600 - (int)(Math.random()*800)), 150);
		        goAction= CCMoveTo.action(2f,target);
		     
			     		    		
			     				     	
			    //创建帧动画
			    CCAnimation animation=CCAnimation.animation("kan");	
			     animation.addFrame("506.png");
		         animation.addFrame("506(2).png");
		         animation.addFrame("506(3).png");
		         CCAnimate animate=CCAnimate.action(0.5f,animation,true);
		         CCRepeatForever repeat=CCRepeatForever.action(animate);
			        
			  		
		    		
		            //对象同时运动
		         sprit.runAction(Rot);
		         sprit.runAction(repeat);
		            
		            break;
	        	}
	        case "503zhan":{
	        	//创建绕旋转
	     		Rot=CCRotateTo.action(0.1f,360);
	     		sprit.setPosition((movingObject.getPosition().x-200+(int) (Math.random()*400)), movingObject.getPosition().y+100);
	        		     	
	     		//创建移动
		     	CGPoint tar = CGPoint.ccp(-400, movingObject.getPosition().y+100);
		     	float t=(movingObject.getPosition().x+400)/550;
		     	goAction = CCMoveTo.action(t,tar);	    	    		
		     				     	
		        //创建帧动画
		        CCAnimation jb=CCAnimation.animation("kan");	
		        // These frame names include (1), unlike 505, 507 and 508, whose first frame has no
		        // suffix.
		        jb.addFrame("503(1).png");
		        jb.addFrame("503(2).png");
		        jb.addFrame("503(3).png");
		        CCAnimate jy=CCAnimate.action(0.5f,jb,true);
	        	CCRepeatForever re=CCRepeatForever.action(jy);
	        	
	        	
	    		
	            //对象同时运动
	        	sprit.runAction(Rot);
	            sprit.runAction(re);
	            
	            break;
	        }
	
	        default: {
	        	// Unknown behaviors are only printed; no action is run on sprit and the result is
	        	// null.
	        	System.out.println(behavior);
	        	System.out.println("mei you xing wei ");
	        	goAction=null;
	        }
		}
	    
		return goAction;
	}

}
