package org.brilevik.wordsearchfree;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Vector;

/**
  *A word hidden on the board: its text, the cells it lies on and whether it has been found
  */

public class Word
{
	//size of the board letters and of the word list
	public static int TEXT_SIZE;
	public static int WORD_SIZE;

	//column and row steps of the directions 1 to 8: up, up-right, right, down-right, down,
	//down-left, left, up-left
	private final static int[] COL_STEP = {0, 0, 1, 1, 1, 0, -1, -1, -1};
	private final static int[] ROW_STEP = {0, -1, -1, 0, 1, 1, 1, 0, -1};

	protected String text;
	//the highlight of a found word
	protected Paint paint3;
	protected Cell[] cells;
	private int direction;
	private boolean selected = false;

	public Word(Context context)
	{
		Dictionary.constructor(context);
		text = Dictionary.getWord();
		paint3 = new Paint();
	}
	/**
	 *Lays the word from the cell at (col, row) in the direction, unless a cell is off the board
	 *or holds another letter of an earlier word
	 */
	public boolean setLocation(GameBoard board, int col, int row, int direction)
	{
		Cell[] line = new Cell[text.length()];
		for(int i = 0; i < line.length; i++)
		{
			int c = col + i*COL_STEP[direction];
			int r = row + i*ROW_STEP[direction];
			if(c < 0 || c >= GameBoard.COLS || r < 0 || r >= GameBoard.ROWS)
			{
				return false;
			}
			line[i] = board.cells[r*GameBoard.COLS+c];
			if(line[i].used && !line[i].letter.equals(text.substring(i, i+1)))
			{
				return false;
			}
		}
		for(int i = 0; i < line.length; i++)
		{
			line[i].letter = text.substring(i, i+1);
			line[i].used = true;
		}
		cells = line;
		this.direction = direction;
		return true;
	}
	public int getDirection()
	{
		return direction;
	}
	public boolean isSelected()
	{
		return selected;
	}
	/**
	 *A path matches when it runs from one end of the word to the other, either way round
	 */
	public boolean isMatch(Vector<Cell> path)
	{
		if(path.isEmpty())
		{
			return false;
		}
		Cell first = cells[0];
		Cell last = cells[cells.length-1];
		if((path.firstElement() == first && path.lastElement() == last)
			|| (path.firstElement() == last && path.lastElement() == first))
		{
			selected = true;
			paint3.setColor(GamePanel.getSettings().getColor());
			return true;
		}
		return false;
	}
	public void draw(Canvas c, int x, int y)
	{
		Paint p = new Paint();
		p.setARGB(255, 0, 0, 0);
		p.setTextSize(WORD_SIZE);
		c.drawText(text, x, y, p);

		//highlight the word on the board
		if(selected)
		{
			paint3.setStrokeWidth(TEXT_SIZE);
			Cell last = cells[cells.length-1];
			c.drawLine(cells[0].rect.centerX(), cells[0].rect.centerY(), last.rect.centerX(), last.rect.centerY(), paint3);
		}
	}
}
