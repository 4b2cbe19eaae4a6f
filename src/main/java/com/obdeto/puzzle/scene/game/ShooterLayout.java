package com.obdeto.puzzle.scene.game;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.ViewGroupEntity;
import com.obdeto.puzzle.entity.Ball;
import com.obdeto.puzzle.res.regions.Regions;
import com.obdeto.puzzle.scene.GameScene;

import org.anddev.andengine.input.touch.TouchEvent;

/**
 * The shooter at the foot of the game: the ready ball where the shot starts, the next ball beside
 * it and the aim arrow. The shooter area's fixed size places it on the scene; its top is the red
 * line.
 */
public class ShooterLayout extends ViewGroupEntity {
	private final GameScene gameScene;
	private final PackerSprite arrow;
	private PackerSprite readyBall, toastBall;

	public ShooterLayout(float pX, float pY, GameScene gameScene) {
		super(pX, pY);
		this.gameScene = gameScene;
		arrow = new PackerSprite(0, 0, Regions.GAME_FS_PNG24);
		attachChild(arrow);
	}

	@Override
	public float getWidth() {
		return 480;
	}

	@Override
	public float getHeight() {
		return 195;
	}

	/* Scene point where GameScene.initShootBall starts the shot */
	private float startX() {
		return gameScene.getRightX() / 2 - 20;
	}

	private float startY() {
		return gameScene.getBottomY() - 110;
	}

	public void setReadyBall(String region) {
		detachChild(readyBall);
		readyBall = new PackerSprite(startX() - getX(), startY() - getY(), region);
		attachChild(readyBall);
		// The arrow's foot sits at the ready ball's centre.
		arrow.setPosition(readyBall.getX() + Ball.r - arrow.getWidth() / 2,
				readyBall.getY() + Ball.r - arrow.getHeight());
	}

	public void setToastBall(String region) {
		detachChild(toastBall);
		toastBall = new PackerSprite(startX() + 90 - getX(), startY() + 20
				- getY(), region);
		toastBall.setScale(0.7f);
		attachChild(toastBall);
	}

	/** Turns the arrow from the ready ball toward the touch. */
	public void moveDirection(TouchEvent pTouchEvent) {
		float dx = pTouchEvent.getX() - (startX() + Ball.r);
		float dy = pTouchEvent.getY() - (startY() + Ball.r);
		arrow.setRotation((float) Math.toDegrees(Math.atan2(dx, -dy)));
	}
}
