/*
 * Shows a searchable list from which the user picks either a driver type or a company, then
 * returns the choice to the caller. The "isCompany" extra chooses the mode. The matching loader
 * fetches one page and fills both the list on display and a full copy. Only after that does it set
 * up the RecyclerView and the search watcher. Typing filters the full copy into the displayed list
 * by name. Tapping an item puts it in the "data" extra, sets a result code that differs between
 * the two modes, and finishes.
 */
package com.cybevo.youcar.ui.auth;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.DriverTypeBean;
import com.cybevo.youcar.weight.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectCompanyActivity extends BaseActivity {

    @BindView(R.id.my_title_bar)
    MyTitleBar myTitleBar;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.recyler)
    RecyclerView recyler;
    /**
     * 0, also the default when the extra is absent, selects driver-type mode; any other value
     * selects company mode.
     */
    private int isCompany = 0;

    /**
     * types and company are the lists the adapters display and are filtered in place. finalYypes
     * and finalCompany keep the full loaded sets so that clearing the search can restore them.
     */
    List<DriverTypeBean.DataBean> types = new ArrayList<>();
    List<DriverTypeBean.DataBean> finalYypes = new ArrayList<>();
    List<DriverTypeBean.DataBean> company = new ArrayList<>();
    List<DriverTypeBean.DataBean> finalCompany = new ArrayList<>();
    /**
     * Only one of these adapters is created per screen, depending on the mode.
     */
    TypeAdapter typeAdapter;
    TypeAdapter companyAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_select_company;
    }

    /**
     * No presenter is used; both loads call the loader directly.
     */
    @Override
    protected void createPresenter() {
    }

    @Override
    protected void initViews() {
        // Reads 0 when the caller passed no extra.
        isCompany = getIntent().getIntExtra("isCompany", 0);
        if (isCompany == 0) {
            loadType();
            myTitleBar.setTitle("司机性质");
            search.setHint("请输入关键词");
        } else {
            loadCompany();
            myTitleBar.setTitle("所属公司");
            search.setHint("请输入企业名称");
        }
    }


    private void initTypeRecyler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyler.setLayoutManager(manager);
        // The adapter is given the types list itself, so clearing and refilling it, then calling
        // notifyDataSetChanged, changes what is shown.
        typeAdapter = new TypeAdapter(R.layout.item_company, types);
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reuses the launching intent, so any extras the caller passed go back along with
                // "data".
                Intent intent = getIntent();
                // position indexes the filtered list, which is the adapter's own data, so the
                // stored item is the one tapped.
                intent.putExtra("data", types.get(position));
                // The caller tells the two modes apart by this code; company mode returns 0x378.
                setResult(0x309, intent);
                finish();
            }
        });
        recyler.setAdapter(typeAdapter);
        // The watcher is added only once data has arrived, so typing before the load finishes
        // filters nothing.
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                types.clear();
                // The match is a case-sensitive substring test: typing "A" keeps the name "ABC"
                // but drops "abc".
                if (s.length() > 0) {

                    for (int i = 0; i < finalYypes.size(); i++) {
                        if (finalYypes.get(i).getName().contains(s.toString())) {
                            types.add(finalYypes.get(i));
                        }
                    }

                } else {
                    // Empty text restores the full loaded set.
                    types.addAll(finalYypes);
                }
                typeAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    private void initCompanyRecyler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyler.setLayoutManager(manager);
        companyAdapter = new TypeAdapter(R.layout.item_company, company);
        companyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Same return path as driver-type mode, with the company item and its own result
                // code.
                Intent intent = getIntent();
                intent.putExtra("data", company.get(position));
                setResult(0x378, intent);
                finish();
            }
        });
        recyler.setAdapter(companyAdapter);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilt from finalCompany on every change, so deleting characters widens the
                // results again.
                company.clear();
                if (s.length() > 0) {

                    for (int i = 0; i < finalCompany.size(); i++) {
                        if (finalCompany.get(i).getName().contains(s.toString())) {
                            company.add(finalCompany.get(i));
                        }
                    }

                } else {
                    company.addAll(finalCompany);
                }
                companyAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Requests up to 1000 entries in one page, with no further paging. A failed request shows a
     * short message and leaves an empty screen.
     */
    private void loadType() {
        // The request runs on an io thread, and results are delivered on the main thread, where
        // the lists and adapter may be touched.
        new MyLoader()
                .drivertype("", 1, 1000)
                .compose(bindLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DriverTypeBean>() {
                    @Override
                    public void accept(DriverTypeBean bean) throws Exception {
                        // A code other than 1, or null or empty data, leaves the lists empty and
                        // the RecyclerView without an adapter, and no message is shown.
                        if (bean.getCode() == 1 && bean.getData() != null && bean.getData().size() > 0) {
                            types.addAll(bean.getData());
                            finalYypes.addAll(bean.getData());
                            // Runs once per successful load, which keeps a single watcher on the
                            // search field.
                            initTypeRecyler();
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        showErr(ExceptionHandle.handleException(e));
                    }
                });
    }

    /**
     * Mirrors loadType: it requests up to 1000 companies in one page and fills company and
     * finalCompany. A failed request shows a message.
     */
    private void loadCompany() {
        new MyLoader()
                .companyList("", 1, 1000)
                .compose(bindLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DriverTypeBean>() {
                    @Override
                    public void accept(DriverTypeBean bean) throws Exception {
                        if (bean.getCode() == 1 && bean.getData() != null && bean.getData().size() > 0) {
                            company.addAll(bean.getData());
                            finalCompany.addAll(bean.getData());
                            // Sets up the adapter, tap handling and search filtering only after
                            // both lists hold the loaded data.
                            initCompanyRecyler();
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        showErr(ExceptionHandle.handleException(e));
                    }
                });
    }


    /**
     * Used by both modes; each row shows only the item's name, in the title view of item_company.
     */
    public class TypeAdapter extends BaseQuickAdapter<DriverTypeBean.DataBean, BaseViewHolder> {
        public TypeAdapter(int layoutId, List<DriverTypeBean.DataBean> data) {
            super(layoutId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, DriverTypeBean.DataBean item) {
            holder.setText(R.id.title, item.getName());
        }
    }

}
