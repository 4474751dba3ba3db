/*
 * Binds a list of ad assets to thumbnail image views inside a carousel. It spaces the views by the
 * carousel's child spacing and loads each asset's image asynchronously into its view.
 */
package unnamed;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public final class ThumbnailAdapter extends RecyclerView.Adapter {
  static final int dimColor;
  private final List<AdAsset> items;
  private final int padding;
  private final int spacing;

  static {
    // Alpha 51 of 255 gives black at 20% opacity.
    dimColor = Color.argb(51, 0, 0, 0);
  }

  public ThumbnailAdapter(CarouselView carousel, List<AdAsset> items) {
    super();
    float density = carousel.getContext().getResources().getDisplayMetrics().density;
    this.items = items;
    // One density-independent pixel rounded to whole pixels; for example, density 2.75 gives 3.
    this.padding = Math.round(density);
    this.spacing = carousel.getChildSpacing();
  }

  @Override
  public final int getItemCount() {
    return this.items.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ThumbnailViewHolder thumbnailHolder = (ThumbnailViewHolder)holder;
    // Width wraps the content and height matches the parent. With spacing 8 and five items, item 0
    // gets left and right margins of 16 and 8, and item 4 gets 8 and 16. A single item gets 16 on
    // both sides.
    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-2, -1);
    // The first and last items get double spacing at the outer edge.
    params.setMargins(position == 0 ? this.spacing << 1 : this.spacing, 0, position >= this.items.size() - 1 ? this.spacing << 1 : this.spacing, 0);
    // Holders are recycled, so the old background and image are cleared before the new asset
    // loads; otherwise the previous thumbnail would show until loading ends.
    thumbnailHolder.imageView.setBackgroundColor(0);
    thumbnailHolder.imageView.setImageDrawable(null);
    thumbnailHolder.imageView.setLayoutParams(params);
    thumbnailHolder.imageView.setPadding(this.padding, this.padding, this.padding, this.padding);
    AdAsset asset = this.items.get(position);
    asset.attachView(thumbnailHolder.imageView);
    AdImage image = asset.getImage();
    // An asset without an image leaves its view empty.
    if(image != null) {
      ImageLoadTask loader = new ImageLoadTask(thumbnailHolder.imageView);
      loader.listener = new ThumbnailLoadListener(this, thumbnailHolder);
      loader.load(image.url);
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ThumbnailImageView imageView = new ThumbnailImageView(parent.getContext());
    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    return new ThumbnailViewHolder(imageView);
  }
}
