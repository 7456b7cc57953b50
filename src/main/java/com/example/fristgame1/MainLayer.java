/*
 * Title screen: it shows the background, the title and the start image, and any touch fades into
 * the RreadLayer scene with the shared database helper.
 */
package com.example.fristgame1;

import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;

public class MainLayer extends CCLayer{
		CCSprite main;
		CCSprite title;
		CCSprite kaishi;
		Basedata mydata;
		/**
		 * The sprites are created before init(), which positions them and adds them, so init()
		 * must not run before they exist.
		 */
		public MainLayer(Basedata mydata){
			main=CCSprite.sprite("Gamemain.jpg");
			title=CCSprite.sprite("biaoti.png");
			kaishi=CCSprite.sprite("kaishi.png");
			this.mydata=mydata;
			this.setIsTouchEnabled(true);
			init();
		}
		public void init(){
			// Sprites are anchored at their centre, so half the image size puts the background's
			// corner at the origin.
			main.setPosition(main.getContentSize().width/2, main.getContentSize().height/2);
			title.setPosition(800, 500);
			kaishi.setPosition(200, 400);
			this.addChild(main);
			this.addChild(title);
			this.addChild(kaishi);
		}
		public boolean ccTouchesBegan(MotionEvent event) {
		float fx=event.getX();
		float fy=event.getY();
		CGPoint dian=CGPoint.ccp(200, 400);
		CGPoint point1=CGPoint.ccp(fx, fy);
		CGPoint point2=CCDirector.sharedDirector().convertToGL(point1);
			// any touch moves on to the next scene
			CCScene cen1=CCScene.node();
			// Passes the static MainActivity.mydata, which is the same helper MainActivity handed
			// to this layer's constructor.
			cen1.addChild(new RreadLayer(MainActivity.mydata));
			CCFadeTransition s=CCFadeTransition.transition(1.2f, cen1);
			CCDirector.sharedDirector().replaceScene(s);
			
		// Returns the superclass result after the scene change has been requested.
		return super.ccTouchesBegan(event);
		}
}
