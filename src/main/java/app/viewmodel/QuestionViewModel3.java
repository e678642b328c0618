/*
 * Receives question lists from a QuestionDataModel, splits them by xzms into three public lists,
 * and posts the full list to questionsData. Every success is handled this way whatever its tag.
 * Errors are passed to the base class handler.
 */
package app.viewmodel;

import android.app.Application;

import app.api.QuestionDataModel;
import app.base.BaseViewModel;

import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.QuestionDataBean;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QuestionViewModel3 extends BaseViewModel {
	public final MutableLiveData<List<QuestionDataBean>> questionsData;
	public final MutableLiveData<List<QuestionDataBean>> questionsResult;

	/**
	 * Beans whose xzms is "5"; refilled on each success and read directly rather than through
	 * LiveData.
	 */
	public final ArrayList<QuestionDataBean> typeFiveList = new ArrayList<>();
	public final ArrayList<QuestionDataBean> questionList = new ArrayList<>(); // type1-3
	public final ArrayList<QuestionDataBean> typeFourList = new ArrayList<>();

	public QuestionViewModel3(@NotNull Application app) {
		super(app);
		questionsData = new MutableLiveData<>();
		questionsResult = questionsData;
	}

	@Override
	public final BaseModel createModel() {
		return new QuestionDataModel();
	}

	@Override
	public final void onSuccess(@Nullable String tag, @Nullable Object data) {
		List<QuestionDataBean> list = (List<QuestionDataBean>) data;
		if (list == null) {
			// A null reply is treated as empty, so the three lists end up cleared and an empty
			// list is posted.
			list = java.util.Collections.emptyList();
		}
		// The split lists are cleared first, so repeated loads add no duplicates; values other
		// than "1" to "5" go into no list.
		typeFiveList.clear();
		questionList.clear();
		typeFourList.clear();
		for (QuestionDataBean bean : list) {
			// A switch on a String throws NullPointerException if getXzms returns null.
			switch (bean.getXzms()) {
				case "5":
					typeFiveList.add(bean);
					continue;
				case "1":
				case "2":
				case "3":
					questionList.add(bean);
					continue;
				case "4":
					typeFourList.add(bean);
					continue;
			}
		}
		// The unfiltered list is posted; the three split lists are plain fields filled on the
		// callback's thread.
		questionsData.postValue(list);
	}

	@Override
	public final void onError(@Nullable String tag, @Nullable String code, @Nullable String message) {
		super.onError(tag, code, message);
	}
}
