package com.example.fristgame1;

import java.util.ArrayList;

import org.cocos2d.nodes.CCSprite;

public class SjDiaoluo {
	
	/**
	 * Rolls a drop for monster type tag. On a hit it returns the icon sprite "<n>tb.png" and
	 * appends n to zhuangbeitag. On a miss, or for any tag not listed, it returns null and leaves
	 * the list unchanged. Each roll truncates its own draw: secode0 gives 0–4, secode1 gives 0–9
	 * and secode2 gives 0–19, all equally likely.
	 */
	public CCSprite sjdiaoluo(int tag,ArrayList<Integer>zhuangbeitag){
		double secode0=Math.random()*5;
		double secode1=Math.random()*10;
		double secode2=Math.random()*20;
		double secode3=Math.random()*40;
		switch(tag){
		case 502:{if((int)secode1==5){int tag1=6;CCSprite szuai1=CCSprite.sprite(Integer.toString(tag1)+"tb.png");zhuangbeitag.add(tag1);return szuai1;}
				  else if((int)secode1==4){int tag1=1;CCSprite szuai1=CCSprite.sprite(Integer.toString(tag1)+"tb.png");zhuangbeitag.add(tag1);return szuai1;}
				  else if((int)secode1==6){int tag1=2001;CCSprite szuai1=CCSprite.sprite(Integer.toString(tag1)+"tb.png");zhuangbeitag.add(tag1);return szuai1;}
		}
		break;
		// The draws are independent, so a later branch only counts when the earlier ones miss.
		// Here that is 1/10 for 3, then 9/10 × 1/20 = 9/200 for 5.
		case 503:{if((int)secode1==5){
			int tag1=3;
			CCSprite szuai2=CCSprite.sprite(Integer.toString(tag1)+"tb.png");
			zhuangbeitag.add(tag1);
			return szuai2;}
		          else if((int)secode2==5){int tag1=5;CCSprite szuai2=CCSprite.sprite(Integer.toString(tag1)+"tb.png");zhuangbeitag.add(tag1);return szuai2;}
			     }
		break;
		case 504:{if((int)secode0==2){int tag1=2;CCSprite szuai3=CCSprite.sprite(Integer.toString(tag1)+"tb.png");zhuangbeitag.add(tag1);return szuai3;}
		          else if((int)secode1==6){int tag1=4;CCSprite szuai3=CCSprite.sprite(Integer.toString(tag1)+"tb.png");zhuangbeitag.add(tag1);return szuai3;}
		          else if((int)secode2==5){int tag1=504;CCSprite szuai3=CCSprite.sprite(Integer.toString(tag1)+"tb.png");zhuangbeitag.add(tag1);return szuai3;}
		}
		break;
		case 505:{if((int)secode2==5){int tag1=7;CCSprite szuai4=CCSprite.sprite(Integer.toString(tag1)+"tb.png");zhuangbeitag.add(tag1);return szuai4;}
		          else if((int)secode1==6){int tag1=2002;CCSprite szuai4=CCSprite.sprite(Integer.toString(tag1)+"tb.png");zhuangbeitag.add(tag1);return szuai4;}
		}
		break;
		case 506:{if((int)secode2==5){int tag1=506;CCSprite szuai5=CCSprite.sprite(Integer.toString(tag1)+"tb.png");zhuangbeitag.add(tag1);return szuai5;}
		          else if((int)secode2==4){int tag1=8;CCSprite szuai5=CCSprite.sprite(Integer.toString(tag1)+"tb.png");zhuangbeitag.add(tag1);return szuai5;}
		}
		break;
		case 507:{if((int)secode0==3){int tag1=2006;CCSprite szuai6=CCSprite.sprite(Integer.toString(tag1)+"tb.png");zhuangbeitag.add(tag1);return szuai6;}
		}
		break;
		case 508:{if((int)secode0==3){int tag1=2007;CCSprite szuai7=CCSprite.sprite(Integer.toString(tag1)+"tb.png");zhuangbeitag.add(tag1);return szuai7;}
		}
		break;
		case 700:{if((int)secode2==5){int tag1=700;CCSprite szuai8=CCSprite.sprite(Integer.toString(tag1)+"tb.png");zhuangbeitag.add(tag1);return szuai8;}
		          else if((int)secode2==6){int tag1=2004;CCSprite szuai8=CCSprite.sprite(Integer.toString(tag1)+"tb.png");zhuangbeitag.add(tag1);return szuai8;}
		}
		}
		return null;
	}
	/**
	 * Unlike sjdiaoluo, this always gives the sprite for tag and records it.
	 */
	public CCSprite smbx(int tag,ArrayList<Integer>zhuangbeitag){
		CCSprite szuai1=CCSprite.sprite(Integer.toString(tag)+"tb.png");zhuangbeitag.add(tag);return szuai1;
	}

}
