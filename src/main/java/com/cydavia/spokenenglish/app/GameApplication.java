/*
 * Application subclass that keeps one GamePlay for the life of the process; it stays null until
 * setCurrentGame first runs.
 */
package com.cydavia.spokenenglish.app;

import android.app.Application;

/**
 * Holds the game that the menu and the sub-lists build and the study screens page through.
 */
public class GameApplication extends Application {

	private GamePlay currentGame;

	public GamePlay getCurrentGame() {
		return currentGame;
	}

	public void setCurrentGame(GamePlay currentGame) {
		this.currentGame = currentGame;
	}
}
