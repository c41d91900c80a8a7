/*
 * Shows a list of MenuItem entries, each as an icon and a name, and hands the tapped item to a
 * BuilderConsumer. Rows are inflated from row_navigation_tools through the inflater made once in
 * the constructor. onBindViewHolder fills the icon and text and then has the holder attach the
 * click handler.
 */
package secure.vpn.speedvpn.fast.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import secure.vpn.speedvpn.fast.R;
import secure.vpn.speedvpn.fast.callback.BuilderConsumer;
import secure.vpn.speedvpn.fast.dialog.MenuItem;

public class NavigationToolsAdapter extends RecyclerView.Adapter<NavigationToolsAdapter.ToolViewHolder> {

  private List<MenuItem> items = new ArrayList<>();
  private LayoutInflater inflater;
  private Context context;
  private BuilderConsumer listener;

  /**
   * The given list replaces the empty default, so it must not be null, since getItemCount calls
   * size() on it.
   */
  public NavigationToolsAdapter(Context context, int size, List<MenuItem> items, BuilderConsumer listener) {
    this.context = context;
    this.items = items;
    this.listener = listener;
    inflater = LayoutInflater.from(context);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(ToolViewHolder holder, int position) {
    MenuItem menuItem = items.get(position);
    holder.iconView.setImageResource(menuItem.getIcon());
    holder.nameText.setText(menuItem.getName());
    holder.bind(items.get(position), listener);
  }

  @Override
  public NavigationToolsAdapter.ToolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = inflater.inflate(R.layout.row_navigation_tools, parent, false);
    return new NavigationToolsAdapter.ToolViewHolder(itemView);

  }

  public class ToolViewHolder extends RecyclerView.ViewHolder {

    private LinearLayout headerLayout;
    private TextView nameText;
    private ImageView iconView;

    public ToolViewHolder(View itemView) {
      super(itemView);
      headerLayout = itemView.findViewById(R.id.ll_header);
      nameText = itemView.findViewById(R.id.txt_tool_name);
      iconView = itemView.findViewById(R.id.imageView);
    }

    void bind(final MenuItem item, final BuilderConsumer listener) {

      // Only the header layout receives clicks, and the handler is reattached on every bind so a
      // recycled holder reports its current item.
      headerLayout.setOnClickListener(v -> listener.accept(item));
    }
  }
}
