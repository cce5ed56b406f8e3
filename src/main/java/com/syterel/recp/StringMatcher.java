package com.syterel.recp;

/**
 * Matches a list entry against a fast-scroll section.
 */
public class StringMatcher
{
	/**
	 * True when value begins with keyword, ignoring case.
	 */
	public static boolean match(String value, String keyword)
	{
		// An empty keyword always matches, and a keyword longer than value never does.
		return value.regionMatches(true, 0, keyword, 0, keyword.length());
	}
}
