/*
 * Holds one keyboard letter's text and three positions: the fixed id of its key view, the mutable
 * id of the answer slot it sits in, and the mutable index of the slot a hint fixed for it.
 * SaveGame writes and restores all of them.
 */
package com.obmelix.pictoword.model;

/**
 * One letter of the keyboard. positionKeyboard is the id of its key view, positionGuess the id of
 * the answer slot that holds it (0 while it is on the keyboard) and positionHelp the slot index
 * that a hint fixed for it (-1 when none).
 */
public final class KeyboardLetter {

	private final String character;
	private final int positionKeyboard;
	/**
	 * SaveGame skips letters that hold 0 when it refills the answer slots.
	 */
	private int positionGuess = 0;
	private int positionHelp = -1;

	public KeyboardLetter(String character, int positionKeyboard) {
		this.character = character;
		this.positionKeyboard = positionKeyboard;
	}

	public String getCharacter() {
		return character;
	}

	public int getPositionKeyboard() {
		return positionKeyboard;
	}

	public int getPositionGuess() {
		return positionGuess;
	}

	public void setPositionGuess(int positionGuess) {
		this.positionGuess = positionGuess;
	}

	public int getPositionHelp() {
		return positionHelp;
	}

	public void setPositionHelp(int positionHelp) {
		this.positionHelp = positionHelp;
	}
}
