/*
 * List adapter for lyric lines. It shows each entry's text and, when highlightEnabled is set,
 * enlarges and recolors the line at selectedIndex. Callers change selectedIndex and the flag
 * directly, and the next getView pass applies them.
 */
package unnamed;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanletor.media.widgets.CustomTextView;

public final class LyricListAdapter extends SimpleListAdapter<LyricEntry> {
  public int selectedIndex;
  private float selectedTextSize;
  private float normalTextSize;
  public boolean highlightEnabled;
  public int normalTextColor;
  public int selectedTextColor;

  public LyricListAdapter(Context context) {
    super(context, 2130903138);
    this.selectedIndex = 0;
    this.selectedTextSize = 25f;
    this.normalTextSize = 14f;
    this.highlightEnabled = true;
    this.normalTextColor = ContextCompat.getColor(this.context, 0x7F0D006B);
    this.selectedTextColor = ContextCompat.getColor(this.context, 0x7F0D009B);
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  /**
   * Rows are recycled, so every branch sets both color and size; otherwise a row that was once
   * highlighted would keep the large text.
   */
  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    Object item;
    if(convertView == null) {
      convertView = LayoutInflater.from(this.context).inflate(this.resource, null);
    }

    CustomTextView lineView = (CustomTextView)AppUtils.findView(convertView, 0x7F0E0185);
    try {
      // A position outside the list keeps whatever text the recycled row already had, but it is
      // still styled.
      if(position < 0 || position >= this.getCount()) {
      }
      else {
        item = this.getItem(position);
        lineView.setText(((LyricEntry)item).text);
      }

      if(this.highlightEnabled) {
        if(this.selectedIndex == position) {
          lineView.setTextColor(this.selectedTextColor);
          lineView.setTextSize(this.selectedTextSize);
        }
        else {
          lineView.setTextColor(this.normalTextColor);
          lineView.setTextSize(this.normalTextSize);
        }
      }
      else {
        lineView.setTextColor(this.normalTextColor);
        lineView.setTextSize(this.normalTextSize);
      }
    }
    catch(Exception e) {
    }

    // Failures while binding are swallowed, so a partly updated row can be returned.
    return convertView;
  }

  @Override
  public final boolean isEmpty() {
    // A null item list counts as empty, as does a count of zero.
    boolean empty = this.items == null || this.getCount() == 0 ? true : false;
    return empty;
  }
}
