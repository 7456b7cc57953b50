/*
 * Runs one story conversation as a cocos2d layer: an NPC portrait, a speech label, up to three
 * option buttons and a label showing that NPC's favour. The constructor argument picks the scene
 * (1 guard, 3 merchant, 4 queen of the day, 5 private talk, 8 forest) and is kept in i, which then
 * serves as the dialogue state that ccTouchesBegan switches on for each option. An option either
 * rewrites the same layer in place, hiding old buttons with Kinit and moving i to 6 or 7 so the
 * next tap leaves, or replaces the scene with the menu, the game or a shop. Favour, money and
 * equipment live in SQLite tables reached through the shared db handle, and the story day comes
 * from the static RreadLayer.day. chaxun must run before any code that reads haogan, and huanggong
 * must run on day 4 before the touch handler pays shangci.
 */
package com.example.fristgame1;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

/*
 * 剧情具体内容layer
 * */
public class JuqingLayer extends CCLayer {
	/**
	 * Dialogue state. It starts as the constructor argument, becomes 2 for a disguised player at
	 * the guard, and becomes 6 or 7 once a closing line is shown.
	 */
	int i;
	/**
	 * Portraits are created with every layer but added only when a branch shows them. Each shown
	 * portrait is placed at (200,560).
	 */
	CCSprite minman = CCSprite.sprite("minman.png");
	CCSprite baixuegongzhu =CCSprite.sprite("baixuegongzhu.png");
	CCSprite wanghou= CCSprite.sprite("wanghou.png");
	CCSprite wangzi = CCSprite.sprite("wangzi.png");
	CCSprite shouwei = CCSprite.sprite("weibing.png");
	CCSprite shangren =  CCSprite.sprite("shangren.png");
	CCLabel npcdialogue = CCLabel.makeLabel(" ", "Arial", 40);//小头像的对话
	CCLabel button1 = CCLabel.makeLabel(" ", "Arial", 35);//对话选项1
	CCLabel button2 = CCLabel.makeLabel(" ", "Arial", 35);//对话选项2
	CCLabel button3 = CCLabel.makeLabel(" ", "Arial", 35);//对话选项3
	/**
	 * Hit tests in ccTouchesBegan use these sprites' bounding boxes, not the labels. Kinit
	 * disables an option by moving its sprite to (2000,2000).
	 */
	CCSprite dialoguebutton1 = CCSprite.sprite("dialogue.png");//选项1
	CCSprite dialoguebutton2 = CCSprite.sprite("dialogue.png");//选项2
	CCSprite dialoguebutton3 = CCSprite.sprite("dialogue.png");//选项3
	
	//原王后
	CCSprite yuanwanghou = CCSprite.sprite("yuanwanghou.png");//NPC小头像原王后
	//阿尔法斯
	CCSprite aerfangsi = CCSprite.sprite("aerfangsi.png");//阿尔
	//阿德华
	CCSprite aidehua = CCSprite.sprite("aidehua.png");//阿德
	/**
	 * One writable handle opened when the layer is built and shared by every query and update
	 * below. values is a scratch ContentValues that is cleared after each update.
	 */
	SQLiteDatabase db=MainActivity.mydata.getWritableDatabase();
	ContentValues values=new ContentValues();
	// 好感度属性
	CCLabel haogandu=CCLabel.makeLabel("?","Arial",40);
	/**
	 * Favour of whichever character chaxun loaded last, such as tag 4 for the former queen or tag
	 * 6 on day 5. haogandu(t,s) writes only to the database, so this copy does not change until
	 * chaxun runs again.
	 */
	int haogan;
	/**
	 * Price of one rumor. The merchant branch of the constructor sets it before any tap can read
	 * it.
	 */
	int sdmoney;
	/**
	 * The reward that day 4's option 1 promises and pays.
	 */
	int shangci;
	
