/*
 * Builds the floating number label shown when a bullet hits a monster sprite, and applies the side
 * effects of that hit. gj works out damage from the bullet's sh and the monster's yishang. It
 * sends a 506 monster with low remaining hp on a charge off the left edge, which ends in si. For
 * bullet tag 504 it may heal the monster instead of showing damage.
 */
package com.example.fristgame1;

import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCTintTo;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCBitmapFontAtlas;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;

public class Armeffect {
	CCTintTo lan = CCTintTo.action(0.1f,ccColor3B.ccc3(0,0,255));
	CCTintTo lv = CCTintTo.action(0.1f,ccColor3B.ccc3(0,255,0));
	CCTintTo wu = CCTintTo.action(0.1f,ccColor3B.ccc3(255,255,255));

 public Armeffect(){}
public CCBitmapFontAtlas gj(Guaiccsprite mg,Zidanccsprite bullet,CCBitmapFontAtlas l) {
	 CCBitmapFontAtlas label = null;
	 // Example: sh 7 and yishang 0.5 give 10.5 plus a random fraction in [0,1), so the int cast
	 // yields 10 or 11.
	 final int damage =(int)(bullet.getsh() * (1 + mg.yishang) + Math.random() * 1);
	if ((mg.gettag()==506)&&(mg.lshp<10)){
		mg.stopAllActions();
		mg.setTexture(CCTextureCache.sharedTextureCache().addImage("506(4).png"));
		// The charge time keeps a speed of 1000 units per second toward x -400, so a monster at x
		// 600 takes 1.0 s.
		float t1 = (mg.getPosition().x+400)/1000f;
		CCMoveTo chong = CCMoveTo.action(t1, CGPoint.ccp(-400, 150));
		CCCallFuncN die = CCCallFuncN.action(this, "si");
		CCSequence chongdie = CCSequence.actions(chong,die);
		mg.runAction(chongdie);
	}
	switch(bullet.gettag()){
	case 504:
		// roll is 1 or 2 with about even odds. A 1 heals by 5 unless lshp already reaches gethp,
		// and a heal can lift lshp past gethp. A 2 falls through to the damage label.
		int roll = (int) (1 + Math.random() * 2);
		if (roll==1) {
			if (mg.lshp>=mg.gethp()) {
				mg.lshp = mg.lshp + 0;
				label = CCBitmapFontAtlas.bitmapFontAtlas(
						String.format("+%d", 0), "bitmapFontTest.fnt");
				label.runAction(lv);
				break;
			}
			mg.lshp = mg.lshp + 5;
			label = CCBitmapFontAtlas.bitmapFontAtlas(
					String.format("+%d", 5), "bitmapFontTest.fnt");
			label.runAction(lv);
			break;
		}
		label = CCBitmapFontAtlas.bitmapFontAtlas(
				String.format("-%d",damage), "bitmapFontTest.fnt");
		break;
	default:
		label = CCBitmapFontAtlas.bitmapFontAtlas(
				String.format("-%d",damage), "bitmapFontTest.fnt");
		break;
	}

	 
	// The label is only built here. This method changes lshp only through the heal and through si.
	return label;
}public void si(Object scence){
	((Guaiccsprite) scence).lshp=-1;
}
	
}
