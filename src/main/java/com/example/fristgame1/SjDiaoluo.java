/*
 * Decides which item icon a monster type yields: sjdiaoluo rolls for it by monster tag and may
 * return nothing, while smbx always yields the icon for the tag it is given. Both name the sprite
 * "<tag>tb.png" and append that same tag to the caller's list, so the list collects every item
 * handed out and each item id also names its icon file.
 */
package com.example.fristgame1;

import java.util.ArrayList;

import org.cocos2d.nodes.CCSprite;

public class SjDiaoluo {
	
	/**
	 * Rolls a drop for monster type tag. On a hit it returns the icon sprite "<n>tb.png" and
	 * appends n to zhuangbeitag. On a miss, or for any tag not listed, it returns null and leaves
	 * the list unchanged. Each roll truncates its own draw: suiji5 gives 0–4, suiji10 gives 0–9
	 * and suiji20 gives 0–19, all equally likely.
	 */
	public CCSprite sjdiaoluo(int tag,ArrayList<Integer>zhuangbeitag){
		// The three draws are independent, so within one case a later else-branch only counts when
		// the earlier test has already missed.
		double suiji5=Math.random()*5;
		double suiji10=Math.random()*10;
		double suiji20=Math.random()*20;
		switch(tag){
		// One draw is tested for three values that cannot coincide, giving a 3 in 10 chance of a
		// drop.
		case 502:{if((int)suiji10==5){int tag1=6;CCSprite tubiao=CCSprite.sprite(Integer.toString(tag1)+"tb.png");zhuangbeitag.add(tag1);return tubiao;}
				  else if((int)suiji10==4){int tag1=1;CCSprite tubiao=CCSprite.sprite(Integer.toString(tag1)+"tb.png");zhuangbeitag.add(tag1);return tubiao;}
				  else if((int)suiji10==6){int tag1=2001;CCSprite tubiao=CCSprite.sprite(Integer.toString(tag1)+"tb.png");zhuangbeitag.add(tag1);return tubiao;}
		}
		break;
		// Two chained draws give 1/10 + 9/10 × 1/20 = 0.145 chance of a drop; case 505 works out
		// the same.
		case 503:{if((int)suiji10==5){
			int tag1=3;
			CCSprite tubiao=CCSprite.sprite(Integer.toString(tag1)+"tb.png");
			zhuangbeitag.add(tag1);
			return tubiao;}
		          else if((int)suiji20==5){int tag1=5;CCSprite tubiao=CCSprite.sprite(Integer.toString(tag1)+"tb.png");zhuangbeitag.add(tag1);return tubiao;}
			     }
		break;
		// Three chained draws give 0.2 + 0.8 × 0.1 + 0.8 × 0.9 × 0.05 = 0.316 chance of some drop.
		case 504:{if((int)suiji5==2){int tag1=2;CCSprite tubiao=CCSprite.sprite(Integer.toString(tag1)+"tb.png");zhuangbeitag.add(tag1);return tubiao;}
		          else if((int)suiji10==6){int tag1=4;CCSprite tubiao=CCSprite.sprite(Integer.toString(tag1)+"tb.png");zhuangbeitag.add(tag1);return tubiao;}
		          else if((int)suiji20==5){int tag1=504;CCSprite tubiao=CCSprite.sprite(Integer.toString(tag1)+"tb.png");zhuangbeitag.add(tag1);return tubiao;}
		}
		break;
		case 505:{if((int)suiji20==5){int tag1=7;CCSprite tubiao=CCSprite.sprite(Integer.toString(tag1)+"tb.png");zhuangbeitag.add(tag1);return tubiao;}
		          else if((int)suiji10==6){int tag1=2002;CCSprite tubiao=CCSprite.sprite(Integer.toString(tag1)+"tb.png");zhuangbeitag.add(tag1);return tubiao;}
		}
		break;
		// Both tests read the same suiji20 draw, so the chance is simply 2/20; case 700 works the
		// same way.
		case 506:{if((int)suiji20==5){int tag1=506;CCSprite tubiao=CCSprite.sprite(Integer.toString(tag1)+"tb.png");zhuangbeitag.add(tag1);return tubiao;}
		          else if((int)suiji20==4){int tag1=8;CCSprite tubiao=CCSprite.sprite(Integer.toString(tag1)+"tb.png");zhuangbeitag.add(tag1);return tubiao;}
		}
		break;
		case 507:{if((int)suiji5==3){int tag1=2006;CCSprite tubiao=CCSprite.sprite(Integer.toString(tag1)+"tb.png");zhuangbeitag.add(tag1);return tubiao;}
		}
		break;
		case 508:{if((int)suiji5==3){int tag1=2007;CCSprite tubiao=CCSprite.sprite(Integer.toString(tag1)+"tb.png");zhuangbeitag.add(tag1);return tubiao;}
		}
		break;
		case 700:{if((int)suiji20==5){int tag1=700;CCSprite tubiao=CCSprite.sprite(Integer.toString(tag1)+"tb.png");zhuangbeitag.add(tag1);return tubiao;}
		          else if((int)suiji20==6){int tag1=2004;CCSprite tubiao=CCSprite.sprite(Integer.toString(tag1)+"tb.png");zhuangbeitag.add(tag1);return tubiao;}
		}
		}
		// Reached after every break, and by a miss in case 700, which falls off the end of the
		// switch.
		return null;
	}
	/**
	 * Unconditional counterpart of sjdiaoluo: it always builds the icon and records the tag.
	 */
	public CCSprite smbx(int tag,ArrayList<Integer>zhuangbeitag){
		CCSprite tubiao=CCSprite.sprite(Integer.toString(tag)+"tb.png");zhuangbeitag.add(tag);return tubiao;
	}

}