	/**
	 * Any argument other than 1, 3, 4, 5 or 8 builds only the background and the favour label.
	 */
	public JuqingLayer(int s) {
		setIsTouchEnabled(true);//监听手指
		CCSprite bj =CCSprite.sprite("duihuabeijing.png");//对话背景
		bj.setPosition(bj.getContentSize().width/2,bj.getContentSize().height/2);
		addChild(bj);
		addChild(haogandu);
		
		// The branches below test i and not s, so the guard branch can switch i to 2 and then take
		// its inner else. With i at 2, none of the later scene ifs match.
		i=s;
		npcdialogue.setPosition(1000, 675);
		//士兵
		if(i==1){
			shouwei.setPosition(200,560);
			// Loads the guard's favour (tag 2) so the label shows it. Neither guard dialogue
			// branches on it.
			chaxun(2);
			addChild(shouwei);
			addChild(npcdialogue);
			// Carrying equipment tagged 2006 or 2007 counts as the disguise. It sends the tap on
			// option 2 to case 2 instead of case 1.
			for(int s1=0;s1<RreadLayer.bearzhuangbei.size();s1++){
				if(RreadLayer.bearzhuangbei.get(s1).gettag()==2006||RreadLayer.bearzhuangbei.get(s1).gettag()==2007){
					i=2;
				}
			}
			//没有官宦公子衣服 ，盘查
			if(i==1){
				npcdialogue.setString("王宫禁止入内，请出示你的许可证！");
				// Options stack at x 1000, y 250/150/50, and every dialogue in this layer reuses
				// this layout.
				dialoguebutton1.setPosition(1000, 250);
				dialoguebutton2.setPosition(1000, 150);
				dialoguebutton3.setPosition(1000, 50);
				button1.setString("这是我的许可证");
				button2.setString("直接闯入");
				button3.setString("离开");
				button1.setPosition(1000, 250);
				button2.setPosition(1000, 150);
				button3.setPosition(1000, 50);
				addChild(dialoguebutton1);
				addChild(dialoguebutton2);
				addChild(dialoguebutton3);
				addChild(button1);
				addChild(button2);
				addChild(button3);
			}
			//穿着官宦公子的衣服，打招呼
			else{
				npcdialogue.setString("兄弟你干嘛去了？");
				dialoguebutton1.setPosition(1000, 250);
				dialoguebutton2.setPosition(1000, 150);
				button1.setString("给兄弟们带点酒肉");
				button2.setString("脱掉伪装");
				button1.setPosition(1000, 250);
				button2.setPosition(1000, 150);
				addChild(dialoguebutton1);
				addChild(dialoguebutton2);
				addChild(button1);
				addChild(button2);
			}
		}
		//商人
		if(i==3){
			// Passing true makes the town music loop while the merchant screen is open.
			SoundEngine.sharedEngine().playSound(MainActivity.app, R.raw.chengzhen, true); 
			shangren.setPosition(200,560);
			addChild(shangren);
			// The merchant's favour (tag 1) must be loaded before the price is computed from it.
			chaxun(1);
			//根据好感度，给出向pc出售经历信息的花费
			sdmoney = 100 - (int)(haogan*0.5);
			if(sdmoney<50){
				sdmoney=50;
			}
			npcdialogue.setString("我每天只会告诉你一件事！！！");
			dialoguebutton1.setPosition(1000, 250);
			dialoguebutton2.setPosition(1000, 150);
			dialoguebutton3.setPosition(1000, 50);
			button1.setString("最近有什么事情发生（gp-"+sdmoney+")");
			button2.setString("我要卖东西");
			button3.setString("我要买东西");
			button1.setPosition(1000, 250);
			button2.setPosition(1000, 150);
			button3.setPosition(1000, 50);
			addChild(dialoguebutton1);
			addChild(dialoguebutton2);
			addChild(dialoguebutton3);
			addChild(button1);
			addChild(button2);
			addChild(button3);
			addChild(haogandu);
			addChild(npcdialogue);
		}
		//原王后的对话
		if(i==4){
			yuanwanghou.setPosition(200,560);
			addChild(yuanwanghou);
			// Loads the former queen's favour (tag 4) for huanggong. huanggong reloads a different
			// tag on some days.
			chaxun(4);
			huanggong();
		}
		//和原王后的私下对话
		if(i==5){
			yuanwanghou.setPosition(200,560);
			addChild(yuanwanghou);
			npcdialogue.setString("(惊恐)你要干什么？");
			dialoguebutton1.setPosition(1000, 250);
			dialoguebutton2.setPosition(1000, 150);
			button1.setString("(看穿一切的表情)我知道你要干什么，我劝你不要相信那俩兄弟的话。");
			button1.setPosition(1000, 250);
			button2.setPosition(1000, 150);
			button2.setString("混个眼熟");
			// The tag 4 favour loaded here decides case 5 of the touch handler, which answers only
			// when day is at most 4 and haogan is below 10.
			chaxun(4);
			addChild(dialoguebutton1);
			addChild(dialoguebutton2);
			addChild(button1);
			addChild(button2);
			addChild(haogandu);
			addChild(npcdialogue);
		}
		// The forest scene has content only on day 16.
		if(i==8){
			sengling();
		}
	}
	
