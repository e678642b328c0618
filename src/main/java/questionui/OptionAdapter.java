/*
 * Shows the options (TkXx) of one PkMessageBean.Question and grades the user's choice. Before
 * answering, rows only reflect each option's selection; submitAnswers builds a UserMsg with the
 * question id and a right flag, passes it to onAnswerListener, then sets answered, whose redraw
 * reveals the correct options and marks a wrongly selected one. submitAnswers and setAnswered
 * share the adapter's lock, and the answered flag makes a second submit return without reporting
 * again. question must be set before binding or submitting, since those paths check it as
 * non-null.
 */
package questionui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.base.BaseBindingAdapter;
import app.binding.ItemQuestionSelectBinding;
import app.listeners.OptionClickListener2;

import com.example.pklibrary.R;
import com.example.pklibrary.bean.PkMessageBean;
import com.example.pklibrary.bean.TkXx;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OptionAdapter extends BaseBindingAdapter {
   @Nullable public PkMessageBean.Question question;

   /**
    * Once true, submitAnswers returns at once and onBindViewHolder switches to result colours.
    */
   public boolean answered;

   @NotNull
   @Override
   public ViewBinding createBinding(@NotNull ViewGroup parent) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      ItemQuestionSelectBinding binding = ItemQuestionSelectBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
      return binding;
   }

   @Override
   public void bindClick(@NotNull ViewBinding binding, @NotNull BaseViewHolder holder) {
      ItemQuestionSelectBinding itemBinding = (ItemQuestionSelectBinding) binding;
      Intrinsics.checkNotNullParameter(itemBinding, "binding");
      Intrinsics.checkNotNullParameter(holder, "holder");
      // Clicks on the option text go to an OptionClickListener2 built with this adapter, the
      // holder and the value 1.
      OptionClickListener2 listener = new OptionClickListener2(this, holder, 1);
      TextView clickView = itemBinding.optionText;
      clickView.setOnClickListener(listener);
   }

   @Nullable
   public app.callback.ResultCallback<PkMessageBean.UserMsg> onAnswerListener;

   /**
    * Works out whether the selection is right, reports it and switches to the answered state.
    */
   public final synchronized void submitAnswers() {
      if(answered) return;
      PkMessageBean.UserMsg userAnswer = new PkMessageBean.UserMsg();
      PkMessageBean.Question current = question;
      Intrinsics.checkNotNull(current);
      
      userAnswer.setQuestionId(current.getID());
      
      PkMessageBean.Question optionSource = question;
      Intrinsics.checkNotNull(optionSource);
      Iterator iter = optionSource.getTkXxList().iterator();
      
      // Options in the answer set the result from their selection; a selected wrong option marks it wrong.
      while(iter.hasNext()) {
         TkXx option = (TkXx)iter.next();
         Boolean right = userAnswer.isRight();
         // A false result is final and later options are skipped, while true can still be
         // overwritten. Example: answer "AC", A selected, C not: A sets true, B is neither in the
         // answer nor selected, C sets false, D is skipped.
         if(!Intrinsics.areEqual(right, false)) {
            String answer;
            String fallback = "-1";
            PkMessageBean.Question answerSource = question;
            Intrinsics.checkNotNull(answerSource);
            answer = answerSource.getANSWER();
            // A null answer is compared as "-1".
            if(answer == null) {
               answer = fallback;
            }
            fallback = "";
            String xh = option.getXh();
            // A null xh becomes the empty string, which String.contains finds in every answer, so
            // such an option sets the result from its own selection.
            if(xh == null) {
               xh = fallback;
            }
            if(answer.contains(xh)) userAnswer.setRight(option.isSelect());
            else if(option.isSelect()) userAnswer.setRight(false);
         }
      }

      app.callback.ResultCallback<PkMessageBean.UserMsg> listener = onAnswerListener;
      // The listener receives the result before answered flips and the list redraws.
      if(listener != null) listener.accept(userAnswer);
      setAnswered(true);
   }

   /**
    * Passing false returns the rows to plain selection colours and lets submitAnswers run again.
    */
   public final synchronized void setAnswered(boolean answered) {
      this.answered = answered;
      this.notifyDataSetChanged();
   }
   
   @Override
   public void onBindViewHolder(BaseViewHolder holder0, int position) {
      BaseViewHolder holder = holder0;
      PkMessageBean.Question current = this.question;
      Intrinsics.checkNotNull(current);
      TkXx option = (TkXx) current.getTkXxList().get(position);
      ItemQuestionSelectBinding binding = (ItemQuestionSelectBinding)holder.binding;

      // Recycled rows may carry an earlier highlight, so each bind starts from white.
      binding.optionText.setBackgroundResource(R.color.white);
      binding.optionText.setText(option.getContent());

      // Once answered, the correct option and a wrongly selected one are highlighted.
      if(this.answered) {
         if(option.isSelect()) {
            PkMessageBean.Question answered = this.question;
            Intrinsics.checkNotNull(answered);
            // String.valueOf turns a null answer or xh into "null" for this check.
            if(String.valueOf(answered.getANSWER()).contains(String.valueOf(option.getXh()))) binding.optionText.setBackgroundResource(R.drawable.bg_item_option_select);
            else binding.optionText.setBackgroundResource(R.drawable.bg_item_option_select_error);
         } else {
            String xh = option.getXh();
            // Unselected options with no xh are never highlighted as correct.
            if(xh == null || xh.length() == 0) {
               binding.optionText.setBackgroundResource(R.drawable.bg_item_option_unselect);
            } else {
               PkMessageBean.Question answered = this.question;
               Intrinsics.checkNotNull(answered);
               if(String.valueOf(answered.getANSWER()).contains(String.valueOf(option.getXh()))) binding.optionText.setBackgroundResource(R.drawable.bg_item_option_select);
               else binding.optionText.setBackgroundResource(R.drawable.bg_item_option_unselect);
            }
         }
      } else if (option.isSelect()) {binding.optionText.setBackgroundResource(R.drawable.bg_item_option_select);
      } else binding.optionText.setBackgroundResource(R.drawable.bg_item_option_unselect);
   } 

   @Override
   public int getItemCount() {
      PkMessageBean.Question current = this.question;
      if(current != null) {
         List<TkXx> options = current.getTkXxList();
         // With no question or no option list the adapter shows nothing instead of failing.
         if(options != null) return options.size();
      }
      return 0;
   }
}
