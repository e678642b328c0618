/*
 * Turns a KnowledgePointsBean response into the expandable sections a list adapter shows.
 * onSuccess builds one section per non-empty category list in a fixed order, keeps each section's
 * expanded state across reloads when the section layout is unchanged, and stores the result in
 * adapterItems before posting the raw bean. Because adapterItems is filled first, an observer
 * reacting to the post finds sections built from that response.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.api.KnowledgePointModel;
import app.base.BaseViewModel;
import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.KnowledgePointAdapterBean;
import com.example.pklibrary.bean.KnowledgePointsBean;

import java.util.ArrayList;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class KnowledgePointViewModel extends BaseViewModel {

    public final MutableLiveData<KnowledgePointsBean> knowledgePointsData = new MutableLiveData<>();
    public final MutableLiveData<KnowledgePointsBean> getKnowledgePoints() { return knowledgePointsData; }

    /**
     * Sections currently in use, in category order; replaced on each non-null response and read on
     * the next one to carry the expansion state over.
     */
    public final ArrayList<KnowledgePointAdapterBean> adapterItems = new ArrayList<>();

    public KnowledgePointViewModel(@NotNull Application application) {
        super(application);
    }

    @Override
    public final void onSuccess(@Nullable String tag, @Nullable Object bean) {
        if (bean != null) {
            ArrayList<KnowledgePointAdapterBean> newItems = new ArrayList<>();
            KnowledgePointsBean data = (KnowledgePointsBean) bean;

            // Empty categories get no section, so a section's index depends on how many earlier
            // categories are non-empty.
            if (!data.getNewList().isEmpty()) {
                newItems.add(new KnowledgePointAdapterBean("增修必学", "", data.getNewList(), false));
            }
            if (!data.getMustMasterList().isEmpty()) {
                newItems.add(new KnowledgePointAdapterBean("必须掌握", "", data.getMustMasterList(), false));
            }
            if (!data.getShouldMasterList().isEmpty()) {
                newItems.add(new KnowledgePointAdapterBean("要掌握", "", data.getShouldMasterList(), false));
            }
            if (!data.getLostPropertyList().isEmpty()) {
                newItems.add(new KnowledgePointAdapterBean("拾遗", "", data.getLostPropertyList(), false));
            }
            if (!data.getUnderstandList().isEmpty()) {
                newItems.add(new KnowledgePointAdapterBean("了解", "", data.getUnderstandList(), false));
            }

            // On the first load only the first section is expanded; with an empty new list but a
            // non-empty must-master list, the must-master section is the one that opens.
            if (adapterItems.isEmpty()) {
                if (newItems.size() > 0) {
                    newItems.get(0).setShowChild(true);
                }
            } else {
                // Expansion is carried over only when the section count matches, and then index by
                // index where the names agree; if a category appeared or vanished, every section
                // keeps the state it was built with.
                if (adapterItems.size() == newItems.size()) {
                    for (int i = 0; i < adapterItems.size(); i++) {
                        if (Objects.equals(adapterItems.get(i).getName(), newItems.get(i).getName())) {
                            newItems.get(i).setShowChild(adapterItems.get(i).getShowChild());
                        }
                    }
                }
                // Cleared only after the old states have been read, since the loop above needs
                // them.
                adapterItems.clear();
            }

            adapterItems.addAll(newItems);
        }
        // Posted even when bean is null, in which case adapterItems keeps its earlier contents.
        knowledgePointsData.postValue((KnowledgePointsBean) bean);
    }

    @Override
    public final void onError(@Nullable String tag, @Nullable String code, @Nullable String errorInfo) {
    }

    @Override
    public final BaseModel createModel() {
        return new KnowledgePointModel();
    }
}
