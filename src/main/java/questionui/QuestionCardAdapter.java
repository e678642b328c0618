/*
 * Draws one numbered card per QuestionDataBean in questions, colouring the number's background
 * from the bean's state. With showResult on, isRight picks the correct, wrong or unanswered
 * drawable; with it off, only whether getUserAnswer is empty matters. Colours and drawable ids are
 * public fields given defaults in the constructor and read on every bind, so changes apply to rows
 * bound afterwards. Each holder gets a QuestionClickListener that reports the tapped bean to
 * onItemClickListener.
 */
package questionui;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.pklibrary.R;
import com.example.pklibrary.bean.QuestionDataBean;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QuestionCardAdapter extends RecyclerView.Adapter {
    public final class QuestionCardHolder extends RecyclerView.ViewHolder {
        public QuestionCardHolder(@NotNull View view) {
            super(view);
            // numberView is null when the layout has no card_num view; every use below checks it.
            numberView = view.findViewById(R.id.card_num);
            view.setOnClickListener(new QuestionClickListener(QuestionCardAdapter.this, this));
        }

        @Nullable
        public TextView numberView;
    }

    /**
     * Defaults: white card and text, results shown, no click listener.
     */
    public QuestionCardAdapter() {
        this.backgroundColor = Color.parseColor("#FFFFFF");
        this.correctBackgroundRes = R.drawable.bg_5fc363_radio_50;
        this.wrongBackgroundRes = R.drawable.bg_red_radio_50;
        this.unansweredBackgroundRes = R.drawable.bg_b6bbc2_radio_50;
        this.textColor = Color.parseColor("#FFFFFF");
        this.showResult = true;
        this.questions = new ArrayList<>();
        this.onItemClickListener = null;
    }

    @NotNull
    public final ArrayList<QuestionDataBean> questions;

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Nullable
    public app.callback.ResultCallback<QuestionDataBean> onItemClickListener;

    public int backgroundColor;

    public int correctBackgroundRes;

    public int wrongBackgroundRes;

    public int unansweredBackgroundRes;

    public int textColor;

    /**
     * Chooses grading by correctness or by answered state; takes effect on the next bind.
     */
    public boolean showResult;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder0, int position) {
        final QuestionCardHolder holder = (QuestionCardHolder) holder0;
        // The row's resources resolve the drawable ids, loaded with a null theme.
        Resources res = holder.itemView.getResources();
        holder.itemView.setBackgroundColor(backgroundColor);
        Object item = this.questions.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "questionIndexList[position]");
        QuestionDataBean qdBean = (QuestionDataBean) item;
        TextView ptr = holder.numberView;
        if (ptr != null) {
            // Serial numbers are shown one higher, so 0 displays as "1".
            ptr.setText(String.valueOf(qdBean.getSerialNumber() + 1));
        }
        // With results shown the background follows correctness, otherwise whether it was answered.
        if (showResult) {
            Boolean correct = qdBean.isRight();
            // isRight is a Boolean, so true, false and null each pick a drawable, null meaning
            // unanswered.
            if (Intrinsics.areEqual(correct, true)) {
                ptr = holder.numberView;
                if (ptr != null) {
                    int res0 = correctBackgroundRes;
                    ptr.setBackground(res.getDrawable(res0, null));
                }
            } else if (Intrinsics.areEqual(correct, false)) {
                ptr = holder.numberView;
                if (ptr != null) {
                    int res0 = wrongBackgroundRes;
                    ptr.setBackground(res.getDrawable(res0, null));
                }
            } else {
                ptr = holder.numberView;
                if (ptr != null) {
                    int res0 = unansweredBackgroundRes;
                    ptr.setBackground(res.getDrawable(res0, null));
                }
            }
        } else {
            // Here any non-empty user answer counts as answered and gets the correct drawable.
            if (qdBean.getUserAnswer().isEmpty()) {
                ptr = holder.numberView;
                if (ptr != null) {
                    int res0 = unansweredBackgroundRes;
                    ptr.setBackground(res.getDrawable(res0, null));
                }
            } else {
                TextView ptr_ = holder.numberView;
                if (ptr_ != null) {
                    int res0 = correctBackgroundRes;
                    ptr_.setBackground(res.getDrawable(res0, null));
                }
            }
        }
        // Text colour is applied whatever branch ran above.
        TextView ptr_ = holder.numberView;
        if (ptr_ != null) {
            ptr_.setTextColor(textColor);
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_item_question_card, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new QuestionCardHolder(view);
    }
}
