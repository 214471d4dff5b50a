package org.brilevik.wordsearchfree;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.Vector;

/**
  *This class encapsulates the game board and the words for it
  */

public class GameBoard
{
	protected Cell[] cells;
	protected Word[] words;

	//constants
	public final static int ROWS = 12;
	public final static int COLS = 10;
	/**
	 * Must equal ROWS * COLS (12 * 10).
	 */
	public final static int NUM_CELLS = 120;
	public final static int WORD_COUNT = 20;

	public GameBoard(GamePanel gp, int cellWidth, int cellHeight, int topMargin)
	{
		Context context = gp.getContext();

		cells = new Cell[GameBoard.NUM_CELLS];

		//initialize word size to the cellheight
		Word.TEXT_SIZE = cellHeight / 2;

		//set up the cells
		for(int i = 0; i < ROWS; i++)
		{
			// Cells are stored row-major at row * COLS + col, so row 2, column 3 is index 23.
			for(int j = 0; j < COLS; j++)
			{
				//assign the letter for this cell
				cells[i*COLS+j] = new Cell(i, j, randomLetter(), i*COLS+j);

				//set the rectangle for this cell
				cells[i*COLS+j].rect = new Rect(j*cellWidth, topMargin+i*cellHeight,
												j*cellWidth + cellWidth,
												topMargin + i*cellHeight + cellHeight);
			}
		}
		//now it's time for the words
		words = new Word[GameBoard.WORD_COUNT];

		for(int i = 0; i < WORD_COUNT; i++)
		{
			//create a collection of all the cells, when a cell has been used up, remove it from this set
			Vector<Integer> possibleCells = new Vector<Integer>();
			for(int j = 0; j < NUM_CELLS; j++)
			{
				possibleCells.add(j);
			}
			//create a new word
			Word word;
			//the word has max length (hard coded, I may make this more dynamic) anything much bigger than
			//this causes the word search to be unbalanced and un-realistic
			for(word = new Word(context); word.text.length() > 10;
					word = new Word(context));

			// The word drawn above is at most 10 letters, the board width.
			boolean wordSet = false;

			//stop trying once every cell has been tried for this word
			while(wordSet == false && possibleCells.isEmpty() == false)
			{
				/*break the process if running has stopped*/
				if(gp.thread.isRunning() == false)
				{
					return;
				}

				//randomly select a cell to start the word on
				int cellNumber = ((int)(Math.random()*1000))%possibleCells.size();
				// With 10 columns, cell 57 is row 5, column 7.
				int col = possibleCells.elementAt(cellNumber)%COLS;
				int row = possibleCells.elementAt(cellNumber)/COLS;

				//creating a collection of possible directions (1 to 8) for this word
				Vector<Integer> possibleDirections = new Vector<Integer>();
				for(int k = 1; k < 9; k++)
				{
					possibleDirections.add(k);
				}
				
				while(wordSet == false && possibleDirections.isEmpty() == false)
				{
					//select a direction
					int directionNumber = ((int)(Math.random()*100))%possibleDirections.size();
					int direction = possibleDirections.elementAt(directionNumber);
					// Directions 1-4 need room to the right and 5-8 to the left. Directions 4-8
					// need room downward, and 1-3 and 8 need room upward. A 6-letter word at
					// column 5 fails the rightward test because 6 + 5 > 10.
					if((direction <= 4 && word.text.length() + col > COLS)
						|| (direction > 4 && col - word.text.length() < 0)
						|| (direction >= 4 && word.text.length() + row > ROWS)
						|| (direction < 4 && row - word.text.length() < 0)
						|| (direction == 8 && row - word.text.length() < 0))
					{
						possibleDirections.removeElementAt(directionNumber);
					}
					else
					{
						// setLocation can still refuse a spot that is in bounds; the direction is
						// then dropped and another is tried.
						if(word.setLocation(this, col, row, direction) == true)
						{
							wordSet = true;
						}
						else
						{
							possibleDirections.removeElementAt(directionNumber);
						}
					}
				}
				// A start cell is discarded once the word is placed or all its directions have
				// failed.
				possibleCells.removeElementAt(cellNumber);
			}
			if(wordSet == false)
			{
				// Retries the same slot with a newly drawn word.
				i--;
			}
			else
			{
				words[i] = word;
			}
		}
		//now that all the words are generated, go ahead and free the dictionary in case the Garbage
		//Collector wants to collect it
		Dictionary.free();
	}
	/**
	 *Draw this object
	 */
	public void draw(Canvas c)
	{
		Paint p = new Paint();
		//set the size of the text
		p.setTextSize(Word.TEXT_SIZE);

		//set the color of the text to be black
		p.setARGB(255, 0, 0, 0);

		//draw the letter of every cell
		for(int i = 0; i < NUM_CELLS; i++)
		{
			// Shifts the text origin so the letter sits roughly centered in its cell.
			c.drawText(cells[i].letter, cells[i].rect.centerX()-(Word.TEXT_SIZE/2), cells[i].rect.centerY()+(Word.TEXT_SIZE/2),p);
		}
	}
	//returns a random letter in upper case
	public String randomLetter()
	{
		int x = (int)(Math.random()*100);

		// x is 0..99, so x % 26 maps to 'A'..'Z'. Letters A-V occur 4 times in that range and W-Z
		// only 3 times, so the letters are not equally likely.
		return (Character.valueOf((char)((x%26)+65)).toString()).toUpperCase();
	}
}
