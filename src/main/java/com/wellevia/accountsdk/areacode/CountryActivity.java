/*
 * Shows a searchable, letter-indexed list of country calling codes passed in through the intent,
 * and returns the one the user taps. Each entry of the "mobileCode" parcelable extra becomes a
 * CountrySortModel with a sort letter. Entries marked hot-use are added a second time under the
 * "#" section, and the whole list is sorted so that section leads. allModels stays the full sorted
 * list, while typing filters it through CountrySearcher into a new list for the adapter. The
 * SideBar letters are rebuilt from whichever list is shown, and tapping a row sends a new
 * MobileCode back with RESULT_OK.
 */
package com.wellevia.accountsdk.areacode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellevia.accountsdk.areacode.bean.CountrySortModel;
import com.wellevia.accountsdk.areacode.core.CountryAdapter;
import com.wellevia.accountsdk.areacode.core.CountryComparator;
import com.wellevia.accountsdk.areacode.core.CountrySearcher;
import com.wellevia.accountsdk.areacode.core.SideBar;
import com.wellevia.accountsdk.areacode.core.SortConstants;
import com.wellevia.accountsdk.network.httpbeans.mobilecode.MobileCode;
import com.wellevia.accountsdk.ui.ASBaseActivity;
import com.wellevia.accountsdk.utils.Logger2;
import com.wellevia.accountsdk.utils.PhoneFormatter;
import com.wellevia.accountsdk.utils.ResourceHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 国家/地区选择Activity，选择之后返回数据。
 */
public class CountryActivity extends ASBaseActivity {

    public String TAG = CountryActivity.class.getCanonicalName();

    public ImageView backButton;
    public TextView cancelButton;
    public EditText searchEditText;
    public ListView listView;
    public SideBar sideBar;
    public TextView dialogView;
    public CountryAdapter adapter;
    /**
     * Full sorted list, built once in loadMobileCodes; filtering never changes it and only hands
     * the adapter a different list.
     */
    public ArrayList<CountrySortModel> allModels;
    public ArrayList<MobileCode> mobileCodes;
    public CountrySearcher searcher;
    public CountryComparator comparator;
    public TextView noResultView;

