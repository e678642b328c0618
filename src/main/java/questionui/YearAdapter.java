/*
 * Lists selectable years under a fixed first entry, building each row's MessageBinding by hand
 * from the item_tv_center layout. Taps on a row's text go through DispatchingClickListener in mode
 * 0, which passes yearList at the holder's layout position to onYearSelected. The first row
 * therefore shows a fixed label but reports "-1", while the others report the year they display.
 */
package questionui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.MessageBinding;

import com.example.pklibrary.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class YearAdapter extends RecyclerView.Adapter {
   @NotNull
   public final ArrayList<String> yearList;
   @Nullable
   public final Function1<String, Unit> onYearSelected;

   public YearAdapter(@Nullable Function1<? super String, Unit> onYearSelected) {
      this.onYearSelected = (Function1<String, Unit>) onYearSelected;
      // Eleven entries: "-1" followed by 2023 through 2032.
      this.yearList = CollectionsKt.arrayListOf(new String[]{"-1", "2023", "2024", "2025", "2026", "2027", "2028", "2029", "2030", "2031", "2032"});
   }

   @NotNull
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tv_center, parent, false);
      int textId = R.id.itc_tv;
      // findChildViewById returns null when the id is absent, and the thrown error names the
      // missing resource.
      TextView textView = (TextView) ViewBindings.findChildViewById(view, textId);
      if (textView == null) {
         String resourceName = view.getResources().getResourceName(textId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      // The layout root is cast to LinearLayout, so the layout must have one at its root.
      MessageBinding binding = new MessageBinding((LinearLayout) view, textView);
      return new YearViewHolder(binding);
   }

   @Override
   public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
      YearViewHolder holder0 = (YearViewHolder)holder;
      String text;
      // The first row shows a fixed label instead of its list value.
      if (position == 0) {
         text = "仅仅了解·";
      } else {
         Object item = yearList.get(position);
         Intrinsics.checkNotNullExpressionValue(item, "{\n            yearList[position]\n        }");
         text = (String)item;
      }

      holder0.binding.message.setText(text);
   }

   @Override
   public int getItemCount() {
      return yearList.size();
   }

   public final class YearViewHolder extends RecyclerView.ViewHolder {
      @NotNull
      public final MessageBinding binding;

      public YearViewHolder(@NotNull MessageBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
         binding.message.setOnClickListener(new DispatchingClickListener(YearAdapter.this, this, 0));
      }
   }
}
