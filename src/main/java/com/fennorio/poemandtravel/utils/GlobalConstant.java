/*
 * Holds a phone number in a public static field that any code can reassign.
 */
package com.fennorio.poemandtravel.utils;

public class GlobalConstant {
	
	public static String PHONE = "01000000000";
}
