/*
 * Builds the main menu scene: a background, navigation buttons, a sound toggle, an animated logo
 * and a particle effect, and routes button clicks to other scenes. onCreate reads the saved sound
 * setting into isopen before init runs, so init and the click handler start from the same state.
 * Background music is started in onCreate and onResume and stopped in onPause. The static
 * isOpenBgMusic flag, cleared when Start is pressed and set again by the pause menu, decides
 * whether onResume restarts the music. Back asks for confirmation before finishing the scene.
 */
package com.obdeto.puzzle.scene;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.obdeto.engine.entity.scene.tool.SceneBundle;
import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.widget.ButtonEntity;
import com.obdeto.puzzle.data.Share;
import com.obdeto.puzzle.entity.MyButton;
import com.obdeto.puzzle.entity.Particle;
import com.obdeto.puzzle.res.MyTexture;
import com.obdeto.puzzle.res.SoundManager;

import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.modifier.ease.EaseBackInOut;

public class MenuScene extends BaseScene{
	MyButton start;
	MyButton help;
	MyButton mall;
	MyButton about;
	ButtonEntity audio;
	ButtonEntity box;
	PackerSprite lunpan;
	TextureRegion smallBall;
	MenuScene menuScene;
	/**
	 * Mirrors the saved sound preference; the audio button flips it and writes the new value back
	 * through Share, so the field and the stored value stay in step.
	 */
	boolean isopen;
	/**
	 * Static, so it outlives this scene instance and other scenes can change it; while it is
	 * false, onResume leaves the music off.
	 */
	public static boolean isOpenBgMusic = true;
	@Override
	public void onCreate(SceneBundle bundle) {
		super.onCreate(bundle);
		menuScene = this;
		smallBall = MyTexture.getBlueBall();
		isopen = Share.getIsSound(getActivity());
		init();
		SoundManager.getSound().playerSoundLooping("gamebg.gif", 1);
	}
	private void init(){
		PackerSprite bg = new PackerSprite(0, 0, "main_bg2");
		setBackground(bg);
		mall = new MyButton(0, 0, "main_2mall");
		mall.setCentrePositionX(getCentreX()+10);
		mall.setBottomPositionY(getBottomY()-100);
		mall.setOnClickListener(onClickListener);
		attachChild(mall);
		start = new MyButton(0,0, "main_2start");
		start.setRightPositionX(getRightX()-10);
		start.setCentrePositionY(getCentreY()+10);
		start.setOnClickListener(onClickListener);
		attachChild(start);
		help = new MyButton(0, 0, "main_2help");
		// Help is placed from start's final position, with its bottom edge 80 above start's top,
		// so start must be positioned before this line.
		help.setBottomPositionY(start.getY()-80);
		help.setRightPositionX(start.getRightX());
		help.setOnClickListener(onClickListener);
		attachChild(help);
		audio = new ButtonEntity(getX()+20, getY()+45, "game__shengyin");
		audio.setOnClickListener(onClickListener);
		attachChild(audio);
		about = new MyButton(getX()-10, getY()+30, "game_bt_about");
		about.setOnClickListener(onClickListener);
		attachChild(about);
		box = new ButtonEntity(getRightX() - 100, getY() + 40, "game_baoxiang");
		box.setOnClickListener(onClickListener);
		attachChild(box);
		PackerSprite logo = new PackerSprite(getBottomX(), getBottomX(), "main_logo");
		// Slides the logo over 3 seconds from the scene's bottom edge up to getY()+105, keeping X
		// fixed, with a back-easing overshoot at both ends.
		MoveModifier mMoveModifier = new MoveModifier(3,getX()+10,getX()+10,getBottomY(),getY()+105,EaseBackInOut.getInstance());
		logo.registerEntityModifier(mMoveModifier);
		logo.setScale(0.9f);
		attachChild(logo);
		Particle particle = new Particle(getActivity());
		particle.myParticle(400, 800, this, smallBall);
		// Starts the toggle on its second tile when sound is off, which is the same tile a click
		// shows after switching sound off.
		if (!Share.getIsSound(getActivity())) {
			audio.setCurrentTileIndex(1);
		}
	}
	private ButtonEntity.OnClickListener onClickListener = new ButtonEntity.OnClickListener() {
		
		@Override
		public void onClick(ButtonEntity pButtonEntity, float pTouchAreaLocalX,
				float pTouchAreaLocalY) {
			if (pButtonEntity == start) {
				isOpenBgMusic = false;
				startScene(new LevelScene());
			} else if (pButtonEntity == help){
				startScene(new HelpScene());
			}else if (pButtonEntity == mall){
				startScene(new MallScene());
			}else if (pButtonEntity == box){
				startScene(new BoxScene());
			}else if (pButtonEntity == audio){
				// Each branch updates the icon, the music, the stored preference and isopen
				// together. For example, with sound on, a click shows tile 1, calls the looping
				// sound with 0, saves false and clears isopen.
				if (isopen) {
					audio.setCurrentTileIndex(1);
					SoundManager.getSound().playerSoundLooping("gamebg.gif", 0);
					Share.setIsSound(getActivity(), false);
					isopen = false;
				}else {
					Share.setIsSound(getActivity(), true);
					audio.setCurrentTileIndex(0);
					SoundManager.getSound().playerSoundLooping("gamebg.gif", 1);
					isopen = true;
				}
			}else if (pButtonEntity == about){
				startScene(new AbutScene());
			}
			// Runs after every branch, including the branches that have just started another
			// scene.
			SoundManager.getSound().playerSound("button.gif");
		}
	};
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		// Restarts the music only if no Start press has cleared the flag since it was last set.
		if (isOpenBgMusic) {
			SoundManager.getSound().playerSoundLooping("gamebg.gif", 1);
		}
	}
	@Override
	public void onPause() {
		SoundManager.getSound().playerSoundLooping("gamebg.gif", 0);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(getActivity())
			.setTitle("提示").
			setMessage("是否退出游戏").
			setPositiveButton("确定",new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}
			}).
			setNegativeButton("取消", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			}).show();
			// Returns false instead of deferring to super, so Back never reaches the base
			// handling; the scene ends only through the dialog's confirm button.
			return false;
		}
		return super.onKeyUp(keyCode, event);
	}
}
