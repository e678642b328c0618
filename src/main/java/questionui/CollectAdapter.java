/*
 * Shows a list of QuestionCollectBean laws, each row holding its own nested RecyclerView of
 * question types that expands or collapses when the row's name or count is tapped.
 * onBindViewHolder copies a law's type list into that row's QtTypeAdapter and collapses the nested
 * list, because holders are recycled and would otherwise keep the previous law's types and open
 * state. A tap on a type row reads the law from lawList at the outer holder's layout position and
 * the type from the nested list at its own position, then passes both ids to itemClickListener.
 */
package questionui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemExtendSecondBinding;

import com.example.pklibrary.bean.QuestionCollectBean;

import app.ui.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CollectAdapter extends RecyclerView.Adapter {
  /**
   * Raw list read directly by binding, counting and type-row clicks; nothing here notifies the
   * adapter, so callers must do so after changing it.
   */
  @NotNull public final ArrayList lawList = new ArrayList();
  
  // Receives the law id and the question type id of a clicked type row.
  @Nullable public Function2<? super String, ? super String, Unit> itemClickListener;
  
  @NotNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    return new LawViewHolder(ItemExtendSecondBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
  }
  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    LawViewHolder holder0 = (LawViewHolder)holder;
    // The position indexes lawList directly, so the list must not change between a notify and the
    // bind it triggers.
    QuestionCollectBean item = (QuestionCollectBean)lawList.get(position);
    ItemExtendSecondBinding binding = holder0.binding;
    
    binding.itemName.setText(item.getLawName());
    binding.itemCount.setText("共" + item.getQtNum() + "题");
    LawViewHolder.QtTypeAdapter adapter = holder0.typeAdapter;
    
    List types = item.getQtTypeList();
    ArrayList target = adapter.types;
    // Clearing first drops the previous law's types from a recycled holder's nested adapter.
    target.clear();
    // addAll would throw on null, so a missing type list becomes empty and the nested list shows
    // no rows.
    if(types == null) types = CollectionsKt.emptyList();
    target.addAll(types);
    // A full refresh, because the whole nested list was replaced.
    adapter.notifyDataSetChanged();
    
    // The type list starts collapsed.
    holder0.binding.typeList.setVisibility(8);
  }
  
  @Override
  public int getItemCount() {
    return lawList.size();
  }
  
  /**
   * One law row; each holder owns its own QtTypeAdapter, so nested type data lives per holder and
   * is swapped on every bind.
   */
  public final class LawViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @NotNull public final ItemExtendSecondBinding binding;
    
    @NotNull
    public QtTypeAdapter typeAdapter;
    
    // Toggles the nested type list.
    @Override
    public void onClick(@Nullable View v) {
      // Only GONE counts as collapsed; any other visibility, INVISIBLE included, is treated as
      // open and collapses on tap.
      if(binding.typeList.getVisibility() == View.GONE) {
        this.binding.typeList.setVisibility(View.VISIBLE);
      } else {
        this.binding.typeList.setVisibility(View.GONE);
      }
    }
    
    /**
     * Nested adapter for one law's types; it reuses the ItemExtendSecondBinding layout, so its
     * rows look like law rows apart from the background set on bind.
     */
    public final class QtTypeAdapter extends RecyclerView.Adapter {
      @NotNull public ArrayList types = new ArrayList();
      
      @NotNull
      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new QtTypeViewHolder(ItemExtendSecondBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
      }

      @Override
      public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        QtTypeViewHolder holder0 = (QtTypeViewHolder) holder;

        QuestionCollectBean.QtType item = (QuestionCollectBean.QtType) types.get(position);
        ItemExtendSecondBinding binding = holder0.binding;

        // -1 is 0xFFFFFFFF, opaque white.
        binding.getRoot().setBackgroundColor(-1);
        binding.itemName.setText(item.getName());
        binding.itemCount.setText("共" + item.getQtNum() + "题");

      }

      @Override
      public int getItemCount() {
        return types.size();
      }

      public final class QtTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @NotNull
        public final ItemExtendSecondBinding binding;

        @Override
        public void onClick(@Nullable View v) {
          // Both positions are read at click time rather than stored at bind, so the ids follow
          // what the rows currently show.
          LawViewHolder outer = LawViewHolder.this;
          CollectAdapter adapter = outer.getOuter();
          Function2 listener = adapter.itemClickListener;
          if (listener != null) {
            QuestionCollectBean lawBean = (QuestionCollectBean) adapter.lawList.get(outer.getLayoutPosition());
            String lawId = lawBean.getLawId();

            QuestionCollectBean.QtType type = (QuestionCollectBean.QtType) QtTypeAdapter.this.types.get(this.getLayoutPosition());
            String typeId = type.getId();
            listener.invoke(lawId, typeId);
          }

        }

        /**
         * Only the name and count views take clicks, not the row root.
         */
        public QtTypeViewHolder(@NotNull ItemExtendSecondBinding binding) {
          super(binding.getRoot());
          this.binding = binding;
          binding.itemName.setOnClickListener(this);
          binding.itemCount.setOnClickListener(this);
        }
      }
    }
    
    /**
     * Wires the nested list once per holder: a vertical layout manager, spacing of 6, and this
     * holder's adapter; taps on name or count toggle the list through onClick.
     */
    public LawViewHolder(@NotNull ItemExtendSecondBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      this.typeAdapter = new QtTypeAdapter();
      RecyclerView typeList = binding.typeList;
      // 1 is the vertical orientation constant of RecyclerView.
      int orientation = 1;
      typeList.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(), orientation, false));
      binding.typeList.addItemDecoration(new SpacingItemDecoration(6));
      binding.typeList.setAdapter(this.typeAdapter);
      binding.itemName.setOnClickListener(this);
      binding.itemCount.setOnClickListener(this);
    }
    
    /**
     * Lets the nested type holder reach the enclosing CollectAdapter for its listener and lawList.
     */
    final CollectAdapter getOuter() {
      return CollectAdapter.this;
    }
  }
}
