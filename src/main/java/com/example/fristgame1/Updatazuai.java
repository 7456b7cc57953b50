/*
 * Scans a sprite list for the first pair whose bounding boxes intersect, checking each unordered
 * pair once in list order, and returns that pair or null.
 */
package com.example.fristgame1;

import java.util.ArrayList;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class Updatazuai{
	/**
	 * Returned by reference and overwritten on every hit.
	 */
	CCSprite[]collidedPair=new CCSprite[2];
	CGPoint init=CGPoint.ccp(150, 150);
	
	public CCSprite[] Updata(ArrayList<CCSprite>pingmu){
		if(pingmu.size()>1){
		for(int i=0;i<pingmu.size();i++){
			for(int j=i+1;j<pingmu.size();j++){
				if(CGRect.intersects(pingmu.get(i).getBoundingBox(), pingmu.get(j).getBoundingBox())){
					collidedPair[0]=pingmu.get(i);
					collidedPair[1]=pingmu.get(j);
					System.out.println("hhhhhhhh");
					return collidedPair;
				}
			}
		}
		return null;
		}else{return null;}
	}

}
