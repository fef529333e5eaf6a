/*
 * Named integer codes for main-menu buttons and difficulty levels, plus the string keys used for
 * stored settings; each integer group counts up from 1.
 */
package com.cydavia.spokenenglish.app;

public class Constants {

	// main menu buttons
	public static final int PLAYBUTTON = 1;
	public static final int RULESBUTTON = 2;
	public static final int SETTINGSBUTTON = 3;

	// possible difficulty levels
	public static final int EASY = 1;
	public static final int MEDIUM = 2;
	public static final int HARD = 3;
	public static final int EXTREME = 4;

	// shared preferences labels
	public static final String SETTINGS = "SETTINGS";
	public static final String NUM_ROUNDS = "NUM_ROUNDS";
	public static final String DIFFICULTY = "DIFFICULTY";
}
