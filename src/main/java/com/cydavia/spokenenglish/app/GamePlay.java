/*
 * Keeps a list of Learn entries and a cursor, round, which getNextQuestion and getPreviousQuestion
 * move and isGameOver and isFirstRound read. The reachable end, lastRound, is the smaller of
 * numRounds and the list size, and getNextQuestion also caps it by the share it is given.
 */
package com.cydavia.spokenenglish.app;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of one category, paged one at a time by the study screens. round is the number of
 * entries shown so far, so the entry on screen is the one at index round - 1.
 */
public class GamePlay {

	private List<Learn> questions = new ArrayList<Learn>();
	private int numRounds;
	private int round;

	public void setQuestions(List<Learn> questions) {
		this.questions = questions;
	}

	public void setNumRounds(int numRounds) {
		this.numRounds = numRounds;
	}

	public int getRound() {
		return round;
	}

	public void setRound(int round) {
		this.round = round;
	}

	/**
	 * Returns the entry at index round and counts it as shown. Past the last entry, share included,
	 * the last one is shown again.
	 */
	public Learn getNextQuestion(int share) {
		// Pulls round back to the last reachable index. With share 3, numRounds 10 and five
		// entries the cap is min(3, 5) - 1 = 2: round 0 returns index 0 and leaves 1, while round
		// 3 drops to 2, returns index 2 and becomes 3 again.
		round = Math.min(round, Math.min(share, lastRound()) - 1);
		return questions.get(round++);
	}

	/**
	 * Steps back one entry and returns it; on the first entry it stays there.
	 */
	public Learn getPreviousQuestion() {
		if (round > 1) {
			round--;
		}
		return questions.get(round - 1);
	}

	/** The entry shown is the last one: numRounds is reached, or the end of the list. */
	public boolean isGameOver() {
		return round >= lastRound();
	}

	/** The entry shown is the first one. */
	public boolean isFirstRound() {
		return round <= 1;
	}

	/**
	 * With numRounds 10 and four entries this is 4, so isGameOver turns true once the fourth entry
	 * is shown.
	 */
	private int lastRound() {
		return Math.min(numRounds, questions.size());
	}
}
