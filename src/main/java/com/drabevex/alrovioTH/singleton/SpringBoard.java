/*
 * Process-wide holder for a shared SBEntry list. getInstance creates the holder lazily, and
 * setInstance can replace or clear it.
 */
package com.drabevex.alrovioTH.singleton;

import com.drabevex.alrovioTH.Datas.SBEntry;

import java.util.ArrayList;

public class SpringBoard {
	private static SpringBoard instance;
	private ArrayList<SBEntry> sbEntries;

	public ArrayList<SBEntry> getSbEntries() {
		return sbEntries;
	}

	/**
	 * Keeps the caller's list itself, so later changes to that list show here.
	 */
	public void setSbEntries(ArrayList<SBEntry> sbEntries) {
		this.sbEntries = sbEntries;
	}

	private SpringBoard() {
	}

	public static SpringBoard getInstance() {
		if (instance == null) {
			instance = new SpringBoard();
		}
		return instance;
	}

	/**
	 * Passing null makes the next getInstance build a fresh holder with no list.
	 */
	public static void setInstance(SpringBoard instance) {
		SpringBoard.instance = instance;
	}

}