	/**
	 * Each button is tested in order 1, 2, 3, and each test switches on the current i. A branch
	 * that ends a dialogue sets i to 6 or 7, so the next tap on option 1 leaves the layer.
	 */
	public boolean ccTouchesBegan(MotionEvent event){
		float x=event.getX();
		float y = event.getY();
		CGPoint dian=CGPoint.ccp(x,y);//获取触摸点
		// Converts the Android touch point to OpenGL coordinates, which cocos2d uses with the
		// origin at bottom-left, so it can be compared with node positions.
		CGPoint point2 = CCDirector.sharedDirector().convertToGL(dian);
		// A 40x40 square centred on the touch gives 20 px of tolerance on each side of a button.
		CGRect dianji=CGRect.make(point2.x-20, point2.y-20, 40, 40);//触摸判定区域
		
		if (CGRect.intersects(dianji, dialoguebutton1.getBoundingBox())) {//判断
			switch(i){
			// 进入王宫
			case 1:
			// youzhuangbei becomes 1 if item 2008 is among the carried equipment; only then is the
			// player let in.
			int youzhuangbei=0;
			
				// Either outcome only changes the spoken line. The player stays on this layer.
				for (int s=0;s<RreadLayer.bearzhuangbei.size();s++){
					// 查找装备2008
					if(RreadLayer.bearzhuangbei.get(s).gettag()==2008)
						youzhuangbei=1;
				}
				if(youzhuangbei==0){
					npcdialogue.setString("敢耍我！！");
				}
				else{
					npcdialogue.setString("请进");
			}
			
				

				break;
			case 3:// 向商人购买，购买信息
				int money =0;
				// Money comes from column 1 of the message row tag=1, with the last row winning.
				// With no row, money stays 0, and because sdmoney is at least 50 the purchase is
				// refused.
				Cursor expenditure = db.query("message", null, "tag=1", null, null,null, null);
				while (expenditure.moveToNext()) {
					money= expenditure.getInt(1);// 获取现有金钱
				}
				expenditure.close();
				// If money is short, nothing is charged and nothing is said. For example, with 120
				// stored and a price of 85, the row is rewritten as "35" and the in-memory money
				// mirror becomes 35.
				if(money>=sdmoney){
					values.put("money", Integer.toString(money-sdmoney));
					db.update("message", values, "tag=1", null);// 刷新数据库
					values.clear();
					RreadLayer.mymoney = money - sdmoney;// 更新内存中的金钱
					//增长好感度
					haogandu(1,1);
				
					// The rumor depends only on the current day. Any day outside 1 to 18 falls to
					// the default line.
					switch(RreadLayer.day){
					case 1:
						npcdialogue.setString("有两个异乡人来到了这里，其中一个一直穿着盔甲呢");
						break;
					case 2:
						npcdialogue.setString("有两个异乡人来到了这里，其中一个一直穿着盔甲呢");
						break;
					case 3:
						npcdialogue.setString("诶?你有没有听说王后接见了两个异乡人啊？");
						break;
					case 4:
						npcdialogue.setString("王后诞下了一个小女孩，这种事你不问我都知道吧");
						break;
					case 5:
						npcdialogue.setString("听说王后昨天生下小公主不久王后就大出血死掉了");
						break;
					case 6:
						npcdialogue.setString("听说王后昨天生下小公主不久王后就大出血死掉了");
						break;
					case 7:
						npcdialogue.setString("前王后才去世不久我们的国王就又找了个王后");
						break;
					case 8:
						npcdialogue.setString("前王后才去世不久我们的国王就又找了个王后");
						break;
					case 9:
						npcdialogue.setString("听说新王后有一面漂亮的镜子");
						break;
					case 10:
						npcdialogue.setString("善良可爱的小公主不见了，大家都在找她");
						break;
					case 11:
						npcdialogue.setString("（小声的）听说那两个奇怪的兄弟说用六个石头融合可以合成石巨人！");
						break;
					case 12:
						npcdialogue.setString("在森林里的那边有七个小精灵，他们善良可爱又美丽");
						break;
					case 13:
						npcdialogue.setString("听说在草原有人见到一个超大的风滚球诶，不过多半是假的吧");
						break;
					case 14:
						npcdialogue.setString("王宫那些宫廷巫师他们就只会甩些玻璃瓶，当你走到他面前他一定会被吓尿吧");
						break;
					case 15:
						npcdialogue.setString("王后今天来市场买了把梳子！王后也会看上这种货色吗");
						break;
					case 16:
						npcdialogue.setString("小公主去哪里了呢");
						break;
					case 17:
						npcdialogue.setString("（小声）听说王后在黑商那里买了条胸带，哈哈哈哈");
						break;
					case 18:
						npcdialogue.setString("（小声）听说王后在黑商那里买了条胸带，哈哈哈哈");
						break;
					default:
						npcdialogue.setString("最近好像没什么事发生");
							
					}
					
				}
				break;
			case 4:
				// Pays the day-4 reward that huanggong computed. gpincrease writes only the
				// database row and leaves RreadLayer.mymoney alone.
				if(RreadLayer.day==4){
					gpincrease(shangci);
				}
				// The three day-before-5 branches split haogan at 10 and 30, as huanggong does.
				if((RreadLayer.day<5) && (haogan>=10 && haogan<30)){
					// Hides options 2 and 3. Option 1's sprite is then moved back so the closing
					// line can be tapped.
					Kinit();
					npcdialogue.setString("这些都是上天给我的幸福");
					dialoguebutton1.setPosition(1000, 250);
					button1.setString("（一切都有个源头）");
					button1.setPosition(1000, 250);
					// Adds 3 to the former queen's (tag 4) stored favour.
					haogandu(4,3);
					addChild(dialoguebutton1);
					addChild(button1);
					addChild(haogandu);
					addChild(npcdialogue);
					i=6;
				}
				if(RreadLayer.day<5 && haogan>=30){
					Kinit();
					aerfangsi.setPosition(200, 560);
					npcdialogue.setString("皇后殿下，让我们来谈谈吧。");
				}
				// Starting stage 4 moves the day on, so days 5 and 6 are tested only when it did not
				// start here. The other ifs on day are independent.
				if((RreadLayer.day<5)&& haogan<10){
					CCScene cen1 = CCScene.node();
					cen1.addChild(new GameLayer(4));// 回到游戏
					CCFadeTransition s = CCFadeTransition.transition(0.8f, cen1);
					CCDirector.sharedDirector().replaceScene(s);
				}
				else if (RreadLayer.day == 5) {
					CCScene cen1 = CCScene.node();
					cen1.addChild(new RreadLayer(MainActivity.mydata));// 菜单
					CCFadeTransition s = CCFadeTransition.transition(0.8f, cen1);
					CCDirector.sharedDirector().replaceScene(s);
				}
				else if (RreadLayer.day == 6) {
					CCScene cen1 = CCScene.node();
					cen1.addChild(new RreadLayer(MainActivity.mydata));// 菜单
					CCFadeTransition s = CCFadeTransition.transition(0.8f, cen1);
					CCDirector.sharedDirector().replaceScene(s);
				}
				// On day 7 the option greets the new queen (tag 5), adds 3 to her favour and shows
				// a closing line.
				if (RreadLayer.day == 7) {
					Kinit();
					npcdialogue.setString("可爱的小家伙，谢谢你。");
					dialoguebutton1.setPosition(1000, 250);
					button1.setString("离开");
					button1.setPosition(1000, 250);
					haogandu(5,3);
					addChild(dialoguebutton1);
					addChild(button1);
					addChild(haogandu);
					addChild(npcdialogue);
					i=6;
						 
				}
				
			int day1 = RreadLayer.day;
				if (RreadLayer.day == 9||RreadLayer.day == 10) {
					Kinit();
					npcdialogue.setString("嗯？(她的眼睛布林布林的看着你)");
					// Each write adds to that character's own stored favour.
					haogandu(8,3);
					dialoguebutton1.setPosition(1000, 250);
					button1.setString("离开");
					button1.setPosition(1000, 250);
					haogandu(5, 3);
					addChild(dialoguebutton1);
					addChild(button1);
					addChild(haogandu);
					addChild(npcdialogue);
					i=6;

				}	
				// On days 11 and 12 the option adds 2 to the guard's (tag 2) favour before the
				// closing line.
				if (RreadLayer.day == 11 || RreadLayer.day == 12) {
					Kinit();
					npcdialogue.setString("唉！希望小公主不会出什么事.");
					haogandu(2,2);
					dialoguebutton1.setPosition(1000, 250);
					button1.setString("离开");
					button1.setPosition(1000, 250);
					addChild(dialoguebutton1);
					addChild(button1);
					addChild(haogandu);
					addChild(npcdialogue);
					i=6;
				}
				// On days 13 and 14 the option returns to the menu.
				if (RreadLayer.day == 13 || RreadLayer.day == 14) {
					CCScene cen1 = CCScene.node();
					cen1.addChild(new RreadLayer(MainActivity.mydata));// 菜单
					CCFadeTransition s = CCFadeTransition.transition(0.8f, cen1);
					CCDirector.sharedDirector().replaceScene(s);
				}
				// Accepting the comb errand adds 3 to the new queen's favour. juqingrw(50) runs
				// after i is set to 6, so the closing line is already in place.
				if (RreadLayer.day == 15) {
					Kinit();
					npcdialogue.setString("好，现在就去在后天之前.");
					haogandu(5,3);
					dialoguebutton1.setPosition(1000, 250);
					button1.setString("恩");
					button1.setPosition(1000, 250);
					addChild(dialoguebutton1);
					addChild(button1);
					addChild(haogandu);
					addChild(npcdialogue);
					i=6;
					
					  new Renwushengcheng().juqingrw(50);//下个剧情
				
				}	
	
				// On day 16 the option returns to the menu.
				if(RreadLayer.day==16){
					CCScene cen1 = CCScene.node();
					cen1.addChild(new RreadLayer(MainActivity.mydata));// 菜单
					CCFadeTransition s = CCFadeTransition.transition(0.8f, cen1);
					CCDirector.sharedDirector().replaceScene(s);
				}
				break;
			// In any other case option 1 does nothing here. The label keeps its position from the
			// constructor and only its text changes.
			case 5:
				if (RreadLayer.day <= 4 && haogan < 10) {
					Kinit();
					yuanwanghou.setPosition(200, 560);
					addChild(yuanwanghou);

					npcdialogue.setString("我不知道你在说什么？");
					dialoguebutton1.setPosition(1000, 250);
					button1.setString("唉，离开");
					haogandu(4, 3);
					addChild(dialoguebutton1);
					addChild(button1);
					addChild(haogandu);
					addChild(npcdialogue);
					i = 6;

				}
				break;
			// Ending state reached after a closing line. It rebuilds the menu layer from the
			// shared database helper.
			case 6:
				CCScene cen1 = CCScene.node();
				cen1.addChild(new RreadLayer(MainActivity.mydata));//菜单
				CCFadeTransition s = CCFadeTransition.transition(0.8f, cen1);
				CCDirector.sharedDirector().replaceScene(s);
				break;
			// Ending state used when the closing line sends the player back to the game instead of
			// the menu.
			case 7:
				CCScene cen2 = CCScene.node();
				cen2.addChild(new GameLayer(4));// 回到游戏
				CCFadeTransition s2 = CCFadeTransition.transition(0.8f, cen2);
				CCDirector.sharedDirector().replaceScene(s2);
				break;
			}
		}
		
		
		
		if (CGRect.intersects(dianji, dialoguebutton2.getBoundingBox())) {
			switch(i){
			// 直接闯入
			case 1:
				// Forcing the gate loads GameLayer 3, the same destination as dropping the
				// disguise in case 2.
				CCScene cen1 = CCScene.node();
				cen1.addChild(new GameLayer(3));// 回到游戏
				CCFadeTransition s = CCFadeTransition.transition(0.8f, cen1);
				CCDirector.sharedDirector().replaceScene(s);
				break;
			case 2:
				npcdialogue.setString("看我们揍死你！");
				CCScene cen3 = CCScene.node();
				cen3.addChild(new GameLayer(3));// 回到游戏
				CCFadeTransition s3 = CCFadeTransition.transition(0.8f, cen3);
				CCDirector.sharedDirector().replaceScene(s3);
				break;
			case 3:
				CCScene cen2 = CCScene.node();
				// Option 2 for the merchant opens the selling screen.
				cen2.addChild(new SellLayer());// 出售界面
				CCFadeTransition s2 = CCFadeTransition.transition(0.8f, cen2);
				CCDirector.sharedDirector().replaceScene(s2);
				break;
			case 4:
				// Through day 3 the second option on the queen screen is "leave", which returns to
				// the menu.
				if(RreadLayer.day<=3){

					CCScene cen4 = CCScene.node();
					cen4.addChild(new RreadLayer(MainActivity.mydata));
					CCFadeTransition s4 = CCFadeTransition.transition(0.8f, cen4);
					CCDirector.sharedDirector().replaceScene(s4);
				}
				else if(RreadLayer.day==4){//简易剧情
					Kinit();
					yuanwanghou.setPosition(200, 560);
					addChild(yuanwanghou);
					npcdialogue.setString("（温柔的看着手中的孩子）我没事。");
					dialoguebutton1.setPosition(1000, 250);
					button1.setString("唉，离开");
					haogandu(4,3);
					addChild(dialoguebutton1);
					addChild(button1);
					addChild(haogandu);
					addChild(npcdialogue);
					i=6;
				}
				else if (RreadLayer.day == 9 || RreadLayer.day == 10){
					Kinit();
					npcdialogue.setString("你是坏人吧,守卫！！");
					dialoguebutton1.setPosition(1000, 250);
					button1.setString("诶诶！(真是和她妈一模一样)");
					haogandu(6, 1);
					addChild(dialoguebutton1);
					addChild(button1);
					addChild(haogandu);
					addChild(npcdialogue);
					i=7;

				}	
				else if(RreadLayer.day==11||RreadLayer.day==12){
					Kinit();
					wanghou.setPosition(200,560);
					addChild(wanghou);
					npcdialogue.setString("那边我早派人找过了,来人 ,把这个胡搅蛮缠的人拖出去(皇后很生气的样子)");
					dialoguebutton1.setPosition(1000, 250);
					button1.setString("...");
					haogandu(5, -5);
					addChild(dialoguebutton1);
					addChild(button1);
					addChild(haogandu);
					addChild(npcdialogue);
					i=7;
				}
				else if (RreadLayer.day == 15){
					haogandu(5, -4);
						CCScene cen1_1 = CCScene.node();
						cen1_1.addChild(new RreadLayer(MainActivity.mydata));// 菜单
						CCFadeTransition s_1 = CCFadeTransition.transition(0.8f, cen1_1);
						CCDirector.sharedDirector().replaceScene(s_1);
				}
				break;
			case 5:
				// Option 2 in the private talk ("混个眼熟") leaves for the menu.
				CCScene cen22 = CCScene.node();
				cen22.addChild(new RreadLayer(MainActivity.mydata));
				CCFadeTransition s22 = CCFadeTransition.transition(0.8f, cen22);
				CCDirector.sharedDirector().replaceScene(s22);
				break;
			}
		}
		
		
		if (CGRect.intersects(dianji, dialoguebutton3.getBoundingBox())) {
			switch(i){
			// 离开
			case 1:
				// Leaving the guard returns to the menu without changing any favour.
				CCScene cen2 = CCScene.node();
				cen2.addChild(new RreadLayer(MainActivity.mydata));
				CCFadeTransition s2 = CCFadeTransition.transition(0.8f, cen2);
				CCDirector.sharedDirector().replaceScene(s2);
				break;
				
			case 3:
				CCScene cen = CCScene.node();
				// Option 3 for the merchant opens the buying screen.
				cen.addChild(new ShoppingLayer());// 购买界面
				CCFadeTransition s3 = CCFadeTransition.transition(0.8f, cen);
				CCDirector.sharedDirector().replaceScene(s3);
				break;
				

            }
		}
		
		
		return super.ccTouchesBegan(event);
	}
		
