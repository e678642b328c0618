/*
 * Shows thumbnails for a list of image paths, loading each with Glide into its row. setPaths
 * replaces the list, refreshes the view and rebuilds media so it holds one LocalMedia per path in
 * the same order, while item count and binding read only paths. Row root clicks go to a
 * ClickDispatcher built with this adapter, the holder and 0.
 */
package questionui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MineQaServiceAskImgSelectBinding;

import com.example.pklibrary.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PhotoPicker extends RecyclerView.Adapter {
   @NotNull
   public final ArrayList<LocalMedia> media = new ArrayList();
   /**
    * Assigning this field directly skips the refresh and the media rebuild that setPaths performs.
    */
   @NotNull
   public ArrayList<String> paths = new ArrayList();
   public final int style = R.style.picture_Sina_style;

   @NotNull
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, final int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      MineQaServiceAskImgSelectBinding binding = MineQaServiceAskImgSelectBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
      PhotoPicker.PhotoViewHolder viewHolder = new PhotoPicker.PhotoViewHolder(binding);
      return viewHolder;
   }

   @Override
   public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, final int position) {
      PhotoPicker.PhotoViewHolder holder1 = (PhotoPicker.PhotoViewHolder)holder;
      // Glide.with ties the load to the row's context; the path string is passed as the load
      // source.
      com.bumptech.glide.Glide.with(holder1.binding.getRoot().getContext()).load(this.paths.get(position)).into(holder1.binding.askQuestionImg);
   }

   @Override
   public int getItemCount() {
      return this.paths.size();
   }

   public final void setPaths(@NotNull ArrayList<String> value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.paths.clear();
      this.paths.addAll(value);
      this.notifyDataSetChanged();
      // Keep a LocalMedia entry for every path.
      this.media.clear();
      // Entry i of media matches entry i of paths.
      int i = 0;

      for(int size = value.size(); i < size; ++i) {
         String it = (String)value.get(i);
         LocalMedia localMedia = new LocalMedia();
         localMedia.setPath(it);
         this.media.add(localMedia);
      }

   }

   public final class PhotoViewHolder extends RecyclerView.ViewHolder {
      @NotNull public final MineQaServiceAskImgSelectBinding binding;
      
      public PhotoViewHolder(@NotNull MineQaServiceAskImgSelectBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
         binding.getRoot().setOnClickListener(new ClickDispatcher(PhotoPicker.this, this, 0));
      }
   }
}
