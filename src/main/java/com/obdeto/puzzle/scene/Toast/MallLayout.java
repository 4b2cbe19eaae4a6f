/*
 * Draws a shop panel straight into the given scene and lets the player pick one of seven option
 * buttons, recording the choice in the static type field. init places a title, a panel and a
 * label, then lays the buttons out in two columns with a text image over each. Every element is
 * positioned from the coordinates of an element placed before it. A click plays a sound and posts
 * a Runnable that sets type, gives the chosen button tile 1 and gives the other six tile 0, so
 * after any click exactly one button shows as selected. Because type is static, its value persists
 * after this layout instance is gone.
 */
package com.obdeto.puzzle.scene.Toast;

import android.os.Handler;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.ViewGroupEntity;
import com.obdeto.engine.entity.view.widget.ButtonEntity;
import com.obdeto.puzzle.res.SoundManager;
import com.obdeto.puzzle.scene.BaseScene;

public class MallLayout extends ViewGroupEntity {
	BaseScene scene;
	ButtonEntity yuan1;
	ButtonEntity yuan2;
	ButtonEntity yuan3;
	ButtonEntity yuan4;
	ButtonEntity yuan6;
	ButtonEntity yuan7;
	ButtonEntity yuan8;
	/**
	 * Bound to the looper of the thread that constructs the layout; the selection updates run
	 * there later, not inside the click callback.
	 */
	Handler mHandler = new Handler();
	/**
	 * Holds 1 to 7 for the last chosen button; it starts at 1 and keeps its value across
	 * instances.
	 */
	public static int type = 1;
	public MallLayout(float pX, float pY,BaseScene scene,int num) {
		super(pX, pY);
		this.scene = scene;
		init(num);
	}
	
