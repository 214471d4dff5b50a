package org.brilevik.wordsearchfree;

import android.graphics.Rect;

/**
  *One cell of the game board: its place, its letter and where it is drawn
  */

public class Cell
{
	protected int row;
	protected int col;
	protected int index;
	protected String letter;
	protected Rect rect;
	//true once a word has been laid over this cell
	protected boolean used;

	public Cell(int row, int col, String letter, int index)
	{
		this.row = row;
		this.col = col;
		this.letter = letter;
		this.index = index;
	}
}