		// 查询好感度
	public void chaxun(int t){
		// Reads every haogan row with this tag, and the last row's column 2 wins. With no matching
		// row, haogan keeps the value from the previous call, or 0 on a fresh layer.
		Cursor cursor = db.query("haogan", null, "tag=" + t, null, null, null, null);
		while (cursor.moveToNext()) {
			haogan = cursor.getInt(2);
		}
		cursor.close();
		// Refreshes the shown favour and places its label at (200,300), so every call resets the
		// label to the same spot.
		haogandu.setString("好感度：" + haogan);
		haogandu.setPosition(200,300);
	}
	
	//增加好感度
	public void haogandu(int t,int s){
		// Adds s, which may be negative, to the super column inside SQL, so no read is needed. A
		// tag with no row changes nothing.
		db.execSQL("update haogan set super=super+? where tag=?", new Object[] { s, t });
	}
	
	//-----------------------------------------------------------------------------------------------------------------------------
	//每日剧情
	public void huanggong(){
		// Builds the visit for the current day. Every day is reached with i at 4, so its taps go
		// to case 4 of the touch handler, which branches on day again. Days without a case show
		// only the portrait and the favour label.
		switch(RreadLayer.day){
			// Day 1 tiers the former queen's favour at 10 and 30. Below 10 the single option
			// leads, through case 4, back to the game.
			case 1:
				if(haogan<10){
					npcdialogue.setString("来者何人？守卫！！！");
					dialoguebutton1.setPosition(1000,250);
					button1.setString("我靠");
					button1.setPosition(1000,250);
					addChild(dialoguebutton1);
					addChild(button1);
					addChild(npcdialogue);
					addChild(haogandu);
				}
				else if(haogan>=10 && haogan <30){
					npcdialogue.setString("你来干什么？");
					dialoguebutton1.setPosition(1000,250);
					dialoguebutton2.setPosition(1000,150);
					button1.setString("想和你聊聊");
					button1.setPosition(1000,250);
					button2.setString("离开");
					button2.setPosition(1000,150);
					addChild(dialoguebutton1);
					addChild(button1);
					addChild(dialoguebutton2);
					addChild(button2);
					addChild(haogandu);
					addChild(npcdialogue);
				}
				else if(haogan>=30){
					npcdialogue.setString("老朋友,你能反复来看我这个戏份不多的老婆子我也满足了");
					dialoguebutton1.setPosition(1000,250);
					button1.setString("拒绝那两个炼金术士，你会死的。");
					button1.setPosition(1000,250);
					addChild(dialoguebutton1);
					addChild(button1);
					addChild(haogandu);
					addChild(npcdialogue);
				}
				break;
			// Days 2 and 3 raise the top tier to 40. For example, haogan 35 shows the middle
			// dialogue here, while case 4 of the touch handler treats 35 as 30 or more.
			case 2:
					if(haogan<10){
						npcdialogue.setString("来者何人？守卫！！！");
						dialoguebutton1.setPosition(1000,250);
						button1.setString("我靠");
						button1.setPosition(1000,250);
						addChild(dialoguebutton1);
						addChild(button1);
						addChild(npcdialogue);
						addChild(haogandu);
					}
					else if(haogan >= 10 && haogan <40){
						npcdialogue.setString("你来干什么？");
						dialoguebutton1.setPosition(1000,250);
						dialoguebutton2.setPosition(1000,150);
						button1.setString("想和你聊聊");
						button1.setPosition(1000,250);
						button2.setString("离开");
						button2.setPosition(1000,150);
						addChild(dialoguebutton1);
						addChild(button1);
						addChild(dialoguebutton2);
						addChild(button2);
						addChild(haogandu);
						addChild(npcdialogue);
					}
					else if(haogan>=40){
						npcdialogue.setString("老朋友,你能反复来看我这个戏份不多的老婆子我也满足了");
						dialoguebutton1.setPosition(1000,250);
						button1.setString("拒绝那两个炼金术士，你会死的。");
						button1.setPosition(1000,250);
						addChild(dialoguebutton1);
						addChild(button1);
						addChild(haogandu);
						addChild(npcdialogue);
					}
				break;
			case 3:
				if(haogan<10){
					npcdialogue.setString("来者何人？守卫！！！");
					dialoguebutton1.setPosition(1000,250);
					button1.setString("我靠");
					button1.setPosition(1000,250);
					addChild(dialoguebutton1);
					addChild(button1);
					addChild(npcdialogue);
					addChild(haogandu);
				}
				else if(haogan >= 10 && haogan < 40){
					npcdialogue.setString("你来干什么？");
					dialoguebutton1.setPosition(1000,250);
					dialoguebutton2.setPosition(1000,150);
					button1.setString("想和你聊聊");
					button1.setPosition(1000,250);
					button2.setString("离开");
					button2.setPosition(1000,150);
					addChild(dialoguebutton1);
					addChild(button1);
					addChild(dialoguebutton2);
					addChild(button2);
					addChild(haogandu);
					addChild(npcdialogue);
				}
				else if(haogan>=40){
					npcdialogue.setString("你来了。");
					dialoguebutton1.setPosition(1000,250);
					button1.setString("拒绝那两个炼金术士，你会死的。");
					button1.setPosition(1000,250);
					addChild(dialoguebutton1);
					addChild(button1);
					addChild(haogandu);
					addChild(npcdialogue);
				}
				break;
			case 4:
				npcdialogue.setString("凡是今天来祝贺我者，皆有赏赐！！！(皇后面容憔悴，但难掩她的喜色)");
				dialoguebutton1.setPosition(1000,250);
				dialoguebutton2.setPosition(1000,150);
				// For example, haogan 20 gives 700, and 29 gives 1015, which is capped at 1000.
				shangci=haogan*35>1000?1000:haogan*35;// 赏赐最多1000
				button1.setString("唉。皆有赏赐。。。（gp+"+shangci+")");
				button1.setPosition(1000,250);
				button2.setString("你的身体不要紧吧。(+好感)");
				button2.setPosition(1000,150);
				addChild(dialoguebutton1);
				addChild(dialoguebutton2);
				addChild(button1);
				addChild(button2);
				addChild(haogandu);
				addChild(npcdialogue);
				break;
			// Day 5 switches the favour shown and tested to tag 6. Every visit adds 2 (below 30)
			// or 3 (otherwise) to it, but the label keeps the value from before the visit.
			case 5:
				aidehua.setPosition(200, 560);
				addChild(aidehua);
				chaxun(6);
				addChild(haogandu);
				if(haogan<10){
						npcdialogue.setString("这个人朝你瞥了一眼，快步走开了");
						haogandu(6,2);
						button1.setString("。。。。。。(不好的预感)");
				}
				else if(haogan<30){
					npcdialogue.setString("(饶有兴趣的看了看你)走开了");
					button1.setString("又是他");
					haogandu(6,2);
				}
				else{
					npcdialogue.setString("哟，改天有时间我们再聊");
					button1.setString("你。。。。");
					haogandu(6,3);
				}
				dialoguebutton1.setPosition(1000,250);
				button1.setPosition(1000,250);
				addChild(dialoguebutton1);
				addChild(button1);
				addChild(haogandu);
				addChild(npcdialogue);
				break;	
			// Each day-6 visit adds 2 to the guard's favour.
			case 6:
					shouwei.setPosition(200,560);
					addChild(shouwei);
					chaxun(2);
					addChild(haogandu);
					npcdialogue.setString("唉，皇后死了大家都很伤心，明明小公主才出生不久。");
					haogandu(2,2);
					button1.setString(".......");
					dialoguebutton1.setPosition(1000,250);
					button1.setPosition(1000,250);
					addChild(shouwei);
					addChild(dialoguebutton1);
					addChild(button1);
					addChild(haogandu);
					addChild(npcdialogue);
				break;	
				
				// Days 7 and 8 show the new queen with her favour (tag 5). Day 8 makes no write on
				// arrival.
				case 7:
					wanghou.setPosition(200,560);
					addChild(wanghou);
					chaxun(5);
					addChild(haogandu);
					npcdialogue.setString("恩？小家伙，你是来祝贺我的吗？");
					button1.setString("祝贺皇后，延年益寿，");
					dialoguebutton1.setPosition(1000,250);
					button1.setPosition(1000,250);
					addChild(dialoguebutton1);
					addChild(button1);
					addChild(haogandu);
					addChild(npcdialogue);
					break;	
				case 8:
					wanghou.setPosition(200,560);
					addChild(wanghou);
					chaxun(5);
					addChild(haogandu);
					npcdialogue.setString("魔镜魔镜，谁才是。。。。偷听别人说话可不是什么好孩子。");
					button1.setString("....");
					dialoguebutton1.setPosition(1000,250);
					button1.setPosition(1000,250);
					addChild(dialoguebutton1);
					addChild(button1);
					addChild(haogandu);
					addChild(npcdialogue);
					break;	
					
				// Days 9 and 10 show the princess with favour tag 8 and offer two options.
				case 9:
					baixuegongzhu.setPosition(200,560);
					addChild(baixuegongzhu);
					chaxun(8);
					addChild(haogandu);
					npcdialogue.setString("你是谁？(小姑娘有着美丽的嗓音，这使你有点失神，这就是白雪公主吧。)");
					button1.setString("来拯救你的天使。");
					button2.setString("小公主，你可真漂亮");
					dialoguebutton2.setPosition(1000, 150);
					dialoguebutton1.setPosition(1000,250);
					button1.setPosition(1000,250);
					button2.setPosition(1000,150);
					addChild(dialoguebutton1);
					addChild(dialoguebutton2);
					addChild(button1);
					addChild(button2);
					addChild(haogandu);
					addChild(npcdialogue);
					
					break;
				case 10:
					baixuegongzhu.setPosition(200,560);
					addChild(baixuegongzhu);
					chaxun(8);
					addChild(haogandu);
					npcdialogue.setString("你是谁？(小姑娘有着美丽的嗓音，这使你有点失神，这就是白雪公主吧。)");
					button1.setString("来拯救你的天使。");
					button2.setString("小公主，你可真漂亮");
					dialoguebutton2.setPosition(1000, 150);
					dialoguebutton1.setPosition(1000,250);
					button1.setPosition(1000,250);
					button2.setPosition(1000,150);
					addChild(dialoguebutton1);
					addChild(dialoguebutton2);
					addChild(button1);
					addChild(button2);
					addChild(haogandu);
					addChild(npcdialogue);
					
					break;
				// Only day 11 adds 2 on arrival. Day 12 shows the same question without a write.
				case 11:
					shouwei.setPosition(200, 560);// 标准小图像位置
					addChild(shouwei);
					chaxun(2);
					addChild(haogandu);
					npcdialogue.setString("你有看到我们的小公主吗？");
					haogandu(2, 2);
					button1.setString("没有");
					button2.setString("在树林");
					dialoguebutton1.setPosition(1000,250);
					dialoguebutton2.setPosition(1000,150);
					button1.setPosition(1000,250);
					button2.setPosition(1000,150);
					addChild(shouwei);
					addChild(dialoguebutton1);
					addChild(dialoguebutton2);
					addChild(button1);
					addChild(button2);
					addChild(haogandu);
					addChild(npcdialogue);
					break;	
				case 12:
					shouwei.setPosition(200, 560);// 标准小图像位置
					addChild(shouwei);
					chaxun(2);
					addChild(haogandu);
					npcdialogue.setString("你有看到我们的小公主吗？");
					button1.setString("没有");
					button2.setString("在森林");
					dialoguebutton1.setPosition(1000,250);
					dialoguebutton2.setPosition(1000,150);
					button1.setPosition(1000,250);
					button2.setPosition(1000,150);
					addChild(shouwei);
					addChild(dialoguebutton1);
					addChild(dialoguebutton2);
					addChild(button1);
					addChild(button2);
					addChild(haogandu);
					addChild(npcdialogue);
					break;	
				// The test is strictly above 10, so favour of exactly 10 takes the hostile line
				// and loses 2.
				case 13:
					shouwei.setPosition(200, 560);// 标准小图像位置
					addChild(shouwei);
					chaxun(2);
					addChild(haogandu);
					if(haogan>10){
						npcdialogue.setString("小公主出事了，王后和国王一点都不担心的样子.");
						haogandu(2,2);
						button1.setString("...");
					}
					else{
						npcdialogue.setString("你还敢来这里？");
						haogandu(2,-2);
						button1.setString("诶诶，大哥别急我这就走。");
					}
					dialoguebutton1.setPosition(1000,250);
					button1.setPosition(1000,250);
					addChild(shouwei);
					addChild(dialoguebutton1);
					addChild(dialoguebutton2);
					addChild(button1);
					addChild(button2);
					addChild(haogandu);
					addChild(npcdialogue);
					break;
				case 14:
					shouwei.setPosition(200, 560);// 标准小图像位置
					addChild(shouwei);
					chaxun(2);
					addChild(haogandu);
					if(haogan>10){
						npcdialogue.setString("小公主出事了，王后和国王一点都不担心的样子.");
						haogandu(2,2);
						button1.setString("....");
					}
					else{
						npcdialogue.setString("你还敢来这里？");
						haogandu(2,-2);
						button1.setString("诶诶，大哥别急我这就走。");
					}
					dialoguebutton1.setPosition(1000,250);
					button1.setPosition(1000,250);
					addChild(shouwei);
					addChild(dialoguebutton1);
					addChild(dialoguebutton2);
					addChild(button1);
					addChild(button2);
					addChild(haogandu);
					addChild(npcdialogue);
					break;
				// Day 15 is the comb errand. Option 1 accepts it through case 4 and option 2
				// refuses it through case 4 of the second switch.
				case 15:
					wanghou.setPosition(200,560);
					addChild(wanghou);
					chaxun(5);
					addChild(haogandu);
					npcdialogue.setString("小兄弟,帮我把这个梳子送到森林里的小矮人那里。");
					button1.setString("不胜荣幸");
					button2.setString("我拒绝");
					dialoguebutton1.setPosition(1000,250);
					dialoguebutton2.setPosition(1000,150);
					button1.setPosition(1000,200);
					button2.setPosition(1000,150);
					addChild(dialoguebutton1);
					addChild(dialoguebutton2);
					addChild(button1);
					addChild(button2);
					addChild(haogandu);
					addChild(npcdialogue);
					break;
				// Day 16 shows the guard with no write and a single closing option.
				case 16:
					shouwei.setPosition(200, 560);// 标准小图像位置
					addChild(shouwei);
					chaxun(2);
					addChild(haogandu);
					npcdialogue.setString("这几天还是没有小公主的消息。");
					button1.setString("恩");
					dialoguebutton1.setPosition(1000,250);
					button1.setPosition(1000,250);
					addChild(shouwei);
					addChild(dialoguebutton1);
					addChild(button1);
					addChild(haogandu);
					addChild(npcdialogue);
					break;	
		}
	}
	
