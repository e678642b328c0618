/*
 * A Runnable that performs one UI action chosen by kind, with target cast to the type that action
 * needs. Kind 0 moves a FightingActivity to its next question. Kind 1 dismisses a LoadingDialog.
 * Kind 2 copies a SocketActivity's log buffer into its message text. Any other kind runs target as
 * a Runnable. The target must match the kind, or the cast throws ClassCastException.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.binding.FightContentBinding;
import app.ui.AnimationHelper;
import app.ui.LoadingDialog;
import app.ui.RandomResultTimer;
import com.example.pklibrary.activity.FightingActivity;
import com.example.pklibrary.bean.PkMessageBean;
import com.example.pklibrary.utils.TimeUtil;
import com.example.pktest.SocketActivity;
import databinding.SocketBinding;
import com.luck.picture.lib.PictureSelectorActivity;
import questionui.OptionAdapter;

import java.util.List;

public final class UiTask implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        List<PkMessageBean.Question> questionList;
        String desp1;
        View view;
        View view2;
        NestedScrollView scrollView;
        switch (kind) {
            case 0: {
                FightingActivity this_showNext = (FightingActivity) target;
                // Clearing userMsg and hiding both result views resets the last round before the
                // next question appears.
                this_showNext.userMsg = null;
                FightContentBinding binding = this_showNext.fightBinding;
                if (!(binding == null || (view = binding.selfResultView) == null)) {
                    view.setVisibility(View.GONE);
                }
                binding = this_showNext.fightBinding;
                if (!(binding == null || (view2 = binding.rivalResultView) == null)) {
                    view2.setVisibility(View.GONE);
                }
                PkMessageBean pkMessage = this_showNext.pkMessage;
                // When questionIndex equals the question count, every question has been shown. The
                // result screen is then displayed and nothing below runs.
                boolean showResult = (pkMessage == null || (questionList = pkMessage.getQuestions()) == null || this_showNext.questionIndex != questionList.size()) ? false : true;
                if (showResult) {
                    this_showNext.showResult();
                    return;
                }
                // The entry animation depends on the option adapter: flip when it already holds
                // items, fade when it is empty. Animation errors are only logged.
                if (this_showNext.adapter.getItemCount() > 0) {
                    binding = this_showNext.fightBinding;
                    if (!(binding == null || (scrollView = binding.scrollView) == null)) {
                        try {
                            AnimationHelper.INSTANCE.flipIn(scrollView, new FightingActivity.MatchTimerListener(this_showNext));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    binding = this_showNext.fightBinding;
                    if (!(binding == null || (scrollView = binding.scrollView) == null)) {
                        try {
                            AnimationHelper.INSTANCE.fadeIn(scrollView, new FightingActivity.PkTimerListener(this_showNext));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                pkMessage = this_showNext.pkMessage;
                // For toType "2", a random countdown starts on the robot timer. Example: with
                // countDownSeconds 10, ticks runs from 1 to 10, and 1 to 3 are raised by 4 to
                // become 5 to 7, so the count is always 4 to 10.
                if (TextUtils.equals(pkMessage != null ? pkMessage.getToType() : null, "2")) {
                    RandomResultTimer random = this_showNext.robot;
                    if (random != null) {
                        int range = this_showNext.countDownSeconds;
                        int ticks = (int) (Math.random() * ((double) range)) + 1;
                        random.maxTicks = ticks;
                        if (random.maxTicks < 4) {
                            random.maxTicks += 4;
                        }
                        TimeUtil time = random.timer;
                        if (time != null) {
                            int maxTicks = random.maxTicks;
                            time.startCountdown(maxTicks);
                        }
                    }
                }
                pkMessage = this_showNext.pkMessage;
                // questionIndex still points at the question to show. It is only incremented at
                // the end, after the text and adapter are updated.
                PkMessageBean.Question data = pkMessage.getQuestions().get(this_showNext.questionIndex);
                String xzms = data.getXZMS();
                // XZMS sets the type label and the confirm view. "1" is single choice and hides
                // it, "2" is multiple choice and "3" is indeterminate, and both show it. Null or
                // any other value hides it and leaves the label empty.
                switch (xzms != null ? xzms : "") {
                    case "1":
                        this_showNext.fightBinding.confirmView.setVisibility(View.GONE);
                        desp1 = "[单选题]";
                        break;
                    case "2":
                        this_showNext.fightBinding.confirmView.setVisibility(View.VISIBLE);
                        desp1 = "[多选题]";
                        break;
                    case "3":
                        this_showNext.fightBinding.confirmView.setVisibility(View.VISIBLE);
                        desp1 = "[不定项]";
                        break;
                    default:
                        this_showNext.fightBinding.confirmView.setVisibility(View.GONE);
                        desp1 = "";
                        break;
                }
                binding = this_showNext.fightBinding;
                TextView textView = binding != null ? binding.questionText : null;
                if (textView != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(desp1);
                    sb.append("\n");
                    // The number shown is 1-based. With questionIndex 0, the text reads the label,
                    // a newline, then "1:" and the content.
                    sb.append(this_showNext.questionIndex + 1 + ":");
                    sb.append(data.getCONTENT());
                    textView.setText(sb);
                }
                OptionAdapter optionAdapter = this_showNext.adapter;
                optionAdapter.question = data;
                // Giving the adapter the new question and clearing its answered flag readies it
                // for new input.
                optionAdapter.setAnswered(false);
                this_showNext.questionIndex++;
                return;
            }
            case 1: {
                LoadingDialog this_hide = (LoadingDialog) target;
                // If the dialog is null, hiding does nothing.
                androidx.appcompat.app.AppCompatDialog dialog = this_hide.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 2: {
                SocketActivity this_showMessage = (SocketActivity) target;
                SocketBinding binding = this_showMessage.getBinding();
                binding.messageText.setText(this_showMessage.getLogBuffer());
                return;
            }
            default: {
                // The picture selector's stop-audio task: running it calls stop(path) on its
                // PictureSelectorActivity.
                Runnable this_run = (Runnable) target;
                this_run.run();
                return;
            }
        }
    }

    /**
     * The argument order is target first, then kind.
     */
    public UiTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
