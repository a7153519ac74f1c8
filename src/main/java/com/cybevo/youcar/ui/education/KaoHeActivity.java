/*
 * Runs an online exam in one screen. The presenter delivers a paper to loadKaoHeData, which
 * rebuilds questions and a parallel answers list with one empty set per question. showQuestion
 * renders the question at current as check boxes tied to that question's set. Prev and next move
 * current, and next on the last question opens a confirm dialog whose button calls submit, which
 * builds the answer map and hands it to the presenter. loadSubmitDaTi opens the result screen and
 * requests a new paper, which resets questions and answers.
 */
package com.cybevo.youcar.ui.education;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.model.DaTiModel;
import com.cybevo.youcar.model.DialogModel;
import com.cybevo.youcar.model.KaoHeModel;
import com.cybevo.youcar.presenter.AskingPresenter;
import com.cybevo.youcar.presenter.contract.AskingContract;
import com.cybevo.youcar.weight.CustomDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Online exam (在线考核): loads the paper, shows one question at a time with its options, keeps the
 * chosen keys per question and submits them as {"question id": "A,C"}; the result opens in
 * DaTiResActivity and a fresh paper is loaded behind it for another try.
 */
public class KaoHeActivity extends BaseActivity<AskingPresenter> implements AskingContract.View {
    private TextView progressTv, questionTv;
    private LinearLayout optionsLl;
    private Button prevBtn, nextBtn;

