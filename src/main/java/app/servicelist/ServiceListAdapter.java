/*
 * Shows ComplaintRequest records as cards with name, address, service number and tariff, and
 * forwards taps to a Listener. Tapping the card reports the record as selected; tapping the delete
 * icon reports the record and its position. The adapter keeps the caller's list object and removes
 * from it directly in removeItem, so that list must support removal.
 */
package app.servicelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmelia.tangedco.R;

import app.complaint.model.ComplaintRequest;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceListAdapter extends RecyclerView.Adapter<ServiceListAdapter.ViewHolder> {
  private final Context context;
  private final List<ComplaintRequest> services;
  private final Listener listener;

  public ServiceListAdapter(Context context, List<ComplaintRequest> serviceListResponse, Listener listener) {

        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(serviceListResponse, "serviceListResponse");
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.context = context;
        this.services = serviceListResponse;
        this.listener = listener;

  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    ComplaintRequest service = services.get(position);
    holder.getNameView().setText(service.getName());
    holder.getAddressView().setText(service.getAddress());
    holder.getServiceNoView().setText(service.getServiceNo());
    holder.getTariffView().setText(service.getTariff());
    holder.bind(service, listener);
    // The delete handler captures the position from this bind, so it stays correct only while
    // later rows are rebound after removals, which removeItem arranges.
    holder.getDeleteView().setOnClickListener(view -> {
      listener.onDeleteRequested(service, position);
    });
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
      // Inflated with attachToRoot false because RecyclerView attaches item views itself; parent
      // is still passed so the layout's params apply.
      View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_service_list, parent, false);
      Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
      return new ViewHolder(inflate);
  }

  /**
   * Removes the row from the list, animates its removal, then marks every later row changed so
   * they are rebound with their new positions. For example, with 5 items, removing index 1 leaves
   * 4 and rebinds indexes 1 to 3 (start 1, count 4 − 1 = 3).
   */
  public final void removeItem(int i) {
        this.services.remove(i);
        notifyItemRemoved(i);
        notifyItemRangeChanged(i, getItemCount() - i);
    }

  @Override 
  public int getItemCount() {
    return this.services.size();
  }

  public static final class ViewHolder extends RecyclerView.ViewHolder {


    private TextView nameView;
    private TextView addressView;
    private TextView serviceNoView;
    private TextView tariffView;
    private ImageView deleteView;

    /**
     * Looks up the five child views once per holder so binding only sets text and listeners; each
     * lookup is null-checked, so a layout missing one of these ids fails at creation.
     */
    public ViewHolder(View itemView) {
      super(itemView);
      Intrinsics.checkNotNullParameter(itemView, "itemView");

      TextView name = itemView.findViewById(R.id.NAME);
      Intrinsics.checkNotNullExpressionValue(name, "itemView.Name");
      this.nameView = name;

      TextView address = (TextView) itemView.findViewById(R.id.ADDRESS);
      Intrinsics.checkNotNullExpressionValue(address, "itemView.Address");
      addressView = address;

      TextView serviceNo = (TextView) itemView.findViewById(R.id.SERVICE_NO);
      Intrinsics.checkNotNullExpressionValue(serviceNo, "itemView.serviceNo");
      serviceNoView = serviceNo;

      TextView tariff = (TextView) itemView.findViewById(R.id.TARIFF);
      Intrinsics.checkNotNullExpressionValue(tariff, "itemView.Tariff");
      tariffView = tariff;

      ImageView delete = (ImageView) itemView.findViewById(R.id.DELETE_IMAGE);
      Intrinsics.checkNotNullExpressionValue(delete, "itemView.delete_image");
      deleteView = delete;
    }

    /**
     * Replaces the card's click listener on every bind so a recycled holder reports the record now
     * shown, not the one it held before.
     */
    public final void bind(ComplaintRequest quickAction, Listener listener) {
      Intrinsics.checkNotNullParameter(quickAction, "quickAction");
      this.itemView.setOnClickListener(view -> {
        if (listener != null) {
          listener.onServiceSelected(quickAction);
        }
      });
    }

    public final TextView getAddressView() {
      return this.addressView;
    }

    public final ImageView getDeleteView() {
      return this.deleteView;
    }

    public final TextView getNameView() {
      return this.nameView;
    }

    public final TextView getServiceNoView() {
      return this.serviceNoView;
    }

    public final TextView getTariffView() {
      return this.tariffView;
    }

  }

  /**
   * Callbacks the host implements for card taps and delete-icon taps.
   */
  public interface Listener  {

    void  onServiceSelected(ComplaintRequest service);

    void onDeleteRequested(ComplaintRequest service, int position);
  }
}
