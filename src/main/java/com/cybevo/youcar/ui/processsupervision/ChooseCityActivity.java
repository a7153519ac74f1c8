/*
 * Lets the user pick several cities from a letter-indexed list and returns their names. initViews
 * parses the city list from the "bean" JSON extra. It then wires two views: a flow layout of
 * chosen tags, and a ListView whose adapter inserts a search header row at position 0 and records
 * where each first-letter section starts. Tapping a city adds its name to tagList once, tapping a
 * tag removes it, and the side bar jumps to a section. The confirm button sends tagList back as
 * JSON with result code 1003.
 */
package com.cybevo.youcar.ui.processsupervision;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class ChooseCityActivity extends BaseActivity implements LetterSideBar.OnTouchLetterListener {

    /**
     * The same list object is handed to CityAdapter, which inserts a placeholder at index 0, so
     * positions in this list match adapter positions.
     */
    private List<CityBean> mCities = new ArrayList<>();
    @BindView(R.id.id_lv_citys)
    ListView mLvCityList;
    @BindView(R.id.id_ls_sidebar)
    LetterSideBar mLsSidebar;
    @BindView(R.id.id_tv_mask)
    TextView mTvMask;
    @BindView(R.id.top_flowlayout)
    TagFlowLayout topFlowlayout;
    @BindView(R.id.chooseSure_btn)
    Button chooseSureBtn;
    private CityAdapter mAdapter;
    /**
     * Chosen city names in tap order, without duplicates; this list is both the flow layout's data
     * and the returned result.
     */
    private List<String> tagList = new ArrayList<>();
    private TagAdapter tagAdapter;

    @Override
    protected void initViews() {
        // The "bean" extra must hold a JSON array of CityBean; for a missing extra Gson returns
        // null, and the adapter then has no list to insert its header into.
        String stringExtra = getIntent().getStringExtra("bean");
        mCities = new Gson().fromJson(stringExtra, new TypeToken<List<CityBean>>() {
        }.getType());
        initFlowTagLayout();
        initList();
    }

    private void initList() {
        mAdapter = new CityAdapter(this, mCities);
        mLvCityList.setAdapter(mAdapter);
        // The side bar shows the touched letter in mTvMask and reports it through
        // onLetterSelected.
        mLsSidebar.setOverLayTextView(mTvMask);
        mLsSidebar.setOnTouchLetterListener(this);
        mLvCityList.setOnItemClickListener(new ListView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
               // Adds the tapped city's name unless tagList already has it; the loop returns early
               // on a match, so a duplicate tap refreshes nothing. E.g. tags ["A","B"]: tapping
               // "B" again leaves them as they are, and tapping "C" gives ["A","B","C"].
               if (position == 0) {
                   return;
               }
               if (tagList.size() == 0) {
                    // position indexes mCities directly, which lines up because the adapter added
                    // its header row into this same list.
                    tagList.add(mCities.get(position).getCity_name());
                } else {
                    for (int i = 0; i < tagList.size(); i++) {
                        if (!mCities.get(position).getCity_name().equals(tagList.get(i))) {

                        } else {
                           return;
                        }
                    }
                   tagList.add(mCities.get(position).getCity_name());
                }
                tagAdapter.notifyDataChanged();
            }
        });
    }

    @Override
    protected void createPresenter() {

    }

    private void initFlowTagLayout() {
        // Each tag is inflated from tagflowlayout_item, and only its TextView is handed back to
        // the flow layout.
        tagAdapter = new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(ChooseCityActivity.this).inflate(R.layout.tagflowlayout_item,
                        topFlowlayout, false)
                        .findViewById(R.id.tagflowlayout_tv);
                tv.setText(s);
                return tv;
            }
        };
        topFlowlayout.setAdapter(tagAdapter);
        topFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping a tag removes the name at that position; notifyDataChanged redraws the
                // layout from tagList.
                tagList.remove(position);
                tagAdapter.notifyDataChanged();
                return true;
            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_choose_city;
    }


    @OnClick(R.id.chooseSure_btn)
    public void onViewClicked() {
        // The result carries tagList as a JSON array of names under "bean", e.g. ["A","B"], or []
        // if nothing was chosen.
        setResult(1003, new Intent().putExtra("bean", new Gson().toJson(tagList)));
        finish();
    }

    @Override
    public void onLetterSelected(String letter) {
        // getPosition returns -1 when no section matches the letter, and then the list is not
        // moved.
        int pos = mAdapter.getPosition(letter);
        if (pos != -1) {
            mLvCityList.setSelection(pos);
        }
    }


    /**
     * Returns the first character of name as written, or null for null or empty input; e.g.
     * "beijing" gives "b". Callers compare this value or uppercase it.
     */
    public static String getFirstLetter(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        return name.substring(0, 1);
    }


    /**
     * Adapter with two row kinds: a search header at position 0, and city rows that show a letter
     * heading only where a new first letter begins.
     */
    public static class CityAdapter extends BaseAdapter {

        private static final int TYPE_SEARCH_VIEW = 0;
        private static final int TYPE_CITY_ITEM = 1;
        private static final int TYPE_VIEW_COUNT = 2;
        private Context mContext;
        private List mCities;

        /**
         * Keys are the beans that start a section, each mapped to its list position. LinkedHashMap
         * keeps list order, so getPosition finds the earliest section for a letter.
         */
        private HashMap mLetterPos = new LinkedHashMap();

        public CityAdapter(Context context, List cities) {
            mContext = context;
            mCities = cities;

            // Placeholder item at position 0 for the search header
            mCities.add(0, new CityBean());
            mLetterPos.put(cities.get(0), TYPE_CITY_ITEM);
            // Compares each bean's pinyin first letter with the one before it and records the bean
            // where the letter changes. E.g. pinyin "beijing", "baoding", "chengdu" at positions 1
            // to 3 start a new section at 3, and at 1 too when it differs from the header bean
            // before it.
            for (int i = TYPE_CITY_ITEM; i < mCities.size(); i++) {
                CityBean current = ((CityBean) mCities.get(i - 1));
                CityBean next = ((CityBean) mCities.get(i));
                if (!TextUtils.equals(getFirstLetter(current.getPinyin()), getFirstLetter(next.getPinyin()))) {
                    mLetterPos.put(next, i);
                }
            }
        }

        public int getPosition(String letter) {
            Set keys = mLetterPos.keySet();
            Iterator iterator = keys.iterator();
            while (iterator.hasNext()) {
                CityBean cityBean = (CityBean) iterator.next();
                // Matching uses the bean's own getFirstLetter against the lowercased letter, so
                // the side bar may report letters in either case.
                if (TextUtils.equals(cityBean.getFirstLetter(), letter.toLowerCase())) {
                    return (int) mLetterPos.get(cityBean);
                }
            }
            // -TYPE_CITY_ITEM is -1, the value onLetterSelected treats as not found.
            return -TYPE_CITY_ITEM;
        }

        @Override
        public int getCount() {
            return mCities.size();
        }

        @Override
        public Object getItem(int position) {
            return mCities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Only position 0 is the search header; every later position is a city row.
            return position < TYPE_CITY_ITEM ? TYPE_SEARCH_VIEW : TYPE_CITY_ITEM;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            int itemViewType = getItemViewType(position);
            switch (itemViewType) {
                case TYPE_CITY_ITEM:
                    ViewHolder vh = null;
                    // The tag check keeps a recycled header view, which never gets a ViewHolder
                    // tag, from being reused as a city row.
                    if (convertView != null && convertView.getTag() != null) {
                        view = convertView;
                        vh = (ViewHolder) convertView.getTag();
                    } else {
                        view = LayoutInflater.from(mContext).inflate(R.layout.item_city, parent, false);
                        vh = new ViewHolder();
                        vh.mTvCity = view.findViewById(R.id.id_tv_city_name);
                        vh.mTvLetter = view.findViewById(R.id.id_tv_letter);
                        view.setTag(vh);
                    }
                    CityBean cityBean = (CityBean) getItem(position);
                    // Only beans that start a section show the letter heading, uppercased, e.g.
                    // "b" shows as "B". Other rows hide it with GONE, so it takes no space.
                    if (mLetterPos.containsKey(cityBean)) {
                        vh.mTvLetter.setVisibility(View.VISIBLE);
                        String firstLetter = getFirstLetter(cityBean.getPinyin());
                        if (!TextUtils.isEmpty(firstLetter)) {
                            vh.mTvLetter.setText(firstLetter.toUpperCase());
                        }
                    } else {
                        vh.mTvLetter.setVisibility(View.GONE);
                    }
                    vh.mTvCity.setText(cityBean.getCity_name());
                    break;
                case TYPE_SEARCH_VIEW:
                    // The header is inflated fresh each time and never recycled through a holder.
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_choosecity_search, parent, false);
                    break;
            }
            return view;
        }

        private class ViewHolder {
            private TextView mTvCity;
            private TextView mTvLetter;
        }
    }


}