    /**
     * Read by submit for its id. It is set whenever submit can run, because questions is filled
     * only in loadKaoHeData, and next reaches submit only when questions is not empty.
     */
    private KaoHeModel.DataBean paper;
    private List<KaoHeModel.DataBean.QuestionBean> questions = new ArrayList<>();
    /** Chosen option keys of each question, by position, in the order of its options */
    private List<Set<String>> answers = new ArrayList<>();
    /**
     * Index into both questions and answers of the question on screen.
     */
    private int current;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_kaohe;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new AskingPresenter();
    }

    @Override
    protected void initViews() {
        progressTv = findViewById(R.id.kaohe_progress);
        questionTv = findViewById(R.id.kaohe_question);
        optionsLl = findViewById(R.id.kaohe_options);
        prevBtn = findViewById(R.id.kaohe_prev);
        nextBtn = findViewById(R.id.kaohe_next);
        prevBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing on the first question, where showQuestion also disables the button.
                if (current > 0) {
                    showQuestion(current - 1);
                }
            }
        });
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, with 10 questions, current values 0 to 8 advance and current 9
                // opens the confirm dialog. With an empty paper nothing happens, so an empty paper
                // never reaches submit.
                if (current < questions.size() - 1) {
                    showQuestion(current + 1);
                } else if (questions.size() > 0) {
                    confirmSubmit();
                }
            }
        });
        // The paper arrives later through loadKaoHeData, and until then questions is empty.
        mPresenter.getKaoHeData();
    }

    @Override
    public void loadKaoHeData(KaoHeModel.DataBean data) {
        paper = data;
        // Both lists are cleared and rebuilt together so that answers.get(i) always belongs to
        // questions.get(i).
        questions.clear();
        answers.clear();
        // A null list is treated as a paper with no questions.
        if (data.getList() != null) {
            questions.addAll(data.getList());
        }
        for (int i = 0; i < questions.size(); i++) {
            answers.add(new LinkedHashSet<String>());
        }
        if (!TextUtils.isEmpty(data.getTitle())) {
            setTitle(data.getTitle());
        }
        // With no questions, nothing is rendered, and the next button does nothing because
        // questions.size() is 0.
        if (questions.isEmpty()) {
            showNoData();
            return;
        }
        hideNoData();
        showQuestion(0);
    }

    private void showQuestion(int index) {
        current = index;
        final KaoHeModel.DataBean.QuestionBean question = questions.get(index);
        final boolean multiple = question.getType() == KaoHeModel.DataBean.QuestionBean.TYPE_MULTIPLE;
        // TYPE_MULTIPLE shows 多选题 and TYPE_JUDGE shows 判断题. Any other type falls back to 单选题 and,
        // like 判断题, keeps a single key.
        String type = multiple ? "多选题" : question.getType() == KaoHeModel.DataBean.QuestionBean.TYPE_JUDGE ? "判断题" : "单选题";
        // For example, index 2 of 10, single choice, with score "5" reads 第3/10题  单选题（5分）. An
        // empty score drops the bracketed part.
        progressTv.setText("第" + (index + 1) + "/" + questions.size() + "题  " + type
                + (TextUtils.isEmpty(question.getScore()) ? "" : "（" + question.getScore() + "分）"));
        questionTv.setText(question.getTitle());

        // The listeners edit this saved set directly, so choices survive moving to another
        // question and back.
        final Set<String> chosen = answers.get(index);
        final List<CheckBox> boxes = new ArrayList<>();
        // The old boxes and their listeners are dropped here, and new boxes are built from the
        // saved set.
        optionsLl.removeAllViews();
        if (question.getOptions() != null) {
            for (final KaoHeModel.DataBean.OptionBean option : question.getOptions()) {
                CheckBox box = new CheckBox(this);
                box.setText(option.getKey() + ". " + option.getText());
                box.setTextSize(15);
                box.setPadding(0, 20, 0, 20);
                // The check state is restored before the listener is attached, so restoring a
                // saved choice does not fire it and edit the set.
                box.setChecked(chosen.contains(option.getKey()));
                box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Unchecking only drops that key. This also runs for each box that the
                        // clearing loop below unchecks.
                        if (!isChecked) {
                            chosen.remove(option.getKey());
                            return;
                        }
                        // Single choice and true/false keep one key: checking one clears the rest.
                        if (!multiple) {
                            chosen.clear();
                            for (CheckBox other : boxes) {
                                if (other != buttonView && other.isChecked()) {
                                    // Each box unchecked here fires its own listener, which
                                    // removes a key already gone after chosen.clear().
                                    other.setChecked(false);
                                }
                            }
                        }
                        // The key is added last, after the clear and the nested unchecks, so the
                        // new choice is the only one left for single-answer types.
                        chosen.add(option.getKey());
                    }
                });
                // boxes fills as the loop runs, and a listener reads it only on a later tap, when
                // every box of the question is in it.
                boxes.add(box);
                optionsLl.addView(box);
            }
        }
        // Prev is disabled and drawn at 40% opacity on the first question only.
        prevBtn.setEnabled(index > 0);
        prevBtn.setAlpha(index > 0 ? 1f : 0.4f);
        // On the last question the button reads 交卷, and its click then goes to confirmSubmit.
        nextBtn.setText(index == questions.size() - 1 ? "交卷" : "下一题");
    }

    private void confirmSubmit() {
        // Counts questions with empty sets. For example, 3 unanswered out of 10 gives the prompt
        // 还有3题未作答，确定交卷吗？.
        int unanswered = 0;
        for (Set<String> set : answers) {
            if (set.isEmpty()) {
                unanswered++;
            }
        }
        DialogModel model = new DialogModel();
        model.setContent(unanswered > 0 ? "还有" + unanswered + "题未作答，确定交卷吗？" : "确定交卷吗？");
        model.setSubmit("交卷");
        CustomDialog.getInstance(this).showAtCenter(model);
        CustomDialog.getInstance(this).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
            @Override
            public void onClick(View cView) {
                submit();
            }
        });
    }

    /**
     * Sends {"id": paper id, "answer": {"question id": "keys joined by commas"}}; keys follow the
     * options' order whatever order they were tapped in.
     */
    private void submit() {
        Map<String, String> answer = new LinkedHashMap<>();
        // Every question gets an entry, and an unanswered one gets an empty string.
        for (int i = 0; i < questions.size(); i++) {
            KaoHeModel.DataBean.QuestionBean question = questions.get(i);
            List<String> keys = new ArrayList<>();
            if (question.getOptions() != null) {
                for (KaoHeModel.DataBean.OptionBean option : question.getOptions()) {
                    // Walking the options rather than the set puts keys in option order, so
                    // tapping C then A yields "A,C".
                    if (answers.get(i).contains(option.getKey())) {
                        keys.add(option.getKey());
                    }
                }
            }
            // Keyed by the question id as a string. LinkedHashMap keeps question order in the
            // JSON.
            answer.put(String.valueOf(question.getId()), TextUtils.join(",", keys));
        }
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("id", paper.getId());
        // The answer map is sent as a JSON string inside params, such as {"12":"A,C","13":""}, not
        // as a nested map.
        params.put("answer", new Gson().toJson(answer));
        mPresenter.submitDaTi(params);
    }

    @Override
    public void loadSubmitDaTi(DaTiModel daTiModel) {
        // A reply without data shows msg, and the current paper and its answers stay for another
        // attempt.
        if (daTiModel.getData() == null) {
            showErrorMsg(daTiModel.getMsg());
            return;
        }
        // The result data travels as an Intent extra, so its type must be Serializable or
        // Parcelable.
        startActivity(new Intent(this, DaTiResActivity.class).putExtra("datiModel", daTiModel.getData()));
        // A new paper waits behind the result, so its "again" button starts over.
        mPresenter.getKaoHeData();
    }

    @Override
    public void onRetry() {
        // Retry reloads the paper, and loadKaoHeData then discards any answers given so far.
        mPresenter.getKaoHeData();
    }
}
