/*
 * Orders CountrySortModel items for Collections.sort. Models whose sortLetter is "#" come before
 * all others, and the rest follow the String order of sortLetter, so "B" comes before "C".
 */
package com.wellevia.accountsdk.areacode.core;

import com.wellevia.accountsdk.areacode.bean.CountrySortModel;

import java.util.Comparator;

public class CountryComparator implements Comparator {

	public int compareModels(CountrySortModel characterModel,
			CountrySortModel characterModel1) {

		if (characterModel1.sortLetter.equals(SortConstants.DEFAULT_SECTION)) {
			return 1;
		} else {
			if (characterModel.sortLetter
					.equals(SortConstants.DEFAULT_SECTION)) {
				return -1;
			} else {
				return characterModel.sortLetter
						.compareTo(characterModel1.sortLetter);
			}
		}

	}

	@Override
	public int compare(Object o1, Object o2) {
		// This is a raw Comparator, so any argument that is not a CountrySortModel throws
		// ClassCastException.
		CountrySortModel first = (CountrySortModel) o1;
		CountrySortModel second = (CountrySortModel) o2;
		return compareModels(first, second);
	}
}
