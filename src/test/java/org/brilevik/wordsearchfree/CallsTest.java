package org.brilevik.wordsearchfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallsTest
{
	private static Set<String> draw(int count)
	{
		Set<String> words = new HashSet<String>();
		for(int i = 0; i < count; i++)
		{
			String word = Dictionary.getWord();
			assertTrue(word, word.length() >= 5 && words.add(word));
		}
		return words;
	}

	//no word twice until it is given back or the list is freed
	@Test
	public void dictionaryRepeatsNoWordUntilFreed()
	{
		Dictionary.constructor(RuntimeEnvironment.getApplication());
		Dictionary.free();
		Set<String> first = draw(100);
		for(String word : first)
		{
			Dictionary.returnWord(word);
		}
		Set<String> second = draw(100);
		assertTrue(second.removeAll(first));
		Dictionary.free();
		Set<String> third = draw(100);
		assertTrue(third.removeAll(second));
		Dictionary.free();

		//a scan that runs off the end of the list must not spoil later calls
		while(!Dictionary.getWord().equals("ERROR"));
		Dictionary.free();
		assertNotEquals("ERROR", Dictionary.getWord());
		Dictionary.free();
	}

	//the colour cycle and names, and a value outside the list
	@Test
	public void colorCycleAndNames()
	{
		int[] cycle = {ColorChooser.RED, ColorChooser.GREEN, ColorChooser.PURPLE, ColorChooser.YELLOW,
				ColorChooser.BLUE, ColorChooser.PINK, ColorChooser.AQUA, ColorChooser.ORANGE};
		String names = "";
		for(int i = 0; i < cycle.length; i++)
		{
			assertEquals(cycle[(i+1)%cycle.length], ColorChooser.getNextColor(cycle[i]));
			names += ColorChooser.getColorName(cycle[i])+" ";
		}
		assertEquals("RED GREEN PURPLE YELLOW BLUE PINK AQUA ORANGE ", names);
		assertEquals(ColorChooser.RED, ColorChooser.getNextColor(0xBBFF0001));
		assertEquals("UNKNOWN", ColorChooser.getColorName(0xFFFF0000));
	}
}
