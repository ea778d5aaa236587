/*
 * Loads dialing-code entries from a string array resource and turns each into a CountrySortModel
 * with full pinyin, a sort letter and initials. The entries are sorted and shown in a ListView.
 * The side bar, the search box and item taps all reach the data through the adapter. A letter
 * jumps to its section and flashes the letter, typed text gives the adapter a filtered list, and a
 * tap returns the entry at that position. countryList keeps the full sorted list and goes back to
 * the adapter whenever the search text is empty.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.tools.CharacterParserUtil;
import com.hg.superflight.tools.CountryComparator;
import com.hg.superflight.tools.CountrySortAdapter;
import com.hg.superflight.tools.CountrySortModel;
import com.hg.superflight.tools.GetCountryNameSort;
import com.hg.superflight.tools.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择国家或地区的电话区号：按拼音首字母分组，右侧字母条跳到该组，搜索框按名称、拼音或区号过滤。
 * 选中后以 RESULT_OK 返回，区号（如 "+86"）在 "countryNumber"，名称在 "countryName"
 */
public class CountryActivity extends BaseActivity {

    @BindView(R.id.country_et_search)
    AppCompatEditText countryEtSearch;
    @BindView(R.id.country_iv_cleartext)
    AppCompatImageView countryIvCleartext;
    @BindView(R.id.country_lv_list)
    ListView countryLvList;
    @BindView(R.id.country_dialog)
    AppCompatTextView countryDialog;
    @BindView(R.id.country_sidebar)
    SideBar countrySidebar;

    /**
     * The full sorted list, given back to the adapter whenever the search box becomes empty.
     */
    private final List<CountrySortModel> countryList = new ArrayList<>();
    private final GetCountryNameSort countryNameSort = new GetCountryNameSort();
    private CountrySortAdapter adapter;
    /**
     * A single shared Runnable, so removeCallbacks can cancel a hide that is already pending.
     */
    private final Runnable hideLetter = () -> countryDialog.setVisibility(View.GONE);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_country;
    }

    @Override
    protected void initView() {
        CharacterParserUtil parser = CharacterParserUtil.getInstance();
        // 每项为 "名称*区号"
        for (String item : getResources().getStringArray(R.array.country_code_list)) {
            // split takes a regex, so the asterisk is escaped. Every item must contain "*"
            // followed by the code, or parts[1] is out of range.
            String[] parts = item.split("\\*");
            // The stored code gets a leading "+", so the entry "中国*86" gives "+86".
            CountrySortModel model = new CountrySortModel(parts[0], "+" + parts[1], parser.getSelling(parts[0]));
            model.sortLetters = countryNameSort.getSortLetter(parts[0]);
            // Initials and the plain name are stored on sortToken for countryNameSort.search to
            // match against.
            model.sortToken.simpleSpell = initials(parts[0], parser);
            model.sortToken.chName = parts[0];
            countryList.add(model);
        }
        // Sorted before the adapter is built, so section lookups by letter match the displayed
        // order.
        Collections.sort(countryList, new CountryComparator());
        adapter = new CountrySortAdapter(this, countryList);
        countryLvList.setAdapter(adapter);
        countryLvList.setOnItemClickListener((parent, view, position, id) -> {
            // Read from the adapter, not countryList, because after filtering the positions refer
            // to the filtered list.
            CountrySortModel model = (CountrySortModel) adapter.getItem(position);
            Intent data = new Intent();
            data.putExtra("countryName", model.countryName);
            data.putExtra("countryNumber", model.countryNumber);
            setResult(RESULT_OK, data);
            finish();
        });

        countrySidebar.setOnTouchingLetterChangedListener(letter -> {
            countryDialog.setText(letter);
            countryDialog.setVisibility(View.VISIBLE);
            // Removing and reposting restarts the 500 ms timer. The letter stays visible while the
            // finger moves and hides half a second after the last change.
            countryDialog.removeCallbacks(hideLetter);
            countryDialog.postDelayed(hideLetter, 500);
            // -1 means no entry has that letter, and the list stays where it is.
            int position = adapter.getPositionForSection(letter.charAt(0));
            if (position != -1) {
                countryLvList.setSelection(position);
            }
        });

        // Hidden at first because the search box starts empty.
        countryIvCleartext.setVisibility(View.GONE);
        // Clearing the text fires afterTextChanged, which hides this button and restores the full
        // list.
        countryIvCleartext.setOnClickListener(v -> countryEtSearch.setText(""));
        countryEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so input of only spaces counts as empty.
                String text = s.toString().trim();
                countryIvCleartext.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
                adapter.updateListView(text.isEmpty() ? countryList : countryNameSort.search(text, countryList));
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * 每个字的拼音首字母，如 "中国" 得 "zg"
     */
    private static String initials(String name, CharacterParserUtil parser) {
        // Converts one character at a time. A character whose spelling comes back empty adds
        // nothing, so it leaves no gap in the result.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            String spell = parser.getSelling(name.substring(i, i + 1));
            if (!spell.isEmpty()) {
                builder.append(spell.charAt(0));
            }
        }
        return builder.toString();
    }
}
