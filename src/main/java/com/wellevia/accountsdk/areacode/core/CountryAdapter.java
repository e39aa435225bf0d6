/*
 * Backs the country ListView from a list of CountrySortModel and lets callers jump to a section by
 * its first character. Sections are keyed by the first character of sortLetter. A row shows its
 * header only when it is the first row of its section, and shows its divider only when the next
 * row shares its letter. The list is expected to be sorted by sortLetter, as CountryActivity
 * provides, so that each letter's rows are contiguous.
 */
package com.wellevia.accountsdk.areacode.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.wellevia.accountsdk.areacode.bean.CountrySortModel;
import com.wellevia.accountsdk.utils.ResourceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountryAdapter extends BaseAdapter implements SectionIndexer {
	public List<CountrySortModel> models;
	public Context context;

	public CountryAdapter(Context context, List<CountrySortModel> models) {
		this.context = context;
		if (models == null) {
			this.models = new ArrayList<CountrySortModel>();
		} else {
			this.models = models;
		}

	}

	/**
	 * Returns the following row's letter, or the row's own letter on the last row, for getView's
	 * divider check. With rows A, A, B, row 0 keeps its divider, row 1 hides it, and row 2 (the
	 * last) keeps it.
	 */
	public String getNextSortLetter(int currentPos) {
		int index = currentPos + 1;
		if (index < models.size()) {
			return models.get(index).sortLetter;
		}
		return models.get(currentPos).sortLetter;
	}

	/**
	 * Keeps the given list itself rather than a copy, so the adapter and allModels share one list;
	 * null becomes an empty list.
	 */
	public void updateModels(List<CountrySortModel> models) {
		if (models == null) {
			this.models = new ArrayList<CountrySortModel>();
		} else {
			this.models = models;
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return models.size();
	}

	@Override
	public Object getItem(int position) {
		return models.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Scans linearly for the first row whose upper-cased sortLetter starts with the given char,
	 * and returns -1 when there is none. Every model must have a non-empty sortLetter here.
	 */
	@Override
	public int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			String sortLetter = models.get(i).sortLetter;
			char first = sortLetter.toUpperCase(Locale.CHINESE).charAt(0);
			if (first == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		// The section number is the char code of the letter, so 'A' gives 65, which is what
		// getPositionForSection compares against.
		return models.get(position).sortLetter.charAt(0);
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		CountrySortModel characterModel = models.get(position);

		ViewHolder viewHolder;

		// ViewHolder caches the row's child views on its tag, so recycled rows skip findViewById.
		if (view == null) {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(
					ResourceHelper.getLayoutId("wmac_country_item"),
					null);
			viewHolder.catalogView = ((TextView) view
					.findViewById(ResourceHelper.getViewId("country_catalog")));
			viewHolder.dividerView = ((ImageView) view
					.findViewById(ResourceHelper.getViewId("solid_line")));
			viewHolder.nameView = ((TextView) view
					.findViewById(ResourceHelper.getViewId("country_name")));
			viewHolder.numberView = ((TextView) view
					.findViewById(ResourceHelper.getViewId("country_number")));

			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		int section = getSectionForPosition(position);

		if (position == getPositionForSection(section)) {
			String letter = characterModel.sortLetter;
			// Only the header at the very top, which belongs to the "#" section, is replaced by
			// the hot-use string resource.
			if (position == 0 && section == SortConstants.DEFAULT_SECTION.charAt(0)) {
				letter = ResourceHelper.getStringByName("as_area_code_hot_use");
			}
			viewHolder.catalogView.setVisibility(View.VISIBLE);
			viewHolder.catalogView.setText(letter);
		} else {
			viewHolder.catalogView.setVisibility(View.GONE);
		}

		String nextSortLetter = getNextSortLetter(position);
		if (!nextSortLetter.equals(characterModel.sortLetter)) {
			viewHolder.dividerView.setVisibility(View.GONE);
		} else {
			viewHolder.dividerView.setVisibility(View.VISIBLE);
		}

		viewHolder.nameView.setText(characterModel.getCountry());
		viewHolder.numberView.setText(characterModel.getMobileCodeShow());

		return view;
	}

	public static class ViewHolder {
		public TextView catalogView;
		public ImageView dividerView;
		public TextView nameView;
		public TextView numberView;
	}
}