	private void init(int num){
		PackerSprite mall = new PackerSprite(0, 0, "game_bt_shangcheng");
		// Everything is attached to scene rather than to this group, so positions are scene
		// coordinates. The X formula centres horizontally when the scene starts at X 0: a right
		// edge of 800 and a width of 600 give 100.
		mall.setPosition((scene.getRightX()-mall.getWidth())/2, scene.getY()+30);
		scene.attachChild(mall);
		PackerSprite MallBg = new PackerSprite(0, 0, "game_bangzhu");
		MallBg.setPosition((scene.getRightX()-MallBg.getWidth())/2, mall.getBottomY()+20);
		scene.attachChild(MallBg);
		PackerSprite gold = new PackerSprite(MallBg.getX()+80, MallBg.getY()+23, "jinbi");
		PackerSprite goldFont = new PackerSprite(0, 0, "ydmm_jb");
		goldFont.setPosition(gold.getRightX()+30, gold.getY()+5);
		goldFont.setScale(1.5f);
		scene.attachChild(goldFont);
		yuan1 = new ButtonEntity(0, 0, "game_shop");
		// First button of the left column, 100 below the panel top. It is the only one that starts
		// on tile 1, which matches the default type of 1.
		yuan1.setPosition(MallBg.getX()+10, MallBg.getY()+100);
		yuan1.setOnClickListener(onClickListener);
		yuan1.setCurrentTileIndex(1);
		yuan1.setScale(0.9f);
		// Every button gets the same scale and width, which keeps the two columns aligned because
		// each button is placed from its neighbour's edges.
		yuan1.setWidth(200);
		scene.attachChild(yuan1);
		// Each label sits 35 right of and 20 below its button's top-left corner. It is attached
		// after the button, so it draws on top of it.
		PackerSprite Fontyuan1 = new PackerSprite(yuan1.getX()+35, yuan1.getY()+20, "ydmm_pay1");
		Fontyuan1.setScale(0.8f);
		scene.attachChild(Fontyuan1);
		yuan2 = new ButtonEntity(0, 0, "game_shop");
		// Left column: each button sits 10 below the bottom edge of the one above it.
		yuan2.setPosition(yuan1.getX(), yuan1.getBottomY()+10);
		yuan2.setOnClickListener(onClickListener);
		yuan2.setScale(0.9f);
		yuan2.setWidth(200);
		scene.attachChild(yuan2);
		PackerSprite Fontyuan2 = new PackerSprite(yuan2.getX()+35, yuan2.getY()+20, "ydmm_pay19jb");
		Fontyuan2.setScale(0.9f);
		scene.attachChild(Fontyuan2);
		yuan3 = new ButtonEntity(0, 0, "game_shop");
		yuan3.setPosition(yuan2.getX(), yuan2.getBottomY()+10);
		yuan3.setOnClickListener(onClickListener);
		yuan3.setScale(0.9f);
		yuan3.setWidth(200);
		scene.attachChild(yuan3);
		PackerSprite Fontyuan3 = new PackerSprite(yuan3.getX()+35, yuan3.getY()+20, "ydmm_pay39jb");
		Fontyuan3.setScale(0.8f);
		scene.attachChild(Fontyuan3);
		yuan4 = new ButtonEntity(0, 0, "game_shop");
		yuan4.setPosition(yuan3.getX(), yuan3.getBottomY()+10);
		yuan4.setOnClickListener(onClickListener);
		yuan4.setScale(0.9f);
		yuan4.setWidth(200);
		scene.attachChild(yuan4);
		PackerSprite Fontyuan4 = new PackerSprite(yuan4.getX()+35, yuan4.getY()+20, "ydmm_pay49jb");
		Fontyuan4.setScale(0.8f);
		scene.attachChild(Fontyuan4);
		yuan6 = new ButtonEntity(0, 0, "game_shop");
		// Right column: yuan6, yuan7 and yuan8 take the Y of yuan1, yuan2 and yuan3 and start 2 to
		// the right of them.
		yuan6.setPosition(yuan1.getRightX()+2, yuan1.getY());
		yuan6.setOnClickListener(onClickListener);
		yuan6.setScale(0.9f);
		yuan6.setWidth(200);
		scene.attachChild(yuan6);
		PackerSprite Fontyuan6 = new PackerSprite(yuan6.getX()+35, yuan6.getY()+20, "ydmm_pay59jb");
		Fontyuan6.setScale(0.9f);
		scene.attachChild(Fontyuan6);
		yuan7 = new ButtonEntity(0, 0, "game_shop");
		yuan7.setPosition(yuan2.getRightX()+2, yuan2.getY());
		yuan7.setOnClickListener(onClickListener);
		yuan7.setScale(0.9f);
		yuan7.setWidth(200);
		scene.attachChild(yuan7);
		PackerSprite Fontyuan7 = new PackerSprite(yuan7.getX()+35, yuan7.getY()+20, "ydmm_pay79jb");
		Fontyuan7.setScale(0.9f);
		scene.attachChild(Fontyuan7);
		yuan8 = new ButtonEntity(0, 0, "game_shop");
		yuan8.setPosition(yuan3.getRightX()+2, yuan3.getY());
		yuan8.setOnClickListener(onClickListener);
		yuan8.setScale(0.9f);
		yuan8.setWidth(200);
		scene.attachChild(yuan8);
		PackerSprite Fontyuan8 = new PackerSprite(yuan8.getX()+35, yuan8.getY()+20, "ydmm_pay99jb");
		Fontyuan8.setScale(0.9f);
		scene.attachChild(Fontyuan8);
	}
	private ButtonEntity.OnClickListener onClickListener = new ButtonEntity.OnClickListener() {
		
		@Override
		public void onClick(ButtonEntity pButtonEntity, float pTouchAreaLocalX,
				float pTouchAreaLocalY) {
			// Plays for any click, before the button is matched.
			SoundManager.getSound().playerSound("button.gif");
			if (pButtonEntity == yuan1) {
				// The seven branches differ only in the button and the number they store. type
				// follows button order, so yuan6 gives 5, yuan7 gives 6 and yuan8 gives 7.
				mHandler.post(new Runnable() {
					
					@Override
					public void run() {
						type = 1;
						// Tile 1 marks the chosen button; all the others are reset to 0 in the
						// same run, so no earlier selection stays lit.
						yuan1.setCurrentTileIndex(1);
						yuan2.setCurrentTileIndex(0);
						yuan3.setCurrentTileIndex(0);
						yuan4.setCurrentTileIndex(0);
						yuan6.setCurrentTileIndex(0);
						yuan7.setCurrentTileIndex(0);
						yuan8.setCurrentTileIndex(0);
					}
				});
			} else if (pButtonEntity == yuan2){
				mHandler.post(new Runnable() {
					
					@Override
					public void run() {
						type = 2;
						yuan1.setCurrentTileIndex(0);
						yuan2.setCurrentTileIndex(1);
						yuan3.setCurrentTileIndex(0);
						yuan4.setCurrentTileIndex(0);
						yuan6.setCurrentTileIndex(0);
						yuan7.setCurrentTileIndex(0);
						yuan8.setCurrentTileIndex(0);
					}
				});
			}else if (pButtonEntity == yuan3){
				mHandler.post(new Runnable() {
					
					@Override
					public void run() {
						type = 3;
						yuan1.setCurrentTileIndex(0);
						yuan2.setCurrentTileIndex(0);
						yuan3.setCurrentTileIndex(1);
						yuan4.setCurrentTileIndex(0);
						yuan6.setCurrentTileIndex(0);
						yuan7.setCurrentTileIndex(0);
						yuan8.setCurrentTileIndex(0);
					}
				});
			}else if (pButtonEntity == yuan4){
				mHandler.post(new Runnable() {
					
					@Override
					public void run() {
						type = 4;
						yuan1.setCurrentTileIndex(0);
						yuan2.setCurrentTileIndex(0);
						yuan3.setCurrentTileIndex(0);
						yuan4.setCurrentTileIndex(1);
						yuan6.setCurrentTileIndex(0);
						yuan7.setCurrentTileIndex(0);
						yuan8.setCurrentTileIndex(0);
					}
				});
			}else if (pButtonEntity == yuan6){
				mHandler.post(new Runnable() {
					
					@Override
					public void run() {
						type = 5;
						yuan1.setCurrentTileIndex(0);
						yuan2.setCurrentTileIndex(0);
						yuan3.setCurrentTileIndex(0);
						yuan4.setCurrentTileIndex(0);
						yuan6.setCurrentTileIndex(1);
						yuan7.setCurrentTileIndex(0);
						yuan8.setCurrentTileIndex(0);
					}
				});
			}else if (pButtonEntity == yuan7){
				mHandler.post(new Runnable() {
					
					@Override
					public void run() {
						type = 6;
						yuan1.setCurrentTileIndex(0);
						yuan2.setCurrentTileIndex(0);
						yuan3.setCurrentTileIndex(0);
						yuan4.setCurrentTileIndex(0);
						yuan6.setCurrentTileIndex(0);
						yuan7.setCurrentTileIndex(1);
						yuan8.setCurrentTileIndex(0);
					}
				});
			}else if (pButtonEntity == yuan8){
				mHandler.post(new Runnable() {
					
					@Override
					public void run() {
						type = 7;
						yuan1.setCurrentTileIndex(0);
						yuan2.setCurrentTileIndex(0);
						yuan3.setCurrentTileIndex(0);
						yuan4.setCurrentTileIndex(0);
						yuan6.setCurrentTileIndex(0);
						yuan7.setCurrentTileIndex(0);
						yuan8.setCurrentTileIndex(1);
					}
				});
			}
		}
	};
}
