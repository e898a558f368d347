/*
 * Shows BankInfo rows in a RecyclerView using the platform one-line item layout, with section
 * titles in bold. The tapped position is kept in selected. Each tap stores it and rebinds every
 * row, which clears the old grey highlight and draws the new one, then passes the bank to
 * PaymentPresenter.selectBank. Header rows get no click listener, so a tap can never select them.
 */
package app.payment.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.model.BankInfo;
import app.payment.PaymentPresenter;

/**
 * The banks to pay through, one row each. Rows whose code is "header" are section titles (or
 * blank padding) and take no tap; a tap on a bank marks it and hands it to the presenter.
 */
public final class BankAdapter extends RecyclerView.Adapter<BankAdapter.BankHolder> {
    private static final String HEADER = "header";

    private final Activity activity;
    private final List<BankInfo> banks;
    private final PaymentPresenter presenter;
    /**
     * NO_POSITION matches no row, so nothing is highlighted until the first tap.
     */
    private int selected = RecyclerView.NO_POSITION;

    public BankAdapter(Activity activity, List<BankInfo> banks, PaymentPresenter presenter) {
        this.activity = activity;
        this.banks = banks;
        this.presenter = presenter;
    }

    @Override
    public BankHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new BankHolder(view);
    }

    @Override
    public void onBindViewHolder(BankHolder holder, int position) {
        BankInfo bank = banks.get(position);
        // Calling equals on the constant means a null code yields false, so such a row is treated
        // as a bank.
        boolean header = HEADER.equals(bank.getCode());
        holder.name.setText(bank.getDescription());
        holder.name.setTypeface(null, header ? Typeface.BOLD : Typeface.NORMAL);
        // Both colours are set every time because a recycled holder may still carry the highlight
        // of another row.
        holder.itemView.setBackgroundColor(position == selected ? Color.LTGRAY : Color.TRANSPARENT);
        // Headers set the listener to null, so a recycled holder does not keep a tap handler from
        // a bank it showed before.
        holder.itemView.setOnClickListener(header ? null : v -> {
            selected = position;
            notifyDataSetChanged();
            if (presenter != null) {
                presenter.selectBank(bank);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound until a list is supplied.
        return banks == null ? 0 : banks.size();
    }

    static final class BankHolder extends RecyclerView.ViewHolder {
        final TextView name;

        BankHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
        }
    }
}