    /**
     * Called from initViews, so every view it touches must already be found.
     */
    private void initListeners() {
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, including deleting back to empty, which restores the full
                // list.
                filterCountries();
            }
        });

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // The sidebar reports a one-character string, and its char is looked up as the
                // section number; -1 means no row with that letter is in the current list, so the
                // scroll position is left alone.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    listView.setSelection(position);
                }

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                selectCountry(position);
            }
        });

        // The back and cancel buttons both close without setResult, so the caller gets
        // Activity.RESULT_CANCELED and no data.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Needs allModels, comparator, adapter and sideBar to exist already, as set by loadData and
     * initViews; otherwise the first allModels.add throws a NullPointerException. A missing intent
     * or extra just closes the activity.
     */
    private void loadMobileCodes() {
        Intent intent = getIntent();
        if (intent == null) {
            Logger2.info(TAG, "intent == null");
            finish();
            return;
        }

        mobileCodes = intent.getParcelableArrayListExtra("mobileCode");
        if (mobileCodes == null) {
            Logger2.info(TAG, "mMobileCodes == null");
            finish();
            return;
        }

        for (int i = 0; i < mobileCodes.size(); i++) {
            MobileCode mobileCode = mobileCodes.get(i);
            addCountry(mobileCode);
        }

        // Running this before the sort is harmless, because updateSideBar sorts its own letter
        // list.
        updateSideBar(allModels);

        // Collections.sort is stable, so within one letter the intent's order is kept. The
        // comparator puts the "#" section, which holds the hot-use copies, first.
        Collections.sort(allModels, comparator);

        // The adapter already holds this same list from loadData, so this call mainly triggers
        // notifyDataSetChanged.
        adapter.updateModels(allModels);

        Logger2.debug(TAG, "size" + allModels.size());
    }

    private void addCountry(MobileCode mobileCode) {
        String country = mobileCode.getCountry();
        String code = mobileCode.getMobileCode();
        String codeShow = mobileCode.getMobileCodeShow();
        String originLetter = mobileCode.getFirstLetter();

        // Hot-use entries appear twice: once in the "#" section at the top and once under their
        // own letter. The list can therefore be longer than the intent's list.
        if (mobileCode.isHotUse()) {// 加入常用区号
            CountrySortModel characterModel = new CountrySortModel(country, code, codeShow, SortConstants.DEFAULT_SECTION);
            characterModel = resolveSortLetter(characterModel, SortConstants.DEFAULT_SECTION, country);
            allModels.add(characterModel);
        }
        CountrySortModel characterModel = new CountrySortModel(country, code, codeShow, originLetter);
        characterModel = resolveSortLetter(characterModel, originLetter, country);
        allModels.add(characterModel);
    }

    /**
     * Takes the sort letter from the first character of defaultLetter, and falls back to the first
     * character of the name only when defaultLetter is null or blank. For example, "c" gives "C",
     * null with the name "Brazil" gives "B", and "#" gives "#".
     */
    private CountrySortModel resolveSortLetter(CountrySortModel characterModel,
                                               String defaultLetter, String name) {
        String letter = searcher.toInitial(defaultLetter);
        if (letter == null) {
            letter = searcher.toInitial(name);
        }
        characterModel.sortLetter = letter;
        return characterModel;
    }

    /**
     * Collects each distinct sortLetter of the given list, skipping null models, and sorts them as
     * strings so "#" comes before "A"-"Z". Models lettered C, #, A, C give the bar #, A, C. A null
     * or empty list hides the bar instead.
     */
    private void updateSideBar(ArrayList<CountrySortModel> characterModels) {
        if (characterModels == null || characterModels.size() == 0) {
            sideBar.setVisibility(View.INVISIBLE);
        } else {
            sideBar.setVisibility(View.VISIBLE);
            ArrayList<String> asciiIndexArray = new ArrayList<>();
            for (int i = 0; i < characterModels.size(); i++) {
                CountrySortModel characterModel = characterModels.get(i);
                if (characterModel == null)
                    continue;
                if (!asciiIndexArray.contains(characterModel.sortLetter)) {
                    asciiIndexArray.add(characterModel.sortLetter);
                }
            }

            Collections.sort(asciiIndexArray);
            String[] asciiIndexes = PhoneFormatter.toStringArray(asciiIndexArray);
            sideBar.letters = asciiIndexes;
            sideBar.invalidate();
        }
    }

    private void filterCountries() {
        String key = searchEditText.getText().toString();

        if (key.length() > 0) {
            // search builds a new ArrayList in allModels order, so the cast holds and the results
            // stay sorted.
            List<CountrySortModel> localResultModels = searcher.search(key, allModels);
            updateSideBar((ArrayList<CountrySortModel>) localResultModels);
            if (localResultModels.size() == 0) {
                noResultView.setVisibility(View.VISIBLE);
            } else {
                noResultView.setVisibility(View.GONE);
            }
            adapter.updateModels(localResultModels);
        } else {
            noResultView.setVisibility(View.GONE);
            // Rebuilds the letters for the full list and forces the bar visible again after a
            // search that found nothing.
            updateSideBar(allModels);
            sideBar.setVisibility(View.VISIBLE);
            adapter.updateModels(allModels);
        }

        // Scrolls to the first row after each filter change.
        listView.setSelection(0);
    }

    @Override
    public int getLayoutId() {
        return ResourceHelper.getLayoutId("wmac_activity_country");
    }

    @Override
    public void initViews() {
        searchEditText = (EditText) findViewById(ResourceHelper.getViewId("country_et_search"));
        listView = (ListView) findViewById(ResourceHelper.getViewId("country_lv_list"));
        backButton = (ImageView) findViewById(ResourceHelper.getViewId("country_iv_back"));
        cancelButton = (TextView) findViewById(ResourceHelper.getViewId("country_tv_cancel"));
        sideBar = (SideBar) findViewById(ResourceHelper.getViewId("country_sidebar"));
        dialogView = (TextView) findViewById(ResourceHelper.getViewId("country_dialog"));
        noResultView = (TextView) findViewById(ResourceHelper.getViewId("country_tv_no_result"));
        initListeners();
    }

    /**
     * Creates the shared objects the rest of the activity depends on. The adapter starts on
     * allModels while it is still empty.
     */
    @Override
    public void loadData() {

        sideBar.setTextView(dialogView);
        allModels = new ArrayList<>();
        searcher = new CountrySearcher();
        comparator = new CountryComparator();
        adapter = new CountryAdapter(this, allModels);
        listView.setAdapter(adapter);
        listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadMobileCodes();
    }

    /**
     * position indexes the adapter's current list, which after a search is the filtered list, not
     * allModels. The result is a new MobileCode carrying only the country, the code and the
     * display code, under the same "mobileCode" key the list arrived on.
     */
    private void selectCountry(int position) {
        CountrySortModel characterModel = (CountrySortModel) adapter.getItem(position);
        String name = characterModel.getCountry();
        String mobileCode = characterModel.getMobileCode();
        String mobileCodeShow = characterModel.getMobileCodeShow();
        Intent data = new Intent();

        MobileCode mMobileCode = new MobileCode();
        mMobileCode.setMobileCodeShow(mobileCodeShow);
        mMobileCode.setMobileCode(mobileCode);
        mMobileCode.setCountry(name);
        data.putExtra("mobileCode", mMobileCode);

        setResult(Activity.RESULT_OK, data);

        Logger2.info(TAG, "countryName: + " + name + "countryNumber: " + mobileCode + "countryShowNumber: " + mobileCodeShow);
        finish();
    }
}