	/**
	 * Forest visit. Only day 16 has content, where the princess (favour tag 8) is offered the comb
	 * if the player has it.
	 */
	private void sengling() {
		switch(RreadLayer.day){
		case 16:
			// 白雪公主
			baixuegongzhu.setPosition(200,560);
			addChild(baixuegongzhu);
			chaxun(8);
			addChild(haogandu);
			npcdialogue.setString("你是谁，你来这里干什么?");
			// Option 1 gets its comb text and position only when equipment 2009 is stored.
			if(have(2009)){
				button1.setString("我亲爱的公主,您怎落得如此这般快用这漂亮的梳子梳梳头发吧。");
				dialoguebutton1.setPosition(1000, 250);
				button1.setPosition(1000,250);
			}
			button2.setString("你是公主？");
			dialoguebutton2.setPosition(1000, 150);
			button2.setPosition(1000,150);
			addChild(shouwei);
			addChild(dialoguebutton1);
			addChild(dialoguebutton2);
			addChild(button1);
			addChild(button2);
			addChild(haogandu);
			addChild(npcdialogue);
			
			break;
		}
		
	}
	// 按钮移出屏幕
	public void Kinit(){
				dialoguebutton1.setPosition(2000, 2000);
				dialoguebutton2.setPosition(2000, 2000);
				dialoguebutton3.setPosition(2000, 2000);
				button2.setPosition(2000, 2000);
				button3.setPosition(2000, 2000);
	}
	
	//刷新金钱
	public void gpincrease(int s){
		// 获取当前金钱
		int money = 0;
		Cursor cursor = db.query("message", null, "tag=1", null, null, null,null);
		while (cursor.moveToNext()) {
			money = cursor.getInt(1);
		}
		cursor.close();
		values.put("money", Integer.toString(money+s));
		db.update("message", values, "tag=1", null);// 刷新数据库
		values.clear();
	}
	// 判断身上是否有该装备
	public Boolean have(final int a) {
		Boolean boo1= false;
		// 获取当前数据
		Cursor cursor = db.query("zhuangbeicundang", null, "tag=" + a, null,
				null, null, null);
		while (cursor.moveToNext()) {
			boo1 = true;
		}
		cursor.close();
		return boo1;
	}
	
}
